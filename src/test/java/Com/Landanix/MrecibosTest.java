/*
 * Tests the receipts screen, mrecibos, opened for a client chosen from main's "Recibos" menu item,
 * after optional seeding SQL. A row is read back as the texts of all its visible TextViews joined
 * by "|", so the expected strings list labels in view order, values before captions where the
 * layout puts them first. Collections go to the cobros table in the sales database and must also
 * show in ReciboClie.Pagado_Hoy in the company database. Tests check both tables and the summary
 * row at position 0.
 */
package Com.Landanix;

import static android.content.DialogInterface.BUTTON_NEUTRAL;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;

import anywheresoftware.b4a.keywords.DateTime;

@RunWith(RobolectricTestRunner.class)
public class MrecibosTest {
    /**
     * Client 0 has two pending receipts totalling 181.50, that is 121.00 for A-1001 plus 60.50 for
     * A-1007; this is the fixed start of its summary row.
     */
    private static final String SUMMARY = "2: Recibos Pendientes |Imp.Facturas : 181.50€ |";
    private static final String A1007 = "A-1007 0|Fecha :2023-12-01|Venc. :2023-12-31|60.50€ |";

    /** Starts the app, picks the client (its index in the list) from main's "Recibos" menu item and opens mrecibos. */
    private static mrecibos open(int client, String... sql) throws Exception {
        // The app starts first so codebbdd's databases are open before the seeding statements run.
        main m = AppHost.startApp();
        for (String s : sql) // cobros is in the sales database, the rest in the company's
            (s.contains("obros") ? codebbdd._sql_ventas : codebbdd._sql_global).ExecNonQuery(s);
        RoboMenu menu = new RoboMenu(m);
        m.onCreateOptionsMenu(menu);
        menu.findMenuItem("Recibos").click();
        // Picks the client by its index in the choice dialog; the activity it starts is launched
        // and then returned from the top of the stack.
        AppHost.choose(client);
        AppHost.idle();
        AppHost.followStarted();
        return (mrecibos) AppHost.top();
    }

    /** View n of the item panel at that list position, scrolled into sight. */
    private static View view(mrecibos r, int position, int n) {
        ListView lv = r._ulv_recibos.getObject();
        lv.setSelection(position);
        AppHost.idle();
        // The child index is relative to the first visible row, as in the other list helpers;
        // child 0 of the row is the item panel, and n picks a view inside it.
        return ((ViewGroup) ((ViewGroup) lv.getChildAt(position - lv.getFirstVisiblePosition())).getChildAt(0)).getChildAt(n);
    }

    /** The texts the row at that position shows, joined by "|". */
    private static String row(mrecibos r, int position) {
        // Goes from a panel view up to its row, then trims the "|" that each text leaves at the
        // ends.
        return texts((View) view(r, position, 0).getParent().getParent()).replaceAll("^\\|+|\\|+$", "");
    }

