package Com.Landanix;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.sql.SQL;

/**
 * Static helpers over the three SQLite databases. Most methods read or change the current sale,
 * client and config records held in the static fields below, so they depend on those being loaded
 * first.
 */
public class codebbdd
{
	private static codebbdd mostCurrent = new codebbdd();

    public static _tyclientes _clientesty;

public  static _tyventa _ventaty;

public  static _tyconfigpda _configpdaty;

public  static _typeconfiguracion _configtype;

public  static _tyconfrutas _confrutaty;

public  static int _guardar_ruta_visita;
	
	/**
	 * Sales-side database: sale headers and lines, cobros, visits and other data sent to the
	 * server.
	 */
	public static SQL _sql_ventas ;
	/**
	 * Shared database: visitas, series, promotions, articulos and lots.
	 */
	public static SQL _sql_global ;
	
	/**
	 * Configuration database: deleted invoice numbers and route settings.
	 */
	public static SQL _sql_configuracion ;
	
	
	public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp_landanix;

/**
 * Builds the document name from the current sale. An invoice number wins over everything else.
 * Otherwise the document number is used, or the header id when that number is 0. For example,
 * N_Factura 0, Numero 0, ventacabe_ID 57 and Tipo_Documento 0 give "Pedido-57". Any type other
 * than 0, 1, 2 or 4 without an invoice gives "N.E.".
 */
public static String  _devolver_nombre_pdf(BA ba) throws Exception{
String _s = "";
_s = "";
if (_ventaty.Numero==0) { 
_s = BA.NumberToString(_ventaty.ventacabe_ID);
 }else {
_s = BA.NumberToString(_ventaty.Numero);
 };
if (_ventaty.N_Factura>0) { 
_s = "Factura-"+BA.NumberToString(_ventaty.N_Factura);
 }else 
{ if (_ventaty.Tipo_Documento==1 || _ventaty.Tipo_Documento==2) { 
_s = "Albaran-"+_s;
 }else 
{ if (_ventaty.Tipo_Documento==0) { 
_s = "Pedido-"+_s;
 }else 
{ if (_ventaty.Tipo_Documento==4) { 
_s = "Presupuesto-"+_s;
 }else {
_s = "N.E.";
 }}}};
return _s;
}
/**
 * Highest ORDEN among visits for the given day, this PDA and the route in _guardar_ruta_visita.
 */
public static int  _devolver_orden_visitas(BA ba,int _opcion) throws Exception{
int _orden = 0;
anywheresoftware.b4a.sql.SQL.CursorWrapper _s = null;
_orden = (int) (0);
_s = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_s = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_global.ExecQuery("Select max(ORDEN) as orden from visitas where Dia_visita ="+BA.NumberToString(_opcion)+" AND MASTER_PDA = "+BA.NumberToString(_configtype.PDA_ID)+" and Pda_rutas_visita_id = "+BA.NumberToString(_guardar_ruta_visita))));
if (_s.getRowCount()>0) { 
_s.setPosition((int) (0));
_orden = _s.GetInt("orden");
 };
return _orden;
}
/**
 * Alphabetically first series. "A" is returned only when the Series table is empty.
 */
public static String  _devolver_primera_serie(BA ba) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _s = null;
_s = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_s = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_global.ExecQuery("SELECT Serie FROM Series ORDER BY Serie ASC")));
if (_s.getRowCount()>0) { 
_s.setPosition((int) (0));
return _s.GetString("Serie");
 }else {
return "A";
 }
}
/**
 * Expects a Promociones row for the id. TIPO 1 and 2 get a "Familia-" or "SubFamilia-" prefix.
 * Without a gift reference the result is prefix, name and gift name joined by spaces, e.g.
 * "Familia- N R". With one it is "Pr." plus the reference and the article description found
 * through the left join.
 */
public static String  _devolver_promocion_descripcion(BA ba,int _promoid) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _sl = null;
String _s = "";
String _ref_regalo = "";
_sl = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_sl = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_global.ExecQuery("Select a.TIPO, a.Nombre ,a.Nombre_Regalo ,a.Venta ,a.Regalo ,a.Tipo_Regalo ,a.Ref_Regalo , b.Descripcion  from Promociones a left join articulos b On a.Ref_Regalo = B.referencia where a.promo_articulo_id = "+BA.NumberToString(_promoid))));
_sl.setPosition((int) (0));
_s = "";
if (_sl.GetInt("TIPO")==1) { 
_s = "Familia-";
 }else 
{ if (_sl.GetInt("TIPO")==2) { 
_s = "SubFamilia-";
 }else {
_s = "";
 }}
