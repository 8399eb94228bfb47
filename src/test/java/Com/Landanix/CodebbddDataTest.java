/*
 * Runs codebbdd's data jobs against the demo company that AppHost.startApp opens before each test,
 * then reads the results straight from the global and sales SQLite databases (_sql_global,
 * _sql_ventas) and from files in the masters directory. Each test seeds rows with exec, calls the
 * codebbdd methods in the order a screen would, and checks the outcome with single-value queries
 * through one. Dialogs are answered ahead of time: type, pick and AppHost register handlers with
 * onNextDialog before the call that shows the dialog. The tests create some tables the demo
 * company lacks, such as the article masters built by articles.
 */
package Com.Landanix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.sql.SQL;
import flm.b4a.ultimatelistview.UltimateListViewWrapper;

/** codebbdd's jobs for the screens that call it, run with an activity's BA on the demo company. */
@RunWith(RobolectricTestRunner.class)
public class CodebbddDataTest {
    /**
     * The activity BA of main, taken again after each fresh start so every codebbdd call runs
     * against the activity that start just launched.
     */
    private BA ba;

    @Before
    public void start() throws Exception {
        // Starts the app before every test, so the static database handles and type fields in
        // codebbdd point at the demo company before any test code runs.
        AppHost.startApp();
        ba = main.mostCurrent.activityBA;
    }

    /**
     * Runs each statement in order on the given database, so a later statement can rely on a table
     * an earlier one created.
     */
    private static void exec(SQL db, String... statements) {
        for (String s : statements)
            db.ExecNonQuery(s);
    }

    /**
     * Returns the first column of the first row as a string, which lets an assertion compare a
     * whole row that a query has joined with '|' into one value.
     */
    private static String one(SQL db, String query) {
        return db.ExecQuerySingleResult(query);
    }

    /**
     * Reads a text file that the summary jobs write into Directorio_Maestros, with the platform's
     * default charset.
     */
    private static String text(String file) throws Exception {
        return new String(Files.readAllBytes(Paths.get(codebbdd._confrutaty.Directorio_Maestros, file)));
    }

    /** Queues typing each text into the next dialogs in turn, each accepted before the next is shown. */
    private static void type(String... texts) {
        // Each handler answers one dialog and registers the handler for the next text only after
        // its OK click returns, so a dialog that click opens gets the next text.
        AppHost.onNextDialog(d -> {
            // Writes into the first EditText found in the dialog's view tree; a dialog with more
            // than one text field gets only that one filled.
            AppHost.find(d.getWindow().getDecorView(), EditText.class).setText(texts[0]);
            ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Recursion ends when one text is left: type("L-24", "12.5") answers two dialogs in
            // turn, and no handler remains for a third.
            if (texts.length > 1)
                type(Arrays.copyOfRange(texts, 1, texts.length));
        });
    }

    /** Queues choosing the item with this text in the next list dialog. */
    private static void pick(String item) {
        AppHost.onNextDialog(d -> {
            // The item labels as the list dialog holds them; the match below is exact and
            // case-sensitive.
            CharSequence[] items = shadowOf((AlertDialog) d).getItems();
            // Clicks every item whose label equals the text; when no item matches, nothing is
            // clicked and the dialog stays open.
            for (int i = 0; i < items.length; i++)
                if (items[i].toString().equals(item))
                    shadowOf((AlertDialog) d).clickOnItem(i);
        });
    }

    /** The master tables the article list reads, which the demo company lacks, with article 3. */
    private static void articles() throws Exception {
        // Only the columns the article list reads are created; article 3 ('R3') gets price 0.5 on
        // tariff 1 through its grouping 3.
        exec(codebbdd._sql_global, "create table Articulos (Articulo_id integer, Agrupacion_ID integer, Referencia varchar,"
                + " Descripcion varchar, CajaStandard real, Tiene_Lote integer, Tipo_Lote integer, Familia_ID integer,"
                + " Uds_Agrupacion real, SubFamilia_ID integer, N_Agrupacion varchar, Precio_Envase real, Envase_ID integer,"
                + " Es_Kit integer, tipo_Precio_kit integer, tipo_imp_kit integer, Kit_Pverde_Detalle integer, TipoIVA_ID integer,"
                + " Descuento_Maximo real, Accion_Dto_maximo integer, Fecha_Alta integer, CodigoEAN varchar,"
                + " PROVEEDOR_HABITUAL integer, Peso real, Es_Peso integer, PESO_FIJO integer, Uds_x_Paq real,"
                + " Descripcion_detallada varchar, No_Venta integer default 0, De_Baja integer default 0)",
                "create table Familias (Familia_ID integer, Descripcion varchar)",
                "create table SubFamilias (SubFamilia_ID integer, Descripcion varchar)",
                "create table PrecioTarifas (Agrupacion_ID integer, Tarifa_ID integer, Precio real, Precio_PVerde real,"
                        + " Cargo_Regalos real, Precio_anterior real, Fecha_Anterior integer)",
                "insert into Articulos (Articulo_id, Agrupacion_ID, Referencia, Descripcion) values (3, 3, 'R3', 'Agua 1L')",
                "insert into PrecioTarifas (Agrupacion_ID, Tarifa_ID, Precio) values (3, 1, 0.5)");
        // The VAT types are created in the global database after the articles, in the same helper,
        // so any test that needs articles gets them too.
        codebbdd._crear_tiposiva(main.mostCurrent.activityBA, codebbdd._sql_global);
    }

