package Com.Landanix;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.sql.SQL;

/**
 * Static helpers over two SQLite databases. As queried here, _sql_global holds master data
 * (articles, clients, lots, families, kits) and _sql_ventas holds the device's sales lines,
 * headers and payments.
 */
public class codebbdd {
	private static codebbdd mostCurrent = new codebbdd();
	public static _tycontadores _contadoresty = null;
	public static _tyventa _ventaty = null;
	public static _tyconfigpda _configpdaty = null;
	public static _typeconfiguracion _configtype = null;
	public static List _lisarticulos = null;
	/**
	 * Holds the article found by the last grouping lookup. It is replaced only on a match, so a
	 * failed lookup leaves the previous article in place.
	 */
	public static _tyarticulos _articuloty = null;
	public static SQL _sql_ventas = null;
	public static SQL _sql_global = null;
	public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp_landanix = null;
	/**
	 * Recomputes LOTES.VENTA for one lot in the global database from the sale lines stored in the
	 * sales database. Always returns an empty string.
	 */
	public static String  _actualizar_lotes_existencias(anywheresoftware.b4a.BA ba,int _loteid) throws Exception{
		anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor1 = null;
		double _canti = 0;
		anywheresoftware.b4a.objects.collections.Map _mymap = null;
		String _cadena_sql = "";
_canti = 0;
_mymap = new anywheresoftware.b4a.objects.collections.Map();
Common.LogImpl("424641541","ID del lote :"+BA.NumberToString(_loteid),0);
// Ids below 1 are skipped. Kit lines without a lot carry 0.
if (_loteid<1) { 
return "";};
_cadena_sql = "Select sum(Cantidad) as Canti from VentasLineasPDA where Lote_Existencias_ID = "+BA.NumberToString(_loteid);
_cursor1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cursor1 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_ventas.ExecQuery(_cadena_sql)));
try { 
// A SUM without GROUP BY always returns one row, so this branch runs even when no sale line uses
// the lot.
if (_cursor1.getRowCount()>0) { 
_cursor1.setPosition((int) (0));
_canti = _cursor1.GetDouble("Canti");
_mymap.Initialize();
_mymap.Put((Object)("LOTE_ID"),(Object)(_loteid));
// The lot's sold quantity becomes the sum of all sale lines that use it
mostCurrent._dbutils._updaterecord(ba,_sql_global,"LOTES","VENTA",(Object)(_canti),_mymap);
 };
 } 
       catch (Exception e) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e);
// Errors are logged and stored as the last exception, not rethrown, so the caller cannot tell a
// failed update apart.
Common.LogImpl("424641556","Error en el lote :"+_cadena_sql,0);
 };
return "";
}
/**
 * Fills every payment whose client name is empty, reading the name from the clients table of the
 * other database.
 */
public static String  _actualizar_nombre_cliente_en_cobros(anywheresoftware.b4a.BA ba) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor1 = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor2 = null;
int _a = 0;
anywheresoftware.b4a.objects.collections.Map _mymap = null;
_cursor1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cursor2 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cursor1 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_ventas.ExecQuery("select contador, cliente_id from cobros Where nombre_cliente = ''")));
{
final int step4 = 1;
final int limit4 = (int) (_cursor1.getRowCount()-1);
_a = (int) (0) ;
// Each payment is updated by its contador, with one client query per row. No rows means no work.
for (;_a <= limit4 ;_a = _a + step4 ) {
_cursor1.setPosition(_a);
// Trade name when present, otherwise the client's name
_cursor2 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_global.ExecQuery("select case when nombre_comercial = '' then nombre else nombre_comercial end as nombre  from clientes where cliente_id = "+BA.NumberToString(_cursor1.GetInt("Cliente_ID"))+"")));
_cursor2.setPosition((int) (0));
_mymap = new anywheresoftware.b4a.objects.collections.Map();
_mymap.Initialize();
_mymap.Put((Object)("contador"),(Object)(_cursor1.GetInt("Contador")));
mostCurrent._dbutils._updaterecord(ba,_sql_ventas,"cobros","nombre_cliente",(Object)(_cursor2.GetString("nombre")),_mymap);
 }
};
return "";
}
/**
 * Adds to the in-memory Venta_Hoy in base units. For example, 3 groupings with Uds_Agrupacion 12
 * add 36. Nothing is written to the database.
 */
