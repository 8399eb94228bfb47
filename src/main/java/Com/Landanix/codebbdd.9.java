package Com.Landanix;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.sql.SQL;

public class codebbdd {
/**
 * All methods share this static state; _sql_ventas, _configtype, _configpdaty and _permisosty must
 * be set before any of them is called.
 */
private static codebbdd mostCurrent = new codebbdd();
public static _tyventa _ventaty = null;
public static _tyconfigpda _configpdaty = null;
public static _typermisos _permisosty = null;
public static _typeconfiguracion _configtype = null;
public static SQL _sql_ventas = null;

// Loads each receipts layout off-screen to measure the height of its last row
public static String _calcular_tamanyo_ulv_recibos(BA ba, ActivityWrapper _form) throws Exception{
String _tx = "";
PanelWrapper _panel = null;
LabelWrapper _lb1 = null;
ButtonWrapper _btn1 = null;

_tx = "";
_panel = new PanelWrapper();
_lb1 = new LabelWrapper();
_panel.Initialize(ba,"");
_form.AddView((android.view.View)(_panel.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),ba),Common.PerYToCurrent((float) (100),ba));
_panel.LoadLayout("lyRecibosResumen",ba);
// The view index follows the order of views in the layout, and the view must be a label or the
// cast fails. Reordering the layout changes the measured height.
_lb1 = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (android.widget.TextView)(_panel.GetView((int) (3)).getObject()));
mostCurrent._main._altura_recibosresumen = (int) ((_lb1.getTop()+_lb1.getHeight()));
// Removing the panel before reinitialising it keeps only one measuring panel on the form at a
// time.
_panel.RemoveView();
_panel.Initialize(ba,"");
_form.AddView((android.view.View)(_panel.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),ba),Common.PerYToCurrent((float) (100),ba));
_panel.LoadLayout("lyPanelDetalleRecibos.bal",ba);
_lb1 = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (android.widget.TextView)(_panel.GetView((int) (6)).getObject()));
mostCurrent._main._altura_recibosdetalle = (int) ((_lb1.getTop()+_lb1.getHeight()));
_panel.RemoveView();
_panel.Initialize(ba,"");
_form.AddView((android.view.View)(_panel.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),ba),Common.PerYToCurrent((float) (100),ba));
_panel.LoadLayout("lyRecibosPanelEntregas.bal",ba);
_btn1 = new ButtonWrapper();
// In this layout index 1 must be a button.
_btn1 = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (android.widget.Button)(_panel.GetView((int) (1)).getObject()));
mostCurrent._main._altura_recibos_cobros = (int) ((_btn1.getTop()+_btn1.getHeight()));
_panel.RemoveView();
_panel.Initialize(ba,"");
_form.AddView((android.view.View)(_panel.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),ba),Common.PerYToCurrent((float) (100),ba));
_panel.LoadLayout("lyRecibosPanelTalon.bal",ba);
_btn1 = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (android.widget.Button)(_panel.GetView((int) (3)).getObject()));
mostCurrent._main._altura_recibos_talon = (int) ((_btn1.getTop()+_btn1.getHeight()));
_panel.RemoveView();
return _tx;
}
public static String  _calcular_total_albaran(BA ba,int _id) throws Exception{
SQL.CursorWrapper _c = null;
double _envases = 0;
double _neto = 0;
double _total = 0;
double _articulos = 0;
Map _mp = null;
String _tp = "";
_c = new SQL.CursorWrapper();
_envases = 0;
_neto = 0;
_total = 0;
_articulos = 0;
_mp = new Map();
_tp = "";
// Local date and time as text for Hora_Modificacion; fecha_hora_modi below stores the tick count
// instead.
_tp = anywheresoftware.b4a.keywords.DateTime.Date(anywheresoftware.b4a.keywords.DateTime.getNow())+" "+anywheresoftware.b4a.keywords.DateTime.Time(anywheresoftware.b4a.keywords.DateTime.getNow());
// This aggregate has no GROUP BY, so it yields one row even when the sale has no total lines.
_c.setObject((android.database.Cursor)(_sql_ventas.ExecQuery("Select sum(envases_imp) as envases, sum(base_imp) as articulos, sum(Neto_Imp) as neto ,Sum(Total_Neto) as Total_Albaran from VentacabePDA_Totales where VentaCabe_ID = "+BA.NumberToString(_id))));
if (_c.getRowCount()>0) { 
_c.setPosition((int) (0));
_envases = _c.GetDouble("envases");
_neto = _c.GetDouble("neto");
_total = _c.GetDouble("Total_Albaran");
_articulos = _c.GetDouble("articulos");
 }else {
_envases = 0;
_articulos = 0;
_neto = 0;
_total = 0;
 };
_mp.Initialize();
_mp.Put((Object)("VentaCabe_ID"),(Object)(_id));
mostCurrent._dbutils._updaterecord(ba,_sql_ventas,"VentaCabePDA","Total_Envases",_envases,_mp);
mostCurrent._dbutils._updaterecord(ba,_sql_ventas,"VentaCabePDA","Total_bruto",_neto,_mp);
mostCurrent._dbutils._updaterecord(ba,_sql_ventas,"VentaCabePDA","Total_Neto",_total,_mp);
mostCurrent._dbutils._updaterecord(ba,_sql_ventas,"VentaCabePDA","Total_Articulos",_articulos,_mp);
mostCurrent._dbutils._updaterecord(ba,_sql_ventas,"VentaCabePDA","Hora_Modificacion",_tp,_mp);
mostCurrent._dbutils._updaterecord(ba,_sql_ventas,"VentaCabePDA","fecha_hora_modi",(Object)(anywheresoftware.b4a.keywords.DateTime.getNow()),_mp);
// Keep the in-memory sale in sync when it is the one being recalculated
if (_ventaty.ventacabe_ID==_id) { 
_ventaty.Total_bruto = _neto;
_ventaty.Total_Neto = _total;
_ventaty.Total_envases = _envases;
_ventaty.Total_Articulos = _articulos;
 };
if (_permisosty.PONER_LOS_DOCUMENTOS_PAGADOS) { 
// The payment is taken from the in-memory sale, but it is stored on the record with ID _id.
_ventaty.Entrega = _ventaty.Total_Neto;
_ventaty.Redondeo = 0;
_ventaty.Tipo_Cobro = (int) (0);
mostCurrent._dbutils._updaterecord(ba,_sql_ventas,"VentaCabePDA","Entrega",_ventaty.Entrega,_mp);
mostCurrent._dbutils._updaterecord(ba,_sql_ventas,"VentaCabePDA","Redondeo",_ventaty.Redondeo,_mp);
mostCurrent._dbutils._updaterecord(ba,_sql_ventas,"VentaCabePDA","Tipo_Cobro",_ventaty.Tipo_Cobro,_mp);
 };
return "";
}
public static String  _calcular_total_envase_desde_linea(BA ba,int _idenvasecab) throws Exception{
SQL.CursorWrapper _cl = null;
double _precio = 0;
double _cajas = 0;
double _total = 0;
int _deposito = 0;
int _i = 0;
double _precio_con_iva = 0;
double _total_neto_iva = 0;
Map _mp = null;
_cl = new SQL.CursorWrapper();
_precio = 0;
_cajas = 0;
_total = 0;
_deposito = 0;
_i = 0;
_precio_con_iva = 0;
_total_neto_iva = 0;
_mp = new Map();
// Only the first matching row is read, but the updates below use the same VentaLinea_ID key, so
// its values are written to every packaging row of that line.
_cl.setObject((android.database.Cursor)(_sql_ventas.ExecQuery("Select a.* from VentasLineasEnvase A where a.VentaLinea_ID = "+BA.NumberToString(_idenvasecab))));
if (_cl.getRowCount()==0) { 
return "";
 };
_cl.setPosition((int) (0));
_precio = _cl.GetDouble("PRECIO");
_cajas = _cl.GetDouble("CAJAS");
_deposito = _cl.GetInt("DEPOSITO");
_total = 0;
// Deposit rows (DEPOSITO other than 0) keep all three amounts at 0, and those zeros are still
// written back.
if (_deposito==0) { 
_total = _precio*_cajas;
// IVA in this table is a fraction, not a percentage: PRECIO 2 with IVA 0.21 gives 2.42, and 3
// CAJAS give a total of 7.26.
_precio_con_iva = _precio+(_cl.GetDouble("IVA")*_precio);
_total_neto_iva = _cajas*_precio_con_iva;
// Round step by step from 4 decimals down to the configured precision
{
final int step5 = -1;
final int limit5 = _configtype.L_D_Precio;
_i = (int) (4) ;
// Rounds one decimal at a time from 4 down to L_D_Precio, so results can differ from a single
// rounding: 1.23456 becomes 1.2346, then 1.235, then 1.24, where rounding straight to 2 decimals
// gives 1.23. If L_D_Precio is above 4, the loop does not run and nothing is rounded.
for (;_i >= limit5 ;_i = _i + step5 ) {
_total = anywheresoftware.b4a.keywords.Common.Round2(_total,_i);
_precio_con_iva = anywheresoftware.b4a.keywords.Common.Round2(_precio_con_iva,_i);
_total_neto_iva = anywheresoftware.b4a.keywords.Common.Round2(_total_neto_iva,_i);
 }
};
 };
_mp.Initialize();
_mp.Put((Object)("VentaLinea_ID"),(Object)(_idenvasecab));
mostCurrent._dbutils._updaterecord(ba,_sql_ventas,"VentasLineasEnvase","TOTAL_LINEA",_total,_mp);
mostCurrent._dbutils._updaterecord(ba,_sql_ventas,"VentasLineasEnvase","TOTAL_NETO_CON_IVA",_total_neto_iva,_mp);
mostCurrent._dbutils._updaterecord(ba,_sql_ventas,"VentasLineasEnvase","PRECIO_IVA",_precio_con_iva,_mp);
return "";
}
public static String  _calcular_total_envases(BA ba,int _id_envasecab,int _idventa) throws Exception{
SQL.CursorWrapper _cl = null;
double _precio = 0;
double _cajas = 0;
int _deposito = 0;
double _total = 0;
double _precio_con_iva = 0;
double _total_neto_iva = 0;
Map _mp = null;
_cl = new SQL.CursorWrapper();
_precio = 0;
_cajas = 0;
_deposito = 0;
_total = 0;
_precio_con_iva = 0;
_total_neto_iva = 0;
_mp = new Map();
_cl.setObject((android.database.Cursor)(_sql_ventas.ExecQuery("Select a.* from VentasLineasEnvase A where a.VentasLineasEnvase_ID = "+BA.NumberToString(_id_envasecab))));
if (_cl.getRowCount()==0) { 
return "";
 };
_cl.setPosition((int) (0));
_precio = _cl.GetDouble("PRECIO");
_cajas = _cl.GetDouble("CAJAS");
_deposito = _cl.GetInt("DEPOSITO");
_total = 0;
if (_deposito==0) { 
_total = _precio*_cajas;
_precio_con_iva = _precio+(_cl.GetDouble("IVA")*_precio);
_total_neto_iva = _precio_con_iva*_cajas;
 };
_mp.Initialize();
_mp.Put((Object)("VentasLineasEnvase_ID"),(Object)(_id_envasecab));
mostCurrent._dbutils._updaterecord(ba,_sql_ventas,"VentasLineasEnvase","TOTAL_LINEA",_total,_mp);
mostCurrent._dbutils._updaterecord(ba,_sql_ventas,"VentasLineasEnvase","TOTAL_NETO_CON_IVA",_total_neto_iva,_mp);
mostCurrent._dbutils._updaterecord(ba,_sql_ventas,"VentasLineasEnvase","PRECIO_IVA",_precio_con_iva,_mp);
// Unlike the per-line version, amounts are stored without rounding, and the whole sale total is
// then recalculated.
_calcular_total_venta_nuevo_3(ba,_idventa);
return "";
}
public static String  _calcular_total_linea(BA ba,boolean _reproceso,_tylineasventa _linea) throws Exception{
double _cantidades = 0;
double _importe_int = 0;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _mp = null;
String _tx = "";
_cantidades = 0;
_importe_int = 0;
_i = 0;
_mp = new anywheresoftware.b4a.objects.collections.Map();
_cantidades = _linea.Cantidad;
// Gift units of a quantity promotion are not charged
if (_linea.Promocion_ID>0 && _linea.Tipo_promocion==0 && _linea.Regalo>0 && _linea.tipo_Regalo==0) { 
// For example, Cantidad 12 with Regalo 2 charges 10 units; the gift charge below is added on top
// of that.
_cantidades = _cantidades-_linea.Regalo;
 };
// Prices entered with tax included: derive the net price from the gross one
if (_configpdaty.PreciosConIva==1 && _reproceso==anywheresoftware.b4a.keywords.Common.False) { 
if (_ventaty.Impuestos==1) { 
_importe_int = 0;
_importe_int = _linea.Iva;
if (_ventaty.Tiene_Recargo==1) { 
_importe_int = _importe_int+_linea.Recargo;};
if (_ventaty.Retencion!=0) { 
_importe_int = _importe_int-_ventaty.Retencion;};
// Tax divisor, with retention subtracted: Iva 21, Recargo 5.2 and Retencion 15 give 1.112, so a
// gross price of 11.12 gives a net price of 10.
_importe_int = (1+(_importe_int/100));
_linea.Precio_neto = _linea.Precio_Neto_CIva/_importe_int;
_linea.Precio = _linea.Precio_Neto_CIva/_importe_int;
 };
_linea.Imp_Iva = 0;
_linea.Imp_Recargo = 0;
_linea.Imp_Retencion = 0;
if (_ventaty.Impuestos==1) { 
_linea.Imp_Iva = _linea.Precio_neto*_linea.Iva/(double)100;
if (_ventaty.Tiene_Recargo==1) { 
_linea.Imp_Recargo = _linea.Precio_neto*_linea.Recargo/(double)100;};
if (_ventaty.Retencion!=0) { 
_linea.Imp_Retencion = _linea.Precio_neto*_ventaty.Retencion/(double)100;};
 };
_linea.Imp_Iva = anywheresoftware.b4a.keywords.Common.Round2(_linea.Imp_Iva,_configtype.L_D_Precio);
_linea.Imp_Recargo = anywheresoftware.b4a.keywords.Common.Round2(_linea.Imp_Recargo,_configtype.L_D_Precio);
_linea.Imp_Retencion = anywheresoftware.b4a.keywords.Common.Round2(_linea.Imp_Retencion,_configtype.L_D_Precio);
if (_linea.Tipo_Operacion==0) { 
// The net price is rebuilt by subtracting the already-rounded tax amounts, so that net plus taxes
// adds back exactly to the gross price.
_linea.Precio = _linea.Precio_Neto_CIva-_linea.Imp_Iva-_linea.Imp_Recargo+_linea.Imp_Retencion;
_linea.Precio_neto = _linea.Precio_Neto_CIva-_linea.Imp_Iva-_linea.Imp_Recargo+_linea.Imp_Retencion;
_linea.Precio_Neto_CIva = _linea.Precio_neto+_linea.Imp_Iva+_linea.Imp_Recargo-_linea.Imp_Retencion;
 }else {
// Only the net and gross prices are zeroed for other operation types; Precio keeps its value and
// is still saved.
_linea.Precio_neto = 0;
_linea.Precio_Neto_CIva = 0;
 };
_linea.Precio_Neto_CIva = anywheresoftware.b4a.keywords.Common.Round2(_linea.Precio_Neto_CIva,_configtype.L_D_Precio);
if (_linea.Es_Peso) { 
_linea.Linea_Bruto = _linea.Peso*_linea.Precio_neto;
 }else {
_linea.Linea_Bruto = _linea.Precio_neto*_cantidades;
 };
_linea.Linea_Bruto = anywheresoftware.b4a.keywords.Common.Round2(_linea.Linea_Bruto,_configtype.L_D_Precio);
if (_linea.Es_Peso) { 
_linea.Linea_ConIva = _linea.Peso*_linea.Precio_Neto_CIva;
 }else {
_linea.Linea_ConIva = _cantidades*_linea.Precio_Neto_CIva;
 };
_linea.Linea_ConIva = anywheresoftware.b4a.keywords.Common.Round2(_linea.Linea_ConIva,_configtype.L_D_Precio);
_mp.Initialize();
_mp.Put((Object)("VentaLinea_ID"),(Object)(_linea.VentaLinea_ID));
// Only Precio is saved here; the net price, gross price and line totals are saved by the shared
// update further down.
mostCurrent._dbutils._updaterecord(ba,_sql_ventas,"VentasLineasPDA","Precio",_linea.Precio,_mp);
}else {
_linea.Precio_neto = 0;
if (_linea.Tipo_Operacion==0) { 
// A discount in euros takes priority, and a percentage discount applies only when no euro discount
// is set.
if (_linea.Dto_Euros!=0) { 
_linea.Precio_neto = _linea.Precio-_linea.Dto_Euros;
 }else if(_linea.Descuento!=0) { 
_linea.Precio_neto = (_linea.Precio-((_linea.Precio*_linea.Descuento)/(double)100));
 }else {
_linea.Precio_neto = _linea.Precio;
 };
 };
// Precio_Pverde is added after the discount, so it is never discounted.
_linea.Precio_neto = _linea.Precio_neto+_linea.Precio_Pverde;
{
final int step74 = -1;
final int limit74 = _configtype.L_D_Precio;
_i = (int) (4) ;
for (;_i >= limit74 ;_i = _i + step74 ) {
_linea.Precio_neto = anywheresoftware.b4a.keywords.Common.Round2(_linea.Precio_neto,_i);
 }
};
_linea.Imp_Iva = 0;
_linea.Imp_Recargo = 0;
_linea.Imp_Retencion = 0;
if (_ventaty.Impuestos==1) { 
_linea.Imp_Iva = _linea.Precio_neto*_linea.Iva/(double)100;
if (_ventaty.Tiene_Recargo==1) { 
_linea.Imp_Recargo = _linea.Precio_neto*_linea.Recargo/(double)100;};
if (_ventaty.Retencion!=0) { 
_linea.Imp_Retencion = _linea.Precio_neto*_ventaty.Retencion/(double)100;};
 };
{
final int step88 = -1;
final int limit88 = _configtype.L_D_Precio;
_i = (int) (4) ;
for (;_i >= limit88 ;_i = _i + step88 ) {
_linea.Imp_Iva = anywheresoftware.b4a.keywords.Common.Round2(_linea.Imp_Iva,_i);
_linea.Imp_Recargo = anywheresoftware.b4a.keywords.Common.Round2(_linea.Imp_Recargo,_i);
_linea.Imp_Retencion = anywheresoftware.b4a.keywords.Common.Round2(_linea.Imp_Retencion,_i);
 }
};
// Here the gross unit price is net plus VAT and surcharge, and retention is not subtracted.
_linea.Precio_Neto_CIva = _linea.Precio_neto+_linea.Imp_Iva+_linea.Imp_Recargo;
{
final int step94 = -1;
final int limit94 = _configtype.L_D_Precio;
_i = (int) (4) ;
for (;_i >= limit94 ;_i = _i + step94 ) {
_linea.Precio_Neto_CIva = anywheresoftware.b4a.keywords.Common.Round2(_linea.Precio_Neto_CIva,_i);
 }
};
// Amount charged for gift units
_importe_int = 0;
_importe_int = 0;
if (_linea.Regalo>0) { 
if (_linea.tipo_Regalo==0) { 
// Each gift unit is charged Cargo_regalos, or Precio_Pverde plus Cargo_regalos when tipo_Regalo is
// not 0.
_importe_int = _linea.Regalo*_linea.Cargo_regalos;
 }else {
_importe_int = _linea.Regalo*(_linea.Precio_Pverde+_linea.Cargo_regalos);
 };
 };
// An acta that is not valued gets a gross line total of 0, but its line total with tax is still
// calculated.
if (_linea.Es_Acta && _linea.Valorar_Acta==anywheresoftware.b4a.keywords.Common.False) { 
_linea.Linea_Bruto = 0;
 }else if(_linea.Es_Peso) { 
_linea.Linea_Bruto = (_linea.Peso*_linea.Precio_neto)+_importe_int;
 }else {
_linea.Linea_Bruto = (_linea.Precio_neto*_cantidades)+_importe_int;
 };
{
final int step118 = -1;
// Line totals are rounded to L_D_Totales, while unit prices use L_D_Precio.
final int limit118 = _configtype.L_D_Totales;
_i = (int) (4) ;
for (;_i >= limit118 ;_i = _i + step118 ) {
_linea.Linea_Bruto = anywheresoftware.b4a.keywords.Common.Round2(_linea.Linea_Bruto,_i);
 }
};
if (_linea.Es_Peso) { 
_linea.Linea_ConIva = _linea.Peso*_linea.Precio_Neto_CIva;
 }else {
_linea.Linea_ConIva = _cantidades*_linea.Precio_Neto_CIva;
 };
{
final int step126 = -1;
final int limit126 = _configtype.L_D_Totales;
_i = (int) (4) ;
for (;_i >= limit126 ;_i = _i + step126 ) {
_linea.Linea_ConIva = anywheresoftware.b4a.keywords.Common.Round2(_linea.Linea_ConIva,_i);
 }
};
 };
_sql_ventas.BeginTransaction();
_tx = "";
try {
_tx = "Update VentasLineasPDA set Precio_neto = "+BA.NumberToString(_linea.Precio_neto)+",Precio_Neto_CIva = "+BA.NumberToString(_linea.Precio_Neto_CIva)+", Linea_Bruto = "+BA.NumberToString(_linea.Linea_Bruto)+", Linea_Coniva = "+BA.NumberToString(_linea.Linea_ConIva)+"" +
"  Where VentaLinea_ID = "+BA.NumberToString(_linea.VentaLinea_ID);
_sql_ventas.ExecNonQuery(_tx);
// If this is skipped because of an exception, EndTransaction rolls the update back. The error is
// only logged and shown, and the method goes on to the kit step.
_sql_ventas.TransactionSuccessful();
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);Common.LogImpl("44456613",Common.LastException(ba).getMessage(),0);
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage()),BA.ObjectToCharSequence("Insert VentaCabe"),ba);
 };
_sql_ventas.EndTransaction();
// Runs even when the update above was rolled back.
if (_linea.Es_Kit==1 && _linea.tipo_Precio_kit==0) { 
_total_bruto_venta_linea_desde_kit(ba,_linea);
 };
return "";
}
}