    private static String texts(View v) {
        // Views with zero height or not VISIBLE add nothing, so hidden labels drop out; an empty
        // TextView still adds "|", giving the "||" seen in some expected rows.
        if (v.getHeight() == 0 || v.getVisibility() != View.VISIBLE)
            return "";
        if (v instanceof TextView)
            return ((TextView) v).getText() + "|";
        StringBuilder b = new StringBuilder();
        // Spinners are ViewGroups, so the text of their selected item is collected like any other
        // label.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
            b.append(texts(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    private static String cobros(String columns) {
        // The cobros rows joined by ';'; it comes back null when the table is empty, as the delete
        // test checks.
        return codebbdd._sql_ventas.ExecQuerySingleResult("Select group_concat(" + columns + ", ';') from cobros");
    }

    private static String pagadoHoy() {
        // Pagado_Hoy for every receipt, in table order, e.g. "0.0;60.5" after only the second
        // receipt is collected.
        return codebbdd._sql_global.ExecQuerySingleResult("Select group_concat(Pagado_Hoy, ';') from ReciboClie");
    }

    /** Taps the receipt at that position and answers "Cobrar Recibo" with Si. */
    private static void collect(mrecibos r, int position) {
        View row = (View) view(r, position, 0).getParent().getParent();
        // The answer is queued before the tap because the dialog opens during the item click.
        AppHost.answer(BUTTON_POSITIVE);
        r._ulv_recibos.getObject().performItemClick(row, position, position);
        AppHost.idle();
    }

    /** Taps the view, answering the dialog it shows with the consumer first. */
    private static void tap(View v, java.util.function.Consumer<android.app.Dialog> answer) {
        AppHost.onNextDialog(answer);
        v.performClick();
        AppHost.idle();
    }

    private static void tap(View v, String text) {
        AppHost.answer(text, BUTTON_POSITIVE);
        v.performClick();
        AppHost.idle();
    }

    private static void pickDate(View v, int year, int month, int day) {
        tap(v, d -> {
            // The helper takes a 1-based month and DatePicker takes a 0-based one, hence month -
            // 1.
            AppHost.find(d.getWindow().getDecorView(), DatePicker.class).updateDate(year, month - 1, day);
            ((AlertDialog) d).getButton(BUTTON_POSITIVE).performClick();
        });
    }

    private static void pickType(mrecibos r, int position, int tipo) {
        ((Spinner) view(r, position, 2)).setSelection(tipo);
        AppHost.idle();
    }

    @Test
    public void listShowsChequesSummaryReceiptsAndTodaysCollections() throws Exception {
        mrecibos r = open(0, "INSERT INTO Talones VALUES (1, 250, '10/01/2024', '10/03/2024', 'Banco Santander')",
                "INSERT INTO cobros (Recibo_ID, Cliente_ID, Importe, Tipo, Entidad, Vencimiento_Talon, Numero_Talon, Fecha)"
                        + " VALUES (1, 1, 21, 1, 'CaixaBank', '01/02/2024', 'T-77', '03/01/2024')",
                "UPDATE ReciboClie SET Pagado_Hoy = 21 WHERE ReciboClie_ID = 1");
        assertEquals("000001 Bar El Puerto S.L. Bar El Puerto", r._lblnombre.getText());
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < r._ulv_recibos.getObject().getCount(); i++)
            rows.append(row(r, i)).append("\n");
        // Cheques come first, then the summary: 21 paid today and 181.50 - 21 = 160.50 left.
        // A-1001 follows: 121.00 due, 121.00 - 21.00 = 100.00 pending. Its collection and cheque
        // rows come next, and A-1007 is last.
        assertEquals("1 Talones Pendientes: 250.00€\n"
                + "Fecha emisión|Vencimiento|Banco|Pendiente\n"
                + "10/03/2024|250.00 € |10/01/2024|Banco Santander\n"
                + SUMMARY + "21.00€|160.50€|Pagado hoy:|Quedan:\n"
                + "A-1001 0|Fecha :2023-11-15|Venc. :2023-12-15|121.00€ |100.00 €|21.00 €|Importe:|Pendiente:|Cobrado hoy:\n"
                + "03/01/2024|Talon|21.00\n"
                + "01/02/2024|T-77|CaixaBank||Banco|Vencimiento|Nº Talón\n"
                + A1007 + "60.50 €|0.00 €|Importe:|Pendiente:|Cobrado hoy:\n", rows.toString());
    }

    @Test
    public void collectReceiptInCash() throws Exception {
        mrecibos r = open(0);
        // Position 2 is A-1007; the cash collection stores (2, 60.5, 0) and adds a row dated today
        // at position 3.
        collect(r, 2);
        assertEquals("2 60.5 0", cobros("Recibo_ID||' '||Importe||' '||Tipo"));
        assertEquals("0.0;60.5", pagadoHoy());
        assertEquals(SUMMARY + "60.50€|121.00€|Pagado hoy:|Quedan:", row(r, 0));
        assertEquals(A1007 + "0.00 €|60.50 €|Importe:|Pendiente:|Cobrado hoy:", row(r, 2));
        assertEquals(DateTime.Date(DateTime.getNow()) + "|Efectivo|60.50", row(r, 3));
    }

    @Test
    public void changeCollectionAmountTypeAndDate() throws Exception {
        mrecibos r = open(0);
        collect(r, 1);
        // Full collection of A-1001, then the amount becomes 100 through view 3 of the collection
        // row; 181.50 - 100 = 81.50 is left.
        tap(view(r, 2, 3), "100");
        assertEquals("100.0", cobros("Importe"));
        assertEquals("100.0;0.0", pagadoHoy());
        assertEquals(SUMMARY + "100.00€|81.50€|Pagado hoy:|Quedan:", row(r, 0));
        // Type 1 adds a cheque-detail row at 3; type 3 replaces it with the account row, showing
        // "Ninguno", and A-1007 moves down to 4.
        pickType(r, 2, 1);
        assertEquals("1", cobros("Tipo"));
        assertTrue(row(r, 3).endsWith("Banco|Vencimiento|Nº Talón"));
        pickType(r, 2, 3);
        assertEquals("Ninguno", row(r, 3));
        assertTrue(row(r, 4).startsWith("A-1007"));
        pickDate(view(r, 2, 1), 2024, 2, 5);
        // The picked date is stored as d/m/yyyy without padding, here 5/2/2024.
        assertEquals("5/2/2024 3", cobros("Fecha||' '||Tipo"));
        assertEquals("5/2/2024|Transferencia|100.00", row(r, 2));
    }

    @Test
    public void sentCollectionIsNotChanged() throws Exception {
        mrecibos r = open(0);
        collect(r, 1);
        // Once Enviado is set, the amount tap shows "El cobro ya ha sido enviado" and a type
        // change is not saved, so no cheque row appears and four rows remain.
        codebbdd._sql_ventas.ExecNonQuery("UPDATE cobros SET Enviado = 1");
        tap(view(r, 2, 3), d -> ((AlertDialog) d).getButton(BUTTON_POSITIVE).performClick());
        assertTrue(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString().startsWith("El cobro ya ha sido enviado"));
        pickType(r, 2, 1);
        assertEquals("121.0 0", cobros("Importe||' '||Tipo"));
        assertEquals(4, r._ulv_recibos.getObject().getCount());
    }

    @Test
    public void deleteCollection() throws Exception {
        mrecibos r = open(0);
        collect(r, 1);
        pickType(r, 2, 1);
        // Panel view 0 of the collection row deletes it after confirmation; its cheque row goes
        // too, leaving 3 rows and Pagado_Hoy reset.
        tap(view(r, 2, 0), d -> ((AlertDialog) d).getButton(BUTTON_POSITIVE).performClick());
        assertEquals(null, cobros("Contador"));
        assertEquals("0.0;0.0", pagadoHoy());
        assertEquals(3, r._ulv_recibos.getObject().getCount());
        assertEquals(SUMMARY + "0.00€|181.50€|Pagado hoy:|Quedan:", row(r, 0));
        assertTrue(row(r, 2).startsWith("A-1007"));
    }

    @Test
    public void chequeNumberBankAndDueDate() throws Exception {
        mrecibos r = open(0);
        // Rows are now summary, A-1001, its collection, A-1007 and its collection. Each cheque
        // type inserts a detail row under its collection, so the two cheque rows end up at 3 and
        // 6.
        collect(r, 2);
        collect(r, 1);
        pickType(r, 2, 1);
        pickType(r, 5, 1);
        tap(view(r, 3, 2), "T-123");
        pickDate(view(r, 3, 1), 2024, 3, 20);
        tap(view(r, 6, 3), "Banco Rural");
        // The bank of the first cheque is picked from a list (item 1); the second cheque keeps
        // today's date as its default due date.
        tap(view(r, 3, 0), d -> shadowOf((AlertDialog) d).clickOnItem(1));
        assertEquals("T-123 CaixaBank 20/3/2024; Banco Rural " + DateTime.Date(DateTime.getNow()),
                codebbdd._sql_ventas.ExecQuerySingleResult("Select group_concat(Numero_Talon||' '||Entidad||' '||Vencimiento_Talon, ';') from (Select * from cobros order by Recibo_ID)"));
        assertTrue(row(r, 3).startsWith("20/3/2024|T-123|CaixaBank|"));
        assertTrue(row(r, 6).contains("||Banco Rural|"));
    }

    @Test
    public void transferSavesBankAccount() throws Exception {
        mrecibos r = open(0);
        collect(r, 1);
        pickType(r, 2, 3);
        ((Spinner) view(r, 3, 0)).setSelection(1);
        assertEquals("1", cobros("id_CuentaBancaria"));
        assertEquals("CaixaBank   ES00 2100 0000 0000 0000 0000", row(r, 3));
        ((Spinner) view(r, 3, 0)).setSelection(0);
        assertEquals("0", cobros("id_CuentaBancaria"));
    }

    @Test
    public void earlierPaymentsOfAReceipt() throws Exception {
        mrecibos r = open(0, "INSERT INTO EntregasACTA VALUES (2, '01/12/2023', 20.5, 'Efectivo', 'Vendedor', 'Juan')");
        String[] shown = new String[1];
        // Panel view 7 of receipt A-1007 is the earlier-payments button; it shows when
        // EntregasACTA holds a row for receipt 2.
        assertEquals(View.VISIBLE, view(r, 2, 7).getVisibility());
        tap(view(r, 2, 7), d -> {
            shown[0] = ((AlertDialog) d).getListView().getAdapter().getItem(0).toString();
            ((AlertDialog) d).getButton(BUTTON_NEUTRAL).performClick();
        });
        assertEquals("01/12/2023 imp: 20.50 Efectivo Vendedor Juan", shown[0]);
    }

    @Test
    public void clientWithoutReceiptsOpens() throws Exception {
        // A client with no receipts shows only the summary row, with every amount at zero.
        mrecibos r = open(1);
        assertEquals(1, r._ulv_recibos.getObject().getCount());
        assertEquals("0: Recibos Pendientes |Imp.Facturas : 0.00€ |0.00€|0.00€|Pagado hoy:|Quedan:", row(r, 0));
    }
}
