/*
 * Exercises the companies screen, mempresa, under Robolectric. Each test starts the app through
 * AppHost, sometimes adds a second company 01 to the master databases, and opens the screen from
 * main's options menu. Helpers reach list rows and queue dialog answers before the tap that raises
 * those dialogs. Other helpers read single values straight from the SQLite files, so each test
 * checks both what the screen shows and what it stored. FTP tests first save TestFtp settings,
 * then start or restart the app so it reads them.
 */
package Com.Landanix;

import static android.content.DialogInterface.BUTTON_NEUTRAL;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** The companies screen, reached from main's menu, on the demo company 00 and a company 01 the tests add. */
@RunWith(RobolectricTestRunner.class)
public class MempresaTest {
    /**
     * The master data directory as the running app has set it in codebbdd._confrutaty, so it is
     * only usable after AppHost.startApp.
     */
    private static File dir() {
        return new File(codebbdd._confrutaty.Directorio_Maestros);
    }

    /**
     * The app's private files directory, where the tests find ConfigPDA.db and the per-company
     * gebiVenta sales databases.
     */
    private static File internal(String name) {
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
    }

    /**
     * The main activity from the latest startApp; it is static so openWith01 can set it and the
     * test can later resume main or reopen the screen from it.
     */
    private static main app;

    /** Adds company 01 to Empresa.db, with a copy of the demo company's files. */
    private static void addCompany01() throws Exception {
        // Copies company 00's four databases to 01 names, replacing files left by an earlier run;
        // a missing Gebilite file makes a row show "Sin Datos ???", as the FTP selection test
        // relies on.
        for (String[] f : new String[][] {{"Gebilite00.db", "Gebilite01.db"}, {"Recibos00.db", "Recibos01.db"},
                {"Factura00.db", "Factura01.db"}, {"Stock00-1.db", "Stock01-1.db"}})
            Files.copy(new File(dir(), f[0]).toPath(), new File(dir(), f[1]).toPath(), StandardCopyOption.REPLACE_EXISTING);
        // Gives the copy its own update stamp, so the list test can tell its row from the demo's
        // 01/01/2024 08:00.
        sql(new File(dir(), "Gebilite01.db"), "update Configuracion set ULTIMA_ACTUALIZACION = '02/02/2024 09:30'");
        // Only ID, name and first phone are set, so every other column stays NULL; the detail
        // tests expect placeholder labels such as "Direccion" for those.
        sql(new File(dir(), "Empresa.db"), "insert into empresa (ID, NOMBRE, TELEFONO_1) values ('01', 'Segunda SL', '961111111')");
    }

    /**
     * Opens, runs and closes the database for every statement, so nothing stays open and the app
     * reads the change the next time it queries the file.
     */
    private static void sql(File db, String statement) {
        SQLiteDatabase d = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        d.execSQL(statement);
        d.close();
    }

