package Com.Landanix;

/**
 * Builds the end-of-day summaries from the sales database, as HTML appended to a caller's
 * StringBuilder or as a text file.
 */
public class codebbdd extends Object {
/**
 * One article's row in the liquidation, holding the quantities loaded, sold and unloaded.
 */
public static class _tyliquidacion {
public boolean IsInitialized;
public int Articulo_ID;
public String Referencia;
public String Descripcion;
public double Carga;
public double Venta;
public double Descarga;
public void Initialize() {
this.IsInitialized = true;
Articulo_ID = 0;
Referencia = "";
Descripcion = "";
Carga = 0;
Venta = 0;
Descarga = 0;
}
@Override
		public String toString() {
			return anywheresoftware.b4a.BA.TypeToString(this, false);}
}
/**
 * These statics start null and are only read here, so they must be assigned before any summary
 * method runs.
 */
public static _tyconfigpda _configpdaty = null;
public static _typeconfiguracion _configtype = null;
public static _tyconfrutas _confrutaty = null;
/**
 * Every query in this class runs on this connection, so it must be open first.
 */
public static anywheresoftware.b4a.sql.SQL _sql_ventas = null;
public static anywheresoftware.b4a.keywords.StringBuilderWrapper  _resumen_articulos_liquidacion(anywheresoftware.b4a.BA ba,anywheresoftware.b4a.keywords.StringBuilderWrapper _sb) throws Exception{
_tyliquidacion _parteizda = null;
anywheresoftware.b4a.objects.collections.List _partediz = null;
anywheresoftware.b4a.objects.collections.List _columnas = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor_1 = null;
int _ti = 0;
int _ind = 0;
_partediz = new anywheresoftware.b4a.objects.collections.List();
_columnas = new anywheresoftware.b4a.objects.collections.List();
_columnas.Initialize();
_partediz.Initialize();
// One type per rendered column, in order; it must change together with the fields the list
// renderer outputs.
_columnas.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"String","String","Double","Double","Double"}));
_cursor_1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Every article that appears in any sales line
_cursor_1 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _sql_ventas.ExecQuery("Select A.Articulo_id ,a.Referencia , a.Descripcion from VentasLineasPDA a group by Articulo_id, Referencia, Descripcion ORDER BY Descripcion "));
{
final int step20 = 1;
// With no rows this is -1, so the loop body never runs.
final int limit20 = (int) (_cursor_1.getRowCount()-1);
_ti = (int) (0) ;
for (;_ti <= limit20 ;_ti = _ti + step20 ) {
_cursor_1.setPosition(_ti);
_parteizda = new _tyliquidacion();
_parteizda.Articulo_ID = _cursor_1.GetInt("Articulo_id");
_parteizda.Referencia = _cursor_1.GetString("Referencia");
// The suffix shows which pass created the row: -0 for the article list, -1 for sales, -2 for
// unloads.
_parteizda.Descripcion = _cursor_1.GetString("Descripcion")+"-0";
_parteizda.Carga = 0;
_parteizda.Descarga = 0;
_parteizda.Venta = 0;
_partediz.Add((Object)(_parteizda));
 }
};
// Quantities sold to customers
_cursor_1 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _sql_ventas.ExecQuery("Select a.Articulo_id ,a.Referencia , a.Descripcion ,sum(a.Cantidad) as Cantidad from VentasLineasPDA a join VentaCabePDA B on b.VentaCabe_ID = a.VentaCabe_ID where B.cliente_id > 0 group by Articulo_id, Referencia, Descripcion ORDER BY Descripcion "));
{
final int step32 = 1;
final int limit32 = (int) (_cursor_1.getRowCount()-1);
_ti = (int) (0) ;
for (;_ti <= limit32 ;_ti = _ti + step32 ) {
_cursor_1.setPosition(_ti);
// Rows are matched by Articulo_ID alone, and the lookup result is treated as found when it is 0 or
// more.
_ind = (int) (_existe_en_la_lista(ba,_partediz,_cursor_1.GetInt("Articulo_id")));
_parteizda = new _tyliquidacion();
// The list holds references, so the matched row is updated in place and the object made just above
// is dropped.
if (_ind>=0) { 
_parteizda = (_tyliquidacion)(_partediz.Get(_ind));
// This assigns rather than adds, so if the query returns the same article twice, the later row
// wins.
_parteizda.Venta = _cursor_1.GetDouble("Cantidad");
 }else {
_parteizda.Articulo_ID = _cursor_1.GetInt("Articulo_id");
_parteizda.Referencia = _cursor_1.GetString("Referencia");
_parteizda.Descripcion = _cursor_1.GetString("Descripcion")+"-1";
_parteizda.Carga = 0;
_parteizda.Descarga = 0;
_parteizda.Venta = _cursor_1.GetDouble("Cantidad");
_partediz.Add((Object)(_parteizda));
 };
 }
};
// Unloads are recorded under cliente_id -11
_cursor_1 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _sql_ventas.ExecQuery("Select a.Articulo_id ,a.Referencia , a.Descripcion ,sum(a.Cantidad) as Cantidad from VentasLineasPDA a join VentaCabePDA B on b.VentaCabe_ID = a.VentaCabe_ID where B.cliente_id = -11 group by Articulo_id, Referencia, Descripcion ORDER BY Descripcion "));
{
final int step45 = 1;
final int limit45 = (int) (_cursor_1.getRowCount()-1);
_ti = (int) (0) ;
for (;_ti <= limit45 ;_ti = _ti + step45 ) {
_cursor_1.setPosition(_ti);
_ind = (int) (_existe_en_la_lista(ba,_partediz,_cursor_1.GetInt("Articulo_id")));
_parteizda = new _tyliquidacion();
if (_ind>=0) { 
_parteizda = (_tyliquidacion)(_partediz.Get(_ind));
_parteizda.Descarga = _cursor_1.GetDouble("Cantidad");
 }else {
_parteizda.Articulo_ID = _cursor_1.GetInt("Articulo_id");
_parteizda.Referencia = _cursor_1.GetString("Referencia");
_parteizda.Descripcion = _cursor_1.GetString("Descripcion")+"-2";
_parteizda.Carga = 0;
_parteizda.Descarga = _cursor_1.GetDouble("Cantidad");
_parteizda.Venta = 0;
_partediz.Add((Object)(_parteizda));
 };
 }
};
// Loads are recorded under cliente_id -12
_cursor_1 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _sql_ventas.ExecQuery("Select a.Articulo_id ,a.Referencia , a.Descripcion ,sum(a.Cantidad) as Cantidad from VentasLineasPDA a join VentaCabePDA B on b.VentaCabe_ID = a.VentaCabe_ID where B.cliente_id = -12 group by Articulo_id, Referencia, Descripcion ORDER BY Descripcion "));
{
final int step58 = 1;
final int limit58 = (int) (_cursor_1.getRowCount()-1);
_ti = (int) (0) ;
for (;_ti <= limit58 ;_ti = _ti + step58 ) {
_cursor_1.setPosition(_ti);
_ind = (int) (_existe_en_la_lista(ba,_partediz,_cursor_1.GetInt("Articulo_id")));
_parteizda = new _tyliquidacion();
if (_ind>=0) { 
_parteizda = (_tyliquidacion)(_partediz.Get(_ind));
_parteizda.Carga = _cursor_1.GetDouble("Cantidad");
 }else {
_parteizda.Articulo_ID = _cursor_1.GetInt("Articulo_id");
// Unlike the other passes, the -3 marker goes on Referencia, not Descripcion.
_parteizda.Referencia = _cursor_1.GetString("Referencia")+"-3";
_parteizda.Descripcion = _cursor_1.GetString("Descripcion");
_parteizda.Carga = _cursor_1.GetDouble("Cantidad");
_parteizda.Descarga = 0;
_parteizda.Venta = 0;
_partediz.Add((Object)(_parteizda));
 };
 }
};
_modiexecutehtml_lista(ba,_partediz,(int) (0),anywheresoftware.b4a.keywords.Common.False,_sb,_columnas);
_sb.Append("<BR/>");
return _sb;
}
public static anywheresoftware.b4a.keywords.StringBuilderWrapper  _resumen_articulos_wv(anywheresoftware.b4a.BA ba,anywheresoftware.b4a.keywords.StringBuilderWrapper _sb) throws Exception{
anywheresoftware.b4a.objects.collections.List _columnas = null;
String _sql = "";
_columnas = new anywheresoftware.b4a.objects.collections.List();
_columnas.Initialize();
// The column types must match the SELECT: six columns with margins, four without.
if (_configpdaty.MOSTRAR_PRECIO_COMPRA==1) { 
_columnas.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"String","String","Double","Double","Double","Double"}));
 }else {
_columnas.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"String","String","Double","Double"}));
 };
