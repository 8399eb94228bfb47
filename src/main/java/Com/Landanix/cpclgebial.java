/*
 * Formats sales documents and summary listings as fixed-width text and streams them, with printer
 * control sequences, to the output stream given at initialization. _imprimir_venta drives a
 * document: it reloads the column widths, then prints the customer header, the article lines,
 * loose container lines, the tax totals, the footer totals and the footer, pads to the page end,
 * and finally increments the stored print counter. The widths live in the shared codebbdd
 * configuration objects and in fields of this class that _imprimir_cliente computes and the line
 * printers read, so the header must run before the lines. Every line goes through _writeline,
 * which counts it in _aux_lineas_impresas. The line printers compare that count with the page size
 * and insert a page break that reprints the header. Control sequences go through _sendescbytes and
 * are chosen by the TipoImpresora values 0, 1 and 2.
 */
package Com.Landanix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Runtime-hosted class whose subs the framework finds by name through the reflected map in htSubs;
 * callSub at the end dispatches none itself.
 */
public class cpclgebial extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub-name-to-method map shared by all instances; the first instance to initialize fills it
     * from this class, and later instances reuse it.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * Creates the BA wrapper only once per instance, loads the shared sub map on first use, then
     * runs _class_globals, which resets every field below to its default.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "Com.Landanix.cpclgebial");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode the globals sub is invoked reflectively; otherwise it is raised as the
        // "class_globals" event. Both paths end in _class_globals.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", cpclgebial.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Destination of every byte this class writes. _class_globals puts a fresh wrapper here, and
 * _initialize then replaces it with the caller's stream.
 */
public File.OutputStreamWrapper _mprinter = null;
/**
 * 1 when the sale has a header discount (Dto_1 non-zero), else 0; it is added to the space kept
 * free at the bottom of each page.
 */
public int _lineas_descuento = 0;
/**
 * Formatted header discount, set in _imprimir_cliente and printed by _imprimir_totales before the
 * discount amount.
 */
public String _lineas_dto_st = "";
/**
 * Number of lines the totals and footer totals will take, counted in a dry run; the page-break
 * test keeps this many lines free.
 */
public int _lineas_totales = 0;
/**
 * Lines written on the current page. Each _writeline adds one, and a page break or a new document
 * sets it back to 0.
 */
public int _aux_lineas_impresas = 0;
/**
 * Article lines printed so far, including lot, expiry, container and kit lines; shown in the
 * footer totals line.
 */
public int _l_total_lineas = 0;
/**
 * Amount delivered plus rounding, taken in _imprimir_cliente and shown as "Entrega" in the footer
 * totals.
 */
public double _l_entrega = 0;
/**
 * Page counter, incremented on each page break and reset at the start of each document.
 */
public int _hoja = 0;
/**
 * Width of the description column, derived in _imprimir_cliente from the total width minus every
 * other column.
 */
public int _long_descripcion = 0;
/**
 * Width of the lot column: LongLote when lots are kept and the paper is wider than 59 columns,
 * otherwise 0.
 */
public int _long_lotes = 0;
public main _main = null;
public codebbdd _codebbdd = null;
/**
 * Switches on expanded text with one sequence for type 0 and a shared sequence for types 1 and 2;
 * any other type gets nothing. Returns an empty string, so callers that append the result add no
 * text, and the sequence is already sent when the method returns.
 */
public String  _activar_expandida() throws Exception{
if (_codebbdd._configimprety.TipoImpresora==0) { 
_sendescbytes(BA.ObjectToString(__c.Chr((int) (14)))+BA.ObjectToString(__c.Chr((int) (0))));
 };
if (_codebbdd._configimprety.TipoImpresora==1) { 
_sendescbytes(BA.ObjectToString(__c.Chr((int) (27)))+BA.ObjectToString(__c.Chr((int) (119)))+BA.ObjectToString(__c.Chr((int) (34))));
 };
if (_codebbdd._configimprety.TipoImpresora==2) { 
_sendescbytes(BA.ObjectToString(__c.Chr((int) (27)))+BA.ObjectToString(__c.Chr((int) (119)))+BA.ObjectToString(__c.Chr((int) (34))));
 };
return "";
}
/**
 * Taller-and-wider variant, sent only for types 0 and 1; type 2 gets nothing here and uses
 * _activar_tamanyo_doble instead.
 */
public String  _activar_expandida_altoancho() throws Exception{
if (_codebbdd._configimprety.TipoImpresora==0) { 
_sendescbytes(BA.ObjectToString(__c.Chr((int) (14)))+BA.ObjectToString(__c.Chr((int) (0))));
 };
if (_codebbdd._configimprety.TipoImpresora==1) { 
_sendescbytes(BA.ObjectToString(__c.Chr((int) (27)))+BA.ObjectToString(__c.Chr((int) (33)))+BA.ObjectToString(__c.Chr((int) (48))));
 };
return "";
}
/**
 * Wide-only variant with a shared sequence for types 1 and 2. _desactivar_expandida is the
 * matching off call for this and the other two expanded modes.
 */
public String  _activar_expandida_ancho() throws Exception{
if (_codebbdd._configimprety.TipoImpresora==0) { 
_sendescbytes(BA.ObjectToString(__c.Chr((int) (14)))+BA.ObjectToString(__c.Chr((int) (0))));
 };
if (_codebbdd._configimprety.TipoImpresora==1) { 
_sendescbytes(BA.ObjectToString(__c.Chr((int) (27)))+BA.ObjectToString(__c.Chr((int) (33)))+BA.ObjectToString(__c.Chr((int) (32))));
 };
if (_codebbdd._configimprety.TipoImpresora==2) { 
_sendescbytes(BA.ObjectToString(__c.Chr((int) (27)))+BA.ObjectToString(__c.Chr((int) (33)))+BA.ObjectToString(__c.Chr((int) (32))));
 };
return "";
}
/**
 * Underline on, with a different sequence for each of the three printer types;
 * _desactivar_subrayado undoes it.
 */
public String  _activar_subrayado() throws Exception{
if (_codebbdd._configimprety.TipoImpresora==0) { 
_sendescbytes(BA.ObjectToString(__c.Chr((int) (27)))+BA.ObjectToString(__c.Chr((int) (45)))+BA.ObjectToString(__c.Chr((int) (1)))+BA.ObjectToString(__c.Chr((int) (0))));
 };
if (_codebbdd._configimprety.TipoImpresora==1) { 
_sendescbytes(BA.ObjectToString(__c.Chr((int) (27)))+BA.ObjectToString(__c.Chr((int) (85)))+BA.ObjectToString(__c.Chr((int) (85))));
 };
if (_codebbdd._configimprety.TipoImpresora==2) { 
_sendescbytes(BA.ObjectToString(__c.Chr((int) (27)))+BA.ObjectToString(__c.Chr((int) (45)))+BA.ObjectToString(__c.Chr((int) (49))));
 };
return "";
}
/**
 * Double-size text for type 2 only; _activar_tamanyo_normal switches it back.
 */
public String  _activar_tamanyo_doble() throws Exception{
if (_codebbdd._configimprety.TipoImpresora==2) { 
_sendescbytes(BA.ObjectToString(__c.Chr((int) (29)))+BA.ObjectToString(__c.Chr((int) (33)))+BA.ObjectToString(__c.Chr((int) (1))));
 };
return "";
}
public String  _activar_tamanyo_normal() throws Exception{
if (_codebbdd._configimprety.TipoImpresora==2) { 
_sendescbytes(BA.ObjectToString(__c.Chr((int) (29)))+BA.ObjectToString(__c.Chr((int) (33)))+BA.ObjectToString(__c.Chr((int) (0))));
 };
return "";
}
/**
 * Builds the column-title row so that each title fills the same width as the values the line
 * printers write below it. The row is written once, and a dashed rule follows it on type 1. It
 * must run after _long_descripcion and _long_lotes are set, which is why _imprimir_cliente calls
 * it last.
 */
public String  _cabecera_de_las_lineas() throws Exception{
StringBuilderWrapper _cadena = null;
String _tcadena = "";
_cadena = new StringBuilderWrapper();
_cadena.Initialize();
if (_codebbdd._configimprety.TipoImpresora==2) { 
_activar_tamanyo_normal();
 };
if (_codebbdd._configimprety.TipoImpresora==2) { 
_activar_subrayado();
 };
if (_codebbdd._configimprety.TipoImpresora==0) { 
_activar_color_rojo();
_activar_subrayado();
 };
// Reference title: with Long_Referencia 8 the test 10 >= 7 holds and "Referen " (8 chars) is
// written; with 12, "Referencia" plus spaces for i=10..11 gives 12 chars.
if (_codebbdd._configimprety.ImpriReferencia==1) { 
if (10>=_codebbdd._configimprety.Long_Referencia-1) { 
_cadena.Append("Referencia".substring((int) (0),_codebbdd._configimprety.Long_Referencia-1)).Append(" ");
 }else {
_cadena.Append("Referencia");
{
final int step4 = 1;
final int limit4 = (int) (_codebbdd._configimprety.Long_Referencia-1);
for (int i = (int) (10) ; (step4 > 0 && i <= limit4) || (step4 < 0 && i >= limit4); i = ((int)(0 + i + step4))) {
_cadena.Append(" ");
 }
};
 };
 };
// Gives the title _long_descripcion+1 characters, the same width the line printers pad
// descriptions to. With 8 the title is "Descripci" (9 chars). With 20 it is "Descripcion" plus 10
// spaces for i=11..20 (21 chars).
if (11>_long_descripcion) { 
_cadena.Append("Descripcion".substring((int) (0),(int) (_long_descripcion+1)));
 }else {
_cadena.Append("Descripcion");
{
final int step11 = 1;
final int limit11 = _long_descripcion;
for (int i = (int) (11) ; (step11 > 0 && i <= limit11) || (step11 < 0 && i >= limit11); i = ((int)(0 + i + step11))) {
_cadena.Append(" ");
 }
};
 };
// Lot title only when lots are kept and the paper is wider than 59 columns, the same condition
// that gives _long_lotes a non-zero width. With _long_lotes 10 it is "Lote" plus 6 spaces.
if (_codebbdd._configpdaty.LLEVAR_LOTES_ARTICULOS==1 && _codebbdd._configimprety.ColumnasAncho>59) { 
_tcadena = "Lote";
if (4>=_long_lotes-1) { 
_tcadena = "Lote".substring((int) (0),_long_lotes-1);
_cadena.Append("Lote");
 }else {
_cadena.Append("Lote");
{
final int step24 = 1;
final int limit24 = (int) (_long_lotes-1);
for (int i = (int) (4) ; (step24 > 0 && i <= limit24) || (step24 < 0 && i >= limit24); i = ((int)(0 + i + step24))) {
_cadena.Append(" ");
 }
};
 };
 };
// With the boxes option two right-aligned titles are written. With Long_cantidad 8, i=5..8 adds 4
// spaces before each five-letter title, giving 9 characters each; a width of 5 or less adds no
// padding.
if (_codebbdd._configimprety.cajasDocenas==1) { 
_tcadena = "";
if (5<_codebbdd._configimprety.Long_cantidad) {
{
final int step29 = 1;
final int limit29 = (int) (_codebbdd._configimprety.Long_cantidad);
for (int i = (int) (5) ; (step29 > 0 && i <= limit29) || (step29 < 0 && i >= limit29); i = ((int)(0 + i + step29))) {
_tcadena = _tcadena+" ";
 }
};
 };
_cadena.Append(_tcadena+"Cajas");
_tcadena = "";
if (5<_codebbdd._configimprety.Long_cantidad) {
{
final int step32 = 1;
final int limit32 = (int) (_codebbdd._configimprety.Long_cantidad);
for (int i = (int) (5) ; (step32 > 0 && i <= limit32) || (step32 < 0 && i >= limit32); i = ((int)(0 + i + step32))) {
_tcadena = _tcadena+" ";
 }
};
 };
_cadena.Append(_tcadena+"Doce.");
 }else {
// Single quantity title, right-aligned the same way as the boxes titles.
_tcadena = "";
if (5<_codebbdd._configimprety.Long_cantidad) {
{
final int step36 = 1;
final int limit36 = (int) (_codebbdd._configimprety.Long_cantidad);
for (int i = (int) (5) ; (step36 > 0 && i <= limit36) || (step36 < 0 && i >= limit36); i = ((int)(0 + i + step36))) {
_tcadena = _tcadena+" ";
 }
};
 };
_cadena.Append(_tcadena+"Cant.");
 };
// Price title right-aligned to long_Precio: with 9, i=6..8 adds 3 spaces before "Precio".
_tcadena = "";
{
final int step40 = 1;
final int limit40 = (int) (_codebbdd._configimprety.long_Precio-1);
for (int i = (int) (6) ; (step40 > 0 && i <= limit40) || (step40 < 0 && i >= limit40); i = ((int)(0 + i + step40))) {
_tcadena = _tcadena+" ";
 }
};
_cadena.Append(_tcadena+"Precio");
// Discount title only when the line discount column is on. With long_DtoLinea 7 one space plus "
// Desc." gives 7 characters.
if (_codebbdd._configimprety.Impri_DtoLinea==1) { 
_tcadena = "";
{
final int step44 = 1;
final int limit44 = (int) (_codebbdd._configimprety.long_DtoLinea-1);
for (int i = (int) (6) ; (step44 > 0 && i <= limit44) || (step44 < 0 && i >= limit44); i = ((int)(0 + i + step44))) {
_tcadena = _tcadena+" ";
 }
};
_cadena.Append(_tcadena+" Desc.");
 };
// Total title right-aligned to Long_Totales: with 10, i=5..9 adds 5 spaces before "Total".
_tcadena = "";
{
final int step49 = 1;
final int limit49 = (int) (_codebbdd._configimprety.Long_Totales-1);
for (int i = (int) (5) ; (step49 > 0 && i <= limit49) || (step49 < 0 && i >= limit49); i = ((int)(0 + i + step49))) {
_tcadena = _tcadena+" ";
 }
};
_cadena.Append(_tcadena+"Total");
_writeline(BA.ObjectToString(_cadena));
// Styles are switched off only after the row is written, so the whole row keeps them.
if (_codebbdd._configimprety.TipoImpresora==0) { 
_desactivar_subrayado();
_desactivar_color_rojo();
 };
if (_codebbdd._configimprety.TipoImpresora==2) { 
_desactivar_subrayado();
 };
// The builder is reset and reused for the type 1 rule of ColumnasAncho dashes
// (i=0..ColumnasAncho-1).
_cadena.Initialize();
if (_codebbdd._configimprety.TipoImpresora==1) { 
{
final int step62 = 1;
final int limit62 = (int) (_codebbdd._configimprety.ColumnasAncho-1);
for (int i = (int) (0) ; (step62 > 0 && i <= limit62) || (step62 < 0 && i >= limit62); i = ((int)(0 + i + step62))) {
_cadena.Append("-");
 }
};
_writeline(BA.ObjectToString(_cadena));
 };
return "";
}
/**
 * Default values for every field; run from innerInitialize before _initialize stores the real
 * stream.
 */
public String  _class_globals() throws Exception{
_mprinter = new File.OutputStreamWrapper();
_lineas_descuento = 0;
_lineas_dto_st = "";
_lineas_totales = 0;
_aux_lineas_impresas = 0;
_l_total_lineas = 0;
_l_entrega = 0;
_hoja = 0;
_long_descripcion = 0;
_long_lotes = 0;
return "";
}
/**
 * Common off call for all three expanded modes, one sequence per printer type.
 */
