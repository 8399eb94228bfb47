package Com.Landanix;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.sql.SQL;

public class codebbdd {

    public static List _lislineasvendidas = null;
    public static _tyconfigpda _configpdaty = null;
    public static List _liestadoimg1 = null;
    public static _tyconfrutas _confrutaty = null;
    public static int _imgancho_g = 0;
    public static int _imgalto_g = 0;
    public static int _imgancho_g_correcion = 0;
    public static CanvasWrapper.RectWrapper _sourceimagerect = null;
    public static CanvasWrapper.RectWrapper _touchimageviewrect = null;
    public static SQL _sql_ventas = null;
    public static SQL _sql_global = null;
    public static String _filtrofamilias_nombre = "";
    public static String _filtro_proveedor_nombre = "";
    /**
     * Per-image state stored as a view tag. Tipo_Lista 0, 1, 2 and 6 select the "Articulo",
     * "Historico", "Surtido" and "P.Fijos" titles. idLista is the position in _liestadoimg1.
     */
    public static class _tyestadoimagen {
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
        }
    }
    public static String _cargar_imagen(BA ba,anywheresoftware.b4a.objects.PanelWrapper _primagegoteo1, _tyestadoimagen _pestadoimagen, int _linimagen, int _coliamgen, boolean _pstandard, boolean _psololectura, float _px, float _py, float _panchoimagen, float _paltoimagen, String _prutaimagen) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _nfbipro = null;
uk.co.martinpearman.b4a.touchimageview.TouchImageViewWrapper _timage = null;
int _irefnal = 0;
_nfbipro = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_timage = new uk.co.martinpearman.b4a.touchimageview.TouchImageViewWrapper();
_irefnal = 0;
_timage.Initialize(ba,"mTouchImage");
// This 75% size is only temporary; every branch below calls SetLayout.
_primagegoteo1.AddView((android.view.View)(_timage.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (75),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (75),ba));
_timage.setMinScale((float) (0.250));
_timage.setMaxScale((float) (2.0));
_timage.setTranslatePadding(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (128)));
// Thumbnails ignore gestures. Only the expanded view enables touch, with a wider 0.5–3.5 zoom
// range.
_timage.setTouchEnabled(anywheresoftware.b4a.keywords.Common.False);
_irefnal = _pestadoimagen.idArticulo;
// A non-empty _prutaimagen is used in place of the article-number file. A load failure on this
// path is not caught here.
if (_prutaimagen.equals("") == anywheresoftware.b4a.keywords.Common.False) { 
// A non-zero _panchoimagen sets both the sampling size and, below, the exact layout at _px/_py.
// Zero falls back to the global cell size.
if (_panchoimagen!=0) { 
_nfbipro = anywheresoftware.b4a.keywords.Common.LoadBitmapSample(_confrutaty.Ruta_Fotos,_prutaimagen,(int) (_panchoimagen),(int) (_paltoimagen));
 }else {
_nfbipro = anywheresoftware.b4a.keywords.Common.LoadBitmapSample(_confrutaty.Ruta_Fotos,_prutaimagen,_imgancho_g,_imgalto_g);
 };
 }else if(anywheresoftware.b4a.keywords.Common.File.Exists(_confrutaty.Ruta_Fotos,BA.NumberToString(_irefnal)+".jpg")) { 
try { 
if (_panchoimagen!=0) { 
_nfbipro = anywheresoftware.b4a.keywords.Common.LoadBitmapSample(_confrutaty.Ruta_Fotos,BA.NumberToString(_irefnal)+".jpg",(int) (_panchoimagen),(int) (_paltoimagen));
 }else {
_nfbipro = anywheresoftware.b4a.keywords.Common.LoadBitmapSample(_confrutaty.Ruta_Fotos,BA.NumberToString(_irefnal)+".jpg",_imgancho_g,_imgalto_g);
 };
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
 // Unreadable photo: show the placeholder and try to delete the broken file
_nfbipro.Initialize(_confrutaty.Ruta_Fotos,"sin.jpg");
// If the delete fails, the unreadable file stays, so every later load fails again and shows this
// toast.
if (anywheresoftware.b4a.keywords.Common.File.Delete(_confrutaty.Ruta_Fotos,BA.NumberToString(_irefnal)+".jpg")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("No he podido borrar la foto"),anywheresoftware.b4a.keywords.Common.False);
 };
 };
 }else {
_nfbipro.Initialize(_confrutaty.Ruta_Fotos,"sin.jpg");
 };
