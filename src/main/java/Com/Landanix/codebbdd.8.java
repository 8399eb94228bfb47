package Com.Landanix;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.sql.SQL;

public class codebbdd {
private static codebbdd mostCurrent = new codebbdd();
public static _tycobros _cobrosty = null;
public static _tytotales _totalesty = null;
public static _tyclientes _clientesty = null;
public static _tyventa _ventaty = null;
public static _typeconfiguracion _configtype = null;
public static SQL _sql_ventas = null;

public static class _tytotales{
	public boolean IsInitialized;
	public int VentaCabe_ID;
	public double iva_P;
	public double Recargo_P;
	public double Imp_Retencion;
	public double Retencion;
	public double Envases_IMP;
	public double Base_IMP;
	public double Dto_IMP;
	public double Neto_IMP;
	public double Iva_IMP;
	public double Recargo_IMP;
	public double Total_Neto;
public void Initialize() {
IsInitialized = true;
VentaCabe_ID = 0;
iva_P = 0;
Recargo_P = 0;
Imp_Retencion = 0;
Retencion = 0;
Envases_IMP = 0;
Base_IMP = 0;
Dto_IMP = 0;
Neto_IMP = 0;
Iva_IMP = 0;
Recargo_IMP = 0;
Total_Neto = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}

/**
 * Measures the longest menu caption plus 50 dip on each side. The measured width only decides
 * between two fixed results: 70% of the screen width when the measurement exceeds it, otherwise
 * 50%.
 */
public static int  _calcular_ancho_de_los_menus(BA ba,anywheresoftware.b4a.objects.ActivityWrapper form) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _label = null;
int _ancho = 0;
// Measure the longest menu text with a temporary label
_label = new anywheresoftware.b4a.objects.LabelWrapper();
_label.Initialize(ba,"");
_label.setText(BA.ObjectToCharSequence("Resumen e informes de la actividad"));
// The value -2 is WRAP_CONTENT, so the label takes the size of its text before it is measured.
form.AddView((android.view.View)(_label.getObject()),(int) (0),(int) (0),(int) (-2),(int) (-2));
_ancho = (int) (_devolver_ancho_label(ba,_label)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_label.RemoveView();
if (_ancho>anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),ba)) { 
return anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),ba);
 };
return anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),ba);
}
/**
 * Rebuilds every counter and total in _cobrosty from the cobros table (receipts) and from
 * VentaCabePDA (cash sales). When a table is empty, its counters stay at 0.
 */
