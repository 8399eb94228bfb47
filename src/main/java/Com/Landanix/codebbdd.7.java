package Com.Landanix;

public class codebbdd {
private static codebbdd mostCurrent = new codebbdd();
public static _tyventa _ventaty = null;
public static _tyconfigpda _configpdaty = null;
public static _typermisos _permisosty = null;
public static _typeconfiguracion _configtype = null;
public static anywheresoftware.b4a.objects.collections.List _lisarticulos = null;
public static anywheresoftware.b4a.objects.collections.List _liestadoimg1 = null;
public static _tyconfrutas _confrutaty = null;
public static String _htmlcss_m = "";
public static anywheresoftware.b4a.sql.SQL _sql_ventas = null;
public static anywheresoftware.b4a.sql.SQL _sql_global = null;
public static anywheresoftware.b4a.sql.SQL _sql_empresa = null;
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp_landanix = null;
public static String _filtrofamilias_nombre = "";
public static int _filtro_proveedorid = 0;
public static String _filtro_proveedor_nombre = "";

/**
 * This builds a row panel from lyArticulosPanelULV and enlarges its three labels by the configured
 * font increase.
 */
public static String _articulosulv_layoutcreator(anywheresoftware.b4a.BA _ba,String _elementid,anywheresoftware.b4a.objects.PanelWrapper _viewpanel) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbldescripcion = null;
anywheresoftware.b4a.objects.LabelWrapper _lblreferencia = null;
anywheresoftware.b4a.objects.LabelWrapper _lblprecio = null;
_viewpanel.LoadLayout("lyArticulosPanelULV",_ba);
_viewpanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lbldescripcion = new anywheresoftware.b4a.objects.LabelWrapper();
// View indices follow the view order in lyArticulosPanelULV: 1 is the description, 2 the reference
// and 3 the price. Reordering the layout breaks these casts.
_lbldescripcion = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_viewpanel.GetView((int) (1)).getObject()));
_lblreferencia = new anywheresoftware.b4a.objects.LabelWrapper();
_lblreferencia = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_viewpanel.GetView((int) (2)).getObject()));
_lblprecio = new anywheresoftware.b4a.objects.LabelWrapper();
_lblprecio = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_viewpanel.GetView((int) (3)).getObject()));
// The layout is loaded fresh in this method, so Aumentar_letra is added once per created panel.
// _articulosulv_llenar never changes sizes, so refilled rows do not grow.
_lbldescripcion.setTextSize((float) (_lbldescripcion.getTextSize()+_configtype.Aumentar_letra));
_lblreferencia.setTextSize((float) (_lblreferencia.getTextSize()+_configtype.Aumentar_letra));
_lblprecio.setTextSize((float) (_lblprecio.getTextSize()+_configtype.Aumentar_letra));
return "";
}
/**
 * This fills one list row with the article at _position. It sets text, prices, highlights and
 * optional labels, and decides which icons are visible.
 */