_sql = "";
// With purchase prices shown, the margin columns are added
if (_configpdaty.MOSTRAR_PRECIO_COMPRA==1) { 
// Grouping by Margen_Euros gives one row per margin, so an article sold at two margins shows
// twice.
_sql = "Select a.Referencia , a.Descripcion ,sum(a.Cantidad) as Cantidad, Margen_Euros ,sum(a.Linea_Bruto) as Bruto , sum(Cantidad * Margen_Euros) as Margen from VentasLineasPDA a join VentaCabePDA B on b.VentaCabe_ID = a.VentaCabe_ID where B.cliente_id <> -11 AND b.cliente_id <> -12 group by Articulo_id, Referencia, Descripcion ,Margen_Euros ORDER BY Descripcion ";
 }else {
// Loads (-12) and unloads (-11) are left out, so only customer movements are counted.
_sql = "Select a.Referencia , a.Descripcion ,sum(a.Cantidad) as Cantidad, sum(a.Linea_Bruto) as Bruto from VentasLineasPDA a join VentaCabePDA B on b.VentaCabe_ID = a.VentaCabe_ID where B.cliente_id <> -11 AND b.cliente_id <> -12 group by Articulo_id, Referencia, Descripcion ORDER BY Descripcion ";
 };
_modiexecutehtml(ba,_sql_ventas,_sql,(int) (0),anywheresoftware.b4a.keywords.Common.False,_sb,_columnas);
_sb.Append("<BR/>");
return _sb;
}
public static anywheresoftware.b4a.keywords.StringBuilderWrapper  _resumen_cobros_gastos_wv(anywheresoftware.b4a.BA ba,anywheresoftware.b4a.keywords.StringBuilderWrapper _sb) throws Exception{
anywheresoftware.b4a.objects.collections.List _columnas = null;
String _sql = "";
_columnas = new anywheresoftware.b4a.objects.collections.List();
_sql = "";
_columnas.Initialize();
_columnas.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Double","Double","Double","Double","Double"}));
_sb.Append("<BR/>");
_sb.Append("<H3>Recibos pendientes cobrados</H3>");
// Selecting from sqlite_master with limit 1 turns the scalar subqueries into a single row. In
// cobros, tipo 2 is rounding, 3 is transfer and 4 is card.
_sql = "Select (SELECT sum(Importe) from cobros where tipo = 0 ) as efectivo ,(Select coalesce(sum(Importe), 0.0) from cobros where tipo = 2 ) As Redondeo ,(Select coalesce(sum(Importe), 0.0) from cobros where tipo = 1 ) As Talones ,(Select coalesce(sum(Importe), 0.0) from cobros where tipo = 3 ) As Transferencia ,(Select coalesce(sum(Importe), 0.0) from cobros where tipo = 4 ) As Tarjeta  from sqlite_master limit 1 ";
_modiexecutehtml(ba,_sql_ventas,_sql,(int) (0),anywheresoftware.b4a.keywords.Common.False,_sb,_columnas);
_sb.Append("<H3>Ventas al contado</H3>");
// In VentaCabePDA, tipo_cobro 2 is transfer and 3 is card, which is not the same coding as
// cobros.tipo. Rounding is summed over all headers.
_sql = "Select (SELECT sum(Entrega) from VentaCabePDA where tipo_cobro = 0 ) as efectivo ,(Select coalesce(sum(Redondeo), 0.0) from VentaCabePDA ) As Redondeo  ,(Select coalesce(sum(Entrega), 0.0) from VentaCabePDA where tipo_cobro = 1 ) As Talones  ,(Select coalesce(sum(Entrega), 0.0) from VentaCabePDA where tipo_cobro = 2 ) As Transferencia  ,(Select coalesce(sum(Entrega), 0.0) from VentaCabePDA where tipo_cobro = 3 ) As Tarjeta  from sqlite_master limit 1 ";
_modiexecutehtml(ba,_sql_ventas,_sql,(int) (0),anywheresoftware.b4a.keywords.Common.False,_sb,_columnas);
_sb.Append("");
_sb.Append("<H3>Recibos cobrados</H3>");
// The list is reused, and the next two tables both have four columns.
_columnas.Clear();
_columnas.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"String","String","String","Double"}));
// This runs before the query that reads Nombre_cliente, so the query sees any names it writes.
_actualizar_nombre_cliente_en_cobros(ba);
_sql = "Select Numero ,Nombre_cliente  ";
// These labels must follow the cobros.tipo coding used in the totals query above.
_sql = _sql+",Case tipo when 0 Then 'Efec' when 1 then 'Talon' when 2 then 'Redond.' when 3 then 'Transferencia' when 4 then 'Tarjeta' end as Tipo ";
_sql = _sql+",Importe from cobros ";
_modiexecutehtml(ba,_sql_ventas,_sql,(int) (0),anywheresoftware.b4a.keywords.Common.False,_sb,_columnas);
_sb.Append("<H3>Cobros al Contado</H3>");
// F_Directa = 0 shows the invoice number, and any other value shows the sale number.
_sql = "Select case when F_Directa = 0 THEN N_Factura else Numero end as Numero ";
_sql = _sql+",Case when N_Comercial = '' then Nombre else N_Comercial end as Nombre  ";
_sql = _sql+", Case tipo_cobro when 0 Then 'Efec' when 1 then 'Talon' when 2 then 'Transferencia' when 3 then 'Tarjeta' end as Tipo ";
// Importe includes rounding, and headers with neither a payment nor rounding are skipped.
_sql = _sql+",(Entrega + Redondeo) As importe FROM VentaCabePDA where (Entrega <> 0 OR Redondeo <> 0) ";
_modiexecutehtml(ba,_sql_ventas,_sql,(int) (0),anywheresoftware.b4a.keywords.Common.False,_sb,_columnas);
return _sb;
}
public static String  _resumen_generarfichero_articulos(anywheresoftware.b4a.BA ba,boolean _pendiente) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor_1 = null;
anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _texttowrite = null;
int _ti = 0;
_cursor_1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_texttowrite = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
// When _pendiente is true, only a message is shown and no file is written.
if (_pendiente) { 
anywheresoftware.b4a.keywords.Common.Msgbox(anywheresoftware.b4a.BA.ObjectToCharSequence("Pendiente Generar fichero resumen"),anywheresoftware.b4a.BA.ObjectToCharSequence("POR HACER"),ba);
return "";
 };
