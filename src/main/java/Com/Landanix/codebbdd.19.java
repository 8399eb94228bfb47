package Com.Landanix;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.sql.SQL;

/**
 * Shared static state for the sales screens: configuration records, the article list, database
 * handles and UI styling values. The helpers below read and overwrite these fields, so the
 * configuration loaders must run before the code that depends on them.
 */
public class codebbdd {

	public static _tyconfigpda _configpdaty = null;
	public static _typeconfiguracion _configtype = null;
	public static _typeconfigimpresora _configimprety = null;

	public static List _lisarticulos = null;

	public static CanvasWrapper.BitmapWrapper _plus_bmp = null;
	public static CanvasWrapper.BitmapWrapper _minus_bmp = null;

	public static int _guardar_ruta_visita = 0;
	public static SQL _copysql_ventas = null;
	public static SQL _sql_global = null;
	public static String _l_cuenta_email = "";
	public static String _l_varios_serie = "";
	public static String _l_versionbbdd = "";
	public static String _l_ultima_actualizacion = "";

	public static int _tipo_de_lista_articulos = 0;
	public static int _lbltitulo_color = 0;
	public static int _lbltitulo_textcolor = 0;
	public static int _lbltitulo_textsize = 0;
	public static int _lbltitulo_gravity = 0;
	public static TypefaceWrapper _lbltitulo_typeface = null;
	public static int _panelcabecera_color = 0;

	public static int _listview_color = 0;
	public static int _listview_color_seleccionar = 0;

	public static String _coger_pda_rutas_visita_id(BA ba) throws Exception{
SQL.CursorWrapper _cursor = null;
// This must stay ahead of the select below, which reads Pda_rutas_visita_id.
_campos_nuevos_ventas(ba,"Pda_rutas_visita","Pda_rutas_visita_id","Integer","Default 1","1",_sql_global);
_cursor = new SQL.CursorWrapper();
_cursor.setObject(_sql_global.ExecQuery("select Pda_rutas_visita_id ,Codigo from Pda_rutas_visita order by Codigo asc"));
// The route kept is the one with the lowest Codigo. An empty table leaves 0.
if (_cursor.getRowCount()>0) { 
_cursor.setPosition((int) (0));
_guardar_ruta_visita = _cursor.GetInt("Pda_rutas_visita_id");
 }else {
_guardar_ruta_visita = (int) (0);
 };
return "";
}
public static String _coger_valores_decimales(BA ba) throws Exception{
SQL.CursorWrapper _cursor = null;
// Both calls must stay ahead of the select, which reads PASS_USO and Control_devoluciones.
_campos_nuevos_ventas(ba,"Configuracion","PASS_USO","smallint","","",_sql_global);
_campos_nuevos_ventas(ba,"Configuracion","Control_devoluciones","Boolean","","",_sql_global);
_cursor = new SQL.CursorWrapper();
_cursor.setObject(_sql_global.ExecQuery("Select D_Precio ,Control_devoluciones  ,D_Cantidad ,D_Totales ,Varios_Serie ,Varios_CodCliente ,Varios_Impuestos ,PASS_USO  ,Cuenta_Email ,Long_CodClie ,Version_BBDD ,ULTIMA_ACTUALIZACION ,Penultima_Actualizacion_Ticks From Configuracion"));
if (_cursor.getRowCount()>0) { 
_cursor.setPosition((int) (0));
// Only a stored 1 counts as true. Any other value turns returns control off.
if (_cursor.GetInt("Control_devoluciones")==1) { 
_configtype.Control_devoluciones = anywheresoftware.b4a.keywords.Common.True;}
else {
_configtype.Control_devoluciones = anywheresoftware.b4a.keywords.Common.False;};
_configtype.L_D_Precio = _cursor.GetInt("D_Precio");
_configtype.L_D_Cantidad = _cursor.GetInt("D_Cantidad");
_configtype.L_D_Totales = _cursor.GetInt("D_Totales");
_configtype.Pass_uso = _cursor.GetString("PASS_USO");
if (_configtype.Pass_uso== null) { 
_configtype.Pass_uso = "";};
_l_varios_serie = _cursor.GetString("Varios_Serie");
if (_l_varios_serie== null) { 
_l_varios_serie = "";};
_l_cuenta_email = _cursor.GetString("Cuenta_Email");
_configtype.L_LongCodClie = _cursor.GetInt("Long_CodClie");
// A stored length of 0 falls back to 6, the same value used when there is no configuration row.
if (_configtype.L_LongCodClie==0) { 
_configtype.L_LongCodClie = 6;};
// The database version must be exactly 8 characters. An empty value, a wrong length, or any
// exception while reading it becomes "00000000".
try { 
_l_versionbbdd = _cursor.GetString("Version_BBDD");
if (_l_versionbbdd.equals("")==anywheresoftware.b4a.keywords.Common.True) { 
_l_versionbbdd = "00000000";};
if (_l_versionbbdd== null) { 
_l_versionbbdd = "00000000";};
if (_l_versionbbdd.length()!=8) { 
_l_versionbbdd = "00000000";};
 } 
       catch (Exception e) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e);
_l_versionbbdd = "00000000";
 };
_l_ultima_actualizacion = _cursor.GetString("ULTIMA_ACTUALIZACION");
_configtype.Penultima_Actualizacion = _cursor.GetLong("Penultima_Actualizacion_Ticks");
 }else {
// When Configuracion has no rows, the defaults are 3 price decimals, 2 quantity decimals and 3
// totals decimals. Penultima_Actualizacion keeps whatever value it had.
_configtype.Control_devoluciones = anywheresoftware.b4a.keywords.Common.False;
_configtype.L_D_Precio = 3;
_configtype.L_D_Cantidad = 2;
_configtype.L_D_Totales = 3;
_l_varios_serie = "";
_l_cuenta_email = "";
_configtype.L_LongCodClie = 6;
_l_versionbbdd = "00000000";
_l_ultima_actualizacion = "";
_configtype.Pass_uso = "";
 };