public static String _articulosulv_llenar(anywheresoftware.b4a.BA _ba,long _position,String _elementid,anywheresoftware.b4a.objects.PanelWrapper _viewpanel,int _extendedbytemplateid,flm.b4a.ultimatelistview.UltimateListViewWrapper _ultimatelistview) throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _imgfoto = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgcantidad = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgsurtido = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgkit = null;
anywheresoftware.b4a.objects.LabelWrapper _lbldescripcion = null;
anywheresoftware.b4a.objects.LabelWrapper _lblreferencia = null;
anywheresoftware.b4a.objects.LabelWrapper _lblprecio = null;
_tyarticulos _artty = null;
double _precio_a_sumar = 0;
double _precio_con_iva = 0;
String _descompucia = "";
anywheresoftware.b4a.objects.LabelWrapper _lblhistorico = null;
anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString _resaltado = null;
anywheresoftware.b4a.objects.LabelWrapper _lblofertas = null;
anywheresoftware.b4a.objects.LabelWrapper _lblrappel = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imageviewenvases = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imageviewkit = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imageviewinteres = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imageviewobservacion = null;
_imgfoto = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgcantidad = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgsurtido = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgkit = new anywheresoftware.b4a.objects.ImageViewWrapper();
// Image views sit at indices 0, 4 to 7 and 11 to 13 of the row layout, and labels from 8 upward
// are optional.
_imgfoto = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_viewpanel.GetView((int) (0)).getObject()));
_imgcantidad = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_viewpanel.GetView((int) (4)).getObject()));
_imgsurtido = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_viewpanel.GetView((int) (5)).getObject()));
_imgkit = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_viewpanel.GetView((int) (6)).getObject()));
_lbldescripcion = new anywheresoftware.b4a.objects.LabelWrapper();
_lblreferencia = new anywheresoftware.b4a.objects.LabelWrapper();
_lblprecio = new anywheresoftware.b4a.objects.LabelWrapper();
_lbldescripcion = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_viewpanel.GetView((int) (1)).getObject()));
_lblreferencia = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_viewpanel.GetView((int) (2)).getObject()));
_lblprecio = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_viewpanel.GetView((int) (3)).getObject()));
_imageviewenvases = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imageviewenvases = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_viewpanel.GetView((int) (7)).getObject()));
_imgfoto.setTop((int) (0));
_imageviewkit = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imageviewkit = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_viewpanel.GetView((int) (11)).getObject()));
_imageviewinteres = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imageviewobservacion = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imageviewinteres = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_viewpanel.GetView((int) (12)).getObject()));
_imageviewobservacion = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_viewpanel.GetView((int) (13)).getObject()));
_imageviewinteres.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Informacion.png").getObject()));
// This stores the row position on the info icon so the row's article can be found from the view.
_imageviewinteres.setTag((Object)(_position));
_imgfoto.setTag((Object)(-1));
// The position is cast to int and must be a valid index into _lisarticulos.
_artty = (_tyarticulos)(_lisarticulos.Get((int) (_position)));
// Text starts 1 dip right of the photo, using the photo width at fill time.
_lbldescripcion.setLeft((int) (_imgfoto.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
_lblreferencia.setLeft((int) (_imgfoto.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
_lbldescripcion.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(_artty.Descripcion+" "+_artty.N_Agrupacion));
if (_artty.Es_Peso==anywheresoftware.b4a.keywords.Common.True) { 
_lblreferencia.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(_artty.Referencia+" Peso:"+anywheresoftware.b4a.BA.NumberToString(_artty.Peso)+" Iva:"+anywheresoftware.b4a.BA.NumberToString(_artty.Iva)));
 }else {
_lblreferencia.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(_artty.Referencia+" Caja:"+anywheresoftware.b4a.BA.NumberToString(_artty.CajaStandard)+" Iva:"+anywheresoftware.b4a.BA.NumberToString(_artty.Iva)));
// The pack size is added only for articles sold by unit, not by weight.
if (_artty.Uds_x_Paq>1) { 
_lblreferencia.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(_lblreferencia.getText()+" Paq. "+anywheresoftware.b4a.BA.NumberToString(_artty.Uds_x_Paq)));
 };
 };
// Box type is appended only for history articles when Ver_Tipo_Caja is 1. A tipo_caja outside 0 to
// 4 adds nothing.
if (_artty.ES_Historico==anywheresoftware.b4a.keywords.Common.True && _configpdaty.Ver_Tipo_Caja==1) { 
if (_artty.tipo_caja==0) { 
_lblreferencia.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(_lblreferencia.getText()+" Caja"));
 }else if(_artty.tipo_caja==1) { 
_lblreferencia.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(_lblreferencia.getText()+" Palet"));
 }else if(_artty.tipo_caja==2) { 
_lblreferencia.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(_lblreferencia.getText()+" Base"));
 }else if(_artty.tipo_caja==3) { 
_lblreferencia.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(_lblreferencia.getText()+" Kilos"));
 }else if(_artty.tipo_caja==4) { 
_lblreferencia.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(_lblreferencia.getText()+" Jaulas"));
 };
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(_confrutaty.Ruta_Fotos,anywheresoftware.b4a.BA.NumberToString(_artty.Articulo_id)+".jpg")) { 
// The cache key depends only on the row position, so a real photo and the fallback sin.jpg share
// the same key for a row.
_ultimatelistview.LoadImageAsync(_ba,(Object)(_imgfoto.getObject()),anywheresoftware.b4a.keywords.Common.File.Combine(_confrutaty.Ruta_Fotos,anywheresoftware.b4a.BA.NumberToString(_artty.Articulo_id)+".jpg"),"thumb3_"+anywheresoftware.b4a.BA.NumberToString(_position),anywheresoftware.b4a.keywords.Common.Gravity.NO_GRAVITY);
 }else {
_ultimatelistview.LoadImageAsync(_ba,(Object)(_imgfoto.getObject()),anywheresoftware.b4a.keywords.Common.File.Combine(_confrutaty.Ruta_Fotos,"sin.jpg"),"thumb3_"+anywheresoftware.b4a.BA.NumberToString(_position),anywheresoftware.b4a.keywords.Common.Gravity.NO_GRAVITY);
 };
