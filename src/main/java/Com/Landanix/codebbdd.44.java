package Com.Landanix;
import anywheresoftware.b4a.BA;

/**
 * Holds plain record types with public fields. Each follows one pattern: an IsInitialized flag, an
 * Initialize method that fills defaults, and a toString that delegates to BA.TypeToString.
 */
public class codebbdd {
	public static class _fotosty {
		/**
		 * Set to true only by Initialize. Before that call every String field below is null rather
		 * than "", and every number is 0.
		 */
		public boolean IsInitialized;
		public String Nombre;
		public long Modificado;

		/**
		 * Overwrites every field. Calling it again on an instance already in use discards the
		 * values held before.
		 */
		public void Initialize() {
			IsInitialized = true;
			Nombre = "";
			Modificado = 0L;
		}

		/**
		 * BA.TypeToString builds the text from this instance's fields. Renaming or adding a public
		 * field changes the output.
		 */
		@Override
		public String toString() {
			// The false argument is passed the same way in every type here. Keep it consistent so
			// all records render alike.
			return BA.TypeToString(this, false);
		}
	}

	public static class _tyconfrutas {
		public boolean IsInitialized;
		public String Ruta_DescargaAplicacion;
		public String Empresa_Actual;
		public String Ruta_Fotos;
		public int FiltroFamilias;
		public int FiltroSubfamilia;
		public String Empresa_Actual_Nombre;
		public String Directorio_Maestros;

