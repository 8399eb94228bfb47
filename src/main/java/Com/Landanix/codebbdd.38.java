package Com.Landanix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import uk.co.martinpearman.b4a.touchimageview.TouchImageViewWrapper;

public class codebbdd {
	private static codebbdd mostCurrent = new codebbdd();



    /**
     * Per-image state kept in the image view's Tag and read back when the image is drawn.
     */
    public static class _tyestadoimagen{
        public boolean IsInitialized;
        public _tyarticulos sTyArti;
        public _tylineasventa sTYLineas;
        public int Tipo_Lista;
        public int idArticulo;
        public int IdAgrupacion;
        public int idLista;
        public void Initialize() {
            IsInitialized = true;
            sTyArti = new _tyarticulos();
            sTYLineas = new _tylineasventa();
            Tipo_Lista = 0;
            idArticulo = 0;
            IdAgrupacion = 0;
            idLista = 0;
        }
        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }}
public static _tyclientes _clientesty = null;
public static anywheresoftware.b4a.objects.collections.List _lisclientes = null;
public static _tyventa _ventaty = null;
public static _tyconfigpda _configpdaty = null;
public static _typeconfiguracion _configtype = null;
public static anywheresoftware.b4a.objects.collections.List _lisarticulos = null;
public static _tyconfrutas _confrutaty = null;
public static anywheresoftware.b4a.sql.SQL _sql_ventas = null;
public static anywheresoftware.b4a.sql.SQL _sql_global = null;
public static anywheresoftware.b4a.sql.SQL _sql_configuracion = null;
/**
 * Draws title, price, and status icons over the article image. The view's Tag must hold a
 * _tyestadoimagen. Tipo_Lista 1 also needs _clientesty, _ventaty and _configtype to be set. Always
 * returns "".
 */