// Every fill starts transparent, so the highlight below depends only on this article.
_lblprecio.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_precio_a_sumar = 0;
// A price of zero or less, or a PreciosConIva other than 0 or 1, leaves the shown price at 0.
if (_artty.Precio_Venta>0) { 
if (_configpdaty.PreciosConIva==0) { 
_precio_a_sumar = _artty.Precio_Venta;
 }else if(_configpdaty.PreciosConIva==1) { 
_precio_con_iva = _artty.Iva;
if (_ventaty.Tiene_Recargo==1) { 
_precio_con_iva = _precio_con_iva+_artty.Recargo-_ventaty.Retencion;
 };
_precio_a_sumar = _artty.Precio_Venta+(_artty.Precio_Venta*_precio_con_iva/(double)100);
 };
 };
// This compares net prices only. Red means the price went down from Precio_anterior, green means
// it went up, and an equal price keeps the transparent background.
if (_configpdaty.RESALTAR_CAMBIOS_DE_PRECIOS==1 && _artty.Precio_anterior>0) { 
if (_artty.Precio_anterior>_artty.Precio_Venta) { 
_lblprecio.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else if(_artty.Precio_anterior<_artty.Precio_Venta) { 
_lblprecio.setColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
 };
 };
_descompucia = "";
if (_configpdaty.DESCOMPONER_PRECIO_UNIDADES==1) { 
if (_artty.Uds_x_Paq>1) { 
// This is the per-unit price of a pack. For example, 12.00 with Uds_x_Paq 6 shows "2.00 " before
// the pack price.
_descompucia = anywheresoftware.b4a.keywords.Common.NumberFormat2(_precio_a_sumar/(double)_artty.Uds_x_Paq,(int) (1),(int) (2),_configtype.L_D_Totales,anywheresoftware.b4a.keywords.Common.False)+" ";
 }else if(_artty.CajaStandard>1 && _artty.Precio_Venta>0) { 
// Without packs, the box total is shown instead. For example, CajaStandard 12 × 1.50 gives 18.00,
// formatted with L_D_Precio decimals.
_descompucia = anywheresoftware.b4a.keywords.Common.NumberFormat2(_artty.CajaStandard*_precio_a_sumar,(int) (1),_configtype.L_D_Precio,_configtype.L_D_Precio,anywheresoftware.b4a.keywords.Common.False)+"  ";
 };
 };
_lblprecio.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(_descompucia+anywheresoftware.b4a.keywords.Common.NumberFormat2(_precio_a_sumar,(int) (1),(int) (2),_configtype.L_D_Totales,anywheresoftware.b4a.keywords.Common.False)+"\u20ac"));
if (_configpdaty.PreciosConIva==1) { 
_lblprecio.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(_lblprecio.getText()+" C/iva "));
 };
