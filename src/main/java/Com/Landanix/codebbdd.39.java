package Com.Landanix;

import anywheresoftware.b4a.keywords.Common;

public class codebbdd {
private static codebbdd mostCurrent = new codebbdd();
public static _tycobros _cobrosty = null;
public static anywheresoftware.b4a.objects.collections.List _lispventa = null;
public static _tytotales _totalesty = null;
public static _tycontadores _contadoresty = null;
public static anywheresoftware.b4a.objects.collections.List _lisidvalor = null;
public static anywheresoftware.b4a.objects.collections.List _lislineasvendidas = null;
public static _tylineasventa _lineaactualty = null;
public static _tyclientes _clientesty = null;
public static anywheresoftware.b4a.objects.collections.List _lisclientes = null;
public static _tyventa _ventaty = null;
public static _tylisventas _lisventasty = null;
public static _tyconfigpda _configpdaty = null;
public static _typermisos _permisosty = null;
public static _typeconfiguracion _configtype = null;
public static _typeconfigimpresora _configimprety = null;
public static anywheresoftware.b4a.objects.collections.List _lisentregas = null;
public static _typeentrega _entregaty = null;
public static anywheresoftware.b4a.objects.collections.List _lisrecibos = null;
public static _typerecibos _reciboty = null;
public static anywheresoftware.b4a.objects.collections.List _lisvisitas = null;
public static _typevisitas _visitaty = null;
public static anywheresoftware.b4a.objects.collections.List _lisrutas = null;
public static anywheresoftware.b4a.objects.collections.List _lisarticulos = null;
public static _tyarticulos _articuloty = null;
public static int _por_donde_estan_ordenados_los_articulos = 0;
public static anywheresoftware.b4a.objects.collections.List _lislotes = null;
public static anywheresoftware.b4a.objects.collections.List _lisartikits = null;
public static _tycontactoclie _contactocliety = null;
public static anywheresoftware.b4a.objects.collections.List _liscontactos = null;
public static anywheresoftware.b4a.objects.collections.List _liestadoimg1 = null;
public static _typromocion _promocionty = null;
public static anywheresoftware.b4a.objects.collections.List _lispromocion = null;
public static _typromogen _promogenty = null;
public static _condicionescliente _condicionesclientety = null;
public static anywheresoftware.b4a.objects.collections.List _lisofertascliente = null;
public static _tyofertassch _ofertasschty = null;
public static anywheresoftware.b4a.objects.collections.List _lisofertassch = null;
public static _tytotalesmargenes _totalesmargenesty = null;
public static _tyemail_pdf _emailpdfty = null;
public static _tyfauxiliares _fauxiliaresty = null;
public static anywheresoftware.b4a.objects.collections.List _listalones = null;
public static anywheresoftware.b4a.objects.collections.List _lisproveedores_id = null;
public static String[] _dias_semana = null;
public static anywheresoftware.b4a.objects.collections.List _fotos_list = null;
public static long _fotos_desde_s = 0L;
public static _tyconfrutas _confrutaty = null;
public static String _htmlcss_m = "";
public static int _primer_id_imagen = 0;
public static int _imgancho_g = 0;
public static int _imgalto_g = 0;
public static int _imgancho_g_correcion = 0;
public static boolean _cambiar_tipo_lista_imagenes = false;
public static anywheresoftware.b4a.phone.Phone.ContentChooser _chooser = null;
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _plus_bmp = null;
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _minus_bmp = null;
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _sourceimagerect = null;
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _touchimageviewrect = null;
public static long _fecha_pedircontrasenya = 0L;
public static String _guardar_busqueda_articulos = "";
public static int _guardar_posicion_articulos = 0;
public static int _guardar_posicion_visitas = 0;
public static int _guardar_posicion_historico = 0;
public static int _guardar_posicion_auxiliares = 0;
public static int _guardar_ruta_visita = 0;
public static int _guardar_disponible_o_stock = 0;
public static int _guardar_panel_actual_main = 0;
public static anywheresoftware.b4a.sql.SQL _copysql_ventas = null;
public static anywheresoftware.b4a.sql.SQL _sql_ventas = null;
public static anywheresoftware.b4a.sql.SQL _sql_global = null;
public static anywheresoftware.b4a.sql.SQL _sql_stocks = null;
public static anywheresoftware.b4a.sql.SQL _sql_empresa = null;
public static anywheresoftware.b4a.sql.SQL _sql_configuracion = null;
public static anywheresoftware.b4a.sql.SQL _sql_aux = null;
public static anywheresoftware.b4a.objects.collections.List _list_lotes_id = null;
public static String _l_cuenta_email = "";
public static String _l_varios_serie = "";
public static String _l_versionbbdd = "";
public static String _l_ultima_actualizacion = "";
public static String _l_ultimo_envio_ventas = "";
public static String _l_ultima_a_recibos = "";
public static String _l_ultima_actualizacion_stock = "";
public static String _l_ulimta_a_facturas = "";
public static int _campodiavisita_i = 0;
public static int _campoestadovisita_i = 0;
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp_checkok = null;
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp_landanix = null;
public static boolean _es_cambio_empresa = false;
public static int _filtrofamilias = 0;
public static int _filtrosubfamilia = 0;
public static String _filtrofamilias_nombre = "";
public static int _tipo_de_lista_articulos = 0;
public static int _filtro_proveedorid = 0;
public static String _filtro_proveedor_nombre = "";
public static int _lbltitulo_color = 0;
public static int _lbltitulo_textcolor = 0;
public static int _lbltitulo_textsize = 0;
public static int _lbltitulo_gravity = 0;
public static anywheresoftware.b4a.keywords.constants.TypefaceWrapper _lbltitulo_typeface = null;
public static int _panelcabecera_color = 0;
public static int _listview_color = 0;
public static int _listview_color_seleccionar = 0;
public static int _auxancho_menus = 0;
/**
 * The sale header is loaded first because the Cliente_ID checks below read _ventaty.
 */
public static String  _previo_cargar_venta(anywheresoftware.b4a.BA ba,int _ventacabe_id,anywheresoftware.b4a.objects.ActivityWrapper _ac) throws Exception{
_cargar_venta(ba,_ventacabe_id);
// A List created in _process_globals is not initialized, so the articles are loaded when the list
// is uninitialized and again when it is empty.
if (_lisarticulos.IsInitialized()==Common.False) { 
_previo_cargar_articulos(ba,_ac);
 };
if (_lisarticulos.getSize()==0) { 
_previo_cargar_articulos(ba,_ac);
 };
// Client data is loaded only for a positive Cliente_ID; otherwise _clientesty keeps whatever it
// held before.
if (_ventaty.Cliente_ID>0) { 
_selecionar_type_clientes(ba,_ventaty.Cliente_ID);
_cliente_cargar_detalles(ba,_ventaty.Cliente_ID);
 };
_cargar_lineas_venta(ba,_ventacabe_id);
// Runs after the sale lines are loaded and passes _clientesty, which was set from the same
// Cliente_ID above.
if (_ventaty.Cliente_ID>0) { 
_cargar_condiciones_del_cliente_en_lista(ba,_clientesty,_ac);
 };
// reset image position and article filters
_primer_id_imagen = (int) (0);
_filtrofamilias = (int) (0);
_filtrosubfamilia = (int) (0);
_filtrofamilias_nombre = "";
_filtro_proveedor_nombre = "";
_filtro_proveedorid = (int) (0);
return "";
}
public static String  _process_globals() throws Exception{
_cobrosty = new _tycobros();
_lispventa = new anywheresoftware.b4a.objects.collections.List();
_totalesty = new _tytotales();
_contadoresty = new _tycontadores();
_lisidvalor = new anywheresoftware.b4a.objects.collections.List();
_lislineasvendidas = new anywheresoftware.b4a.objects.collections.List();
_lineaactualty = new _tylineasventa();
_clientesty = new _tyclientes();
_lisclientes = new anywheresoftware.b4a.objects.collections.List();
_ventaty = new _tyventa();
_lisventasty = new _tylisventas();
_configpdaty = new _tyconfigpda();
_permisosty = new _typermisos();
_configtype = new _typeconfiguracion();
_configimprety = new _typeconfigimpresora();
_lisentregas = new anywheresoftware.b4a.objects.collections.List();
_entregaty = new _typeentrega();
_lisrecibos = new anywheresoftware.b4a.objects.collections.List();
_reciboty = new _typerecibos();
_lisvisitas = new anywheresoftware.b4a.objects.collections.List();
_visitaty = new _typevisitas();
_lisrutas = new anywheresoftware.b4a.objects.collections.List();
_lisarticulos = new anywheresoftware.b4a.objects.collections.List();
_articuloty = new _tyarticulos();
_por_donde_estan_ordenados_los_articulos = (int) (0);
_lislotes = new anywheresoftware.b4a.objects.collections.List();
_lisartikits = new anywheresoftware.b4a.objects.collections.List();
_contactocliety = new _tycontactoclie();
_liscontactos = new anywheresoftware.b4a.objects.collections.List();
_liestadoimg1 = new anywheresoftware.b4a.objects.collections.List();
_promocionty = new _typromocion();
_lispromocion = new anywheresoftware.b4a.objects.collections.List();
_promogenty = new _typromogen();
_condicionesclientety = new _condicionescliente();
_lisofertascliente = new anywheresoftware.b4a.objects.collections.List();
_ofertasschty = new _tyofertassch();
_lisofertassch = new anywheresoftware.b4a.objects.collections.List();
_totalesmargenesty = new _tytotalesmargenes();
_emailpdfty = new _tyemail_pdf();
_fauxiliaresty = new _tyfauxiliares();
_listalones = new anywheresoftware.b4a.objects.collections.List();
_lisproveedores_id = new anywheresoftware.b4a.objects.collections.List();
// index 0 stays empty; 1..7 are Monday..Sunday
_dias_semana = new String[(int) (8)];
java.util.Arrays.fill(_dias_semana,"");
_dias_semana[(int) (1)] = "Lunes";
_dias_semana[(int) (2)] = "Martes";
_dias_semana[(int) (3)] = "Miercoles";
_dias_semana[(int) (4)] = "Jueves";
_dias_semana[(int) (5)] = "Viernes";
_dias_semana[(int) (6)] = "Sabado";
_dias_semana[(int) (7)] = "Domingo";
_fotos_list = new anywheresoftware.b4a.objects.collections.List();
_fotos_desde_s = 0L;
_confrutaty = new _tyconfrutas();
_htmlcss_m = "";
_htmlcss_m = "#header {margin:0 auto 0;display:block; width:100%; }#header .fl_left{ display:block;\tFloat:left;\tmargin:5px 0 0 0;}#header .fl_rig"+
"ht{\tdisplay:block;\tFloat:right;\ttext-align:right; width:50%;\t}table {"+
"width: 100%;border: 1px solid #cef;text-align: left; } th { font-weight: bo"+
"ld;\tbackground-color: #acf;\tborder-bottom: 1px solid #cef; }td,th {\tpadding:"+
" 4px 5px; }.odd {background-color: #def; } .odd td {border-bottom: 1px so"+
"lid #cef; }a { text-decoration:none; color: #000;}";
_primer_id_imagen = (int) (0);
_imgancho_g = (int) (0);
_imgalto_g = (int) (0);
_imgancho_g_correcion = (int) (0);
_cambiar_tipo_lista_imagenes = false;
_chooser = new anywheresoftware.b4a.phone.Phone.ContentChooser();
_plus_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_minus_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_sourceimagerect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_touchimageviewrect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_fecha_pedircontrasenya = 0L;
_guardar_busqueda_articulos = "";
_guardar_posicion_articulos = (int) (0);
_guardar_posicion_visitas = (int) (0);
_guardar_posicion_historico = (int) (0);
_guardar_posicion_auxiliares = (int) (0);
_guardar_ruta_visita = (int) (0);
_guardar_disponible_o_stock = (int) (0);
// -1 here, unlike the other saved positions, which start at 0.
_guardar_panel_actual_main = (int) (-1);
// These SQL objects are only constructed here, not opened.
_copysql_ventas = new anywheresoftware.b4a.sql.SQL();
_sql_ventas = new anywheresoftware.b4a.sql.SQL();
_sql_global = new anywheresoftware.b4a.sql.SQL();
_sql_stocks = new anywheresoftware.b4a.sql.SQL();
_sql_empresa = new anywheresoftware.b4a.sql.SQL();
_sql_configuracion = new anywheresoftware.b4a.sql.SQL();
_sql_aux = new anywheresoftware.b4a.sql.SQL();
_list_lotes_id = new anywheresoftware.b4a.objects.collections.List();
_l_cuenta_email = "";
_l_varios_serie = "";
_l_versionbbdd = "";
_l_ultima_actualizacion = "";
_l_ultimo_envio_ventas = "";
_l_ultima_a_recibos = "";
_l_ultima_actualizacion_stock = "";
_l_ulimta_a_facturas = "";
_campodiavisita_i = (int) (0);
_campoestadovisita_i = (int) (0);
_bmp_checkok = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp_landanix = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_es_cambio_empresa = false;
_filtrofamilias = (int) (0);
_filtrosubfamilia = (int) (0);
_filtrofamilias_nombre = "";
_tipo_de_lista_articulos = (int) (0);
_filtro_proveedorid = (int) (0);
_filtro_proveedor_nombre = "";
_lbltitulo_color = (int) (0);
_lbltitulo_textcolor = (int) (0);
_lbltitulo_textsize = (int) (0);
_lbltitulo_gravity = (int) (0);
_lbltitulo_typeface = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_panelcabecera_color = (int) (0);
_listview_color = (int) (0);
_listview_color_seleccionar = (int) (0);
_auxancho_menus = (int) (0);
return "";
}
/**
 * Returns true only when the article is found and has neither a fixed price nor a discount; only
 * then are its promotion fields written from the current cursor row. Only the first article with a
 * matching id is examined.
 */
public static boolean  _promociones_asignar_datos(anywheresoftware.b4a.BA ba,anywheresoftware.b4a.sql.SQL.CursorWrapper _c,int _articulo_id) throws Exception{
int _x = 0;
_tyarticulos _a = null;
{
final int step2 = 1;
final int limit2 = (int) (_lisarticulos.getSize()-1);
_x = 0 ;
for (;_x <= limit2 ;_x = _x + step2 ) {
_a = (_tyarticulos)(_lisarticulos.Get(_x));
if (_a.Articulo_id==_articulo_id) { 
// articles with a fixed price or a discount get no promotion
if (_a.PrecioFijo_ID>0) { 
if (true) return Common.False;
 };
if (_a.Descuento_ID>0) { 
if (true) return Common.False;
 };
_a.Promocion_ID = _c.GetInt("Promo_Articulo_ID");
_a.Datos_Oferta = " Promocion : "+_c.GetString("Nombre_Regalo");
if (true) return Common.True;
 };
 }
};
// Also reached when no article in _lisarticulos has this id.
if (true) return Common.False;
return false;
}
/**
 * Clears the invoice number, the direct-invoice flag and the retention on the current sale, and
 * takes the tax setting from the given series, both in memory and in VentaCabePDA.
 */
public static String  _quitar_numero_factura(anywheresoftware.b4a.BA ba,String _laserie,int _ventalin_id) throws Exception{
anywheresoftware.b4a.objects.collections.Map _mymap = null;
_ventaty.Impuestos = _la_serie_tiene_impuestos(ba,_laserie);
_ventaty.Retencion = 0;
_ventaty.N_Factura = (int) (0);
_ventaty.F_Directa = (int) (0);
_mymap = new anywheresoftware.b4a.objects.collections.Map();
_mymap.Initialize();
// Every update below is keyed by the VentaCabe_ID of the sale held in _ventaty.
_mymap.Put((Object)("VentaCabe_ID"),(Object)(_ventaty.ventacabe_ID));
mostCurrent._dbutils._updaterecord(ba,_sql_ventas,"VentaCabePDA","Impuestos",(Object)(_ventaty.Impuestos),_mymap);
mostCurrent._dbutils._updaterecord(ba,_sql_ventas,"VentaCabePDA","N_Factura",(Object)(0),_mymap);
mostCurrent._dbutils._updaterecord(ba,_sql_ventas,"VentaCabePDA","F_Directa",(Object)(0),_mymap);
mostCurrent._dbutils._updaterecord(ba,_sql_ventas,"VentaCabePDA","Retencion",(Object)(_ventaty.Retencion),_mymap);
// Totals are recalculated only after the header fields have changed, so they reflect the new tax
// and retention.
_calcular_total_venta_nuevo(ba);
_numerofactura_guardar_n_borrado(ba,_ventalin_id);
return "";
}
/**
 * Does nothing unless stock control is on and Documento_Stock_Tipo is exactly 1.
 */
public static String  _recalcular_disponible_documento_tablet(anywheresoftware.b4a.BA ba) throws Exception{
int _x = 0;
_tyarticulos _a = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
if (_configpdaty.lLevar_Control_Stocks==0) { 
if (true) return "";
 };
if (_configpdaty.Documento_Stock_Tipo!=1) { 
if (true) return "";
 };
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
{
final int step3 = 1;
// Every article's Disponible is cleared first, so an article with no matching sale lines is left
// at 0 rather than keeping an older figure.
final int limit3 = (int) (_lisarticulos.getSize()-1);
_x = 0 ;
for (;_x <= limit3 ;_x = _x + step3 ) {
_a = (_tyarticulos)(_lisarticulos.Get(_x));
_a.Disponible = 0;
 }
};
// Sums quantities per article only over sale lines whose header has Cliente_ID -12. Coalesce turns
// an empty sum into 0.0 instead of null.
_c.setObject((android.database.Cursor)(_sql_ventas.ExecQuery("Select Coalesce(sum(a.Cantidad) ,0.0) as suma ,a.Articulo_id from VentasLineasPDA a Join VentaCabePDA b  on a.VentaCabe_ID = b.VentaCabe_ID where b.Cliente_ID = -12 group by a.Articulo_id ")));
// One call per article that has matching lines; with no rows the cleared zeros stand.
if (_c.getRowCount()>0) { 
{
final int step11 = 1;
final int limit11 = (int) (_c.getRowCount()-1);
_x = 0 ;
for (;_x <= limit11 ;_x = _x + step11 ) {
_c.setPosition(_x);
_actualizar_disponible_tablet(ba,_c.GetInt("Articulo_id"),_c.GetDouble("suma"));
 }
};
 };
return "";
}
/**
 * Passes each line's Agrupacion_ID and Cantidad to _marcar_cantidad_vendida in list order; an
 * empty list does nothing.
 */
public static String  _recorrer_lineas_marcar_vendidas(anywheresoftware.b4a.BA ba) throws Exception{
int _x = 0;
_tylineasventa _lin = null;
{
final int step2 = 1;
final int limit2 = (int) (_lislineasvendidas.getSize()-1);
_x = 0 ;
for (;_x <= limit2 ;_x = _x + step2 ) {
_lin = (_tylineasventa)(_lislineasvendidas.Get(_x));
_marcar_cantidad_vendida(ba,_lin.Agrupacion_ID,_lin.Cantidad);
 }
};
return "";
}
/**
 * Rounds in a cascade, from 4 decimals down to L_D_Totales, each pass working on the previous
 * result, so digits past the target can carry upward; for example 2.4449 may end as 2.45 instead
 * of the 2.44 that direct rounding gives. The decimal count comes from _configtype, not from the
 * second argument.
 */
public static double  _redondear(anywheresoftware.b4a.BA ba,double _valora,int _cuantosdecimales) throws Exception{
int _x = 0;
int _decimales = 0;
// Zero returns at once and skips the rounding loop.
if (_valora==0) { 
if (true) return (double) (0);};
_x = 0;
_decimales = 0;
_decimales = _configtype.L_D_Totales;
// rounds step by step from 4 decimals down to the configured total decimals
{
final int step7 = -1;
// If L_D_Totales is above 4 the loop never runs and the value comes back unrounded.
final int limit7 = (int) (_decimales);
_x = (int) (4) ;
for (;_x >= limit7 ;_x = _x + step7 ) {
_valora = Common.Round2(_valora,_x);
 }
};
if (true) return _valora;
return 0;
}
/**
 * Calls _actualizar_lotes_existencias once for each row of LOTES in _sql_global; an empty table
 * does nothing. The ARTICULO_ID column is selected but not read.
 */
public static String  _repasar_ventas_de_todos_los_lotes(anywheresoftware.b4a.BA ba) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
int _x = 0;
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_c.setObject((android.database.Cursor)(_sql_global.ExecQuery("Select Lote_id ,ARTICULO_ID From LOTES ")));
if (_c.getRowCount()>0) { 
{
final int step3 = 1;
final int limit3 = (int) (_c.getRowCount()-1);
_x = 0 ;
for (;_x <= limit3 ;_x = _x + step3 ) {
_c.setPosition(_x);
_actualizar_lotes_existencias(ba,_c.GetInt("LOTE_ID"));
 }
};
 };
return "";
}
/**
 * Appends two HTML tables to the given builder and returns that same builder.
 */