public static String  _calcular_cobros(BA ba) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor1 = null;
int _i = 0;
_cursor1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Reset receipt and cash-sale counters
_cobrosty.dEfectivoContado = 0;
_cobrosty.dEfectivoRecibo = 0;
_cobrosty.dRedondeoRecibo = 0;
_cobrosty.dTalonRecibo = 0;
_cobrosty.dTransferenciaRecibo = 0;
_cobrosty.dTarjetaRecibo = 0;
_cobrosty.iEfectivoRecibo = (int) (0);
_cobrosty.iRedondeoRecibo = (int) (0);
_cobrosty.iTalonRecibo = (int) (0);
_cobrosty.iTransferenciaRecibo = (int) (0);
_cobrosty.iTarjetaRecibo = (int) (0);
_cobrosty.dEfectivoContado = 0;
_cobrosty.dRedondeoContado = 0;
_cobrosty.dTalonContado = 0;
_cobrosty.dTransferenciaContado = 0;
_cobrosty.dTarjetaContado = 0;
_cobrosty.iEfectivoContado = (int) (0);
_cobrosty.iRedondeoContado = (int) (0);
_cobrosty.iTalonContado = (int) (0);
_cobrosty.iTransferenciaContado = (int) (0);
_cobrosty.iTarjetaContado = (int) (0);
// Receipts grouped by payment type
_cursor1 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_ventas.ExecQuery("Select Tipo, sum(Importe) As Importe ,count(*) as conta from cobros Group by Tipo")));
{
final int step12 = 1;
final int limit12 = (int) (_cursor1.getRowCount()-1);
for (_i = (int) (0); (step12 > 0 && _i <= limit12) || (step12 < 0 && _i >= limit12); _i = ((int)(0 + _i + step12)) ) {
_cursor1.setPosition(_i);
// Any Tipo value that no branch matches is ignored and adds nothing to the totals.
if (_cursor1.GetInt("Tipo")==0) { 
_cobrosty.iEfectivoRecibo = (int) (_cursor1.GetInt("conta"));
_cobrosty.dEfectivoRecibo = _cursor1.GetDouble("Importe");
 }else if(_cursor1.GetInt("Tipo")==1) { 
_cobrosty.dTalonRecibo = _cursor1.GetDouble("Importe");
_cobrosty.iTalonRecibo = (int) (_cursor1.GetInt("conta"));
 }else if(_cursor1.GetInt("Tipo")==2) { 
_cobrosty.iRedondeoRecibo = (int) (_cursor1.GetInt("conta"));
_cobrosty.dRedondeoRecibo = _cursor1.GetDouble("Importe");
 }else if(_cursor1.GetInt("Tipo")==2) { 
_cobrosty.iTransferenciaRecibo = (int) (_cursor1.GetInt("conta"));
_cobrosty.dTransferenciaRecibo = _cursor1.GetDouble("Importe");
 }else if(_cursor1.GetInt("Tipo")==3) { 
_cobrosty.iTarjetaRecibo = (int) (_cursor1.GetInt("conta"));
_cobrosty.dTarjetaRecibo = _cursor1.GetDouble("Importe");
 };
 }
};
// Cash sales grouped by payment type
_cursor1 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_ventas.ExecQuery("Select Sum(Entrega) As Entrega ,Sum(Redondeo) As Redondeo ,tipo_cobro ,count(*) as conta from VentaCabePDA group by tipo_cobro")));
{
final int step20 = 1;
final int limit20 = (int) (_cursor1.getRowCount()-1);
for (_i = (int) (0); (step20 > 0 && _i <= limit20) || (step20 < 0 && _i >= limit20); _i = ((int)(0 + _i + step20)) ) {
_cursor1.setPosition(_i);
// The rounding counter increases once per tipo_cobro group whose summed Redondeo is nonzero, not
// once per sale.
if (_cursor1.GetDouble("Redondeo")!=0) { 
_cobrosty.iRedondeoContado = (int) (_cobrosty.iRedondeoContado+1);
_cobrosty.dRedondeoContado = _cobrosty.dRedondeoContado+_cursor1.GetDouble("Redondeo");
 };
if (_cursor1.GetInt("Tipo_Cobro")==0) { 
_cobrosty.dEfectivoContado = _cursor1.GetDouble("Entrega");
_cobrosty.iEfectivoContado = (int) (_cursor1.GetInt("conta"));
 }else if(_cursor1.GetInt("Tipo_Cobro")==1) { 
_cobrosty.dTalonContado = _cursor1.GetDouble("Entrega");
_cobrosty.iTalonContado = (int) (_cursor1.GetInt("conta"));
 }else if(_cursor1.GetInt("Tipo_Cobro")==2) { 
_cobrosty.dTransferenciaContado = _cursor1.GetDouble("Entrega");
_cobrosty.iTransferenciaContado = (int) (_cursor1.GetInt("conta"));
 }else if(_cursor1.GetInt("Tipo_Cobro")==3) { 
_cobrosty.dTarjetaContado = _cursor1.GetDouble("Entrega");
_cobrosty.iTarjetaContado = (int) (_cursor1.GetInt("conta"));
 };
 }
};
// These lines combine the results by source (receipts or cash sales) and by payment type. They
// must run after both cursors have been read.
_cobrosty.TotalRecibos = _cobrosty.dEfectivoRecibo+_cobrosty.dRedondeoRecibo+_cobrosty.dTalonRecibo+_cobrosty.dTransferenciaRecibo+_cobrosty.dTarjetaRecibo;
_cobrosty.TotalRecibos_Cantidad = (int) (_cobrosty.iEfectivoRecibo+_cobrosty.iRedondeoRecibo+_cobrosty.iTalonRecibo+_cobrosty.iTransferenciaRecibo+_cobrosty.iTarjetaRecibo);
_cobrosty.TotalContados = _cobrosty.dEfectivoContado+_cobrosty.dRedondeoContado+_cobrosty.dTalonContado+_cobrosty.dTransferenciaContado+_cobrosty.dTarjetaContado;
_cobrosty.TotalContados_Cantidad = (int) (_cobrosty.iEfectivoContado+_cobrosty.iRedondeoContado+_cobrosty.iTalonContado+_cobrosty.iTransferenciaContado+_cobrosty.iTarjetaContado);
_cobrosty.TotalEfectivo = _cobrosty.dEfectivoContado+_cobrosty.dEfectivoRecibo;
_cobrosty.TotalEfectivo_Cantidad = (int) (_cobrosty.iEfectivoContado+_cobrosty.iEfectivoRecibo);
_cobrosty.TotalRedondeo = _cobrosty.dRedondeoContado+_cobrosty.dRedondeoRecibo;
_cobrosty.TotalRedondeo_Cantidad = (int) (_cobrosty.iRedondeoContado+_cobrosty.iRedondeoRecibo);
_cobrosty.TotalTalon = _cobrosty.dTalonContado+_cobrosty.dTalonRecibo;
_cobrosty.TotalTalon_Cantidad = (int) (_cobrosty.iTalonContado+_cobrosty.iTalonRecibo);
_cobrosty.TotalTransferencia = _cobrosty.dTransferenciaContado+_cobrosty.dTransferenciaRecibo;
_cobrosty.TotalTransferencia_Cantidad = (int) (_cobrosty.iTransferenciaContado+_cobrosty.iTransferenciaRecibo);
_cobrosty.TotalTarjerta = _cobrosty.dTarjetaContado+_cobrosty.dTarjetaRecibo;
_cobrosty.TotalTarjeta_Cantidad = (int) (_cobrosty.iTarjetaContado+_cobrosty.iTarjetaRecibo);
return "";
}
/**
 * Fills the tax amounts of the shared _totalesty from the taxable base _importe_iva. For example,
 * a base of 200 with _iva_p 21 gives an Iva_IMP of 42. When the base is 0, none of the three
 * fields is assigned, so each keeps its earlier value and is only rounded again below.
 */