;
_ref_regalo = _sl.GetString("Ref_Regalo");
if ((_ref_regalo).equals("")) { 
return _s+" "+_sl.GetString("Nombre")+" "+_sl.GetString("Nombre_Regalo");
 }else {
return "Pr."+_ref_regalo+" "+_sl.GetString("Descripcion");
 }
}
/**
 * Highest envase line id; 1 only when the query gives no row.
 */
public static int  _devolver_ultima_linea_de_envases(BA ba) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _s = null;
_s = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_s = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_ventas.ExecQuery("select Max(VentasLineasEnvase_ID) as ID from VentasLineasEnvase")));
if (_s.getRowCount()>0) { 
_s.setPosition((int) (0));
return _s.GetInt("ID");
 }else {
return (int) (1);
 }
}
/**
 * Highest kit line id. The next three methods do the same for sale lines, sale headers and visits.
 */
public static int  _devolver_ultima_linea_de_kit(BA ba) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _s = null;
_s = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_s = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_ventas.ExecQuery("select Max(VentaLineaKIT_ID) as ID from VentasLineasKit")));
_s.setPosition((int) (0));
return _s.GetInt("ID");
}
public static int  _devolver_ultima_linea_de_venta(BA ba) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _s = null;
_s = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_s = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_ventas.ExecQuery("select Max(VentaLinea_ID) as ID from VentasLineasPDA")));
_s.setPosition((int) (0));
return _s.GetInt("ID");
}
public static int  _devolver_ultima_venta(BA ba) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _s = null;
_s = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_s = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_ventas.ExecQuery("select Max(VentaCabe_ID) as ID from ventaCabePDA")));
_s.setPosition((int) (0));
return _s.GetInt("ID");
}
public static int  _devolver_ultima_visitaid(BA ba) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _s = null;
_s = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_s = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_global.ExecQuery("select Max(PDA_ID) as ID from Visitas")));
_s.setPosition((int) (0));
return _s.GetInt("ID");
}
public static int  _devolver_ultimo_cobro(BA ba) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _s = null;
_s = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_s = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_ventas.ExecQuery("Select Max(Contador) as id from cobros")));
if (_s.getRowCount()>0) { 
_s.setPosition((int) (0));
return _s.GetInt("id");
 }else {
return (int) (0);
 }
}
/**
 * Ultimo_Envio_ventas holds ticks and is shown as date and time. Only the first configuracion row
 * is read.
 */
public static String  _devolver_ultimo_envio_ventas(BA ba) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _s = null;
_s = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_s = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_ventas.ExecQuery("Select * from configuracion")));
if (_s.getRowCount()>0) { 
_s.setPosition((int) (0));
return anywheresoftware.b4a.keywords.DateTime.Date(_s.GetLong("Ultimo_Envio_ventas"))+" "+anywheresoftware.b4a.keywords.DateTime.Time(_s.GetLong("Ultimo_Envio_ventas"));
 }else {
return "Sin Datos";
 }
}
/**
 * Returns a deleted invoice number for reuse, or 0 when none is free. Numbers are scanned lowest
 * first, and every number checked is removed from the list, whether or not it is returned. For
 * example, with 5, 7 and 9 listed and 5 in use again, 5 and 7 are removed, 7 is returned and 9
 * stays.
 */
public static int  _devolver_ultimo_numero_factura(BA ba) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _s = null;
int _n = 0;
int _i = 0;
_s = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_s = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_configuracion.ExecQuery("Select Numero from NumerosBorrados ORDER BY numero Asc")));
_n = (int) (0);
if (_s.getRowCount()>0) { 
{
final int step5 = 1;
final int limit5 = (int) (_s.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
_s.setPosition(_i);
// the first deleted number that is not in use again is reused; every checked number leaves the list
if (_existe_el_numero_factura(ba,_s.GetInt("Numero"))==anywheresoftware.b4a.keywords.Common.False) { 
_n = _s.GetInt("Numero");
_numero_borrados_quitar_numero(ba,_s.GetInt("Numero"));
return _n;
 }else {
_numero_borrados_quitar_numero(ba,_s.GetInt("Numero"));
 };
 }
};
return _n;
 }else {
return (int) (0);
 }
}
/**
 * Stores the route only after Accept with non-empty input. The in-memory value and the ConfigGPDA
 * row with Contador 1 are both updated.
 */