public static anywheresoftware.b4a.keywords.StringBuilderWrapper  _res_ventas_detalle_iva_wv(anywheresoftware.b4a.BA ba,anywheresoftware.b4a.keywords.StringBuilderWrapper _sb1) throws Exception{
anywheresoftware.b4a.objects.collections.List _li = null;
// column types for each generated HTML table
_li = new anywheresoftware.b4a.objects.collections.List();
_li.Initialize();
// Six types, one for each selected column in order: Neto, Iva %, T_Iva, RE.%, T_Recargo, Total.
// Changing the query's columns means changing this list to match.
_li.AddAll((java.util.Collection)(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Double","String","Double","String","Double","Double"})));
// One row for each distinct VAT and surcharge rate pair, highest VAT rate first.
_modiexecutehtml(ba,_sql_ventas,"Select Sum(Neto_IMP) as Neto ,iva_P as \"Iva %\" , Sum(Iva_IMP) as T_Iva ,Recargo_P as \"RE.%\",Sum(Recargo_IMP) as T_Recargo, Sum(Total_Neto) as Total  From VentaCabePDA_Totales group by iva_P ,Recargo_P order by iva_P desc ",(int) (0),Common.False,_sb1,_li);
_sb1.Append("<BR/>");
// The list is reused, so it has to be cleared before it is filled with the second table's types.
_li.Clear();
_li.AddAll((java.util.Collection)(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"String","Double","Double","Double"})));
// Totals per series, leaving out sales whose F_Directa is 1; the four types match Serie, Conta,
// Bruto and Neto.
_modiexecutehtml(ba,_sql_ventas,"Select Serie, count(*) as Conta ,sum(Total_bruto) as Bruto , sum(Total_Neto) as Neto  from VentaCabePDA where F_Directa <> 1 group by Serie ",(int) (0),Common.False,_sb1,_li);
if (true) return _sb1;
return null;
}
}
