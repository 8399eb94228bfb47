package Com.Landanix;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.sql.SQL;

/**
 * Static helpers over two databases: _sql_global is read for master data and delivery notes
 * (AlbaCabePC, AlbaLineasPC, clientes, lotes), and _sql_ventas holds the sales written on the
 * device (VentaCabePDA, VentasLineasPDA, modFotos).
 */
public class codebbdd {
private static codebbdd mostCurrent = new codebbdd();
public static _tycontadores _contadoresty = null;
public static _tyventa _ventaty = null;
public static _tyconfigpda _configpdaty = null;
public static _typeconfiguracion _configtype = null;
public static String[] _dias_semana = null;
public static SQL _sql_ventas = null;
public static SQL _sql_global = null;
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp_landanix = null;
public static String  _dar_de_alta_albalineaspc_pedidofacturado(anywheresoftware.b4a.BA _ba,int _ventacabe_id,int _id_albaranpc) throws Exception{
anywheresoftware.b4a.objects.collections.List _lista_l = null;
anywheresoftware.b4a.objects.collections.Map _m_l = null;
Integer _valor_on = null;
Integer _valor_off = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur_albalinea = null;
int _i_al = 0;
Com.Landanix.codebbdd._tylineasventa _ly = null;
double _cantidad = 0;
_i_al = 0;
_valor_on = 1;
_valor_off = 0;
_cur_albalinea = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// The left join yields one row per matching lot row, and each row becomes its own sale line. Lines
// with no lot still come back once, with null lot columns, which the null checks below turn into
// empty strings.
_cur_albalinea.setObject((android.database.Cursor)(_sql_global.ExecQuery("Select a.*, acl.* from AlbaLineasPC a left join albaclieLotes acl on  acl.lineaalbaclie_id = a.id_en_pc where a.AlbaCabePC_ID = "+BA.NumberToString(_id_albaranpc))));
{
final int step98 = 1;
final int limit98 = (int) (_cur_albalinea.getRowCount()-1);
_i_al = (int) (0) ;
for (;(step98 > 0 && _i_al <= limit98) || (step98 < 0 && _i_al >= limit98);_i_al = ((int)(0 + _i_al + step98)) ) {
_cur_albalinea.setPosition(_i_al);
_ly = new Com.Landanix.codebbdd._tylineasventa();
_ly.Linea_Bruto = 0;
_ly.VentaCabe_ID = _ventacabe_id;
_ly.Tipo_Operacion = (int) (_cur_albalinea.GetInt("Tipo_Operacion"));
// Operation types above 1 are shifted down by one, so 3 becomes 2; types 0 and 1 are kept as they
// are.
if (_ly.Tipo_Operacion>1) { 
_ly.Tipo_Operacion = (int) (_ly.Tipo_Operacion-1);};
_ly.Cantidad = _cur_albalinea.GetDouble("Cantidad");
_ly.Linealbaclie_ID = (int) (_cur_albalinea.GetInt("id_en_pc"));
_ly.Cantidad_Inicial = _cur_albalinea.GetDouble("Cantidad");
_ly.peso_inicial = _cur_albalinea.GetDouble("Cantidad_Peso");
_ly.Es_Acta = _cur_albalinea.GetInt("Es_Acuenta")==1;
_ly.Valorar_Acta = _cur_albalinea.GetInt("Valorar_Acuenta")==1;
_ly.Precio_neto = 0;
_ly.Precio_Neto_CIva = 0;
_ly.Linea_ConIva = 0;
_ly.Regalo = _cur_albalinea.GetDouble("Regalo");
_ly.Oferta_Articulo_id = (int) (0);
_ly.Agrupacion_ID = (int) (_cur_albalinea.GetInt("Agrupacion_ID"));
_ly.Envase_id = (int) (_cur_albalinea.GetInt("Envase_id"));
_ly.Precio_Envase = _cur_albalinea.GetDouble("precio_envase");
_ly.Articulo_id = (int) (_cur_albalinea.GetInt("Articulo_id"));
_ly.Referencia = _cur_albalinea.GetString("Referencia");
_ly.Descripcion = _cur_albalinea.GetString("Descripcion");
_ly.CajaStandard = _cur_albalinea.GetDouble("CajaStandard");
_ly.Es_Kit = 0;
_ly.tipo_Precio_kit = 0;
_ly.tipo_imp_kit = 0;
_ly.Kit_Pverde_Detalle = 0;
_ly.Tiene_Lote = (int) (_cur_albalinea.GetInt("Tiene_Lote"));
_ly.Unidades_Agrupacion = _cur_albalinea.GetDouble("Unidades_Agrupacion");
_ly.Precio = _cur_albalinea.GetDouble("Precio");
_ly.Precio_Pverde = _cur_albalinea.GetDouble("Precio_Pverde");
_ly.Cargo_regalos = _cur_albalinea.GetDouble("Cargo_regalos");
_ly.Promocion_ID = (int) (_cur_albalinea.GetInt("Promocion_ID"));
_ly.Tipo_promocion = (int) (0);
_ly.Descuento_ID = (int) (_cur_albalinea.GetInt("Descuento_ID"));
_ly.PrecioFijo_ID = (int) (_cur_albalinea.GetInt("PrecioFijo_ID"));
_ly.tipo_Regalo = (int) (0);
_ly.Base_Promocion = 0;
_ly.Regalo_Promocion = 0;
_ly.TipoCaja = 0;
_ly.Tipo_Lote = 0;
_ly.recogido = (int) (_cur_albalinea.GetInt("Recoge_Estado"));
_ly.estado_recogida = _cur_albalinea.GetString("Estado_recogida");
if (_ly.estado_recogida== null) {
_ly.estado_recogida = BA.ObjectToString("");};
_ly.Iva = _cur_albalinea.GetDouble("Iva");
_ly.Recargo = _cur_albalinea.GetDouble("Recargo");
_ly.Peso = _cur_albalinea.GetDouble("Cantidad_Peso");
_ly.Es_Peso = _cur_albalinea.GetInt("ES_Peso")==1;
_ly.Peso_fijo = _cur_albalinea.GetInt("peso_fijo")==1;
_ly.Peso_base = _cur_albalinea.GetDouble("peso_base");
_ly.Descuento = _cur_albalinea.GetDouble("Descuento");
_ly.Dto_Euros = _cur_albalinea.GetDouble("Dto_Euros");
_ly.Es_Historico = (int) (0);
_ly.Lote_Existencias_ID = (int) (_cur_albalinea.GetInt("LOTES_EXISTENCIAS_ID"));
_ly.Lote = _cur_albalinea.GetString("LOTE_FORMATEADO");
if (_ly.Lote== null) {
_ly.Lote = BA.ObjectToString("");};
_ly.Caducidad = _cur_albalinea.GetString("CADUCIDAD");
if (_ly.Caducidad== null) {
_ly.Caducidad = BA.ObjectToString("");};
// Take the original quantity and weight when lines are marked as served,
// or for negative quantities that were already picked up
if (_configpdaty.Poner_como_servido==1) { 
_ly.Cantidad = _ly.Cantidad_Inicial;
_ly.Peso = _ly.peso_inicial;
 }else {
if (_ly.Cantidad_Inicial<0 && _ly.recogido>0) { 
_ly.Cantidad = _ly.Cantidad_Inicial;
_ly.Peso = _ly.peso_inicial;
 };
 };
_lista_l = new anywheresoftware.b4a.objects.collections.List();
_lista_l.Initialize();
_m_l = new anywheresoftware.b4a.objects.collections.Map();
_m_l.Initialize();
// The line ID is the current counter value. The counter is only advanced after the insert, so the
// stored ID and _ly.VentaLinea_ID stay equal.
_m_l.Put((Object)("VentaLinea_ID"),(Object)(_contadoresty.lineas));
_m_l.Put((Object)("VentaCabe_ID"),(Object)(_ly.VentaCabe_ID));
_m_l.Put((Object)("Articulo_id"),(Object)(_ly.Articulo_id));
_m_l.Put((Object)("Descripcion"),(Object)(_ly.Descripcion));
_m_l.Put((Object)("Tipo_Operacion"),(Object)(_ly.Tipo_Operacion));
_m_l.Put((Object)("Linea_Bruto"),(Object)(_ly.Linea_Bruto));
_m_l.Put((Object)("Cantidad"),(Object)(_ly.Cantidad));
_m_l.Put((Object)("Precio"),(Object)(_ly.Precio));
_m_l.Put((Object)("Iva"),(Object)(_ly.Iva));
_m_l.Put((Object)("Recargo"),(Object)(_ly.Recargo));
_m_l.Put((Object)("Descuento"),(Object)(_ly.Descuento));
_m_l.Put((Object)("Dto_Euros"),(Object)(_ly.Dto_Euros));
_m_l.Put((Object)("Precio_neto"),(Object)(_ly.Precio_neto));
_m_l.Put((Object)("Precio_Neto_CIva"),(Object)(_ly.Precio_Neto_CIva));
_m_l.Put((Object)("Linea_ConIva"),(Object)(_ly.Linea_ConIva));
_m_l.Put((Object)("Agrupacion_ID"),(Object)(_ly.Agrupacion_ID));
_m_l.Put((Object)("Promocion_ID"),(Object)(_ly.Promocion_ID));
_m_l.Put((Object)("Tipo_Promocion"),(Object)(_ly.Tipo_promocion));
_m_l.Put((Object)("Descuento_ID"),(Object)(_ly.Descuento_ID));
_m_l.Put((Object)("Unidades_Agrupacion"),(Object)(_ly.Unidades_Agrupacion));
_m_l.Put((Object)("PrecioFijo_ID"),(Object)(_ly.PrecioFijo_ID));
_m_l.Put((Object)("tipo_Regalo"),(Object)(_ly.tipo_Regalo));
_m_l.Put((Object)("Base_Promocion"),(Object)(_ly.Base_Promocion));
_m_l.Put((Object)("Regalo_Promocion"),(Object)(_ly.Regalo_Promocion));
_m_l.Put((Object)("Lote_Existencias_ID"),(Object)(_ly.Lote_Existencias_ID));
_m_l.Put((Object)("Lote"),(Object)(_ly.Lote));
_m_l.Put((Object)("Precio_Pverde"),(Object)(_ly.Precio_Pverde));
_m_l.Put((Object)("Cargo_regalos"),(Object)(_ly.Cargo_regalos));
_m_l.Put((Object)("Referencia"),(Object)(_ly.Referencia));
_m_l.Put((Object)("Regalo"),(Object)(_ly.Regalo));
_m_l.Put((Object)("Tiene_Lote"),(Object)(_ly.Tiene_Lote));
_m_l.Put((Object)("Tipo_Lote"),(Object)(_ly.Tipo_Lote));
_m_l.Put((Object)("CajaStandard"),(Object)(_ly.CajaStandard));
_m_l.Put((Object)("Precio_Envase"),(Object)(_ly.Precio_Envase));
_m_l.Put((Object)("Es_Kit"),(Object)(_ly.Es_Kit));
_m_l.Put((Object)("tipo_Precio_kit"),(Object)(_ly.tipo_Precio_kit));
_m_l.Put((Object)("tipo_imp_kit"),(Object)(_ly.tipo_imp_kit));
_m_l.Put((Object)("Kit_Pverde_Detalle"),(Object)(_ly.Kit_Pverde_Detalle));
_m_l.Put((Object)("Oferta_Articulo_id"),(Object)(0));
_m_l.Put((Object)("caducidad"),(Object)(_ly.Caducidad));
_m_l.Put((Object)("es_Historico"),(Object)(_ly.Es_Historico));
_m_l.Put((Object)("Envase_id"),(Object)(_ly.Envase_id));
_m_l.Put((Object)("Tipo_Caja"),(Object)(_ly.TipoCaja));
_m_l.Put((Object)("Peso"),(Object)(_ly.Peso));
if (_ly.Peso_fijo) { 
// Flags are stored as the integers 1 and 0, not as booleans.
_m_l.Put((Object)("PESO_FIJO"),(Object)(_valor_on));}
else {
_m_l.Put((Object)("PESO_FIJO"),(Object)(_valor_off));};
_m_l.Put((Object)("PESO_BASE"),(Object)(_ly.Peso_base));
if (_ly.Es_Peso) { 
_m_l.Put((Object)("Es_Peso"),(Object)(_valor_on));
 }else {
_m_l.Put((Object)("Es_Peso"),(Object)(_valor_off));
 };
_m_l.Put((Object)("Recogido"),(Object)(_ly.recogido));
// Both the picked state and its initial copy start from the same value read from the delivery
// note.
_m_l.Put((Object)("Recogido_inicial"),(Object)(_ly.recogido));
_m_l.Put((Object)("Estado_recogida"),(Object)(_ly.estado_recogida));
// The pending quantity is always the quantity from the delivery note.
_m_l.Put((Object)("cantidad_pendiente"),(Object)(_ly.Cantidad_Inicial));
_m_l.Put((Object)("Linealbaclie_ID"),(Object)(_ly.Linealbaclie_ID));
if (_ly.Es_Acta) { 
_m_l.Put((Object)("Es_Acta"),(Object)(_valor_on));}
else {
_m_l.Put((Object)("Es_Acta"),(Object)(_valor_off));};
if (_ly.Valorar_Acta) { 
_m_l.Put((Object)("Valorar_Acta"),(Object)(_valor_on));}
else {
_m_l.Put((Object)("Valorar_Acta"),(Object)(_valor_off));};
_lista_l.Add(_m_l.getObject());
mostCurrent._dbutils._insertmaps(_ba,_sql_ventas,"VentasLineasPDA",_lista_l);
_ly.VentaLinea_ID = _contadoresty.lineas;
_contadoresty.lineas = (int) (_contadoresty.lineas+1);
// These calls run only after the row is in VentasLineasPDA and _ly carries its ID, so they can
// refer to the stored line.
_guardar_valores_linea_venta(_ba);
_calcular_total_linea(_ba,BA.ObjectToBoolean(true),_ly);
if (_ly.Envase_id>0) { 
_cantidad = 0;
// Gifted units also count towards the containers
if (_ly.tipo_Regalo==1) { 
_cantidad = (double) (_ly.Cantidad+_ly.Regalo);
 }else {
_cantidad = _ly.Cantidad;
 };
// A container line is added only for articles with a container (Envase_id > 0).
_anyadir_lineaenvase(_ba,_ly.Envase_id,_ly.VentaLinea_ID,_ly.VentaCabe_ID,_cantidad,BA.ObjectToBoolean(false),_ly.Es_Acta);
 };
_anyadir_lotes(_ba,_ly.VentaLinea_ID,_ly.Linealbaclie_ID);
// The sale total is recalculated after every inserted line, not once at the end.
_calcular_total_venta_nuevo_3(_ba,_ly.VentaCabe_ID);
 }
};
return "";
}
/**
 * Creates tablet sales for delivery notes of document type 1 that have no tablet delivery yet
 * (reparto_tablet_id = 0) and belong to the configured salesman. Notes already present on the
 * tablet (matched by id_en_pc) are skipped.
 */
public static String  _dar_de_alta_cabealabaclie_en_tablet(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur_cabeza = null;
int _i_cab = 0;
anywheresoftware.b4a.objects.collections.Map _m_c = null;
_cur_cabeza = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cur_cabeza.setObject((android.database.Cursor)(_sql_global.ExecQuery("select AlbaCabePC_ID, id_en_pc, NFactura from AlbaCabePC where tipo_documento = 1  "+
             " And reparto_tablet_id = 0 and vendedor_id = "+BA.NumberToString(_configpdaty.Vendedor_ID))));
{
final int step3 = 1;
final int limit3 = (int) (_cur_cabeza.getRowCount()-1);
_i_cab = (int) (0) ;
for (;(step3 > 0 && _i_cab <= limit3) || (step3 < 0 && _i_cab >= limit3);_i_cab = ((int)(0 + _i_cab + step3)) ) {
_cur_cabeza.setPosition(_i_cab);
if (_existe_el_cabealbaclie_ya_en_tablet(_ba,_cur_cabeza.GetInt("id_en_pc"))==anywheresoftware.b4a.keywords.Common.False) { 
_dar_de_alta_albacabepc_pedidofacturado(_ba,_cur_cabeza.GetInt("AlbaCabePC_ID"));
_m_c = new anywheresoftware.b4a.objects.collections.Map();
_m_c.Initialize();
// This relies on the header call just above having used Cabeceras - 1 as the new header ID. The
// header must be created before this update.
_m_c.Put((Object)("VentaCabe_ID"),(Object)(_contadoresty.Cabeceras-1));
// Invoiced documents get type 3, the rest type 2
if (_cur_cabeza.GetInt("NFactura")>0) { 
mostCurrent._dbutils._updaterecord(_ba,_sql_ventas,"VentaCabePDA","Tipo_Documento",(Object)(3),_m_c);
 }else {
mostCurrent._dbutils._updaterecord(_ba,_sql_ventas,"VentaCabePDA","Tipo_Documento",(Object)(2),_m_c);
 };
// A missing sale ID ends the whole method, so any remaining delivery notes are left unprocessed.
if (_ventaty.ventacabe_ID<1) { 
if (true) return "";};
_dar_de_alta_albalineaspc_pedidofacturado(_ba,_ventaty.ventacabe_ID,_cur_cabeza.GetInt("AlbaCabePC_ID"));
 };
 }
};
return "";
}
/**
 * If the delete throws, TransactionSuccessful is never reached and EndTransaction discards the
 * change. The error is logged and shown first.
 */
public static String  _delete_fotos(anywheresoftware.b4a.BA _ba) throws Exception{
_sql_ventas.BeginTransaction();
try { 
_sql_ventas.ExecNonQuery("delete from modFotos where nuevo=1");
_sql_ventas.TransactionSuccessful();
 } 
       catch (Exception e3) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e3);Common.LogImpl("417432582",Common.LastException(_ba).getMessage(),0);
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage()),BA.ObjectToCharSequence("Al eliminar las fotos."),_ba);
 };
