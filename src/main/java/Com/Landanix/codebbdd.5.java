package Com.Landanix;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.sql.SQL;

public class codebbdd {
private static codebbdd mostCurrent = new codebbdd();
public static _tycontadores _contadoresty = null;
	public static List _lislineasvendidas = null;
	public static _tyclientes _clientesty = null;
	public static List _lisclientes = null;
	public static _tyventa _ventaty = null;
	public static _tyconfigpda _configpdaty = null;
	public static _typeconfiguracion _configtype = null;
	public static String[] _dias_semana = null;
	public static _tyconfrutas _confrutaty = null;
	public static SQL _sql_ventas = null;
	public static SQL _sql_global = null;
	public static SQL _sql_configuracion = null;
	public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp_landanix = null;
public static class _typevisitas{
		public boolean IsInitialized;
		public int PDA_ID;
		public int MASTER_PDA;
		public int Dia_visita;
		public int ORDEN;
		public int Estado;
		public int Cliente_id;
		public int Ruta_id;
		public int Periocidad;
		public int semana;
		public void Initialize() {
			IsInitialized = true;
			PDA_ID = 0;
			MASTER_PDA = 0;
			Dia_visita = 0;
			ORDEN = 0;
			Estado = 0;
			Cliente_id = 0;
			Ruta_id = 0;
			Periocidad = 0;
			semana = 0;
		}
                @Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}
/**
 * Gives the line the batch with the earliest CADUCIDAD whose free stock (stock - Venta) alone
 * covers Cantidad. Only the PDA warehouse is searched when ALMACEN_ID > 0. Returns 0 when such a
 * batch is found, otherwise the result of the fallback.
 */
public static double  _anyadir_venta_linea_poner_lote(BA ba,_tylineasventa _linea_n) throws Exception{
String _sql_lote = "";
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursorlotes = null;
_sql_lote = "";
_sql_lote = "Select Lote_id, Lote, stock - Venta As stock ,CADUCIDAD ,stock ,Venta  From LOTES where articulo_ID = "+BA.NumberToString(_linea_n.Articulo_id)+" and (coalesce(stock - Venta, 0.0) > 0.0)  and (stock - venta ) >= "+BA.NumberToString(_linea_n.Cantidad);
if (_configpdaty.ALMACEN_ID>0) { 
_sql_lote = _sql_lote+" and almacen_id = "+BA.NumberToString(_configpdaty.ALMACEN_ID);};
_sql_lote = _sql_lote+" order by caducidad asc";
_cursorlotes = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cursorlotes.setObject((android.database.Cursor)(_sql_global.ExecQuery(_sql_lote)));
if (_cursorlotes.getRowCount()>0) { 
_cursorlotes.setPosition((int) (0));
anywheresoftware.b4a.keywords.Common.LogImpl("424772622",_cursorlotes.GetString("LOTE")+" "+BA.NumberToString(_cursorlotes.GetInt("STOCK"))+" "+BA.NumberToString(_cursorlotes.GetInt("VENTA")),0);
_linea_n.Lote_Existencias_ID = _cursorlotes.GetInt("LOTE_ID");
_linea_n.Lote = _cursorlotes.GetString("LOTE");
_linea_n.Caducidad = _cursorlotes.GetString("CADUCIDAD");
 }else {
 // No single batch covers the whole quantity: take what the first batch with stock holds
return _anyadir_venta_linea_poner_lote_hasta_existencia(ba,_linea_n);
 };
return 0;
}
public static double  _anyadir_venta_linea_poner_lote_hasta_existencia(BA ba,_tylineasventa _linea_n) throws Exception{
String _sql_lote = "";
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursorlotes = null;
_sql_lote = "";
_sql_lote = "Select Lote_id, Lote, stock - Venta As Existencias ,CADUCIDAD ,stock ,Venta  From LOTES where articulo_ID = "+BA.NumberToString(_linea_n.Articulo_id)+" and (coalesce(stock - Venta, 0.0) > 0.0) ";
if (_configpdaty.ALMACEN_ID>0) { 
_sql_lote = _sql_lote+" and almacen_id = "+BA.NumberToString(_configpdaty.ALMACEN_ID);};
_sql_lote = _sql_lote+" order by caducidad asc";
_cursorlotes = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cursorlotes.setObject((android.database.Cursor)(_sql_global.ExecQuery(_sql_lote)));
if (_cursorlotes.getRowCount()>0) { 
_cursorlotes.setPosition((int) (0));
anywheresoftware.b4a.keywords.Common.LogImpl("424838155",_cursorlotes.GetString("LOTE")+" "+BA.NumberToString(_cursorlotes.GetInt("STOCK"))+" "+BA.NumberToString(_cursorlotes.GetInt("VENTA")),0);
_linea_n.Lote_Existencias_ID = _cursorlotes.GetInt("LOTE_ID");
_linea_n.Lote = _cursorlotes.GetString("LOTE");
_linea_n.Caducidad = _cursorlotes.GetString("CADUCIDAD");
 // The line is cut down to the batch stock; the rest is returned to the caller
double _sobrante = _linea_n.Cantidad-_cursorlotes.GetDouble("Existencias");
_linea_n.Cantidad = _cursorlotes.GetDouble("Existencias");
// The weight follows the reduced quantity, rounded to 3 decimals.
_linea_n.Peso = anywheresoftware.b4a.keywords.Common.Round2(_linea_n.Peso_base*_linea_n.Cantidad,(int) (3));
return _sobrante;
 }else {
 // -9876.54 marks that no batch has stock left
return -9876.54;
 }
}
/**
 * Unlike _anyadir_venta_previa_visitas, this path does not call _comprobar_riesgo. Passing True
 * skips the offer to add a visit.
 */
public static String  _anyadir_venta_previa_desde_ruta(BA ba,int _id_cliente,ActivityWrapper _quien_llama) throws Exception{
_selecionar_type_clientes(ba,_id_cliente);
_anyadir_venta_previo_clientes(ba,_clientesty,_quien_llama,anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Loads the clients on first use. Stops with a message when the list is empty, and stops without
 * one when _comprobar_riesgo returns False.
 */
public static String  _anyadir_venta_previa_visitas(BA ba,_typevisitas _visita,ActivityWrapper _quien_llama) throws Exception{
if (_lisclientes.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_cargar_clientes(ba);};
if (_lisclientes.getSize()==0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("El fichero de clientes esta vacio "),BA.ObjectToCharSequence("INFORMACION"),ba);
return "";
 };
_selecionar_type_clientes(ba,_visita.Cliente_id);
if (_comprobar_riesgo(ba)==anywheresoftware.b4a.keywords.Common.False) { 
return "";};
_anyadir_venta_previo_clientes(ba,_clientesty,_quien_llama,anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _anyadir_venta_previo_clientes(BA ba,_tyclientes _clientes,ActivityWrapper _quien_llama,boolean _desde_ruta) throws Exception{
String _texto = "";
int _s = 0;
int _ventanas = 0;
// The block check reads the global _clientesty, not the argument. Both calls in this file pass
// _clientesty.
if (_clientesty.No_vender==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("No se puede vender a este cliente\nProceso aborato"),BA.ObjectToCharSequence("INFORMACION"),ba);
return "";
 };
_texto = "";
if (_configtype.TipoListaClientes!=0 && _configtype.TipoListaClientes<3) { 
if (_configtype.TipoListaClientes==1 || _configtype.TipoListaClientes==2) { 
_texto = _clientesty.Codigo+" "+_clientesty.Nombre;
 };
 }else {
_texto = _clientes.Codigo+" "+_clientes.N_Comercial;
 };
// This overrides the text chosen above: N_Comercial is shown, and Nombre is used when N_Comercial
// is empty.
if ((_clientes.N_Comercial).equals("")) { 
_texto = _clientes.Codigo+" "+_clientes.Nombre;
 }else {
_texto = _clientes.Codigo+" "+_clientes.N_Comercial;
 };
_ventanas = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(_texto),BA.ObjectToCharSequence("Dar venta de alta"),"Si","No","",(android.graphics.Bitmap)(_bmp_landanix.getObject()),ba);
if (_ventanas==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
if ((_clientes.Mensaje_vendedor).equals("") == false) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(_clientes.Mensaje_vendedor),BA.ObjectToCharSequence("INFORMACION"),ba);};
// The offer to add today's visit is skipped when the sale is opened from the route.
if (_configtype.auto_any_visita==1 && _desde_ruta==anywheresoftware.b4a.keywords.Common.False) { 
// Sunday gives index 0 here, while _anyadir_visita_desde_lista_clientes maps Sunday to 7, so
// _dias_semana is read at indices 0 to 7 and needs at least eight entries.
_s = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Añadir para visitar los "+_dias_semana[anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(anywheresoftware.b4a.keywords.Common.DateTime.getNow())-1]),BA.ObjectToCharSequence("CONFIRMAR"),"Si","","No",(android.graphics.Bitmap)(_bmp_landanix.getObject()),ba);
if (_s==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_anyadir_visita_desde_lista_clientes(ba,_clientes);};
 };
// The header is created before the lot prompt and the client's conditions, which both work on the
// new _ventaty.
_anyadir_ventacabecera(ba,_clientes);
if (_configtype.Pedir_lote_en_alta==1) { 
_pedir_lote_en_alta_sub(ba,_clientes);};
_cargar_condiciones_del_cliente_en_lista(ba,_clientes,_quien_llama);
 };
return "";
}
public static String  _anyadir_ventacabecera(BA ba,_tyclientes _clientes) throws Exception{
Map _nuevolote = null;
List _list1 = null;
Map _maplinea = null;
// The count goes up before the header is written, on the client object passed in.
_clientes.Ventas_En_Tablet = (int) (_clientes.Ventas_En_Tablet+1);
if (_lislineasvendidas.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_lislineasvendidas.Initialize();};
// Lines from the previous sale are dropped before the new header is built.
_lislineasvendidas.Clear();
_ventaty.Initialize();
_ventaty.CabeID_PC = (int) (0);
_ventaty.lineas = (int) (0);
_ventaty.Impreso = 0;
_ventaty.Cliente_ID = _clientes.ClienteID;
_ventaty.Total_bruto = 0;
_ventaty.Total_envases = 0;
_ventaty.Total_Articulos = 0;
_ventaty.Entrega = 0;
_ventaty.Redondeo = 0;
_ventaty.Observaciones = "";
_ventaty.Incidencia = "";
_ventaty.Motivo_Visita = "";
_ventaty.Resultado_Visita = "";
_ventaty.Motivo_No_Compra = "";
_ventaty.Total_Neto = 0;
_ventaty.viene_ccip = (int) (0);
_ventaty.Serie = _clientes.Serie;
_ventaty.Fpago_ID = _clientes.FormaPago_id;
_ventaty.Tipo_Facturacion = _clientes.Tipo_Facturacion;
_ventaty.Dto_1 = _clientes.Dto_1;
_ventaty.Tarifa_ID = BA.NumberToString(_clientes.Tarifa_ID);
_ventaty.Tiene_Recargo = _clientes.Tiene_Recargo;
_ventaty.Promocion_ID = _clientes.Promociones_ID;
_ventaty.Descuento_ID = _clientes.Descuentos_ID;
_ventaty.Facturar_Envases = _clientes.Facturar_envases;
_ventaty.Cobrar_Portes = _clientes.cobrar_portes_regalo;
_ventaty.Codigo = _clientes.Codigo;
_ventaty.Nombre = _clientes.Nombre;
_ventaty.N_Comercial = _clientes.N_Comercial;
_ventaty.Poblacion = _clientes.Poblacion;
_ventaty.direccion = _clientes.Direccion;
_ventaty.Repartidor_ID = _clientes.Repartidor_id;
_ventaty.N_Factura = (int) (0);
_ventaty.F_Directa = (int) (0);
_ventaty.Enviado = (int) (0);
_ventaty.Impuestos = _la_serie_tiene_impuestos(ba,_ventaty.Serie);
_ventaty.Retencion = 0;
_ventaty.Venta_Clientes_Varios = BA.NumberToString(0);
_ventaty.Tipo_Documento = _configpdaty.DOC_POR_DEFECTO;
// Type 3 becomes 2 for any client whose Tipo_Facturacion is above zero.
if (_ventaty.Tipo_Documento==3 && _ventaty.Tipo_Facturacion>0) { 
_ventaty.Tipo_Documento = (int) (2);};
// Types 1 to 3 share the delivery-note counters, picked by Impuestos: 1 uses NAlbaran, any other
// value uses Nalbaran_2. Type 0 uses NPedido and type 4 uses NPresupuesto. The test is on
// DOC_POR_DEFECTO, so a type 3 turned into 2 above still numbers from these same counters.
if (_configpdaty.DOC_POR_DEFECTO==1 || _configpdaty.DOC_POR_DEFECTO==2 || _configpdaty.DOC_POR_DEFECTO==3) { 
if (_ventaty.Impuestos==1) { 
_ventaty.Numero = _configtype.NAlbaran;
 }else {
_ventaty.Numero = _configtype.Nalbaran_2;
 };
 };
if (_configpdaty.DOC_POR_DEFECTO==0) { 
_ventaty.Numero = _configtype.NPedido;};
if (_configpdaty.DOC_POR_DEFECTO==4) { 
_ventaty.Numero = _configtype.NPresupuesto;};
// Key for the counter updates: the ConfigGEMPRE row whose ID is the current company.
_nuevolote = new Map();
_nuevolote.Initialize();
_nuevolote.Put((Object)("ID"),(Object)(_confrutaty.Empresa_Actual));
 // Move the document counter forward in the configuration database
if ((_configpdaty.DOC_POR_DEFECTO==1 || _configpdaty.DOC_POR_DEFECTO==2 || _configpdaty.DOC_POR_DEFECTO==3) && _ventaty.Numero>0) { 
if (_ventaty.Impuestos==1) { 
mostCurrent._dbutils._updaterecord(ba,_sql_configuracion,"ConfigGEMPRE","NAlbaran",(Object)(_ventaty.Numero+1),_nuevolote);
_configtype.NAlbaran = (int) (_configtype.NAlbaran+1);
 }else {
mostCurrent._dbutils._updaterecord(ba,_sql_configuracion,"ConfigGEMPRE","Nalbaran_2",(Object)(_ventaty.Numero+1),_nuevolote);
_configtype.Nalbaran_2 = (int) (_configtype.Nalbaran_2+1);
 };
 }else if(_configpdaty.DOC_POR_DEFECTO==0 && _ventaty.Numero>0) { 
mostCurrent._dbutils._updaterecord(ba,_sql_configuracion,"ConfigGEMPRE","NPedido",(Object)(_ventaty.Numero+1),_nuevolote);
_configtype.NPedido = (int) (_configtype.NPedido+1);
 }else if(_configpdaty.DOC_POR_DEFECTO==4 && _ventaty.Numero>0) { 
mostCurrent._dbutils._updaterecord(ba,_sql_configuracion,"ConfigGEMPRE","NPresupuesto",(Object)(_ventaty.Numero+1),_nuevolote);
_configtype.NPresupuesto = (int) (_configtype.NPresupuesto+1);
 };
// These fields must be non-null or replace throws. Apostrophes become spaces before the row is
// stored, so the stored row and _ventaty hold the same text.
_ventaty.Nombre = _ventaty.Nombre.replace("'"," ");
_ventaty.N_Comercial = _ventaty.N_Comercial.replace("'"," ");
_ventaty.Poblacion = _ventaty.Poblacion.replace("'"," ");
_ventaty.direccion = _ventaty.direccion.replace("'"," ");
_ventaty.Fecha = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_ventaty.idEntrega = _clientes.idEntrega;
_ventaty.Inicial = anywheresoftware.b4a.keywords.Common.True;
// Rnd excludes its upper bound, so this is a whole number from 2 to 5.
_ventaty.Temperatura_entrega = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Rnd((int) (2),(int) (6)));
_ventaty.Guardar_Panel_Actual = (int) (3);
_ventaty.Tipo_listView_Articulos = (int) (0);
if (_configpdaty.Usar_Tarifa_Reparto==1) { 
_ventaty.Tarifa_ID = BA.NumberToString(_configpdaty.Tarifa_base);};
_ventaty.Esta_Carga_Abierta = 0;
_ventaty.SerieNum_factura = "";
_ventaty.es_para_servir = (int) (0);
_ventaty.Facturado = (int) (0);
_ventaty.Tipo_Cobro = (int) (0);
_ventaty.cuenta_bancariaID = (int) (0);
_ventaty.Banco_Talon = "";
_ventaty.Num_talon = "";
_ventaty.Vencimiento_Talon = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
if (_clientes.Omitir_Cargo_Embalaje==anywheresoftware.b4a.keywords.Common.True) { 
_ventaty.cargo_embalaje = 0;
 }else {
_ventaty.cargo_embalaje = _configpdaty.cargo_embalaje;
 };
