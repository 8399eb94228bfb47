package Com.Landanix;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.collections.List;

/**
 * All state is static and shared. _clientesty, _ventaty, _permisosty, _configtype, both SQL
 * handles and _bmp_landanix are read without checks, so they must be assigned before these methods
 * are called.
 */
public class codebbdd 
{
	private static codebbdd mostCurrent = new codebbdd();
	
	public static _tyclientes _clientesty = null;
	public static _tyventa _ventaty = null;
	public static _typermisos _permisosty = null;
	public static _typeconfiguracion _configtype = null;
	public static anywheresoftware.b4a.sql.SQL _sql_ventas = null;
	public static anywheresoftware.b4a.sql.SQL _sql_global = null;
	public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp_landanix = null;
	/**
	 * One liquidation row per article: loaded (Carga), sold (Venta) and unloaded (Descarga)
	 * quantities.
	 */
	public static class _tyliquidacion{
		public boolean IsInitialized;
		public int Articulo_ID;
		public String Referencia;
		public String Descripcion;
		public double Carga;
		public double Venta;
		public double Descarga;
		/**
		 * Sets every field to an empty or zero default and marks the record as initialized.
		 */
		public void Initialize() {
			IsInitialized = true;
			Articulo_ID = 0;
			Referencia = "";
			Descripcion = "";
			Carga = 0;
			Venta = 0;
			Descarga = 0;
		}
		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Appends an HTML table of the query result to _res, with a header row, alternating row classes
 * and a footer row of totals. It returns the same builder.
 */
public static anywheresoftware.b4a.keywords.StringBuilderWrapper  _modiexecutehtml(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.sql.SQL _sql1,String _query,int _nummax,boolean _enlaces,anywheresoftware.b4a.keywords.StringBuilderWrapper _res,anywheresoftware.b4a.objects.collections.List _tipos) throws Exception{
anywheresoftware.b4a.objects.collections.List _totales = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _rsql = null;
int _tope = 0;
int _i = 0;
int _j = 0;
int _ultimacolumna = 0;
String _txtdato = "";
int _columncount = 0;
boolean _sumapuesta = false;
// Totales acumulados por columna
_totales = new anywheresoftware.b4a.objects.collections.List();
_totales.Initialize();
_rsql = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql1.ExecQuery(_query)));
anywheresoftware.b4a.keywords.Common.LogImpl("416777225","ExecuteHtml: "+_query,0);
// Con nummax > 0 se limita el numero de filas
if (_nummax>0) { 
_tope = (int) (anywheresoftware.b4a.keywords.Common.Min(_nummax,_rsql.getRowCount()));}
else {
_tope = _rsql.getRowCount();};
_res.Append("<table><tr>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_ultimacolumna = _rsql.getColumnCount()-1;
for (_i = 0; _i <= _ultimacolumna; _i++) {
_res.Append("<th>").Append(_rsql.GetColumnName(_i)).Append("</th>");
// Each total starts as the integer 0, and ObjectToNumber turns it into a double on the first
// addition.
_totales.Add((Object)(0));
}
_res.Append("</tr>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
for (_j = 0; _j <= _tope-1; _j++) {
_rsql.setPosition(_j);
// Filas alternas con otra clase
if (_j % 2 == 0) { 
_res.Append("<tr>");}
else {
_res.Append("<tr class='odd'>");};
_ultimacolumna = _rsql.getColumnCount()-1;
for (_i = 0; _i <= _ultimacolumna; _i++) {
_txtdato = _rsql.GetString2(_i);
// _tipos needs one entry per result column, in column order. A shorter list throws on Get.
if ((_tipos.Get(_i)).equals((Object)("Double"))) { 
_totales.Set(_i,(Object)(anywheresoftware.b4a.BA.ObjectToNumber(_totales.Get(_i))+_rsql.GetDouble2(_i)));
_txtdato = anywheresoftware.b4a.keywords.Common.NumberFormat2(_rsql.GetDouble2(_i),(int) (1),_configtype.L_D_Totales,_configtype.L_D_Totales,anywheresoftware.b4a.keywords.Common.False);
_res.Append("<td align=right>");
 }else if ((_tipos.Get(_i)).equals((Object)("Int"))) { 
_totales.Set(_i,(Object)(anywheresoftware.b4a.BA.ObjectToNumber(_totales.Get(_i))+_rsql.GetInt2(_i)));
_res.Append("<td align=right>");
 }else {
_res.Append("<td>");
 };
// Con enlaces, cada celda apunta a columna.fila
if (_enlaces) { 
_res.Append("<a href='http://").Append(BA.NumberToString(_i)).Append(".");
_res.Append(BA.NumberToString(_j));
_res.Append(".com'>").Append(_rsql.GetString2(_i)).Append("</a>");
 }else {
_res.Append(_txtdato);
 };
_res.Append("</td>");
}
_res.Append("</tr>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
}
_rsql.Close();
_columncount = _rsql.getColumnCount();
_res.Append("<tr><th align=center colspan=").Append(BA.NumberToString(_columncount)).Append(">Totales</th></tr>");
_res.Append("<tr>");
for (_i = 0; _i <= _columncount-1; _i++) {
if ((_tipos.Get(_i)).equals((Object)("Double"))) { 
_res.Append("<td align=right>");
_res.Append(anywheresoftware.b4a.keywords.Common.NumberFormat2(anywheresoftware.b4a.BA.ObjectToNumber(_totales.Get(_i)),(int) (1),_configtype.L_D_Totales,_configtype.L_D_Totales,anywheresoftware.b4a.keywords.Common.False));
 }else if ((_tipos.Get(_i)).equals((Object)("Int"))) { 
_res.Append("<td align=right>");
_res.Append(anywheresoftware.b4a.BA.ObjectToString(_totales.Get(_i)));
 }else {
_res.Append("<td>");
// El numero de filas va solo en la primera columna no numerica
if (!_sumapuesta) { 
_res.Append("Suma: ").Append(BA.NumberToString(_tope));
_sumapuesta = true;
 };
 };
_res.Append("</td>");
}
_res.Append("</tr>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_res.Append("</table>");
return _res;
}
/**
 * Same layout as _modiexecutehtml, but the rows come from a list of _tyliquidacion with five fixed
 * columns.
 */
public static anywheresoftware.b4a.keywords.StringBuilderWrapper  _modiexecutehtml_lista(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.List _lista,int _nummax,boolean _enlaces,anywheresoftware.b4a.keywords.StringBuilderWrapper _res,anywheresoftware.b4a.objects.collections.List _tipos) throws Exception{
anywheresoftware.b4a.objects.collections.List _totales = null;
int _tope = 0;
int _i = 0;
codebbdd._tyliquidacion _liqu = null;
int _j = 0;
boolean _sumapuesta = false;
// Totales acumulados por columna
_totales = new anywheresoftware.b4a.objects.collections.List();
_totales.Initialize();
_tope = _lista.getSize();
_res.Append("<table><tr>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_res.Append("<th>").Append("Referencia").Append("</th>");
_totales.Add((Object)(0));
_res.Append("<th>").Append("Descripcion").Append("</th>");
_totales.Add((Object)(0));
_res.Append("<th>").Append("Carga").Append("</th>");
_totales.Add((Object)(0));
_res.Append("<th>").Append("Venta").Append("</th>");
_totales.Add((Object)(0));
_res.Append("<th>").Append("Descarga").Append("</th>");
_totales.Add((Object)(0));
_res.Append("</tr>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
// Every item of _lista must be a _tyliquidacion, or the cast throws.
for (_j = 0; _j <= _tope-1; _j++) {
_liqu = (codebbdd._tyliquidacion)(_lista.Get(_j));
// Filas alternas con otra clase
if (_j % 2 == 0) { 
_res.Append("<tr>");}
else {
_res.Append("<tr class='odd'>");};
_res.Append("<td>").Append(_liqu.Referencia).Append("</td>");
_res.Append("<td>").Append(_liqu.Descripcion).Append("</td>");
_res.Append("<td align=right>");
_res.Append(anywheresoftware.b4a.keywords.Common.NumberFormat2(_liqu.Carga,(int) (1),_configtype.L_D_Totales,_configtype.L_D_Totales,anywheresoftware.b4a.keywords.Common.False)).Append("</td>");
// Only Carga, Venta and Descarga, at indexes 2 to 4, are summed. The totals for Referencia and
// Descripcion stay 0.
_totales.Set((int) (2),(Object)(anywheresoftware.b4a.BA.ObjectToNumber(_totales.Get((int) (2)))+_liqu.Carga));
_res.Append("<td align=right>");
_res.Append(anywheresoftware.b4a.keywords.Common.NumberFormat2(_liqu.Venta,(int) (1),_configtype.L_D_Totales,_configtype.L_D_Totales,anywheresoftware.b4a.keywords.Common.False)).Append("</td>");
_totales.Set((int) (3),(Object)(anywheresoftware.b4a.BA.ObjectToNumber(_totales.Get((int) (3)))+_liqu.Venta));
_res.Append("<td align=right>");
_res.Append(anywheresoftware.b4a.keywords.Common.NumberFormat2(_liqu.Descarga,(int) (1),_configtype.L_D_Totales,_configtype.L_D_Totales,anywheresoftware.b4a.keywords.Common.False)).Append("</td>");
_totales.Set((int) (4),(Object)(anywheresoftware.b4a.BA.ObjectToNumber(_totales.Get((int) (4)))+_liqu.Descarga));
_res.Append("</tr>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
}
_res.Append("<tr><th align=center colspan=").Append(BA.NumberToString(5)).Append(">Totales</th></tr>");
_res.Append("<tr>");
// The footer always has five cells, so _tipos needs at least five entries, matched to the fixed
// header order.
for (_i = 0; _i <= 4; _i++) {
if ((_tipos.Get(_i)).equals((Object)("Double"))) { 
_res.Append("<td align=right>");
_res.Append(anywheresoftware.b4a.keywords.Common.NumberFormat2(anywheresoftware.b4a.BA.ObjectToNumber(_totales.Get(_i)),(int) (1),_configtype.L_D_Totales,_configtype.L_D_Totales,anywheresoftware.b4a.keywords.Common.False));
 }else if ((_tipos.Get(_i)).equals((Object)("Int"))) { 
_res.Append("<td align=right>");
_res.Append(anywheresoftware.b4a.BA.ObjectToString(_totales.Get(_i)));
 }else {
_res.Append("<td>");
// El numero de filas va solo en la primera columna no numerica
if (!_sumapuesta) { 
_res.Append("Suma: ").Append(BA.NumberToString(_tope));
_sumapuesta = true;
 };
 };
_res.Append("</td>");
}
_res.Append("</tr>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_res.Append("</table>");
return _res;
}
public static double  _modificar_campo_numero(anywheresoftware.b4a.BA _ba,String _nombrecampo,anywheresoftware.b4a.objects.LabelWrapper _labl,int _decimales,int _tops) throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog.NumberDialog _dialogo = null;
int _respuesta = 0;
double _dato = 0;
anywheresoftware.b4a.objects.collections.Map _wwhere = null;
// If Clientes_alta is 1, an existing client can be edited only when Clientes_Modificaciones is not
// 0; new clients always can. Otherwise Clientes_Modificaciones alone decides. A refusal returns 0
// without showing a dialog.
if (_permisosty.Clientes_alta==1) { 
if (_permisosty.Clientes_Modificaciones==0 && _clientesty.es_Nuevo==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return 0;
 };
 }else {
if (_permisosty.Clientes_Modificaciones==0) { 
if (true) return 0;
 };
 };
_dialogo = new anywheresoftware.b4a.agraham.dialogs.InputDialog.NumberDialog();
_dialogo.setShowSign(anywheresoftware.b4a.keywords.Common.False);
_dialogo.setDecimal(_decimales);
_dialogo.setDigits(_tops);
// The label text must parse as a Java double, such as "12.5". A comma separator or an empty label
// throws NumberFormatException before any dialog opens.
_dato = Double.parseDouble(_labl.getText());
// El dialogo trabaja con enteros: se desplazan los decimales
if (_decimales>0) { 
// The dialog holds only whole numbers, so the value is scaled by 10^decimals: 12.5 with 2 decimals
// becomes 1250. The cast drops any digits beyond that.
_dialogo.setNumber((int) (_dato*anywheresoftware.b4a.keywords.Common.Power(10,_dialogo.getDecimal())));
 }else {
_dialogo.setNumber((int) (_dato));
 };
_respuesta = _dialogo.Show(_nombrecampo,"Si","No","",_ba,(android.graphics.Bitmap)(_bmp_landanix.getObject()));
if (_respuesta==DialogResponse.POSITIVE) { 
_dato = 0;
if (_decimales>0) { 
// This undoes the scaling: 1250 with 2 decimals gives back 12.5.
_dato = _dialogo.getNumber()/(double)anywheresoftware.b4a.keywords.Common.Power(10,_dialogo.getDecimal());
 }else {
_dato = _dialogo.getNumber();
 };
_wwhere = new anywheresoftware.b4a.objects.collections.Map();
_wwhere.Initialize();
_wwhere.Put((Object)("Cliente_ID"),(Object)(_clientesty.ClienteID));
// The field is written with the same Cliente_ID key in both databases, but only the global row is
// flagged Modificado.
dbutils._updaterecord(_ba,_sql_global,"Clientes",_nombrecampo,(Object)(_dato),_wwhere);
dbutils._updaterecord(_ba,_sql_global,"Clientes","Modificado",(Object)(1),_wwhere);
_labl.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat2(_dato,(int) (1),_decimales,_decimales,anywheresoftware.b4a.keywords.Common.False)));
_copiar_cliente(_ba,_clientesty);
dbutils._updaterecord(_ba,_sql_ventas,"Clientes",_nombrecampo,(Object)(_dato),_wwhere);
if (true) return _dato;
 };
// Callers get -12223 when the dialog is not confirmed, 0 when permission is refused, and the new
// value otherwise.
return -12223;
}
/**
 * Edits one numeric field of the current sale header, using either the numeric keyboard or a
 * number dialog, depending on Teclado_Numerico.
 */
public static double  _modificar_campo_numero_ventas(anywheresoftware.b4a.BA _ba,double _dato,String _nombrecampo,int _decimales,int _tops,boolean _mas_bt,anywheresoftware.b4a.objects.ActivityWrapper _activity) throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog.NumberDialog _dialogo = null;
int _respuesta = 0;
double _dato_nuevo = 0;
anywheresoftware.b4a.objects.collections.Map _wwhere = null;
_dialogo = new anywheresoftware.b4a.agraham.dialogs.InputDialog.NumberDialog();
_dialogo.setShowSign(anywheresoftware.b4a.keywords.Common.False);
_dialogo.setDecimal(_decimales);
_dialogo.setDigits(_tops);
// The scaled start value is set even when the numeric keyboard path below is taken. That path
// returns its own result and ignores this dialog.
_dialogo.setNumber((int) (_dato*anywheresoftware.b4a.keywords.Common.Power(10,_dialogo.getDecimal())));
if (_configtype.Teclado_Numerico==1) { 
_dato_nuevo = _teclado_numerico_veli_btt(_ba,_nombrecampo,(double)(_dato),_activity);
 }else {
_respuesta = _dialogo.Show(_nombrecampo,"Si","No","",_ba,(android.graphics.Bitmap)(_bmp_landanix.getObject()));
if (_respuesta==DialogResponse.POSITIVE) { 
_dato_nuevo = _dialogo.getNumber()/(double)anywheresoftware.b4a.keywords.Common.Power(10,_dialogo.getDecimal());
 }else {
// Cancelado: se registra -99799 en el log y se guarda 0
_dato = -99799;
_dato_nuevo = 0;
 };
 };
anywheresoftware.b4a.keywords.Common.LogImpl("47733268",BA.NumberToString(_dato)+anywheresoftware.b4a.keywords.Common.CRLF+BA.NumberToString(_dato_nuevo),0);
_wwhere = new anywheresoftware.b4a.objects.collections.Map();
_wwhere.Initialize();
_wwhere.Put((Object)("VentaCabe_ID"),(Object)(_ventaty.ventacabe_ID));
// The row is written on every path, so a cancelled dialog stores 0 in the field.
dbutils._updaterecord(_ba,_sql_ventas,"VentaCabePDA",_nombrecampo,(Object)(_dato_nuevo),_wwhere);
// Entrega y Redondeo no recalculan el total de la venta
if ((_nombrecampo.toUpperCase()).equals("Entrega".toUpperCase()) == false && (_nombrecampo.toUpperCase()).equals("Redondeo".toUpperCase()) == false ) { 
_calcular_total_venta_nuevo(_ba);
 };
return _dato_nuevo;
}
public static String  _modificar_campo_texto(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _labl,String _nombrecampo,int _tipo) throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog _dialogo = null;
int _respuesta = 0;
anywheresoftware.b4a.objects.collections.Map _wwhere = null;
if (_permisosty.Clientes_alta==1) { 
if (_permisosty.Clientes_Modificaciones==0 && _clientesty.es_Nuevo==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";
 };
 }else {
if (_permisosty.Clientes_Modificaciones==0) { 
if (true) return "";};
 };
_dialogo = new anywheresoftware.b4a.agraham.dialogs.InputDialog();
_dialogo.setHint(_nombrecampo);
_dialogo.setHintColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (196),(int) (255),(int) (140),(int) (0)));
// 3: telefono, 12290: numero decimal con signo, 1: texto
if (_tipo==2) { 
_dialogo.setInputType(3);}
else if(_tipo==1) { 
_dialogo.setInputType(12290);}
else {
_dialogo.setInputType(1);};
// A tag of 0 means the label holds a real value, so it prefills the dialog. Any other tag opens
// the dialog empty.
if ((_labl.getTag()).equals((Object)(0))) { 
_dialogo.setInput(_labl.getText());};
_respuesta = _dialogo.Show(_nombrecampo,"Acme Android","Aceptar","Cancelar","",_ba,(android.graphics.Bitmap)(_bmp_landanix.getObject()));
// The update runs only when the user confirms and the text changed. An unchanged value writes
// nothing and sets no Modificado flag.
if (_respuesta==DialogResponse.POSITIVE && _labl.getText().equals(_dialogo.getInput())==false) { 
_poner_texto_en_label(_ba,_labl,_dialogo.getInput(),_nombrecampo);
// Only these six fields are mirrored into _clientesty. Any other field name updates only the
// databases.
if ((_nombrecampo).equals("DNI_CIF")) { 
_clientesty.Nif = _dialogo.getInput();}
else if((_nombrecampo).equals("Direccion")) { 
_clientesty.Direccion = _dialogo.getInput();}
else if((_nombrecampo).equals("Poblacion")) { 
_clientesty.Poblacion = _dialogo.getInput();}
else if((_nombrecampo).equals("Horario")) { 
_clientesty.horario = _dialogo.getInput();}
else if((_nombrecampo).equals("Dias_Cerrado")) { 
_clientesty.dias_Cerrado = _dialogo.getInput();}
else if((_nombrecampo).equals("Nombre_Comercial")) { 
_clientesty.N_Comercial = _dialogo.getInput();};
_wwhere = new anywheresoftware.b4a.objects.collections.Map();
_wwhere.Initialize();
_wwhere.Put((Object)("Cliente_ID"),(Object)(_clientesty.ClienteID));
dbutils._updaterecord(_ba,_sql_global,"Clientes",_nombrecampo,(Object)(_dialogo.getInput()),_wwhere);
dbutils._updaterecord(_ba,_sql_global,"Clientes","Modificado",(Object)(1),_wwhere);
_copiar_cliente(_ba,_clientesty);
dbutils._updaterecord(_ba,_sql_ventas,"Clientes",_nombrecampo,(Object)(_dialogo.getInput()),_wwhere);
 };
return "";
}
public static String  _modificar_campo_texto_art_interes(anywheresoftware.b4a.BA _ba,String _obser,int _clie,int _art) throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog _dialogo = null;
int _respuesta = 0;
List _args = null;
_dialogo = new anywheresoftware.b4a.agraham.dialogs.InputDialog();
_dialogo.setHint("Observaciones");
_dialogo.setHintColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (196),(int) (255),(int) (140),(int) (0)));
_dialogo.setInputType(1);
_dialogo.setInput(_obser);
_respuesta = _dialogo.Show("Observaciones Articulos interes","Acme Android","Aceptar","Cancelar","",_ba,(android.graphics.Bitmap)(_bmp_landanix.getObject()));
// Nothing is written when the dialog is cancelled or the text is left unchanged.
if (_respuesta==DialogResponse.POSITIVE && _obser.equals(_dialogo.getInput())==false) { 
// La observacion se pasa como parametro de la consulta
_args = new List();
_args.Initialize();
_args.Add((Object)(_dialogo.getInput()));
// Each database has its own transaction. A failure in the global update is reported, but the
// ventas update below still runs. A transaction ended without TransactionSuccessful is rolled
// back.
_sql_global.BeginTransaction();
try {
// Only the observation is bound as a parameter. The client and article ids are ints, so only
// digits are joined into the SQL. The update also resets Eliminar to 0.
_sql_global.ExecNonQuery2("Update ArticulosInteres set Eliminar = 0, Observaciones = ? where cliente_id = "+BA.NumberToString(_clie)+" and Articulo_id = "+BA.NumberToString(_art),_args);
_sql_global.TransactionSuccessful();
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
Common.LogImpl("47864336",Common.LastException(_ba).getMessage()+" al modificar articulo end ArticulosInteres Sql_Global",0);
Common.Msgbox(BA.ObjectToCharSequence(Common.LastException(_ba).getMessage()),BA.ObjectToCharSequence(" al modificar articulo en ArticulosInteres Sql_Global"),_ba);
 };
_sql_global.EndTransaction();
_copiar_interes(_ba,_clie,_art);
_sql_ventas.BeginTransaction();
try {
_sql_ventas.ExecNonQuery2("Update ArticulosInteres set Eliminar = 0, Observaciones = ? where cliente_id = "+BA.NumberToString(_clie)+" and Articulo_id = "+BA.NumberToString(_art),_args);
_sql_ventas.TransactionSuccessful();
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
Common.LogImpl("47864347",Common.LastException(_ba).getMessage()+" al modificar articulo en ArticulosInteres",0);
Common.Msgbox(BA.ObjectToCharSequence(Common.LastException(_ba).getMessage()),BA.ObjectToCharSequence(" al modificar articulo en ArticulosInteres"),_ba);
 };
_sql_ventas.EndTransaction();
 };