_sql_ventas.EndTransaction();
return "";
}
public static int  _devolver_ancho_label(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _la) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _ref = null;
_ref = new anywheresoftware.b4a.agraham.reflection.Reflection();
_ref.Target = (Object)(_la.getObject());
// This reads the view's current width in pixels. Android reports 0 until the view has been laid
// out.
if (true) return (int) (BA.ObjectToNumber(_ref.RunMethod("getWidth")));
return 0;
}
public static String  _devolver_blanco_si_es_null(anywheresoftware.b4a.BA _ba,String _cadena1) throws Exception{
// Any text containing "null" anywhere returns empty, so "nullable" also becomes "".
if (_cadena1== null || _cadena1.contains("null")) { 
if (true) return "";
 }else {
if (true) return _cadena1;
 };
return "";
}
public static int  _devolver_cantidad_envases(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur_an = null;
_cur_an = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// count(*) always returns exactly one row, so position 0 always exists. Only containers not marked
// as retired are counted.
_cur_an.setObject((android.database.Cursor)(_sql_global.ExecQuery("Select count(*) as canti FROM  envases where de_baja = 0")));
_cur_an.setPosition((int) (0));
if (true) return _cur_an.GetInt("canti");
return 0;
}
public static int  _devolver_contador_imagen(anywheresoftware.b4a.BA _ba,String _subpath,int _articulo_id) throws Exception{
anywheresoftware.b4a.objects.collections.List _lista_l = null;
int _i_fotos = 0;
String _contador_foto = "";
_lista_l = new anywheresoftware.b4a.objects.collections.List();
_lista_l = anywheresoftware.b4a.keywords.Common.File.ListFiles(_subpath);
// False sorts in descending order, comparing names as strings.
_lista_l.Sort(anywheresoftware.b4a.keywords.Common.False);
// File names look like "<articulo>-<device>-<counter>.<ext>"; the next counter follows the first match
{
final int step2 = 1;
final int limit2 = (int) (_lista_l.getSize()-1);
_i_fotos = (int) (0) ;
for (;(step2 > 0 && _i_fotos <= limit2) || (step2 < 0 && _i_fotos >= limit2);_i_fotos = ((int)(0 + _i_fotos + step2)) ) {
if (BA.ObjectToString(_lista_l.Get(_i_fotos)).contains(BA.NumberToString(_articulo_id)+"-"+_getdeviceid(_ba)+"-")==anywheresoftware.b4a.keywords.Common.True) { 
_contador_foto = "";
_contador_foto = BA.ObjectToString(_lista_l.Get(_i_fotos)).replace(BA.NumberToString(_articulo_id)+"-"+_getdeviceid(_ba)+"-","");
// The counter is the text between the prefix and the first dot, plus one. For example,
// "12-<device>-3.jpg" gives 4. When no file matches, the method returns 1.
if (true) return (int) (Double.parseDouble(_contador_foto.substring((int) (0),_contador_foto.indexOf(".")))+1);
 };
 }
};
if (true) return (int) (1);
return 0;
}
public static String  _devolver_descuento_descripcion(anywheresoftware.b4a.BA _ba,int _descuento_id) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur_d = null;
_cur_d = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Returns the description of the group discount whose ID is the Master of the descuentos row with
// this Detalle. At least one row must exist.
_cur_d.setObject((android.database.Cursor)(_sql_global.ExecQuery("select b.Descripcion from descuentos_g B where b.Descuento_id =  "+
"( select Master from descuentos where Detalle = "+BA.NumberToString(_descuento_id)+")")));
_cur_d.setPosition((int) (0));
if (true) return _cur_d.GetString("Descripcion");
return "";
}
public static String  _devolver_detalle_lote(anywheresoftware.b4a.BA _ba,int _lote_id) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur_l = null;
String _detalle_lote = "";
_cur_l = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// IDs below 1 return an empty string without querying.
if (_lote_id<1) { 
if (true) return "";};
_detalle_lote = "";
_cur_l.setObject((android.database.Cursor)(_sql_global.ExecQuery("Select detalle from lotes where LOTE_ID = "+BA.NumberToString(_lote_id))));
if (_cur_l.getRowCount()>0) { 
_cur_l.setPosition((int) (0));
_detalle_lote = _cur_l.GetString("detalle");
 };