    @Test
    public void salesFileIsCopiedMarkedSentAndEmptied() throws Exception {
        SQL v = codebbdd._sql_ventas;
        // Header 7 is unsent (Enviado 0) and has one line and one unsent receipt, so the first
        // copy is expected to hold all three.
        exec(v, "insert into VentaCabePDA (VentaCabe_ID, Cliente_ID, Serie, Total_Neto, Enviado) values (7, 1, 'A', 12.1, 0)",
                "insert into VentasLineasPDA (VentaCabe_ID, Articulo_id, Cantidad) values (7, 3, 2)",
                "insert into Cobros (Recibo_ID, Cliente_ID, Importe, Tipo, Enviado) values (1, 1, 50.5, 0, 0)");
        // The returned value is a subdirectory name that is joined onto Directorio_Maestros, and
        // the copy is always named Gebiventa00.db inside it.
        String dir = codebbdd._copiar_fichero_ventas(ba, false);
        SQL copy = new SQL();
        copy.Initialize(codebbdd._confrutaty.Directorio_Maestros + dir, "Gebiventa00.db", false);
        // Total_Neto comes back as "12.1" because SQLite turns a real into text without trailing
        // zeros.
        assertEquals("12.1", one(copy, "select Total_Neto from VentaCabePDA where VentaCabe_ID = 7"));
        assertEquals("1", one(copy, "select count(*) from VentasLineasPDA"));
        assertEquals("50.5", one(copy, "select Importe from Cobros"));
        copy.Close();

        // After every header and receipt is marked sent, a second copy holds no headers, which
        // shows that only unsent rows are copied.
        codebbdd._marcar_todo_como_enviado(ba);
        assertEquals("1", one(v, "select Enviado from VentaCabePDA"));
        assertEquals("1", one(v, "select Enviado from Cobros"));
        dir = codebbdd._copiar_fichero_ventas(ba, false);
        // The same SQL object is reopened on the new copy; it was closed above first, so the
        // earlier file is released.
        copy.Initialize(codebbdd._confrutaty.Directorio_Maestros + dir, "Gebiventa00.db", false);
        assertEquals("0", one(copy, "select count(*) from VentaCabePDA"));
        copy.Close();

        // The emptying job returns true and clears headers, lines and receipts alike, whether or
        // not they were sent.
        assertTrue(codebbdd._vaciar_fichero_ventas(ba, 0));
        assertEquals("0", one(v, "select count(*) from VentaCabePDA"));
        assertEquals("0", one(v, "select count(*) from VentasLineasPDA"));
        assertEquals("0", one(v, "select count(*) from Cobros"));
    }

