package Com.Landanix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.DialogInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBluetoothAdapter;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.Serial;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PipedInputStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Set;
import java.util.UUID;

/** The printing classes as a caller uses them, against a paired Bluetooth printer. */
@RunWith(RobolectricTestRunner.class)
public class PrintingTest {
    private static final String MAC = "00:11:22:33:44:55";

    /** The paired printer's side of the link: reads what reaches it while the app writes. */
    static final class Printer extends Thread {
        final PipedInputStream in;
        final ByteArrayOutputStream got = new ByteArrayOutputStream();

        Printer(BluetoothSocket s) {
            in = shadowOf(s).getOutputStreamSink();
            setDaemon(true);
            start();
        }

        @Override
        public void run() {
            byte[] b = new byte[4096];
            try {
                for (int n; (n = in.read(b)) >= 0; )
                    synchronized (got) {
                        got.write(b, 0, n);
                    }
            } catch (IOException e) {
                // the link was closed
            }
        }

        /** What the printer has received so far. */
        String received() throws Exception {
            while (in.available() > 0 || getState() == State.RUNNABLE)
                Thread.sleep(5);
            synchronized (got) {
                return got.toString("windows-1252");
            }
        }
    }

    private main app;
    private BA ba;
    private cbtprinter printer;

    /** Starts the app with two paired printers, "Printer 1" at MAC and "Printer 2". */
    private BluetoothDevice start() throws Exception {
        app = AppHost.startApp();
        ba = app.activityBA;
        BluetoothAdapter a = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice d1 = a.getRemoteDevice(MAC), d2 = a.getRemoteDevice("66:77:88:99:AA:BB");
        shadowOf(d1).setName("Printer 1");
        shadowOf(d2).setName("Printer 2");
        shadowOf(a).setBondedDevices(Set.of(d1, d2));
        return d1;
    }

    /** Starts the app and connects to the printer as a caller does. */
    private Printer connected() throws Exception {
        start();
        printer = new cbtprinter();
        return connect(printer, MAC);
    }

    /** Connects as a caller does, with main's activity_resume as the sub to call back. */
    private Printer connect(cbtprinter p, String stored) throws Exception {
        p._initialize(ba, "main", "activity_resume");
        p._connect(stored);
        AppHost.idleUntil(() -> p._btconnected);
        Field f = Serial.class.getDeclaredField("socket");
        f.setAccessible(true);
        return new Printer((BluetoothSocket) f.get(p._btconnection));
    }

    private static void exec(SQL db, String sql, Object... args) {
        List l = new List();
        l.Initialize();
        for (Object a : args)
            l.Add(a);
        db.ExecNonQuery2(sql, l);
    }

    /** The message of the next dialog, which is then answered with OK. */
    private static String[] nextMessage() {
        String[] m = new String[1];
        AppHost.onNextDialog(d -> {
            m[0] = String.valueOf(shadowOf((AlertDialog) d).getMessage());
            ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        });
        return m;
    }

    /** A sale to client 1 with a 5% discount and 15% retention, two lines (one with a container) and its totals. */
    private int sale() throws Exception {
        exec(codebbdd._sql_ventas, "INSERT INTO VentaCabePDA (Cliente_ID, Serie, Impuestos, Fecha, Tipo_Documento, Numero, Codigo, Nombre, N_Comercial, Poblacion, Direccion, Venta_Clientes_Varios, Facturar_Envases, Tipo_Facturacion, Dto_1, Retencion) VALUES (1, 'A', 1, ?, 1, 15, '000001', 'Bar El Puerto S.L.', 'Bar El Puerto', 'Valencia', 'C/ del Puerto 12', 0, 1, 0, 5, 15)",
                Common.DateTime.Date(Common.DateTime.getNow()));
        int id = Integer.parseInt(codebbdd._sql_ventas.ExecQuerySingleResult("SELECT max(VentaCabe_ID) FROM VentaCabePDA"));
        exec(codebbdd._sql_global, "INSERT INTO Envases (ENVASE_ID, CODIGO, DESCRIPCION) VALUES (7, 'CJ', 'Caja plastico')");
        exec(codebbdd._sql_ventas, "INSERT INTO VentasLineasPDA (VentaCabe_ID, Articulo_id, Referencia, Descripcion, Cantidad, Precio, Precio_neto, Linea_Bruto, Iva, Envase_ID) VALUES (?, 11, 'A11', 'Agua mineral 1.5L', 6, 0.5, 0.5, 3, 10, 7)", id);
        exec(codebbdd._sql_ventas, "INSERT INTO VentasLineasPDA (VentaCabe_ID, Articulo_id, Referencia, Descripcion, Cantidad, Precio, Precio_neto, Linea_Bruto, Iva) VALUES (?, 12, 'B12', 'Cerveza lata', 24, 0.75, 0.75, 18, 21)", id);
        exec(codebbdd._sql_ventas, "INSERT INTO VentasLineasEnvase (VentaLinea_ID, VentaCabe_ID, ENVASE_ID, PRECIO, CAJAS, TOTAL_LINEA, IVA) SELECT VentaLinea_ID, VentaCabe_ID, 7, 1.5, 2, 3, 21 FROM VentasLineasPDA WHERE Articulo_id = 11");
        codebbdd._cargar_venta(ba, id);
        codebbdd._calcular_total_venta_nuevo(ba);
        codebbdd._cargar_venta(ba, id);
        codebbdd._selecionar_type_clientes(ba, codebbdd._ventaty.Cliente_ID);
        codebbdd._cargar_lineas_venta(ba, id);
        return id;
    }