public static String  _pintar_imagen_articulo_detalle(BA _ba,TouchImageViewWrapper _imagen) throws Exception{
_tyestadoimagen _estado = null;
CanvasWrapper _lienzo = null;
_tyarticulos _articuty = null;
SQL.CursorWrapper _mcursor = null;
String _textoprecio = "";
String _textomostrar = "";
String _titulo = "";
float _posicion = 0f;
float _posicionkit = 0f;
CanvasWrapper.RectWrapper _rectangulo = null;
CanvasWrapper.BitmapWrapper _icono = null;
_estado = (_tyestadoimagen)(_imagen.getTag());
_lienzo = new CanvasWrapper();
_lienzo.Initialize((android.view.View)(_imagen.getObject()));
_articuty = _estado.sTyArti;
// Tipo_Lista 1 shows the customer's last purchase of this article
if (_estado.Tipo_Lista==1) { 
_mcursor = new SQL.CursorWrapper();
_mcursor.setObject((android.database.Cursor)(_sql_global.ExecQuery("Select Ultimo_Movimiento ,Ult_Cantidad ,Ult_Precio ,Ult_Dto ,Ult_Dto_Euros FROM Histo_Clientes  where Cliente_ID = "+BA.NumberToString(_clientesty.ClienteID)+" and Agrupacion_id = "+BA.NumberToString(_articuty.Agrupacion_ID))));
if (_mcursor.getRowCount()>0) { 
_mcursor.setPosition((int) (0));
_textoprecio = "Histo :"+_mcursor.GetString("Ultimo_Movimiento")+" ";
_textoprecio = _textoprecio+"C:"+Common.NumberFormat2(_mcursor.GetDouble("Ult_Cantidad"),(int) (1),_configtype.L_D_Cantidad,_configtype.L_D_Cantidad,false)+" ";
// When No_precio_Historico is set, the history price is shown as 0.
if (_ventaty.No_precio_Historico==0) { 
_textoprecio = _textoprecio+"P."+Common.NumberFormat2(_mcursor.GetDouble("Ult_Precio"),(int) (1),_configtype.L_D_Cantidad,_configtype.L_D_Cantidad,false)+"\u20ac ";
 }else {
_textoprecio = _textoprecio+"P."+Common.NumberFormat2(0.0,(int) (1),_configtype.L_D_Cantidad,_configtype.L_D_Cantidad,false)+"\u20ac ";
 };
// A percentage discount is shown in preference to a euro discount. The euro amount uses the price
// decimals (L_D_Precio) instead of the quantity decimals.
if (_mcursor.GetDouble("Ult_Dto")!=0) { 
_textoprecio = _textoprecio+"D."+Common.NumberFormat2(_mcursor.GetDouble("Ult_Dto"),(int) (1),_configtype.L_D_Cantidad,_configtype.L_D_Cantidad,false)+"% ";
 }else if (_mcursor.GetDouble("Ult_Dto_Euros")!=0) { 
_textoprecio = _textoprecio+"D."+Common.NumberFormat2(_mcursor.GetDouble("Ult_Dto_Euros"),(int) (1),_configtype.L_D_Precio,_configtype.L_D_Precio,false)+"\u20ac ";
 };
 }else {
// No history row for this client and grouping leaves the price line empty.
_textoprecio = "";
 };
 }else if (_estado.Tipo_Lista==0) { 
// Three fixed decimals, for example 12.5 gives "12.500€ ".
_textoprecio = Common.NumberFormat2(_articuty.Precio_Venta,(int) (0),(int) (3),(int) (3),false)+"\u20ac ";
 }else if (_estado.Tipo_Lista==2) { 
_textoprecio = Common.NumberFormat2(_articuty.Precio_Venta,(int) (0),(int) (3),(int) (3),false)+"\u20ac ";
 }else if (_estado.Tipo_Lista==3) { 
_textoprecio = Common.NumberFormat2(_articuty.Precio_Venta,(int) (0),(int) (3),(int) (3),false)+"\u20ac Promocion Pendiente";
 }else if (_estado.Tipo_Lista==4) { 
_textoprecio = Common.NumberFormat2(_articuty.Precio_Venta,(int) (0),(int) (3),(int) (3),false)+"\u20ac Descuento Pendiente";
 }else if (_estado.Tipo_Lista==5) { 
_textoprecio = Common.NumberFormat2(_articuty.Precio_Venta,(int) (0),(int) (3),(int) (3),false)+"\u20ac Precio Fijo";
 }else {
_textoprecio = "";
 };
// With Precios_en_Catalogo 0 the price text is still built but an empty string is drawn.
if (_configtype.Precios_en_Catalogo==0) { 
_textomostrar = "";
 }else {
_textomostrar = _textoprecio;
 };
_titulo = _articuty.Referencia+" "+_articuty.Descripcion;
// Right-aligned at x = view width, so the text ends at the right edge, with baselines at 15dip and
// 35dip.
_lienzo.DrawText(_ba,_titulo,(float) (_imagen.getWidth()),(float) (Common.DipToCurrent((int) (15))),TypefaceWrapper.CreateNew(TypefaceWrapper.MONOSPACE,Typeface.BOLD),(float) (16),Common.Colors.Black,BA.getEnumFromString(Paint.Align.class,"RIGHT"));
_lienzo.DrawText(_ba,_textomostrar,(float) (_imagen.getWidth()),(float) (Common.DipToCurrent((int) (35))),TypefaceWrapper.CreateNew(TypefaceWrapper.MONOSPACE,Typeface.BOLD),(float) (20),Common.Colors.Black,BA.getEnumFromString(Paint.Align.class,"RIGHT"));
// Stock state icon
_rectangulo = new CanvasWrapper.RectWrapper();
_icono = new CanvasWrapper.BitmapWrapper();
// Order matters. Zero or negative availability is checked before the minimum, so an empty stock
// never shows the minimum icon.
if (_articuty.Disponible<=0) { 
_icono.Initialize(File.getDirAssets(),"StockNo.png");
 }else if (_articuty.StockMinimo>_articuty.Disponible) { 
_icono.Initialize(File.getDirAssets(),"StockMinimo.png");
 }else {
_icono.Initialize(File.getDirAssets(),"StockSi.png");
 };
// Icon boxes span from 5dip + _posicion to 29dip + _posicion, and from 0 to 36dip in height. The
// first box is 10..34dip and each further one is 30dip to the right, for example 40..64dip.
_posicion = (float) (Common.DipToCurrent((int) (5)));
_rectangulo.Initialize((int) (Common.DipToCurrent((int) (5))+_posicion),(int) (0),(int) (Common.DipToCurrent((int) (24))+_posicion+Common.DipToCurrent((int) (5))),(int) (Common.DipToCurrent((int) (20))+Common.DipToCurrent((int) (16))));
_lienzo.DrawBitmap((android.graphics.Bitmap)(_icono.getObject()),(Rect)(Common.Null),(Rect)(_rectangulo.getObject()));
// Further icons are placed to the right of the previous one
if (_articuty.Cantidad_venta_Actual>0) { 
_posicion = _posicion+Common.DipToCurrent((int) (30));
_rectangulo = new CanvasWrapper.RectWrapper();
_icono = new CanvasWrapper.BitmapWrapper();
_icono.Initialize(File.getDirAssets(),"cestaOK.png");
_rectangulo.Initialize((int) (Common.DipToCurrent((int) (5))+_posicion),(int) (0),(int) (Common.DipToCurrent((int) (24))+_posicion+Common.DipToCurrent((int) (5))),(int) (Common.DipToCurrent((int) (20))+Common.DipToCurrent((int) (16))));
_lienzo.DrawBitmap((android.graphics.Bitmap)(_icono.getObject()),(Rect)(Common.Null),(Rect)(_rectangulo.getObject()));
 };
if (_articuty.Envase_id>0) { 
_posicion = _posicion+Common.DipToCurrent((int) (30));
_rectangulo = new CanvasWrapper.RectWrapper();
_icono = new CanvasWrapper.BitmapWrapper();
_icono.Initialize(File.getDirAssets(),"bottle.png");
_rectangulo.Initialize((int) (Common.DipToCurrent((int) (5))+_posicion),(int) (0),(int) (Common.DipToCurrent((int) (24))+_posicion+Common.DipToCurrent((int) (5))),(int) (Common.DipToCurrent((int) (20))+Common.DipToCurrent((int) (16))));
_lienzo.DrawBitmap((android.graphics.Bitmap)(_icono.getObject()),(Rect)(Common.Null),(Rect)(_rectangulo.getObject()));
 };
if (_articuty.Es_Kit==1) { 
// The kit icon uses its own offset and does not advance _posicion, so any icon drawn after it
// would overlap it.
_posicionkit = _posicion+Common.DipToCurrent((int) (30));
_rectangulo = new CanvasWrapper.RectWrapper();
_icono = new CanvasWrapper.BitmapWrapper();
_icono.Initialize(File.getDirAssets(),"kit.png");
_rectangulo.Initialize((int) (Common.DipToCurrent((int) (5))+_posicionkit),(int) (0),(int) (_posicionkit+Common.DipToCurrent((int) (24))+Common.DipToCurrent((int) (5))),(int) (Common.DipToCurrent((int) (20))+Common.DipToCurrent((int) (16))));
_lienzo.DrawBitmap((android.graphics.Bitmap)(_icono.getObject()),(Rect)(Common.Null),(Rect)(_rectangulo.getObject()));
 };
return "";
}
/**
 * Loads one kit line by VentaLineaKIT_ID. If no row matches, the returned object keeps its default
 * field values.
 */
