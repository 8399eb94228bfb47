package Com.Landanix;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.sql.SQL;

public class codebbdd {
	public static List _lisclientes = null;
	public static _tyconfigpda _configpdaty = null;
	public static Com.Landanix.codebbdd._typeconfiguracion _configtype = null;
	public static SQL _sql_global = null;
/**
 * One auxiliary catalogue entry: its type, numeric id and text key ids.
 */
public static class _tyfauxiliares{
	public boolean IsInitialized;
	public int Tipo;
	public int id;
	public String ids;
	public void Initialize() {
		IsInitialized = true;
		Tipo = 0;
		id = 0;
		ids = "";
	}
	@Override
	public String toString() {
		return BA.TypeToString(this, false);
	}
}
	/**
	 * Fills the ListView with the catalogue selected by _tipo and returns the number of rows
	 * added, 0 when there are none.
	 */
	public static int _cargar_auxiliares_en_lv(anywheresoftware.b4a.BA ba,int _tipo,anywheresoftware.b4a.objects.ListViewWrapper _lv) throws Exception{
_tyfauxiliares _tyaux = null;
int n = 0;
anywheresoftware.b4a.sql.SQL.CursorWrapper _e = null;
_e = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// The view is cleared first, so a type with no rows leaves it empty instead of showing the
// previous list.
_lv.Clear();
if (_tipo==2) { 
// Every branch aliases its columns to ID, ids and Descripcion because the loop reads only those
// names. In SQL concatenation a NULL operand makes the whole result NULL, so coalesce keeps one
// missing part from blanking the description. Banks all carry ID 0.
_e = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql_global.ExecQuery("Select 0 as ID , '' as ids ,coalesce(ABREVIATURA, '') || ' ' || coalesce(BANCO, '') as Descripcion from Bancos"));
 }else if(_tipo==3) { 
_e = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql_global.ExecQuery("Select CARGO_CONTACTO_ID as ID ,'' as ids ,coalesce(CARGO, '') as Descripcion from CARGOS_CONTACTOS"));
 }else if(_tipo==4) { 
_e = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql_global.ExecQuery("Select FormaPago_ID as ID ,'' as ids ,coalesce(Descripcion, '') as Descripcion from FormaPago "));
 }else if(_tipo==5) { 
_e = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql_global.ExecQuery("Select ID ,'' as ids ,coalesce(CODIGO, '') || ' ' || coalesce(Descripcion, '') as Descripcion from GruposCliente order by Descripcion"));
 }else if(_tipo==6) { 
_e = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql_global.ExecQuery("Select ID ,'' as ids ,coalesce(CODIGO, '') || ' ' || coalesce(Descripcion, '') as Descripcion from SectoresClientes order by Descripcion"));
 }else if(_tipo==7) { 
_e = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql_global.ExecQuery("Select ID ,'' as ids ,coalesce(CODIGO, '') || ' ' || coalesce(Descripcion, '') as Descripcion from Zonas order by Descripcion"));
 }else if(_tipo==8) { 
// Road types have no numeric key: ID is always 0 and the Tipo_Via code itself is returned in ids.
_e = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql_global.ExecQuery("Select 0 as ID ,Tipo_Via as ids ,Tipo_Via || ' ' || coalesce(Descripcion, '') as Descripcion from Tipo_Via order by Descripcion"));
 }else if(_tipo==11) { 
 // no query for this type: the cursor stays as created above
 }else if(_tipo==12) { 
_e = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql_global.ExecQuery("Select Envase_Id as ID ,'' as ids ,coalesce(CODIGO, '') || ' ' || coalesce(Descripcion, '') as Descripcion from Envases order by Descripcion"));
 }else if(_tipo==13) { 
_e = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql_global.ExecQuery("Select Tarifa_ID as ID ,'' as ids , coalesce(Descripcion, '') as Descripcion from Tarifas order by Descripcion"));
 }else if(_tipo==14) { 
_e = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql_global.ExecQuery("Select TipoIVA_ID as ID ,'' as ids ,coalesce(Descripcion, '') || ' IVA: ' || Iva || ' Recargo: ' || Recargo as Descripcion from TiposIVA order by Descripcion"));
 }else if(_tipo==9) { 
_e = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql_global.ExecQuery("Select Repartidor_ID as ID ,'' as ids ,coalesce(CODIGO, '') || ' ' || coalesce(Nombre, '') as Descripcion from Repartidores "));
 }else if(_tipo==10) { 
_e = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql_global.ExecQuery("Select Ruta_ID as ID ,'' as ids ,coalesce(CODIGO, '') || ' ' || coalesce(Descripcion, '') as Descripcion from Rutas "));
 }else if(_tipo==15) { 
_e = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql_global.ExecQuery("Select id as ID ,''as ids ,coalesce(Descripcion, '') as Descripcion from Incidencias "));
 }else if(_tipo==16) { 
_e = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql_global.ExecQuery("Select id as ID ,''as ids ,coalesce(Descripcion, '') as Descripcion from Observaciones "));
 }else if(_tipo==17) { 
_e = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql_global.ExecQuery("Select id as ID ,''as ids ,coalesce(Descripcion, '') as Descripcion from Motivos where tipo = 0 "));
 }else if(_tipo==18) { 
_e = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql_global.ExecQuery("Select id as ID ,''as ids ,coalesce(Descripcion, '') as Descripcion from Motivos where tipo = 1 "));
 }else if(_tipo==19) { 
_e = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql_global.ExecQuery("Select id as ID ,''as ids ,coalesce(Descripcion, '') as Descripcion from Motivos where tipo = 2 "));
 }else {
// Any other type runs a query that can never match, giving an empty cursor with the expected
// columns, so the method returns 0.
_e = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql_global.ExecQuery("Select 0 as ID ,'' as ids ,'' as Descripcion from Gastos where 1<>1"));
 };