    @Test
    public void deliveryNotesAndOrdersFromHeadOfficeBecomeTabletSales() throws Exception {
        // Head-office delivery notes and orders live in the global database, and the tablet sales
        // they become live in the sales database.
        SQL g = codebbdd._sql_global, v = codebbdd._sql_ventas;
        // The line and lot tables are created here because the demo company lacks them; header 1
        // is for PDA 1, and header 2 is for PDA 9 with a lot-tracked cheese line.
        exec(g, "create table AlbaLineasPC (AlbaCabePC_ID integer, id_en_pc integer, Tipo_Operacion integer, Articulo_id integer,"
                + " Referencia varchar, Descripcion varchar, Cantidad real, Cantidad_Peso real, Regalo real, Precio real, Descuento real,"
                + " Dto_Euros real, Iva real, Recargo real, Agrupacion_ID integer, Unidades_Agrupacion real, CajaStandard real,"
                + " Tiene_Lote integer, Precio_Pverde real, Cargo_regalos real, Promocion_ID integer, Descuento_ID integer,"
                + " PrecioFijo_ID integer, Envase_id integer, precio_envase real, Es_Acuenta integer, Valorar_Acuenta integer,"
                + " Recoge_Estado integer, Estado_recogida varchar, ES_Peso integer, peso_fijo integer, peso_base real)",
                "create table albaclieLotes (lineaalbaclie_id integer, LOTES_EXISTENCIAS_ID integer, LOTE_FORMATEADO varchar, CADUCIDAD varchar)",
                "insert into AlbaCabePC (AlbaCabePC_ID, id_en_pc, Tipo_Documento, PDA_ID, Cliente_ID, Serie, Numero, NFactura, Fecha,"
                        + " Impuestos, Observaciones, vendedor_id) values (1, 400, 2, 1, 1, 'A', 31, 0, '1704096000000', 1, 'Puerta trasera', 0)",
                "insert into AlbaCabePC (AlbaCabePC_ID, id_en_pc, Tipo_Documento, PDA_ID, Cliente_ID, Serie, Numero, NFactura, Fecha,"
                        + " Impuestos, vendedor_id) values (2, 500, 1, 9, 2, 'A', 32, 0, '1704096000000', 1, 1)",
                "insert into AlbaLineasPC (AlbaCabePC_ID, id_en_pc, Tipo_Operacion, Articulo_id, Referencia, Descripcion, Cantidad,"
                        + " Precio, Iva, Unidades_Agrupacion) values (1, 800, 0, 3, 'R3', 'Agua 1L', 6, 0.5, 10, 1)",
                "insert into AlbaLineasPC (AlbaCabePC_ID, id_en_pc, Tipo_Operacion, Articulo_id, Referencia, Descripcion, Cantidad,"
                        + " Precio, Iva, Unidades_Agrupacion, Tiene_Lote) values (2, 900, 0, 4, 'R4', 'Queso', 2, 10, 10, 1, 1)",
                "insert into albaclieLotes values (900, 44, 'L-44', '31/12/2024')");

        // Imports header 1 as a tablet sale keyed by AlbacabePC_PDA_ID 1, copying its remark and
        // pricing its line: 6 waters × 0.5 = 3.0, plus 10 % VAT, gives 3.3.
        codebbdd._comprobar_albapc_pda(ba);
        // The client's trade name and address come from the demo client 1, not from the imported
        // header, and count(*) = 1 shows that exactly one sale was made from it.
        assertEquals("1|Bar El Puerto|C/ del Puerto 12|Puerta trasera|3.3|1",
                one(v, "select Cliente_ID || '|' || N_Comercial || '|' || Direccion || '|' || Observaciones || '|' || Total_Neto || '|' || count(*) from VentaCabePDA where AlbacabePC_PDA_ID = 1"));
        assertEquals("Agua 1L|6.0", one(v, "select l.Descripcion || '|' || l.Cantidad from VentasLineasPDA l join VentaCabePDA c on c.VentaCabe_ID = l.VentaCabe_ID where c.AlbacabePC_PDA_ID = 1"));

        // Imports the PC document whose id_en_pc is 500 as a sale with Cabealbaclie_ID 500 and
        // keeps its Tipo_Documento 1... 2: 2 cheeses × 10, plus 10 % VAT, gives 22.0.
        codebbdd._dar_de_alta_cabealabaclie_en_tablet(ba);
        assertEquals("2|2|Ultramarinos Garcia|22.0", one(v, "select Cliente_ID || '|' || Tipo_Documento || '|' || N_Comercial || '|' || Total_Neto from VentaCabePDA where Cabealbaclie_ID = 500"));
        // The line is found by the PC line id 900, and its lot text comes from the albaclieLotes
        // row whose lineaalbaclie_id is 900.
        assertEquals("Queso|L-44", one(v, "select Descripcion || '|' || Lote from VentasLineasPDA where Linealbaclie_ID = 900"));
        // The lot row copies the PC lot ids and takes the line's quantity, 2, as the lot quantity.
        assertEquals("900|44|L-44|2.0", one(v, "select LINEAALBACLIE_ID || '|' || LOTES_EXISTENCIAS_ID || '|' || LOTE_FORMATEADO || '|' || CANTIDAD from VentasLineasLotes"));
        // A second import of the same documents adds no second sale for PC header 500.
        codebbdd._dar_de_alta_cabealabaclie_en_tablet(ba);
        assertEquals("1", one(v, "select count(*) from VentaCabePDA where Cabealbaclie_ID = 500"));
    }

