package Com.Landanix;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.sql.SQL;

/**
 * Copies reference rows from the global database into the sales database on demand. Each method
 * first looks the key up in the sales database and writes only when it is missing, so repeated
 * calls insert at most one row.
 */
public class codebbdd {
/**
 * Used only to reach _dbutils.
 */
private static codebbdd mostCurrent = new codebbdd();
/**
 * Both connections must be open before any method here runs, because they are used without a null
 * check.
 */
public static SQL _sql_ventas = null;
public static SQL _sql_global = null;

// Copies the lot from the global database into the sales database when it is not there yet.
public static String  _copiar_lote_en_ventas(anywheresoftware.b4a.BA ba,int _proveedor) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
anywheresoftware.b4a.objects.collections.List _newrecords = null;
anywheresoftware.b4a.objects.collections.Map _mapsalidas = null;
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// The id is put into the SQL text as a number, which works for integer keys. The string key in
// _copiar_series uses a bound parameter instead.
_c.setObject((android.database.Cursor)(codebbdd._sql_ventas.ExecQuery("Select * from LOTES where LOTE_ID = "+BA.NumberToString(_proveedor))));
if (_c.getRowCount()==0) { 
_c.setObject((android.database.Cursor)(codebbdd._sql_global.ExecQuery("Select * from LOTES where LOTE_ID = "+BA.NumberToString(_proveedor))));
// Row 0 is read without checking the row count, so the lot must exist in the global database.
_c.setPosition((int) (0));
_newrecords = new anywheresoftware.b4a.objects.collections.List();
_newrecords.Initialize();
_mapsalidas = new anywheresoftware.b4a.objects.collections.Map();
_mapsalidas.Initialize();
// The key comes from the argument, not the cursor, so it always equals the value just looked up.
_mapsalidas.Put((Object)("LOTE_ID"),(Object)(_proveedor));
_mapsalidas.Put((Object)("ARTICULO_ID"),(Object)(_c.GetInt("ARTICULO_ID")));
_mapsalidas.Put((Object)("LOTE"),(Object)(_c.GetString("LOTE")));
_mapsalidas.Put((Object)("STOCK"),(Object)(_c.GetDouble("STOCK")));
_mapsalidas.Put((Object)("VENTA"),(Object)(_c.GetDouble("VENTA")));
_mapsalidas.Put((Object)("ALMACEN_ID"),(Object)(_c.GetInt("ALMACEN_ID")));
_mapsalidas.Put((Object)("CADUCIDAD"),(Object)(_c.GetString("CADUCIDAD")));
_newrecords.Add(_mapsalidas.getObject());
mostCurrent._dbutils._insertmaps(ba,_sql_ventas,"LOTES",_newrecords);
 };
// Every method returns an empty string whether or not a row was written.
return "";
}
public static String  _copiar_motivos(anywheresoftware.b4a.BA ba,int _motivoid) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
anywheresoftware.b4a.objects.collections.Map _mapvalues = null;
anywheresoftware.b4a.objects.collections.List _newrecords = null;
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_c.setObject((android.database.Cursor)(codebbdd._sql_ventas.ExecQuery("Select * from Motivos where id = "+BA.NumberToString(_motivoid))));
if (_c.getRowCount()==0) { 
_c.setObject((android.database.Cursor)(codebbdd._sql_global.ExecQuery("Select * from Motivos where id = "+BA.NumberToString(_motivoid))));
_c.setPosition((int) (0));
_mapvalues = new anywheresoftware.b4a.objects.collections.Map();
_mapvalues.Initialize();
_mapvalues.Put((Object)("id"),(Object)(_motivoid));
_mapvalues.Put((Object)("Descripcion"),(Object)(_c.GetString("Descripcion")));
_mapvalues.Put((Object)("Tipo"),(Object)(_c.GetInt("Tipo")));
// The flags are set to 0 instead of being copied from the global row.
_mapvalues.Put((Object)("Es_Nuevo"),(Object)(0));
_mapvalues.Put((Object)("eliminar"),(Object)(0));
_newrecords = new anywheresoftware.b4a.objects.collections.List();
_newrecords.Initialize();
_newrecords.Add(_mapvalues.getObject());
mostCurrent._dbutils._insertmaps(ba,_sql_ventas,"Motivos",_newrecords);
 };