public String  _desactivar_expandida() throws Exception{
if (_codebbdd._configimprety.TipoImpresora==0) { 
_sendescbytes(BA.ObjectToString(__c.Chr((int) (20)))+BA.ObjectToString(__c.Chr((int) (0))));
 };
if (_codebbdd._configimprety.TipoImpresora==1) { 
_sendescbytes(BA.ObjectToString(__c.Chr((int) (27)))+BA.ObjectToString(__c.Chr((int) (119)))+BA.ObjectToString(__c.Chr((int) (33))));
 };
if (_codebbdd._configimprety.TipoImpresora==2) { 
_sendescbytes(BA.ObjectToString(__c.Chr((int) (27)))+BA.ObjectToString(__c.Chr((int) (119)))+BA.ObjectToString(__c.Chr((int) (33))));
 };
return "";
}
/**
 * Underline off for each printer type; it pairs with _activar_subrayado.
 */
public String  _desactivar_subrayado() throws Exception{
if (_codebbdd._configimprety.TipoImpresora==0) { 
_sendescbytes(BA.ObjectToString(__c.Chr((int) (27)))+BA.ObjectToString(__c.Chr((int) (45)))+BA.ObjectToString(__c.Chr((int) (0)))+BA.ObjectToString(__c.Chr((int) (0))));
 };
if (_codebbdd._configimprety.TipoImpresora==1) { 
_sendescbytes(BA.ObjectToString(__c.Chr((int) (27)))+BA.ObjectToString(__c.Chr((int) (85)))+BA.ObjectToString(__c.Chr((int) (117))));
 };
if (_codebbdd._configimprety.TipoImpresora==2) { 
_sendescbytes(BA.ObjectToString(__c.Chr((int) (27)))+BA.ObjectToString(__c.Chr((int) (45)))+BA.ObjectToString(__c.Chr((int) (48))));
 };
return "";
}
/**
 * Both colour hooks send nothing, so the calls around underlined type 0 text only have an effect
 * through underline.
 */
public String  _activar_color_rojo() throws Exception{
return "";
}
public String  _desactivar_color_rojo() throws Exception{
return "";
}
/**
 * Sends nothing, so the cash-and-expenses listing prints only its header, title and footer.
 */
public String  _imprimir_monedas_y_billetes_y_gastos() throws Exception{
return "";
}
/**
 * Listing header: a stored logo when impr_LogoImpresora is 1, otherwise the company header text.
 * The logo number is 1 for type 0, 2 for type 1 and 0 otherwise. _imprimir_logo writes the logo
 * itself and returns "", so the outer _writeline adds one empty line after it.
 */
public String  _imprimir_cabecera_efectivogastos() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
if (_codebbdd._configimprety.impr_LogoImpresora==1) { 
if (_codebbdd._configimprety.TipoImpresora==0) { 
_writeline(_imprimir_logo((int) (1)));
 }else if(_codebbdd._configimprety.TipoImpresora==1) { 
_writeline(_imprimir_logo((int) (2)));
 }else {
_writeline(_imprimir_logo((int) (0)));
 };
 }else {
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// The company database is opened on first need from the master-data directory and stays open for
// later calls.
if (__c.Not(_codebbdd._sql_empresa.IsInitialized())) { 
_codebbdd._sql_empresa.Initialize(_codebbdd._confrutaty.Directorio_Maestros,"Empresa.db",__c.False);
 };
// Precondition: a row for Empresa_Actual exists, because the first row is read without checking
// the row count.
_c = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_codebbdd._sql_empresa.ExecQuery2("Select CABECERA_LISTADOS from empresa where ID = ?",new String[]{BA.ObjectToString(_codebbdd._confrutaty.Empresa_Actual)})));
_c.setPosition((int) (0));
_lineas_cabecera_dividir(_c.GetString("CABECERA_LISTADOS"));
 };
return "";
}
/**
 * Prints the document header and prepares the layout state used by everything after it: discount
 * text, the line reserve for totals, lot width, description width and column titles. It runs at
 * the start of each document and again after every page break, so its dry-run counts and widths
 * are recomputed for each page.
 */
public String  _imprimir_cliente() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor1 = null;
StringBuilderWrapper _tcadena = null;
String _cliente = "";
int _i = 0;
String _ncomercial = "";
int _longitud = 0;
String _direccion = "";
String _poblacion = "";
String _nif = "";
int _nsemana = 0;
long _secondes = 0L;
String _msg = "";
_cursor1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_tcadena = new StringBuilderWrapper();
// The company header is printed only when the sale has Impuestos set to 1, as a logo or as stored
// text split by _lineas_cabecera_dividir.
if (_codebbdd._ventaty.Impuestos==1) { 
if (_codebbdd._configimprety.impr_LogoImpresora==1) {
if (_codebbdd._configimprety.TipoImpresora==0) { 
_imprimir_logo((int) (1));
 }else if(_codebbdd._configimprety.TipoImpresora==1) { 
_imprimir_logo((int) (2));
 }else {
_imprimir_logo((int) (0));
 };
 }else if(_codebbdd._configimprety.ImpriCabecera==1) { 
_tcadena.Initialize();
if (__c.Not(_codebbdd._sql_empresa.IsInitialized())) { 
_codebbdd._sql_empresa.Initialize(_codebbdd._confrutaty.Directorio_Maestros,"Empresa.db",__c.False);
 };
_cursor1 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_codebbdd._sql_empresa.ExecQuery2("Select CABECERA_LISTADOS from empresa where ID = ?",new String[]{BA.ObjectToString(_codebbdd._confrutaty.Empresa_Actual)})));
_cursor1.setPosition((int) (0));
_lineas_cabecera_dividir(_cursor1.GetString("CABECERA_LISTADOS"));
 };
 };
{
// LineasCabe blank lines leave room for pre-printed stationery; zero or a negative value prints
// none.
final int step12 = 1;
final int limit12 = _codebbdd._configimprety.LineasCabe;
for (_i = (int) (1) ; (step12 > 0 && _i <= limit12) || (step12 < 0 && _i >= limit12); _i = ((int)(0 + _i + step12))) {
_writeline("");
 }
};
// A header discount reserves one extra line at the page bottom and keeps its formatted text for
// the totals block.
if (_codebbdd._ventaty.Dto_1!=0) { 
_lineas_dto_st = BA.ObjectToString(_codebbdd._format_descuentos_imprimir(getActivityBA(),_codebbdd._ventaty.Dto_1,0,0,0,0,0,0));
_lineas_descuento = (int) (1);
 }else {
_lineas_descuento = (int) (0);
_lineas_dto_st = "";
 };
_l_entrega = _codebbdd._ventaty.Entrega+_codebbdd._ventaty.Redondeo;
_lineas_totales = _codebbdd._calcular_lineas_totales_imprimir(getActivityBA(),_l_entrega);
// the value just computed is replaced by the lines counted by the totals routines
_lineas_totales = _imprimir_totales(__c.True);
// The footer-totals count is added to the totals count. For example, 4 totals lines plus 2 footer
// lines give a reserve of 6, used by every page-break test in the line printers.
_lineas_totales = _lineas_totales+_imprimir_pie_totales(__c.True);
_cliente = "";
_i = 0;
_ncomercial = "";
// The whole customer block is skipped for direct invoices that have a number when
// NO_IMPRIMIR_CLIE_FACTURAS is 1.
if (__c.Not(((_codebbdd._ventaty.F_Directa==1 && _codebbdd._ventaty.N_Factura>0) && _codebbdd._configpdaty.NO_IMPRIMIR_CLIE_FACTURAS==1))) { 
// Venta_Clientes_Varios "0" prints the customer's own data; any other value prints the fixed
// "Clientes Varios" text and blanks the second line.
if (_codebbdd._ventaty.Venta_Clientes_Varios.equals(BA.NumberToString(0))) { 
// Nombre_O_NComercial 1 puts the name on the first line and the commercial name on the second; any
// other value swaps them. imp_codClie prefixes the code.
if (_codebbdd._configimprety.Nombre_O_NComercial==1) { 
if (_codebbdd._configimprety.imp_codClie==1) { 
_cliente = _codebbdd._ventaty.Codigo+" "+_codebbdd._ventaty.Nombre;
 }else {
_cliente = _codebbdd._ventaty.Nombre;
 };
_ncomercial = _codebbdd._ventaty.N_Comercial;
 }else {
if (_codebbdd._configimprety.imp_codClie==1) { 
_cliente = _codebbdd._ventaty.Codigo+" "+_codebbdd._ventaty.N_Comercial;
 }else {
_cliente = _codebbdd._ventaty.N_Comercial;
 };
_ncomercial = _codebbdd._ventaty.Nombre;
 };
 }else {
_cliente = "Clientes Varios";
_ncomercial = "";
 };
_longitud = 0;
// The first line is limited by the code length. With width 40 and code "1234", _longitud is
// 40-3=37, so a 45-character text is cut to 36 characters.
_longitud = (int) (_codebbdd._configimprety.ColumnasAncho-(_codebbdd._ventaty.Codigo.length()-1));
if (_cliente.length()>=_longitud) { 
_cliente = _cliente.substring((int) (0),(int) (_longitud-1));
 };
_tcadena.Initialize();
// The first line is enlarged differently per type: type 0 is expanded and switched off right
// after, type 1 over 32 columns is tall and wide, and type 2 is double size.
if (_codebbdd._configimprety.TipoImpresora==0) { 
_activar_expandida();
_writeline(_cliente);
_desactivar_expandida();
 }else if(_codebbdd._configimprety.TipoImpresora==1 && _codebbdd._configimprety.ColumnasAncho>32) { 
_activar_expandida_altoancho();
_writeline(_cliente);
 }else if(_codebbdd._configimprety.TipoImpresora==2) { 
_activar_tamanyo_doble();
_writeline(_cliente);
 }else {
_writeline(_cliente);
 };
// Type 1 over 32 columns gets an extra blank line after switching off; type 2 only sends the
// expanded-off sequence.
if (_codebbdd._configimprety.TipoImpresora==1 && _codebbdd._configimprety.ColumnasAncho>32) { 
_desactivar_expandida();
_writeline("");
 }else if(_codebbdd._configimprety.TipoImpresora==2) { 
_desactivar_expandida();
 };
// The second line is cut to ColumnasAncho-1 characters; with 40 columns that is at most 39.
if (_ncomercial.length()>=_codebbdd._configimprety.ColumnasAncho-1) {
_ncomercial = _ncomercial.substring((int) (0),_codebbdd._configimprety.ColumnasAncho-1);
 };
_tcadena.Initialize();
// Types 1 (over 32 columns) and 2 print the second line wide.
if (_codebbdd._configimprety.TipoImpresora==1 && _codebbdd._configimprety.ColumnasAncho>32) { 
_activar_expandida_ancho();
 };
if (_codebbdd._configimprety.TipoImpresora==2) { 
_activar_expandida_ancho();
 };
_writeline(_ncomercial);
_direccion = "";
// The address comes only from a named customer; otherwise an empty line is still written, so the
// header keeps the same number of lines.
if (_codebbdd._ventaty.Venta_Clientes_Varios.equals(BA.NumberToString(0))) { 
_direccion = _codebbdd._ventaty.direccion;
 };
if (_direccion.length()>=_codebbdd._configimprety.ColumnasAncho-1) {
_direccion = _direccion.substring((int) (0),_codebbdd._configimprety.ColumnasAncho-1);
 };
_tcadena.Initialize();
if (_codebbdd._configimprety.TipoImpresora==1 && _codebbdd._configimprety.ColumnasAncho>32) { 
_activar_expandida_ancho();
 };
if (_codebbdd._configimprety.TipoImpresora==2) { 
_activar_expandida_ancho();
 };
_writeline(_direccion);
// Type 1 wide text is switched off after the address and may be switched on again for the town
// line below.
if (_codebbdd._configimprety.TipoImpresora==1 && _codebbdd._configimprety.ColumnasAncho>32) { 
_desactivar_expandida();
 };
_poblacion = "";
_nif = "";
// The town comes from the sale, but the NIF comes from the loaded customer record in _clientesty.
if (_codebbdd._ventaty.Venta_Clientes_Varios.equals(BA.NumberToString(0))) { 
_poblacion = _codebbdd._ventaty.Poblacion;
_nif = _codebbdd._clientesty.Nif;
 };
_tcadena.Initialize();
_longitud = _poblacion.length();
// Above 40 columns the town and CIF share one line. Otherwise the town and the CIF go on two lines.
if (_codebbdd._configimprety.ColumnasAncho>40) { 
if (_codebbdd._configimprety.TipoImpresora==2) { 
_activar_expandida_ancho();
 };
if (_codebbdd._configimprety.TipoImpresora==1 && _codebbdd._configimprety.ColumnasAncho>32) { 
_activar_expandida_ancho();
 };
// _longitud is the full town length here, so the substring keeps the whole town before " CIF:".
_tcadena.Append(_poblacion.substring((int) (0),_longitud)).Append(" CIF:"+_nif);
_writeline(BA.ObjectToString(_tcadena));
 }else {
_tcadena.Append(_poblacion);
_writeline(BA.ObjectToString(_tcadena));
_tcadena.Initialize();
_tcadena.Append(" CIF:"+_nif);
_writeline(BA.ObjectToString(_tcadena));
 };
 };
_tcadena.Initialize();
// LoteSemana 1 prints "Lote : day/week" and 2 prints only the week from _conseguir_semana; any
// other value prints no lot line.
if (_codebbdd._configimprety.LoteSemana==1) { 
// day of week with Monday = 1 ... Sunday = 7
_nsemana = DateTime.GetDayOfWeek(DateTime.DateParse(_codebbdd._ventaty.Fecha))-1;
// Sunday gives 0 after the subtraction and is mapped to 7, so a Sunday sale prints "Lote : 7/"
// followed by the week.
if (_nsemana==0) {
_nsemana = (int) (7);
 };
_tcadena.Append("Lote : ").Append(BA.NumberToString(_nsemana)).Append("/");
_tcadena.Append(BA.NumberToString(_codebbdd._conseguir_semana(getActivityBA(),DateTime.DateParse(_codebbdd._ventaty.Fecha))));
_writeline(BA.ObjectToString(_tcadena));
 }else if(_codebbdd._configimprety.LoteSemana==2) { 
_tcadena.Append("Lote : ").Append(BA.NumberToString(_codebbdd._conseguir_semana(getActivityBA(),DateTime.DateParse(_codebbdd._ventaty.Fecha))));
_writeline(BA.ObjectToString(_tcadena));
 };
// ConsuPrefere is a number of days added to the sale date; for example, 5 prints the date five
// days after Fecha.
if (_codebbdd._configimprety.ConsuPrefere>0) { 
_secondes = DateTime.Add(DateTime.DateParse(_codebbdd._ventaty.Fecha),(int) (0),(int) (0),_codebbdd._configimprety.ConsuPrefere);
_tcadena.Initialize();
_tcadena.Append("Consumir preferentemente antes del "+DateTime.Date(_secondes));
_writeline(BA.ObjectToString(_tcadena));
 };
if (_codebbdd._configimprety.Imp_Observaciones_documento==1) { 
_writeline(_codebbdd._ventaty.Observaciones);
 };
_tcadena.Initialize();
// These calls return "", so nothing is appended; the wide sequence is sent at once, ahead of the
// number line.
if (_codebbdd._configimprety.TipoImpresora==1 && _codebbdd._configimprety.ColumnasAncho>32) { 
_tcadena.Append(_activar_expandida_ancho());
 };
if (_codebbdd._configimprety.TipoImpresora==2) { 
_tcadena.Append(_activar_expandida_ancho());
 };
