package Com.Landanix;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.sql.SQL;

// Shared state and database helpers: filling spinners and lists, loading layouts and drawables,
// marking records and sorting the article list.
public class codebbdd {
private static codebbdd mostCurrent = new codebbdd();
public static _tyconfigpda _configpdaty;
public static _typeconfiguracion _configtype;
public static List _lisarticulos;
public static _tyarticulos _articuloty;
/**
 * Current sort of _lisarticulos: 0 by Referencia, 1 by Descripcion, 2 by Familia_Subfamilia.
 */
public static int _por_donde_estan_ordenados_los_articulos;
public static List _lisproveedores_id;
public static _tyconfrutas _confrutaty;
public static SQL _sql_ventas;
public static SQL _sql_global;
public static SQL _sql_configuracion;
public static CanvasWrapper.BitmapWrapper _bmp_landanix;
public static String  _llenar_spnn_rutavisita(BA _ba,SpinnerWrapper _spnn_ruta) throws Exception{
SQL.CursorWrapper _cur_r = null;
_cur_r = new SQL.CursorWrapper();
// Cleared first so repeated calls do not append duplicate entries.
_spnn_ruta.Clear();
_cur_r = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql_global.ExecQuery("select Codigo, Descripcion from Pda_rutas_visita order by Codigo"));
{
final int step6 = 1;
final int limit6 = (int) (_cur_r.getRowCount()-1);
for (int i = (int) (0) ; (step6 > 0 && i <= limit6) || (step6 < 0 && i >= limit6); i = ((int)(0 + i + step6)) ) {
_cur_r.setPosition(i);
_spnn_ruta.Add(_cur_r.GetString("Codigo")+" "+_cur_r.GetString("Descripcion"));
 }
};
// Re-enabled on every call because an earlier call that found no routes disabled it.
_spnn_ruta.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// With no routes, show a placeholder entry and disable the spinner
if (_cur_r.getRowCount()==0) {
_spnn_ruta.Add("No hay Ninguna Ruta de visistas");
_spnn_ruta.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public static String  _llenar_tipocaja(BA _ba,anywheresoftware.b4a.objects.collections.List _list) throws Exception{
SQL.CursorWrapper _rs = null;
_rs = new SQL.CursorWrapper();
// Initialize replaces any previous contents of the list.
_list.Initialize();
// Same table and order as _llenar_tipocaja_ids, so index i here and index i in the id list refer
// to the same row.
_rs = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql_global.ExecQuery("Select Descripcion from Articulos_Observaciones order by Articulo_Observa_id asc"));
{
final int step5 = 1;
final int limit5 = (int) (_rs.getRowCount()-1);
for (int _r = (int) (0) ; (step5 > 0 && _r <= limit5) || (step5 < 0 && _r >= limit5); _r = ((int)(0 + _r + step5)) ) {
_rs.setPosition(_r);
_list.Add((Object)(_rs.GetString("Descripcion")));
 }
};
return "";
}
public static String  _llenar_tipocaja_ids(BA _ba,anywheresoftware.b4a.objects.collections.List _list) throws Exception{
SQL.CursorWrapper _rs = null;
_rs = new SQL.CursorWrapper();
_list.Initialize();
_rs = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql_global.ExecQuery("Select Articulo_Observa_id from Articulos_Observaciones order by Articulo_Observa_id asc"));
{
final int step5 = 1;
final int limit5 = (int) (_rs.getRowCount()-1);
for (int _r = (int) (0) ; (step5 > 0 && _r <= limit5) || (step5 < 0 && _r >= limit5); _r = ((int)(0 + _r + step5)) ) {
_rs.setPosition(_r);
_list.Add((Object)(_rs.GetString("Articulo_Observa_id")));
 }
};
return "";
}
// Looks up an Android system drawable by name and returns it.
public static Object  _loaddrawable(BA _ba,String _myimagename) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
int _value = 0;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = _r.GetContext(_ba.processBA == null ? _ba : _ba.processBA);
_r.Target = _r.RunMethod("getResources");
// Resources.getSystem gives the framework resources, where the name is looked up in package
// "android".
_r.Target = _r.RunMethod("getSystem");
Object[] Array = new Object[]{(Object)(_myimagename),(Object)("drawable"),(Object)("android")};
// getIdentifier returns 0 for an unknown name, and getDrawable(0) then throws
// Resources.NotFoundException.
_value = (int)(BA.ObjectToNumber(_r.RunMethod4("getIdentifier", Array,new String[]{"java.lang.String", "java.lang.String", "java.lang.String"})));
// The drawable itself is fetched through the application's Resources; framework ids resolve there
// as well.
_r.Target = _r.GetContext(_ba.processBA == null ? _ba : _ba.processBA);
_r.Target = _r.RunMethod("getResources");
return _r.RunMethod2("getDrawable",BA.NumberToString(_value),"java.lang.int");
}
public static String  _loadlayouttopanel_2(BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _ac,String _lay_file,anywheresoftware.b4a.objects.PanelWrapper _pn,int _x,int _y,int _w,int _h) throws Exception{
// Detaching the old panel first keeps repeated calls from leaving earlier panels on the activity.
if (_pn.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
_pn.RemoveView();};
_pn.Initialize(_ba,"");
_ac.AddView((android.view.View)(_pn.getObject()),_x,_y,_w,_h);
// With an empty file name the panel is added but stays blank.
if (!_lay_file.equals("")) { 
_pn.LoadLayout(_lay_file,_ba);};
return "";
}
public static String  _lote_ayer_desde_varchar(BA _ba,String _texto_fecha,int _entero_a_sumar) throws Exception{
long _mi_num_millis = 0L;
long _mi_num_millis_nuevo = 0L;
String _mi_texto_fecha_nuevo = "";
String _a1 = "";
String _a2 = "";
String _valor = "";
_mi_num_millis = 0L;
_mi_num_millis_nuevo = 0L;
_mi_texto_fecha_nuevo = "";
_a1 = "";
_a2 = "";
_valor = "";
// Parsed with the current DateTime date format; text that does not match it throws.
_mi_num_millis = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_texto_fecha);
// Shift the date by the given number of days
_mi_num_millis_nuevo = anywheresoftware.b4a.keywords.Common.DateTime.Add(_mi_num_millis,(int) (0),(int) (0),_entero_a_sumar);
_mi_texto_fecha_nuevo = anywheresoftware.b4a.keywords.Common.DateTime.Date(_mi_num_millis_nuevo);
// Lot code: characters 0-1, 3-4 and 8-9 of the formatted date, followed by "/1"
_a1 = _mi_texto_fecha_nuevo.substring((int) (0),(int) (2));
_a2 = _mi_texto_fecha_nuevo.substring((int) (3),(int) (5));
// Assumes two-digit fields at positions 0-1, 3-4 and 8-9: with a text shaped like MM/dd/yyyy the
// result is MMddyy/1. A format shorter than ten characters makes substring throw.
_valor = _a1+_a2+_mi_texto_fecha_nuevo.substring((int) (8),(int) (10));
_valor = _valor+"/1";
anywheresoftware.b4a.keywords.Common.DateTime.GetYear(_mi_num_millis_nuevo);
return _valor;
}
public static boolean  _lotes_anyadir(BA _ba) throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog _ip_newlote_nombre = null;
String _str_newlote_nombre_respuesta = "";
int _newid = 0;
anywheresoftware.b4a.sql.SQL.CursorWrapper _curmax = null;
anywheresoftware.b4a.objects.collections.List _into1_list = null;
anywheresoftware.b4a.objects.collections.Map _map1 = null;
anywheresoftware.b4a.objects.collections.Map _map11 = null;
double _dbl_cantidad = 0;
_ip_newlote_nombre = new anywheresoftware.b4a.agraham.dialogs.InputDialog();
_str_newlote_nombre_respuesta = "";
_newid = 0;
_curmax = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_into1_list = new anywheresoftware.b4a.objects.collections.List();
_into1_list.Initialize();
_map1 = new anywheresoftware.b4a.objects.collections.Map();
_map1.Initialize();
_map11 = new anywheresoftware.b4a.objects.collections.Map();
_map11.Initialize();
_ip_newlote_nombre.setHintColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (196),(int) (255),(int) (140),(int) (0)));
_ip_newlote_nombre.setHint("Nombre del lote");
// Plain text input
_ip_newlote_nombre.setInputType(1);
// Cancelling either prompt returns False with nothing written; True is returned only after a lot
// has been inserted.
if (_ip_newlote_nombre.Show("Nuevo lote","Landanix Android","Aceptar","Cancelar","",_ba,(android.graphics.Bitmap)(_bmp_landanix.getObject()))!=anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
if ((_ip_newlote_nombre.getInput()).equals("")) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
_str_newlote_nombre_respuesta = _ip_newlote_nombre.getInput();
// The same dialog object is reused for the quantity prompt, so the name typed before is cleared
// first.
_ip_newlote_nombre.setInput("");
_ip_newlote_nombre.setHintColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (196),(int) (255),(int) (140),(int) (0)));
_ip_newlote_nombre.setHint("Cantidad del lote");
// Signed decimal number input
_ip_newlote_nombre.setInputType(12290);
if (_ip_newlote_nombre.Show("Cantidad  lote","Landanix Android","Aceptar","Cancelar","",_ba,(android.graphics.Bitmap)(_bmp_landanix.getObject()))!=anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
// Only the exact text "0" is treated as a refusal; any other text goes on to parseDouble.
if ((_ip_newlote_nombre.getInput()).equals(BA.NumberToString(0))) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
_dbl_cantidad = 0;
_dbl_cantidad = (double)(Double.parseDouble(_ip_newlote_nombre.getInput()));
// The new lot gets the next free LOTE_ID
_curmax = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _sql_global.ExecQuery("Select max(LOTE_ID) as ID from LOTES"));
// An aggregate query always returns exactly one row, so position 0 exists even when LOTES is
// empty.
_curmax.setPosition((int) (0));
// MAX over an empty LOTES yields NULL, which the Android cursor reads as 0, so the first lot gets
// id 1; with a maximum of 41 the new lot gets 42.
_newid = (int) (_curmax.GetInt2((int) (0))+1);
_map1.Put((Object)("LOTE_ID"),(Object)(_newid));
_map1.Put((Object)("ARTICULO_ID"),(Object)(_articuloty.Articulo_id));
_map1.Put((Object)("LOTE"),(Object)(_str_newlote_nombre_respuesta));
_map1.Put((Object)("STOCK"),(Object)(_dbl_cantidad));
_map1.Put((Object)("VENTA"),(Object)(0));
_map1.Put((Object)("ALMACEN_ID"),(Object)(_configpdaty.ALMACEN_ID));
_map1.Put((Object)("CADUCIDAD"),(Object)(""));
_into1_list.Add((Object)(_map1.getObject()));
dbutils._insertmaps(_ba,_sql_global,"LOTES",_into1_list);
// Called after the insert so the lot with _newid already exists in _sql_global; the Alta update
// below targets the same LOTE_ID in _sql_ventas, so it has to follow this call.
_copiar_lote_en_ventas(_ba,_newid);
_map11.Put((Object)("LOTE_ID"),(Object)(_newid));
// Flag the copied lot as newly created in the sales database
dbutils._updaterecord(_ba,_sql_ventas,"LOTES","Alta",(int) (1),_map11);
return anywheresoftware.b4a.keywords.Common.True;
}
public static String  _marcar_cantidad_vendida(BA _ba,int _agrupacion_id,double _cantidad) throws Exception{
int _i = 0;
_tyarticulos _idart = null;
_i = 0;
{
final int step2 = 1;
final int limit2 = (int) (_lisarticulos.getSize()-1);
for (_i = (int) (0) ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2)) ) {
_idart = new _tyarticulos();
_idart = (_tyarticulos)(_lisarticulos.Get(_i));
// Only the first article with this group id is updated; later articles with the same id are left
// as they are.
if (_idart.Agrupacion_ID==_agrupacion_id) { 
// The double sum is truncated by the int cast: 3 + 1.5 stores 4, and 3 + -0.5 stores 2.
_idart.Cantidad_venta_Actual = (int) (_idart.Cantidad_venta_Actual+_cantidad);
if (true) return "";
 };
 }
};
return "";
}
public static String  _marcar_como_imagen_principal(BA _ba,String _dir) throws Exception{
int _contador = 0;
_contador = 0;
_contador = _devolver_contador_imagen(_ba,_confrutaty.Ruta_Fotos,_articuloty.Articulo_id);
// The main image is stored as <Articulo_id>.jpg
anywheresoftware.b4a.keywords.Common.File.Copy(_confrutaty.Ruta_Fotos,_dir,_confrutaty.Ruta_Fotos,BA.NumberToString(_articuloty.Articulo_id)+".jpg");
_guardar_imagen_id(_ba,_articuloty.Articulo_id,(int) (0),_contador);
return "";
}
public static String  _marcar_familia_seleccionada_spinner(BA _ba,anywheresoftware.b4a.objects.SpinnerWrapper _spn,int _familia_cod) throws Exception{
String _texto = "";
int _i = 0;
_texto = "";
_i = 0;
{
final int step3 = 1;
final int limit3 = (int) (_spn.getSize()-1);
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
// Every item must contain a space: without one indexOf gives -1 and substring throws
// StringIndexOutOfBoundsException.
_texto = _spn.GetItem(_i);
// Items start with the code followed by a space
_texto = _texto.substring((int) (0),_texto.indexOf(" "));
// Compared as text, so an item code written "07" does not match 7; when nothing matches, the
// selection stays as it was.
if (_texto.equals(BA.NumberToString(_familia_cod))) { 
_spn.setSelectedIndex(_i);
if (true) break;
 };
 }
};
return "";
}
public static String  _marcar_fpago_seleccionada_spinner(BA _ba,anywheresoftware.b4a.objects.SpinnerWrapper _spn_fpago,int _idfpago) throws Exception{
String _texto = "";
int _i = 0;
_texto = "";
_i = 0;
{
final int step4 = 1;
final int limit4 = (int) (_spn_fpago.getSize()-1);
for (_i = (int) (0) ; (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4)) ) {
_texto = _spn_fpago.GetItem(_i);
_texto = _texto.substring((int) (0),_texto.indexOf(" "));
if (_texto.equals(BA.NumberToString(_idfpago))) { 
_spn_fpago.setSelectedIndex(_i);
if (true) break;
 };
 }
};
return "";
}
public static String  _marcar_pedido_facturado(BA _ba,int _id_en_pc,int _tipo_documento,int _accion) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _mi_resultado = null;
_mi_resultado = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_mi_resultado = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _sql_global.ExecQuery("select count(*) as exite from albacabePC where id_en_pc = "+BA.NumberToString(_id_en_pc)+" and Tipo_documento = "+BA.NumberToString(_tipo_documento)));
// The count is only written to the log; the update below runs whether or not a matching row
// exists.
_mi_resultado.setPosition((int) (0));
anywheresoftware.b4a.keywords.Common.LogImpl("423068677","Marcar pedido facturado "+BA.NumberToString(_mi_resultado.GetInt("exite"))+"     "+BA.NumberToString(_id_en_pc)+" "+BA.NumberToString(_tipo_documento)+" accion "+BA.NumberToString(_accion),0);
_sql_global.BeginTransaction();
try {
_sql_global.ExecNonQuery("Update albacabePC set yaCargado = "+BA.NumberToString(_accion)+" where id_en_pc = "+BA.NumberToString(_id_en_pc)+" and Tipo_documento = "+BA.NumberToString(_tipo_documento));
_sql_global.TransactionSuccessful();
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("423068684",anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage(),0);
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage()),BA.ObjectToCharSequence("Al Marcar como ya cargado el pedido facturado."),_ba);
 };