return "";
}
public static String  _copiar_observaciones(anywheresoftware.b4a.BA ba,int _observacionesID) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
anywheresoftware.b4a.objects.collections.Map _mapvalues = null;
anywheresoftware.b4a.objects.collections.List _newrecords = null;
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_c.setObject((android.database.Cursor)(codebbdd._sql_ventas.ExecQuery("Select * from Observaciones where id = "+BA.NumberToString(_observacionesID))));
if (_c.getRowCount()==0) { 
_c.setObject((android.database.Cursor)(codebbdd._sql_global.ExecQuery("Select * from Observaciones where id = "+BA.NumberToString(_observacionesID))));
_c.setPosition((int) (0));
_mapvalues = new anywheresoftware.b4a.objects.collections.Map();
_mapvalues.Initialize();
_mapvalues.Put((Object)("id"),(Object)(_observacionesID));
_mapvalues.Put((Object)("Descripcion"),(Object)(_c.GetString("Descripcion")));
_mapvalues.Put((Object)("Es_Nuevo"),(Object)(0));
_mapvalues.Put((Object)("eliminar"),(Object)(0));
_newrecords = new anywheresoftware.b4a.objects.collections.List();
_newrecords.Initialize();
_newrecords.Add(_mapvalues.getObject());
mostCurrent._dbutils._insertmaps(ba,_sql_ventas,"Observaciones",_newrecords);
 };
return "";
}
public static String  _copiar_pdas(anywheresoftware.b4a.BA ba,int _ipdaid) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
anywheresoftware.b4a.objects.collections.Map _mapvalues = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.List _newrecords = null;
String _columnname = "";
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_c.setObject((android.database.Cursor)(codebbdd._sql_ventas.ExecQuery("Select * from PDAS where PDA_ID = "+BA.NumberToString(_ipdaid))));
if (_c.getRowCount()==0) { 
// Make sure the sales table has the newer columns before copying
_campos_nuevos_ventas(ba,"PDAS","cargo_embalaje","real","default 0","0",_sql_ventas);
_campos_nuevos_ventas(ba,"PDAS","usar_tipos_venta","smallint","default 1","1",_sql_ventas);
_c.setObject((android.database.Cursor)(codebbdd._sql_global.ExecQuery("Select * from PDAS where PDA_ID = "+BA.NumberToString(_ipdaid))));
// Unlike the other copy methods, a PDA missing from the global database is skipped instead of
// being read at row 0.
if (_c.getRowCount()>0) { 
_c.setPosition((int) (0));
_mapvalues = new anywheresoftware.b4a.objects.collections.Map();
_mapvalues.Initialize();
// Copy every column as text
{
// The step is always 1, so only the ascending half of the condition applies. It visits columns 0
// to getColumnCount()-1, for example 0..11 for 12 columns. With no columns the loop body never
// runs.
final int step7 = 1;
final int limit7 = (int) (_c.getColumnCount()-1);
_i = (int) (0) ;
for (;(step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7) ;_i = ((int)(0 + _i + step7))  ) {
_columnname = "";
_columnname = _c.GetColumnName(_i);
// Each value is read with GetString whatever its declared type, so numeric columns are passed on
// as their text form.
_mapvalues.Put((Object)(_columnname),(Object)(_c.GetString(_columnname)));
 }
};
_newrecords = new anywheresoftware.b4a.objects.collections.List();
_newrecords.Initialize();
_newrecords.Clear();
_newrecords.Add(_mapvalues.getObject());
mostCurrent._dbutils._insertmaps(ba,_sql_ventas,"PDAS",_newrecords);
 };
 };
