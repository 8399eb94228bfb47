package Com.Landanix;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.sql.SQL;

/**
 * Static helpers that create catalog records and internal sale headers. They share the current
 * sale in _ventaty, the sold lines in _lislineasvendidas and the counters in _contadoresty.
 * Catalog tables are written to _sql_global, and PDA expenses and sale headers to _sql_ventas.
 */
public class codebbdd {
/**
 * Instance through which the _dbutils helpers are reached from these static methods.
 */
private static codebbdd mostCurrent = new codebbdd();
public static _tycontadores _contadoresty = null;
public static List _lislineasvendidas = null;
public static _tyventa _ventaty = null;
public static SQL _sql_ventas;
public static SQL _sql_global;
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp_landanix;
/**
 * Asks for a container name and inserts it into Envases with zero prices, one unit per box and the
 * default VAT type. It then copies it by ID and flags it Es_Nuevo in _sql_ventas. It returns the
 * new ID, or 0 when cancelled or the name is empty.
 */
public static int _anyadir_un_envase(BA ba) throws Exception{
InputDialog _nombreenvase = null;
SQL.CursorWrapper _cursoriva = null;
int _tipoiva = 0;
List _lis_datos = null;
Map _m = null;
SQL.CursorWrapper _dia = null;
Map _condiciones = null;
_nombreenvase = new InputDialog();
_nombreenvase.setHint("Nombre del envase");
_nombreenvase.setHintColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (196),(int) (255),(int) (140),(int) (0)));
_nombreenvase.setInputType(_nombreenvase.INPUT_TYPE_TEXT);
if (_nombreenvase.Show("Nuevo Envase","Reparto Android","Aceptar","Cancelar","",ba,(Object)(_bmp_landanix.getObject()))==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
// An empty name returns the same 0 as Cancel, so callers cannot tell the two apart.
if ((_nombreenvase.getInput()).equals("")) { 
if (true) return (int) (0);
 };
 // Default VAT type: the one with the highest rate
_cursoriva = new SQL.CursorWrapper();
_cursoriva = (SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), (android.database.Cursor)(_sql_global.ExecQuery("Select TipoIVA_ID from TiposIVA order by iva desc")));
// If TiposIVA has no rows, the record is stored with VAT type 0.
_tipoiva = (int) (0);
if (_cursoriva.getRowCount()>0) { 
_cursoriva.setPosition((int) (0));
_tipoiva = _cursoriva.GetInt("TipoIVA_ID");
 };
_lis_datos = new List();
_lis_datos.Initialize();
_m = new Map();
_m.Initialize();
// A Null key leaves the ID to the database. The max() query below reads it back.
_m.Put((Object)("ENVASE_ID"),anywheresoftware.b4a.keywords.Common.Null);
_m.Put((Object)("PRECIO_COMPRA"),(Object)(0));
_m.Put((Object)("PRECIO_VENTA"),(Object)(0));
_m.Put((Object)("TIPOIVA_ID"),(Object)(_tipoiva));
_m.Put((Object)("CODIGO"),(Object)(""));
_m.Put((Object)("DE_BAJA"),(Object)(0));
_m.Put((Object)("DEPOSITO"),(Object)(0));
_m.Put((Object)("PROVEEDOR_HABITUAL"),(Object)(0));
_m.Put((Object)("descripcion"),(Object)(_nombreenvase.getInput()));
_m.Put((Object)("UNIDADES_CAJA"),(Object)(1));
_m.Put((Object)("Enviado"),(Object)(0));
_m.Put((Object)("Es_Nuevo"),(Object)(1));
_m.Put((Object)("No_Cargar_PDA"),(Object)(0));
_lis_datos.Add(_m.getObject());
mostCurrent._dbutils._insertmaps(ba,_sql_global,"Envases",_lis_datos);
 // The new record is the one with the highest ID