public static String  _calcular_impuestos(BA ba,double _importe_iva,double _iva_p,double _ret_p,double _rec_p,int _i) throws Exception{
if (_importe_iva!=0) { 
_totalesty.Iva_IMP = _iva_p*_importe_iva/(double)100;
 };
// Surcharge only applies when _i is 1
if (_i==1) { 
if (_importe_iva!=0) { 
_totalesty.Recargo_IMP = _rec_p*_importe_iva/(double)100;
 };
 };
// Retention is computed only for a positive rate. A zero or negative _ret_p leaves Imp_Retencion
// untouched.
if (_ret_p>0 && _importe_iva!=0) { 
_totalesty.Imp_Retencion = _importe_iva*_ret_p/(double)100;
 };
// All three amounts are rounded to L_D_Totales decimals only after they are computed, so each
// percentage is applied to the unrounded base.
_totalesty.Iva_IMP = _redondear(ba,_totalesty.Iva_IMP,_configtype.L_D_Totales);
_totalesty.Recargo_IMP = _redondear(ba,_totalesty.Recargo_IMP,_configtype.L_D_Totales);
_totalesty.Imp_Retencion = _redondear(ba,_totalesty.Imp_Retencion,_configtype.L_D_Totales);
return "";
}
/**
 * Returns how many total lines the printout needs. That is 2 when the delivery note is valued
 * (Valorar_Albaran is "1") and 1 otherwise, plus 1 for a nonzero base, plus one line per VAT row
 * of the current sale. For example, a valued note with a nonzero base and two VAT rows gives 5.
 */
public static int  _calcular_lineas_totales_imprimir(BA ba,double _importe_iva) throws Exception{
int _aux = 0;
int _i = 0;
anywheresoftware.b4a.sql.SQL.CursorWrapper _ctiva = null;
_ctiva = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
if ((_clientesty.Valorar_Albaran).equals(BA.NumberToString(1))) { 
_aux = (int) (_aux+2);
 }else {
_aux = (int) (_aux+1);
 };
if (_importe_iva!=0) { 
_aux = (int) (_aux+1);
 };
// One extra line per VAT rate of the sale
_ctiva = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_ventas.ExecQuery("Select iva_P from VentaCabePDA_Totales  where VentaCabe_ID = "+BA.NumberToString(_ventaty.ventacabe_ID)+" Order by iva_P ")));
if (_ctiva.getRowCount()>0) { 
{
final int step17 = 1;
final int limit17 = (int) (_ctiva.getRowCount()-1);
for (_i = (int) (0); (step17 > 0 && _i <= limit17) || (step17 < 0 && _i >= limit17); _i = ((int)(0 + _i + step17)) ) {
_ctiva.setPosition(_i);
_aux = (int) (_aux+1);
 }
};
 };