_list1 = new List();
_list1.Initialize();
_maplinea = new Map();
_maplinea.Initialize();
// The header takes the current Cabeceras value as its ID. The counter is only advanced and saved
// after the insert, so an insert that throws leaves it unchanged.
_maplinea.Put((Object)("VentaCabe_ID"),(Object)(_contadoresty.Cabeceras));
_maplinea.Put((Object)("Cliente_ID"),(Object)(_ventaty.Cliente_ID));
_maplinea.Put((Object)("Serie"),(Object)(_ventaty.Serie));
_maplinea.Put((Object)("Impuestos"),(Object)(_ventaty.Impuestos));
_maplinea.Put((Object)("Fecha"),(Object)(_ventaty.Fecha));
_maplinea.Put((Object)("Fecha_Servir"),(Object)(_ventaty.Fecha));
_maplinea.Put((Object)("Fpago_ID"),(Object)(_ventaty.Fpago_ID));
_maplinea.Put((Object)("Tipo_Facturacion"),(Object)(_ventaty.Tipo_Facturacion));
_maplinea.Put((Object)("Dto_1"),(Object)(_ventaty.Dto_1));
_maplinea.Put((Object)("Dto_2"),(Object)(0));
_maplinea.Put((Object)("Dto_3"),(Object)(0));
_maplinea.Put((Object)("Dto_4"),(Object)(0));
_maplinea.Put((Object)("Dto_PPago"),(Object)(0));
_maplinea.Put((Object)("Dto_Portes"),(Object)(0));
_maplinea.Put((Object)("Observaciones"),(Object)(_ventaty.Observaciones));
_maplinea.Put((Object)("Total_bruto"),(Object)(_ventaty.Total_bruto));
_maplinea.Put((Object)("Total_Neto"),(Object)(_ventaty.Total_Neto));
_maplinea.Put((Object)("Total_Envases"),(Object)(_ventaty.Total_envases));
_maplinea.Put((Object)("Total_Articulos"),(Object)(_ventaty.Total_Articulos));
_maplinea.Put((Object)("Tarifa_ID"),(Object)(_ventaty.Tarifa_ID));
_maplinea.Put((Object)("Incidencia"),(Object)(_ventaty.Incidencia));
_maplinea.Put((Object)("Tiene_Recargo"),(Object)(_ventaty.Tiene_Recargo));
// Hora_Alta and Hora_Modificacion share this date-time text. fecha_hora_modi stores raw ticks from
// a separate getNow call.
_ventaty.Hora_Modificacion = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+" "+anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_maplinea.Put((Object)("Hora_Alta"),(Object)(_ventaty.Hora_Modificacion));
_maplinea.Put((Object)("Hora_Modificacion"),(Object)(_ventaty.Hora_Modificacion));
_maplinea.Put((Object)("fecha_hora_modi"),(Object)(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
_maplinea.Put((Object)("Tipo_Documento"),(Object)(_ventaty.Tipo_Documento));
_maplinea.Put((Object)("Venta_Clientes_Varios"),(Object)(_ventaty.Venta_Clientes_Varios));
_maplinea.Put((Object)("Entrega"),(Object)(_ventaty.Entrega));
_maplinea.Put((Object)("Redondeo"),(Object)(_ventaty.Redondeo));
_maplinea.Put((Object)("Motivo_Visita"),(Object)(_ventaty.Motivo_Visita));
_maplinea.Put((Object)("Resultado_Visita"),(Object)(_ventaty.Resultado_Visita));
_maplinea.Put((Object)("Motivo_No_Compra"),(Object)(_ventaty.Motivo_No_Compra));
_maplinea.Put((Object)("Promocion_ID"),(Object)(_ventaty.Promocion_ID));
_maplinea.Put((Object)("Descuento_ID"),(Object)(_ventaty.Descuento_ID));
_maplinea.Put((Object)("Impreso"),(Object)(_ventaty.Impreso));
_maplinea.Put((Object)("Facturar_Envases"),(Object)(_ventaty.Facturar_Envases));
_maplinea.Put((Object)("Cobrar_Portes"),(Object)(_ventaty.Cobrar_Portes));
_maplinea.Put((Object)("Codigo"),(Object)(_ventaty.Codigo));
_maplinea.Put((Object)("Nombre"),(Object)(_ventaty.Nombre));
_maplinea.Put((Object)("N_Comercial"),(Object)(_ventaty.N_Comercial));
_maplinea.Put((Object)("Poblacion"),(Object)(_ventaty.Poblacion));
_maplinea.Put((Object)("Numero"),(Object)(_ventaty.Numero));
_maplinea.Put((Object)("Direccion"),(Object)(_ventaty.direccion));
_maplinea.Put((Object)("N_Factura"),(Object)(0));
_maplinea.Put((Object)("F_Directa"),(Object)(0));
_maplinea.Put((Object)("Enviado"),(Object)(_ventaty.Enviado));
_maplinea.Put((Object)("Repartidor_ID"),(Object)(_ventaty.Repartidor_ID));
_maplinea.Put((Object)("Retencion"),(Object)(_ventaty.Retencion));
_maplinea.Put((Object)("Temperatura_entrega"),(Object)(_ventaty.Temperatura_entrega));
_maplinea.Put((Object)("AlmaTrasp_ID"),(Object)(_configpdaty.AlmaTrasp_ID));
_maplinea.Put((Object)("Carga_Abierta"),(Object)(_ventaty.Esta_Carga_Abierta));
_maplinea.Put((Object)("idEntrega"),(Object)(_ventaty.idEntrega));
_maplinea.Put((Object)("SerieNum_factura"),(Object)(_ventaty.SerieNum_factura));
_maplinea.Put((Object)("es_para_servir"),(Object)(_ventaty.es_para_servir));
_maplinea.Put((Object)("facturado"),(Object)(_ventaty.Facturado));
_maplinea.Put((Object)("Tipo_Cobro"),(Object)(_ventaty.Tipo_Cobro));
_maplinea.Put((Object)("cuenta_bancariaID"),(Object)(_ventaty.cuenta_bancariaID));
_maplinea.Put((Object)("Banco_Talon"),(Object)(_ventaty.Banco_Talon));
_maplinea.Put((Object)("Num_talon"),(Object)(_ventaty.Num_talon));
_maplinea.Put((Object)("Vencimiento_Talon"),(Object)(_ventaty.Vencimiento_Talon));
_maplinea.Put((Object)("Viene_CCIP"),(Object)(_ventaty.viene_ccip));
_maplinea.Put((Object)("cargo_embalaje"),(Object)(_ventaty.cargo_embalaje));
_list1.Add(_maplinea.getObject());
mostCurrent._dbutils._insertmaps(ba,_sql_ventas,"VentaCabePDA",_list1);
// _ventaty keeps the ID the header was stored with.
_ventaty.ventacabe_ID = _contadoresty.Cabeceras;
_contadoresty.Cabeceras = (int) (_contadoresty.Cabeceras+1);
_guardar_valor_contador_cabe(ba);
// A direct invoice number is given only for types 2 and 3, and only with a Serie_Directa set and
// Tipo_Facturacion 0. A header turned from 3 into 2 above never qualifies.
if ((_ventaty.Tipo_Documento==3 || _ventaty.Tipo_Documento==2) && _configpdaty.Serie_Directa.equals("")==false && _ventaty.Tipo_Facturacion==0) { 
_poner_numero_factura(ba);
 };
_cliente_cargar_detalles(ba,_ventaty.Cliente_ID);
return "";
}
/**
 * Adds a visit for today unless one already exists for this client, day and MASTER_PDA. Days run
 * from 1 for Monday to 7 for Sunday; on a Monday, GetDayOfWeek gives 2, and minus 1 gives 1.
 */
public static String  _anyadir_visita_desde_lista_clientes(BA ba,_tyclientes _clientes) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor1 = null;
int _dia_seleccionado = 0;
_cursor1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_dia_seleccionado = anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(anywheresoftware.b4a.keywords.Common.DateTime.getNow())-1;
 // Sunday is stored as day 7
if (_dia_seleccionado==0) { 
_dia_seleccionado = (int) (7);};
_cursor1.setObject((android.database.Cursor)(_sql_global.ExecQuery("Select count(*) as conta from visitas where cliente_id = "+BA.NumberToString(_clientes.ClienteID)+" and Dia_visita = "+BA.NumberToString(_dia_seleccionado)+" and MASTER_PDA = "+BA.NumberToString(_configtype.PDA_ID))));
// count(*) always returns one row, so position 0 exists.
_cursor1.setPosition((int) (0));
if (_cursor1.GetInt("conta")==0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Añadida para visitar los "+_dias_semana[_dia_seleccionado]),anywheresoftware.b4a.keywords.Common.False);
_visitap_anyadir(ba,_clientes,_dia_seleccionado,(int) (1));
 };
return "";
}
}