// Title choice: direct invoices with a number get "Factura Simplificada : " or "Factura : "
// depending on Imprimir_Con_Iva; types 1 and 2, and any unlisted type, get an albaran title unless
// prices include IVA, in which case the default "N." stays; 4 and 0 get their own titles.
_msg = "N.";
if (_codebbdd._ventaty.F_Directa==1 && _codebbdd._ventaty.N_Factura>0) { 
if (_codebbdd._clientesty.Imprimir_Con_Iva.equals(BA.NumberToString(1))) { 
_msg = "Factura Simplificada : ";
 }else {
_msg = "Factura : ";
 };
 }else if((_codebbdd._ventaty.Tipo_Documento==1) || (_codebbdd._ventaty.Tipo_Documento==2)) { 
if (__c.Not(_codebbdd._clientesty.Imprimir_Con_Iva.equals(BA.NumberToString(1)))) {
_msg = "Albaran : ";
 };
 }else if(_codebbdd._ventaty.Tipo_Documento==4) { 
_msg = "Presupuesto : ";
 }else if(_codebbdd._ventaty.Tipo_Documento==0) { 
_msg = "Pedido : ";
 }else {
if (__c.Not(_codebbdd._clientesty.Imprimir_Con_Iva.equals(BA.NumberToString(1)))) {
_msg = "Albaran_: ";
 };
 };
// Direct invoices use Serie_Directa/N_Factura. Other documents use serie_sage when it is set,
// otherwise the sale's own Serie, followed by Numero, e.g. "A/125".
if (_codebbdd._ventaty.F_Directa==1 && _codebbdd._ventaty.N_Factura>0) { 
_tcadena.Append(_msg).Append(_codebbdd._configpdaty.Serie_Directa+"/"+BA.NumberToString(_codebbdd._ventaty.N_Factura));
 }else {
if (__c.Not(_codebbdd._configpdaty.serie_sage.equals(""))) { 
_tcadena.Append(_msg).Append(_codebbdd._configpdaty.serie_sage+"/"+BA.NumberToString(_codebbdd._ventaty.Numero));
 }else {
_tcadena.Append(_msg).Append(_codebbdd._ventaty.Serie+"/"+BA.NumberToString(_codebbdd._ventaty.Numero));
 };
 };
// Under 41 columns the number and the date go on two lines. Wider paper keeps them on one line,
// with a single space for types 1 and 2 and eleven spaces otherwise.
if (_codebbdd._configimprety.ColumnasAncho<41) {
_writeline(BA.ObjectToString(_tcadena));
_tcadena.Initialize();
 }else if(_codebbdd._configimprety.TipoImpresora==1) { 
_tcadena.Append(" ");
 }else if(_codebbdd._configimprety.TipoImpresora==2) { 
_tcadena.Append(" ");
 }else {
_tcadena.Append("           ");
 };
_tcadena.Append(_codebbdd._ventaty.Fecha);
// On type 1 the wide mode is switched off before the date line is sent, so the number-and-date
// line is written after that sequence.
if (_codebbdd._configimprety.TipoImpresora==1) { 
_desactivar_expandida();
 };
_writeline(BA.ObjectToString(_tcadena));
if (_codebbdd._configimprety.TipoImpresora==1) { 
_writeline(" ");
 };
if (_codebbdd._configimprety.Impri_FHoraModi==1) { 
_writeline("Ult.Modif :"+_codebbdd._ventaty.Hora_Modificacion);
 };
if (_codebbdd._configimprety.Imp_TemFrio==1) { 
_writeline("Temperatura Entrega :"+_codebbdd._ventaty.Temperatura_entrega);
 };
// The lot column exists only with lots enabled on paper wider than 59 columns, the same test the
// titles and line printers use.
if (_codebbdd._configpdaty.LLEVAR_LOTES_ARTICULOS==1 && _codebbdd._configimprety.ColumnasAncho>59) {
_long_lotes = (int) (_codebbdd._configimprety.LongLote);
 }else {
_long_lotes = (int) (0);
 };
if (_codebbdd._configimprety.cajasDocenas==0) {
// _imprimir_venta sets the width back from the stored settings before each document.
_codebbdd._configimprety.long_CajasDocenas = (int) (0);
 };
// Whatever width the other columns leave goes to the description, minus 2. With 80 columns,
// reference 8, discount 7, lots 10, quantity 8, boxes 0, price 9 and totals 10, the result is
// 80-8-7-10-8-0-9-10-2 = 26.
_long_descripcion = (int) (_codebbdd._configimprety.ColumnasAncho-_codebbdd._configimprety.Long_Referencia-_codebbdd._configimprety.long_DtoLinea-_long_lotes-_codebbdd._configimprety.Long_cantidad-_codebbdd._configimprety.long_CajasDocenas-_codebbdd._configimprety.long_Precio-_codebbdd._configimprety.Long_Totales-2);
// The width inputs are logged one by one so a wrong layout can be traced from the log.
anywheresoftware.b4a.keywords.Common.LogImpl("468485372","Long_descripcion:"+BA.NumberToString(_long_descripcion),0);
anywheresoftware.b4a.keywords.Common.LogImpl("468485373","ColumnasAncho:"+BA.NumberToString(_codebbdd._configimprety.ColumnasAncho),0);
anywheresoftware.b4a.keywords.Common.LogImpl("468485374","Long_Referencia:"+BA.NumberToString(_codebbdd._configimprety.Long_Referencia),0);
anywheresoftware.b4a.keywords.Common.LogImpl("468485375","long_DtoLinea:"+BA.NumberToString(_codebbdd._configimprety.long_DtoLinea),0);
anywheresoftware.b4a.keywords.Common.LogImpl("468485376","Long_Lotes:"+BA.NumberToString(_long_lotes),0);
anywheresoftware.b4a.keywords.Common.LogImpl("468485377","Long_cantidad:"+BA.NumberToString(_codebbdd._configimprety.Long_cantidad),0);
anywheresoftware.b4a.keywords.Common.LogImpl("468485378","long_CajasDocenas:"+BA.NumberToString(_codebbdd._configimprety.long_CajasDocenas),0);
anywheresoftware.b4a.keywords.Common.LogImpl("468485379","long_Precio:"+BA.NumberToString(_codebbdd._configimprety.long_Precio),0);
anywheresoftware.b4a.keywords.Common.LogImpl("468485380","Long_Totales:"+BA.NumberToString(_codebbdd._configimprety.Long_Totales),0);
// The column titles come last so they use the widths computed just above.
_cabecera_de_las_lineas();
return "";
}
/**
 * Collections listing: _calcular_cobros fills _cobrosty before anything is printed. Each section
 * appears only when one of its amounts is non-zero, and each row shows "count : method : amount"
 * with L_D_Totales decimals. Pending amounts from two queries follow, then the footer, and the
 * printing flag in main is cleared.
 */
public String  _imprimir_cobros_recibos_y_contados() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
_codebbdd._calcular_cobros(getActivityBA());
_iniciar_character_set();
_imprimir_cabecera_efectivogastos();
_activar_expandida();
_writeline("          LISTADO DE COBROS       FECHA : "+DateTime.Date(DateTime.getNow()));
_writeline("         "+_codebbdd._confrutaty.Empresa_Actual_Nombre);
_writeline("         "+_codebbdd._configpdaty.Nombre_Palm);
_desactivar_expandida();
_writeline("============================================================");
// Receipt section, printed when any receipt amount is non-zero; inside it each payment method row
// is printed only when its own amount is non-zero.
if (_codebbdd._cobrosty.dEfectivoRecibo!=0 || _codebbdd._cobrosty.dRedondeoRecibo!=0 || _codebbdd._cobrosty.dTalonRecibo!=0 || _codebbdd._cobrosty.dTransferenciaRecibo!=0 || _codebbdd._cobrosty.dTarjetaRecibo!=0) { 
_activar_expandida();
_writeline(" Cobros Recibos Pendientes");
_writeline("=============================");
_desactivar_expandida();
if (_codebbdd._cobrosty.dEfectivoRecibo!=0) { 
_writeline(BA.NumberToString(_codebbdd._cobrosty.iEfectivoRecibo)+" : Efectivo       : "+__c.NumberFormat2(_codebbdd._cobrosty.dEfectivoRecibo,(int) (1),_codebbdd._configtype.L_D_Totales,_codebbdd._configtype.L_D_Totales,__c.False));
 };
if (_codebbdd._cobrosty.dRedondeoRecibo!=0) { 
_writeline(BA.NumberToString(_codebbdd._cobrosty.iRedondeoRecibo)+" : Redondeo       : "+__c.NumberFormat2(_codebbdd._cobrosty.dRedondeoRecibo,(int) (1),_codebbdd._configtype.L_D_Totales,_codebbdd._configtype.L_D_Totales,__c.False));
 };
if (_codebbdd._cobrosty.dTalonRecibo!=0) { 
_writeline(BA.NumberToString(_codebbdd._cobrosty.iTalonRecibo)+" : Talones        :  "+__c.NumberFormat2(_codebbdd._cobrosty.dTalonRecibo,(int) (1),_codebbdd._configtype.L_D_Totales,_codebbdd._configtype.L_D_Totales,__c.False));
 };
if (_codebbdd._cobrosty.dTransferenciaRecibo!=0) { 
_writeline(BA.NumberToString(_codebbdd._cobrosty.iTransferenciaRecibo)+" : Transferencias : "+__c.NumberFormat2(_codebbdd._cobrosty.dTransferenciaRecibo,(int) (1),_codebbdd._configtype.L_D_Totales,_codebbdd._configtype.L_D_Totales,__c.False));
 };
if (_codebbdd._cobrosty.dTarjetaRecibo!=0) { 
_writeline(BA.NumberToString(_codebbdd._cobrosty.iTarjetaRecibo)+" : Tajetas        : "+__c.NumberFormat2(_codebbdd._cobrosty.dTarjetaRecibo,(int) (1),_codebbdd._configtype.L_D_Totales,_codebbdd._configtype.L_D_Totales,__c.False));
 };
 };
// Cash-sale section, preceded by two blank lines and filtered per method in the same way.
if (_codebbdd._cobrosty.dEfectivoContado!=0 || _codebbdd._cobrosty.dRedondeoContado!=0 || _codebbdd._cobrosty.dTalonContado!=0 || _codebbdd._cobrosty.dTransferenciaContado!=0 || _codebbdd._cobrosty.dTarjetaContado!=0) { 
_writeline("");
_writeline("");
_activar_expandida();
_writeline(" Cobros Contados");
_writeline("=============================");
_desactivar_expandida();
if (_codebbdd._cobrosty.dEfectivoContado!=0) { 
_writeline(BA.NumberToString(_codebbdd._cobrosty.iEfectivoContado)+" : Efectivo       : "+__c.NumberFormat2(_codebbdd._cobrosty.dEfectivoContado,(int) (1),_codebbdd._configtype.L_D_Totales,_codebbdd._configtype.L_D_Totales,__c.False));
 };
if (_codebbdd._cobrosty.dRedondeoContado!=0) { 
_writeline(BA.NumberToString(_codebbdd._cobrosty.iRedondeoContado)+" :  Redondeo      : "+__c.NumberFormat2(_codebbdd._cobrosty.dRedondeoContado,(int) (1),_codebbdd._configtype.L_D_Totales,_codebbdd._configtype.L_D_Totales,__c.False));
 };
if (_codebbdd._cobrosty.dTalonContado!=0) { 
_writeline(BA.NumberToString(_codebbdd._cobrosty.iTalonContado)+" : Talones        : "+__c.NumberFormat2(_codebbdd._cobrosty.dTalonContado,(int) (1),_codebbdd._configtype.L_D_Totales,_codebbdd._configtype.L_D_Totales,__c.False));
 };
if (_codebbdd._cobrosty.dTransferenciaContado!=0) { 
_writeline(BA.NumberToString(_codebbdd._cobrosty.iTransferenciaContado)+" : Transferencias : "+__c.NumberFormat2(_codebbdd._cobrosty.dTransferenciaContado,(int) (1),_codebbdd._configtype.L_D_Totales,_codebbdd._configtype.L_D_Totales,__c.False));
 };
if (_codebbdd._cobrosty.dTarjetaContado!=0) { 
_writeline(BA.NumberToString(_codebbdd._cobrosty.iTarjetaContado)+" : Tajetas        : "+__c.NumberFormat2(_codebbdd._cobrosty.dTarjetaContado,(int) (1),_codebbdd._configtype.L_D_Totales,_codebbdd._configtype.L_D_Totales,__c.False));
 };
 };
// Grand totals section, printed when either receipts or cash sales have a total.
if (_codebbdd._cobrosty.TotalContados!=0 || _codebbdd._cobrosty.TotalRecibos!=0) { 
_writeline("");
_writeline("");
_activar_expandida();
_writeline(" Total Cobros ");
_writeline("=============================");
_desactivar_expandida();
if (_codebbdd._cobrosty.TotalEfectivo!=0) { 
_writeline(BA.NumberToString(_codebbdd._cobrosty.TotalEfectivo_Cantidad)+" : Efectivo      : "+__c.NumberFormat2(_codebbdd._cobrosty.TotalEfectivo,(int) (1),_codebbdd._configtype.L_D_Totales,_codebbdd._configtype.L_D_Totales,__c.False));
 };
if (_codebbdd._cobrosty.TotalRedondeo!=0) { 
_writeline(BA.NumberToString(_codebbdd._cobrosty.TotalRedondeo_Cantidad)+" :  Redondeo      : "+__c.NumberFormat2(_codebbdd._cobrosty.TotalRedondeo,(int) (1),_codebbdd._configtype.L_D_Totales,_codebbdd._configtype.L_D_Totales,__c.False));
 };
if (_codebbdd._cobrosty.TotalTalon!=0) { 
_writeline(BA.NumberToString(_codebbdd._cobrosty.TotalTalon_Cantidad)+" : Talones        : "+__c.NumberFormat2(_codebbdd._cobrosty.TotalTalon,(int) (1),_codebbdd._configtype.L_D_Totales,_codebbdd._configtype.L_D_Totales,__c.False));
 };
if (_codebbdd._cobrosty.TotalTransferencia!=0) { 
_writeline(BA.NumberToString(_codebbdd._cobrosty.TotalTransferencia_Cantidad)+" : Transferencias : "+__c.NumberFormat2(_codebbdd._cobrosty.TotalTransferencia,(int) (1),_codebbdd._configtype.L_D_Totales,_codebbdd._configtype.L_D_Totales,__c.False));
 };
if (_codebbdd._cobrosty.TotalTarjerta!=0) { 
_writeline(BA.NumberToString(_codebbdd._cobrosty.TotalTarjeta_Cantidad)+" : Tajetas        : "+__c.NumberFormat2(_codebbdd._cobrosty.TotalTarjerta,(int) (1),_codebbdd._configtype.L_D_Totales,_codebbdd._configtype.L_D_Totales,__c.False));
 };
 };
_writeline("");
_writeline("");
_activar_expandida();
_writeline(" Pendiente de cobro ");
_writeline("=============================");
_desactivar_expandida();
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Pending receipts are the sum of Importe_pendiente - Pagado_hoy over every row of reciboclie,
// with no filter.
_c = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_codebbdd._sql_global.ExecQuery("select sum(Importe_pendiente - Pagado_hoy) as Pendiente from reciboclie")));
_c.setPosition((int) (0));
_writeline("Importe Recibos pendientes : "+__c.NumberFormat2(_c.GetDouble("Pendiente"),(int) (1),_codebbdd._configtype.L_D_Totales,_codebbdd._configtype.L_D_Totales,__c.False));
// Pending sales are the sum of total_neto - Entrega - Redondeo over every row of VentaCabePDA.
_c = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_codebbdd._sql_ventas.ExecQuery("select Sum(total_neto - Entrega - Redondeo) As Pendiente  from VentaCabePDA ")));
_c.setPosition((int) (0));
_writeline("   Importe Venta pendiente : "+__c.NumberFormat2(_c.GetDouble("Pendiente"),(int) (1),_codebbdd._configtype.L_D_Totales,_codebbdd._configtype.L_D_Totales,__c.False));
_imprimir_pie();
// Clearing the flag tells main that printing has ended.
_main._estoy_imprimiendo = __c.False;
return "";
}
/**
 * Cash-and-expenses listing: character set, listing header, expanded title, an empty body and the
 * footer, then the printing flag is cleared.
 */