_timage.SetBitmap(ba,(android.graphics.Bitmap)(_nfbipro.getObject()));
if (_pstandard==anywheresoftware.b4a.keywords.Common.True) { 
// Fills the panel inset by 1dip. At density 2 on a 300px panel, left is 2 and width is 298.
_timage.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),(int) (_primagegoteo1.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),(int) (_primagegoteo1.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
 }else {
if (_panchoimagen!=0) { 
_timage.SetLayout((int) (_px),(int) (_py),(int) (_panchoimagen),(int) (_paltoimagen));
 }else {
 // Grid cell position, leaving a 36dip strip at the top of each cell
_timage.SetLayout((int) ((_imgancho_g*_linimagen)+_imgancho_g_correcion+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),(int) ((_imgalto_g*_coliamgen)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36))),(int) (_imgancho_g-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),(int) (_imgalto_g-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36))));
 };
 };
_timage.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// _sourceimagerect and _touchimageviewrect are shared statics that start as null. They must hold a
// RectWrapper before any loader runs, and every call overwrites them.
_sourceimagerect.Initialize((int) (0),(int) (0),_nfbipro.getWidth(),_nfbipro.getHeight());
_touchimageviewrect.Initialize((int) (0),(int) (0),_timage.getWidth(),_timage.getHeight());
_timage.ScaleSrcRectToDestRect((android.graphics.Rect)(_sourceimagerect.getObject()),(android.graphics.Rect)(_touchimageviewrect.getObject()),"CENTER");
// The state object is kept as the tag so that the expanded view can later read idArticulo from it.
_timage.setTag((Object)(_pestadoimagen));
return "";
}
public static String _cargar_imagen_expandida(BA ba,uk.co.martinpearman.b4a.touchimageview.TouchImageViewWrapper _mtouchimage) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _nfbipro = null;
_tyestadoimagen _sestadoprincipal = null;
int _idart = 0;
_nfbipro = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_sestadoprincipal = new _tyestadoimagen();
_idart = 0;
// The tag must be a _tyestadoimagen, as set by _cargar_imagen or _cargar_imagen_expandida_crear.
// Any other tag throws a ClassCastException, and a null tag throws a NullPointerException.
_idart = ((_tyestadoimagen)_mtouchimage.getTag()).idArticulo;
if (anywheresoftware.b4a.keywords.Common.File.Exists(_confrutaty.Ruta_Fotos,BA.NumberToString(_idart)+".jpg")) { 
try { 
_nfbipro = anywheresoftware.b4a.keywords.Common.LoadBitmapSample(_confrutaty.Ruta_Fotos,BA.NumberToString(_idart)+".jpg",_imgancho_g,_imgalto_g);
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
_nfbipro.Initialize(_confrutaty.Ruta_Fotos,"sin.jpg");
if (anywheresoftware.b4a.keywords.Common.File.Delete(_confrutaty.Ruta_Fotos,BA.NumberToString(_idart)+".jpg")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("No he podido borrar la foto"),anywheresoftware.b4a.keywords.Common.False);
 };
 };
 }else {
_nfbipro.Initialize(_confrutaty.Ruta_Fotos,"sin.jpg");
 };