public static String  _elegir_ruta_descarga_aplicacion(BA ba) throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog _id = null;
int _res = 0;
anywheresoftware.b4a.objects.collections.Map _m = null;
_id = new anywheresoftware.b4a.agraham.dialogs.InputDialog();
_id.setHint("Ruta Descarga aplicacion");
_id.setHintColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (196),(int) (255),(int) (140),(int) (0)));
_id.setInput("");
_res = _id.Show("Ruta Descarga aplicacion","Ventasur Android","Aceptar","Cancelar","",ba,(Object)(codebbdd._bmp_landanix.getObject()));
if (_res==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE && (_id.getInput()).equals("") == false) { 
_confrutaty.Ruta_DescargaAplicacion = _id.getInput();
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_m.Put((Object)("Contador"),(Object)(1));
dbutils._updaterecord(ba,_sql_configuracion,"ConfigGPDA","ruta_DescgAplicacion",_confrutaty.Ruta_DescargaAplicacion,_m);
 };
return "";
}
/**
 * Deletes only that promotion's lines within that one sale. On failure the error is logged and
 * TransactionSuccessful is skipped, so EndTransaction rolls the delete back.
 */
public static String  _eliminar_la_promocion(BA ba,int _master,int _cabe) throws Exception{
_sql_ventas.BeginTransaction();
try { _sql_ventas.ExecNonQuery("Delete from VentasLineasPDA where Promocion_Master_ID = "+BA.NumberToString(_master)+" And VentaCabe_ID = "+BA.NumberToString(_cabe));
_sql_ventas.TransactionSuccessful();
} 
       catch (Exception e7) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e7);
anywheresoftware.b4a.keywords.Common.LogImpl("425231366",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage()+" Al borrar la promocion de la venta"),0);
 };
_sql_ventas.EndTransaction();
return "";
}
/**
 * The series value is bound as a parameter. Failures are logged and the delete is rolled back.
 */
public static String  _eliminar_la_serie(BA ba,String _serie) throws Exception{
_sql_global.BeginTransaction();
try { _sql_global.ExecNonQuery2("Delete from series where serie = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_serie}));
_sql_global.TransactionSuccessful();
} 
       catch (Exception e5) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e5);
anywheresoftware.b4a.keywords.Common.LogImpl("418677766",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage()+" Al borrar serie :"+_serie),0);
 };
_sql_global.EndTransaction();
return "";
}
/**
 * Removes the current sale in two separate transactions: all line tables first, then the header. A
 * failure in either is shown to the user and that step is rolled back, but the method still goes
 * on.
 */
public static String  _eliminar_venta(BA ba) throws Exception{
_sql_ventas.BeginTransaction();
try { _sql_ventas.ExecNonQuery("Delete from VentasLineasPDA where VentaCabe_ID ="+BA.NumberToString(_ventaty.ventacabe_ID));
_sql_ventas.ExecNonQuery("Delete from VentasLineasKIT where VentaCabe_ID ="+BA.NumberToString(_ventaty.ventacabe_ID));
_sql_ventas.ExecNonQuery("Delete from VentasLineasEnvase where VentaCabe_ID ="+BA.NumberToString(_ventaty.ventacabe_ID));
_sql_ventas.TransactionSuccessful();
} 
       catch (Exception e9) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e9);
anywheresoftware.b4a.keywords.Common.LogImpl("423134216",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage()+" Borrando Todas las lineas de venta"),0);
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage()),BA.ObjectToCharSequence("Borrando Todas las lineas de venta"),ba);
 };
_sql_ventas.EndTransaction();
// For a sale that came from the PC order, the order is marked again with 0 and the client's
// facturados counter grows by one.
if (_ventaty.CabeID_PC>0) { 
_marcar_pedido_facturado(ba,_ventaty.CabeID_PC,_ventaty.Tipo_Documento,(int) (0));
_clientesty.Pedidos_Facturados = _clientesty.Pedidos_Facturados+1;
 };
// the signature image of the sale is removed together with it
if (anywheresoftware.b4a.keywords.Common.File.Exists(_confrutaty.Ruta_Fotos,"f"+BA.NumberToString(_ventaty.ventacabe_ID)+".png")) { 
// The signature state is saved with 2 only when the file was really deleted.
if (anywheresoftware.b4a.keywords.Common.File.Delete(_confrutaty.Ruta_Fotos,"f"+BA.NumberToString(_ventaty.ventacabe_ID)+".png")==anywheresoftware.b4a.keywords.Common.True) { 
_guardar_firma_id(ba,_ventaty.ventacabe_ID,(int) (2));
 };
 };
// Only sales created on the tablet give their invoice number back to the deleted-number list.
if (_ventaty.CabeID_PC==0) { 
_numerofactura_guardar_n_borrado(ba,_ventaty.N_Factura);
 };