    @Test
    public void stockLoadThenLiquidationOfWhatWasNotSold() throws Exception {
        SQL g = codebbdd._sql_global, v = codebbdd._sql_ventas;
        // Turns on stock control and a stock document for every PDA row; the old lot 'VIEJO' lets
        // the test see the load step clear LOTES.
        exec(g, "update PDAS set TIPO_VENTA = 1, DOCUMENTO_STOCK_TIPO = 1, LLEVAR_CONTROL_STOCK = 1",
                "insert into LOTES (LOTE_ID, ARTICULO_ID, LOTE, STOCK) values (1, 3, 'VIEJO', 5)");
        // Loads PDA 1's settings after the update, so the flags just set are the ones the later
        // calls read.
        codebbdd._coger_id_pda(ba, 1);
        articles();
        // Fills the article list that the load and liquidation jobs go through; it needs the
        // master tables that articles just created.
        codebbdd._cargar_articulos(ba);
        // Creating the load document also empties the global LOTES table, and the document is the
        // sale with client -12 named 'Carga inicial'.
        codebbdd._existe_documento_de_carga(ba);
        assertEquals("0", one(g, "select count(*) from LOTES"));
        String carga = one(v, "select VentaCabe_ID from VentaCabePDA where Cliente_ID = -12 and Nombre = 'Carga inicial'");
        // No liquidation exists yet; one appears only after _anyadir_venta_almacen below.
        assertTrue(!codebbdd._existe_documento_de_liquidacion(ba));
        // Loads 10 of article 3 on the load document and sells 4 on sale 90 to client 1, so 6
        // should be left.
        exec(v, "insert into VentasLineasPDA (VentaLinea_ID, VentaCabe_ID, Articulo_id, Referencia, Descripcion, Cantidad) values (100, " + carga + ", 3, 'R3', 'Agua 1L', 10)",
                "insert into VentaCabePDA (VentaCabe_ID, Cliente_ID) values (90, 1)",
                "insert into VentasLineasPDA (VentaLinea_ID, VentaCabe_ID, Articulo_id, Referencia, Descripcion, Cantidad) values (101, 90, 3, 'R3', 'Agua 1L', 4)");

        // Builds the document for client -11 from what was loaded minus what was sold: 10 − 4 = 6
        // for article 3.
        codebbdd._anyadir_venta_almacen(ba, -11, false);
        assertTrue(codebbdd._existe_documento_de_liquidacion(ba));
        // Parsed as a double because the quantity column holds a real; delta 0 needs exactly 6.
        assertEquals(6, Double.parseDouble(one(v, "select l.Cantidad from VentasLineasPDA l join VentaCabePDA c on c.VentaCabe_ID = l.VentaCabe_ID where c.Cliente_ID = -11 and l.Articulo_id = 3")), 0);
        StringBuilderWrapper sb = new StringBuilderWrapper();
        sb.Initialize();
        // The summary appends its rows to the given builder and returns it, so ToString gives the
        // whole table.
        String html = codebbdd._resumen_articulos_liquidacion(ba, sb).ToString();
        // The row lists reference, description with "-0" appended, then loaded, sold and
        // remaining, each to two decimals: 10.00, 4.00, 6.00.
        assertTrue(html, html.contains("<td>R3</td><td>Agua 1L-0</td><td align=right>10.00</td><td align=right>4.00</td><td align=right>6.00</td>"));
    }

    @Test
    public void lotAddedOnTheTabletTracksWhatIsSoldFromIt() throws Exception {
        SQL g = codebbdd._sql_global, v = codebbdd._sql_ventas;
        articles();
        codebbdd._cargar_articulos(ba);
        // Sets article 3 as the current article; the lot dialog that follows adds its lot to this
        // article.
        codebbdd._articuloid_ponerentype(ba, 3);
        // Queued before _lotes_anyadir shows its dialogs: first the lot name, then its stock.
        type("L-24", "12.5");
        assertTrue(codebbdd._lotes_anyadir(ba));
        // The new lot gets id 1, the typed stock 12.5, nothing sold yet and warehouse 1 in the
        // global database.
        assertEquals("1|3|L-24|12.5|0.0|1", one(g, "select LOTE_ID || '|' || ARTICULO_ID || '|' || LOTE || '|' || STOCK || '|' || VENTA || '|' || ALMACEN_ID from LOTES"));
        // A copy goes to the sales database with Alta 1 and enviado 0, so the new lot is waiting
        // to be sent.
        assertEquals("L-24|1|0", one(v, "select LOTE || '|' || Alta || '|' || enviado from LOTES where LOTE_ID = 1"));

        // A sale line of 4 units drawn from lot 1 (Lote_Existencias_ID 1), which the review step
        // below should count.
        exec(v, "insert into VentaCabePDA (VentaCabe_ID, Cliente_ID) values (90, 1)",
                "insert into VentasLineasPDA (VentaLinea_ID, VentaCabe_ID, Articulo_id, Cantidad, Lote_Existencias_ID, Lote) values (100, 90, 3, 4, 1, 'L-24')");
        // Recounts what every lot has sold from the sales lines, so the global VENTA of lot 1
        // becomes 4.
        codebbdd._repasar_ventas_de_todos_los_lotes(ba);
        assertEquals(4, Double.parseDouble(one(g, "select VENTA from LOTES where LOTE_ID = 1")), 0);
        assertEquals("", codebbdd._devolver_detalle_lote(ba, 1));
    }