public static String  _actualizar_ventahoy(anywheresoftware.b4a.BA ba,int _artid,double _cant) throws Exception{
int _a = 0;
Com.Landanix.codebbdd._tyarticulos _myarticulo = null;
_a = 0;
_myarticulo = new Com.Landanix.codebbdd._tyarticulos();
{
final int step2 = 1;
final int limit2 = (int) (_lisarticulos.getSize()-1);
_a = (int) (0) ;
for (;_a <= limit2 ;_a = _a + step2 ) {
_myarticulo = (Com.Landanix.codebbdd._tyarticulos)(_lisarticulos.Get(_a));
// Only the first article with this id is updated. An unknown id changes nothing.
if (_myarticulo.Articulo_id==_artid) { 
_myarticulo.Venta_Hoy = _myarticulo.Venta_Hoy+_cant*_myarticulo.Uds_Agrupacion;
break;
 };
 }
};
return "";
}
/**
 * Points _articuloty at the first loaded article with this grouping id. With no match, _articuloty
 * keeps its previous value.
 */
public static String  _agrupacionid_ponerentype(anywheresoftware.b4a.BA ba,int _agrupacionid) throws Exception{
Com.Landanix.codebbdd._tyarticulos _myarticulo = null;
int _a = 0;
_myarticulo = new Com.Landanix.codebbdd._tyarticulos();
{
final int step3 = 1;
final int limit3 = (int) (_lisarticulos.getSize()-1);
_a = (int) (0) ;
for (;_a <= limit3 ;_a = _a + step3 ) {
_myarticulo = (Com.Landanix.codebbdd._tyarticulos)(_lisarticulos.Get(_a));
if (_myarticulo.Agrupacion_ID==_agrupacionid) { 
_articuloty = _myarticulo;
break;
 };
 }
};
return "";
}
/**
 * Loads the article list when it is uninitialised or empty before the lookup, so the lookup never
 * runs over an empty list.
 */
public static String  _agrupacionid_ponerentype_previo(anywheresoftware.b4a.BA ba,int _agrupacionid,anywheresoftware.b4a.objects.ActivityWrapper _ac) throws Exception{
// Load the article list first if it is not available yet
if (_lisarticulos.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_previo_cargar_articulos(ba,_ac);
 }else if(_lisarticulos.getSize()==0) { 
_previo_cargar_articulos(ba,_ac);
 };
_agrupacionid_ponerentype(ba,_agrupacionid);
return "";
}
/**
 * True when at least one sale header already carries this PC delivery note id.
 */
public static boolean  _albacabepc_ya_existe(anywheresoftware.b4a.BA ba,int _albacabepc) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor1 = null;
int _a = 0;
String _cadenasql = "Select count(*) as conta from VentaCabePDA where AlbacabePC_PDA_ID = "+BA.NumberToString(_albacabepc);
_cursor1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cursor1 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_ventas.ExecQuery(_cadenasql)));
_cursor1.setPosition((int) (0));
_a = 0;
_a = _cursor1.GetInt("conta");
if (_a>0) { 
return (anywheresoftware.b4a.keywords.Common.True);
 }else {
return (anywheresoftware.b4a.keywords.Common.False);
 }
}
/**
 * Asks for a family name and inserts it with Familia_ID left null. Returns 0 on cancel or an empty
 * name, otherwise the id read back with max().
 */
public static int  _anyadir_familia(anywheresoftware.b4a.BA ba) throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog _in = null;
int _resultado = 0;
anywheresoftware.b4a.objects.collections.List _mylista = null;
anywheresoftware.b4a.objects.collections.Map _mymap = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor1 = null;
_in = new anywheresoftware.b4a.agraham.dialogs.InputDialog();
_in.setHint("Nombre de la familia");
_in.setHintColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (196),(int) (255),(int) (140),(int) (0)));
_in.setInputType(_in.INPUT_TYPE_TEXT);
_resultado = 0;
_resultado = _in.Show("Familia","Landanix Android","Aceptar","Cancelar","",ba,_bmp_landanix.getObject());
if (_resultado!=anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
return 0;};
if ((_in.getInput()).equals("") /*String*/ ) { 
return (int) (0);};
_mylista = new anywheresoftware.b4a.objects.collections.List();
_mylista.Initialize();
_mymap = new anywheresoftware.b4a.objects.collections.Map();
_mymap.Initialize();
_mymap.Put((Object)("Familia_ID"),anywheresoftware.b4a.keywords.Common.Null);
_mymap.Put((Object)("Descripcion"),(Object)(_in.getInput()));
_mymap.Put((Object)("Codigo"),(Object)(""));
_mymap.Put((Object)("Articulos"),(Object)(0));
_mylista.Add((Object)(_mymap.getObject()));
mostCurrent._dbutils._insertmaps(ba,_sql_global,"Familias",_mylista);
// The new family is the one with the highest id
_cursor1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cursor1 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_global.ExecQuery("Select max(Familia_ID) as id from Familias")));
_cursor1.setPosition((int) (0));
_copiar_familia_en_ventas(ba,_cursor1.GetInt("id"),(int) (1),_in.getInput(),"Descripcion");
return (int) ((_cursor1.GetInt("id")));
}
/**
 * Checks the requested quantity against the stock of the article for this grouping. True means the
 * line may be added.
 */