_sql_ventas.BeginTransaction();
try { _sql_ventas.ExecNonQuery("Delete from VentaCabePDA where VentaCabe_ID ="+BA.NumberToString(_ventaty.ventacabe_ID));
_sql_ventas.TransactionSuccessful();
} 
       catch (Exception e35) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e35);
anywheresoftware.b4a.keywords.Common.LogImpl("423134237",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage()+" Borrando Cabecera venta"),0);
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage()),BA.ObjectToCharSequence("Borrando Cabecera venta"),ba);
 };
_sql_ventas.EndTransaction();
// The client row of the sale is selected before its tablet-sales counter is lowered.
_selecionar_type_clientes(ba,_ventaty.Cliente_ID);
_clientesty.Ventas_En_Tablet = _clientesty.Ventas_En_Tablet-1;
return "";
}
/**
 * Encodes as a form value, then restores ?, /, = and : so the URL keeps its structure. Spaces come
 * out as "+" and are turned into %20; a literal "+" was already %2B and is kept. For example, "a
 * b/c?x=1" becomes "a%20b/c?x=1".
 */
public static String  _encodeurl(BA ba,String _url) throws Exception{
anywheresoftware.b4a.objects.StringUtils _stu = null;
_stu = new anywheresoftware.b4a.objects.StringUtils();
return _stu.EncodeUrl(_url,"UTF8").replace("%3F","?").replace("%2F","/").replace("%3D","=").replace("+","%20").replace("%3A",":");
}
/**
 * Total count of rows still to be sent. Lines are counted only when their header is unsent, and
 * Contacto_Clie is counted in full.
 */
public static int  _enviado_contar_pendientes(BA ba) throws Exception{
int _r = 0;
anywheresoftware.b4a.sql.SQL.CursorWrapper _s = null;
_r = (int) (0);
_s = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_s = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_ventas.ExecQuery("Select * from VentaCabePDA where Enviado = 0 ")));
_r = (int) (_r+_s.getRowCount());
_s = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_ventas.ExecQuery("Select a.* from VentasLineasPDA a JOIN VentaCabePDA b ON a.VENTACABE_ID = b.VENTACABE_ID where b.Enviado = 0 ")));
_r = (int) (_r+_s.getRowCount());
_s = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_ventas.ExecQuery("Select * from Cobros where Enviado = 0")));
_r = (int) (_r+_s.getRowCount());
_s = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_ventas.ExecQuery("Select * from Clientes where enviado = 0")));
_r = (int) (_r+_s.getRowCount());
_s = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_ventas.ExecQuery("Select * from Contacto_Clie ")));
_r = (int) (_r+_s.getRowCount());
_s = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_ventas.ExecQuery("Select * from Visitas where enviado = 0")));
_r = (int) (_r+_s.getRowCount());
// Familias, SubFamilias and PrecioTarifas are queried but not counted
_s = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_ventas.ExecQuery("Select * from Familias")));
_s = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_ventas.ExecQuery("Select * from SubFamilias")));
_s = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_ventas.ExecQuery("Select * from ArticulosPDA where enviado = 0")));
_r = (int) (_r+_s.getRowCount());
_s = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_ventas.ExecQuery("Select * from PrecioTarifas")));
_s = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_ventas.ExecQuery("Select * from GastosPDA where enviado = 0")));
_r = (int) (_r+_s.getRowCount());
return _r;
}
/**
 * Asks for confirmation, then sets Enviado to the option (1 synced, 0 not synced) on that header.
 * Returns False when the user does not answer Si.
 */
public static boolean  _enviado_marcar_venta(BA ba,int _opcion,int _id) throws Exception{
int _resultado = 0;
anywheresoftware.b4a.objects.collections.Map _m = null;
_resultado = 0;
_resultado = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(((_opcion==1) ? ((Object)("Esta seguro de Marcar esta venta como sincronizada")) : ((Object)("Esta seguro de Marcar esta venta como NO sincronizada")))),BA.ObjectToCharSequence("CONFIRMAR"),"Si","","No",(Object)(codebbdd._bmp_landanix.getObject()),ba);
if (_resultado==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_m.Put((Object)("VentaCabe_ID"),(Object)(_id));
dbutils._updaterecord(ba,_sql_ventas,"VentaCabePDA","Enviado",_opcion,_m);
if (anywheresoftware.b4a.keywords.Common.File.Exists(_confrutaty.Ruta_Fotos,"f"+BA.NumberToString(_id)+".png")) { 
_guardar_firma_id(ba,_ventaty.ventacabe_ID,(int) (0));
 };
return anywheresoftware.b4a.keywords.Common.True;
 }else {
return anywheresoftware.b4a.keywords.Common.False;
 }
}
/**
 * Unsent documents can always be edited. A sent one needs two confirmations, this one and the one
 * in _enviado_marcar_venta. The in-memory Enviado is reset only after the row was updated.
 */