    @Test
    public void visitsOfTheRouteAreAddedListedAndRemoved() throws Exception {
        SQL g = codebbdd._sql_global, v = codebbdd._sql_ventas;
        // The visit and route tables are created here with the columns the visit jobs read; route
        // 7 has three detail rows, for clients 2, 99 and 1 in that order.
        exec(g, "create table Visitas (PDA_ID integer primary key, Cliente_ID integer, Dia_visita integer, Aviso varchar,"
                + " Estado integer, MASTER_PDA integer, ORDEN integer, Pda_rutas_visita_id integer, Periocidad integer, Semana integer)",
                "create table Pda_rutas_visita (Pda_rutas_visita_id integer, Codigo varchar)",
                "create table Rutas_Detalle (Ruta_Detalle_ID integer, Ruta_ID integer, Cliente_id integer, Orden integer)",
                "insert into Pda_rutas_visita values (5, 'R1')",
                "insert into Rutas_Detalle values (1, 7, 2, 1), (2, 7, 99, 2), (3, 7, 1, 3)");
        // Makes client 1 the current client so that the next call adds a visit for that client.
        codebbdd._selecionar_type_clientes(ba, 1);
        // Adds a visit for today's weekday on visit route 5, with order 1 and state 1, in the
        // global database and, flagged as new, in the sales database.
        codebbdd._anyadir_visita_desde_lista_clientes(ba, codebbdd._clientesty);
        // GetDayOfWeek counts 1 for Sunday through 7 for Saturday; this maps Sunday to 7 and every
        // other day to one less, so Wednesday (4) becomes 3.
        int hoy = DateTime.GetDayOfWeek(DateTime.getNow()) == 1 ? 7 : DateTime.GetDayOfWeek(DateTime.getNow()) - 1;
        assertEquals("1|" + hoy + "|1|1|5|1", one(g, "select Cliente_ID || '|' || Dia_visita || '|' || Estado || '|' || ORDEN || '|' || Pda_rutas_visita_id || '|' || MASTER_PDA from Visitas"));
        assertEquals("1|1|0|" + hoy, one(v, "select Cliente_ID || '|' || Es_alta || '|' || Enviado || '|' || dia from Visitas"));

        // Loads the visits of visit route 5 into _lisvisitas, which so far holds only the visit
        // just added.
        codebbdd._cargar_listado_visitas(ba, 5);
        assertEquals(1, codebbdd._lisvisitas.getSize());
        codebbdd._typevisitas visita = (codebbdd._typevisitas) codebbdd._lisvisitas.Get(0);
        assertEquals(1, visita.Cliente_id);
        // Removes the visit from the global table and from the list, and records the removal in
        // the sales copy (ES_Eliminar 1, unsent) for head office.
        codebbdd._visitap_eliminar_de_visitas(ba, visita);
        assertEquals("0", one(g, "select count(*) from Visitas"));
        assertEquals("1|0", one(v, "select ES_Eliminar || '|' || Enviado from Visitas"));
        assertEquals(0, codebbdd._lisvisitas.getSize());

        // Loads route 7 in its Orden order; of its three rows, the one for client 99 is not
        // listed, so the list holds client 2 then client 1.
        codebbdd._cargar_listado_rutas(ba, 7);
        assertEquals(2, codebbdd._lisrutas.getSize());
        assertEquals(2, ((codebbdd._typerutas) codebbdd._lisrutas.Get(0)).Cliente_id);
        assertEquals(1, ((codebbdd._typerutas) codebbdd._lisrutas.Get(1)).Cliente_id);
    }

    @Test
    public void weekNumberInSpanishSummerAndWinterTime() throws Exception {
        // The default zone is changed for the test and restored in the finally block, so tests
        // that run later keep the zone they started with.
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Europe/Madrid"));
        try {
            // The first two dates fall in summer time and the third in winter time, so each date
            // string is parsed with the right offset; 4 July 2024 is in week 27.
            assertEquals(27, codebbdd._conseguir_semana(ba, DateTime.DateParse("04/07/2024")));
            assertEquals(42, codebbdd._conseguir_semana(ba, DateTime.DateParse("15/10/2025")));
            // 15 January 2024, a Monday in winter time, is in week 3.
            assertEquals(3, codebbdd._conseguir_semana(ba, DateTime.DateParse("15/01/2024")));
        } finally {
            java.util.TimeZone.setDefault(zone);
        }
    }

    @Test
    public void receiptsOfTheClientAndTheDaysCollectionsByPaymentType() throws Exception {
        // A past payment on account for client 1, which the history dialog below lists.
        exec(codebbdd._sql_global, "insert into EntregasACTA values (1, '10-12-2023', 21, 'Efectivo', 'Vendedor', 'Juan')");
        codebbdd._selecionar_type_clientes(ba, 1);
        // The list starts empty, so the count of 2 below is only what _cargar_lista_recibos adds.
        codebbdd._lisrecibos.Initialize();
        // Also sets the client's opening pending amount, 181.5, from the demo company's receipts.
        codebbdd._cargar_lista_recibos(ba, 1);
        assertEquals(2, codebbdd._lisrecibos.getSize());
        assertEquals(181.5, codebbdd._clientesty.Pendiente_Inicial, 0.001);
        // Selects the first receipt, whose previous payments the dialog shows.
        codebbdd._reciboty = (codebbdd._typerecibos) codebbdd._lisrecibos.Get(0);
        assertEquals("A-1001", codebbdd._reciboty.Serie_Numero);
        // A one-element array, because the dialog handler is a lambda and can write only into a
        // holder that is itself final.
        CharSequence[][] shown = {null};
        // Registered before the call below, so the handler keeps the list's items and picks the
        // first, which lets the call return.
        AppHost.onNextDialog(d -> {
            shown[0] = shadowOf((AlertDialog) d).getItems();
            shadowOf((AlertDialog) d).clickOnItem(0);
        });
        codebbdd._mostrar_entregas_anteriores(ba);
        // Each item shows date, amount to two decimals, payment type, who collected it and their
        // name, separated by spaces.
        assertEquals("10-12-2023 imp: 21.00 Efectivo Vendedor Juan", shown[0][0].toString());

        // Five collections with Tipo 0 to 4; the totals below show them filed as cash, cheque,
        // rounding, transfer and card in that order.
        exec(codebbdd._sql_ventas, "insert into Cobros (Recibo_ID, Cliente_ID, Importe, Tipo) values (1, 1, 20, 0), (1, 1, 30, 1),"
                + " (1, 1, 0.02, 2), (2, 1, 40, 3), (2, 1, 50, 4)");
        // Returns 5 with five collection rows present.
        assertEquals(5, codebbdd._devolver_ultimo_cobro(ba));
        codebbdd._calcular_cobros(ba);
        codebbdd._tycobros c = codebbdd._cobrosty;
        // Each type's total sits in its own field of _cobrosty, filled by _calcular_cobros.
        assertEquals("20.0 30.0 0.02 40.0 50.0", c.dEfectivoRecibo + " " + c.dTalonRecibo + " " + c.dRedondeoRecibo + " "
                + c.dTransferenciaRecibo + " " + c.dTarjetaRecibo);
        // 20 + 30 + 0.02 + 40 + 50 = 140.02, from five collections in all.
        assertEquals(140.02, c.TotalRecibos, 0.001);
        assertEquals(5, c.TotalRecibos_Cantidad);
    }

