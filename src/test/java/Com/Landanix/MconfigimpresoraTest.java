/*
 * Tests the printer settings screen against the current company's ConfigGEMPRE row. Each control
 * writes its value to that row as soon as it changes, and a restart followed by a reopen shows the
 * saved value. Opening the screen must write nothing. stored() snapshots the row, and reopen()
 * wraps a restart and a launch with that check. One test reaches the screen through the menu, the
 * companies list and a password prompt; the last test prints the saved footer through cpclgebial.
 */
package Com.Landanix;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;

import java.io.ByteArrayOutputStream;
import java.util.TreeMap;

import anywheresoftware.b4a.objects.streams.File;

/** The printer settings (mconfigimpresora) of the current company, stored in ConfigGEMPRE. */
@RunWith(RobolectricTestRunner.class)
public class MconfigimpresoraTest {
    /** The current company's settings row, column by column. */
    private static TreeMap<String, String> stored() {
        // Maps each column name to its value as a string, sorted by name. Two snapshots are equal
        // only when every column holds the same value.
        TreeMap<String, String> row = new TreeMap<>();
        try (Cursor c = codebbdd._sql_configuracion.ExecQuery2("select * from ConfigGEMPRE where ID = ?",
                new String[] {codebbdd._confrutaty.Empresa_Actual})) {
            // A row for the current company is expected to exist, and only the first matching row
            // is read.
            c.moveToFirst();
            for (int i = 0; i < c.getColumnCount(); i++)
                row.put(c.getColumnName(i), c.getString(i));
        }
        return row;
    }

    /** Starts the app anew and opens the printer settings, which must write nothing back. */
    private static mconfigimpresora reopen() throws Exception {
        // The app is restarted and the row is snapshotted around the launch. A value that reads
        // back was therefore truly stored, and opening the screen alone changed nothing.
        AppHost.startApp();
        TreeMap<String, String> before = stored();
        mconfigimpresora s = AppHost.launch(mconfigimpresora.class);
        assertEquals(before, stored());
        return s;
    }