_configimprety.Long_Referencia = 5;
_configimprety.Long_Referencia = 6;
if (_configtype.L_D_Cantidad==0) { 
_configimprety.Long_cantidad = 4;
 }else {
// The quantity width is 5 plus the quantity decimals plus 1. For example, 2 decimals give 8, and 0
// decimals use the fixed width 4 instead of 6.
_configimprety.Long_cantidad = 5+_configtype.L_D_Cantidad+1;
 };
// The price and line-discount widths both follow the price decimals. For example, 3 decimals give
// 5+3+1 = 9.
_configimprety.long_Precio = 5+_configtype.L_D_Precio+1;
_configimprety.long_DtoLinea = 5+_configtype.L_D_Precio+1;
// The totals width starts from 6 rather than 5. For example, 3 decimals give 10.
_configimprety.Long_Totales = 6+_configtype.L_D_Totales+1;
// This copies the quantity width, so it must stay after Long_cantidad has been set above.
_configimprety.long_CajasDocenas = _configimprety.Long_cantidad;
return "";
}
public static String _coger_valores_globales(BA ba) throws Exception{
_lbltitulo_color = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (0),(int) (128));
_lbltitulo_color = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (203),(int) (77),(int) (39));
_lbltitulo_color = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (117),(int) (129),(int) (116));
_lbltitulo_textcolor = anywheresoftware.b4a.keywords.Common.Colors.White;
_lbltitulo_textsize = (int) (16);
_lbltitulo_gravity = anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL;
_lbltitulo_typeface = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), anywheresoftware.b4a.keywords.Common.Typeface.CreateNew(anywheresoftware.b4a.keywords.Common.Typeface.MONOSPACE,anywheresoftware.b4a.keywords.Common.TypefaceStyle.ITALIC));
_panelcabecera_color = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (135),(int) (206),(int) (250));
_panelcabecera_color = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (247),(int) (146),(int) (48));
_panelcabecera_color = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (201),(int) (147));
_panelcabecera_color = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (220),(int) (147));
_panelcabecera_color = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (143),(int) (188),(int) (139));
_panelcabecera_color = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (173),(int) (172),(int) (172));
_listview_color = anywheresoftware.b4a.keywords.Common.Colors.White;
_listview_color_seleccionar = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (176),(int) (196),(int) (222));
_plus_bmp.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"FamiliasMas.png");
_minus_bmp.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"FamiliasMenos.png");
return "";
}
public static String _colorear_labeltitulo_y_panel(BA ba,anywheresoftware.b4a.objects.LabelWrapper _lbltitulo,anywheresoftware.b4a.objects.PanelWrapper _panelcabecera) throws Exception{
// This uses fixed colours and typeface, not the _lbltitulo_ and _panelcabecera_ fields set in
// _coger_valores_globales.
_lbltitulo.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (135),(int) (206),(int) (250)));
_lbltitulo.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lbltitulo.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL);
_lbltitulo.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew(anywheresoftware.b4a.keywords.Common.Typeface.MONOSPACE,anywheresoftware.b4a.keywords.Common.TypefaceStyle.BOLD));
_lbltitulo.setTextSize((float) (16));
_panelcabecera.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (245),(int) (245),(int) (220)));
return "";
}
public static String _colorear_listview(BA ba,anywheresoftware.b4a.objects.ListViewWrapper _lista,int _color) throws Exception{
// Both two-line layouts get the same styling, so items look alike whichever layout a list uses.
// Only the background colour comes from the argument.
_lista.getTwoLinesLayout().Label.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_lista.setColor(_color);
_lista.getTwoLinesLayout().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lista.getTwoLinesLayout().SecondLabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lista.getTwoLinesLayout().SecondLabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.TOP);
_lista.setScrollingBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_lista.getTwoLinesLayout().Label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
_lista.getTwoLinesLayout().setItemHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (75)));
_lista.getTwoLinesLayout().SecondLabel.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (55)));
_lista.setFastScrollEnabled(anywheresoftware.b4a.keywords.Common.True);
_lista.getTwoLinesAndBitmap().Label.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_lista.getTwoLinesAndBitmap().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lista.getTwoLinesAndBitmap().SecondLabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lista.getTwoLinesAndBitmap().SecondLabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.TOP);
_lista.getTwoLinesAndBitmap().Label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
_lista.getTwoLinesAndBitmap().setItemHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (75)));
_lista.getTwoLinesAndBitmap().SecondLabel.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (55)));
_lista.setFastScrollEnabled(anywheresoftware.b4a.keywords.Common.True);
_lista.getSingleLineLayout().setItemHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_lista.getSingleLineLayout().Label.setTextSize((float) (16));
_lista.getSingleLineLayout().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lista.getSingleLineLayout().Label.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (192),(int) (192),(int) (192)));
_lista.getSingleLineLayout().Label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_lista.getSingleLineLayout().Label.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
return "";
}
public static String _comprobar_albapc_pda(BA ba) throws Exception{
SQL.CursorWrapper _cursor = null;
int _i = 0;
int _lineas_id = 0;
_cursor = new SQL.CursorWrapper();
_cursor.setObject(_sql_global.ExecQuery("Select SQL FROM sqlite_master WHERE Type='table' AND name='AlbaCabePC'"));
// Without an AlbaCabePC table there is nothing to transfer, so the method returns at once.
if (_cursor.getRowCount()==0) { 
if (true) return "";
 };
_cursor.setObject(_sql_global.ExecQuery("Select AlbaCabePC_ID from AlbaCabePC"));
{
final int step19 = 1;
// The limit is the row count minus 1, so an empty result runs the loop zero times.
final int limit19 = (int) (_cursor.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit19 ;_i = _i + step19 ) {
_cursor.setPosition(_i);
// Only headers not already present are added. Their lines are added only when the header insert
// returns an id greater than 0.
if (_albacabepc_ya_existe(ba,_cursor.GetInt("AlbaCabePC_ID"))==anywheresoftware.b4a.keywords.Common.False) { 
_lineas_id = 0;
_lineas_id = _dar_de_alta_albacabepc(ba,_cursor.GetInt("AlbaCabePC_ID"));
if (_lineas_id>0) { 
_dar_de_alta_albalineaspc(ba,_lineas_id,_cursor.GetInt("AlbaCabePC_ID"));};
 };
 }
};
return "";
}
public static boolean _comprobar_copia_basedatos_ventas_correcta(BA ba,String _dir,String _nombre_bbdd) throws Exception{
SQL.CursorWrapper _cursor = null;
// The copy handle is closed and reopened on the given file each call, so afterwards it points at
// the last database checked.
_copysql_ventas.Close();
_copysql_ventas.Initialize(_dir,_nombre_bbdd,anywheresoftware.b4a.keywords.Common.True);
_cursor = new SQL.CursorWrapper();
_cursor.setObject(_copysql_ventas.ExecQuery("Select count(*) from ventacabepda"));
try { 
// count(*) always returns one row, so reaching row 0 confirms the copied database answered the
// query on ventacabepda.
_cursor.setPosition((int) (0));
if (true) return anywheresoftware.b4a.keywords.Common.True;
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(("Error al copiar base de datos antes de enviar")),BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(ba).getObject()),ba);
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return false;
}
public static boolean _comprobar_dto(BA ba,double _pvp,double _dto,int _articulo_id,int _accion) throws Exception{
_tyarticulos _item = null;
int _i = 0;
{
final int step1 = 1;
final int limit1 = (int) (_lisarticulos.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit1 ;_i = _i + step1 ) {
_item = new _tyarticulos();
_item = (codebbdd._tyarticulos)(_lisarticulos.Get(_i));
if (_item.Articulo_id==_articulo_id) { 
// A Descuento_maximo of 0 means no limit, and the discount is accepted without a message.
if (_item.Descuento_maximo==0) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;};
if (_accion==0) { 
// With accion 0, _dto is compared directly with Descuento_maximo as a percentage.
if (_dto>_item.Descuento_maximo) { 
// The discount is blocked only when both the article and the PDA setting are 0. Otherwise the
// message is informative only, and the method still returns true.
if (_item.accion_dto_maximo==0 && _configpdaty.MAXIMO_DTOS_BLOQUEAR_A_INFORMAR==0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Atencion Dto maximo : "+BA.NumberToString(_item.Descuento_maximo)+"\nproceso abortado"),BA.ObjectToCharSequence("INFORMACION"),ba);
if (true) return anywheresoftware.b4a.keywords.Common.False;
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Atencion Dto maximo : "+BA.NumberToString(_item.Descuento_maximo)+"\nSolo informativo, puede continuar"),BA.ObjectToCharSequence("INFORMACION"),ba);
 };
 };
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else if(_accion==1) { 
// With accion 1, _dto is an amount taken off the price. It is checked against the price left by
// the maximum percentage. For example, pvp 100 with a maximum of 10 gives a floor of 90, so a dto
// of 15 (leaving 85) triggers the warning.
if ((_pvp-_dto)<(_pvp-((_item.Descuento_maximo*_pvp)/(double)100))) { 
if (_item.accion_dto_maximo==0 && _configpdaty.MAXIMO_DTOS_BLOQUEAR_A_INFORMAR==0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Atencion Dto maximo : "+BA.NumberToString(_item.Descuento_maximo)+"\nproceso abortado"),BA.ObjectToCharSequence("INFORMACION"),ba);
if (true) return anywheresoftware.b4a.keywords.Common.False;
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Atencion Dto maximo : "+BA.NumberToString(_item.Descuento_maximo)+"\nSolo informativo, puede continuar"),BA.ObjectToCharSequence("INFORMACION"),ba);
 };
 };
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 };
 }
};
// An article not found in _lisarticulos, or an empty list, is accepted.
return anywheresoftware.b4a.keywords.Common.True;
}
public static boolean _comprobar_existe_la_tabla(BA ba,String _dir,String _nombre_bbdd,String _tabla) throws Exception{
SQL.CursorWrapper _cursor = null;
_copysql_ventas.Close();
_copysql_ventas.Initialize(_dir,_nombre_bbdd,anywheresoftware.b4a.keywords.Common.True);
_cursor = new SQL.CursorWrapper();
// The table name is bound as a parameter, not concatenated into the SQL.
_cursor.setObject(_copysql_ventas.ExecQuery2("Select SQL FROM sqlite_master WHERE Type='table' AND name=?",new String[]{String.valueOf(_tabla)}));
// No matching sqlite_master row means the table is absent, and no message is shown.
if (_cursor.getRowCount()==0) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;};
try { 
_cursor.setPosition((int) (0));
if (true) return anywheresoftware.b4a.keywords.Common.True;
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(("Error al copiar base de datos antes de enviar 2")),BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(ba).getObject()),ba);
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return false;
}
public static boolean _comprobar_filascolumnas_imagenes(BA ba) throws Exception{
// The user is prompted only for values still at 0.
if (_configtype.ImgFilas==0) { 
_pedir_filas_imagenes(ba);};
if (_configtype.ImgColumnas==0) { 
_pedir_columnas_imagenes(ba);};
// If either value is still 0 after prompting, the list type goes back to 0 and the caller gets
// false.
if (_configtype.ImgFilas==0 || _configtype.ImgColumnas==0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Debes poner las filas y columnas de imagenes a mostrar"),BA.ObjectToCharSequence("INFORMACION"),ba);
_tipo_de_lista_articulos = (int) (0);
if (true) return anywheresoftware.b4a.keywords.Common.False;
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
return false;
}
public static boolean _comprobar_licencia(BA ba) throws Exception{
anywheresoftware.b4a.randomaccessfile.RandomAccessFile _raf = null;
String _id = "";
anywheresoftware.b4a.keywords.StringBuilderWrapper _strb = null;
String _read = "";
int _i = 0;
_raf = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
_id = "";
_strb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_id = _getdeviceid(ba);
_strb.Initialize();
// the expected licence is the key generated character by character from the device id
{
final int step5 = 1;
final int limit5 = (int) (_id.length()-1);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
_strb.Append(_keygen(ba,_id.substring(_i,(int) (_i+1))));
 }
};
// The licence holds only when License.dat exists in the internal folder and its stored object
// equals the generated key. A missing file returns false.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"License.dat")) { 
_raf.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"License.dat",anywheresoftware.b4a.keywords.Common.True);
// The file was just opened, so the current position is the start, and the first stored object is
// the one compared.
_read = BA.ObjectToString(_raf.ReadObject(_raf.CurrentPosition));
_raf.Close();
if (_read.equals(_strb.ToString())) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;};
 };
return anywheresoftware.b4a.keywords.Common.False;
}
}