if (true) return _detalle_lote;
return "";
}
/**
 * Shows the seven weekdays and returns the chosen one as a day number from 1 to 7.
 */
public static int  _devolver_diavisita(anywheresoftware.b4a.BA _ba,int _default_,String _title) throws Exception{
anywheresoftware.b4a.objects.collections.List _lst_dia_visita = null;
int _i_dv = 0;
_lst_dia_visita = new anywheresoftware.b4a.objects.collections.List();
_lst_dia_visita.Initialize();
// Days of the week start at index 1
{
final int step2 = 1;
final int limit2 = (int) (7);
_i_dv = (int) (1) ;
for (;(step2 > 0 && _i_dv <= limit2) || (step2 < 0 && _i_dv >= limit2);_i_dv = ((int)(0 + _i_dv + step2)) ) {
// _dias_semana is read at indexes 1 to 7, so it needs at least 8 entries; index 0 is not used.
_lst_dia_visita.Add((Object)(_dias_semana[_i_dv]));
 }
};
// _default_ goes in as a 0-based list index, and the result comes back 1-based: picking the first
// item returns 1.
_default_ = (int) (anywheresoftware.b4a.keywords.Common.InputList(_lst_dia_visita,BA.ObjectToCharSequence(_title),_default_,_ba)+1);
if (true) return _default_;
return 0;
}
public static String  _devolver_email_cliente(anywheresoftware.b4a.BA _ba,int _cliente_id) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur_cli = null;
_cur_cli = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cur_cli.setObject((android.database.Cursor)(_sql_global.ExecQuery("Select E_Mail from clientes where cliente_id = "+BA.NumberToString(_cliente_id))));
if (_cur_cli.getRowCount()>0) { 
_cur_cli.setPosition((int) (0));
if (true) return _cur_cli.GetString("E_Mail");
 }else {
if (true) return "";
 };