n = (int) (0);
if (_e.getRowCount()>0) { 
{
final int step14 = 1;
final int limit14 = (int) (_e.getRowCount()-1);
n = (int) (0) ;
for (;n <= limit14 ;n = n + step14 ) {
_e.setPosition(n);
_tyaux = new _tyfauxiliares();
_tyaux.Initialize();
_tyaux.Tipo = _tipo;
_tyaux.id = _e.GetInt("ID");
_tyaux.ids = _e.GetString("ids");
// The row's ID is stored as the item's return value, which is what a click on the item hands back.
_lv.AddSingleLine2(BA.ObjectToCharSequence(_e.GetString("Descripcion")),(Object)(_e.GetInt("ID")));
 }
};
if (true) return _e.getRowCount();
 }else {
if (true) return (int) (0);
 };
return 0;
}
/**
 * Rebuilds _lisclientes from the clientes table. _configpdaty decides which receipt columns are
 * computed and which clients are included. Always returns "".
 */
public static String  _cargar_clientes(anywheresoftware.b4a.BA ba) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper c = null;
int n = 0;
String sql = "";
codebbdd._tyclientes _cliente = null;
String _series = "";
c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
n = 0;
sql = "";
sql = "Select a.* ";
if (_configpdaty.LLevarRecibos==1) { 
sql = sql+",(Select count(*) from albacabepc where YaCargado = 0 and cliente_id = a.Cliente_id ) as pedidos_facturados ";
// With facturar_agrupado_por = 1, receipts are stored under Cliente_ID 0 and matched by dni_cif,
// so every client sharing that tax ID sees the same totals. Otherwise receipts are matched by
// Cliente_ID.
sql = sql+",Case when a.facturar_agrupado_por = 1  Then (Select count(*) from ReciboClie where Cliente_ID = 0 AND dniCIF = a.dni_cif )  Else  (Select count(*) from ReciboClie where Cliente_ID = a.Cliente_ID ) End As recibos  ";
sql = sql+",Case when a.facturar_agrupado_por = 1  Then (Select coalesce(sum(importe_pendiente), 0) from ReciboClie where Cliente_ID = 0 AND dniCIF = a.dni_cif )  Else  (Select coalesce(sum(importe_pendiente), 0) from ReciboClie where Cliente_ID = a.Cliente_ID ) End As Imp_pendiente ";
// pendiente is what remains after today's payments. For example, 100 pending with 30 paid today
// gives 70.
sql = sql+",Case when a.facturar_agrupado_por = 1  Then (Select coalesce(sum(Importe_Pendiente - Pagado_Hoy), 0) from ReciboClie where Cliente_ID = 0 AND dniCIF = a.dni_cif )  Else (Select coalesce(sum(Importe_Pendiente - Pagado_Hoy), 0) from ReciboClie where Cliente_ID = a.Cliente_ID ) End As pendiente ";
sql = sql+",Case when a.facturar_agrupado_por = 1  Then (Select coalesce(sum(Pagado_Hoy ), 0) from ReciboClie where Cliente_ID = 0 AND dniCIF = a.dni_cif )  Else  (Select coalesce(sum(Pagado_Hoy ), 0) from ReciboClie where Cliente_ID = a.Cliente_ID ) End As PagadoHoy\t\t";
sql = sql+",(Select count(*) from talones where Cliente_ID = a.Cliente_ID ) As Talones ";
// SUM over no rows is NULL, so the coalesce makes a client without cheques read 0.
sql = sql+",coalesce( cast ( (Select sum(Importe ) from talones where Cliente_ID = a.Cliente_ID ) as Numeric(18,4)) ,0) As Talones_Imp ";
 }else {
sql = sql+",(Select count(*) from albacabepc where YaCargado = 0 and cliente_id = a.Cliente_id ) as pedidos_facturados ";
// These constant zeros keep the column names the row reader expects, so GetInt("recibos") and the
// other reads still find their columns when receipts are not carried.
sql = sql+",0 As recibos ,0 As pendiente ,0 As Imp_pendiente ,0 As PagadoHoy ,0 As Talones ,0 As Talones_Imp ,0 As recibos_cif ,0 As pendiente_cif ,0 As Imp_pendiente_cif ,0 As PagadoHoy_cif ";
 };