public String  _imprimir_efectivo_y_gastos() throws Exception{
_iniciar_character_set();
_imprimir_cabecera_efectivogastos();
_activar_expandida();
_writeline("Efectivo y gastos");
_desactivar_expandida();
_imprimir_monedas_y_billetes_y_gastos();
_imprimir_pie();
_main._estoy_imprimiendo = __c.False;
return "";
}
/**
 * Fills the page with "." lines from the current line count up to LineasArti inclusive. With 20
 * lines written and LineasArti 60 that is 41 lines. A count already past LineasArti prints none,
 * and a page size over 80 skips the padding.
 */
public String  _imprimir_hasta_salto_hoja() throws Exception{
int _i = 0;
if (_codebbdd._configimprety.LineasArti>80) { 
if (true) return "";};
{
final int step2 = 1;
final int limit2 = _codebbdd._configimprety.LineasArti;
for (_i = _aux_lineas_impresas ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2))) {
_writeline(".");
 }
};
return "";
}
/**
 * Prints the container line attached to one sale line. The description comes from envases in the
 * global database, and boxes, price and amount come from VentasLineasEnvase in the sales database.
 * When the sale line has no container row nothing is printed; an unknown container prints an empty
 * description.
 */
public String  _imprimir_linea_envase(int _lventa_id,int _envaseid) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _clienvase = null;
String _descripcion = "";
anywheresoftware.b4a.sql.SQL.CursorWrapper _cventaenvase = null;
double _precio = 0;
double _cajas = 0;
StringBuilderWrapper _tcadena = null;
String _codigo = "";
String _lote = "";
int _i = 0;
String _imp = "";
String _tt = "";
_clienvase = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_descripcion = "";
_clienvase = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_codebbdd._sql_global.ExecQuery("Select * from envases where ENVASE_ID = "+BA.NumberToString(_envaseid))));
if (_clienvase.getRowCount()>0) { 
_clienvase.setPosition((int) (0));
_descripcion = _clienvase.GetString("DESCRIPCION");
 };
_cventaenvase = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_precio = 0;
_cajas = 0;
_cventaenvase = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_codebbdd._sql_ventas.ExecQuery("Select * from VentasLineasEnvase where VentaLinea_ID = "+BA.NumberToString(_lventa_id))));
if (_cventaenvase.getRowCount()==0) { 
if (true) return "";};
_cventaenvase.setPosition((int) (0));
_precio = _cventaenvase.GetDouble("PRECIO");
_cajas = _cventaenvase.GetDouble("CAJAS");
_tcadena = new StringBuilderWrapper();
_tcadena.Initialize();
if (_codebbdd._configimprety.ImpriReferencia==1) { 
_codigo = "Env";
// Reference column "Env": with Long_Referencia 8 it is padded for i=3..7 to 8 characters, and with
// 4 it is cut to "Env" plus a space.
if (3>=_codebbdd._configimprety.Long_Referencia-1) { 
_codigo = _codigo.substring((int) (0),_codebbdd._configimprety.Long_Referencia-1);
_tcadena.Append(_codigo).Append(" ");
 }else {
_tcadena.Append(_codigo);
{
final int step22 = 1;
final int limit22 = (int) (_codebbdd._configimprety.Long_Referencia-1);
for (_i = _codigo.length(); (step22 > 0 && _i <= limit22) || (step22 < 0 && _i >= limit22); _i = ((int)(0 + _i + step22))) {
_tcadena.Append(" ");
 }
};
 };
 };
// Longer descriptions are cut to _long_descripcion plus a space; shorter ones are padded to
// _long_descripcion+1, the width used by the titles.
if (_descripcion.length()>_long_descripcion) { 
_descripcion = _descripcion.substring((int) (0),_long_descripcion);
_tcadena.Append(_descripcion).Append(" ");
 }else {
_tcadena.Append(_descripcion);
{
final int step32 = 1;
final int limit32 = _long_descripcion;
for (_i = _descripcion.length(); (step32 > 0 && _i <= limit32) || (step32 < 0 && _i >= limit32); _i = ((int)(0 + _i + step32))) {
_tcadena.Append(" ");
 }
};
 };
if (_codebbdd._configpdaty.LLEVAR_LOTES_ARTICULOS==1 && _codebbdd._configimprety.ColumnasAncho>59) {
// the container line has no lot: the lot column is left blank
_lote = "";
if (_lote.length()>_long_lotes) { 
_tcadena.Append(_lote.substring((int) (0),_long_lotes)).Append(" ");
 }else {
_tcadena.Append(_lote);
{
final int step44 = 1;
final int limit44 = _long_lotes;
for (_i = _lote.length(); (step44 > 0 && _i <= limit44) || (step44 < 0 && _i >= limit44); _i = ((int)(0 + _i + step44))) {
_tcadena.Append(" ");
 }
};
 };
 };
// With the boxes option the box count fills the boxes column, and the same value is then printed
// again in the quantity column.
if (_codebbdd._configimprety.cajasDocenas==1) { 
_tcadena.Append(_codebbdd._formatear_numero(getActivityBA(),_cajas,_codebbdd._configtype.L_D_Cantidad,_codebbdd._configimprety.Long_cantidad));
 };
_tcadena.Append(_codebbdd._formatear_numero(getActivityBA(),(double)(Double.parseDouble(BA.NumberToString(_cajas))),_codebbdd._configtype.L_D_Cantidad,_codebbdd._configimprety.Long_cantidad));
_imp = "";
// An unvalued customer (Valorar_Albaran "0") gets 0 as the price.
if (_codebbdd._clientesty.Valorar_Albaran.equals(BA.NumberToString(0))) {
_imp = BA.NumberToString(0);
 }else {
_imp = BA.NumberToString(_precio);
 };
_tcadena.Append(_codebbdd._formatear_numero(getActivityBA(),(double)(Double.parseDouble(_imp)),_codebbdd._configtype.L_D_Precio,_codebbdd._configimprety.long_Precio));
// Appending "" leaves the discount column without text on container lines.
if (_codebbdd._configimprety.Impri_DtoLinea==1) {
_tcadena.Append("");
 };
// DEPOSITO 0 prints an amount. It is 0.00 when containers are not billed or the customer is
// unvalued, the IVA-included total when prices include IVA, and TOTAL_LINEA otherwise. Any other
// DEPOSITO value prints " Deposito".
if (_cventaenvase.GetInt("DEPOSITO")==0) { 
_tt = "";
if (_codebbdd._ventaty.Facturar_Envases==0 || _codebbdd._clientesty.Valorar_Albaran.equals(BA.NumberToString(0))) {
_tt = "0.00";
 }else if(_codebbdd._clientesty.Imprimir_Con_Iva.equals(BA.NumberToString(1))) { 
_tt = BA.NumberToString(_cventaenvase.GetDouble("TOTAL_NETO_CON_IVA"));
 }else if(_codebbdd._clientesty.Tarifa_Fija==1) { 
_tt = BA.NumberToString(_cventaenvase.GetDouble("TOTAL_LINEA"));
 }else {
_tt = BA.NumberToString(_cventaenvase.GetDouble("TOTAL_LINEA"));
 };
_tcadena.Append(_codebbdd._formatear_numero(getActivityBA(),(double)(Double.parseDouble(_tt)),_codebbdd._configtype.L_D_Totales,_codebbdd._configimprety.Long_Totales));
 }else {
_tcadena.Append(" Deposito");
 };
_writeline(BA.ObjectToString(_tcadena));
return "";
}
/**
 * Prints one kit component line under its kit. The description gets a "k-" prefix, and the lot
 * column is blank. A false _tipoprecio, which the caller passes when the kit's price type is not
 * 0, forces the price to 0.
 */
public String  _imprimir_linea_kit(codebbdd._tylineaskit _lineakit,boolean _tipoprecio) throws Exception{
StringBuilderWrapper _tcadena = null;
String _descripcion = "";
String _lote = "";
String _imp = "";
String _tt = "";
int _i = 0;
_tcadena = new StringBuilderWrapper();
_tcadena.Initialize();
if (_codebbdd._configimprety.ImpriReferencia==1) { 
// A reference as long as Long_Referencia-1 or longer is cut to that length plus a space; a shorter
// one is padded to Long_Referencia characters.
if (_lineakit.Referencia.length()>=_codebbdd._configimprety.Long_Referencia-1) { 
_tcadena.Append(_lineakit.Referencia.substring((int) (0),_codebbdd._configimprety.Long_Referencia-1)).Append(" ");
 }else {
_tcadena.Append(_lineakit.Referencia);
{
final int step6 = 1;
final int limit6 = (int) (_codebbdd._configimprety.Long_Referencia-1);
for (_i = _lineakit.Referencia.length(); (step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6); _i = ((int)(0 + _i + step6))) {
_tcadena.Append(" ");
 }
};
 };
 };
_descripcion = "k-"+_lineakit.Descripcion;
if (_descripcion.length()>_long_descripcion) {
_tcadena.Append(_descripcion.substring((int) (0),_long_descripcion)).Append(" ");
 }else {
_tcadena.Append(_descripcion);
{
final int step23 = 1;
final int limit23 = _long_descripcion;
for (_i = _descripcion.length(); (step23 > 0 && _i <= limit23) || (step23 < 0 && _i >= limit23); _i = ((int)(0 + _i + step23))) {
_tcadena.Append(" ");
 }
};
 };
if (_codebbdd._configpdaty.LLEVAR_LOTES_ARTICULOS==1 && _codebbdd._configimprety.ColumnasAncho>59) {
// kit components carry no lot: the lot column is left blank
_lote = "";
if (_lote.length()>_long_lotes) { 
_tcadena.Append(_lote.substring((int) (0),_long_lotes)).Append(" ");
 }else {
_tcadena.Append(_lote);
{
final int step35 = 1;
final int limit35 = _long_lotes;
for (_i = _lote.length(); (step35 > 0 && _i <= limit35) || (step35 < 0 && _i >= limit35); _i = ((int)(0 + _i + step35))) {
_tcadena.Append(" ");
 }
};
 };
 };
_tcadena.Append(_codebbdd._formatear_numero(getActivityBA(),(double)(Double.parseDouble(BA.NumberToString(_lineakit.Cantidad))),_codebbdd._configtype.L_D_Cantidad,_codebbdd._configimprety.Long_cantidad));
_imp = "";
if (_codebbdd._clientesty.Valorar_Albaran.equals(BA.NumberToString(0))) {
_imp = BA.NumberToString(0);
 }else {
_imp = BA.NumberToString(_lineakit.Precio);
 };
if (_tipoprecio==__c.False) {
_imp = BA.NumberToString(0);
 };
_tcadena.Append(_codebbdd._formatear_numero(getActivityBA(),(double)(Double.parseDouble(_imp)),_codebbdd._configtype.L_D_Precio,_codebbdd._configimprety.long_Precio));
if (_codebbdd._configimprety.Impri_DtoLinea==1) {
_tcadena.Append("");
 };
_tt = "";
// Operation type 1 prints "Regalo" right-aligned in the totals column: with Long_Totales 10,
// i=6..9 adds 4 spaces, and each step is logged.
if (_lineakit.Tipo_Operacion==1) {
_tt = "Regalo";
{
final int step52 = 1;
final int limit52 = (int) (_codebbdd._configimprety.Long_Totales-1);
for (_i = (int) (6) ; (step52 > 0 && _i <= limit52) || (step52 < 0 && _i >= limit52); _i = ((int)(0 + _i + step52))) {
_tt = " "+_tt;
anywheresoftware.b4a.keywords.Common.LogImpl("468747338",">"+_tt,0);
 }
};
 }else {
// The amount is already formatted to Long_Totales here, except the unvalued case, which appends
// the plain text "0.00".
if (_codebbdd._clientesty.Valorar_Albaran.equals(BA.NumberToString(0))) {
_tt = "0.00";
 }else if(_codebbdd._clientesty.Imprimir_Con_Iva.equals(BA.NumberToString(1))) { 
_tt = _codebbdd._formatear_numero(getActivityBA(),(double)(Double.parseDouble(BA.NumberToString(_lineakit.Linea_ConIva))),_codebbdd._configtype.L_D_Totales,_codebbdd._configimprety.Long_Totales);
 }else if(_codebbdd._clientesty.Tarifa_Fija==1) { 
_tt = _codebbdd._formatear_numero(getActivityBA(),(double)(Double.parseDouble(BA.NumberToString(_lineakit.Linea_Bruto))),_codebbdd._configtype.L_D_Totales,_codebbdd._configimprety.Long_Totales);
 }else {
_tt = _codebbdd._formatear_numero(getActivityBA(),(double)(Double.parseDouble(BA.NumberToString(_lineakit.Linea_Bruto))),_codebbdd._configtype.L_D_Totales,_codebbdd._configimprety.Long_Totales);
 };
 };
_tcadena.Append(_tt);
_writeline(BA.ObjectToString(_tcadena));
return "";
}
/**
 * Prints the article lines of _lislineasvendidas in list order. Before each printed line it checks
 * whether the page still has room for the line, the reserve and the footer, and breaks the page if
 * not. Extra lines (lot detail, discount, lot, expiry, container) follow their article. Kit
 * components are printed after the article line, or alone when the kit header is hidden.
 * _l_total_lineas counts what the footer reports.
 */