return "";
}
public static String  _devolver_email_proveedor(anywheresoftware.b4a.BA _ba,int _proveedor_id) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur_proveedor = null;
String _mail_proveedor = "";
// IDs of 0 or below return an empty string without querying.
if (_proveedor_id<=0) { 
if (true) return "";};
_mail_proveedor = "";
_cur_proveedor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cur_proveedor.setObject((android.database.Cursor)(_sql_global.ExecQuery("Select Email as Email from proveedores where proveedor_id = "+BA.NumberToString(_proveedor_id))));
if (_cur_proveedor.getRowCount()>0) { 
_cur_proveedor.setPosition((int) (0));
_mail_proveedor = _cur_proveedor.GetString("Email");
 };
if (true) return _mail_proveedor;
return "";
}
/**
 * Lets the user confirm or change a date, prefilled from text.
 */
public static String  _devolver_fecha(anywheresoftware.b4a.BA _ba,String _fecha_json,String _titulo) throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog.DateDialog _dd = null;
String _fecha_original = _fecha_json;
int _p1 = 0;
String _fecha_json2 = "";
_dd = new anywheresoftware.b4a.agraham.dialogs.InputDialog.DateDialog();
// Expected input: "Fecha: dd/mm/yyyy"
_fecha_json = _fecha_json.replace("Fecha","");
_fecha_json = _fecha_json.replace(" ","");
_fecha_json = _fecha_json.replace(":","");
_p1 = 0;
// After stripping, the text must hold two slashes. Without them, indexOf returns -1 and substring
// throws.
_p1 = _fecha_json.indexOf("/");
_dd.setDayOfMonth((int) (Double.parseDouble(_fecha_json.substring((int) (0),_p1))));
_fecha_json2 = "";
_fecha_json2 = _fecha_json.substring((int) (_p1+1),_fecha_json.length());
_p1 = _fecha_json2.indexOf("/");
_dd.setMonth((int) (Double.parseDouble(_fecha_json2.substring((int) (0),_p1))));
_dd.setYear((int) (Double.parseDouble(_fecha_json2.substring((int) (_p1+1)))));
_dd.Show("Distrivent",_titulo,"Aceptar","Cancelar","",_ba,_bmp_landanix.getObject());
if (_dd.getResponse()==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_dd.getMonth();
_dd.getDayOfMonth();
// Returns d/m/yyyy without zero padding. On cancel it returns the unchanged input, including its
// "Fecha:" prefix.
if (true) return BA.NumberToString(_dd.getDayOfMonth())+"/"+BA.NumberToString(_dd.getMonth())+"/"+BA.NumberToString(_dd.getYear());
 }else {
if (true) return _fecha_original;
 };