_dia = new SQL.CursorWrapper();
_dia = (SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), (android.database.Cursor)(_sql_global.ExecQuery("Select max(ENVASE_ID) AS ID from envases")));
if (_dia.getRowCount()>0) { 
_dia.setPosition((int) (0));
// The copy runs before the Es_Nuevo update. That update matches rows in _sql_ventas by this ID,
// and an update that matches nothing changes nothing.
_copiar_envases(ba,_dia.GetInt("ID"));
_condiciones = new Map();
_condiciones.Initialize();
_condiciones.Put((Object)("ENVASE_ID"),(Object)(_dia.GetInt("ID")));
mostCurrent._dbutils._updaterecord(ba,_sql_ventas,"Envases","Es_Nuevo",(Object)(1),_condiciones);
if (true) return _dia.GetInt("ID");
 }else {
if (true) return (int) (0);
 };
 };
return 0;
}
/**
 * Adds a GastosPDA row for the expense _gastoid with the given amount. Description and VAT type
 * are taken from Gastos. It always returns an empty string.
 */
public static String  _anyadir_un_gasto_pda(BA ba,int _gastoid,double _importe) throws Exception{
List _lis_datos = null;
Map _m = null;
String _wheregasto = "";
_wheregasto = "Select Codigo ,Descripcion ,TipoIva_ID  from Gastos where Gasto_id = "+BA.NumberToString(_gastoid);
SQL.CursorWrapper _ds_dataset = null;
_ds_dataset = (SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), (android.database.Cursor)(_sql_global.ExecQuery(_wheregasto)));
// If no Gastos row has this ID, nothing is inserted and the call still returns normally.
if (_ds_dataset.getRowCount()>0) { 
_ds_dataset.setPosition((int) (0));
_lis_datos = new List();
_lis_datos.Initialize();
_m = new Map();
_m.Initialize();
_m.Put((Object)("Gasto_ID"),anywheresoftware.b4a.keywords.Common.Null);
// Gasto_PC_id keeps the catalog expense ID, while Gasto_ID is left Null for the new row.
_m.Put((Object)("Gasto_PC_id"),(Object)(_gastoid));
_m.Put((Object)("Descripcion"),(Object)(_ds_dataset.GetString("Descripcion")));
_m.Put((Object)("Importe"),(Object)(_importe));
// The VAT type is read and stored as text, not as a number.
_m.Put((Object)("Tipoiva_ID"),(Object)(_ds_dataset.GetString("TipoIva_ID")));
_m.Put((Object)("Observaciones"),(Object)(""));
// Only the date part is stored, with no time.
_m.Put((Object)("Fecha"),(Object)(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())));
_m.Put((Object)("reparto_tablet_id"),(Object)(0));
_lis_datos.Add(_m.getObject());
mostCurrent._dbutils._insertmaps(ba,_sql_ventas,"GastosPDA",_lis_datos);
 };
return "";
}
/**
 * Asks for an expense name and inserts it into Gastos with the default VAT type. It then copies it
 * by ID and flags it Es_Nuevo in _sql_ventas. It returns the new ID, or 0 when cancelled or the
 * name is empty.
 */
public static int  _anyadir_un_gastolista(BA ba) throws Exception{
InputDialog _nombregasto = null;
SQL.CursorWrapper _cursoriva = null;
int _tipoiva = 0;
List _lis_datos = null;
Map _m = null;
SQL.CursorWrapper _dia = null;
Map _condiciones = null;
_nombregasto = new InputDialog();
_nombregasto.setHint("Nombre del Gasto");
_nombregasto.setHintColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (196),(int) (255),(int) (140),(int) (0)));
_nombregasto.setInputType(_nombregasto.INPUT_TYPE_TEXT);
if (_nombregasto.Show("Nuevo Gasto","Reparto Android","Aceptar","Cancelar","",ba,(Object)(_bmp_landanix.getObject()))==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
if ((_nombregasto.getInput()).equals("")) { 
if (true) return (int) (0);
 };
 // Default VAT type: the one with the highest rate
_cursoriva = new SQL.CursorWrapper();
_cursoriva = (SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), (android.database.Cursor)(_sql_global.ExecQuery("Select TipoIVA_ID from TiposIVA order by iva desc")));
_tipoiva = (int) (0);
if (_cursoriva.getRowCount()>0) { 
_cursoriva.setPosition((int) (0));
_tipoiva = _cursoriva.GetInt("TipoIVA_ID");
 };
