package Com.Landanix;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.sql.SQL;

public class codebbdd {

	private static codebbdd mostCurrent = new codebbdd();
public static _tyconfrutas _confrutaty = null;
public static _typeconfiguracion _configtype = null;
public static _tyconfigpda _configpdaty = null;
	public static SQL _copysql_ventas = null;
	public static SQL _sql_ventas = null;
	public static SQL _sql_global = null;
	public static SQL _sql_stocks = null;
	public static SQL _sql_configuracion = null;
	public static String _l_versionbbdd = "";
	public static int _filtrofamilias = 0;
	public static int _filtrosubfamilia = 0;
// Copies the visits of the given PDA from the global database when the sales database has none yet.
public static String  _copiar_visitaspda(BA ba, int _pda_id_recibido) throws Exception{
SQL.CursorWrapper _cursor = null;
List _fila = null;
Map _registro = null;
_cursor = new SQL.CursorWrapper();
_cursor.setObject((android.database.Cursor)(_sql_ventas.ExecQuery("SELECT Visita_id FROM visitas where Pda_id = " +BA.NumberToString(_pda_id_recibido))));
// Visits are copied only when the sales database has none for this PDA. Otherwise nothing changes.
if (_cursor.getRowCount()==0) { 
_cursor.setObject((android.database.Cursor)(_sql_global.ExecQuery("SELECT * FROM visitas where Pda_id = " +BA.NumberToString(_pda_id_recibido))));
// Only the first matching global row is read, so a single visit is inserted.
_cursor.setPosition((int) (0));
_fila = new List();
_fila.Initialize();
_registro = new Map();
_registro.Initialize();
_registro.Put((Object)("Visita_id"),(Object)(anywheresoftware.b4a.keywords.Common.Null));
_registro.Put((Object)("Pda_id"),(Object)(_pda_id_recibido));
// Master_Pda is the configured PDA, while Pda_id is the one requested.
_registro.Put((Object)("Master_Pda"),(Object)(_configtype.PDA_ID));
_registro.Put((Object)("Cliente_ID"),(Object)(_cursor.GetInt("Cliente_ID")));
// The copied visit starts as neither new, changed nor deleted, and not yet sent.
_registro.Put((Object)("Es_alta"),(Object)(0));
_registro.Put((Object)("Es_cambio"),(Object)(0));
_registro.Put((Object)("ES_Eliminar"),(Object)(0));
_registro.Put((Object)("dia"),(Object)(_cursor.GetInt("Dia_visita")));
_registro.Put((Object)("Orden"),(Object)(_cursor.GetInt("ORDEN")));
_registro.Put((Object)("Pda_rutas_visita_id"),(Object)(_cursor.GetInt("Pda_rutas_visita_id")));
_registro.Put((Object)("Periocidad"),(Object)(_cursor.GetInt("Periocidad")));
_registro.Put((Object)("Semana"),(Object)(_cursor.GetInt("Semana")));
_registro.Put((Object)("Enviado"),(Object)(0));
_fila.Add((Object)(_registro.getObject()));
mostCurrent._dbutils._insertmaps(ba,codebbdd._sql_ventas,"Visitas",_fila);
 }else {
if (true) return "";
 };
return "";
}
/**
 * Opens the databases of the current company and returns true only when the Gebilite file exists,
 * holds at least one table and a non-zero PDA id is resolved. Every other path returns false.
 */
public static boolean  _crear_abrir_basedatos(BA ba) throws Exception{
SQL.CursorWrapper _cursor = null;
Map _registro = null;
_cursor = new SQL.CursorWrapper();
_crear_configgenempresa(ba,_confrutaty.Empresa_Actual);
_crear_numerosfacturaborrados(ba);
if (anywheresoftware.b4a.keywords.Common.File.Exists(_confrutaty.Directorio_Maestros,"Recibos"+_confrutaty.Empresa_Actual+".db")) { 
// The same handle is reused. The receipts file is opened here only to add its new columns, and it
// is closed again when Gebilite replaces it below.
_sql_global.Close();
_sql_global.Initialize(_confrutaty.Directorio_Maestros,"Recibos"+_confrutaty.Empresa_Actual+".db",anywheresoftware.b4a.keywords.Common.False);
_campos_nuevos_ventas(ba,"ReciboClie","Documento_Pago","Integer","","0",_sql_global);
_campos_nuevos_ventas(ba,"ReciboClie","dniCIF","varchar","","",_sql_global);
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(_confrutaty.Directorio_Maestros,"Gebilite"+_confrutaty.Empresa_Actual+".db")) { 
_sql_global.Close();
_sql_global.Initialize(_confrutaty.Directorio_Maestros,"Gebilite"+_confrutaty.Empresa_Actual+".db",anywheresoftware.b4a.keywords.Common.False);
// A file with zero tables counts as an empty company and stops the opening.
_cursor.setObject((android.database.Cursor)(_sql_global.ExecQuery("select count(*) as tables FROM sqlite_master WHERE Type='table'")));
if (_cursor.getRowCount()>0) { 
_cursor.setPosition((int) (0));
anywheresoftware.b4a.keywords.Common.LogImpl("4524306","Tables : "+BA.NumberToString(_cursor.GetInt("tables")),0);
if (_cursor.GetInt("tables")==0) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;};
_sql_ventas.Close();
// The sales database lives in internal storage and is created if missing, unlike Gebilite, which
// is opened without creation and must already exist.
_sql_ventas.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"gebiVenta"+_confrutaty.Empresa_Actual+".db",anywheresoftware.b4a.keywords.Common.True);
// For example, Directorio_Maestros "/m" and company "00" give "/m/Fotos00/".
_confrutaty.Ruta_Fotos = _confrutaty.Directorio_Maestros+"/Fotos"+_confrutaty.Empresa_Actual+"/";
if (anywheresoftware.b4a.keywords.Common.File.IsDirectory(_confrutaty.Directorio_Maestros,"Fotos"+_confrutaty.Empresa_Actual)==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.MakeDir(_confrutaty.Directorio_Maestros,"Fotos"+_confrutaty.Empresa_Actual);
// Company images are copied only when the photo folder has just been created.
if ((_confrutaty.Empresa_Actual).equals("00")) { 
_copiar_imagenes_empresa00(ba);
 };
 };
// The placeholder image is restored from assets even when the folder already existed.
if (anywheresoftware.b4a.keywords.Common.File.Exists(_confrutaty.Ruta_Fotos,"sin.jpg")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sin.jpg",_confrutaty.Ruta_Fotos,"sin.jpg");
 };
// Without a PDA configured, take the first one of the company
if (_configtype.PDA_ID==0) { 
_cursor.setObject((android.database.Cursor)(_sql_global.ExecQuery("Select PDA_ID from PDAS order by PDA_ID asc")));
if (_cursor.getRowCount()<=0) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Esta empresa no contiene ninguna Tablet\nPaso a la empresa Demo"),BA.ObjectToCharSequence("ERROR"),ba.processBA == null ? ba : ba.processBA);
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
_cursor.setPosition((int) (0));
_configtype.PDA_ID = _cursor.GetInt("PDA_ID");
 };
_registro = new Map();
_registro.Initialize();
_registro.Put((Object)("ID"),(Object)(_confrutaty.Empresa_Actual));
// Stores the chosen PDA in the ConfigGEMPRE row whose ID is the current company.
mostCurrent._dbutils._updaterecord(ba,_sql_configuracion,"ConfigGEMPRE","PDA_ID",(Object)(_configtype.PDA_ID),_registro);
// Family filters start cleared for each company opened.
_filtrofamilias = (int) (0);
_filtrosubfamilia = (int) (0);
_coger_valores_decimales(ba);
_coger_id_pda(ba,_configtype.PDA_ID);
// PDA_ID is checked again after loading the PDA data, and zero stops the opening.
if (_configtype.PDA_ID==0) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;};
_crear_articulosobservaciones(ba,_sql_global);
_crear_envases(ba,_sql_global);
_crear_zonas(ba,_sql_global);
_crear_clientes_no_vender(ba,_sql_global);
_crear_clientes_fiscales(ba,_sql_global);
_crear_ventacabepda(ba,_sql_ventas);
_crear_ventacabepda_totales(ba,_sql_ventas);
_crear_ventaslineaspda(ba,_sql_ventas);
_crear_ventaslineaspda_kit(ba,_sql_ventas);
_crear_ventaslineasenvases(ba,_sql_ventas);
_crear_cobros(ba,_sql_ventas);
_copiar_estrutura_de_tablas(ba,_sql_ventas,"Clientes");
_copiar_estrutura_de_tablas(ba,_sql_ventas,"Contacto_Clie");
_crear_visitas(ba,_sql_ventas);
_crear_familias(ba,_sql_ventas);
_crear_subfamilias(ba,_sql_ventas);
_crear_preciosventa(ba,_sql_ventas);
_crear_modifotos(ba,_sql_ventas);
_copiar_estrutura_de_tablas(ba,_sql_ventas,"PDAS");
_crear_configuracion(ba,_sql_ventas);
_crear_lotes(ba,_sql_ventas);
_crear_envases(ba,_sql_ventas);
_crear_articulospda(ba,_sql_ventas);
_crear_gastos(ba,_sql_ventas);
_crear_incidencias(ba,_sql_ventas);
_crear_observaciones(ba,_sql_ventas);
_crear_gastos_lista(ba,_sql_ventas);
_crear_motivos(ba,_sql_ventas);
_crear_bancos(ba,_sql_ventas);
_crear_series(ba,_sql_ventas);
_crear_tiposiva(ba,_sql_ventas);
_crear_pda_no_preciohistorico(ba,_sql_ventas);
_crear_pda_no_preciohistorico(ba,_sql_global);
_crear_ultimosprecios(ba,_sql_ventas);
_crear_stockminimo(ba,_sql_ventas);
_crear_articulosinteres(ba,_sql_ventas);
// Databases older than this version lack the fields added in 01000021
if (Double.parseDouble(_l_versionbbdd)<Double.parseDouble("01000021")) { 
_crear_campos_01000021(ba);};
_crear_ventaslineaslotes(ba,_sql_ventas);
// These tables are dropped from the Gebilite database on every open. SQLite looks up unqualified
// names in main before attached databases, so this lets queries reach the copies attached below as
// dbStock, dbRe and dbFactu.
_sql_global.ExecNonQuery("drop TABLE if exists EntregasACTA ");
_sql_global.ExecNonQuery("drop TABLE if exists ReciboClie ");
_sql_global.ExecNonQuery("drop TABLE if exists Talones ");
_sql_global.ExecNonQuery("drop TABLE if exists Stocks ");
// Any failure while preparing stock is stored as the last exception and ignored, so the receipts
// and invoices steps still run.
try { 
_f_devo_ultima_stocks(ba,"");
if (_configpdaty.Documento_Stock_Tipo!=1) { 
// The stock file name joins company and warehouse, e.g. company "00" and warehouse 3 give
// "Stock00-3.db".
if (anywheresoftware.b4a.keywords.Common.File.Exists(_confrutaty.Directorio_Maestros,"Stock"+_confrutaty.Empresa_Actual+"-"+BA.NumberToString(_configpdaty.ALMACEN_ID)+".db")) { 
_sql_global.ExecNonQuery("ATTACH DATABASE '"+_confrutaty.Directorio_Maestros+"/Stock"+_confrutaty.Empresa_Actual+"-"+BA.NumberToString(_configpdaty.ALMACEN_ID)+".db' AS dbStock");
// The version strings are compared as numbers, so "01000002" is 1000002.
if (Double.parseDouble(_l_versionbbdd)<Double.parseDouble("01000002")) { 
_campos_nuevos_ventas(ba,"Config_S","AlmaTrasp_ID","integer","Default 0","0",_sql_stocks);
 };
 };
 };
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e); }
;
_f_devo_ultima_recibos(ba);
if (_configpdaty.LLevarRecibos==1) { 
_sql_global.ExecNonQuery("ATTACH DATABASE '"+_confrutaty.Directorio_Maestros+"/Recibos"+_confrutaty.Empresa_Actual+".db' AS dbRe");
 };