// index of the first optional label of the row; each label shown moves it on by one
_extendedbytemplateid = (int) (8);
_lblhistorico = new anywheresoftware.b4a.objects.LabelWrapper();
if (_artty.ES_Historico==anywheresoftware.b4a.keywords.Common.True) { 
_lblhistorico = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_viewpanel.GetView((int) (8)).getObject()));
_lblhistorico.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(_artty.String_Historico));
// Text containing "epos" is shown plain blue and skips the rich highlighting.
if (_artty.String_Historico.contains("epos")) { 
_lblhistorico.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
 }else {
_lblhistorico.setTextColor(_permisosty.Resaltado_historico);
_resaltado = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString();
_resaltado.Initialize(anywheresoftware.b4a.BA.ObjectToCharSequence(_artty.String_Historico));
if (_configpdaty.PreciosConIva==0) { 
// This colours the text from the "C:" marker up to the "P:" marker, so both are expected in
// String_Historico when prices are net.
_resaltado.Color(anywheresoftware.b4a.keywords.Common.Colors.Red,(int) (_artty.String_Historico.indexOf("C:")),(int) (_artty.String_Historico.indexOf("P:")));
 };
// A percent discount takes precedence over a euro discount. Either one is coloured from its marker
// to the end of the text.
if (_artty.String_Historico.contains("D % :")) { 
_resaltado.Color(anywheresoftware.b4a.keywords.Common.Colors.Red,(int) (_artty.String_Historico.indexOf("D % :")),_artty.String_Historico.length());
 }else if(_artty.String_Historico.contains("D \u20ac:")) { 
_resaltado.Color(anywheresoftware.b4a.keywords.Common.Colors.Red,(int) (_artty.String_Historico.indexOf("D \u20ac:")),_artty.String_Historico.length());
 };
_lblhistorico.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(_resaltado.getObject()));
 };
// The history label used slot 8, so offers and rappel start from slot 9.
_extendedbytemplateid = (int) (9);
 };
if (_artty.PrecioFijo_ID>0 || _artty.Descuento_ID>0 || _artty.Promocion_ID>0) { 
_lblofertas = new anywheresoftware.b4a.objects.LabelWrapper();
_lblofertas = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_viewpanel.GetView(_extendedbytemplateid).getObject()));
_lblofertas.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(_artty.Datos_Oferta));
_lblofertas.setTextColor(_permisosty.Resaltado_ofertas);
_extendedbytemplateid = (int) (_extendedbytemplateid+1);
 };
if (_artty.Tiene_Rappel==anywheresoftware.b4a.keywords.Common.True) { 
_lblrappel = new anywheresoftware.b4a.objects.LabelWrapper();
_lblrappel = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_viewpanel.GetView(_extendedbytemplateid).getObject()));
_lblrappel.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(_artty.Datos_Rappel));
_lblrappel.setTextColor(_permisosty.Resaltado_rappel);
 };
_imgsurtido.setVisible(_artty.Es_Surtido);
// The quantity icon can show only while a sale header exists, meaning ventacabe_ID > 0.
if (_ventaty.ventacabe_ID>0) { 
_imgcantidad.setVisible(_artty.Cantidad_venta_Actual>0);
 }else {
_imgcantidad.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
_imageviewenvases.setVisible((_artty.Envase_id>0));
_imageviewkit.setVisible((_artty.Es_Kit==1));
_imageviewinteres.setVisible(_artty.Interes);
_imageviewobservacion.setVisible(_artty.Tiene_Observacion);
return "";
}
/**
 * This writes the paging title "first-last/total", with optional supplier and family names, for
 * one of seven modes.
 */
