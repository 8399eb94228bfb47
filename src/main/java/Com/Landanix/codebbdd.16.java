package Com.Landanix;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.sql.SQL;

public class codebbdd {
private static codebbdd mostCurrent = new codebbdd();
public static _tyventa _ventaty = null;
public static _typeconfiguracion _configtype = null;
public static List _lisofertassch = null;
public static SQL _sql_ventas = null;
public static SQL _sql_global = null;
public static CanvasWrapper.BitmapWrapper _bmp_landanix = null;
/**
 * One entry of the offer list built for a client. Promotion entries carry GRUPO_PROMO_ID and leave
 * GRUPO_DTO_ID at 0, and discount entries do the reverse, so the pair tells the two kinds apart.
 * Cantidad_promo holds "base x gift" for promotions (base 3.0 and gift 1.0 give "3 x 1") and the
 * article description for discounts.
 */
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
} 
}
/**
 * Rebuilds _lisofertassch for one client from four queries, in this order: global promotions,
 * client-restricted promotions, global discounts, client-restricted discounts. Only rows whose
 * Desde..Hasta range includes today, both ends inclusive, are read. SQLite compares these as text,
 * so the columns must hold 'YYYY-MM-DD' strings for the range test to work. Returns the number of
 * entries added, which is 0 when nothing applies.
 */
public static int  _cargar_ofertas_cliente(anywheresoftware.b4a.BA ba,Com.Landanix.codebbdd._tyclientes _cliente) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cu = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cc = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cdt = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cdtc = null;
int _i = 0;
int _total = 0;
Com.Landanix.codebbdd._tyofertassch _oferta = null;
// 0: the offer sets no client criteria, 1: the client matches, -1: the client does not match
int _sumar = 0;
// The list is static and shared, so it is cleared first. Otherwise offers loaded for the previous
// client would remain.
if (_lisofertassch.IsInitialized()==false) { 
_lisofertassch.Initialize();
 };
_lisofertassch.Clear();
_cu = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cc = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cdt = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cdtc = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_i = 0;
_total = 0;
_oferta = new Com.Landanix.codebbdd._tyofertassch();
// global promotions
_cu = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_global.ExecQuery("Select b.Promocion_ID ,b.Codigo ,b.Descripcion ,b.Desde ,b.Hasta ,CAST(b.Cantidad_Base As INTEGER ) || ' x ' || CAST(b.Cantidad_Regalo AS INTEGER) as Refe ,b.tipo as tipo , ( Select a.id FROM Promociones a where b.Promocion_ID = a.Promocion_ID AND a.TIPO = 0 ) As Articulo_id  FROM Promociones_G b WHERE B.Tipo >= 1 AND CURRENT_DATE BETWEEN B.Desde AND B.Hasta AND b.Global = 1 "))));
if (_cu.getRowCount()>0) { 
{
final int step = 1;
final int limit = (int) (_cu.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_cu.setPosition(_i);
// Entries are built with new rather than Initialize, so IsInitialized stays false on every entry
// in the list.
_oferta = new Com.Landanix.codebbdd._tyofertassch();
_oferta.GRUPO_PROMO_ID = _cu.GetInt("Promocion_ID");
_oferta.GRUPO_DTO_ID = (int) (0);
_oferta.Codigo = _cu.GetString("Codigo");
_oferta.Descripcion = _cu.GetString("Descripcion");
_oferta.Desde = _cu.GetString("Desde");
_oferta.Hasta = _cu.GetString("Hasta");
_oferta.Cantidad_promo = _cu.GetString("Refe");
_oferta.Articulo_id = _cu.GetInt("Articulo_id");
_oferta.tipo = _cu.GetInt("tipo");
_lisofertassch.Add((Object)(_oferta));
_total = (int) (_total+1);
 }
};
 };
