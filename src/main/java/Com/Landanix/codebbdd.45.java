package Com.Landanix;
import anywheresoftware.b4a.BA;

/**
 * Holder for the record types used by this module. It has no state or behaviour of its own, only
 * the nested static classes below.
 */
public class codebbdd {
/**
 * Mutable record of settings. Every field is public and written directly by callers. Until
 * Initialize runs, Java defaults apply: IsInitialized is false, numbers are 0 and the String
 * fields are null rather than "".
 */
public static class _typeconfiguracion {
/**
 * Nothing in this class reads this flag. Other code can check it to tell a record that has been
 * through Initialize from one that has only been constructed.
 */
public boolean IsInitialized;
public int NuevoArti_I;
public int OrdenHistorico_I;
public int Tipo_Eliminar_Linea_Venta;
public int PDA_ID;
public int TipoListaClientes;
public int TipoDispositivo;
public int NPresupuesto;
public String Pass_uso;
public int TipoConexion;
public int NumeroFactura;
public int Teclado_Numerico;
public int NAlbaran;
public int NPedido;
public int Aumentar_letra;
public int ImgFilas;
public int ImgColumnas;
public int imgVerDescripcion;
public int imgVerPrecio;
public int imgVerStock;
public int imgVerCajaS;
public int Separar_Familias;
public int No_Ver_Histo_Vendidos;
public int ver_solo_con_stock;
public long UltimaF_Fotos;
public int Tiene_camara;
public int Orden_Articulos;
public int Orden_Clientes;
public int Ver_Fondo_ListView;
public int auto_any_visita;
public int Ver_Referencia_ListView;
public int Ver_Iconos_ListView;
public int Llevar_facturas;
public int L_LongCodClie;
public int Ver_alta_Articulos_desde;
public long Penultima_Actualizacion;
public int L_D_Precio;
public int L_D_Totales;
public int L_D_Cantidad;
public long Desde_Fecha_alta;
public int TipoPDF;
public String Pie_PDF;
public String Guardar_Texto_Arti;
public String Guardar_Texto_Cliente;
public int Posi_Cliente_ulv;
public int Dias_Resaltar_Precios;
public int Precios_en_Catalogo;
public int Ventas_TpoDoc;
public boolean Ventas_Filtra_Fechas;
public int Ventas_Proveedor_ID;
public int Nalbaran_2;
public int Mostrar_Fecha_Venta;
public int Tiene_lector_codBarras;
public boolean Control_devoluciones;
public int PDF_Font_Cabecera;
public int pdf_Font_Lineas;
public int PDF_font_Pie;
public boolean Firma_en_pdf;
public int Pedir_lote_en_alta;

/**
 * Full reset, not an "initialize if needed". Calling it on a record in use wipes every value,
 * including the running document numbers such as NumeroFactura, NAlbaran and NPedido, back to 0.
 */
public void Initialize() {
IsInitialized = true;
NuevoArti_I = 0;
OrdenHistorico_I = 0;
Tipo_Eliminar_Linea_Venta = 0;
PDA_ID = 0;
TipoListaClientes = 0;
TipoDispositivo = 0;
NPresupuesto = 0;
// Strings are reset to "" rather than null, so after Initialize they can be compared or
// concatenated without a null check.
Pass_uso = "";
TipoConexion = 0;
NumeroFactura = 0;
Teclado_Numerico = 0;
NAlbaran = 0;
NPedido = 0;
Aumentar_letra = 0;
ImgFilas = 0;
ImgColumnas = 0;
imgVerDescripcion = 0;
imgVerPrecio = 0;
imgVerStock = 0;
imgVerCajaS = 0;
Separar_Familias = 0;
No_Ver_Histo_Vendidos = 0;
ver_solo_con_stock = 0;
UltimaF_Fotos = 0;
Tiene_camara = 0;
Orden_Articulos = 0;
Orden_Clientes = 0;
Ver_Fondo_ListView = 0;
auto_any_visita = 0;
Ver_Referencia_ListView = 0;
Ver_Iconos_ListView = 0;
Llevar_facturas = 0;
L_LongCodClie = 0;
Ver_alta_Articulos_desde = 0;
Penultima_Actualizacion = 0;
L_D_Precio = 0;
L_D_Totales = 0;
L_D_Cantidad = 0;
Desde_Fecha_alta = 0;
TipoPDF = 0;
Pie_PDF = "";
Guardar_Texto_Arti = "";
Guardar_Texto_Cliente = "";
Posi_Cliente_ulv = 0;
Dias_Resaltar_Precios = 0;
Precios_en_Catalogo = 0;
Ventas_TpoDoc = 0;
// Most switches in this record are ints, but this one, Control_devoluciones and Firma_en_pdf are
// booleans. They must be set with true or false, not with 0 or 1.
Ventas_Filtra_Fechas = false;
Ventas_Proveedor_ID = 0;
Nalbaran_2 = 0;
Mostrar_Fecha_Venta = 0;
Tiene_lector_codBarras = 0;
Control_devoluciones = false;
PDF_Font_Cabecera = 0;
pdf_Font_Lineas = 0;
PDF_font_Pie = 0;
Firma_en_pdf = false;
Pedir_lote_en_alta = 0;
}
/**
 * Text form comes from BA.TypeToString on the whole object. Fields added here are not listed by
 * hand.
 */
@Override
 public String toString() {
return BA.TypeToString(this, false);
}}
/**
 * Record of permission switches, one int per action.
 */
public static class _typermisos {
public boolean IsInitialized;
public int Articulos_Modificaciones;
public int Articulos_alta;
public int Articulos_baja;
public int Clientes_Modificaciones;
public int Clientes_alta;
public int Clientes_baja;
public int Contactos_Anyadir;
public int Contactos_Eliminar;
public int Contactos_modificar;
public int Envases_Elminar;
public int Envases_Modificar;
public int Envases_anyadir;
public int Familias_Anyadir;
public int Familias_Modificar;
public int Gastos_Anyadir;
public int Gastos_Eliminar;
public int Gastos_Modificar;
public int Lotes_Anyadir;
public int Lotes_Eliminar;
public int Lotes_Modificar;
public int PCompra_Modificar;
public int PMedios_Modificar;
public int PVenta_Modificar;
public int Permitir_dtoEuros;
public int Resaltado_historico;
public int Resaltado_ofertas;
public int Resaltado_rappel;
public int Series_Anyadir;
public int Series_Eliminar;
public int Series_Modificar;
public int TipoIva_Anyadir;
public int TipoIva_Eliminar;
public int TipoIva_Modificar;
public int Venta_Anyadir_Lotes;
public int Ventas_CambiarTarifa;
public int Ventas_CancelarOfertas;
public int Ventas_ModPventa;
public int Visitas_Modificaciones;
public int Visitas_alta;
public int Visitas_baja;
public int familias_eliminar;
public int ventas_ModDescuentos;

/**
 * This is the only boolean in the record. Every other permission is an int.
 */
public boolean PONER_LOS_DOCUMENTOS_PAGADOS;
/**
 * Assigns fields in a different order from their declaration. When adding a field, check that it
 * is reset here, because nothing enforces that every field is listed.
 */
public void Initialize() {
IsInitialized = true;
Articulos_alta = 0;
Articulos_baja = 0;
Articulos_Modificaciones = 0;
Visitas_alta = 0;
Visitas_baja = 0;
Visitas_Modificaciones = 0;
Clientes_alta = 0;
Clientes_baja = 0;
Clientes_Modificaciones = 0;
Ventas_ModPventa = 0;
ventas_ModDescuentos = 0;
Ventas_CambiarTarifa = 0;
Ventas_CancelarOfertas = 0;
Venta_Anyadir_Lotes = 0;
Contactos_Anyadir = 0;
Contactos_modificar = 0;
Contactos_Eliminar = 0;
PVenta_Modificar = 0;
PCompra_Modificar = 0;
PMedios_Modificar = 0;
Lotes_Anyadir = 0;
Lotes_Modificar = 0;
Lotes_Eliminar = 0;
Familias_Anyadir = 0;
Familias_Modificar = 0;
familias_eliminar = 0;
Envases_anyadir = 0;
Envases_Modificar = 0;
Envases_Elminar = 0;
Gastos_Anyadir = 0;
Gastos_Modificar = 0;
Gastos_Eliminar = 0;
Series_Anyadir = 0;
Series_Modificar = 0;
Series_Eliminar = 0;
TipoIva_Anyadir = 0;
TipoIva_Modificar = 0;
TipoIva_Eliminar = 0;
PONER_LOS_DOCUMENTOS_PAGADOS = false;
Resaltado_historico = 0;
Resaltado_ofertas = 0;
Resaltado_rappel = 0;
Permitir_dtoEuros = 0;
}
@Override
 public String toString() {
return BA.TypeToString(this, false);
}}
/**
 * Settings record for the device. Contrasenya and Filtro_Articulos are Strings, so they stay null
 * until Initialize runs.
 */
public static class _tyconfigpda {
public boolean IsInitialized;
public int Tipo_Lista_Pda;
public int Vendedor_ID;
public int MOSTRAR_PRECIO_COMPRA;
public String Nombre_Palm;
public int DIAS_HISTORICO;
public String Serie_Directa;
public int LLEVAR_LOTES_ARTICULOS;
public int PRECIO_HISTORICO;
public int SOLO_VENTAS_DESDE_VISITAS;
public int ALMACEN_ID;
public String Historico_desde;
public String Historico_desde_format;
public int Tarifa_base;
public int lLevar_Control_Stocks;
public int Tipo_Control_Stocks;
public int Tipo_Venta;
public int DOC_POR_DEFECTO;
public int PreciosConIva;
public int LLevarRecibos;
public int Documento_Stock_Tipo;
public int Eliminar_doc_Stock_Carga;
public int Contrasenya_minutos;
public int Tipo_Almacen;
public int Poner_como_servido;
public int Usar_Tarifa_Reparto;
public String Contrasenya;
public int AlmaTrasp_ID;
public String Filtro_Articulos;
public int Ver_Tipo_Caja;
public int RESALTAR_CAMBIOS_DE_PRECIOS;
public int DESCOMPONER_PRECIO_UNIDADES;
public int PERMITIR_CANTIDAD_EN_NEGATIVO;
public int BLOQUEAR_RECIBOS_TIPO_COBRO;
public int NO_IMPRIMIR_CLIE_FACTURAS;
public int LLEVAR_RIESGOS_CLIENTES;
public int ELIMINAR_DOCUMENTOS;
public int NO_LLEVAR_COBROS;
public int repartidor_id;
public int donde_anyadir_lineas;
public String Almacen_Nombre;
/**
 * Boolean, unlike the other int switches in this record.
 */
public boolean Usar_Tipos_Venta;
public int MAXIMO_DTOS_BLOQUEAR_A_INFORMAR;
/**
 * Held as a double, so it can carry a fractional amount. Setting it to 0 in Initialize gives 0.0.
 */
public double cargo_embalaje;
public String serie_sage;
public int Pedir_horario;
public int pedir_NComercial;
public int pedir_diascerrado;
public void Initialize() {
IsInitialized = true;
Tipo_Lista_Pda = 0;
Vendedor_ID = 0;
MOSTRAR_PRECIO_COMPRA = 0;
Nombre_Palm = "";
DIAS_HISTORICO = 0;
Serie_Directa = "";
LLEVAR_LOTES_ARTICULOS = 0;
PRECIO_HISTORICO = 0;
SOLO_VENTAS_DESDE_VISITAS = 0;
ALMACEN_ID = 0;
Historico_desde = "";
Historico_desde_format = "";
Tarifa_base = 0;
lLevar_Control_Stocks = 0;
Tipo_Control_Stocks = 0;
Tipo_Venta = 0;
DOC_POR_DEFECTO = 0;
PreciosConIva = 0;
LLevarRecibos = 0;
Documento_Stock_Tipo = 0;
Eliminar_doc_Stock_Carga = 0;
Contrasenya_minutos = 0;
Tipo_Almacen = 0;
Poner_como_servido = 0;
Usar_Tarifa_Reparto = 0;
Contrasenya = "";
AlmaTrasp_ID = 0;
Filtro_Articulos = "";
Ver_Tipo_Caja = 0;
RESALTAR_CAMBIOS_DE_PRECIOS = 0;
DESCOMPONER_PRECIO_UNIDADES = 0;
PERMITIR_CANTIDAD_EN_NEGATIVO = 0;
BLOQUEAR_RECIBOS_TIPO_COBRO = 0;
NO_IMPRIMIR_CLIE_FACTURAS = 0;
LLEVAR_RIESGOS_CLIENTES = 0;
ELIMINAR_DOCUMENTOS = 0;
NO_LLEVAR_COBROS = 0;
repartidor_id = 0;
donde_anyadir_lineas = 0;
Almacen_Nombre = "";
Usar_Tipos_Venta = false;
MAXIMO_DTOS_BLOQUEAR_A_INFORMAR = 0;
cargo_embalaje = 0;
serie_sage = "";
Pedir_horario = 0;
pedir_NComercial = 0;
pedir_diascerrado = 0;
}
@Override
 public String toString() {
return BA.TypeToString(this, false);
}}
public static class _tylisventas {
public boolean IsInitialized;
public int contador;
public double imp_bruto;
public double imp_neto;
/**
 * Sets the count and both amounts to zero. A caller that adds into this record must call
 * Initialize before the first addition, or a reused record will carry earlier totals.
 */
public void Initialize() {
IsInitialized = true;
contador = 0;
imp_bruto = 0;
imp_neto = 0;
}
@Override
 public String toString() {
return BA.TypeToString(this, false);
}}
/**
 * One sale document record. It mixes totals held as doubles with ids and states held as ints.
 * Fecha, Hora_Modificacion and Vencimiento_Talon are text, not date types.
 */
public static class _tyventa {
public boolean IsInitialized;
public int Cliente_ID;
public String Serie;
public String Fecha;
public double Total_Neto;
public int Es_Contado;
public String Venta_Clientes_Varios;
public String Codigo;
public String Nombre;
public String N_Comercial;
public String Poblacion;
/**
 * Tarifa_ID is a String here but an int in the client record. Copying between the two needs an
 * explicit conversion.
 */
public String Tarifa_ID;
public int Tipo_Documento;
public int Numero;
public int Impreso;
public int N_Factura;
public int lineas;
public int ventacabe_ID;
public int CabeID_PC;
public String direccion;
public int Fpago_ID;
public int Tipo_Facturacion;
public double Dto_1;
public double Total_bruto;
public int incidencia_reparto;
public double Total_envases;
public int Tiene_Recargo;
public double Entrega;
public double Redondeo;
public double cargo_embalaje;
public String Observaciones;
public double Total_Articulos;
public String Incidencia;
public String Motivo_Visita;
public String Resultado_Visita;
public double Retencion;
public String Motivo_No_Compra;
public int Impuestos;
public int F_Directa;
public int Repartidor_ID;
public int Promocion_ID;
public int Descuento_ID;
public int Facturar_Envases;
public int Cobrar_Portes;
public String Hora_Modificacion;
public String Temperatura_entrega;
public int Enviado;
/**
 * The only boolean in this record. It starts as false after Initialize.
 */
public boolean Inicial;
public int Esta_Carga_Abierta;
public int Proveedor_id;
public int idEntrega;
public int es_para_servir;
public int Guardar_Panel_Actual;
public int Tipo_listView_Articulos;
public String SerieNum_factura;
public int Facturado;
public String Telefono;
public String movil;
public String Mensaje_Repartidor;
public int Tipo_Cobro;
public int reparto_tablet_id;
public int cuenta_bancariaID;
public String Banco_Talon;
public String Num_talon;
public String Vencimiento_Talon;
public int viene_ccip;
public int No_precio_Historico;
/**
 * Resets every field. Reusing an instance for a new sale requires this call, or values from the
 * previous document remain.
 */
public void Initialize() {
IsInitialized = true;
Cliente_ID = 0;
Serie = "";
Fecha = "";
Total_Neto = 0;
Es_Contado = 0;
Venta_Clientes_Varios = "";
Codigo = "";
Nombre = "";
N_Comercial = "";
Poblacion = "";
Tarifa_ID = "";
Tipo_Documento = 0;
Numero = 0;
Impreso = 0;
N_Factura = 0;
lineas = 0;
ventacabe_ID = 0;
CabeID_PC = 0;
direccion = "";
Fpago_ID = 0;
Tipo_Facturacion = 0;
Dto_1 = 0;
Total_bruto = 0;
incidencia_reparto = 0;
Total_envases = 0;
Tiene_Recargo = 0;
Entrega = 0;
Redondeo = 0;
cargo_embalaje = 0;
Observaciones = "";
Total_Articulos = 0;
Incidencia = "";
Motivo_Visita = "";
Resultado_Visita = "";
Retencion = 0;
Motivo_No_Compra = "";
Impuestos = 0;
F_Directa = 0;
Repartidor_ID = 0;
Promocion_ID = 0;
Descuento_ID = 0;
Facturar_Envases = 0;
Cobrar_Portes = 0;
Hora_Modificacion = "";
Temperatura_entrega = "";
Enviado = 0;
Inicial = false;
Esta_Carga_Abierta = 0;
Proveedor_id = 0;
idEntrega = 0;
es_para_servir = 0;
Guardar_Panel_Actual = 0;
Tipo_listView_Articulos = 0;
SerieNum_factura = "";
Facturado = 0;
Telefono = "";
movil = "";
Mensaje_Repartidor = "";
Tipo_Cobro = 0;
reparto_tablet_id = 0;
cuenta_bancariaID = 0;
Banco_Talon = "";
Num_talon = "";
Vencimiento_Talon = "";
viene_ccip = 0;
No_precio_Historico = 0;
}
@Override
 public String toString() {
return BA.TypeToString(this, false);
}}
/**
 * Client record. Balances such as Pendiente_Inicial, Pagado_Hoy and Pendiente_Actual are doubles
 * that start at 0.0.
 */
public static class _tyclientes {
public boolean IsInitialized;
public int ClienteID;
public String Codigo;
public String Nombre;
public String N_Comercial;
public String Direccion;
public String Poblacion;
public String Nif;
public String Valorar_Albaran;
public String Imprimir_Con_Iva;
public int Tarifa_Fija;
public int Imprimir_Pendiente;
public String dias_Cerrado;
public double Pendiente_Inicial;
public double Pagado_Hoy;
public double Pendiente_Actual;
public int FormaPago_id;
/**
 * Int here. The sale record holds its Tarifa_ID as a String.
 */
public int Tarifa_ID;
public int Repartidor_id;
public String Serie;
public int Tipo_Facturacion;
public double Dto_1;
public double Dto_2;
public double Dto_3;
public double Dto_4;
public double Dto_PPago;
public double Dto_Portes;
public int Promociones_ID;
public int Descuentos_ID;
public int Facturar_envases;
public int cobrar_portes_regalo;
public String Mensaje_vendedor;
public int Tiene_Recargo;
public String UVenta;
public String UVisita;
public String UCobro;
public String FechaAlta;
public int tipoClie_ID;
public int Zona_ID;
public int Sector_ID;
public double Retencion;
public double Impo_TVendido;
public int Talones;
public double Impo_Talon;
public int AlbaPend;
public double albPendiImpo;
public int Ventas_En_Tablet;
public int tipologia_esta;
public int grupo_estrategico;
public int idEntrega;
public boolean es_Nuevo;
public String dniCif;
public int facturar_agrupado_por;
public int Recibos;
public int HistoCantidad;
public int ContactosCantidad;
public int Ofertas;
public String horario;
public int Pedidos_Facturados;
/**
 * Booleans that Initialize clears to false, so a freshly initialised client has neither flag set.
 */
public boolean No_vender;
public boolean Omitir_Cargo_Embalaje;


/**
 * Assigns the fields that come late in the declaration (Recibos, HistoCantidad, ContactosCantidad,
 * horario, Ofertas) first. The order does not matter because each assignment is independent.
 */
public void Initialize() {
IsInitialized = true;
Recibos = 0;
HistoCantidad = 0;
ContactosCantidad = 0;
horario = "";
Ofertas = 0;
ClienteID = 0;
Codigo = "";
Nombre = "";
N_Comercial = "";
Direccion = "";
Poblacion = "";
Nif = "";
Valorar_Albaran = "";
Imprimir_Con_Iva = "";
Tarifa_Fija = 0;
Imprimir_Pendiente = 0;
dias_Cerrado = "";
Pendiente_Inicial = 0;
Pagado_Hoy = 0;
Pendiente_Actual = 0;
FormaPago_id = 0;
Tarifa_ID = 0;
Repartidor_id = 0;
Serie = "";
Tipo_Facturacion = 0;
Dto_1 = 0;
Dto_2 = 0;
Dto_3 = 0;
Dto_4 = 0;
Dto_PPago = 0;
Dto_Portes = 0;
Promociones_ID = 0;
Descuentos_ID = 0;
Facturar_envases = 0;
cobrar_portes_regalo = 0;
Mensaje_vendedor = "";
Tiene_Recargo = 0;
UVenta = "";
UVisita = "";
UCobro = "";
FechaAlta = "";
tipoClie_ID = 0;
Zona_ID = 0;
Sector_ID = 0;
Retencion = 0;
Impo_TVendido = 0;
Talones = 0;
Impo_Talon = 0;
AlbaPend = 0;
albPendiImpo = 0;
Ventas_En_Tablet = 0;
tipologia_esta = 0;
grupo_estrategico = 0;
idEntrega = 0;
es_Nuevo = false;
dniCif = "";
facturar_agrupado_por = 0;
Pedidos_Facturados = 0;
No_vender = false;
Omitir_Cargo_Embalaje = false;
}
@Override
 public String toString() {
return BA.TypeToString(this, false);
}}
/**
 * Line of a kit. It carries both its own id and the ids of the sale line and header it belongs to,
 * and those links are only set by callers.
 */
public static class _tylineaskit {
public boolean IsInitialized;
public int VentaLineaKIT_ID;
public int VentaLinea_ID;
public int VentaCabe_ID;
public int Articulo_id;
public String Descripcion;
public int Tipo_Operacion;
public double Linea_Bruto;
public double Cantidad;
public double Precio;
public double Iva;
public double Recargo;
public double Descuento;
public double Dto_Euros;
public double Precio_neto;
public int ArtiKit_ID;
public double Precio_Neto_CIva;
public double Linea_ConIva;
public int Agrupacion_ID;
public double Unidades_Agrupacion;
public int Lote_Existencias_ID;
public String Lote;
public double Precio_Pverde;
public double Cargo_regalos;
public String Referencia;
/**
 * Cantidad_Base is an int while Cantidad is a double. Copying a fractional Cantidad into it needs
 * an explicit cast, which drops the fraction, for example 2.5 becomes 2.
 */
public int Cantidad_Base;
public int Tiene_Lote;
public int Tipo_Precio;
public int CajaStandard;
public double Precio_Envase;
public String Caducidad;
/**
 * Resets all numeric fields to 0 and the text fields Descripcion, Lote, Referencia and Caducidad
 * to "".
 */
public void Initialize() {
IsInitialized = true;
VentaLineaKIT_ID = 0;
VentaLinea_ID = 0;
VentaCabe_ID = 0;
Articulo_id = 0;
Descripcion = "";
Tipo_Operacion = 0;
Linea_Bruto = 0;
Cantidad = 0;
Precio = 0;
Iva = 0;
Recargo = 0;
Descuento = 0;
Dto_Euros = 0;
Precio_neto = 0;
ArtiKit_ID = 0;
Precio_Neto_CIva = 0;
Linea_ConIva = 0;
Agrupacion_ID = 0;
Unidades_Agrupacion = 0;
Lote_Existencias_ID = 0;
Lote = "";
Precio_Pverde = 0;
Cargo_regalos = 0;
Referencia = "";
Cantidad_Base = 0;
Tiene_Lote = 0;
Tipo_Precio = 0;
CajaStandard = 0;
Precio_Envase = 0;
Caducidad = "";
}
@Override
 public String toString() {
return BA.TypeToString(this, false);
}}
}