public static _tylineaskit  _poner_datos_detallekit(anywheresoftware.b4a.BA _ba,int _ida) throws Exception{
_tylineaskit _lineakit = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _mcursor = null;
_lineakit = new _tylineaskit();
_mcursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_mcursor.setObject((android.database.Cursor)(_sql_ventas.ExecQuery("Select * from VentasLineasKit  where VentaLineaKIT_ID = "+BA.NumberToString(_ida))));
if (_mcursor.getRowCount()>0) { 
_mcursor.setPosition((int) (0));
_lineakit.VentaLineaKIT_ID = _mcursor.GetInt("VentaLineaKIT_ID");
_lineakit.VentaCabe_ID = _mcursor.GetInt("VentaCabe_ID");
_lineakit.VentaLinea_ID = _mcursor.GetInt("VentaLinea_ID");
_lineakit.ArtiKit_ID = _mcursor.GetInt("ArtiKit_ID");
_lineakit.Descripcion = _mcursor.GetString("Descripcion");
_lineakit.Tipo_Precio = _mcursor.GetInt("Tipo_Precio");
_lineakit.Tipo_Operacion = _mcursor.GetInt("Tipo_Operacion");
_lineakit.Cantidad = _mcursor.GetDouble("Cantidad");
_lineakit.Iva = _mcursor.GetDouble("Iva");
_lineakit.Recargo = _mcursor.GetDouble("Recargo");
_lineakit.Descuento = _mcursor.GetDouble("Descuento");
_lineakit.Dto_Euros = _mcursor.GetDouble("Dto_Euros");
_lineakit.Agrupacion_ID = _mcursor.GetInt("Agrupacion_ID");
_lineakit.Unidades_Agrupacion = _mcursor.GetDouble("Unidades_Agrupacion");
_lineakit.Lote_Existencias_ID = _mcursor.GetInt("Lote_Existencias_ID");
_lineakit.Lote = _mcursor.GetString("Lote");
_lineakit.Caducidad = _mcursor.GetString("Caducidad");
_lineakit.Precio = _mcursor.GetDouble("Precio");
_lineakit.Precio_Pverde = _mcursor.GetDouble("Precio_Pverde");
_lineakit.Cargo_regalos = _mcursor.GetDouble("Cargo_regalos");
_lineakit.Precio_neto = _mcursor.GetDouble("Precio_neto");
_lineakit.Linea_Bruto = _mcursor.GetDouble("Linea_Bruto");
_lineakit.Precio_Neto_CIva = _mcursor.GetDouble("Precio_Neto_CIva");
_lineakit.Linea_ConIva = _mcursor.GetDouble("Linea_ConIva");
_lineakit.Referencia = _mcursor.GetString("Referencia");
_lineakit.Cantidad_Base = _mcursor.GetInt("Cantidad_Base");
_lineakit.Tiene_Lote = _mcursor.GetInt("Tiene_Lote");
_lineakit.CajaStandard = _mcursor.GetInt("CajaStandard");
_lineakit.Precio_Envase = _mcursor.GetDouble("Precio_Envase");
_lineakit.Articulo_id = _mcursor.GetInt("Articulo_id");
 };
return _lineakit;
}
/**
 * Sets Disponible to 0 on the article objects held in _lisarticulos itself. An empty list leaves
 * the loop without iterations.
 */