// promotions restricted to client criteria
_cc = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_global.ExecQuery("Select B.Promocion_ID ,Sector_ID ,Zona_ID, TipoCliente_ID ,T_ESTABLECIMIENTO_ID, G_ESTRATEGICO_ID ,DESDE ,HASTA  ,CAST(Cantidad_Base As INTEGER ) || ' x ' || CAST(Cantidad_Regalo AS INTEGER) as Refe  ,Codigo ,Descripcion ,b.tipo as tipo , ( Select a.id FROM Promociones a where b.Promocion_ID = a.Promocion_ID ) As Articulo_id  FROM Promociones_G b WHERE B.Tipo >= 1 AND CURRENT_DATE BETWEEN B.Desde AND B.Hasta AND b.Global = 0 "))));
if (_cc.getRowCount()>0) { 
{
final int step = 1;
final int limit = (int) (_cc.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_cc.setPosition(_i);
_sumar = 0;
// Each criterion set on the row (value > 0) overwrites _sumar. The last set criterion, in the
// order strategic group, establishment type, client type, sector, zone, alone decides: a row with
// a mismatching group but a matching zone is kept. Reordering these blocks changes which offers a
// client gets.
if (_cc.GetInt("G_ESTRATEGICO_ID")>0) { 
if (_cliente.grupo_estrategico==_cc.GetInt("G_ESTRATEGICO_ID")) { 
_sumar = 1;
 }else {
_sumar = -1;
 };
 };
if (_cc.GetInt("T_ESTABLECIMIENTO_ID")>0) { 
if (_cliente.tipologia_esta==_cc.GetInt("T_ESTABLECIMIENTO_ID")) { 
_sumar = 1;
 }else {
_sumar = -1;
 };
 };
if (_cc.GetInt("TipoCliente_ID")>0) { 
if (_cliente.tipoClie_ID==_cc.GetInt("TipoCliente_ID")) { 
_sumar = 1;
 }else {
_sumar = -1;
 };
 };
if (_cc.GetInt("Sector_ID")>0) { 
if (_cliente.Sector_ID==_cc.GetInt("Sector_ID")) { 
_sumar = 1;
 }else {
_sumar = -1;
 };
 };
if (_cc.GetInt("Zona_ID")>0) { 
if (_cliente.Zona_ID==_cc.GetInt("Zona_ID")) { 
_sumar = 1;
 }else {
_sumar = -1;
 };
 };
// without criteria, the promotion applies only if it is assigned to this client
if (_sumar==0) { 
if (_existe_la_promocion_cliente(ba,_cc.GetInt("Promocion_ID"),_cliente.ClienteID)) { 
_sumar = 1;
 };
 };
if (_sumar==1) { 
_oferta = new Com.Landanix.codebbdd._tyofertassch();
_oferta.GRUPO_PROMO_ID = _cc.GetInt("Promocion_ID");
_oferta.GRUPO_DTO_ID = (int) (0);
_oferta.Codigo = _cc.GetString("Codigo");
_oferta.Descripcion = _cc.GetString("Descripcion");
_oferta.Desde = _cc.GetString("Desde");
_oferta.Hasta = _cc.GetString("Hasta");
_oferta.Cantidad_promo = _cc.GetString("Refe");
_oferta.Articulo_id = _cc.GetInt("Articulo_id");
_oferta.tipo = _cc.GetInt("tipo");
_lisofertassch.Add((Object)(_oferta));
_total = (int) (_total+1);
 };
 }
};
 };
// global discounts
_cdt = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_global.ExecQuery("Select a.Detalle ,B.Desde  ,b.Hasta ,b.Codigo ,b.Descripcion  ,a.ID , c.Descripcion as Refe FROM Descuentos A JOIN Descuentos_G b ON A.Master = B.Descuento_ID  LEFT JOIN ARTICULOS c ON a.Id = c.ARTICULO_ID  WHERE current_date BETWEEN B.Desde AND B.Hasta AND GLOBAL = 1 and a.TIPO = 0 "))));
if (_cdt.getRowCount()>0) { 
{
final int step = 1;
final int limit = (int) (_cdt.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_cdt.setPosition(_i);
// Discount entries never set tipo, so it stays at Java's default of 0.
_oferta = new Com.Landanix.codebbdd._tyofertassch();
_oferta.GRUPO_PROMO_ID = (int) (0);
_oferta.GRUPO_DTO_ID = _cdt.GetInt("Detalle");
_oferta.Codigo = _cdt.GetString("Codigo");
_oferta.Descripcion = _cdt.GetString("Descripcion");
_oferta.Desde = _cdt.GetString("Desde");
_oferta.Hasta = _cdt.GetString("Hasta");
_oferta.Cantidad_promo = _cdt.GetString("Refe");
_oferta.Articulo_id = _cdt.GetInt("ID");
_lisofertassch.Add((Object)(_oferta));
_total = (int) (_total+1);
 }
};
 };
