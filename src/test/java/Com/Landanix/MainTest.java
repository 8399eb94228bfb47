/*
 * Checks that a fresh start selects company 00. It also checks that this company's master database
 * file exists in the masters directory and that the activity title names the demo company.
 */
package Com.Landanix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import anywheresoftware.b4a.objects.streams.File;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
    @Test
    public void startOpensDemoCompany() throws Exception {
        main m = AppHost.startApp();
        assertEquals("00", codebbdd._confrutaty.Empresa_Actual);
        assertTrue(File.Exists(codebbdd._confrutaty.Directorio_Maestros, "Gebilite00.db"));
        assertEquals("00 Empresa Demo", m.getTitle().toString());
    }
}
