/*
 * Drives codebbdd's sales jobs as the sales screens do: start opens the demo company, adds the PC
 * master tables and each test's extra rows, then opens the databases through
 * _crear_abrir_basedatos. newSale and line open a sale and add articles through the same calls the
 * screens make, and the tests check the resulting rows with q, which joins whole result sets into
 * one string. Dialogs are answered ahead of time with answer or AppHost, and the messages of those
 * answered through answer are kept in said, in order, so a test can check which refusals came up.
 */
package Com.Landanix;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.sql.SQL;
import flm.b4a.ultimatelistview.UltimateListViewWrapper;

/** codebbdd's jobs for the sales screens, called as those screens call them, with main's BA. */
@RunWith(RobolectricTestRunner.class)
public class CodebbddSalesTest {
    /** Master tables the company database gets from the PC, with the columns the code reads. */
    private static final String[] MASTERS = {
        "CREATE TABLE Articulos (Articulo_ID integer primary key, Agrupacion_ID integer, Referencia, Descripcion,"
            + " CajaStandard default 1, Tiene_Lote default 0, Tipo_Lote default 0, Familia_ID default 0,"
            + " Uds_Agrupacion default 1, SubFamilia_ID default 0, N_Agrupacion, Precio_Envase default 0,"
            + " Envase_ID default 0, Es_Kit default 0, tipo_Precio_kit default 0, tipo_imp_kit default 0,"
            + " Kit_Pverde_Detalle default 0, TipoIVA_ID default 1, Descuento_Maximo default 0,"
            + " Accion_Dto_maximo default 0, Fecha_Alta default 0, CodigoEAN, PROVEEDOR_HABITUAL default 0,"
            + " Peso default 1, Es_Peso default 0, PESO_FIJO default 0, Uds_x_Paq default 1,"
            + " Descripcion_detallada, No_Venta default 0, De_Baja default 0)",
        "CREATE TABLE Familias (Familia_ID integer primary key, Descripcion, Codigo, Articulos default 0)",
        "CREATE TABLE SubFamilias (SubFamilia_ID integer primary key, Familia_ID, Descripcion, Codigo, Articulos default 0)",
        "CREATE TABLE TiposIVA (TipoIVA_ID integer primary key, Descripcion, Iva, Recargo)",
        "CREATE TABLE PrecioTarifas (Articulo_ID, Tarifa_ID, Agrupacion_ID, Precio, Precio_PVerde default 0,"
            + " Cargo_Regalos default 0, Precio_anterior default 0, Fecha_Anterior default 0)",
        "CREATE TABLE ArtiKits (ArtiKit_ID integer primary key, ARTICULO_ID_MASTER, AGRUPACION_ID,"
            + " TIPO_MOVIMIENTO default 0, CANTIDAD, DESCUENTO default 0, TIPO_DESCUENTO default 0, TIPO_PRECIO default 0)",
        "CREATE TABLE Surtido (AGRUPACION_ID, Desde, Hasta, GLOBAL)",
        "CREATE TABLE Precios_Fijos (PrecioFijo_ID integer primary key, Cliente_ID, Articulo_ID, Precio, Descuento,"
            + " Tipo_Dto, Desde, Hasta)",
        "CREATE TABLE Descuentos (Master, Detalle, Tipo, ID, Desde, Hasta)",
        "CREATE TABLE Descuentos_Porc (Detall, Desde, Hasta, Tipo, Descuento)",
        "CREATE TABLE Descuentos_G (Descuento_ID, Codigo, Descripcion, Desde, Hasta, Global, SECTOR_ID, ZONA_ID,"
            + " TIPOCLIENTE_ID, T_ESTABLECIMIENTO_ID, G_ESTRATEGICO_ID)",
        "CREATE TABLE Promociones (Promocion_ID, Promo_Articulo_ID, ID, TIPO, TipoPromocion, Nombre_Regalo,"
            + " Tipo_Regalo, Venta, Regalo, Inactivo default 0, Desde, Hasta)",
        "CREATE TABLE Promociones_G (Promocion_ID, Codigo, Descripcion, Global, Tipo, Desde, Hasta, Cantidad_Base,"
            + " Cantidad_Regalo, SECTOR_ID, ZONA_ID, TIPOCLIENTE_ID, T_ESTABLECIMIENTO_ID, G_ESTRATEGICO_ID)",
        "CREATE TABLE promociones_clientes (Cliente_ID, Promocion_ID)",
        "CREATE TABLE Bonificaciones (Cliente_ID, Articulo_ID, Bonificacion, Periocidad)",
        "CREATE TABLE Histo_Clientes (Cliente_ID, Articulo_ID, Agrupacion_ID, Ult_Precio, Ult_Dto, Ult_Dto_Euros,"
            + " Ult_Cantidad, Tipo_Caja, Ultimo_Movimiento, deposito)",
        "CREATE TABLE ArticulosInteres (Cliente_ID, Articulo_ID, eliminar default 0)",
        "CREATE TABLE Ultimos_Precios (Articulo_ID, Margen_E, Margen_Manual, Compra_Medio, U_Precio_compra)",
        "INSERT INTO TiposIVA VALUES (1, 'General', 21, 5.2), (2, 'Reducido', 10, 1.4)",
        "INSERT INTO Familias (Familia_ID, Descripcion) VALUES (1, 'Bebidas'), (2, 'Limpieza')",
        "INSERT INTO SubFamilias (SubFamilia_ID, Familia_ID, Descripcion) VALUES (1, 1, 'Aguas'), (2, 2, 'Detergentes')",
        "INSERT INTO Articulos (Articulo_ID, Agrupacion_ID, Referencia, Descripcion, Familia_ID, SubFamilia_ID, TipoIVA_ID)"
            + " VALUES (1, 1, 'AG1', 'Agua mineral', 1, 1, 2), (2, 2, 'DT1', 'Detergente', 2, 2, 1)",
        "INSERT INTO PrecioTarifas (Articulo_ID, Tarifa_ID, Agrupacion_ID, Precio) VALUES (1, 1, 1, 2.5), (2, 1, 2, 10)",
    };