// discounts restricted to client criteria
_cdtc = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_global.ExecQuery("Select a.Detalle ,Sector_ID ,Zona_ID, TipoCliente_ID ,T_ESTABLECIMIENTO_ID, G_ESTRATEGICO_ID ,c.Descripcion as Refe  ,a.ID ,b.Codigo ,b.Descripcion ,B.Desde  ,b.Hasta  FROM Descuentos A JOIN Descuentos_G b ON A.Master = B.Descuento_ID  LEFT JOIN ARTICULOS c ON a.ID = c.ARTICULO_ID  where current_date BETWEEN B.Desde AND B.Hasta AND GLOBAL = 0 and a.TIPO = 0 "))));
if (_cdtc.getRowCount()>0) { 
{
final int step = 1;
final int limit = (int) (_cdtc.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_cdtc.setPosition(_i);
// Same overwrite rule as for promotions, but with no fallback to a per-client assignment. A
// discount row with no criteria set leaves _sumar at 0 and is skipped.
_sumar = 0;
if (_cdtc.GetInt("G_ESTRATEGICO_ID")>0) { 
if (_cliente.grupo_estrategico==_cdtc.GetInt("G_ESTRATEGICO_ID")) { 
_sumar = 1;
 }else {
_sumar = -1;
 };
 };
if (_cdtc.GetInt("T_ESTABLECIMIENTO_ID")>0) { 
if (_cliente.tipologia_esta==_cdtc.GetInt("T_ESTABLECIMIENTO_ID")) { 
_sumar = 1;
 }else {
_sumar = -1;
 };
 };
if (_cdtc.GetInt("TipoCliente_ID")>0) { 
if (_cliente.tipoClie_ID==_cdtc.GetInt("TipoCliente_ID")) { 
_sumar = 1;
 }else {
_sumar = -1;
 };
 };
if (_cdtc.GetInt("Sector_ID")>0) { 
if (_cliente.Sector_ID==_cdtc.GetInt("Sector_ID")) { 
_sumar = 1;
 }else {
_sumar = -1;
 };
 };
if (_cdtc.GetInt("Zona_ID")>0) { 
if (_cliente.Zona_ID==_cdtc.GetInt("Zona_ID")) { 
_sumar = 1;
 }else {
_sumar = -1;
 };
 };
if (_sumar==1) { 
_oferta = new Com.Landanix.codebbdd._tyofertassch();
_oferta.GRUPO_PROMO_ID = (int) (0);
_oferta.GRUPO_DTO_ID = _cdtc.GetInt("Detalle");
_oferta.Codigo = _cdtc.GetString("Codigo");
_oferta.Descripcion = _cdtc.GetString("Descripcion");
_oferta.Desde = _cdtc.GetString("Desde");
_oferta.Hasta = _cdtc.GetString("Hasta");
_oferta.Cantidad_promo = _cdtc.GetString("Refe");
_oferta.Articulo_id = _cdtc.GetInt("ID");
_lisofertassch.Add((Object)(_oferta));
_total = (int) (_total+1);
 };
 }
};
 };
Common.LogImpl("420775090",BA.ObjectToString(_lisofertassch),0);
return _total;
}
/**
 * Sums sold quantities per article over all sale lines on the tablet, leaving out sales whose
 * Cliente_ID is -12. Each total is passed to _actualizar_ventahoy. With no lines nothing is
 * updated, and an empty string is returned on both paths.
 */
public static String  _cargar_stocks_venta_tablet(anywheresoftware.b4a.BA ba) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cu = null;
int _i = 0;
_cu = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_i = 0;
_cu = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_ventas.ExecQuery("Select sum(a.Cantidad) As Canti, a.Articulo_id from VentasLineasPDA a join VentaCabePDA b on a.VentaCabe_ID = b.VentaCabe_ID  where b.Cliente_ID <> -12 group by a.Articulo_id\t"))));
if (_cu.getRowCount()<=0) { 
return "";};
{
final int step = 1;
final int limit = (int) (_cu.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_cu.setPosition(_i);
_actualizar_ventahoy(ba,_cu.GetInt("Articulo_id"),_cu.GetDouble("Canti"));
 }
};
return "";
}
/**
 * Loads sale header _ventacabe_id into the shared _ventaty. _ventaty is reset and given the ID
 * even when no header row exists, so callers get an empty sale rather than the previous one.
 */
