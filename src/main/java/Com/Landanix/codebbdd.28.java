package Com.Landanix;

import anywheresoftware.b4a.BA;

public class codebbdd{
	/**
	 * Instance used only to reach _dbutils from these static methods.
	 */
	private static codebbdd mostCurrent = new codebbdd();
	public static _tycontadores _contadoresty = null;
	public static _tyventa _ventaty = null;
	/**
	 * Destination database for the VentaCabePDA and VentasLineasPDA rows.
	 */
	public static anywheresoftware.b4a.sql.SQL _sql_ventas = null;
	/**
	 * Source database read for AlbaCabePC, AlbaLineasPC and clientes.
	 */
	public static anywheresoftware.b4a.sql.SQL _sql_global = null;
	/**
	 * Copies one AlbaCabePC header from _sql_global into VentaCabePDA in _sql_ventas. The new
	 * row's id is the current _contadoresty.Cabeceras. Always returns "". If no header matches, it
	 * returns before inserting, and the counter and _ventaty are left unchanged.
	 */
	public static String  _dar_de_alta_albacabepc_pedidofacturado(anywheresoftware.b4a.BA ba,int _id_albacabepc) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _rs = null;
codebbdd._tyventa _ventarow = null;
anywheresoftware.b4a.objects.collections.List _lstventas = null;
anywheresoftware.b4a.objects.collections.Map _row = null;
_rs = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// The left join keeps the header row when its client is missing. The coalesce turns each missing
// client field into 'No encontrado', so the replace calls below always get a non-null Codigo,
// Nombre, N_Comercial, Poblacion and Direccion.
_rs = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _sql_global.ExecQuery("Select acpc.*  ,coalesce(cli.codigo, 'No encontrado') as Codigo, coalesce(cli.nombre, 'No encontrado') as  Nombre ,coalesce(cli.nombre_comercial, 'No encontrado') as N_Comercial ,coalesce(cli.direccion, 'No encontrado') as Direccion ,coalesce(cli.poblacion , 'No encontrado') as Poblacion  from AlbaCabePC acpc left join clientes cli on acpc.cliente_id = cli.cliente_id where acpc.AlbaCabePC_ID ="+BA.NumberToString(_id_albacabepc))));
if (_rs.getRowCount()==0) { 
return "";
 };
// Only the first matching row is used.
_rs.setPosition((int) (0));
_ventarow = new codebbdd._tyventa();
_ventarow.CabeID_PC = _rs.GetInt("id_en_pc");
_ventarow.lineas = (int) (0);
_ventarow.Impreso = (int) (0);
_ventarow.Cliente_ID = _rs.GetInt("Cliente_ID");
_ventarow.Total_bruto = 0;
_ventarow.Total_envases = 0;
_ventarow.Total_Articulos = 0;
_ventarow.Entrega = 0;
_ventarow.Redondeo = 0;
_ventarow.Observaciones = _rs.GetString("Observaciones");
_ventarow.Mensaje_Repartidor = _rs.GetString("Mensaje");
_ventarow.Incidencia = "";
_ventarow.Motivo_Visita = "";
_ventarow.Resultado_Visita = "";
_ventarow.Motivo_No_Compra = "";
_ventarow.Total_Neto = 0;
_ventarow.reparto_tablet_id = _rs.GetInt("Reparto_Tablet_id");
_ventarow.incidencia_reparto = (int) (0);
_ventarow.Es_Contado = _rs.GetInt("Es_Contado");
_ventarow.viene_ccip = _rs.GetInt("Viene_CCIP");
_ventarow.Serie = _rs.GetString("Serie");
_ventarow.Fpago_ID = _rs.GetInt("Fpago_ID");
_ventarow.Tipo_Facturacion = _rs.GetInt("Tipo_Facturacion");
_ventarow.Dto_1 = _rs.GetDouble("Dto_1");
// Tarifa_ID and Venta_Clientes_Varios are read as integers and kept as their decimal text.
_ventarow.Tarifa_ID = BA.NumberToString(_rs.GetInt("Tarifa_ID"));
_ventarow.Tiene_Recargo = _rs.GetInt("Tiene_Recargo");
_ventarow.Promocion_ID = _rs.GetInt("Promocion_ID");
_ventarow.Descuento_ID = _rs.GetInt("Descuento_ID");
_ventarow.Facturar_Envases = _rs.GetInt("Facturar_Envases");
_ventarow.Cobrar_Portes = (int) (0);
_ventarow.Codigo = _rs.GetString("Codigo");
_ventarow.Nombre = _rs.GetString("Nombre");
_ventarow.N_Comercial = _rs.GetString("N_Comercial");
_ventarow.Poblacion = _rs.GetString("Poblacion");
_ventarow.direccion = _rs.GetString("Direccion");
_ventarow.Repartidor_ID = (int) (0);
_ventarow.Numero = _rs.GetInt("Numero");
_ventarow.N_Factura = _rs.GetInt("NFactura");
_ventarow.F_Directa = (int) (0);
_ventarow.Enviado = (int) (0);
_ventarow.Impuestos = _rs.GetInt("Impuestos");
_ventarow.Retencion = 0;
_ventarow.Venta_Clientes_Varios = BA.NumberToString(_rs.GetInt("Venta_Clientes_Varios"));
_ventarow.Tipo_Documento = _rs.GetInt("Tipo_Documento");
 // Replace apostrophes in the client text fields with spaces