public static boolean  _anyadir_linea_comprobar_stock_antes(anywheresoftware.b4a.BA ba,int _agrupacionid,double _cantidad) throws Exception{
double _lodisponible = 0;
int _a = 0;
_agrupacionid_ponerentype(ba,_agrupacionid);
_lodisponible = 0;
// Available quantity expressed in grouping units
_lodisponible = (_articuloty.Disponible-_articuloty.Venta_Hoy)/_articuloty.Uds_Agrupacion;
// Mode 1 lets the user continue past missing stock. Mode 2 always refuses. Any other mode never
// checks.
if (_configpdaty.Tipo_Control_Stocks==1) { 
if (_lodisponible<_cantidad) { 
_a = 0;
_a = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("No hay stock del articulo"+anywheresoftware.b4a.keywords.Common.CRLF+"Hay Disponibles : "+anywheresoftware.b4a.keywords.Common.NumberFormat2(_lodisponible,(int) (1),_configtype.L_D_Totales,_configtype.L_D_Totales,anywheresoftware.b4a.keywords.Common.False)+anywheresoftware.b4a.keywords.Common.CRLF+"Continuar S/N."),BA.ObjectToCharSequence("INFORMACION"),"Si","","No",(android.graphics.Bitmap)(_bmp_landanix.getObject()),ba);
return _a==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE;
 };
 }else if(_configpdaty.Tipo_Control_Stocks==2) { 
if (_lodisponible<_cantidad) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("No hay stock del articulo"+anywheresoftware.b4a.keywords.Common.CRLF+"Disponibles : "+anywheresoftware.b4a.keywords.Common.NumberFormat2(_lodisponible,(int) (1),_configtype.L_D_Totales,_configtype.L_D_Totales,anywheresoftware.b4a.keywords.Common.False)+anywheresoftware.b4a.keywords.Common.CRLF+"No se modifica la cantidad"),BA.ObjectToCharSequence("INFORMACION"),ba);
return anywheresoftware.b4a.keywords.Common.False;
 };
 };
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * Inserts one returnable container line priced from Envases. Returns false when the container is
 * not found.
 */
public static boolean  _anyadir_lineaenvase(anywheresoftware.b4a.BA ba,int _envaseid,int _lineaid_libre,int _cabeventa,double _cajas,boolean _destruye,boolean _esacuenta) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor1 = null;
anywheresoftware.b4a.objects.collections.List _myquerys = null;
anywheresoftware.b4a.objects.collections.Map _mymap = null;
String _cadena_sql = "";
_cadena_sql = "Select a.* ,b.Iva ,b.Recargo from Envases A join TiposIVA b on a.TIPOIVA_ID = b.TipoIVA_ID where Envase_id ="+BA.NumberToString(_envaseid)+"";
_cursor1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cursor1 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_global.ExecQuery(_cadena_sql)));
// The inner join also yields no row when the container's IVA type is missing.
if (_cursor1.getRowCount()==0) { 
return anywheresoftware.b4a.keywords.Common.False;};
_cursor1.setPosition((int) (0));
_myquerys = new anywheresoftware.b4a.objects.collections.List();
_myquerys.Initialize();
_mymap = new anywheresoftware.b4a.objects.collections.Map();
_mymap.Initialize();
// The new id is one past the last stored container line, not the in-memory counter.
_contadoresty.envases = (int) (_devolver_ultima_linea_de_envases(ba)+1);
_mymap.Put((Object)("VentasLineasEnvase_ID"),(Object)(_contadoresty.envases));
_mymap.Put((Object)("VentaLinea_ID"),(Object)(_lineaid_libre));
_mymap.Put((Object)("VentaCabe_ID"),(Object)(_cabeventa));
_mymap.Put((Object)("Envase_id"),(Object)(_envaseid));
_mymap.Put((Object)("PRECIO"),(Object)(_cursor1.GetDouble("PRECIO_VENTA")));
_mymap.Put((Object)("DEPOSITO"),(Object)(_cursor1.GetInt("DEPOSITO")));
_mymap.Put((Object)("CAJAS"),(Object)(_cajas));
// Totals are stored as zero and computed afterwards by _calcular_total_envases from the inserted
// line.
_mymap.Put((Object)("TOTAL_LINEA"),(Object)(0));
_mymap.Put((Object)("TOTAL_NETO_CON_IVA"),(Object)(0));
if (_esacuenta==anywheresoftware.b4a.keywords.Common.True) { 
_mymap.Put((Object)("ES_ACUENTA"),(Object)(1));
 }else {
_mymap.Put((Object)("ES_ACUENTA"),(Object)(0));
 };