public String  _imprimir_linea_venta() throws Exception{
StringBuilderWrapper _tcadena = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _ckits = null;
int _isp = 0;
int _ik = 0;
int _i = 0;
codebbdd._tylineasventa _rl = null;
codebbdd._tylineaskit _rlk = null;
boolean _si_es_kit_obviar = false;
String _tt = "";
String _imp = "";
String _nueva_informacion = "";
int _descp = 0;
String _data = "";
String _cadu = "";
_tcadena = new StringBuilderWrapper();
// The counter starts at zero for each document; page breaks do not reset it.
_l_total_lineas = (int) (0);
{
final int step2 = 1;
final int limit2 = (int) (_codebbdd._lislineasvendidas.getSize()-1);
for (_isp = (int) (0) ; (step2 > 0 && _isp <= limit2) || (step2 < 0 && _isp >= limit2); _isp = ((int)(0 + _isp + step2))) {
_data = "";
_rl = new codebbdd._tylineasventa();
_rl.Initialize();
_rl = (codebbdd._tylineasventa)(_codebbdd._lislineasvendidas.Get(_isp));
_si_es_kit_obviar = __c.True;
// a kit whose header is not printed only shows its components
if (_rl.Es_Kit==1) { 
if (_rl.tipo_imp_kit==0) {
_si_es_kit_obviar = __c.False;
 };
 }else {
_si_es_kit_obviar = __c.True;
 };
if (_si_es_kit_obviar==__c.True) {
_l_total_lineas = (int) (_l_total_lineas+1);
if (_codebbdd._configimprety.LineasArti>0) {
// The page is full when written lines + 3 + discount line + totals reserve + (LineasPie + 3) reach
// LineasArti. For example, 40 + 3 + 1 + 6 + 6 = 56 breaks a 56-line page. LineasArti 0 disables
// page breaks.
if (_aux_lineas_impresas+3+_lineas_descuento+_lineas_totales+(_codebbdd._configimprety.LineasPie+3)>=_codebbdd._configimprety.LineasArti) {
_imprimir_salto_pagina();
 };
 };
_tcadena.Initialize();
// On type 2 the last article line is underlined. The call returns "", so the sequence is sent
// before the line itself.
if (_isp==_codebbdd._lislineasvendidas.getSize()-1 && _codebbdd._configimprety.TipoImpresora==2) {
_tcadena.Append(_activar_subrayado());
 };
// Imp_Descp_LineaCompleta 0 puts reference and description in their columns; 1 prints the
// reference and a full-width description on one line, then starts a second line with blank
// columns.
if (_codebbdd._configimprety.Imp_Descp_LineaCompleta==0) {
if (_codebbdd._configimprety.ImpriReferencia==1) {
// With Long_Referencia 8 a reference "AB12" is padded for i=4..7 to 8 characters; "ABCDEFGHIJ"
// becomes "ABCDEFG ".
if (_rl.Referencia.length()>=_codebbdd._configimprety.Long_Referencia-1) {
_tcadena.Append(_rl.Referencia.substring((int) (0),_codebbdd._configimprety.Long_Referencia-1)).Append(" ");
 }else {
_tcadena.Append(_rl.Referencia);
{
final int step25 = 1;
final int limit25 = (int) (_codebbdd._configimprety.Long_Referencia-1);
for (_i = _rl.Referencia.length(); (step25 > 0 && _i <= limit25) || (step25 < 0 && _i >= limit25); _i = ((int)(0 + _i + step25))) {
_tcadena.Append(" ");
 }
};
 };
 };
// Same rule as the titles: cut to _long_descripcion plus a space, or padded to
// _long_descripcion+1.
if (_rl.Descripcion.length()>_long_descripcion) {
_tcadena.Append(_rl.Descripcion.substring((int) (0),_long_descripcion)).Append(" ");
 }else {
_tcadena.Append(_rl.Descripcion);
{
final int step38 = 1;
final int limit38 = _long_descripcion;
for (_i = _rl.Descripcion.length(); (step38 > 0 && _i <= limit38) || (step38 < 0 && _i >= limit38); _i = ((int)(0 + _i + step38))) {
_tcadena.Append(" ");
 }
};
 };
 }else {
if (_codebbdd._configimprety.ImpriReferencia==1) {
if (_rl.Referencia.length()>=_codebbdd._configimprety.Long_Referencia-1) {
_tcadena.Append(_rl.Referencia.substring((int) (0),_codebbdd._configimprety.Long_Referencia-1)).Append(" ");
 }else {
_tcadena.Append(_rl.Referencia);
{
final int step46 = 1;
final int limit46 = (int) (_codebbdd._configimprety.Long_Referencia-1);
for (_i = _rl.Referencia.length(); (step46 > 0 && _i <= limit46) || (step46 < 0 && _i >= limit46); _i = ((int)(0 + _i + step46))) {
_tcadena.Append(" ");
 }
};
 };
 };
// In full-line mode the description is limited by the paper width instead of the column width.
if (_rl.Descripcion.length()>_codebbdd._configimprety.ColumnasAncho) {
_tcadena.Append(_rl.Descripcion.substring((int) (0),_codebbdd._configimprety.ColumnasAncho)).Append(" ");
 }else {
_tcadena.Append(_rl.Descripcion);
{
final int step51 = 1;
final int limit51 = _codebbdd._configimprety.ColumnasAncho;
for (_i = _rl.Descripcion.length(); (step51 > 0 && _i <= limit51) || (step51 < 0 && _i >= limit51); _i = ((int)(0 + _i + step51))) {
_tcadena.Append(" ");
 }
};
 };
_writeline(BA.ObjectToString(_tcadena));
// The second line starts with Long_Referencia blanks when references are printed, then pads from
// its current length up to _long_descripcion+1 characters before the numeric columns follow.
_tcadena.Initialize();
if (_codebbdd._configimprety.ImpriReferencia==1) {
{
final int step61 = 1;
final int limit61 = (int) (_codebbdd._configimprety.Long_Referencia-1);
for (_i = (int) (0) ; (step61 > 0 && _i <= limit61) || (step61 < 0 && _i >= limit61); _i = ((int)(0 + _i + step61))) {
_tcadena.Append(" ");
 }
};
 };
{
final int step65 = 1;
final int limit65 = _long_descripcion;
for (_i = _tcadena.getLength(); (step65 > 0 && _i <= limit65) || (step65 < 0 && _i >= limit65); _i = ((int)(0 + _i + step65))) {
_tcadena.Append(" ");
 }
};
 };
// The lot column is filled only when Imp_Lote is 1; otherwise no lot text or padding is added.
if (_codebbdd._configpdaty.LLEVAR_LOTES_ARTICULOS==1 && _codebbdd._configimprety.ColumnasAncho>59) {
if (_codebbdd._configimprety.Imp_Lote==1) {
if (_rl.Lote.length()>_long_lotes) {
_tcadena.Append(_rl.Lote.substring((int) (0),_long_lotes)).Append(" ");
 }else {
_tcadena.Append(_rl.Lote);
{
final int step73 = 1;
final int limit73 = _long_lotes;
for (_i = _rl.Lote.length(); (step73 > 0 && _i <= limit73) || (step73 < 0 && _i >= limit73); _i = ((int)(0 + _i + step73))) {
_tcadena.Append(" ");
 }
};
 };
 };
 };
// The box count is quantity over the standard box size; for example, 24 units with a box of 12
// print 2.
if (_codebbdd._configimprety.cajasDocenas==1) {
_tcadena.Append(_codebbdd._formatear_numero(getActivityBA(),(double)(Double.parseDouble(BA.NumberToString(_rl.Cantidad/_rl.CajaStandard))),_codebbdd._configtype.L_D_Cantidad,_codebbdd._configimprety.Long_cantidad));
 };
// Gift quantities print as "10(2)" for gift type 0 or "10+2" otherwise, and are left-padded to
// Long_cantidad: "10(2)" with width 8 gets 3 spaces.
if (_rl.Regalo!=0) {
_tt = "";
if (_rl.tipo_Regalo==0) {
_tt = BA.NumberToString(_rl.Cantidad)+"("+BA.NumberToString(_rl.Regalo)+")";
 }else {
_tt = BA.NumberToString(_rl.Cantidad)+"+"+BA.NumberToString(_rl.Regalo);
 };
{
final int step91 = 1;
final int limit91 = (int) (_codebbdd._configimprety.Long_cantidad-1);
for (_i = _tt.length(); (step91 > 0 && _i <= limit91) || (step91 < 0 && _i >= limit91); _i = ((int)(0 + _i + step91))) {
_tt = " "+_tt;
 }
};
_tcadena.Append(_tt);
 }else {
_tcadena.Append(_codebbdd._formatear_numero(getActivityBA(),(double)(Double.parseDouble(BA.NumberToString(_rl.Cantidad))),_codebbdd._configtype.L_D_Cantidad,_codebbdd._configimprety.Long_cantidad));
 };
_imp = "";
// Price choice: 0 for unvalued customers, the IVA-included net price when prices include IVA, the
// net price for a fixed tariff, otherwise the list price.
if (_codebbdd._clientesty.Valorar_Albaran.equals(BA.NumberToString(0))) {
_imp = BA.NumberToString(0);
 }else {
if (_codebbdd._clientesty.Imprimir_Con_Iva.equals(BA.NumberToString(1))) {
_imp = BA.NumberToString(_rl.Precio_Neto_CIva);
 }else if(_codebbdd._clientesty.Tarifa_Fija==1) { 
_imp = BA.NumberToString(_rl.Precio_neto);
 }else {
_imp = BA.NumberToString(_rl.Precio);
 };
 };
_tcadena.Append(_codebbdd._formatear_numero(getActivityBA(),(double)(Double.parseDouble(_imp)),_codebbdd._configtype.L_D_Precio,_codebbdd._configimprety.long_Precio));
// The discount column shows 0 for gift or other non-zero operation types, unvalued customers,
// IVA-included prices and fixed tariffs, and the line discount otherwise; it uses the price
// decimals and width.
if (_codebbdd._configimprety.Impri_DtoLinea==1) {
_imp = "";
if (_rl.Tipo_Operacion>0) {
_imp = BA.NumberToString(0);
 }else {
if (_codebbdd._clientesty.Valorar_Albaran.equals(BA.NumberToString(0))) {
_imp = BA.NumberToString(0);
 }else {
if (_codebbdd._clientesty.Imprimir_Con_Iva.equals(BA.NumberToString(1))) {
_imp = BA.NumberToString(0);
 }else {
if (_codebbdd._clientesty.Tarifa_Fija==1) {
_imp = BA.NumberToString(0);
 }else {
_imp = BA.NumberToString(_rl.Descuento);
 };
 };
 };
 };
_tcadena.Append(_codebbdd._formatear_numero(getActivityBA(),(double)(Double.parseDouble(_imp)),_codebbdd._configtype.L_D_Precio,_codebbdd._configimprety.long_Precio));
 };
// Normal lines print the IVA-included or gross amount (0.00 when unvalued); other operation types
// print "   Regalo".
if (_rl.Tipo_Operacion==0) { 
_tt = "";
if (_codebbdd._clientesty.Valorar_Albaran.equals(BA.NumberToString(0))) {
_tt = "0.00";
 }else if(_codebbdd._clientesty.Imprimir_Con_Iva.equals(BA.NumberToString(1))) { 
_tt = BA.NumberToString(_rl.Linea_ConIva);
 }else if(_codebbdd._clientesty.Tarifa_Fija==1) { 
_tt = BA.NumberToString(_rl.Linea_Bruto);
 }else {
_tt = BA.NumberToString(_rl.Linea_Bruto);
 };
_tcadena.Append(_codebbdd._formatear_numero(getActivityBA(),(double)(Double.parseDouble(_tt)),_codebbdd._configtype.L_D_Totales,_codebbdd._configimprety.Long_Totales));
 }else {
_tcadena.Append("   Regalo");
 };
if (_isp==_codebbdd._lislineasvendidas.getSize()-1 && _codebbdd._configimprety.TipoImpresora==2) {
_tcadena.Append(_desactivar_subrayado());
 };
_writeline(BA.ObjectToString(_tcadena));
// Lot detail text may wrap, so more lines are counted. Text longer than the paper adds 1.
// Otherwise Round(len/width + 1) is added; for example, 30 characters on 40 columns gives
// Round(1.75) = 2.
if (_rl.Lote_Existencias_ID>0) {
_nueva_informacion = "";
_nueva_informacion = _codebbdd._devolver_detalle_lote(getActivityBA(),_rl.Lote_Existencias_ID);
if ((_nueva_informacion).equals("") == false) {
_descp = 0;
_descp = _nueva_informacion.length();
if (_descp>_codebbdd._configimprety.ColumnasAncho) {
_l_total_lineas = (int) (_l_total_lineas+1);
 }else {
_l_total_lineas = (int) (_l_total_lineas+__c.Round(_descp/(double)_codebbdd._configimprety.ColumnasAncho+1));
 };
_writeline(_nueva_informacion);
 };
 };
// On paper under 59 columns, valued customers without IVA or fixed tariff get the discount on its
// own line followed by the net price. A euro discount replaces the percentage text when both
// exist. These lines are not added to _l_total_lineas.
if (_codebbdd._configimprety.ColumnasAncho<59 && _codebbdd._clientesty.Valorar_Albaran.equals(BA.NumberToString(1)) && _codebbdd._clientesty.Imprimir_Con_Iva.equals(BA.NumberToString(0)) && _codebbdd._clientesty.Tarifa_Fija==0) {
if (_rl.Descuento!=0) {
_data = "Dto : "+_codebbdd._formatear_numero(getActivityBA(),_rl.Descuento,(int) (2),(int) (5))+" % :";
 };
if (_rl.Dto_Euros!=0) {
_data = "Dto : "+_codebbdd._formatear_numero(getActivityBA(),_rl.Dto_Euros,(int) (2),(int) (5))+" \u20ac :";
 };
if (_data.length()>0) {
_writeline(_data+_codebbdd._formatear_numero(getActivityBA(),_rl.Precio_neto,_codebbdd._configtype.L_D_Precio,_codebbdd._configimprety.long_Precio));
 };
 }else {
// On wider paper the same discount line is printed only when there is no discount column.
if (_codebbdd._configimprety.Impri_DtoLinea==0 && _codebbdd._clientesty.Valorar_Albaran.equals(BA.NumberToString(1)) && _codebbdd._clientesty.Imprimir_Con_Iva.equals(BA.NumberToString(0)) && _codebbdd._clientesty.Tarifa_Fija==0) {
if (_rl.Descuento!=0) {
_data = "Dto : "+_codebbdd._formatear_numero(getActivityBA(),_rl.Descuento,(int) (2),(int) (5))+" % :";
 };
if (_rl.Dto_Euros!=0) {
_data = "Dto : "+_codebbdd._formatear_numero(getActivityBA(),_rl.Dto_Euros,(int) (2),(int) (5))+" \u20ac :";
 };
if (_data.length()>0) {
_writeline(_data+_codebbdd._formatear_numero(getActivityBA(),_rl.Precio_neto,_codebbdd._configtype.L_D_Precio,_codebbdd._configimprety.long_Precio));
 };
 };
 };
// Narrow paper has no lot column, so a non-empty lot gets its own "Lote: " line.
if (_codebbdd._configpdaty.LLEVAR_LOTES_ARTICULOS==1 && _codebbdd._configimprety.ColumnasAncho<59) {
_data = _rl.Lote;
if (_data.length()>0) {
_writeline("Lote: "+_data);
_l_total_lineas = (int) (_l_total_lineas+1);
 };
 };
// The expiry line is the configured label followed by the line's expiry text, and it is printed
// whenever that combined text is not empty.
if (_codebbdd._configpdaty.LLEVAR_LOTES_ARTICULOS==1 && _codebbdd._configimprety.Imp_Caducidad==1) {
_cadu = _codebbdd._configimprety.Caducidad_Texto+_rl.Caducidad;
if (_cadu.length()>0) {
_writeline(_cadu);
_l_total_lineas = (int) (_l_total_lineas+1);
 };
 };
// The attached container line follows its article right away.
if (_rl.Envase_id>0) {
_imprimir_linea_envase(_rl.VentaLinea_ID,_rl.Envase_id);
_l_total_lineas = (int) (_l_total_lineas+1);
 };
 };
// Kit components come from VentasLineasKit; each row's full detail is loaded through
// _poner_datos_detallekit. Price type 0 shows prices. These lines run no page-break test of their
// own.
if (_rl.Es_Kit==1) {
_ckits = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_ckits = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_codebbdd._sql_ventas.ExecQuery("select * from VentasLineasKit  where VentaLinea_ID = "+BA.NumberToString(_rl.VentaLinea_ID))));
{
final int step169 = 1;
final int limit169 = (int) (_ckits.getRowCount()-1);
for (_ik = (int) (0) ; (step169 > 0 && _ik <= limit169) || (step169 < 0 && _ik >= limit169); _ik = ((int)(0 + _ik + step169))) {
_ckits.setPosition(_ik);
_rlk = _codebbdd._poner_datos_detallekit(getActivityBA(),_ckits.GetInt("VentaLineaKIT_ID"));
_imprimir_linea_kit(_rlk,_rl.tipo_Precio_kit==0);
_l_total_lineas = (int) (_l_total_lineas+1);
 }
};
// The closing marker is printed only when the kit has at least one component.
if (_ckits.getRowCount()>0) {
_writeline("Fin del kit ------------ ");
_l_total_lineas = (int) (_l_total_lineas+1);
 };
 };
 }
};
return "";
}
/**
 * Prints containers sold on their own: VentasLineasEnvase rows of the current sale with no sale
 * line. Each row first runs the same page-break test as the article lines. A container missing
 * from envases prints "N.E." as reference and "Envase N.Encontrado" as description. The discount
 * column, when present, is always 0.
 */