public static boolean  _enviado_modificar(BA ba) throws Exception{
int _resultado = 0;
if (_ventaty.Enviado==1) { 
_resultado = 0;
_resultado = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("El documento ya ha sido enviado al servidor esta seguro de querer modificarlo"),BA.ObjectToCharSequence("CONFIRMAR"),"Si","","No",(Object)(codebbdd._bmp_landanix.getObject()),ba);
if (_resultado==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
if (_enviado_marcar_venta(ba,(int) (0),_ventaty.ventacabe_ID)==anywheresoftware.b4a.keywords.Common.True) { 
_ventaty.Enviado = (int) (0);
return anywheresoftware.b4a.keywords.Common.True;
 }else {
return anywheresoftware.b4a.keywords.Common.False;
 }
 }else {
return anywheresoftware.b4a.keywords.Common.False;
 }
 }else {
return anywheresoftware.b4a.keywords.Common.True;
 }
}
/**
 * Opens the mail app through an intent with the file attached; sending is left to the user.
 */
public static String  _enviar_excel_al_proveedor(BA ba,int _id,String _ruta) throws Exception{
String _s = "";
anywheresoftware.b4a.phone.Phone.Email _c = null;
_s = _devolver_email_proveedor(ba,_id);
_c = new anywheresoftware.b4a.phone.Phone.Email();
_c.To.Add(_s);
_c.Subject = "Pedidos";
_c.Body = "adjunto Pedidos pendientes";
_c.Attachments.Add(_ruta);
anywheresoftware.b4a.keywords.Common.StartActivity(ba.processBA != null ? ba.processBA : ba,(Object)(_c.GetIntent()));
return "";
}
/**
 * Acts only with Tipo_Venta 1, Documento_Stock_Tipo 1 and stock control on. Client -12 marks the
 * load document, so the count check keeps the reset from running once one exists.
 */
public static String  _existe_documento_de_carga(BA ba) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _s = null;
_s = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
if (_configpdaty.Tipo_Venta==1) { 
if (_configpdaty.Documento_Stock_Tipo==1) { 
if (_configpdaty.lLevar_Control_Stocks==1) { 
_s = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_s = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_ventas.ExecQuery("Select count(*) as conta from VentaCabePDA a where a.Cliente_ID = -12")));
_s.setPosition((int) (0));
// no load document (client -12) yet: clear lots and stock, then create it
if (_s.GetInt("conta")==0) { 
// Lots are cleared and availability zeroed before the load document is created, so it starts from
// empty stock.
_sql_global.BeginTransaction();
try { _sql_global.ExecNonQuery("Delete from lotes ");
_sql_global.TransactionSuccessful();
} 
       catch (Exception e10) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e10);
anywheresoftware.b4a.keywords.Common.LogImpl("417104908",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage()),0);
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage()),BA.ObjectToCharSequence("Al Borrar los lotes"),ba);
 };
_sql_global.EndTransaction();
_poner_disponible_a_cero(ba);
_anyadir_venta_almacen(ba,(int) (-12),anywheresoftware.b4a.keywords.Common.False);
};
 };
 };
 };
return "";
}
/**
 * True when a liquidation document, marked by client -11, exists.
 */
public static boolean  _existe_documento_de_liquidacion(BA ba) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _sl = null;
_sl = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_sl = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_ventas.ExecQuery("Select count(*) as conta from VentaCabePDA a where a.Cliente_ID = -11")));
_sl.setPosition((int) (0));
if (_sl.GetInt("conta")==0) { 
return anywheresoftware.b4a.keywords.Common.False;
 }else {
return anywheresoftware.b4a.keywords.Common.True;
 }
}
/**
 * Only documents with tipo_documento above 1 count as already loaded for that delivery note.
 */
public static boolean  _existe_el_cabealbaclie_ya_en_tablet(BA ba,int _cabealbaclie) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _sl = null;
_sl = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_sl = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_ventas.ExecQuery("Select count(*) as existe from VentaCabePDA where tipo_documento > 1 and Cabealbaclie_ID = "+BA.NumberToString(_cabealbaclie))));
_sl.setPosition((int) (0));
if (_sl.GetInt("existe")!=0) { 
return anywheresoftware.b4a.keywords.Common.True;
 }else {
return anywheresoftware.b4a.keywords.Common.False;
 }
}
}