// Always reached; after an exception the update is rolled back, the message box having already
// been shown.
_sql_global.EndTransaction();
return "";
}
public static String  _marcar_proveedor_spinner(BA _ba,anywheresoftware.b4a.objects.SpinnerWrapper _spn,int _id_combo) throws Exception{
int _i = 0;
_i = 0;
// No supplier to select
if (_id_combo<=0) { 
if (true) return "";
 };
{
final int step5 = 1;
final int limit5 = (int) ( _lisproveedores_id.getSize()-1);
for (_i = (int) (0) ; (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5)) ) {
if (_id_combo==(double) (BA.ObjectToNumber(_lisproveedores_id.Get(_i)))) { 
_spn.setSelectedIndex(_id_combo);
if (true) break;
 };
 }
};
return "";
}
public static String  _marcar_repartidor_seleccionado_spinner(BA _ba,anywheresoftware.b4a.objects.SpinnerWrapper _spn,int _repartidor_id) throws Exception{
String _texto = "";
int _i = 0;
_texto = "";
_i = 0;
{
final int step4 = 1;
final int limit4 = (int) (_spn.getSize()-1);
for (_i = (int) (0) ; (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4)) ) {
_texto = _spn.GetItem(_i);
_texto = _texto.substring((int) (0),_texto.indexOf(" "));
if (_texto.equals(BA.NumberToString(_repartidor_id))) { 
_spn.setSelectedIndex(_i);
if (true) break;
 };
 }
};
return "";
}
public static String  _marcar_seleccionada_spinner(BA _ba,anywheresoftware.b4a.objects.SpinnerWrapper _spn,int _id_combo) throws Exception{
String _texto = "";
int _i = 0;
_texto = "";
_i = 0;
{
final int step3 = 1;
final int limit3 = (int) (_spn.getSize()-1);
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
_texto = _spn.GetItem(_i);
_texto = _texto.substring((int) (0),_texto.indexOf(" "));
if (_texto.equals(BA.NumberToString(_id_combo))) { 
_spn.setSelectedIndex(_i);
if (true) break;
 };
 }
};
return "";
}
public static String  _marcar_serie_seleccionada_spinner(BA _ba,anywheresoftware.b4a.objects.SpinnerWrapper _spn,String _serie) throws Exception{
String _texto = "";
int _i = 0;
_texto = "";
_i = 0;
{
final int step3 = 1;
final int limit3 = (int) (_spn.getSize()-1);
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
// An empty item makes charAt(0) throw; a series longer than one character can never match.
_texto = _spn.GetItem(_i);
// The series is the first character of the item
if ((BA.ObjectToString(_texto.charAt((int) (0)))).equals(_serie)) { 
_spn.setSelectedIndex(_i);
if (true) break;
 };
 }
};
return "";
}
public static String  _marcar_tarifa_seleccionada_spinner(BA _ba,anywheresoftware.b4a.objects.SpinnerWrapper _spn_tarifa,int _idtarifa) throws Exception{
String _texto = "";
int _i = 0;
_texto = "";
_i = 0;
{
final int step4 = 1;
final int limit4 = (int) (_spn_tarifa.getSize()-1);
for (_i = (int) (0) ; (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4)) ) {
_texto = _spn_tarifa.GetItem(_i);
_texto = _texto.substring((int) (0),_texto.indexOf(" "));
if (_texto.equals(BA.NumberToString(_idtarifa))) { 
_spn_tarifa.setSelectedIndex(_i);
if (true) break;
 };
 }
};
return "";
}
public static String  _marcar_tipovia_seleccionada_spinner(BA _ba,anywheresoftware.b4a.objects.SpinnerWrapper _spn,String _id_combo) throws Exception{
String _texto = "";
int _i = 0;
_texto = "";
_i = 0;
{
final int step3 = 1;
final int limit3 = (int) (_spn.getSize()-1);
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
_texto = _spn.GetItem(_i);
_texto = _texto.substring((int) (0),_texto.indexOf(" "));
// Compared as text on both sides, with no number conversion.
if (_texto.equals(_id_combo)) { 
_spn.setSelectedIndex(_i);
if (true) break;
 };
 }
};
return "";
}
public static String  _marcar_todo_como_enviado(BA _ba) throws Exception{
_sql_ventas.BeginTransaction();
try {
_sql_ventas.ExecNonQuery("update VentaCabePDA set Enviado = 1 where enviado = 0");
_sql_ventas.ExecNonQuery("update Cobros set Enviado = 1 where enviado = 0");
_sql_ventas.ExecNonQuery("update ArticulosPDA set Enviado = 1 where enviado = 0");
// These deletes remove every row of the table, not only rows already sent.
_sql_ventas.ExecNonQuery("delete  from Visitas");
_sql_ventas.ExecNonQuery("update GastosPDA set Enviado = 1 where enviado = 0");
_sql_ventas.ExecNonQuery("update Clientes set Enviado = 1 where enviado = 0");
_sql_ventas.ExecNonQuery("update Envases set Enviado = 1 where Enviado = 0");
_sql_ventas.ExecNonQuery("delete from incidencias ");
_sql_ventas.ExecNonQuery("delete from Observaciones ");
_sql_ventas.ExecNonQuery("delete from Motivos ");
_sql_ventas.ExecNonQuery("delete from Gastos ");
_sql_ventas.ExecNonQuery("delete from Bancos ");
_sql_ventas.ExecNonQuery("delete from Series ");
_sql_ventas.ExecNonQuery("delete from TiposIVA ");
_sql_ventas.ExecNonQuery("delete from Contacto_Clie ");
_sql_ventas.ExecNonQuery("update Lotes set Enviado = 1 where enviado = 0");
_sql_ventas.ExecNonQuery("update modFotos set enviado = 1 where enviado = 0");
// Stores the current time in milliseconds; it is committed only together with the sent flags
// above.
_sql_ventas.ExecNonQuery("update Configuracion set Ultimo_Envio_Ventas = "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
_sql_ventas.TransactionSuccessful();
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("417039384",anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage(),0);
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage()),BA.ObjectToCharSequence("Al Marcar como enviado."),_ba);
 };
