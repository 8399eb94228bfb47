package Com.Landanix;
import android.graphics.Typeface;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.richstring.RichStringBuilder;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import flm.b4a.ultimatelistview.UltimateListViewWrapper;

/**
 * All state here is static and shared by every caller. Fillers overwrite _articuloty as they run.
 */
public class codebbdd{
    public static _tyventa _ventaty;
    public static _tyconfigpda _configpdaty;
    public static _typermisos _permisosty;
    public static _typeconfiguracion _configtype;
    public static List _lisarticulos;
    public static _tyarticulos _articuloty;
    public static _tyconfrutas _confrutaty;
    public static int _imgancho_g;
    public static int _imgalto_g;
    public static int _imgancho_g_correcion;
    public static SQL _sql_global;

    public static String _arreglar_imagenes_antes(BA _ba,PanelWrapper _imagen) throws Exception{
        int _imagenalto = 0;
        int _imagenancho = 0;
        _imagen.setColor(Colors.Black);
        // Each cell is the panel size divided by the count, minus the count, which leaves a gap
        // between cells. A 600 px wide panel with 3 columns gives 600 / 3 - 3 = 197, and 400 px
        // high with 2 rows gives 198. ImgColumnas and ImgFilas should be above zero.
        _imagenancho = (int) (_imagen.getWidth()/(double)_configtype.ImgColumnas-_configtype.ImgColumnas);
        _imgancho_g = _imagenancho;
        _imagenalto = (int) (_imagen.getHeight()/(double)_configtype.ImgFilas-_configtype.ImgFilas);
        _imgalto_g = _imagenalto;
        // Half of the width the columns leave unused, so the grid can be centered. With 600 px and
        // 197 x 3 = 591 that is (600 - 591) / 2 = 4 after truncation.
        _imgancho_g_correcion = (int) ((_imagen.getWidth()-(_imgancho_g*_configtype.ImgColumnas))/(float)2);
        return "";
    }

    public static String _articuloid_ponerentype(BA _ba,int _articulo_id) throws Exception{
        _tyarticulos _cartype = null;
        int _itt = 0;
        _cartype = new _tyarticulos();
        {
            final int step5 = 1;
            // An empty list gives a limit of -1, so the loop does not run. When no id matches,
            // _articuloty keeps whatever it held before.
            final int limit5 = (int) (_lisarticulos.getSize()-1);
            for (_itt = 0 ; (step5 > 0 && _itt <= limit5) || (step5 < 0 && _itt >= limit5); _itt = ((int)(0 + _itt + step5)) ) {
                _cartype = (_tyarticulos) _lisarticulos.Get(_itt);
                if (_cartype.Articulo_id==_articulo_id) {
                    _articuloty = _cartype;
                    // The first match wins, so a duplicate id later in the list is never selected.
                    break;
                }
            }
        }
        return "";
    }

    public static String _articuloid_ponerentype_previo(BA _ba,int _articulo_id,ActivityWrapper _activity) throws Exception{
        // The article list is loaded when it is uninitialized or empty, so the lookup below never
        // runs against an empty list because of a missing load.
        if (_lisarticulos.IsInitialized()==false) {
            _previo_cargar_articulos(_ba,_activity);
        }
        else if (_lisarticulos.getSize()==0) {
            _previo_cargar_articulos(_ba,_activity);
        }
        _articuloid_ponerentype(_ba,_articulo_id);
        return "";
    }

    /**
     * Each sale type sets its own title. Values outside 0 to 8 leave the label text unchanged.
     */
    public static String _articulos_poner_titulo_filtro_familia(BA _ba,LabelWrapper _lblfamilias,int _ventatipo) throws Exception{
        if (_ventatipo==0) {
            _lblfamilias.setText(BA.ObjectToCharSequence("Articulos"));
        }
        if (_ventatipo==1) {
            _lblfamilias.setText(BA.ObjectToCharSequence("Historico"));
        }
        if (_ventatipo==2) {
            _lblfamilias.setText(BA.ObjectToCharSequence("Surtido"));
        }
        if (_ventatipo==5) {
            _lblfamilias.setText(BA.ObjectToCharSequence("Precios Fijos"));
        }
        if (_ventatipo==4) {
            _lblfamilias.setText(BA.ObjectToCharSequence("Descuentos"));
        }
        if (_ventatipo==3) {
            _lblfamilias.setText(BA.ObjectToCharSequence("Promociones"));
        }
        if (_ventatipo==6) {
            _lblfamilias.setText(BA.ObjectToCharSequence("Rappel"));
        }
        if (_ventatipo==7) {
            _lblfamilias.setText(BA.ObjectToCharSequence("todas las ofertas"));
        }
        if (_ventatipo==8) {
            _lblfamilias.setText(BA.ObjectToCharSequence("Productos interesado"));
        }
        return "";
    }