_ventarow.Nombre = _ventarow.Nombre.replace("'"," ");
_ventarow.N_Comercial = _ventarow.N_Comercial.replace("'"," ");
_ventarow.Poblacion = _ventarow.Poblacion.replace("'"," ");
_ventarow.direccion = _ventarow.direccion.replace("'"," ");
_ventarow.Fecha = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_ventarow.idEntrega = (int) (0);
_ventarow.cargo_embalaje = 0;
// Reads the same NFactura column as N_Factura, but as text for SerieNum_factura.
_ventarow.SerieNum_factura = _rs.GetString("NFactura");
_ventarow.es_para_servir = _rs.GetInt("Es_Para_Servir");
_ventarow.Facturado = _rs.GetInt("Facturado");
_ventarow.Inicial = anywheresoftware.b4a.keywords.Common.False;
// Rnd takes its lower bound inclusive and its upper bound exclusive, so this stores "2", "3", "4"
// or "5" as text.
_ventarow.Temperatura_entrega = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Rnd((int) (2),(int) (6)));
_ventarow.Esta_Carga_Abierta = (int) (0);
_ventarow.Tipo_Cobro = (int) (0);
_ventarow.cuenta_bancariaID = (int) (0);
_ventarow.Banco_Talon = "";
_ventarow.Num_talon = "";
_ventarow.Vencimiento_Talon = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_lstventas = new anywheresoftware.b4a.objects.collections.List();
_lstventas.Initialize();
_row = new anywheresoftware.b4a.objects.collections.Map();
_row.Initialize();
_row.Put((Object)("VentaCabe_ID"),(Object)(_contadoresty.Cabeceras));
_row.Put((Object)("Cliente_ID"),(Object)(_ventarow.Cliente_ID));
_row.Put((Object)("Serie"),(Object)(_ventarow.Serie));
_row.Put((Object)("Impuestos"),(Object)(_ventarow.Impuestos));
_row.Put((Object)("Fecha"),(Object)(_ventarow.Fecha));
_row.Put((Object)("Fecha_Servir"),(Object)(_ventarow.Fecha));
_row.Put((Object)("Fpago_ID"),(Object)(_ventarow.Fpago_ID));
_row.Put((Object)("Tipo_Facturacion"),(Object)(_ventarow.Tipo_Facturacion));
_row.Put((Object)("Dto_1"),(Object)(_ventarow.Dto_1));
_row.Put((Object)("Dto_2"),(Object)(0));
_row.Put((Object)("Dto_3"),(Object)(0));
_row.Put((Object)("Dto_4"),(Object)(0));
_row.Put((Object)("Dto_PPago"),(Object)(0));
_row.Put((Object)("Dto_Portes"),(Object)(0));
_row.Put((Object)("Observaciones"),(Object)(_ventarow.Observaciones));
_row.Put((Object)("Mensaje"),(Object)(_ventarow.Mensaje_Repartidor));
_row.Put((Object)("Total_bruto"),(Object)(_ventarow.Total_bruto));
_row.Put((Object)("Total_Neto"),(Object)(_ventarow.Total_Neto));
_row.Put((Object)("Total_Envases"),(Object)(_ventarow.Total_envases));
_row.Put((Object)("Total_Articulos"),(Object)(_ventarow.Total_Articulos));
_row.Put((Object)("Tarifa_ID"),(Object)(_ventarow.Tarifa_ID));
_row.Put((Object)("Incidencia"),(Object)(_ventarow.Incidencia));
_row.Put((Object)("Tiene_Recargo"),(Object)(_ventarow.Tiene_Recargo));
// Date and time text for the moment of creation, written to both Hora_Alta and Hora_Modificacion.
// fecha_hora_modi below gets the raw tick count instead.
_ventarow.Hora_Modificacion = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+" "+anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_row.Put((Object)("Hora_Alta"),(Object)(_ventarow.Hora_Modificacion));
_row.Put((Object)("Hora_Modificacion"),(Object)(_ventarow.Hora_Modificacion));
_row.Put((Object)("fecha_hora_modi"),(Object)(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
_row.Put((Object)("Tipo_Documento"),(Object)(_ventarow.Tipo_Documento));
_row.Put((Object)("Venta_Clientes_Varios"),(Object)(_ventarow.Venta_Clientes_Varios));
_row.Put((Object)("Entrega"),(Object)(_ventarow.Entrega));
_row.Put((Object)("Redondeo"),(Object)(_ventarow.Redondeo));
_row.Put((Object)("Motivo_Visita"),(Object)(_ventarow.Motivo_Visita));
_row.Put((Object)("Resultado_Visita"),(Object)(_ventarow.Resultado_Visita));
_row.Put((Object)("Motivo_No_Compra"),(Object)(_ventarow.Motivo_No_Compra));
_row.Put((Object)("Promocion_ID"),(Object)(_ventarow.Promocion_ID));
_row.Put((Object)("Descuento_ID"),(Object)(_ventarow.Descuento_ID));
_row.Put((Object)("Impreso"),(Object)(_ventarow.Impreso));
_row.Put((Object)("Facturar_Envases"),(Object)(_ventarow.Facturar_Envases));
_row.Put((Object)("Cobrar_Portes"),(Object)(_ventarow.Cobrar_Portes));
_row.Put((Object)("Codigo"),(Object)(_ventarow.Codigo));
_row.Put((Object)("Nombre"),(Object)(_ventarow.Nombre));
_row.Put((Object)("N_Comercial"),(Object)(_ventarow.N_Comercial));
_row.Put((Object)("Poblacion"),(Object)(_ventarow.Poblacion));
_row.Put((Object)("Numero"),(Object)(_ventarow.Numero));
_row.Put((Object)("Direccion"),(Object)(_ventarow.direccion));
_row.Put((Object)("N_Factura"),(Object)(_ventarow.N_Factura));
_row.Put((Object)("F_Directa"),(Object)(0));
_row.Put((Object)("Enviado"),(Object)(0));
_row.Put((Object)("Repartidor_ID"),(Object)(_ventarow.Repartidor_ID));
_row.Put((Object)("Retencion"),(Object)(_ventarow.Retencion));
_row.Put((Object)("Temperatura_entrega"),(Object)(_ventarow.Temperatura_entrega));
_row.Put((Object)("AlmaTrasp_ID"),(Object)(0));
_row.Put((Object)("Carga_Abierta"),(Object)(_ventarow.Esta_Carga_Abierta));
_row.Put((Object)("idEntrega"),(Object)(_ventarow.idEntrega));
_row.Put((Object)("AlbacabePC_PDA_ID"),(Object)(0));
// Links the new sale back to the source header through its id_en_pc value.
_row.Put((Object)("Cabealbaclie_ID"),(Object)(_ventarow.CabeID_PC));
_row.Put((Object)("SerieNum_factura"),(Object)(_ventarow.SerieNum_factura));
_row.Put((Object)("es_para_servir"),(Object)(_ventarow.es_para_servir));
_row.Put((Object)("facturado"),(Object)(_ventarow.Facturado));
_row.Put((Object)("Tipo_Cobro"),(Object)(_ventarow.Tipo_Cobro));
_row.Put((Object)("cuenta_bancariaID"),(Object)(_ventarow.cuenta_bancariaID));
_row.Put((Object)("Banco_Talon"),(Object)(_ventarow.Banco_Talon));
_row.Put((Object)("Num_talon"),(Object)(_ventarow.Num_talon));
_row.Put((Object)("Vencimiento_Talon"),(Object)(_ventarow.Vencimiento_Talon));
_row.Put((Object)("Reparto_tablet_id"),(Object)(_ventarow.reparto_tablet_id));
_row.Put((Object)("incidencia_reparto"),(Object)(_ventarow.incidencia_reparto));
_row.Put((Object)("Es_Contado"),(Object)(_ventarow.Es_Contado));
// total_inicial keeps the source Total_Neto, while the Total_Neto column itself is written as 0.
_row.Put((Object)("total_inicial"),(Object)(_rs.GetDouble("Total_Neto")));
_row.Put((Object)("Orden_Ruta"),(Object)(_rs.GetInt("Orden_Ruta")));
_row.Put((Object)("Viene_CCIP"),(Object)(_ventarow.viene_ccip));
_row.Put((Object)("Reparto_id"),(Object)(_rs.GetInt("Reparto_id")));
_lstventas.Add(_row.getObject());
// The insert runs before the counter is advanced. If it throws, Cabeceras stays put and the same
// id is offered on the next call.
mostCurrent._dbutils._insertmaps(ba,_sql_ventas,"VentaCabePDA",_lstventas);
// The new id is recorded on the row before the counter moves. For example, with Cabeceras = 40 the
// row is written and kept as 40, and then the counter becomes 41 and is saved.
_ventarow.ventacabe_ID = _contadoresty.Cabeceras;
_contadoresty.Cabeceras = (int) (_contadoresty.Cabeceras+1);
_guardar_valor_contador_cabe(ba);
// The built header becomes the current sale and replaces whatever _ventaty held before.
_ventaty = _ventarow;
return "";
}
/**
 * Copies every AlbaLineasPC row of one source header into VentasLineasPDA under _ventacabeid. Each
 * source row becomes its own insert and takes the next _contadoresty.lineas id. Always returns "".
 */
public static String  _dar_de_alta_albalineaspc(anywheresoftware.b4a.BA ba,int _ventacabeid,int _id_albacabepc) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _rs2 = null;
int _i = 0;
codebbdd._tylineasventa _lineaventarow = null;
anywheresoftware.b4a.objects.collections.List _lstlinea = null;
anywheresoftware.b4a.objects.collections.Map _row = null;
Integer _id_promo = null;
_rs2 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_rs2 = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _sql_global.ExecQuery("Select * from AlbaLineasPC where AlbaCabePC_ID = "+BA.NumberToString(_id_albacabepc))));
{
final int step1 = 1;
// The upper bound is inclusive. An empty cursor gives -1, so the loop body never runs and nothing
// is inserted or counted.
final int limit1 = (int) (_rs2.getRowCount()-1);
for (_i = (int) (0) ; (step1 > 0 && _i <= limit1) || (step1 < 0 && _i >= limit1); _i = ((int)(0 + _i + step1)) ) {
_rs2.setPosition(_i);
_lineaventarow = new codebbdd._tylineasventa();
_lineaventarow.VentaCabe_ID = _ventacabeid;
_lineaventarow.Tipo_Operacion = _rs2.GetInt("Tipo_Operacion");
 // Operation types above 1 are stored one lower
if (_lineaventarow.Tipo_Operacion>1) { 
_lineaventarow.Tipo_Operacion = (int) (_lineaventarow.Tipo_Operacion-1);
 };
_lineaventarow.Linea_Bruto = 0;
_lineaventarow.Cantidad = _rs2.GetDouble("Cantidad");
_lineaventarow.Precio_neto = 0;
_lineaventarow.Precio_Neto_CIva = 0;
_lineaventarow.Linea_ConIva = 0;
_lineaventarow.Regalo = _rs2.GetDouble("Regalo");
_lineaventarow.Oferta_Articulo_id = (int) (0);
_lineaventarow.Linealbaclie_ID = (int) (0);
_lineaventarow.Agrupacion_ID = _rs2.GetInt("Agrupacion_ID");
_lineaventarow.Envase_id = (int) (0);
_lineaventarow.Articulo_id = _rs2.GetInt("Articulo_id");
_lineaventarow.Referencia = _rs2.GetString("Referencia");
_lineaventarow.Descripcion = _rs2.GetString("Descripcion");
_lineaventarow.CajaStandard = _rs2.GetDouble("CajaStandard");
_lineaventarow.Es_Kit = (int) (0);
_lineaventarow.tipo_Precio_kit = (int) (0);
_lineaventarow.tipo_imp_kit = (int) (0);
_lineaventarow.Kit_Pverde_Detalle = 0;
_lineaventarow.Tiene_Lote = _rs2.GetInt("Tiene_Lote");
_lineaventarow.Unidades_Agrupacion = _rs2.GetDouble("Unidades_Agrupacion");
_lineaventarow.Precio = _rs2.GetDouble("Precio");
_lineaventarow.Precio_Pverde = _rs2.GetDouble("Precio_Pverde");
_lineaventarow.Cargo_regalos = _rs2.GetDouble("Cargo_regalos");
_lineaventarow.Precio_Envase = 0;
_lineaventarow.Promocion_ID = _rs2.GetInt("Promocion_ID");
_lineaventarow.Tipo_promocion = (int) (0);
_lineaventarow.Descuento_ID = _rs2.GetInt("Descuento_ID");
_lineaventarow.PrecioFijo_ID = _rs2.GetInt("PrecioFijo_ID");
_lineaventarow.tipo_Regalo = (int) (0);
_lineaventarow.Base_Promocion = 0;
_lineaventarow.Regalo_Promocion = 0;
_lineaventarow.TipoCaja = (int) (0);
_lineaventarow.Tipo_Lote = (int) (0);
_lineaventarow.recogido = (int) (0);
_lineaventarow.Iva = _rs2.GetDouble("Iva");
_lineaventarow.Recargo = _rs2.GetDouble("Recargo");
// Every copied line gets Peso 1.
_lineaventarow.Peso = (int) (1);
_lineaventarow.Peso_fijo = anywheresoftware.b4a.keywords.Common.False;
_lineaventarow.Es_Historico = (int) (0);
_lineaventarow.Lote_Existencias_ID = (int) (0);
_lineaventarow.Lote = "";
_lineaventarow.Caducidad = "";
// A fresh list and map are built on each pass, so every insertmaps call carries exactly one row.
_lstlinea = new anywheresoftware.b4a.objects.collections.List();
_lstlinea.Initialize();
_row = new anywheresoftware.b4a.objects.collections.Map();
_row.Initialize();
_row.Put((Object)("VentaLinea_ID"),(Object)(_contadoresty.lineas));
_row.Put((Object)("VentaCabe_ID"),(Object)(_lineaventarow.VentaCabe_ID));
_row.Put((Object)("Articulo_id"),(Object)(_lineaventarow.Articulo_id));
_row.Put((Object)("Descripcion"),(Object)(_lineaventarow.Descripcion));
_row.Put((Object)("Tipo_Operacion"),(Object)(_lineaventarow.Tipo_Operacion));
_row.Put((Object)("Linea_Bruto"),(Object)(_lineaventarow.Linea_Bruto));
_row.Put((Object)("Cantidad"),(Object)(_lineaventarow.Cantidad));
_row.Put((Object)("Precio"),(Object)(_lineaventarow.Precio));
_row.Put((Object)("Iva"),(Object)(_lineaventarow.Iva));
_row.Put((Object)("Recargo"),(Object)(_lineaventarow.Recargo));
_row.Put((Object)("Descuento"),(Object)(_lineaventarow.Descuento));
_row.Put((Object)("Dto_Euros"),(Object)(_lineaventarow.Dto_Euros));
_row.Put((Object)("Precio_neto"),(Object)(_lineaventarow.Precio_neto));
_row.Put((Object)("Precio_Neto_CIva"),(Object)(_lineaventarow.Precio_Neto_CIva));
_row.Put((Object)("Linea_ConIva"),(Object)(_lineaventarow.Linea_ConIva));
_row.Put((Object)("Agrupacion_ID"),(Object)(_lineaventarow.Agrupacion_ID));
_row.Put((Object)("Promocion_ID"),(Object)(_lineaventarow.Promocion_ID));
_row.Put((Object)("Tipo_Promocion"),(Object)(_lineaventarow.Tipo_promocion));
_row.Put((Object)("Descuento_ID"),(Object)(_lineaventarow.Descuento_ID));
_row.Put((Object)("Unidades_Agrupacion"),(Object)(_lineaventarow.Unidades_Agrupacion));
_row.Put((Object)("PrecioFijo_ID"),(Object)(_lineaventarow.PrecioFijo_ID));
_row.Put((Object)("tipo_Regalo"),(Object)(_lineaventarow.tipo_Regalo));
_row.Put((Object)("Base_Promocion"),(Object)(_lineaventarow.Base_Promocion));
_row.Put((Object)("Regalo_Promocion"),(Object)(_lineaventarow.Regalo_Promocion));
_row.Put((Object)("Lote_Existencias_ID"),(Object)(_lineaventarow.Lote_Existencias_ID));
_row.Put((Object)("Lote"),(Object)(_lineaventarow.Lote));
_row.Put((Object)("Precio_Pverde"),(Object)(_lineaventarow.Precio_Pverde));
_row.Put((Object)("Cargo_regalos"),(Object)(_lineaventarow.Cargo_regalos));
_row.Put((Object)("Referencia"),(Object)(_lineaventarow.Referencia));
_row.Put((Object)("Regalo"),(Object)(_lineaventarow.Regalo));
_row.Put((Object)("Tiene_Lote"),(Object)(_lineaventarow.Tiene_Lote));
_row.Put((Object)("Tipo_Lote"),(Object)(_lineaventarow.Tipo_Lote));
_row.Put((Object)("CajaStandard"),(Object)(_lineaventarow.CajaStandard));
_row.Put((Object)("Precio_Envase"),(Object)(_lineaventarow.Precio_Envase));
_row.Put((Object)("Es_Kit"),(Object)(_lineaventarow.Es_Kit));
_row.Put((Object)("tipo_Precio_kit"),(Object)(_lineaventarow.tipo_Precio_kit));
_row.Put((Object)("tipo_imp_kit"),(Object)(_lineaventarow.tipo_imp_kit));
_row.Put((Object)("Kit_Pverde_Detalle"),(Object)(_lineaventarow.Kit_Pverde_Detalle));
// This zero is reused both as Oferta_Articulo_id and as the false value for Es_Peso below.
_id_promo = (int) (0);
_row.Put((Object)("Oferta_Articulo_id"),(Object)(_id_promo));
_row.Put((Object)("caducidad"),(Object)(_lineaventarow.Caducidad));
_row.Put((Object)("es_Historico"),(Object)(_lineaventarow.Es_Historico));
_row.Put((Object)("Envase_id"),(Object)(_lineaventarow.Envase_id));
_row.Put((Object)("Tipo_Caja"),(Object)(_lineaventarow.TipoCaja));
_row.Put((Object)("Peso"),(Object)(_lineaventarow.Peso));
_row.Put((Object)("Recogido"),(Object)(_lineaventarow.recogido));
// Es_Peso is stored as 1 or 0 rather than as a boolean.
if (_lineaventarow.Es_Peso==anywheresoftware.b4a.keywords.Common.True) { 
_row.Put((Object)("Es_Peso"),(Object)(1));
 }else {
_row.Put((Object)("Es_Peso"),(Object)(_id_promo));
 };
_lstlinea.Add(_row.getObject());
// Insert first, then record the id, advance and save the line counter. The two total
// recalculations run only after the line is stored, and they run once per line rather than once at
// the end.
mostCurrent._dbutils._insertmaps(ba,_sql_ventas,"VentasLineasPDA",_lstlinea);
_lineaventarow.VentaLinea_ID = _contadoresty.lineas;
_contadoresty.lineas = (int) (_contadoresty.lineas+1);
_guardar_valores_linea_venta(ba);
_calcular_total_linea(ba,anywheresoftware.b4a.keywords.Common.True,_lineaventarow);
_calcular_total_venta_nuevo(ba);
 }
};
return "";
}
}