    @Test
    public void daySummariesAsHtmlAndTextFiles() throws Exception {
        // One sale of 10 net (12.1 with 21 % VAT) paid in cash, its VAT totals, one line, three
        // receipts (cash, cheque, transfer) and one expense.
        exec(codebbdd._sql_ventas, "insert into VentaCabePDA (VentaCabe_ID, Cliente_ID, Codigo, Nombre, N_Comercial, Serie, Numero, N_Factura, F_Directa,"
                + " Total_bruto, Total_Neto, Entrega, Tipo_Cobro) values (90, 1, '000001', 'Bar El Puerto S.L.', 'Bar El Puerto', 'A', 31, 0, 0, 10, 12.1, 12.1, 0)",
                "insert into VentaCabePDA_Totales (VentaCabe_ID, iva_P, Recargo_P, Neto_IMP, Iva_IMP, Total_Neto) values (90, 21, 0, 10, 2.1, 12.1)",
                "insert into VentasLineasPDA (VentaLinea_ID, VentaCabe_ID, Articulo_id, Referencia, Descripcion, Cantidad, Linea_Bruto) values (100, 90, 3, 'R3', 'Agua 1L', 4, 10)",
                "insert into Cobros (Recibo_ID, Cliente_ID, Importe, Tipo, Numero, Nombre_cliente) values (1, 1, 20, 0, 'A-1001', ''), (2, 1, 30, 1, 'A-1007', ''), (3, 1, 12.5, 3, 'A-1009', '')",
                "insert into GastosPDA (Descripcion, Importe, Fecha) values ('Gasoil', 45.5, '15/01/2024')");
        // The header builder starts the HTML that each summary job below extends and returns.
        StringBuilderWrapper sb = codebbdd._cabecera_html(ba, "Resumen del dia");
        // Nested calls pass one builder through all three summaries, innermost first: VAT detail,
        // then articles, then collections and expenses.
        String html = codebbdd._resumen_cobros_gastos_wv(ba, codebbdd._resumen_articulos_wv(ba, codebbdd._res_ventas_detalle_iva_wv(ba, sb))).ToString();
        // The company's letterhead is part of the header, with a line break after each line.
        assertTrue(html, html.contains("<H1 align=Center>Resumen del dia</H1>") && html.contains("EMPRESA DEMO<br>C/ Mayor 1 - 46001 Valencia<br>CIF B00000000<br></div>"));
        for (String cell : new String[]{"<tr><td align=right>10.00</td><td>21</td><td align=right>2.10</td>", "<tr><td>A</td><td align=right>1.00</td><td align=right>10.00</td>",
                "<tr><td>R3</td><td>Agua 1L</td><td align=right>4.00</td><td align=right>10.00</td></tr>",
                "<tr><td align=right>20.00</td><td align=right>0.00</td><td align=right>30.00</td>",
                "<tr><td>A-1001</td><td>Bar El Puerto</td><td>Efec</td>", "<tr><td>31</td><td>Bar El Puerto</td><td>Efec</td><td align=right>12.10</td>"})
            assertTrue(cell, html.contains(cell));

        // Writes the sales and collections text files; with true as second argument neither asks
        // anything in the shown calls.
        codebbdd._resumen_generarfichero_ventas(ba, true);
        codebbdd._resumen_generarfichero_cobros(ba, true);
        // The article summary with false asks first, so the positive answer is queued before the
        // call that shows the dialog.
        AppHost.answer(DialogInterface.BUTTON_POSITIVE);
        codebbdd._resumen_generarfichero_articulos(ba, false);
        // Series A, 1 document, 10.00 net, 12.10 total.
        assertTrue(text("Resumen_Ventas.txt").contains("A     1    10.00    12.10"));
        String cobros = text("Resumen_Cobros.txt");
        // Total cash 32.10 is the cash receipt 20.00 plus the cash-paid sale 12.10.
        for (String line : new String[]{" Efectivo : 20.00", " Total Efectivo : 32.10", " Total Talones : 30.00", "30.00 Talon 000001 Bar El Puerto", "12.50 Transferencia 000001 Bar El Puerto",
                "12.10 Efectivo 000001 Bar El Puerto", "Gasoil 45.50 F: 15/01/2024", "Importe Recibos pendientes : 181.50", "Importe Venta pendiente : 0.00"})
            assertTrue(line, cobros.contains(line));
        assertTrue(text("Resumen_Articulos.txt").contains("R3  Agua 1L     4.00"));
    }