return "";
}
/**
 * Returns the discount amount, not the discounted value. With a value of 100 and discounts of 10
 * and 5: 100 becomes 90, then 85.5, and the result is -14.5. Zero discounts are skipped, and a
 * zero value returns 0.
 */
public static double  _devolver_imp_dto(anywheresoftware.b4a.BA _ba,double _valor,double _descuento1,double _descuento2,double _descuento3,double _descuento4,double _descuento5,double _descuento6) throws Exception{
double _rf = 0;
int _i_cf = 0;
_rf = 0;
_rf = _valor;
// Apply the discounts one after another
if (_descuento1!=0 && _valor!=0) { 
_rf = _valor-(_valor*_descuento1/(double)100);
 };
if (_descuento2!=0 && _rf!=0) { 
_rf = _rf-(_rf*_descuento2/(double)100);
 };
if (_descuento3!=0 && _rf!=0) { 
_rf = _rf-(_rf*_descuento3/(double)100);
 };
if (_descuento4!=0 && _rf!=0) { 
_rf = _rf-(_rf*_descuento4/(double)100);
 };
if (_descuento5!=0 && _rf!=0) { 
_rf = _rf-(_rf*_descuento5/(double)100);
 };
if (_descuento6!=0 && _rf!=0) { 
_rf = _rf-(_rf*_descuento6/(double)100);
 };
// Round step by step from 4 decimals down to the configured total decimals
{
final int step15 = -1;
final int limit15 = _configtype.L_D_Totales;
_i_cf = (int) (4) ;
for (;(step15 > 0 && _i_cf <= limit15) || (step15 < 0 && _i_cf >= limit15);_i_cf = ((int)(0 + _i_cf + step15)) ) {
_rf = anywheresoftware.b4a.keywords.Common.Round2(_rf,_i_cf);
 }
};
// The difference is rounded again, in the same stepwise way, after the subtraction.
_rf = _rf-_valor;
{
final int step18 = -1;
final int limit18 = _configtype.L_D_Totales;
_i_cf = (int) (4) ;
for (;(step18 > 0 && _i_cf <= limit18) || (step18 < 0 && _i_cf >= limit18);_i_cf = ((int)(0 + _i_cf + step18)) ) {
_rf = anywheresoftware.b4a.keywords.Common.Round2(_rf,_i_cf);
 }
};
if (true) return _rf;
return 0;
}
/**
 * Returns 0 when no line has this ID.
 */
public static int  _devolver_lote_id_desde_linea(anywheresoftware.b4a.BA _ba,int _lineaventa_id) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur_lote = null;
_cur_lote = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cur_lote.setObject((android.database.Cursor)(_sql_ventas.ExecQuery("Select Lote_Existencias_ID from VentasLineasPDA where VentaLinea_ID = "+BA.NumberToString(_lineaventa_id))));
if (_cur_lote.getRowCount()>0) { 
_cur_lote.setPosition((int) (0));
if (true) return _cur_lote.GetInt("Lote_Existencias_ID");
 }else {
if (true) return (int) (0);
 };
return 0;
}
}