public String  _imprimir_linea_venta_envases() throws Exception{
StringBuilderWrapper _tcadena = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _rsenvases = null;
int _isp = 0;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cenvase = null;
String _codigo = "";
int _i = 0;
String _descripcion = "";
String _imp = "";
String _tt = "";
_tcadena = new StringBuilderWrapper();
_rsenvases = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_rsenvases = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_codebbdd._sql_ventas.ExecQuery("Select a.* from VentasLineasEnvase A where COALESCE(a.VentaLinea_ID,0) = 0 and a.VentaCabe_ID = "+BA.NumberToString(_codebbdd._ventaty.ventacabe_ID))));
if (_rsenvases.getRowCount()==0) { 
if (true) return "";};
{
final int step5 = 1;
final int limit5 = (int) (_rsenvases.getRowCount()-1);
for (_isp = (int) (0) ; (step5 > 0 && _isp <= limit5) || (step5 < 0 && _isp >= limit5); _isp = ((int)(0 + _isp + step5))) {
_rsenvases.setPosition(_isp);
_l_total_lineas = (int) (_l_total_lineas+1);
if (_codebbdd._configimprety.LineasArti>0) {
if (_aux_lineas_impresas+3+_lineas_descuento+_lineas_totales+(_codebbdd._configimprety.LineasPie+3)>=_codebbdd._configimprety.LineasArti) {
_imprimir_salto_pagina();
 };
 };
_tcadena.Initialize();
_cenvase = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cenvase = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_codebbdd._sql_global.ExecQuery("Select CODIGO, DESCRIPCION from envases where envase_id = "+BA.NumberToString(_rsenvases.GetInt("ENVASE_ID")))));
if (_cenvase.getRowCount()>0) {
_cenvase.setPosition((int) (0));
 };
// Same two layouts as the article lines: columns on one line, or a full-width description followed
// by a second line of blank columns.
if (_codebbdd._configimprety.Imp_Descp_LineaCompleta==0) {
if (_codebbdd._configimprety.ImpriReferencia==1) {
_codigo = "N.E.";
if (_cenvase.getRowCount()>0) {
_codigo = _cenvase.GetString("CODIGO");
 };
if (_codigo.length()>=_codebbdd._configimprety.Long_Referencia-1) {
_tcadena.Append(_codigo.substring((int) (0),_codebbdd._configimprety.Long_Referencia-1)).Append(" ");
 }else {
_tcadena.Append(_codigo);
{
final int step34 = 1;
final int limit34 = (int) (_codebbdd._configimprety.Long_Referencia-1);
for (_i = _codigo.length(); (step34 > 0 && _i <= limit34) || (step34 < 0 && _i >= limit34); _i = ((int)(0 + _i + step34))) {
_tcadena.Append(" ");
 }
};
 };
 };
_descripcion = "Envase N.Encontrado";
if (_cenvase.getRowCount()>0) {
_descripcion = _cenvase.GetString("DESCRIPCION");
 };
// The description is cut to _long_descripcion plus a space, or padded to _long_descripcion+1.
if (_descripcion.length()>_long_descripcion) {
_descripcion = _descripcion.substring((int) (0),_long_descripcion);
_tcadena.Append(_descripcion.substring((int) (0),_long_descripcion)).Append(" ");
 }else {
_tcadena.Append(_descripcion);
{
final int step48 = 1;
final int limit48 = _long_descripcion;
for (_i = _descripcion.length(); (step48 > 0 && _i <= limit48) || (step48 < 0 && _i >= limit48); _i = ((int)(0 + _i + step48))) {
_tcadena.Append(" ");
 }
};
 };
 }else {
if (_codebbdd._configimprety.ImpriReferencia==1) {
_codigo = "N.E.";
if (_cenvase.getRowCount()>0) {
_codigo = _cenvase.GetString("CODIGO");
 };
if (_codigo.length()>=_codebbdd._configimprety.Long_Referencia-1) {
_tcadena.Append(_codigo.substring((int) (0),_codebbdd._configimprety.Long_Referencia-1)).Append(" ");
 }else {
_tcadena.Append(_codigo);
{
final int step63 = 1;
final int limit63 = (int) (_codebbdd._configimprety.Long_Referencia-1);
for (_i = _codigo.length(); (step63 > 0 && _i <= limit63) || (step63 < 0 && _i >= limit63); _i = ((int)(0 + _i + step63))) {
_tcadena.Append(" ");
 }
};
 };
 };
_descripcion = "Envase N.Encontrado";
if (_cenvase.getRowCount()>0) {
_descripcion = _cenvase.GetString("DESCRIPCION");
 };
// In full-line mode the length is tested against the paper width, but the cut and the padding
// still use the column width.
if (_descripcion.length()>_codebbdd._configimprety.ColumnasAncho) {
_tcadena.Append(_descripcion.substring((int) (0),_long_descripcion)).Append(" ");
 }else {
_tcadena.Append(_descripcion);
{
final int step77 = 1;
final int limit77 = _long_descripcion;
for (_i = _descripcion.length(); (step77 > 0 && _i <= limit77) || (step77 < 0 && _i >= limit77); _i = ((int)(0 + _i + step77))) {
_tcadena.Append(" ");
 }
};
 };
_writeline(BA.ObjectToString(_tcadena));
_tcadena.Initialize();
if (_codebbdd._configimprety.ImpriReferencia==1) {
{
final int step86 = 1;
final int limit86 = (int) (_codebbdd._configimprety.Long_Referencia-1);
for (_i = (int) (0) ; (step86 > 0 && _i <= limit86) || (step86 < 0 && _i >= limit86); _i = ((int)(0 + _i + step86))) {
_tcadena.Append(" ");
 }
};
 };
{
final int step90 = 1;
final int limit90 = _long_descripcion;
for (_i = _tcadena.getLength(); (step90 > 0 && _i <= limit90) || (step90 < 0 && _i >= limit90); _i = ((int)(0 + _i + step90))) {
_tcadena.Append(" ");
 }
};
 };
_tcadena.Append(_codebbdd._formatear_numero(getActivityBA(),(double)(Double.parseDouble(BA.NumberToString(_rsenvases.GetDouble("CAJAS")))),_codebbdd._configtype.L_D_Cantidad,_codebbdd._configimprety.Long_cantidad));
_imp = "";
// Price choice: 0 when unvalued, the IVA price when prices include IVA, PRECIO otherwise. It is
// formatted here and formatted again when appended.
if (_codebbdd._clientesty.Valorar_Albaran.equals(BA.NumberToString(0))) {
_imp = BA.NumberToString(0);
 }else {
if (_codebbdd._clientesty.Imprimir_Con_Iva.equals(BA.NumberToString(1))) {
_imp = _codebbdd._formatear_numero(getActivityBA(),_rsenvases.GetDouble("PRECIO_IVA"),_codebbdd._configtype.L_D_Precio,_codebbdd._configimprety.long_Precio);
 }else if(_codebbdd._clientesty.Tarifa_Fija==1) { 
_imp = _codebbdd._formatear_numero(getActivityBA(),_rsenvases.GetDouble("PRECIO"),_codebbdd._configtype.L_D_Precio,_codebbdd._configimprety.long_Precio);
 }else {
_imp = _codebbdd._formatear_numero(getActivityBA(),_rsenvases.GetDouble("PRECIO"),_codebbdd._configtype.L_D_Precio,_codebbdd._configimprety.long_Precio);
 };
 };
_tcadena.Append(_codebbdd._formatear_numero(getActivityBA(),(double)(Double.parseDouble(_imp)),_codebbdd._configtype.L_D_Precio,_codebbdd._configimprety.long_Precio));
if (_codebbdd._configimprety.Impri_DtoLinea==1) {
_imp = BA.NumberToString(0);
_tcadena.Append(_codebbdd._formatear_numero(getActivityBA(),(double)(Double.parseDouble(_imp)),_codebbdd._configtype.L_D_Precio,_codebbdd._configimprety.long_Precio));
 };
_tt = "";
// Amount choice mirrors the attached container line: 0.00 when unvalued, the IVA-included total,
// or TOTAL_LINEA.
if (_codebbdd._clientesty.Valorar_Albaran.equals(BA.NumberToString(0))) {
_tt = "0.00";
 }else if(_codebbdd._clientesty.Imprimir_Con_Iva.equals(BA.NumberToString(1))) { 
_tt = BA.NumberToString(_rsenvases.GetDouble("TOTAL_NETO_CON_IVA"));
 }else if(_codebbdd._clientesty.Tarifa_Fija==1) { 
_tt = BA.NumberToString(_rsenvases.GetDouble("TOTAL_LINEA"));
 }else {
_tt = BA.NumberToString(_rsenvases.GetDouble("TOTAL_LINEA"));
 };
_tcadena.Append(_codebbdd._formatear_numero(getActivityBA(),(double)(Double.parseDouble(_tt)),_codebbdd._configtype.L_D_Totales,_codebbdd._configimprety.Long_Totales));
_writeline(BA.ObjectToString(_tcadena));
 }
};
return "";
}
/**
 * Sales listing: one row per sale except types -11 and -12, ordered by the computed Orden column,
 * so factura, alba.Servido, albaran, presupuesto and pedido appear in that order. Invoices show
 * n_factura and other documents show numero. With no rows the printing flag is cleared and nothing
 * is printed.
 */
public String  _imprimir_listado_de_ventas() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
StringBuilderWrapper _cadena = null;
StringBuilderWrapper _tcadena = null;
int _currentp = 0;
int _longitud = 0;
double _importe = 0;
int _isp = 0;
int _i = 0;
String _cli = "";
int _longi = 0;
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cadena = new StringBuilderWrapper();
_cadena.Initialize();
_tcadena = new StringBuilderWrapper();
_c = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_codebbdd._sql_ventas.ExecQuery("Select Case when n_comercial = '' then Nombre else n_comercial end as nombre ,Case tipo_Documento when 1 Then 'Albaran' when 2 Then 'alba.Servido' when 3 Then 'Factura'When 4 Then 'Presupuesto'  when 0 Then 'Pedido' end as tipo_doc \t,Case tipo_Documento when 1 Then 3 when 2 Then 2 when 3 Then 1  When 4 Then 4\twhen 0 Then 5 end as Orden ,Case when tipo_documento = 3 Then n_factura Else numero end as numero ,Total_neto  from ventacabePda where Tipo_Documento <> -12 And Tipo_Documento <> -11 order by 3 ")));
// nothing to print without sales
if (_c.getRowCount()==0) { 
_main._estoy_imprimiendo = __c.False;
if (true) return "";};
_iniciar_character_set();
_imprimir_cabecera_efectivogastos();
_activar_expandida();
_writeline(" LISTADO DE VENTAS  ");
_desactivar_expandida();
_writeline(" FECHA : "+DateTime.Date(DateTime.getNow())+" "+DateTime.Time(DateTime.getNow()));
_writeline(" "+_codebbdd._confrutaty.Empresa_Actual_Nombre+"  "+_codebbdd._configpdaty.Nombre_Palm);
_writeline("============================================================");
_writeline("Tipo    Numero   Cliente                               Total");
_currentp = 0;
_longitud = 0;
_importe = 0;
// Name width is the paper width minus 27 for the type, number and amount parts; with 60 columns
// that is 33.
_longitud = (int) (_codebbdd._configimprety.ColumnasAncho-8-9-10);
{
final int step38 = 1;
final int limit38 = (int) (_c.getRowCount()-1);
for (_isp = (int) (0) ; (step38 > 0 && _isp <= limit38) || (step38 < 0 && _isp >= limit38); _isp = ((int)(0 + _isp + step38))) {
_c.setPosition(_isp);
_cadena.Initialize();
_cli = _c.GetString("tipo_doc");
_longi = _cli.length();
// The type column is always 8 characters: "Pedido" gets 2 spaces for i=6..7, and "Presupuesto"
// becomes "Presupu ".
if (_longi>7) {
_cadena.Append(_cli.substring((int) (0),(int) (7))).Append(" ");
 }else {
_cadena.Append(_cli);
{
final int step46 = 1;
final int limit46 = 7;
for (_currentp = _longi; (step46 > 0 && _currentp <= limit46) || (step46 < 0 && _currentp >= limit46); _currentp = ((int)(0 + _currentp + step46))) {
_cadena.Append(" ");
 }
};
 };
_cli = _c.GetString("numero");
_longi = _cli.length();
// The number column is 9 characters: longer numbers are cut to 8 plus a space, and shorter ones
// are padded for i=length..8.
if (_longi>8) {
_cadena.Append(_cli.substring((int) (0),(int) (8))).Append(" ");
 }else {
_cadena.Append(_cli);
{
final int step56 = 1;
final int limit56 = 8;
for (_currentp = _longi; (step56 > 0 && _currentp <= limit56) || (step56 < 0 && _currentp >= limit56); _currentp = ((int)(0 + _currentp + step56))) {
_cadena.Append(" ");
 }
};
 };
_cli = _c.GetString("nombre");
if (_cli.length()>_longitud) {
_cadena.Append(_cli.substring((int) (0),_longitud)).Append(" ");
 }else {
_cadena.Append(_cli);
 };
{
// The row is padded to 51 characters before the amount, whatever the name length left.
final int step67 = 1;
final int limit67 = (int) (50);
for (_currentp = _cadena.getLength(); (step67 > 0 && _currentp <= limit67) || (step67 < 0 && _currentp >= limit67); _currentp = ((int)(0 + _currentp + step67))) {
_cadena.Append(" ");
 }
};
// The running sum uses the numeric column; the printed amount is parsed from its text and
// formatted with 2 decimals in 9 characters.
_importe = _importe+_c.GetDouble("Total_Neto");
_cli = _c.GetString("Total_Neto");
_cadena.Append(_codebbdd._formatear_numero(getActivityBA(),(double)(Double.parseDouble(_cli)),(int) (2),(int) (9)));
_writeline(BA.ObjectToString(_cadena));
 }
};
_writeline("============================================================");
_tcadena.Initialize();
// After the loop _isp equals the row count; with 12 sales it prints "Ventas : 12".
_tcadena.Append(" Ventas : "+BA.NumberToString(_isp));
{
final int step77 = 1;
final int limit77 = (int) (50);
for (_i = _tcadena.getLength(); (step77 > 0 && _i <= limit77) || (step77 < 0 && _i >= limit77); _i = ((int)(0 + _i + step77))) {
_tcadena.Append(" ");
 }
};
_tcadena.Append(_codebbdd._formatear_numero(getActivityBA(),_importe,(int) (2),(int) (9)));
_writeline(BA.ObjectToString(_tcadena));
_imprimir_pie();
_main._estoy_imprimiendo = __c.False;
return "";
}
/**
 * Logo command. Type 2 sends one sequence that carries the logo number. Other types only have a
 * sequence for logo 1, so any other number writes nothing. The command goes through _writeline, so
 * it ends with a line feed and counts as a line.
 */
public String  _imprimir_logo(int _nlogo) throws Exception{
if (_codebbdd._configimprety.TipoImpresora==2) {
_writeline(BA.ObjectToString(__c.Chr((int) (27)))+BA.ObjectToString(__c.Chr((int) (102)))+BA.ObjectToString(__c.Chr((int) (_nlogo)))+BA.ObjectToString(__c.Chr((int) (12))));
 }else {
if (_nlogo==1) {
_writeline(BA.ObjectToString(__c.Chr((int) (28)))+BA.ObjectToString(__c.Chr((int) (112)))+BA.ObjectToString(__c.Chr((int) (1)))+BA.ObjectToString(__c.Chr((int) (0))));
 };
 };
return "";
}
/**
 * Writes LineasPie footer lines. The second one is textoPie when that is not empty, and the rest
 * are "." on type 0 or a space otherwise. With LineasPie 3 the output is filler, text, filler;
 * with fewer than 2 the text never appears.
 */
public String  _imprimir_pie() throws Exception{
int _i = 0;
{
final int step2 = 1;
final int limit2 = _codebbdd._configimprety.LineasPie;
for (_i = (int) (1) ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2))) {
if (_i==2 && __c.Not(_codebbdd._configimprety.textoPie.equals(""))) {
_writeline(_codebbdd._configimprety.textoPie);
 }else if(_codebbdd._configimprety.TipoImpresora==0) { 
_writeline(".");
 }else {
_writeline(" ");
 };
 }
};
return "";
}
/**
 * Footer totals. With _calcular true it only counts the lines it would print and returns the
 * count, but style sequences are still sent. The billing-type prefix, line count and total are
 * printed only for valued customers. Customers other than -11 and -12 then get PAGADO or Entrega
 * and a Pendiente line.
 */