    @Test
    public void connectsToTheStoredPrinterOrAChosenOne() throws Exception {
        start();
        app.setTitle("-");
        cbtprinter p = new cbtprinter();
        connect(p, MAC);
        assertTrue(p._startjob());
        // main's activity_resume, called back once the printer is connected, set the title again.
        assertEquals("00 Empresa Demo", app.getTitle().toString());
        // No stored printer: the user picks one of the paired printers.
        String[] offered = new String[1];
        AppHost.onNextDialog(d -> {
            ShadowAlertDialog s = shadowOf((AlertDialog) d);
            offered[0] = s.getTitle() + ": " + Arrays.toString(s.getItems());
            s.clickOnItem(Arrays.asList(s.getItems()).indexOf("Printer 2"));
        });
        cbtprinter q = new cbtprinter();
        connect(q, "");
        assertTrue(offered[0].startsWith("Selecciona impresora: [Printer "));
        assertTrue(offered[0].contains("Printer 1") && offered[0].contains("Printer 2"));
        q._close();
        assertFalse(q._isconnected());
    }

    @Test
    public void failedConnectionsGiveTheMessage() throws Exception {
        BluetoothDevice d = start();
        cbtprinter p = new cbtprinter();
        p._initialize(ba, "main", "activity_resume");
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        String[] m = nextMessage();
        p._connect(MAC);
        assertEquals("Error Connecting to Printer - No printers found", m[0]);
        ShadowBluetoothAdapter.setIsBluetoothSupported(true);
        // The printer is paired but does not answer.
        d.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")).close();
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        p._connect(MAC);
        AppHost.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != first);
        assertEquals("No se puede conectar", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertFalse(p._isconnected());
    }

    @Test
    public void printsTheSaleTicket() throws Exception {
        Printer out = connected();
        int id = sale();
        printer._pclgebial._imprimir_venta();
        String t = out.received();
        assertTrue(t.contains("Bar El Puerto S.L.\n"));
        assertTrue(t.contains("C/ del Puerto 12\nValencia CIF:B11111111\nAlbaran : A/15           "));
        assertTrue(t.contains("Descripcion                          Cant.   Precio    Total\n"));
        assertTrue(t.contains("Cerveza lata                        24.00    0.750    18.00\n"));
        assertTrue(t.contains("\nAgua mineral 1.5L                    6.00    0.500     3.00\nCaja plastico                        2.00    1.500     3.00\n"));
        // The header discount with its amount once, the retention once after the rates.
        assertTrue(t.contains("\n Dto:      5.00  Imp =    1.05\n"));
        assertTrue(t.contains("   20.10 21%    4.22               24.32\n    2.85 10%    0.29                3.14\nRetencion : 15 Imp:   3.45\n"));
        assertEquals(t.indexOf("Retencion"), t.lastIndexOf("Retencion"));
        assertTrue(t.contains(" D 3 Lineas Total     24.01\n"));
        assertTrue(t.contains("     Pendiente ->     24.01\n"));
        assertEquals("1", codebbdd._sql_ventas.ExecQuerySingleResult("SELECT Impreso FROM VentaCabePDA WHERE VentaCabe_ID = " + id));
    }

    @Test
    public void printerSettingsChangeTheTicket() throws Exception {
        Printer out = connected();
        sale();
        // The settings as mconfigimpresora's controls set them: 40 columns, boxes and dozens.
        codebbdd._configimprety.ColumnasAncho = 40;
        codebbdd._configimprety.cajasDocenas = 1;
        printer._pclgebial._imprimir_venta();
        String t = out.received();
        assertTrue(t.contains("C/ del Puerto 12\nValencia\n CIF:B11111111\nAlbaran : A/15\n"));
        assertTrue(t.contains("Descr    Cajas    Doce.   Precio    Total\n"));
        assertTrue(t.contains("\nCaja     2.00    2.00    1.500     3.00\n"));
        assertTrue(t.contains("\n                    RECIBI CONFORME\n"));
        // A narrow thermal printer prints the client's name plain.
        codebbdd._configimprety.TipoImpresora = 1;
        codebbdd._configimprety.ColumnasAncho = 32;
        codebbdd._configimprety.cajasDocenas = 0;
        printer._pclgebial._imprimir_venta();
        assertTrue(out.received().substring(t.length()).contains("Bar El Puerto S.L.\n"));
    }