    /**
     * Returns column 0 of the first row, or the text "no row" when nothing matches, so a missing
     * row fails assertEquals instead of throwing; a SQL NULL comes back as Java null, which
     * assertNull checks for FAX_1.
     */
    private static String value(File db, String query) {
        SQLiteDatabase d = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor c = d.rawQuery(query, null)) {
            return c.moveToFirst() ? c.getString(0) : "no row";
        } finally {
            d.close();
        }
    }

    /** Starts the app, adds company 01 and opens the companies screen. */
    private static mempresa openWith01() throws Exception {
        // The app must start before addCompany01 because dir() depends on its setup, and the
        // company must exist before the screen opens so the list loads it.
        app = AppHost.startApp();
        addCompany01();
        return open(app);
    }

    /** Taps "Empresas" in main's menu; returns the intent of the screen it starts. */
    private static Intent tapEmpresas(main m) {
        // Builds main's real options menu; item 0 is clicked as "Empresas", and open() asserts
        // that the started class really is mempresa.
        RoboMenu menu = new RoboMenu(m);
        m.onCreateOptionsMenu(menu);
        ((RoboMenuItem) menu.getItem(0)).click();
        AppHost.idle();
        // getNextStartedActivity removes the intent it returns, so a later started() sees only
        // activities started after this one.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static mempresa open(main m) {
        // The intent main sent is reused, so the screen launches with whatever extras main put on
        // it.
        Intent i = tapEmpresas(m);
        assertEquals(mempresa.class.getName(), i.getComponent().getClassName());
        return AppHost.launch(mempresa.class, i);
    }

    private static ListView list(Activity e) {
        return AppHost.find(e.findViewById(android.R.id.content), ListView.class);
    }

    /** The item panel of a row: labels 0 and 1, then the star, download, configure and web icons. */
    private static ViewGroup row(Activity e, int position) {
        ListView lv = list(e);
        // setSelection scrolls the row into view, and getChildAt takes an index relative to the
        // first visible row, e.g. position 5 with row 3 first visible is child 2; child 0 of that
        // row is the item panel.
        lv.setSelection(position);
        AppHost.idle();
        return (ViewGroup) ((ViewGroup) lv.getChildAt(position - lv.getFirstVisiblePosition())).getChildAt(0);
    }

    /** Taps (or long-taps) a row after queueing the answers to the dialogs it shows. */
    private static void tapRow(Activity e, int position, boolean longTap, int... answers) {
        // The ListView row is the panel's parent; performItemClick and performLongClick need that
        // view, not the panel.
        View r = (View) row(e, position).getParent();
        // Answers are queued before the tap because the dialogs open during the click itself, and
        // they are used in order, the first answer for the first dialog.
        for (int a : answers)
            AppHost.answer(null, a);
        // A long tap goes through the row's own long-click handling; a plain tap goes through the
        // list's item-click listener, with the position also passed as the id.
        if (longTap)
            r.performLongClick();
        else
            list(e).performItemClick(r, position, position);
        AppHost.idle();
    }

    /** The view showing that text. */
    private static View shown(Activity a, String text) {
        // findViewsWithText fills the list with every view under the content root that shows the
        // text; get(0) throws if none does.
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        a.findViewById(android.R.id.content).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String dialogMessage() {
        // Reads the message of the most recently shown dialog, so it must be called right after
        // the dialog under test and only when that dialog is an AlertDialog.
        return shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString();
    }

    /**
     * Each row joins ID and name in label 0, and label 1 adds the update stamp from that company's
     * Gebilite file; company 00 is current after startup, so its label alone has the teal
     * background.
     */
    @Test
    public void listShowsEachCompanyWithItsUpdateAndMarksTheCurrentOne() throws Exception {
        mempresa e = openWith01();
        ViewGroup r0 = row(e, 0), r1 = row(e, 1);
        assertEquals("00 Empresa Demo", text(r0.getChildAt(0)));
        assertEquals("Actualizada el :01/01/2024 08:00", text(r0.getChildAt(1)));
        assertEquals("01 Segunda SL", text(r1.getChildAt(0)));
        assertEquals("Actualizada el :02/02/2024 09:30", text(r1.getChildAt(1)));
        assertEquals(Color.rgb(0, 192, 192), ((ColorDrawable) r0.getChildAt(0).getBackground()).getColor());
        assertEquals(Color.WHITE, ((ColorDrawable) r1.getChildAt(0).getBackground()).getColor());
        assertEquals(2, list(e).getCount());
    }

    /**
     * Tapping row 1 and confirming records 01 as UltEmpresa in ConfigPDA.db, creates
     * gebiVenta01.db and finishes the screen; after reopening, row 0's star (panel child 2)
     * switches back to 00 in the same way.
     */
    @Test
    public void selectingARowOrAStarOpensThatCompanyAndGoesBackToMain() throws Exception {
        mempresa e = openWith01();
        tapRow(e, 1, false, BUTTON_POSITIVE);
        assertTrue(e.isFinishing());
        assertEquals("01", value(internal("ConfigPDA.db"), "select UltEmpresa from ConfigGPDA where Contador = 1"));
        assertTrue(internal("gebiVenta01.db").exists());
        // main refreshes its title only in onResume, so the test calls it by hand before checking
        // for "01 Segunda SL".
        app.onResume();
        AppHost.idle();
        assertEquals("01 Segunda SL", app.getTitle().toString());

        e = open(app);
        View star = row(e, 0).getChildAt(2);
        assertEquals(View.VISIBLE, star.getVisibility());
        AppHost.answer(null, BUTTON_POSITIVE);
        star.performClick();
        assertTrue(e.isFinishing());
        assertEquals("00", value(internal("ConfigPDA.db"), "select UltEmpresa from ConfigGPDA where Contador = 1"));
    }

    /**
     * Sends Back through onKeyDown, the path the screen handles, and lets queued work run.
     */
    private static void back(Activity a) {
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AppHost.idle();
    }

    /**
     * A long tap swaps the list for the detail panel, so list(e) finds no ListView.
     * CABECERA_LISTADOS still quotes as NULL, so opening the detail wrote nothing. The first Back
     * returns to the list, the second finishes the screen.
     */
    @Test
    public void longTapShowsTheDetailAndBackReturnsToTheList() throws Exception {
        mempresa e = openWith01();
        tapRow(e, 1, true);
        assertNull(list(e));
        assertEquals("01", text(e._lblempresaid.getObject()));
        assertEquals("Segunda SL", text(e._lblempnombre.getObject()));
        assertEquals("961111111", text(e._lblempresatelefono.getObject()));
        assertEquals("Direccion", text(e._lblempdireccion.getObject()));
        assertEquals("NULL", value(new File(dir(), "Empresa.db"), "select quote(CABECERA_LISTADOS) from empresa where ID = '01'"));
        back(e);
        assertEquals("01 Segunda SL", text(row(e, 1).getChildAt(0)));
        assertFalse(e.isFinishing());
        back(e);
        assertTrue(e.isFinishing());
    }

    /**
     * Each detail label opens an input dialog. The positive button stores the typed text. An empty
     * answer stores an empty string, and after a reload the label shows the placeholder
     * "Telefono". The neutral button leaves the column untouched, here still NULL.
     */
    @Test
    public void editingAFieldSavesTheAnswerAndAnEmptyAnswerClearsIt() throws Exception {
        mempresa e = openWith01();
        tapRow(e, 1, true);
        File empresa = new File(dir(), "Empresa.db");
        AppHost.answer("Tercera SA", BUTTON_POSITIVE);
        e._lblempnombre.getObject().performClick();
        assertEquals("Tercera SA", text(e._lblempnombre.getObject()));
        assertEquals("Tercera SA", value(empresa, "select NOMBRE from empresa where ID = '01'"));
        AppHost.answer("", BUTTON_POSITIVE);
        e._lblempresatelefono.getObject().performClick();
        assertEquals("", value(empresa, "select TELEFONO_1 from empresa where ID = '01'"));
        AppHost.answer("963333333", BUTTON_NEUTRAL);
        e._lblempresafax.getObject().performClick();
        assertNull(value(empresa, "select FAX_1 from empresa where ID = '01'"));
        back(e);
        tapRow(e, 1, true);
        assertEquals("Tercera SA", text(e._lblempnombre.getObject()));
        assertEquals("Telefono", text(e._lblempresatelefono.getObject()));
        assertEquals("Fax", text(e._lblempresafax.getObject()));
    }

    /**
     * Company 00 comes with a three-line header; setText alone must write the new text to
     * Empresa.db, with no dialog or save button.
     */
    @Test
    public void typingTheListingHeaderSavesIt() throws Exception {
        mempresa e = open(app = AppHost.startApp());
        tapRow(e, 0, true);
        assertEquals("EMPRESA DEMO\nC/ Mayor 1 - 46001 Valencia\nCIF B00000000", text(e._et_cabeceralistados.getObject()));
        e._et_cabeceralistados.getObject().setText("DEMO SL\nTel 960000000");
        assertEquals("DEMO SL\nTel 960000000", value(new File(dir(), "Empresa.db"), "select CABECERA_LISTADOS from empresa where ID = '00'"));
    }

    /**
     * The chooser must wrap a GET_CONTENT intent. Returning a file copies its bytes unchanged to
     * Fotos01/9999999.jpg and sets Nuevo = 1 for that article in gebiVenta00.db. After reopening,
     * the remove button is visible; confirming deletes the file and hides the button, and the
     * camera button starts mcamarafotos.
     */
    @Test
    public void aChosenPictureBecomesTheLogoAndCanBeRemovedAndTheCameraOpens() throws Exception {
        mempresa e = openWith01();
        tapRow(e, 1, true);
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "logo.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        e._btt_buscaremplogo.getObject().performClick();
        Intent chooser = shadowOf(e).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        shadowOf(e).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        AppHost.idle();
        File logo = new File(dir(), "Fotos01/9999999.jpg");
        assertArrayEquals(Files.readAllBytes(picture.toPath()), Files.readAllBytes(logo.toPath()));
        assertEquals("1", value(internal("gebiVenta00.db"), "select Nuevo from modFotos where Articulo_id = 9999999"));

        back(e);
        tapRow(e, 1, true);
        assertEquals(View.VISIBLE, e._btt_quitaremplogo.getObject().getVisibility());
        AppHost.answer(null, BUTTON_POSITIVE);
        e._btt_quitaremplogo.getObject().performClick();
        assertFalse(logo.exists());
        assertEquals(View.GONE, e._btt_quitaremplogo.getObject().getVisibility());

        e._btt_fotoemplogo.getObject().performClick();
        assertEquals(mcamarafotos.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void thePasswordChangesInBothDatabasesAfterTheOldOneAndTheNewOneTwice() throws Exception {
        mempresa e = open(app = AppHost.startApp());
        tapRow(e, 0, true);
        File global = new File(dir(), "Gebilite00.db"), ventas = internal("gebiVenta00.db");
        // A wrong old password of "0000" is queued with a second answer for the dialog that
        // follows, and the stored password must stay "1234".
        AppHost.answer("0000", BUTTON_POSITIVE);
        AppHost.answer(null, BUTTON_POSITIVE);
        shown(e, "Contraseña").performClick();
        assertEquals("1234", value(global, "select CONTRASENYA from PDAS where PDA_ID = 1"));
        // The queued sequence is the old password, two differing new ones, the dialog after that
        // mismatch, the same new one twice, and a final dialog; both databases must then hold
        // "nueva".
        for (String answer : new String[] {"1234", "uno", "dos", null, "nueva", "nueva", null})
            AppHost.answer(answer, BUTTON_POSITIVE);
        shown(e, "Contraseña").performClick();
        assertEquals("nueva", value(global, "select CONTRASENYA from PDAS where PDA_ID = 1"));
        assertEquals("nueva", value(ventas, "select CONTRASENYA from PDAS where PDA_ID = 1"));
    }

    @Test
    public void theDownloadIconFetchesTheCompanyFileByFtpOnceLinked() throws Exception {
        try (TestFtp ftp = new TestFtp()) {
            AppHost.startApp();
            // TIPO_VENTA = 1 is written before the second startApp, so the restarted app reads it
            // and row 0 shows the download icon (panel child 3).
            sql(new File(dir(), "Gebilite00.db"), "update PDAS set TIPO_VENTA = 1");
            File local = new File(dir(), "Empresa.db"), served = ftp.file("Empresa.db");
            Files.copy(local.toPath(), served.toPath());
            // The served copy gets an extra company 07, so a successful download is visible in the
            // reopened list.
            sql(served, "insert into empresa (ID, NOMBRE) values ('07', 'Servida SA')");
            ftp.saveSettings(false, "clave");
            app = AppHost.startApp();
            mempresa e = open(app);
            View download = row(e, 0).getChildAt(3);
            assertEquals(View.VISIBLE, download.getVisibility());
            byte[] before = Files.readAllBytes(local.toPath());
            AppHost.answer(null, BUTTON_POSITIVE);
            AppHost.answer(null, BUTTON_POSITIVE);
            download.performClick();
            // With the settings unlinked, the two confirmed dialogs lead to mconfigftp and the
            // local file must stay byte for byte the same.
            assertEquals(mconfigftp.class.getName(), started().getComponent().getClassName());
            AppHost.idle();
            // The sleep gives any FTP thread time to act; the idle looper then shows nothing was
            // posted back to the main thread.
            Thread.sleep(500);
            assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
            assertArrayEquals(before, Files.readAllBytes(local.toPath()));

            ftp.saveSettings(true, "clave");
            // Back on the confirmation downloads nothing.
            AppHost.onNextDialog(Dialog::cancel);
            download.performClick();
            Thread.sleep(500);
            assertArrayEquals(before, Files.readAllBytes(local.toPath()));
            // A file the server refuses leaves the company file as it was.
            File kept = ftp.file("Empresa.kept");
            Files.move(served.toPath(), kept.toPath());
            AppHost.answer(null, BUTTON_POSITIVE);
            download.performClick();
            AppHost.answer(null, BUTTON_POSITIVE);
            AppHost.idle();
            assertTrue(dialogMessage().startsWith("Empresa.db no descargado"));
            assertArrayEquals(before, Files.readAllBytes(local.toPath()));
            Files.move(kept.toPath(), served.toPath());
            AppHost.answer(null, BUTTON_POSITIVE);
            download.performClick();
            AppHost.answer(null, BUTTON_POSITIVE);
            AppHost.idle();
            assertEquals("Empresa.db descargado", dialogMessage());
            assertArrayEquals(Files.readAllBytes(served.toPath()), Files.readAllBytes(local.toPath()));
            back(e);
            e = open(app);
            assertEquals("07 Servida SA", text(row(e, 1).getChildAt(0)));
        }
    }

    @Test
    public void selectingACompanyWithoutItsFileDownloadsItFirst() throws Exception {
        try (TestFtp ftp = new TestFtp()) {
            app = AppHost.startApp();
            ftp.saveSettings(true, "clave");
            addCompany01();
            // Moving company 01's Gebilite file onto the server leaves the row without an update
            // stamp, so selecting it must download that file first.
            Files.move(new File(dir(), "Gebilite01.db").toPath(), ftp.file("Gebilite01.db").toPath());
            mempresa e = open(app);
            assertEquals("Sin Datos ???", text(row(e, 1).getChildAt(1)));
            // Two answers are queued for the dialogs of the tap and two more for those that
            // follow; after them the screen finishes with the file copied exactly and 01 recorded
            // as UltEmpresa.
            tapRow(e, 1, false, BUTTON_POSITIVE, BUTTON_POSITIVE);
            AppHost.answer(null, BUTTON_POSITIVE);
            AppHost.answer(null, BUTTON_POSITIVE);
            AppHost.idle();
            assertTrue(e.isFinishing());
            assertArrayEquals(Files.readAllBytes(ftp.file("Gebilite01.db").toPath()), Files.readAllBytes(new File(dir(), "Gebilite01.db").toPath()));
            assertEquals("01", value(internal("ConfigPDA.db"), "select UltEmpresa from ConfigGPDA where Contador = 1"));
        }
    }

    @Test
    public void longTapOnTheLogoRefreshesTheCompanyFileThroughTheFtpScreen() throws Exception {
        mempresa e = open(app = AppHost.startApp());
        // One answer is queued for each long tap's message dialog; with no active network the
        // message says so and nothing is started.
        AppHost.answer(null, BUTTON_POSITIVE);
        ConnectivityManager cm = (ConnectivityManager) e.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        e._imgempesa.getObject().performLongClick();
        assertEquals("No tienes conexion wi-fi o móvil", dialogMessage());
        assertNull(started());
        // Mobile data, no Wi-Fi.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        AppHost.answer(null, BUTTON_POSITIVE);
        e._imgempesa.getObject().performLongClick();
        assertEquals("Actualizar el fichero de Empresas", dialogMessage());
        // Mobile data is enough: the confirmation starts mftp, and _ftp_accion must be 50 for this
        // refresh.
        assertEquals(mftp.class.getName(), started().getComponent().getClassName());
        assertEquals(50, mftp._ftp_accion);
    }

    @Test
    public void theSettingsScreensOpenBehindTheMasterPassword() throws Exception {
        AppHost.startApp();
        // PASS_USO is set in company 00's file before the second startApp, so the restarted app
        // asks for "maestra".
        sql(new File(dir(), "Gebilite00.db"), "update Configuracion set PASS_USO = 'maestra'");
        mempresa e = open(app = AppHost.startApp());
        View configure = row(e, 0).getChildAt(4);
        assertEquals(View.VISIBLE, configure.getVisibility());
        // A wrong password starts nothing; the right one opens mconfiguracion from the configure
        // icon, and "Impresora" in the detail opens mconfigimpresora after the same password.
        AppHost.answer("mala", BUTTON_POSITIVE);
        configure.performClick();
        assertNull(started());
        AppHost.answer("maestra", BUTTON_POSITIVE);
        configure.performClick();
        assertEquals(mconfiguracion.class.getName(), started().getComponent().getClassName());
        tapRow(e, 0, true);
        AppHost.answer("maestra", BUTTON_POSITIVE);
        shown(e, "Impresora").performClick();
        assertEquals(mconfigimpresora.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void leavingAndComingBackKeepsTheDetailShown() throws Exception {
        app = AppHost.startApp();
        addCompany01();
        // The activity is built through a controller so the test can drive pause, stop, restart
        // and recreate; the detail of company 01 must still show after both paths.
        ActivityController<mempresa> c = Robolectric.buildActivity(mempresa.class, tapEmpresas(app)).setup();
        AppHost.idle();
        tapRow(c.get(), 1, true);
        c.pause().stop().restart().start().resume();
        AppHost.idle();
        assertEquals("01", text(c.get()._lblempresaid.getObject()));
        c.recreate();
        AppHost.idle();
        assertEquals("01", text(c.get()._lblempresaid.getObject()));
    }
}