_lis_datos = new List();
_lis_datos.Initialize();
_m = new Map();
_m.Initialize();
_m.Put((Object)("Gasto_id"),anywheresoftware.b4a.keywords.Common.Null);
_m.Put((Object)("Codigo"),(Object)(""));
_m.Put((Object)("Descripcion"),(Object)(_nombregasto.getInput()));
_m.Put((Object)("TipoIva_ID"),(Object)(_tipoiva));
_lis_datos.Add(_m.getObject());
mostCurrent._dbutils._insertmaps(ba,_sql_global,"Gastos",_lis_datos);
 // The new record is the one with the highest ID
_dia = new SQL.CursorWrapper();
_dia = (SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), (android.database.Cursor)(_sql_global.ExecQuery("Select max(Gasto_id) AS ID from Gastos")));
if (_dia.getRowCount()>0) { 
_dia.setPosition((int) (0));
_copiar_gastoslista(ba,_dia.GetInt("ID"));
_condiciones = new Map();
_condiciones.Initialize();
_condiciones.Put((Object)("Gasto_id"),(Object)(_dia.GetInt("ID")));
mostCurrent._dbutils._updaterecord(ba,_sql_ventas,"Gastos","Es_Nuevo",(Object)(1),_condiciones);
if (true) return _dia.GetInt("ID");
 }else {
if (true) return (int) (0);
 };
 };
return 0;
}
/**
 * Asks for a reason text of type _tipo: 0 visit reason, 1 visit result, 2 no-purchase reason. It
 * inserts the text into Motivos, copies it and flags it Es_Nuevo. It returns False on Cancel or
 * empty input, and True otherwise.
 */
public static boolean  _anyadir_un_motivo(BA ba,int _tipo) throws Exception{
InputDialog _nombremotivo = null;
String _cadenatipo = "";
List _lis_datos = null;
Map _m = null;
SQL.CursorWrapper _dia = null;
Map _condiciones = null;
_nombremotivo = new InputDialog();
_cadenatipo = "";
// Any other _tipo leaves the hint empty and the title as "Nueva ", but the value is still stored
// in Tipo.
if (_tipo==0) { 
_cadenatipo = "Motivo de la visita";
 }else if(_tipo==1) { 
_cadenatipo = "Resultado de la visita";
 }else if(_tipo==2) { 
_cadenatipo = "Motivo de la no compra";
 };
_nombremotivo.setHint(_cadenatipo);
_nombremotivo.setHintColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (196),(int) (255),(int) (140),(int) (0)));
_nombremotivo.setInputType(_nombremotivo.INPUT_TYPE_TEXT);
if (_nombremotivo.Show("Nueva "+_cadenatipo,"Reparto Android","Aceptar","Cancelar","",ba,(Object)(_bmp_landanix.getObject()))==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
if ((_nombremotivo.getInput()).equals("")) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
new SQL.CursorWrapper();
_lis_datos = new List();
_lis_datos.Initialize();
_m = new Map();
_m.Initialize();
_m.Put((Object)("id"),anywheresoftware.b4a.keywords.Common.Null);
_m.Put((Object)("Descripcion"),(Object)(_nombremotivo.getInput()));
_m.Put((Object)("Tipo"),(Object)(_tipo));
_lis_datos.Add(_m.getObject());
mostCurrent._dbutils._insertmaps(ba,_sql_global,"Motivos",_lis_datos);
 // The new record is the one with the highest ID
_dia = new SQL.CursorWrapper();
_dia = (SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), (android.database.Cursor)(_sql_global.ExecQuery("Select max(id) AS ID from Motivos")));
if (_dia.getRowCount()>0) { 
_dia.setPosition((int) (0));
_copiar_motivos(ba,_dia.GetInt("ID"));
_condiciones = new Map();
_condiciones.Initialize();
_condiciones.Put((Object)("id"),(Object)(_dia.GetInt("ID")));
mostCurrent._dbutils._updaterecord(ba,_sql_ventas,"Motivos","Es_Nuevo",(Object)(1),_condiciones);
 };
 }else {
return anywheresoftware.b4a.keywords.Common.False;
 };
