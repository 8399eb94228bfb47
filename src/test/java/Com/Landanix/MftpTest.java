/*
 * Runs mftp's actions against a TestFtp server on this machine and checks their results. Each test
 * picks the action by setting the static mftp._ftp_accion before building the activity, then waits
 * until the FTP work, which runs on another thread, finishes it. Tests put the files to serve in
 * ftp.file(...), often through serve(). Results are checked in the local master databases, the
 * photos folders, toasts, the B4A log and ConfigFTP.dat. Before each test the app is started and
 * linked settings with password "clave" are saved; the server is closed after it.
 */
package Com.Landanix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

/** mftp's actions against an FTP server on this machine, and mconfigftp, the screen that sets it up. */
@RunWith(RobolectricTestRunner.class)
public class MftpTest {
    /**
     * A new server for each test; tests that need a failed connection close it early, and stop()
     * closes it again.
     */
    private TestFtp ftp;
    private main app;

    @Before
    public void start() throws Exception {
        // The app starts first because maestros() and the settings depend on its setup.
        app = AppHost.startApp();
        ftp = new TestFtp();
        ftp.saveSettings(true, "clave");
    }

    @After
    public void stop() {
        ftp.close();
    }

    /** Sets the action as mftp's callers do, starts mftp, waits until it finishes and closes it as Android does. */
    private static mftp run(int accion) throws Exception {
        // Must be set before setup, because mftp acts on it while being created.
        mftp._ftp_accion = accion;
        ActivityController<mftp> screen = Robolectric.buildActivity(mftp.class).setup();
        // Waits for the activity to finish itself, then destroys it as Android would, and returns
        // the finished instance so tests can read its views.
        AppHost.idleUntil(screen.get()::isFinishing);
        screen.pause().stop().destroy();
        AppHost.idle();
        return screen.get();
    }

    /**
     * Taps the button of the next dialog once it shows, however late (the FTP replies come on another
     * thread); returns where its message will be.
     */
    private static String[] answerWhenShown(int button) {
        // A one-element array lets the callback store the message; it stays null until the dialog
        // has actually shown, so callers read it only after waiting.
        String[] message = new String[1];
        AppHost.onNextDialog(d -> {
            message[0] = ((TextView) d.findViewById(android.R.id.message)).getText().toString();
            ((AlertDialog) d).getButton(button).performClick();
        });
        return message;
    }

    /** Leaves mconfigftp with Back, as a user does, and waits for mftp's test of the settings; returns its message. */
    private static String closeSettings(ActivityController<mconfigftp> screen) throws Exception {
        String[] message = answerWhenShown(DialogInterface.BUTTON_POSITIVE);
        // Back makes mconfigftp start mftp to test the typed settings; followStarted launches that
        // activity so the test can wait for its result dialog.
        screen.get().onBackPressed();
        screen.pause().stop().destroy();
        mftp m = (mftp) AppHost.followStarted();
        AppHost.idleUntil(m::isFinishing);
        return message[0];
    }

    private static File maestros(String name) {
        return new File(codebbdd._confrutaty.Directorio_Maestros, name);
    }