    @Test
    public void auxiliaryCataloguesGrowOnTheTabletAndFillTheirLists() throws Exception {
        SQL g = codebbdd._sql_global, v = codebbdd._sql_ventas;
        // Creates the catalogue tables in the global database before any row is added to them.
        codebbdd._crear_tiposiva(ba, g);
        codebbdd._crear_gastos_lista(ba, g);
        codebbdd._crear_motivos(ba, g);
        codebbdd._crear_incidencias(ba, g);
        codebbdd._crear_observaciones(ba, g);
        // Two VAT types, so that an envase and an expense can take one and the VAT list shows a
        // choice.
        exec(g, "insert into TiposIVA (TipoIVA_ID, Iva, Recargo, Descripcion) values (1, 10, 1.4, 'Reducido'), (2, 21, 5.2, 'General')");
        type("Caja retornable");
        // The typed description is stored with VAT type 2 and Es_Nuevo 1 in the global table, and
        // copied unsent to the sales database; the new id is returned.
        int envase = codebbdd._anyadir_un_envase(ba);
        assertEquals("Caja retornable|2|1", one(g, "select DESCRIPCION || '|' || TIPOIVA_ID || '|' || Es_Nuevo from Envases where ENVASE_ID = " + envase));
        assertEquals("Caja retornable|1|0", one(v, "select DESCRIPCION || '|' || Es_Nuevo || '|' || Enviado from Envases"));
        type("Parking");
        // Adds "Parking" to the expense list and returns its id, which links the tablet expense
        // below to that list entry.
        int gasto = codebbdd._anyadir_un_gastolista(ba);
        // The 3.5 expense takes its description and VAT type 2 from the expense list entry.
        codebbdd._anyadir_un_gasto_pda(ba, gasto, 3.5);
        assertEquals("Parking|1", one(v, "select Descripcion || '|' || Es_Nuevo from Gastos"));
        assertEquals("Parking|3.5|2|" + gasto, one(v, "select Descripcion || '|' || Importe || '|' || Tipoiva_ID || '|' || Gasto_PC_id from GastosPDA"));
        type("Cerrado");
        // A reason of type 2, an incident and a remark each come from one typed dialog, and each
        // returns true once stored as new in the sales database.
        assertTrue(codebbdd._anyadir_un_motivo(ba, 2));
        type("Sin stock");
        assertTrue(codebbdd._anyadir_una_incidencia(ba));
        type("Llamar antes");
        assertTrue(codebbdd._anyadir_una_observacion(ba));
        assertEquals("Cerrado|2|1 Sin stock|1 Llamar antes|1", one(v, "select (select Descripcion || '|' || Tipo || '|' || Es_Nuevo from Motivos)"
                + " || ' ' || (select Descripcion || '|' || Es_Nuevo from Incidencias) || ' ' || (select Descripcion || '|' || Es_Nuevo from Observaciones)"));

        ListViewWrapper lv = new ListViewWrapper();
        lv.Initialize(ba, "lv");
        String[] shown = new String[5];
        // The catalogue codes the list job takes; the expected array shows which catalogue each
        // shows at row 0, and code 14 (VAT types) lists 2 rows against 1 for the rest.
        int[] tipos = {12, 14, 15, 16, 19};
        for (int i = 0; i < tipos.length; i++) {
            assertEquals(tipos[i] == 14 ? 2 : 1, codebbdd._cargar_auxiliares_en_lv(ba, tipos[i], lv));
            // Reads the text of row 0 from the list's adapter.
            shown[i] = ((TextView) lv.getObject().getAdapter().getView(0, null, lv.getObject())).getText().toString();
        }
        assertEquals("[ Caja retornable, General IVA: 21.0 Recargo: 5.2, Sin stock, Llamar antes, Cerrado]", Arrays.toString(shown));
        // The VAT dialog picks row 0, which is VAT type 2, so the method returns 2.
        AppHost.choose(0);
        assertEquals(2, codebbdd._mostrar_tipo_iva(ba, 1));
        // The suppliers go by name, so supplier 7 is the list's second, not its eighth.
        exec(g, "create table proveedores (Proveedor_ID integer, Nombre)", "insert into proveedores values (7, 'Zumos Sur'), (3, 'Aguas Norte')");
        SpinnerWrapper proveedores = new SpinnerWrapper();
        proveedores.Initialize(ba, "");
        // Fills the spinner from the proveedores table sorted by name.
        codebbdd._llenar_spnn_proveedores(ba, proveedores);
        // Selects the spinner row that holds supplier 7, which sits second in the name order.
        codebbdd._marcar_proveedor_spinner(ba, proveedores, 7);
        assertEquals("Zumos Sur", proveedores.getObject().getSelectedItem());
    }