return _aux;
}
/**
 * Recomputes the net price and the price with tax for one kit line, stores both in linea, and then
 * writes them to VentasLineasKIT.
 */
public static String  _calcular_precios_linea_kit(BA ba,codebbdd._tylineaskit linea) throws Exception{
double _iva_importe = 0;
double _recargo_importe = 0;
double _recargo_redondeado = 0;
int _z = 0;
linea.Precio_neto = 0;
// The discount is applied only when Tipo_Operacion is 0. For any other operation the net price
// starts at 0, so only the Pverde and packaging amounts below are added.
if (linea.Tipo_Operacion==0) { 
// A euro discount takes precedence, and the percentage is ignored when both are set. For example,
// Precio 10 with Descuento 15 and no Dto_Euros gives 8.5.
if (linea.Dto_Euros!=0) { 
linea.Precio_neto = linea.Precio-linea.Dto_Euros;
 }else if(linea.Descuento!=0) { 
linea.Precio_neto = linea.Precio-((linea.Precio*linea.Descuento)/(double)100);
 }else {
linea.Precio_neto = linea.Precio;
 };
 };
linea.Precio_neto = linea.Precio_neto+linea.Precio_Pverde;
if (_ventaty.Facturar_Envases==1) { 
linea.Precio_neto = linea.Precio_neto+linea.Precio_Envase;
 };
// Round step by step from 4 decimals down to the configured precision
{
// The loop runs from 4 down to L_D_Precio. If L_D_Precio is above 4 it does not run, and the value
// stays unrounded. Rounding one decimal at a time can give a different result from a single
// rounding to L_D_Precio.
final int step15 = -1;
final int limit15 = _configtype.L_D_Precio;
for (_z = (int) (4); (step15 > 0 && _z <= limit15) || (step15 < 0 && _z >= limit15); _z = ((int)(0 + _z + step15)) ) {
linea.Precio_neto = anywheresoftware.b4a.keywords.Common.Round2(linea.Precio_neto,_z);
 }
};
// Tax is added only when the sale has Impuestos set to 1, and the surcharge only when
// Tiene_Recargo is also 1. Otherwise both stay 0. For example, a net price of 10 with Iva 21 gives
// 2.1.
if (_ventaty.Impuestos==1) { 
_iva_importe = (linea.Precio_neto*linea.Iva)/(double)100;
if (_ventaty.Tiene_Recargo==1) { 
_recargo_importe = (linea.Precio_neto*linea.Recargo)/(double)100;
 };
 };
{
final int step26 = -1;
final int limit26 = _configtype.L_D_Precio;
for (_z = (int) (4); (step26 > 0 && _z <= limit26) || (step26 < 0 && _z >= limit26); _z = ((int)(0 + _z + step26)) ) {
_iva_importe = anywheresoftware.b4a.keywords.Common.Round2(_iva_importe,_z);
_recargo_importe = anywheresoftware.b4a.keywords.Common.Round2(_recargo_importe,_z);
_recargo_redondeado = anywheresoftware.b4a.keywords.Common.Round2(_recargo_redondeado,_z);
 }
};
// The rounded net price, VAT and surcharge are summed first, and the total is then rounded again
// to the same precision.
linea.Precio_Neto_CIva = linea.Precio_neto+_iva_importe+_recargo_importe;
{
final int step32 = -1;
final int limit32 = _configtype.L_D_Precio;
for (_z = (int) (4); (step32 > 0 && _z <= limit32) || (step32 < 0 && _z >= limit32); _z = ((int)(0 + _z + step32)) ) {
linea.Precio_Neto_CIva = anywheresoftware.b4a.keywords.Common.Round2(linea.Precio_Neto_CIva,_z);
 }
};
// If the update throws, TransactionSuccessful is skipped, so EndTransaction rolls the update back.
// The error is logged and shown, but linea still holds the new prices.
_sql_ventas.BeginTransaction();
try { _sql_ventas.ExecNonQuery("Update VentasLineasKIT set Precio_neto = "+BA.NumberToString(linea.Precio_neto)+",Precio_Neto_CIva = "+BA.NumberToString(linea.Precio_Neto_CIva)+"  Where VentaLineaKIT_ID = "+BA.NumberToString(linea.VentaLineaKIT_ID));
_sql_ventas.TransactionSuccessful();
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("44259890",anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(),0);
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage()),BA.ObjectToCharSequence("Update VentasLineasKIT"),ba);
 };