return "";
}
public static String  _modificar_campo_texto_fiscal(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _labl,String _nombrecampo) throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog _dialogo = null;
int _respuesta = 0;
anywheresoftware.b4a.objects.collections.Map _wwhere = null;
_dialogo = new anywheresoftware.b4a.agraham.dialogs.InputDialog();
_dialogo.setHint(_nombrecampo);
_dialogo.setHintColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (196),(int) (255),(int) (140),(int) (0)));
_dialogo.setInputType(1);
if ((_labl.getTag()).equals((Object)(0))) { 
_dialogo.setInput(_labl.getText());};
_respuesta = _dialogo.Show(_nombrecampo,"Acme Android","Aceptar","Cancelar","",_ba,(android.graphics.Bitmap)(_bmp_landanix.getObject()));
if (_respuesta==DialogResponse.POSITIVE && _labl.getText().equals(_dialogo.getInput())==false) { 
_poner_texto_en_label(_ba,_labl,_dialogo.getInput(),_nombrecampo);
_wwhere = new anywheresoftware.b4a.objects.collections.Map();
_wwhere.Initialize();
_wwhere.Put((Object)("Cliente_ID"),(Object)(_clientesty.ClienteID));
// The stored value is the label text read back after _poner_texto_en_label, not the raw dialog
// input. Only the global database is written, and no Modificado flag is set.
dbutils._updaterecord(_ba,_sql_global,"Clientes_fiscales",_nombrecampo,(Object)(_labl.getText()),_wwhere);
 };
