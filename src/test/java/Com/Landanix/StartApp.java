/*
 * Starts the app, follows each activity it opens in turn, and saves a screenshot of whichever
 * screen is left on top, with the log copied to standard output.
 */
package Com.Landanix;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.File;

/**
 * The start command (see README): runs the app as Android would, saves the screen it shows to
 * target/start.png and prints the app's log. It answers no dialog and runs no job.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        Activity shown = AppHost.startApp();
        Activity next;
        // followStarted gives null once no further activity has been started, so shown ends as the
        // last activity reached.
        while ((next = AppHost.followStarted()) != null)
            shown = next;
        // When AppHost.top() gives null, the last activity followed is pictured instead.
        AppHost.screenshot(AppHost.top() != null ? AppHost.top() : shown, new File("target/start.png"));
    }
}