public static String  _poner_disponible_a_cero(anywheresoftware.b4a.BA _ba) throws Exception{
int _n = 0;
_tyarticulos _articuty = null;
{
final int step2 = 1;
final int limit2 = (int) (_lisarticulos.getSize()-1);
_n = (int) (0) ;
for (;_n <= limit2 ;_n = _n + step2 ) {
_articuty = new _tyarticulos();
_articuty = (_tyarticulos)(_lisarticulos.Get(_n));
_articuty.Disponible = 0;
 }
};
return "";
}
/**
 * Fills Margen_Euros on sale lines from Ultimos_Precios. Articles with no Ultimos_Precios row are
 * skipped.
 */
public static String  _poner_margen_euros_ventaslineas(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _mcursor = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _mcursor2 = null;
double _margen = 0;
int _n = 0;
anywheresoftware.b4a.objects.collections.Map _mapar = null;
_mcursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_mcursor2 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_margen = 0;
_n = 0;
_mapar = new anywheresoftware.b4a.objects.collections.Map();
_mcursor.setObject((android.database.Cursor)(_sql_ventas.ExecQuery("Select distinct(Articulo_id) from VentasLineasPDA where Margen_Euros = 0")));
{
final int step4 = 1;
final int limit4 = (int) (_mcursor.getRowCount()-1);
_n = (int) (0) ;
for (;_n <= limit4 ;_n = _n + step4 ) {
_mcursor.setPosition(_n);
_mcursor2.setObject((android.database.Cursor)(_sql_global.ExecQuery("Select Margen_Manual, Margen_E from Ultimos_Precios where Articulo_ID = "+BA.NumberToString(_mcursor.GetInt("Articulo_id")))));
if (_mcursor2.getRowCount()>0) { 
_mcursor2.setPosition((int) (0));
// A manual margin takes precedence over the calculated one
if (_mcursor2.GetDouble("Margen_Manual")>0) { 
_margen = _mcursor2.GetDouble("Margen_Manual");}
else {
_margen = _mcursor2.GetDouble("Margen_E");};
// A zero margin writes nothing, so that article's lines keep Margen_Euros = 0 and are selected
// again on the next call.
if (_margen!=0) { 
// The map is cleared on each pass so it holds only the current Articulo_id. The update therefore
// touches every VentasLineasPDA line of that article, whatever its Margen_Euros.
_mapar.Initialize();
_mapar.Put((Object)("Articulo_id"),(Object)(_mcursor.GetInt("Articulo_id")));
dbutils._updaterecord(_ba,_sql_ventas,"VentasLineasPDA","Margen_Euros",(Object)(_margen),_mapar);
 };
 };
 }
};
return "";
}
/**
 * Turns the current sale into document type 3 with F_Directa and Impuestos set to 1. It copies the
 * client's Retencion, assigns N_Factura, and returns the number used.
 */