_mtouchimage.SetBitmap(ba,(android.graphics.Bitmap)(_nfbipro.getObject()));
_mtouchimage.setVisible(anywheresoftware.b4a.keywords.Common.True);
_mtouchimage.BringToFront();
_mtouchimage.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// Both rectangles start 70dip down, so the top 70dip band of the bitmap and of the view are left
// out of the centred fit.
_sourceimagerect.Initialize((int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)),_nfbipro.getWidth(),_nfbipro.getHeight());
_touchimageviewrect.Initialize((int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)),_mtouchimage.getWidth(),_mtouchimage.getHeight());
_mtouchimage.ScaleSrcRectToDestRect((android.graphics.Rect)(_sourceimagerect.getObject()),(android.graphics.Rect)(_touchimageviewrect.getObject()),"CENTER");
_pintar_imagen_articulo_detalle(ba,_mtouchimage);
return "";
}
public static String _cargar_imagen_expandida_crear(BA ba,anywheresoftware.b4a.objects.PanelWrapper _ppanelimagenexpandida, _tyestadoimagen _sestadoprincipal, anywheresoftware.b4a.objects.LabelWrapper _ltituloimagen) throws Exception{
uk.co.martinpearman.b4a.touchimageview.TouchImageViewWrapper _timage = null;
anywheresoftware.b4a.objects.ButtonWrapper _bmasimagen = null;
anywheresoftware.b4a.objects.ButtonWrapper _bmasimagenmenos = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _nfbipro = null;
int _idart = 0;
String _ltitulo = "";
int _registro = 0;
_timage = new uk.co.martinpearman.b4a.touchimageview.TouchImageViewWrapper();
_bmasimagen = new anywheresoftware.b4a.objects.ButtonWrapper();
_bmasimagenmenos = new anywheresoftware.b4a.objects.ButtonWrapper();
_nfbipro = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_idart = 0;
_ltitulo = "";
_ltitulo = "";
_timage.Initialize(ba,"aT_ImageExpandida");
_ppanelimagenexpandida.AddView((android.view.View)(_timage.getObject()),(int) (0),(int) (0),_ppanelimagenexpandida.getWidth(),_ppanelimagenexpandida.getHeight());
_timage.setMinScale((float) (0.5));
_timage.setMaxScale((float) (3.5));
_timage.setTranslatePadding(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (128)));
_timage.setTouchEnabled(anywheresoftware.b4a.keywords.Common.True);
// The view stays hidden and behind the buttons until a bitmap is set further down.
_timage.setVisible(anywheresoftware.b4a.keywords.Common.False);
_timage.SendToBack();
 // Next / previous navigation buttons, tagged with the current list position
_bmasimagen.Initialize(ba,"Btt_MasImagen_Historico");
_bmasimagenmenos.Initialize(ba,"Btt_MenosImagen_Historico");
// Both buttons carry the current list position, not the article id.
_bmasimagen.setTag((Object)(_sestadoprincipal.idLista));
_bmasimagenmenos.setTag((Object)(_sestadoprincipal.idLista));
_bmasimagen.setText(BA.ObjectToCharSequence(">"));
_bmasimagenmenos.setText(BA.ObjectToCharSequence("<"));
_bmasimagen.setTextSize((float) (24));
_bmasimagenmenos.setTextSize((float) (24));
// Each arrow is 50dip wide and covers the lower half of the panel. On an 800px-high panel, it
// spans y=400 to 800.
_ppanelimagenexpandida.AddView((android.view.View)(_bmasimagen.getObject()),_ppanelimagenexpandida.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),(int) (_ppanelimagenexpandida.getHeight()/(double)2),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),(int) (_ppanelimagenexpandida.getHeight()/(double)2));
_ppanelimagenexpandida.AddView((android.view.View)(_bmasimagenmenos.getObject()),(int) (0),(int) (_ppanelimagenexpandida.getHeight()/(double)2),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),(int) (_ppanelimagenexpandida.getHeight()/(double)2));
_idart = _sestadoprincipal.idArticulo;
if (anywheresoftware.b4a.keywords.Common.File.Exists(_confrutaty.Ruta_Fotos,BA.NumberToString(_idart)+".jpg")) { 
try { 
_nfbipro = anywheresoftware.b4a.keywords.Common.LoadBitmapSample(_confrutaty.Ruta_Fotos,BA.NumberToString(_idart)+".jpg",_ppanelimagenexpandida.getWidth(),_ppanelimagenexpandida.getHeight());
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
_nfbipro.Initialize(_confrutaty.Ruta_Fotos,"sin.jpg");
if (anywheresoftware.b4a.keywords.Common.File.Delete(_confrutaty.Ruta_Fotos,BA.NumberToString(_idart)+".jpg")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("No he podido borrar la foto"),anywheresoftware.b4a.keywords.Common.False);
 };
 };
 }else {
_nfbipro.Initialize(_confrutaty.Ruta_Fotos,"sin.jpg");
 };
_timage.SetBitmap(ba,(android.graphics.Bitmap)(_nfbipro.getObject()));
_timage.setVisible(anywheresoftware.b4a.keywords.Common.True);
_timage.BringToFront();
_timage.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_sourceimagerect.Initialize((int) (0),(int) (0),_nfbipro.getWidth(),_nfbipro.getHeight());
// The destination keeps a 35dip band at the top and bottom. With a view 800px high at density 1,
// the picture fits between y=35 and y=765.
_touchimageviewrect.Initialize((int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)),_timage.getWidth(),_timage.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
_timage.ScaleSrcRectToDestRect((android.graphics.Rect)(_sourceimagerect.getObject()),(android.graphics.Rect)(_touchimageviewrect.getObject()),"CENTER");
_timage.setTag((Object)(_sestadoprincipal));
_pintar_imagen_articulo_detalle(ba,_timage);
 // Hide the navigation buttons at the ends of the list