return "";
}
public static String  _modificar_campo_texto_gastos(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _labl,String _nombrecampo,int _gasto_id) throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog _dialogo = null;
int _respuesta = 0;
anywheresoftware.b4a.objects.collections.Map _wwhere = null;
_dialogo = new anywheresoftware.b4a.agraham.dialogs.InputDialog();
_dialogo.setHint(_nombrecampo);
_dialogo.setHintColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (196),(int) (255),(int) (140),(int) (0)));
_dialogo.setInputType(1);
if ((_labl.getTag()).equals((Object)(0))) { 
_dialogo.setInput(_labl.getText());};
_respuesta = _dialogo.Show(_nombrecampo,"Acme Android","Aceptar","Cancelar","",_ba,(android.graphics.Bitmap)(_bmp_landanix.getObject()));
if (_respuesta==DialogResponse.POSITIVE && _labl.getText().equals(_dialogo.getInput())==false) { 
_poner_texto_en_label(_ba,_labl,_dialogo.getInput(),_nombrecampo);
_wwhere = new anywheresoftware.b4a.objects.collections.Map();
_wwhere.Initialize();
_wwhere.Put((Object)("Gasto_ID"),(Object)(_gasto_id));
// Expense fields are written only to the ventas database, keyed by the given Gasto_ID.
dbutils._updaterecord(_ba,_sql_ventas,"GastosPDA",_nombrecampo,(Object)(_labl.getText()),_wwhere);
 };