public int  _imprimir_pie_totales(boolean _calcular) throws Exception{
StringBuilderWrapper _tcadena = null;
int _lineas = 0;
double _pendiente = 0;
_tcadena = new StringBuilderWrapper();
_tcadena.Initialize();
_lineas = 0;
_tcadena.Initialize();
if (_codebbdd._configimprety.TipoImpresora==1 && _codebbdd._configimprety.ColumnasAncho>32) {
_activar_expandida_altoancho();
 };
if (_codebbdd._configimprety.TipoImpresora==2) {
_activar_tamanyo_doble();
 };
// The one-letter prefix comes from Tipo_Facturacion 0, 1 or 2; other values print none.
if (_codebbdd._ventaty.Tipo_Facturacion==0) {
_tcadena.Append(" D ");
 };
if (_codebbdd._ventaty.Tipo_Facturacion==1) {
_tcadena.Append(" S ");
 };
if (_codebbdd._ventaty.Tipo_Facturacion==2) {
_tcadena.Append(" M ");
 };
if (_codebbdd._clientesty.Imprimir_Con_Iva.equals(BA.NumberToString(1))) {
_tcadena.Append(BA.NumberToString(_l_total_lineas)+" Total Iva incl:");
 }else {
_tcadena.Append(BA.NumberToString(_l_total_lineas)+" Lineas Total ");
 };
_tcadena.Append(_codebbdd._formatear_numero(getActivityBA(),_codebbdd._ventaty.Total_Neto,_codebbdd._configtype.L_D_Totales,_codebbdd._configimprety.Long_Totales));
if (_codebbdd._clientesty.Valorar_Albaran.equals(BA.NumberToString(1))) {
if (_codebbdd._configimprety.ColumnasAncho>59 && _codebbdd._configimprety.TipoImpresora==0) {
_activar_expandida();
 };
if (_calcular==__c.True) {
_lineas = (int) (_lineas+1);
 }else {
_writeline(BA.ObjectToString(_tcadena));
 };
if (_codebbdd._configimprety.ColumnasAncho>59) {
_desactivar_expandida();
 };
 };
_tcadena.Initialize();
_pendiente = 0;
if (_codebbdd._ventaty.Cliente_ID!=-11 && _codebbdd._ventaty.Cliente_ID!=-12) {
// Pending is the net total minus delivery and rounding. For example, 100 - 60 - 0 = 40 prints an
// Entrega line of 60 and a Pendiente line of 40.
_pendiente = _codebbdd._ventaty.Total_Neto-_codebbdd._ventaty.Entrega-_codebbdd._ventaty.Redondeo;
_tcadena.Initialize();
if (_codebbdd._configimprety.ColumnasAncho>59 && _codebbdd._configimprety.TipoImpresora==0) {
_activar_expandida();
 };
if (_codebbdd._configimprety.TipoImpresora==1 && _codebbdd._configimprety.ColumnasAncho>32) {
_activar_expandida_altoancho();
 };
if (_codebbdd._configimprety.TipoImpresora==2) {
_activar_tamanyo_doble();
 };
// The PAGADO or Entrega line depends on Imp_PagadoPendiente; the Pendiente line below does not.
if (_codebbdd._configimprety.Imp_PagadoPendiente==1) {
if (_pendiente==0) { 
_tcadena.Append(" ------- PAGADO ------- ");
if (_codebbdd._configimprety.ColumnasAncho>59) { 
_desactivar_expandida();
 };
if (_calcular==__c.True) { 
_lineas = (int) (_lineas+1);
 }else {
_writeline(BA.ObjectToString(_tcadena));
 };
 }else {
// _l_entrega was taken in _imprimir_cliente as delivery plus rounding.
if (_l_entrega!=0) { 
_tcadena.Append("       Entrega -> ").Append(_codebbdd._formatear_numero(getActivityBA(),_l_entrega,_codebbdd._configtype.L_D_Totales,_codebbdd._configimprety.Long_Totales));
if (_calcular==__c.True) { 
_lineas = (int) (_lineas+1);
 }else {
_writeline(BA.ObjectToString(_tcadena));
 };
if (_codebbdd._configimprety.ColumnasAncho>59) { 
_desactivar_expandida();
 };
 };
 };
if (_pendiente!=0) { 
_tcadena.Initialize();
if (_codebbdd._configimprety.ColumnasAncho>59 && _codebbdd._configimprety.TipoImpresora==0) { 
_activar_expandida();
 };
if (_codebbdd._configimprety.TipoImpresora==1 && _codebbdd._configimprety.ColumnasAncho>32) { 
_activar_expandida_altoancho();
 };
if (_codebbdd._configimprety.TipoImpresora==2) { 
_activar_tamanyo_doble();
 };
_tcadena.Append("     Pendiente -> ").Append(_codebbdd._formatear_numero(getActivityBA(),_pendiente,_codebbdd._configtype.L_D_Totales,_codebbdd._configimprety.Long_Totales));
if (_calcular==__c.True) { 
_lineas = (int) (_lineas+1);
 }else {
_writeline(BA.ObjectToString(_tcadena));
 };
if (_codebbdd._configimprety.ColumnasAncho>59) { 
_desactivar_expandida();
 };
 };
 };
 };
return _lineas;
}
/**
 * Page break. It writes a "SIGUE" marker sized by the paper width, fills the page with blank
 * lines, increments the page number, resets the line count and reprints the customer header.
 * Reprinting also recomputes widths, the totals reserve and the column titles. Widths other than
 * 40, under 40 or 60 and over get an empty marker line.
 */
public String  _imprimir_salto_pagina() throws Exception{
StringBuilderWrapper _tcadena = null;
int _i = 0;
_tcadena = new StringBuilderWrapper();
_tcadena.Initialize();
if (_codebbdd._configimprety.ColumnasAncho>=60) {
_tcadena.Insert((int) (0),"                               SIGUE.....................");
 };
if (_codebbdd._configimprety.ColumnasAncho==40) {
_tcadena.Insert((int) (0),"             SIGUE.....................");
 };
// Under 40 columns "SIGUE" is followed by spaces for i=5..ColumnasAncho.
if (_codebbdd._configimprety.ColumnasAncho<40) {
_tcadena.Insert((int) (0),"SIGUE");
{
final int step11 = 1;
final int limit11 = _codebbdd._configimprety.ColumnasAncho;
for (_i = (int) (5) ; (step11 > 0 && _i <= limit11) || (step11 < 0 && _i >= limit11); _i = ((int)(0 + _i + step11))) {
_tcadena.Append(" ");
 }
};
 };
_writeline(BA.ObjectToString(_tcadena));
{
// Blank lines run from the current count to LineasArti inclusive, the same bound used by
// _imprimir_hasta_salto_hoja.
final int step15 = 1;
final int limit15 = _codebbdd._configimprety.LineasArti;
for (_i = _aux_lineas_impresas ; (step15 > 0 && _i <= limit15) || (step15 < 0 && _i >= limit15); _i = ((int)(0 + _i + step15))) {
_writeline(" ");
 }
};
_hoja = (int) (_hoja+1);
_aux_lineas_impresas = (int) (0);
_imprimir_cliente();
return "";
}
/**
 * With _calcular true this counts the totals lines and returns the count. Style escapes are still
 * sent.
 */
public int  _imprimir_totales(boolean _calcular) throws Exception{
int _lineas = 0;
StringBuilderWrapper _tcadena = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cdto = null;
double _imp_retencion = 0;
int _anchocolum = 0;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cbases = null;
int _i = 0;
double _base = 0;
double _iva = 0;
double _recargo = 0;
double _totaliva = 0;
double _totalrecargo = 0;
double _totalneto = 0;
String _tiva = "";
String _trecargo = "";
String _impo = "";
_lineas = (int) (0);
_tcadena = new StringBuilderWrapper();
_tcadena.Initialize();
_cdto = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_imp_retencion = 0;
// Discount and retention are summed over all tax rows of the current sale.
_cdto = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_codebbdd._sql_ventas.ExecQuery("Select Sum(Dto_IMP) as dto "+
","+"Sum(Imp_Retencion) as Imp_Retenc "+
" from VentaCabePDA_Totales where VentaCabe_ID = "+BA.NumberToString(_codebbdd._ventaty.ventacabe_ID)+"")));
if (_cdto.getRowCount()>0) {
_cdto.setPosition((int) (0));
// Counting branch and printing branch must stay in step here and below: every line written when
// _calcular is false must add one when it is true, or the page reserve goes wrong.
if (_cdto.GetDouble("dto")!=0) {
// The discount text set up in _imprimir_cliente, followed by the amount.
if (_calcular==__c.True) {
_lineas = (int) (_lineas+1);
 }else {
_writeline(_lineas_dto_st+" Imp = "+_codebbdd._formatear_numero(getActivityBA(),_cdto.GetDouble("dto"),_codebbdd._configtype.L_D_Totales,(int) (7)));
 };
 };
_imp_retencion = _cdto.GetDouble("Imp_Retenc");
 };
// Type 1 gets a blank line before the tax table.
if (_codebbdd._configimprety.TipoImpresora==1) {
if (_calcular==__c.True) { 
_lineas = (int) (_lineas+1);
 }else {
_writeline("");
 };
 };
_tcadena.Initialize();
// The tax table is printed only for valued customers on sales with Impuestos 1.
if (_codebbdd._clientesty.Valorar_Albaran.equals(BA.NumberToString(1)) && _codebbdd._ventaty.Impuestos==1) {
// Totales_expandida 0 underlines the title on type 0; 1 expands the whole table until the
// expanded-off call after the retention line.
if (_codebbdd._configimprety.Totales_expandida==0) {
if (_codebbdd._configimprety.TipoImpresora==0) {
_activar_color_rojo();
_activar_subrayado();
 };
 }else {
_activar_expandida();
 };
if (_codebbdd._configimprety.TipoImpresora==2) {
_tcadena.Append(_activar_subrayado());
 };
// The title depends on the paper width: over 61, exactly 60, exactly 40, or under 40. Other
// widths, such as 48 or 61, append nothing and an empty line is written. RECIBI CONFORME is added
// only on the wide variants.
if (_codebbdd._configimprety.ColumnasAncho>61) {
if (_codebbdd._ventaty.Tiene_Recargo==1) {
_tcadena.Append("   BASE        IVA         R.E.    TOTAL            ");
 }else {
_tcadena.Append("   BASE        IVA                 TOTAL            ");
 };
if (_codebbdd._configimprety.RecibiConforme==1) {
_tcadena.Append("RECIBI CONFORME");
 };
 };
if (_codebbdd._configimprety.ColumnasAncho==60) {
if (_codebbdd._ventaty.Tiene_Recargo==1) {
_tcadena.Append("   BASE        IVA         R.E.    TOTAL   ");
 }else {
_tcadena.Append("   BASE        IVA                 TOTAL   ");
 };
if (_codebbdd._configimprety.RecibiConforme==1) {
_tcadena.Append("RECIBI CONFORME");
 };
 };
if (_codebbdd._configimprety.ColumnasAncho==40) {
if (_codebbdd._ventaty.Tiene_Recargo==1) {
_tcadena.Append("  BASE        IVA         R.E.    TOTAL");
 }else {
_tcadena.Append("  BASE        IVA                 TOTAL");
 };
 };
// Under 40 columns the 40-character title is cut from position 1; with 32 columns 31 characters
// remain.
if (_codebbdd._configimprety.ColumnasAncho<40) {
if (_codebbdd._ventaty.Tiene_Recargo==1) {
_tcadena.Append(("  BASE        IVA         R.E.    TOTAL").substring((int) (1),_codebbdd._configimprety.ColumnasAncho));
 }else {
_tcadena.Append(("  BASE        IVA                 TOTAL").substring((int) (1),_codebbdd._configimprety.ColumnasAncho));
 };
 };
if (_calcular==__c.True) {
_lineas = (int) (_lineas+1);
 }else {
_writeline(BA.ObjectToString(_tcadena));
 };
if (_codebbdd._configimprety.TipoImpresora==0) {
_desactivar_subrayado();
_desactivar_color_rojo();
 };
// The call returns "", so the underline-off sequence is sent at once, after the title line.
if (_codebbdd._configimprety.TipoImpresora==2) {
_tcadena.Append(_desactivar_subrayado());
 };
if (_codebbdd._configimprety.TipoImpresora==1 && _codebbdd._configimprety.ColumnasAncho>=80) {
if (_calcular==__c.True) { 
_lineas = (int) (_lineas+1);
 }else {
_writeline("--------------------------------------------------------------------------------");
 };
 };
_anchocolum = 0;
// The base column is 8 characters wide on paper over 40 columns, 6 otherwise.
if (_codebbdd._configimprety.ColumnasAncho>40) {
_anchocolum = (int) (8);
 }else {
_anchocolum = (int) (6);
 };
_cbases = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// One row per VAT rate of the sale, highest rate first.
_cbases = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_codebbdd._sql_ventas.ExecQuery("Select iva_P ,Recargo_P ,Base_IMP, Dto_IMP , Neto_IMP, Iva_IMP, Recargo_IMP, Total_Neto ,Imp_Retencion from VentaCabePDA_Totales  where VentaCabe_ID = "+BA.NumberToString(_codebbdd._ventaty.ventacabe_ID)+" Order by iva_P desc ")));
if (_cbases.getRowCount()>0) {
{
final int step54 = 1;
final int limit54 = (int) (_cbases.getRowCount()-1);
for (_i = (int) (0) ; (step54 > 0 && _i <= limit54) || (step54 < 0 && _i >= limit54); _i = ((int)(0 + _i + step54))) {
_cbases.setPosition(_i);
_base = _cbases.GetDouble("Neto_IMP");
_iva = _cbases.GetDouble("iva_P");
_recargo = _cbases.GetDouble("Recargo_P");
_totaliva = _cbases.GetDouble("Iva_IMP");
_totalrecargo = _cbases.GetDouble("Recargo_IMP");
// The rate total adds the retention back to the row's net total.
_totalneto = _cbases.GetDouble("Total_Neto")+_cbases.GetDouble("Imp_Retencion");
// Rows with a zero base are skipped and count no lines.
if (_base!=0) {
_tiva = "";
_trecargo = "";
_impo = "";
_tcadena.Initialize();
_impo = _codebbdd._formatear_numero(getActivityBA(),_base,_codebbdd._configtype.L_D_Totales,_anchocolum);
_tcadena.Insert((int) (0),_impo);
// A 7.5 rate keeps one decimal; other rates print as integers, and a single digit gets a leading
// space, so 4 becomes " 4".
if (_iva==7.5) {
_tiva = __c.NumberFormat(_iva,(int) (0),(int) (1));
 }else {
_tiva = __c.NumberFormat(_iva,(int) (0),(int) (0));
 };
if (_tiva.length()==1) {
_tiva = " "+_tiva;
 };
_tcadena.Append(" "+_tiva+"% ");
_tcadena.Append(_codebbdd._formatear_numero(getActivityBA(),_totaliva,_codebbdd._configtype.L_D_Totales,(int) (7)));
// The surcharge rate keeps up to one decimal, and a two-character text gets a leading space; rows
// without surcharge get ten spaces.
if (_totalrecargo!=0) {
_trecargo = __c.NumberFormat(_recargo,(int) (0),(int) (1));
if (_trecargo.length()==2) {
_trecargo = " "+_trecargo;
 };
_tcadena.Append(" "+_trecargo+"% ");
_tcadena.Append(_codebbdd._formatear_numero(getActivityBA(),_totalrecargo,_codebbdd._configtype.L_D_Totales,(int) (6)));
 }else {
_tcadena.Append("          ");
 };
// Under 40 columns the base, IVA and surcharge line is written first. The builder is then replaced
// with "Total Iva 21% : " (for a 21 rate), which the total completes on a second line.
if (_codebbdd._configimprety.ColumnasAncho<40) {
if (_calcular==__c.True) {
_lineas = (int) (_lineas+1);
 }else {
_writeline(BA.ObjectToString(_tcadena));
 };
_tcadena.Remove((int) (0),_tcadena.getLength());
_tcadena.Insert((int) (0),("Total Iva "+__c.NumberFormat(_iva,(int) (0),(int) (0))+"% : "));
 };
_tcadena.Append(" ");
_tcadena.Append(_codebbdd._formatear_numero(getActivityBA(),_totalneto,_codebbdd._configtype.L_D_Totales,(int) (9)));
if (_calcular==__c.True) {
_lineas = (int) (_lineas+1);
 }else {
_writeline(BA.ObjectToString(_tcadena));
 };
 };
 }
};
 };
 };