    @Test
    public void columnsTickedAfterAPrintAreOnTheNextTicketAtTheirWidth() throws Exception {
        Printer out = connected();
        int id = sale();
        printer._pclgebial._imprimir_venta();
        int first = out.received().length();
        mconfigimpresora s = AppHost.launch(mconfigimpresora.class);
        s._chbreferencia.getObject().performClick();
        s._chbconfimpre_cajasdocenas.getObject().performClick();
        printer._pclgebial._imprimir_venta();
        String t = out.received().substring(first);
        assertTrue(t.contains("Refer Descripcion            Cajas    Doce.   Precio    Total\n"));
        assertTrue(t.contains("B12   Cerveza lata          24.00   24.00    0.750    18.00\n"));
        assertEquals("2", codebbdd._sql_ventas.ExecQuerySingleResult("SELECT Impreso FROM VentaCabePDA WHERE VentaCabe_ID = " + id));
    }

    @Test
    public void printsCollections() throws Exception {
        Printer out = connected();
        sale();
        exec(codebbdd._sql_ventas, "UPDATE VentaCabePDA SET Entrega = 10");
        exec(codebbdd._sql_ventas, "INSERT INTO Cobros (Recibo_ID, Cliente_ID, Importe, Tipo, Fecha) VALUES (1, 1, 50, 0, '01/01/2024')");
        printer._pclgebial._imprimir_cobros_recibos_y_contados();
        String t = out.received();
        assertTrue(t.contains("  EMPRESA DEMO\n"));
        assertTrue(t.contains(" Cobros Recibos Pendientes\n=============================\n\u0014\u00001 : Efectivo       : 50.00\n"));
        assertTrue(t.contains(" Cobros Contados\n=============================\n\u0014\u00001 : Efectivo       : 10.00\n"));
        assertTrue(t.contains("2 : Efectivo      : 60.00\n"));
        assertTrue(t.contains("Importe Recibos pendientes : 181.50\n   Importe Venta pendiente : 14.01\n"));
    }

    @Test
    public void printsCashAndExpensesUnderTheCompanyHeader() throws Exception {
        Printer out = connected();
        // A header line wider than the header width goes on to the next line whole.
        codebbdd._configimprety.ColumnasAnchoCabecera = 20;
        printer._pclgebial._imprimir_efectivo_y_gastos();
        String t = out.received();
        assertTrue(t.contains("  EMPRESA DEMO\n"));
        assertTrue(t.contains(" C/ Mayor 1 - 46001 V\n       alencia\n    CIF B00000000\n"));
        assertTrue(t.contains("Efectivo y gastos\n"));
    }

    @Test
    public void printsTheSalesListing() throws Exception {
        Printer out = connected();
        main._estoy_imprimiendo = true;
        printer._pclgebial._imprimir_listado_de_ventas();
        assertEquals("", out.received());
        assertFalse(main._estoy_imprimiendo);
        sale();
        exec(codebbdd._sql_ventas, "INSERT INTO VentaCabePDA (Cliente_ID, Tipo_Documento, Numero, Nombre, N_Comercial, Total_Neto) VALUES (2, 0, 4, 'Luis Garcia Perez', '', 12.5)");
        printer._pclgebial._imprimir_listado_de_ventas();
        String t = out.received();
        assertTrue(t.contains("Tipo    Numero   Cliente                               Total\n"
                + "Albaran 15       Bar El Puerto                         24.01\n"
                + "Pedido  4        Luis Garcia Perez                     12.50\n"));
        assertTrue(t.contains(" Ventas : 2                                            36.51\n"));
    }

    @Test
    public void pclPrinterSetupAndWrites() throws Exception {
        Printer out = connected();
        // The "HP deskjet 460" type, 66 lines a page, 80 columns.
        codebbdd._configimprety.TipoImpresora = 3;
        codebbdd._configimprety.LineasArti = 66;
        codebbdd._configimprety.ColumnasAncho = 80;
        cpcl3 pcl = printer._pcl3;
        pcl._initialize(ba, (File.OutputStreamWrapper) AbsObjectWrapper.ConvertToWrapper(new File.OutputStreamWrapper(), printer._btconnection.getOutputStream()));
        pcl._moveto(100, 200);
        pcl._fontunivers();
        pcl._centerstringout(3, "TOTAL");
        pcl._writeline(-1, "Linea");
        String t = out.received().replace('\u001b', '~');
        assertTrue(t.startsWith("~E~9~&l2A~&l0O~(s2Q~&l1L~&l6D~&l66P~&l66F~&a0L~&a80M~&l0E~(s16602T~*t300R~"));
        assertTrue(t.endsWith("~*c3100B~(s3T~(0N~*p100X~*p200Y~(s4148T~&a3R~&a37CTOTAL Linea\r\n"));
    }
}