		public void Initialize() {
			IsInitialized = true;
			Ruta_DescargaAplicacion = "";
			Empresa_Actual = "";
			Ruta_Fotos = "";
			FiltroFamilias = 0;
			FiltroSubfamilia = 0;
			Empresa_Actual_Nombre = "";
			Directorio_Maestros = "";
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

	public static class _tytalon {
		public boolean IsInitialized;
		public String Fecha_Movimiento;
		public String Fecha_Vencimiento;
		public double Importe;
		public String Banco;
		public String NumeroTalon;

		/**
		 * The dates are kept as Strings and Importe as a double; no format is checked on
		 * assignment.
		 */
		public void Initialize() {
			IsInitialized = true;
			Fecha_Movimiento = "";
			Fecha_Vencimiento = "";
			Importe = 0;
			Banco = "";
			NumeroTalon = "";
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

	public static class _tyliquidacion {
		public boolean IsInitialized;
		public int Articulo_ID;
		public String Referencia;
		public String Descripcion;
		public double Carga;
		public double Venta;
		public double Descarga;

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
		}
	}

	public static class _tyfauxiliares {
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

	public static class _tyemail_pdf {
		public boolean IsInitialized;
		public String Nombre_Fichero;
		public String Email;

		public void Initialize() {
			IsInitialized = true;
			Nombre_Fichero = "";
			Email = "";
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

	public static class _tytotalesmargenes {
		public boolean IsInitialized;
		public double sum_Canti;
		public double sum_Bruto;
		public double sum_Neto;
		public double sumPmedio;
		public double sumUPrecio;
		public double dMargen_articulo;

		public void Initialize() {
			IsInitialized = true;
			sum_Canti = 0;
			sum_Bruto = 0;
			sum_Neto = 0;
			sumPmedio = 0;
			sumUPrecio = 0;
			dMargen_articulo = 0;
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

	public static class _tyofertassch {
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

	public static class _tyofertascliente {
		public boolean IsInitialized;
		public int promocion_id;
		public int descuento_id;
		public String codigo;
		public String descripcion;
		public String desde;
		public String hasta;

		public void Initialize() {
			IsInitialized = true;
			promocion_id = 0;
			descuento_id = 0;
			codigo = "";
			descripcion = "";
			desde = "";
			hasta = "";
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

	public static class _condicionescliente {
		public boolean IsInitialized;
		public int Surtido_cantidad;
		public int Promociones_cantidad;
		public int Descuentos_Cantidad;
		public int Precio_fijo_cantidad;
		public int Rappel_Cantidad;
		public int Historico_cantidad;
		public int Interes_cantidad;
		public int Ofertas_Cantidad;

		public void Initialize() {
			IsInitialized = true;
			Surtido_cantidad = 0;
			Promociones_cantidad = 0;
			Descuentos_Cantidad = 0;
			Precio_fijo_cantidad = 0;
			Rappel_Cantidad = 0;
			Historico_cantidad = 0;
			Interes_cantidad = 0;
			Ofertas_Cantidad = 0;
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

	/**
	 * Venta, Regalo, Vendido and regalado are doubles, while Cantidad_a_regalar is an int.
	 * Assigning a fractional result to it requires an explicit cast.
	 */
	public static class _typromogen {
		public boolean IsInitialized;
		public int Promocion_id;
		public double Venta;
		public double Regalo;
		public double Vendido;
		public double regalado;
		public int Cantidad_a_regalar;
		public int tipo;

		public void Initialize() {
			IsInitialized = true;
			Promocion_id = 0;
			Venta = 0;
			Regalo = 0;
			Vendido = 0;
			regalado = 0;
			Cantidad_a_regalar = 0;
			tipo = 0;
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

	public static class _typromocion {
		public boolean IsInitialized;
		public String Referencia;
		public String Descripcion;
		public int Promo_articulo_id;
		public int agrupacion_id;
		public int articulo_id;
		public int Tipo;
		public double Cantidad;
		public int linea_id;
		public int Minimo;
		public int NumMaxCli;
		public int numMaxpro;
		public String mecanica;
		public double descuento;
		public String Agrupacion_Promo;
		public int Agrupacion_Minimo;

		public void Initialize() {
			IsInitialized = true;
			Referencia = "";
			Descripcion = "";
			Promo_articulo_id = 0;
			agrupacion_id = 0;
			articulo_id = 0;
			Tipo = 0;
			Cantidad = 0;
			linea_id = 0;
			Minimo = 0;
			NumMaxCli = 0;
			numMaxpro = 0;
			mecanica = "";
			descuento = 0;
			Agrupacion_Promo = "";
			Agrupacion_Minimo = 0;
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

	public static class _tycontactoclie {
		public boolean IsInitialized;
		public String Apodo;
		public String Movil;
		public String Telefono_trabajo;
		public String Telefono;
		public int Contacto_ID;
		public int CARGO_CONTACTO_ID;
		public int ClienteID;
		public boolean Modificado;
		public String Email;

		/**
		 * Modificado is a boolean here but a long in _fotosty. The two fields share a name and
		 * nothing else.
		 */
		public void Initialize() {
			IsInitialized = true;
			Apodo = "";
			Movil = "";
			Telefono_trabajo = "";
			Telefono = "";
			Contacto_ID = 0;
			CARGO_CONTACTO_ID = 0;
			ClienteID = 0;
			Modificado = false;
			Email = "";
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

	public static class _tyartikits {
		public boolean IsInitialized;
		public int ArtiKit_ID;
		public double CANTIDAD;
		public int TIPO_MOVIMIENTO;
		public int TIPO_PRECIO;
		public double DESCUENTO;
		public int TIPO_DESCUENTO;
		public String Referencia;
		public String Descripcion;
		public int ArticuloID;
		public int Tiene_Envase;

		public void Initialize() {
			IsInitialized = true;
			ArtiKit_ID = 0;
			CANTIDAD = 0;
			TIPO_MOVIMIENTO = 0;
			TIPO_PRECIO = 0;
			DESCUENTO = 0;
			TIPO_DESCUENTO = 0;
			Referencia = "";
			Descripcion = "";
			ArticuloID = 0;
			Tiene_Envase = 0;
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

	public static class _tylotes {
		public boolean IsInitialized;
		public int Articulo_ID;
		public int LoteID;
		public String Lote;
		public double Stock;
		public double Venta;
		public String Caducidad;

		public void Initialize() {
			IsInitialized = true;
			Articulo_ID = 0;
			LoteID = 0;
			Lote = "";
			Stock = 0;
			Venta = 0;
			Caducidad = "";
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

	/**
	 * Mixes int and boolean flags: Tiene_Lote, Es_Kit and tipo_caja are ints, while Es_Surtido and
	 * Es_Peso are booleans. Compare each against its own type when reading it.
	 */
	public static class _tyarticulos {
		public boolean IsInitialized;
		public int Articulo_id;
		public int Agrupacion_ID;
		public double CajaStandard;
		public String Referencia;
		public String Descripcion;
		public String Familia_Subfamilia;
		public int Tiene_Lote;
		public int Tipo_Lote;
		public int Familia_ID;
		public double Uds_Agrupacion;
		public int SubFamilia_ID;
		public String N_Agrupacion;
		public double Precio_Envase;
		public int Envase_id;
		public double Precio_Pverde;
		public boolean Es_Surtido;
		public int PrecioFijo_ID;
		public int Descuento_ID;
		public int Cantidad_venta_Actual;
		public double Cargo_Regalos;
		public int Promocion_ID;
		public boolean Tiene_Rappel;
		public boolean ES_Historico;
		public double Iva;
		public double Recargo;
		public int Es_Kit;
		public int tipo_Precio_kit;
		public int Tipo_Promocion;
		public int tipo_imp_kit;
		public int Kit_Pverde_Detalle;
		public int TipoIVA_ID;
		public double Precio_Venta;
		public double StockMinimo;
		public double Disponible;
		public double Venta_Hoy;
		public String CodigoEAN;
		public double Descuento_maximo;
		public String Datos_Oferta;
		public String String_Historico;
		public String FechaHistorico;
		public double Stock_Cierre;
		public long fecha_alta;
		public String Datos_Rappel;
		public boolean No_Vender;
		public int Proveedor_Habitual;
		public boolean Interes;
		public double Precio_anterior;
		public int accion_dto_maximo;
		public double Peso;
		public boolean Es_Peso;
		public double Uds_x_Paq;
		public boolean Tiene_Observacion;
		public int tipo_caja;
		public boolean Peso_fijo;

		/**
		 * After this call no String field is null. Numeric fields are 0 and flag-like fields are
		 * false or 0. fecha_alta is a long and is reset to 0L.
		 */
		public void Initialize() {
			IsInitialized = true;
			Articulo_id = 0;
			Agrupacion_ID = 0;
			Referencia = "";
			Descripcion = "";
			CajaStandard = 0;
			Familia_Subfamilia = "";
			Tiene_Lote = 0;
			Tipo_Lote = 0;
			Familia_ID = 0;
			Uds_Agrupacion = 0;
			SubFamilia_ID = 0;
			N_Agrupacion = "";
			Precio_Envase = 0;
			Envase_id = 0;
			Precio_Pverde = 0;
			Es_Surtido = false;
			PrecioFijo_ID = 0;
			Descuento_ID = 0;
			Cantidad_venta_Actual = 0;
			Cargo_Regalos = 0;
			Promocion_ID = 0;
			Tiene_Rappel = false;
			ES_Historico = false;
			Iva = 0;
			Recargo = 0;
			Es_Kit = 0;
			tipo_Precio_kit = 0;
			Tipo_Promocion = 0;
			tipo_imp_kit = 0;
			Kit_Pverde_Detalle = 0;
			TipoIVA_ID = 0;
			Precio_Venta = 0;
			StockMinimo = 0;
			Disponible = 0;
			Venta_Hoy = 0;
			CodigoEAN = "";
			Descuento_maximo = 0;
			Datos_Oferta = "";
			String_Historico = "";
			FechaHistorico = "";
			Stock_Cierre = 0;
			fecha_alta = 0L;
			Datos_Rappel = "";
			No_Vender = false;
			Proveedor_Habitual = 0;
			Interes = false;
			Precio_anterior = 0;
			accion_dto_maximo = 0;
			Peso = 0;
			Es_Peso = false;
			Uds_x_Paq = 0;
			Tiene_Observacion = false;
			tipo_caja = 0;
			Peso_fijo = false;
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

	public static class _tyestadoimagen {
		public boolean IsInitialized;
		public int Tipo_Lista;
		public int idArticulo;
		public int IdAgrupacion;
		public int idLista;
		public _tyarticulos sTyArti;
		public _tylineasventa sTYLineas;

		/**
		 * Each call replaces sTyArti and sTYLineas with new objects. References handed out earlier
		 * keep pointing at the old instances.
		 */
		public void Initialize() {
			IsInitialized = true;
			Tipo_Lista = 0;
			idArticulo = 0;
			IdAgrupacion = 0;
			idLista = 0;
			// The nested record is only constructed here; its Initialize is not called. It
			// therefore starts with IsInitialized false and null String fields until a caller
			// initializes it or assigns a populated instance.
			sTyArti = new _tyarticulos();
			// Same as sTyArti: this creates the object but does not call its Initialize.
			sTYLineas = new _tylineasventa();
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

	public static class _typerutas {
		public boolean IsInitialized;
		public int Ruta_Detalle_ID;
		public int Cliente_id;
		public int estado;
		public int Orden;

		/**
		 * Fields are assigned in a different order than they are declared. Each assignment is
		 * independent, so the order has no effect.
		 */
		public void Initialize() {
			IsInitialized = true;
			Ruta_Detalle_ID = 0;
			Cliente_id = 0;
			Orden = 0;
			estado = 0;
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

	public static class _typevisitas {
		public boolean IsInitialized;
		public int ORDEN;
		public int PDA_ID;
		public int MASTER_PDA;
		public int Dia_visita;
		public int Estado;
		public int Cliente_id;
		public int Ruta_id;
		public int Periocidad;
		public int semana;

		/**
		 * All nine fields are ints reset to 0. A record that is only initialized cannot be told
		 * apart from one loaded with all-zero values.
		 */
		public void Initialize() {
			IsInitialized = true;
			ORDEN = 0;
			PDA_ID = 0;
			MASTER_PDA = 0;
			Dia_visita = 0;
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

	public static class _typerecibos {
		public boolean IsInitialized;
		public int ReciboClie_ID;
		public String Serie_Numero;
		public String Fecha;
		public String Fecha_Pago;
		public int Documento_Pago;
		public double Pendiente;
		public double Importe;
		public double Pagado_Hoy;
		public int Deposito;
		public int cliente_id;
		public int Entregas;
		public String dniCif;

		/**
		 * Pendiente, Importe and Pagado_Hoy are doubles reset to 0. Fecha and Fecha_Pago are held
		 * as Strings and reset to "", so no date parsing happens here.
		 */
		public void Initialize() {
			IsInitialized = true;
			ReciboClie_ID = 0;
			Serie_Numero = "";
			Fecha = "";
			Fecha_Pago = "";
			Documento_Pago = 0;
			Pendiente = 0;
			Importe = 0;
			Pagado_Hoy = 0;
			Deposito = 0;
			cliente_id = 0;
			Entregas = 0;
			dniCif = "";
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

	public static class _typeentrega {
		public boolean IsInitialized;
		public double Importe;
		public int Tipo;
		public String N_tipo;
		public int id_cuentaBancaria;
		public String Entidad;
		public String Vencimiento_Talon;
		public String Numero_Talon;
		public int Contador;
		public int Recibo_ID;

		/**
		 * id_cuentaBancaria is assigned last, out of declaration order. As with the other fields,
		 * the order does not matter.
		 */
		public void Initialize() {
			IsInitialized = true;
			Importe = 0;
			Tipo = 0;
			N_tipo = "";
			Entidad = "";
			Vencimiento_Talon = "";
			Numero_Talon = "";
			Contador = 0;
			Recibo_ID = 0;
			id_cuentaBancaria = 0;
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

	/**
	 * Most settings are ints rather than booleans, even those named like on/off options.
	 * Initialize sets them all to 0.
	 */
	public static class _typeconfigimpresora {
		public boolean IsInitialized;
		public int LineasCabe;
		public int ColumnasAncho;
		public int LineasArti;
		public int LineasPie;
		public int TipoImpresora;
		public int ImpriReferencia;
		public int Impri_DtoLinea;
		public int ImpriCabecera;
		public int Imp_Lote;
		public int ImpriCantiCero;
		public int LoteSemana;
		public int Nombre_O_NComercial;
		public int ConsuPrefere;
		public String Caducidad_Texto;
		public int cajasDocenas;
		public int RecibiConforme;
		public int Segundos_Bluetooth;
		public int LongLote;
		public int Impri_FHoraModi;
		public int Long_descripcion;
		public int Long_Lotes;
		public int Preguntar_AntesImprimir;
		public int Imp_Observaciones_documento;
		public int Imp_Caducidad;
		public int Imp_Observaciones;
		public int Modo_Conectar;
		public int Imp_TemFrio;
		public int Pedir_Copia;
		public int Long_Referencia;
		public int long_CajasDocenas;
		public int Long_cantidad;
		public int ColumnasAnchoCabecera;
		public int long_Precio;
		public int long_DtoLinea;
		public int Long_Totales;
		public int impr_LogoImpresora;
		public int Imp_PagadoPendiente;
		public int Imp_Descp_LineaCompleta;
		public int imp_codClie;
		public String textoPie;
		public int Tiempo_Espera;
		public int Totales_expandida;

		/**
		 * Every width, length and count field starts at 0, and both text fields start at "". A
		 * config that has only been initialized therefore reports zero columns and zero lengths
		 * until real values are assigned.
		 */
		public void Initialize() {
			IsInitialized = true;
			LineasCabe = 0;
			ColumnasAncho = 0;
			LineasArti = 0;
			LineasPie = 0;
			TipoImpresora = 0;
			ImpriReferencia = 0;
			Impri_DtoLinea = 0;
			ImpriCabecera = 0;
			Imp_Lote = 0;
			ImpriCantiCero = 0;
			LoteSemana = 0;
			Nombre_O_NComercial = 0;
			ConsuPrefere = 0;
			Caducidad_Texto = "";
			cajasDocenas = 0;
			RecibiConforme = 0;
			Segundos_Bluetooth = 0;
			LongLote = 0;
			Impri_FHoraModi = 0;
			Long_descripcion = 0;
			Long_Lotes = 0;
			Preguntar_AntesImprimir = 0;
			Imp_Observaciones_documento = 0;
			Imp_Caducidad = 0;
			Imp_Observaciones = 0;
			Modo_Conectar = 0;
			Imp_TemFrio = 0;
			Pedir_Copia = 0;
			Long_Referencia = 0;
			long_CajasDocenas = 0;
			Long_cantidad = 0;
			ColumnasAnchoCabecera = 0;
			long_Precio = 0;
			long_DtoLinea = 0;
			Long_Totales = 0;
			impr_LogoImpresora = 0;
			Imp_PagadoPendiente = 0;
			Imp_Descp_LineaCompleta = 0;
			imp_codClie = 0;
			textoPie = "";
			Tiempo_Espera = 0;
			Totales_expandida = 0;
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}
}