// After an exception TransactionSuccessful was never reached, so this rolls back every statement
// above, including the Ultimo_Envio_Ventas timestamp.
_sql_ventas.EndTransaction();
// A separate transaction on the other database: it runs and commits even when the sales
// transaction above was rolled back, so the two databases can end up out of step.
_sql_global.BeginTransaction();
try {
_sql_global.ExecNonQuery("update Clientes set Es_Nuevo = 0 ,Modificado = 0 ,Eliminar = 0 where Es_Nuevo = 1 OR Modificado = 1 OR Eliminar = 1");
_sql_global.TransactionSuccessful();
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("417039395",anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage(),0);
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage()),BA.ObjectToCharSequence("Al Marcar como enviado Clientes y Contactos."),_ba);
 };
_sql_global.EndTransaction();
return "";
}
public static String  _menu_articulos_ordenar_por_descripcion(BA _ba,boolean _historico_true__actual_false) throws Exception{
anywheresoftware.b4a.objects.collections.Map _recordconfig = null;
_recordconfig = new anywheresoftware.b4a.objects.collections.Map();
_recordconfig.Initialize();
// ID selects the ConfigGEMPRE row of the current company.
_recordconfig.Put((Object)("ID"),(Object)(_confrutaty.Empresa_Actual));
if (_historico_true__actual_false==anywheresoftware.b4a.keywords.Common.True) { 
dbutils._updaterecord(_ba,_sql_configuracion,"ConfigGEMPRE","OrdenHistorico_I",(int) (0),_recordconfig);
_configtype.OrdenHistorico_I = (int) (0);
 }else {
dbutils._updaterecord(_ba,_sql_configuracion,"ConfigGEMPRE","Orden_Articulos",(int) (1),_recordconfig);
_configtype.Orden_Articulos = (int) (1);
 };
_lisarticulos.SortType("Descripcion",anywheresoftware.b4a.keywords.Common.True);
_por_donde_estan_ordenados_los_articulos = (int) (1);
return "";
}
public static String  _menu_articulos_ordenar_por_referencia(BA _ba,boolean _historico_true__actual_false) throws Exception{
anywheresoftware.b4a.objects.collections.Map _recordconfig = null;
_recordconfig = new anywheresoftware.b4a.objects.collections.Map();
_recordconfig.Initialize();
_recordconfig.Put((Object)("ID"),(Object)(_confrutaty.Empresa_Actual));
if (_historico_true__actual_false==anywheresoftware.b4a.keywords.Common.True) { 
dbutils._updaterecord(_ba,_sql_configuracion,"ConfigGEMPRE","OrdenHistorico_I",(Object)(0),_recordconfig);
_configtype.OrdenHistorico_I = (int) (0);
 }else {
dbutils._updaterecord(_ba,_sql_configuracion,"ConfigGEMPRE","Orden_Articulos",(Object)(0),_recordconfig);
_configtype.Orden_Articulos = (int) (0);
 };
_lisarticulos.SortType("Referencia",anywheresoftware.b4a.keywords.Common.True);
_por_donde_estan_ordenados_los_articulos = (int) (0);
return "";
}
// Toggles grouping by family; when switched off, restores the configured article order.
public static String  _menu_articulos_separarfamilias(BA _ba,boolean _históricotrue_actualfalse) throws Exception{
anywheresoftware.b4a.objects.collections.Map _recordconfig = null;
if (_configtype.Separar_Familias==1) { 
_configtype.Separar_Familias = (int) (0);
// Orden_Articulos uses the same codes as the sort marker: 0 Referencia, 1 Descripcion.
if (_configtype.Orden_Articulos==0) { 
_lisarticulos.SortType("Referencia",anywheresoftware.b4a.keywords.Common.True);
_por_donde_estan_ordenados_los_articulos = (int) (0);
 }else {
_lisarticulos.SortType("Descripcion",anywheresoftware.b4a.keywords.Common.True);
_por_donde_estan_ordenados_los_articulos = (int) (1);
 };
 }else {
_configtype.Separar_Familias = (int) (1);
_lisarticulos.SortType("Familia_Subfamilia",anywheresoftware.b4a.keywords.Common.True);
_por_donde_estan_ordenados_los_articulos = (int) (2);
 };
_recordconfig = new anywheresoftware.b4a.objects.collections.Map();
_recordconfig.Initialize();
_recordconfig.Put((Object)("ID"),(Object)(_confrutaty.Empresa_Actual));
// Only Separar_Familias is saved; Orden_Articulos, used for the re-sort above, is read but not
// changed.
dbutils._updaterecord(_ba,_sql_configuracion,"ConfigGEMPRE","Separar_Familias",_configtype.Separar_Familias,_recordconfig);
return "";
}
}