public static String  _cargar_venta(anywheresoftware.b4a.BA ba,int _ventacabe_id) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cu = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cli = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _c_h = null;
_cu = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cu = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_ventas.ExecQuery("Select a.Facturado as FACTURADO, a.* ,coalesce(cli.Telefono, '') as Telefono ,coalesce(cli.Movil, '') as Movil  ,(Select count(*) from VentasLineasPDA a where a.ventacabe_ID = "+BA.NumberToString(_ventacabe_id)+") as lineas from ventacabePDA a left join clientes cli on a.cliente_id = cli.cliente_id  where a.ventacabe_ID = "+BA.NumberToString(_ventacabe_id)))));
_ventaty.Initialize();
_ventaty.ventacabe_ID = _ventacabe_id;
if (_cu.getRowCount()>0) { 
_cu.setPosition((int) (0));
// count(*) and Numero are read as text and parsed through double, so a value such as "12.0" still
// yields 12.
_ventaty.lineas = (int)(Double.parseDouble(_cu.GetString("lineas")));
_ventaty.Impreso = _cu.GetInt("Impreso");
_ventaty.Codigo = _cu.GetString("Codigo");
_ventaty.Nombre = _cu.GetString("Nombre");
_ventaty.N_Comercial = _cu.GetString("N_Comercial");
_ventaty.Telefono = _cu.GetString("Telefono");
_ventaty.movil = _cu.GetString("Movil");
// Rounds the net total to L_D_Totales decimals, so 12.346 with 2 gives 12.35. Grouping is off so
// the formatted text carries no thousands separators that Double.parseDouble could not read.
_ventaty.Total_Neto = (double)(Double.parseDouble(Common.NumberFormat2(Double.parseDouble(_cu.GetString("Total_Neto")),(int) (1),_configtype.L_D_Totales,_configtype.L_D_Totales,false)));
_ventaty.Serie = _cu.GetString("Serie");
_ventaty.N_Factura = _cu.GetInt("N_Factura");
_ventaty.Tipo_Documento = _cu.GetInt("Tipo_Documento");
_ventaty.Numero = (int)(Double.parseDouble(_cu.GetString("Numero")));
_ventaty.Tarifa_ID = BA.NumberToString(_cu.GetInt("Tarifa_ID"));
_ventaty.Cliente_ID = _cu.GetInt("Cliente_ID");
_ventaty.CabeID_PC = _cu.GetInt("Cabealbaclie_ID");
_ventaty.reparto_tablet_id = _cu.GetInt("Reparto_tablet_id");
_ventaty.SerieNum_factura = _cu.GetString("SerieNum_factura");
_ventaty.es_para_servir = _cu.GetInt("es_para_servir");
_ventaty.cargo_embalaje = _cu.GetDouble("cargo_embalaje");
_ventaty.Facturado = _cu.GetInt("FACTURADO");
_ventaty.Poblacion = _cu.GetString("Poblacion");
_ventaty.Fecha = _cu.GetString("Fecha");
_ventaty.Fpago_ID = _cu.GetInt("Fpago_ID");
_ventaty.Tipo_Facturacion = _cu.GetInt("Tipo_Facturacion");
_ventaty.Dto_1 = _cu.GetDouble("Dto_1");
_ventaty.Total_bruto = _cu.GetDouble("Total_bruto");
_ventaty.Total_envases = _cu.GetDouble("Total_Envases");
_ventaty.Total_Articulos = _cu.GetDouble("Total_Articulos");
_ventaty.Tiene_Recargo = _cu.GetInt("Tiene_Recargo");
_ventaty.Entrega = _cu.GetDouble("Entrega");
_ventaty.Redondeo = _cu.GetDouble("Redondeo");
_ventaty.Observaciones = _cu.GetString("Observaciones");
_ventaty.Incidencia = _cu.GetString("Incidencia");
_ventaty.Mensaje_Repartidor = _cu.GetString("Mensaje");
_ventaty.Motivo_Visita = _cu.GetString("Motivo_Visita");
_ventaty.Resultado_Visita = _cu.GetString("Resultado_Visita");
_ventaty.Motivo_No_Compra = _cu.GetString("Motivo_No_Compra");
_ventaty.Impuestos = _cu.GetInt("Impuestos");
_ventaty.Retencion = _cu.GetDouble("Retencion");
_ventaty.F_Directa = _cu.GetInt("F_Directa");
_ventaty.Repartidor_ID = _cu.GetInt("Repartidor_ID");
_ventaty.Promocion_ID = _cu.GetInt("Promocion_ID");
_ventaty.Descuento_ID = _cu.GetInt("Descuento_ID");
_ventaty.Facturar_Envases = _cu.GetInt("Facturar_Envases");
_ventaty.Cobrar_Portes = _cu.GetInt("Cobrar_Portes");
_ventaty.direccion = _cu.GetString("Direccion");
_ventaty.Venta_Clientes_Varios = _cu.GetString("Venta_Clientes_Varios");
_ventaty.Hora_Modificacion = _cu.GetString("Hora_Modificacion");
_ventaty.Temperatura_entrega = _cu.GetString("Temperatura_entrega");
_ventaty.Enviado = _cu.GetInt("Enviado");
_ventaty.Esta_Carga_Abierta = _cu.GetInt("Carga_Abierta");
_ventaty.Proveedor_id = _cu.GetInt("Proveedor_ID");
_ventaty.Tipo_Cobro = _cu.GetInt("Tipo_Cobro");
_ventaty.cuenta_bancariaID = _cu.GetInt("cuenta_bancariaID");
_ventaty.Banco_Talon = _cu.GetString("Banco_Talon");
_ventaty.Num_talon = _cu.GetString("Num_talon");
_ventaty.Vencimiento_Talon = _cu.GetString("Vencimiento_Talon");
_ventaty.incidencia_reparto = _cu.GetInt("incidencia_reparto");
_ventaty.Es_Contado = _cu.GetInt("Es_Contado");
_ventaty.viene_ccip = _cu.GetInt("Viene_CCIP");
// A missing cheque bank field is filled with today's date string, while the other cheque fields
// default to empty.
if (_ventaty.Banco_Talon== null) { 
_ventaty.Banco_Talon = DateTime.Date(DateTime.getNow());
 };
if (_ventaty.Num_talon== null) { 
_ventaty.Num_talon = "";
 };
if (_ventaty.Vencimiento_Talon== null) { 
_ventaty.Vencimiento_Talon = "";
 };
// Inicial starts true and is cleared only for sales that already have an invoice number.
_ventaty.Inicial = true;
if (_ventaty.SerieNum_factura== null) { 
_ventaty.SerieNum_factura = "";};
// a sale that already has an invoice number opens on a different panel and is not initial
if (_ventaty.SerieNum_factura.equals("")) { 
_ventaty.Guardar_Panel_Actual = (int) (3);
 }else {
_ventaty.Guardar_Panel_Actual = (int) (2);
_ventaty.Inicial = false;
 };
_ventaty.Tipo_listView_Articulos = (int) (0);
// Phone and mobile read from the sales database are replaced by those in the global client table
// when the client is found there. Otherwise the earlier values stay.
_cli = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_global.ExecQuery("Select coalesce(cli.Telefono, '') as Telefono ,coalesce(cli.Movil, '') as Movil   from clientes cli where cli.cliente_id = "+BA.NumberToString(_ventaty.Cliente_ID)))));
if (_cli.getRowCount()>0) { 
_cli.setPosition((int) (0));
_ventaty.Telefono = _cli.GetString("Telefono");
_ventaty.movil = _cli.GetString("Movil");
 };
