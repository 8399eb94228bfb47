package Com.Landanix;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.preferenceactivity;

/**
 * Holds the shared database handles and loaded settings as static fields, plus helpers that create
 * tables and copy an AlbaCabePC header into a new VentaCabePDA header.
 */
public class codebbdd {
private static codebbdd mostCurrent = new codebbdd();

public static _tycontadores _contadoresty = null;
public static _tyventa _ventaty = null;
public static _tyconfigpda _configpdaty = null;
public static _typeconfiguracion _configtype = null;
public static anywheresoftware.b4a.sql.SQL _sql_ventas = null;
public static anywheresoftware.b4a.sql.SQL _sql_global = null;
public static String _crear_ventaslineaspda_kit(BA _ba,anywheresoftware.b4a.sql.SQL _sql) throws Exception{
// IF NOT EXISTS lets this run on every start, but a table that already exists is left as it is, so
// columns added to this statement later never reach it.
_sql.ExecNonQuery("CREATE TABLE if not exists VentasLineasKIT (VentaLineaKIT_ID integer primary key autoIncrement , VentaLinea_ID integer not null, VentaCabe_ID integer ,ArtiKit_ID integer , Articulo_id integer , Descripcion Varchar,Tipo_Operacion Integer default 0,Linea_Bruto real default 0, Cantidad real default 1, Precio real default 0,Iva real default 0,Recargo real default 0,Descuento real default 0 ,Cantidad_Base real default 0 ,Dto_Euros real default 0, Precio_neto real default 0 , Precio_Neto_CIva real default 0,Linea_ConIva real default 0, Agrupacion_ID integer ,Unidades_Agrupacion real default 1 ,Lote_Existencias_ID integer, Lote Varchar, Caducidad varchar ,Envase_ID integer  ,Precio_Pverde real default 0, Cargo_regalos real default 0, Referencia Varchar ,Tiene_Lote SMALLINT DEFAULT 0, Tipo_Precio SMALLINT DEFAULT 0 ,CajaStandard integer default 1, Precio_Envase real default 0 )");
return "";
}
public static String _crear_visitas(BA _ba,anywheresoftware.b4a.sql.SQL _sql) throws Exception{
// Visita_id is an INTEGER PRIMARY KEY without autoIncrement, so SQLite assigns the id when none is
// given and a supplied id is kept.
_sql.ExecNonQuery("Create Table if not exists Visitas (Visita_id INTEGER PRIMARY KEY ,Pda_id integer, Master_Pda integer, Cliente_ID integer, Es_alta smallint default 0 ,Enviado int default 0 ,Pda_rutas_visita_id Integer default 0 ,Es_cambio smallint default 0 ,ES_Eliminar smallint default 0, dia smallint default 0 ,orden integer ,Periocidad integer default 1, semana integer)");
return "";
}
public static String _crear_zonas(BA _ba,anywheresoftware.b4a.sql.SQL _sql) throws Exception{
_sql.ExecNonQuery("CREATE TABLE if not exists Zonas (ID INTEGER PRIMARY KEY ,CODIGO VARCHAR ,DESCRIPCION VARCHAR )");
return "";
}
/**
 * Asks the launcher for a home-screen shortcut to the main activity and records in preferences
 * that it was sent.
 */
public static String  _createemptyshortcut(BA _ba) throws Exception{
preferenceactivity.PreferenceManager _prefman = null;
anywheresoftware.b4a.objects.IntentWrapper _iw = null;
anywheresoftware.b4a.objects.IntentWrapper _similiw = null;
anywheresoftware.b4a.phone.Phone _p = null;
_prefman = new preferenceactivity.PreferenceManager();
// The launcher shortcut is installed only once
if (_prefman.GetBoolean("shortcutinstalled")) { 
if (true) return "";};
_iw = new anywheresoftware.b4a.objects.IntentWrapper();
_iw.Initialize("","");
// The component must match this package and its main activity, or the shortcut opens nothing.
_iw.SetComponent("Com.Landanix/.main");
_similiw = new anywheresoftware.b4a.objects.IntentWrapper();
_similiw.Initialize("","");
_similiw.PutExtra("android.intent.extra.shortcut.INTENT",(Object)(_iw.getObject()));
_similiw.PutExtra("android.intent.extra.shortcut.NAME","Ventas");
_similiw.PutExtra("android.intent.extra.shortcut.ICON",(Object)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LandanixN1.png").getObject()));
_similiw.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
_p = new anywheresoftware.b4a.phone.Phone();
_p.SendBroadcastIntent((android.content.Intent)(_similiw.getObject()));
// The flag is set only after the broadcast, so a failure before here lets the next call try again;
// it does not confirm that the launcher added the shortcut.
_prefman.SetBoolean("shortcutinstalled",anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Copies header AlbaCabePC_ID into VentaCabePDA for this device and returns the new header id, or
 * 0 when no row matches.
 */
public static int  _dar_de_alta_albacabepc(BA _ba,int _albacabepc) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
_tyventa _linea = null;
int _rtn = 0;
anywheresoftware.b4a.objects.collections.List _mylist = null;
anywheresoftware.b4a.objects.collections.Map _mymap = null;
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// The PDA_ID filter limits the copy to headers that belong to this device.
_cur = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_cur, _sql_global.ExecQuery("Select acpc.* ,cli.Codigo ,cli.Nombre ,cli.Nombre_Comercial ,cli.Poblacion  from AlbaCabePC acpc join clientes cli on acpc.cliente_id = cli.cliente_id where acpc.AlbaCabePC_ID = "+BA.NumberToString(_albacabepc)+" and PDA_ID = '"+BA.NumberToString(_configtype.PDA_ID)+"'"));
_rtn = 0;
// With no match nothing is written and the header counter is left unchanged.
if (_cur.getRowCount()==0) { 
if (true) return _rtn;
 }else {
// Only the first row is used.
_cur.setPosition((int) (0));
_linea = new _tyventa();
_linea.CabeID_PC = (int) (0);
_linea.lineas = (int) (0);
_linea.Impreso = (int) (0);
_linea.Cliente_ID = _cur.GetInt("Cliente_ID");
_linea.Total_bruto = 0d;
_linea.Total_envases = 0d;
_linea.Total_Articulos = 0d;
_linea.Entrega = 0d;
_linea.Redondeo = 0d;
_linea.Observaciones = _cur.GetString("Observaciones");
_linea.Incidencia = "";
_linea.Motivo_Visita = "";
_linea.Resultado_Visita = "";
_linea.Motivo_No_Compra = "";
_linea.Total_Neto = 0d;
_linea.viene_ccip = _cur.GetInt("Viene_CCIP");
_linea.Serie = _cur.GetString("Serie");
_linea.Fpago_ID = _cur.GetInt("Fpago_ID");
_linea.Tipo_Facturacion = _cur.GetInt("Tipo_Facturacion");
_linea.Dto_1 = _cur.GetDouble("Dto_1");
// Tarifa_ID is read as an integer but kept as its text form, as is Venta_Clientes_Varios.
_linea.Tarifa_ID = BA.NumberToString(_cur.GetInt("Tarifa_ID"));
_linea.Tiene_Recargo = _cur.GetInt("Tiene_Recargo");
_linea.Promocion_ID = _cur.GetInt("Promocion_ID");
_linea.Descuento_ID = _cur.GetInt("Descuento_ID");
_linea.Facturar_Envases = _cur.GetInt("Facturar_Envases");
_linea.Cobrar_Portes = (int) (0);
_linea.Codigo = _cur.GetString("Codigo");
_linea.Nombre = _cur.GetString("Nombre");
_linea.N_Comercial = _cur.GetString("N_Comercial");
_linea.Poblacion = _cur.GetString("Poblacion");
_linea.direccion = _cur.GetString("Direccion");
_linea.Repartidor_ID = (int) (0);
_linea.N_Factura = (int) (0);
_linea.F_Directa = (int) (0);
_linea.Enviado = (int) (0);
_linea.Impuestos = _cur.GetInt("Impuestos");
_linea.Retencion = 0d;
_linea.Venta_Clientes_Varios = BA.NumberToString(_cur.GetInt("Venta_Clientes_Varios"));
_linea.Tipo_Documento = _cur.GetInt("Tipo_Documento");
_linea.Numero = _cur.GetInt("Numero");
// Apostrophes in the customer text fields are replaced by spaces
_linea.Nombre = _linea.Nombre.replace("'"," ");
_linea.N_Comercial = _linea.N_Comercial.replace("'"," ");
_linea.Poblacion = _linea.Poblacion.replace("'"," ");
_linea.direccion = _linea.direccion.replace("'"," ");
// The stored tick value becomes a date string in the current DateTime format; Fecha and
// Fecha_Servir both get it.
_linea.Fecha = anywheresoftware.b4a.keywords.Common.DateTime.Date(_cur.GetLong("Fecha"));
_linea.idEntrega = (int) (0);
_linea.SerieNum_factura = "";
_linea.es_para_servir = (int) (0);
_linea.Facturado = (int) (0);
_linea.cargo_embalaje = 0d;
_linea.Inicial = anywheresoftware.b4a.keywords.Common.True;
// Rnd includes the lower bound and excludes the upper one, so this gives a whole number from 2 to
// 5, stored as text.
_linea.Temperatura_entrega = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Rnd((int) (2),(int) (6)));
_linea.Esta_Carga_Abierta = (int) (0);
_linea.Tipo_Cobro = (int) (0);
_linea.cuenta_bancariaID = (int) (0);
_linea.Banco_Talon = "";
_linea.Num_talon = "";
_linea.Vencimiento_Talon = "";
_mylist = new anywheresoftware.b4a.objects.collections.List();
_mylist.Initialize();
_mymap = new anywheresoftware.b4a.objects.collections.Map();
_mymap.Initialize();
// The new header takes the counter value before it is advanced.
_mymap.Put((Object)("VentaCabe_ID"),(Object)(_contadoresty.Cabeceras));
_mymap.Put((Object)("Cliente_ID"),(Object)(_linea.Cliente_ID));
_mymap.Put((Object)("Serie"),(Object)(_linea.Serie));
_mymap.Put((Object)("Impuestos"),(Object)(_linea.Impuestos));
_mymap.Put((Object)("Fecha"),(Object)(_linea.Fecha));
_mymap.Put((Object)("Fecha_Servir"),(Object)(_linea.Fecha));
_mymap.Put((Object)("Fpago_ID"),(Object)(_linea.Fpago_ID));
_mymap.Put((Object)("Tipo_Facturacion"),(Object)(_linea.Tipo_Facturacion));
_mymap.Put((Object)("Dto_1"),(Object)(_linea.Dto_1));
_mymap.Put((Object)("Dto_2"),(Object)(0));
_mymap.Put((Object)("Dto_3"),(Object)(0));
_mymap.Put((Object)("Dto_4"),(Object)(0));
_mymap.Put((Object)("Dto_PPago"),(Object)(0));
_mymap.Put((Object)("Dto_Portes"),(Object)(0));
_mymap.Put((Object)("Observaciones"),(Object)(_linea.Observaciones));
_mymap.Put((Object)("Total_bruto"),(Object)(_linea.Total_bruto));
_mymap.Put((Object)("Total_Neto"),(Object)(_linea.Total_Neto));
_mymap.Put((Object)("Total_Envases"),(Object)(_linea.Total_envases));
_mymap.Put((Object)("Total_Articulos"),(Object)(_linea.Total_Articulos));
_mymap.Put((Object)("Tarifa_ID"),(Object)(_linea.Tarifa_ID));
_mymap.Put((Object)("Incidencia"),(Object)(_linea.Incidencia));
_mymap.Put((Object)("Tiene_Recargo"),(Object)(_linea.Tiene_Recargo));
// Hora_Alta and Hora_Modificacion share this date-plus-time text, while fecha_hora_modi keeps the
// raw ticks.
_linea.Hora_Modificacion = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+" "+anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_mymap.Put((Object)("Hora_Alta"),(Object)(_linea.Hora_Modificacion));
_mymap.Put((Object)("Hora_Modificacion"),(Object)(_linea.Hora_Modificacion));
_mymap.Put((Object)("fecha_hora_modi"),(Object)(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
_mymap.Put((Object)("Tipo_Documento"),(Object)(_linea.Tipo_Documento));
_mymap.Put((Object)("Venta_Clientes_Varios"),(Object)(_linea.Venta_Clientes_Varios));
_mymap.Put((Object)("Entrega"),(Object)(_linea.Entrega));
_mymap.Put((Object)("Redondeo"),(Object)(_linea.Redondeo));
_mymap.Put((Object)("Motivo_Visita"),(Object)(_linea.Motivo_Visita));
_mymap.Put((Object)("Resultado_Visita"),(Object)(_linea.Resultado_Visita));
_mymap.Put((Object)("Motivo_No_Compra"),(Object)(_linea.Motivo_No_Compra));
_mymap.Put((Object)("Promocion_ID"),(Object)(_linea.Promocion_ID));
_mymap.Put((Object)("Descuento_ID"),(Object)(_linea.Descuento_ID));
_mymap.Put((Object)("Impreso"),(Object)(_linea.Impreso));
_mymap.Put((Object)("Facturar_Envases"),(Object)(_linea.Facturar_Envases));
_mymap.Put((Object)("Cobrar_Portes"),(Object)(_linea.Cobrar_Portes));
_mymap.Put((Object)("Codigo"),(Object)(_linea.Codigo));
_mymap.Put((Object)("Nombre"),(Object)(_linea.Nombre));
_mymap.Put((Object)("N_Comercial"),(Object)(_linea.N_Comercial));
_mymap.Put((Object)("Poblacion"),(Object)(_linea.Poblacion));
_mymap.Put((Object)("Numero"),(Object)(_linea.Numero));
_mymap.Put((Object)("Direccion"),(Object)(_linea.direccion));
_mymap.Put((Object)("N_Factura"),(Object)(0));
_mymap.Put((Object)("F_Directa"),(Object)(0));
_mymap.Put((Object)("Enviado"),(Object)(_linea.Enviado));
_mymap.Put((Object)("Repartidor_ID"),(Object)(_linea.Repartidor_ID));
_mymap.Put((Object)("Retencion"),(Object)(_linea.Retencion));
_mymap.Put((Object)("Temperatura_entrega"),(Object)(_linea.Temperatura_entrega));
_mymap.Put((Object)("AlmaTrasp_ID"),(Object)(_configpdaty.AlmaTrasp_ID));
_mymap.Put((Object)("Carga_Abierta"),(Object)(_linea.Esta_Carga_Abierta));
_mymap.Put((Object)("idEntrega"),(Object)(_linea.idEntrega));
// Links the new header back to the AlbaCabePC row it was copied from.
_mymap.Put((Object)("AlbacabePC_PDA_ID"),(Object)(_albacabepc));
_mymap.Put((Object)("SerieNum_factura"),(Object)(_linea.SerieNum_factura));
_mymap.Put((Object)("es_para_servir"),(Object)(_linea.es_para_servir));
_mymap.Put((Object)("facturado"),(Object)(_linea.Facturado));
_mymap.Put((Object)("Tipo_Cobro"),(Object)(_linea.Tipo_Cobro));
_mymap.Put((Object)("cuenta_bancariaID"),(Object)(_linea.cuenta_bancariaID));
_mymap.Put((Object)("Banco_Talon"),(Object)(_linea.Banco_Talon));
_mymap.Put((Object)("Num_talon"),(Object)(_linea.Num_talon));
_mymap.Put((Object)("Vencimiento_Talon"),(Object)(_linea.Vencimiento_Talon));
_mymap.Put((Object)("Viene_CCIP"),(Object)(_linea.viene_ccip));
_mylist.Add((Object)(_mymap.getObject()));
// The insert helper takes a list of maps, so the single header is wrapped in a one-item list.
mostCurrent._dbutils._insertmaps(_ba,_sql_ventas,"VentaCabePDA",_mylist);
// The new header takes the current counter value, then the counter is advanced and saved
_linea.ventacabe_ID = _contadoresty.Cabeceras;
// The counter is advanced only after the insert returns, so if the insert throws, the counter
// keeps its value.
_contadoresty.Cabeceras = (int) (_contadoresty.Cabeceras+1);
_guardar_valor_contador_cabe(_ba);
// The new header becomes the shared current sale for later calls.
_ventaty = _linea;
if (true) return _linea.ventacabe_ID;
 };
return 0;
}
}