// Invoicing is switched on or off purely by whether the invoice file is present.
if (anywheresoftware.b4a.keywords.Common.File.Exists(_confrutaty.Directorio_Maestros,"Factura"+_confrutaty.Empresa_Actual+".db")) { 
_configtype.Llevar_facturas = (int) (1);
_f_devo_ultima_act_facturas(ba);
_sql_global.ExecNonQuery("ATTACH DATABASE '"+_confrutaty.Directorio_Maestros+"/Factura"+_confrutaty.Empresa_Actual+".db' as dbFactu");
 }else {
_configtype.Llevar_facturas = (int) (0);
 };
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return false;
}
/**
 * Builds a fresh sales copy. Deleting the file first means no earlier rows survive. Returns true
 * only when both checks pass.
 */
public static boolean  _crear_abrir_y_copiar_basedatos_ventas(BA ba,String _directorio,String _nombre_bbdd,boolean _copiar_tambien_albaranes) throws Exception{
_copysql_ventas.Close();
anywheresoftware.b4a.keywords.Common.File.Delete(_directorio,_nombre_bbdd);
_copysql_ventas.Initialize(_directorio,_nombre_bbdd,anywheresoftware.b4a.keywords.Common.True);
_crear_ventacabepda(ba,_copysql_ventas);
_crear_pda_no_preciohistorico(ba,_copysql_ventas);
_crear_ventacabepda_totales(ba,_copysql_ventas);
_crear_ventaslineaspda(ba,_copysql_ventas);
_crear_ventaslineaspda_kit(ba,_copysql_ventas);
_crear_ventaslineasenvases(ba,_copysql_ventas);
_crear_cobros(ba,_copysql_ventas);
_copiar_estrutura_de_tablas(ba,_copysql_ventas,"Clientes");
_copiar_estrutura_de_tablas(ba,_copysql_ventas,"Contacto_Clie");
_crear_clientes_fiscales(ba,_copysql_ventas);
_crear_configuracion(ba,_copysql_ventas);
_crear_visitas(ba,_copysql_ventas);
_crear_familias(ba,_copysql_ventas);
_crear_subfamilias(ba,_copysql_ventas);
_crear_articulospda(ba,_copysql_ventas);
_crear_gastos(ba,_copysql_ventas);
_crear_incidencias(ba,_copysql_ventas);
_crear_gastos_lista(ba,_copysql_ventas);
_crear_observaciones(ba,_copysql_ventas);
_crear_motivos(ba,_copysql_ventas);
_crear_series(ba,_copysql_ventas);
_crear_tiposiva(ba,_copysql_ventas);
_crear_bancos(ba,_copysql_ventas);
_crear_preciosventa(ba,_copysql_ventas);
_crear_envases(ba,_copysql_ventas);
_copiar_estrutura_de_tablas(ba,_copysql_ventas,"PDAS");
_crear_lotes(ba,_copysql_ventas);
_crear_modifotos(ba,_copysql_ventas);
_crear_ultimosprecios(ba,_copysql_ventas);
_crear_stockminimo(ba,_copysql_ventas);
_crear_articulosinteres(ba,_copysql_ventas);
_crear_ventaslineaslotes(ba,_copysql_ventas);
_copiar_ventacabepda(ba,_copiar_tambien_albaranes);
// Closed before the checks, which read the file by directory and name.
_copysql_ventas.Close();
if (_comprobar_copia_basedatos_ventas_correcta(ba,_directorio,_nombre_bbdd)==anywheresoftware.b4a.keywords.Common.True && _comprobar_existe_la_tabla(ba,_directorio,_nombre_bbdd,"VentaCabePDA")==anywheresoftware.b4a.keywords.Common.True) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return false;
}
public static String  _crear_articulosinteres(BA ba,SQL _evisqlite) throws Exception{
// CREATE IF NOT EXISTS leaves an existing table untouched, so columns added later never reach
// older files this way.
_evisqlite.ExecNonQuery("CREATE TABLE if not exists ArticulosInteres (Cliente_ID integer not null,Articulo_id integer not null, fecha_alta long, observaciones string, eliminar integer default 0 )");
return "";
}
public static String  _crear_articulosobservaciones(BA ba,SQL _evisqlite) throws Exception{
_evisqlite.ExecNonQuery("CREATE TABLE if not exists Articulos_Observaciones ( Articulo_Observa_id INTEGER primary key , Descripcion varchar(40) )");
return "";
}
public static String  _crear_articulospda(BA ba,SQL _evisqlite) throws Exception{
// Agrupacion_ID is the key, so one Articulo_id can appear in several rows.
_evisqlite.ExecNonQuery("CREATE TABLE if not exists ArticulosPDA (Agrupacion_ID integer primary key Not Null ,Articulo_id  integer Not Null, Referencia varchar,Descripcion varchar,CodigoEAN varchar, CajaStandard real, Tiene_Lote smallint, Tipo_Lote smallint, Familia_ID integer, SubFamilia_ID integer, De_Baja smallint, Precio_Envase real, Es_Kit smallint, tipo_Precio_kit smallint, tipo_imp_kit smallint, Enviado integer DEFAULT 0, Envase_ID integer DEFAULT 0, Descripcion_detallada varchar, Observaciones varchar, Kit_Pverde_Detalle smallint, TipoIVA_ID INTEGER, N_Agrupacion varchar, Uds_Agrupacion REAL, Es_Nuevo Integer, Descuento_Maximo real, Fecha_Alta longInt, No_Venta Integer, No_Compra Integer, No_Almacen Integer, PROVEEDOR_HABITUAL Integer, Peso Real DEFAULT 1, Es_Peso Integer DEFAULT 0, Uds_x_Paq Real DEFAULT 1 ,Accion_Dto_maximo integer default 0, PESO_FIJO integer default 1 )");
return "";
}
public static String  _crear_bancos(BA ba,SQL _evisqlite) throws Exception{
// ENTIDAD is the key, so each entity appears once.
_evisqlite.ExecNonQuery("CREATE TABLE if not exists Bancos (ENTIDAD VARCHAR PRIMARY KEY, BANCO varchar, ABREVIATURA varchar, Es_Nuevo integer ,eliminar )");
return "";
}
}