if (_sestadoprincipal.idLista>=_liestadoimg1.getSize()-1) { 
_bmasimagen.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
// These BringToFront calls run after the image view's BringToFront, so the arrows stay above the
// picture. Moving them earlier would bury them.
_bmasimagen.BringToFront();
 };
if (_sestadoprincipal.idLista<1) { 
_bmasimagenmenos.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
_bmasimagenmenos.BringToFront();
 };
_registro = 0;
// The counter is one-based, so idLista 4 in a list of 10 shows "5/10".
_registro = (int) (_sestadoprincipal.idLista+1);
if (_filtro_proveedor_nombre.equals("")==anywheresoftware.b4a.keywords.Common.False) { 
_ltitulo = _filtro_proveedor_nombre+" ";
 };
if (_filtrofamilias_nombre.equals("")==anywheresoftware.b4a.keywords.Common.False) { 
// When both filters are set, the title has two spaces between the names.
_ltitulo = _ltitulo+" "+_filtrofamilias_nombre+" ";
 };
// Any other Tipo_Lista leaves the label text unchanged.
if (_sestadoprincipal.Tipo_Lista==1) { 
_ltituloimagen.setText(BA.ObjectToCharSequence(_ltitulo+"Historico :"+BA.NumberToString(_registro)+"/"+BA.NumberToString(_liestadoimg1.getSize())));
 }else if(_sestadoprincipal.Tipo_Lista==0) { 
_ltituloimagen.setText(BA.ObjectToCharSequence(_ltitulo+"Articulo :"+BA.NumberToString(_registro)+"/"+BA.NumberToString(_liestadoimg1.getSize())));
 }else if(_sestadoprincipal.Tipo_Lista==2) { 
_ltituloimagen.setText(BA.ObjectToCharSequence(_ltitulo+"Surtido :"+BA.NumberToString(_registro)+"/"+BA.NumberToString(_liestadoimg1.getSize())));
 }else if(_sestadoprincipal.Tipo_Lista==6) { 
_ltituloimagen.setText(BA.ObjectToCharSequence(_ltitulo+"P.Fijos :"+BA.NumberToString(_registro)+"/"+BA.NumberToString(_liestadoimg1.getSize())));
 };
return "";
}
/**
 * Rebuilds _lislineasvendidas from scratch for one sale, newest line first. The list must already
 * exist. A sale with no lines leaves it empty, because the row-count limit becomes -1 and the loop
 * does not run.
 */
