package Com.Landanix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import flm.b4a.ultimatelistview.UltimateListViewWrapper;

/**
 * Holds state shared by the catalogue, price and number screens in static fields, so every caller
 * sees the same client, sale and configuration.
 */
public class codebbdd {
private static codebbdd mostCurrent = new codebbdd();
public static _tyclientes _clientesty = null;
public static _tyventa _ventaty = null;
public static _typeconfiguracion _configtype = null;
public static SQL _sql_configuracion = null;
public static List _liestadoimg1 = null;
public static int _primer_id_imagen = 0;
public static int _imgancho_g = 0;
public static int _imgalto_g = 0;
public static List _lisofertassch = null;
public static SQL _sql_global = null;
public static class _tyofertassch{
public boolean IsInitialized;
public int GRUPO_PROMO_ID;
public int GRUPO_DTO_ID;
public String Codigo;
public String Descripcion;
public String Desde;
public String Hasta;
public String Cantidad_promo;
public int Articulo_id;
public int tipo;
/**
 * Resets every field to an empty string or 0 and marks the record as initialized.
 */
public void Initialize() {
IsInitialized = true;
GRUPO_PROMO_ID = 0;
GRUPO_DTO_ID = 0;
Codigo = "";
Descripcion = "";
Desde = "";
Hasta = "";
Cantidad_promo = "";
Articulo_id = 0;
tipo = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * State of one catalogue cell. Initialize gives it fresh, empty article and line records.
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
/**
 * Draws one page of catalogue images onto the panel's canvas, starting at primer_id_imagen. Each
 * cell gets a title, an optional price and status icons. Always returns an empty string.
 */
public static String _mostrar_imagenes_todas(anywheresoftware.b4a.BA _ba,PanelWrapper _panelimg,LabelWrapper _lblcategoria,int _categoria_id) throws Exception{
int _indice = 0;
CanvasWrapper _canvasimg = null;
_tyestadoimagen _estado1 = null;
_tyarticulos _ty1arti = null;
int _column = 0;
int _row = 0;
float _xtitulo = 0f;
float _ytitulo = 0f;
String _texto = "";
CanvasWrapper.RectWrapper _rect = null;
CanvasWrapper.RectWrapper _stockimagen = null;
CanvasWrapper.BitmapWrapper _stockimg = null;
boolean _poner_precio = false;
String _texto_precio = "";
SQL.CursorWrapper _cursor_imgprecio = null;
_artiimagens_poner_titulo_sub(_ba,_lblcategoria,_categoria_id,_primer_id_imagen);
_canvasimg = new CanvasWrapper();
_canvasimg.Initialize((android.view.View)(_panelimg.getObject()));
_estado1 = new _tyestadoimagen();
_ty1arti = new _tyarticulos();
// Starting at -1 means the first advance below lands on column 0 of row 0, so the first image
// fills the top-left cell.
_column = (int) (-1);
_row = (int) (0);
_xtitulo = (float) (0);
_ytitulo = (float) (0);
_poner_precio = Common.False;
_texto_precio = "";
_cursor_imgprecio = new SQL.CursorWrapper();
// one page of images: ImgFilas x ImgColumnas items starting at primer_id_imagen
{
final int step111 = 1;
// Covers exactly one page of cells. With primer_id_imagen 12, ImgFilas 3 and ImgColumnas 4, the
// loop runs over indices 12 to 23.
final int limit111 = (int) (_primer_id_imagen+((_configtype.ImgFilas*_configtype.ImgColumnas)-1));
_indice = _primer_id_imagen ;
for (;(step111 > 0 && _indice <= limit111) || (step111 < 0 && _indice >= limit111) ;_indice = ((int)(0 + _indice + step111))  ) {
// Indices past the end of the list are skipped, so the last page can be only partly filled.
if (_indice<=_liestadoimg1.getSize()-1) { 
_estado1 = new _tyestadoimagen();
_estado1 = (_tyestadoimagen)(_liestadoimg1.Get(_indice));
// advance to the next cell, wrapping to a new row after the last column
if (_column>=_configtype.ImgColumnas-1) { 
// With ImgColumnas 4, items go to columns 0, 1, 2 and 3 of row 0, then column 0 of row 1.
_row = (int) (_row+1);
_column = (int) (0);
 }else {
_column = (int) (_column+1);
 };
_cargar_imagen(_ba,_panelimg,_estado1,_column,_row,Common.False,Common.False,(float) (0),(float) (0),(float) (0),(float) (0),"");
_ty1arti = new _tyarticulos();
if (_estado1.sTyArti!= null) { 
_ty1arti = _estado1.sTyArti;
// Cell origin: with column 2 and imgancho_g 100, x is 200 plus 2dip. The y value is the top edge
// of the row.
_xtitulo = (float) (((_column*_imgancho_g)+Common.DipToCurrent(2)));
_ytitulo = (float) (((_row*_imgalto_g)));
_texto = _ty1arti.Descripcion;
// shorten the title until it fits the cell width
while (_canvasimg.MeasureStringWidth(_texto,TypefaceWrapper.CreateNew(TypefaceWrapper.SERIF,Typeface.BOLD),(float) (14))>_imgancho_g) {
_texto = _texto.substring((int) (0),_texto.length()-1);
 }
;
_rect = new CanvasWrapper.RectWrapper();
_rect.Initialize((int) (_xtitulo),Common.DipToCurrent(16),(int) (_imgancho_g+_xtitulo-Common.DipToCurrent(1)),(int) (_ytitulo-Common.DipToCurrent(16)));
// The baseline is 16dip below the cell top, so the title sits inside the cell's first line.
_canvasimg.DrawText(_ba,_texto,_xtitulo,_ytitulo+Common.DipToCurrent(16),TypefaceWrapper.CreateNew(TypefaceWrapper.MONOSPACE,Typeface.BOLD),(float) (14),Colors.White,BA.getEnumFromString(Paint.Align.class,"LEFT"));
_poner_precio = Common.False;
// The price text is only built when Precios_en_Catalogo is 1. Otherwise it stays empty, so nothing
// visible is drawn.
if (_configtype.Precios_en_Catalogo==1) { 
_texto_precio = "";
_texto_precio = Common.NumberFormat2(_ty1arti.Precio_Venta,(int) (0),_configtype.L_D_Precio,_configtype.L_D_Precio,Common.False);
// Historic articles look up the last movement for this client and grouping in Histo_Clientes. Only
// the first returned row is used.
if (_ty1arti.ES_Historico==Common.True) { 
_cursor_imgprecio = new SQL.CursorWrapper();
_cursor_imgprecio.setObject((android.database.Cursor)(_sql_global.ExecQuery("Select Ultimo_Movimiento ,Ult_Cantidad ,Ult_Precio ,Ult_Dto ,Ult_Dto_Euros ,deposito FROM Histo_Clientes  where Cliente_ID = "+BA.NumberToString(_clientesty.ClienteID)+" and Agrupacion_id = "+BA.NumberToString(_ty1arti.Agrupacion_ID))));
if (_cursor_imgprecio.getRowCount()>0) { 
_cursor_imgprecio.setPosition((int) (0));
// A nonzero deposit in the client's history replaces the price. It is shown as a whole number
// because it is read with GetInt.
if (_cursor_imgprecio.GetDouble("deposito")!=0) { 
_texto_precio = "Depos:";
_texto_precio = _texto_precio+BA.NumberToString(_cursor_imgprecio.GetInt("deposito"));
_poner_precio = Common.True;
 }else if(_ty1arti.Precio_Venta==0 && _cursor_imgprecio.GetDouble("Ult_Precio")!=0) { 
if (_ventaty.No_precio_Historico==0) { 
_texto_precio = Common.NumberFormat2(_cursor_imgprecio.GetDouble("Ult_Precio"),(int) (0),_configtype.L_D_Precio,_configtype.L_D_Precio,Common.False);
 }else {
_texto_precio = Common.NumberFormat2(0,(int) (0),_configtype.L_D_Precio,_configtype.L_D_Precio,Common.False);
 };
 };
 };
 };
 };
// deposit amounts are drawn in green, prices in white
if (_poner_precio==Common.True) { 
// The text is right-aligned on the cell's right edge, 32dip below the top, just under the title.
_canvasimg.DrawText(_ba,_texto_precio,_xtitulo+_imgancho_g,_ytitulo+Common.DipToCurrent(32),TypefaceWrapper.CreateNew(TypefaceWrapper.MONOSPACE,Typeface.BOLD),(float) (20),Colors.RGB((int) (0),(int) (128),(int) (0)),BA.getEnumFromString(Paint.Align.class,"RIGHT"));
 }else {
_canvasimg.DrawText(_ba,_texto_precio,_xtitulo+_imgancho_g,_ytitulo+Common.DipToCurrent(32),TypefaceWrapper.CreateNew(TypefaceWrapper.MONOSPACE,Typeface.BOLD),(float) (20),Colors.White,BA.getEnumFromString(Paint.Align.class,"RIGHT"));
 };
_stockimagen = new CanvasWrapper.RectWrapper();
_stockimg = new CanvasWrapper.BitmapWrapper();
// A stock icon is always drawn. StockNo is used when nothing is available, StockMinimo when
// availability is below the minimum, and StockSi otherwise.
if (_ty1arti.Disponible<=0) { 
_stockimg.Initialize(File.getDirAssets(),"StockNo.png");
 }else if(_ty1arti.StockMinimo>_ty1arti.Disponible) { 
_stockimg.Initialize(File.getDirAssets(),"StockMinimo.png");
 }else {
_stockimg.Initialize(File.getDirAssets(),"StockSi.png");
 };
// The icon is a 16dip square placed 5dip in from the cell's left edge and 20dip below its top.
_stockimagen.Initialize((int) (Common.DipToCurrent(5)+_xtitulo),(int) (Common.DipToCurrent(20)+_ytitulo),(int) (Common.DipToCurrent(16)+_xtitulo+Common.DipToCurrent(5)),(int) (Common.DipToCurrent(20)+_ytitulo+Common.DipToCurrent(16)));
_canvasimg.DrawBitmap(_stockimg.getObject(),(Rect)(Common.Null),_stockimagen.getObject());
// each further icon is drawn 16dip to the right of the previous one
if (_ty1arti.Cantidad_venta_Actual>0) { 
// _xtitulo is moved along so the basket, assortment, bottle and kit icons line up after the stock
// icon. It is set again from the column for each item, so the shift never carries into the next
// cell.
_xtitulo = (float) (_xtitulo+Common.DipToCurrent(16));
_stockimagen = new CanvasWrapper.RectWrapper();
_stockimg = new CanvasWrapper.BitmapWrapper();
_stockimg.Initialize(File.getDirAssets(),"cestaOK.png");
_stockimagen.Initialize((int) (_xtitulo+Common.DipToCurrent(5)),(int) (_ytitulo+Common.DipToCurrent(20)),(int) (Common.DipToCurrent(16)+_xtitulo+Common.DipToCurrent(5)),(int) (Common.DipToCurrent(20)+_ytitulo+Common.DipToCurrent(16)));
_canvasimg.DrawBitmap(_stockimg.getObject(),(Rect)(Common.Null),_stockimagen.getObject());
 };
if (_ty1arti.Es_Surtido==Common.True) { 
_xtitulo = (float) (_xtitulo+Common.DipToCurrent(16));
_stockimagen = new CanvasWrapper.RectWrapper();
_stockimg = new CanvasWrapper.BitmapWrapper();
_stockimg.Initialize(File.getDirAssets(),"1000.png");
_stockimagen.Initialize((int) (_xtitulo+Common.DipToCurrent(5)),(int) (_ytitulo+Common.DipToCurrent(20)),(int) (Common.DipToCurrent(16)+_xtitulo+Common.DipToCurrent(5)),(int) (Common.DipToCurrent(20)+_ytitulo+Common.DipToCurrent(16)));
_canvasimg.DrawBitmap(_stockimg.getObject(),(Rect)(Common.Null),_stockimagen.getObject());
 };
if (_ty1arti.Envase_id>0) { 
_xtitulo = (float) (_xtitulo+Common.DipToCurrent(16));
_stockimagen = new CanvasWrapper.RectWrapper();
_stockimg = new CanvasWrapper.BitmapWrapper();
_stockimg.Initialize(File.getDirAssets(),"bottle.png");
_stockimagen.Initialize((int) (_xtitulo+Common.DipToCurrent(5)),(int) (_ytitulo+Common.DipToCurrent(20)),(int) (Common.DipToCurrent(16)+_xtitulo+Common.DipToCurrent(5)),(int) (Common.DipToCurrent(20)+_ytitulo+Common.DipToCurrent(16)));
_canvasimg.DrawBitmap(_stockimg.getObject(),(Rect)(Common.Null),_stockimagen.getObject());
 };
if (_ty1arti.Es_Kit==1) { 
_xtitulo = (float) (_xtitulo+Common.DipToCurrent(16));
_stockimagen = new CanvasWrapper.RectWrapper();
_stockimg = new CanvasWrapper.BitmapWrapper();
_stockimg.Initialize(File.getDirAssets(),"kit.png");
_stockimagen.Initialize((int) (_xtitulo+Common.DipToCurrent(5)),(int) (_ytitulo+Common.DipToCurrent(20)),(int) (_xtitulo+Common.DipToCurrent(16)+Common.DipToCurrent(5)),(int) (_ytitulo+Common.DipToCurrent(20)+Common.DipToCurrent(16)));
_canvasimg.DrawBitmap(_stockimg.getObject(),(Rect)(Common.Null),_stockimagen.getObject());
 };
 };
 };
 }
};
if (true) return "";
return "";
}
/**
 * Does nothing unless the client has pending cheques. Each entry shows due date, amount and bank.
 * The amount has at least one integer digit and L_D_Totales decimals.
 */
public static String _mostrar_talones(anywheresoftware.b4a.BA _ba) throws Exception{
List _listaform = null;
SQL.CursorWrapper _cursor_talones = null;
int _index = 0;
if (_clientesty.Talones>0) { 
_listaform = new List();
_listaform.Initialize();
_cursor_talones = new SQL.CursorWrapper();
_cursor_talones.setObject((android.database.Cursor)(_sql_global.ExecQuery("Select Importe ,FECHA_MOVIMIENTO ,VENCIMIENTO_TALON ,BANCO_TALON \tfrom Talones where Cliente_id = "+BA.NumberToString(_clientesty.ClienteID)+"")));
{
final int step5 = 1;
final int limit5 = (int) (_cursor_talones.getRowCount()-1);
_index = (int) (0) ;
for (;(step5 > 0 && _index <= limit5) || (step5 < 0 && _index >= limit5) ;_index = ((int)(0 + _index + step5))  ) {
_cursor_talones.setPosition(_index);
_listaform.Add((Object)(_cursor_talones.GetString("VENCIMIENTO_TALON")+" importe: "+Common.NumberFormat2(_cursor_talones.GetDouble("Importe"),(int) (1),_configtype.L_D_Totales,_configtype.L_D_Totales,Common.False)+" "+_cursor_talones.GetString("BANCO_TALON")));
 }
};
int _resposta = 0;
_resposta = Common.InputList(_listaform,BA.ObjectToCharSequence("Talones pendientes"),(int) (-1),_ba);
 };
return "";
}
/**
 * Returns the chosen TipoIVA_ID. It returns -1 when the user cancels or when the TiposIVA table is
 * empty, after showing a message in the empty case.
 */
public static int _mostrar_tipo_iva(anywheresoftware.b4a.BA _ba,int _tipoiva_id_selected) throws Exception{
List _listaform = null;
List _listaiva = null;
SQL.CursorWrapper _cursoriva = null;
int _index1 = 0;
int _indexiva = 0;
int _resposta = 0;
_listaform = new List();
_listaiva = new List();
_listaform.Initialize();
_listaiva.Initialize();
_cursoriva = new SQL.CursorWrapper();
_cursoriva.setObject((android.database.Cursor)(_sql_global.ExecQuery("Select TipoIVA_ID ,Iva , Recargo , Descripcion from TiposIVA order by Iva desc")));
if (_cursoriva.getRowCount()>0) { 
_index1 = 0;
_indexiva = 0;
// -1 leaves the list without a preselected entry when no row matches the given ID.
_indexiva = (int) (-1);
{
final int step10 = 1;
final int limit10 = (int) (_cursoriva.getRowCount()-1);
_index1 = (int) (0) ;
for (;(step10 > 0 && _index1 <= limit10) || (step10 < 0 && _index1 >= limit10) ;_index1 = ((int)(0 + _index1 + step10))  ) {
_cursoriva.setPosition(_index1);
_listaform.Add((Object)(_cursoriva.GetString("Descripcion")+" "+_cursoriva.GetString("Iva")+"% Iva "+_cursoriva.GetString("Recargo")+"% R.E. "));
// Kept in step with listaform, so the index returned by the dialog selects the matching ID.
_listaiva.Add((Object)(_cursoriva.GetString("TipoIVA_ID")));
// preselect the currently chosen VAT type
if (_tipoiva_id_selected==(double)(Double.parseDouble(_cursoriva.GetString("TipoIVA_ID")))) { 
_indexiva = _index1;
 };
 }
};
_resposta = 0;
_resposta = Common.InputList(_listaform,BA.ObjectToCharSequence("Seleccionar IVA"),_indexiva,_ba);
if (_resposta>-1) { 
if (true) return (int) (BA.ObjectToNumber(_listaiva.Get(_resposta)));
 }else {
if (true) return (int) (-1);
 };
if (true) return (int) (-1);
 }else {
Common.Msgbox(BA.ObjectToCharSequence("El fichero de tipos de iva esta vacion"+Common.CRLF+"Proceso abortado"),BA.ObjectToCharSequence("INFORMACION"),_ba);
if (true) return (int) (-1);
 };
return 0;
}
/**
 * TransactionSuccessful is skipped when the delete throws, so EndTransaction rolls it back. The
 * error is logged and shown, not rethrown.
 */
public static String _numero_borrados_quitar_numero(anywheresoftware.b4a.BA _ba,int _nborrao) throws Exception{
_sql_configuracion.BeginTransaction();
try { _sql_configuracion.ExecNonQuery("delete from NumerosBorrados where Numero = "+BA.NumberToString(_nborrao));
_sql_configuracion.TransactionSuccessful();
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
Common.LogImpl("49502726",Common.LastException(_ba).getMessage(),0);
Common.Msgbox(BA.ObjectToCharSequence(Common.LastException(_ba).getMessage()),BA.ObjectToCharSequence("Delete NumerosBorrados"),_ba);
 };
_sql_configuracion.EndTransaction();
return "";
}
public static String _numerofactura_guardar_n_borrado(anywheresoftware.b4a.BA _ba,int _nborrado) throws Exception{
SQL.CursorWrapper _cursor_numeroborrado = null;
List _mylist = null;
Map _map1 = null;
// A number of 0 means there is nothing to record.
if (_nborrado==0) { 
if (true) return "";
 };
_cursor_numeroborrado = new SQL.CursorWrapper();
_cursor_numeroborrado.setObject((android.database.Cursor)(_sql_configuracion.ExecQuery("Select count(*) as contador from NumerosBorrados where Numero = "+BA.NumberToString(_nborrado)+"")));
if (_cursor_numeroborrado.getRowCount()>0) { 
_cursor_numeroborrado.setPosition((int) (0));
// store the number only if it is not already recorded
if (_cursor_numeroborrado.GetInt("contador")<=0) { 
_mylist = new List();
_mylist.Initialize();
_map1 = new Map();
_map1.Initialize();
_map1.Put((Object)("Numero"),(Object)(_nborrado));
_mylist.Add((Object)(_map1.getObject()));
dbutils._insertmaps(_ba,_sql_configuracion,"NumerosBorrados",_mylist);
 };
 };
return "";
}
/**
 * The id is used directly as an index into lisofertassch, so ids must match list positions. Views
 * 1 to 4 are filled with description, code, date range and promo quantity.
 */
public static String _ofertasschulv_contentfiller(anywheresoftware.b4a.BA _ba,long _id,String _filename,PanelWrapper _pnlitem,int _position,UltimateListViewWrapper _cc) throws Exception{
int _n = 0;
LabelWrapper _lblposicion = null;
LabelWrapper _lbl3 = null;
LabelWrapper _lbl4 = null;
LabelWrapper _lbl5 = null;
codebbdd._tyofertassch _ofertaschty = null;
{
final int step2 = 1;
final int limit2 = (int) (_pnlitem.getNumberOfViews()-1);
_n = (int) (0) ;
for (;(step2 > 0 && _n <= limit2) || (step2 < 0 && _n >= limit2) ;_n = ((int)(0 + _n + step2))  ) {
Common.LogImpl("417563650",BA.ObjectToString(_pnlitem.GetView(_n)),0);
 }
};
_lblposicion = new LabelWrapper();
_lbl3 = new LabelWrapper();
_lbl4 = new LabelWrapper();
_lbl5 = new LabelWrapper();
BA.ObjectToString(_pnlitem.GetView((int) (0)));
_lbl3.setObject((TextView)(_pnlitem.GetView((int) (1)).getObject()));
_lbl4.setObject((TextView)(_pnlitem.GetView((int) (2)).getObject()));
_lbl5.setObject((TextView)(_pnlitem.GetView((int) (3)).getObject()));
_lblposicion.setObject((TextView)(_pnlitem.GetView((int) (4)).getObject()));
_ofertaschty = (_tyofertassch)(_lisofertassch.Get((int) (_id)));
_lbl3.setText(BA.ObjectToCharSequence(_ofertaschty.Descripcion));
_lbl4.setText(BA.ObjectToCharSequence(_ofertaschty.Codigo));
_lbl5.setText(BA.ObjectToCharSequence(_ofertaschty.Desde+" "+_ofertaschty.Hasta));
_lblposicion.setText(BA.ObjectToCharSequence(_ofertaschty.Cantidad_promo));
return "";
}
/**
 * Loads the row layout on a white background. The text of views 1 to 4 is enlarged by
 * Aumentar_letra, which can be 0 or negative.
 */
public static String _ofertasschulv_layoutcreator(anywheresoftware.b4a.BA _ba,String _layoutname,PanelWrapper _pnlitem) throws Exception{
LabelWrapper _lbl2 = null;
LabelWrapper _lbl3 = null;
LabelWrapper _lbl4 = null;
LabelWrapper _lbl5 = null;
_pnlitem.LoadLayout("lyOfertasULV",_ba);
_pnlitem.setColor(Colors.White);
_lbl2 = new LabelWrapper();
_lbl2.setObject((TextView)(_pnlitem.GetView((int) (1)).getObject()));
_lbl3 = new LabelWrapper();
_lbl3.setObject((TextView)(_pnlitem.GetView((int) (2)).getObject()));
_lbl4 = new LabelWrapper();
_lbl4.setObject((TextView)(_pnlitem.GetView((int) (3)).getObject()));
_lbl5 = new LabelWrapper();
_lbl5.setObject((TextView)(_pnlitem.GetView((int) (4)).getObject()));
_lbl2.setTextSize((float) (_lbl2.getTextSize()+_configtype.Aumentar_letra));
_lbl3.setTextSize((float) (_lbl3.getTextSize()+_configtype.Aumentar_letra));
_lbl4.setTextSize((float) (_lbl4.getTextSize()+_configtype.Aumentar_letra));
_lbl5.setTextSize((float) (_lbl5.getTextSize()+_configtype.Aumentar_letra));
return "";
}
}