// True is returned even when the max() query yields no row and no copy is made.
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * Asks for an incident name, inserts it into Incidencias, copies it and flags it Es_Nuevo in
 * _sql_ventas. It returns False on Cancel or empty input.
 */
public static boolean  _anyadir_una_incidencia(BA ba) throws Exception{
InputDialog _nombreincidencia = null;
List _lis_datos = null;
Map _m = null;
SQL.CursorWrapper _dia = null;
Map _condiciones = null;
_nombreincidencia = new InputDialog();
_nombreincidencia.setHint("Nombre del Incidencia");
_nombreincidencia.setHintColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (196),(int) (255),(int) (140),(int) (0)));
_nombreincidencia.setInputType(_nombreincidencia.INPUT_TYPE_TEXT);
if (_nombreincidencia.Show("Nueva Incidencia","Reparto Android","Aceptar","Cancelar","",ba,(Object)(_bmp_landanix.getObject()))==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
if ((_nombreincidencia.getInput()).equals("")) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
new SQL.CursorWrapper();
_lis_datos = new List();
_lis_datos.Initialize();
_m = new Map();
_m.Initialize();
_m.Put((Object)("id"),anywheresoftware.b4a.keywords.Common.Null);
_m.Put((Object)("Descripcion"),(Object)(_nombreincidencia.getInput()));
_lis_datos.Add(_m.getObject());
mostCurrent._dbutils._insertmaps(ba,_sql_global,"Incidencias",_lis_datos);
 // The new record is the one with the highest ID
_dia = new SQL.CursorWrapper();
_dia = (SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), (android.database.Cursor)(_sql_global.ExecQuery("Select max(id) AS ID from Incidencias")));
if (_dia.getRowCount()>0) { 
_dia.setPosition((int) (0));
_copiar_incidencias(ba,_dia.GetInt("ID"));
_condiciones = new Map();
_condiciones.Initialize();
_condiciones.Put((Object)("id"),(Object)(_dia.GetInt("ID")));
mostCurrent._dbutils._updaterecord(ba,_sql_ventas,"Incidencias","Es_Nuevo",(Object)(1),_condiciones);
 };
 }else {
return anywheresoftware.b4a.keywords.Common.False;
 };
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * Asks for an observation text, inserts it into Observaciones, copies it and flags it Es_Nuevo in
 * _sql_ventas. It returns False on Cancel or empty input.
 */
public static boolean  _anyadir_una_observacion(BA ba) throws Exception{
InputDialog _nombreobservacion = null;
List _lis_datos = null;
Map _m = null;
SQL.CursorWrapper _dia = null;
Map _condiciones = null;
_nombreobservacion = new InputDialog();
_nombreobservacion.setHint("Nombre de la Observacion");
_nombreobservacion.setHintColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (196),(int) (255),(int) (140),(int) (0)));
_nombreobservacion.setInputType(_nombreobservacion.INPUT_TYPE_TEXT);
if (_nombreobservacion.Show("Nueva Observacion","Reparto Android","Aceptar","Cancelar","",ba,(Object)(_bmp_landanix.getObject()))==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
if ((_nombreobservacion.getInput()).equals("")) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
new SQL.CursorWrapper();
_lis_datos = new List();
_lis_datos.Initialize();
_m = new Map();
_m.Initialize();
_m.Put((Object)("id"),anywheresoftware.b4a.keywords.Common.Null);
_m.Put((Object)("Descripcion"),(Object)(_nombreobservacion.getInput()));
_lis_datos.Add(_m.getObject());
mostCurrent._dbutils._insertmaps(ba,_sql_global,"Observaciones",_lis_datos);
 // The new record is the one with the highest ID
_dia = new SQL.CursorWrapper();
_dia = (SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), (android.database.Cursor)(_sql_global.ExecQuery("Select max(id) AS ID from Observaciones")));
if (_dia.getRowCount()>0) { 
_dia.setPosition((int) (0));
_copiar_observaciones(ba,_dia.GetInt("ID"));
_condiciones = new Map();
_condiciones.Initialize();
_condiciones.Put((Object)("id"),(Object)(_dia.GetInt("ID")));
mostCurrent._dbutils._updaterecord(ba,_sql_ventas,"Observaciones","Es_Nuevo",(Object)(1),_condiciones);
 };
 }else {
return anywheresoftware.b4a.keywords.Common.False;
 };
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * Builds an internal document (-11 or -12) in the shared _ventaty with zero totals. It inserts its
 * header into VentaCabePDA under the current header counter, then advances and saves the counter.
 */