_mymap.Put((Object)("IVA"),(Object)(_cursor1.GetDouble("Iva")));
_mymap.Put((Object)("RECARGO"),(Object)(_cursor1.GetDouble("Recargo")));
_mymap.Put((Object)("PRECIO_IVA"),(Object)(0));
_myquerys.Add((Object)(_mymap.getObject()));
mostCurrent._dbutils._insertmaps(ba,_sql_ventas,"VentasLineasEnvase",_myquerys);
_calcular_total_envases(ba,_contadoresty.envases,_cabeventa);
// The counter is advanced only after the totals run with the inserted id, then persisted for the
// next line.
_contadoresty.envases = (int) (_contadoresty.envases+1);
_guardar_valor_ultima_linea_envase(ba);
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * Inserts one kit line per component of the sale line's article and computes its prices and
 * totals.
 */
public static String  _anyadir_lineakit(anywheresoftware.b4a.BA ba,Com.Landanix.codebbdd._tylineasventa _elem_linea,Com.Landanix.codebbdd._tyarticulos _agrupa_linea,double _cantidad,int _tarifa_id) throws Exception{
anywheresoftware.b4a.objects.collections.List _myquerys = null;
anywheresoftware.b4a.objects.collections.Map _mymap = null;
String _cadena_sql = "";
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor1 = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor2 = null;
int _a = 0;
Com.Landanix.codebbdd._tylineaskit _mykitty = null;
// Without a saved header and line there is nothing to attach the kit lines to.
if (_elem_linea.VentaCabe_ID<=0 || _elem_linea.VentaLinea_ID<=0) { 
return "";
 };
if (_ventaty.Cliente_ID<0) { 
return "";};
_myquerys = new anywheresoftware.b4a.objects.collections.List();
_myquerys.Initialize();
_mymap = new anywheresoftware.b4a.objects.collections.Map();
// Components of the kit whose master article is the sale line's article
_cadena_sql = "";
_cadena_sql = "select a.* ";
_cadena_sql = _cadena_sql+" ,b.* ";
_cadena_sql = _cadena_sql+" FROM ArtiKits a join Articulos b on a.AGRUPACION_ID = b.Agrupacion_ID ";
_cadena_sql = _cadena_sql+" where a.ARTICULO_ID_MASTER = "+BA.NumberToString(_elem_linea.Articulo_id);
_cursor1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cursor2 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cursor1 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_global.ExecQuery(_cadena_sql)));
{
final int step14 = 1;
final int limit14 = (int) (_cursor1.getRowCount()-1);
_a = (int) (0) ;
// An article with no components inserts nothing.
for (;_a <= limit14 ;_a = _a + step14 ) {
_cursor1.setPosition(_a);
_mykitty = new Com.Landanix.codebbdd._tylineaskit();
_mykitty.Initialize();
// Each component takes the current kits counter, which is advanced and saved after its insert.
_mykitty.VentaLineaKIT_ID = _contadoresty.kits;
_mykitty.VentaLinea_ID = _elem_linea.VentaLinea_ID;
_mykitty.VentaCabe_ID = _elem_linea.VentaCabe_ID;
_mykitty.ArtiKit_ID = _cursor1.GetInt("ArtiKit_ID");
_mykitty.Descripcion = _cursor1.GetString("Descripcion");
_mykitty.Tipo_Operacion = _cursor1.GetInt("TIPO_MOVIMIENTO");
// Component quantity per kit times kits sold. For example, 2 per kit with 3 kits gives 6.
_mykitty.Cantidad = _cursor1.GetDouble("CANTIDAD")*_cantidad;
_mykitty.Articulo_id = _cursor1.GetInt("Articulo_id");
_cadena_sql = "Select * from TiposIVA where TipoIVA_ID = "+BA.NumberToString(_cursor1.GetInt("TipoIVA_ID"));
_cursor2 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cursor2 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_global.ExecQuery(_cadena_sql)));
if (_cursor2.getRowCount()>0) { 
_cursor2.setPosition((int) (0));
_mykitty.Iva = _cursor2.GetDouble("Iva");
_mykitty.Recargo = _cursor2.GetDouble("Recargo");
 }else {
_mykitty.Iva = 0;
_mykitty.Recargo = 0;
 };