    public static String _articulosenvases_creator(BA _ba,String _key,PanelWrapper _root) throws Exception{
        LabelWrapper _lbldescripcion = null;
        EditTextWrapper _txtprecio = null;
        LabelWrapper _lblcantidad = null;
        // The layout must place description, price and quantity at view positions 1, 2 and 3. The
        // font size increase is applied only here at creation, so the filler must not apply it
        // again.
        _root.LoadLayout("lyVentasLineasEnvaseULV",_ba);
        _root.setColor(Colors.RGB((int) (128),(int) (128),(int) (128)));
        _lbldescripcion = new LabelWrapper();
        _lbldescripcion = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_root.GetView(1).getObject()));
        _txtprecio = new EditTextWrapper();
        _txtprecio = (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(), (EditText)(_root.GetView(2).getObject()));
        _lblcantidad = new LabelWrapper();
        _lblcantidad = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_root.GetView((int) (Double.parseDouble("3"))).getObject()));
        _lbldescripcion.setTextSize((float) (_lbldescripcion.getTextSize()+_configtype.Aumentar_letra));
        _txtprecio.setTextSize((float) (_txtprecio.getTextSize()+_configtype.Aumentar_letra));
        _lblcantidad.setTextSize((float) (_lblcantidad.getTextSize()+_configtype.Aumentar_letra));
        return "";
    }

    public static String _articulosenvases_llenar(BA _ba,long _index,String _key,PanelWrapper _root,int _articuloid) throws Exception{
        LabelWrapper _lbldescripcion = null;
        EditTextWrapper _txtprecio = null;
        EditTextWrapper _txtcantidad = null;
        LabelWrapper _lblcantidad = null;
        SQL.CursorWrapper _c = null;
        _lbldescripcion = new LabelWrapper();
        _lbldescripcion = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_root.GetView(1).getObject()));
        _txtprecio = new EditTextWrapper();
        _txtprecio = (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(), (EditText)(_root.GetView(2).getObject()));
        _lblcantidad = new LabelWrapper();
        _lblcantidad = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_root.GetView((int) (Double.parseDouble("3"))).getObject()));
        _txtcantidad = new EditTextWrapper();
        _txtcantidad = (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(), (EditText)(_root.GetView((int) (Double.parseDouble("4"))).getObject()));
        _c = new SQL.CursorWrapper();
        _c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql_global.ExecQuery("Select * from envases where ENVASE_ID = "+BA.NumberToString(_index)));
        // With no container row, the method returns without touching the views.
        if (_c.getRowCount()==0) {
            return "";
        }
        _c.setPosition((int) (0));
        _lbldescripcion.setText(BA.ObjectToCharSequence(_c.GetString("DESCRIPCION")));
        // A container with a deposit shows the word instead of a price.
        if (_c.GetInt("DEPOSITO")==0) {
            _txtprecio.setText(BA.ObjectToCharSequence(_c.GetDouble("PRECIO_VENTA")));
        }
        else {
            _txtprecio.setText(BA.ObjectToCharSequence("Deposito"));
        }
        // Container rows are read only, and their quantity is fixed at 1.
        _lblcantidad.setVisible(false);
        _txtprecio.setEnabled(false);
        _txtcantidad.setVisible(false);
        _txtcantidad.setText(BA.ObjectToCharSequence("1"));
        _txtcantidad.setEnabled(false);
        return "";
    }

    public static String _articulosseparator_familias_creator(BA _ba,String _key,PanelWrapper _root) throws Exception{
        LabelWrapper _lblsubtitlewrapper = null;
        GradientDrawable _backgrounddrawable = null;
        int[] _colors = null;
        _backgrounddrawable = new GradientDrawable();
        _colors = new int[2];
        _colors[0] = Colors.Blue;
        _colors[1] = Colors.RGB((int) (0),(int) (0),(int) (60));
        _backgrounddrawable.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),_colors);
        _root.setBackground(_backgrounddrawable.getObject());
        _lblsubtitlewrapper = new LabelWrapper();
        _lblsubtitlewrapper.Initialize(_ba,"");
        _lblsubtitlewrapper.setColor(Colors.Transparent);
        _lblsubtitlewrapper.setTextColor(Colors.White);
        _lblsubtitlewrapper.setTextSize((float) (17));
        _lblsubtitlewrapper.setTypeface(Typeface.DEFAULT_BOLD);
        _lblsubtitlewrapper.setGravity(Gravity.TOP);
        // The label is added as view 0, which the filler reads back by that position. A 10 dip
        // left offset and width minus 20 dip leave equal side margins.
        _root.AddView(_lblsubtitlewrapper.getObject(),Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (5)),(int) (_root.getWidth()-Common.DipToCurrent((int) (20))),Common.DipToCurrent((int) (25)));
        return "";
    }

    public static String _articulosseparator_familias_filler(BA _ba,long _index,String _value,PanelWrapper _root,int _position) throws Exception{
        LabelWrapper _lblfamilias = null;
        _lblfamilias = new LabelWrapper();
        _lblfamilias = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_root.GetView((int) (0)).getObject()));
        // Separator ids are the article position plus 1000000
        _articuloty = (_tyarticulos) (_lisarticulos.Get((int)(_index-1000000L)));
        _lblfamilias.setText(BA.ObjectToCharSequence(_articuloty.Familia_Subfamilia));
        return "";
    }

    /**
     * Views are found by position in the row layout: 0 photo, 1 description, 2 reference, 3 price,
     * 4 cart, 5 assortment, 6 stock, 7 container, 8 to 10 extra info, 11 kit, 12 info, 13 note.
     * Reordering the layout breaks this mapping. Here _index is the list position itself, with no
     * 1000000 offset as separators use.
     */
    public static String _articulosulv_contentfiller(BA _ba,long _index,String _key,PanelWrapper _root,int _articuloid,UltimateListViewWrapper _parent) throws Exception{
        ImageViewWrapper _pedromod = null;
        ImageViewWrapper _carritos = null;
        ImageViewWrapper _ivstock = null;
        ImageViewWrapper _ivsurtido = null;
        LabelWrapper _lbldescripcion = null;
        LabelWrapper _lblreferencia = null;
        LabelWrapper _lblprecio = null;
        ImageViewWrapper _ivenvase = null;
        ImageViewWrapper _ivkit = null;
        ImageViewWrapper _informacion = null;
        ImageViewWrapper _observacion = null;
        _tyarticulos _articulo = null;
        double _pprecio = 0;
        int _pos = 0;
        LabelWrapper _lbldes = null;
        _pedromod = new ImageViewWrapper();
        _carritos = new ImageViewWrapper();
        _ivstock = new ImageViewWrapper();
        _ivsurtido = new ImageViewWrapper();
        _lbldescripcion = new LabelWrapper();
        _lblreferencia = new LabelWrapper();
        _lblprecio = new LabelWrapper();
        _pedromod = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(_root.GetView((int) (0)).getObject()));
        _carritos = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(_root.GetView((int) (4)).getObject()));
        _ivsurtido = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(_root.GetView((int) (5)).getObject()));
        _ivstock = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(_root.GetView((int) (6)).getObject()));
        _lbldescripcion = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_root.GetView((int) (1)).getObject()));
        _lblreferencia = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_root.GetView((int) (2)).getObject()));
        _lblprecio = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_root.GetView((int) (3)).getObject()));
        _ivenvase = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(_root.GetView((int) (7)).getObject()));
        _pedromod.setTop((int) (0));
        _ivkit = new ImageViewWrapper();
        _ivkit = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(_root.GetView((int) (11)).getObject()));
        _informacion = new ImageViewWrapper();
        _informacion = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(_root.GetView((int) (12)).getObject()));
        _observacion = new ImageViewWrapper();
        _observacion = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(_root.GetView((int) (13)).getObject()));
        _informacion.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),"Informacion.png").getObject());
        // The info icon carries the row index as its tag, and the photo carries -1.
        _informacion.setTag((Object)(_index));
        _pedromod.setTag((Object)(-1));
        _articulo = (_tyarticulos) (_lisarticulos.Get((int)(_index)));
        // Description and reference start 1 dip to the right of the photo.
        _lbldescripcion.setLeft((int) (_pedromod.getWidth()+Common.DipToCurrent((int) (1))));
        _lblreferencia.setLeft((int) (_pedromod.getWidth()+Common.DipToCurrent((int) (1))));
        _lbldescripcion.setText(BA.ObjectToCharSequence(_articulo.Descripcion+" "+_articulo.N_Agrupacion));
        if (_articulo.Es_Peso) {
            _lblreferencia.setText(BA.ObjectToCharSequence(_articulo.Referencia+" Peso:"+BA.NumberToString(_articulo.Peso)+" Iva:"+BA.NumberToString(_articulo.Iva)));
        }
        else {
            _lblreferencia.setText(BA.ObjectToCharSequence(_articulo.Referencia+" Caja:"+BA.NumberToString(_articulo.CajaStandard)+" Iva:"+BA.NumberToString(_articulo.Iva)));
            if (_articulo.Uds_x_Paq>1) {
                _lblreferencia.setText(BA.ObjectToCharSequence(_lblreferencia.getText()+" Paq. "+BA.NumberToString(_articulo.Uds_x_Paq)));
            }
        }
        // The box type suffix covers tipo_caja 0 to 4 only, and any other value adds nothing.
        if (_articulo.ES_Historico && _configpdaty.Ver_Tipo_Caja==1) {
            if (_articulo.tipo_caja==0) {
                _lblreferencia.setText(BA.ObjectToCharSequence(_lblreferencia.getText()+" Caja"));
            }
            else if (_articulo.tipo_caja==1) {
                _lblreferencia.setText(BA.ObjectToCharSequence(_lblreferencia.getText()+" Palet"));
            }
            else if (_articulo.tipo_caja==2) {
                _lblreferencia.setText(BA.ObjectToCharSequence(_lblreferencia.getText()+" Base"));
            }
            else if (_articulo.tipo_caja==3) {
                _lblreferencia.setText(BA.ObjectToCharSequence(_lblreferencia.getText()+" Kilos"));
            }
            else if (_articulo.tipo_caja==4) {
                _lblreferencia.setText(BA.ObjectToCharSequence(_lblreferencia.getText()+" Jaulas"));
            }
        }
        // Three stock states apply: nothing available, available but under StockMinimo, or enough
        // stock.
        if (_articulo.Disponible<=0) {
            _ivstock.setBitmap(Common.LoadBitmap(File.getDirAssets(),"StockNo.png").getObject());
        }
        else if (_articulo.StockMinimo>_articulo.Disponible) {
            _ivstock.setBitmap(Common.LoadBitmap(File.getDirAssets(),"StockMinimo.png").getObject());
        }
        else {
            _ivstock.setBitmap(Common.LoadBitmap(File.getDirAssets(),"StockSi.png").getObject());
        }
        if (File.Exists(_confrutaty.Ruta_Fotos,BA.NumberToString(_articulo.Articulo_id)+".jpg")) {
            // The photo must be named <Articulo_id>.jpg in Ruta_Fotos, and sin.jpg is the
            // fallback. The cache key uses the row index, not the article id.
            _parent.LoadImageAsync(_ba,_pedromod.getObject(),File.Combine(_confrutaty.Ruta_Fotos,BA.NumberToString(_articulo.Articulo_id)+".jpg"),"thumb3_"+BA.NumberToString(_index),(int) (0));
        }
        else {
            _parent.LoadImageAsync(_ba,_pedromod.getObject(),File.Combine(_confrutaty.Ruta_Fotos,"sin.jpg"),"thumb3_"+BA.NumberToString(_index),(int) (0));
        }
        _lblprecio.setColor(Colors.Transparent);
        if (_articulo.Precio_Venta>0) {
            if (_configpdaty.PreciosConIva==0) {
                _pprecio = _articulo.Precio_Venta;
            }
            else if (_configpdaty.PreciosConIva==1) {
                // Surcharge-inclusive rate when Tiene_Recargo is 1: rate = Iva + Recargo -
                // Retencion, then price = Precio_Venta * (1 + rate / 100). With price 10, Iva 21,
                // Recargo 5.2 and Retencion 0 that gives 10 + 10 * 26.2 / 100 = 12.62. If
                // Precio_Venta is not above zero, or PreciosConIva is neither 0 nor 1, the shown
                // price stays 0.
                _pprecio = _articulo.Iva;
                if (_ventaty.Tiene_Recargo==1) {
                    _pprecio = _pprecio+_articulo.Recargo-_ventaty.Retencion;
                }
                _pprecio = _articulo.Precio_Venta+(_articulo.Precio_Venta*_pprecio)/(double)100;
            }
        }
        // Red means the previous price was higher, green means it was lower. An equal price, or no
        // previous price, leaves the label transparent.
        if (_configpdaty.RESALTAR_CAMBIOS_DE_PRECIOS==1 && _articulo.Precio_anterior>0) {
            if (_articulo.Precio_anterior>_articulo.Precio_Venta) {
                _lblprecio.setColor(Colors.Red);
            }
            else if (_articulo.Precio_anterior<_articulo.Precio_Venta) {
                _lblprecio.setColor(Colors.Green);
            }
        }
        // When DESCOMPONER_PRECIO_UNIDADES is 1, a per-unit price comes first: the price divided
        // by Uds_x_Paq when the pack holds more than 1 (12.62 / 6 shows 2.1), otherwise the price
        // times CajaStandard for boxes above 1 (12.62 * 10 = 126.2). The single price in euros
        // always follows.
        _lblprecio.setText(BA.ObjectToCharSequence((_configpdaty.DESCOMPONER_PRECIO_UNIDADES==1?(_articulo.Uds_x_Paq>1?Common.NumberFormat2(_pprecio/(double)_articulo.Uds_x_Paq,1,2,_configtype.L_D_Totales,false)+" ":(_articulo.CajaStandard>1 && _articulo.Precio_Venta>0?Common.NumberFormat2(_pprecio*_articulo.CajaStandard,1,_configtype.L_D_Precio,_configtype.L_D_Precio,false)+"  ":"")):"")+Common.NumberFormat2(_pprecio,1,2,_configtype.L_D_Totales,false)+"\u20ac"));
        if (_configpdaty.PreciosConIva==1) {
            _lblprecio.setText(BA.ObjectToCharSequence(_lblprecio.getText()+" C/iva "));
        }
        // Extra info labels start at view 8 and are filled in order
        _pos = (int) (8);
        if (_articulo.ES_Historico) {
            _lbldes = new LabelWrapper();
            _lbldes = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_root.GetView(8).getObject()));
            _lbldes.setText(BA.ObjectToCharSequence(_articulo.String_Historico));
            // Any history text containing "epos" is shown plain in blue and skips the rich
            // coloring below.
            if (_articulo.String_Historico.contains("epos")) {
                _lbldes.setTextColor(Colors.Blue);
            }
            else {
                _lbldes.setTextColor(_permisosty.Resaltado_historico);
                RichStringBuilder.RichString _rs = new RichStringBuilder.RichString();
                _rs.Initialize(BA.ObjectToCharSequence(_articulo.String_Historico));
                if (_configpdaty.PreciosConIva==0) {
                    // This runs only for prices without VAT. When "P:" comes after "C:", the text
                    // from "C:" up to "P:" is colored red.
                    if (_articulo.String_Historico.indexOf("P:")>_articulo.String_Historico.indexOf("C:")) {
                        _rs.Color(Colors.Red,_articulo.String_Historico.indexOf("C:"),_articulo.String_Historico.indexOf("P:"));
                    }
                }
                // The discount part is colored red from its marker to the end of the text. A
                // percentage marker wins over a euro marker when both appear.
                if (_articulo.String_Historico.contains("D % :")) {
                    _rs.Color(Colors.Red,_articulo.String_Historico.indexOf("D % :"),_articulo.String_Historico.length());
                }
                else if (_articulo.String_Historico.contains("D \u20ac:")) {
                    _rs.Color(Colors.Red,_articulo.String_Historico.indexOf("D \u20ac:"),_articulo.String_Historico.length());
                }
                _lbldes.setText(BA.ObjectToCharSequence(_rs.getObject()));
            }
            _pos = (int) (9);
        }
        // The offer line takes the next free label, 8 or 9. Rappel then lands one after it, so
        // history, offer and rappel together fill 8, 9 and 10.
        if (_articulo.PrecioFijo_ID>0 || _articulo.Descuento_ID>0 || _articulo.Promocion_ID>0) {
            _lbldes = new LabelWrapper();
            _lbldes = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_root.GetView(_pos).getObject()));
            _lbldes.setText(BA.ObjectToCharSequence(_articulo.Datos_Oferta));
            _lbldes.setTextColor(_permisosty.Resaltado_ofertas);
            _pos = (int) (_pos+1);
        }
        if (_articulo.Tiene_Rappel) {
            _lbldes = new LabelWrapper();
            _lbldes = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_root.GetView(_pos).getObject()));
            _lbldes.setText(BA.ObjectToCharSequence(_articulo.Datos_Rappel));
            _lbldes.setTextColor(_permisosty.Resaltado_rappel);
        }
        _ivsurtido.setVisible(_articulo.Es_Surtido);
        // The cart icon shows only while a sale header exists and the article has a quantity in
        // it.
        if (_ventaty.ventacabe_ID>0) {
            _carritos.setVisible(_articulo.Cantidad_venta_Actual>0);
        }
        else {
            _carritos.setVisible(false);
        }
        _ivenvase.setVisible(_articulo.Envase_id>0);
        _ivkit.setVisible(_articulo.Es_Kit==1);
        _informacion.setVisible(_articulo.Interes);
        _observacion.setVisible(_articulo.Tiene_Observacion);
        return "";
    }
}