public static String  _anyadir_venta_almacen(BA ba,int _tipoventa,boolean _adetalleporart) throws Exception{
List _lis_datos = null;
Map _m = null;
// The shared list is initialized on first use only, so lines from an earlier call survive.
if (anywheresoftware.b4a.keywords.Common.Not(_lislineasvendidas.IsInitialized())) { 
_lislineasvendidas.Initialize();
 };
// Sold lines are cleared only for per-article detail. Otherwise previously sold lines remain in
// the list.
if (_adetalleporart==anywheresoftware.b4a.keywords.Common.True) { 
_lislineasvendidas.Clear();
 };
// Initialize resets the shared sale record, and every field is then set explicitly. Code holding
// _ventaty sees the new internal document from here on.
_ventaty.Initialize();
_ventaty.CabeID_PC = (int) (0);
_ventaty.lineas = (int) (0);
_ventaty.Impreso = (int) (0);
_ventaty.Cliente_ID = _tipoventa;
_ventaty.Total_bruto = 0;
_ventaty.Total_envases = 0;
_ventaty.Total_Articulos = 0;
_ventaty.Entrega = 0;
_ventaty.Redondeo = 0;
_ventaty.Observaciones = "";
_ventaty.Incidencia = "";
_ventaty.Motivo_Visita = "";
_ventaty.Resultado_Visita = "";
_ventaty.Motivo_No_Compra = "";
_ventaty.Total_Neto = 0;
_ventaty.Serie = "";
_ventaty.Fpago_ID = (int) (0);
_ventaty.Tipo_Facturacion = (int) (2);
_ventaty.Dto_1 = 0;
_ventaty.Tarifa_ID = BA.NumberToString(0);
_ventaty.Tiene_Recargo = (int) (0);
_ventaty.Promocion_ID = (int) (0);
_ventaty.Descuento_ID = (int) (0);
_ventaty.Facturar_Envases = (int) (0);
_ventaty.Cobrar_Portes = (int) (0);
_ventaty.Codigo = "000000";
_ventaty.cargo_embalaje = 0;
 // Internal documents: -11 product settlement, -12 initial load
if (_tipoventa==-11) { 
_ventaty.Nombre = "Liquidacion Productos";
_ventaty.N_Comercial = "Liquidacion Productos";
_ventaty.Esta_Carga_Abierta = (int) (1);
_ventaty.Tipo_Documento = (int) (-11);
 }else if(_tipoventa==-12) { 
_ventaty.Nombre = "Carga inicial";
_ventaty.N_Comercial = "Carga inicial";
_ventaty.Esta_Carga_Abierta = (int) (1);
_ventaty.Tipo_Documento = (int) (-12);
 };
_ventaty.Poblacion = "";
_ventaty.direccion = "";
_ventaty.Repartidor_ID = (int) (0);
_ventaty.N_Factura = (int) (0);
_ventaty.F_Directa = (int) (0);
_ventaty.Enviado = (int) (0);
_ventaty.Impuestos = (int) (0);
_ventaty.Retencion = 0;
_ventaty.Venta_Clientes_Varios = BA.NumberToString(0);
_ventaty.SerieNum_factura = "";
_ventaty.es_para_servir = (int) (0);
_ventaty.Facturado = (int) (0);
_ventaty.Numero = (int) (0);
 // Single quotes are replaced in the text fields
_ventaty.Nombre = _ventaty.Nombre.replace("'"," ");
_ventaty.N_Comercial = _ventaty.N_Comercial.replace("'"," ");
_ventaty.Poblacion = _ventaty.Poblacion.replace("'"," ");
_ventaty.direccion = _ventaty.direccion.replace("'"," ");
_ventaty.Fecha = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_ventaty.Inicial = anywheresoftware.b4a.keywords.Common.True;
// Rnd excludes its upper bound, so this stores "2", "3", "4" or "5".
_ventaty.Temperatura_entrega = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Rnd((int) (2),(int) (6)));
_ventaty.Proveedor_id = (int) (0);
_ventaty.idEntrega = (int) (0);
_ventaty.Guardar_Panel_Actual = (int) (3);
_ventaty.Tipo_listView_Articulos = (int) (0);
_ventaty.Tipo_Cobro = (int) (0);
_ventaty.Banco_Talon = "";
_ventaty.Num_talon = "";
_ventaty.Vencimiento_Talon = "";
_ventaty.cuenta_bancariaID = (int) (0);
_ventaty.viene_ccip = (int) (0);
// This is date and time text, for example the Date string, a space, then the Time string. It fills
// both Hora_Alta and Hora_Modificacion.
_ventaty.Hora_Modificacion = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+" "+anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_lis_datos = new List();
_lis_datos.Initialize();
_m = new Map();
_m.Initialize();
// Unlike the catalog inserts, the header key is not left to the database. It comes from the
// counter, so the counter must be advanced after every insert to avoid reusing the key.
_m.Put((Object)("VentaCabe_ID"),(Object)(_contadoresty.Cabeceras));
_m.Put((Object)("Cliente_ID"),(Object)(_ventaty.Cliente_ID));
_m.Put((Object)("Serie"),(Object)(_ventaty.Serie));
_m.Put((Object)("Impuestos"),(Object)(_ventaty.Impuestos));
_m.Put((Object)("Fecha"),(Object)(_ventaty.Fecha));
_m.Put((Object)("Fecha_Servir"),(Object)(_ventaty.Fecha));
_m.Put((Object)("Fpago_ID"),(Object)(_ventaty.Fpago_ID));
_m.Put((Object)("Tipo_Facturacion"),(Object)(_ventaty.Tipo_Facturacion));
_m.Put((Object)("Dto_1"),(Object)(_ventaty.Dto_1));
_m.Put((Object)("Dto_2"),(Object)(0));
_m.Put((Object)("Dto_3"),(Object)(0));
_m.Put((Object)("Dto_4"),(Object)(0));
_m.Put((Object)("Dto_PPago"),(Object)(0));
_m.Put((Object)("Dto_Portes"),(Object)(0));
_m.Put((Object)("Observaciones"),(Object)(_ventaty.Observaciones));
_m.Put((Object)("Total_bruto"),(Object)(_ventaty.Total_bruto));
_m.Put((Object)("Total_Envases"),(Object)(_ventaty.Total_envases));
_m.Put((Object)("Total_Articulos"),(Object)(_ventaty.Total_Articulos));
_m.Put((Object)("Total_Neto"),(Object)(_ventaty.Total_Neto));
_m.Put((Object)("Tarifa_ID"),(Object)(_ventaty.Tarifa_ID));
_m.Put((Object)("Incidencia"),(Object)(_ventaty.Incidencia));
_m.Put((Object)("Tiene_Recargo"),(Object)(_ventaty.Tiene_Recargo));
_m.Put((Object)("Hora_Alta"),(Object)(_ventaty.Hora_Modificacion));
_m.Put((Object)("Hora_Modificacion"),(Object)(_ventaty.Hora_Modificacion));
// This stores the raw tick count from DateTime.Now, not the formatted text used in the two fields
// above.
_m.Put((Object)("fecha_hora_modi"),(Object)(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
_m.Put((Object)("Tipo_Documento"),(Object)(_ventaty.Tipo_Documento));
_m.Put((Object)("Venta_Clientes_Varios"),(Object)(_ventaty.Venta_Clientes_Varios));
_m.Put((Object)("Entrega"),(Object)(_ventaty.Entrega));
_m.Put((Object)("Redondeo"),(Object)(_ventaty.Redondeo));
_m.Put((Object)("Motivo_Visita"),(Object)(_ventaty.Motivo_Visita));
_m.Put((Object)("Resultado_Visita"),(Object)(_ventaty.Resultado_Visita));
_m.Put((Object)("Motivo_No_Compra"),(Object)(_ventaty.Motivo_No_Compra));
_m.Put((Object)("Promocion_ID"),(Object)(_ventaty.Promocion_ID));
_m.Put((Object)("Descuento_ID"),(Object)(_ventaty.Descuento_ID));
_m.Put((Object)("Impreso"),(Object)(_ventaty.Impreso));
_m.Put((Object)("Facturar_Envases"),(Object)(_ventaty.Facturar_Envases));
_m.Put((Object)("Cobrar_Portes"),(Object)(_ventaty.Cobrar_Portes));
_m.Put((Object)("Codigo"),(Object)(_ventaty.Codigo));
_m.Put((Object)("Nombre"),(Object)(_ventaty.Nombre));
_m.Put((Object)("N_Comercial"),(Object)(_ventaty.N_Comercial));
_m.Put((Object)("Poblacion"),(Object)(_ventaty.Poblacion));
_m.Put((Object)("Numero"),(Object)(_ventaty.Numero));
_m.Put((Object)("Direccion"),(Object)(_ventaty.direccion));
_m.Put((Object)("N_Factura"),(Object)(0));
_m.Put((Object)("F_Directa"),(Object)(0));
_m.Put((Object)("Enviado"),(Object)(0));
_m.Put((Object)("Repartidor_ID"),(Object)(_ventaty.Repartidor_ID));
_m.Put((Object)("Retencion"),(Object)(_ventaty.Retencion));
_m.Put((Object)("Temperatura_entrega"),(Object)(_ventaty.Temperatura_entrega));
_m.Put((Object)("Carga_Abierta"),(Object)(_ventaty.Esta_Carga_Abierta));
_m.Put((Object)("Proveedor_ID"),(Object)(_ventaty.Proveedor_id));
_m.Put((Object)("idEntrega"),(Object)(_ventaty.idEntrega));
_m.Put((Object)("SerieNum_factura"),(Object)(_ventaty.SerieNum_factura));
_m.Put((Object)("es_para_servir"),(Object)(_ventaty.es_para_servir));
_m.Put((Object)("facturado"),(Object)(_ventaty.Facturado));
_m.Put((Object)("Tipo_Cobro"),(Object)(_ventaty.Tipo_Cobro));
_m.Put((Object)("cuenta_bancariaID"),(Object)(_ventaty.cuenta_bancariaID));
_m.Put((Object)("Banco_Talon"),(Object)(_ventaty.Banco_Talon));
_m.Put((Object)("Num_talon"),(Object)(_ventaty.Num_talon));
_m.Put((Object)("Vencimiento_Talon"),(Object)(_ventaty.Vencimiento_Talon));
_m.Put((Object)("Viene_CCIP"),(Object)(_ventaty.viene_ccip));
_lis_datos.Add(_m.getObject());
mostCurrent._dbutils._insertmaps(ba,_sql_ventas,"VentaCabePDA",_lis_datos);
 // The header takes the current counter value; the counter is then advanced and saved
_ventaty.ventacabe_ID = _contadoresty.Cabeceras;
_contadoresty.Cabeceras = (int) (_contadoresty.Cabeceras+1);
_guardar_valor_contador_cabe(ba);
// Cliente_ID holds _tipoventa, so only product settlement (-11) loads details. The initial load
// (-12) creates just the header.
if (_ventaty.Cliente_ID==-11) { 
_liquidacion_cargar_detalles(ba,_ventaty.ventacabe_ID);
 };
return "";
}
}
