package Com.Landanix;

import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.sql.SQL;

import com.maximus.id.id;

/**
 * Shared static helpers for sales screens: list separator rows, input dialogs and sale totals. The
 * SQL handles and config structs below are static and must be set before any method that reads
 * them runs.
 */
public class codebbdd {

    /**
     * Used only to reach _dbutils when updating an existing tax-band row in
     * _totales_insertar_tramos.
     */
    private static codebbdd mostCurrent = new codebbdd();
    public static _tyconfigpda _configpdaty;
    public static _typeconfiguracion _configtype;
    public static _tytotalesmargenes _totalesmargenesty;
    public static SQL _sql_ventas;
    public static SQL _sql_global;
    public static CanvasWrapper.BitmapWrapper _bmp_landanix;
    public static int _filtrofamilias = 0;
    public static int _filtrosubfamilia = 0;
    public static String _filtrofamilias_nombre = "";
    public static String _filtro_proveedor_nombre = "";
    /**
     * Fills a separator row whose Position is a negative code rather than a real list index.
     * FillerPanel must hold the label at child 0, the right arrow at child 1 and the left arrow at
     * child 2, or the casts fail. It always returns "".
     */
    public static String _separator_filler_articulos(BA ba, long Position, String Value, PanelWrapper FillerPanel, int FillerWidth) throws Exception{
        LabelWrapper Label1 = new LabelWrapper();
        Label1 = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(Label1, ((TextView)(FillerPanel.GetView(0).getObject())));
        ImageViewWrapper Image_Arrowright = new ImageViewWrapper();
        Image_Arrowright = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(Image_Arrowright, ((ImageView)(FillerPanel.GetView(1).getObject())));
        ImageViewWrapper Image_Arrowleft = new ImageViewWrapper();
        Image_Arrowleft = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(Image_Arrowleft, ((ImageView)(FillerPanel.GetView(2).getObject())));
        if ((Position==-1L)){
            FillerPanel.setColor(Common.Colors.White);
            Label1.setColor(Common.Colors.Red);
            Label1.setTextColor(Common.Colors.Black);
            Label1.setText(BA.ObjectToCharSequence("Fin de la lista"));
            Image_Arrowright.setVisible(false);
        }
        else if ((Position==-10L)){
            // Desde_Fecha_alta is multiplied by 1000 because DateTime.Date takes milliseconds, so
            // a stored value of 1,000,000 seconds becomes 1,000,000,000 ms.
            Label1.setText(BA.ObjectToCharSequence("articulos de alta desde : "+DateTime.Date(_configtype.Desde_Fecha_alta*1000L)));
            Image_Arrowleft.setVisible(true);
        }
        else if ((Position==-11L)){
            Label1.setText(BA.ObjectToCharSequence("No se muestran los articulos que ya estan en la venta "));
        }
        else if ((Position==-12L)){
            Label1.setText(BA.ObjectToCharSequence("Articulos Separados por familias "));
        }
        else if ((Position==-13L)){
            Label1.setText(BA.ObjectToCharSequence("Solo se muestran los articulos con Stock > 0"));
        }
        else if ((Position==-14L)){
            Label1.setText(BA.ObjectToCharSequence("Solo se muestran los articulos con Stock > 0 and stock <= stock Minimo"));
        }
        else if ((Position==-15L)){
            Label1.setText(BA.ObjectToCharSequence("Solo se muestran los articulos con Stock <= 0"));
        }
        else if ((Position==-20L)){
            Label1.setText(BA.ObjectToCharSequence("Solo Articulos de :"+_filtro_proveedor_nombre));
        }
        else if ((Position==-25L)){
            // If neither family filter is above 0, the label text is left unchanged.
            if ((_filtrofamilias > 0)){
                Label1.setText(BA.ObjectToCharSequence("Familia :"+_filtrofamilias_nombre));
            }
            else if ((_filtrosubfamilia > 0)){
                Label1.setText(BA.ObjectToCharSequence("Sub-Familia :"+_filtrofamilias_nombre));
            }
        }
        // The Position code is stored as a tag so click handlers can tell which separator row was
        // touched.
        Label1.setTag(Position);
        Image_Arrowright.setTag(Position);
        return "";
    }
    /**
     * Asks for a subfamily name and adds it when idsubfamilianueva is 0, otherwise modifies it. It
     * returns "" on cancel, on empty input or when the name is unchanged. Otherwise it returns the
     * new name after the database call.
     */
    public static String _subfamilia_gestionar(BA ba, int idsubfamilianueva,int idfamilianueva, String nombrefamilia, String Op_AddOrModif) throws Exception{
        int _r = 0;
        anywheresoftware.b4a.agraham.dialogs.InputDialog _india = null;
        _r = 0;
        _india = new anywheresoftware.b4a.agraham.dialogs.InputDialog();
        if ((idsubfamilianueva==0)){
            _india.setHint("Añadir una nueva subfamilia");
        }
        else {
            _india.setHint(Op_AddOrModif+" de la subfamilia");
        }
        _india.setHintColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (196),(int) (255),(int) (140),(int) (0)));
        _india.setInputType(anywheresoftware.b4a.keywords.Common.InputTypes.TEXT);
        _india.setInput(nombrefamilia);
        _r = _india.Show("Subfamilia","Landanix Android","Aceptar","Cancelar","",ba,(android.graphics.Bitmap)(_bmp_landanix.getObject()));
        if ((_r==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE)){
            if ((_india.getInput().equals(""))){
                return "";
            }
            if ((_india.getInput().equals(nombrefamilia))){
                return "";
            }
            if ((idsubfamilianueva==0)){
                _anyadir_subfamilia(ba,_india.getInput(),idfamilianueva);
            }
            else {
                _modificar_subfamilia(ba,_india.getInput(),idsubfamilianueva,Op_AddOrModif);
            }
            return _india.getInput();
        }
        else {
            return "";
        }
    }
    /**
     * Returns 0 on cancel or when the input does not parse. A decimal entry is truncated toward
     * zero by the int cast, so "12.7" gives 12.
     */
    public static int _teclado_numerico_enteros(BA ba, String txt1, double titvalue) throws Exception{
        anywheresoftware.b4a.agraham.dialogs.InputDialog _india = null;
        int _r = 0;
        int _x = 0;
        _x = 0;
        _india = new anywheresoftware.b4a.agraham.dialogs.InputDialog();
        _india.setHint("Numero de "+txt1);
        _india.setHintColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (196),(int) (255),(int) (140),(int) (0)));
        _india.setInputType(anywheresoftware.b4a.keywords.Common.InputTypes.NUMBERS);
        _r = _india.Show("Numero de "+txt1,"Landanix Android","Aceptar","","Cancelar",ba,(android.graphics.Bitmap)(_bmp_landanix.getObject()));
        if ((_r==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE)){
            try {
                _x = (int) (Double.parseDouble(_india.getInput()));
            } catch (Exception e12) {
            	(ba.processBA != null ? ba.processBA : ba).setLastException(e12);
            }

        }
        return _x;
    }
    public static double _teclado_numerico_masymenos(BA ba, String Title, double initVal, int decimales, int enteros, anywheresoftware.b4a.objects.ActivityWrapper work) throws Exception{
        anywheresoftware.b4a.agraham.dialogs.InputDialog.NumberDialog _showdialog = null;
        int _r = 0;
        anywheresoftware.b4a.phone.Phone _p1 = null;
        String _veli = "";
        _showdialog = new anywheresoftware.b4a.agraham.dialogs.InputDialog.NumberDialog();
        _p1 = new anywheresoftware.b4a.phone.Phone();
        _showdialog.setShowSign(true);
        _showdialog.setDecimal(decimales);
        _showdialog.setDigits((int) (enteros+decimales));
        _showdialog.setDecimalChar(BA.ObjectToChar("."));
        // NumberDialog holds an integer with implied decimals. initVal is formatted with exactly
        // decimales fraction digits, no grouping, and the point is removed. For example, 12.5 with
        // decimales 2 becomes "12.50", then 1250.
        _showdialog.setNumber((int)(Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2((double) (initVal),(int) (1),(int) (decimales),(int) (decimales),anywheresoftware.b4a.keywords.Common.False).replace(".",""))));
        _showdialog.Show(Title,"Si","No","",ba,(android.graphics.Bitmap)(_bmp_landanix.getObject()));
        _r = _showdialog.getResponse();
        if ((_r==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE)){
            _veli = BA.NumberToString(_showdialog.getNumber());
            // Widens a zero result so the split below has digits on both sides of the point.
            if ((_veli.equals("0"))){
                _veli = "000";
            }
            // Pad with leading zeros so there is at least one digit before the decimal point
            if ((_veli.length()<decimales)){
                {
                    final int step10 = 1;
                    final int limit10 = decimales;
                    // This adds decimales - length + 1 zeros, so "5" with decimales 2 becomes
                    // "005", which gives 0.05.
                    for (int i = _veli.length() ;(step10 > 0 && i <= limit10) || (step10 < 0 && i >= limit10) ;i = ((int)(0 + i + step10)) ) {
                        _veli = "0"+_veli;
                    }
                }

            }
            // Reinserts the point getDecimal digits from the right, so 1250 with 2 decimals gives
            // 12.50. With 0 decimals it gives "1250.", which still parses.
            initVal = Double.parseDouble(_veli.substring((int) (0),(int) (_veli.length()-_showdialog.getDecimal()))+"."+_veli.substring(_veli.length()-_showdialog.getDecimal()));
        }
        // The keyboard is hidden whether or not the dialog was accepted. On cancel, initVal comes
        // back unchanged.
        _p1.HideKeyboard(work);
        return initVal;
    }
    public static double _teclado_numerico_veli_btt(BA ba, String txt1, double titvalue, anywheresoftware.b4a.objects.ActivityWrapper work) throws Exception{
        anywheresoftware.b4a.agraham.dialogs.InputDialog _india = null;
        int _r = 0;
        anywheresoftware.b4a.phone.Phone _p1 = null;
        _india = new anywheresoftware.b4a.agraham.dialogs.InputDialog();
        _p1 = new anywheresoftware.b4a.phone.Phone();
        _india.setHint(txt1);
        _india.setHintColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (196),(int) (255),(int) (140),(int) (0)));
        // Signed decimal number input
        _india.setInputType(12290);
        // A zero value leaves the box empty so the hint shows instead of "0".
        if ((titvalue!=0)){
            _india.setInput(BA.NumberToString(titvalue));
        }
        _r = _india.Show(txt1,"Landanix Android","Aceptar","","Cancelar",ba,(android.graphics.Bitmap)(_bmp_landanix.getObject()));
        if ((_r==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE)){
            // An accepted empty box is read as 0 rather than passed to parseDouble.
            if ((_india.getInput().equals(""))){
                _india.setInput("0");
            }
            titvalue = Double.parseDouble(_india.getInput());
        }
        _p1.HideKeyboard(work);
        return titvalue;
    }
    public static String _tipodocumento_seleccionar(BA ba) throws Exception{
        id _d = null;
        int _r = 0;
        _d = new id();
        _r = 0;
        _r = (int) (_d.InputList1(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Presupuestos","Pedidos","Albaranes","Albaranes servidos","Facturas"}),"Seleccione tipo de documento",ba));
        // Any result not greater than 0 stores -1 as the document type. The method always returns
        // "".
        if ((_r>0)){
            _configtype.Ventas_TpoDoc = _r;
            return "";
        }
        else {
            _configtype.Ventas_TpoDoc = -1;
            return "";
        }

    }
    /**
     * Sets the line's Linea_Bruto and Linea_ConIva to the sums of its kit rows, both in linea and
     * in VentasLineasPDA. The aggregate query always yields one row, and coalesce turns a line
     * with no kit rows into 0.
     */
    public static String _total_bruto_venta_linea_desde_kit(BA ba, _tylineasventa linea) throws Exception{
        anywheresoftware.b4a.sql.SQL.CursorWrapper _cu1 = null;
        int _i = 0;
        _cu1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
        _cu1 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _sql_ventas.ExecQuery("Select coalesce(sum(Linea_Bruto), 0.0) as bruto, coalesce(sum(Linea_Coniva) ,0.0) as ConIVA  from VentasLineasKIT where VentaLinea_ID = "+BA.NumberToString(linea.VentaLinea_ID)));
        if ((_cu1.getRowCount()>0)){
            _cu1.setPosition((int) (0));
            linea.Linea_Bruto = _cu1.GetDouble("bruto");
            linea.Linea_ConIva = _cu1.GetDouble("ConIVA");
            _i = _configtype.L_D_Precio;
            {
                final int step6 = -1;
                final int limit6 = _i;
                // Rounds in steps from 4 decimals down to L_D_Precio. Each pass rounds the
                // previous result, so a 5 in a lower digit can carry upward. If L_D_Precio is
                // above 4, the loop does not run and the sums stay unrounded.
                for (int x = (int) (4) ;(step6 > 0 && x <= limit6) || (step6 < 0 && x >= limit6) ;x = ((int)(0 + x + step6)) ) {
                    linea.Linea_Bruto = anywheresoftware.b4a.keywords.Common.Round2(linea.Linea_Bruto,x);
                    linea.Linea_ConIva = anywheresoftware.b4a.keywords.Common.Round2(linea.Linea_ConIva,x);
                }
            }

            _sql_ventas.BeginTransaction();
            try {
                _sql_ventas.ExecNonQuery("Update VentasLineasPDA set Linea_Bruto = "+BA.NumberToString(linea.Linea_Bruto)+", Linea_Coniva = "+BA.NumberToString(linea.Linea_ConIva)+"  Where VentaLinea_ID = "+BA.NumberToString(linea.VentaLinea_ID));
                _sql_ventas.TransactionSuccessful();
            }
            catch (Exception e16) {
            	(ba.processBA == null ? ba : ba.processBA).setLastException(e16);
                anywheresoftware.b4a.keywords.Common.LogImpl("44390934",anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(),0);
                anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage()),BA.ObjectToCharSequence("Update VentasLineasPDA lineas kit "),ba);
            }
            // Without TransactionSuccessful the update is rolled back, but linea already holds the
            // new values.
            _sql_ventas.EndTransaction();

        }
        return "";
    }
    /**
     * Rebuilds the per-VAT totals rows of one sale. Old rows are deleted first, so every call
     * starts from an empty set.
     */
    public static String _totales_insertar_tramos(BA ba, int venta_id, int EnvasesSinVerLinea) throws Exception{
        anywheresoftware.b4a.sql.SQL.CursorWrapper _cur1 = null;
        anywheresoftware.b4a.sql.SQL.CursorWrapper _cu2 = null;
        int _i = 0;
        anywheresoftware.b4a.objects.collections.Map _dic = null;
        _sql_ventas.ExecNonQuery("Delete from VentaCabePDA_Totales where VentaCabe_ID = "+BA.NumberToString(venta_id));
        _cur1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
        _cu2 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
        // Envase totals go in first, one call per VAT rate, with the amount in the slot before the
        // base and 0 as the base.
        if ((EnvasesSinVerLinea==1)){
            _cur1 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _sql_ventas.ExecQuery("Select Coalesce(Sum(TOTAL_LINEA), 0) as Total, IVA ,RECARGO from VentasLineasEnvase  where VentaCabe_ID = "+BA.NumberToString(venta_id)+" Group by IVA "));
            {
                final int step12 = 1;
                final int limit12 = (int) (_cur1.getRowCount()-1);
                for (_i = (int) (0) ;(step12 > 0 && _i <= limit12) || (step12 < 0 && _i >= limit12) ;_i = ((int)(0 + _i + step12)) ) {
                    _cur1.setPosition(_i);
                    _calcular_total_venta_insertar_lineas_iva(ba,venta_id,_cur1.GetDouble("IVA"),_cur1.GetDouble("RECARGO"),_cur1.GetDouble("Total"),0);
                }
            }

        }
        _cur1 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _sql_ventas.ExecQuery("Select Coalesce(Sum(Linea_Bruto), 0) as Total, Iva ,Recargo from VentasLineasPDA  where VentaCabe_ID = "+BA.NumberToString(venta_id)+" Group by Iva "));
        {
            final int step20 = 1;
            final int limit20 = (int) (_cur1.getRowCount()-1);
            for (_i = (int) (0) ;(step20 > 0 && _i <= limit20) || (step20 < 0 && _i >= limit20) ;_i = ((int)(0 + _i + step20)) ) {
                _cur1.setPosition(_i);
                _cu2 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _sql_ventas.ExecQuery("Select count(*) as conta from VentaCabePDA_Totales  where VentaCabe_ID = "+BA.NumberToString(venta_id)+" and iva_P = "+BA.NumberToString(_cur1.GetDouble("Iva"))+" and Recargo_P = "+BA.NumberToString(_cur1.GetDouble("Recargo"))));
                if ((_cu2.getRowCount()==0)){
                    _calcular_total_venta_insertar_lineas_iva(ba,venta_id,_cur1.GetDouble("iva_P"),_cur1.GetDouble("Recargo_P"),0.0,_cur1.GetDouble("Total"));
                }
                else {
                    _cu2.setPosition((int) (0));
                    // No row for this VAT and surcharge pair yet, so one is inserted with the
                    // lines' total as the base.
                    if ((_cu2.GetInt("conta")==0)){
                        _calcular_total_venta_insertar_lineas_iva(ba,venta_id,_cur1.GetDouble("Iva"),_cur1.GetDouble("Recargo"),0.0,_cur1.GetDouble("Total"));
                    }
                    else {
                        // A row already exists, from the envase pass, so only its Base_IMP is
                        // overwritten with the lines' total.
                        _dic = new anywheresoftware.b4a.objects.collections.Map();
                        _dic.Initialize();
                        _dic.Put("VentaCabe_ID",venta_id);
                        _dic.Put("iva_P",_cur1.GetDouble("Iva"));
                        _dic.Put("Recargo_P",_cur1.GetDouble("Recargo"));
                        mostCurrent._dbutils._updaterecord(ba,_sql_ventas,"VentaCabePDA_Totales","Base_IMP",_cur1.GetDouble("Total"),_dic);
                    }
                }
            }
        }

        return "";
    }
    /**
     * Recomputes _totalesmargenesty over all sale lines whose header has Cliente_id > 0, grouped
     * by article. The struct is reset first, so an empty result leaves all sums at their initial
     * values.
     */
    public static String _totales_y_margenes_sub(BA ba) throws Exception{
        anywheresoftware.b4a.sql.SQL.CursorWrapper _c2 = null;
        int _i = 0;
        anywheresoftware.b4a.sql.SQL.CursorWrapper _curven = null;
        _totalesmargenesty.Initialize();
        _c2 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
        _curven = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
        _c2 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _sql_ventas.ExecQuery("Select sum(a.Cantidad) as Canti, sum(a.Linea_Bruto) as Bruto ,sum(a.Linea_ConIva) as neto ,a.Articulo_id from VentasLineasPDA a  join VentaCabePDA b on a.VentaCabe_ID = b.VentaCabe_ID where Cliente_id > 0  group by Articulo_id "));
        if ((_c2.getRowCount()>0)){
            {
                final int step7 = 1;
                final int limit7 = (int) (_c2.getRowCount()-1);
                for (_i = (int) (0) ;(step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7) ;_i = ((int)(0 + _i + step7)) ) {
                    _c2.setPosition(_i);
                    // Margin and purchase sums are only built when purchase prices are shown and
                    // the article has a Ultimos_Precios row.
                    if ((_configpdaty.MOSTRAR_PRECIO_COMPRA==1)){
                        _curven = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _sql_global.ExecQuery("Select Margen_E ,Margen_Manual ,Compra_Medio ,U_Precio_compra from Ultimos_Precios where Articulo_ID = "+BA.NumberToString(_c2.GetInt("Articulo_id"))));
                        if ((_curven.getRowCount()>0)){
                            _curven.setPosition((int) (0));
                            // A positive manual margin takes precedence over Margen_E. For
                            // example, Canti 3 with Margen_Manual 0 and Margen_E 1.5 adds 4.5.
                            if ((_curven.GetDouble("Margen_Manual")>0)){
                                _totalesmargenesty.dMargen_articulo += _c2.GetDouble("Canti")*_curven.GetDouble("Margen_Manual");
                            }
                            else {
                                _totalesmargenesty.dMargen_articulo += _c2.GetDouble("Canti")*_curven.GetDouble("Margen_E");
                            }
                            _totalesmargenesty.sumUPrecio += _c2.GetDouble("Canti")*_curven.GetDouble("U_Precio_compra");
                            _totalesmargenesty.sumPmedio += _c2.GetDouble("Canti")*_curven.GetDouble("Compra_Medio");
                        }
                    }
                    // Gross, net and quantity always accumulate, whether or not a price row was
                    // found.
                    _totalesmargenesty.sum_Bruto += _c2.GetDouble("Bruto");
                    _totalesmargenesty.sum_Neto += _c2.GetDouble("neto");
                    _totalesmargenesty.sum_Canti += _c2.GetDouble("Canti");
                }
            }

        }
        return "";
    }
}