    @Test
    public void catalogueShowsEachArticlePhotoAndPhotoChangesAreRecorded() throws Exception {
        articles();
        exec(codebbdd._sql_global, "insert into Articulos (Articulo_id, Agrupacion_ID, Referencia, Descripcion) values (5, 5, 'R5', 'Zumo')");
        // A plain red image saved as 3.jpg in the photo directory, so article 3 has its own photo
        // and article 5 has none.
        Bitmap red = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(new java.io.File(codebbdd._confrutaty.Ruta_Fotos, "3.jpg"))) {
            red.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        // Loads both articles (3 and 5) into the article list that the catalogue view reads.
        codebbdd._cargar_articulos(ba);
        ButtonWrapper count = new ButtonWrapper();
        count.Initialize(ba, "count");
        LabelWrapper title = new LabelWrapper();
        title.Initialize(ba, "title");
        UltimateListViewWrapper ulv = new UltimateListViewWrapper();
        ulv.Initialize(ba, (byte) 50, 10, "", "ulv");
        // The separator layout the catalogue list rows are built with.
        ulv.AddLayout("Separator_Articulos", "Separator_Creator_Articulos", "Separator_Filler_Articulos", 50, false);
        // Queued before the options call, which shows a list dialog with the catalogue view among
        // its options.
        pick("Ver como un Catalogo");
        codebbdd._opciones_filtro_articulo(ba, count, ulv, "", main.mostCurrent._activity, 0, title, false);
        // The count button shows the number of articles listed, 2.
        assertEquals("2", count.getText());

        PanelWrapper panel = new PanelWrapper();
        panel.Initialize(ba, "panel");
        // The panel is added to the activity so it has a size before images are placed in it.
        main.mostCurrent._activity.AddView(panel.getObject(), 0, 0, 600, 600);
        // Prepares the panel and fills _liestadoimg1, whose second entry opens the enlarged view
        // below.
        codebbdd._arreglar_imagenes_antes(ba, panel);
        codebbdd._mostrar_imagenes_todas(ba, panel, title, 0);
        // Title text is the first and last shown position over the total: both articles fit, so
        // 1-2/2.
        assertEquals("Articulos : 1-2/2", title.getText());
        assertEquals(2, panel.getNumberOfViews());
        Bitmap first = ((BitmapDrawable) ((ImageView) panel.GetView(0).getObject()).getDrawable()).getBitmap();
        Bitmap second = ((BitmapDrawable) ((ImageView) panel.GetView(1).getObject()).getDrawable()).getBitmap();
        int middle = first.getPixel(first.getWidth() / 2, first.getHeight() / 2);
        // JPEG compression shifts colours slightly, so the centre pixel is checked as mostly red
        // rather than exactly Color.RED.
        assertTrue(Color.red(middle) > 240 && Color.green(middle) < 16);
        // An article without a photo file shows sin.jpg from the same directory.
        assertTrue(second.sameAs(BitmapFactory.decodeFile(codebbdd._confrutaty.Ruta_Fotos + "sin.jpg")));
        PanelWrapper big = new PanelWrapper();
        big.Initialize(ba, "big");
        main.mostCurrent._activity.AddView(big.getObject(), 0, 0, 600, 800);
        // Opens the second article enlarged; being the last, its forward arrow is hidden and its
        // back arrow shown.
        codebbdd._cargar_imagen_expandida_crear(ba, big, (codebbdd._tyestadoimagen) codebbdd._liestadoimg1.Get(1), title);
        assertEquals("Articulo :2/2", title.getText());
        String arrows = "";
        for (int i = 0; i < big.getNumberOfViews(); i++)
            if (big.GetView(i).getObject() instanceof android.widget.Button)
                arrows += ((android.widget.Button) big.GetView(i).getObject()).getText() + (big.GetView(i).getObject().getVisibility() == 0 ? " " : "(hidden) ");
        assertTrue(arrows, arrows.contains(">(hidden) ") && arrows.contains("< "));

        // Mode 0 records the photo as new, mode 2 as deleted; both rows are left unsent.
        codebbdd._guardar_imagen_id(ba, 9999999, 0, 0);
        codebbdd._guardar_imagen_id(ba, 9999999, 2, 0);
        codebbdd._guardar_firma_id(ba, 90, 0);
        // coalesce keeps the concatenation from turning NULL when Nuevo or tipo is absent; only
        // the signature row has tipo 'f'.
        assertEquals("9999999|1|0|0 9999999||1|0 90|1|0|0|f", one(codebbdd._sql_ventas, "select group_concat(Articulo_id || '|' || coalesce(Nuevo, '') || '|' || Eliminar || '|' || Enviado"
                + " || coalesce('|' || tipo, ''), ' ') from modFotos"));
    }
}