// Append is off, so any earlier Resumen_Articulos.txt is overwritten, even when there are no rows.
_texttowrite.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(_confrutaty.Directorio_Maestros,"Resumen_Articulos.txt",anywheresoftware.b4a.keywords.Common.False).getObject()));
// There is no join on the header here, so loads and unloads are included, grouped by Referencia
// and Descripcion only.
_cursor_1 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _sql_ventas.ExecQuery("Select sum(Cantidad) as Canti, Descripcion ,Referencia from VentasLineasPDA  group by Referencia, Descripcion ORDER BY Descripcion "));
// With no rows, the file is left empty with no header.
if (_cursor_1.getRowCount()>0) { 
_texttowrite.WriteLine("                Resumen de articulos");
if (_pendiente) { 
_texttowrite.Flush();
 };
_texttowrite.WriteLine("Referencia  Articulo                      Cantidad");
if (_pendiente) { 
_texttowrite.Flush();
 };
{
final int step18 = 1;
final int limit18 = (int) (_cursor_1.getRowCount()-1);
_ti = (int) (0) ;
for (;_ti <= limit18 ;_ti = _ti + step18 ) {
_cursor_1.setPosition(_ti);
// NumberFormat2 prints at least one integer digit, exactly L_D_Cantidad decimals and no grouping,
// so 3.5 with 2 decimals becomes "3.50". The spacing is fixed, so the columns are not padded.
_texttowrite.WriteLine(_cursor_1.GetString("Referencia")+"  "+_cursor_1.GetString("Descripcion")+"     "+anywheresoftware.b4a.keywords.Common.NumberFormat2(_cursor_1.GetDouble("Canti"),(int) (1),_configtype.L_D_Cantidad,_configtype.L_D_Cantidad,anywheresoftware.b4a.keywords.Common.False));
if (_pendiente) { 
_texttowrite.Flush();
 };
 }
};
 };
_texttowrite.Close();
if (_pendiente==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox(anywheresoftware.b4a.BA.ObjectToCharSequence("guardado en "+_confrutaty.Directorio_Maestros),anywheresoftware.b4a.BA.ObjectToCharSequence("Fichero Resumen_Articulos.txt "),ba);
 };
return "";
}
}