// TIPO_DESCUENTO 0 is a percentage, anything else an amount in euros
if (_cursor1.GetDouble("DESCUENTO")>0) { 
if (_cursor1.GetInt("TIPO_DESCUENTO")==0) { 
_mykitty.Descuento = _cursor1.GetDouble("DESCUENTO");
_mykitty.Dto_Euros = 0;
 }else {
_mykitty.Dto_Euros = _cursor1.GetDouble("DESCUENTO");
_mykitty.Descuento = 0;
 };
 }else {
// Zero or negative DESCUENTO clears both kinds of discount.
_mykitty.Descuento = 0;
_mykitty.Dto_Euros = 0;
 };
_mykitty.Agrupacion_ID = _cursor1.GetInt("Agrupacion_ID");
_mykitty.Unidades_Agrupacion = _cursor1.GetDouble("Uds_Agrupacion");
// COALESCE turns null prices into 0, and a missing tariff row also gives 0 for all three.
_cadena_sql = "select coalesce(c.Precio_Pverde, 0) as Precio_Pverde ,coalesce(c.Cargo_Regalos, 0) as Cargo_Regalos  ,coalesce(c.Precio, 0) as Precio from precioTarifas c  where c.Agrupacion_id = "+BA.NumberToString(_cursor1.GetInt("Agrupacion_ID"))+" and c.Tarifa_id = "+BA.NumberToString(_tarifa_id);
_cursor2 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_global.ExecQuery(_cadena_sql)));
if (_cursor2.getRowCount()>0) { 
_cursor2.setPosition((int) (0));
_mykitty.Precio = _cursor2.GetDouble("Precio");
_mykitty.Precio_Pverde = _cursor2.GetDouble("Precio_Pverde");
_mykitty.Cargo_regalos = _cursor2.GetDouble("Cargo_Regalos");
 }else {
_mykitty.Precio = 0;
_mykitty.Precio_Pverde = 0;
_mykitty.Cargo_regalos = 0;
 };
_mykitty.Referencia = _cursor1.GetString("Referencia");
_mykitty.Cantidad_Base = _cursor1.GetInt("CANTIDAD");
_mykitty.Tiene_Lote = _cursor1.GetInt("Tiene_Lote");
_mykitty.CajaStandard = _cursor1.GetInt("CajaStandard");
_mykitty.Precio_Envase = _cursor1.GetDouble("Precio_Envase");
// These defaults remain unless lots are tracked in the configuration and the article has lots with
// stock left.
_mykitty.Lote_Existencias_ID = 0;
_mykitty.Lote = "";
_mykitty.Caducidad = "";
// Take the first lot that still has stock left
if (_configpdaty.LLEVAR_LOTES_ARTICULOS==1 && _mykitty.Tiene_Lote==1) { 
_cadena_sql = "Select Lote_id, Lote, stock - Venta As stock ,CADUCIDAD  From LOTES where articulo_ID = "+BA.NumberToString(_mykitty.Articulo_id)+" and (coalesce(stock - Venta, 0.0) > 0.0) ";
_cursor2 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_global.ExecQuery(_cadena_sql)));
if (_cursor2.getRowCount()>0) { 
// The query has no ORDER BY, so "first" is whichever row SQLite returns first.
_cursor2.setPosition((int) (0));
_mykitty.Lote_Existencias_ID = _cursor2.GetInt("LOTE_ID");
_mykitty.Lote = _cursor2.GetString("LOTE");
_mykitty.Caducidad = _cursor2.GetString("CADUCIDAD");
 };
 };