public static String _artiimagens_poner_titulo_sub(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _tel,int _modo,int _imagini) throws Exception{
String _contadoriamg = "";
String _totales = "";
String _familia = "";
_contadoriamg = "";
_totales = "";
// The range end is capped at the list size. For example, with 3 rows × 4 columns and 30 images,
// _imagini 0 gives "1-12/30" and _imagini 24 gives "25-30/30".
if (_imagini+_configtype.ImgFilas*_configtype.ImgColumnas>_liestadoimg1.getSize()) { 
_totales = anywheresoftware.b4a.BA.NumberToString(_liestadoimg1.getSize());
 }else {
_totales = anywheresoftware.b4a.BA.NumberToString(_imagini+_configtype.ImgFilas*_configtype.ImgColumnas);
 };
_contadoriamg = anywheresoftware.b4a.BA.NumberToString(_imagini+1)+"-"+_totales+"/"+anywheresoftware.b4a.BA.NumberToString(_liestadoimg1.getSize());
if (_filtro_proveedorid>0) { 
// This drops the first ten characters of the supplier name. A name shorter than ten characters
// makes substring throw.
_contadoriamg = _contadoriamg+" "+_filtro_proveedor_nombre.substring((int) (10));
 };
if (_filtrofamilias_nombre.equals("")) { 
_tel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_familia = "";
 }else {
_tel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
// The family filter name also drops its first ten characters and needs at least that many. An
// empty name skips this and centres the title.
_familia = _filtrofamilias_nombre.substring((int) (10))+" ";
 };
// A _modo outside 0 to 6 leaves the text unchanged, although the gravity has already been set.
if (_modo==0) { 
_tel.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(_familia+"Articulos : "+_contadoriamg));};
if (_modo==1) { 
_tel.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(_familia+"Historico :"+_contadoriamg));};
if (_modo==2) { 
_tel.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(_familia+"Surtido :"+_contadoriamg));};
if (_modo==3) { 
_tel.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(_familia+"Promociones :"+_contadoriamg));};
if (_modo==4) { 
_tel.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(_familia+"Descuentos :"+_contadoriamg));};
if (_modo==5) { 
_tel.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(_familia+"Precios Fijos :"+_contadoriamg));};
if (_modo==6) { 
_tel.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(_familia+"Bonif/Rappels :"+_contadoriamg));};
return "";
}
/**
 * This asks for a bank name and stores it. It returns False on cancel or empty input and True once
 * the rows are written.
 */
public static boolean  _bancos_anyadir(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog _inputdialog = null;
int _responce = 0;
anywheresoftware.b4a.objects.collections.List _lipara = null;
anywheresoftware.b4a.objects.collections.Map _mp2 = null;
anywheresoftware.b4a.objects.collections.Map _mp3 = null;
_inputdialog = new anywheresoftware.b4a.agraham.dialogs.InputDialog();
_inputdialog.setHint("Nombre del Banco");
_inputdialog.setHintColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (196),(int) (255),(int) (140),(int) (0)));
// single-line text input
_inputdialog.setInputType((int) (1));
_responce = 0;
_responce = _inputdialog.Show("Nuevo Banco","Landanix Android","Aceptar","Cancelar","",_ba,(android.graphics.Bitmap)(_bmp_landanix.getObject()));
if ((_responce==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE)) { 
 }else {
return anywheresoftware.b4a.keywords.Common.False;
 };
if ((_inputdialog.getInput()).equals("")) { 
return anywheresoftware.b4a.keywords.Common.False;
 };
_lipara = new anywheresoftware.b4a.objects.collections.List();
_lipara.Initialize();
_mp2 = new anywheresoftware.b4a.objects.collections.Map();
_mp2.Initialize();
// The typed name fills both ENTIDAD and BANCO, and the abbreviation is left empty.
_mp2.Put((Object)("ENTIDAD"),(Object)(_inputdialog.getInput()));
_mp2.Put((Object)("BANCO"),(Object)(_inputdialog.getInput()));
_mp2.Put((Object)("ABREVIATURA"),(Object)(""));
_lipara.Add((Object)(_mp2.getObject()));
mostCurrent._dbutils._insertmaps(_ba,_sql_global,"Bancos",_lipara);
_copiar_bancos(_ba,_inputdialog.getInput());
_mp3 = new anywheresoftware.b4a.objects.collections.Map();
_mp3.Initialize();
_mp3.Put((Object)("ENTIDAD"),(Object)(_inputdialog.getInput()));
// This runs after _copiar_bancos. It flags every row in _sql_ventas whose ENTIDAD equals the typed
// name with Es_Nuevo = 1.
mostCurrent._dbutils._updaterecord(_ba,_sql_ventas,"Bancos","Es_Nuevo",(Object)(1),_mp3);
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * This starts an HTML report with the CSS, a centred title, the logo and the company header lines.
 * Callers append the body and closing tags.
 */