// Clients with De_Baja = 1 and IDs of 0 or below are never loaded.
sql = sql+" from clientes a where a.De_Baja <> 1 and a.cliente_id > 0 ";
// Tipo_Lista_Pda 1 limits the list to the configured seller, and 2 limits it to clients with
// visits assigned to this PDA. Any other value loads every client.
if (_configpdaty.Tipo_Lista_Pda==1) { 
sql = sql+" AND a.VENDEDOR_ID = "+BA.NumberToString(_configpdaty.Vendedor_ID);
 }else if(_configpdaty.Tipo_Lista_Pda==2) { 
sql = sql+" AND a.CLIENTE_ID IN ( SELECT CLIENTE_ID FROM VISITAS WHERE MASTER_PDA = "+BA.NumberToString(_configtype.PDA_ID)+") ";
 };
anywheresoftware.b4a.keywords.Common.LogImpl("49175079","SqlCliente : "+sql,0);
// The list is created on first use and then emptied, so each call replaces its contents instead of
// appending.
if (!_lisclientes.IsInitialized()) { 
_lisclientes.Initialize();};
_lisclientes.Clear();
// Read once before the loop; it becomes the series of every client whose own Serie is null or
// empty.
_series = _devolver_primera_serie(ba);
c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql_global.ExecQuery(sql));
if (c.getRowCount()>0) { 
{
final int step58 = 1;
final int limit58 = (int) (c.getRowCount()-1);
n = (int) (0) ;
for (;n <= limit58 ;n = n + step58 ) {
c.setPosition(n);
try { _cliente = new codebbdd._tyclientes();
_cliente.Recibos = c.GetInt("recibos");
_cliente.HistoCantidad = (int) (0);
_cliente.ContactosCantidad = (int) (0);
_cliente.Ofertas = (int) (0);
_cliente.ClienteID = c.GetInt("Cliente_ID");
_cliente.Codigo = c.GetString("Codigo");
if (_cliente.Codigo== null) { 
_cliente.Codigo = "";};
_cliente.Nombre = c.GetString("Nombre");
if (_cliente.Nombre== null) { 
_cliente.Nombre = "";};
_cliente.N_Comercial = c.GetString("Nombre_Comercial");
if (_cliente.N_Comercial== null) { 
_cliente.N_Comercial = "";};
_cliente.Direccion = c.GetString("Direccion");
if (_cliente.Direccion== null) { 
_cliente.Direccion = "";};
_cliente.Poblacion = c.GetString("Poblacion");
if (_cliente.Poblacion== null) { 
_cliente.Poblacion = "";};
_cliente.Nif = c.GetString("DNI_CIF");
if (_cliente.Nif== null) { 
_cliente.Nif = "";};
_cliente.Valorar_Albaran = BA.NumberToString(c.GetInt("Valorar_Albaran"));
_cliente.Imprimir_Con_Iva = BA.NumberToString(c.GetInt("Imprimir_Con_Iva"));
_cliente.horario = c.GetString("Horario");
_cliente.dias_Cerrado = c.GetString("Dias_Cerrado");
_cliente.Tarifa_Fija = c.GetInt("Tarifa_Fija");
_cliente.Imprimir_Pendiente = c.GetInt("Imprimir_Pendiente");
_cliente.Pendiente_Inicial = c.GetDouble("Imp_pendiente");
_cliente.Mensaje_vendedor = c.GetString("Mensaje_Vendedor");
if (_cliente.Mensaje_vendedor== null) { 
_cliente.Mensaje_vendedor = "";};
_cliente.Pagado_Hoy = c.GetDouble("PagadoHoy");
_cliente.Pendiente_Actual = c.GetDouble("pendiente");
_cliente.FormaPago_id = c.GetInt("FormaPago_ID");
_cliente.Tarifa_ID = c.GetInt("Tarifa_ID");
_cliente.Repartidor_id = c.GetInt("Repartidor_id");
_cliente.Serie = c.GetString("Serie");
if (_cliente.Serie== null) { 
_cliente.Serie = "";};
if ((_cliente.Serie).equals("")) { 
_cliente.Serie = _series;};
_cliente.facturar_agrupado_por = c.GetInt("facturar_agrupado_por");
_cliente.Tiene_Recargo = c.GetInt("Tiene_Recargo");
_cliente.Tipo_Facturacion = c.GetInt("Tipo_Facturacion");
_cliente.Dto_1 = c.GetDouble("Dto_1");
_cliente.Dto_2 = c.GetDouble("Dto_2");
_cliente.Dto_3 = c.GetDouble("Dto_3");
_cliente.Dto_4 = c.GetDouble("Dto_4");
_cliente.Dto_PPago = c.GetDouble("Dto_PPago");
_cliente.Dto_Portes = c.GetDouble("Dto_Portes");
_cliente.Promociones_ID = c.GetInt("Promociones_ID");
_cliente.Facturar_envases = c.GetInt("Facturar_envases");
_cliente.cobrar_portes_regalo = c.GetInt("cobrar_portes_regalo");
_cliente.Talones = c.GetInt("Talones");
_cliente.Impo_Talon = c.GetDouble("Talones_Imp");
if (c.GetString("ULTIMA_VENTA")== null) { 
_cliente.UVenta = "";}
else {
_cliente.UVenta = c.GetString("ULTIMA_VENTA");};
if (c.GetString("ULTIMA_VISITA")== null) { 
_cliente.UVisita = "";}
else {
_cliente.UVisita = c.GetString("ULTIMA_VISITA");};
if (c.GetString("ULTIMO_COBRO")== null) { 
_cliente.UCobro = "";}
else {
_cliente.UCobro = c.GetString("ULTIMO_COBRO");};
if (c.GetString("FECHA_ALTA")== null) { 
_cliente.FechaAlta = "";}
else {
_cliente.FechaAlta = c.GetString("FECHA_ALTA");};
_cliente.tipoClie_ID = c.GetInt("TIPOCLIENTE_ID");
_cliente.Sector_ID = c.GetInt("SECTOR_ID");
_cliente.Zona_ID = c.GetInt("ZONA_ID");
_cliente.Retencion = c.GetDouble("Retencion");
_cliente.Impo_TVendido = c.GetDouble("TotalVentas");
_cliente.Descuentos_ID = c.GetInt("Descuentos_ID");
_cliente.Ventas_En_Tablet = 0;
_cliente.tipologia_esta = c.GetInt("T_ESTABLECIMIENTO_ID");
_cliente.grupo_estrategico = c.GetInt("G_ESTRATEGICO_ID");
_cliente.idEntrega = c.GetInt("idEntrega");
// Only the value 1 counts as true for these flags.
_cliente.es_Nuevo = c.GetInt("Es_Nuevo")==1;
_cliente.dniCif = c.GetString("DNI_CIF");
_cliente.Pedidos_Facturados = c.GetInt("pedidos_facturados");
_cliente.No_vender = c.GetInt("No_Vender")==1;
_cliente.Omitir_Cargo_Embalaje = c.GetInt("Omitir_Cargo_embalaje")==1;
_lisclientes.Add((Object)(_cliente));
 } 
       catch (Exception e) {
			// a faulty row is logged and skipped
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("49175177",anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage()+anywheresoftware.b4a.keywords.Common.CRLF+"al cargar clientes",0);
 };
 }
};
// The names passed to SortType must match field names of _tyclientes. An Orden_Clientes outside 0
// to 2 keeps the query order.
if (_configtype.Orden_Clientes==0) { 
_lisclientes.SortType("Codigo",anywheresoftware.b4a.keywords.Common.True);}
else if(_configtype.Orden_Clientes==1) { 
_lisclientes.SortType("Nombre",anywheresoftware.b4a.keywords.Common.True);}
else if(_configtype.Orden_Clientes==2) { 
_lisclientes.SortType("N_Comercial",anywheresoftware.b4a.keywords.Common.True);};
// Like the sort, these two loads run only when the query returned rows. With no clients the list
// stays empty and they are skipped.
_clientes_cargar_pendifacturar(ba);
_clientes_cargar_docs_venta(ba);
 };
if (true) return "";
return "";
}
}