return "";
}
public static String  _copiar_series(anywheresoftware.b4a.BA ba,String _serie) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
anywheresoftware.b4a.objects.collections.List _newrecords = null;
anywheresoftware.b4a.objects.collections.Map _mapvalues = null;
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_c.setObject((android.database.Cursor)(codebbdd._sql_ventas.ExecQuery2("Select * from Series where Serie = ?",new String[]{_serie})));
if (_c.getRowCount()==0) { 
_c.setObject((android.database.Cursor)(codebbdd._sql_global.ExecQuery2("Select * from Series where Serie = ?",new String[]{_serie})));
_c.setPosition((int) (0));
_newrecords = new anywheresoftware.b4a.objects.collections.List();
_newrecords.Initialize();
_mapvalues = new anywheresoftware.b4a.objects.collections.Map();
_mapvalues.Initialize();
_mapvalues.Put((Object)("Serie"),(Object)(_serie));
_mapvalues.Put((Object)("Descripcion"),(Object)(_c.GetString("Descripcion")));
_mapvalues.Put((Object)("Impuestos"),(Object)(_c.GetInt("Impuestos")));
_mapvalues.Put((Object)("IRPF"),(Object)(_c.GetDouble("IRPF")));
_mapvalues.Put((Object)("Es_Nuevo"),(Object)(0));
_mapvalues.Put((Object)("eliminar"),(Object)(0));
_newrecords.Add(_mapvalues.getObject());
mostCurrent._dbutils._insertmaps(ba,_sql_ventas,"Series",_newrecords);
 };
return "";
}
public static String  _copiar_stockminimo(anywheresoftware.b4a.BA ba,int _iarticuloid) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
anywheresoftware.b4a.objects.collections.List _newrecords = null;
anywheresoftware.b4a.objects.collections.Map _mapvalues = null;
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_c.setObject((android.database.Cursor)(codebbdd._sql_ventas.ExecQuery("Select * from Stocks where Articulo_ID = "+BA.NumberToString(_iarticuloid))));
// There is no global lookup here. A missing row gets Stock_Minimo 0, and an existing row is left
// unchanged.
if (_c.getRowCount()==0) { 
_newrecords = new anywheresoftware.b4a.objects.collections.List();
_newrecords.Initialize();
_mapvalues = new anywheresoftware.b4a.objects.collections.Map();
_mapvalues.Initialize();
_mapvalues.Put((Object)("Articulo_ID"),(Object)(_iarticuloid));
_mapvalues.Put((Object)("Stock_Minimo"),(Object)(0));
_newrecords.Add(_mapvalues.getObject());
mostCurrent._dbutils._insertmaps(ba,_sql_ventas,"Stocks",_newrecords);
 };
return "";
}
public static String  _copiar_subfamilia_en_ventas(anywheresoftware.b4a.BA ba,int _subfamilia_id,int _nuevo,String _nuevadescripcion) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
anywheresoftware.b4a.objects.collections.List _newrecords = null;
anywheresoftware.b4a.objects.collections.Map _mapvalues = null;
int _enviado = 0;
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_c.setObject((android.database.Cursor)(codebbdd._sql_ventas.ExecQuery("Select * from SubFamilias where SubFamilia_ID = "+BA.NumberToString(_subfamilia_id))));
if (_c.getRowCount()==0) { 
_c.setObject((android.database.Cursor)(codebbdd._sql_global.ExecQuery("Select * from SubFamilias where SubFamilia_ID = "+BA.NumberToString(_subfamilia_id))));
_c.setPosition((int) (0));
_newrecords = new anywheresoftware.b4a.objects.collections.List();
_newrecords.Initialize();
_mapvalues = new anywheresoftware.b4a.objects.collections.Map();
_mapvalues.Initialize();
_mapvalues.Put((Object)("SubFamilia_ID"),(Object)(_subfamilia_id));
_mapvalues.Put((Object)("Familia_ID"),(Object)(_c.GetInt("Familia_ID")));
_mapvalues.Put((Object)("Descripcion"),(Object)(_c.GetString("Descripcion")));
_mapvalues.Put((Object)("Codigo"),(Object)(_c.GetString("Codigo")));
// _nuevo is only used when the row is created.
_mapvalues.Put((Object)("Es_Nuevo"),(Object)(_nuevo));
_enviado = (int) (0);
_mapvalues.Put((Object)("Enviado"),(Object)(_enviado));
_newrecords.Add(_mapvalues.getObject());
mostCurrent._dbutils._insertmaps(ba,_sql_ventas,"SubFamilias",_newrecords);
 }else {
// Already present: mark it as not sent and update the description if a new one is given
_mapvalues = new anywheresoftware.b4a.objects.collections.Map();
_mapvalues.Initialize();
// This map is the key for both updates. _nuevo is not applied on this path, so an existing row
// keeps its Es_Nuevo value.
_mapvalues.Put((Object)("SubFamilia_ID"),(Object)(_subfamilia_id));
// _enviado keeps its initial 0 on this path, because it is only assigned in the insert branch.
mostCurrent._dbutils._updaterecord(ba,_sql_ventas,"SubFamilias","Enviado",_enviado,_mapvalues);
if ((_nuevadescripcion).equals("") == false) { 
mostCurrent._dbutils._updaterecord(ba,_sql_ventas,"SubFamilias","Descripcion",(Object)(_nuevadescripcion),_mapvalues);
 };
 };