public static anywheresoftware.b4a.keywords.StringBuilderWrapper  _cabecera_html(anywheresoftware.b4a.BA _ba,String _titulo) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sbtextocab = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sbtocreate = null;
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_sbtextocab = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_c = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _sql_empresa.ExecQuery2("Select * from empresa where id = ?",new String[]{anywheresoftware.b4a.BA.ObjectToString(_confrutaty.Empresa_Actual)}));
// setPosition(0) needs a company row for Empresa_Actual. A missing row throws here, outside the
// try.
_c.setPosition((int) (0));
try {
_sbtextocab = _lineas_cabecera_dividir(_ba,_c.GetString("CABECERA_LISTADOS"));
 } 
       catch (Exception e2) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e2);
 };
_sbtocreate = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sbtocreate.Initialize();
_sbtocreate.Append("<html><body>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sbtocreate.Append("<style type='text/css'>").Append(_htmlcss_m).Append("</style>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sbtocreate.Append("<H1 align=Center>").Append(_titulo).Append("</H1>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sbtocreate.Append("<div id=\"header\">");
_sbtocreate.Append("<div class=\"fl_left\">");
_sbtocreate.Append("<img src='file://"+anywheresoftware.b4a.keywords.Common.File.Combine(_confrutaty.Ruta_Fotos,"9999999.jpg' width=120 heigth=10 /></div>")).Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sbtocreate.Append("<div class=\"fl_right\" align=left>").Append(anywheresoftware.b4a.BA.ObjectToString(_sbtextocab)).Append("</div>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sbtocreate.Append("</div>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
return _sbtocreate;
}
/**
 * This measures the header height by loading the layout into a temporary full-screen panel. It
 * stores the bottom edge of view 2 (top + height) in main, then removes the panel.
 */
public static String _calcular_altura_facturasalba_cabecera(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activitypadre) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _paux = null;
anywheresoftware.b4a.objects.LabelWrapper _lblaux = null;
_paux = new anywheresoftware.b4a.objects.PanelWrapper();
_paux.Initialize(_ba,"");
// The panel is added at full screen size before loading, so the layout is laid out at on-screen
// dimensions when measured.
_activitypadre.AddView((android.view.View)(_paux.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),_ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),_ba));
_paux.LoadLayout("lyAlbaranPFactura_ULV.bal",_ba);
_lblaux = new anywheresoftware.b4a.objects.LabelWrapper();
_lblaux = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_paux.GetView((int) (2)).getObject()));
mostCurrent._main._altura_facturaalba_cabecera = (int) (_lblaux.getTop()+_lblaux.getHeight());
_paux.RemoveView();
return "";
}
/**
 * This measures the lines layout the same way: view 2's bottom becomes the line height and view
 * 1's bottom becomes the header height.
 */
public static String _calcular_altura_facturasalba_lineas(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activitypadre) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _paux = null;
anywheresoftware.b4a.objects.LabelWrapper _lblaux = null;
_paux = new anywheresoftware.b4a.objects.PanelWrapper();
_paux.Initialize(_ba,"");
_activitypadre.AddView((android.view.View)(_paux.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),_ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),_ba));
_paux.LoadLayout("lyPanelAlbaranlineas.bal",_ba);
_lblaux = new anywheresoftware.b4a.objects.LabelWrapper();
_lblaux = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_paux.GetView((int) (2)).getObject()));
mostCurrent._main._altura_facturaalba_lineas = (int) (_lblaux.getTop()+_lblaux.getHeight());
_lblaux = new anywheresoftware.b4a.objects.LabelWrapper();
_lblaux = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_paux.GetView((int) (1)).getObject()));
// This overwrites the header height set by _calcular_altura_facturasalba_cabecera, here taking
// view 1 of the lines layout. Whichever of the two methods runs last decides
// _altura_facturaalba_cabecera.
mostCurrent._main._altura_facturaalba_cabecera = (int) (_lblaux.getTop()+_lblaux.getHeight());
_paux.RemoveView();
return "";
}
}