    /** Serves a copy of the local database, changed by the statements. */
    private File serve(String name, String... statements) throws Exception {
        // Starts from the current local copy, so the served file differs only by the given
        // statements, and the checks can spot it after download.
        File f = ftp.file(name);
        Files.copy(maestros(name).toPath(), f.toPath());
        SQLiteDatabase db = SQLiteDatabase.openDatabase(f.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        for (String s : statements)
            db.execSQL(s);
        db.close();
        return f;
    }

    private static int count(File f, String sql) {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(f.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor c = db.rawQuery(sql, null)) {
            // The number of rows the query returns, not a COUNT(*) value.
            return c.getCount();
        } finally {
            db.close();
        }
    }

    private static boolean hasTable(File f, String table) {
        // The table name is pasted into the SQL, so only literal names are passed to it.
        return count(f, "select name from sqlite_master where name = '" + table + "'") == 1;
    }

    /**
     * Searches depth-first for a TextView whose whole text equals the given one.
     */
    private static boolean shows(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text))
            return true;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                if (shows(((ViewGroup) v).getChildAt(i), text))
                    return true;
        return false;
    }

    private static String config() throws Exception {
        // ConfigFTP.dat is read as plain text; tests look for key=value pairs such as
        // Enlazado=true.
        return new String(Files.readAllBytes(new File(RuntimeEnvironment.getApplication().getFilesDir(), "ConfigFTP.dat").toPath()));
    }

    private static void type(anywheresoftware.b4a.objects.EditTextWrapper field, Object text) {
        ((EditText) field.getObject()).setText(String.valueOf(text));
    }

    @Test
    public void settingsTypedInConfigScreenAreTestedAndLinked() throws Exception {
        // Deleting the config makes the screen start empty, so only the typed values can produce
        // the link.
        new File(RuntimeEnvironment.getApplication().getFilesDir(), "ConfigFTP.dat").delete();
        ActivityController<mconfigftp> screen = Robolectric.buildActivity(mconfigftp.class).setup();
        AppHost.idle();
        mconfigftp s = screen.get();
        type(s._et_dominio, "127.0.0.1");
        type(s._edt_puerto, ftp.port);
        type(s._et_usuario, "vendedor");
        type(s._et_password, "clave");
        type(s._et_directorio, "/");
        assertEquals("Enlazado con el servidor FTP", closeSettings(screen));
        String config = config();
        // After the link, the stored file must hold the linked flag, the typed port and the
        // password.
        assertTrue(config, config.contains("Enlazado=true") && config.contains("Puerto=" + ftp.port) && config.contains("pass=clave"));
        // Closed with the port field cleared, the screen keeps the stored port.
        screen = Robolectric.buildActivity(mconfigftp.class).setup();
        AppHost.idle();
        type(screen.get()._edt_puerto, "");
        assertEquals("Enlazado con el servidor FTP", closeSettings(screen));
    }

    /**
     * A refused login shows "No he podido hacer el enlaze" and stores Enlazado=false. With the
     * server closed, action 10 shows a toast and leaves the local Gebilite00.db as it was, still
     * with PDAS.
     */
    @Test
    public void refusedLoginAndMissingServerShowTheFailureAndClose() throws Exception {
        ftp.saveSettings(false, "otra");
        String[] message = answerWhenShown(DialogInterface.BUTTON_POSITIVE);
        run(0);
        assertTrue(message[0], message[0].startsWith("No he podido hacer el enlaze"));
        assertTrue(config().contains("Enlazado=false"));

        ftp.saveSettings(true, "clave");
        ftp.close();
        run(10);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Gebilite00.db no descargado"));
        assertTrue(hasTable(maestros("Gebilite00.db"), "PDAS"));
    }

    @Test
    public void companyFileRefreshedFromTheCompaniesScreen() throws Exception {
        // The served file renames company 00 and adds 01; Gebilite01.db is copied locally so
        // selecting 01 afterwards finds its data.
        serve("Empresa.db", "update empresa set NOMBRE = 'Empresa Central' where ID = '00'",
                "insert into empresa (ID, NOMBRE) values ('01', 'Segunda SL')");
        Files.copy(maestros("Gebilite00.db").toPath(), maestros("Gebilite01.db").toPath());
        // The companies screen was used before: it saved its panel.
        Files.write(new File(RuntimeEnvironment.getApplication().getFilesDir(), "EmpresaPanel.dat").toPath(), "a=0\n".getBytes());
        ActivityController<mempresa> screen = Robolectric.buildActivity(mempresa.class).setup();
        AppHost.idle();
        AppHost.answer(DialogInterface.BUTTON_POSITIVE);
        ((View) mempresa.mostCurrent._imgempesa.getObject()).performLongClick();
        // The screen is paused while mftp runs and resumed afterwards, as when another activity
        // covers it; the resumed list must show the served name.
        screen.pause();
        mftp m = (mftp) AppHost.followStarted();
        AppHost.idleUntil(m::isFinishing);
        screen.resume();
        AppHost.idle();
        assertTrue(shows(screen.get().getWindow().getDecorView(), "00 Empresa Central"));
        // The refreshed list selects a company as before.
        AppHost.answer(DialogInterface.BUTTON_POSITIVE);
        AppHost.tapRow(AppHost.find(screen.get().getWindow().getDecorView(), ListView.class), 1, false);
        assertTrue(screen.get().isFinishing());
        // Selecting row 1 of the refreshed list must set the current company to the added 01.
        assertEquals("01 Segunda SL", codebbdd._confrutaty.Empresa_Actual + " " + codebbdd._confrutaty.Empresa_Actual_Nombre);
    }

    /** The clients main's "Recibos" offers to choose from; the first is chosen. */
    private String clientsInRecibos() {
        RoboMenu menu = new RoboMenu(app);
        app.onCreateOptionsMenu(menu);
        String[] listed = new String[1];
        // Records every item of the choice dialog, then clicks the first so the flow goes on.
        AppHost.onNextDialog(d -> {
            listed[0] = Arrays.toString(shadowOf((AlertDialog) d).getItems());
            shadowOf((AlertDialog) d).clickOnItem(0);
        });
        menu.findMenuItem("Recibos").click();
        AppHost.idle();
        return listed[0];
    }

    @Test
    public void theAppGoesOnWithTheDownloadedDataAfterADownloadAndARefusal() throws Exception {
        // Every client name is prefixed on the server, so the choice list shows whether the
        // download reached the app.
        File server = serve("Gebilite00.db", "update Clientes set Nombre = 'Descargado ' || Nombre");
        run(10);
        String listed = clientsInRecibos();
        assertTrue(listed, listed.contains(" Descargado "));
        // Once the server file is gone, the next download fails with a toast and the list stays
        // the same, so the app keeps using the earlier download.
        server.delete();
        run(10);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Gebilite00.db no descargado"));
        assertEquals(listed, clientsInRecibos());
    }

    @Test
    public void eachDatabaseIsDownloadedAndReplaced() throws Exception {
        String[] names = {"Gebilite00.db", "Recibos00.db", "Factura00.db", "Stock00-1.db"};
        for (int i = 0; i < names.length; i++) {
            serve(names[i], "create table Nueva (id integer)");
            // The test maps action 10 to Gebilite00.db, 20 to Recibos00.db, 30 to Factura00.db and
            // 40 to Stock00-1.db.
            run(10 * (i + 1));
            assertTrue(names[i], hasTable(maestros(names[i]), "Nueva"));
        }
    }

    @Test
    public void aDownloadThatIsNotADatabaseIsRefused() throws Exception {
        // Text that is not a SQLite file must be refused, and the local database must keep its
        // PDAS table.
        Files.write(ftp.file("Gebilite00.db").toPath(), "no es una base de datos".getBytes());
        run(10);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("El fichero no se a descargado correctamente"));
        assertTrue(hasTable(maestros("Gebilite00.db"), "PDAS"));
    }

    @Test
    public void photosWhoseSizeDiffersAreDownloaded() throws Exception {
        File fotos = ftp.file("FOTOS00");
        fotos.mkdir();
        byte[] local = Files.readAllBytes(maestros("Fotos00/sin.jpg").toPath());
        // The served sin.jpg has the same length but all-zero bytes; since the local bytes
        // survive, files of equal size are not fetched.
        byte[] sameSize = new byte[local.length];
        Files.write(new File(fotos, "sin.jpg").toPath(), sameSize);
        Files.write(new File(fotos, "5.jpg").toPath(), "foto 5".getBytes());
        Files.write(new File(fotos, "leeme.txt").toPath(), "texto".getBytes());
        mftp m = run(100);
        assertArrayEquals("foto 5".getBytes(), Files.readAllBytes(maestros("Fotos00/5.jpg").toPath()));
        assertArrayEquals(local, Files.readAllBytes(maestros("Fotos00/sin.jpg").toPath()));
        assertFalse(maestros("Fotos00/leeme.txt").exists());
        assertEquals("Descargando Imagen 1/1", AppHost.find(m.getWindow().getDecorView(), Button.class).getText().toString());
    }

    @Test
    public void reconnectListsTheFolder() throws Exception {
        Files.write(ftp.file("Geb.apk").toPath(), "apk".getBytes());
        run(250);
        // Action 250 logs the server's files under the B4A tag, with the names in upper case.
        assertTrue(ShadowLog.getLogsForTag("B4A").stream().anyMatch(l -> l.msg.startsWith("Fichero APK : GEB.APK")));
    }

    @Test
    public void photosAndSalesAreSentAndMarked() throws Exception {
        // The TABLET folder must exist beforehand; the photos are uploaded there.
        new File(ftp.file("FOTOS00"), "TABLET").mkdirs();
        Files.write(ftp.file("gebiventa00.db").toPath(), "envio anterior".getBytes());
        for (int id = 11; id <= 15; id++) {
            // Each local photo is named id-1.jpg and gets a modFotos row marked new and not sent;
            // the upload must name it by the id alone.
            Files.write(maestros("Fotos00/" + id + "-1.jpg").toPath(), ("foto " + id).getBytes());
            codebbdd._sql_ventas.ExecNonQuery("insert into modFotos (Articulo_id, Nuevo, Eliminar, Enviado, tipo, contador) values (" + id + ", 1, 0, 0, '', 1)");
        }
        run(200);
        for (int id = 11; id <= 15; id++)
            assertArrayEquals(("foto " + id).getBytes(), Files.readAllBytes(ftp.file("FOTOS00/TABLET/" + id + ".jpg").toPath()));
        // With gebiventa00.db already on the server, the sales database must arrive as
        // gebiventa00.db1, and every modFotos row must end up with Enviado set.
        assertTrue(hasTable(ftp.file("gebiventa00.db1"), "VentaCabePDA"));
        assertEquals("Datos enviados a la central", ShadowToast.getTextOfLatestToast());
        assertEquals(0, count(new File(RuntimeEnvironment.getApplication().getFilesDir(), "gebiVenta00.db"), "select * from modFotos where Enviado = 0"));
    }
}