return "";
}
public static String  _copiar_tiposiva(anywheresoftware.b4a.BA ba,int _tipoiva_id) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
anywheresoftware.b4a.objects.collections.List _newrecords = null;
anywheresoftware.b4a.objects.collections.Map _mapvalues = null;
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_c.setObject((android.database.Cursor)(codebbdd._sql_ventas.ExecQuery("Select * from TiposIVA where TipoIVA_ID = "+BA.NumberToString(_tipoiva_id))));
if (_c.getRowCount()==0) { 
_c.setObject((android.database.Cursor)(codebbdd._sql_global.ExecQuery("Select * from TiposIVA where TipoIVA_ID = "+BA.NumberToString(_tipoiva_id))));
_c.setPosition((int) (0));
_newrecords = new anywheresoftware.b4a.objects.collections.List();
_newrecords.Initialize();
_mapvalues = new anywheresoftware.b4a.objects.collections.Map();
_mapvalues.Initialize();
_mapvalues.Put((Object)("TipoIVA_ID"),(Object)(_tipoiva_id));
_mapvalues.Put((Object)("Descripcion"),(Object)(_c.GetString("Descripcion")));
_mapvalues.Put((Object)("codigo"),(Object)(_c.GetInt("codigo")));
_mapvalues.Put((Object)("Iva"),(Object)(_c.GetDouble("Iva")));
_mapvalues.Put((Object)("Recargo"),(Object)(_c.GetDouble("Recargo")));
_mapvalues.Put((Object)("Es_Nuevo"),(Object)(0));
_mapvalues.Put((Object)("eliminar"),(Object)(0));
_newrecords.Add(_mapvalues.getObject());
mostCurrent._dbutils._insertmaps(ba,_sql_ventas,"TiposIVA",_newrecords);
 };
return "";
}
public static String  _copiar_ultimosprecios(anywheresoftware.b4a.BA ba,int _iarticuloid) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
anywheresoftware.b4a.objects.collections.List _newrecords = null;
anywheresoftware.b4a.objects.collections.Map _mapvalues = null;
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_c.setObject((android.database.Cursor)(codebbdd._sql_ventas.ExecQuery("Select * from Ultimos_Precios where Articulo_ID = "+BA.NumberToString(_iarticuloid))));
// A missing row is created with both manual values at 0. An existing row is never overwritten.
if (_c.getRowCount()==0) { 
_newrecords = new anywheresoftware.b4a.objects.collections.List();
_newrecords.Initialize();
_mapvalues = new anywheresoftware.b4a.objects.collections.Map();
_mapvalues.Initialize();
_mapvalues.Put((Object)("Articulo_ID"),(Object)(_iarticuloid));
_mapvalues.Put((Object)("Margen_Manual"),(Object)(0));
_mapvalues.Put((Object)("PMCompra_Manual"),(Object)(0));
_newrecords.Add(_mapvalues.getObject());
mostCurrent._dbutils._insertmaps(ba,_sql_ventas,"Ultimos_Precios",_newrecords);
 };
return "";
}
}