public static int  _poner_numero_factura(anywheresoftware.b4a.BA _ba) throws Exception{
int _nfactura = 0;
int _n = 0;
_tyclientes _cliente = null;
anywheresoftware.b4a.objects.collections.Map _mapar = null;
_nfactura = (int) (0);
_nfactura = _devolver_ultimo_numero_factura(_ba);
_ventaty.Tipo_Documento = (int) (3);
_ventaty.F_Directa = (int) (1);
_ventaty.Impuestos = (int) (1);
// Retencion is reset first so a client not found in _lisclientes ends up with 0. The first
// matching ClienteID wins.
_ventaty.Retencion = 0;
_ventaty.Venta_Clientes_Varios = BA.NumberToString(0);
{
final int step11 = 1;
final int limit11 = (int) (_lisclientes.getSize()-1);
_n = (int) (0) ;
for (;_n <= limit11 ;_n = _n + step11 ) {
_cliente = new _tyclientes();
_cliente.Initialize();
_cliente = (_tyclientes)(_lisclientes.Get(_n));
if (_cliente.ClienteID==_ventaty.Cliente_ID) { 
_ventaty.Retencion = _cliente.Retencion;
if (true) break;
 };
 }
};
_mapar = new anywheresoftware.b4a.objects.collections.Map();
_mapar.Initialize();
_mapar.Put((Object)("VentaCabe_ID"),(Object)(_ventaty.ventacabe_ID));
dbutils._updaterecord(_ba,_sql_ventas,"VentaCabePDA","Impuestos",(Object)(1),_mapar);
dbutils._updaterecord(_ba,_sql_ventas,"VentaCabePDA","F_Directa",(Object)(1),_mapar);
dbutils._updaterecord(_ba,_sql_ventas,"VentaCabePDA","Tipo_Documento",(Object)(3),_mapar);
dbutils._updaterecord(_ba,_sql_ventas,"VentaCabePDA","Retencion",(Object)(_ventaty.Retencion),_mapar);
dbutils._updaterecord(_ba,_sql_ventas,"VentaCabePDA","Retencion",(Object)(_ventaty.Retencion),_mapar);
dbutils._updaterecord(_ba,_sql_ventas,"VentaCabePDA","Venta_Clientes_Varios",(Object)(_ventaty.Venta_Clientes_Varios),_mapar);
// A positive number from _devolver_ultimo_numero_factura is written as N_Factura and leaves the
// company counter unchanged.
if (_nfactura>0) { 
dbutils._updaterecord(_ba,_sql_ventas,"VentaCabePDA","N_Factura",(Object)(_nfactura),_mapar);
_ventaty.N_Factura = _nfactura;
 }else {
// A zero counter is treated as 1, so the first invoice is numbered 1 and the stored counter
// becomes 2.
if (_configtype.NumeroFactura==0) { 
_configtype.NumeroFactura = (int) (1);};
dbutils._updaterecord(_ba,_sql_ventas,"VentaCabePDA","N_Factura",(Object)(_configtype.NumeroFactura),_mapar);
_ventaty.N_Factura = _configtype.NumeroFactura;
 };
_calcular_total_venta_nuevo(_ba);
// Without a previous invoice the company counter is used and advanced
if (_nfactura<=0) { 
_nfactura = _configtype.NumeroFactura;
_configtype.NumeroFactura = (int) (_configtype.NumeroFactura+1);
// Initialize empties the map, so the VentaCabe_ID key from the header updates is dropped and only
// ID filters this update.
_mapar.Initialize();
_mapar.Put((Object)("ID"),(Object)(_confrutaty.Empresa_Actual));
dbutils._updaterecord(_ba,_sql_configuracion,"ConfigGEMPRE","NumeroFactura",(Object)(_configtype.NumeroFactura),_mapar);
 };
return _nfactura;
}
public static String  _poner_texto_en_label(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _tlabel,String _atexto,String _apredeter) throws Exception{
// Null is handled like empty text.
if (_atexto== null) { 
_atexto = "";};
// Tag 0 marks real text shown in black. Tag 1 marks the default text shown in red.
if ((_atexto).equals("") == false) { 
_tlabel.setText(BA.ObjectToCharSequence(_atexto));
_tlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_tlabel.setTag((Object)(0));
 }else {
_tlabel.setText(BA.ObjectToCharSequence(_apredeter));
_tlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
_tlabel.setTag((Object)(1));
 };
return "";
}
/**
 * Builds "Ventas<Empresa_Actual>/<year>.<MM>.<DD>.<time>", with month and day padded to two digits
 * (3 becomes "03") and colons in the time replaced by dots.
 */