_ventaty.No_precio_Historico = 0;
// No_precio_Historico becomes 1 when at least one row exists for this client and this device's
// PDA_ID, and stays 0 otherwise.
_c_h = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_global.ExecQuery("select count(*) as conta from pda_no_preciohistorico Where cliente_id = "+BA.NumberToString(_ventaty.Cliente_ID)+" And pda_id = "+BA.NumberToString(_configtype.PDA_ID)))));
if (_c_h.getRowCount()>0) { 
_c_h.setPosition((int) (0));
if (_c_h.GetInt("conta")>=1) { 
_ventaty.No_precio_Historico = (int) (1);
 };
 };
 };
return "";
}
/**
 * Asks for a new contact role and inserts it into CARGOS_CONTACTOS. Returns false when the dialog
 * is not accepted or the text is empty, and true after the insert.
 */
public static boolean  _cargo_contactos_anyadir(anywheresoftware.b4a.BA ba) throws Exception{
InputDialog _inpu = null;
int _resu = 0;
List _lipara = null;
Map _mappara = null;
_inpu = new InputDialog();
_resu = 0;
_inpu.setHint("Cargos de contactos");
_inpu.setHintColor(Colors.ARGB((int) (196),(int) (255),(int) (140),(int) (0)));
// Input type 1 is Android's plain text class.
_inpu.setInputType(1);
_resu = _inpu.Show("Cargo Contacto","Ventas Android","Aceptar","Cancelar","",ba,(android.graphics.Bitmap)(_bmp_landanix.getObject()));
if (_resu!=DialogResponse.POSITIVE) { 
return false;};
if ((_inpu.getInput()).equals("")) { 
return false;};
_lipara = new List();
_lipara.Initialize();
_mappara = new Map();
_mappara.Initialize();
// The ID is passed as null rather than generated here.
_mappara.Put((Object)("CARGO_CONTACTO_ID"),Common.Null);
_mappara.Put((Object)("CARGO"),(Object)(_inpu.getInput()));
_lipara.Add((Object)(_mappara.getObject()));
dbutils._insertmaps(ba,_sql_global,"CARGOS_CONTACTOS",_lipara);
return true;
}
}