public static String _cargar_lineas_venta(BA ba,int _idventa) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur_lineas = null;
int _x = 0;
_tylineasventa _lin = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _curagruparticu = null;
_lislineasvendidas.Initialize();
_cur_lineas = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_curagruparticu = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// _idventa is an int, so only digits are joined into the query text.
_cur_lineas = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_ventas.ExecQuery("Select a.* from VentasLineasPDA a  where a.VentaCabe_ID = "+BA.NumberToString(_idventa)+" order by a.VentaLinea_ID desc ")));
{
final int step3 = 1;
final int limit3 = (int) (_cur_lineas.getRowCount()-1);
_x = 0 ;
for (;_x <= limit3 ;_x = _x + step3 ) {
_cur_lineas.setPosition(_x);
_lin = new _tylineasventa();
_lin.Initialize();
_lin.VentaLinea_ID = _cur_lineas.GetInt("VentaLinea_ID");
_lin.VentaCabe_ID = _idventa;
_lin.Articulo_id = _cur_lineas.GetInt("Articulo_id");
_lin.Descripcion = _cur_lineas.GetString("Descripcion");
_lin.Tipo_Operacion = _cur_lineas.GetInt("Tipo_Operacion");
_lin.Linea_Bruto = _cur_lineas.GetDouble("Linea_Bruto");
_lin.Cantidad = _cur_lineas.GetDouble("Cantidad");
_lin.Precio = _cur_lineas.GetDouble("Precio");
_lin.Iva = _cur_lineas.GetDouble("Iva");
_lin.Recargo = _cur_lineas.GetDouble("Recargo");
_lin.Descuento = _cur_lineas.GetDouble("Descuento");
_lin.Dto_Euros = _cur_lineas.GetDouble("Dto_Euros");
_lin.Precio_neto = _cur_lineas.GetDouble("Precio_neto");
_lin.Precio_Neto_CIva = _cur_lineas.GetDouble("Precio_Neto_CIva");
_lin.Linea_ConIva = _cur_lineas.GetDouble("Linea_ConIva");
_lin.Agrupacion_ID = _cur_lineas.GetInt("Agrupacion_ID");
// Cantidad_Inicial is filled from the cantidad_pendiente column, not from a column of its own
// name.
_lin.Cantidad_Inicial = _cur_lineas.GetDouble("cantidad_pendiente");
_lin.peso_inicial = _cur_lineas.GetDouble("PESO_INICIAL");
_lin.Promocion_ID = _cur_lineas.GetInt("Promocion_ID");
_lin.Promocion_Master_id = _cur_lineas.GetInt("Promocion_Master_ID");
_lin.Tipo_promocion = _cur_lineas.GetInt("Tipo_Promocion");
_lin.Descuento_ID = _cur_lineas.GetInt("Descuento_ID");
_lin.Unidades_Agrupacion = _cur_lineas.GetDouble("Unidades_Agrupacion");
_lin.PrecioFijo_ID = _cur_lineas.GetInt("PrecioFijo_ID");
_lin.tipo_Regalo = _cur_lineas.GetInt("tipo_Regalo");
_lin.Base_Promocion = _cur_lineas.GetDouble("Base_Promocion");
_lin.Regalo_Promocion = _cur_lineas.GetDouble("Regalo_Promocion");
_lin.Lote_Existencias_ID = _cur_lineas.GetInt("Lote_Existencias_ID");
_lin.Lote = _cur_lineas.GetString("Lote");
_lin.Precio_Pverde = _cur_lineas.GetDouble("Precio_Pverde");
_lin.Cargo_regalos = _cur_lineas.GetDouble("Cargo_regalos");
_lin.Referencia = _cur_lineas.GetString("Referencia");
_lin.Regalo = _cur_lineas.GetDouble("Regalo");
_lin.Tiene_Lote = _cur_lineas.GetInt("Tiene_Lote");
_lin.Tipo_Lote = _cur_lineas.GetInt("Tipo_Lote");
_lin.CajaStandard = _cur_lineas.GetDouble("CajaStandard");
_lin.Precio_Envase = _cur_lineas.GetDouble("Precio_Envase");
_lin.Envase_id = _cur_lineas.GetInt("Envase_ID");
_lin.Es_Kit = _cur_lineas.GetInt("Es_Kit");
_lin.tipo_Precio_kit = _cur_lineas.GetInt("tipo_Precio_kit");
_lin.tipo_imp_kit = _cur_lineas.GetInt("tipo_imp_kit");
_lin.Kit_Pverde_Detalle = _cur_lineas.GetDouble("Kit_Pverde_Detalle");
_lin.Oferta_Articulo_id = _cur_lineas.GetInt("Oferta_Articulo_id");
_lin.Linealbaclie_ID = _cur_lineas.GetInt("Linealbaclie_ID");
_lin.Caducidad = _cur_lineas.GetString("Caducidad");
_lin.Es_Historico = _cur_lineas.GetInt("es_Historico");
_lin.TipoCaja = _cur_lineas.GetInt("Tipo_Caja");
// Only the value 1 counts as true. Any other number, including 2, gives false.
_lin.Es_Peso = (_cur_lineas.GetInt("Es_Peso")==1);
_lin.Peso_fijo = (_cur_lineas.GetInt("PESO_FIJO")==1);
_lin.Peso_base = _cur_lineas.GetDouble("PESO_BASE");
_lin.Peso = _cur_lineas.GetDouble("Peso");
_lin.recogido = _cur_lineas.GetInt("Recogido");
 // Append the grouping name to the description when box types are shown
if (_configpdaty.Ver_Tipo_Caja==1) { 
// This runs one extra query per line. Only the first matching row's N_Agrupacion is appended, and
// with no match the description stays as stored.
_curagruparticu = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_global.ExecQuery("Select N_Agrupacion from Articulos  where Agrupacion_id = "+BA.NumberToString(_lin.Agrupacion_ID))));
if (_curagruparticu.getRowCount()>0) { 
_curagruparticu.setPosition((int) (0));
_lin.Descripcion = _lin.Descripcion+" "+_curagruparticu.GetString("N_Agrupacion");
 };
 };
_lislineasvendidas.Add((Object)(_lin));
 }
};
return "";
}
}