_sql_ventas.EndTransaction();
return "";
}
/**
 * Each height is the bottom edge (top plus height) of the view at a fixed index in the layout.
 * Reordering the views in the layout file changes which view is measured. The panel is added full
 * screen so the layout sizes itself against the screen, and it is removed afterwards.
 */
public static String  _calcular_tamanyo_ulv_articulos(BA ba,anywheresoftware.b4a.objects.ActivityWrapper form) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _panel = null;
// Load the layout in a temporary panel to measure the row heights
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_panel.Initialize(ba,"");
form.AddView((android.view.View)(_panel.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
_panel.LoadLayout("lyArticulosPanelULV",ba);
mostCurrent._main._altura_ulv_articulos = (int) (_panel.GetView((int) (3)).getHeight()+_panel.GetView((int) (3)).getTop());
mostCurrent._main._altura_ulv_articulos_1 = (int) (_panel.GetView((int) (8)).getHeight()+_panel.GetView((int) (8)).getTop());
mostCurrent._main._altura_ulv_articulos_2 = (int) (_panel.GetView((int) (9)).getHeight()+_panel.GetView((int) (9)).getTop());
mostCurrent._main._altura_ulv_articulos_3 = (int) (_panel.GetView((int) (10)).getHeight()+_panel.GetView((int) (10)).getTop());
_panel.RemoveView();
return "";
}
public static int  _calcular_tamanyo_ulv_clientes(BA ba,anywheresoftware.b4a.objects.ActivityWrapper form) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _panel = null;
int _altura = 0;
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_panel.Initialize(ba,"");
form.AddView((android.view.View)(_panel.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
_panel.LoadLayout("lyClientesULV",ba);
_altura = (int) (_panel.GetView((int) (6)).getHeight()+_panel.GetView((int) (6)).getTop());
_panel.RemoveView();
return _altura;
}
public static String  _calcular_tamanyo_ulv_empresas(BA ba,anywheresoftware.b4a.objects.ActivityWrapper form) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _panel = null;
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_panel.Initialize(ba,"");
form.AddView((android.view.View)(_panel.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
_panel.LoadLayout("lyPanelListaEmpresas",ba);
// The result is the bottom edge of view 0 plus the full height of view 1.
mostCurrent._main._altura_ulv_empresas = (int) (_panel.GetView((int) (0)).getHeight()+_panel.GetView((int) (0)).getTop()+_panel.GetView((int) (1)).getHeight());
_panel.RemoveView();
return "";
}
public static String  _calcular_tamanyo_ulv_lineas(BA ba,anywheresoftware.b4a.objects.ActivityWrapper form) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _panel = null;
anywheresoftware.b4a.objects.PanelWrapper _panel2 = null;
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_panel.Initialize(ba,"");
form.AddView((android.view.View)(_panel.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
_panel.LoadLayout("lyVentasLineasULV",ba);
mostCurrent._main._altura_ulv_lineas = (int) (_panel.GetView((int) (8)).getHeight()+_panel.GetView((int) (8)).getTop());
mostCurrent._main._altura_ulv_lineas_2 = (int) (_panel.GetView((int) (3)).getHeight()+_panel.GetView((int) (3)).getTop());
// Includes an extra 5 dip below the view at index 7.
mostCurrent._main._altura_ulv_lineas_oferta = (int) (_panel.GetView((int) (7)).getHeight()+_panel.GetView((int) (7)).getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
_panel.RemoveView();
// Second layout for the container (envase) rows
_panel2 = new anywheresoftware.b4a.objects.PanelWrapper();
_panel2.Initialize(ba,"");
form.AddView((android.view.View)(_panel2.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
_panel2.LoadLayout("lyVentasLineasEnvaseULV",ba);
mostCurrent._main._altura_ulv_lineas_1 = (int) (_panel2.GetView((int) (2)).getHeight()+_panel2.GetView((int) (2)).getTop());
_panel2.RemoveView();
return "";
}
public static int  _calcular_tamanyo_ulv_listaventas(BA ba,anywheresoftware.b4a.objects.ActivityWrapper form) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _panel = null;
int _altura = 0;
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_panel.Initialize(ba,"");
form.AddView((android.view.View)(_panel.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
_panel.LoadLayout("lyVentasPanelULV",ba);
_altura = (int) (_panel.GetView((int) (7)).getHeight()+_panel.GetView((int) (7)).getTop());
_panel.RemoveView();
return _altura;
}
}