// The stored price type is the inverse of the component's TIPO_PRECIO: 0 becomes 1, anything else
// becomes 0.
if (_cursor1.GetInt("TIPO_PRECIO")==0) { 
_mykitty.Tipo_Precio = (int) (1);
 }else {
_mykitty.Tipo_Precio = (int) (0);
 };
// Totals start at zero and are filled after the insert by _calcular_precios_linea_kit and
// _calcular_totales_linea_kit.
_mykitty.Linea_Bruto = 0;
_mykitty.Precio_neto = 0;
_mykitty.Precio_Neto_CIva = 0;
_mykitty.Linea_ConIva = 0;
_mymap.Initialize();
_mymap.Clear();
// Reinitialised for each component so every insert carries only this component's map.
_myquerys.Initialize();
_mymap.Put((Object)("VentaLineaKIT_ID"),(Object)(_mykitty.VentaLineaKIT_ID));
_mymap.Put((Object)("VentaCabe_ID"),(Object)(_mykitty.VentaCabe_ID));
_mymap.Put((Object)("VentaLinea_ID"),(Object)(_mykitty.VentaLinea_ID));
_mymap.Put((Object)("Articulo_id"),(Object)(_mykitty.Articulo_id));
_mymap.Put((Object)("ArtiKit_ID"),(Object)(_mykitty.ArtiKit_ID));
_mymap.Put((Object)("Descripcion"),(Object)(_mykitty.Descripcion));
_mymap.Put((Object)("TIPO_PRECIO"),(Object)(_mykitty.Tipo_Precio));
_mymap.Put((Object)("Tipo_Operacion"),(Object)(_mykitty.Tipo_Operacion));
_mymap.Put((Object)("Cantidad"),(Object)(_mykitty.Cantidad));
_mymap.Put((Object)("Iva"),(Object)(_mykitty.Iva));
_mymap.Put((Object)("Recargo"),(Object)(_mykitty.Recargo));
_mymap.Put((Object)("Descuento"),(Object)(_mykitty.Descuento));
_mymap.Put((Object)("Dto_Euros"),(Object)(_mykitty.Dto_Euros));
_mymap.Put((Object)("Agrupacion_ID"),(Object)(_mykitty.Agrupacion_ID));
_mymap.Put((Object)("Unidades_Agrupacion"),(Object)(_mykitty.Unidades_Agrupacion));
_mymap.Put((Object)("Lote_Existencias_ID"),(Object)(_mykitty.Lote_Existencias_ID));
_mymap.Put((Object)("Lote"),(Object)(_mykitty.Lote));
_mymap.Put((Object)("Caducidad"),(Object)(_mykitty.Caducidad));
_mymap.Put((Object)("Precio"),(Object)(_mykitty.Precio));
_mymap.Put((Object)("Precio_Pverde"),(Object)(_mykitty.Precio_Pverde));
_mymap.Put((Object)("Cargo_regalos"),(Object)(_mykitty.Cargo_regalos));
_mymap.Put((Object)("Precio_neto"),(Object)(_mykitty.Precio_neto));
_mymap.Put((Object)("Linea_Bruto"),(Object)(_mykitty.Linea_Bruto));
_mymap.Put((Object)("Precio_Neto_CIva"),(Object)(_mykitty.Precio_Neto_CIva));
_mymap.Put((Object)("Linea_ConIva"),(Object)(_mykitty.Linea_ConIva));
_mymap.Put((Object)("Referencia"),(Object)(_mykitty.Referencia));
_mymap.Put((Object)("Cantidad_Base"),(Object)(_mykitty.Cantidad_Base));
_mymap.Put((Object)("Tiene_Lote"),(Object)(_mykitty.Tiene_Lote));
_mymap.Put((Object)("CajaStandard"),(Object)(_mykitty.CajaStandard));
_mymap.Put((Object)("Precio_Envase"),(Object)(_mykitty.Precio_Envase));
_myquerys.Add((Object)(_mymap.getObject()));
mostCurrent._dbutils._insertmaps(ba,_sql_ventas,"VentasLineasKit",_myquerys);
_calcular_precios_linea_kit(ba,_mykitty);
_calcular_totales_linea_kit(ba,_mykitty);
// Persisting the counter after each component keeps ids unique across components and across later
// calls.
_contadoresty.kits = (int) (_contadoresty.kits+1);
_guardar_valor_ultima_linea_kit(ba);
 }
};
return "";
}
}