// The retention line shows the sale's retention value and the summed retention amount.
if (_imp_retencion!=0) {
if (_calcular==__c.True) {
_lineas = (int) (_lineas+1);
 }else {
_writeline("Retencion : "+BA.NumberToString(_codebbdd._ventaty.Retencion)+" Imp:"+_codebbdd._formatear_numero(getActivityBA(),_imp_retencion,_codebbdd._configtype.L_D_Totales,(int) (7)));
 };
 };
if (_codebbdd._configimprety.Totales_expandida==1) {
_desactivar_expandida();
 };
// On 40-column paper a signature block of four lines follows, counted as 4 in a dry run.
if (_codebbdd._configimprety.ColumnasAncho==40) {
if (_calcular==__c.True) { 
_lineas = (int) (_lineas+4);
 }else {
_writeline("                    RECIBI CONFORME");
_writeline("-");
_writeline(" ");
_writeline(" ");
 };
 };
if (_calcular==__c.True) { 
_lineas = (int) (_lineas+1);
 }else {
_writeline(" ");
 };
return _lineas;
}
/**
 * Prints one whole sale document and records that it was printed. The stored widths and options
 * are reloaded, unused columns are set to zero width, and the printer is reset. The sections then
 * run in fixed order, and the print counter is incremented in the database. TipoImpresora 3 prints
 * nothing and leaves the counter alone; in every case the printing flag is cleared.
 */
public String  _imprimir_venta() throws Exception{
_inicializar_impresora();
_lineas_descuento = (int) (0);
_lineas_totales = (int) (0);
_aux_lineas_impresas = (int) (0);
_hoja = (int) (0);
_l_total_lineas = (int) (0);
// Each document starts from the stored widths and line-discount setting, so the zeroing below, and
// the boxes width in _imprimir_cliente, last for this document only.
_codebbdd._coger_anchos_impresion(getActivityBA());
// The line-discount option is read again from ConfigGEMPRE for the current company, so the stored
// value must parse as a number.
_codebbdd._configimprety.Impri_DtoLinea = (int) Double.parseDouble(_codebbdd._sql_configuracion.ExecQuerySingleResult2("Select Impri_DtoLinea from ConfigGEMPRE where ID = ?",new String[]{_codebbdd._confrutaty.Empresa_Actual}));
// Disabled columns get zero width so that _imprimir_cliente gives their space to the description.
if (_codebbdd._configimprety.ImpriReferencia!=1) {
_codebbdd._configimprety.Long_Referencia = (int) (0);
 };
// Paper under 59 columns never gets a discount column, whatever the stored option says.
if (_codebbdd._configimprety.ColumnasAncho<59) {
_codebbdd._configimprety.Impri_DtoLinea = (int) (0);
 };
if (_codebbdd._configimprety.Impri_DtoLinea==0) {
_codebbdd._configimprety.long_DtoLinea = (int) (0);
 };
if (_codebbdd._configimprety.TipoImpresora!=3) {
anywheresoftware.b4a.keywords.Common.LogImpl("468288532","inicializar_impresora",0);
_inicializar_impresora();
anywheresoftware.b4a.keywords.Common.LogImpl("468288534","Imprimir_Cliente",0);
// Order matters: the header computes widths and the page reserve before the line printers use
// them, and totals, footer totals, footer and padding follow in page order.
_imprimir_cliente();
anywheresoftware.b4a.keywords.Common.LogImpl("468288536","Imprimir_Linea_Venta",0);
_imprimir_linea_venta();
anywheresoftware.b4a.keywords.Common.LogImpl("468288538","Imprimir_Linea_Venta_Envases",0);
_imprimir_linea_venta_envases();
anywheresoftware.b4a.keywords.Common.LogImpl("468288540","imprimir_Totales",0);
_imprimir_totales(__c.False);
anywheresoftware.b4a.keywords.Common.LogImpl("468288542","Imprimir_Pie_Totales",0);
_imprimir_pie_totales(__c.False);
anywheresoftware.b4a.keywords.Common.LogImpl("468288544","Imprimir_Pie",0);
_imprimir_pie();
anywheresoftware.b4a.keywords.Common.LogImpl("468288546","Imprimir_Hasta_Salto_Hoja",0);
_imprimir_hasta_salto_hoja();
// The counter update runs in a transaction. On failure the error is logged and shown in a message
// box, and EndTransaction closes it without success. The in-memory Impreso is incremented only
// after a successful update.
_codebbdd._sql_ventas.BeginTransaction();
try { _codebbdd._sql_ventas.ExecNonQuery("Update VentaCabePDA set  impreso = impreso + 1  where ventaCabe_ID = "+BA.NumberToString(_codebbdd._ventaty.ventacabe_ID));
_codebbdd._sql_ventas.TransactionSuccessful();
_codebbdd._ventaty.Impreso = _codebbdd._ventaty.Impreso+1;
 } 
       catch (Exception e33) {
			ba.setLastException(e33);
anywheresoftware.b4a.keywords.Common.LogImpl("468288556",__c.LastException(getActivityBA()).getMessage(),0);
__c.Msgbox(BA.ObjectToCharSequence(__c.LastException(getActivityBA()).getMessage()),BA.ObjectToCharSequence("Actualizando VentaCabe"),getActivityBA());
 };
_codebbdd._sql_ventas.EndTransaction();
 };
_main._estoy_imprimiendo = __c.False;
return "";
}
/**
 * Reset sequence for type 0 only; other types are not reset.
 */
public String  _inicializar_impresora() throws Exception{
if (_codebbdd._configimprety.TipoImpresora==0) { 
_sendescbytes(BA.ObjectToString(__c.Chr((int) (27)))+BA.ObjectToString(__c.Chr((int) (64))));
 };
return "";
}
/**
 * Types 0, 1 and 2 receive the same character-set sequence; any other type gets none.
 */
public String  _iniciar_character_set() throws Exception{
if (_codebbdd._configimprety.TipoImpresora==1) { 
_sendescbytes(BA.ObjectToString(__c.Chr((int) (27)))+BA.ObjectToString(__c.Chr((int) (82)))+BA.ObjectToString(__c.Chr((int) (7))));
 };
if (_codebbdd._configimprety.TipoImpresora==2) { 
_sendescbytes(BA.ObjectToString(__c.Chr((int) (27)))+BA.ObjectToString(__c.Chr((int) (82)))+BA.ObjectToString(__c.Chr((int) (7))));
 };
if (_codebbdd._configimprety.TipoImpresora==0) { 
_sendescbytes(BA.ObjectToString(__c.Chr((int) (27)))+BA.ObjectToString(__c.Chr((int) (82)))+BA.ObjectToString(__c.Chr((int) (7))));
 };
return "";
}
/**
 * Must be called before any printing. innerInitialize runs _class_globals, which replaces
 * _mprinter, so the caller's stream is stored after it.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,File.OutputStreamWrapper _oos) throws Exception{
innerInitialize(_ba);
_mprinter = _oos;
return "";
}
/**
 * Type 0 gets the reset sequence and type 1 the character-set sequence; other types get nothing.
 */
public String  _inizializar_impresora() throws Exception{
if (_codebbdd._configimprety.TipoImpresora==0) { 
_sendescbytes(BA.ObjectToString(__c.Chr((int) (27)))+BA.ObjectToString(__c.Chr((int) (64))));
 };
if (_codebbdd._configimprety.TipoImpresora==1) { 
_sendescbytes(BA.ObjectToString(__c.Chr((int) (27)))+BA.ObjectToString(__c.Chr((int) (82)))+BA.ObjectToString(__c.Chr((int) (7))));
 };
return "";
}
/**
 * Prints a multi-line header text centred on ColumnasAnchoCabecera. The text is split at line
 * breaks, each piece is cut to the header width and trimmed, and each piece is written as its own
 * line. Null or empty text prints nothing.
 */
public String  _lineas_cabecera_dividir(String _txt) throws Exception{
StringBuilderWrapper _cadena = null;
int _longitud = 0;
String _scadena = "";
int _i = 0;
int _linea = 0;
int _espa = 0;
if (_txt== null) { 
if (true) return "";};
if (_txt.length()==0) { 
if (true) return "";};
_cadena = new StringBuilderWrapper();
_longitud = (int) (1);
_scadena = "";
_i = (int) (1);
_linea = (int) (1);
// one printed line per text line, cut to the header width and centred
while (_longitud>0) {
// A break at position 0, when the text starts with a break or has two in a row, is treated as no
// break, so the rest of the text up to the header width becomes one piece.
_longitud = _txt.indexOf("\n");
if (_longitud<=0) { 
_longitud = _txt.length();}
;
if (_longitud<=0) { 
if (true) return "";
 };
// A line longer than the header width is cut, and the remainder continues as the next piece
// without a break.
if (_longitud>_codebbdd._configimprety.ColumnasAnchoCabecera) {
_longitud = _codebbdd._configimprety.ColumnasAnchoCabecera;
 };
_scadena = _txt.substring((int) (0),_longitud);
_txt = _txt.substring(_longitud);
_scadena = _scadena.substring((int) (0),_longitud);
_scadena = _scadena.trim();
_cadena.Initialize();
// Type 1 over 32 columns and type 2 enlarge every piece; other types enlarge only the first piece
// and switch back after writing it.
if (_codebbdd._configimprety.TipoImpresora==1 && _codebbdd._configimprety.ColumnasAncho>32) {
_activar_expandida();
 }else if(_codebbdd._configimprety.TipoImpresora==2) { 
_activar_tamanyo_doble();
 }else {
if (_linea==1) {
_activar_expandida();
 };
 };
// Centring: with width 40 and a 7-character piece, (40-7)/2 = 16.5 truncates to 16. The first
// piece, and every piece on types 1 and 2, divides by 4 again, giving 4. The inclusive loop then
// writes 5 spaces, or 17 when the quarter step is skipped.
_espa = (int) ((_codebbdd._configimprety.ColumnasAnchoCabecera-_scadena.length())/(double)2);
if (_linea==1 || _codebbdd._configimprety.TipoImpresora==1 || _codebbdd._configimprety.TipoImpresora==2) {
_espa = (int) (_espa/(double)4);
 };
{
final int step20 = 1;
final int limit20 = _espa;
for (_i = (int) (0) ; (step20 > 0 && _i <= limit20) || (step20 < 0 && _i >= limit20); _i = ((int)(0 + _i + step20))) {
_cadena.Append(" ");
 }
};
_cadena.Append(_scadena);
_writeline(BA.ObjectToString(_cadena));
if ((_codebbdd._configimprety.TipoImpresora!=1 || _codebbdd._configimprety.ColumnasAncho<=32) && _codebbdd._configimprety.TipoImpresora!=2 && _linea==1) {
_desactivar_expandida();
 };
_linea = (int) (_linea+1);
// The loop ends once the text is consumed, so a text without a trailing break prints its last
// piece exactly once.
if (_txt.length()<=0) {
break;
 };
// Drops the line break the line ended at.
if (_txt.startsWith("\n")) _txt = _txt.substring((int) (1));
 }
;
return "";
}
/**
 * Writes a control sequence as raw bytes, with no line feed and no line count. Sequences of 100
 * characters or more are rejected with false and nothing is written; otherwise the method returns
 * true.
 */
public boolean  _sendescbytes(String _textodecontrol) throws Exception{
byte[] _bytes = null;
byte[] _bytesout = null;
// Each sequence character encodes to one byte in this single-byte charset, so byte values up to
// 255 reach the printer unchanged.
_bytes = _textodecontrol.getBytes("WINDOWS-1252");
if ((_textodecontrol.length()+1)>100) { 
if (true) return __c.False;};
_bytesout = _bytes;
_mprinter.WriteBytes(_bytesout,(int) (0),_bytesout.length);
return __c.True;
}
/**
 * Writes text without a line feed and without counting a line, applying the same two character
 * substitutions as _writeline.
 */
public String  _write(String _linetext) throws Exception{
String _lineout = "";
byte[] _bytesout = null;
_lineout = "";
// Substitution applies only to texts longer than one character; a single-character text is written
// unchanged.
if (_linetext.length()>1) {
_linetext = _linetext.replace(BA.ObjectToString(__c.Chr((int) (0XD1))),BA.ObjectToString(__c.Chr((int) (0x5C)))).replace(BA.ObjectToString(__c.Chr((int) (0Xf1))),BA.ObjectToString(__c.Chr((int) (0x7C))));
 };
_lineout = _linetext;
_bytesout = _lineout.getBytes("WINDOWS-1252");
_mprinter.WriteBytes(_bytesout,(int) (0),_lineout.length());
return "";
}
/**
 * All writing and counting happen in the first resume call, before any pause, so the line is
 * written and counted when _writeline returns.
 */
public void  _writeline(String _linetext) throws Exception{
ResumableSub_WriteLine rsub = new ResumableSub_WriteLine(this,_linetext);
rsub.resume(ba, null);
}
/**
 * Resumable state machine for one line: state 0 writes, state 2 is the wake-up after the optional
 * pause, and -1 ends.
 */
public static class ResumableSub_WriteLine extends BA.ResumableSub {
public ResumableSub_WriteLine(cpclgebial parent,String _linetext) {
this.parent = parent;
this._lineout = _linetext;
}
cpclgebial parent;
String _lineout;
byte[] _bytesout = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
return;
case 0:
{
this.state = 1;
// Same two substitutions as _write, also skipped for single-character text.
if (_lineout.length()>1) {
_lineout = _lineout.replace(BA.ObjectToString(parent.__c.Chr((int) (0XD1))),BA.ObjectToString(parent.__c.Chr((int) (0x5C)))).replace(BA.ObjectToString(parent.__c.Chr((int) (0Xf1))),BA.ObjectToString(parent.__c.Chr((int) (0x7C))));
 };
// the trailing space is replaced by a line feed
_lineout = _lineout+" ";
_bytesout = _lineout.getBytes("WINDOWS-1252");
// Each character encodes to one byte here, so index length-1 is the appended space, overwritten
// with a line feed.
_bytesout[_lineout.length()-1] = (byte) (10);
parent._mprinter.WriteBytes(_bytesout,(int) (0),_lineout.length());
// This count drives every page-break test and the page padding.
parent._aux_lineas_impresas = (int) (parent._aux_lineas_impresas+1);
// With a positive Tiempo_Espera the sub sleeps and is resumed later in state 2, which only ends
// it; with 0 it ends at once.
if (parent._codebbdd._configimprety.Tiempo_Espera>0) {
this.state = 2;
Common.Sleep(parent.getActivityBA(),this,parent._codebbdd._configimprety.Tiempo_Espera*1000000);
return;
 };
this.state = -1;
continue;
}
case 1:
case 2:
this.state = -1;
continue;
default:
continue;
}
}
}
}
/**
 * No subs are dispatched by name here; returning SubNotFound makes the runtime fall back to the
 * reflected method map.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