public static String  _preparar_nom_directorio_copia_fventas(anywheresoftware.b4a.BA _ba) throws Exception{
String _nombrecopia = "";
_nombrecopia = "";
_nombrecopia = "Ventas"+_confrutaty.Empresa_Actual+"/"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
if (BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow())).length()==1) { 
_nombrecopia = _nombrecopia+".0"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
 }else {
_nombrecopia = _nombrecopia+"."+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
 };
if (BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow())).length()==1) { 
_nombrecopia = _nombrecopia+".0"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+".";
 }else {
_nombrecopia = _nombrecopia+"."+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+".";
 };
_nombrecopia = _nombrecopia+anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_nombrecopia = _nombrecopia.replace(":",".");
return _nombrecopia;
}
/**
 * Covers the whole activity with a panel and uses a button as a progress message. It loads
 * articles first, then stock, and removes both views at the end.
 */
public static String  _previo_cargar_articulos(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _ractivity) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _ppanel = null;
anywheresoftware.b4a.objects.ButtonWrapper _bboton = null;
_ppanel = new anywheresoftware.b4a.objects.PanelWrapper();
_bboton = new anywheresoftware.b4a.objects.ButtonWrapper();
_ppanel.Initialize(_ba,"");
_bboton.Initialize(_ba,"");
_ractivity.AddView((android.view.View)(_ppanel.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),_ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),_ba));
_bboton.setText(BA.ObjectToCharSequence("Cargando articulos "+anywheresoftware.b4a.keywords.Common.CRLF+"Espere un momento"));
_bboton.setTextSize((float) (22));
_ppanel.AddView((android.view.View)(_bboton.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),_ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),_ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),_ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (60),_ba));
_ppanel.BringToFront();
_cargar_articulos(_ba);
_bboton.setText(BA.ObjectToCharSequence("Cargando Stock "+anywheresoftware.b4a.keywords.Common.CRLF+"Espere un momento"));
// The document recalculation runs only when both flags are 1, and always before the tablet stock
// load.
if (_configpdaty.Documento_Stock_Tipo==1 && _configpdaty.lLevar_Control_Stocks==1) { 
_recalcular_disponible_documento_tablet(_ba);
 };
_cargar_stocks_venta_tablet(_ba);
_bboton.RemoveView();
_ppanel.RemoveView();
return "";
}
}