    /** Starts the app on the demo company, adds the master tables and the given rows; returns main's BA. */
    private static BA start(String... rows) throws Exception {
        // Each test starts from a freshly started app, so the master tables can be created again
        // without clashing with an earlier test.
        AppHost.startApp();
        // said is static and shared by all tests, so it is cleared here so that a test checks only
        // its own messages.
        said.clear();
        for (String s : MASTERS)
            codebbdd._sql_global.ExecNonQuery(s);
        // The test's own rows run after the masters, so they can update or add to the master rows.
        for (String s : rows)
            codebbdd._sql_global.ExecNonQuery(s);
        BA ba = main.mostCurrent.activityBA;
        // Runs after the rows are in, so the databases open and the settings load with the values
        // the test set.
        codebbdd._crear_abrir_basedatos(ba);
        return ba;
    }

    /** The rows of a query, columns joined by "|" and rows by ";". */
    private static String q(SQL db, String sql) {
        // The caller's SQL runs as given; the cursor is read to the end and closed before
        // returning.
        android.database.Cursor c = db.ExecQuery(sql);
        StringBuilder sb = new StringBuilder();
        while (c.moveToNext()) {
            for (int i = 0; i < c.getColumnCount(); i++)
                sb.append(i == 0 ? (sb.length() == 0 ? "" : ";") : "|").append(c.getString(i));
        }
        c.close();
        return sb.toString();
    }

    /** The messages of the dialogs answered, in order. */
    private static final java.util.ArrayList<String> said = new java.util.ArrayList<>();

    /** Queues taps on the buttons of the next dialogs, one dialog each (a tap's own messages come first). */
    private static void answer(int... buttons) {
        // Records the message of every answered dialog, for the tests that check said.
        answerFrom(buttons, 0, true);
    }

    private static void answerFrom(int[] buttons, int i, boolean record) {
        // Handlers chain one at a time: the handler for dialog i + 1 is registered only after
        // dialog i's button click returns.
        if (i < buttons.length)
            AppHost.onNextDialog(d -> {
                // The message is read before the click, since the click dismisses the dialog.
                if (record)
                    said.add(String.valueOf(((android.widget.TextView) d.findViewById(android.R.id.message)).getText()));
                ((AlertDialog) d).getButton(buttons[i]).performClick();
                answerFrom(buttons, i + 1, record);
            });
    }