    /**
     * Searches depth-first and returns the first Button whose text matches exactly, or null when
     * no view under v matches.
     */
    private static View withText(View v, String text) {
        if (v instanceof Button && ((Button) v).getText().toString().equals(text))
            return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null)
                    return found;
            }
        return null;
    }

    @Test
    public void openedFromTheCompanyDetailWithTheMasterPasswordShowsTheStoredSettings() throws Exception {
        // A first start opens the global database so the password can be changed there; the second
        // start then runs with PASS_USO set to 4321.
        AppHost.startApp();
        codebbdd._sql_global.ExecNonQuery("update Configuracion set PASS_USO = '4321'");
        main m = AppHost.startApp();
        TreeMap<String, String> before = stored();
        // The panel the companies screen showed last, as an earlier visit leaves it.
        anywheresoftware.b4a.objects.collections.Map panel = new anywheresoftware.b4a.objects.collections.Map();
        panel.Initialize();
        panel.Put("a", 0);
        File.WriteMap(File.getDirInternal(), "EmpresaPanel.dat", panel);
        // The options menu is built into a RoboMenu and its first item is clicked, which leads to
        // the mempresa screen.
        RoboMenu menu = new RoboMenu(m);
        m.onCreateOptionsMenu(menu);
        ((RoboMenuItem) menu.getItem(0)).click();
        AppHost.idle();
        mempresa e = (mempresa) AppHost.followStarted();
        // Opens the detail of the first company in the list, where the Impresora button is found.
        AppHost.tapRow(AppHost.find(e.findViewById(android.R.id.content), ListView.class), 0, true);
        View impresora = withText(e.findViewById(android.R.id.content), "Impresora");
        // A wrong password, 1111, is given to the prompt first, so no activity may start.
        AppHost.answer("1111", BUTTON_POSITIVE);
        impresora.performClick();
        AppHost.idle();
        // getNextStartedActivity removes and returns the next recorded start; null means the wrong
        // password opened nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // With the master password set above, the printer screen starts.
        AppHost.answer("4321", BUTTON_POSITIVE);
        impresora.performClick();
        mconfigimpresora s = (mconfigimpresora) AppHost.followStarted();
        // The expected values are the stored settings: 60 columns on both the bar and its label,
        // no header, receipt confirmation on, and the expiry text "Caducidad".
        assertEquals("Star DBP-8340", s._sptipoimpresora.getObject().getSelectedItem());
        assertEquals(60, s._sbarcolumnas.getObject().getProgress());
        assertEquals("60", s._lblvcolumnas.getText());
        assertFalse(s._chbcabecera.getObject().isChecked());
        assertTrue(s._chbconfimpre_recibiconforme.getObject().isChecked());
        assertEquals("Caducidad", s._et_caducidad.getText());
        // Neither the navigation nor the password checks changed the row.
        assertEquals(before, stored());
    }

    @Test
    public void aCheckBoxSavesItsState() throws Exception {
        AppHost.startApp();
        mconfigimpresora s = AppHost.launch(mconfigimpresora.class);
        // Each click writes at once, with no save step: RecibiConforme goes to 0 and
        // Imp_Descp_LineaCompleta to 1, so both boxes flipped from their stored state.
        s._chbconfimpre_recibiconforme.getObject().performClick();
        s._chb_descripcion1linea.getObject().performClick();
        assertEquals("0", stored().get("RecibiConforme"));
        assertEquals("1", stored().get("Imp_Descp_LineaCompleta"));
        s = reopen();
        assertFalse(s._chbconfimpre_recibiconforme.getObject().isChecked());
        assertTrue(s._chb_descripcion1linea.getObject().isChecked());
    }

    @Test
    public void aSeekBarSavesItsValueAndShowsItBeside() throws Exception {
        AppHost.startApp();
        mconfigimpresora s = AppHost.launch(mconfigimpresora.class);
        SeekBar bar = s._sbarcolumnas.getObject();
        // One left key press lowers the bar by one key step to 54, and both the label and the
        // ColumnasAncho column follow at once.
        bar.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
        assertEquals("54", s._lblvcolumnas.getText());
        assertEquals("54", stored().get("ColumnasAncho"));
        s = reopen();
        assertEquals(54, s._sbarcolumnas.getObject().getProgress());
        assertEquals("54", s._lblvcolumnas.getText());
    }

    @Test
    public void aSpinnerSavesTheChosenItem() throws Exception {
        AppHost.startApp();
        mconfigimpresora s = AppHost.launch(mconfigimpresora.class);
        // The column stores the position, 1, rather than the text; reopening maps it back to the
        // item at that position.
        s._sptipoimpresora.getObject().setSelection(1);
        assertEquals("1", stored().get("TipoImpresora"));
        assertEquals("Termica 80 col", reopen()._sptipoimpresora.getObject().getSelectedItem());
    }

    @Test
    @Config(qualifiers = "w600dp-h960dp")
    public void theFooterAndExpiryTextsAreSavedAndTheFooterIsPrinted() throws Exception {
        AppHost.startApp();
        mconfigimpresora s = AppHost.launch(mconfigimpresora.class);
        // On a tablet as on a phone, the panel below leaves the footer field uncovered.
        assertTrue(s._panelcimpresora2.getTop() + s._edt_textopie.getObject().getBottom() <= s._panelcimpresora3.getTop());
        s._edt_textopie.getObject().setText("Gracias por su visita");
        s._et_caducidad.getObject().setText("Cad.");
        // Setting the text alone writes both columns.
        assertEquals("Gracias por su visita", stored().get("texto_pie"));
        assertEquals("Cad.", stored().get("Caducidad_texto"));
        s = reopen();
        assertEquals("Gracias por su visita", s._edt_textopie.getText());
        assertEquals("Cad.", s._et_caducidad.getText());
        // The printer writes into a byte buffer wrapped as a B4A output stream, and it is
        // initialized with the screen's processBA.
        ByteArrayOutputStream paper = new ByteArrayOutputStream();
        File.OutputStreamWrapper out = new File.OutputStreamWrapper();
        out.setObject(paper);
        cpclgebial printer = new cpclgebial();
        printer._initialize(mconfigimpresora.processBA, out);
        printer._imprimir_pie();
        // The bytes are decoded as windows-1252, and the footer must stand on a line of its own.
        assertTrue(paper.toString("windows-1252").contains("\nGracias por su visita\n"));
    }
}