return "";
}
public static String  _modificar_campo_texto_ventas(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _labl,String _nombrecampo) throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog _dialogo = null;
int _respuesta = 0;
anywheresoftware.b4a.objects.collections.Map _wwhere = null;
_dialogo = new anywheresoftware.b4a.agraham.dialogs.InputDialog();
_dialogo.setHint(_nombrecampo);
_dialogo.setHintColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (196),(int) (255),(int) (140),(int) (0)));
_dialogo.setInputType(1);
if ((_labl.getTag()).equals((Object)(0))) { 
_dialogo.setInput(_labl.getText());};
_respuesta = _dialogo.Show(_nombrecampo,"Acme Android","Aceptar","Cancelar","",_ba,(android.graphics.Bitmap)(_bmp_landanix.getObject()));
if (_respuesta==DialogResponse.POSITIVE && _labl.getText().equals(_dialogo.getInput())==false) { 
_poner_texto_en_label(_ba,_labl,_dialogo.getInput(),_nombrecampo);
_wwhere = new anywheresoftware.b4a.objects.collections.Map();
_wwhere.Initialize();
_wwhere.Put((Object)("VentaCabe_ID"),(Object)(_ventaty.ventacabe_ID));
// The ventas row is chosen by the current _ventaty.ventacabe_ID. Only Incidencia and Observaciones
// are also copied into _ventaty.
dbutils._updaterecord(_ba,_sql_ventas,"VentaCabePDA",_nombrecampo,(Object)(_labl.getText()),_wwhere);
if ((_nombrecampo).equals("Incidencia")) { 
_ventaty.Incidencia = _labl.getText();};
if ((_nombrecampo).equals("Observaciones")) { 
_ventaty.Observaciones = _labl.getText();};
 };
return "";
}
public static String  _modificar_familia(anywheresoftware.b4a.BA _ba,String _nombre,int _fam_id,String _nombrecampo) throws Exception{
anywheresoftware.b4a.objects.collections.Map _wwhere = null;
_wwhere = new anywheresoftware.b4a.objects.collections.Map();
_wwhere.Initialize();
_wwhere.Put((Object)("Familia_ID"),(Object)(_fam_id));
// The global Familias row is updated first, then _copiar_familia_en_ventas is called with the same
// id, name and field.
dbutils._updaterecord(_ba,_sql_global,"Familias",_nombrecampo,(Object)(_nombre),_wwhere);
_copiar_familia_en_ventas(_ba,_fam_id,(int) (0),_nombre,_nombrecampo);
return "";
}
}