    /** Opens a sale for the client as the client list does: "Si" to the sale, "No" to today's visit. */
    private static void newSale(BA ba, int cliente) throws Exception {
        codebbdd._selecionar_type_clientes(ba, cliente);
        // The two prompts are answered without recording, so a test's said holds only the messages
        // it answers itself.
        answerFrom(new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}, 0, false);
        // The current client set by the line above is passed to open the sale.
        codebbdd._anyadir_venta_previo_clientes(ba, codebbdd._clientesty, main.mostCurrent._activity, false);
    }

    /** Adds the article to the current sale as the sale screen does. */
    private static void line(BA ba, int articulo, double cantidad) throws Exception {
        // Loads the article into the current article fields, checking it against the current
        // client and sale.
        codebbdd._articuloid_ponerentype_previo(ba, articulo, main.mostCurrent._activity);
        // Adds the line to the current sale; with no sale open (ventacabe_ID 0) it is refused with
        // a message.
        codebbdd._anyadir_lineaventa(ba, codebbdd._ventaty.ventacabe_ID, cantidad, 0);
    }

    @Test
    public void openLoadsPdaAndDecimals() throws Exception {
        BA ba = start();
        // After opening, the last company is "00" and that company's PDA is 1.
        assertEquals("00|1", q(codebbdd._sql_configuracion,
            "select UltEmpresa, (select PDA_ID from ConfigGEMPRE where ID = '00') from ConfigGPDA"));
        // Prices format with the company's price decimals right-aligned in 9 characters: 12.5 with
        // 3 decimals gives "   12.500".
        assertEquals("   12.500 A", codebbdd._formatear_numero(ba, 12.5, codebbdd._configtype.L_D_Precio, 9) + " "
            + codebbdd._configpdaty.Serie_Directa);
        // Opened again as the app starts, the last company being one this tablet lacks: the demo
        // company opens, with its settings as they are now.
        codebbdd._sql_global.ExecNonQuery("UPDATE Configuracion SET D_Precio = 2");
        codebbdd._sql_global.ExecNonQuery("UPDATE PDAS SET SERIE_DIRECTA = 'B'");
        codebbdd._sql_configuracion.ExecNonQuery("UPDATE ConfigGPDA SET UltEmpresa = '07'");
        // The unknown company '07' falls back to '00', and the reloaded settings now format 12.5
        // with 2 decimals as "    12.50" and use series B.
        codebbdd._abrir_configpda(ba);
        assertEquals("00 Empresa Demo     12.50 B", codebbdd._confrutaty.Empresa_Actual + " "
            + codebbdd._confrutaty.Empresa_Actual_Nombre + " " + codebbdd._formatear_numero(ba, 12.5, codebbdd._configtype.L_D_Precio, 9)
            + " " + codebbdd._configpdaty.Serie_Directa);
    }

    @Test
    public void openCreatesSalesSchemaAndAddsNewColumns() throws Exception {
        AppHost.startApp();
        BA ba = main.mostCurrent.activityBA;
        // A database of an older version, from before articles had PESO_FIJO, and no sales file yet.
        codebbdd._sql_global.ExecNonQuery("UPDATE Configuracion SET Version_BBDD = '01000020'");
        codebbdd._sql_global.ExecNonQuery("CREATE TABLE Articulos (Articulo_ID integer primary key, Descripcion)");
        codebbdd._sql_global.ExecNonQuery("INSERT INTO Articulos VALUES (1, 'Agua')");
        // Closed first so that the sales file can be deleted; the open step below has to create it
        // again.
        codebbdd._sql_ventas.Close();
        new java.io.File(anywheresoftware.b4a.keywords.Common.File.getDirInternal(), "gebiVenta00.db").delete();
        codebbdd._crear_abrir_basedatos(ba);
        // The third column, added by the update with value 0, comes after the two columns the old
        // table had.
        assertEquals("1|Agua|0", q(codebbdd._sql_global, "select * from Articulos"));
        // group_concat over a sorted subquery gives the names in alphabetical order.
        assertEquals("PDAS,VentaCabePDA,VentaCabePDA_Totales,VentasLineasEnvase,VentasLineasKIT,VentasLineasPDA", q(codebbdd._sql_ventas,
            "select group_concat(name) from (select name from sqlite_master where name in ('PDAS', 'VentaCabePDA',"
                + " 'VentaCabePDA_Totales', 'VentasLineasEnvase', 'VentasLineasKIT', 'VentasLineasPDA') order by name)"));
    }

    @Test
    public void saleHeaderCreateLoadDelete() throws Exception {
        // Client 2 buys at its own tariff.
        BA ba = start("UPDATE Clientes SET Tarifa_ID = 2 WHERE Cliente_ID = 2",
            "INSERT INTO PrecioTarifas (Articulo_ID, Tarifa_ID, Agrupacion_ID, Precio) VALUES (1, 2, 1, 2)");
        // Client 2's tariff 2 prices water at 2, so 4 waters are 8, plus 10 % VAT: 8.8.
        newSale(ba, 2);
        int id = codebbdd._ventaty.ventacabe_ID;
        line(ba, 1, 4);
        assertEquals("2|1|A|Luis Garcia Perez|8.8", q(codebbdd._sql_ventas,
            "select Cliente_ID, Tipo_Documento, Serie, Nombre, Total_Neto from VentaCabePDA where VentaCabe_ID = " + id));
        // Clears the sale fields, so everything read below comes back from the database.
        codebbdd._ventaty.Initialize();
        codebbdd._previo_cargar_venta(ba, id, main.mostCurrent._activity);
        assertEquals("Albaran Luis Garcia Perez 8.8 1", codebbdd._devolver_nombre_tipo_documento(ba, codebbdd._ventaty.Tipo_Documento)
            + " " + codebbdd._ventaty.Nombre + " " + codebbdd._ventaty.Total_Neto + " " + codebbdd._lislineasvendidas.getSize());
        // The delivered amount typed in the number dialog; "No" on it leaves the amount as it was.
        codebbdd._configtype.Teclado_Numerico = 0;
        // The text and button are queued before the call, since the dialog opens during it.
        AppHost.answer("5.00", DialogInterface.BUTTON_POSITIVE);
        codebbdd._modificar_campo_numero_ventas(ba, 0, "Entrega", 2, 5, false, main.mostCurrent._activity);
        AppHost.answer(DialogInterface.BUTTON_NEUTRAL);
        // The neutral button leaves the stored amount as it was, 5, and writes nothing new.
        codebbdd._modificar_campo_numero_ventas(ba, 5, "Entrega", 2, 5, false, main.mostCurrent._activity);
        assertEquals("5", q(codebbdd._sql_ventas, "select Entrega from VentaCabePDA where VentaCabe_ID = " + id));
        // Deleting the current sale also removes its lines and VAT totals, so all three counts
        // drop to 0.
        codebbdd._eliminar_venta(ba);
        assertEquals("0|0|0", q(codebbdd._sql_ventas, "select (select count(*) from VentaCabePDA), (select count(*) from VentasLineasPDA),"
            + " (select count(*) from VentaCabePDA_Totales)"));
    }

    @Test
    public void saleLineTakesTariffKitContainerAndLots() throws Exception {
        // Lots and strict stock control are on; stock is 9 for articles 1 and 3 and 25 for the
        // cheese, which has two lots of 6 and 20.
        BA ba = start("UPDATE PDAS SET LLEVAR_LOTES_ARTICULOS = 1, LLEVAR_CONTROL_STOCK = 1, TIPO_CONTROL_STOCK = 2",
            "INSERT INTO dbStock.Stocks VALUES (1, 9, 0), (3, 9, 0), (4, 25, 0)",
            "INSERT INTO Envases (ENVASE_ID, PRECIO_VENTA, TIPOIVA_ID, DEPOSITO) VALUES (1, 0.1, 1, 0)",
            "INSERT INTO Articulos (Articulo_ID, Agrupacion_ID, Descripcion, Es_Kit, Envase_ID, Tiene_Lote)"
                + " VALUES (3, 3, 'Pack', 1, 1, 0), (4, 4, 'Queso', 0, 0, 1)",
            "INSERT INTO ArtiKits (ARTICULO_ID_MASTER, AGRUPACION_ID, CANTIDAD) VALUES (3, 1, 6), (3, 2, 1)",
            "INSERT INTO PrecioTarifas (Articulo_ID, Tarifa_ID, Agrupacion_ID, Precio) VALUES (3, 1, 3, 20), (4, 1, 4, 1)",
            "INSERT INTO LOTES VALUES (1, 4, 1, 'L-A', '2030-01-01', 6, 0, ''), (2, 4, 1, 'L-B', '2031-01-01', 20, 0, '')");
        newSale(ba, 1);
        // 2 waters at 2.5 with 10 % VAT: 5.5.
        line(ba, 1, 2);
        // 2 packs of 6 waters and 1 detergent: 12 × 2.5 × 1.1 = 33 plus 2 × 10 × 1.21 = 24.2, 57.2
        // in all; the pack's 1 container per unit gives 2 at 0.1 plus 21 % VAT.
        line(ba, 3, 2);
        // 25 cheeses at 1 with 21 % VAT split over the lots, earliest expiry first: 6 from L-A
        // (7.26) and 19 from L-B (22.99).
        line(ba, 4, 25);
        // The water at its tariff price and 10 % VAT; the pack priced from its components
        // (12 waters and 2 detergents); the cheese split over the lots by expiry, within its stock.
        assertEquals("1|2.5|5.5|;3|20|57.2|;4|1|7.26|L-A;4|1|22.99|L-B", q(codebbdd._sql_ventas,
            "select Articulo_id, Precio, Linea_ConIva, Lote from VentasLineasPDA order by VentaLinea_ID"));
        assertEquals("1|12|33;2|2|24.2", q(codebbdd._sql_ventas,
            "select Articulo_id, Cantidad, Linea_ConIva from VentasLineasKIT"));
        assertEquals("2|0.2|0.121|0.242", q(codebbdd._sql_ventas,
            "select CAJAS, TOTAL_LINEA, PRECIO_IVA, TOTAL_NETO_CON_IVA from VentasLineasEnvase"));
        // Each lot's VENTA now holds what was taken from it.
        assertEquals("6.0|19.0", q(codebbdd._sql_global, "select group_concat(VENTA, '|') from LOTES"));
    }

    @Test
    public void saleLineRefusals() throws Exception {
        // Strict control (type 2) with only 3 detergents in stock.
        BA ba = start("UPDATE PDAS SET LLEVAR_CONTROL_STOCK = 1, TIPO_CONTROL_STOCK = 2", "INSERT INTO dbStock.Stocks VALUES (2, 3, 0)");
        // Answers the message the line below gives when no sale is open yet.
        answer(DialogInterface.BUTTON_POSITIVE);
        line(ba, 2, 1);
        newSale(ba, 1);
        // One answer for the negative quantity and one for the quantity over stock; line(ba, 2, 3)
        // then adds with no dialog.
        answer(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_POSITIVE);
        // A refused line leaves the stock as it was: 4 of the 3 detergents are refused, 3 taken.
        line(ba, 2, -1);
        line(ba, 2, 4);
        line(ba, 2, 3);
        // Where short stock only warns, Back on the warning adds nothing.
        codebbdd._configpdaty.Tipo_Control_Stocks = 1;
        // Cancel stands for the Back key; the dialog's message is not recorded, since said is only
        // filled through answer.
        AppHost.onNextDialog(Dialog::cancel);
        line(ba, 2, 1);
        // Only the 3 accepted detergents are in the sale.
        assertEquals("2|3", q(codebbdd._sql_ventas, "select Articulo_id, Cantidad from VentasLineasPDA"));
        assertEquals("[VentaCabeID es 0 no se puede continuar añadiendo el articulo, No se permiten cantidades en negativo\nAccion abortada,"
            + " No hay stock del articulo\nDisponibles : 3.00\nNo se añade el articulo a la venta]", said.toString());
    }
    @Test
    public void saleTotalsPerVatAndMargins() throws Exception {
        // Purchase prices shown, a 10 % client discount with surcharge and billed containers, and
        // the detergent carrying container 1.
        BA ba = start("UPDATE PDAS SET MOSTRAR_PRECIO_COMPRA = 1",
            "UPDATE Clientes SET Dto_1 = 10, Tiene_Recargo = 1, Facturar_envases = 1 WHERE Cliente_ID = 1",
            "UPDATE Articulos SET Envase_ID = 1 WHERE Articulo_ID = 2",
            "INSERT INTO Envases (ENVASE_ID, PRECIO_VENTA, TIPOIVA_ID, DEPOSITO) VALUES (1, 0.1, 1, 0)",
            "INSERT INTO Ultimos_Precios VALUES (1, 0.5, 0, 2, 2), (2, 3, 4, 6, 6)");
        newSale(ba, 1);
        // 4 waters at 2.5 = 10 at 10 % VAT and 1 detergent at 10 at 21 % with a 0.1 container.
        line(ba, 1, 4);
        line(ba, 2, 1);
        // Per VAT rate: base less the client's 10 % plus containers, then VAT and surcharge.
        assertEquals("10|0|10|1|9|0.9|0.13|10.03;21|0.1|10|1|9.1|1.91|0.47|11.48", q(codebbdd._sql_ventas,
            "select iva_P, Envases_IMP, Base_IMP, Dto_IMP, Neto_IMP, Iva_IMP, Recargo_IMP, Total_Neto from VentaCabePDA_Totales order by iva_P"));
        // The gross total is the sum of the net bases (9 + 9.1 = 18.1), and the total 10.03 +
        // 11.48 = 21.51.
        assertEquals("18.1|21.51|0.1|20", q(codebbdd._sql_ventas,
            "select Total_bruto, Total_Neto, Total_Envases, Total_Articulos from VentaCabePDA"));
        assertEquals(5, codebbdd._calcular_lineas_totales_imprimir(ba, 1));
        // Margins: the manual margin wins over the computed one (4 x 0.5 + 1 x 4), purchase at the last price.
        codebbdd._totales_y_margenes_sub(ba);
        // Purchase: 4 × 2 + 1 × 6 = 14; gross 20.
        assertEquals("6.0 14.0 20.0", codebbdd._totalesmargenesty.dMargen_articulo + " " + codebbdd._totalesmargenesty.sumUPrecio
            + " " + codebbdd._totalesmargenesty.sum_Bruto);
    }

    @Test
    public void invoiceNumbersAndSeries() throws Exception {
        // Every new sale defaults to a direct invoice (type 3), and series B is added so the
        // series choice offers a second entry.
        BA ba = start("UPDATE PDAS SET DOC_DEFECTO = 3", "INSERT INTO Series VALUES ('B', 'Serie B', 0, 0)");
        newSale(ba, 1);
        int first = codebbdd._ventaty.ventacabe_ID;
        newSale(ba, 2);
        // Loads the first sale, client 1 with invoice 1, so that the delete below removes it.
        codebbdd._cargar_venta(ba, first);
        codebbdd._eliminar_venta(ba);
        // The new sale reuses the freed number 1 instead of taking 3.
        newSale(ba, 2);
        // Direct invoices are numbered 1, 2, and the number of the deleted one is given again.
        assertEquals("2|3|2;2|3|1", q(codebbdd._sql_ventas, "select Cliente_ID, Tipo_Documento, N_Factura from VentaCabePDA"));
        // The next number is 3, and the list of deleted numbers is empty again after the reuse.
        assertEquals("3|0", q(codebbdd._sql_configuracion, "select NumeroFactura, (select count(*) from NumerosBorrados) from ConfigGEMPRE"));
        // Picks row 1 in the series dialog shown by _seleccionar_serie.
        AppHost.choose(1);
        // Takes the number off the current sale, whose N_Factura and Impuestos become 0, and files
        // number 1 as deleted again.
        codebbdd._quitar_numero_factura(ba, codebbdd._seleccionar_serie(ba), codebbdd._ventaty.N_Factura);
        assertEquals("2|3|2|1;2|3|0|0", q(codebbdd._sql_ventas, "select Cliente_ID, Tipo_Documento, N_Factura, Impuestos from VentaCabePDA"));
        assertEquals("1", q(codebbdd._sql_configuracion, "select Numero from NumerosBorrados"));
    }

    @Test
    public void clientsListSelectDetailsAndEdit() throws Exception {
        // With pedir_horario 2 the tablet asks for the hours the client lacks; client 2 gets a
        // history row and two contacts.
        BA ba = start("UPDATE PDAS SET pedir_horario = 2",
            "INSERT INTO Histo_Clientes (Cliente_ID, Articulo_ID, Agrupacion_ID, Ultimo_Movimiento) VALUES (2, 1, 1, '2999-01-01')",
            "INSERT INTO Contacto_Clie (Cliente_ID, Apodo) VALUES (2, 'Luis'), (2, 'Ana')");
        // Clients are listed in code order, 000001 then 000002.
        codebbdd._cargar_clientes(ba);
        assertEquals("000001 000002", ((codebbdd._tyclientes) codebbdd._lisclientes.Get(0)).Codigo + " "
            + ((codebbdd._tyclientes) codebbdd._lisclientes.Get(1)).Codigo);
        // Answers the "client not found" message for id 9.
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(false, codebbdd._selecionar_type_clientes(ba, 9));
        assertEquals(true, codebbdd._selecionar_type_clientes(ba, 2));
        codebbdd._cliente_cargar_detalles(ba, 2);
        // Loading the details counts the client's history rows (1) and contacts (2).
        assertEquals("Luis Garcia Perez 1 2", codebbdd._clientesty.Nombre + " " + codebbdd._clientesty.HistoCantidad + " "
            + codebbdd._clientesty.ContactosCantidad);
        // The tablet asks for the opening hours the client lacks; the answer goes to both databases.
        AppHost.answer("L-V 9-14", DialogInterface.BUTTON_POSITIVE);
        // The typed hours go to the global client (marked Modificado) and to a sales copy that is
        // waiting to be sent.
        codebbdd._pedir_datos_cliente(ba, main.mostCurrent._activity);
        assertEquals("L-V 9-14|1", q(codebbdd._sql_global, "select Horario, Modificado from Clientes where Cliente_ID = 2"));
        assertEquals("L-V 9-14|1|0", q(codebbdd._sql_ventas, "select Horario, Tarifa_ID, Enviado from Clientes where Cliente_ID = 2"));
        assertEquals("[Cliente no encontrado\nID :9]", said.toString());
    }

    @Test
    public void clientConditionsAndOffers() throws Exception {
        // A range wide enough that every offer below is current whenever the test runs.
        String dates = "'2000-01-01', '2999-12-31'";
        // Client 1 gets a fixed price on water, a quantity discount of 15 % through discount 5 on
        // the detergent, and beer with a 10 + 2 promotion.
        BA ba = start("UPDATE Clientes SET Descuentos_ID = 5 WHERE Cliente_ID = 1",
            "INSERT INTO Articulos (Articulo_ID, Agrupacion_ID, Descripcion) VALUES (3, 3, 'Cerveza')",
            "INSERT INTO PrecioTarifas (Articulo_ID, Tarifa_ID, Agrupacion_ID, Precio) VALUES (3, 1, 3, 1)",
            "INSERT INTO Precios_Fijos VALUES (1, 1, 1, 2, 10, 0, " + dates + ")",
            "INSERT INTO Descuentos VALUES (5, 50, 0, 2, " + dates + ")",
            "INSERT INTO Descuentos_Porc VALUES (50, 1, 100, 0, 15)",
            "INSERT INTO Promociones VALUES (7, 70, 3, 0, 0, '10 + 2', 0, 10, 2, 0, " + dates + ")",
            "INSERT INTO Promociones_G (Promocion_ID, Codigo, Descripcion, Global, Tipo, Desde, Hasta, Cantidad_Base, Cantidad_Regalo)"
                + " VALUES (7, 'P7', 'Cerveza', 1, 0, " + dates + ", 10, 2), (8, 'P8', 'Familia', 1, 1, " + dates + ", 5, 1)");
        newSale(ba, 1);
        StringBuilder offers = new StringBuilder();
        // The offer text of the first three articles in the list, in list order.
        for (int i = 0; i < 3; i++)
            offers.append(((codebbdd._tyarticulos) codebbdd._lisarticulos.Get(i)).Datos_Oferta).append("/");
        assertEquals(" Promocion : 10 + 2/PF: 2.000 10.000 %  Hasta 2999-12-31/ Descuento : 15.000% /", offers.toString());
        // One fixed price, one discount, one promotion and one offer summary apply to this client.
        assertEquals("1 1 1 1", codebbdd._condicionesclientety.Precio_fijo_cantidad + " " + codebbdd._condicionesclientety.Descuentos_Cantidad
            + " " + codebbdd._condicionesclientety.Promociones_cantidad + " " + codebbdd._condicionesclientety.Ofertas_Cantidad);
        // Fixed price 2 less 10 %: 2 × 2 × 0.9 = 3.6.
        line(ba, 1, 2);
        // 3 × 10 less the 15 % quantity discount: 25.5.
        line(ba, 2, 3);
        // 12 beers at 1 with 2 given away: 10 units charged, 10 gross.
        line(ba, 3, 12);
        // Fixed price less 10 %, 15 % quantity discount, and 2 of the 12 beers given away.
        assertEquals("1|2|10|0|3.6;2|10|15|0|25.5;3|1|0|2|10", q(codebbdd._sql_ventas,
            "select Articulo_id, Precio, Descuento, Regalo, Linea_Bruto from VentasLineasPDA order by VentaLinea_ID"));
    }

    @Test
    public void articlesListFilterSortAndStock() throws Exception {
        // Stock control on, with 10 waters and 3 detergents; the sparkling water gets no stock
        // row.
        BA ba = start("UPDATE PDAS SET LLEVAR_CONTROL_STOCK = 1",
            "INSERT INTO Articulos (Articulo_ID, Agrupacion_ID, Referencia, Descripcion, Familia_ID, SubFamilia_ID)"
                + " VALUES (3, 3, 'AG2', 'Agua con gas', 1, 1)",
            "INSERT INTO dbStock.Stocks VALUES (1, 10, 0), (2, 3, 0)");
        newSale(ba, 1);
        // Sells the 3 detergents, leaving none for the stock filter below.
        line(ba, 2, 3);
        // The screen's list, with the item layouts the code adds rows to.
        UltimateListViewWrapper ulv = new UltimateListViewWrapper();
        ulv.Initialize(ba, (byte) 0, 0, "", "ulvarticulos");
        // Each layout the list can add a row with is registered before any list is built.
        for (String layout : new String[] {"Separator_Articulos", "ArticulosSeparator_Familias_ITEM", "Articulos_Layout",
            "Articulos_Layout_1", "Articulos_Layout_2", "Articulos_Layout_3", "ArticulosEnvases_ITEM"})
            ulv.AddLayout(layout, "", "", 40, false);
        LabelWrapper titulo = new LabelWrapper();
        titulo.Initialize(ba, "");
        ButtonWrapper cuantos = new ButtonWrapper();
        cuantos.Initialize(ba, "");
        // The search "agua" matches both waters; the return value is the number of articles
        // listed.
        assertEquals(2, codebbdd._mostrar_articulos_ulv(ba, ulv, "agua", main.mostCurrent._activity, 0, titulo));
        assertEquals("AG1 AG2", shown(ulv));
        // Family 2 alone holds the detergent.
        codebbdd._filtrofamilias = 2;
        assertEquals(1, codebbdd._mostrar_articulos_ulv(ba, ulv, "", main.mostCurrent._activity, 0, titulo));
        assertEquals("DT1", shown(ulv));
        // Only what is left in stock: the 3 detergents are sold.
        codebbdd._filtrofamilias = 0;
        // Only articles with stock left are listed: the detergents are all sold and the sparkling
        // water has no stock row.
        codebbdd._configtype.ver_solo_con_stock = 1;
        assertEquals(1, codebbdd._mostrar_articulos_ulv(ba, ulv, "", main.mostCurrent._activity, 0, titulo));
        assertEquals("AG1", shown(ulv));
        // Options: stop separating by family, so the list goes by description.
        codebbdd._configtype.ver_solo_con_stock = 0;
        // Option 0 turns off family separation, which is also saved in ConfigGEMPRE.
        AppHost.choose(0);
        codebbdd._opciones_filtro_articulo(ba, cuantos, ulv, "", main.mostCurrent._activity, 0, titulo, false);
        // Without families the order follows the descriptions alphabetically: "Agua con gas",
        // "Agua mineral", "Detergente".
        assertEquals("AG2 AG1 DT1 3", shown(ulv) + " " + cuantos.getText());
        assertEquals("0", q(codebbdd._sql_configuracion, "select Separar_Familias from ConfigGEMPRE"));
        // A client whose history prices are hidden: the water's row shows the last quantity alone.
        codebbdd._sql_global.ExecNonQuery("INSERT INTO Histo_Clientes (Cliente_ID, Articulo_ID, Agrupacion_ID, Ult_Precio,"
            + " Ult_Cantidad, Ultimo_Movimiento, deposito) VALUES (1, 1, 1, 2, 6, '2024-05-02', 0)");
        // Hides history prices for client 1 on every PDA.
        codebbdd._sql_global.ExecNonQuery("INSERT INTO pda_no_preciohistorico SELECT 1, PDA_ID FROM PDAS");
        // Reloads the sale so the article list takes the new history row and setting.
        codebbdd._previo_cargar_venta(ba, codebbdd._ventaty.ventacabe_ID, main.mostCurrent._activity);
        int agua = 0;
        // Finds the water's index in the list, since the row is filled by index.
        while (((codebbdd._tyarticulos) codebbdd._lisarticulos.Get(agua)).Articulo_id != 1)
            agua++;
        PanelWrapper fila = new PanelWrapper();
        fila.Initialize(ba, "");
        // The row panel is added to the activity so it is laid out before the creator adds its
        // views.
        main.mostCurrent._activity.AddView((android.view.View) fila.getObject(), 0, 0, 320, 120);
        codebbdd._articulosulv_layoutcreator(ba, "", fila);
        codebbdd._articulosulv_llenar(ba, agua, "", fila, 8, ulv);
        // View 8 of the row shows the last date and "C:" with the last quantity, with no price.
        assertEquals("2024-05-02 C:6", ((android.widget.TextView) fila.GetView(8).getObject()).getText().toString());
    }

    /** The references of the articles the list shows, in order (banners and headers left out). */
    private static String shown(UltimateListViewWrapper ulv) {
        StringBuilder sb = new StringBuilder();
        android.widget.ListAdapter a = ulv.getObject().getAdapter();
        for (int i = 0; i < a.getCount(); i++) {
            // Only rows whose id falls in [0, 1000000) and whose layout name starts with
            // ARTICULOS_LAYOUT count, and the id is used as the article's index in _lisarticulos.
            long id = a.getItemId(i);
            if (id >= 0 && id < 1000000 && ulv.GetItemLayoutName(i).toUpperCase().startsWith("ARTICULOS_LAYOUT"))
                sb.append(sb.length() == 0 ? "" : " ").append(((codebbdd._tyarticulos) codebbdd._lisarticulos.Get((int) id)).Referencia);
        }
        return sb.toString();
    }

    @Test
    public void familiesAndSubfamilies() throws Exception {
        BA ba = start();
        // Each answer is queued just before the call whose dialog takes it.
        AppHost.answer("Congelados", DialogInterface.BUTTON_POSITIVE);
        // Returns the new family's id, 3, which the new subfamily below is put under.
        int nueva = codebbdd._anyadir_familia(ba);
        AppHost.answer("Helados", DialogInterface.BUTTON_POSITIVE);
        // A first argument of 0 creates a subfamily; it gets id 3 under family 3.
        codebbdd._subfamilia_gestionar(ba, 0, nueva, "", "Descripcion");
        AppHost.answer("Bebidas frias", DialogInterface.BUTTON_POSITIVE);
        // Renames family 1; the old name is passed alongside the field being changed.
        codebbdd._familia_gestionar(ba, 1, "Bebidas", "Descripcion");
        AppHost.answer("Aguas minerales", DialogInterface.BUTTON_POSITIVE);
        // Renames subfamily 1 of family 1.
        codebbdd._subfamilia_gestionar(ba, 1, 1, "Aguas", "Descripcion");
        // Each family's Articulos becomes its article count: one each for families 1 and 2, none
        // for the new 3.
        codebbdd._familias_recalcular_cantidad_articulos(ba);
        assertEquals("1|Bebidas frias|1;2|Limpieza|1;3|Congelados|0", q(codebbdd._sql_global,
            "select Familia_ID, Descripcion, Articulos from Familias"));
        assertEquals("1|1|Aguas minerales;2|2|Detergentes;3|3|Helados", q(codebbdd._sql_global,
            "select SubFamilia_ID, Familia_ID, Descripcion from SubFamilias"));
        // The tablet's copies, sent to the PC: the new ones marked new.
        assertEquals("1|Bebidas frias|0;3|Congelados|1", q(codebbdd._sql_ventas, "select Familia_ID, Descripcion, Es_Nuevo from Familias"));
        // Renamed rows have Es_Nuevo 0 and created rows Es_Nuevo 1, so head office can tell edits
        // from additions.
        assertEquals("1|Aguas minerales|0;3|Helados|1", q(codebbdd._sql_ventas, "select SubFamilia_ID, Descripcion, Es_Nuevo from SubFamilias"));
    }

}
