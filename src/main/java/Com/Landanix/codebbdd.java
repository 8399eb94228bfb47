package Com.Landanix;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.agraham.richstring.RichStringBuilder;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.LayoutValues;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;
import anywheresoftware.b4a.objects.preferenceactivity;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import com.maximus.id.id;
import flm.b4a.ultimatelistview.UltimateListViewWrapper;
import uk.co.martinpearman.b4a.touchimageview.TouchImageViewWrapper;

/**
 * Static helpers over the app's SQLite databases. As queried here, _sql_global holds master data
 * (articles, clients, lots, families, kits) and _sql_ventas holds the device's sales lines,
 * headers and payments. Most methods read or change the current sale, client and config records
 * held in the static fields below, so they depend on those being loaded first.
 */
public class codebbdd {
/**
 * Instance through which the _dbutils helpers are reached from these static methods.
 */
private static codebbdd mostCurrent = new codebbdd();
/*
 * Holds plain record types with public fields. Each follows one pattern: an IsInitialized flag, an
 * Initialize method that fills defaults, and a toString that delegates to BA.TypeToString.
 */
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

	/**
	 * One liquidation row per article: loaded (Carga), sold (Venta) and unloaded (Descarga)
	 * quantities.
	 */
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

	/**
	 * One auxiliary catalogue entry: its type, numeric id and text key ids.
	 */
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

	/**
	 * One entry of the offer list built for a client. Promotion entries carry GRUPO_PROMO_ID and leave
	 * GRUPO_DTO_ID at 0, and discount entries do the reverse, so the pair tells the two kinds apart.
	 * Cantidad_promo holds "base x gift" for promotions (base 3.0 and gift 1.0 give "3 x 1") and the
	 * article description for discounts.
	 */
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

	//Offerta (gruppo di sconti o promozione) applicabile al cliente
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

	/**
	 * Until Initialize runs, the String fields are null. Initialize sets them to "" and the
	 * numbers to 0, with Modificado starting false.
	 */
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

	/**
	 * Per-image state stored as a view tag. Tipo_Lista 0, 1, 2 and 6 select the "Articulo",
	 * "Historico", "Surtido" and "P.Fijos" titles. idLista is the position in _liestadoimg1.
	 */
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

	/**
	 * Until Initialize runs, IsInitialized is false; Initialize sets it and sets every field to 0.
	 */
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

	/**
	 * Initialize sets IsInitialized, gives the Strings "" instead of null, and sets every amount and
	 * id to 0.
	 */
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

	/**
	 * Initialize sets IsInitialized, gives the Strings "" instead of null, and sets every amount and
	 * id to 0.
	 */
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
/**
 * Initialize sets IsInitialized and sets the counter and both amounts to 0.
 */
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

	/**
	 * Totals record. Every field is public and mutable, and nothing checks that the amounts agree
	 * with each other.
	 */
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
		/**
		 * Sets IsInitialized and zeroes every field. Calling it again resets a reused instance
		 * completely.
		 */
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
		}
	}
	public static class _tyfilecolumna{
		public boolean IsInitialized;
		public int fila;
		public int columna;
		public void Initialize() {
			IsInitialized = true;
			fila = 0;
			columna = 0;
		}
		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}
	/**
	 * The string fields stay null until Initialize runs, which sets them to empty strings. Read
	 * them only after Initialize.
	 */
	public static class _tyidvalor{
		public boolean IsInitialized;
		public int id;
		public int valorI;
		public String valorString;
		public double ValorDouble;
		public int ValorI2;
		public String ValorString2;
		/**
		 * Must reset both string fields to "" so callers that concatenate or compare them never
		 * meet null.
		 */
		public void Initialize() {
			IsInitialized = true;
			id = 0;
			valorI = 0;
			valorString = "";
			ValorDouble = 0;
			ValorI2 = 0;
			ValorString2 = "";
		}
		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}
	/**
	 * Every field added here must also be reset in Initialize, or a reused instance keeps the
	 * previous line's value.
	 */
	public static class _tylineasventa {
		public boolean IsInitialized;
		public String Caducidad;
		public String Descripcion;
		public String Referencia;
		public String Lote;
		public double Imp_Retencion;
		public double Base_Promocion;
		public double Peso_base;
		public double Peso;
		public double Regalo_Promocion;
		public double CajaStandard;
		public double Precio_Envase;
		public double Cargo_regalos;
		public double Kit_Pverde_Detalle;
		public double Recargo;
		public double Precio_Pverde;
		public double Unidades_Agrupacion;
		public double Precio_Neto_CIva;
		public double Dto_Euros;
		public double Precio_neto;
		public double Precio;
		public double Linea_Bruto;
		public double Regalo;
		public double Imp_Recargo;
		public double Cantidad;
		public double Linea_ConIva;
		public double Imp_Iva;
		public double Descuento;
		public double peso_inicial;
		public double Cantidad_Inicial; //la cantidad original de la compra
		public double Iva;
		public int VentaLinea_ID;
		public int VentaCabe_ID;
		public int Articulo_id;
		public int Linealbaclie_ID;
		public int Envase_id;
		public int Oferta_Articulo_id;
		public int Tipo_Operacion;
		public int Agrupacion_ID;
		public int Promocion_ID;
		public int Tipo_promocion;
		public int PrecioFijo_ID;
		public int Tipo_Lote;
		public int Lote_Existencias_ID;
		public int tipo_Regalo;
		public int Promocion_Master_id;
		/**
		 * Es_Kit, Es_Historico and Tiene_Lote are ints, while Es_Peso and Peso_fijo are booleans.
		 * Keep each field's type when assigning.
		 */
		public int Tiene_Lote;
		public int Descuento_ID;
		public int Es_Kit;
		public int tipo_Precio_kit;
		public int tipo_imp_kit;
		public int Es_Historico;
		public int TipoCaja;
		public boolean Peso_fijo;
		public boolean Es_Peso;
		public int recogido;
		public String estado_recogida;
		public boolean Es_Acta;
		public boolean Valorar_Acta;
		/**
		 * Resets the fields in a different order than they are declared. The order has no effect,
		 * because no reset reads another field.
		 */
		public void Initialize() {
			IsInitialized = true;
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
			Precio_Neto_CIva = 0;
			Linea_ConIva = 0;
			Agrupacion_ID = 0;
			Promocion_ID = 0;
			Descuento_ID = 0;
			Unidades_Agrupacion = 0;
			PrecioFijo_ID = 0;
			tipo_Regalo = 0;
			Lote_Existencias_ID = 0;
			Lote = "";
			Tipo_promocion = 0;
			Promocion_Master_id = 0;
			Precio_Pverde = 0;
			Cargo_regalos = 0;
			Referencia = "";
			Regalo = 0;
			Envase_id = 0;
			Tiene_Lote = 0;
			Tipo_Lote = 0;
			CajaStandard = 0;
			Precio_Envase = 0;
			Es_Kit = 0;
			tipo_Precio_kit = 0;
			tipo_imp_kit = 0;
			Kit_Pverde_Detalle = 0;
			Oferta_Articulo_id = 0;
			Linealbaclie_ID = 0;
			Imp_Iva = 0;
			Imp_Recargo = 0;
			Caducidad = "";
			Imp_Retencion = 0;
			Es_Historico = 0;
			Base_Promocion = 0;
			Regalo_Promocion = 0;
			TipoCaja = 0;
			Peso = 0;
			Es_Peso = false;
			recogido = 0;
			Cantidad_Inicial = 0;
			estado_recogida = "";
			Es_Acta = false;
			Valorar_Acta = false;
			Peso_fijo = false;
			Peso_base = 0;
			peso_inicial = 0;
		}
		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}
	/**
	 * Each payment kind appears as a double field with a "d" prefix and an int field with an "i"
	 * prefix. Each total is likewise paired with an int _Cantidad field, so update both fields of
	 * a pair together.
	 */
	public static class _tycobros{
		public boolean IsInitialized;
		public double dEfectivoRecibo;
		public double dRedondeoRecibo;
		public double dTalonRecibo;
		public double dTransferenciaRecibo;
		public double dTarjetaRecibo;
		public int iEfectivoRecibo;
		public int iRedondeoRecibo;
		public int iTalonRecibo;
		public int iTransferenciaRecibo;
		public int iTarjetaRecibo;
		public double dEfectivoContado;
		public double dRedondeoContado;
		public double dTalonContado;
		public double dTransferenciaContado;
		public double dTarjetaContado;
		public int iEfectivoContado;
		public int iRedondeoContado;
		public int iTalonContado;
		public int iTransferenciaContado;
		public int iTarjetaContado;
		public double TotalRecibos;
		public int TotalRecibos_Cantidad;
		public double TotalContados;
		public int TotalContados_Cantidad;
		public double TotalEfectivo;
		public int TotalEfectivo_Cantidad;
		public double TotalRedondeo;
		public int TotalRedondeo_Cantidad;
		public double TotalTalon;
		public int TotalTalon_Cantidad;
		public double TotalTransferencia;
		public int TotalTransferencia_Cantidad;
		public double TotalTarjerta;
		public int TotalTarjeta_Cantidad;
		public void Initialize() {
			IsInitialized = true;
			dEfectivoRecibo = 0;
			dRedondeoRecibo = 0;
			dTalonRecibo = 0;
			dTransferenciaRecibo = 0;
			dTarjetaRecibo = 0;
			iEfectivoRecibo = 0;
			iRedondeoRecibo = 0;
			iTalonRecibo = 0;
			iTransferenciaRecibo = 0;
			iTarjetaRecibo = 0;
			dEfectivoContado = 0;
			dRedondeoContado = 0;
			dTalonContado = 0;
			dTransferenciaContado = 0;
			dTarjetaContado = 0;
			iEfectivoContado = 0;
			iRedondeoContado = 0;
			iTalonContado = 0;
			iTransferenciaContado = 0;
			iTarjetaContado = 0;
			TotalRecibos = 0;
			TotalRecibos_Cantidad = 0;
			TotalContados = 0;
			TotalContados_Cantidad = 0;
			TotalEfectivo = 0;
			TotalEfectivo_Cantidad = 0;
			TotalRedondeo = 0;
			TotalRedondeo_Cantidad = 0;
			TotalTalon = 0;
			TotalTalon_Cantidad = 0;
			TotalTransferencia = 0;
			TotalTransferencia_Cantidad = 0;
			TotalTarjerta = 0;
			TotalTarjeta_Cantidad = 0;
		}
		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}
	public static class _tyestado_panel_precios {
		public boolean IsInitialized;
		public String Estado;
		public int altura;
		public void Initialize() {
			IsInitialized = true;
			Estado = "";
			altura = 0;
		}
		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}
	/**
	 * Fecha_Modificacion is a string and Fecha_Anterior is a long. Initialize leaves them as ""
	 * and 0, so an empty value means no date, not a real date.
	 */
	public static class _typventa {
		public boolean IsInitialized;
		public double PrecioVenta;
		public double Precio_PVerde;
		public double Cargo_Regalos;
		public double Precio_anterior;
		public int Tarifa_id;
		public int Agrupacion_id;
		public int Articulo_id;
		public String Fecha_Modificacion;
		public long Fecha_Anterior;
		public String NomTarifa;
		public void Initialize() {
			IsInitialized = true;
			Agrupacion_id = 0;
			PrecioVenta = 0;
			Articulo_id = 0;
			Precio_PVerde = 0;
			Cargo_Regalos = 0;
			Tarifa_id = 0;
			NomTarifa = "";
			Fecha_Modificacion = "";
			Precio_anterior = 0;
			Fecha_Anterior = 0;
		}
		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}
	/**
	 * All counters start at zero. Nothing here bounds them or guards against int overflow.
	 */
	public static class _tycontadores {
		public boolean IsInitialized;
		public int Cabeceras;
		public int lineas;
		public int envases;
		public int kits;
		public int versionVentas;
		public void Initialize() {
			IsInitialized = true;
			Cabeceras = 0;
			lineas = 0;
			envases = 0;
			kits = 0;
			versionVentas = 0;
		}
		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}
/**
 * Public static, so all code in the process shares one copy of each of these.
 */
public static _tycobros _cobrosty = null;
public static anywheresoftware.b4a.objects.collections.List _lispventa = null;
public static _tytotales _totalesty = null;
public static _tycontadores _contadoresty = null;
public static anywheresoftware.b4a.objects.collections.List _lisidvalor = null;
public static anywheresoftware.b4a.objects.collections.List _lislineasvendidas = null;
public static _tylineasventa _lineaactualty = null;
//TY con los datos del cliente
public static _tyclientes _clientesty = null;
public static anywheresoftware.b4a.objects.collections.List _lisclientes = null;
//TY Para la Venta
public static _tyventa _ventaty = null;
public static _tylisventas _lisventasty = null;
//TY CONFIGURACION PDA
public static _tyconfigpda _configpdaty = null;
public static _typermisos _permisosty = null;
//TY con la configuracion general
public static _typeconfiguracion _configtype = null;
public static _typeconfigimpresora _configimprety = null;
public static anywheresoftware.b4a.objects.collections.List _lisentregas = null;
public static _typeentrega _entregaty = null;
public static anywheresoftware.b4a.objects.collections.List _lisrecibos = null;
public static _typerecibos _reciboty = null;
public static anywheresoftware.b4a.objects.collections.List _lisvisitas = null;
public static _typevisitas _visitaty = null;
public static anywheresoftware.b4a.objects.collections.List _lisrutas = null;
//Variable para meter los articulos en un list y trabajar con ellos mas facilmente
public static anywheresoftware.b4a.objects.collections.List _lisarticulos = null;
/**
 * Holds the article found by the last grouping lookup. It is replaced only on a match, so a
 * failed lookup leaves the previous article in place.
 */
public static _tyarticulos _articuloty = null;
/**
 * Current sort of _lisarticulos: 0 by Referencia, 1 by Descripcion, 2 by Familia_Subfamilia.
 */
public static int _por_donde_estan_ordenados_los_articulos = 0;
public static anywheresoftware.b4a.objects.collections.List _lislotes = null;
public static anywheresoftware.b4a.objects.collections.List _lisartikits = null;
public static _tycontactoclie _contactocliety = null;
public static anywheresoftware.b4a.objects.collections.List _liscontactos = null;
// se utiliza para las agrupaciones
public static anywheresoftware.b4a.objects.collections.List _liestadoimg1 = null;
public static _typromocion _promocionty = null;
public static anywheresoftware.b4a.objects.collections.List _lispromocion = null;
public static _typromogen _promogenty = null;
public static _condicionescliente _condicionesclientety = null;// Type per descrivere le condizioni commerciali del singolo cliente.
public static anywheresoftware.b4a.objects.collections.List _lisofertascliente = null;//List con le offerte del cliente
public static _tyofertassch _ofertasschty = null;
public static anywheresoftware.b4a.objects.collections.List _lisofertassch = null;
public static _tytotalesmargenes _totalesmargenesty = null;
public static _tyemail_pdf _emailpdfty = null;
public static _tyfauxiliares _fauxiliaresty = null;
public static anywheresoftware.b4a.objects.collections.List _listalones = null;
public static anywheresoftware.b4a.objects.collections.List _lisproveedores_id = null;
public static String[] _dias_semana = null;
public static anywheresoftware.b4a.objects.collections.List _fotos_list = null;
public static long _fotos_desde_s = 0L;
public static _tyconfrutas _confrutaty = null;
public static String _htmlcss_m = "";
public static int _primer_id_imagen = 0;
public static int _imgancho_g = 0;
public static int _imgalto_g = 0;
public static int _imgancho_g_correcion = 0;
//Variable que se pone a true si se cambia el tipo de vista en la lista de articulos
public static boolean _cambiar_tipo_lista_imagenes = false;
public static anywheresoftware.b4a.phone.Phone.ContentChooser _chooser = null;
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _plus_bmp = null;
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _minus_bmp = null;
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _sourceimagerect = null;
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _touchimageviewrect = null;
public static long _fecha_pedircontrasenya = 0L;
public static String _guardar_busqueda_articulos = "";
public static int _guardar_posicion_articulos = 0;
public static int _guardar_posicion_visitas = 0;
public static int _guardar_posicion_historico = 0;
public static int _guardar_posicion_auxiliares = 0;
public static int _guardar_ruta_visita = 0;
public static int _guardar_disponible_o_stock = 0;
public static int _guardar_panel_actual_main = 0;
/**
 * Shared SQL connections. _abrir_configpda closes and reopens _sql_configuracion and _sql_empresa.
 */
public static anywheresoftware.b4a.sql.SQL _copysql_ventas = null;
/**
 * Sales-side database: sale headers and lines, cobros, visits and other data sent to the
 * server.
 */
public static anywheresoftware.b4a.sql.SQL _sql_ventas = null;
/**
 * Shared database: visitas, series, promotions, articulos and lots.
 */
public static anywheresoftware.b4a.sql.SQL _sql_global = null;
/**
 * This one connection is reused for the Factura, Recibos and Stock files. Whichever of those
 * functions ran last decides which file it is open on, so each of them closes it before
 * opening its own file.
 */
public static anywheresoftware.b4a.sql.SQL _sql_stocks = null;
public static anywheresoftware.b4a.sql.SQL _sql_empresa = null;
/**
 * Configuration database: deleted invoice numbers and route settings.
 */
public static anywheresoftware.b4a.sql.SQL _sql_configuracion = null;
public static anywheresoftware.b4a.sql.SQL _sql_aux = null;
public static anywheresoftware.b4a.objects.collections.List _list_lotes_id = null;
public static String _l_cuenta_email = "";
public static String _l_varios_serie = "";
public static String _l_versionbbdd = "";
public static String _l_ultima_actualizacion = "";
public static String _l_ultimo_envio_ventas = "";
public static String _l_ultima_a_recibos = "";
public static String _l_ultima_actualizacion_stock = "";
public static String _l_ulimta_a_facturas = "";
public static int _campodiavisita_i = 0;
public static int _campoestadovisita_i = 0;
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp_checkok = null;
//Aqui se guarda la imagen del logo
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp_landanix = null;
public static boolean _es_cambio_empresa = false;
/**
 * In these filters, 0 means no filter. Values above 0 must equal the article's id for the
 * article to be shown.
 */
public static int _filtrofamilias = 0;
public static int _filtrosubfamilia = 0;
public static String _filtrofamilias_nombre = "";
//Almacenar en una variable global como se muestran los articulos
//0 -> Lista
//1 -> catalogo
public static int _tipo_de_lista_articulos = 0;
public static int _filtro_proveedorid = 0;
public static String _filtro_proveedor_nombre = "";
public static int _lbltitulo_color = 0;
public static int _lbltitulo_textcolor = 0;
public static int _lbltitulo_textsize = 0;
public static int _lbltitulo_gravity = 0;
public static anywheresoftware.b4a.keywords.constants.TypefaceWrapper _lbltitulo_typeface = null;
public static int _panelcabecera_color = 0;
public static int _listview_color = 0;
public static int _listview_color_seleccionar = 0;
public static int _auxancho_menus = 0;
public anywheresoftware.b4a.keywords.Common __c = null;
public main _main = null;
public mventabase _mventabase = null;
public mclientesbase _mclientesbase = null;
public mimprimirpcl _mimprimirpcl = null;
public dbutils _dbutils = null;
public marticulobase _marticulobase = null;
public mbuscarbluetooth _mbuscarbluetooth = null;
public mcamarafotos _mcamarafotos = null;
public mconfigftp _mconfigftp = null;
public mconfigimpresora _mconfigimpresora = null;
public mconfiguracion _mconfiguracion = null;
public mempresa _mempresa = null;
public mftp _mftp = null;
public mnumerosborrados _mnumerosborrados = null;
public mpdf _mpdf = null;
public mrecibos _mrecibos = null;
public signaturecapture _signaturecapture = null;
public starter _starter = null;
public httputils2service _httputils2service = null;

/**
 * A code module has no instance to hand out, so this always throws.
 */
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}

public static int _abrir_configpda(BA ba) throws Exception{
// Cleared before any early return, so it is false even when the method returns 4.
_es_cambio_empresa = anywheresoftware.b4a.keywords.Common.False;
_sql_configuracion.Close();
anywheresoftware.b4a.keywords.Common.LogImpl("4458755","DirInternal :"+anywheresoftware.b4a.keywords.Common.File.getDirInternal(),0);
anywheresoftware.b4a.keywords.Common.LogImpl("4458756","DirAssets :"+anywheresoftware.b4a.keywords.Common.File.getDirAssets(),0);
anywheresoftware.b4a.keywords.Common.LogImpl("4458757","DirDefaultExternal :"+anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),0);
anywheresoftware.b4a.keywords.Common.LogImpl("4458758","DirInternalCache :"+anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),0);
anywheresoftware.b4a.keywords.Common.LogImpl("4458759","DirRootExternal :"+anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),0);
// Each call closes and reopens the configuration database from the internal folder with create set
// to true, so a missing ConfigPDA.db is created instead of failing. _crear_configgenpda runs only
// once this connection is open.
_sql_configuracion.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"ConfigPDA.db",anywheresoftware.b4a.keywords.Common.True);
_crear_configgenpda(ba);
anywheresoftware.b4a.keywords.Common.LogImpl("4458763","Maestros :"+_confrutaty.Directorio_Maestros,0);
anywheresoftware.b4a.objects.RuntimePermissions _rs = new anywheresoftware.b4a.objects.RuntimePermissions();
anywheresoftware.b4a.keywords.Common.LogImpl("4458765","safe : "+_rs.GetSafeDirDefaultExternal("Com.Landanix"),0);
// Directorio_Maestros is overwritten here, after the value logged above. Every file check and copy
// below uses the folder from GetSafeDirDefaultExternal for "Com.Landanix".
_confrutaty.Directorio_Maestros = _rs.GetSafeDirDefaultExternal("Com.Landanix");
// First run: list the files and copy the demo databases from the assets
if (anywheresoftware.b4a.keywords.Common.File.Exists(_confrutaty.Directorio_Maestros,"Empresa.db")==anywheresoftware.b4a.keywords.Common.False) { 
String _flist = "";
{
// The asset and folder listings are only logged; they do not change which files are copied.
final anywheresoftware.b4a.BA.IterableList assetFiles = anywheresoftware.b4a.keywords.Common.File.ListFiles(anywheresoftware.b4a.keywords.Common.File.getDirAssets());
final int assetCount = assetFiles.getSize()
;int assetIndex = 0;
;
for (; assetIndex < assetCount;assetIndex++){
_flist = BA.ObjectToString(assetFiles.Get(assetIndex));
anywheresoftware.b4a.keywords.Common.LogImpl("4458769","<<<"+_flist+">>>",0);
 }
};
anywheresoftware.b4a.keywords.Common.LogImpl("4458771","=======================================================================",0);
{
final anywheresoftware.b4a.BA.IterableList maestroFiles = anywheresoftware.b4a.keywords.Common.File.ListFiles(_confrutaty.Directorio_Maestros);
final int maestroCount = maestroFiles.getSize()
;int maestroIndex = 0;
;
for (; maestroIndex < maestroCount;maestroIndex++){
_flist = BA.ObjectToString(maestroFiles.Get(maestroIndex));
anywheresoftware.b4a.keywords.Common.LogImpl("4458773",">>>"+_flist+"<<<",0);
 }
};
// Five database files go from the assets into the masters folder. Empresa_Actual is set to 00 so
// the lookup below finds the demo company.
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"empresa.db",_confrutaty.Directorio_Maestros,"Empresa.db");
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Gebilite00.db",_confrutaty.Directorio_Maestros,"Gebilite00.db");
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Recibos00.db",_confrutaty.Directorio_Maestros,"Recibos00.db");
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Stock00-1.db",_confrutaty.Directorio_Maestros,"Stock00-1.db");
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Factura00.db",_confrutaty.Directorio_Maestros,"Factura00.db");
_confrutaty.Empresa_Actual = "00";
_confrutaty.Empresa_Actual_Nombre = "Empresa Demo";
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(_confrutaty.Directorio_Maestros,"Empresa.db")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Fichero Empresa no encontrado"+anywheresoftware.b4a.keywords.Common.CRLF+"No se puede continuar"),BA.ObjectToCharSequence("INFORMACION"),ba);
// Returns 4 when Empresa.db is still absent after the first-run step, and no company database is
// opened. The normal path returns 0.
if (true) return (int) (4);
 };
// The company list database is closed before it is reopened with create set to false, so a missing
// file is not created here.
_sql_empresa.Close();
_sql_empresa.Initialize(_confrutaty.Directorio_Maestros,"Empresa.db",anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.sql.SQL.CursorWrapper _crs = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Only a non-empty id is looked up. A matching row overwrites both id and name with the stored
// values, so a registered company always takes its name from the empresa table.
if ((_confrutaty.Empresa_Actual).equals("") == false) { 
_crs.setObject((android.database.Cursor)(_sql_empresa.ExecQuery2("Select ID, Nombre from empresa where id = ?",new String[]{_confrutaty.Empresa_Actual})));
if (_crs.getRowCount()>=1) { 
_crs.setPosition((int) (0));
_confrutaty.Empresa_Actual = _crs.GetString("ID");
_confrutaty.Empresa_Actual_Nombre = _crs.GetString("NOMBRE");
 }else {
// The company is not registered: fall back to the demo company 00
if (anywheresoftware.b4a.keywords.Common.File.Exists(_confrutaty.Directorio_Maestros,"Gebilite00.db")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Gebilite00.db",_confrutaty.Directorio_Maestros,"Gebilite00.db");
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Recibos00.db",_confrutaty.Directorio_Maestros,"Recibos00.db");
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Stock00-1.db",_confrutaty.Directorio_Maestros,"Stock00-1.db");
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Factura00.db",_confrutaty.Directorio_Maestros,"Factura00.db");
 };
_confrutaty.Empresa_Actual = "00";
_confrutaty.Empresa_Actual_Nombre = "Empresa Demo";
 };
 };
// The company database name is built from the id, so company "07" needs Gebilite07.db. For company
// 00 the demo files are copied from the assets. Any other missing id falls back to 00, with a
// message only when the id is not empty.
if (anywheresoftware.b4a.keywords.Common.File.Exists(_confrutaty.Directorio_Maestros,"Gebilite"+_confrutaty.Empresa_Actual+".db")==anywheresoftware.b4a.keywords.Common.False) { 
if ((_confrutaty.Empresa_Actual).equals("00")) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Gebilite00.db",_confrutaty.Directorio_Maestros,"Gebilite00.db");
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Recibos00.db",_confrutaty.Directorio_Maestros,"Recibos00.db");
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Stock00-1.db",_confrutaty.Directorio_Maestros,"Stock00-1.db");
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Factura00.db",_confrutaty.Directorio_Maestros,"Factura00.db");
 }else {
if (anywheresoftware.b4a.keywords.Common.File.Exists(_confrutaty.Directorio_Maestros,"Gebilite00.db")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Gebilite00.db",_confrutaty.Directorio_Maestros,"Gebilite00.db");
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Recibos00.db",_confrutaty.Directorio_Maestros,"Recibos00.db");
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Stock00-1.db",_confrutaty.Directorio_Maestros,"Stock00-1.db");
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Factura00.db",_confrutaty.Directorio_Maestros,"Factura00.db");
 };
if ((_confrutaty.Empresa_Actual).equals("") == false) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("No encuentro la empresa "+_confrutaty.Empresa_Actual+anywheresoftware.b4a.keywords.Common.CRLF+"Selecciono la 00 demo"),BA.ObjectToCharSequence("EMPRESA NO ENCONTRADA"),ba);
 };
_confrutaty.Empresa_Actual = "00";
_confrutaty.Empresa_Actual_Nombre = "Empresa Demo";
 };
 };
// An empty company id reaches this point only if a file named Gebilite.db exists in the masters
// folder. Otherwise the branch above has already switched to company 00. An empty id opens the
// mempresa activity and opens no company database.
if ((_confrutaty.Empresa_Actual).equals("")) { 
anywheresoftware.b4a.keywords.Common.StartActivity(ba.processBA == null ? ba : ba.processBA,(Object)(mempresa.getObject()));
 }else {
// The company database could not be opened: delete it and open the demo company
if (_crear_abrir_basedatos(ba)==anywheresoftware.b4a.keywords.Common.False) { 
// MsgboxAsync does not wait for the user, so the delete and reopen below run while the message is
// still showing.
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("La base de datos parece corructa "+_confrutaty.Empresa_Actual+anywheresoftware.b4a.keywords.Common.CRLF+"Selecciono la 00 demo"),BA.ObjectToCharSequence("EMPRESA corrupta"),ba.processBA == null ? ba : ba.processBA);
// The file name is built before Empresa_Actual is reset to 00, so the failing company's file is
// deleted, not the demo one. Only Gebilite<id>.db is removed; that company's Recibos, Stock and
// Factura files stay.
anywheresoftware.b4a.keywords.Common.File.Delete(_confrutaty.Directorio_Maestros,"Gebilite"+_confrutaty.Empresa_Actual+".db");
_confrutaty.Empresa_Actual = "00";
_confrutaty.Empresa_Actual_Nombre = "Empresa Demo";
_crear_abrir_basedatos(ba);
 };
 };
return 0;
}
/**
 * Only the first article in _lisarticulos with a matching Articulo_id is updated. No match leaves
 * the list unchanged. Always returns "".
 */
public static String  _actualizar_disponible_tablet(BA ba,int _articulo_id,double _disponible) throws Exception{
{
// With an empty list the limit is -1 and the loop body never runs.
final int limit = (int) (_lisarticulos.getSize()-1);
for (int i = 0 ; i <= limit; i++) {
_tyarticulos _articulo = (_tyarticulos) _lisarticulos.Get(i);
if (_articulo.Articulo_id == _articulo_id) {
// The given amount is scaled by the article's Uds_Agrupacion, e.g. 3 with Uds_Agrupacion 12 stores
// 36.
_articulo.Disponible = _disponible*_articulo.Uds_Agrupacion;
break;
 }
 }
};
return "";
}
/**
 * Stamps the current time as Ultima_Fotos in ConfigGEMPRE and in _configtype.UltimaF_Fotos.
 */
public static String  _actualizar_fecha_ultima_fotos(BA ba) throws Exception{
// The transaction opens outside the try so that EndTransaction below always runs. If the update
// throws, TransactionSuccessful is skipped, the change is rolled back and _configtype keeps its
// old value.
_sql_configuracion.BeginTransaction();
try { 
// There is no WHERE clause, so every row of ConfigGEMPRE gets the same value.
_sql_configuracion.ExecNonQuery("Update ConfigGEMPRE set Ultima_Fotos = "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
_sql_configuracion.TransactionSuccessful();
// Now is read a second time, so the cached value can be a few milliseconds later than the stored
// one.
_configtype.UltimaF_Fotos = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
 } 
       catch (Exception e8) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e8);
// The error is logged and shown, not rethrown; the caller gets "" either way.
anywheresoftware.b4a.keywords.Common.LogImpl("424117255",anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(),0);
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage()),BA.ObjectToCharSequence("Actualizar Configuracion"),ba);
 };
_sql_configuracion.EndTransaction();
return "";
}
	/**
	 * Recomputes LOTES.VENTA for one lot in the global database from the sale lines stored in the
	 * sales database. Always returns an empty string.
	 */
	public static String  _actualizar_lotes_existencias(anywheresoftware.b4a.BA ba,int _loteid) throws Exception{
		anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor1 = null;
		double _canti = 0;
		anywheresoftware.b4a.objects.collections.Map _mymap = null;
		String _cadena_sql = "";
_canti = 0;
_mymap = new anywheresoftware.b4a.objects.collections.Map();
Common.LogImpl("424641541","ID del lote :"+BA.NumberToString(_loteid),0);
// Ids below 1 are skipped. Kit lines without a lot carry 0.
if (_loteid<1) { 
return "";};
_cadena_sql = "Select sum(Cantidad) as Canti from VentasLineasPDA where Lote_Existencias_ID = "+BA.NumberToString(_loteid);
_cursor1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cursor1 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_ventas.ExecQuery(_cadena_sql)));
try { 
// A SUM without GROUP BY always returns one row, so this branch runs even when no sale line uses
// the lot.
if (_cursor1.getRowCount()>0) { 
_cursor1.setPosition((int) (0));
_canti = _cursor1.GetDouble("Canti");
_mymap.Initialize();
_mymap.Put((Object)("LOTE_ID"),(Object)(_loteid));
// The lot's sold quantity becomes the sum of all sale lines that use it
mostCurrent._dbutils._updaterecord(ba,_sql_global,"LOTES","VENTA",(Object)(_canti),_mymap);
 };
 } 
       catch (Exception e) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e);
// Errors are logged and stored as the last exception, not rethrown, so the caller cannot tell a
// failed update apart.
Common.LogImpl("424641556","Error en el lote :"+_cadena_sql,0);
 };
return "";
}
/**
 * Fills every payment whose client name is empty, reading the name from the clients table of the
 * other database.
 */
public static String  _actualizar_nombre_cliente_en_cobros(anywheresoftware.b4a.BA ba) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor1 = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor2 = null;
int _a = 0;
anywheresoftware.b4a.objects.collections.Map _mymap = null;
_cursor1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cursor2 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cursor1 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_ventas.ExecQuery("select contador, cliente_id from cobros Where nombre_cliente = ''")));
{
final int step4 = 1;
final int limit4 = (int) (_cursor1.getRowCount()-1);
_a = (int) (0) ;
// Each payment is updated by its contador, with one client query per row. No rows means no work.
for (;_a <= limit4 ;_a = _a + step4 ) {
_cursor1.setPosition(_a);
// Trade name when present, otherwise the client's name
_cursor2 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_global.ExecQuery("select case when nombre_comercial = '' then nombre else nombre_comercial end as nombre  from clientes where cliente_id = "+BA.NumberToString(_cursor1.GetInt("Cliente_ID"))+"")));
_cursor2.setPosition((int) (0));
_mymap = new anywheresoftware.b4a.objects.collections.Map();
_mymap.Initialize();
_mymap.Put((Object)("contador"),(Object)(_cursor1.GetInt("Contador")));
mostCurrent._dbutils._updaterecord(ba,_sql_ventas,"cobros","nombre_cliente",(Object)(_cursor2.GetString("nombre")),_mymap);
 }
};
return "";
}
/**
 * Adds to the in-memory Venta_Hoy in base units. For example, 3 groupings with Uds_Agrupacion 12
 * add 36. Nothing is written to the database.
 */
public static String  _actualizar_ventahoy(anywheresoftware.b4a.BA ba,int _artid,double _cant) throws Exception{
int _a = 0;
Com.Landanix.codebbdd._tyarticulos _myarticulo = null;
_a = 0;
_myarticulo = new Com.Landanix.codebbdd._tyarticulos();
{
final int step2 = 1;
final int limit2 = (int) (_lisarticulos.getSize()-1);
_a = (int) (0) ;
for (;_a <= limit2 ;_a = _a + step2 ) {
_myarticulo = (Com.Landanix.codebbdd._tyarticulos)(_lisarticulos.Get(_a));
// Only the first article with this id is updated. An unknown id changes nothing.
if (_myarticulo.Articulo_id==_artid) { 
_myarticulo.Venta_Hoy = _myarticulo.Venta_Hoy+_cant*_myarticulo.Uds_Agrupacion;
break;
 };
 }
};
return "";
}
/**
 * Points _articuloty at the first loaded article with this grouping id. With no match, _articuloty
 * keeps its previous value.
 */
public static String  _agrupacionid_ponerentype(anywheresoftware.b4a.BA ba,int _agrupacionid) throws Exception{
Com.Landanix.codebbdd._tyarticulos _myarticulo = null;
int _a = 0;
_myarticulo = new Com.Landanix.codebbdd._tyarticulos();
{
final int step3 = 1;
final int limit3 = (int) (_lisarticulos.getSize()-1);
_a = (int) (0) ;
for (;_a <= limit3 ;_a = _a + step3 ) {
_myarticulo = (Com.Landanix.codebbdd._tyarticulos)(_lisarticulos.Get(_a));
if (_myarticulo.Agrupacion_ID==_agrupacionid) { 
_articuloty = _myarticulo;
break;
 };
 }
};
return "";
}
/**
 * Loads the article list when it is uninitialised or empty before the lookup, so the lookup never
 * runs over an empty list.
 */
public static String  _agrupacionid_ponerentype_previo(anywheresoftware.b4a.BA ba,int _agrupacionid,anywheresoftware.b4a.objects.ActivityWrapper _ac) throws Exception{
// Load the article list first if it is not available yet
if (_lisarticulos.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_previo_cargar_articulos(ba,_ac);
 }else if(_lisarticulos.getSize()==0) { 
_previo_cargar_articulos(ba,_ac);
 };
_agrupacionid_ponerentype(ba,_agrupacionid);
return "";
}
/**
 * True when at least one sale header already carries this PC delivery note id.
 */
public static boolean  _albacabepc_ya_existe(anywheresoftware.b4a.BA ba,int _albacabepc) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor1 = null;
int _a = 0;
String _cadenasql = "Select count(*) as conta from VentaCabePDA where AlbacabePC_PDA_ID = "+BA.NumberToString(_albacabepc);
_cursor1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cursor1 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_ventas.ExecQuery(_cadenasql)));
_cursor1.setPosition((int) (0));
_a = 0;
_a = _cursor1.GetInt("conta");
if (_a>0) { 
return (anywheresoftware.b4a.keywords.Common.True);
 }else {
return (anywheresoftware.b4a.keywords.Common.False);
 }
}
/**
 * Asks for a family name and inserts it with Familia_ID left null. Returns 0 on cancel or an empty
 * name, otherwise the id read back with max().
 */
public static int  _anyadir_familia(anywheresoftware.b4a.BA ba) throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog _in = null;
int _resultado = 0;
anywheresoftware.b4a.objects.collections.List _mylista = null;
anywheresoftware.b4a.objects.collections.Map _mymap = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor1 = null;
_in = new anywheresoftware.b4a.agraham.dialogs.InputDialog();
_in.setHint("Nombre de la familia");
_in.setHintColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (196),(int) (255),(int) (140),(int) (0)));
_in.setInputType(_in.INPUT_TYPE_TEXT);
_resultado = 0;
_resultado = _in.Show("Familia","Landanix Android","Aceptar","Cancelar","",ba,_bmp_landanix.getObject());
if (_resultado!=anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
return 0;};
if ((_in.getInput()).equals("") /*String*/ ) { 
return (int) (0);};
_mylista = new anywheresoftware.b4a.objects.collections.List();
_mylista.Initialize();
_mymap = new anywheresoftware.b4a.objects.collections.Map();
_mymap.Initialize();
_mymap.Put((Object)("Familia_ID"),anywheresoftware.b4a.keywords.Common.Null);
_mymap.Put((Object)("Descripcion"),(Object)(_in.getInput()));
_mymap.Put((Object)("Codigo"),(Object)(""));
_mymap.Put((Object)("Articulos"),(Object)(0));
_mylista.Add((Object)(_mymap.getObject()));
mostCurrent._dbutils._insertmaps(ba,_sql_global,"Familias",_mylista);
// The new family is the one with the highest id
_cursor1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cursor1 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_global.ExecQuery("Select max(Familia_ID) as id from Familias")));
_cursor1.setPosition((int) (0));
_copiar_familia_en_ventas(ba,_cursor1.GetInt("id"),(int) (1),_in.getInput(),"Descripcion");
return (int) ((_cursor1.GetInt("id")));
}
/**
 * Checks the requested quantity against the stock of the article for this grouping. True means the
 * line may be added.
 */
public static boolean  _anyadir_linea_comprobar_stock_antes(anywheresoftware.b4a.BA ba,int _agrupacionid,double _cantidad) throws Exception{
double _lodisponible = 0;
int _a = 0;
_agrupacionid_ponerentype(ba,_agrupacionid);
_lodisponible = 0;
// Available quantity expressed in grouping units
_lodisponible = (_articuloty.Disponible-_articuloty.Venta_Hoy)/_articuloty.Uds_Agrupacion;
// Mode 1 lets the user continue past missing stock. Mode 2 always refuses. Any other mode never
// checks.
if (_configpdaty.Tipo_Control_Stocks==1) { 
if (_lodisponible<_cantidad) { 
_a = 0;
_a = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("No hay stock del articulo"+anywheresoftware.b4a.keywords.Common.CRLF+"Hay Disponibles : "+anywheresoftware.b4a.keywords.Common.NumberFormat2(_lodisponible,(int) (1),_configtype.L_D_Totales,_configtype.L_D_Totales,anywheresoftware.b4a.keywords.Common.False)+anywheresoftware.b4a.keywords.Common.CRLF+"Continuar S/N."),BA.ObjectToCharSequence("INFORMACION"),"Si","","No",(android.graphics.Bitmap)(_bmp_landanix.getObject()),ba);
return _a==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE;
 };
 }else if(_configpdaty.Tipo_Control_Stocks==2) { 
if (_lodisponible<_cantidad) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("No hay stock del articulo"+anywheresoftware.b4a.keywords.Common.CRLF+"Disponibles : "+anywheresoftware.b4a.keywords.Common.NumberFormat2(_lodisponible,(int) (1),_configtype.L_D_Totales,_configtype.L_D_Totales,anywheresoftware.b4a.keywords.Common.False)+anywheresoftware.b4a.keywords.Common.CRLF+"No se modifica la cantidad"),BA.ObjectToCharSequence("INFORMACION"),ba);
return anywheresoftware.b4a.keywords.Common.False;
 };
 };
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * Inserts one returnable container line priced from Envases. Returns false when the container is
 * not found.
 */
public static boolean  _anyadir_lineaenvase(anywheresoftware.b4a.BA ba,int _envaseid,int _lineaid_libre,int _cabeventa,double _cajas,boolean _destruye,boolean _esacuenta) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor1 = null;
anywheresoftware.b4a.objects.collections.List _myquerys = null;
anywheresoftware.b4a.objects.collections.Map _mymap = null;
String _cadena_sql = "";
_cadena_sql = "Select a.* ,b.Iva ,b.Recargo from Envases A join TiposIVA b on a.TIPOIVA_ID = b.TipoIVA_ID where Envase_id ="+BA.NumberToString(_envaseid)+"";
_cursor1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cursor1 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_global.ExecQuery(_cadena_sql)));
// The inner join also yields no row when the container's IVA type is missing.
if (_cursor1.getRowCount()==0) { 
return anywheresoftware.b4a.keywords.Common.False;};
_cursor1.setPosition((int) (0));
_myquerys = new anywheresoftware.b4a.objects.collections.List();
_myquerys.Initialize();
_mymap = new anywheresoftware.b4a.objects.collections.Map();
_mymap.Initialize();
// The new id is one past the last stored container line, not the in-memory counter.
_contadoresty.envases = (int) (_devolver_ultima_linea_de_envases(ba)+1);
_mymap.Put((Object)("VentasLineasEnvase_ID"),(Object)(_contadoresty.envases));
_mymap.Put((Object)("VentaLinea_ID"),(Object)(_lineaid_libre));
_mymap.Put((Object)("VentaCabe_ID"),(Object)(_cabeventa));
_mymap.Put((Object)("Envase_id"),(Object)(_envaseid));
_mymap.Put((Object)("PRECIO"),(Object)(_cursor1.GetDouble("PRECIO_VENTA")));
_mymap.Put((Object)("DEPOSITO"),(Object)(_cursor1.GetInt("DEPOSITO")));
_mymap.Put((Object)("CAJAS"),(Object)(_cajas));
// Totals are stored as zero and computed afterwards by _calcular_total_envases from the inserted
// line.
_mymap.Put((Object)("TOTAL_LINEA"),(Object)(0));
_mymap.Put((Object)("TOTAL_NETO_CON_IVA"),(Object)(0));
if (_esacuenta==anywheresoftware.b4a.keywords.Common.True) { 
_mymap.Put((Object)("ES_ACUENTA"),(Object)(1));
 }else {
_mymap.Put((Object)("ES_ACUENTA"),(Object)(0));
 };
_mymap.Put((Object)("IVA"),(Object)(_cursor1.GetDouble("Iva")));
_mymap.Put((Object)("RECARGO"),(Object)(_cursor1.GetDouble("Recargo")));
_mymap.Put((Object)("PRECIO_IVA"),(Object)(0));
_myquerys.Add((Object)(_mymap.getObject()));
mostCurrent._dbutils._insertmaps(ba,_sql_ventas,"VentasLineasEnvase",_myquerys);
_calcular_total_envases(ba,_contadoresty.envases,_cabeventa);
// The counter is advanced only after the totals run with the inserted id, then persisted for the
// next line.
_contadoresty.envases = (int) (_contadoresty.envases+1);
_guardar_valor_ultima_linea_envase(ba);
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * Inserts one kit line per component of the sale line's article and computes its prices and
 * totals.
 */
public static String  _anyadir_lineakit(anywheresoftware.b4a.BA ba,Com.Landanix.codebbdd._tylineasventa _elem_linea,Com.Landanix.codebbdd._tyarticulos _agrupa_linea,double _cantidad,int _tarifa_id) throws Exception{
anywheresoftware.b4a.objects.collections.List _myquerys = null;
anywheresoftware.b4a.objects.collections.Map _mymap = null;
String _cadena_sql = "";
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor1 = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor2 = null;
int _a = 0;
Com.Landanix.codebbdd._tylineaskit _mykitty = null;
// Without a saved header and line there is nothing to attach the kit lines to.
if (_elem_linea.VentaCabe_ID<=0 || _elem_linea.VentaLinea_ID<=0) { 
return "";
 };
if (_ventaty.Cliente_ID<0) { 
return "";};
_myquerys = new anywheresoftware.b4a.objects.collections.List();
_myquerys.Initialize();
_mymap = new anywheresoftware.b4a.objects.collections.Map();
// Components of the kit whose master article is the sale line's article
_cadena_sql = "";
_cadena_sql = "select a.* ";
_cadena_sql = _cadena_sql+" ,b.* ";
_cadena_sql = _cadena_sql+" FROM ArtiKits a join Articulos b on a.AGRUPACION_ID = b.Agrupacion_ID ";
_cadena_sql = _cadena_sql+" where a.ARTICULO_ID_MASTER = "+BA.NumberToString(_elem_linea.Articulo_id);
_cursor1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cursor2 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cursor1 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_global.ExecQuery(_cadena_sql)));
{
final int step14 = 1;
final int limit14 = (int) (_cursor1.getRowCount()-1);
_a = (int) (0) ;
// An article with no components inserts nothing.
for (;_a <= limit14 ;_a = _a + step14 ) {
_cursor1.setPosition(_a);
_mykitty = new Com.Landanix.codebbdd._tylineaskit();
_mykitty.Initialize();
// Each component takes the current kits counter, which is advanced and saved after its insert.
_mykitty.VentaLineaKIT_ID = _contadoresty.kits;
_mykitty.VentaLinea_ID = _elem_linea.VentaLinea_ID;
_mykitty.VentaCabe_ID = _elem_linea.VentaCabe_ID;
_mykitty.ArtiKit_ID = _cursor1.GetInt("ArtiKit_ID");
_mykitty.Descripcion = _cursor1.GetString("Descripcion");
_mykitty.Tipo_Operacion = _cursor1.GetInt("TIPO_MOVIMIENTO");
// Component quantity per kit times kits sold. For example, 2 per kit with 3 kits gives 6.
_mykitty.Cantidad = _cursor1.GetDouble("CANTIDAD")*_cantidad;
_mykitty.Articulo_id = _cursor1.GetInt("Articulo_id");
_cadena_sql = "Select * from TiposIVA where TipoIVA_ID = "+BA.NumberToString(_cursor1.GetInt("TipoIVA_ID"));
_cursor2 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cursor2 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_global.ExecQuery(_cadena_sql)));
if (_cursor2.getRowCount()>0) { 
_cursor2.setPosition((int) (0));
_mykitty.Iva = _cursor2.GetDouble("Iva");
_mykitty.Recargo = _cursor2.GetDouble("Recargo");
 }else {
_mykitty.Iva = 0;
_mykitty.Recargo = 0;
 };
// TIPO_DESCUENTO 0 is a percentage, anything else an amount in euros
if (_cursor1.GetDouble("DESCUENTO")>0) { 
if (_cursor1.GetInt("TIPO_DESCUENTO")==0) { 
_mykitty.Descuento = _cursor1.GetDouble("DESCUENTO");
_mykitty.Dto_Euros = 0;
 }else {
_mykitty.Dto_Euros = _cursor1.GetDouble("DESCUENTO");
_mykitty.Descuento = 0;
 };
 }else {
// Zero or negative DESCUENTO clears both kinds of discount.
_mykitty.Descuento = 0;
_mykitty.Dto_Euros = 0;
 };
_mykitty.Agrupacion_ID = _cursor1.GetInt("Agrupacion_ID");
_mykitty.Unidades_Agrupacion = _cursor1.GetDouble("Uds_Agrupacion");
// COALESCE turns null prices into 0, and a missing tariff row also gives 0 for all three.
_cadena_sql = "select coalesce(c.Precio_Pverde, 0) as Precio_Pverde ,coalesce(c.Cargo_Regalos, 0) as Cargo_Regalos  ,coalesce(c.Precio, 0) as Precio from precioTarifas c  where c.Agrupacion_id = "+BA.NumberToString(_cursor1.GetInt("Agrupacion_ID"))+" and c.Tarifa_id = "+BA.NumberToString(_tarifa_id);
_cursor2 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_global.ExecQuery(_cadena_sql)));
if (_cursor2.getRowCount()>0) { 
_cursor2.setPosition((int) (0));
_mykitty.Precio = _cursor2.GetDouble("Precio");
_mykitty.Precio_Pverde = _cursor2.GetDouble("Precio_Pverde");
_mykitty.Cargo_regalos = _cursor2.GetDouble("Cargo_Regalos");
 }else {
_mykitty.Precio = 0;
_mykitty.Precio_Pverde = 0;
_mykitty.Cargo_regalos = 0;
 };
_mykitty.Referencia = _cursor1.GetString("Referencia");
_mykitty.Cantidad_Base = _cursor1.GetInt("CANTIDAD");
_mykitty.Tiene_Lote = _cursor1.GetInt("Tiene_Lote");
_mykitty.CajaStandard = _cursor1.GetInt("CajaStandard");
_mykitty.Precio_Envase = _cursor1.GetDouble("Precio_Envase");
// These defaults remain unless lots are tracked in the configuration and the article has lots with
// stock left.
_mykitty.Lote_Existencias_ID = 0;
_mykitty.Lote = "";
_mykitty.Caducidad = "";
// Take the first lot that still has stock left
if (_configpdaty.LLEVAR_LOTES_ARTICULOS==1 && _mykitty.Tiene_Lote==1) { 
_cadena_sql = "Select Lote_id, Lote, stock - Venta As stock ,CADUCIDAD  From LOTES where articulo_ID = "+BA.NumberToString(_mykitty.Articulo_id)+" and (coalesce(stock - Venta, 0.0) > 0.0) ";
_cursor2 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_global.ExecQuery(_cadena_sql)));
if (_cursor2.getRowCount()>0) { 
// The query has no ORDER BY, so "first" is whichever row SQLite returns first.
_cursor2.setPosition((int) (0));
_mykitty.Lote_Existencias_ID = _cursor2.GetInt("LOTE_ID");
_mykitty.Lote = _cursor2.GetString("LOTE");
_mykitty.Caducidad = _cursor2.GetString("CADUCIDAD");
 };
 };
// The stored price type is the inverse of the component's TIPO_PRECIO: 0 becomes 1, anything else
// becomes 0.
if (_cursor1.GetInt("TIPO_PRECIO")==0) { 
_mykitty.Tipo_Precio = (int) (1);
 }else {
_mykitty.Tipo_Precio = (int) (0);
 };
// Totals start at zero and are filled after the insert by _calcular_precios_linea_kit and
// _calcular_totales_linea_kit.
_mykitty.Linea_Bruto = 0;
_mykitty.Precio_neto = 0;
_mykitty.Precio_Neto_CIva = 0;
_mykitty.Linea_ConIva = 0;
_mymap.Initialize();
_mymap.Clear();
// Reinitialised for each component so every insert carries only this component's map.
_myquerys.Initialize();
_mymap.Put((Object)("VentaLineaKIT_ID"),(Object)(_mykitty.VentaLineaKIT_ID));
_mymap.Put((Object)("VentaCabe_ID"),(Object)(_mykitty.VentaCabe_ID));
_mymap.Put((Object)("VentaLinea_ID"),(Object)(_mykitty.VentaLinea_ID));
_mymap.Put((Object)("Articulo_id"),(Object)(_mykitty.Articulo_id));
_mymap.Put((Object)("ArtiKit_ID"),(Object)(_mykitty.ArtiKit_ID));
_mymap.Put((Object)("Descripcion"),(Object)(_mykitty.Descripcion));
_mymap.Put((Object)("TIPO_PRECIO"),(Object)(_mykitty.Tipo_Precio));
_mymap.Put((Object)("Tipo_Operacion"),(Object)(_mykitty.Tipo_Operacion));
_mymap.Put((Object)("Cantidad"),(Object)(_mykitty.Cantidad));
_mymap.Put((Object)("Iva"),(Object)(_mykitty.Iva));
_mymap.Put((Object)("Recargo"),(Object)(_mykitty.Recargo));
_mymap.Put((Object)("Descuento"),(Object)(_mykitty.Descuento));
_mymap.Put((Object)("Dto_Euros"),(Object)(_mykitty.Dto_Euros));
_mymap.Put((Object)("Agrupacion_ID"),(Object)(_mykitty.Agrupacion_ID));
_mymap.Put((Object)("Unidades_Agrupacion"),(Object)(_mykitty.Unidades_Agrupacion));
_mymap.Put((Object)("Lote_Existencias_ID"),(Object)(_mykitty.Lote_Existencias_ID));
_mymap.Put((Object)("Lote"),(Object)(_mykitty.Lote));
_mymap.Put((Object)("Caducidad"),(Object)(_mykitty.Caducidad));
_mymap.Put((Object)("Precio"),(Object)(_mykitty.Precio));
_mymap.Put((Object)("Precio_Pverde"),(Object)(_mykitty.Precio_Pverde));
_mymap.Put((Object)("Cargo_regalos"),(Object)(_mykitty.Cargo_regalos));
_mymap.Put((Object)("Precio_neto"),(Object)(_mykitty.Precio_neto));
_mymap.Put((Object)("Linea_Bruto"),(Object)(_mykitty.Linea_Bruto));
_mymap.Put((Object)("Precio_Neto_CIva"),(Object)(_mykitty.Precio_Neto_CIva));
_mymap.Put((Object)("Linea_ConIva"),(Object)(_mykitty.Linea_ConIva));
_mymap.Put((Object)("Referencia"),(Object)(_mykitty.Referencia));
_mymap.Put((Object)("Cantidad_Base"),(Object)(_mykitty.Cantidad_Base));
_mymap.Put((Object)("Tiene_Lote"),(Object)(_mykitty.Tiene_Lote));
_mymap.Put((Object)("CajaStandard"),(Object)(_mykitty.CajaStandard));
_mymap.Put((Object)("Precio_Envase"),(Object)(_mykitty.Precio_Envase));
_myquerys.Add((Object)(_mymap.getObject()));
mostCurrent._dbutils._insertmaps(ba,_sql_ventas,"VentasLineasKit",_myquerys);
_calcular_precios_linea_kit(ba,_mykitty);
_calcular_totales_linea_kit(ba,_mykitty);
// Persisting the counter after each component keeps ids unique across components and across later
// calls.
_contadoresty.kits = (int) (_contadoresty.kits+1);
_guardar_valor_ultima_linea_kit(ba);
 }
};
return "";
}
/*
 * Holds the shared state for the sale being built (sale header, current article, device config,
 * counters, sold-lines list and the two databases), which the methods here read and change in
 * place.
 */

    // Adds a sale line for the current article: stock checks, price and discount lookups,
    // lot handling, saving the line and updating envase, kit and totals.
    // A returned line with VentaCabe_ID == -2 means the line was not added.
    public static _tylineasventa _anyadir_lineaventa(BA ba, int Ventacabes, double Cantidad, int descuento_id) throws Exception {
        _tylineasventa linea = new _tylineasventa();
        linea.Initialize();
        if (_ventaty.ventacabe_ID == 0) {
            Common.Msgbox(BA.ObjectToCharSequence("VentaCabeID es 0 no se puede continuar añadiendo el articulo"), BA.ObjectToCharSequence("INFORMACION"), ba);
            linea.VentaCabe_ID = -2;
            return linea;
        }
        // A sale already sent is only changed if _enviado_modificar returns true.
        if (_ventaty.Enviado == 1 && !_enviado_modificar(ba)) {
            linea.VentaCabe_ID = -2;
            return linea;
        }

        // Stock is checked only for positive client IDs. Available stock is in grouping units:
        // with Disponible 100, Venta_Hoy 40 and Uds_Agrupacion 12, the result is 5.0.
        if (_ventaty.Cliente_ID > 0 && _configpdaty.Tipo_Control_Stocks > 0) {
            double disponible = (_articuloty.Disponible - _articuloty.Venta_Hoy) / _articuloty.Uds_Agrupacion;
            // Mode 1 warns and lets the user go on. Only the "Si" answer continues; "No" or Back
            // stops the line. Mode 2 always refuses when stock is short.
            if (_configpdaty.Tipo_Control_Stocks == 1) {
                if (disponible < Cantidad) {
                    int _choose_iter = Common.Msgbox2(BA.ObjectToCharSequence("No hay stock del articulo" + "\n" + "Venta : " + Common.NumberFormat2(Cantidad, 1, _configtype.L_D_Totales, _configtype.L_D_Totales, false) + "\n" + "Hay Disponibles : " + Common.NumberFormat2(disponible, 1, _configtype.L_D_Totales, _configtype.L_D_Totales, false) + "\n" + "Continuar S/N."), BA.ObjectToCharSequence("INFORMACION"), "Si", "", "No", _bmp_landanix.getObject(), ba);
                    if (_choose_iter != DialogResponse.POSITIVE) {
                        linea.VentaCabe_ID = -2;
                        return linea;
                    }
                }
            } else if (_configpdaty.Tipo_Control_Stocks == 2) {
                if (disponible < Cantidad) {
                    Common.Msgbox(BA.ObjectToCharSequence("No hay stock del articulo" + "\n" + "Disponibles : " + Common.NumberFormat2(disponible, 1, _configtype.L_D_Totales, _configtype.L_D_Totales, false) + "\n" + "No se añade el articulo a la venta"), BA.ObjectToCharSequence("INFORMACION"), ba);
                    linea.VentaCabe_ID = -2;
                    return linea;
                }
            }
        }
        if (_configpdaty.PERMITIR_CANTIDAD_EN_NEGATIVO == 0 && Cantidad < 0.0d) {
            Common.Msgbox(BA.ObjectToCharSequence("No se permiten cantidades en negativo" + "\n" + "Accion abortada"), BA.ObjectToCharSequence("INFORMACION"), ba);
            return linea;
        }
        // For client -12 the quantity goes back into Disponible unscaled; otherwise Venta_Hoy
        // grows in units (Uds_Agrupacion * Cantidad).
        if (_ventaty.Cliente_ID == -12) {
            _articuloty.Disponible += Cantidad;
        } else {
            _articuloty.Venta_Hoy += _articuloty.Uds_Agrupacion * Cantidad;
        }
        linea.VentaCabe_ID = Ventacabes;
        linea.Tipo_Operacion = 0;
        linea.Linea_Bruto = 0.0d;
        linea.Cantidad = Cantidad;
        linea.Precio_neto = 0.0d;
        linea.Precio_Neto_CIva = 0.0d;
        linea.Linea_ConIva = 0.0d;
        linea.Regalo = 0.0d;
        linea.Oferta_Articulo_id = 0;
        linea.Linealbaclie_ID = 0;
        linea.Agrupacion_ID = _articuloty.Agrupacion_ID;
        linea.Envase_id = _articuloty.Envase_id;
        linea.recogido = 0;
        linea.Articulo_id = _articuloty.Articulo_id;
        linea.Referencia = _articuloty.Referencia;
        linea.Descripcion = _articuloty.Descripcion;
        linea.CajaStandard = _articuloty.CajaStandard;
        linea.Es_Kit = _articuloty.Es_Kit;
        linea.tipo_Precio_kit = _articuloty.tipo_Precio_kit;
        linea.tipo_imp_kit = _articuloty.tipo_imp_kit;
        linea.Kit_Pverde_Detalle = _articuloty.Kit_Pverde_Detalle;
        linea.Tiene_Lote = _articuloty.Tiene_Lote;
        linea.Unidades_Agrupacion = _articuloty.Uds_Agrupacion;
        linea.Precio = _articuloty.Precio_Venta;
        linea.Precio_Pverde = _articuloty.Precio_Pverde;
        linea.Cargo_regalos = _articuloty.Cargo_Regalos;
        linea.Precio_Envase = _articuloty.Precio_Envase;
        // A positive descuento_id replaces the article's promotion, discount and fixed price.
        // 99999997 keeps those off but stores no discount ID.
        if (descuento_id > 0) {
            linea.Promocion_ID = 0;
            linea.Tipo_promocion = 0;
            if (descuento_id == 99999997) {
                linea.Descuento_ID = 0;
            } else {
                linea.Descuento_ID = descuento_id;
            }
            linea.PrecioFijo_ID = 0;
        } else {
            linea.Promocion_ID = _articuloty.Promocion_ID;
            linea.Tipo_promocion = _articuloty.Tipo_Promocion;
            linea.Descuento_ID = _articuloty.Descuento_ID;
            linea.PrecioFijo_ID = _articuloty.PrecioFijo_ID;
        }
        linea.tipo_Regalo = 0;
        linea.Base_Promocion = 0.0d;
        linea.Regalo_Promocion = 0.0d;
        linea.Tipo_Lote = _articuloty.Tipo_Lote;
        linea.Iva = _articuloty.Iva;
        linea.Recargo = _articuloty.Recargo;
        linea.Peso = Common.Round2(_articuloty.Peso * Cantidad, 3);
        linea.Peso_base = _articuloty.Peso;
        linea.Es_Peso = _articuloty.Es_Peso;
        linea.Peso_fijo = _articuloty.Peso_fijo;
        // The history row sets Es_Historico and TipoCaja whatever PRECIO_HISTORICO is. Price and
        // discount come from it only when PRECIO_HISTORICO is 1.
        String sql = "Select coalesce(b.Ult_Precio ,0) as Ult_Precio,b.Ult_Dto ,b.Ult_Dto_Euros ,b.Ult_Cantidad ,b.Tipo_Caja  from Histo_Clientes b where b.Cliente_ID = " + BA.NumberToString(_ventaty.Cliente_ID) + " and b.Articulo_ID = " + BA.NumberToString(linea.Articulo_id);
        SQL.CursorWrapper Curhisto = new SQL.CursorWrapper();
        Curhisto = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql_global.ExecQuery(sql));
        if (Curhisto.getRowCount() > 0) {
            linea.Es_Historico = 1;
        } else {
            linea.Es_Historico = 0;
        }
        if (Curhisto.getRowCount() > 0) {
            Curhisto.setPosition(0);
            linea.TipoCaja = Curhisto.GetInt("Tipo_Caja");
        } else {
            linea.TipoCaja = 0;
        }
        // Price comes from history when PRECIO_HISTORICO is 1. Otherwise a non-base tariff greater
        // than 0 is used. Otherwise the article's Precio_Venta stays.
        if (_configpdaty.PRECIO_HISTORICO == 1) {
            if (Curhisto.getRowCount() > 0) {
                Curhisto.setPosition(0);
                // No_precio_Historico set on the sale forces a zero price even when history
                // exists.
                if (_ventaty.No_precio_Historico == 0) {
                    linea.Precio = Curhisto.GetDouble("Ult_Precio").doubleValue();
                } else {
                    linea.Precio = 0.0d;
                }
                linea.TipoCaja = Curhisto.GetInt("Tipo_Caja");
                // A nonzero euro discount wins and the percentage is not read. Only one of the two
                // is filled.
                if (Curhisto.GetDouble("Ult_Dto_Euros").doubleValue() != 0.0d) {
                    linea.Dto_Euros = Curhisto.GetDouble("Ult_Dto_Euros").doubleValue();
                } else {
                    linea.Descuento = Curhisto.GetDouble("Ult_Dto").doubleValue();
                }
            }
        } else if (!_ventaty.Tarifa_ID.equals(BA.NumberToString(_configpdaty.Tarifa_base)) && Double.parseDouble(_ventaty.Tarifa_ID) > 0.0d) {
            String sql2 = "select coalesce(c.Precio_Pverde, 0) as Precio_Pverde ,coalesce(c.Cargo_Regalos, 0) as Cargo_Regalos  ,coalesce(c.Precio, 0) as Precio from precioTarifas c  where c.Agrupacion_id = " + BA.NumberToString(_articuloty.Agrupacion_ID) + " and c.Tarifa_id = " + _ventaty.Tarifa_ID;
            SQL.CursorWrapper curTar = new SQL.CursorWrapper();
            curTar = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql_global.ExecQuery(sql2));
            if (curTar.getRowCount() > 0) {
                curTar.setPosition(0);
                linea.Precio = curTar.GetDouble("Precio").doubleValue();
                linea.Precio_Pverde = curTar.GetDouble("Precio_Pverde").doubleValue();
                linea.Cargo_regalos = curTar.GetDouble("Cargo_Regalos").doubleValue();
            } else {
                // With no tariff row the user is told, and price, Pverde and gift charge all
                // become zero.
                Common.Msgbox(BA.ObjectToCharSequence("Precio de Articulo - Tarifa no encontrado " + "\n" + "Lo pongo a cero"), BA.ObjectToCharSequence("Agrupacion:" + BA.NumberToString(_articuloty.Agrupacion_ID) + " Tarifa " + _ventaty.Tarifa_ID), ba);
                linea.Precio = 0.0d;
                linea.Precio_Pverde = 0.0d;
                linea.Cargo_regalos = 0.0d;
            }
        }
        // A fixed price overrides the earlier price only when its Precio is nonzero. Tipo_Dto 0 is
        // a percentage and 1 is euros. Clearing Descuento_ID and Promocion_ID makes the next two
        // blocks skip. With no row, PrecioFijo_ID is cleared instead.
        if (linea.PrecioFijo_ID > 0) {
            SQL.CursorWrapper cur_pfijo_art = new SQL.CursorWrapper();
            cur_pfijo_art = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql_global.ExecQuery("select coalesce(a.Precio, 0) as Precio, coalesce(a.Descuento, 0) as Descuento ,a.Tipo_Dto  from precios_Fijos a where Preciofijo_id = " + BA.NumberToString(linea.PrecioFijo_ID)));
            if (cur_pfijo_art.getRowCount() > 0) {
                cur_pfijo_art.setPosition(0);
                if (cur_pfijo_art.GetDouble("Precio").doubleValue() != 0.0d) {
                    linea.Precio = cur_pfijo_art.GetDouble("Precio").doubleValue();
                }
                if (cur_pfijo_art.GetInt("Tipo_Dto") == 0) {
                    linea.Descuento = cur_pfijo_art.GetDouble("Descuento").doubleValue();
                } else if (cur_pfijo_art.GetInt("Tipo_Dto") == 1) {
                    linea.Dto_Euros = cur_pfijo_art.GetDouble("Descuento").doubleValue();
                }
                linea.Descuento_ID = 0;
                linea.Promocion_ID = 0;
            } else {
                linea.PrecioFijo_ID = 0;
            }
        }
        // Brackets are matched in units, not groups: 3 boxes of 12 check 36 against Desde..Hasta.
        // A match drops the promotion.
        if (linea.Descuento_ID > 0) {
            double cant_control = _articuloty.Uds_Agrupacion * Cantidad;
            SQL.CursorWrapper cur_pfijo_art2 = new SQL.CursorWrapper();
            cur_pfijo_art2 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql_global.ExecQuery("Select * from Descuentos_Porc where Detall = " + BA.NumberToString(linea.Descuento_ID) + " and " + BA.NumberToString(cant_control) + " between Desde and Hasta "));
            if (cur_pfijo_art2.getRowCount() > 0) {
                cur_pfijo_art2.setPosition(0);
                if (cur_pfijo_art2.GetInt("Tipo") == 0) {
                    linea.Descuento = cur_pfijo_art2.GetDouble("Descuento").doubleValue();
                } else if (cur_pfijo_art2.GetInt("Tipo") == 1) {
                    linea.Dto_Euros = cur_pfijo_art2.GetDouble("Descuento").doubleValue();
                }
                linea.Promocion_ID = 0;
            }
        }
        // Only Tipo_promocion 0 is loaded here, and only when it is active and today falls between
        // Desde and Hasta.
        if (linea.Promocion_ID > 0 && linea.Tipo_promocion == 0) {
            SQL.CursorWrapper cur_pfijo_art3 = new SQL.CursorWrapper();
            cur_pfijo_art3 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql_global.ExecQuery("Select * from Promociones where Promo_Articulo_ID = " + BA.NumberToString(linea.Promocion_ID) + " and Inactivo = 0 and ( Current_date between Desde and Hasta ) "));
            if (cur_pfijo_art3.getRowCount() > 0) {
                cur_pfijo_art3.setPosition(0);
                linea.tipo_Regalo = cur_pfijo_art3.GetInt("Tipo_Regalo");
                linea.Base_Promocion = cur_pfijo_art3.GetDouble("Venta").doubleValue();
                linea.Regalo_Promocion = cur_pfijo_art3.GetDouble("Regalo").doubleValue();
            }
        }
        // Runs only when all three IDs are zero, so the query looks for Detall = 0 and compares
        // the raw Cantidad, not units.
        if (linea.PrecioFijo_ID == 0 && linea.Descuento_ID == 0 && linea.Promocion_ID == 0) {
            SQL.CursorWrapper cur_pfijo_art4 = new SQL.CursorWrapper();
            cur_pfijo_art4 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql_global.ExecQuery("Select * from Descuentos_Porc where Detall = " + BA.NumberToString(linea.Descuento_ID) + " and " + BA.NumberToString(Cantidad) + " between Desde and Hasta "));
            if (cur_pfijo_art4.getRowCount() > 0) {
                cur_pfijo_art4.setPosition(0);
                if (cur_pfijo_art4.GetInt("Tipo") == 0) {
                    linea.Descuento = cur_pfijo_art4.GetDouble("Descuento").doubleValue();
                } else if (cur_pfijo_art4.GetInt("Tipo") == 1) {
                    linea.Dto_Euros = cur_pfijo_art4.GetDouble("Descuento").doubleValue();
                }
                linea.Promocion_ID = 0;
            }
        }
        linea.Lote_Existencias_ID = 0;
        linea.Lote = "";
        linea.Caducidad = "";
        // Quantity left over after assigning lots; it is added as a further line below
        double devolver_cant = 0.0d;
        // Lots are assigned only for positive quantities of lot-tracked articles, outside client
        // -12. The part no lot could cover is returned and added later as its own line.
        if (_configpdaty.LLEVAR_LOTES_ARTICULOS == 1 && linea.Tiene_Lote == 1 && _ventaty.Cliente_ID != -12 && linea.Cantidad > 0.0d) {
            devolver_cant = _anyadir_venta_linea_poner_lote(ba, linea);
            // The leftover is counted again by the call that adds it as its own line.
            if (devolver_cant > 0.0d) {
                _articuloty.Venta_Hoy -= _articuloty.Uds_Agrupacion * devolver_cant;
            }
        }
        // Clients -11 and -12 get zero prices and no promotion. This runs after the lot step, and
        // any Descuento or Dto_Euros already set is kept.
        if (_ventaty.Cliente_ID == -11 || _ventaty.Cliente_ID == -12) {
            linea.Precio = 0.0d;
            linea.Precio_Pverde = 0.0d;
            linea.Cargo_regalos = 0.0d;
            linea.Precio_Envase = 0.0d;
            linea.Promocion_ID = 0;
            linea.Tipo_promocion = 0;
            linea.Descuento_ID = 0;
            linea.PrecioFijo_ID = 0;
            linea.tipo_Regalo = 0;
            linea.Base_Promocion = 0.0d;
            linea.Regalo_Promocion = 0.0d;
            linea.Tipo_Lote = 0;
        }
        if (linea.Promocion_ID > 0 && linea.Tipo_promocion == 0) {
            double cantpromo = linea.Cantidad * linea.Unidades_Agrupacion;
            // Gift count: 5 boxes of 12 give 60 units. With Base_Promocion 24 that is 2 gifts.
            // With Regalo_Promocion 6 that is 12 units, so Regalo is 1 box.
            int unid_regalo = (int) (cantpromo / linea.Base_Promocion);
            if (unid_regalo > 0) {
                linea.Regalo = (((double) unid_regalo) * linea.Regalo_Promocion) / linea.Unidades_Agrupacion;
            } else {
                linea.Regalo = 0.0d;
            }
        }
        List li = new List();
        li.Initialize();
        Map Reg = new Map();
        Reg.Initialize();
        // The row ID comes from the counter, which is only increased after the insert, so the
        // stored row and linea share the same VentaLinea_ID.
        Reg.Put("VentaLinea_ID", _contadoresty.lineas);
        Reg.Put("VentaCabe_ID", linea.VentaCabe_ID);
        Reg.Put("Articulo_id", linea.Articulo_id);
        Reg.Put("Descripcion", linea.Descripcion);
        Reg.Put("Tipo_Operacion", linea.Tipo_Operacion);
        Reg.Put("Linea_Bruto", linea.Linea_Bruto);
        Reg.Put("Cantidad", linea.Cantidad);
        Reg.Put("Precio", linea.Precio);
        Reg.Put("Iva", linea.Iva);
        Reg.Put("Recargo", linea.Recargo);
        Reg.Put("Descuento", linea.Descuento);
        Reg.Put("Dto_Euros", linea.Dto_Euros);
        Reg.Put("Precio_neto", linea.Precio_neto);
        Reg.Put("Precio_Neto_CIva", linea.Precio_Neto_CIva);
        Reg.Put("Linea_ConIva", linea.Linea_ConIva);
        Reg.Put("Agrupacion_ID", linea.Agrupacion_ID);
        Reg.Put("Promocion_ID", linea.Promocion_ID);
        Reg.Put("Tipo_Promocion", linea.Tipo_promocion);
        Reg.Put("Descuento_ID", linea.Descuento_ID);
        Reg.Put("Unidades_Agrupacion", linea.Unidades_Agrupacion);
        Reg.Put("PrecioFijo_ID", linea.PrecioFijo_ID);
        Reg.Put("tipo_Regalo", linea.tipo_Regalo);
        Reg.Put("Base_Promocion", linea.Base_Promocion);
        Reg.Put("Regalo_Promocion", linea.Regalo_Promocion);
        Reg.Put("Lote_Existencias_ID", linea.Lote_Existencias_ID);
        Reg.Put("Lote", linea.Lote);
        Reg.Put("Precio_Pverde", linea.Precio_Pverde);
        Reg.Put("Cargo_regalos", linea.Cargo_regalos);
        Reg.Put("Referencia", linea.Referencia);
        Reg.Put("Regalo", linea.Regalo);
        Reg.Put("Tiene_Lote", linea.Tiene_Lote);
        Reg.Put("Tipo_Lote", linea.Tipo_Lote);
        Reg.Put("CajaStandard", linea.CajaStandard);
        Reg.Put("Precio_Envase", linea.Precio_Envase);
        Reg.Put("Es_Kit", linea.Es_Kit);
        Reg.Put("tipo_Precio_kit", linea.tipo_Precio_kit);
        Reg.Put("tipo_imp_kit", linea.tipo_imp_kit);
        Reg.Put("Kit_Pverde_Detalle", linea.Kit_Pverde_Detalle);
        Reg.Put("Oferta_Articulo_id", 0);
        Reg.Put("caducidad", linea.Caducidad);
        Reg.Put("es_Historico", linea.Es_Historico);
        Reg.Put("Envase_id", linea.Envase_id);
        Reg.Put("Tipo_Caja", linea.TipoCaja);
        Reg.Put("Recogido", linea.recogido);
        Reg.Put("Peso", linea.Peso);
        Reg.Put("PESO_BASE", linea.Peso_base);
        // Boolean flags are stored as 1/0 columns.
        if (linea.Es_Peso) {
            Reg.Put("Es_Peso", 1);
        } else {
            Reg.Put("Es_Peso", 0);
        }
        if (linea.Peso_fijo) {
            Reg.Put("PESO_FIJO", 1);
        } else {
            Reg.Put("PESO_FIJO", 0);
        }
        li.Add(Reg.getObject());
        dbutils._insertmaps(ba, _sql_ventas, "VentasLineasPDA", li);
        linea.VentaLinea_ID = _contadoresty.lineas;
        // The newest line goes first, and the sale's line count is the list size.
        _lislineasvendidas.InsertAt(0, linea);
        _ventaty.lineas = _lislineasvendidas.getSize();
        _contadoresty.lineas++;
        // Line totals are computed after the row is saved and listed, so they work on the stored
        // line.
        _guardar_valores_linea_venta(ba);
        _calcular_total_linea(ba, true, linea);
        if (linea.Envase_id > 0) {
            double cantidad_envase = linea.Cantidad;
            // With tipo_Regalo 1 the gift quantity also counts toward the container line.
            if (linea.tipo_Regalo == 1) {
                cantidad_envase += linea.Regalo;
            }
            _anyadir_lineaenvase(ba, linea.Envase_id, linea.VentaLinea_ID, linea.VentaCabe_ID, cantidad_envase, false, false);
        }
        // Kit lines are added only for positive client IDs. The tariff text is parsed and
        // truncated to int.
        if (linea.Es_Kit == 1 && _ventaty.Cliente_ID > 0) {
            _anyadir_lineakit(ba, linea, _articuloty, Cantidad, (int) Double.parseDouble(_ventaty.Tarifa_ID));
            if (linea.tipo_Precio_kit == 0) {
                _total_bruto_venta_linea_desde_kit(ba, linea);
            }
        }
        if (linea.Lote_Existencias_ID > 0) {
            _actualizar_lotes_existencias(ba, linea.Lote_Existencias_ID);
        }
        // The sale total is recalculated before any leftover line is added. The recursive call
        // recalculates it again and reruns stock, price and lot checks for the leftover, passing
        // this line's Descuento_ID.
        _calcular_total_venta_nuevo_3(ba, _ventaty.ventacabe_ID);
        if (devolver_cant > 0.0d) {
            _anyadir_lineaventa(ba, linea.VentaCabe_ID, devolver_cant, linea.Descuento_ID);
        }
        return linea;
    }
/**
 * Records in VentasLineasLotes the lot of a sale line copied from a PC delivery note. The lot
 * columns were copied from albaclieLotes onto the VentasLineasPDA row, so they are read back from
 * there. A line without a lot (Lote_Existencias_ID 0) records nothing.
 */
public static String  _anyadir_lotes(anywheresoftware.b4a.BA _ba,int _ventalinea_id,int _linealbaclie_id) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur_l = null;
anywheresoftware.b4a.objects.collections.List _lista_l = null;
anywheresoftware.b4a.objects.collections.Map _m_l = null;
_cur_l = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cur_l.setObject((android.database.Cursor)(_sql_ventas.ExecQuery2("Select Cantidad ,Lote_Existencias_ID ,Lote ,Caducidad from VentasLineasPDA where VentaLinea_ID = ? and Lote_Existencias_ID > 0",new String[]{BA.NumberToString(_ventalinea_id)})));
if (_cur_l.getRowCount()==0) { 
return "";};
_cur_l.setPosition((int) (0));
_lista_l = new anywheresoftware.b4a.objects.collections.List();
_lista_l.Initialize();
_m_l = new anywheresoftware.b4a.objects.collections.Map();
_m_l.Initialize();
_m_l.Put((Object)("VentaLinea_ID"),(Object)(_ventalinea_id));
_m_l.Put((Object)("LINEAALBACLIE_ID"),(Object)(_linealbaclie_id));
_m_l.Put((Object)("CANTIDAD"),(Object)(_cur_l.GetDouble("Cantidad")));
_m_l.Put((Object)("LOTES_EXISTENCIAS_ID"),(Object)(_cur_l.GetInt("Lote_Existencias_ID")));
_m_l.Put((Object)("LOTE_FORMATEADO"),(Object)(_cur_l.GetString("Lote")));
_m_l.Put((Object)("CADUCIDAD"),(Object)(_cur_l.GetString("Caducidad")));
_lista_l.Add(_m_l.getObject());
mostCurrent._dbutils._insertmaps(_ba,_sql_ventas,"VentasLineasLotes",_lista_l);
return "";
}
/**
 * Adds a subfamily of the given family to SubFamilias, then copies it into the sales database
 * marked as new. The new subfamily is the one with the highest id.
 */
public static String  _anyadir_subfamilia(anywheresoftware.b4a.BA ba,String _nombre,int _familia_id) throws Exception{
anywheresoftware.b4a.objects.collections.List _mylista = null;
anywheresoftware.b4a.objects.collections.Map _mymap = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor1 = null;
_mylista = new anywheresoftware.b4a.objects.collections.List();
_mylista.Initialize();
_mymap = new anywheresoftware.b4a.objects.collections.Map();
_mymap.Initialize();
_mymap.Put((Object)("SubFamilia_ID"),anywheresoftware.b4a.keywords.Common.Null);
_mymap.Put((Object)("Familia_ID"),(Object)(_familia_id));
_mymap.Put((Object)("Descripcion"),(Object)(_nombre));
_mymap.Put((Object)("Codigo"),(Object)(""));
_mymap.Put((Object)("Articulos"),(Object)(0));
_mylista.Add((Object)(_mymap.getObject()));
mostCurrent._dbutils._insertmaps(ba,_sql_global,"SubFamilias",_mylista);
_cursor1 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_global.ExecQuery("Select max(SubFamilia_ID) as id from SubFamilias")));
_cursor1.setPosition((int) (0));
_copiar_subfamilia_en_ventas(ba,_cursor1.GetInt("id"),(int) (1),_nombre);
return "";
}
/*
 * Static helpers that create catalog records and internal sale headers. They share the current
 * sale in _ventaty, the sold lines in _lislineasvendidas and the counters in _contadoresty.
 * Catalog tables are written to _sql_global, and PDA expenses and sale headers to _sql_ventas.
 */
/**
 * Asks for a container name and inserts it into Envases with zero prices, one unit per box and the
 * default VAT type. It then copies it by ID and flags it Es_Nuevo in _sql_ventas. It returns the
 * new ID, or 0 when cancelled or the name is empty.
 */
public static int _anyadir_un_envase(BA ba) throws Exception{
InputDialog _nombreenvase = null;
SQL.CursorWrapper _cursoriva = null;
int _tipoiva = 0;
List _lis_datos = null;
Map _m = null;
SQL.CursorWrapper _dia = null;
Map _condiciones = null;
_nombreenvase = new InputDialog();
_nombreenvase.setHint("Nombre del envase");
_nombreenvase.setHintColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (196),(int) (255),(int) (140),(int) (0)));
_nombreenvase.setInputType(_nombreenvase.INPUT_TYPE_TEXT);
if (_nombreenvase.Show("Nuevo Envase","Reparto Android","Aceptar","Cancelar","",ba,(Object)(_bmp_landanix.getObject()))==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
// An empty name returns the same 0 as Cancel, so callers cannot tell the two apart.
if ((_nombreenvase.getInput()).equals("")) { 
if (true) return (int) (0);
 };
 // Default VAT type: the one with the highest rate
_cursoriva = new SQL.CursorWrapper();
_cursoriva = (SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), (android.database.Cursor)(_sql_global.ExecQuery("Select TipoIVA_ID from TiposIVA order by iva desc")));
// If TiposIVA has no rows, the record is stored with VAT type 0.
_tipoiva = (int) (0);
if (_cursoriva.getRowCount()>0) { 
_cursoriva.setPosition((int) (0));
_tipoiva = _cursoriva.GetInt("TipoIVA_ID");
 };
_lis_datos = new List();
_lis_datos.Initialize();
_m = new Map();
_m.Initialize();
// A Null key leaves the ID to the database. The max() query below reads it back.
_m.Put((Object)("ENVASE_ID"),anywheresoftware.b4a.keywords.Common.Null);
_m.Put((Object)("PRECIO_COMPRA"),(Object)(0));
_m.Put((Object)("PRECIO_VENTA"),(Object)(0));
_m.Put((Object)("TIPOIVA_ID"),(Object)(_tipoiva));
_m.Put((Object)("CODIGO"),(Object)(""));
_m.Put((Object)("DE_BAJA"),(Object)(0));
_m.Put((Object)("DEPOSITO"),(Object)(0));
_m.Put((Object)("PROVEEDOR_HABITUAL"),(Object)(0));
_m.Put((Object)("descripcion"),(Object)(_nombreenvase.getInput()));
_m.Put((Object)("UNIDADES_CAJA"),(Object)(1));
_m.Put((Object)("Enviado"),(Object)(0));
_m.Put((Object)("Es_Nuevo"),(Object)(1));
_m.Put((Object)("No_Cargar_PDA"),(Object)(0));
_lis_datos.Add(_m.getObject());
mostCurrent._dbutils._insertmaps(ba,_sql_global,"Envases",_lis_datos);
 // The new record is the one with the highest ID
_dia = new SQL.CursorWrapper();
_dia = (SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), (android.database.Cursor)(_sql_global.ExecQuery("Select max(ENVASE_ID) AS ID from envases")));
if (_dia.getRowCount()>0) { 
_dia.setPosition((int) (0));
// The copy runs before the Es_Nuevo update. That update matches rows in _sql_ventas by this ID,
// and an update that matches nothing changes nothing.
_copiar_envases(ba,_dia.GetInt("ID"));
_condiciones = new Map();
_condiciones.Initialize();
_condiciones.Put((Object)("ENVASE_ID"),(Object)(_dia.GetInt("ID")));
mostCurrent._dbutils._updaterecord(ba,_sql_ventas,"Envases","Es_Nuevo",(Object)(1),_condiciones);
if (true) return _dia.GetInt("ID");
 }else {
if (true) return (int) (0);
 };
 };
return 0;
}
/**
 * Adds a GastosPDA row for the expense _gastoid with the given amount. Description and VAT type
 * are taken from Gastos. It always returns an empty string.
 */
public static String  _anyadir_un_gasto_pda(BA ba,int _gastoid,double _importe) throws Exception{
List _lis_datos = null;
Map _m = null;
String _wheregasto = "";
_wheregasto = "Select Codigo ,Descripcion ,TipoIva_ID  from Gastos where Gasto_id = "+BA.NumberToString(_gastoid);
SQL.CursorWrapper _ds_dataset = null;
_ds_dataset = (SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), (android.database.Cursor)(_sql_global.ExecQuery(_wheregasto)));
// If no Gastos row has this ID, nothing is inserted and the call still returns normally.
if (_ds_dataset.getRowCount()>0) { 
_ds_dataset.setPosition((int) (0));
_lis_datos = new List();
_lis_datos.Initialize();
_m = new Map();
_m.Initialize();
_m.Put((Object)("Gasto_ID"),anywheresoftware.b4a.keywords.Common.Null);
// Gasto_PC_id keeps the catalog expense ID, while Gasto_ID is left Null for the new row.
_m.Put((Object)("Gasto_PC_id"),(Object)(_gastoid));
_m.Put((Object)("Descripcion"),(Object)(_ds_dataset.GetString("Descripcion")));
_m.Put((Object)("Importe"),(Object)(_importe));
// The VAT type is read and stored as text, not as a number.
_m.Put((Object)("Tipoiva_ID"),(Object)(_ds_dataset.GetString("TipoIva_ID")));
_m.Put((Object)("Observaciones"),(Object)(""));
// Only the date part is stored, with no time.
_m.Put((Object)("Fecha"),(Object)(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())));
_m.Put((Object)("reparto_tablet_id"),(Object)(0));
_lis_datos.Add(_m.getObject());
mostCurrent._dbutils._insertmaps(ba,_sql_ventas,"GastosPDA",_lis_datos);
 };
return "";
}
/**
 * Asks for an expense name and inserts it into Gastos with the default VAT type. It then copies it
 * by ID and flags it Es_Nuevo in _sql_ventas. It returns the new ID, or 0 when cancelled or the
 * name is empty.
 */
public static int  _anyadir_un_gastolista(BA ba) throws Exception{
InputDialog _nombregasto = null;
SQL.CursorWrapper _cursoriva = null;
int _tipoiva = 0;
List _lis_datos = null;
Map _m = null;
SQL.CursorWrapper _dia = null;
Map _condiciones = null;
_nombregasto = new InputDialog();
_nombregasto.setHint("Nombre del Gasto");
_nombregasto.setHintColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (196),(int) (255),(int) (140),(int) (0)));
_nombregasto.setInputType(_nombregasto.INPUT_TYPE_TEXT);
if (_nombregasto.Show("Nuevo Gasto","Reparto Android","Aceptar","Cancelar","",ba,(Object)(_bmp_landanix.getObject()))==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
if ((_nombregasto.getInput()).equals("")) { 
if (true) return (int) (0);
 };
 // Default VAT type: the one with the highest rate
_cursoriva = new SQL.CursorWrapper();
_cursoriva = (SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), (android.database.Cursor)(_sql_global.ExecQuery("Select TipoIVA_ID from TiposIVA order by iva desc")));
_tipoiva = (int) (0);
if (_cursoriva.getRowCount()>0) { 
_cursoriva.setPosition((int) (0));
_tipoiva = _cursoriva.GetInt("TipoIVA_ID");
 };
_lis_datos = new List();
_lis_datos.Initialize();
_m = new Map();
_m.Initialize();
_m.Put((Object)("Gasto_id"),anywheresoftware.b4a.keywords.Common.Null);
_m.Put((Object)("Codigo"),(Object)(""));
_m.Put((Object)("Descripcion"),(Object)(_nombregasto.getInput()));
_m.Put((Object)("TipoIva_ID"),(Object)(_tipoiva));
_lis_datos.Add(_m.getObject());
mostCurrent._dbutils._insertmaps(ba,_sql_global,"Gastos",_lis_datos);
 // The new record is the one with the highest ID
_dia = new SQL.CursorWrapper();
_dia = (SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), (android.database.Cursor)(_sql_global.ExecQuery("Select max(Gasto_id) AS ID from Gastos")));
if (_dia.getRowCount()>0) { 
_dia.setPosition((int) (0));
_copiar_gastoslista(ba,_dia.GetInt("ID"));
_condiciones = new Map();
_condiciones.Initialize();
_condiciones.Put((Object)("Gasto_id"),(Object)(_dia.GetInt("ID")));
mostCurrent._dbutils._updaterecord(ba,_sql_ventas,"Gastos","Es_Nuevo",(Object)(1),_condiciones);
if (true) return _dia.GetInt("ID");
 }else {
if (true) return (int) (0);
 };
 };
return 0;
}
/**
 * Asks for a reason text of type _tipo: 0 visit reason, 1 visit result, 2 no-purchase reason. It
 * inserts the text into Motivos, copies it and flags it Es_Nuevo. It returns False on Cancel or
 * empty input, and True otherwise.
 */
public static boolean  _anyadir_un_motivo(BA ba,int _tipo) throws Exception{
InputDialog _nombremotivo = null;
String _cadenatipo = "";
List _lis_datos = null;
Map _m = null;
SQL.CursorWrapper _dia = null;
Map _condiciones = null;
_nombremotivo = new InputDialog();
_cadenatipo = "";
// Any other _tipo leaves the hint empty and the title as "Nueva ", but the value is still stored
// in Tipo.
if (_tipo==0) { 
_cadenatipo = "Motivo de la visita";
 }else if(_tipo==1) { 
_cadenatipo = "Resultado de la visita";
 }else if(_tipo==2) { 
_cadenatipo = "Motivo de la no compra";
 };
_nombremotivo.setHint(_cadenatipo);
_nombremotivo.setHintColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (196),(int) (255),(int) (140),(int) (0)));
_nombremotivo.setInputType(_nombremotivo.INPUT_TYPE_TEXT);
if (_nombremotivo.Show("Nueva "+_cadenatipo,"Reparto Android","Aceptar","Cancelar","",ba,(Object)(_bmp_landanix.getObject()))==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
if ((_nombremotivo.getInput()).equals("")) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
new SQL.CursorWrapper();
_lis_datos = new List();
_lis_datos.Initialize();
_m = new Map();
_m.Initialize();
_m.Put((Object)("id"),anywheresoftware.b4a.keywords.Common.Null);
_m.Put((Object)("Descripcion"),(Object)(_nombremotivo.getInput()));
_m.Put((Object)("Tipo"),(Object)(_tipo));
_lis_datos.Add(_m.getObject());
mostCurrent._dbutils._insertmaps(ba,_sql_global,"Motivos",_lis_datos);
 // The new record is the one with the highest ID
_dia = new SQL.CursorWrapper();
_dia = (SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), (android.database.Cursor)(_sql_global.ExecQuery("Select max(id) AS ID from Motivos")));
if (_dia.getRowCount()>0) { 
_dia.setPosition((int) (0));
_copiar_motivos(ba,_dia.GetInt("ID"));
_condiciones = new Map();
_condiciones.Initialize();
_condiciones.Put((Object)("id"),(Object)(_dia.GetInt("ID")));
mostCurrent._dbutils._updaterecord(ba,_sql_ventas,"Motivos","Es_Nuevo",(Object)(1),_condiciones);
 };
 }else {
return anywheresoftware.b4a.keywords.Common.False;
 };
// True is returned even when the max() query yields no row and no copy is made.
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * Asks for an incident name, inserts it into Incidencias, copies it and flags it Es_Nuevo in
 * _sql_ventas. It returns False on Cancel or empty input.
 */
public static boolean  _anyadir_una_incidencia(BA ba) throws Exception{
InputDialog _nombreincidencia = null;
List _lis_datos = null;
Map _m = null;
SQL.CursorWrapper _dia = null;
Map _condiciones = null;
_nombreincidencia = new InputDialog();
_nombreincidencia.setHint("Nombre del Incidencia");
_nombreincidencia.setHintColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (196),(int) (255),(int) (140),(int) (0)));
_nombreincidencia.setInputType(_nombreincidencia.INPUT_TYPE_TEXT);
if (_nombreincidencia.Show("Nueva Incidencia","Reparto Android","Aceptar","Cancelar","",ba,(Object)(_bmp_landanix.getObject()))==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
if ((_nombreincidencia.getInput()).equals("")) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
new SQL.CursorWrapper();
_lis_datos = new List();
_lis_datos.Initialize();
_m = new Map();
_m.Initialize();
_m.Put((Object)("id"),anywheresoftware.b4a.keywords.Common.Null);
_m.Put((Object)("Descripcion"),(Object)(_nombreincidencia.getInput()));
_lis_datos.Add(_m.getObject());
mostCurrent._dbutils._insertmaps(ba,_sql_global,"Incidencias",_lis_datos);
 // The new record is the one with the highest ID
_dia = new SQL.CursorWrapper();
_dia = (SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), (android.database.Cursor)(_sql_global.ExecQuery("Select max(id) AS ID from Incidencias")));
if (_dia.getRowCount()>0) { 
_dia.setPosition((int) (0));
_copiar_incidencias(ba,_dia.GetInt("ID"));
_condiciones = new Map();
_condiciones.Initialize();
_condiciones.Put((Object)("id"),(Object)(_dia.GetInt("ID")));
mostCurrent._dbutils._updaterecord(ba,_sql_ventas,"Incidencias","Es_Nuevo",(Object)(1),_condiciones);
 };
 }else {
return anywheresoftware.b4a.keywords.Common.False;
 };
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * Asks for an observation text, inserts it into Observaciones, copies it and flags it Es_Nuevo in
 * _sql_ventas. It returns False on Cancel or empty input.
 */
public static boolean  _anyadir_una_observacion(BA ba) throws Exception{
InputDialog _nombreobservacion = null;
List _lis_datos = null;
Map _m = null;
SQL.CursorWrapper _dia = null;
Map _condiciones = null;
_nombreobservacion = new InputDialog();
_nombreobservacion.setHint("Nombre de la Observacion");
_nombreobservacion.setHintColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (196),(int) (255),(int) (140),(int) (0)));
_nombreobservacion.setInputType(_nombreobservacion.INPUT_TYPE_TEXT);
if (_nombreobservacion.Show("Nueva Observacion","Reparto Android","Aceptar","Cancelar","",ba,(Object)(_bmp_landanix.getObject()))==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
if ((_nombreobservacion.getInput()).equals("")) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
new SQL.CursorWrapper();
_lis_datos = new List();
_lis_datos.Initialize();
_m = new Map();
_m.Initialize();
_m.Put((Object)("id"),anywheresoftware.b4a.keywords.Common.Null);
_m.Put((Object)("Descripcion"),(Object)(_nombreobservacion.getInput()));
_lis_datos.Add(_m.getObject());
mostCurrent._dbutils._insertmaps(ba,_sql_global,"Observaciones",_lis_datos);
 // The new record is the one with the highest ID
_dia = new SQL.CursorWrapper();
_dia = (SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), (android.database.Cursor)(_sql_global.ExecQuery("Select max(id) AS ID from Observaciones")));
if (_dia.getRowCount()>0) { 
_dia.setPosition((int) (0));
_copiar_observaciones(ba,_dia.GetInt("ID"));
_condiciones = new Map();
_condiciones.Initialize();
_condiciones.Put((Object)("id"),(Object)(_dia.GetInt("ID")));
mostCurrent._dbutils._updaterecord(ba,_sql_ventas,"Observaciones","Es_Nuevo",(Object)(1),_condiciones);
 };
 }else {
return anywheresoftware.b4a.keywords.Common.False;
 };
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * Builds an internal document (-11 or -12) in the shared _ventaty with zero totals. It inserts its
 * header into VentaCabePDA under the current header counter, then advances and saves the counter.
 */
public static String  _anyadir_venta_almacen(BA ba,int _tipoventa,boolean _adetalleporart) throws Exception{
List _lis_datos = null;
Map _m = null;
// The shared list is initialized on first use only, so lines from an earlier call survive.
if (anywheresoftware.b4a.keywords.Common.Not(_lislineasvendidas.IsInitialized())) { 
_lislineasvendidas.Initialize();
 };
// Sold lines are cleared only for per-article detail. Otherwise previously sold lines remain in
// the list.
if (_adetalleporart==anywheresoftware.b4a.keywords.Common.True) { 
_lislineasvendidas.Clear();
 };
// Initialize resets the shared sale record, and every field is then set explicitly. Code holding
// _ventaty sees the new internal document from here on.
_ventaty.Initialize();
_ventaty.CabeID_PC = (int) (0);
_ventaty.lineas = (int) (0);
_ventaty.Impreso = (int) (0);
_ventaty.Cliente_ID = _tipoventa;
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
_ventaty.Serie = "";
_ventaty.Fpago_ID = (int) (0);
_ventaty.Tipo_Facturacion = (int) (2);
_ventaty.Dto_1 = 0;
_ventaty.Tarifa_ID = BA.NumberToString(0);
_ventaty.Tiene_Recargo = (int) (0);
_ventaty.Promocion_ID = (int) (0);
_ventaty.Descuento_ID = (int) (0);
_ventaty.Facturar_Envases = (int) (0);
_ventaty.Cobrar_Portes = (int) (0);
_ventaty.Codigo = "000000";
_ventaty.cargo_embalaje = 0;
 // Internal documents: -11 product settlement, -12 initial load
if (_tipoventa==-11) { 
_ventaty.Nombre = "Liquidacion Productos";
_ventaty.N_Comercial = "Liquidacion Productos";
_ventaty.Esta_Carga_Abierta = (int) (1);
_ventaty.Tipo_Documento = (int) (-11);
 }else if(_tipoventa==-12) { 
_ventaty.Nombre = "Carga inicial";
_ventaty.N_Comercial = "Carga inicial";
_ventaty.Esta_Carga_Abierta = (int) (1);
_ventaty.Tipo_Documento = (int) (-12);
 };
_ventaty.Poblacion = "";
_ventaty.direccion = "";
_ventaty.Repartidor_ID = (int) (0);
_ventaty.N_Factura = (int) (0);
_ventaty.F_Directa = (int) (0);
_ventaty.Enviado = (int) (0);
_ventaty.Impuestos = (int) (0);
_ventaty.Retencion = 0;
_ventaty.Venta_Clientes_Varios = BA.NumberToString(0);
_ventaty.SerieNum_factura = "";
_ventaty.es_para_servir = (int) (0);
_ventaty.Facturado = (int) (0);
_ventaty.Numero = (int) (0);
 // Single quotes are replaced in the text fields
_ventaty.Nombre = _ventaty.Nombre.replace("'"," ");
_ventaty.N_Comercial = _ventaty.N_Comercial.replace("'"," ");
_ventaty.Poblacion = _ventaty.Poblacion.replace("'"," ");
_ventaty.direccion = _ventaty.direccion.replace("'"," ");
_ventaty.Fecha = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_ventaty.Inicial = anywheresoftware.b4a.keywords.Common.True;
// Rnd excludes its upper bound, so this stores "2", "3", "4" or "5".
_ventaty.Temperatura_entrega = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Rnd((int) (2),(int) (6)));
_ventaty.Proveedor_id = (int) (0);
_ventaty.idEntrega = (int) (0);
_ventaty.Guardar_Panel_Actual = (int) (3);
_ventaty.Tipo_listView_Articulos = (int) (0);
_ventaty.Tipo_Cobro = (int) (0);
_ventaty.Banco_Talon = "";
_ventaty.Num_talon = "";
_ventaty.Vencimiento_Talon = "";
_ventaty.cuenta_bancariaID = (int) (0);
_ventaty.viene_ccip = (int) (0);
// This is date and time text, for example the Date string, a space, then the Time string. It fills
// both Hora_Alta and Hora_Modificacion.
_ventaty.Hora_Modificacion = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+" "+anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_lis_datos = new List();
_lis_datos.Initialize();
_m = new Map();
_m.Initialize();
// Unlike the catalog inserts, the header key is not left to the database. It comes from the
// counter, so the counter must be advanced after every insert to avoid reusing the key.
_m.Put((Object)("VentaCabe_ID"),(Object)(_contadoresty.Cabeceras));
_m.Put((Object)("Cliente_ID"),(Object)(_ventaty.Cliente_ID));
_m.Put((Object)("Serie"),(Object)(_ventaty.Serie));
_m.Put((Object)("Impuestos"),(Object)(_ventaty.Impuestos));
_m.Put((Object)("Fecha"),(Object)(_ventaty.Fecha));
_m.Put((Object)("Fecha_Servir"),(Object)(_ventaty.Fecha));
_m.Put((Object)("Fpago_ID"),(Object)(_ventaty.Fpago_ID));
_m.Put((Object)("Tipo_Facturacion"),(Object)(_ventaty.Tipo_Facturacion));
_m.Put((Object)("Dto_1"),(Object)(_ventaty.Dto_1));
_m.Put((Object)("Dto_2"),(Object)(0));
_m.Put((Object)("Dto_3"),(Object)(0));
_m.Put((Object)("Dto_4"),(Object)(0));
_m.Put((Object)("Dto_PPago"),(Object)(0));
_m.Put((Object)("Dto_Portes"),(Object)(0));
_m.Put((Object)("Observaciones"),(Object)(_ventaty.Observaciones));
_m.Put((Object)("Total_bruto"),(Object)(_ventaty.Total_bruto));
_m.Put((Object)("Total_Envases"),(Object)(_ventaty.Total_envases));
_m.Put((Object)("Total_Articulos"),(Object)(_ventaty.Total_Articulos));
_m.Put((Object)("Total_Neto"),(Object)(_ventaty.Total_Neto));
_m.Put((Object)("Tarifa_ID"),(Object)(_ventaty.Tarifa_ID));
_m.Put((Object)("Incidencia"),(Object)(_ventaty.Incidencia));
_m.Put((Object)("Tiene_Recargo"),(Object)(_ventaty.Tiene_Recargo));
_m.Put((Object)("Hora_Alta"),(Object)(_ventaty.Hora_Modificacion));
_m.Put((Object)("Hora_Modificacion"),(Object)(_ventaty.Hora_Modificacion));
// This stores the raw tick count from DateTime.Now, not the formatted text used in the two fields
// above.
_m.Put((Object)("fecha_hora_modi"),(Object)(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
_m.Put((Object)("Tipo_Documento"),(Object)(_ventaty.Tipo_Documento));
_m.Put((Object)("Venta_Clientes_Varios"),(Object)(_ventaty.Venta_Clientes_Varios));
_m.Put((Object)("Entrega"),(Object)(_ventaty.Entrega));
_m.Put((Object)("Redondeo"),(Object)(_ventaty.Redondeo));
_m.Put((Object)("Motivo_Visita"),(Object)(_ventaty.Motivo_Visita));
_m.Put((Object)("Resultado_Visita"),(Object)(_ventaty.Resultado_Visita));
_m.Put((Object)("Motivo_No_Compra"),(Object)(_ventaty.Motivo_No_Compra));
_m.Put((Object)("Promocion_ID"),(Object)(_ventaty.Promocion_ID));
_m.Put((Object)("Descuento_ID"),(Object)(_ventaty.Descuento_ID));
_m.Put((Object)("Impreso"),(Object)(_ventaty.Impreso));
_m.Put((Object)("Facturar_Envases"),(Object)(_ventaty.Facturar_Envases));
_m.Put((Object)("Cobrar_Portes"),(Object)(_ventaty.Cobrar_Portes));
_m.Put((Object)("Codigo"),(Object)(_ventaty.Codigo));
_m.Put((Object)("Nombre"),(Object)(_ventaty.Nombre));
_m.Put((Object)("N_Comercial"),(Object)(_ventaty.N_Comercial));
_m.Put((Object)("Poblacion"),(Object)(_ventaty.Poblacion));
_m.Put((Object)("Numero"),(Object)(_ventaty.Numero));
_m.Put((Object)("Direccion"),(Object)(_ventaty.direccion));
_m.Put((Object)("N_Factura"),(Object)(0));
_m.Put((Object)("F_Directa"),(Object)(0));
_m.Put((Object)("Enviado"),(Object)(0));
_m.Put((Object)("Repartidor_ID"),(Object)(_ventaty.Repartidor_ID));
_m.Put((Object)("Retencion"),(Object)(_ventaty.Retencion));
_m.Put((Object)("Temperatura_entrega"),(Object)(_ventaty.Temperatura_entrega));
_m.Put((Object)("Carga_Abierta"),(Object)(_ventaty.Esta_Carga_Abierta));
_m.Put((Object)("Proveedor_ID"),(Object)(_ventaty.Proveedor_id));
_m.Put((Object)("idEntrega"),(Object)(_ventaty.idEntrega));
_m.Put((Object)("SerieNum_factura"),(Object)(_ventaty.SerieNum_factura));
_m.Put((Object)("es_para_servir"),(Object)(_ventaty.es_para_servir));
_m.Put((Object)("facturado"),(Object)(_ventaty.Facturado));
_m.Put((Object)("Tipo_Cobro"),(Object)(_ventaty.Tipo_Cobro));
_m.Put((Object)("cuenta_bancariaID"),(Object)(_ventaty.cuenta_bancariaID));
_m.Put((Object)("Banco_Talon"),(Object)(_ventaty.Banco_Talon));
_m.Put((Object)("Num_talon"),(Object)(_ventaty.Num_talon));
_m.Put((Object)("Vencimiento_Talon"),(Object)(_ventaty.Vencimiento_Talon));
_m.Put((Object)("Viene_CCIP"),(Object)(_ventaty.viene_ccip));
_lis_datos.Add(_m.getObject());
mostCurrent._dbutils._insertmaps(ba,_sql_ventas,"VentaCabePDA",_lis_datos);
 // The header takes the current counter value; the counter is then advanced and saved
_ventaty.ventacabe_ID = _contadoresty.Cabeceras;
_contadoresty.Cabeceras = (int) (_contadoresty.Cabeceras+1);
_guardar_valor_contador_cabe(ba);
// Cliente_ID holds _tipoventa, so only product settlement (-11) loads details. The initial load
// (-12) creates just the header.
if (_ventaty.Cliente_ID==-11) { 
_liquidacion_cargar_detalles(ba,_ventaty.ventacabe_ID);
 };
return "";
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
/*
 * All state here is static and shared by every caller. Fillers overwrite _articuloty as they run.
 */

    public static String _arreglar_imagenes_antes(BA _ba,PanelWrapper _imagen) throws Exception{
        int _imagenalto = 0;
        int _imagenancho = 0;
        _imagen.setColor(Colors.Black);
        // Each cell is the panel size divided by the count, minus the count, which leaves a gap
        // between cells. A 600 px wide panel with 3 columns gives 600 / 3 - 3 = 197, and 400 px
        // high with 2 rows gives 198. ImgColumnas and ImgFilas should be above zero.
        _imagenancho = (int) (_imagen.getWidth()/(double)_configtype.ImgColumnas-_configtype.ImgColumnas);
        _imgancho_g = _imagenancho;
        _imagenalto = (int) (_imagen.getHeight()/(double)_configtype.ImgFilas-_configtype.ImgFilas);
        _imgalto_g = _imagenalto;
        // Half of the width the columns leave unused, so the grid can be centered. With 600 px and
        // 197 x 3 = 591 that is (600 - 591) / 2 = 4 after truncation.
        _imgancho_g_correcion = (int) ((_imagen.getWidth()-(_imgancho_g*_configtype.ImgColumnas))/(float)2);
        return "";
    }

    public static String _articuloid_ponerentype(BA _ba,int _articulo_id) throws Exception{
        _tyarticulos _cartype = null;
        int _itt = 0;
        _cartype = new _tyarticulos();
        {
            final int step5 = 1;
            // An empty list gives a limit of -1, so the loop does not run. When no id matches,
            // _articuloty keeps whatever it held before.
            final int limit5 = (int) (_lisarticulos.getSize()-1);
            for (_itt = 0 ; (step5 > 0 && _itt <= limit5) || (step5 < 0 && _itt >= limit5); _itt = ((int)(0 + _itt + step5)) ) {
                _cartype = (_tyarticulos) _lisarticulos.Get(_itt);
                if (_cartype.Articulo_id==_articulo_id) {
                    _articuloty = _cartype;
                    // The first match wins, so a duplicate id later in the list is never selected.
                    break;
                }
            }
        }
        return "";
    }

    public static String _articuloid_ponerentype_previo(BA _ba,int _articulo_id,ActivityWrapper _activity) throws Exception{
        // The article list is loaded when it is uninitialized or empty, so the lookup below never
        // runs against an empty list because of a missing load.
        if (_lisarticulos.IsInitialized()==false) {
            _previo_cargar_articulos(_ba,_activity);
        }
        else if (_lisarticulos.getSize()==0) {
            _previo_cargar_articulos(_ba,_activity);
        }
        _articuloid_ponerentype(_ba,_articulo_id);
        return "";
    }

    /**
     * Each sale type sets its own title. Values outside 0 to 8 leave the label text unchanged.
     */
    public static String _articulos_poner_titulo_filtro_familia(BA _ba,LabelWrapper _lblfamilias,int _ventatipo) throws Exception{
        if (_ventatipo==0) {
            _lblfamilias.setText(BA.ObjectToCharSequence("Articulos"));
        }
        if (_ventatipo==1) {
            _lblfamilias.setText(BA.ObjectToCharSequence("Historico"));
        }
        if (_ventatipo==2) {
            _lblfamilias.setText(BA.ObjectToCharSequence("Surtido"));
        }
        if (_ventatipo==5) {
            _lblfamilias.setText(BA.ObjectToCharSequence("Precios Fijos"));
        }
        if (_ventatipo==4) {
            _lblfamilias.setText(BA.ObjectToCharSequence("Descuentos"));
        }
        if (_ventatipo==3) {
            _lblfamilias.setText(BA.ObjectToCharSequence("Promociones"));
        }
        if (_ventatipo==6) {
            _lblfamilias.setText(BA.ObjectToCharSequence("Rappel"));
        }
        if (_ventatipo==7) {
            _lblfamilias.setText(BA.ObjectToCharSequence("todas las ofertas"));
        }
        if (_ventatipo==8) {
            _lblfamilias.setText(BA.ObjectToCharSequence("Productos interesado"));
        }
        return "";
    }

    public static String _articulosenvases_creator(BA _ba,String _key,PanelWrapper _root) throws Exception{
        LabelWrapper _lbldescripcion = null;
        EditTextWrapper _txtprecio = null;
        LabelWrapper _lblcantidad = null;
        // The layout must place description, price and quantity at view positions 1, 2 and 3. The
        // font size increase is applied only here at creation, so the filler must not apply it
        // again.
        _root.LoadLayout("lyVentasLineasEnvaseULV",_ba);
        _root.setColor(Colors.RGB((int) (128),(int) (128),(int) (128)));
        _lbldescripcion = new LabelWrapper();
        _lbldescripcion = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_root.GetView(1).getObject()));
        _txtprecio = new EditTextWrapper();
        _txtprecio = (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(), (EditText)(_root.GetView(2).getObject()));
        _lblcantidad = new LabelWrapper();
        _lblcantidad = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_root.GetView((int) (Double.parseDouble("3"))).getObject()));
        _lbldescripcion.setTextSize((float) (_lbldescripcion.getTextSize()+_configtype.Aumentar_letra));
        _txtprecio.setTextSize((float) (_txtprecio.getTextSize()+_configtype.Aumentar_letra));
        _lblcantidad.setTextSize((float) (_lblcantidad.getTextSize()+_configtype.Aumentar_letra));
        return "";
    }

    public static String _articulosenvases_llenar(BA _ba,long _index,String _key,PanelWrapper _root,int _articuloid) throws Exception{
        LabelWrapper _lbldescripcion = null;
        EditTextWrapper _txtprecio = null;
        EditTextWrapper _txtcantidad = null;
        LabelWrapper _lblcantidad = null;
        SQL.CursorWrapper _c = null;
        _lbldescripcion = new LabelWrapper();
        _lbldescripcion = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_root.GetView(1).getObject()));
        _txtprecio = new EditTextWrapper();
        _txtprecio = (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(), (EditText)(_root.GetView(2).getObject()));
        _lblcantidad = new LabelWrapper();
        _lblcantidad = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_root.GetView((int) (Double.parseDouble("3"))).getObject()));
        _txtcantidad = new EditTextWrapper();
        _txtcantidad = (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(), (EditText)(_root.GetView((int) (Double.parseDouble("4"))).getObject()));
        _c = new SQL.CursorWrapper();
        _c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql_global.ExecQuery("Select * from envases where ENVASE_ID = "+BA.NumberToString(_index)));
        // With no container row, the method returns without touching the views.
        if (_c.getRowCount()==0) {
            return "";
        }
        _c.setPosition((int) (0));
        _lbldescripcion.setText(BA.ObjectToCharSequence(_c.GetString("DESCRIPCION")));
        // A container with a deposit shows the word instead of a price.
        if (_c.GetInt("DEPOSITO")==0) {
            _txtprecio.setText(BA.ObjectToCharSequence(_c.GetDouble("PRECIO_VENTA")));
        }
        else {
            _txtprecio.setText(BA.ObjectToCharSequence("Deposito"));
        }
        // Container rows are read only, and their quantity is fixed at 1.
        _lblcantidad.setVisible(false);
        _txtprecio.setEnabled(false);
        _txtcantidad.setVisible(false);
        _txtcantidad.setText(BA.ObjectToCharSequence("1"));
        _txtcantidad.setEnabled(false);
        return "";
    }

    public static String _articulosseparator_familias_creator(BA _ba,String _key,PanelWrapper _root) throws Exception{
        LabelWrapper _lblsubtitlewrapper = null;
        GradientDrawable _backgrounddrawable = null;
        int[] _colors = null;
        _backgrounddrawable = new GradientDrawable();
        _colors = new int[2];
        _colors[0] = Colors.Blue;
        _colors[1] = Colors.RGB((int) (0),(int) (0),(int) (60));
        _backgrounddrawable.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),_colors);
        _root.setBackground(_backgrounddrawable.getObject());
        _lblsubtitlewrapper = new LabelWrapper();
        _lblsubtitlewrapper.Initialize(_ba,"");
        _lblsubtitlewrapper.setColor(Colors.Transparent);
        _lblsubtitlewrapper.setTextColor(Colors.White);
        _lblsubtitlewrapper.setTextSize((float) (17));
        _lblsubtitlewrapper.setTypeface(Typeface.DEFAULT_BOLD);
        _lblsubtitlewrapper.setGravity(Gravity.TOP);
        // The label is added as view 0, which the filler reads back by that position. A 10 dip
        // left offset and width minus 20 dip leave equal side margins.
        _root.AddView(_lblsubtitlewrapper.getObject(),Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (5)),(int) (_root.getWidth()-Common.DipToCurrent((int) (20))),Common.DipToCurrent((int) (25)));
        return "";
    }

    public static String _articulosseparator_familias_filler(BA _ba,long _index,String _value,PanelWrapper _root,int _position) throws Exception{
        LabelWrapper _lblfamilias = null;
        _lblfamilias = new LabelWrapper();
        _lblfamilias = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_root.GetView((int) (0)).getObject()));
        // Separator ids are the article position plus 1000000
        _articuloty = (_tyarticulos) (_lisarticulos.Get((int)(_index-1000000L)));
        _lblfamilias.setText(BA.ObjectToCharSequence(_articuloty.Familia_Subfamilia));
        return "";
    }

    /**
     * Views are found by position in the row layout: 0 photo, 1 description, 2 reference, 3 price,
     * 4 cart, 5 assortment, 6 stock, 7 container, 8 to 10 extra info, 11 kit, 12 info, 13 note.
     * Reordering the layout breaks this mapping. Here _index is the list position itself, with no
     * 1000000 offset as separators use.
     */
    public static String _articulosulv_contentfiller(BA _ba,long _index,String _key,PanelWrapper _root,int _articuloid,UltimateListViewWrapper _parent) throws Exception{
        ImageViewWrapper _pedromod = null;
        ImageViewWrapper _carritos = null;
        ImageViewWrapper _ivstock = null;
        ImageViewWrapper _ivsurtido = null;
        LabelWrapper _lbldescripcion = null;
        LabelWrapper _lblreferencia = null;
        LabelWrapper _lblprecio = null;
        ImageViewWrapper _ivenvase = null;
        ImageViewWrapper _ivkit = null;
        ImageViewWrapper _informacion = null;
        ImageViewWrapper _observacion = null;
        _tyarticulos _articulo = null;
        double _pprecio = 0;
        int _pos = 0;
        LabelWrapper _lbldes = null;
        _pedromod = new ImageViewWrapper();
        _carritos = new ImageViewWrapper();
        _ivstock = new ImageViewWrapper();
        _ivsurtido = new ImageViewWrapper();
        _lbldescripcion = new LabelWrapper();
        _lblreferencia = new LabelWrapper();
        _lblprecio = new LabelWrapper();
        _pedromod = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(_root.GetView((int) (0)).getObject()));
        _carritos = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(_root.GetView((int) (4)).getObject()));
        _ivsurtido = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(_root.GetView((int) (5)).getObject()));
        _ivstock = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(_root.GetView((int) (6)).getObject()));
        _lbldescripcion = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_root.GetView((int) (1)).getObject()));
        _lblreferencia = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_root.GetView((int) (2)).getObject()));
        _lblprecio = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_root.GetView((int) (3)).getObject()));
        _ivenvase = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(_root.GetView((int) (7)).getObject()));
        _pedromod.setTop((int) (0));
        _ivkit = new ImageViewWrapper();
        _ivkit = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(_root.GetView((int) (11)).getObject()));
        _informacion = new ImageViewWrapper();
        _informacion = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(_root.GetView((int) (12)).getObject()));
        _observacion = new ImageViewWrapper();
        _observacion = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(_root.GetView((int) (13)).getObject()));
        _informacion.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),"Informacion.png").getObject());
        // The info icon carries the row index as its tag, and the photo carries -1.
        _informacion.setTag((Object)(_index));
        _pedromod.setTag((Object)(-1));
        _articulo = (_tyarticulos) (_lisarticulos.Get((int)(_index)));
        // Description and reference start 1 dip to the right of the photo.
        _lbldescripcion.setLeft((int) (_pedromod.getWidth()+Common.DipToCurrent((int) (1))));
        _lblreferencia.setLeft((int) (_pedromod.getWidth()+Common.DipToCurrent((int) (1))));
        _lbldescripcion.setText(BA.ObjectToCharSequence(_articulo.Descripcion+" "+_articulo.N_Agrupacion));
        if (_articulo.Es_Peso) {
            _lblreferencia.setText(BA.ObjectToCharSequence(_articulo.Referencia+" Peso:"+BA.NumberToString(_articulo.Peso)+" Iva:"+BA.NumberToString(_articulo.Iva)));
        }
        else {
            _lblreferencia.setText(BA.ObjectToCharSequence(_articulo.Referencia+" Caja:"+BA.NumberToString(_articulo.CajaStandard)+" Iva:"+BA.NumberToString(_articulo.Iva)));
            if (_articulo.Uds_x_Paq>1) {
                _lblreferencia.setText(BA.ObjectToCharSequence(_lblreferencia.getText()+" Paq. "+BA.NumberToString(_articulo.Uds_x_Paq)));
            }
        }
        // The box type suffix covers tipo_caja 0 to 4 only, and any other value adds nothing.
        if (_articulo.ES_Historico && _configpdaty.Ver_Tipo_Caja==1) {
            if (_articulo.tipo_caja==0) {
                _lblreferencia.setText(BA.ObjectToCharSequence(_lblreferencia.getText()+" Caja"));
            }
            else if (_articulo.tipo_caja==1) {
                _lblreferencia.setText(BA.ObjectToCharSequence(_lblreferencia.getText()+" Palet"));
            }
            else if (_articulo.tipo_caja==2) {
                _lblreferencia.setText(BA.ObjectToCharSequence(_lblreferencia.getText()+" Base"));
            }
            else if (_articulo.tipo_caja==3) {
                _lblreferencia.setText(BA.ObjectToCharSequence(_lblreferencia.getText()+" Kilos"));
            }
            else if (_articulo.tipo_caja==4) {
                _lblreferencia.setText(BA.ObjectToCharSequence(_lblreferencia.getText()+" Jaulas"));
            }
        }
        // Three stock states apply: nothing available, available but under StockMinimo, or enough
        // stock.
        if (_articulo.Disponible<=0) {
            _ivstock.setBitmap(Common.LoadBitmap(File.getDirAssets(),"StockNo.png").getObject());
        }
        else if (_articulo.StockMinimo>_articulo.Disponible) {
            _ivstock.setBitmap(Common.LoadBitmap(File.getDirAssets(),"StockMinimo.png").getObject());
        }
        else {
            _ivstock.setBitmap(Common.LoadBitmap(File.getDirAssets(),"StockSi.png").getObject());
        }
        if (File.Exists(_confrutaty.Ruta_Fotos,BA.NumberToString(_articulo.Articulo_id)+".jpg")) {
            // The photo must be named <Articulo_id>.jpg in Ruta_Fotos, and sin.jpg is the
            // fallback. The cache key uses the row index, not the article id.
            _parent.LoadImageAsync(_ba,_pedromod.getObject(),File.Combine(_confrutaty.Ruta_Fotos,BA.NumberToString(_articulo.Articulo_id)+".jpg"),"thumb3_"+BA.NumberToString(_index),(int) (0));
        }
        else {
            _parent.LoadImageAsync(_ba,_pedromod.getObject(),File.Combine(_confrutaty.Ruta_Fotos,"sin.jpg"),"thumb3_"+BA.NumberToString(_index),(int) (0));
        }
        _lblprecio.setColor(Colors.Transparent);
        if (_articulo.Precio_Venta>0) {
            if (_configpdaty.PreciosConIva==0) {
                _pprecio = _articulo.Precio_Venta;
            }
            else if (_configpdaty.PreciosConIva==1) {
                // Surcharge-inclusive rate when Tiene_Recargo is 1: rate = Iva + Recargo -
                // Retencion, then price = Precio_Venta * (1 + rate / 100). With price 10, Iva 21,
                // Recargo 5.2 and Retencion 0 that gives 10 + 10 * 26.2 / 100 = 12.62. If
                // Precio_Venta is not above zero, or PreciosConIva is neither 0 nor 1, the shown
                // price stays 0.
                _pprecio = _articulo.Iva;
                if (_ventaty.Tiene_Recargo==1) {
                    _pprecio = _pprecio+_articulo.Recargo-_ventaty.Retencion;
                }
                _pprecio = _articulo.Precio_Venta+(_articulo.Precio_Venta*_pprecio)/(double)100;
            }
        }
        // Red means the previous price was higher, green means it was lower. An equal price, or no
        // previous price, leaves the label transparent.
        if (_configpdaty.RESALTAR_CAMBIOS_DE_PRECIOS==1 && _articulo.Precio_anterior>0) {
            if (_articulo.Precio_anterior>_articulo.Precio_Venta) {
                _lblprecio.setColor(Colors.Red);
            }
            else if (_articulo.Precio_anterior<_articulo.Precio_Venta) {
                _lblprecio.setColor(Colors.Green);
            }
        }
        // When DESCOMPONER_PRECIO_UNIDADES is 1, a per-unit price comes first: the price divided
        // by Uds_x_Paq when the pack holds more than 1 (12.62 / 6 shows 2.1), otherwise the price
        // times CajaStandard for boxes above 1 (12.62 * 10 = 126.2). The single price in euros
        // always follows.
        _lblprecio.setText(BA.ObjectToCharSequence((_configpdaty.DESCOMPONER_PRECIO_UNIDADES==1?(_articulo.Uds_x_Paq>1?Common.NumberFormat2(_pprecio/(double)_articulo.Uds_x_Paq,1,2,_configtype.L_D_Totales,false)+" ":(_articulo.CajaStandard>1 && _articulo.Precio_Venta>0?Common.NumberFormat2(_pprecio*_articulo.CajaStandard,1,_configtype.L_D_Precio,_configtype.L_D_Precio,false)+"  ":"")):"")+Common.NumberFormat2(_pprecio,1,2,_configtype.L_D_Totales,false)+"\u20ac"));
        if (_configpdaty.PreciosConIva==1) {
            _lblprecio.setText(BA.ObjectToCharSequence(_lblprecio.getText()+" C/iva "));
        }
        // Extra info labels start at view 8 and are filled in order
        _pos = (int) (8);
        if (_articulo.ES_Historico) {
            _lbldes = new LabelWrapper();
            _lbldes = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_root.GetView(8).getObject()));
            _lbldes.setText(BA.ObjectToCharSequence(_articulo.String_Historico));
            // Any history text containing "epos" is shown plain in blue and skips the rich
            // coloring below.
            if (_articulo.String_Historico.contains("epos")) {
                _lbldes.setTextColor(Colors.Blue);
            }
            else {
                _lbldes.setTextColor(_permisosty.Resaltado_historico);
                RichStringBuilder.RichString _rs = new RichStringBuilder.RichString();
                _rs.Initialize(BA.ObjectToCharSequence(_articulo.String_Historico));
                if (_configpdaty.PreciosConIva==0) {
                    // This runs only for prices without VAT. When "P:" comes after "C:", the text
                    // from "C:" up to "P:" is colored red.
                    if (_articulo.String_Historico.indexOf("P:")>_articulo.String_Historico.indexOf("C:")) {
                        _rs.Color(Colors.Red,_articulo.String_Historico.indexOf("C:"),_articulo.String_Historico.indexOf("P:"));
                    }
                }
                // The discount part is colored red from its marker to the end of the text. A
                // percentage marker wins over a euro marker when both appear.
                if (_articulo.String_Historico.contains("D % :")) {
                    _rs.Color(Colors.Red,_articulo.String_Historico.indexOf("D % :"),_articulo.String_Historico.length());
                }
                else if (_articulo.String_Historico.contains("D \u20ac:")) {
                    _rs.Color(Colors.Red,_articulo.String_Historico.indexOf("D \u20ac:"),_articulo.String_Historico.length());
                }
                _lbldes.setText(BA.ObjectToCharSequence(_rs.getObject()));
            }
            _pos = (int) (9);
        }
        // The offer line takes the next free label, 8 or 9. Rappel then lands one after it, so
        // history, offer and rappel together fill 8, 9 and 10.
        if (_articulo.PrecioFijo_ID>0 || _articulo.Descuento_ID>0 || _articulo.Promocion_ID>0) {
            _lbldes = new LabelWrapper();
            _lbldes = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_root.GetView(_pos).getObject()));
            _lbldes.setText(BA.ObjectToCharSequence(_articulo.Datos_Oferta));
            _lbldes.setTextColor(_permisosty.Resaltado_ofertas);
            _pos = (int) (_pos+1);
        }
        if (_articulo.Tiene_Rappel) {
            _lbldes = new LabelWrapper();
            _lbldes = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_root.GetView(_pos).getObject()));
            _lbldes.setText(BA.ObjectToCharSequence(_articulo.Datos_Rappel));
            _lbldes.setTextColor(_permisosty.Resaltado_rappel);
        }
        _ivsurtido.setVisible(_articulo.Es_Surtido);
        // The cart icon shows only while a sale header exists and the article has a quantity in
        // it.
        if (_ventaty.ventacabe_ID>0) {
            _carritos.setVisible(_articulo.Cantidad_venta_Actual>0);
        }
        else {
            _carritos.setVisible(false);
        }
        _ivenvase.setVisible(_articulo.Envase_id>0);
        _ivkit.setVisible(_articulo.Es_Kit==1);
        _informacion.setVisible(_articulo.Interes);
        _observacion.setVisible(_articulo.Tiene_Observacion);
        return "";
    }

/**
 * This builds a row panel from lyArticulosPanelULV and enlarges its three labels by the configured
 * font increase.
 */
public static String _articulosulv_layoutcreator(anywheresoftware.b4a.BA _ba,String _elementid,anywheresoftware.b4a.objects.PanelWrapper _viewpanel) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbldescripcion = null;
anywheresoftware.b4a.objects.LabelWrapper _lblreferencia = null;
anywheresoftware.b4a.objects.LabelWrapper _lblprecio = null;
_viewpanel.LoadLayout("lyArticulosPanelULV",_ba);
_viewpanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lbldescripcion = new anywheresoftware.b4a.objects.LabelWrapper();
// View indices follow the view order in lyArticulosPanelULV: 1 is the description, 2 the reference
// and 3 the price. Reordering the layout breaks these casts.
_lbldescripcion = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_viewpanel.GetView((int) (1)).getObject()));
_lblreferencia = new anywheresoftware.b4a.objects.LabelWrapper();
_lblreferencia = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_viewpanel.GetView((int) (2)).getObject()));
_lblprecio = new anywheresoftware.b4a.objects.LabelWrapper();
_lblprecio = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_viewpanel.GetView((int) (3)).getObject()));
// The layout is loaded fresh in this method, so Aumentar_letra is added once per created panel.
// _articulosulv_llenar never changes sizes, so refilled rows do not grow.
_lbldescripcion.setTextSize((float) (_lbldescripcion.getTextSize()+_configtype.Aumentar_letra));
_lblreferencia.setTextSize((float) (_lblreferencia.getTextSize()+_configtype.Aumentar_letra));
_lblprecio.setTextSize((float) (_lblprecio.getTextSize()+_configtype.Aumentar_letra));
return "";
}
/**
 * This fills one list row with the article at _position. It sets text, prices, highlights and
 * optional labels, and decides which icons are visible.
 */
public static String _articulosulv_llenar(anywheresoftware.b4a.BA _ba,long _position,String _elementid,anywheresoftware.b4a.objects.PanelWrapper _viewpanel,int _extendedbytemplateid,flm.b4a.ultimatelistview.UltimateListViewWrapper _ultimatelistview) throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _imgfoto = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgcantidad = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgsurtido = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgkit = null;
anywheresoftware.b4a.objects.LabelWrapper _lbldescripcion = null;
anywheresoftware.b4a.objects.LabelWrapper _lblreferencia = null;
anywheresoftware.b4a.objects.LabelWrapper _lblprecio = null;
_tyarticulos _artty = null;
double _precio_a_sumar = 0;
double _precio_con_iva = 0;
String _descompucia = "";
anywheresoftware.b4a.objects.LabelWrapper _lblhistorico = null;
anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString _resaltado = null;
anywheresoftware.b4a.objects.LabelWrapper _lblofertas = null;
anywheresoftware.b4a.objects.LabelWrapper _lblrappel = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imageviewenvases = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imageviewkit = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imageviewinteres = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imageviewobservacion = null;
_imgfoto = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgcantidad = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgsurtido = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgkit = new anywheresoftware.b4a.objects.ImageViewWrapper();
// Image views sit at indices 0, 4 to 7 and 11 to 13 of the row layout, and labels from 8 upward
// are optional.
_imgfoto = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_viewpanel.GetView((int) (0)).getObject()));
_imgcantidad = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_viewpanel.GetView((int) (4)).getObject()));
_imgsurtido = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_viewpanel.GetView((int) (5)).getObject()));
_imgkit = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_viewpanel.GetView((int) (6)).getObject()));
_lbldescripcion = new anywheresoftware.b4a.objects.LabelWrapper();
_lblreferencia = new anywheresoftware.b4a.objects.LabelWrapper();
_lblprecio = new anywheresoftware.b4a.objects.LabelWrapper();
_lbldescripcion = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_viewpanel.GetView((int) (1)).getObject()));
_lblreferencia = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_viewpanel.GetView((int) (2)).getObject()));
_lblprecio = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_viewpanel.GetView((int) (3)).getObject()));
_imageviewenvases = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imageviewenvases = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_viewpanel.GetView((int) (7)).getObject()));
_imgfoto.setTop((int) (0));
_imageviewkit = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imageviewkit = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_viewpanel.GetView((int) (11)).getObject()));
_imageviewinteres = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imageviewobservacion = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imageviewinteres = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_viewpanel.GetView((int) (12)).getObject()));
_imageviewobservacion = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_viewpanel.GetView((int) (13)).getObject()));
_imageviewinteres.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Informacion.png").getObject()));
// This stores the row position on the info icon so the row's article can be found from the view.
_imageviewinteres.setTag((Object)(_position));
_imgfoto.setTag((Object)(-1));
// The position is cast to int and must be a valid index into _lisarticulos.
_artty = (_tyarticulos)(_lisarticulos.Get((int) (_position)));
// Text starts 1 dip right of the photo, using the photo width at fill time.
_lbldescripcion.setLeft((int) (_imgfoto.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
_lblreferencia.setLeft((int) (_imgfoto.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
_lbldescripcion.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(_artty.Descripcion+" "+_artty.N_Agrupacion));
if (_artty.Es_Peso==anywheresoftware.b4a.keywords.Common.True) { 
_lblreferencia.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(_artty.Referencia+" Peso:"+anywheresoftware.b4a.BA.NumberToString(_artty.Peso)+" Iva:"+anywheresoftware.b4a.BA.NumberToString(_artty.Iva)));
 }else {
_lblreferencia.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(_artty.Referencia+" Caja:"+anywheresoftware.b4a.BA.NumberToString(_artty.CajaStandard)+" Iva:"+anywheresoftware.b4a.BA.NumberToString(_artty.Iva)));
// The pack size is added only for articles sold by unit, not by weight.
if (_artty.Uds_x_Paq>1) { 
_lblreferencia.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(_lblreferencia.getText()+" Paq. "+anywheresoftware.b4a.BA.NumberToString(_artty.Uds_x_Paq)));
 };
 };
// Box type is appended only for history articles when Ver_Tipo_Caja is 1. A tipo_caja outside 0 to
// 4 adds nothing.
if (_artty.ES_Historico==anywheresoftware.b4a.keywords.Common.True && _configpdaty.Ver_Tipo_Caja==1) { 
if (_artty.tipo_caja==0) { 
_lblreferencia.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(_lblreferencia.getText()+" Caja"));
 }else if(_artty.tipo_caja==1) { 
_lblreferencia.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(_lblreferencia.getText()+" Palet"));
 }else if(_artty.tipo_caja==2) { 
_lblreferencia.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(_lblreferencia.getText()+" Base"));
 }else if(_artty.tipo_caja==3) { 
_lblreferencia.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(_lblreferencia.getText()+" Kilos"));
 }else if(_artty.tipo_caja==4) { 
_lblreferencia.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(_lblreferencia.getText()+" Jaulas"));
 };
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(_confrutaty.Ruta_Fotos,anywheresoftware.b4a.BA.NumberToString(_artty.Articulo_id)+".jpg")) { 
// The cache key depends only on the row position, so a real photo and the fallback sin.jpg share
// the same key for a row.
_ultimatelistview.LoadImageAsync(_ba,(Object)(_imgfoto.getObject()),anywheresoftware.b4a.keywords.Common.File.Combine(_confrutaty.Ruta_Fotos,anywheresoftware.b4a.BA.NumberToString(_artty.Articulo_id)+".jpg"),"thumb3_"+anywheresoftware.b4a.BA.NumberToString(_position),anywheresoftware.b4a.keywords.Common.Gravity.NO_GRAVITY);
 }else {
_ultimatelistview.LoadImageAsync(_ba,(Object)(_imgfoto.getObject()),anywheresoftware.b4a.keywords.Common.File.Combine(_confrutaty.Ruta_Fotos,"sin.jpg"),"thumb3_"+anywheresoftware.b4a.BA.NumberToString(_position),anywheresoftware.b4a.keywords.Common.Gravity.NO_GRAVITY);
 };
// Every fill starts transparent, so the highlight below depends only on this article.
_lblprecio.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_precio_a_sumar = 0;
// A price of zero or less, or a PreciosConIva other than 0 or 1, leaves the shown price at 0.
if (_artty.Precio_Venta>0) { 
if (_configpdaty.PreciosConIva==0) { 
_precio_a_sumar = _artty.Precio_Venta;
 }else if(_configpdaty.PreciosConIva==1) { 
_precio_con_iva = _artty.Iva;
if (_ventaty.Tiene_Recargo==1) { 
_precio_con_iva = _precio_con_iva+_artty.Recargo-_ventaty.Retencion;
 };
_precio_a_sumar = _artty.Precio_Venta+(_artty.Precio_Venta*_precio_con_iva/(double)100);
 };
 };
// This compares net prices only. Red means the price went down from Precio_anterior, green means
// it went up, and an equal price keeps the transparent background.
if (_configpdaty.RESALTAR_CAMBIOS_DE_PRECIOS==1 && _artty.Precio_anterior>0) { 
if (_artty.Precio_anterior>_artty.Precio_Venta) { 
_lblprecio.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else if(_artty.Precio_anterior<_artty.Precio_Venta) { 
_lblprecio.setColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
 };
 };
_descompucia = "";
if (_configpdaty.DESCOMPONER_PRECIO_UNIDADES==1) { 
if (_artty.Uds_x_Paq>1) { 
// This is the per-unit price of a pack. For example, 12.00 with Uds_x_Paq 6 shows "2.00 " before
// the pack price.
_descompucia = anywheresoftware.b4a.keywords.Common.NumberFormat2(_precio_a_sumar/(double)_artty.Uds_x_Paq,(int) (1),(int) (2),_configtype.L_D_Totales,anywheresoftware.b4a.keywords.Common.False)+" ";
 }else if(_artty.CajaStandard>1 && _artty.Precio_Venta>0) { 
// Without packs, the box total is shown instead. For example, CajaStandard 12 × 1.50 gives 18.00,
// formatted with L_D_Precio decimals.
_descompucia = anywheresoftware.b4a.keywords.Common.NumberFormat2(_artty.CajaStandard*_precio_a_sumar,(int) (1),_configtype.L_D_Precio,_configtype.L_D_Precio,anywheresoftware.b4a.keywords.Common.False)+"  ";
 };
 };
_lblprecio.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(_descompucia+anywheresoftware.b4a.keywords.Common.NumberFormat2(_precio_a_sumar,(int) (1),(int) (2),_configtype.L_D_Totales,anywheresoftware.b4a.keywords.Common.False)+"\u20ac"));
if (_configpdaty.PreciosConIva==1) { 
_lblprecio.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(_lblprecio.getText()+" C/iva "));
 };
// index of the first optional label of the row; each label shown moves it on by one
_extendedbytemplateid = (int) (8);
_lblhistorico = new anywheresoftware.b4a.objects.LabelWrapper();
if (_artty.ES_Historico==anywheresoftware.b4a.keywords.Common.True) { 
_lblhistorico = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_viewpanel.GetView((int) (8)).getObject()));
_lblhistorico.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(_artty.String_Historico));
// Text containing "epos" is shown plain blue and skips the rich highlighting.
if (_artty.String_Historico.contains("epos")) { 
_lblhistorico.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
 }else {
_lblhistorico.setTextColor(_permisosty.Resaltado_historico);
_resaltado = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString();
_resaltado.Initialize(anywheresoftware.b4a.BA.ObjectToCharSequence(_artty.String_Historico));
if (_configpdaty.PreciosConIva==0) { 
// This colours the text from the "C:" marker up to the "P:" marker, when "P:" comes after "C:".
if (_artty.String_Historico.indexOf("P:")>_artty.String_Historico.indexOf("C:")) { 
_resaltado.Color(anywheresoftware.b4a.keywords.Common.Colors.Red,(int) (_artty.String_Historico.indexOf("C:")),(int) (_artty.String_Historico.indexOf("P:")));
 };
 };
// A percent discount takes precedence over a euro discount. Either one is coloured from its marker
// to the end of the text.
if (_artty.String_Historico.contains("D % :")) { 
_resaltado.Color(anywheresoftware.b4a.keywords.Common.Colors.Red,(int) (_artty.String_Historico.indexOf("D % :")),_artty.String_Historico.length());
 }else if(_artty.String_Historico.contains("D \u20ac:")) { 
_resaltado.Color(anywheresoftware.b4a.keywords.Common.Colors.Red,(int) (_artty.String_Historico.indexOf("D \u20ac:")),_artty.String_Historico.length());
 };
_lblhistorico.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(_resaltado.getObject()));
 };
// The history label used slot 8, so offers and rappel start from slot 9.
_extendedbytemplateid = (int) (9);
 };
if (_artty.PrecioFijo_ID>0 || _artty.Descuento_ID>0 || _artty.Promocion_ID>0) { 
_lblofertas = new anywheresoftware.b4a.objects.LabelWrapper();
_lblofertas = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_viewpanel.GetView(_extendedbytemplateid).getObject()));
_lblofertas.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(_artty.Datos_Oferta));
_lblofertas.setTextColor(_permisosty.Resaltado_ofertas);
_extendedbytemplateid = (int) (_extendedbytemplateid+1);
 };
if (_artty.Tiene_Rappel==anywheresoftware.b4a.keywords.Common.True) { 
_lblrappel = new anywheresoftware.b4a.objects.LabelWrapper();
_lblrappel = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_viewpanel.GetView(_extendedbytemplateid).getObject()));
_lblrappel.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(_artty.Datos_Rappel));
_lblrappel.setTextColor(_permisosty.Resaltado_rappel);
 };
_imgsurtido.setVisible(_artty.Es_Surtido);
// The quantity icon can show only while a sale header exists, meaning ventacabe_ID > 0.
if (_ventaty.ventacabe_ID>0) { 
_imgcantidad.setVisible(_artty.Cantidad_venta_Actual>0);
 }else {
_imgcantidad.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
_imageviewenvases.setVisible((_artty.Envase_id>0));
_imageviewkit.setVisible((_artty.Es_Kit==1));
_imageviewinteres.setVisible(_artty.Interes);
_imageviewobservacion.setVisible(_artty.Tiene_Observacion);
return "";
}
/**
 * This writes the paging title "first-last/total", with optional supplier and family names, for
 * one of seven modes.
 */
public static String _artiimagens_poner_titulo_sub(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _tel,int _modo,int _imagini) throws Exception{
String _contadoriamg = "";
String _totales = "";
String _familia = "";
_contadoriamg = "";
_totales = "";
// The range end is capped at the list size. For example, with 3 rows × 4 columns and 30 images,
// _imagini 0 gives "1-12/30" and _imagini 24 gives "25-30/30".
if (_imagini+_configtype.ImgFilas*_configtype.ImgColumnas>_liestadoimg1.getSize()) { 
_totales = anywheresoftware.b4a.BA.NumberToString(_liestadoimg1.getSize());
 }else {
_totales = anywheresoftware.b4a.BA.NumberToString(_imagini+_configtype.ImgFilas*_configtype.ImgColumnas);
 };
_contadoriamg = anywheresoftware.b4a.BA.NumberToString(_imagini+1)+"-"+_totales+"/"+anywheresoftware.b4a.BA.NumberToString(_liestadoimg1.getSize());
if (_filtro_proveedorid>0) { 
// This drops the first ten characters of the supplier name. A name shorter than ten characters
// makes substring throw.
_contadoriamg = _contadoriamg+" "+_filtro_proveedor_nombre.substring((int) (10));
 };
if (_filtrofamilias_nombre.equals("")) { 
_tel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_familia = "";
 }else {
_tel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
// The family filter name also drops its first ten characters and needs at least that many. An
// empty name skips this and centres the title.
_familia = _filtrofamilias_nombre.substring((int) (10))+" ";
 };
// A _modo outside 0 to 6 leaves the text unchanged, although the gravity has already been set.
if (_modo==0) { 
_tel.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(_familia+"Articulos : "+_contadoriamg));};
if (_modo==1) { 
_tel.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(_familia+"Historico :"+_contadoriamg));};
if (_modo==2) { 
_tel.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(_familia+"Surtido :"+_contadoriamg));};
if (_modo==3) { 
_tel.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(_familia+"Promociones :"+_contadoriamg));};
if (_modo==4) { 
_tel.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(_familia+"Descuentos :"+_contadoriamg));};
if (_modo==5) { 
_tel.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(_familia+"Precios Fijos :"+_contadoriamg));};
if (_modo==6) { 
_tel.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(_familia+"Bonif/Rappels :"+_contadoriamg));};
return "";
}
/**
 * This asks for a bank name and stores it. It returns False on cancel or empty input and True once
 * the rows are written.
 */
public static boolean  _bancos_anyadir(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog _inputdialog = null;
int _responce = 0;
anywheresoftware.b4a.objects.collections.List _lipara = null;
anywheresoftware.b4a.objects.collections.Map _mp2 = null;
anywheresoftware.b4a.objects.collections.Map _mp3 = null;
_inputdialog = new anywheresoftware.b4a.agraham.dialogs.InputDialog();
_inputdialog.setHint("Nombre del Banco");
_inputdialog.setHintColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (196),(int) (255),(int) (140),(int) (0)));
// single-line text input
_inputdialog.setInputType((int) (1));
_responce = 0;
_responce = _inputdialog.Show("Nuevo Banco","Landanix Android","Aceptar","Cancelar","",_ba,(android.graphics.Bitmap)(_bmp_landanix.getObject()));
if ((_responce==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE)) { 
 }else {
return anywheresoftware.b4a.keywords.Common.False;
 };
if ((_inputdialog.getInput()).equals("")) { 
return anywheresoftware.b4a.keywords.Common.False;
 };
_lipara = new anywheresoftware.b4a.objects.collections.List();
_lipara.Initialize();
_mp2 = new anywheresoftware.b4a.objects.collections.Map();
_mp2.Initialize();
// The typed name fills both ENTIDAD and BANCO, and the abbreviation is left empty.
_mp2.Put((Object)("ENTIDAD"),(Object)(_inputdialog.getInput()));
_mp2.Put((Object)("BANCO"),(Object)(_inputdialog.getInput()));
_mp2.Put((Object)("ABREVIATURA"),(Object)(""));
_lipara.Add((Object)(_mp2.getObject()));
mostCurrent._dbutils._insertmaps(_ba,_sql_global,"Bancos",_lipara);
_copiar_bancos(_ba,_inputdialog.getInput());
_mp3 = new anywheresoftware.b4a.objects.collections.Map();
_mp3.Initialize();
_mp3.Put((Object)("ENTIDAD"),(Object)(_inputdialog.getInput()));
// This runs after _copiar_bancos. It flags every row in _sql_ventas whose ENTIDAD equals the typed
// name with Es_Nuevo = 1.
mostCurrent._dbutils._updaterecord(_ba,_sql_ventas,"Bancos","Es_Nuevo",(Object)(1),_mp3);
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * This starts an HTML report with the CSS, a centred title, the logo and the company header lines.
 * Callers append the body and closing tags.
 */
public static anywheresoftware.b4a.keywords.StringBuilderWrapper  _cabecera_html(anywheresoftware.b4a.BA _ba,String _titulo) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sbtextocab = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _sbtocreate = null;
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_sbtextocab = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_c = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _sql_empresa.ExecQuery2("Select * from empresa where id = ?",new String[]{anywheresoftware.b4a.BA.ObjectToString(_confrutaty.Empresa_Actual)}));
// setPosition(0) needs a company row for Empresa_Actual. A missing row throws here, outside the
// try.
_c.setPosition((int) (0));
try {
_sbtextocab = _lineas_cabecera_dividir(_ba,_c.GetString("CABECERA_LISTADOS"));
 } 
       catch (Exception e2) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e2);
 };
_sbtocreate = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sbtocreate.Initialize();
_sbtocreate.Append("<html><body>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sbtocreate.Append("<style type='text/css'>").Append(_htmlcss_m).Append("</style>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sbtocreate.Append("<H1 align=Center>").Append(_titulo).Append("</H1>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sbtocreate.Append("<div id=\"header\">");
_sbtocreate.Append("<div class=\"fl_left\">");
_sbtocreate.Append("<img src='file://"+anywheresoftware.b4a.keywords.Common.File.Combine(_confrutaty.Ruta_Fotos,"9999999.jpg' width=120 heigth=10 /></div>")).Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sbtocreate.Append("<div class=\"fl_right\" align=left>").Append(anywheresoftware.b4a.BA.ObjectToString(_sbtextocab)).Append("</div>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_sbtocreate.Append("</div>").Append(anywheresoftware.b4a.keywords.Common.CRLF);
return _sbtocreate;
}
/**
 * This measures the header height by loading the layout into a temporary full-screen panel. It
 * stores the bottom edge of view 2 (top + height) in main, then removes the panel.
 */
public static String _calcular_altura_facturasalba_cabecera(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activitypadre) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _paux = null;
anywheresoftware.b4a.objects.LabelWrapper _lblaux = null;
_paux = new anywheresoftware.b4a.objects.PanelWrapper();
_paux.Initialize(_ba,"");
// The panel is added at full screen size before loading, so the layout is laid out at on-screen
// dimensions when measured.
_activitypadre.AddView((android.view.View)(_paux.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),_ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),_ba));
_paux.LoadLayout("lyAlbaranPFactura_ULV.bal",_ba);
_lblaux = new anywheresoftware.b4a.objects.LabelWrapper();
_lblaux = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_paux.GetView((int) (2)).getObject()));
mostCurrent._main._altura_facturaalba_cabecera = (int) (_lblaux.getTop()+_lblaux.getHeight());
_paux.RemoveView();
return "";
}
/**
 * This measures the lines layout the same way: view 2's bottom becomes the line height and view
 * 1's bottom becomes the header height.
 */
public static String _calcular_altura_facturasalba_lineas(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activitypadre) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _paux = null;
anywheresoftware.b4a.objects.LabelWrapper _lblaux = null;
_paux = new anywheresoftware.b4a.objects.PanelWrapper();
_paux.Initialize(_ba,"");
_activitypadre.AddView((android.view.View)(_paux.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),_ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),_ba));
_paux.LoadLayout("lyPanelAlbaranlineas.bal",_ba);
_lblaux = new anywheresoftware.b4a.objects.LabelWrapper();
_lblaux = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_paux.GetView((int) (2)).getObject()));
mostCurrent._main._altura_facturaalba_lineas = (int) (_lblaux.getTop()+_lblaux.getHeight());
_lblaux = new anywheresoftware.b4a.objects.LabelWrapper();
_lblaux = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_paux.GetView((int) (1)).getObject()));
// This overwrites the header height set by _calcular_altura_facturasalba_cabecera, here taking
// view 1 of the lines layout. Whichever of the two methods runs last decides
// _altura_facturaalba_cabecera.
mostCurrent._main._altura_facturaalba_cabecera = (int) (_lblaux.getTop()+_lblaux.getHeight());
_paux.RemoveView();
return "";
}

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
 }else if(_cursor1.GetInt("Tipo")==3) { 
_cobrosty.iTransferenciaRecibo = (int) (_cursor1.GetInt("conta"));
_cobrosty.dTransferenciaRecibo = _cursor1.GetDouble("Importe");
 }else if(_cursor1.GetInt("Tipo")==4) { 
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
// IVA is the percentage copied from TiposIVA: PRECIO 2 with IVA 21 gives 2.42, and 3 CAJAS give
// a total of 7.26.
_precio_con_iva = _precio+(_cl.GetDouble("IVA")*_precio/(double)100);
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
_precio_con_iva = _precio+(_cl.GetDouble("IVA")*_precio/(double)100);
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
/*
 * Totals for a sale are kept as one VentaCabePDA_Totales row per VAT rate, keyed by VentaCabe_ID,
 * iva_P and Recargo_P. Every method here relies on the static state below.
 */

    /**
     * Inserts a fresh totals row carrying only the base and container amounts. Discount, net,
     * taxes and total start at zero and are filled later by updates matched on VentaCabe_ID, iva_P
     * and Recargo_P. Always returns "".
     */
    public static String _calcular_total_venta_insertar_lineas_iva(BA ba, int _ventacabe_id, double _iva_p,
                                                                   double _recargo_p, double _envases_imp,
                                                                   double _base_imp) throws Exception {
        List _datos = null;
        Map _mapa = null;
        _datos = new List();
        _datos.Initialize();
        _mapa = new Map();
        _mapa.Initialize();
        _mapa.Put("VentaCabe_ID", _ventacabe_id);
        _mapa.Put("iva_P", _iva_p);
        _mapa.Put("Recargo_P", _recargo_p);
        _mapa.Put("Base_IMP", _base_imp);
        _mapa.Put("Dto_IMP", 0);
        _mapa.Put("Envases_IMP", _envases_imp);
        _mapa.Put("Neto_IMP", 0);
        _mapa.Put("Iva_IMP", 0);
        _mapa.Put("Recargo_IMP", 0);
        _mapa.Put("Imp_Retencion", 0);
        _mapa.Put("Total_Neto", 0);
        _datos.Add(_mapa.getObject());
        mostCurrent._dbutils._insertmaps(ba, _sql_ventas, "VentaCabePDA_Totales", _datos);
        return "";
    }

    /**
     * Rebuilds the totals of the sale held in _ventaty from its lines. It uses the VAT-included
     * path when PreciosConIva is 1, else the net-price path. Any totals rows already written for
     * this sale are replaced.
     */
    public static String _calcular_total_venta_nuevo(BA ba) throws Exception {
        new SQL.CursorWrapper();
        SQL.CursorWrapper _c = null;
        Map _mapa = null;
        // The loops below only add to these fields, so they must start at zero.
        _ventaty.Total_bruto = 0;
        _ventaty.Total_Neto = 0;
        _ventaty.Total_envases = 0;
        _ventaty.Total_Articulos = 0;
        // The rows are deleted first so that a rerun neither duplicates rows nor adds new amounts
        // to stale ones.
        _sql_ventas.ExecNonQuery("Delete from VentaCabePDA_Totales where VentaCabe_ID = " + BA.NumberToString(_ventaty.ventacabe_ID));
        if (_configpdaty.PreciosConIva == 1) {
            _c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql_ventas.ExecQuery("Select Coalesce(Sum(Linea_Bruto), 0) as Bruto, sum(Linea_Coniva) as conIva , Iva ,Recargo from VentasLineasPDA  where VentaCabe_ID = " + BA.NumberToString(_ventaty.ventacabe_ID) + " Group by Iva "));
            int step21 = 1;
            int limit21 = _c.getRowCount() - 1;
            for (int idxIva = 0; idxIva <= limit21; idxIva += step21) {
                _c.setPosition(idxIva);
                double _bruto = _c.GetDouble("Bruto");
                double _iva = _c.GetDouble("Iva");
                double _recargo = _c.GetDouble("Recargo");
                double _coniva = _c.GetDouble("conIva");
                double _imp_iva = 0;
                double _imp_recargo = 0;
                double _imp_retencion = 0;
                // Taxes apply only when Impuestos is 1. Otherwise VAT, surcharge and retention
                // stay zero and the base equals the VAT-included total. Example: bruto 100 at 21%
                // gives 21.
                if (_ventaty.Impuestos == 1) {
                    if (_bruto != 0) {
                        _imp_iva = _bruto * _iva / 100;
                    }
                    if (_ventaty.Tiene_Recargo == 1 && _bruto != 0) {
                        _imp_recargo = _bruto * _recargo / 100;
                    }
                    if (_ventaty.Retencion > 0 && _bruto != 0) {
                        _imp_retencion = _bruto * _ventaty.Retencion / 100;
                    }
                }
                if (_imp_iva != 0) {
                    _imp_iva = Common.Round2(_imp_iva, _configtype.L_D_Totales);
                }
                if (_imp_recargo != 0) {
                    _imp_recargo = Common.Round2(_imp_recargo, _configtype.L_D_Totales);
                }
                if (_imp_retencion != 0) {
                    _imp_retencion = Common.Round2(_imp_retencion, _configtype.L_D_Totales);
                }
                // Prices include VAT: the base is the total minus VAT and surcharge plus retention
                double _base = 0;
                double _total2 = 0;
                _total2 = _coniva;
                // Example: conIva 126.2, VAT 21 and surcharge 5.2 give a base of 100.
                _base = _total2 - _imp_iva - _imp_recargo + _imp_retencion;
                List _datos = new List();
                _datos.Initialize();
                _mapa = new Map();
                _mapa.Initialize();
                _mapa.Put("VentaCabe_ID", _ventaty.ventacabe_ID);
                _mapa.Put("iva_P", _iva);
                _mapa.Put("Recargo_P", _recargo);
                _mapa.Put("Base_IMP", _base);
                _mapa.Put("Dto_IMP", 0.0);
                _mapa.Put("Neto_IMP", _base);
                _mapa.Put("Iva_IMP", _imp_iva);
                _mapa.Put("Recargo_IMP", _imp_recargo);
                _mapa.Put("Imp_Retencion", _imp_retencion);
                _mapa.Put("Envases_IMP", 0.0);
                _mapa.Put("Total_Neto", _total2);
                _datos.Add(_mapa.getObject());
                mostCurrent._dbutils._insertmaps(ba, _sql_ventas, "VentaCabePDA_Totales", _datos);
                // In this path both Total_bruto and Total_Articulos receive the base, and
                // containers always add zero.
                _ventaty.Total_bruto = _ventaty.Total_bruto + _base;
                _ventaty.Total_Neto = _ventaty.Total_Neto + _total2;
                _ventaty.Total_envases = _ventaty.Total_envases + 0;
                _ventaty.Total_Articulos = _ventaty.Total_Articulos + _base;
            }
        } else {
            // Container rows must be inserted before the item loop. That loop updates an existing
            // row for the same rate instead of inserting a second one.
            if (_ventaty.Facturar_Envases == 1) {
                _c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql_ventas.ExecQuery("Select Coalesce(Sum(TOTAL_LINEA), 0) as Total, IVA ,RECARGO from VentasLineasEnvase  where VentaCabe_ID = " + BA.NumberToString(_ventaty.ventacabe_ID) + " Group by IVA "));
                int step45 = 1;
                int limit45 = _c.getRowCount() - 1;
                for (int idxEnv = 0; idxEnv <= limit45; idxEnv += step45) {
                    _c.setPosition(idxEnv);
                    _calcular_total_venta_insertar_lineas_iva(ba, _ventaty.ventacabe_ID, _c.GetDouble("IVA"), _c.GetDouble("RECARGO"), _c.GetDouble("Total"), 0);
                }
            }
            new SQL.CursorWrapper();
            _c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql_ventas.ExecQuery("Select Coalesce(Sum(Linea_Bruto), 0) as Total, Iva ,Recargo from VentasLineasPDA  where VentaCabe_ID = " + BA.NumberToString(_ventaty.ventacabe_ID) + " Group by Iva "));
            int step58 = 1;
            int limit58 = _c.getRowCount() - 1;
            for (int idxIva = 0; idxIva <= limit58; idxIva += step58) {
                _c.setPosition(idxIva);
                // count(*) returns a single row. A count of zero means no container row exists yet
                // for this VAT and surcharge.
                SQL.CursorWrapper _cursor_t = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql_ventas.ExecQuery("Select count(*) as conta from VentaCabePDA_Totales  where VentaCabe_ID = " + BA.NumberToString(_ventaty.ventacabe_ID) + " and iva_P = " + BA.NumberToString(_c.GetDouble("Iva")) + " and Recargo_P = " + BA.NumberToString(_c.GetDouble("Recargo"))));
                if (_cursor_t.getRowCount() == 0) {
                    _calcular_total_venta_insertar_lineas_iva(ba, _ventaty.ventacabe_ID, _c.GetDouble("iva_P"), _c.GetDouble("Recargo_P"), 0, _c.GetDouble("Total"));
                } else {
                    _cursor_t.setPosition(0);
                    // With no row, a new one is inserted with the item total as base. Otherwise
                    // the container row gets Base_IMP set, not added to. This is consistent
                    // because container rows are inserted with base 0.
                    if (_cursor_t.GetInt("conta") == 0) {
                        _calcular_total_venta_insertar_lineas_iva(ba, _ventaty.ventacabe_ID, _c.GetDouble("Iva"), _c.GetDouble("Recargo"), 0, _c.GetDouble("Total"));
                    } else {
                        _mapa = new Map();
                        _mapa.Initialize();
                        _mapa.Put("VentaCabe_ID", _ventaty.ventacabe_ID);
                        _mapa.Put("iva_P", _c.GetDouble("Iva"));
                        _mapa.Put("Recargo_P", _c.GetDouble("Recargo"));
                        mostCurrent._dbutils._updaterecord(ba, _sql_ventas, "VentaCabePDA_Totales", "Base_IMP", _c.GetDouble("Total"), _mapa);
                    }
                }
            }
            double _envase_imp = 0;
            double _iva = 0;
            double _imp_iva = 0;
            double _recargo = 0;
            double _imp_recargo = 0;
            double _imp_retencion = 0;
            double _imp_dto = 0;
            double _base_imp = 0;
            double _neto_imp = 0;
            double _total = 0;
            SQL.CursorWrapper _c1 = null;
            // Sums per iva_P, so containers and items at the same rate are merged into one tramo
            // before discount and taxes.
            _c1 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql_ventas.ExecQuery("Select Coalesce(Sum(Base_IMP), 0) as Base_IMP, iva_P ,Recargo_P  ,coalesce(sum(Envases_IMP) , 0) as Envase_IMP\tfrom VentaCabePDA_Totales  where VentaCabe_ID = " + BA.NumberToString(_ventaty.ventacabe_ID) + " Group by iva_P "));
            int step97 = 1;
            int limit97 = _c1.getRowCount() - 1;
            for (int idxTramo = 0; idxTramo <= limit97; idxTramo += step97) {
                _c1.setPosition(idxTramo);
                _base_imp = _c1.GetDouble("Base_IMP");
                _envase_imp = _c1.GetDouble("Envase_IMP");
                _iva = _c1.GetDouble("iva_P");
                _recargo = _c1.GetDouble("Recargo_P");
                double _base_aux = 0;
                _base_aux = _base_imp;
                _imp_iva = 0;
                _imp_recargo = 0;
                _imp_retencion = 0;
                _imp_dto = 0;
                _neto_imp = 0;
                _total = 0;
                // The base is rounded to the configured decimals before the discount, so the
                // discount uses the rounded figure.
                _base_aux = Common.Round2(_base_aux, _configtype.L_D_Totales);
                // Example: base 100 with Dto_1 5 gives a discount of 5.
                if (_base_aux != 0 && _ventaty.Dto_1 != 0 && _base_aux != 0) {
                    _imp_dto = _base_aux * _ventaty.Dto_1 / 100;
                }
                // Rounds step by step from 4 decimals down to the configured number of decimals
                for (int _d = 4; _d >= _configtype.L_D_Totales; _d = _d + -1) {
                    _imp_dto = Common.Round2(_imp_dto, _d);
                }
                // The net amount subtracts the discount and adds containers. Example: 100 - 5 + 0
                // gives 95.
                _neto_imp = Common.Round2(_base_aux, _configtype.L_D_Totales) - _imp_dto + _envase_imp;
                // The packaging charge goes only into the 21% tramo. A sale with no 21% tramo gets
                // no packaging charge in these totals.
                if (_iva == 21 && _ventaty.cargo_embalaje != 0) {
                    _neto_imp = _neto_imp + _ventaty.cargo_embalaje;
                }
                // Taxes are taken on the net amount after discount, containers and packaging.
                // Example: net 95 gives VAT 19.95 at 21%, surcharge 4.94 at 5.2%, and retention
                // 14.25 at 15%.
                if (_ventaty.Impuestos == 1) {
                    if (_neto_imp != 0) {
                        _imp_iva = _neto_imp * _iva / 100;
                    }
                    if (_ventaty.Tiene_Recargo == 1 && _neto_imp != 0) {
                        _imp_recargo = _neto_imp * _recargo / 100;
                    }
                    if (_ventaty.Retencion > 0 && _neto_imp != 0) {
                        _imp_retencion = _ventaty.Retencion * _neto_imp / 100;
                    }
                }
                if (_imp_iva != 0) {
                    for (int _d = 4; _d >= _configtype.L_D_Totales; _d = _d + -1) {
                        _imp_iva = Common.Round2(_imp_iva, _d);
                    }
                }
                if (_imp_recargo != 0) {
                    for (int _d = 4; _d >= _configtype.L_D_Totales; _d = _d + -1) {
                        _imp_recargo = Common.Round2(_imp_recargo, _d);
                    }
                }
                if (_imp_retencion != 0) {
                    for (int _d = 4; _d >= _configtype.L_D_Totales; _d = _d + -1) {
                        _imp_retencion = Common.Round2(_imp_retencion, _d);
                    }
                }
                // Example: 95 + 19.95 + 4.94 - 14.25 gives 105.64.
                _total = _neto_imp + _imp_iva + _imp_recargo - _imp_retencion;
                for (int _d = 4; _d >= _configtype.L_D_Totales; _d = _d + -1) {
                    _total = Common.Round2(_total, _d);
                }
                _mapa = new Map();
                _mapa.Initialize();
                _mapa.Put("VentaCabe_ID", _ventaty.ventacabe_ID);
                _mapa.Put("iva_P", _iva);
                _mapa.Put("Recargo_P", _recargo);
                // Each update targets the row matched by sale, VAT rate and surcharge rate read
                // from the grouped query.
                mostCurrent._dbutils._updaterecord(ba, _sql_ventas, "VentaCabePDA_Totales", "Dto_IMP", _imp_dto, _mapa);
                mostCurrent._dbutils._updaterecord(ba, _sql_ventas, "VentaCabePDA_Totales", "Neto_IMP", _neto_imp, _mapa);
                mostCurrent._dbutils._updaterecord(ba, _sql_ventas, "VentaCabePDA_Totales", "Iva_IMP", _imp_iva, _mapa);
                mostCurrent._dbutils._updaterecord(ba, _sql_ventas, "VentaCabePDA_Totales", "Recargo_IMP", _imp_recargo, _mapa);
                mostCurrent._dbutils._updaterecord(ba, _sql_ventas, "VentaCabePDA_Totales", "Imp_Retencion", _imp_retencion, _mapa);
                mostCurrent._dbutils._updaterecord(ba, _sql_ventas, "VentaCabePDA_Totales", "Total_Neto", _total, _mapa);
                // Total_bruto accumulates the net amount (after discount, containers and
                // packaging), while Total_Articulos accumulates the raw base.
                _ventaty.Total_bruto = _ventaty.Total_bruto + _neto_imp;
                _ventaty.Total_Neto = _ventaty.Total_Neto + _total;
                _ventaty.Total_envases = _ventaty.Total_envases + _envase_imp;
                _ventaty.Total_Articulos = _ventaty.Total_Articulos + _base_imp;
            }
        }
        // The same change time is stored twice: Hora_Modificacion holds date and time text, and
        // fecha_hora_modi holds ticks. The two getNow calls may differ slightly.
        String _fecha = DateTime.Date(DateTime.getNow())
                + " " + DateTime.Time(DateTime.getNow());
        _mapa = new Map();
        _mapa.Initialize();
        _mapa.Put("VentaCabe_ID", _ventaty.ventacabe_ID);
        mostCurrent._dbutils._updaterecord(ba, _sql_ventas, "VentaCabePDA", "Total_Envases", _ventaty.Total_envases, _mapa);
        mostCurrent._dbutils._updaterecord(ba, _sql_ventas, "VentaCabePDA", "Total_bruto", _ventaty.Total_bruto, _mapa);
        mostCurrent._dbutils._updaterecord(ba, _sql_ventas, "VentaCabePDA", "Total_Neto", _ventaty.Total_Neto, _mapa);
        mostCurrent._dbutils._updaterecord(ba, _sql_ventas, "VentaCabePDA", "Total_Articulos", _ventaty.Total_Articulos, _mapa);
        mostCurrent._dbutils._updaterecord(ba, _sql_ventas, "VentaCabePDA", "Hora_Modificacion", _fecha, _mapa);
        mostCurrent._dbutils._updaterecord(ba, _sql_ventas, "VentaCabePDA", "fecha_hora_modi",
                DateTime.getNow(), _mapa);
        // With this permission the sale is marked as fully paid. Entrega equals the total, and
        // Redondeo and Tipo_Cobro are zero, both in _ventaty and in the header row.
        if (_permisosty.PONER_LOS_DOCUMENTOS_PAGADOS) {
            _ventaty.Entrega = _ventaty.Total_Neto;
            _ventaty.Redondeo = 0;
            _ventaty.Tipo_Cobro = 0;
            mostCurrent._dbutils._updaterecord(ba, _sql_ventas, "VentaCabePDA", "Entrega", _ventaty.Entrega, _mapa);
            mostCurrent._dbutils._updaterecord(ba, _sql_ventas, "VentaCabePDA", "Redondeo", _ventaty.Redondeo, _mapa);
            mostCurrent._dbutils._updaterecord(ba, _sql_ventas, "VentaCabePDA", "Tipo_Cobro", _ventaty.Tipo_Cobro, _mapa);
        }
        return "";
    }

    /**
     * Recomputes totals for the given sale using settings read from its header row. It returns
     * without changes when the header is missing or facturado is 1. The final call works on
     * _ventaty, not on _ventacabe_id.
     */
    public static String _calcular_total_venta_nuevo_3(BA ba, int _ventacabe_id) throws Exception {
        _sql_ventas.ExecNonQuery("Delete from VentaCabePDA_Totales where VentaCabe_ID = " + BA.NumberToString(_ventacabe_id));
        SQL.CursorWrapper _c = null;
        SQL.CursorWrapper _c2 = null;
        _c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql_ventas.ExecQuery("Select facturado as facturado ,Impuestos ,Dto_1, Facturar_Envases ,Tiene_Recargo, Retencion  from ventacabePda where ventacabe_ID = " + BA.NumberToString(_ventacabe_id)));
        if (_c.getRowCount() == 0) {
            return "";
        }
        _c.setPosition(0);
        int _impuestos = _c.GetInt("Impuestos");
        int _tiene_recargo = _c.GetInt("Tiene_Recargo");
        int _facturado = _c.GetInt("facturado");
        int _facturar_envases = _c.GetInt("Facturar_Envases");
        double _dto_1 = _c.GetDouble("Dto_1");
        if (_facturado == 1) {
            return "";
        }
        // The loop below reads whatever rows this call leaves for the sale, grouped by iva_P.
        _totales_insertar_tramos(ba, _ventacabe_id, _facturar_envases);
        _c2 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql_ventas.ExecQuery("Select Coalesce(Sum(Base_IMP), 0) as Base_IMP, iva_P ,Recargo_P  ,coalesce(sum(Envases_IMP) , 0) as Envase_IMP\tfrom VentaCabePDA_Totales  where VentaCabe_ID = " + BA.NumberToString(_ventacabe_id) + " Group by iva_P "));
        int step42 = 1;
        int limit42 = _c2.getRowCount() - 1;
        for (int idxTramo = 0; idxTramo <= limit42; idxTramo += step42) {
            _c2.setPosition(idxTramo);
            // The shared record is reset for each tramo, so amounts from the previous rate never
            // carry over.
            _totalesty.Initialize();
            _totalesty.Base_IMP = _c2.GetDouble("Base_IMP");
            _totalesty.Envases_IMP = _c2.GetDouble("Envase_IMP");
            _totalesty.iva_P = _c2.GetDouble("iva_P");
            _totalesty.Recargo_P = _c2.GetDouble("Recargo_P");
            _totalesty.Base_IMP = Common.Round2(_totalesty.Base_IMP, _configtype.L_D_Totales);
            // The discount is computed on the base after rounding it to the configured decimals.
            _totalesty.Dto_IMP = _devolver_imp_dto(ba, _totalesty.Base_IMP, _dto_1, 0, 0, 0, 0, 0);
            _totalesty.Neto_IMP = _totalesty.Base_IMP - _totalesty.Dto_IMP + _totalesty.Envases_IMP;
            // When Impuestos is not 1, Iva_IMP, Recargo_IMP and Imp_Retencion keep the zeros set
            // by Initialize, so the total equals the net amount.
            if (_impuestos == 1) {
                _calcular_impuestos(ba, _totalesty.Neto_IMP, _totalesty.iva_P, _totalesty.Retencion, _totalesty.Recargo_P, _tiene_recargo);
            }
            _totalesty.Total_Neto = _totalesty.Neto_IMP + _totalesty.Iva_IMP + _totalesty.Recargo_IMP - _totalesty.Imp_Retencion;
            _totalesty.Total_Neto = _redondear(ba, _totalesty.Total_Neto, _configtype.L_D_Totales);
            Map _mapa = new Map();
            _mapa.Initialize();
            _mapa.Put("VentaCabe_ID", _ventacabe_id);
            _mapa.Put("iva_P", _totalesty.iva_P);
            _mapa.Put("Recargo_P", _totalesty.Recargo_P);
            mostCurrent._dbutils._updaterecord(ba, _sql_ventas, "VentaCabePDA_Totales", "Dto_IMP", _totalesty.Dto_IMP, _mapa);
            mostCurrent._dbutils._updaterecord(ba, _sql_ventas, "VentaCabePDA_Totales", "Neto_IMP",
                    _totalesty.Neto_IMP, _mapa);
            mostCurrent._dbutils._updaterecord(ba, _sql_ventas, "VentaCabePDA_Totales", "Iva_IMP",
                    _totalesty.Iva_IMP, _mapa);
            mostCurrent._dbutils._updaterecord(ba, _sql_ventas, "VentaCabePDA_Totales", "Recargo_IMP",
                    _totalesty.Recargo_IMP, _mapa);
            mostCurrent._dbutils._updaterecord(ba, _sql_ventas, "VentaCabePDA_Totales", "Imp_Retencion",
                    _totalesty.Imp_Retencion, _mapa);
            mostCurrent._dbutils._updaterecord(ba, _sql_ventas, "VentaCabePDA_Totales", "Total_Neto",
                    _totalesty.Total_Neto, _mapa);
        }
        // This deletes and rebuilds the totals rows of the sale held in _ventaty, replacing the
        // rows written above when that is the same sale.
        _calcular_total_venta_nuevo(ba);
        return "";
    }
/*
 * Holds shared state as static fields: the current sale, the configuration, the loaded article
 * list and the three database connections.
 */

	public static String _calcular_totales_linea_kit(BA ba, _tylineaskit _linea) throws Exception {
		// Only this operation and price type get totals. Every other line gets both totals set to
		// 0, and that is still written to the database.
		if (_linea.Tipo_Operacion == 0 && _linea.Tipo_Precio == 1) {
			// Neto
			_linea.Linea_Bruto = _linea.Cantidad * _linea.Precio_neto;
			// redondeo
			int _l = _configtype.L_D_Totales;
			// Rounds in steps from 4 decimals down to L_D_Totales, so each step rounds the result
			// of the previous one. With L_D_Totales = 2 that is three roundings (4, 3, 2), which
			// can differ from a single rounding to 2. If L_D_Totales is above 4 the loop does not
			// run and the value stays unrounded.
			for (int _g = 4; _g >= _l; _g += (-1)) {
				_linea.Linea_Bruto = Common.Round2(_linea.Linea_Bruto, _g);
			}
			// Con IVA
			_linea.Linea_ConIva = _linea.Cantidad * _linea.Precio_Neto_CIva;
			// redondeo
			_l = _configtype.L_D_Totales;
			for (int _g = 4; _g >= _l; _g += (-1)) {
				_linea.Linea_ConIva = Common.Round2(_linea.Linea_ConIva, _g);
			}
		} else {
			_linea.Linea_Bruto = 0;
			_linea.Linea_ConIva = 0;
		}
		// grabaos los nuevos calculos en Base de Datos
		String _q = "";
		_sql_ventas.BeginTransaction();
		try {
			_q = "Update VentasLineasKIT set Linea_Bruto = " + 
				BA.NumberToString(_linea.Linea_Bruto) + ", Linea_Coniva = " + 
				BA.NumberToString(_linea.Linea_ConIva) + 
				"  Where VentaLineaKIT_ID = " + BA.NumberToString(_linea.VentaLineaKIT_ID);
			_sql_ventas.ExecNonQuery(_q);
			_sql_ventas.TransactionSuccessful();
		} catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
			Common.LogImpl("44325398", Common.LastException(ba).getMessage(), 0);
			Common.Msgbox(BA.ObjectToCharSequence(Common.LastException(ba).getMessage()), BA.ObjectToCharSequence("Update VentasLineasKIT lineas"), ba);
		}
		// Runs whether or not the update failed. Without TransactionSuccessful the update is
		// rolled back, and the method returns "" either way.
		_sql_ventas.EndTransaction();
		return "";
	}

	public static String _cambiar_forma_de_anyadir_productos_a_la_venta(BA ba) throws Exception {
		// Cambiar la forma en que se añaden los articulos a la venta
		List _opciones = new List();
		_opciones.Initialize();
		_opciones.AddAll(Common.ArrayToList(new String[]{"No pedir Nada","Ir al detalle, Cantidad Precio etc.","Pedir Cantidad","Pedir Cantidad e ir al detalle"}));
		int _where = Common.InputList(_opciones, BA.ObjectToCharSequence("Accion al añadir un producto a la venta"), _configtype.NuevoArti_I, ba);
		// A negative result means the list was cancelled. Choosing the current option again skips
		// the write.
		if (_where >= 0 && _where != _configtype.NuevoArti_I) {
			_configtype.NuevoArti_I = _where;
			// Graba la configuración
			Map _recorda = new Map();
			_recorda.Initialize();
			// The configuration row is keyed by the current company.
			_recorda.Put("ID", (Object)(_confrutaty.Empresa_Actual));
			mostCurrent._dbutils._updaterecord(ba, _sql_configuracion, "ConfigGEMPRE", "NuevoArti_I", _configtype.NuevoArti_I, _recorda);
		}
		return "";
	}

	/**
	 * Returns true only when the column already exists. It returns false when the table is
	 * missing, when the column was just added, and when adding it failed, so callers cannot tell
	 * those cases apart.
	 */
	public static boolean _campos_nuevos_ventas(BA ba, String _tabla, String _columna, String _tipocampo, String _restricciones, String _default, SQL sql_base) throws Exception {
		// Comprueba si el campo existe y cuando no existe lo añade
		new SQL.CursorWrapper();
		SQL.CursorWrapper rs_comp = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), (android.database.Cursor) (
			sql_base.ExecQuery("Select SQL FROM sqlite_master WHERE Type='table' AND name='" + _tabla + "'")));
		if (rs_comp.getRowCount() == 0) {
			return false;
		}
		// Only the column names are needed. They are available even when the table has no rows.
		rs_comp = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), (android.database.Cursor) (
			sql_base.ExecQuery("Select * from " + _tabla + " limit 1")));
		int _i = 0;
		// Column names are compared case-insensitively, as SQLite treats them.
		for (_i = 0; _i <= rs_comp.getColumnCount() - 1; _i++) {
			if (rs_comp.GetColumnName(_i).toUpperCase().equals(_columna.toUpperCase())) {
				return true;
			}
		}
		try {
			sql_base.ExecNonQuery("Alter table " + _tabla + " add " + _columna + " " + _tipocampo + " " + _restricciones);
			// Ponemos el valor por Defecto
			if (_default.equals("") == true) {
				return false;
			}
			sql_base.BeginTransaction();
			try {
				String _instruccion = "";
				if (_default.contains("archar") == true || _default.contains("tring") == true) {
					_instruccion = "Update " + _tabla + " set " + _columna + " = '" + _default + "'";
				} else {
					// CURRENT_DATE is stored as the current time in milliseconds, not as SQLite's
					// date text.
					if (_default.toUpperCase().equals("CURRENT_DATE")) {
						_default = BA.NumberToString(DateTime.getNow());
					}
					_instruccion = "Update " + _tabla + " set " + _columna + " = " + _default;
				}
				sql_base.ExecNonQuery(_instruccion);
				sql_base.TransactionSuccessful();
			} catch (Exception e) {
				(ba.processBA == null ? ba : ba.processBA).setLastException(e);
				Common.LogImpl("48454179", Common.LastException(ba).getMessage(), 0);
				Common.Msgbox(BA.ObjectToCharSequence(_tabla + " " + _columna + " " + Common.LastException(ba).getMessage()), BA.ObjectToCharSequence("Poner default "), ba);
			}
			sql_base.EndTransaction();
			return false;
		} catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
			Common.LogImpl("48454185", Common.LastException(ba).getMessage(), 0);
			return false;
		}
	}

	public static int _cantidad_articulos_en_la_venta(BA ba) throws Exception {
		new SQL.CursorWrapper();
		SQL.CursorWrapper _rs_lineas = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), (android.database.Cursor) (
			_sql_ventas.ExecQuery("Select count(*) as Lineas from VentasLineasPDA where VentaCabe_ID = " + BA.NumberToString(_ventaty.ventacabe_ID))));
		// count(*) always returns one row, so the else branch is only a fallback.
		if (_rs_lineas.getRowCount() > 0) {
			_rs_lineas.setPosition(0);
			return (int) (_rs_lineas.GetInt("Lineas"));
		} else {
			return 0;
		}
	}

	public static String _cargar_articulos(BA ba) throws Exception {
		// carga los artículos en la lista de articulos
		// se carga en la clase _tyarticulos
		// Inicializa Datos_Oferta y Datos_Rapel como vacios
		String _q = "";
		new SQL.CursorWrapper();
		SQL.CursorWrapper _rs = new SQL.CursorWrapper();
		_q = "";
		if (_configpdaty.Tarifa_base > 0) {
			// Tenemos tarifa
			if (_configpdaty.lLevar_Control_Stocks == 1) {
				// Con Control de stocks
				if (_configpdaty.Documento_Stock_Tipo == 1) {
					// Oficial: sin stock disponible
					_q = "Select a.*  ,coalesce(c.Descripcion, '') || '->' || coalesce(d.descripcion, '') As familia " + 
						" ,e.Iva ,e.Recargo ,f.Precio ,f.Precio_PVerde ,f.Cargo_Regalos ,f.Precio_anterior ,f.Fecha_Anterior " + 
						" ,0 AS Disponible ,0 as Stock_Minimo ";
				} else {
					// Base
					_q = "Select a.*  ,coalesce(c.Descripcion, '') || '->' || coalesce(d.descripcion, '') As familia " + 
						" ,e.Iva ,e.Recargo ,f.Precio ,f.Precio_PVerde ,f.Cargo_Regalos ,f.Precio_anterior ,f.Fecha_Anterior " + 
						" ,coalesce(g.Disponible ,0) AS Disponible ,coalesce(g.Stock_Minimo ,0) AS Stock_Minimo";
				}
			} else {
				// Sin Control de Stocks
				_q = "Select a.*  ,coalesce(c.Descripcion, '') || '->' || coalesce(d.descripcion, '') As familia " + 
					" ,e.Iva ,e.Recargo ,f.Precio ,f.Precio_PVerde ,f.Cargo_Regalos ,f.Precio_anterior ,f.Fecha_Anterior " + 
					" ,0 as Disponible ,0 as Stock_Minimo ";
			}
			_q = _q + " from Articulos a left join Familias c on a.Familia_ID = c.Familia_ID " + 
				" left join SubFamilias d on d.SubFamilia_ID = a.SubFamilia_ID " + 
				" left join Tiposiva e ON a.TIPOIVA_ID = e.tipoIva_id " + 
				" left join PrecioTarifas f on f.Agrupacion_id = a.Agrupacion_id and f.Tarifa_id = " + BA.NumberToString(_configpdaty.Tarifa_base);
			if (_configpdaty.lLevar_Control_Stocks == 1 && _configpdaty.Documento_Stock_Tipo != 1) {
				// Con Control de stocks
				_q = _q + " LEFT JOIN dbStock.Stocks G ON A.Articulo_id = g.Articulo_id ";
			}
			_q = _q + " where a.De_Baja = 0 ";
		} else {
			// Sin Tarifa
			if (_configpdaty.lLevar_Control_Stocks == 1) {
				// Con Control de stocks
				if (_configpdaty.Documento_Stock_Tipo == 1) {
					// Oficial: sin stock disponible
					_q = "Select a.*  ,coalesce(c.Descripcion, '') || '->' || coalesce(d.descripcion, '') As familia " + 
						" ,e.Iva ,e.Recargo ,0 as Precio ,0 as Precio_PVerde ,0 as Cargo_Regalos " + 
						" ,0 AS Disponible ,0 as Stock_Minimo ";
				} else {
					// Base
					_q = "Select a.*  ,coalesce(c.Descripcion, '') || '->' || coalesce(d.descripcion, '') As familia " + 
						" ,e.Iva ,e.Recargo ,0 as Precio ,0 as Precio_PVerde ,0 as Cargo_Regalos " + 
						" ,coalesce(g.Disponible ,0) AS Disponible ,coalesce(g.Stock_Minimo ,0) AS Stock_Minimo ";
				}
			} else {
				// Sin Control de Stocks
				_q = "Select a.*  ,coalesce(c.Descripcion, '') || '->' || coalesce(d.descripcion, '') As familia " + 
					" ,e.Iva ,e.Recargo ,0 as Precio ,0 as Precio_PVerde ,0 as Cargo_Regalos " + 
					" ,0 as Disponible ,0 as Stock_Minimo ";
			}
			_q = _q + " from Articulos a left join Familias c on a.Familia_ID = c.Familia_ID " + 
				" left join SubFamilias d on d.SubFamilia_ID = a.SubFamilia_ID " + 
				" left join Tiposiva e ON a.TIPOIVA_ID = e.tipoIva_id ";
			if (_configpdaty.lLevar_Control_Stocks == 1 && _configpdaty.Documento_Stock_Tipo != 1) {
				// Con Control de stocks
				_q = _q + " LEFT JOIN dbStock.Stocks g ON A.Articulo_id = g.Articulo_id ";
			}
			_q = _q + " where a.De_Baja = 0 ";
		}
		// Aplica el filtro general si lo hay
		if (_configpdaty.Filtro_Articulos.equals("") == false) {
			// Filtro_Articulos is appended as raw SQL after "where a.De_Baja = 0", so it must be a
			// complete condition.
			_q = _q + " and " + _configpdaty.Filtro_Articulos;
		}
		// The same list object is cleared rather than replaced, so anything already holding
		// _lisarticulos sees the new contents.
		if (_lisarticulos.IsInitialized() == false) {
			_lisarticulos.Initialize();
		} else {
			_lisarticulos.Clear();
		}
		_rs = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), (android.database.Cursor) (_sql_global.ExecQuery(_q)));
		_tyarticulos _articulo = new _tyarticulos();
		for (int _i = 0; _i <= _rs.getRowCount() - 1; _i++) {
			_rs.setPosition(_i);
			// aqui usamos el _tyarticulos
			_articulo = new _tyarticulos();
			_articulo.Articulo_id = (int) (_rs.GetInt("Articulo_id"));
			_articulo.Agrupacion_ID = (int) (_rs.GetInt("Agrupacion_ID"));
			_articulo.Referencia = _rs.GetString("Referencia");
			if (_articulo.Referencia == null) {
				_articulo.Referencia = "";
			}
			_articulo.Descripcion = _rs.GetString("Descripcion");
			if (_articulo.Descripcion == null) {
				_articulo.Descripcion = "";
			}
			_articulo.CajaStandard = _rs.GetDouble("CajaStandard");
			_articulo.Familia_Subfamilia = _rs.GetString("familia");
			if (_articulo.Familia_Subfamilia == null) {
				_articulo.Familia_Subfamilia = "";
			}
			_articulo.Tiene_Lote = (int) (_rs.GetInt("Tiene_Lote"));
			_articulo.Tipo_Lote = (int) (_rs.GetInt("Tipo_Lote"));
			_articulo.Familia_ID = (int) (_rs.GetInt("Familia_ID"));
			_articulo.Uds_Agrupacion = _rs.GetDouble("Uds_Agrupacion");
			_articulo.SubFamilia_ID = (int) (_rs.GetInt("SubFamilia_ID"));
			_articulo.N_Agrupacion = _rs.GetString("N_Agrupacion");
			if (_articulo.N_Agrupacion == null) {
				_articulo.N_Agrupacion = "";
			}
			_articulo.Precio_Envase = _rs.GetDouble("Precio_Envase");
			_articulo.Envase_id = (int) (_rs.GetInt("Envase_ID"));
			// aqui cargamos datos referidos a IVA
			_articulo.Iva = _rs.GetDouble("Iva");
			_articulo.Recargo = _rs.GetDouble("Recargo");
			// ' El producto es Kit
			_articulo.Es_Kit = (int) (_rs.GetInt("Es_Kit"));
			_articulo.tipo_Precio_kit = (int) (_rs.GetInt("tipo_Precio_kit"));
			_articulo.tipo_imp_kit = (int) (_rs.GetInt("tipo_imp_kit"));
			_articulo.Kit_Pverde_Detalle = (int) (_rs.GetInt("Kit_Pverde_Detalle"));
			_articulo.TipoIVA_ID = (int) (_rs.GetInt("TipoIVA_ID"));
			_articulo.Descuento_maximo = _rs.GetDouble("Descuento_Maximo");
			_articulo.accion_dto_maximo = (int) (_rs.GetInt("Accion_Dto_maximo"));
			_articulo.fecha_alta = (long) (_rs.GetLong("Fecha_Alta"));
			//raro si se rompe aquí es que el campo CodigoEAN no exite
			if (_rs.GetString("CodigoEAN") == null) {
				_articulo.CodigoEAN = "";
			}
			else{
			_articulo.CodigoEAN = _rs.GetString("CodigoEAN");
			}
			_articulo.Precio_Venta = _rs.GetDouble("Precio");
			_articulo.Precio_Pverde = _rs.GetDouble("Precio_PVerde");
			_articulo.Cargo_Regalos = _rs.GetDouble("Cargo_Regalos");
			_articulo.Datos_Oferta = "";
			_articulo.Datos_Rappel = "";
			_articulo.Disponible = _rs.GetDouble("Disponible");
			_articulo.StockMinimo = _rs.GetDouble("Stock_Minimo");
			_articulo.Proveedor_Habitual = (int) (_rs.GetInt("PROVEEDOR_HABITUAL"));
			// Calcula si el precio se marcara como nuevo o modificado
			if (_rs.GetLong("Fecha_Anterior") > (DateTime.getNow() - (long) _configtype.Dias_Resaltar_Precios * 86400000L)  / (double)1000) {
				_articulo.Precio_anterior = _rs.GetDouble("Precio_anterior");
			} else {
				_articulo.Precio_anterior = 0;
			}
			_articulo.Stock_Cierre = 0;
			_articulo.Venta_Hoy = 0;
			//Coges su Peso que es una sobrecarga
			try{
			_articulo.Peso = _rs.GetDouble("Peso");
			} catch (Exception e){
				(ba.processBA == null ? ba : ba.processBA).setLastException(e);
			_articulo.Peso = 1;
			}
			if (_articulo.Peso==0){
				_articulo.Peso = 1;
			}
			_articulo.Es_Peso = _rs.GetInt("Es_Peso") == 1;
			_articulo.Peso_fijo = _rs.GetInt("PESO_FIJO") == 1;
			_articulo.Uds_x_Paq = _rs.GetDouble("Uds_x_Paq");
			String _texto = _rs.GetString("Descripcion_detallada");
			if (_texto == null) {
				_articulo.Tiene_Observacion = false;
			} else {
				_articulo.Tiene_Observacion = (_texto.equals("") == false);
			}
			// With Tipo_Venta below 2, articles with No_Venta set are left out of the list.
			if (_configpdaty.Tipo_Venta < 2) {
				// mostramos solo los articulos que se pueden vender
				if (_rs.GetInt("No_Venta") == 0) {
					_lisarticulos.Add(_articulo);
				}
			} else {
				// Mostramos todos los articulos
				_lisarticulos.Add(_articulo);
			}
		}
		// ordenamos por uno u otro campo si no separamos por familias
		if (_configtype.Separar_Familias == 0) {
			if (_configtype.Orden_Articulos == 0) {
				// Por Referencia
				_lisarticulos.SortType("Referencia", true);
				_por_donde_estan_ordenados_los_articulos = 0;
			} else {
				_lisarticulos.SortType("Descripcion", true);
				_por_donde_estan_ordenados_los_articulos = 1;
			}
		} else {
			// Por Familia-Subfamilia
			_lisarticulos.SortType("Familia_Subfamilia", true);
			_por_donde_estan_ordenados_los_articulos = 2;
		}
		return "";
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
if (_cliente.horario== null) { 
_cliente.horario = "";};
_cliente.dias_Cerrado = c.GetString("Dias_Cerrado");
if (_cliente.dias_Cerrado== null) { 
_cliente.dias_Cerrado = "";};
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
/*
 * All state here is static and shared. _sql_global, _lisarticulos, _ventaty, _configtype,
 * _configpdaty, _condicionesclientety and _lisofertascliente are dereferenced without null checks.
 */

	/*
	 * Carica nel List degli articoli le condizioni specifiche del cliente.
	 */
	public static String  _cargar_condiciones_del_cliente_en_lista(BA _ba, _tyclientes _cliente, ActivityWrapper _pantallaventa)throws Exception{
		// This fills the shared article list from the current date's tables in a fixed order:
		// surtido, fixed prices, discounts, promotions, rappel, history, do-not-sell and interest.
		// Each step stores its own count in _condicionesclientety.
		_tyarticulos _articolo;
		SQL.CursorWrapper _rsLoca=new SQL.CursorWrapper();
		// Articles are loaded when the list is uninitialized or empty. Every loop below searches
		// this list.
		if (_lisarticulos.IsInitialized()==false) _previo_cargar_articulos(_ba, _pantallaventa);
		else if (_lisarticulos.getSize()==0) _previo_cargar_articulos(_ba, _pantallaventa);

		// All counters of the client conditions start from zero. A client without any rows keeps
		// zeros.
		_condicionesclientety.Initialize();//Puesta a cero de las variables del type de condiciones del cliente

		PanelWrapper _window = new PanelWrapper();
		ButtonWrapper _bt=new ButtonWrapper();
		_window.Initialize(_ba, "");
		_bt.Initialize(_ba, "");
		// The panel covers 100% of the screen, and the button is placed at 20% with 60% size, so
		// the message sits centred.
		_pantallaventa.AddView((android.view.View)(_window.getObject()),0,0,Common.PerXToCurrent((float) (100),_ba),Common.PerYToCurrent((float) (100),_ba));
		_bt.setText(BA.ObjectToCharSequence("Cargando Condiciones del cliente\nEspere un momento"));
		_bt.setTextSize((float) (22));
		_window.AddView((android.view.View)(_bt.getObject()),Common.PerXToCurrent((float) (20),_ba),Common.PerYToCurrent((float) (20),_ba),Common.PerXToCurrent((float) (60),_ba),Common.PerYToCurrent((float) (60),_ba));
		// The panel must stay in front of the sale screen until it is removed once loading ends.
		_window.BringToFront();

		// Marks left by the previous client are cleared before sold lines are marked, so the marks
		// of this document survive.
		_condiciones_articulos_poner_a_cero(_ba);//Setta a zero i valori che tenevano traccia delle offerte del cliente precedente
		//Se c'è un documento aperto marca le righe già vendute
		if (_ventaty.ventacabe_ID > 0)     _recorrer_lineas_marcar_vendidas(_ba);

		// This guard reads the sale's client id, while the queries below use the _cliente
		// argument. With a negative id, the method stops after the reset and the marking of sold
		// lines.
		if (_ventaty.Cliente_ID<0) return "";
		//Carico gli articoli di tipo surtido presenti
		_rsLoca = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql_global.ExecQuery("Select * from Surtido where CURRENT_DATE between Desde -1 and Hasta " +
				"and GLOBAL = 1 " ));
		int _cantSurtido=0;
		for (int i2 = 0; i2 <= _rsLoca.getRowCount()-1; i2++){
			_rsLoca.setPosition( i2);
			// The inner loop stops at the first article that matches. Each counter therefore
			// counts matched rows, at most one per row, not flagged articles.
			for (int i3 = 0; i3 <= _lisarticulos.getSize()-1; i3++){
				_articolo=new _tyarticulos();
				_articolo=(_tyarticulos) _lisarticulos.Get(i3);
				if (_articolo.Agrupacion_ID==_rsLoca.GetInt("AGRUPACION_ID") ){
					_articolo.Es_Surtido=true;
					_cantSurtido=_cantSurtido+1;
					break;}
			}
		}
		_condicionesclientety.Surtido_cantidad=_cantSurtido;

		//Carico i precios Fijos
		_rsLoca =(SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql_global.ExecQuery("Select PrecioFijo_ID ,Articulo_ID ,Precio  ,Descuento ,Tipo_Dto ," +
								"Desde ,Hasta  from Precios_Fijos  where CURRENT_DATE BETWEEN desde and Hasta and Cliente_id = "+BA.NumberToString(
										_cliente.ClienteID)));
		int _cantPrecioFijo=0;
		for (int i2 = 0; i2 <= _rsLoca.getRowCount()-1; i2++){
			_rsLoca.setPosition( i2);
			for (int i3 = 0; i3 <= _lisarticulos.getSize()-1; i3++){
				_articolo=new _tyarticulos();
				_articolo=(_tyarticulos) _lisarticulos.Get(i3);
				if (_articolo.Articulo_id==_rsLoca.GetInt("Articulo_ID") ){
					_articolo.PrecioFijo_ID=_rsLoca.GetInt("PrecioFijo_ID");//Il codice del Precio Fijo
					_articolo.Datos_Oferta="PF: ";
					// For example, with Precio 3.5, Descuento 10, Tipo_Dto 0 and L_D_Precio 2,
					// this builds "PF: 3.50 10.00 %  Hasta " followed by the Hasta date. A zero
					// Precio or Descuento is left out.
					if (_rsLoca.GetDouble("Precio")!=0 ) _articolo.Datos_Oferta= _articolo.Datos_Oferta+ Common.NumberFormat2(_rsLoca.GetDouble("Precio"), 1, _configtype.L_D_Precio, _configtype.L_D_Precio, false)+" ";
					if (_rsLoca.GetDouble("Descuento")!=0 ) {
						_articolo.Datos_Oferta= _articolo.Datos_Oferta+ Common.NumberFormat2(_rsLoca.GetDouble("Descuento"), 1, _configtype.L_D_Precio, _configtype.L_D_Precio, false)+" ";
						// Tipo_Dto 0 marks a percentage. Any other value is shown as an amount in
						// euro.
						if (_rsLoca.GetInt("Tipo_Dto")==0) _articolo.Datos_Oferta= _articolo.Datos_Oferta+"% ";
						else _articolo.Datos_Oferta= _articolo.Datos_Oferta+"\u20AC ";
					}
					_articolo.Datos_Oferta=_articolo.Datos_Oferta+" Hasta "+_rsLoca.GetString("Hasta");
					_cantPrecioFijo=_cantPrecioFijo+1;
					break;}
			}
		}
		_condicionesclientety.Precio_fijo_cantidad=_cantPrecioFijo;

		//Carico i Dto (Globali ed aziendali) delle varie Tipologie
		SQL.CursorWrapper _rsDescuentoLoca=new SQL.CursorWrapper();//Cursore separato per gli articoli della subfamilia
		int _cantDescuentos=0;
		if (_cliente.Descuentos_ID>0){
			_rsLoca =(SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql_global.ExecQuery("Select a.* ," +
							"(Select count(*) from Descuentos_Porc where Detall = a.detalle) as Contador  from descuentos a where CURRENT_DATE " +
							"BETWEEN a.desde and a.Hasta and a.Master = "+BA.NumberToString(_cliente.Descuentos_ID)));
			for (int i2 = 0; i2 <= _rsLoca.getRowCount()-1; i2++){
				_rsLoca.setPosition( i2);
				if (_rsLoca.GetInt("Tipo")==1){//Descuentos por tipo de familia
					Common.Msgbox(BA.ObjectToCharSequence("Cargar Dtos de familia"), BA.ObjectToCharSequence("INFO"), _ba);

				}
				else if (_rsLoca.GetInt("Tipo")==2){//Descuentos por tipo de Subfamilia
					// For Tipo 2 the ID column is a subfamilia id. Every article of it is passed
					// on its own with a counter of 1.
					_rsDescuentoLoca =(SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql_global.ExecQuery("Select Articulo_id from articulos " +
									"where subfamilia_id = "+BA.NumberToString(_rsLoca.GetInt("ID"))));
					for (int i4 = 0; i4<= _rsDescuentoLoca.getRowCount()-1 ; i4++){
						_rsDescuentoLoca.setPosition( i4);
						if (_gdtos_asignar_datos(_ba, _rsLoca.GetInt("Detalle"), 1,  _rsDescuentoLoca.GetInt("Articulo_id"))) 	_cantDescuentos=_cantDescuentos+1;

					}

				}
				else{
					// For any other Tipo, ID is passed as is, together with the Contador of
					// Descuentos_Porc rows.
					if (_gdtos_asignar_datos(_ba, _rsLoca.GetInt("Detalle"), _rsLoca.GetInt("Contador"),  _rsLoca.GetInt("ID"))) 	_cantDescuentos=_cantDescuentos+1;

				}

			}
		}

		// Global discounts of TIPO 0 are loaded for every client, including those with
		// Descuentos_ID 0. They add to the same _cantDescuentos.
		_rsLoca =(SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql_global.ExecQuery("Select a.* " +
						",(Select count(*) from Descuentos_Porc where Detall = a.detalle) as Contador  " +
						"FROM Descuentos A JOIN Descuentos_G b ON A.Master = B.Descuento_ID " +
						"where current_date BETWEEN B.Desde And B.Hasta And GLOBAL = 1 And a.TIPO = 0 "));
		for (int i2 = 0; i2 <= _rsLoca.getRowCount()-1; i2++){
			_rsLoca.setPosition( i2);
			if (_gdtos_asignar_datos(_ba, _rsLoca.GetInt("Detalle"), _rsLoca.GetInt("Contador"),  _rsLoca.GetInt("ID"))) 	_cantDescuentos=_cantDescuentos+1;
		}
		_condicionesclientety.Descuentos_Cantidad=_cantDescuentos;

		//Carico le promozioni globali
		_rsLoca =(SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql_global.ExecQuery("Select pd.* from Promociones pd join promociones_g pg on pg.promocion_id = pd.promocion_Id " +
						" where CURRENT_DATE BETWEEN pd.desde And pd.Hasta And pg.global = 1 And pg.tipo = 0 and pd.TipoPromocion = 0" ));
		int _cantPromociones=0;
		for (int i2 = 0; i2 <= _rsLoca.getRowCount()-1; i2++){
			_rsLoca.setPosition( i2);
			// The cursor itself is handed over, so the callee reads the current row. The position
			// must not be moved before the call.
			if (_promociones_asignar_datos( _ba, _rsLoca , _rsLoca.GetInt("ID"))) 	_cantPromociones=_cantPromociones+1;
		}

		if (_cliente.Promociones_ID>0){
			//Promozioni assegnate al cliente
			_rsLoca =(SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql_global.ExecQuery("Select * from Promociones pd join promociones_g pg on pg.promocion_id = pd.promocion_Id " +
							" where CURRENT_DATE BETWEEN pd.desde and pd.Hasta And pg.tipo = 0 and pd.Promocion_ID = "+BA.NumberToString(_cliente.Promociones_ID)));
			for (int i2 = 0; i2 <= _rsLoca.getRowCount()-1; i2++){
				_rsLoca.setPosition( i2);

				if (_rsLoca.GetInt("TIPO")==1){//Promozioni per familia
					Common.Msgbox(BA.ObjectToCharSequence("Cargar Promociones de familia"), BA.ObjectToCharSequence("INFO"), _ba);
				}
				else if (_rsLoca.GetInt("TIPO")==2){//Promozioni per tipo di Subfamilia
					// Here ID is taken as a subfamilia id, the same as for discounts.
					_rsDescuentoLoca =(SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql_global.ExecQuery("Select Articulo_id from articulos " +
									"where subfamilia_id = "+BA.NumberToString(_rsLoca.GetInt("ID"))));
					for (int i4 = 0; i4<= _rsDescuentoLoca.getRowCount()-1 ; i4++){
						_rsDescuentoLoca.setPosition( i4);
						if (_promociones_asignar_datos( _ba, _rsLoca , _rsDescuentoLoca.GetInt("Articulo_id"))) _cantPromociones=_cantPromociones+1;
					}

				}
				else{//Promozioni per articolo
					if (_promociones_asignar_datos( _ba, _rsLoca , _rsLoca.GetInt("ID"))) 	_cantPromociones=_cantPromociones+1;
				}
			}

		}
		_condicionesclientety.Promociones_cantidad=_cantPromociones;
		//Cargo Rappel.
		_rsLoca =(SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql_global.ExecQuery("select * " +
						",bonificacion || ' \u20AC' || case Periocidad when 0 then ' Semanal'  when 1 Then ' Mensual' when 2 then ' Trimestral' end as Descrip " +
						"\tfrom Bonificaciones where Cliente_id = "+BA.NumberToString(_cliente.ClienteID)));
		int _cantRappel=0;
		for (int i2 = 0; i2 <= _rsLoca.getRowCount()-1; i2++){
			_rsLoca.setPosition( i2);
			for (int i3 = 0; i3 <= _lisarticulos.getSize()-1; i3++){
				_articolo=new _tyarticulos();
				_articolo=(_tyarticulos) _lisarticulos.Get(i3);
				if (_articolo.Articulo_id==_rsLoca.GetInt("Articulo_id")){
					_articolo.Tiene_Rappel=true;
					_articolo.Datos_Rappel=" Rappel:"+ _rsLoca.GetString("Descrip");
					_cantRappel=_cantRappel+1;
					break;}
			}
		}
		_condicionesclientety.Rappel_Cantidad=_cantRappel;
		//Cargo l'Historico del cliente
		_rsLoca =(SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql_global.ExecQuery("select * from Histo_Clientes  where " +
						"Cliente_id = "+BA.NumberToString(_cliente.ClienteID)+" ORDER BY Articulo_ID asc"));
		int _cantHistorico=0;
		for (int i2 = 0; i2 <= _rsLoca.getRowCount()-1; i2++){
			_rsLoca.setPosition( i2);
			for (int i3 = 0; i3 <= _lisarticulos.getSize()-1; i3++){
				_articolo=new _tyarticulos();
				_articolo=(_tyarticulos) _lisarticulos.Get(i3);
				// History rows are matched on Agrupacion_ID, not Articulo_ID. Only the first
				// article of the list in that grouping is marked.
				if (_articolo.Agrupacion_ID==_rsLoca.GetInt("Agrupacion_ID")){
					_cantHistorico=_cantHistorico+1;
					_articolo.ES_Historico=true;
					_articolo.tipo_caja=_rsLoca.GetInt("Tipo_Caja");
					String _sData=_formatear_fecha_historico_p_anyo(_ba, _rsLoca.GetString("Ultimo_Movimiento"), "-");
					// FechaHistorico keeps the raw date, while _sData holds the reformatted one.
					_articolo.FechaHistorico=_rsLoca.GetString("Ultimo_Movimiento");
					// If the last quantity was 0 and a deposit exists, only the deposit is shown
					// after the date, and no price.
					if (_rsLoca.GetDouble("Ult_Cantidad")==0 && _rsLoca.GetDouble("deposito")!=0)  _sData=_sData+" Deposito :"+BA.NumberToString(_rsLoca.GetDouble("deposito"));
					else{
						_sData=_sData+" C:"+BA.NumberToString(_rsLoca.GetDouble("Ult_Cantidad"));
						if (_ventaty.No_precio_Historico==0){
							if (_configpdaty.PreciosConIva==0) {
								if (_ventaty.No_precio_Historico==0)_sData=_sData+" P:"+BA.NumberToString(_rsLoca.GetDouble("Ult_Precio"))+"\u20AC ";
								else _sData=_sData+" P: 0.0 \u20AC ";
								if (_rsLoca.GetDouble("Ult_Dto")!=0)_sData=_sData+" D % :"+BA.NumberToString(_rsLoca.GetDouble("Ult_Dto"));
								else if  (_rsLoca.GetDouble("Ult_Dto_Euros")!=0)_sData=_sData+" D \u20AC:"+BA.NumberToString(_rsLoca.GetDouble("Ult_Dto_Euros"));
							}
							else{//Prezzo con iva+recargo-retencion
								// For example, Iva 21, Recargo 5.2 and Retencion 15 with
								// Tiene_Recargo 1 give a rate of 11.2. An Ult_Precio of 10 then
								// shows as 11.12, using L_D_Totales decimals. Retencion is only
								// subtracted when Tiene_Recargo is 1.
								double _iva=_articolo.Iva;
								if (_ventaty.Tiene_Recargo==1) _iva=_iva+_articolo.Recargo-_ventaty.Retencion;
								_sData=_sData+" "+Common.NumberFormat2(_rsLoca.GetDouble("Ult_Precio")+((_rsLoca.GetDouble("Ult_Precio")*_iva/100) ), 1, _configtype.L_D_Totales,
										_configtype.L_D_Totales, false)+"\u20AC c/iva";
							}
						}
					}
					_articolo.String_Historico=_sData;//usare questo per visualizzare
					break;}
			}
		}
		_condicionesclientety.Historico_cantidad=_cantHistorico;
		//Cargo i no vender
		_rsLoca =(SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql_global.ExecQuery("select * from Clientes_NoVender  where Cliente_id = "+BA.NumberToString(_cliente.ClienteID)+" ORDER BY Articulo_id asc"));
		for (int i2 = 0; i2 <= _rsLoca.getRowCount()-1; i2++){
			_rsLoca.setPosition( i2);
			for (int i3 = 0; i3 <= _lisarticulos.getSize()-1; i3++){
				_articolo=new _tyarticulos();
				_articolo=(_tyarticulos) _lisarticulos.Get(i3);
				if (_articolo.Articulo_id==_rsLoca.GetInt("Articulo_id")){
					_articolo.No_Vender=true;
					break;
				}
			}
		}
		//Cargo i Articulos de INTERES
		_rsLoca =(SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql_global.ExecQuery("select * from ArticulosInteres  where eliminar = 0 and Cliente_id = "+BA.NumberToString(_cliente.ClienteID)+" ORDER BY Articulo_id asc"));
		int _cantInteres=0;
		for (int i2 = 0; i2 <= _rsLoca.getRowCount()-1; i2++){
			_rsLoca.setPosition( i2);
			for (int i3 = 0; i3 <= _lisarticulos.getSize()-1; i3++){
				_articolo=new _tyarticulos();
				_articolo=(_tyarticulos) _lisarticulos.Get(i3);
				if (_articolo.Articulo_id==_rsLoca.GetInt("Articulo_id")){
					_articolo.Interes=true;
					_cantInteres=_cantInteres+1;
					break;
				}
			}
		}
		_condicionesclientety.Interes_cantidad=_cantInteres;
		//Conteo de ofertas y promociones de cliente
		_condicionesclientety.Ofertas_Cantidad=_cargar_ofertas_cliente(_ba, _cliente);
		// The button is removed before its panel, so the loading message goes away only after
		// every count is stored.
		_bt.RemoveView();
		_window.RemoveView();
		return "";

	}
	/***********************
	 * Carga en la lista de ofertas del cliente los grupos de descuentos
	 * globales y los que cumplen los criterios del cliente
	 *************************************/
	public static String  _cargar_gdtos_por_grupos_en_lista(BA _ba, _tyclientes _cliente)throws Exception{
		// Rows are appended to _lisofertascliente without clearing it. Global groups come first,
		// then the non-global groups whose criteria fit the client.
		SQL.CursorWrapper _rsLoca=new SQL.CursorWrapper();

		_rsLoca =(SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql_global.ExecQuery("Select b.codigo ,b.descripcion " +
						",b.DESCUENTO_ID ,B.desde ,b.hasta " +
						" FROM Descuentos_G b " +
						"WHERE b.Global = 1 AND Current_Date BETWEEN B.desde AND B.hasta\t "));
		for (int i2 = 0; i2 <= _rsLoca.getRowCount()-1; i2++){
			_rsLoca.setPosition( i2);
			_tyofertascliente _tmpoferta =new _tyofertascliente();
			_tmpoferta.codigo=_rsLoca.GetString("Codigo");
			_tmpoferta.descripcion=_rsLoca.GetString("Descripcion");
			_tmpoferta.descuento_id=_rsLoca.GetInt("DESCUENTO_ID");
			_tmpoferta.promocion_id=0;
			_tmpoferta.desde=_rsLoca.GetString("Desde");
			_tmpoferta.hasta=_rsLoca.GetString("Hasta");
			_lisofertascliente.Add(_tmpoferta);
		}
		//I criteri nulli vengono portati a 0 (non previsto)
		_rsLoca =(SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql_global.ExecQuery("Select b.codigo ,b.descripcion " +
						",b.DESCUENTO_ID ,B.desde ,b.hasta " +
						" ,COALESCE(SECTOR_ID, 0) As SECTOR_ID " +
						",COALESCE(ZONA_ID, 0) as ZONA_ID " +
						",COALESCE(TIPOCLIENTE_ID , 0) as TIPOCLIENTE_ID  " +
						",COALESCE(T_ESTABLECIMIENTO_ID, 0) as T_ESTABLECIMIENTO_ID " +
						",COALESCE(G_ESTRATEGICO_ID, 0) as G_ESTRATEGICO_ID " +
						" FROM Descuentos_G b " +
						"WHERE b.Global = 0 AND Current_Date BETWEEN B.desde AND B.hasta\t "));
		for (int i2 = 0; i2 <= _rsLoca.getRowCount()-1; i2++){
			_rsLoca.setPosition( i2);

			// Each group keeps only a tri-state: -1 do not load, 0 no criterion set, 1 all set
			// criteria so far match. A non-global group with every criterion at 0 ends with
			// _CriterioFinale 0 and is never added.
			int _CriterioCaricamento= 0; int _CriterioFinale=-1;
			//( -1 non caricare  0 non previsto ; 1 caricare )
			if (_rsLoca.GetInt("G_ESTRATEGICO_ID") > 0){
				if (_rsLoca.GetInt("G_ESTRATEGICO_ID")==_cliente.grupo_estrategico) _CriterioCaricamento= 1;
				else _CriterioCaricamento= -1;
			}
			if (_rsLoca.GetInt("T_ESTABLECIMIENTO_ID") > 0 && _CriterioCaricamento!=-1){
				if (_rsLoca.GetInt("T_ESTABLECIMIENTO_ID")==_cliente.tipologia_esta) _CriterioCaricamento= 1;
				else _CriterioCaricamento= -1;
			}
			if (_rsLoca.GetInt("TIPOCLIENTE_ID") > 0 && _CriterioCaricamento!=-1){
				if (_rsLoca.GetInt("TIPOCLIENTE_ID")==_cliente.tipoClie_ID) _CriterioCaricamento= 1;
				else _CriterioCaricamento= -1;
			}
			if (_rsLoca.GetInt("SECTOR_ID") > 0 && _CriterioCaricamento!=-1){
				if (_rsLoca.GetInt("SECTOR_ID")==_cliente.Sector_ID ) _CriterioCaricamento= 1;
				else _CriterioCaricamento= -1;
			}
			// ZONA_ID decides last. With ZONA_ID > 0 and no earlier mismatch, only an equal zone
			// gives 1. Otherwise the result is _CriterioCaricamento. For example, G_ESTRATEGICO_ID
			// 3 matching and ZONA_ID 0 gives 1, but ZONA_ID 5 against a client zone 4 gives -1.
			if (_rsLoca.GetInt("ZONA_ID") > 0 && _CriterioCaricamento!=-1){
				if (_rsLoca.GetInt("ZONA_ID")==_cliente.Zona_ID ) _CriterioFinale= 1;
			}
			else _CriterioFinale=_CriterioCaricamento;
			//Se il criterio è 1 carico

			if (_CriterioFinale==1){
				_tyofertascliente _tmpoferta =new _tyofertascliente();
				_tmpoferta.codigo=_rsLoca.GetString("Codigo");
				_tmpoferta.descripcion=_rsLoca.GetString("Descripcion");
				_tmpoferta.descuento_id=_rsLoca.GetInt("DESCUENTO_ID");
				_tmpoferta.promocion_id=0;
				_tmpoferta.desde=_rsLoca.GetString("Desde");
				_tmpoferta.hasta=_rsLoca.GetString("Hasta");
				_lisofertascliente.Add(_tmpoferta);
			}
		}

		return "";
	}
    public static String _cargar_imagen(BA ba,anywheresoftware.b4a.objects.PanelWrapper _primagegoteo1, _tyestadoimagen _pestadoimagen, int _linimagen, int _coliamgen, boolean _pstandard, boolean _psololectura, float _px, float _py, float _panchoimagen, float _paltoimagen, String _prutaimagen) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _nfbipro = null;
uk.co.martinpearman.b4a.touchimageview.TouchImageViewWrapper _timage = null;
int _irefnal = 0;
_nfbipro = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_timage = new uk.co.martinpearman.b4a.touchimageview.TouchImageViewWrapper();
_irefnal = 0;
_timage.Initialize(ba,"mTouchImage");
// This 75% size is only temporary; every branch below calls SetLayout.
_primagegoteo1.AddView((android.view.View)(_timage.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (75),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (75),ba));
_timage.setMinScale((float) (0.250));
_timage.setMaxScale((float) (2.0));
_timage.setTranslatePadding(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (128)));
// Thumbnails ignore gestures. Only the expanded view enables touch, with a wider 0.5–3.5 zoom
// range.
_timage.setTouchEnabled(anywheresoftware.b4a.keywords.Common.False);
_irefnal = _pestadoimagen.idArticulo;
// A non-empty _prutaimagen is used in place of the article-number file. A load failure on this
// path is not caught here.
if (_prutaimagen.equals("") == anywheresoftware.b4a.keywords.Common.False) { 
// A non-zero _panchoimagen sets both the sampling size and, below, the exact layout at _px/_py.
// Zero falls back to the global cell size.
if (_panchoimagen!=0) { 
_nfbipro = anywheresoftware.b4a.keywords.Common.LoadBitmapSample(_confrutaty.Ruta_Fotos,_prutaimagen,(int) (_panchoimagen),(int) (_paltoimagen));
 }else {
_nfbipro = anywheresoftware.b4a.keywords.Common.LoadBitmapSample(_confrutaty.Ruta_Fotos,_prutaimagen,_imgancho_g,_imgalto_g);
 };
 }else if(anywheresoftware.b4a.keywords.Common.File.Exists(_confrutaty.Ruta_Fotos,BA.NumberToString(_irefnal)+".jpg")) { 
try { 
if (_panchoimagen!=0) { 
_nfbipro = anywheresoftware.b4a.keywords.Common.LoadBitmapSample(_confrutaty.Ruta_Fotos,BA.NumberToString(_irefnal)+".jpg",(int) (_panchoimagen),(int) (_paltoimagen));
 }else {
_nfbipro = anywheresoftware.b4a.keywords.Common.LoadBitmapSample(_confrutaty.Ruta_Fotos,BA.NumberToString(_irefnal)+".jpg",_imgancho_g,_imgalto_g);
 };
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
 // Unreadable photo: show the placeholder and try to delete the broken file
_nfbipro.Initialize(_confrutaty.Ruta_Fotos,"sin.jpg");
// If the delete fails, the unreadable file stays, so every later load fails again and shows this
// toast.
if (anywheresoftware.b4a.keywords.Common.File.Delete(_confrutaty.Ruta_Fotos,BA.NumberToString(_irefnal)+".jpg")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("No he podido borrar la foto"),anywheresoftware.b4a.keywords.Common.False);
 };
 };
 }else {
_nfbipro.Initialize(_confrutaty.Ruta_Fotos,"sin.jpg");
 };
_timage.SetBitmap(ba,(android.graphics.Bitmap)(_nfbipro.getObject()));
if (_pstandard==anywheresoftware.b4a.keywords.Common.True) { 
// Fills the panel inset by 1dip. At density 2 on a 300px panel, left is 2 and width is 298.
_timage.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),(int) (_primagegoteo1.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),(int) (_primagegoteo1.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
 }else {
if (_panchoimagen!=0) { 
_timage.SetLayout((int) (_px),(int) (_py),(int) (_panchoimagen),(int) (_paltoimagen));
 }else {
 // Grid cell position, leaving a 36dip strip at the top of each cell
_timage.SetLayout((int) ((_imgancho_g*_linimagen)+_imgancho_g_correcion+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),(int) ((_imgalto_g*_coliamgen)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36))),(int) (_imgancho_g-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),(int) (_imgalto_g-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36))));
 };
 };
_timage.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// _sourceimagerect and _touchimageviewrect are shared statics that start as null. They must hold a
// RectWrapper before any loader runs, and every call overwrites them.
_sourceimagerect.Initialize((int) (0),(int) (0),_nfbipro.getWidth(),_nfbipro.getHeight());
_touchimageviewrect.Initialize((int) (0),(int) (0),_timage.getWidth(),_timage.getHeight());
_timage.ScaleSrcRectToDestRect((android.graphics.Rect)(_sourceimagerect.getObject()),(android.graphics.Rect)(_touchimageviewrect.getObject()),"CENTER");
// The state object is kept as the tag so that the expanded view can later read idArticulo from it.
_timage.setTag((Object)(_pestadoimagen));
return "";
}
public static String _cargar_imagen_expandida(BA ba,uk.co.martinpearman.b4a.touchimageview.TouchImageViewWrapper _mtouchimage) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _nfbipro = null;
_tyestadoimagen _sestadoprincipal = null;
int _idart = 0;
_nfbipro = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_sestadoprincipal = new _tyestadoimagen();
_idart = 0;
// The tag must be a _tyestadoimagen, as set by _cargar_imagen or _cargar_imagen_expandida_crear.
// Any other tag throws a ClassCastException, and a null tag throws a NullPointerException.
_idart = ((_tyestadoimagen)_mtouchimage.getTag()).idArticulo;
if (anywheresoftware.b4a.keywords.Common.File.Exists(_confrutaty.Ruta_Fotos,BA.NumberToString(_idart)+".jpg")) { 
try { 
_nfbipro = anywheresoftware.b4a.keywords.Common.LoadBitmapSample(_confrutaty.Ruta_Fotos,BA.NumberToString(_idart)+".jpg",_imgancho_g,_imgalto_g);
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
_nfbipro.Initialize(_confrutaty.Ruta_Fotos,"sin.jpg");
if (anywheresoftware.b4a.keywords.Common.File.Delete(_confrutaty.Ruta_Fotos,BA.NumberToString(_idart)+".jpg")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("No he podido borrar la foto"),anywheresoftware.b4a.keywords.Common.False);
 };
 };
 }else {
_nfbipro.Initialize(_confrutaty.Ruta_Fotos,"sin.jpg");
 };
_mtouchimage.SetBitmap(ba,(android.graphics.Bitmap)(_nfbipro.getObject()));
_mtouchimage.setVisible(anywheresoftware.b4a.keywords.Common.True);
_mtouchimage.BringToFront();
_mtouchimage.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// Both rectangles start 70dip down, so the top 70dip band of the bitmap and of the view are left
// out of the centred fit.
_sourceimagerect.Initialize((int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)),_nfbipro.getWidth(),_nfbipro.getHeight());
_touchimageviewrect.Initialize((int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)),_mtouchimage.getWidth(),_mtouchimage.getHeight());
_mtouchimage.ScaleSrcRectToDestRect((android.graphics.Rect)(_sourceimagerect.getObject()),(android.graphics.Rect)(_touchimageviewrect.getObject()),"CENTER");
_pintar_imagen_articulo_detalle(ba,_mtouchimage);
return "";
}
public static String _cargar_imagen_expandida_crear(BA ba,anywheresoftware.b4a.objects.PanelWrapper _ppanelimagenexpandida, _tyestadoimagen _sestadoprincipal, anywheresoftware.b4a.objects.LabelWrapper _ltituloimagen) throws Exception{
uk.co.martinpearman.b4a.touchimageview.TouchImageViewWrapper _timage = null;
anywheresoftware.b4a.objects.ButtonWrapper _bmasimagen = null;
anywheresoftware.b4a.objects.ButtonWrapper _bmasimagenmenos = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _nfbipro = null;
int _idart = 0;
String _ltitulo = "";
int _registro = 0;
_timage = new uk.co.martinpearman.b4a.touchimageview.TouchImageViewWrapper();
_bmasimagen = new anywheresoftware.b4a.objects.ButtonWrapper();
_bmasimagenmenos = new anywheresoftware.b4a.objects.ButtonWrapper();
_nfbipro = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_idart = 0;
_ltitulo = "";
_ltitulo = "";
_timage.Initialize(ba,"aT_ImageExpandida");
_ppanelimagenexpandida.AddView((android.view.View)(_timage.getObject()),(int) (0),(int) (0),_ppanelimagenexpandida.getWidth(),_ppanelimagenexpandida.getHeight());
_timage.setMinScale((float) (0.5));
_timage.setMaxScale((float) (3.5));
_timage.setTranslatePadding(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (128)));
_timage.setTouchEnabled(anywheresoftware.b4a.keywords.Common.True);
// The view stays hidden and behind the buttons until a bitmap is set further down.
_timage.setVisible(anywheresoftware.b4a.keywords.Common.False);
_timage.SendToBack();
 // Next / previous navigation buttons, tagged with the current list position
_bmasimagen.Initialize(ba,"Btt_MasImagen_Historico");
_bmasimagenmenos.Initialize(ba,"Btt_MenosImagen_Historico");
// Both buttons carry the current list position, not the article id.
_bmasimagen.setTag((Object)(_sestadoprincipal.idLista));
_bmasimagenmenos.setTag((Object)(_sestadoprincipal.idLista));
_bmasimagen.setText(BA.ObjectToCharSequence(">"));
_bmasimagenmenos.setText(BA.ObjectToCharSequence("<"));
_bmasimagen.setTextSize((float) (24));
_bmasimagenmenos.setTextSize((float) (24));
// Each arrow is 50dip wide and covers the lower half of the panel. On an 800px-high panel, it
// spans y=400 to 800.
_ppanelimagenexpandida.AddView((android.view.View)(_bmasimagen.getObject()),_ppanelimagenexpandida.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),(int) (_ppanelimagenexpandida.getHeight()/(double)2),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),(int) (_ppanelimagenexpandida.getHeight()/(double)2));
_ppanelimagenexpandida.AddView((android.view.View)(_bmasimagenmenos.getObject()),(int) (0),(int) (_ppanelimagenexpandida.getHeight()/(double)2),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),(int) (_ppanelimagenexpandida.getHeight()/(double)2));
_idart = _sestadoprincipal.idArticulo;
if (anywheresoftware.b4a.keywords.Common.File.Exists(_confrutaty.Ruta_Fotos,BA.NumberToString(_idart)+".jpg")) { 
try { 
_nfbipro = anywheresoftware.b4a.keywords.Common.LoadBitmapSample(_confrutaty.Ruta_Fotos,BA.NumberToString(_idart)+".jpg",_ppanelimagenexpandida.getWidth(),_ppanelimagenexpandida.getHeight());
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
_nfbipro.Initialize(_confrutaty.Ruta_Fotos,"sin.jpg");
if (anywheresoftware.b4a.keywords.Common.File.Delete(_confrutaty.Ruta_Fotos,BA.NumberToString(_idart)+".jpg")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("No he podido borrar la foto"),anywheresoftware.b4a.keywords.Common.False);
 };
 };
 }else {
_nfbipro.Initialize(_confrutaty.Ruta_Fotos,"sin.jpg");
 };
_timage.SetBitmap(ba,(android.graphics.Bitmap)(_nfbipro.getObject()));
_timage.setVisible(anywheresoftware.b4a.keywords.Common.True);
_timage.BringToFront();
_timage.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_sourceimagerect.Initialize((int) (0),(int) (0),_nfbipro.getWidth(),_nfbipro.getHeight());
// The destination keeps a 35dip band at the top and bottom. With a view 800px high at density 1,
// the picture fits between y=35 and y=765.
_touchimageviewrect.Initialize((int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)),_timage.getWidth(),_timage.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
_timage.ScaleSrcRectToDestRect((android.graphics.Rect)(_sourceimagerect.getObject()),(android.graphics.Rect)(_touchimageviewrect.getObject()),"CENTER");
_timage.setTag((Object)(_sestadoprincipal));
_pintar_imagen_articulo_detalle(ba,_timage);
 // Hide the navigation buttons at the ends of the list
if (_sestadoprincipal.idLista>=_liestadoimg1.getSize()-1) { 
_bmasimagen.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
// These BringToFront calls run after the image view's BringToFront, so the arrows stay above the
// picture. Moving them earlier would bury them.
_bmasimagen.BringToFront();
 };
if (_sestadoprincipal.idLista<1) { 
_bmasimagenmenos.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
_bmasimagenmenos.BringToFront();
 };
_registro = 0;
// The counter is one-based, so idLista 4 in a list of 10 shows "5/10".
_registro = (int) (_sestadoprincipal.idLista+1);
if (_filtro_proveedor_nombre.equals("")==anywheresoftware.b4a.keywords.Common.False) { 
_ltitulo = _filtro_proveedor_nombre+" ";
 };
if (_filtrofamilias_nombre.equals("")==anywheresoftware.b4a.keywords.Common.False) { 
// When both filters are set, the title has two spaces between the names.
_ltitulo = _ltitulo+" "+_filtrofamilias_nombre+" ";
 };
// Any other Tipo_Lista leaves the label text unchanged.
if (_sestadoprincipal.Tipo_Lista==1) { 
_ltituloimagen.setText(BA.ObjectToCharSequence(_ltitulo+"Historico :"+BA.NumberToString(_registro)+"/"+BA.NumberToString(_liestadoimg1.getSize())));
 }else if(_sestadoprincipal.Tipo_Lista==0) { 
_ltituloimagen.setText(BA.ObjectToCharSequence(_ltitulo+"Articulo :"+BA.NumberToString(_registro)+"/"+BA.NumberToString(_liestadoimg1.getSize())));
 }else if(_sestadoprincipal.Tipo_Lista==2) { 
_ltituloimagen.setText(BA.ObjectToCharSequence(_ltitulo+"Surtido :"+BA.NumberToString(_registro)+"/"+BA.NumberToString(_liestadoimg1.getSize())));
 }else if(_sestadoprincipal.Tipo_Lista==6) { 
_ltituloimagen.setText(BA.ObjectToCharSequence(_ltitulo+"P.Fijos :"+BA.NumberToString(_registro)+"/"+BA.NumberToString(_liestadoimg1.getSize())));
 };
return "";
}
/**
 * Rebuilds _lislineasvendidas from scratch for one sale, newest line first. The list must already
 * exist. A sale with no lines leaves it empty, because the row-count limit becomes -1 and the loop
 * does not run.
 */
public static String _cargar_lineas_venta(BA ba,int _idventa) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur_lineas = null;
int _x = 0;
_tylineasventa _lin = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _curagruparticu = null;
_lislineasvendidas.Initialize();
_cur_lineas = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_curagruparticu = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// _idventa is an int, so only digits are joined into the query text.
_cur_lineas = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_ventas.ExecQuery("Select a.* from VentasLineasPDA a  where a.VentaCabe_ID = "+BA.NumberToString(_idventa)+" order by a.VentaLinea_ID desc ")));
{
final int step3 = 1;
final int limit3 = (int) (_cur_lineas.getRowCount()-1);
_x = 0 ;
for (;_x <= limit3 ;_x = _x + step3 ) {
_cur_lineas.setPosition(_x);
_lin = new _tylineasventa();
_lin.Initialize();
_lin.VentaLinea_ID = _cur_lineas.GetInt("VentaLinea_ID");
_lin.VentaCabe_ID = _idventa;
_lin.Articulo_id = _cur_lineas.GetInt("Articulo_id");
_lin.Descripcion = _cur_lineas.GetString("Descripcion");
_lin.Tipo_Operacion = _cur_lineas.GetInt("Tipo_Operacion");
_lin.Linea_Bruto = _cur_lineas.GetDouble("Linea_Bruto");
_lin.Cantidad = _cur_lineas.GetDouble("Cantidad");
_lin.Precio = _cur_lineas.GetDouble("Precio");
_lin.Iva = _cur_lineas.GetDouble("Iva");
_lin.Recargo = _cur_lineas.GetDouble("Recargo");
_lin.Descuento = _cur_lineas.GetDouble("Descuento");
_lin.Dto_Euros = _cur_lineas.GetDouble("Dto_Euros");
_lin.Precio_neto = _cur_lineas.GetDouble("Precio_neto");
_lin.Precio_Neto_CIva = _cur_lineas.GetDouble("Precio_Neto_CIva");
_lin.Linea_ConIva = _cur_lineas.GetDouble("Linea_ConIva");
_lin.Agrupacion_ID = _cur_lineas.GetInt("Agrupacion_ID");
// Cantidad_Inicial is filled from the cantidad_pendiente column, not from a column of its own
// name.
_lin.Cantidad_Inicial = _cur_lineas.GetDouble("cantidad_pendiente");
_lin.peso_inicial = _cur_lineas.GetDouble("PESO_INICIAL");
_lin.Promocion_ID = _cur_lineas.GetInt("Promocion_ID");
_lin.Promocion_Master_id = _cur_lineas.GetInt("Promocion_Master_ID");
_lin.Tipo_promocion = _cur_lineas.GetInt("Tipo_Promocion");
_lin.Descuento_ID = _cur_lineas.GetInt("Descuento_ID");
_lin.Unidades_Agrupacion = _cur_lineas.GetDouble("Unidades_Agrupacion");
_lin.PrecioFijo_ID = _cur_lineas.GetInt("PrecioFijo_ID");
_lin.tipo_Regalo = _cur_lineas.GetInt("tipo_Regalo");
_lin.Base_Promocion = _cur_lineas.GetDouble("Base_Promocion");
_lin.Regalo_Promocion = _cur_lineas.GetDouble("Regalo_Promocion");
_lin.Lote_Existencias_ID = _cur_lineas.GetInt("Lote_Existencias_ID");
_lin.Lote = _cur_lineas.GetString("Lote");
_lin.Precio_Pverde = _cur_lineas.GetDouble("Precio_Pverde");
_lin.Cargo_regalos = _cur_lineas.GetDouble("Cargo_regalos");
_lin.Referencia = _cur_lineas.GetString("Referencia");
_lin.Regalo = _cur_lineas.GetDouble("Regalo");
_lin.Tiene_Lote = _cur_lineas.GetInt("Tiene_Lote");
_lin.Tipo_Lote = _cur_lineas.GetInt("Tipo_Lote");
_lin.CajaStandard = _cur_lineas.GetDouble("CajaStandard");
_lin.Precio_Envase = _cur_lineas.GetDouble("Precio_Envase");
_lin.Envase_id = _cur_lineas.GetInt("Envase_ID");
_lin.Es_Kit = _cur_lineas.GetInt("Es_Kit");
_lin.tipo_Precio_kit = _cur_lineas.GetInt("tipo_Precio_kit");
_lin.tipo_imp_kit = _cur_lineas.GetInt("tipo_imp_kit");
_lin.Kit_Pverde_Detalle = _cur_lineas.GetDouble("Kit_Pverde_Detalle");
_lin.Oferta_Articulo_id = _cur_lineas.GetInt("Oferta_Articulo_id");
_lin.Linealbaclie_ID = _cur_lineas.GetInt("Linealbaclie_ID");
_lin.Caducidad = _cur_lineas.GetString("Caducidad");
_lin.Es_Historico = _cur_lineas.GetInt("es_Historico");
_lin.TipoCaja = _cur_lineas.GetInt("Tipo_Caja");
// Only the value 1 counts as true. Any other number, including 2, gives false.
_lin.Es_Peso = (_cur_lineas.GetInt("Es_Peso")==1);
_lin.Peso_fijo = (_cur_lineas.GetInt("PESO_FIJO")==1);
_lin.Peso_base = _cur_lineas.GetDouble("PESO_BASE");
_lin.Peso = _cur_lineas.GetDouble("Peso");
_lin.recogido = _cur_lineas.GetInt("Recogido");
 // Append the grouping name to the description when box types are shown
if (_configpdaty.Ver_Tipo_Caja==1) { 
// This runs one extra query per line. Only the first matching row's N_Agrupacion is appended, and
// with no match the description stays as stored.
_curagruparticu = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_global.ExecQuery("Select N_Agrupacion from Articulos  where Agrupacion_id = "+BA.NumberToString(_lin.Agrupacion_ID))));
if (_curagruparticu.getRowCount()>0) { 
_curagruparticu.setPosition((int) (0));
_lin.Descripcion = _lin.Descripcion+" "+_curagruparticu.GetString("N_Agrupacion");
 };
 };
_lislineasvendidas.Add((Object)(_lin));
 }
};
return "";
}
/*
 * These loaders share static state. _sql_global, _configpdaty and _configtype must be set before
 * any call, and _clientesty must also be set for the receipt loader.
 */

    public static String _cargar_lista_recibos(BA ba, int _clienteid) throws Exception {
        // The list is emptied before the LLevarRecibos check, so with receipts disabled it stays
        // empty and the client's Pagado_Hoy and Pendiente fields keep their earlier values. Unlike
        // the other loaders, this one expects _lisrecibos to be initialized already.
        _lisrecibos.Clear();
        if (_configpdaty.LLevarRecibos == 0) {
            return "";
        }
        double _dtpendiente = 0.0d;
        double _dtpagado = 0.0d;
        // Documento_Pago and dniCIF are read from the cursor below, so these two calls have to run
        // before the query.
        _campos_nuevos_ventas(ba, "ReciboClie", "Documento_Pago", "Integer", "", "0", _sql_global);
        _campos_nuevos_ventas(ba, "ReciboClie", "dniCIF", "varchar", "", "", _sql_global);
        String _seleccion;
        String[] _args = null;
        // With grouped billing, receipts are matched by dniCif and stored with cliente_id 0.
        // Otherwise they are matched by ClienteID with an empty dniCIF. No row matches both
        // queries.
        if (_clientesty.facturar_agrupado_por == 1) {
            _seleccion = "Select * ,(select count(*) from EntregasACTA where reciboclie_id = reciboclie.reciboclie_id ) as entregas  from ReciboClie where cliente_id = 0 and dniCIF = ?";
            _args = new String[]{String.valueOf(_clientesty.dniCif)};
        } else {
            _seleccion = "Select * ,(select count(*) from EntregasACTA where reciboclie_id = reciboclie.reciboclie_id ) as entregas  from ReciboClie where dniCIF = '' and cliente_id = " + BA.NumberToString(_clientesty.ClienteID);
        }
        SQL.CursorWrapper _cur = new SQL.CursorWrapper();
        _cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(_cur, _sql_global.ExecQuery2(_seleccion, _args));
        // An empty result gives limit -1, so the loop is skipped and all three client totals
        // become 0.
        int limit2 = _cur.getRowCount() - 1;
        int i = 0;
        while (i <= limit2) {
            _cur.setPosition(i);
            _typerecibos row = new _typerecibos();
            row.Initialize();
            row.ReciboClie_ID = _cur.GetInt("ReciboClie_ID");
            row.Serie_Numero = _cur.GetString("Serie_Numero");
            row.Fecha = _formatear_fecha_historico_p_anyo(ba, _cur.GetString("Fecha"), "-");
            row.Fecha_Pago = _formatear_fecha_historico_p_anyo(ba, _cur.GetString("Fecha_Pago"), "-");
            row.Pendiente = _cur.GetDouble("Importe_Pendiente");
            row.Importe = _cur.GetDouble("Importe");
            row.Pagado_Hoy = _cur.GetDouble("Pagado_Hoy");
            row.Deposito = _cur.GetInt("Deposito");
            // The id comes from the parameter, not the row, because grouped receipts hold 0 in
            // cliente_id.
            row.cliente_id = _clienteid;
            row.Entregas = _cur.GetInt("entregas");
            row.Documento_Pago = _cur.GetInt("Documento_Pago");
            row.dniCif = _cur.GetString("dniCIF");
            _dtpendiente += row.Pendiente;
            _dtpagado += row.Pagado_Hoy;
            _lisrecibos.Add(row);
            i++;
        }
        _clientesty.Pagado_Hoy = _dtpagado;
        _clientesty.Pendiente_Inicial = _dtpendiente;
        // Receipts with Pendiente 100 and 50 and Pagado_Hoy 30 give Pendiente_Inicial 150 and
        // Pendiente_Actual 120.
        _clientesty.Pendiente_Actual = _dtpendiente - _dtpagado;
        return "";
    }

    public static String _cargar_listado_rutas(BA ba, int _rutaid) throws Exception {
        SQL.CursorWrapper _cur = new SQL.CursorWrapper();
        if (!_lisrutas.IsInitialized()) {
            _lisrutas.Initialize();
        }
        _lisrutas.Clear();
        // The join drops detail rows whose client no longer exists. Tipo_Lista_Pda 1 limits the
        // list to the seller's clients, 2 to clients visited by this PDA, and any other value adds
        // no filter.
        String _seleccion = "Select a.* from Rutas_Detalle a join clientes b on a.cliente_id = b.cliente_id where a.Ruta_ID = " + BA.NumberToString(_rutaid);
        if (_configpdaty.Tipo_Lista_Pda == 1) {
            _seleccion = _seleccion + " and a.Cliente_id IN ( SELECT CLIENTE_ID FROM clientes WHERE VENDEDOR_ID = " + BA.NumberToString(_configpdaty.Vendedor_ID) + ") ";
        } else if (_configpdaty.Tipo_Lista_Pda == 2) {
            _seleccion = _seleccion + " AND a.Cliente_id IN ( SELECT CLIENTE_ID FROM VISITAS WHERE MASTER_PDA = " + BA.NumberToString(_configtype.PDA_ID) + ") ";
        }
        // The order clause is appended last so that it follows any filter added above.
        String _seleccion4 = _seleccion + " order by a.Orden";
        _cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(_cur, _sql_global.ExecQuery(_seleccion4));
        int limit = _cur.getRowCount() - 1;
        int i = 0;
        while (i <= limit) {
            _cur.setPosition(i);
            _typerutas row = new _typerutas();
            row.Initialize();
            row.Orden = _cur.GetInt("Orden");
            row.Ruta_Detalle_ID = _cur.GetInt("Ruta_Detalle_ID");
            // Route state always starts at 0 on load, whatever the table holds.
            row.estado = 0;
            row.Cliente_id = _cur.GetInt("Cliente_id");
            _lisrutas.Add(row);
            i++;
        }
        return "";
    }

    public static String _cargar_listado_visitas(BA ba, int _rutaide) throws Exception {
        SQL.CursorWrapper _cur = new SQL.CursorWrapper();
        boolean _acceder = false;
        if (!_lisvisitas.IsInitialized()) {
            _lisvisitas.Initialize();
        }
        _lisvisitas.Clear();
        // Visits that share an ORDEN are listed by client code.
        String _seleccion = "Select a.* ,B.CODIGO from Visitas a JOIN CLIENTES B ON A.CLIENTE_ID = B.CLIENTE_ID  where A.MASTER_PDA = " + BA.NumberToString(_configtype.PDA_ID) + " and A.Pda_rutas_visita_id = " + BA.NumberToString(_rutaide) + " order by A.ORDEN ASC, B.CODIGO ASC ";
        String _seleccion2 = "delete from visitas where cliente_id not in (Select cliente_id from clientes)";
        // This permanently deletes visits whose client is gone from clientes, on every load and
        // before the query runs.
        _sql_global.ExecNonQuery(_seleccion2);
        _cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(_cur, _sql_global.ExecQuery(_seleccion));
        int _semanahoy = _conseguir_semana(ba, DateTime.getNow());
        int limit = _cur.getRowCount() - 1;
        int i = 0;
        while (i <= limit) {
            _cur.setPosition(i);
            _cur.GetString("Codigo");
            // Weeks elapsed since the visit's reference week decide whether it is due this week
            double _semana = _semanahoy - _cur.GetInt("Semana");
            // In the reference week, zero is counted as 1. So only periodicity 1 lists a visit
            // that week: 1 % 2 = 1 skips periodicity 2. With Semana 10, periodicity 2 is due in
            // weeks 12, 14 and so on.
            if (_semana == 0.0d) {
                _semana = 1.0d;
            }
            // Periodicity 3 tests against 4 weeks, not 3. Eight elapsed weeks give 8 % 4 = 0, so
            // the visit is due.
            if (_cur.GetInt("Periocidad") == 3) {
                double _sem = _semana % 4.0d;
                if (_sem != 0.0d) {
                    _acceder = false;
                } else {
                    _acceder = true;
                }
            } else if (_cur.GetInt("Periocidad") != 0) {
                if (_cur.GetInt("Periocidad") == 2) {
                    double d = _cur.GetInt("Periocidad");
                    BA.NumberToString(_semana % d);
                }
                double d2 = _cur.GetInt("Periocidad");
                // Java's % keeps the sign of the dividend. A negative count such as -2 % 2 gives
                // -0.0, which equals 0.0, so the visit is listed.
                double _sem2 = _semana % d2;
                if (_sem2 != 0.0d) {
                    _acceder = false;
                } else {
                    _acceder = true;
                }
            } else {
                // Periodicity 0 lists the visit every week.
                _acceder = true;
            }
            if (_acceder) {
                _typevisitas row = new _typevisitas();
                row.Initialize();
                row.ORDEN = _cur.GetInt("ORDEN");
                row.PDA_ID = _cur.GetInt("PDA_ID");
                row.MASTER_PDA = _cur.GetInt("MASTER_PDA");
                row.Dia_visita = _cur.GetInt("Dia_visita");
                row.Estado = _cur.GetInt("Estado");
                row.Cliente_id = _cur.GetInt("Cliente_ID");
                row.Ruta_id = _cur.GetInt("Pda_rutas_visita_id");
                row.Periocidad = _cur.GetInt("Periocidad");
                row.semana = _cur.GetInt("Semana");
                _lisvisitas.Add(row);
            }
            i++;
        }
        return "";
    }

    public static String _cargar_listaimagenes_despuescode(BA ba, PanelWrapper _pnl_tmpmain, PanelWrapper _pnl_picencima, LabelWrapper _lbl_nombre, int _tipochequear) throws Exception {
        _pnl_tmpmain.RemoveAllViews();
        _pnl_picencima.Initialize(ba, "Pnl_ImagenesEncima");
        // The overlay panel covers the whole main panel. It is raised again after the images are
        // drawn so that it stays above them.
        _pnl_tmpmain.AddView(_pnl_picencima.getObject(), 0, 0, _pnl_tmpmain.getWidth(), _pnl_tmpmain.getHeight());
        // The background is only set when Ver_Fondo_ListView is 1. A _tipochequear outside 0–7
        // sets no image.
        if (_configtype.Ver_Fondo_ListView == 1) {
            if (_tipochequear == 1) {
                _pnl_tmpmain.SetBackgroundImageNew(Common.LoadBitmap(Common.File.getDirAssets(), "HistoricoET.png").getObject());
            } else if (_tipochequear == 0) {
                _pnl_tmpmain.SetBackgroundImageNew(Common.LoadBitmap(Common.File.getDirAssets(), "articuloset.png").getObject());
            } else if (_tipochequear == 2) {
                _pnl_tmpmain.SetBackgroundImageNew(Common.LoadBitmap(Common.File.getDirAssets(), "SurtidoET.png").getObject());
            } else if (_tipochequear == 5) {
                _pnl_tmpmain.SetBackgroundImageNew(Common.LoadBitmap(Common.File.getDirAssets(), "PFijosET.png").getObject());
            } else if (_tipochequear == 3) {
                _pnl_tmpmain.SetBackgroundImageNew(Common.LoadBitmap(Common.File.getDirAssets(), "PromocionesET.png").getObject());
            } else if (_tipochequear == 4) {
                _pnl_tmpmain.SetBackgroundImageNew(Common.LoadBitmap(Common.File.getDirAssets(), "DescuentosET.png").getObject());
            } else if (_tipochequear == 6) {
                _pnl_tmpmain.SetBackgroundImageNew(Common.LoadBitmap(Common.File.getDirAssets(), "BonificacionesET.png").getObject());
            } else if (_tipochequear == 7) {
                _pnl_tmpmain.SetBackgroundImageNew(Common.LoadBitmap(Common.File.getDirAssets(), "OfertasET.png").getObject());
            }
        }
        _pnl_tmpmain.setColor(Colors.Black);
        _mostrar_imagenes_todas(ba, _pnl_tmpmain, _lbl_nombre, _tipochequear);
        _pnl_picencima.BringToFront();
        return "";
    }

    public static String _cargar_listaimagenes_iniciarcode(BA ba, int _articulo_id, int _tipochequear, int _deudaconsaldo, PanelWrapper _pnl_tmpmain, PanelWrapper _pnl_picencima, LabelWrapper _lbl_nombre, int _numarticulos, String _confampvisible) throws Exception {
        Common.Msgbox(BA.ObjectToCharSequence("quitar Cargar_ListaImagenes_INICIARCode"), BA.ObjectToCharSequence("info"), ba);
        return "";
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
    public static String _catalogo_expandiad_anterior_imagen(BA _ba, PanelWrapper _panel_cerrar,LabelWrapper _lbl_contador_img) throws Exception{
ButtonWrapper _btn_anterior = null;
int _eimagen = 0;
codebbdd._tyestadoimagen _tyesimagen = null;
_btn_anterior = new ButtonWrapper();
_btn_anterior.setObject(anywheresoftware.b4a.keywords.Common.Sender(_ba));
_eimagen = (int) (BA.ObjectToNumber(_btn_anterior.getTag())-1);
if (_eimagen<0) { 
if (true) return "";
 };
_tyesimagen = new codebbdd._tyestadoimagen();
_tyesimagen = (codebbdd._tyestadoimagen)(_liestadoimg1.Get(_eimagen));
_panel_cerrar.RemoveAllViews();
_cargar_imagen_expandida_crear(_ba,_panel_cerrar,_tyesimagen,_lbl_contador_img);
return "";
}
public static String _catalogo_expandiad_siguiente_imagen(BA _ba, PanelWrapper _panel_cerrar,LabelWrapper _lbl_contador_img) throws Exception{
ButtonWrapper _btn_anterior = null;
int _eimagen = 0;
codebbdd._tyestadoimagen _tyesimagen = null;
_btn_anterior = new ButtonWrapper();
_btn_anterior.setObject(anywheresoftware.b4a.keywords.Common.Sender(_ba));
_eimagen = (int) (BA.ObjectToNumber(_btn_anterior.getTag())+1);
if (_eimagen>=_liestadoimg1.getSize()) { 
if (true) return "";
 };
_tyesimagen = new codebbdd._tyestadoimagen();
_tyesimagen = (codebbdd._tyestadoimagen)(_liestadoimg1.Get(_eimagen));
_panel_cerrar.RemoveAllViews();
_cargar_imagen_expandida_crear(_ba,_panel_cerrar,_tyesimagen,_lbl_contador_img);
return "";
}
public static boolean _checklicense(BA _ba) throws Exception{
InputDialog _input = null;
anywheresoftware.b4a.randomaccessfile.RandomAccessFile _randomfile = null;
String _str_deviceid = "";
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
int _i = 0;
String _str_licencia = "";
_input = new InputDialog();
_randomfile = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
_str_deviceid = _getdeviceid(_ba);
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sb.Initialize();
// The expected licence is built from the device id, one keygen call per character.
{
final int step7 = 1;
final int limit7 = (int) (_str_deviceid.length()-1);
_i = 0 ;
for (;_i <= limit7 ;_i = _i + step7 ) {
_sb.Append(_keygen(_ba,_str_deviceid.substring(_i,(int) (_i+1))));
 }
};
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"License.dat")==anywheresoftware.b4a.keywords.Common.True) { 
_randomfile.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"License.dat",anywheresoftware.b4a.keywords.Common.True);
_str_licencia = BA.ObjectToString(_randomfile.ReadObject(_randomfile.CurrentPosition));
_randomfile.Close();
if (("").equals(_sb.ToString())) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else if(("").equals(_sb.ToString()) == false) { 
_input.setInputType(1);
_input.setPasswordMode(anywheresoftware.b4a.keywords.Common.False);
_input.Show("Insertar licencia","Licencia","OK","Cancelar","",_ba,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
if (_input.getResponse()==-3) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;};
if (_input.getResponse()==-1) { 
if (_sb.ToString().equals(_input.getInput())==anywheresoftware.b4a.keywords.Common.True) { 
_str_licencia = _input.getInput();
_randomfile.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"License.dat",anywheresoftware.b4a.keywords.Common.False);
_randomfile.WriteObject((Object)(_str_licencia),anywheresoftware.b4a.keywords.Common.False,_randomfile.CurrentPosition);
_randomfile.Close();
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 };
 }
 }else {
_input.setInputType(1);
_input.setPasswordMode(anywheresoftware.b4a.keywords.Common.False);
_input.Show("Insertar Licencia","Licencia","OK","Cancelar","",_ba,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
if (_input.getResponse()==-3) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;};
if (_input.getResponse()==-1) { 
if (_sb.ToString().equals(_input.getInput())==anywheresoftware.b4a.keywords.Common.True) { 
_str_licencia = _input.getInput();
_randomfile.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"License.dat",anywheresoftware.b4a.keywords.Common.False);
_randomfile.WriteObject((Object)(_str_licencia),anywheresoftware.b4a.keywords.Common.False,_randomfile.CurrentPosition);
_randomfile.Close();
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 };
 };
return anywheresoftware.b4a.keywords.Common.False;
}
public static String _cliente_cargar_detalles(BA _ba,int _ncliente_id) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _histocur = null;
_histocur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_histocur = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_global.ExecQuery("Select count(*) as canti  FROM  Histo_Clientes a  JOIN  Articulos b ON a.Articulo_id = b.Articulo_id  where b.De_Baja = 0 and a.Cliente_ID = "+BA.NumberToString(_ncliente_id)+" and a.Ultimo_Movimiento >= '"+_configpdaty.Historico_desde_format+"' ")));
_histocur.setPosition((int) (0));
_clientesty.HistoCantidad = (int) (_histocur.GetInt("canti"));
_clientesty.ContactosCantidad = (int)(Double.parseDouble(_sql_global.ExecQuerySingleResult("Select count(*) as canti  FROM  Contacto_Clie where Cliente_ID = "+BA.NumberToString(_ncliente_id))));
return "";
}
public static String _clientes_cargar_docs_venta(BA _ba) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _ventasdb = null;
int _i = 0;
int _c = 0;
codebbdd._tyclientes _tycliente = null;
_ventasdb = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_ventasdb = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_ventas.ExecQuery("SELECT count(*) as contador ,Cliente_ID from VentaCabePDA group by Cliente_ID")));
{
final int step3 = 1;
final int limit3 = (int) (_ventasdb.getRowCount()-1);
_i = 0 ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_ventasdb.setPosition(_i);
{
final int step6 = 1;
final int limit6 = (int) (_lisclientes.getSize()-1);
_c = 0 ;
for (;_c <= limit6 ;_c = _c + step6 ) {
_tycliente = new codebbdd._tyclientes();
_tycliente = (codebbdd._tyclientes)(_lisclientes.Get(_c));
if (_tycliente.ClienteID==_ventasdb.GetInt("Cliente_ID")) { 
_tycliente.Ventas_En_Tablet = (int) (_ventasdb.GetInt("contador"));
if (true) break;
 };
 }
};
 }
};
return "";
}
public static String _clientes_cargar_pendifacturar(BA _ba) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _ventasdb = null;
int _i = 0;
int _c = 0;
codebbdd._tyclientes _tycliente = null;
if (_configtype.Llevar_facturas==0) { 
if (true) return "";
 };
_ventasdb = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_ventasdb = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_global.ExecQuery("select count(*) as conta, SUM(TOTAL_NETO) as total ,cliente_id from AlbaCabe where ESTADO = 10 group by cliente_id")));
{
final int step6 = 1;
final int limit6 = (int) (_ventasdb.getRowCount()-1);
_i = 0 ;
for (;_i <= limit6 ;_i = _i + step6 ) {
_ventasdb.setPosition(_i);
{
final int step9 = 1;
final int limit9 = (int) (_lisclientes.getSize()-1);
_c = 0 ;
for (;_c <= limit9 ;_c = _c + step9 ) {
_tycliente = new codebbdd._tyclientes();
_tycliente = (codebbdd._tyclientes)(_lisclientes.Get(_c));
if (_tycliente.ClienteID==_ventasdb.GetInt("Cliente_ID")) { 
_tycliente.AlbaPend = (int) (_ventasdb.GetInt("conta"));
_tycliente.albPendiImpo = _ventasdb.GetDouble("total");
if (true) break;
 };
 }
};
 }
};
return "";
}
/*
 * This class holds process-wide static config loaded from the PDAS table. _configpdaty,
 * _permisosty, _configtype and both SQL connections start null and must be assigned before
 * _coger_id_pda runs.
 */

	/**
	 * Loads the PDAS row for pda into the static config, permission and global-config objects. It
	 * always returns "". Callers read the statics, not the result. A read outside a try/catch that
	 * fails propagates out of the method and leaves the objects half filled.
	 */
	public static String _coger_id_pda(BA ba, int pda) throws Exception {
		// These columns are added before the Select * below runs. That is why cargo_embalaje,
		// pedir_horario, pedir_ncomercial and pedir_diascerrado are read later without a
		// try/catch. Remove a call here and the matching read throws out of the method.
		_campos_nuevos_ventas(ba, "PDAS", "cargo_embalaje", "real",
				"default 0", "0", _sql_global);
		_campos_nuevos_ventas(ba, "PDAS", "usar_tipos_venta", "smallint",
				"default 1", "1", _sql_global);
		_campos_nuevos_ventas(ba, "PDAS", "Serie_Sage", "String", "", "",
				_sql_global);
		// Serie_Sage and the pedir_* columns are kept in both databases. cargo_embalaje and
		// usar_tipos_venta are added only to the global one.
		_campos_nuevos_ventas(ba, "PDAS", "Serie_Sage", "String", "", "",
				_sql_ventas);
		_campos_nuevos_ventas(ba, "PDAS", "pedir_horario", "smallint",
				"default 0", "0", _sql_global);
		_campos_nuevos_ventas(ba, "PDAS", "pedir_horario", "smallint",
				"default 0", "0", _sql_ventas);
		_campos_nuevos_ventas(ba, "PDAS", "pedir_diascerrado", "smallint",
				"default 0", "0", _sql_global);
		_campos_nuevos_ventas(ba, "PDAS", "pedir_diascerrado", "smallint",
				"default 0", "0", _sql_ventas);
		_campos_nuevos_ventas(ba, "PDAS", "pedir_ncomercial", "smallint",
				"default 0", "0", _sql_global);
		_campos_nuevos_ventas(ba, "PDAS", "pedir_ncomercial", "smallint",
				"default 0", "0", _sql_ventas);

		SQL.CursorWrapper cu = new SQL.CursorWrapper();

		// Both objects are reset before any field is read, so no value from an earlier load
		// survives.
		_configpdaty.Initialize();
		_permisosty.Initialize();

		// pda is an int, so the quoted text holds only its digits.
		cu = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(
				new SQL.CursorWrapper(),
				_sql_global.ExecQuery("Select * from PDAS where Pda_id = '"
						+ BA.NumberToString(pda) + "'"));

		// Fall back to the first registered tablet
		if (cu.getRowCount() == 0) {
			cu = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(
					new SQL.CursorWrapper(),
					_sql_global.ExecQuery("Select * from PDAS "));

		}
		// This happens only when PDAS has no rows at all. The message box is asynchronous, so the
		// method returns at once with PDA_ID 0. Both config objects keep only what Initialize gave
		// them.
		if (cu.getRowCount() == 0) {
			Common.MsgboxAsync(
					BA.ObjectToCharSequence("Ninguna Tablet de alta - Cambio a Empresa demo"),
					BA.ObjectToCharSequence("ERROR"), ba.processBA == null ? ba : ba.processBA);
			// PDA_ID 0 marks that no tablet row was found.
			_configtype.PDA_ID = (int) (0);
			return "";
		}
		// The cursor must be positioned before any Get call. Only the first matching row is used.
		cu.setPosition((int) (0));

		_configtype.PDA_ID = (int) (cu.GetInt("PDA_ID"));

		// These four reads share one handler. If any one fails, all four fall back to defaults,
		// including the ones already read.
		try {
			_configpdaty.repartidor_id = (int) (cu.GetInt("Repartidor_ID"));
			_configpdaty.donde_anyadir_lineas = (int) (cu
					.GetInt("Donde_Lineas_Nuevas"));
			_configpdaty.Poner_como_servido = (int) (cu
					.GetInt("Poner_como_servido"));

			_configpdaty.Almacen_Nombre = cu.GetString("almacen_nombre");

		} catch (Exception e1) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e1);
			_configpdaty.repartidor_id = (int) (0);
			_configpdaty.donde_anyadir_lineas = (int) (1);
			_configpdaty.Poner_como_servido = (int) (1);
			_configpdaty.Almacen_Nombre = "";
		}

		// No fallback is needed here because the column is guaranteed by the schema step at the
		// top of the method.
		_configpdaty.cargo_embalaje = (double) (cu.GetDouble("cargo_embalaje"));

		// Null text columns become "" so later string calls do not see null.
		_configpdaty.Nombre_Palm = cu.GetString("NOMBRE_PALM");
		if (_configpdaty.Nombre_Palm == null)
			_configpdaty.Nombre_Palm = "";

		_configpdaty.Tipo_Lista_Pda = (int) (cu.GetInt("TIPO_CARGA_CLIENTES"));
		_configpdaty.Vendedor_ID = (int) (cu.GetInt("VENDEDOR_ID"));

		// Reads without a try/catch, like this one, require the column to exist. A missing one
		// aborts the whole load.
		_permisosty.Clientes_alta = (int) (cu.GetInt("ALTA_CLIENTES"));
		_permisosty.Clientes_Modificaciones = (int) (cu
				.GetInt("MODIFICAR_CLIENTE"));
		// Each try/catch from here on covers a column that may be missing. The exception is
		// recorded with setLastException and a default is used instead. Permission defaults are 1,
		// except familias_eliminar, Series_* and TipoIva_*, which default to 0.
		try {
			_permisosty.Clientes_baja = (int) (cu.GetInt("Eliminar_Clientes"));
		} catch (Exception e8) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e8);
			_permisosty.Clientes_baja = (int) (1);
		}

		_permisosty.Articulos_alta = (int) (cu.GetInt("ALTA_ARTICULOS"));
		try {
			_permisosty.Articulos_Modificaciones = (int) (cu
					.GetInt("MODIFICAR_ARTICULOS"));
		} catch (Exception e11) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e11);
			_permisosty.Articulos_Modificaciones = (int) (1);
		}

		try {
			_permisosty.Articulos_baja = (int) (cu.GetInt("Articulos_Eliminar"));
		} catch (Exception e14) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e14);
			_permisosty.Articulos_baja = (int) (1);
		}

		_permisosty.Ventas_ModPventa = (int) (cu
				.GetInt("MODIFICAR_PRECIO_VENTA"));

		try {
			_permisosty.ventas_ModDescuentos = (int) (cu
					.GetInt("Modificar_Dtos_Venta"));
		} catch (Exception e17) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e17);
			_permisosty.ventas_ModDescuentos = (int) (1);
		}

		_permisosty.Ventas_CambiarTarifa = (int) (cu.GetInt("CAMBIAR_TARIFA"));

		try {
			_permisosty.Ventas_CancelarOfertas = (int) (cu
					.GetInt("Ventas_CancelarOfertas"));
		} catch (Exception e20) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e20);
			_permisosty.Ventas_CancelarOfertas = (int) (1);
		}

		try {
			_permisosty.Venta_Anyadir_Lotes = (int) (cu
					.GetInt("Venta_Anyadir_Lotes"));
		} catch (Exception e23) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e23);
			_permisosty.Venta_Anyadir_Lotes = (int) (1);
		}

		try {
			_permisosty.Contactos_Anyadir = (int) (cu
					.GetInt("Contactos_Anyadir"));
		} catch (Exception e26) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e26);
			_permisosty.Contactos_Anyadir = (int) (1);
		}

		try {
			_permisosty.Contactos_modificar = (int) (cu
					.GetInt("Contactos_modificar"));
		} catch (Exception e29) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e29);
			_permisosty.Contactos_modificar = (int) (1);
		}

		try {
			_permisosty.Contactos_Eliminar = (int) (cu
					.GetInt("Contactos_Eliminar"));
		} catch (Exception e32) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e32);
			_permisosty.Contactos_Eliminar = (int) (1);
		}

		_configpdaty.MOSTRAR_PRECIO_COMPRA = (int) (cu
				.GetInt("MOSTRAR_PRECIO_COMPRA"));
		_configpdaty.DIAS_HISTORICO = (int) (cu.GetInt("DIAS_HISTORICO"));
		_configpdaty.Serie_Directa = cu.GetString("SERIE_DIRECTA");

		_configpdaty.serie_sage = cu.GetString("Serie_Sage");
		if (_configpdaty.serie_sage == null)
			_configpdaty.serie_sage = "";

		// Serie_Directa can be null when read above; it is normalised here, after Serie_Sage.
		if (_configpdaty.Serie_Directa == null)
			_configpdaty.Serie_Directa = "";

		_configpdaty.Tipo_Venta = (int) (cu.GetInt("TIPO_VENTA"));

		try {
			_configpdaty.DOC_POR_DEFECTO = (int) (cu.GetInt("DOC_DEFECTO"));
		} catch (Exception e40) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e40);
			_configpdaty.DOC_POR_DEFECTO = (int) (1);
		}

		// These three columns are added at the top of the method, so the read cannot fail for a
		// missing column.
		_configpdaty.Pedir_horario = (int) (cu.GetInt("pedir_horario"));
		_configpdaty.pedir_NComercial = (int) (cu.GetInt("pedir_ncomercial"));
		_configpdaty.pedir_diascerrado = (int) (cu
				.GetInt("pedir_diascerrado"));

		try {
			_configpdaty.Filtro_Articulos = cu.GetString("Filtro_Articulos");
			if (_configpdaty.Filtro_Articulos == null)
				_configpdaty.Filtro_Articulos = "";
			// A single space counts as no filter, the same as null.
			if (_configpdaty.Filtro_Articulos.equals(" "))
				_configpdaty.Filtro_Articulos = "";
		} catch (Exception e41) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e41);
			_configpdaty.Filtro_Articulos = "";
		}

		try {
			_configpdaty.Ver_Tipo_Caja = (int) (cu.GetInt("Ver_Tipo_Caja"));
		} catch (Exception e43) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e43);
			_configpdaty.Ver_Tipo_Caja = (int) (0);
		}
		// This overrides the value read above. Ver_Tipo_Caja always ends as 0.
		_configpdaty.Ver_Tipo_Caja = 0;

		try {
			_configpdaty.RESALTAR_CAMBIOS_DE_PRECIOS = (int) (cu
					.GetInt("RESALTAR_CAMBIOS_DE_PRECIOS"));
		} catch (Exception e47) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e47);
			_configpdaty.RESALTAR_CAMBIOS_DE_PRECIOS = (int) (0);
		}

		try {
			_configpdaty.DESCOMPONER_PRECIO_UNIDADES = (int) (cu
					.GetInt("DESCOMPONER_PRECIO_UNIDADES"));
		} catch (Exception e51) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e51);
			_configpdaty.DESCOMPONER_PRECIO_UNIDADES = (int) (0);
		}

		try {
			_configpdaty.PERMITIR_CANTIDAD_EN_NEGATIVO = (int) (cu
					.GetInt("PERMITIR_CANTIDAD_EN_NEGATIVO"));
		} catch (Exception e55) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e55);
			_configpdaty.PERMITIR_CANTIDAD_EN_NEGATIVO = (int) (0);
		}

		try {
			_configpdaty.BLOQUEAR_RECIBOS_TIPO_COBRO = (int) (cu
					.GetInt("BLOQUEAR_RECIBOS_TIPO_COBRO"));
		} catch (Exception e59) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e59);
			_configpdaty.BLOQUEAR_RECIBOS_TIPO_COBRO = (int) (0);
		}

		try {
			_configpdaty.SOLO_VENTAS_DESDE_VISITAS = (int) (cu
					.GetInt("SOLO_VENTAS_DESDE_VISITAS"));
		} catch (Exception e63) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e63);
			_configpdaty.SOLO_VENTAS_DESDE_VISITAS = (int) (1);
		}

		_configpdaty.Tarifa_base = (int) (cu.GetInt("TARIFA_ID"));

		try {
			_configpdaty.PreciosConIva = (int) (cu.GetInt("Precios_ConIVA"));
		} catch (Exception e67) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e67);
			_configpdaty.PreciosConIva = (int) (0);
		}

		try {
			_configpdaty.Eliminar_doc_Stock_Carga = (int) (cu
					.GetInt("Eliminar_doc_Stock_Carga"));
		} catch (Exception e71) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e71);
			_configpdaty.Eliminar_doc_Stock_Carga = (int) (0);
		}

		try {
			_configpdaty.Usar_Tarifa_Reparto = (int) (cu
					.GetInt("TARIFA_PDAS_PARA_TODOS"));
		} catch (Exception e75) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e75);
			_configpdaty.Usar_Tarifa_Reparto = (int) (0);
		}

		try {
			_configpdaty.Contrasenya = cu.GetString("CONTRASENYA");
			if (_configpdaty.Contrasenya == null)
				_configpdaty.Contrasenya = "";
		} catch (Exception e78) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e78);
			_configpdaty.Contrasenya = "";
		}

		try {
			_configpdaty.Contrasenya_minutos = (int) (cu
					.GetInt("Contrasenya_minutos"));
		} catch (Exception e81) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e81);
			_configpdaty.Contrasenya_minutos = (int) (0);
		}

		if (_configpdaty.Serie_Directa == null)
			_configpdaty.Serie_Directa = "";
		_configpdaty.LLEVAR_LOTES_ARTICULOS = (int) (cu
				.GetInt("LLEVAR_LOTES_ARTICULOS"));
		_configpdaty.PRECIO_HISTORICO = (int) (cu.GetInt("PRECIO_HISTORICO"));
		_configpdaty.ALMACEN_ID = (int) (cu.GetInt("ALMACEN_ID"));

		try {
			_configpdaty.lLevar_Control_Stocks = (int) (cu
					.GetInt("LLEVAR_CONTROL_STOCK"));
		} catch (Exception e88) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e88);
			_configpdaty.lLevar_Control_Stocks = (int) (0);
		}

		try {
			_configpdaty.Tipo_Almacen = (int) (cu.GetInt("Tipo_Almacen"));
		} catch (Exception e91) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e91);
			_configpdaty.Tipo_Almacen = (int) (0);
		}

		try {
			_configpdaty.NO_IMPRIMIR_CLIE_FACTURAS = (int) (cu
					.GetInt("NO_IMPRIMIR_CLIE_FACTURAS"));
		} catch (Exception e94) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e94);
			_configpdaty.NO_IMPRIMIR_CLIE_FACTURAS = (int) (0);
		}

		try {
			_configpdaty.LLEVAR_RIESGOS_CLIENTES = (int) (cu
					.GetInt("LLEVAR_RIESGOS_CLIENTES"));
		} catch (Exception e97) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e97);
			_configpdaty.LLEVAR_RIESGOS_CLIENTES = (int) (0);
		}

		try {
			_configpdaty.ELIMINAR_DOCUMENTOS = (int) (cu
					.GetInt("ELIMINAR_DOCUMENTOS"));
		} catch (Exception e100) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e100);
			_configpdaty.ELIMINAR_DOCUMENTOS = (int) (1);
		}

		try {
			_configpdaty.NO_LLEVAR_COBROS = (int) (cu.GetInt("NO_LLEVAR_COBROS"));
		} catch (Exception e103) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e103);
			_configpdaty.NO_LLEVAR_COBROS = (int) (0);
		}

		try {
			// This is true only when the column is exactly 1. Any other stored value gives false,
			// and a missing column gives true.
			_configpdaty.Usar_Tipos_Venta = (cu.GetInt("usar_tipos_venta") == (int) (1));
		} catch (Exception e106) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e106);
			_configpdaty.Usar_Tipos_Venta = (boolean) (true);
		}

		try {
			_configpdaty.Tipo_Control_Stocks = (int) (cu
					.GetInt("TIPO_CONTROL_STOCK"));
		} catch (Exception e109) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e109);
			_configpdaty.Tipo_Control_Stocks = (int) (0);
		}

		try {
			_configpdaty.Documento_Stock_Tipo = (int) (cu
					.GetInt("DOCUMENTO_STOCK_TIPO"));
		} catch (Exception e112) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e112);
			_configpdaty.Documento_Stock_Tipo = (int) (0);
		}

		// This runs after LLEVAR_CONTROL_STOCK is read. Without a warehouse (ALMACEN_ID 0 or
		// negative), stock control is always off, whatever the row says.
		if (_configpdaty.ALMACEN_ID <= (int) (0)) {
			_configpdaty.lLevar_Control_Stocks = (int) (0);
		}

		try {
			_permisosty.Visitas_alta = (int) (cu.GetInt("Visitas_Alta"));
		} catch (Exception e116) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e116);
			_permisosty.Visitas_alta = (int) (1);
		}

		try {
			_permisosty.Visitas_baja = (int) (cu.GetInt("Visitas_baja"));
		} catch (Exception e119) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e119);
			_permisosty.Visitas_baja = (int) (1);
		}

		try {
			_permisosty.Visitas_Modificaciones = (int) (cu
					.GetInt("Visitas_Modificaciones"));
		} catch (Exception e122) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e122);
			_permisosty.Visitas_Modificaciones = (int) (1);
		}

		try {
			_permisosty.PVenta_Modificar = (int) (cu.GetInt("PVenta_Modificar"));
		} catch (Exception e125) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e125);
			_permisosty.PVenta_Modificar = (int) (1);
		}

		try {
			_permisosty.PCompra_Modificar = (int) (cu
					.GetInt("PCompra_Modificar"));
		} catch (Exception e128) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e128);
			_permisosty.PCompra_Modificar = (int) (1);
		}

		try {
			_permisosty.PMedios_Modificar = (int) (cu
					.GetInt("PMedios_Modificar"));
		} catch (Exception e131) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e131);
			_permisosty.PMedios_Modificar = (int) (1);
		}

		try {
			_permisosty.Lotes_Anyadir = (int) (cu.GetInt("Lotes_Anyadir"));
		} catch (Exception e134) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e134);
			_permisosty.Lotes_Anyadir = (int) (1);
		}

		try {
			_permisosty.Lotes_Modificar = (int) (cu.GetInt("Lotes_Modificar"));
		} catch (Exception e137) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e137);
			_permisosty.Lotes_Modificar = (int) (1);
		}

		try {
			_permisosty.Lotes_Eliminar = (int) (cu.GetInt("Lotes_Eliminar"));
		} catch (Exception e140) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e140);
			_permisosty.Lotes_Eliminar = (int) (1);
		}

		try {
			_permisosty.Familias_Anyadir = (int) (cu.GetInt("Familias_Anyadir"));
		} catch (Exception e143) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e143);
			_permisosty.Familias_Anyadir = (int) (1);
		}

		try {
			_permisosty.Familias_Modificar = (int) (cu
					.GetInt("Familias_Modificar"));
		} catch (Exception e146) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e146);
			_permisosty.Familias_Modificar = (int) (1);
		}

		try {
			_permisosty.familias_eliminar = (int) (cu
					.GetInt("familias_eliminar"));
		} catch (Exception e149) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e149);
			_permisosty.familias_eliminar = (int) (0);
		}

		try {
			_permisosty.Envases_anyadir = (int) (cu.GetInt("Envases_anyadir"));
		} catch (Exception e152) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e152);
			_permisosty.Envases_anyadir = (int) (1);
		}

		try {
			_permisosty.Envases_Modificar = (int) (cu
					.GetInt("Envases_Modificar"));
		} catch (Exception e155) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e155);
			_permisosty.Envases_Modificar = (int) (1);
		}

		try {
			_permisosty.Envases_Elminar = (int) (cu.GetInt("Envases_Elminar"));
		} catch (Exception e158) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e158);
			_permisosty.Envases_Elminar = (int) (1);
		}

		try {
			_permisosty.Gastos_Anyadir = (int) (cu.GetInt("Gastos_Anyadir"));
		} catch (Exception e161) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e161);
			_permisosty.Gastos_Anyadir = (int) (1);
		}

		try {
			_permisosty.Gastos_Modificar = (int) (cu.GetInt("Gastos_Modificar"));
		} catch (Exception e164) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e164);
			_permisosty.Gastos_Modificar = (int) (1);
		}

		try {
			_permisosty.Gastos_Eliminar = (int) (cu.GetInt("Gastos_Eliminar"));
		} catch (Exception e167) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e167);
			_permisosty.Gastos_Eliminar = (int) (1);
		}

		try {
			_permisosty.Series_Anyadir = (int) (cu.GetInt("Series_Anyadir"));
		} catch (Exception e170) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e170);
			_permisosty.Series_Anyadir = (int) (0);
		}

		try {
			_permisosty.Series_Modificar = (int) (cu.GetInt("Series_Modificar"));
		} catch (Exception e173) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e173);
			_permisosty.Series_Modificar = (int) (0);
		}

		try {
			_permisosty.Series_Eliminar = (int) (cu.GetInt("Series_Eliminar"));
		} catch (Exception e176) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e176);
			_permisosty.Series_Eliminar = (int) (0);
		}

		try {
			_permisosty.TipoIva_Anyadir = (int) (cu.GetInt("TipoIva_Anyadir"));
		} catch (Exception e179) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e179);
			_permisosty.TipoIva_Anyadir = (int) (0);
		}

		try {
			_permisosty.TipoIva_Modificar = (int) (cu
					.GetInt("TipoIva_Modificar"));
		} catch (Exception e182) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e182);
			_permisosty.TipoIva_Modificar = (int) (0);
		}

		try {
			_permisosty.TipoIva_Eliminar = (int) (cu.GetInt("TipoIva_Eliminar"));
		} catch (Exception e185) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e185);
			_permisosty.TipoIva_Eliminar = (int) (0);
		}

		try {
			_permisosty.Resaltado_historico = (int) (cu
					.GetInt("Resaltado_historico"));
			// A stored 0 counts as unset and is swapped for the default. So 0 itself can never be
			// the configured value.
			if (_permisosty.Resaltado_historico == (int) (0))
				_permisosty.Resaltado_historico = -16777088;
		} catch (Exception e189) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e189);
			_permisosty.Resaltado_historico = -16777088;
		}

		try {
			_permisosty.Resaltado_ofertas = (int) (cu
					.GetInt("Resaltado_ofertas"));
			if (_permisosty.Resaltado_ofertas == (int) (0))
				_permisosty.Resaltado_ofertas = (int) (-16744448);
		} catch (Exception e193) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e193);
			_permisosty.Resaltado_ofertas = (int) (-16744448);
		}

		try {
			_permisosty.Resaltado_rappel = (int) (cu.GetInt("Resaltado_rappel"));
			if (_permisosty.Resaltado_rappel == (int) (0))
				_permisosty.Resaltado_rappel = (int) (-65281);
		} catch (Exception e197) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e197);
			_permisosty.Resaltado_rappel = (int) (-65281);
		}

		// A failed read adds the column with DEFAULT 1 to both databases, so the next load finds
		// it. This load uses 1.
		try {
			_permisosty.Permitir_dtoEuros = (int) (cu
					.GetInt("Permitir_DtoEuros"));
		} catch (Exception e201) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e201);
			_permisosty.Permitir_dtoEuros = (int) (1);
			_campos_nuevos_ventas(ba, "PDAS", "Permitir_DtoEuros", "smallint",
					"DEFAULT 1", "1", _sql_global);
			_campos_nuevos_ventas(ba, "PDAS", "Permitir_DtoEuros", "smallint",
					"DEFAULT 1", "1", _sql_ventas);
		}

		// This checks for the column by name instead of catching a failed read. If the column is
		// missing, it is added to both databases, but this load uses false because the open cursor
		// was queried before the column existed.
		if (_existe_el_campo(ba, "PONER_LOS_DOCUMENTOS_PAGADOS", "PDAS",
				_sql_global)) {
			_permisosty.PONER_LOS_DOCUMENTOS_PAGADOS = (boolean) (cu
					.GetInt("PONER_LOS_DOCUMENTOS_PAGADOS") == (int) (1));
		} else {
			// The column is added with DEFAULT 0 in both databases, matching the false used below.
			_campos_nuevos_ventas(ba, "PDAS",
					"PONER_LOS_DOCUMENTOS_PAGADOS", "smallint",
					"DEFAULT 0", "0", _sql_global);
			_campos_nuevos_ventas(ba, "PDAS",
					"PONER_LOS_DOCUMENTOS_PAGADOS", "smallint",
					"DEFAULT 0", "0", _sql_ventas);
			_permisosty.PONER_LOS_DOCUMENTOS_PAGADOS = (boolean) (false);
		}

		try {
			_configpdaty.MAXIMO_DTOS_BLOQUEAR_A_INFORMAR = (int) (cu
					.GetInt("MAXIMO_DTOS_BLOQUEAR_A_INFORMAR"));
		} catch (Exception e209) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e209);
			_configpdaty.MAXIMO_DTOS_BLOQUEAR_A_INFORMAR = (int) (0);
		}

		// Today minus DIAS_HISTORICO days
		long desde = DateTime.Add(
				DateTime.getNow(), (int) (0), (int) (0),
				(int) (_configpdaty.DIAS_HISTORICO - _configpdaty.DIAS_HISTORICO
						* 2));
		// The history start date is kept twice: once from DateTime.Date and once built by
		// _formatear_fecha_historico_p_anyo with "/".
		_configpdaty.Historico_desde = DateTime.Date(desde);
		_configpdaty.Historico_desde_format = (String) (_formatear_fecha_historico_p_anyo(
				ba, _configpdaty.Historico_desde, "/"));

		// A Tarifa_base of 0 means no rate is configured. This takes the first row of Tarifas;
		// with no ORDER BY, which row comes first is up to the database.
		if (_configpdaty.Tarifa_base == (int) (0)) {
			SQL.CursorWrapper cux = new SQL.CursorWrapper();
			cux = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(
					new SQL.CursorWrapper(),
					_sql_global.ExecQuery("Select Tarifa_ID from Tarifas"));
			if (cux.getRowCount() > 0) {
				cux.setPosition((int) (0));
				_configpdaty.Tarifa_base = (int) (cux.GetInt("Tarifa_ID"));
			}
		}
		// This runs only if Tarifas was empty or its first Tarifa_ID was also 0. It then takes the
		// lowest Tarifa_ID in PrecioTarifas. If both are empty, Tarifa_base stays 0.
		if (_configpdaty.Tarifa_base == (int) (0)) {
			SQL.CursorWrapper cux = new SQL.CursorWrapper();
			cux = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(
					new SQL.CursorWrapper(),
					_sql_global.ExecQuery("Select Tarifa_ID from PrecioTarifas order by tarifa_id asc"));
			if (cux.getRowCount() > 0) {
				cux.setPosition((int) (0));
				_configpdaty.Tarifa_base = (int) (cux.GetInt("Tarifa_ID"));
			}

		}

		// The normal path also returns "". Callers cannot tell the two outcomes apart from the
		// result; PDA_ID is what differs.
		return "";
	}
/*
 * Shared static state for the sales screens: configuration records, the article list, database
 * handles and UI styling values. The helpers below read and overwrite these fields, so the
 * configuration loaders must run before the code that depends on them.
 */

	public static String _coger_pda_rutas_visita_id(BA ba) throws Exception{
SQL.CursorWrapper _cursor = null;
// This must stay ahead of the select below, which reads Pda_rutas_visita_id.
_campos_nuevos_ventas(ba,"Pda_rutas_visita","Pda_rutas_visita_id","Integer","Default 1","1",_sql_global);
_cursor = new SQL.CursorWrapper();
_cursor.setObject(_sql_global.ExecQuery("select Pda_rutas_visita_id ,Codigo from Pda_rutas_visita order by Codigo asc"));
// The route kept is the one with the lowest Codigo. An empty table leaves 0.
if (_cursor.getRowCount()>0) { 
_cursor.setPosition((int) (0));
_guardar_ruta_visita = _cursor.GetInt("Pda_rutas_visita_id");
 }else {
_guardar_ruta_visita = (int) (0);
 };
return "";
}
public static String _coger_valores_decimales(BA ba) throws Exception{
SQL.CursorWrapper _cursor = null;
// Both calls must stay ahead of the select, which reads PASS_USO and Control_devoluciones.
_campos_nuevos_ventas(ba,"Configuracion","PASS_USO","smallint","","",_sql_global);
_campos_nuevos_ventas(ba,"Configuracion","Control_devoluciones","Boolean","","",_sql_global);
_cursor = new SQL.CursorWrapper();
_cursor.setObject(_sql_global.ExecQuery("Select D_Precio ,Control_devoluciones  ,D_Cantidad ,D_Totales ,Varios_Serie ,Varios_CodCliente ,Varios_Impuestos ,PASS_USO  ,Cuenta_Email ,Long_CodClie ,Version_BBDD ,ULTIMA_ACTUALIZACION ,Penultima_Actualizacion_Ticks From Configuracion"));
if (_cursor.getRowCount()>0) { 
_cursor.setPosition((int) (0));
// Only a stored 1 counts as true. Any other value turns returns control off.
if (_cursor.GetInt("Control_devoluciones")==1) { 
_configtype.Control_devoluciones = anywheresoftware.b4a.keywords.Common.True;}
else {
_configtype.Control_devoluciones = anywheresoftware.b4a.keywords.Common.False;};
_configtype.L_D_Precio = _cursor.GetInt("D_Precio");
_configtype.L_D_Cantidad = _cursor.GetInt("D_Cantidad");
_configtype.L_D_Totales = _cursor.GetInt("D_Totales");
_configtype.Pass_uso = _cursor.GetString("PASS_USO");
if (_configtype.Pass_uso== null) { 
_configtype.Pass_uso = "";};
_l_varios_serie = _cursor.GetString("Varios_Serie");
if (_l_varios_serie== null) { 
_l_varios_serie = "";};
_l_cuenta_email = _cursor.GetString("Cuenta_Email");
_configtype.L_LongCodClie = _cursor.GetInt("Long_CodClie");
// A stored length of 0 falls back to 6, the same value used when there is no configuration row.
if (_configtype.L_LongCodClie==0) { 
_configtype.L_LongCodClie = 6;};
// The database version must be exactly 8 characters. An empty value, a wrong length, or any
// exception while reading it becomes "00000000".
try { 
_l_versionbbdd = _cursor.GetString("Version_BBDD");
if (_l_versionbbdd.equals("")==anywheresoftware.b4a.keywords.Common.True) { 
_l_versionbbdd = "00000000";};
if (_l_versionbbdd== null) { 
_l_versionbbdd = "00000000";};
if (_l_versionbbdd.length()!=8) { 
_l_versionbbdd = "00000000";};
 } 
       catch (Exception e) {
			(ba.processBA != null ? ba.processBA : ba).setLastException(e);
_l_versionbbdd = "00000000";
 };
_l_ultima_actualizacion = _cursor.GetString("ULTIMA_ACTUALIZACION");
_configtype.Penultima_Actualizacion = _cursor.GetLong("Penultima_Actualizacion_Ticks");
 }else {
// When Configuracion has no rows, the defaults are 3 price decimals, 2 quantity decimals and 3
// totals decimals. Penultima_Actualizacion keeps whatever value it had.
_configtype.Control_devoluciones = anywheresoftware.b4a.keywords.Common.False;
_configtype.L_D_Precio = 3;
_configtype.L_D_Cantidad = 2;
_configtype.L_D_Totales = 3;
_l_varios_serie = "";
_l_cuenta_email = "";
_configtype.L_LongCodClie = 6;
_l_versionbbdd = "00000000";
_l_ultima_actualizacion = "";
_configtype.Pass_uso = "";
 };
_coger_anchos_impresion(ba);
return "";
}
/**
 * The printer's column widths, from the decimals _coger_valores_decimales loaded. Each ticket
 * starts from them.
 */
public static String _coger_anchos_impresion(BA ba) throws Exception{
_configimprety.Long_Referencia = 5;
_configimprety.Long_Referencia = 6;
if (_configtype.L_D_Cantidad==0) { 
_configimprety.Long_cantidad = 4;
 }else {
// The quantity width is 5 plus the quantity decimals plus 1. For example, 2 decimals give 8, and 0
// decimals use the fixed width 4 instead of 6.
_configimprety.Long_cantidad = 5+_configtype.L_D_Cantidad+1;
 };
// The price and line-discount widths both follow the price decimals. For example, 3 decimals give
// 5+3+1 = 9.
_configimprety.long_Precio = 5+_configtype.L_D_Precio+1;
_configimprety.long_DtoLinea = 5+_configtype.L_D_Precio+1;
// The totals width starts from 6 rather than 5. For example, 3 decimals give 10.
_configimprety.Long_Totales = 6+_configtype.L_D_Totales+1;
// This copies the quantity width, so it must stay after Long_cantidad has been set above.
_configimprety.long_CajasDocenas = _configimprety.Long_cantidad;
return "";
}
public static String _coger_valores_globales(BA ba) throws Exception{
_lbltitulo_color = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (0),(int) (128));
_lbltitulo_color = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (203),(int) (77),(int) (39));
_lbltitulo_color = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (117),(int) (129),(int) (116));
_lbltitulo_textcolor = anywheresoftware.b4a.keywords.Common.Colors.White;
_lbltitulo_textsize = (int) (16);
_lbltitulo_gravity = anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL;
_lbltitulo_typeface = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), anywheresoftware.b4a.keywords.Common.Typeface.CreateNew(anywheresoftware.b4a.keywords.Common.Typeface.MONOSPACE,anywheresoftware.b4a.keywords.Common.TypefaceStyle.ITALIC));
_panelcabecera_color = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (135),(int) (206),(int) (250));
_panelcabecera_color = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (247),(int) (146),(int) (48));
_panelcabecera_color = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (201),(int) (147));
_panelcabecera_color = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (220),(int) (147));
_panelcabecera_color = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (143),(int) (188),(int) (139));
_panelcabecera_color = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (173),(int) (172),(int) (172));
_listview_color = anywheresoftware.b4a.keywords.Common.Colors.White;
_listview_color_seleccionar = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (176),(int) (196),(int) (222));
_plus_bmp.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"FamiliasMas.png");
_minus_bmp.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"FamiliasMenos.png");
return "";
}
public static String _colorear_labeltitulo_y_panel(BA ba,anywheresoftware.b4a.objects.LabelWrapper _lbltitulo,anywheresoftware.b4a.objects.PanelWrapper _panelcabecera) throws Exception{
// This uses fixed colours and typeface, not the _lbltitulo_ and _panelcabecera_ fields set in
// _coger_valores_globales.
_lbltitulo.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (135),(int) (206),(int) (250)));
_lbltitulo.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lbltitulo.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL);
_lbltitulo.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew(anywheresoftware.b4a.keywords.Common.Typeface.MONOSPACE,anywheresoftware.b4a.keywords.Common.TypefaceStyle.BOLD));
_lbltitulo.setTextSize((float) (16));
_panelcabecera.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (245),(int) (245),(int) (220)));
return "";
}
public static String _colorear_listview(BA ba,anywheresoftware.b4a.objects.ListViewWrapper _lista,int _color) throws Exception{
// Both two-line layouts get the same styling, so items look alike whichever layout a list uses.
// Only the background colour comes from the argument.
_lista.getTwoLinesLayout().Label.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_lista.setColor(_color);
_lista.getTwoLinesLayout().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lista.getTwoLinesLayout().SecondLabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lista.getTwoLinesLayout().SecondLabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.TOP);
_lista.setScrollingBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_lista.getTwoLinesLayout().Label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
_lista.getTwoLinesLayout().setItemHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (75)));
_lista.getTwoLinesLayout().SecondLabel.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (55)));
_lista.setFastScrollEnabled(anywheresoftware.b4a.keywords.Common.True);
_lista.getTwoLinesAndBitmap().Label.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_lista.getTwoLinesAndBitmap().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lista.getTwoLinesAndBitmap().SecondLabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lista.getTwoLinesAndBitmap().SecondLabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.TOP);
_lista.getTwoLinesAndBitmap().Label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
_lista.getTwoLinesAndBitmap().setItemHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (75)));
_lista.getTwoLinesAndBitmap().SecondLabel.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (55)));
_lista.setFastScrollEnabled(anywheresoftware.b4a.keywords.Common.True);
_lista.getSingleLineLayout().setItemHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_lista.getSingleLineLayout().Label.setTextSize((float) (16));
_lista.getSingleLineLayout().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lista.getSingleLineLayout().Label.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (192),(int) (192),(int) (192)));
_lista.getSingleLineLayout().Label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_lista.getSingleLineLayout().Label.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
return "";
}
public static String _comprobar_albapc_pda(BA ba) throws Exception{
SQL.CursorWrapper _cursor = null;
int _i = 0;
int _lineas_id = 0;
_cursor = new SQL.CursorWrapper();
_cursor.setObject(_sql_global.ExecQuery("Select SQL FROM sqlite_master WHERE Type='table' AND name='AlbaCabePC'"));
// Without an AlbaCabePC table there is nothing to transfer, so the method returns at once.
if (_cursor.getRowCount()==0) { 
if (true) return "";
 };
_cursor.setObject(_sql_global.ExecQuery("Select AlbaCabePC_ID from AlbaCabePC"));
{
final int step19 = 1;
// The limit is the row count minus 1, so an empty result runs the loop zero times.
final int limit19 = (int) (_cursor.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit19 ;_i = _i + step19 ) {
_cursor.setPosition(_i);
// Only headers not already present are added. Their lines are added only when the header insert
// returns an id greater than 0.
if (_albacabepc_ya_existe(ba,_cursor.GetInt("AlbaCabePC_ID"))==anywheresoftware.b4a.keywords.Common.False) { 
_lineas_id = 0;
_lineas_id = _dar_de_alta_albacabepc(ba,_cursor.GetInt("AlbaCabePC_ID"));
if (_lineas_id>0) { 
_dar_de_alta_albalineaspc(ba,_lineas_id,_cursor.GetInt("AlbaCabePC_ID"));};
 };
 }
};
return "";
}
public static boolean _comprobar_copia_basedatos_ventas_correcta(BA ba,String _dir,String _nombre_bbdd) throws Exception{
SQL.CursorWrapper _cursor = null;
// The copy handle is closed and reopened on the given file each call, so afterwards it points at
// the last database checked.
_copysql_ventas.Close();
_copysql_ventas.Initialize(_dir,_nombre_bbdd,anywheresoftware.b4a.keywords.Common.True);
_cursor = new SQL.CursorWrapper();
_cursor.setObject(_copysql_ventas.ExecQuery("Select count(*) from ventacabepda"));
try { 
// count(*) always returns one row, so reaching row 0 confirms the copied database answered the
// query on ventacabepda.
_cursor.setPosition((int) (0));
if (true) return anywheresoftware.b4a.keywords.Common.True;
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(("Error al copiar base de datos antes de enviar")),BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(ba).getObject()),ba);
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return false;
}
public static boolean _comprobar_dto(BA ba,double _pvp,double _dto,int _articulo_id,int _accion) throws Exception{
_tyarticulos _item = null;
int _i = 0;
{
final int step1 = 1;
final int limit1 = (int) (_lisarticulos.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit1 ;_i = _i + step1 ) {
_item = new _tyarticulos();
_item = (codebbdd._tyarticulos)(_lisarticulos.Get(_i));
if (_item.Articulo_id==_articulo_id) { 
// A Descuento_maximo of 0 means no limit, and the discount is accepted without a message.
if (_item.Descuento_maximo==0) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;};
if (_accion==0) { 
// With accion 0, _dto is compared directly with Descuento_maximo as a percentage.
if (_dto>_item.Descuento_maximo) { 
// The discount is blocked only when both the article and the PDA setting are 0. Otherwise the
// message is informative only, and the method still returns true.
if (_item.accion_dto_maximo==0 && _configpdaty.MAXIMO_DTOS_BLOQUEAR_A_INFORMAR==0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Atencion Dto maximo : "+BA.NumberToString(_item.Descuento_maximo)+"\nproceso abortado"),BA.ObjectToCharSequence("INFORMACION"),ba);
if (true) return anywheresoftware.b4a.keywords.Common.False;
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Atencion Dto maximo : "+BA.NumberToString(_item.Descuento_maximo)+"\nSolo informativo, puede continuar"),BA.ObjectToCharSequence("INFORMACION"),ba);
 };
 };
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else if(_accion==1) { 
// With accion 1, _dto is an amount taken off the price. It is checked against the price left by
// the maximum percentage. For example, pvp 100 with a maximum of 10 gives a floor of 90, so a dto
// of 15 (leaving 85) triggers the warning.
if ((_pvp-_dto)<(_pvp-((_item.Descuento_maximo*_pvp)/(double)100))) { 
if (_item.accion_dto_maximo==0 && _configpdaty.MAXIMO_DTOS_BLOQUEAR_A_INFORMAR==0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Atencion Dto maximo : "+BA.NumberToString(_item.Descuento_maximo)+"\nproceso abortado"),BA.ObjectToCharSequence("INFORMACION"),ba);
if (true) return anywheresoftware.b4a.keywords.Common.False;
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Atencion Dto maximo : "+BA.NumberToString(_item.Descuento_maximo)+"\nSolo informativo, puede continuar"),BA.ObjectToCharSequence("INFORMACION"),ba);
 };
 };
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 };
 }
};
// An article not found in _lisarticulos, or an empty list, is accepted.
return anywheresoftware.b4a.keywords.Common.True;
}
public static boolean _comprobar_existe_la_tabla(BA ba,String _dir,String _nombre_bbdd,String _tabla) throws Exception{
SQL.CursorWrapper _cursor = null;
_copysql_ventas.Close();
_copysql_ventas.Initialize(_dir,_nombre_bbdd,anywheresoftware.b4a.keywords.Common.True);
_cursor = new SQL.CursorWrapper();
// The table name is bound as a parameter, not concatenated into the SQL.
_cursor.setObject(_copysql_ventas.ExecQuery2("Select SQL FROM sqlite_master WHERE Type='table' AND name=?",new String[]{String.valueOf(_tabla)}));
// No matching sqlite_master row means the table is absent, and no message is shown.
if (_cursor.getRowCount()==0) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;};
try { 
_cursor.setPosition((int) (0));
if (true) return anywheresoftware.b4a.keywords.Common.True;
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(("Error al copiar base de datos antes de enviar 2")),BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(ba).getObject()),ba);
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return false;
}
public static boolean _comprobar_filascolumnas_imagenes(BA ba) throws Exception{
// The user is prompted only for values still at 0.
if (_configtype.ImgFilas==0) { 
_pedir_filas_imagenes(ba);};
if (_configtype.ImgColumnas==0) { 
_pedir_columnas_imagenes(ba);};
// If either value is still 0 after prompting, the list type goes back to 0 and the caller gets
// false.
if (_configtype.ImgFilas==0 || _configtype.ImgColumnas==0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Debes poner las filas y columnas de imagenes a mostrar"),BA.ObjectToCharSequence("INFORMACION"),ba);
_tipo_de_lista_articulos = (int) (0);
if (true) return anywheresoftware.b4a.keywords.Common.False;
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
return false;
}
public static boolean _comprobar_licencia(BA ba) throws Exception{
anywheresoftware.b4a.randomaccessfile.RandomAccessFile _raf = null;
String _id = "";
anywheresoftware.b4a.keywords.StringBuilderWrapper _strb = null;
String _read = "";
int _i = 0;
_raf = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
_id = "";
_strb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_id = _getdeviceid(ba);
_strb.Initialize();
// the expected licence is the key generated character by character from the device id
{
final int step5 = 1;
final int limit5 = (int) (_id.length()-1);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
_strb.Append(_keygen(ba,_id.substring(_i,(int) (_i+1))));
 }
};
// The licence holds only when License.dat exists in the internal folder and its stored object
// equals the generated key. A missing file returns false.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"License.dat")) { 
_raf.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"License.dat",anywheresoftware.b4a.keywords.Common.True);
// The file was just opened, so the current position is the start, and the first stored object is
// the one compared.
_read = BA.ObjectToString(_raf.ReadObject(_raf.CurrentPosition));
_raf.Close();
if (_read.equals(_strb.ToString())) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;};
 };
return anywheresoftware.b4a.keywords.Common.False;
}
/**
 * With client risk control on (LLEVAR_RIESGOS_CLIENTES 1), refuses a sale to the client in
 * _clientesty when the amount still pending is above the client's Riesgo. A Riesgo of 0 sets no
 * limit.
 */
public static boolean  _comprobar_riesgo(BA ba) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
if (_configpdaty.LLEVAR_RIESGOS_CLIENTES!=1) { 
return anywheresoftware.b4a.keywords.Common.True;};
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_c.setObject((android.database.Cursor)(_sql_global.ExecQuery2("Select coalesce(Riesgo, 0) as Riesgo from clientes where Cliente_ID = ?",new String[]{BA.NumberToString(_clientesty.ClienteID)})));
if (_c.getRowCount()==0) { 
return anywheresoftware.b4a.keywords.Common.True;};
_c.setPosition((int) (0));
if (_c.GetDouble("Riesgo")>0 && _clientesty.Pendiente_Actual>_c.GetDouble("Riesgo")) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("El cliente supera su riesgo"+anywheresoftware.b4a.keywords.Common.CRLF+"Pendiente : "+BA.NumberToString(_clientesty.Pendiente_Actual)+anywheresoftware.b4a.keywords.Common.CRLF+"Riesgo : "+BA.NumberToString(_c.GetDouble("Riesgo"))),BA.ObjectToCharSequence("INFORMACION"),ba);
return anywheresoftware.b4a.keywords.Common.False;
 };
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * True when Android's ConnectivityManager reports a connected network, Wi-Fi or mobile.
 */
public static boolean  _comprobar_wifi_conectado(BA ba) throws Exception{
android.net.ConnectivityManager _cm = null;
android.net.NetworkInfo _red = null;
_cm = (android.net.ConnectivityManager)(BA.applicationContext.getSystemService(android.content.Context.CONNECTIVITY_SERVICE));
_red = _cm.getActiveNetworkInfo();
return _red!=null && _red.isConnected();
}
/**
 * Clears on every article of _lisarticulos the marks that _cargar_condiciones_del_cliente_en_lista
 * and _marcar_cantidad_vendida leave for a client: surtido, fixed price, discount, promotion,
 * rappel, history, do-not-sell, interest and the quantity in the open sale.
 */
public static String  _condiciones_articulos_poner_a_cero(BA ba) throws Exception{
int _i = 0;
_tyarticulos _art = null;
{
final int step2 = 1;
final int limit2 = (int) (_lisarticulos.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
_art = (_tyarticulos)(_lisarticulos.Get(_i));
_art.Es_Surtido = anywheresoftware.b4a.keywords.Common.False;
_art.PrecioFijo_ID = (int) (0);
_art.Descuento_ID = (int) (0);
_art.Promocion_ID = (int) (0);
_art.Tipo_Promocion = (int) (0);
_art.Datos_Oferta = "";
_art.Tiene_Rappel = anywheresoftware.b4a.keywords.Common.False;
_art.Datos_Rappel = "";
_art.ES_Historico = anywheresoftware.b4a.keywords.Common.False;
_art.tipo_caja = (int) (0);
_art.FechaHistorico = "";
_art.String_Historico = "";
_art.No_Vender = anywheresoftware.b4a.keywords.Common.False;
_art.Interes = anywheresoftware.b4a.keywords.Common.False;
_art.Cantidad_venta_Actual = (int) (0);
 }
};
return "";
}
/*
 * Static module that copies rows from _sql_global into _sql_ventas. Both connections and
 * _confrutaty must be set before any method runs. Rows already present in the sales database are
 * never overwritten with global values.
 */

    // Copies an article from the global database into ArticulosPDA, or marks it as not sent if it is already there.
    public static String _copiar_articulo(BA ba, int agrupacionId, int articuloId, int esNuevo) throws Exception {
        // Without a grouping, take the one of the given article
        if (agrupacionId == 0 && articuloId > 0) {
            SQL.CursorWrapper wrapper = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                    _sql_global.ExecQuery("Select Agrupacion_ID from articulos where Articulo_id = "
                    + BA.NumberToString(articuloId)));
            if (wrapper.getRowCount() > 0) {
                wrapper.setPosition(0);
                agrupacionId = wrapper.GetInt("Agrupacion_ID");
            }
        }
        // Existence in ArticulosPDA is checked per grouping, not per article, so a grouping is
        // copied at most once.
        if (((SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                _sql_ventas.ExecQuery("Select * from ArticulosPDA where Agrupacion_id = " + BA.NumberToString(agrupacionId))))
                .getRowCount() == 0) {
            // Only the first global article of the grouping is copied. Its Articulo_id is stored
            // even if it differs from the articuloId argument.
            SQL.CursorWrapper wrapper = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                    _sql_global.ExecQuery("Select * from Articulos where Agrupacion_id = " + BA.NumberToString(agrupacionId)));
            if (wrapper.getRowCount() > 0) {
                wrapper.setPosition(0);
                List list = new List();
                list.Initialize();
                Map map = new Map();
                map.Initialize();
                map.Put("Agrupacion_id", agrupacionId);
                map.Put("Articulo_id", wrapper.GetInt("Articulo_id"));
                map.Put("Referencia", wrapper.GetString("Referencia"));
                map.Put("Descripcion", wrapper.GetString("Descripcion"));
                map.Put("CodigoEAN", wrapper.GetString("CodigoEAN"));
                map.Put("CajaStandard", wrapper.GetDouble("CajaStandard"));
                map.Put("Tiene_Lote", wrapper.GetInt("Tiene_Lote"));
                map.Put("Tipo_Lote", wrapper.GetInt("Tipo_Lote"));
                map.Put("Familia_ID", wrapper.GetInt("Familia_ID"));
                map.Put("SubFamilia_ID", wrapper.GetInt("SubFamilia_ID"));
                map.Put("De_Baja", wrapper.GetInt("De_Baja"));
                map.Put("Precio_Envase", wrapper.GetDouble("Precio_Envase"));
                map.Put("Es_Kit", wrapper.GetInt("Es_Kit"));
                map.Put("tipo_Precio_kit", wrapper.GetInt("tipo_Precio_kit"));
                map.Put("tipo_imp_kit", wrapper.GetInt("tipo_imp_kit"));
                map.Put("Kit_Pverde_Detalle", wrapper.GetInt("Kit_Pverde_Detalle"));
                map.Put("TipoIVA_ID", wrapper.GetInt("TipoIVA_ID"));
                map.Put("N_Agrupacion", wrapper.GetString("N_Agrupacion"));
                map.Put("Uds_Agrupacion", wrapper.GetDouble("Uds_Agrupacion"));
                map.Put("Descuento_Maximo", wrapper.GetDouble("Descuento_Maximo"));
                map.Put("Accion_Dto_maximo", wrapper.GetInt("Accion_Dto_maximo"));
                map.Put("Peso", wrapper.GetDouble("Peso"));
                map.Put("Uds_x_Paq", wrapper.GetDouble("Uds_x_Paq"));
                map.Put("Fecha_Alta", wrapper.GetLong("Fecha_Alta"));
                map.Put("No_Venta", wrapper.GetInt("No_Venta"));
                map.Put("No_Compra", wrapper.GetInt("No_Compra"));
                map.Put("No_Almacen", wrapper.GetInt("No_Almacen"));
                map.Put("Envase_ID", wrapper.GetInt("Envase_ID"));
                map.Put("PROVEEDOR_HABITUAL", wrapper.GetInt("PROVEEDOR_HABITUAL"));
                map.Put("Es_Peso", wrapper.GetInt("Es_Peso"));
                map.Put("PESO_FIJO", wrapper.GetInt("PESO_FIJO"));
                map.Put("PESO_BASE", wrapper.GetDouble("PESO_BASE"));
                map.Put("Descripcion_detallada", wrapper.GetString("Descripcion_detallada"));
                map.Put("Observaciones", wrapper.GetString("Observaciones"));
                map.Put("Es_Nuevo", esNuevo);
                list.Add(map.getObject());
                dbutils._insertmaps(ba, _sql_ventas, "ArticulosPDA", list);
            }
        } else {
            Map map = new Map();
            map.Initialize();
            map.Put("Agrupacion_id", agrupacionId);
            // The grouping is already present. Enviado is passed as 0 with Agrupacion_id as the
            // match key, and no other column is refreshed from the global database.
            dbutils._updaterecord(ba, _sql_ventas, "ArticulosPDA", "Enviado", 0, map);
        }
        return "";
    }

    public static String _copiar_bancos(BA ba, String entidad) throws Exception {
        if (((SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                _sql_ventas.ExecQuery2("Select * from Bancos where ENTIDAD = ?", new String[]{entidad}))).getRowCount() == 0) {
            SQL.CursorWrapper wrapper = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                    _sql_global.ExecQuery2("Select * from Bancos where ENTIDAD = ?", new String[]{entidad}));
            // Reads the first global row without checking the count, so the bank entity must exist
            // in the global Bancos table.
            wrapper.setPosition(0);
            List list = new List();
            list.Initialize();
            Map map = new Map();
            map.Initialize();
            map.Put("ENTIDAD", entidad);
            map.Put("BANCO", wrapper.GetString("BANCO"));
            // ABREVIATURA is read as an int, not a string.
            map.Put("ABREVIATURA", wrapper.GetInt("ABREVIATURA"));
            // Banks, expenses and incidents get Es_Nuevo and eliminar set to 0 and no Enviado
            // column.
            map.Put("Es_Nuevo", 0);
            map.Put("eliminar", 0);
            list.Add(map.getObject());
            dbutils._insertmaps(ba, _sql_ventas, "Bancos", list);
        }
        return "";
    }

    public static String _copiar_cliente(BA ba, _tyclientes cliente) throws Exception {
        int rowCount = ((SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                _sql_ventas.ExecQuery("Select * from clientes where cliente_id = "
                + BA.NumberToString(cliente.ClienteID)))).getRowCount();
        // A single boxed zero is shared by every Enviado and Riesgo value written here.
        Integer cero = 0;
        if (rowCount == 0) {
            SQL.CursorWrapper wrapper = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                    _sql_global.ExecQuery("Select * from clientes where cliente_id = "
                    + BA.NumberToString(cliente.ClienteID)));
            // Reads the first global row without checking the count, so the client must already
            // exist in the global clientes table.
            wrapper.setPosition(0);
            List list = new List();
            list.Initialize();
            Map map = new Map();
            map.Initialize();
            // Fields from the caller's _tyclientes take precedence over the global row. Fields not
            // carried by that type are read from the global row.
            map.Put("Cliente_ID", cliente.ClienteID);
            map.Put("Nombre", cliente.Nombre);
            map.Put("Nombre_Comercial", cliente.N_Comercial);
            map.Put("De_Baja", wrapper.GetInt("De_Baja"));
            map.Put("Direccion", cliente.Direccion);
            map.Put("Codigo_Postal", wrapper.GetString("Codigo_Postal"));
            map.Put("Poblacion", cliente.Poblacion);
            map.Put("Provincia", wrapper.GetString("Provincia"));
            map.Put("Telefono", wrapper.GetString("Telefono"));
            map.Put("Fax", wrapper.GetString("Fax"));
            map.Put("Movil", wrapper.GetString("Movil"));
            map.Put("DNI_CIF", wrapper.GetString("DNI_CIF"));
            map.Put("E_Mail", wrapper.GetString("E_Mail"));
            map.Put("Pagina_Web", wrapper.GetString("Pagina_Web"));
            map.Put("FormaPago_ID", cliente.FormaPago_id);
            map.Put("Tiene_Recargo", cliente.Tiene_Recargo);
            map.Put("Tarifa_ID", cliente.Tarifa_ID);
            map.Put("Observaciones", wrapper.GetString("Observaciones"));
            map.Put("Mensaje_Vendedor", cliente.Mensaje_vendedor);
            map.Put("Tipo_Facturacion", cliente.Tipo_Facturacion);
            map.Put("facturar_agrupado_por", cliente.facturar_agrupado_por);
            map.Put("Dto_1", cliente.Dto_1);
            map.Put("Dto_2", cliente.Dto_2);
            map.Put("Dto_3", cliente.Dto_3);
            map.Put("Dto_4", cliente.Dto_4);
            map.Put("Dto_PPago", cliente.Dto_PPago);
            map.Put("Dto_Portes", cliente.Dto_Portes);
            // Vacation dates are always stored as empty strings, whatever the global row holds.
            map.Put("Inicio_Vacaciones", "");
            map.Put("fin_Vacaciones", "");
            map.Put("Serie", cliente.Serie);
            map.Put("Valorar_Albaran", cliente.Valorar_Albaran);
            map.Put("Tarifa_Fija", cliente.Tarifa_Fija);
            map.Put("Imprimir_Con_Iva", cliente.Imprimir_Con_Iva);
            map.Put("Imprimir_Pendiente", cliente.Imprimir_Pendiente);
            map.Put("Dias_Cerrado", wrapper.GetString("Dias_Cerrado"));
            map.Put("Horario", wrapper.GetString("Horario"));
            map.Put("Promociones_ID", cliente.Promociones_ID);
            map.Put("Descuentos_ID", cliente.Descuentos_ID);
            map.Put("Codigo", cliente.Codigo);
            map.Put("Facturar_envases", cliente.Facturar_envases);
            map.Put("cobrar_portes_regalo", cliente.cobrar_portes_regalo);
            map.Put("Llevar_cobros_por", wrapper.GetInt("Llevar_cobros_por"));
            map.Put("Vendedor_ID", wrapper.GetInt("Vendedor_ID"));
            map.Put("Repartidor_ID", cliente.Repartidor_id);
            map.Put("Tipo_via", wrapper.GetString("Tipo_via"));
            map.Put("Mensaje_Emergente", wrapper.GetString("Mensaje_Emergente"));
            map.Put("Mensaje_Repartidor", wrapper.GetString("Mensaje_Repartidor"));
            map.Put("Dia_Pago1", wrapper.GetInt("Dia_Pago1"));
            map.Put("Dia_Pago2", wrapper.GetInt("Dia_Pago2"));
            map.Put("Dia_Pago3", wrapper.GetInt("Dia_Pago3"));
            map.Put("Enviado", cero);
            // Unlike the other copies, Es_Nuevo is taken from the global row rather than set to 0.
            map.Put("Es_Nuevo", wrapper.GetInt("Es_Nuevo"));
            map.Put("Riesgo", cero);
            list.Add(map.getObject());
            dbutils._insertmaps(ba, _sql_ventas, "Clientes", list);
        } else {
            Map map = new Map();
            map.Initialize();
            map.Put("Cliente_ID", cliente.ClienteID);
            // Existing client: only Enviado is passed as 0, keyed by Cliente_ID. The caller's
            // field values are not written.
            dbutils._updaterecord(ba, _sql_ventas, "Clientes", "Enviado", cero, map);
        }
        return "";
    }

    public static String _copiar_envases(BA ba, int envaseId) throws Exception {
        if (((SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                _sql_ventas.ExecQuery("Select * from Envases where ENVASE_ID = " + BA.NumberToString(envaseId)))).getRowCount()
                == 0) {
            SQL.CursorWrapper wrapper = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                    _sql_global.ExecQuery("Select * from Envases where ENVASE_ID = " + BA.NumberToString(envaseId)));
            // Reads the first global row without checking the count, so the container must exist
            // in the global Envases table.
            wrapper.setPosition(0);
            List list = new List();
            list.Initialize();
            Map map = new Map();
            map.Initialize();
            map.Put("ENVASE_ID", envaseId);
            map.Put("PRECIO_COMPRA", wrapper.GetDouble("PRECIO_COMPRA"));
            map.Put("PRECIO_VENTA", wrapper.GetDouble("PRECIO_VENTA"));
            map.Put("TIPOIVA_ID", wrapper.GetInt("TIPOIVA_ID"));
            map.Put("DE_BAJA", wrapper.GetInt("DE_BAJA"));
            map.Put("DEPOSITO", wrapper.GetInt("DEPOSITO"));
            map.Put("PROVEEDOR_HABITUAL", wrapper.GetInt("PROVEEDOR_HABITUAL"));
            map.Put("UNIDADES_CAJA", wrapper.GetDouble("UNIDADES_CAJA"));
            map.Put("DESCRIPCION", wrapper.GetString("DESCRIPCION"));
            map.Put("CODIGO", wrapper.GetString("CODIGO"));
            map.Put("Es_Nuevo", 0);
            map.Put("Enviado", 0);
            list.Add(map.getObject());
            dbutils._insertmaps(ba, _sql_ventas, "Envases", list);
        }
        return "";
    }

    // Creates the table in the target database with the structure it has in the global database.
    public static String _copiar_estrutura_de_tablas(BA ba, SQL sql, String tabla) throws Exception {
        SQL.CursorWrapper wrapper = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                _sql_global.ExecQuery2("Select SQL FROM sqlite_master WHERE Type='table' AND name=?", new String[]{tabla}));
        if (wrapper.getRowCount() > 0) {
            wrapper.setPosition(0);
            // The stored DDL is rewritten so that re-running does not fail on an existing table,
            // e.g. "CREATE TABLE Familias (...)" becomes "CREATE TABLE if not exists Familias
            // (...)". The match is case-sensitive, so DDL stored in another case runs unchanged.
            sql.ExecNonQuery(wrapper.GetString("sql").replace("CREATE TABLE", "CREATE TABLE if not exists"));
        }
        // The name is compared upper-cased, so "clientes" or "Clientes" both match. Clientes is
        // given the Enviado column that _copiar_cliente writes, as smallint default 0.
        if (tabla.toUpperCase().equals("CLIENTES")) {
            _campos_nuevos_ventas(ba, "Clientes", "Enviado", "smallint", "default 0", "0", _sql_ventas);
        }
        return "";
    }

    public static String _copiar_familia_en_ventas(BA ba, int familiaId, int esNuevo, String valor, String campo) throws Exception {
        int rowCount = ((SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                _sql_ventas.ExecQuery("Select * from familias where Familia_ID = " + BA.NumberToString(familiaId))))
                .getRowCount();
        Integer cero = 0;
        if (rowCount == 0) {
            SQL.CursorWrapper wrapper = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                    _sql_global.ExecQuery("Select * from familias where Familia_ID = " + BA.NumberToString(familiaId)));
            // Reads the first global row without checking the count, so the family must exist in
            // the global familias table.
            wrapper.setPosition(0);
            List list = new List();
            list.Initialize();
            Map map = new Map();
            map.Initialize();
            map.Put("Familia_ID", familiaId);
            map.Put("Descripcion", wrapper.GetString("Descripcion"));
            map.Put("Codigo", wrapper.GetString("Codigo"));
            map.Put("Es_Nuevo", esNuevo);
            map.Put("Enviado", cero);
            list.Add(map.getObject());
            dbutils._insertmaps(ba, _sql_ventas, "Familias", list);
        } else {
            Map map = new Map();
            map.Initialize();
            map.Put("Familia_ID", familiaId);
            dbutils._updaterecord(ba, _sql_ventas, "Familias", "Enviado", cero, map);
            // An empty valor means only Enviado is reset. Otherwise the field named by campo is
            // also set to valor on the same family.
            if (!valor.equals("")) {
                dbutils._updaterecord(ba, _sql_ventas, "Familias", campo, valor, map);
            }
        }
        return "";
    }

    // Returns the subdirectory of the sales copy, or "" if it could not be created.
    public static String _copiar_fichero_ventas(BA ba, boolean completa) throws Exception {
        String nombreDirectorio;
        // The suffix tells the two kinds of copy apart. "C" marks a complete copy and "P" a
        // partial one, so a base name N gives directory NC or NP.
        if (completa) {
            nombreDirectorio = _preparar_nom_directorio_copia_fventas(ba) + "C";
        } else {
            nombreDirectorio = _preparar_nom_directorio_copia_fventas(ba) + "P";
        }
        File.MakeDir(_confrutaty.Directorio_Maestros, nombreDirectorio);
        // The leading "/" lets the result be appended directly to Directorio_Maestros.
        String subDirectorio = "/" + nombreDirectorio;
        // The file name is "Gebiventa" followed by Empresa_Actual and ".db". For example,
        // Empresa_Actual "01" gives "Gebiventa01.db".
        if (_crear_abrir_y_copiar_basedatos_ventas(ba, _confrutaty.Directorio_Maestros + subDirectorio,
                "Gebiventa" + _confrutaty.Empresa_Actual + ".db", completa)) {
            return subDirectorio;
        }
        return "";
    }

    public static String _copiar_gastoslista(BA ba, int gastoId) throws Exception {
        if (((SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                _sql_ventas.ExecQuery("Select * from Gastos where Gasto_id = " + BA.NumberToString(gastoId)))).getRowCount()
                == 0) {
            SQL.CursorWrapper wrapper = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                    _sql_global.ExecQuery("Select * from Gastos where Gasto_id = " + BA.NumberToString(gastoId)));
            // Reads the first global row without checking the count, so the expense must exist in
            // the global Gastos table.
            wrapper.setPosition(0);
            List list = new List();
            list.Initialize();
            Map map = new Map();
            map.Initialize();
            map.Put("Gasto_id", gastoId);
            map.Put("Descripcion", wrapper.GetString("Descripcion"));
            map.Put("Codigo", wrapper.GetInt("Codigo"));
            map.Put("TipoIva_ID", wrapper.GetInt("TipoIva_ID"));
            map.Put("Es_Nuevo", 0);
            map.Put("eliminar", 0);
            list.Add(map.getObject());
            dbutils._insertmaps(ba, _sql_ventas, "Gastos", list);
        }
        return "";
    }

    // Copies the jpg images of the assets into the photos directory.
    public static String _copiar_imagenes_empresa00(BA ba) throws Exception {
        List list = File.ListFiles(File.getDirAssets());
        // An empty asset list gives ultimo = -1, so the loop does not run.
        int ultimo = list.getSize() - 1;
        for (int indice = 0; indice <= ultimo; indice++) {
            String fichero = BA.ObjectToString(list.Get(indice));
            // The match is on "jpg" anywhere in the name and is case-sensitive. "a.JPG" is
            // skipped, while any name containing "jpg" elsewhere is copied.
            if (fichero.contains("jpg")) {
                File.Copy(File.getDirAssets(), fichero, _confrutaty.Ruta_Fotos, fichero);
            }
        }
        return "";
    }

    public static String _copiar_incidencias(BA ba, int incidenciaId) throws Exception {
        if (((SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                _sql_ventas.ExecQuery("Select * from Incidencias where id = " + BA.NumberToString(incidenciaId)))).getRowCount()
                == 0) {
            SQL.CursorWrapper wrapper = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                    _sql_global.ExecQuery("Select * from Incidencias where id = " + BA.NumberToString(incidenciaId)));
            // Reads the first global row without checking the count, so the incident must exist in
            // the global Incidencias table.
            wrapper.setPosition(0);
            List list = new List();
            list.Initialize();
            Map map = new Map();
            map.Initialize();
            map.Put("id", incidenciaId);
            map.Put("Descripcion", wrapper.GetString("Descripcion"));
            map.Put("Es_Nuevo", 0);
            map.Put("eliminar", 0);
            list.Add(map.getObject());
            dbutils._insertmaps(ba, _sql_ventas, "Incidencias", list);
        }
        return "";
    }

    // Without a row in the global database, the interest is added with the current date.
    public static String _copiar_interes(BA ba, int clienteId, int articuloId) throws Exception {
        // The interest row is keyed by the client and article pair, and is added only if that pair
        // is absent in ArticulosInteres.
        if (((SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                _sql_ventas.ExecQuery("Select * from ArticulosInteres where cliente_id = " + BA.NumberToString(clienteId)
                + " and Articulo_id = " + BA.NumberToString(articuloId)))).getRowCount() == 0) {
            SQL.CursorWrapper wrapper = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                    _sql_global.ExecQuery("Select * from ArticulosInteres where cliente_id = " + BA.NumberToString(clienteId)
                    + " and Articulo_id = " + BA.NumberToString(articuloId)));
            List list = new List();
            list.Initialize();
            Map map = new Map();
            map.Initialize();
            map.Put("Articulo_ID", articuloId);
            map.Put("Cliente_ID", clienteId);
            if (wrapper.getRowCount() > 0) {
                wrapper.setPosition(0);
                map.Put("fecha_alta", wrapper.GetLong("fecha_alta"));
                map.Put("observaciones", wrapper.GetString("observaciones"));
            } else {
                // DateTime.getNow() returns ticks as a long, the same type read from fecha_alta in
                // the other branch.
                map.Put("fecha_alta", DateTime.getNow());
                map.Put("observaciones", "");
            }
            map.Put("eliminar", 0);
            list.Add(map.getObject());
            dbutils._insertmaps(ba, _sql_ventas, "ArticulosInteres", list);
        }
        return "";
    }
/*
 * Copies reference rows from the global database into the sales database on demand. Each method
 * first looks the key up in the sales database and writes only when it is missing, so repeated
 * calls insert at most one row.
 */

// Copies the lot from the global database into the sales database when it is not there yet.
public static String  _copiar_lote_en_ventas(anywheresoftware.b4a.BA ba,int _proveedor) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
anywheresoftware.b4a.objects.collections.List _newrecords = null;
anywheresoftware.b4a.objects.collections.Map _mapsalidas = null;
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// The id is put into the SQL text as a number, which works for integer keys. The string key in
// _copiar_series uses a bound parameter instead.
_c.setObject((android.database.Cursor)(codebbdd._sql_ventas.ExecQuery("Select * from LOTES where LOTE_ID = "+BA.NumberToString(_proveedor))));
if (_c.getRowCount()==0) { 
_c.setObject((android.database.Cursor)(codebbdd._sql_global.ExecQuery("Select * from LOTES where LOTE_ID = "+BA.NumberToString(_proveedor))));
// Row 0 is read without checking the row count, so the lot must exist in the global database.
_c.setPosition((int) (0));
_newrecords = new anywheresoftware.b4a.objects.collections.List();
_newrecords.Initialize();
_mapsalidas = new anywheresoftware.b4a.objects.collections.Map();
_mapsalidas.Initialize();
// The key comes from the argument, not the cursor, so it always equals the value just looked up.
_mapsalidas.Put((Object)("LOTE_ID"),(Object)(_proveedor));
_mapsalidas.Put((Object)("ARTICULO_ID"),(Object)(_c.GetInt("ARTICULO_ID")));
_mapsalidas.Put((Object)("LOTE"),(Object)(_c.GetString("LOTE")));
_mapsalidas.Put((Object)("STOCK"),(Object)(_c.GetDouble("STOCK")));
_mapsalidas.Put((Object)("VENTA"),(Object)(_c.GetDouble("VENTA")));
_mapsalidas.Put((Object)("ALMACEN_ID"),(Object)(_c.GetInt("ALMACEN_ID")));
_mapsalidas.Put((Object)("CADUCIDAD"),(Object)(_c.GetString("CADUCIDAD")));
_newrecords.Add(_mapsalidas.getObject());
mostCurrent._dbutils._insertmaps(ba,_sql_ventas,"LOTES",_newrecords);
 };
// Every method returns an empty string whether or not a row was written.
return "";
}
public static String  _copiar_motivos(anywheresoftware.b4a.BA ba,int _motivoid) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
anywheresoftware.b4a.objects.collections.Map _mapvalues = null;
anywheresoftware.b4a.objects.collections.List _newrecords = null;
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_c.setObject((android.database.Cursor)(codebbdd._sql_ventas.ExecQuery("Select * from Motivos where id = "+BA.NumberToString(_motivoid))));
if (_c.getRowCount()==0) { 
_c.setObject((android.database.Cursor)(codebbdd._sql_global.ExecQuery("Select * from Motivos where id = "+BA.NumberToString(_motivoid))));
_c.setPosition((int) (0));
_mapvalues = new anywheresoftware.b4a.objects.collections.Map();
_mapvalues.Initialize();
_mapvalues.Put((Object)("id"),(Object)(_motivoid));
_mapvalues.Put((Object)("Descripcion"),(Object)(_c.GetString("Descripcion")));
_mapvalues.Put((Object)("Tipo"),(Object)(_c.GetInt("Tipo")));
// The flags are set to 0 instead of being copied from the global row.
_mapvalues.Put((Object)("Es_Nuevo"),(Object)(0));
_mapvalues.Put((Object)("eliminar"),(Object)(0));
_newrecords = new anywheresoftware.b4a.objects.collections.List();
_newrecords.Initialize();
_newrecords.Add(_mapvalues.getObject());
mostCurrent._dbutils._insertmaps(ba,_sql_ventas,"Motivos",_newrecords);
 };
return "";
}
public static String  _copiar_observaciones(anywheresoftware.b4a.BA ba,int _observacionesID) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
anywheresoftware.b4a.objects.collections.Map _mapvalues = null;
anywheresoftware.b4a.objects.collections.List _newrecords = null;
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_c.setObject((android.database.Cursor)(codebbdd._sql_ventas.ExecQuery("Select * from Observaciones where id = "+BA.NumberToString(_observacionesID))));
if (_c.getRowCount()==0) { 
_c.setObject((android.database.Cursor)(codebbdd._sql_global.ExecQuery("Select * from Observaciones where id = "+BA.NumberToString(_observacionesID))));
_c.setPosition((int) (0));
_mapvalues = new anywheresoftware.b4a.objects.collections.Map();
_mapvalues.Initialize();
_mapvalues.Put((Object)("id"),(Object)(_observacionesID));
_mapvalues.Put((Object)("Descripcion"),(Object)(_c.GetString("Descripcion")));
_mapvalues.Put((Object)("Es_Nuevo"),(Object)(0));
_mapvalues.Put((Object)("eliminar"),(Object)(0));
_newrecords = new anywheresoftware.b4a.objects.collections.List();
_newrecords.Initialize();
_newrecords.Add(_mapvalues.getObject());
mostCurrent._dbutils._insertmaps(ba,_sql_ventas,"Observaciones",_newrecords);
 };
return "";
}
public static String  _copiar_pdas(anywheresoftware.b4a.BA ba,int _ipdaid) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
anywheresoftware.b4a.objects.collections.Map _mapvalues = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.List _newrecords = null;
String _columnname = "";
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_c.setObject((android.database.Cursor)(codebbdd._sql_ventas.ExecQuery("Select * from PDAS where PDA_ID = "+BA.NumberToString(_ipdaid))));
if (_c.getRowCount()==0) { 
// Make sure the sales table has the newer columns before copying
_campos_nuevos_ventas(ba,"PDAS","cargo_embalaje","real","default 0","0",_sql_ventas);
_campos_nuevos_ventas(ba,"PDAS","usar_tipos_venta","smallint","default 1","1",_sql_ventas);
_c.setObject((android.database.Cursor)(codebbdd._sql_global.ExecQuery("Select * from PDAS where PDA_ID = "+BA.NumberToString(_ipdaid))));
// Unlike the other copy methods, a PDA missing from the global database is skipped instead of
// being read at row 0.
if (_c.getRowCount()>0) { 
_c.setPosition((int) (0));
_mapvalues = new anywheresoftware.b4a.objects.collections.Map();
_mapvalues.Initialize();
// Copy every column as text
{
// The step is always 1, so only the ascending half of the condition applies. It visits columns 0
// to getColumnCount()-1, for example 0..11 for 12 columns. With no columns the loop body never
// runs.
final int step7 = 1;
final int limit7 = (int) (_c.getColumnCount()-1);
_i = (int) (0) ;
for (;(step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7) ;_i = ((int)(0 + _i + step7))  ) {
_columnname = "";
_columnname = _c.GetColumnName(_i);
// Each value is read with GetString whatever its declared type, so numeric columns are passed on
// as their text form.
_mapvalues.Put((Object)(_columnname),(Object)(_c.GetString(_columnname)));
 }
};
_newrecords = new anywheresoftware.b4a.objects.collections.List();
_newrecords.Initialize();
_newrecords.Clear();
_newrecords.Add(_mapvalues.getObject());
mostCurrent._dbutils._insertmaps(ba,_sql_ventas,"PDAS",_newrecords);
 };
 };
return "";
}
public static String  _copiar_series(anywheresoftware.b4a.BA ba,String _serie) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
anywheresoftware.b4a.objects.collections.List _newrecords = null;
anywheresoftware.b4a.objects.collections.Map _mapvalues = null;
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_c.setObject((android.database.Cursor)(codebbdd._sql_ventas.ExecQuery2("Select * from Series where Serie = ?",new String[]{_serie})));
if (_c.getRowCount()==0) { 
_c.setObject((android.database.Cursor)(codebbdd._sql_global.ExecQuery2("Select * from Series where Serie = ?",new String[]{_serie})));
_c.setPosition((int) (0));
_newrecords = new anywheresoftware.b4a.objects.collections.List();
_newrecords.Initialize();
_mapvalues = new anywheresoftware.b4a.objects.collections.Map();
_mapvalues.Initialize();
_mapvalues.Put((Object)("Serie"),(Object)(_serie));
_mapvalues.Put((Object)("Descripcion"),(Object)(_c.GetString("Descripcion")));
_mapvalues.Put((Object)("Impuestos"),(Object)(_c.GetInt("Impuestos")));
_mapvalues.Put((Object)("IRPF"),(Object)(_c.GetDouble("IRPF")));
_mapvalues.Put((Object)("Es_Nuevo"),(Object)(0));
_mapvalues.Put((Object)("eliminar"),(Object)(0));
_newrecords.Add(_mapvalues.getObject());
mostCurrent._dbutils._insertmaps(ba,_sql_ventas,"Series",_newrecords);
 };
return "";
}
public static String  _copiar_stockminimo(anywheresoftware.b4a.BA ba,int _iarticuloid) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
anywheresoftware.b4a.objects.collections.List _newrecords = null;
anywheresoftware.b4a.objects.collections.Map _mapvalues = null;
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_c.setObject((android.database.Cursor)(codebbdd._sql_ventas.ExecQuery("Select * from Stocks where Articulo_ID = "+BA.NumberToString(_iarticuloid))));
// There is no global lookup here. A missing row gets Stock_Minimo 0, and an existing row is left
// unchanged.
if (_c.getRowCount()==0) { 
_newrecords = new anywheresoftware.b4a.objects.collections.List();
_newrecords.Initialize();
_mapvalues = new anywheresoftware.b4a.objects.collections.Map();
_mapvalues.Initialize();
_mapvalues.Put((Object)("Articulo_ID"),(Object)(_iarticuloid));
_mapvalues.Put((Object)("Stock_Minimo"),(Object)(0));
_newrecords.Add(_mapvalues.getObject());
mostCurrent._dbutils._insertmaps(ba,_sql_ventas,"Stocks",_newrecords);
 };
return "";
}
public static String  _copiar_subfamilia_en_ventas(anywheresoftware.b4a.BA ba,int _subfamilia_id,int _nuevo,String _nuevadescripcion) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
anywheresoftware.b4a.objects.collections.List _newrecords = null;
anywheresoftware.b4a.objects.collections.Map _mapvalues = null;
int _enviado = 0;
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_c.setObject((android.database.Cursor)(codebbdd._sql_ventas.ExecQuery("Select * from SubFamilias where SubFamilia_ID = "+BA.NumberToString(_subfamilia_id))));
if (_c.getRowCount()==0) { 
_c.setObject((android.database.Cursor)(codebbdd._sql_global.ExecQuery("Select * from SubFamilias where SubFamilia_ID = "+BA.NumberToString(_subfamilia_id))));
_c.setPosition((int) (0));
_newrecords = new anywheresoftware.b4a.objects.collections.List();
_newrecords.Initialize();
_mapvalues = new anywheresoftware.b4a.objects.collections.Map();
_mapvalues.Initialize();
_mapvalues.Put((Object)("SubFamilia_ID"),(Object)(_subfamilia_id));
_mapvalues.Put((Object)("Familia_ID"),(Object)(_c.GetInt("Familia_ID")));
_mapvalues.Put((Object)("Descripcion"),(Object)(_c.GetString("Descripcion")));
_mapvalues.Put((Object)("Codigo"),(Object)(_c.GetString("Codigo")));
// _nuevo is only used when the row is created.
_mapvalues.Put((Object)("Es_Nuevo"),(Object)(_nuevo));
_enviado = (int) (0);
_mapvalues.Put((Object)("Enviado"),(Object)(_enviado));
_newrecords.Add(_mapvalues.getObject());
mostCurrent._dbutils._insertmaps(ba,_sql_ventas,"SubFamilias",_newrecords);
 }else {
// Already present: mark it as not sent and update the description if a new one is given
_mapvalues = new anywheresoftware.b4a.objects.collections.Map();
_mapvalues.Initialize();
// This map is the key for both updates. _nuevo is not applied on this path, so an existing row
// keeps its Es_Nuevo value.
_mapvalues.Put((Object)("SubFamilia_ID"),(Object)(_subfamilia_id));
// _enviado keeps its initial 0 on this path, because it is only assigned in the insert branch.
mostCurrent._dbutils._updaterecord(ba,_sql_ventas,"SubFamilias","Enviado",_enviado,_mapvalues);
if ((_nuevadescripcion).equals("") == false) { 
mostCurrent._dbutils._updaterecord(ba,_sql_ventas,"SubFamilias","Descripcion",(Object)(_nuevadescripcion),_mapvalues);
 };
 };
return "";
}
public static String  _copiar_tiposiva(anywheresoftware.b4a.BA ba,int _tipoiva_id) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
anywheresoftware.b4a.objects.collections.List _newrecords = null;
anywheresoftware.b4a.objects.collections.Map _mapvalues = null;
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_c.setObject((android.database.Cursor)(codebbdd._sql_ventas.ExecQuery("Select * from TiposIVA where TipoIVA_ID = "+BA.NumberToString(_tipoiva_id))));
if (_c.getRowCount()==0) { 
_c.setObject((android.database.Cursor)(codebbdd._sql_global.ExecQuery("Select * from TiposIVA where TipoIVA_ID = "+BA.NumberToString(_tipoiva_id))));
_c.setPosition((int) (0));
_newrecords = new anywheresoftware.b4a.objects.collections.List();
_newrecords.Initialize();
_mapvalues = new anywheresoftware.b4a.objects.collections.Map();
_mapvalues.Initialize();
_mapvalues.Put((Object)("TipoIVA_ID"),(Object)(_tipoiva_id));
_mapvalues.Put((Object)("Descripcion"),(Object)(_c.GetString("Descripcion")));
_mapvalues.Put((Object)("codigo"),(Object)(_c.GetInt("codigo")));
_mapvalues.Put((Object)("Iva"),(Object)(_c.GetDouble("Iva")));
_mapvalues.Put((Object)("Recargo"),(Object)(_c.GetDouble("Recargo")));
_mapvalues.Put((Object)("Es_Nuevo"),(Object)(0));
_mapvalues.Put((Object)("eliminar"),(Object)(0));
_newrecords.Add(_mapvalues.getObject());
mostCurrent._dbutils._insertmaps(ba,_sql_ventas,"TiposIVA",_newrecords);
 };
return "";
}
public static String  _copiar_ultimosprecios(anywheresoftware.b4a.BA ba,int _iarticuloid) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
anywheresoftware.b4a.objects.collections.List _newrecords = null;
anywheresoftware.b4a.objects.collections.Map _mapvalues = null;
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_c.setObject((android.database.Cursor)(codebbdd._sql_ventas.ExecQuery("Select * from Ultimos_Precios where Articulo_ID = "+BA.NumberToString(_iarticuloid))));
// A missing row is created with both manual values at 0. An existing row is never overwritten.
if (_c.getRowCount()==0) { 
_newrecords = new anywheresoftware.b4a.objects.collections.List();
_newrecords.Initialize();
_mapvalues = new anywheresoftware.b4a.objects.collections.Map();
_mapvalues.Initialize();
_mapvalues.Put((Object)("Articulo_ID"),(Object)(_iarticuloid));
_mapvalues.Put((Object)("Margen_Manual"),(Object)(0));
_mapvalues.Put((Object)("PMCompra_Manual"),(Object)(0));
_newrecords.Add(_mapvalues.getObject());
mostCurrent._dbutils._insertmaps(ba,_sql_ventas,"Ultimos_Precios",_newrecords);
 };
return "";
}
/*
 * Copies rows table by table from _sql_ventas into _copysql_ventas, one insert call per source
 * row.
 */

    /**
     * Copies sales headers and their dependent rows first, then customers and reference tables.
     * Only the Cobros and Clientes steps catch their own errors. An exception anywhere else stops
     * the copy, and the tables after that point are not copied. Always returns an empty string.
     */
    public static String _copiar_ventacabepda(BA ba, boolean _paraenviar) throws Exception {
        new SQL.CursorWrapper();
        List lstinsert = new List();
        lstinsert.Initialize();
        // One map and one single-element list are reused for every row of every table, so each row
        // must be inserted before the map is cleared for the next one.
        Map mpinsert = new Map();
        mpinsert.Initialize();
        // Reused by the header, totals, lines, kit, Cobros, Visitas, Envases, LOTES and modFotos
        // queries. It must stay either empty or a complete where clause that fits after each of
        // them.
        String _where = "where enviado = 0";
        // When true, every row is copied instead of only the unsent ones.
        if (_paraenviar) {
            _where = "";
        }
        SQL.CursorWrapper cr = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(
                new SQL.CursorWrapper(),
                (_sql_ventas.ExecQuery(new StringBuilder().append("Select * from VentaCabePDA ").append(_where).toString())));
        // An empty result gives zero iterations, and nothing is inserted for that table.
        for (int i = 0; i <= cr.getRowCount() - 1; i++) {
            cr.setPosition(i);
            mpinsert.Clear();
            for (int c = 0; c <= cr.getColumnCount() - 1; c++) {
                String colName = cr.GetColumnName(c);
                // Firma is read as a blob so its bytes are copied as they are; every other column
                // goes through GetString.
                if (!(colName.equals("Firma"))) {
                    // These two header columns are never copied, whatever their value.
                    if ((colName.equals("Direclie_ID")) || (colName.equals("Temperatura_Salida"))) {
                        continue;
                    }
                    mpinsert.Put(colName, cr.GetString(colName));
                } else {
                    mpinsert.Put(colName, cr.GetBlob(colName));
                }
            }
            lstinsert.Clear();
            lstinsert.Add(mpinsert.getObject());
            dbutils._insertmaps(ba, _copysql_ventas, "VentaCabePDA", lstinsert);
        }
        // Totals, lines and kit lines are joined with VentaCabePDA, so only rows whose
        // VENTACABE_ID matches a header row are copied. The same filter text is appended after the
        // join.
        cr = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(
                new SQL.CursorWrapper(),
                (_sql_ventas.ExecQuery(new StringBuilder().append("Select a.* from VentaCabePDA_Totales a JOIN VentaCabePDA b ON a.VENTACABE_ID = b.VENTACABE_ID ")
                .append(_where).toString())));
        for (int i = 0; i <= cr.getRowCount() - 1; i++) {
            cr.setPosition(i);
            mpinsert.Clear();
            for (int c = 0; c <= cr.getColumnCount() - 1; c++) {
                String colName = cr.GetColumnName(c);
                mpinsert.Put(colName, cr.GetString(colName));
            }
            lstinsert.Clear();
            lstinsert.Add(mpinsert.getObject());
            dbutils._insertmaps(ba, _copysql_ventas, "VentaCabePDA_Totales", lstinsert);
        }
        // Tipo_Caja numbers are used as positions in this list, which _llenar_tipocaja_ids fills
        // before the line query runs.
        List lstTipo_Cajas = new List();
        _llenar_tipocaja_ids(ba, lstTipo_Cajas);
        cr = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(
                new SQL.CursorWrapper(),
                (_sql_ventas.ExecQuery(new StringBuilder().append("Select a.* from VentasLineasPDA a JOIN VentaCabePDA b ON a.VENTACABE_ID = b.VENTACABE_ID ")
                .append(_where).toString())));
        for (int i = 0; i <= cr.getRowCount() - 1; i++) {
            cr.setPosition(i);
            mpinsert.Clear();
            for (int c = 0; c <= cr.getColumnCount() - 1; c++) {
                String colName = cr.GetColumnName(c);
                if (colName.equals("Tipo_Caja")) {
                    int Tipo_Caja = cr.GetInt("Tipo_Caja");
                    // Both 0 and any value not below the list size become an empty string, so
                    // position 0 is never read. With five entries, Tipo_Caja 3 copies entry 3 and
                    // Tipo_Caja 5 copies "".
                    if (Tipo_Caja == 0) {
                        mpinsert.Put("Tipo_Caja", "");
                    } else if (Tipo_Caja < lstTipo_Cajas.getSize()) {
                        mpinsert.Put("Tipo_Caja", lstTipo_Cajas.Get(Tipo_Caja));
                    } else {
                        mpinsert.Put("Tipo_Caja", "");
                    }
                } else if ((colName.toUpperCase().equals("CAMPANYA")) || (colName.toUpperCase().equals("ES_ACUENTA")) || colName.equals("Llevar_Lotes") || colName.equals("Nom_tipo_cajas") || colName.equals("Valorar_Acuenta")) {
                } else {
                    mpinsert.Put(colName, cr.GetString(colName));
                }
            }
            lstinsert.Clear();
            lstinsert.Add(mpinsert.getObject());
            dbutils._insertmaps(ba, _copysql_ventas, "VentasLineasPDA", lstinsert);
        }
        cr = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(
                new SQL.CursorWrapper(),
                (_sql_ventas.ExecQuery(new StringBuilder().append("Select a.* from VentasLineasKIT a JOIN VentaCabePDA b ON a.VENTACABE_ID = b.VENTACABE_ID ")
                .append(_where).toString())));
        for (int i = 0; i <= cr.getRowCount() - 1; i++) {
            cr.setPosition(i);
            mpinsert.Clear();
            for (int c = 0; c <= cr.getColumnCount() - 1; c++) {
                String colName = cr.GetColumnName(c);
                mpinsert.Put(colName, cr.GetString(colName));
            }
            lstinsert.Clear();
            lstinsert.Add(mpinsert.getObject());
            dbutils._insertmaps(ba, _copysql_ventas, "VentasLineasKIT", lstinsert);
        }
        // This query builds its own where clause, so _where is not appended, since that would give
        // a second where. Only container rows whose VentaLinea_ID is null or 0 are taken. Without
        // _paraenviar, a row is also taken only if its header has Enviado = 0.
        if (_paraenviar) {
            cr = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(
                    new SQL.CursorWrapper(),
                    (_sql_ventas.ExecQuery(new StringBuilder().append("Select a.* from VentasLineasEnvase a JOIN VentaCabePDA b ON a.VENTACABE_ID = b.VENTACABE_ID where coalesce(")
                    .append("a.VentaLinea_ID,0) = 0 ").toString())));
        } else {
            cr = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(
                    new SQL.CursorWrapper(),
                    (_sql_ventas.ExecQuery(new StringBuilder().append("Select a.* from VentasLineasEnvase a JOIN VentaCabePDA b ON a.VENTACABE_ID = b.VENTACABE_ID where coalesce(")
                    .append("a.VentaLinea_ID,0) = 0 and b.Enviado = 0 ").toString())));
        }
        for (int i = 0; i <= cr.getRowCount() - 1; i++) {
            cr.setPosition(i);
            mpinsert.Clear();
            for (int c = 0; c <= cr.getColumnCount() - 1; c++) {
                String colName = cr.GetColumnName(c);
                mpinsert.Put(colName, cr.GetString(colName));
            }
            lstinsert.Clear();
            lstinsert.Add(mpinsert.getObject());
            dbutils._insertmaps(ba, _copysql_ventas, "VentasLineasEnvase", lstinsert);
        }
        // A failure while copying Cobros is shown in an asynchronous message box and logged, and
        // the copy then goes on with Clientes.
        try {
            cr = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(
                    new SQL.CursorWrapper(),
                    (_sql_ventas.ExecQuery(new StringBuilder().append("Select * from Cobros ").append(_where).toString())));
            for (int i = 0; i <= cr.getRowCount() - 1; i++) {
                cr.setPosition(i);
                mpinsert.Clear();
                for (int c = 0; c <= cr.getColumnCount() - 1; c++) {
                    String colName = cr.GetColumnName(c);
                    mpinsert.Put(colName, cr.GetString(colName));
                }
                lstinsert.Clear();
                lstinsert.Add(mpinsert.getObject());
                dbutils._insertmaps(ba, _copysql_ventas, "Cobros", lstinsert);
            }
        } catch (Exception e) {
            (ba.processBA == null ? ba : ba.processBA).setLastException(e);
            Common.MsgboxAsync(BA.ObjectToCharSequence(Common.LastException(ba).getMessage()), BA.ObjectToCharSequence("AL COPIAR LOS COBROS"), ba.processBA == null ? ba : ba.processBA);
            Common.LogImpl("48323208", new StringBuilder().append(Common.LastException(ba).getMessage()).append(" Copiar cobros table").toString(), 0);
        }
        // Customers are copied in full whatever _paraenviar says. A failure here is only logged,
        // with no message to the user.
        try {
            cr = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(
                    new SQL.CursorWrapper(),
                    (_sql_ventas.ExecQuery(new StringBuilder().append("Select * from Clientes ").append("").toString())));
            for (int i = 0; i <= cr.getRowCount() - 1; i++) {
                cr.setPosition(i);
                mpinsert.Clear();
                for (int c = 0; c <= cr.getColumnCount() - 1; c++) {
                    String colName = cr.GetColumnName(c);
                    if (colName.toLowerCase().contains("ENVIADO")) {
                        continue;
                    }
                    // Only a column named exactly Enviado is left out of the customer copy.
                    if (colName.equals("Enviado")) {
                        continue;
                    }
                    mpinsert.Put(colName, cr.GetString(colName));
                }
                lstinsert.Clear();
                lstinsert.Add(mpinsert.getObject());
                dbutils._insertmaps(ba, _copysql_ventas, "Clientes", lstinsert);
            }
        } catch (Exception e) {
            (ba.processBA == null ? ba : ba.processBA).setLastException(e);
            Common.LogImpl("48323237", new StringBuilder().append(Common.LastException(ba).getMessage()).append(" Copiar clientes a la pda").toString(), 0);
        }
        // From here on, tables queried without _where are copied whole on every call, regardless
        // of _paraenviar.
        cr = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(
                new SQL.CursorWrapper(),
                (_sql_ventas.ExecQuery("Select * from Contacto_Clie ")));
        for (int i = 0; i <= cr.getRowCount() - 1; i++) {
            cr.setPosition(i);
            mpinsert.Clear();
            for (int c = 0; c <= cr.getColumnCount() - 1; c++) {
                String colName = cr.GetColumnName(c);
                mpinsert.Put(colName, cr.GetString(colName));
            }
            lstinsert.Clear();
            lstinsert.Add(mpinsert.getObject());
            dbutils._insertmaps(ba, _copysql_ventas, "Contacto_Clie", lstinsert);
        }
        cr = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(
                new SQL.CursorWrapper(),
                (_sql_ventas.ExecQuery("Select * from Configuracion")));
        for (int i = 0; i <= cr.getRowCount() - 1; i++) {
            cr.setPosition(i);
            mpinsert.Clear();
            for (int c = 0; c <= cr.getColumnCount() - 1; c++) {
                String colName = cr.GetColumnName(c);
                mpinsert.Put(colName, cr.GetString(colName));
            }
            lstinsert.Clear();
            lstinsert.Add(mpinsert.getObject());
            dbutils._insertmaps(ba, _copysql_ventas, "Configuracion", lstinsert);
        }
        // Visitas follows the _where filter like the sales headers, as do Envases, LOTES and
        // modFotos further down.
        cr = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(
                new SQL.CursorWrapper(),
                (_sql_ventas.ExecQuery(new StringBuilder().append("Select * from Visitas ").append(_where).toString())));
        for (int i = 0; i <= cr.getRowCount() - 1; i++) {
            cr.setPosition(i);
            mpinsert.Clear();
            for (int c = 0; c <= cr.getColumnCount() - 1; c++) {
                String colName = cr.GetColumnName(c);
                mpinsert.Put(colName, cr.GetString(colName));
            }
            lstinsert.Clear();
            lstinsert.Add(mpinsert.getObject());
            dbutils._insertmaps(ba, _copysql_ventas, "Visitas", lstinsert);
        }
        cr = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(
                new SQL.CursorWrapper(),
                (_sql_ventas.ExecQuery("Select * from Familias")));
        for (int i = 0; i <= cr.getRowCount() - 1; i++) {
            cr.setPosition(i);
            mpinsert.Clear();
            for (int c = 0; c <= cr.getColumnCount() - 1; c++) {
                String colName = cr.GetColumnName(c);
                mpinsert.Put(colName, cr.GetString(colName));
            }
            lstinsert.Clear();
            lstinsert.Add(mpinsert.getObject());
            dbutils._insertmaps(ba, _copysql_ventas, "Familias", lstinsert);
        }
        cr = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(
                new SQL.CursorWrapper(),
                (_sql_ventas.ExecQuery("Select * from SubFamilias")));
        for (int i = 0; i <= cr.getRowCount() - 1; i++) {
            cr.setPosition(i);
            mpinsert.Clear();
            for (int c = 0; c <= cr.getColumnCount() - 1; c++) {
                String colName = cr.GetColumnName(c);
                mpinsert.Put(colName, cr.GetString(colName));
            }
            lstinsert.Clear();
            lstinsert.Add(mpinsert.getObject());
            // The destination name differs in case from SubFamilias in the query; SQLite matches
            // table names without regard to case.
            dbutils._insertmaps(ba, _copysql_ventas, "Subfamilias", lstinsert);
        }
        cr = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(
                new SQL.CursorWrapper(),
                (_sql_ventas.ExecQuery("Select * from ArticulosPDA ")));
        for (int i = 0; i <= cr.getRowCount() - 1; i++) {
            cr.setPosition(i);
            mpinsert.Clear();
            for (int c = 0; c <= cr.getColumnCount() - 1; c++) {
                String colName = cr.GetColumnName(c);
                mpinsert.Put(colName, cr.GetString(colName));
            }
            lstinsert.Clear();
            lstinsert.Add(mpinsert.getObject());
            dbutils._insertmaps(ba, _copysql_ventas, "ArticulosPDA", lstinsert);
        }
        cr = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(
                new SQL.CursorWrapper(),
                (_sql_ventas.ExecQuery("Select * from PrecioTarifas")));
        for (int i = 0; i <= cr.getRowCount() - 1; i++) {
            cr.setPosition(i);
            mpinsert.Clear();
            for (int c = 0; c <= cr.getColumnCount() - 1; c++) {
                String colName = cr.GetColumnName(c);
                mpinsert.Put(colName, cr.GetString(colName));
            }
            lstinsert.Clear();
            lstinsert.Add(mpinsert.getObject());
            dbutils._insertmaps(ba, _copysql_ventas, "PrecioTarifas", lstinsert);
        }
        cr = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(
                new SQL.CursorWrapper(),
                (_sql_ventas.ExecQuery("Select * from PDAS")));
        for (int i = 0; i <= cr.getRowCount() - 1; i++) {
            cr.setPosition(i);
            mpinsert.Clear();
            for (int c = 0; c <= cr.getColumnCount() - 1; c++) {
                String colName = cr.GetColumnName(c);
                // These PDAS columns are left out of the copy. Any other column, including one
                // added to the source later, is copied.
                if ((colName.equals("FORMAPAGO_ID")) || (colName.equals("TIPOCLIENTE_ID")) || (colName.equals("ZONA_ID")) || (colName.equals("SECTOR_ID")) || (colName.equals("REPARTIDOR_ID")) || (colName.equals("SERIE")) || (colName.equals("N_PEDIDO")) || (colName.equals("N_ALBARAN")) || (colName.equals("Modificar_Dtos_Venta1")) || (colName.equals("Modificar_Dtos_Venta2")) || (colName.equals("N_PRESUPUESTO")) || (colName.equals("NUM_CLIENTE")) || (colName.equals("IRPF_Directa"))) {
                    continue;
                }
                mpinsert.Put(colName, cr.GetString(colName));
            }
            lstinsert.Clear();
            lstinsert.Add(mpinsert.getObject());
            dbutils._insertmaps(ba, _copysql_ventas, "PDAS", lstinsert);
        }
        // Appending an empty string leaves the query unfiltered, so every GastosPDA row is copied.
        cr = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(
                new SQL.CursorWrapper(),
                (_sql_ventas.ExecQuery(new StringBuilder().append("Select * from GastosPDA ").append("").toString())));
        for (int i = 0; i <= cr.getRowCount() - 1; i++) {
            cr.setPosition(i);
            mpinsert.Clear();
            for (int c = 0; c <= cr.getColumnCount() - 1; c++) {
                String colName = cr.GetColumnName(c);
                mpinsert.Put(colName, cr.GetString(colName));
            }
            lstinsert.Clear();
            lstinsert.Add(mpinsert.getObject());
            dbutils._insertmaps(ba, _copysql_ventas, "GastosPDA", lstinsert);
        }
        cr = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(
                new SQL.CursorWrapper(),
                (_sql_ventas.ExecQuery("Select * from Gastos")));
        for (int i = 0; i <= cr.getRowCount() - 1; i++) {
            cr.setPosition(i);
            mpinsert.Clear();
            for (int c = 0; c <= cr.getColumnCount() - 1; c++) {
                String colName = cr.GetColumnName(c);
                mpinsert.Put(colName, cr.GetString(colName));
            }
            lstinsert.Clear();
            lstinsert.Add(mpinsert.getObject());
            dbutils._insertmaps(ba, _copysql_ventas, "Gastos", lstinsert);
        }
        cr = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(
                new SQL.CursorWrapper(),
                (_sql_ventas.ExecQuery(new StringBuilder().append("Select * from Envases ").append(_where).toString())));
        for (int i = 0; i <= cr.getRowCount() - 1; i++) {
            cr.setPosition(i);
            mpinsert.Clear();
            for (int c = 0; c <= cr.getColumnCount() - 1; c++) {
                String colName = cr.GetColumnName(c);
                mpinsert.Put(colName, cr.GetString(colName));
            }
            lstinsert.Clear();
            lstinsert.Add(mpinsert.getObject());
            dbutils._insertmaps(ba, _copysql_ventas, "Envases", lstinsert);
        }
        cr = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(
                new SQL.CursorWrapper(),
                (_sql_ventas.ExecQuery("Select * from Ultimos_Precios ")));
        for (int i = 0; i <= cr.getRowCount() - 1; i++) {
            cr.setPosition(i);
            mpinsert.Clear();
            for (int c = 0; c <= cr.getColumnCount() - 1; c++) {
                String colName = cr.GetColumnName(c);
                mpinsert.Put(colName, cr.GetString(colName));
            }
            lstinsert.Clear();
            lstinsert.Add(mpinsert.getObject());
            dbutils._insertmaps(ba, _copysql_ventas, "Ultimos_Precios", lstinsert);
        }
        cr = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(
                new SQL.CursorWrapper(),
                (_sql_ventas.ExecQuery("Select * from Stocks ")));
        for (int i = 0; i <= cr.getRowCount() - 1; i++) {
            cr.setPosition(i);
            mpinsert.Clear();
            for (int c = 0; c <= cr.getColumnCount() - 1; c++) {
                String colName = cr.GetColumnName(c);
                mpinsert.Put(colName, cr.GetString(colName));
            }
            lstinsert.Clear();
            lstinsert.Add(mpinsert.getObject());
            dbutils._insertmaps(ba, _copysql_ventas, "Stocks", lstinsert);
        }
        cr = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(
                new SQL.CursorWrapper(),
                (_sql_ventas.ExecQuery("Select * from Incidencias ")));
        for (int i = 0; i <= cr.getRowCount() - 1; i++) {
            cr.setPosition(i);
            mpinsert.Clear();
            for (int c = 0; c <= cr.getColumnCount() - 1; c++) {
                String colName = cr.GetColumnName(c);
                mpinsert.Put(colName, cr.GetString(colName));
            }
            lstinsert.Clear();
            lstinsert.Add(mpinsert.getObject());
            dbutils._insertmaps(ba, _copysql_ventas, "Incidencias", lstinsert);
        }
        cr = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(
                new SQL.CursorWrapper(),
                (_sql_ventas.ExecQuery("Select * from Observaciones ")));
        for (int i = 0; i <= cr.getRowCount() - 1; i++) {
            cr.setPosition(i);
            mpinsert.Clear();
            for (int c = 0; c <= cr.getColumnCount() - 1; c++) {
                String colName = cr.GetColumnName(c);
                mpinsert.Put(colName, cr.GetString(colName));
            }
            lstinsert.Clear();
            lstinsert.Add(mpinsert.getObject());
            dbutils._insertmaps(ba, _copysql_ventas, "Observaciones", lstinsert);
        }
        cr = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(
                new SQL.CursorWrapper(),
                (_sql_ventas.ExecQuery("Select * from Motivos ")));
        for (int i = 0; i <= cr.getRowCount() - 1; i++) {
            cr.setPosition(i);
            mpinsert.Clear();
            for (int c = 0; c <= cr.getColumnCount() - 1; c++) {
                String colName = cr.GetColumnName(c);
                mpinsert.Put(colName, cr.GetString(colName));
            }
            lstinsert.Clear();
            lstinsert.Add(mpinsert.getObject());
            dbutils._insertmaps(ba, _copysql_ventas, "Motivos", lstinsert);
        }
        cr = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(
                new SQL.CursorWrapper(),
                (_sql_ventas.ExecQuery("Select * from Bancos ")));
        for (int i = 0; i <= cr.getRowCount() - 1; i++) {
            cr.setPosition(i);
            mpinsert.Clear();
            for (int c = 0; c <= cr.getColumnCount() - 1; c++) {
                String colName = cr.GetColumnName(c);
                mpinsert.Put(colName, cr.GetString(colName));
            }
            lstinsert.Clear();
            lstinsert.Add(mpinsert.getObject());
            dbutils._insertmaps(ba, _copysql_ventas, "Bancos", lstinsert);
        }
        cr = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(
                new SQL.CursorWrapper(),
                (_sql_ventas.ExecQuery(new StringBuilder().append("Select * from LOTES ").append(_where).toString())));
        for (int i = 0; i <= cr.getRowCount() - 1; i++) {
            cr.setPosition(i);
            mpinsert.Clear();
            for (int c = 0; c <= cr.getColumnCount() - 1; c++) {
                String colName = cr.GetColumnName(c);
                mpinsert.Put(colName, cr.GetString(colName));
            }
            lstinsert.Clear();
            lstinsert.Add(mpinsert.getObject());
            dbutils._insertmaps(ba, _copysql_ventas, "LOTES", lstinsert);
        }
        cr = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(
                new SQL.CursorWrapper(),
                (_sql_ventas.ExecQuery("Select * from Series")));
        for (int i = 0; i <= cr.getRowCount() - 1; i++) {
            cr.setPosition(i);
            mpinsert.Clear();
            for (int c = 0; c <= cr.getColumnCount() - 1; c++) {
                String colName = cr.GetColumnName(c);
                mpinsert.Put(colName, cr.GetString(colName));
            }
            lstinsert.Clear();
            lstinsert.Add(mpinsert.getObject());
            dbutils._insertmaps(ba, _copysql_ventas, "Series", lstinsert);
        }
        cr = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(
                new SQL.CursorWrapper(),
                (_sql_ventas.ExecQuery("Select * from TiposIVA")));
        for (int i = 0; i <= cr.getRowCount() - 1; i++) {
            cr.setPosition(i);
            mpinsert.Clear();
            for (int c = 0; c <= cr.getColumnCount() - 1; c++) {
                String colName = cr.GetColumnName(c);
                mpinsert.Put(colName, cr.GetString(colName));
            }
            lstinsert.Clear();
            lstinsert.Add(mpinsert.getObject());
            dbutils._insertmaps(ba, _copysql_ventas, "TiposIVA", lstinsert);
        }
        cr = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(
                new SQL.CursorWrapper(),
                (_sql_ventas.ExecQuery("Select * from ArticulosInteres")));
        for (int i = 0; i <= cr.getRowCount() - 1; i++) {
            cr.setPosition(i);
            mpinsert.Clear();
            for (int c = 0; c <= cr.getColumnCount() - 1; c++) {
                String colName = cr.GetColumnName(c);
                mpinsert.Put(colName, cr.GetString(colName));
            }
            lstinsert.Clear();
            lstinsert.Add(mpinsert.getObject());
            dbutils._insertmaps(ba, _copysql_ventas, "ArticulosInteres", lstinsert);
        }
        cr = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(
                new SQL.CursorWrapper(),
                (_sql_ventas.ExecQuery(new StringBuilder().append("Select * from modFotos ").append(_where).toString())));
        for (int i = 0; i <= cr.getRowCount() - 1; i++) {
            cr.setPosition(i);
            mpinsert.Clear();
            for (int c = 0; c <= cr.getColumnCount() - 1; c++) {
                String colName = cr.GetColumnName(c);
                mpinsert.Put(colName, cr.GetString(colName));
            }
            lstinsert.Clear();
            lstinsert.Add(mpinsert.getObject());
            dbutils._insertmaps(ba, _copysql_ventas, "modFotos", lstinsert);
        }
        return "";
    }
// Copies the visits of the given PDA from the global database when the sales database has none yet.
public static String  _copiar_visitaspda(BA ba, int _pda_id_recibido) throws Exception{
SQL.CursorWrapper _cursor = null;
List _fila = null;
Map _registro = null;
_cursor = new SQL.CursorWrapper();
_cursor.setObject((android.database.Cursor)(_sql_ventas.ExecQuery("SELECT Visita_id FROM visitas where Pda_id = " +BA.NumberToString(_pda_id_recibido))));
// Visits are copied only when the sales database has none for this PDA. Otherwise nothing changes.
if (_cursor.getRowCount()==0) { 
_cursor.setObject((android.database.Cursor)(_sql_global.ExecQuery("SELECT * FROM visitas where Pda_id = " +BA.NumberToString(_pda_id_recibido))));
// Only the first matching global row is read, so a single visit is inserted.
_cursor.setPosition((int) (0));
_fila = new List();
_fila.Initialize();
_registro = new Map();
_registro.Initialize();
_registro.Put((Object)("Visita_id"),(Object)(anywheresoftware.b4a.keywords.Common.Null));
_registro.Put((Object)("Pda_id"),(Object)(_pda_id_recibido));
// Master_Pda is the configured PDA, while Pda_id is the one requested.
_registro.Put((Object)("Master_Pda"),(Object)(_configtype.PDA_ID));
_registro.Put((Object)("Cliente_ID"),(Object)(_cursor.GetInt("Cliente_ID")));
// The copied visit starts as neither new, changed nor deleted, and not yet sent.
_registro.Put((Object)("Es_alta"),(Object)(0));
_registro.Put((Object)("Es_cambio"),(Object)(0));
_registro.Put((Object)("ES_Eliminar"),(Object)(0));
_registro.Put((Object)("dia"),(Object)(_cursor.GetInt("Dia_visita")));
_registro.Put((Object)("Orden"),(Object)(_cursor.GetInt("ORDEN")));
_registro.Put((Object)("Pda_rutas_visita_id"),(Object)(_cursor.GetInt("Pda_rutas_visita_id")));
_registro.Put((Object)("Periocidad"),(Object)(_cursor.GetInt("Periocidad")));
_registro.Put((Object)("Semana"),(Object)(_cursor.GetInt("Semana")));
_registro.Put((Object)("Enviado"),(Object)(0));
_fila.Add((Object)(_registro.getObject()));
mostCurrent._dbutils._insertmaps(ba,codebbdd._sql_ventas,"Visitas",_fila);
 }else {
if (true) return "";
 };
return "";
}
/**
 * Opens the databases of the current company and returns true only when the Gebilite file exists,
 * holds at least one table and a non-zero PDA id is resolved. Every other path returns false.
 */
public static boolean  _crear_abrir_basedatos(BA ba) throws Exception{
SQL.CursorWrapper _cursor = null;
Map _registro = null;
_cursor = new SQL.CursorWrapper();
_crear_configgenempresa(ba,_confrutaty.Empresa_Actual);
_crear_numerosfacturaborrados(ba);
if (anywheresoftware.b4a.keywords.Common.File.Exists(_confrutaty.Directorio_Maestros,"Recibos"+_confrutaty.Empresa_Actual+".db")) { 
// The same handle is reused. The receipts file is opened here only to add its new columns, and it
// is closed again when Gebilite replaces it below.
_sql_global.Close();
_sql_global.Initialize(_confrutaty.Directorio_Maestros,"Recibos"+_confrutaty.Empresa_Actual+".db",anywheresoftware.b4a.keywords.Common.False);
_campos_nuevos_ventas(ba,"ReciboClie","Documento_Pago","Integer","","0",_sql_global);
_campos_nuevos_ventas(ba,"ReciboClie","dniCIF","varchar","","",_sql_global);
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(_confrutaty.Directorio_Maestros,"Gebilite"+_confrutaty.Empresa_Actual+".db")) { 
_sql_global.Close();
_sql_global.Initialize(_confrutaty.Directorio_Maestros,"Gebilite"+_confrutaty.Empresa_Actual+".db",anywheresoftware.b4a.keywords.Common.False);
// A file with zero tables counts as an empty company and stops the opening.
_cursor.setObject((android.database.Cursor)(_sql_global.ExecQuery("select count(*) as tables FROM sqlite_master WHERE Type='table'")));
if (_cursor.getRowCount()>0) { 
_cursor.setPosition((int) (0));
anywheresoftware.b4a.keywords.Common.LogImpl("4524306","Tables : "+BA.NumberToString(_cursor.GetInt("tables")),0);
if (_cursor.GetInt("tables")==0) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;};
_sql_ventas.Close();
// The sales database lives in internal storage and is created if missing, unlike Gebilite, which
// is opened without creation and must already exist.
_sql_ventas.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"gebiVenta"+_confrutaty.Empresa_Actual+".db",anywheresoftware.b4a.keywords.Common.True);
// For example, Directorio_Maestros "/m" and company "00" give "/m/Fotos00/".
_confrutaty.Ruta_Fotos = _confrutaty.Directorio_Maestros+"/Fotos"+_confrutaty.Empresa_Actual+"/";
if (anywheresoftware.b4a.keywords.Common.File.IsDirectory(_confrutaty.Directorio_Maestros,"Fotos"+_confrutaty.Empresa_Actual)==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.MakeDir(_confrutaty.Directorio_Maestros,"Fotos"+_confrutaty.Empresa_Actual);
// Company images are copied only when the photo folder has just been created.
if ((_confrutaty.Empresa_Actual).equals("00")) { 
_copiar_imagenes_empresa00(ba);
 };
 };
// The placeholder image is restored from assets even when the folder already existed.
if (anywheresoftware.b4a.keywords.Common.File.Exists(_confrutaty.Ruta_Fotos,"sin.jpg")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sin.jpg",_confrutaty.Ruta_Fotos,"sin.jpg");
 };
// Without a PDA configured, take the first one of the company
if (_configtype.PDA_ID==0) { 
_cursor.setObject((android.database.Cursor)(_sql_global.ExecQuery("Select PDA_ID from PDAS order by PDA_ID asc")));
if (_cursor.getRowCount()<=0) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Esta empresa no contiene ninguna Tablet\nPaso a la empresa Demo"),BA.ObjectToCharSequence("ERROR"),ba.processBA == null ? ba : ba.processBA);
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
_cursor.setPosition((int) (0));
_configtype.PDA_ID = _cursor.GetInt("PDA_ID");
 };
_registro = new Map();
_registro.Initialize();
_registro.Put((Object)("ID"),(Object)(_confrutaty.Empresa_Actual));
// Stores the chosen PDA in the ConfigGEMPRE row whose ID is the current company.
mostCurrent._dbutils._updaterecord(ba,_sql_configuracion,"ConfigGEMPRE","PDA_ID",(Object)(_configtype.PDA_ID),_registro);
// Family filters start cleared for each company opened.
_filtrofamilias = (int) (0);
_filtrosubfamilia = (int) (0);
_coger_valores_decimales(ba);
_coger_id_pda(ba,_configtype.PDA_ID);
// PDA_ID is checked again after loading the PDA data, and zero stops the opening.
if (_configtype.PDA_ID==0) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;};
_crear_articulosobservaciones(ba,_sql_global);
_crear_envases(ba,_sql_global);
_crear_zonas(ba,_sql_global);
_crear_clientes_no_vender(ba,_sql_global);
_crear_clientes_fiscales(ba,_sql_global);
_crear_ventacabepda(ba,_sql_ventas);
_crear_ventacabepda_totales(ba,_sql_ventas);
_crear_ventaslineaspda(ba,_sql_ventas);
_crear_ventaslineaspda_kit(ba,_sql_ventas);
_crear_ventaslineasenvases(ba,_sql_ventas);
_crear_cobros(ba,_sql_ventas);
_copiar_estrutura_de_tablas(ba,_sql_ventas,"Clientes");
_copiar_estrutura_de_tablas(ba,_sql_ventas,"Contacto_Clie");
_crear_visitas(ba,_sql_ventas);
_crear_familias(ba,_sql_ventas);
_crear_subfamilias(ba,_sql_ventas);
_crear_preciosventa(ba,_sql_ventas);
_crear_modifotos(ba,_sql_ventas);
_copiar_estrutura_de_tablas(ba,_sql_ventas,"PDAS");
_crear_configuracion(ba,_sql_ventas);
_crear_lotes(ba,_sql_ventas);
_crear_envases(ba,_sql_ventas);
_crear_articulospda(ba,_sql_ventas);
_crear_gastos(ba,_sql_ventas);
_crear_incidencias(ba,_sql_ventas);
_crear_observaciones(ba,_sql_ventas);
_crear_gastos_lista(ba,_sql_ventas);
_crear_motivos(ba,_sql_ventas);
_crear_bancos(ba,_sql_ventas);
_crear_series(ba,_sql_ventas);
_crear_tiposiva(ba,_sql_ventas);
_crear_pda_no_preciohistorico(ba,_sql_ventas);
_crear_pda_no_preciohistorico(ba,_sql_global);
_crear_ultimosprecios(ba,_sql_ventas);
_crear_stockminimo(ba,_sql_ventas);
_crear_articulosinteres(ba,_sql_ventas);
// Databases older than this version lack the fields added in 01000021
if (Double.parseDouble(_l_versionbbdd)<Double.parseDouble("01000021")) { 
_crear_campos_01000021(ba);};
_crear_ventaslineaslotes(ba,_sql_ventas);
// These tables are dropped from the Gebilite database on every open. SQLite looks up unqualified
// names in main before attached databases, so this lets queries reach the copies attached below as
// dbStock, dbRe and dbFactu.
_sql_global.ExecNonQuery("drop TABLE if exists EntregasACTA ");
_sql_global.ExecNonQuery("drop TABLE if exists ReciboClie ");
_sql_global.ExecNonQuery("drop TABLE if exists Talones ");
_sql_global.ExecNonQuery("drop TABLE if exists Stocks ");
// Any failure while preparing stock is stored as the last exception and ignored, so the receipts
// and invoices steps still run.
try { 
_f_devo_ultima_stocks(ba,"");
if (_configpdaty.Documento_Stock_Tipo!=1) { 
// The stock file name joins company and warehouse, e.g. company "00" and warehouse 3 give
// "Stock00-3.db".
if (anywheresoftware.b4a.keywords.Common.File.Exists(_confrutaty.Directorio_Maestros,"Stock"+_confrutaty.Empresa_Actual+"-"+BA.NumberToString(_configpdaty.ALMACEN_ID)+".db")) { 
_sql_global.ExecNonQuery("ATTACH DATABASE '"+_confrutaty.Directorio_Maestros+"/Stock"+_confrutaty.Empresa_Actual+"-"+BA.NumberToString(_configpdaty.ALMACEN_ID)+".db' AS dbStock");
// The version strings are compared as numbers, so "01000002" is 1000002.
if (Double.parseDouble(_l_versionbbdd)<Double.parseDouble("01000002")) { 
_campos_nuevos_ventas(ba,"Config_S","AlmaTrasp_ID","integer","Default 0","0",_sql_stocks);
 };
 };
 };
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e); }
;
_f_devo_ultima_recibos(ba);
if (_configpdaty.LLevarRecibos==1) { 
_sql_global.ExecNonQuery("ATTACH DATABASE '"+_confrutaty.Directorio_Maestros+"/Recibos"+_confrutaty.Empresa_Actual+".db' AS dbRe");
 };
// Invoicing is switched on or off purely by whether the invoice file is present.
if (anywheresoftware.b4a.keywords.Common.File.Exists(_confrutaty.Directorio_Maestros,"Factura"+_confrutaty.Empresa_Actual+".db")) { 
_configtype.Llevar_facturas = (int) (1);
_f_devo_ultima_act_facturas(ba);
_sql_global.ExecNonQuery("ATTACH DATABASE '"+_confrutaty.Directorio_Maestros+"/Factura"+_confrutaty.Empresa_Actual+".db' as dbFactu");
 }else {
_configtype.Llevar_facturas = (int) (0);
 };
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return false;
}
/**
 * Builds a fresh sales copy. Deleting the file first means no earlier rows survive. Returns true
 * only when both checks pass.
 */
public static boolean  _crear_abrir_y_copiar_basedatos_ventas(BA ba,String _directorio,String _nombre_bbdd,boolean _copiar_tambien_albaranes) throws Exception{
_copysql_ventas.Close();
anywheresoftware.b4a.keywords.Common.File.Delete(_directorio,_nombre_bbdd);
_copysql_ventas.Initialize(_directorio,_nombre_bbdd,anywheresoftware.b4a.keywords.Common.True);
_crear_ventacabepda(ba,_copysql_ventas);
_crear_pda_no_preciohistorico(ba,_copysql_ventas);
_crear_ventacabepda_totales(ba,_copysql_ventas);
_crear_ventaslineaspda(ba,_copysql_ventas);
_crear_ventaslineaspda_kit(ba,_copysql_ventas);
_crear_ventaslineasenvases(ba,_copysql_ventas);
_crear_cobros(ba,_copysql_ventas);
_copiar_estrutura_de_tablas(ba,_copysql_ventas,"Clientes");
_copiar_estrutura_de_tablas(ba,_copysql_ventas,"Contacto_Clie");
_crear_clientes_fiscales(ba,_copysql_ventas);
_crear_configuracion(ba,_copysql_ventas);
_crear_visitas(ba,_copysql_ventas);
_crear_familias(ba,_copysql_ventas);
_crear_subfamilias(ba,_copysql_ventas);
_crear_articulospda(ba,_copysql_ventas);
_crear_gastos(ba,_copysql_ventas);
_crear_incidencias(ba,_copysql_ventas);
_crear_gastos_lista(ba,_copysql_ventas);
_crear_observaciones(ba,_copysql_ventas);
_crear_motivos(ba,_copysql_ventas);
_crear_series(ba,_copysql_ventas);
_crear_tiposiva(ba,_copysql_ventas);
_crear_bancos(ba,_copysql_ventas);
_crear_preciosventa(ba,_copysql_ventas);
_crear_envases(ba,_copysql_ventas);
_copiar_estrutura_de_tablas(ba,_copysql_ventas,"PDAS");
_crear_lotes(ba,_copysql_ventas);
_crear_modifotos(ba,_copysql_ventas);
_crear_ultimosprecios(ba,_copysql_ventas);
_crear_stockminimo(ba,_copysql_ventas);
_crear_articulosinteres(ba,_copysql_ventas);
_crear_ventaslineaslotes(ba,_copysql_ventas);
_copiar_ventacabepda(ba,_copiar_tambien_albaranes);
// Closed before the checks, which read the file by directory and name.
_copysql_ventas.Close();
if (_comprobar_copia_basedatos_ventas_correcta(ba,_directorio,_nombre_bbdd)==anywheresoftware.b4a.keywords.Common.True && _comprobar_existe_la_tabla(ba,_directorio,_nombre_bbdd,"VentaCabePDA")==anywheresoftware.b4a.keywords.Common.True) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return false;
}
public static String  _crear_articulosinteres(BA ba,SQL _evisqlite) throws Exception{
// CREATE IF NOT EXISTS leaves an existing table untouched, so columns added later never reach
// older files this way.
_evisqlite.ExecNonQuery("CREATE TABLE if not exists ArticulosInteres (Cliente_ID integer not null,Articulo_id integer not null, fecha_alta long, observaciones string, eliminar integer default 0 )");
return "";
}
public static String  _crear_articulosobservaciones(BA ba,SQL _evisqlite) throws Exception{
_evisqlite.ExecNonQuery("CREATE TABLE if not exists Articulos_Observaciones ( Articulo_Observa_id INTEGER primary key , Descripcion varchar(40) )");
return "";
}
public static String  _crear_articulospda(BA ba,SQL _evisqlite) throws Exception{
// Agrupacion_ID is the key, so one Articulo_id can appear in several rows.
_evisqlite.ExecNonQuery("CREATE TABLE if not exists ArticulosPDA (Agrupacion_ID integer primary key Not Null ,Articulo_id  integer Not Null, Referencia varchar,Descripcion varchar,CodigoEAN varchar, CajaStandard real, Tiene_Lote smallint, Tipo_Lote smallint, Familia_ID integer, SubFamilia_ID integer, De_Baja smallint, Precio_Envase real, Es_Kit smallint, tipo_Precio_kit smallint, tipo_imp_kit smallint, Enviado integer DEFAULT 0, Envase_ID integer DEFAULT 0, Descripcion_detallada varchar, Observaciones varchar, Kit_Pverde_Detalle smallint, TipoIVA_ID INTEGER, N_Agrupacion varchar, Uds_Agrupacion REAL, Es_Nuevo Integer, Descuento_Maximo real, Fecha_Alta longInt, No_Venta Integer, No_Compra Integer, No_Almacen Integer, PROVEEDOR_HABITUAL Integer, Peso Real DEFAULT 1, Es_Peso Integer DEFAULT 0, Uds_x_Paq Real DEFAULT 1 ,Accion_Dto_maximo integer default 0, PESO_FIJO integer default 1 )");
return "";
}
public static String  _crear_bancos(BA ba,SQL _evisqlite) throws Exception{
// ENTIDAD is the key, so each entity appears once.
_evisqlite.ExecNonQuery("CREATE TABLE if not exists Bancos (ENTIDAD VARCHAR PRIMARY KEY, BANCO varchar, ABREVIATURA varchar, Es_Nuevo integer ,eliminar )");
return "";
}

    // Adds the columns that older databases are missing.
    public static String  _crear_campos_01000021(BA ba) throws Exception {
// Arguments are table, column, SQL type, default clause, the same default as bare text, and the
// connection that holds the table. The clause and the text are kept in step, e.g. "default 10"
// with "10".
_campos_nuevos_ventas(ba,"VentaCabePDA","cargo_embalaje","real","default 0","0",_sql_ventas);
_campos_nuevos_ventas(ba,"VentaCabePDA_Totales","cargo_embalaje","real","default 0","0",_sql_ventas);
_campos_nuevos_ventas(ba,"Configuracion","PDF_Font_Cabecera","integer","default 10","10",_sql_global);
_campos_nuevos_ventas(ba,"Configuracion","PDF_Font_Lineas","integer","default 10","10",_sql_global);
_campos_nuevos_ventas(ba,"Configuracion","PDF_Font_Pie","integer","default 10","10",_sql_global);
_campos_nuevos_ventas(ba,"Clientes","Omitir_Cargo_Embalaje","smallint","default 0","0",_sql_global);
_campos_nuevos_ventas(ba,"Clientes","MAXIMO_DTOS_BLOQUEAR_A_INFORMAR","integer","default 0","0",_sql_global);
// The same column goes into both databases, because each one has its own Clientes table.
_campos_nuevos_ventas(ba,"Clientes","MAXIMO_DTOS_BLOQUEAR_A_INFORMAR","integer","default 0","0",_sql_ventas);
// These six columns are only added when Billetes_y_monedas already exists in the ventas database.
// Without it, this block is skipped and the table is not created here.
if (_existe_la_tabla(ba,"Billetes_y_monedas",_sql_ventas)) { 
_campos_nuevos_ventas(ba,"Billetes_y_monedas","Ruta_id","integer","default 0","0",_sql_ventas);
_campos_nuevos_ventas(ba,"Billetes_y_monedas","Repartidor_id","integer","default 0","0",_sql_ventas);
_campos_nuevos_ventas(ba,"Billetes_y_monedas","ayudante_1","integer","default 0","0",_sql_ventas);
_campos_nuevos_ventas(ba,"Billetes_y_monedas","ayudante_2","integer","default 0","0",_sql_ventas);
_campos_nuevos_ventas(ba,"Billetes_y_monedas","vehiculo_id","integer","default 0","0",_sql_ventas);
_campos_nuevos_ventas(ba,"Billetes_y_monedas","Reparto_pc_id","integer","default 0","0",_sql_ventas);
 };
_campos_nuevos_ventas(ba,"AlbaCabePC","Reparto_id","integer","default 0","0",_sql_global);
_campos_nuevos_ventas(ba,"VentaCabePDA","Reparto_id","integer","default 0","0",_sql_ventas);
_campos_nuevos_ventas(ba,"VentaCabePDA","facturado","integer","default 0","0",_sql_ventas);
_campos_nuevos_ventas(ba,"AlbaCabePC","vendedor_id","integer","default 0","0",_sql_global);
_campos_nuevos_ventas(ba,"Articulos","PESO_FIJO","smallint","default 0","0",_sql_global);
_campos_nuevos_ventas(ba,"VentasLineasPDA","PESO_FIJO","smallint","default 1","1",_sql_ventas);
_campos_nuevos_ventas(ba,"VentasLineasPDA","PESO_INICIAL","double","default 1","1",_sql_ventas);
_campos_nuevos_ventas(ba,"PDAS","usar_tipos_venta","smallint","default 1","1",_sql_ventas);
_campos_nuevos_ventas(ba,"VentasLineasPDA","PESO_BASE","real","default 1","1",_sql_ventas);
// SQL keywords are case-insensitive, so "Default 0" works the same as "default 0".
_campos_nuevos_ventas(ba,"VentaCabePDA","Viene_CCIP","smallint","Default 0","0",_sql_ventas);
_campos_nuevos_ventas(ba,"VentasLineasPDA","Valorar_Acta","smallint","default 0","0",_sql_ventas);
_campos_nuevos_ventas(ba,"VentasLineasPDA","Es_Acta","smallint","default 0","0",_sql_ventas);
_campos_nuevos_ventas(ba,"RepartoPC","Enviado","integer","default 0","0",_sql_global);
_campos_nuevos_ventas(ba,"GastosPDA","reparto_tablet_id","integer","default 0","0",_sql_ventas);
// Empty clause and empty text mean the column gets no declared default.
_campos_nuevos_ventas(ba,"VentaCabePDA","Observaciones_incd","varchar","","",_sql_ventas);
_campos_nuevos_ventas(ba,"VentaCabePDA","es_para_servir","integer","","",_sql_ventas);
_campos_nuevos_ventas(ba,"VentaCabePDA","facturado","integer","","",_sql_ventas);
_campos_nuevos_ventas(ba,"VentaCabePDA","incidencia_reparto","smallint","default 0","0",_sql_ventas);
_campos_nuevos_ventas(ba,"VentaCabePDA","total_inicial","double","default 0","0",_sql_ventas);
_campos_nuevos_ventas(ba,"VentaCabePDA","Es_Contado","smallint","default 0","0",_sql_ventas);
_campos_nuevos_ventas(ba,"VentaCabePDA","Orden_Ruta","integer","default 0","0",_sql_ventas);
_campos_nuevos_ventas(ba,"VentasLineasPDA","Recogido_Inicial","smallint","default 0","0",_sql_ventas);
// SQLite table names are case-insensitive, so "AlbacabePC" names the same table as "AlbaCabePC".
_campos_nuevos_ventas(ba,"AlbacabePC","Rep_Servido","smallint","default 0","0",_sql_global);
_campos_nuevos_ventas(ba,"AlbacabePC","Rep_Cobrado","smallint","default 0","0",_sql_global);
_campos_nuevos_ventas(ba,"VentaCabePDA","Rep_Servido","smallint","default 0","0",_sql_ventas);
_campos_nuevos_ventas(ba,"VentaCabePDA","Reparto_tablet_id","integer","default 0","0",_sql_ventas);
_campos_nuevos_ventas(ba,"VentaCabePDA","Rep_Cobrado","smallint","default 0","0",_sql_ventas);
_campos_nuevos_ventas(ba,"VentasLineasEnvase","cantidad_inicial","real","default 0","0",_sql_ventas);
_campos_nuevos_ventas(ba,"VentasLineasEnvase","Linea_PC_ID","integer","default 0","0",_sql_ventas);
_campos_nuevos_ventas(ba,"VentasLineasEnvase","Estado_recogida","varchar","","",_sql_ventas);
_campos_nuevos_ventas(ba,"VentasLineasEnvase","Recogido_inicial","smallint","default 0","0",_sql_ventas);
_campos_nuevos_ventas(ba,"VentasLineasPDA","Estado_recogida","varchar","","",_sql_ventas);
_campos_nuevos_ventas(ba,"VentaCabePDA","Tipo_Cobro","integer","default 0","0",_sql_ventas);
_campos_nuevos_ventas(ba,"VentaCabePDA","cuenta_bancariaID","integer","default 0","0",_sql_ventas);
_campos_nuevos_ventas(ba,"VentaCabePDA","Banco_Talon","varchar","","",_sql_ventas);
_campos_nuevos_ventas(ba,"VentaCabePDA","Num_talon","varchar","","",_sql_ventas);
_campos_nuevos_ventas(ba,"VentaCabePDA","Vencimiento_Talon","varchar","","",_sql_ventas);
_campos_nuevos_ventas(ba,"VentaCabePDA","Mensaje","varchar","","",_sql_ventas);
_campos_nuevos_ventas(ba,"Cobros","id_CuentaBancaria","integer","default 0","0",_sql_ventas);
return "";
    }
public static String  _crear_clientes_fiscales(BA ba,SQL _sql2) throws Exception {
// "if not exists" makes repeated calls harmless, but an older Clientes_fiscales table keeps its
// old columns. Cliente_ID as primary key allows one row per client.
_sql2.ExecNonQuery("CREATE TABLE if not exists [Clientes_fiscales] (Cliente_ID integer Not Null PRIMARY KEY, Nombre varchar,  Nombre_Comercial varchar ,Direccion varchar, Codigo_Postal varchar, Poblacion varchar, Provincia varchar, Telefono varchar,Fax varchar, Movil varchar,DNI_CIF varchar,E_Mail varchar,Pagina_Web varchar, Observaciones varchar ,usar_datos_envio integer default 1 )");
return "";
    }
public static String  _crear_clientes_no_vender(BA ba,SQL _sql2) throws Exception {
// An INTEGER PRIMARY KEY is filled in by SQLite when omitted. Nothing stops the same Articulo_id
// and Cliente_id pair from being stored twice.
_sql2.ExecNonQuery("CREATE Table if not exists Clientes_NoVender (ID INTEGER PRIMARY KEY not null  ,Articulo_id INTEGER , Cliente_id integer) ");
return "";
    }
public static String  _crear_cobros(BA ba,SQL _sql2) throws Exception {
// AUTOINCREMENT keeps Contador from reusing the value of a deleted row. Older Cobros tables
// without id_CuentaBancaria get it from _crear_campos_01000021.
_sql2.ExecNonQuery("Create Table if not exists [Cobros] ([Contador] INTEGER PRIMARY KEY autoIncrement ,[Recibo_ID] integer, [Cliente_ID] integer, [Importe] real  default 0 ,Enviado int default 0  , [Tipo] Integer, [Entidad] Varchar, [Vencimiento_Talon] Varchar, id_CuentaBancaria int default 0 ,[Numero_Talon] Varchar, [Fecha] Varchar ,Nombre_cliente varchar ,Numero varchar, reparto_id integer default 0 )");
return "";
    }

    /**
     * Makes sure ConfigGEMPRE exists, inserts a default row for empresaActual when there is none,
     * and loads that row into the static _configimprety and _configtype. It needs
     * _sql_configuracion open and the three static holders, including _confrutaty.Empresa_Actual,
     * already set. It always returns "".
     */
    public static String _crear_configgenempresa(BA ba, String empresaActual) throws Exception {
        SQL.CursorWrapper csrConfiguracion = new SQL.CursorWrapper();

        // Both holders are initialized before any field is assigned, so even a call that loads no
        // row leaves them initialized.
        _configimprety.Initialize();
        _configtype.Initialize();
        _sql_configuracion.ExecNonQuery(
                "Create Table if not exists [ConfigGEMPRE] ([ID] varchar(2) PRIMARY KEY " +
                ",NuevoArti_I integer ,OrdenHistorico_I integer " +
                ",Tipo_Eliminar_Linea_Venta integer ,PDA_ID integer " +
                ",OrdenFamilias integer ,NPresupuesto integer " +
                ",TipoPDF_id integer default 0 ,PDF_texto_pie String " +
                ",texto_pie string ,Pedir_lote_en_alta smallint " +
                ",TipoListaClientes integer ,TipoConexion integer " +
                ",NumeroFactura integer ,ColumnasAnchoCabecera integer " +
                ",TipoImpresora integer ,ImpriCabecera integer " +
                ",LineasCabe integer ,ColumnasAncho integer " +
                ",LineasPie integer ,LineasArti integer " +
                ",ImpriReferencia integer ,ImpriCantiCero integer " +
                ",ConsuPrefere integer ,LoteSemana integer " +
                ",cajasDocenas integer ,RecibiConforme integer " +
                ",Tiene_Camara integer ,Aumentar_letra integer default 0" +
                ",NAlbaran integer ,Teclado_Numerico smallint " +
                ",Modo_Conect_Imprimir integer ,Orden_Clientes integer default 0" +
                ",Nombre_O_NComercial smallint ,Segundos_Bluetooth smallint " +
                ",LongLote smallint ,RutaDrBx varchar(400) " +
                ",Impri_DtoLinea integer ,Impri_FHoraModi integer " +
                ",NPedido integer ,Separar_Familias smallint " +
                ",Histo_Ver_solo_No_Vendidos smallint default 0 ,Imp_Caducidad integer " +
                ", Imp_Observaciones integer , Imp_TemFrio integer " +
                ",Orden_Articulos integer default 0 ,ImgFilas Int " +
                ",ImgColumnas Int ,imgVerDescripcion int " +
                ",imgVerPrecio int ,imgVerStock int " +
                ",imgVerCajaS Int ,Ver_Fondo_ListView integer default 1 " +
                ",Auto_any_visita integer default 1 ,Imp_PagadoPendiente integer default 1 " +
                ",Ultima_Fotos long ,Ver_Referencia_ListView int " +
                ",Pedir_Copia int ,Ver_Iconos_ListView int " +
                ",impr_LogoImpresora int default 0 ,Dias_Resaltar_Cambios_Precios integer default 190" +
                ", Precios_en_Catalogo int default 1, Nalbaran_2 int default 0" +
                ", Mostar_Fecha_Venta int default 0 " +
                ",Tiene_lector_CodigoBarras integer default 0 ,PDF_Font_Cabecera integer default 10 " +
                ", Imp_Observaciones_documento integer " +
                " ,PDF_Font_Lineas integer default 10, PDF_Font_Pie integer default 10 ,Firma_en_pdf boolean" +
                ", Impr_CodClie smallint default 0 )");


        // Create Table if not exists leaves an existing table as it is, so the column list above
        // does not decide on its own which columns are present. Each call passes table, column,
        // type, default clause and a fill value. Imp_Lote, Imp_Descp_LineaCompleta,
        // Caducidad_texto, Preguntar_AntesImprimir, Tiempo_Espera and Totales_expandida are not in
        // the Create Table, yet the insert and the reads below use them, so these calls must stay
        // ahead of both.
        _campos_nuevos_ventas(ba, "ConfigGEMPRE", "Impr_CodClie", "smallint", "Default 0", "0", _sql_configuracion);
        _campos_nuevos_ventas(ba, "ConfigGEMPRE", "Imp_Descp_LineaCompleta", "integer", "Default 0", "0", _sql_configuracion);
        _campos_nuevos_ventas(ba, "ConfigGEMPRE", "Imp_Lote", "integer", "Default 1", "1", _sql_configuracion);
        _campos_nuevos_ventas(ba, "ConfigGEMPRE", "Caducidad_texto", "String", "default 'Caducidad'", "", _sql_configuracion);
        _campos_nuevos_ventas(ba, "ConfigGEMPRE", "ColumnasAnchoCabecera", "integer", "Default 60", "0", _sql_configuracion);
        _campos_nuevos_ventas(ba, "ConfigGEMPRE", "TipoPDF_id", "integer", "default 0", "0", _sql_configuracion);
        _campos_nuevos_ventas(ba, "ConfigGEMPRE", "PDF_texto_pie", "String", "", "", _sql_configuracion);
        _campos_nuevos_ventas(ba, "ConfigGEMPRE", "Imp_PagadoPendiente", "integer", "default 1", "1", _sql_configuracion);

        _campos_nuevos_ventas(ba, "ConfigGEMPRE", "Aumentar_letra", "integer", "default 0", "0", _sql_configuracion);
        _campos_nuevos_ventas(ba, "ConfigGEMPRE", "Dias_Resaltar_Cambios_Precios","integer", "default 190", "190", _sql_configuracion );
        _campos_nuevos_ventas(ba, "ConfigGEMPRE", "Precios_en_Catalogo", "integer", "default 1", "1", _sql_configuracion );
        _campos_nuevos_ventas(ba, "ConfigGEMPRE", "Nalbaran_2", "integer", "default 0", "0", _sql_configuracion );
        _campos_nuevos_ventas(ba, "ConfigGEMPRE", "Mostar_Fecha_Venta", "integer", "default 0", "0", _sql_configuracion );
        _campos_nuevos_ventas(ba, "ConfigGEMPRE", "Tiene_lector_CodigoBarras", "integer", "default 0","0",_sql_configuracion );
        _campos_nuevos_ventas(ba, "ConfigGEMPRE","Preguntar_AntesImprimir", "integer", "default 1","1", _sql_configuracion);
        _campos_nuevos_ventas(ba, "ConfigGEMPRE","PDF_Font_Cabecera", "integer", "default 10", "10", _sql_configuracion);
        _campos_nuevos_ventas(ba, "ConfigGEMPRE","PDF_Font_Lineas", "integer", "default 10", "10", _sql_configuracion);
        _campos_nuevos_ventas(ba, "ConfigGEMPRE", "PDF_Font_Pie", "integer", "default 10", "10", _sql_configuracion);
        _campos_nuevos_ventas(ba, "ConfigGEMPRE", "Firma_en_pdf", "Boolean", "", "", _sql_configuracion);
        _campos_nuevos_ventas(ba, "ConfigGEMPRE", "texto_pie", "String", "", "", _sql_configuracion);
        _campos_nuevos_ventas(ba, "ConfigGEMPRE", "Pedir_lote_en_alta", "smallint", "default 0", "0", _sql_configuracion);
        _campos_nuevos_ventas(ba, "ConfigGEMPRE", "Imp_Observaciones_documento", "integer", "default 0", "0", _sql_configuracion);
        _campos_nuevos_ventas(ba, "ConfigGEMPRE", "Tiempo_Espera", "integer", "default 6", "6", _sql_configuracion);
        _campos_nuevos_ventas(ba, "ConfigGEMPRE","Totales_expandida", "integer", "default 0", "0", _sql_configuracion);

        csrConfiguracion = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql_configuracion.ExecQuery2("Select * from ConfigGEMPRE where ID = ?", new String[]{String.valueOf(empresaActual)}));

        // No row for this company yet, so one is inserted with the defaults below. Because ID is
        // the primary key, the query afterwards returns at most one row.
        if (csrConfiguracion.getRowCount() == 0) {
            List listUpdate = new List();
            listUpdate.Initialize();
              Map mapUpdate = new Map();
            mapUpdate.Initialize();
            // Every key must name a column of ConfigGEMPRE. Some keys exist only because of the
            // calls above.
            mapUpdate.Put("ID",                         empresaActual);
            mapUpdate.Put("Tiempo_Espera",               6);
            mapUpdate.Put("NuevoArti_I",                3);
            mapUpdate.Put("Tipo_Eliminar_Linea_Venta",  0);
            mapUpdate.Put("OrdenHistorico_I",           0);
            mapUpdate.Put("PDA_ID",                     0);
            mapUpdate.Put("OrdenFamilias",              0);
            mapUpdate.Put("TipoListaClientes",          2);
            mapUpdate.Put("TipoConexion",               0);
            mapUpdate.Put("NumeroFactura",              1);
            mapUpdate.Put("NPresupuesto",               1);
            mapUpdate.Put("TipoImpresora",              0);
            mapUpdate.Put("ImpriCabecera",              0);
            mapUpdate.Put("LineasCabe",                 5);
            mapUpdate.Put("ColumnasAncho",              60);
            mapUpdate.Put("ColumnasAnchoCabecera",      60);
            mapUpdate.Put("Preguntar_AntesImprimir",    1);
            mapUpdate.Put("LineasPie",                  5);
            mapUpdate.Put("LineasArti",                 0);
            mapUpdate.Put("ImpriReferencia",            0);
            mapUpdate.Put("ImpriCantiCero",             0);
            mapUpdate.Put("ConsuPrefere",               0);
            mapUpdate.Put("LoteSemana",                 0);
            mapUpdate.Put("cajasDocenas",               0);
            mapUpdate.Put("RecibiConforme",             1);
            mapUpdate.Put("Modo_Conect_Imprimir",       1);
            mapUpdate.Put("NAlbaran",                   0);
            mapUpdate.Put("Nalbaran_2",                 0);
            mapUpdate.Put("Mostar_Fecha_Venta",         0);
            mapUpdate.Put("Teclado_Numerico",           1);
            mapUpdate.Put("Aumentar_letra",             0);
            mapUpdate.Put("Nombre_O_NComercial",        1);
            mapUpdate.Put("Impr_CodClie",               0);
            mapUpdate.Put("Segundos_Bluetooth",         3);
            mapUpdate.Put("LongLote",                   10);
            mapUpdate.Put("Impri_DtoLinea",             0);
            mapUpdate.Put("Impri_FHoraModi",            0);
            mapUpdate.Put("NPedido",                    0);
            mapUpdate.Put("Separar_Familias",           1);
            mapUpdate.Put("Histo_Ver_solo_No_Vendidos", 0);
            mapUpdate.Put("Ultima_Fotos",               0);
            mapUpdate.Put("Imp_Caducidad",              0);
            mapUpdate.Put("Imp_Observaciones",          0);
            mapUpdate.Put("Imp_Observaciones_documento",0);
            mapUpdate.Put("Imp_TemFrio",                0);
            mapUpdate.Put("Pedir_Copia",                0);
            mapUpdate.Put("Dias_Resaltar_Cambios_Precios", 190);
            mapUpdate.Put("TipoPDF_id",                 0);
            mapUpdate.Put("PDF_texto_pie",              0);
            mapUpdate.Put("ImgFilas",                   3);
            mapUpdate.Put("ImgColumnas",                3);
            mapUpdate.Put("Precios_en_Catalogo",        1);
            mapUpdate.Put("imgVerDescripcion",          1);
            mapUpdate.Put("imgVerPrecio",               1);
            mapUpdate.Put("imgVerStock",                1);
            mapUpdate.Put("imgVerCajaS",                1);
            mapUpdate.Put("Tiene_Camara",               1);
            mapUpdate.Put("Orden_Articulos",            1);
            mapUpdate.Put("Orden_Clientes",             0);
            mapUpdate.Put("Ver_Fondo_ListView",         1);
            mapUpdate.Put("Ver_Iconos_ListView",        1);
            mapUpdate.Put("Auto_any_visita",            1);
            mapUpdate.Put("Ver_Referencia_ListView",    0);
            mapUpdate.Put("impr_LogoImpresora",         0);
            mapUpdate.Put("Imp_PagadoPendiente",        1);
            mapUpdate.Put("Totales_expandida",          0);
            mapUpdate.Put("Tiene_lector_CodigoBarras",  0);
            mapUpdate.Put("Imp_Lote",                   1);
            mapUpdate.Put("Imp_Descp_LineaCompleta",    0);
            mapUpdate.Put("Caducidad_texto",            "Caducidad");
            mapUpdate.Put("PDF_Font_Cabecera",          10);
            mapUpdate.Put("PDF_Font_Lineas",            10);
            mapUpdate.Put("PDF_Font_Pie",               10);
            mapUpdate.Put("Firma_en_pdf",               false);
            mapUpdate.Put("texto_pie",                  "");
            mapUpdate.Put("Pedir_lote_en_alta",         0);
            listUpdate.Add(mapUpdate.getObject());
            mostCurrent._dbutils._insertmaps(ba, _sql_configuracion, "ConfigGEMPRE", listUpdate);

           // The first cursor still holds the empty result, so the new row can only be seen
           // through a fresh query.
           csrConfiguracion = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql_configuracion.ExecQuery2("Select * from ConfigGEMPRE where ID = ?", new String[]{String.valueOf(empresaActual)}));
        }

        // Because ID is the primary key, the count is 0 or 1. If the row is still missing, every
        // loaded field keeps the value Initialize gave it.
        if (csrConfiguracion.getRowCount() == 1) {
            // The cursor starts before the first row, so it must be positioned before any Get
            // call.
            csrConfiguracion.setPosition(0);
            codebbdd._configimprety.TipoImpresora = csrConfiguracion.GetInt("TipoImpresora");
            codebbdd._configimprety.Preguntar_AntesImprimir = csrConfiguracion.GetInt("Preguntar_AntesImprimir");
            codebbdd._configimprety.ImpriCabecera = csrConfiguracion.GetInt("ImpriCabecera");
            codebbdd._configimprety.LineasCabe = csrConfiguracion.GetInt("LineasCabe");
            codebbdd._configimprety.ColumnasAncho = csrConfiguracion.GetInt("ColumnasAncho");
            codebbdd._configimprety.ColumnasAnchoCabecera = csrConfiguracion.GetInt("ColumnasAnchoCabecera");
            codebbdd._configimprety.LineasPie = csrConfiguracion.GetInt("LineasPie");
            codebbdd._configimprety.LineasArti = csrConfiguracion.GetInt("LineasArti");
            codebbdd._configimprety.ImpriReferencia = csrConfiguracion.GetInt("ImpriReferencia");
            codebbdd._configimprety.ImpriCantiCero = csrConfiguracion.GetInt("ImpriCantiCero");
            codebbdd._configimprety.LoteSemana = csrConfiguracion.GetInt("LoteSemana");
            codebbdd._configimprety.ConsuPrefere = csrConfiguracion.GetInt("ConsuPrefere");
            codebbdd._configimprety.cajasDocenas = csrConfiguracion.GetInt("cajasDocenas");
              codebbdd._configimprety.RecibiConforme = csrConfiguracion.GetInt("RecibiConforme");
              codebbdd._configimprety.Modo_Conectar = csrConfiguracion.GetInt("Modo_Conect_Imprimir");
              codebbdd._configimprety.Segundos_Bluetooth = csrConfiguracion.GetInt("Segundos_Bluetooth");
              codebbdd._configimprety.Impri_DtoLinea = csrConfiguracion.GetInt("Impri_DtoLinea");
              codebbdd._configimprety.Impri_FHoraModi = csrConfiguracion.GetInt("Impri_FHoraModi");
              codebbdd._configimprety.Imp_PagadoPendiente = csrConfiguracion.GetInt("Imp_PagadoPendiente");
              codebbdd._configimprety.Totales_expandida = csrConfiguracion.GetInt("Totales_expandida");

              codebbdd._configimprety.Nombre_O_NComercial = csrConfiguracion.GetInt("Nombre_O_NComercial");
              codebbdd._configimprety.imp_codClie = csrConfiguracion.GetInt("Impr_CodClie");
              codebbdd._configimprety.LongLote = csrConfiguracion.GetInt("LongLote");
            // A stored LongLote of 0 is read as 10, the same value a new row gets.
            if (codebbdd._configimprety.LongLote == 0)  {
                codebbdd._configimprety.LongLote = 10;
                }
            codebbdd._configimprety.Tiempo_Espera = csrConfiguracion.GetInt("Tiempo_Espera");
            codebbdd._configimprety.Imp_Caducidad = csrConfiguracion.GetInt("Imp_Caducidad");
            codebbdd._configimprety.Imp_Observaciones = csrConfiguracion.GetInt("Imp_Observaciones");
            codebbdd._configimprety.Imp_Observaciones_documento = csrConfiguracion.GetInt("Imp_Observaciones_documento");

            codebbdd._configimprety.Imp_TemFrio = csrConfiguracion.GetInt("Imp_TemFrio");
              codebbdd._configimprety.Pedir_Copia = csrConfiguracion.GetInt("Pedir_Copia");

              codebbdd._configimprety.impr_LogoImpresora = csrConfiguracion.GetInt("impr_LogoImpresora");
              codebbdd._configimprety.Imp_Lote = csrConfiguracion.GetInt("Imp_Lote");
              codebbdd._configimprety.Imp_Descp_LineaCompleta = csrConfiguracion.GetInt("Imp_Descp_LineaCompleta");
              codebbdd._configimprety.Caducidad_Texto = csrConfiguracion.GetString("Caducidad_texto");
              codebbdd._configtype.NuevoArti_I = csrConfiguracion.GetInt("NuevoArti_I");
              codebbdd._configtype.Tipo_Eliminar_Linea_Venta = csrConfiguracion.GetInt("Tipo_Eliminar_Linea_Venta");
              codebbdd._configtype.OrdenHistorico_I = csrConfiguracion.GetInt("OrdenHistorico_I");
              // These texts and the list position are reset on every load rather than read from
              // the table.
              codebbdd._configtype.Guardar_Texto_Arti = "";
              codebbdd._configtype.Guardar_Texto_Cliente = "";
              codebbdd._configtype.Posi_Cliente_ulv = 0;
              codebbdd._configtype.PDA_ID = csrConfiguracion.GetInt("PDA_ID");

              codebbdd._configtype.TipoListaClientes = csrConfiguracion.GetInt("TipoListaClientes");
              // TipoConexion is always 0 in memory; the stored column is not read.
              codebbdd._configtype.TipoConexion = 0;

              codebbdd._configtype.NumeroFactura = csrConfiguracion.GetInt("NumeroFactura");
              codebbdd._configtype.NPresupuesto = csrConfiguracion.GetInt("NPresupuesto");

              codebbdd._configtype.Teclado_Numerico = csrConfiguracion.GetInt("Teclado_Numerico");
              codebbdd._configtype.Aumentar_letra = csrConfiguracion.GetInt("Aumentar_letra");
              // Only 0 to 5 is accepted. Any other stored value falls back to 0: 7 gives 0, while
              // 5 stays 5.
              if (codebbdd._configtype.Aumentar_letra < 0 || codebbdd._configtype.Aumentar_letra > 5){
                  codebbdd._configtype.Aumentar_letra = 0;
              }
              codebbdd._configtype.NAlbaran = csrConfiguracion.GetInt("NAlbaran");
              codebbdd._configtype.Nalbaran_2 = csrConfiguracion.GetInt("Nalbaran_2");
              codebbdd._configtype.NPedido = csrConfiguracion.GetInt("NPedido");

              codebbdd._configtype.Mostrar_Fecha_Venta =csrConfiguracion.GetInt("Mostar_Fecha_Venta");
              codebbdd._configtype.Separar_Familias = csrConfiguracion.GetInt("Separar_Familias");
              codebbdd._configtype.No_Ver_Histo_Vendidos = csrConfiguracion.GetInt("Histo_Ver_solo_No_Vendidos");
              codebbdd._configtype.Dias_Resaltar_Precios = csrConfiguracion.GetInt("Dias_Resaltar_Cambios_Precios");
              codebbdd._configtype.TipoPDF = csrConfiguracion.GetInt("TipoPDF_id");
              codebbdd._configtype.Pie_PDF = csrConfiguracion.GetString("PDF_texto_pie");

              // A NULL column comes back as null. An empty text spares later string use a null
              // check.
              if (codebbdd._configtype.Pie_PDF == null) {
                  codebbdd._configtype.Pie_PDF = "";
              }

              // The column is declared long and is read with GetLong, so values beyond the int
              // range are not cut short.
              codebbdd._configtype.UltimaF_Fotos = csrConfiguracion.GetLong("Ultima_Fotos");
              codebbdd._configtype.ImgFilas = csrConfiguracion.GetInt("ImgFilas");
              codebbdd._configtype.ImgColumnas = csrConfiguracion.GetInt("ImgColumnas");
              codebbdd._configtype.Precios_en_Catalogo = csrConfiguracion.GetInt("Precios_en_Catalogo");
              codebbdd._configtype.imgVerDescripcion = csrConfiguracion.GetInt("imgVerDescripcion");
              codebbdd._configtype.imgVerPrecio = csrConfiguracion.GetInt("imgVerPrecio");
              codebbdd._configtype.imgVerStock = csrConfiguracion.GetInt("imgVerStock");

              codebbdd._configtype.imgVerCajaS = csrConfiguracion.GetInt("imgVerCajaS");
              codebbdd._configtype.Tiene_camara = csrConfiguracion.GetInt("Tiene_Camara");
              codebbdd._configtype.Orden_Articulos = csrConfiguracion.GetInt("Orden_Articulos");
              codebbdd._configtype.Orden_Clientes = csrConfiguracion.GetInt("Orden_Clientes");
              codebbdd._configtype.Ver_Fondo_ListView = csrConfiguracion.GetInt("Ver_Fondo_ListView");
              codebbdd._configtype.Ver_Iconos_ListView = csrConfiguracion.GetInt("Ver_Iconos_ListView");
              codebbdd._configtype.auto_any_visita = csrConfiguracion.GetInt("Auto_any_visita");
                // Empresa_Actual comes from _confrutaty, which must already hold a non-null value,
                // or this line throws. For company "GR", auto_any_visita is always 0 whatever the
                // stored column says.
                if (codebbdd._confrutaty.Empresa_Actual.equals("GR")) {
                    codebbdd._configtype.auto_any_visita = 0;
                }

              codebbdd._configtype.Ver_Referencia_ListView = csrConfiguracion.GetInt("Ver_Referencia_ListView");
              codebbdd._configtype.Pedir_lote_en_alta = csrConfiguracion.GetInt("Pedir_lote_en_alta");
              codebbdd._configtype.PDF_Font_Cabecera = csrConfiguracion.GetInt("PDF_Font_Cabecera");
              codebbdd._configtype.pdf_Font_Lineas = csrConfiguracion.GetInt("PDF_Font_Lineas");
              codebbdd._configtype.PDF_font_Pie = csrConfiguracion.GetInt("PDF_Font_Pie");
              // Only a stored 1 counts as true; any other number gives false.
              codebbdd._configtype.Firma_en_pdf = csrConfiguracion.GetInt("Firma_en_pdf") == 1;
              codebbdd._configimprety.textoPie = csrConfiguracion.GetString("texto_pie");
            // Same null-to-empty rule as Pie_PDF.
            if (codebbdd._configimprety.textoPie == null) {
                codebbdd._configimprety.textoPie = "";
            }
            // A size strictly greater than 6.0 gives type 1, so a size of exactly 6.0 gives 0.
            if (codebbdd._getdevicephysicalsize(ba) > 6.0f){
                codebbdd._configtype.TipoDispositivo = 1;
            }else{
                codebbdd._configtype.TipoDispositivo = 0;
            }
              codebbdd._configtype.Tiene_lector_codBarras = csrConfiguracion.GetInt("Tiene_lector_CodigoBarras");
       }
        // These sale filters are reset on every call, including when no row was loaded.
        codebbdd._configtype.Ventas_TpoDoc = -1;
        codebbdd._configtype.Ventas_Filtra_Fechas = false;
        codebbdd._configtype.Ventas_Proveedor_ID = -1;
          // A header width of 0 is replaced by the body width ColumnasAncho and written back, so
          // the next load finds a stored value instead of 0. With ColumnasAncho 60, a row holding
          // 0 becomes 60 both in memory and in ConfigGEMPRE. The update finds its row by
          // _confrutaty.Empresa_Actual, not by empresaActual, so both must name the same company
          // or a different row changes.
          if (codebbdd._configimprety.ColumnasAnchoCabecera == 0  ) {
            codebbdd._configimprety.ColumnasAnchoCabecera = codebbdd._configimprety.ColumnasAncho;
            Map maprecord = new Map();
            maprecord.Initialize();
            maprecord.Put("ID", codebbdd._confrutaty.Empresa_Actual);
              mostCurrent._dbutils._updaterecord(ba, codebbdd._sql_configuracion, "ConfigGEMPRE", "ColumnasAnchoCabecera", codebbdd._configimprety.ColumnasAnchoCabecera, maprecord);
          }
        return "";
    }
/*
 * Shared static state plus table setup for the two databases. Every table is created with "if not
 * exists", so calling these again is harmless, but columns added to a CREATE statement never reach
 * a table that already exists.
 */

    /**
     * Needs _sql_configuracion open and _confrutaty non-null. Initialize below wipes every field
     * of _confrutaty before the stored row is read back.
     */
    public static String _crear_configgenpda(BA ba) throws Exception {
        SQL.CursorWrapper LCur = null;
        _sql_configuracion.ExecNonQuery("Create Table if not exists ConfigGPDA (Contador INTEGER PRIMARY KEY ,RutaLandanix varchar(400) ,ruta_DescgAplicacion varchar(400), UltEmpresa varchar(2) ,RutaDrBx varchar(400) ,Ruta_SMB varchar(400)\t,Smb_User Varchar(20), Smb_Pass Varchar(20), SMB_IP Varchar(20) )");
        LCur = new SQL.CursorWrapper();

        _confrutaty.Initialize();
        _confrutaty.Directorio_Maestros = Common.File.getDirDefaultExternal() + "/" + "Com.Landanix";
        _confrutaty.Directorio_Maestros = Common.File.getDirDefaultExternal();
        // The table holds a single settings row, identified by Contador = 1.
        LCur = (SQL.CursorWrapper)(AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql_configuracion.ExecQuery("Select * from ConfigGPDA where Contador = 1 ")));

        // No settings row means first run: create the masters folder and insert the row with
        // default values.
        if (LCur.getRowCount() == 0) {
            if (Common.File.IsDirectory(_confrutaty.Directorio_Maestros, "Landanix") == false) {
                Common.File.MakeDir(_confrutaty.Directorio_Maestros, "Landanix");
            }
            List LCampos = new List();
            LCampos.Initialize();
            Map LMapa = new Map();
            LMapa.Initialize();
            LMapa.Put("Contador", 1);
            LMapa.Put("ruta_DescgAplicacion", "11");
            LMapa.Put("Ruta_SMB", "smb://");
            LMapa.Put("UltEmpresa", "00");
            LMapa.Put("RutaDrBx", "/Gebilite/");
            LCampos.Add(LMapa.getObject());
            mostCurrent._dbutils._insertmaps(ba, _sql_configuracion, "ConfigGPDA", LCampos);

            // This gives the same value that the else branch would produce when it later reads the
            // stored "11".
            _confrutaty.Ruta_DescargaAplicacion = "12";
        }
        else {
            LCur.setPosition(0);
            _confrutaty.Ruta_DescargaAplicacion = LCur.GetString("ruta_DescgAplicacion");
            // Worked example: "11" has length 2, so it is set to "11", and 11 < 12 raises it to
            // "12". Any one-digit value is also below 12, so a numeric stored value always ends up
            // as "12". An empty or non-numeric value makes parseDouble throw.
            if (_confrutaty.Ruta_DescargaAplicacion.length() > 1) {
                _confrutaty.Ruta_DescargaAplicacion = "11";
            }
            if (Double.parseDouble(_confrutaty.Ruta_DescargaAplicacion) < Double.parseDouble("12")) {
                _confrutaty.Ruta_DescargaAplicacion = "12";
            }
            _confrutaty.Empresa_Actual = LCur.GetString("UltEmpresa");
        }

        return "";
    }

    /**
     * The table is created on db, but all reads and writes go through _sql_ventas. Needs
     * _contadoresty, _configtype and _configpdaty non-null. EmpresaID comes from
     * _confrutaty.Empresa_Actual, so _crear_configgenpda must run first.
     */
    public static String _crear_configuracion(BA ba, SQL db) throws Exception {
        List LCampos = null;
        Map LMapa = null;
        SQL.CursorWrapper LCur = null;

        db.ExecNonQuery("CREATE TABLE if not exists Configuracion ( PDA_ID INTEGER, CONTADOR INTEGER ,FECHA_ALTA Long ,Id_Dispositivo string  ,AlmaTrasp_ID INTEGER default 0 ,EmpresaID varchar(2) ,Ultimo_Envio_ventas long  ,Contador_Cabe Integer default 1 , Contador_Lineas Integer default 1  ,Contador_LEnvaes Integer default 0 ,Contador_LKit Integer default 1 )");
        _contadoresty.Initialize();
        LCur = new SQL.CursorWrapper();
        LCur = (SQL.CursorWrapper)(AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql_ventas.ExecQuery("Select * from Configuracion")));
        // Empty table: insert the single row, with CONTADOR as the data version and all document
        // counters starting at 1.
        if (LCur.getRowCount() == 0) {
            LCampos = new List();
            LCampos.Initialize();

            LMapa = new Map();
            LMapa.Initialize();
            LMapa.Put("PDA_ID", _configtype.PDA_ID);
            LMapa.Put("CONTADOR", 100001);
            LMapa.Put("FECHA_ALTA", Common.DateTime.getNow());
            LMapa.Put("Id_Dispositivo", _getdeviceid(ba));
            LMapa.Put("AlmaTrasp_ID", _configpdaty.AlmaTrasp_ID);
            LMapa.Put("EmpresaID", _confrutaty.Empresa_Actual);
            LMapa.Put("Contador_Cabe", 1);
            LMapa.Put("Contador_Lineas", 1);
            LMapa.Put("Contador_LEnvaes", 1);
            LMapa.Put("Contador_LKit", 1);
            LCampos.Add(LMapa.getObject());
            mostCurrent._dbutils._insertmaps(ba, _sql_ventas, "Configuracion", LCampos);

            _configtype.Penultima_Actualizacion = Common.DateTime.getNow();
            _contadoresty.Cabeceras = 1;
            _contadoresty.lineas = 1;
            _contadoresty.envases = 0;
            _contadoresty.kits = 1;
        }
        else {
            LCur.setPosition(0);
            // CONTADOR is the version of the sales data. Below 100001 the row has no trusted
            // counter columns, so they are not read here.
            _contadoresty.versionVentas = LCur.GetInt("CONTADOR");
            if (_contadoresty.versionVentas < 100001) {
                // DateParse uses the current DateTime.DateFormat, so this literal only parses
                // under a day/month/year pattern.
                if (LCur.GetLong("FECHA_ALTA") < Common.DateTime.DateParse("13/11/2013")) {
                    if ((LCur.GetString("EmpresaID").equals(_confrutaty.Empresa_Actual)) == false) {
                        _sql_ventas.BeginTransaction();
                        try {
                            List LArgs = new List();
                            LArgs.Initialize();
                            LArgs.Add(_confrutaty.Empresa_Actual);
                            // This UPDATE has no WHERE clause, so it rewrites EmpresaID on every
                            // row. The table is expected to hold one row.
                            _sql_ventas.ExecNonQuery2("Update configuracion set EmpresaID = ?", LArgs);
                            _sql_ventas.TransactionSuccessful();
                        } catch (Exception e) {
                            (ba.processBA == null ? ba : ba.processBA).setLastException(e);
                            Common.LogImpl("42228271", Common.LastException(ba).getMessage(), 0);
                            Common.Msgbox(BA.ObjectToCharSequence(Common.LastException(ba).getMessage()), BA.ObjectToCharSequence("Actualizar Configuracion"), ba);
                        }
                        // Outside the try so the transaction is closed on both success and
                        // failure.
                        _sql_ventas.EndTransaction();
                    }
                }
            }
            else {
                _contadoresty.Cabeceras = LCur.GetInt("Contador_Cabe");
                _contadoresty.lineas = LCur.GetInt("Contador_Lineas");
                // Packaging lines are counted from the stored data instead of read from
                // Contador_LEnvaes.
                _contadoresty.envases = _devolver_cantidad_envases(ba);
                _contadoresty.kits = LCur.GetInt("Contador_LKit");
            }
        }

        // Counters not loaded: rebuild them from the last stored records
        if (_contadoresty.Cabeceras < 1) {
            // Each counter is the next free number: if the last stored sale is 57, Cabeceras
            // becomes 58. Writing them back means the next start can read them directly.
            _contadoresty.Cabeceras = _devolver_ultima_venta(ba) + 1;
            _contadoresty.lineas = _devolver_ultima_linea_de_venta(ba) + 1;
            _contadoresty.envases = _devolver_ultima_linea_de_envases(ba) + 1;
            _contadoresty.kits = _devolver_ultima_linea_de_kit(ba) + 1;

            _sql_ventas.BeginTransaction();
            try {
                // All four counters are written together, so the row never holds a mix of old and
                // rebuilt values.
                _sql_ventas.ExecNonQuery("Update configuracion set Contador_LKit = " + BA.NumberToString(_contadoresty.kits) + ",Contador_LEnvaes = " + BA.NumberToString(_contadoresty.envases) +
                ", Contador_Lineas = " + BA.NumberToString(_contadoresty.lineas) + ",Contador_Cabe = " + BA.NumberToString(_contadoresty.Cabeceras));
                _sql_ventas.TransactionSuccessful();
            } catch (Exception e) {
                (ba.processBA == null ? ba : ba.processBA).setLastException(e);
                Common.LogImpl("42228296", Common.LastException(ba).getMessage(), 0);
                Common.Msgbox(BA.ObjectToCharSequence(Common.LastException(ba).getMessage()), BA.ObjectToCharSequence("Actualizar Configuracion"), ba);
            }
            _sql_ventas.EndTransaction();
        }

        // versionVentas is only loaded from the row on the existing-row path. Once 100003 is
        // stored, later starts skip this step.
        if (_contadoresty.versionVentas < 100003) {
            _contadoresty.versionVentas = 100003;
            _sql_ventas.BeginTransaction();
            try {
                _sql_ventas.ExecNonQuery("Update configuracion set CONTADOR = 100003");
                _sql_ventas.TransactionSuccessful();
            } catch (Exception e) {
                (ba.processBA == null ? ba : ba.processBA).setLastException(e);
                Common.LogImpl("42228310", Common.LastException(ba).getMessage(), 0);
                Common.Msgbox(BA.ObjectToCharSequence(Common.LastException(ba).getMessage()), BA.ObjectToCharSequence("Actualizar Configuracion"), ba);
            }
            _sql_ventas.EndTransaction();
        }

        return "";
    }

    public static String _crear_envases(BA ba, SQL db) throws Exception {

        db.ExecNonQuery("CREATE Table if not exists Envases (ENVASE_ID integer PRIMARY KEY ,PRECIO_COMPRA real ,PRECIO_VENTA real ,TIPOIVA_ID integer ,CODIGO varchar ,DE_BAJA integer ,DEPOSITO integer ,PROVEEDOR_HABITUAL integer ,DESCRIPCION VARCHAR ,UNIDADES_CAJA real ,Enviado integer DEFAULT 0 ,Es_Nuevo integer DEFAULT 0 ,No_Cargar_PDA integer DEFAULT 0)");
        return "";
    }

    public static String _crear_familias(BA ba, SQL db) throws Exception {

        db.ExecNonQuery("Create Table if not exists Familias (Familia_ID INTEGER PRIMARY KEY ,Descripcion varchar, Codigo VARCHAR, Es_Nuevo integer default 0 , Enviado smallint default 0)");
        return "";
    }

    public static String _crear_gastos(BA ba, SQL db) throws Exception {

        db.ExecNonQuery("CREATE TABLE if not exists GastosPDA (Gasto_ID integer Not Null primary key ,Gasto_PC_id integer ,Enviado int default 0 ,reparto_tablet_id int default 0 ,Descripcion varchar, Importe real ,Tipoiva_ID Integer ,Observaciones varchar ,Fecha Varchar) ");
        return "";
    }

    public static String _crear_gastos_lista(BA ba, SQL db) throws Exception {

        db.ExecNonQuery("CREATE TABLE if not exists Gastos ( Gasto_id INTEGER PRIMARY KEY ,Codigo TEXT(10) ,Descripcion TEXT(50) ,TipoIva_ID INTEGER ,Es_Nuevo integer, eliminar integer)");
        return "";
    }

    public static String _crear_incidencias(BA ba, SQL db) throws Exception {

        db.ExecNonQuery("CREATE TABLE if not exists Incidencias (id integer Not Null primary key ,Descripcion varchar ,Es_Nuevo integer, eliminar integer ) ");
        return "";
    }

    public static String _crear_lotes(BA ba, SQL db) throws Exception {

    	// There is no primary key, so the same LOTE_ID can be inserted more than once.
    	db.ExecNonQuery("CREATE TABLE if not exists LOTES (LOTE_ID INTEGER Not Null, ARTICULO_ID INTEGER Not Null, LOTE VARCHAR, STOCK REAL, VENTA REAL, ALMACEN_ID INTEGER , CADUCIDAD VARCHAR, Alta integer Default 0, Baja Integer Default 0, Modificado Integer Default 0 ,enviado integer default 0)");
        return "";
    }

    public static String _crear_modifotos(BA ba, SQL db) throws Exception {

        db.ExecNonQuery("Create Table if not exists [modFotos] (Articulo_id integer ,Nuevo integer ,Eliminar integer ,Enviado integer default 0, tipo string ,contador integer default 0)");
        return "";
    }

    public static String _crear_motivos(BA ba, SQL db) throws Exception {

    	db.ExecNonQuery("CREATE TABLE if not exists Motivos (id integer Not Null primary key, Descripcion varchar, Tipo integer, Es_Nuevo integer ,eliminar )");
        return "";
    }

    public static String _crear_numerosfacturaborrados(BA ba) throws Exception {
        // This table lives in the configuration database. The two-character ID is the key, so each
        // ID keeps a single Numero.
        _sql_configuracion.ExecNonQuery("Create Table if not exists [NumerosBorrados] ([ID] varchar(2) PRIMARY KEY ,Numero Integer)");
        return "";
    }

    public static String _crear_observaciones(BA ba, SQL db) throws Exception {

        db.ExecNonQuery("CREATE TABLE if not exists Observaciones (id integer Not Null primary key ,Descripcion varchar ,Es_Nuevo integer, eliminar integer ) ");
        return "";
    }

    public static String _crear_pda_no_preciohistorico(BA ba, SQL db) throws Exception {
        db.ExecNonQuery("CREATE TABLE if not exists pda_no_preciohistorico ( Cliente_id INTEGER , Pda_id integer)");
        return "";
    }

    public static String _crear_preciosventa(BA ba, SQL db) throws Exception {

        db.ExecNonQuery("Create Table if not exists PrecioTarifas (Articulo_ID integer Not Null, Tarifa_ID  integer Not Null, Agrupacion_ID integer Not Null, Precio real, Precio_PVerde REAL, Cargo_Regalos REAL)");
        return "";
    }

    public static String _crear_series(BA ba, SQL db) throws Exception {

        db.ExecNonQuery("CREATE TABLE if not exists Series (Serie Char Not Null primary key ,Descripcion varchar ,Impuestos integer, IRPF real ,Es_Nuevo integer, eliminar integer ) ");
        return "";
    }

    public static String _crear_stockminimo(BA ba, SQL db) throws Exception {

        db.ExecNonQuery("Create Table if not exists Stocks (Articulo_ID integer Not Null ,Stock_Minimo real default 0 )");
        return "";
    }

    public static String _crear_subfamilias(BA ba, SQL db) throws Exception {

        db.ExecNonQuery("Create Table if not exists SubFamilias (SubFamilia_ID INTEGER PRIMARY KEY ,Familia_ID INTEGER ,Descripcion varchar, Codigo VARCHAR, Es_Nuevo integer default 0 , Enviado smallint default 0)");
        return "";
    }

    public static String _crear_tiposiva(BA ba, SQL db) throws Exception {

        db.ExecNonQuery("CREATE TABLE if not exists TiposIVA (TipoIVA_ID integer PRIMARY KEY Not Null ,Iva real ,Recargo real ,Descripcion varchar ,codigo Varchar ,Es_Nuevo integer, eliminar integer ) ");
        return "";
    }

    public static String _crear_ultimosprecios(BA ba, SQL db) throws Exception {

        db.ExecNonQuery("Create Table if not exists Ultimos_Precios (Articulo_ID integer Not Null ,PMCompra_Manual real default 0, Margen_Manual REAL default 0)");
        return "";
    }

    public static String _crear_ventacabepda(BA ba, SQL db) throws Exception {

        // With autoIncrement, VentaCabe_ID values are never reused after rows are deleted.
        db.ExecNonQuery("CREATE TABLE if not exists VentaCabePDA (VentaCabe_ID integer PRIMARY KEY autoIncrement, Orden_Ruta integer ,Cliente_ID integer, Serie CHAR(1), Impuestos integer, Fecha Varchar, Fecha_Servir Varchar, Rep_Servido smallint, Rep_Cobrado smallint,Fpago_ID integer, Tipo_Facturacion integer , Dto_1 real  default 0, Dto_2 real  default 0, Dto_3 real  default 0, total_inicial real default 0,Dto_4 real  default 0, Dto_PPago real  default 0, Dto_Portes real  default 0, Observaciones Varchar, Total_bruto real  default 0, Observaciones_incd Varchar,Total_Neto real  default 0, Tarifa_ID integer, Total_Envases real default 0 ,Total_Articulos real default 0 ,Reparto_tablet_id integer ,Incidencia Varchar, Tiene_Recargo integer, Hora_Alta varchar, Hora_Modificacion varchar, Tipo_Documento integer ,Es_Contado smallint default 0, Venta_Clientes_Varios integer , Entrega real  default 0, Redondeo real  default 0, Motivo_Visita Varchar, Resultado_Visita Varchar, Motivo_No_Compra Varchar, Promocion_ID integer , Descuento_ID integer , Impreso integer default 0, Facturar_Envases integer ,incidencia_reparto smallint ,Cobrar_Portes integer ,Codigo Varchar, Nombre Varchar, N_Comercial Varchar, Poblacion Varchar ,Numero Integer, Direccion Varchar, N_Factura integer ,F_Directa Smallint ,Enviado Smallint ,Cabealbaclie_ID integer default 0 ,Repartidor_ID integer default 0 ,Temperatura_entrega varchar ,Retencion real DEFAULT 0 ,Proveedor_ID integer default 0 ,AlbacabePC_PDA_ID integer default 0, SerieNum_factura string ,es_para_servir integer default 0,AlmaTrasp_ID integer Default 0 ,Carga_Abierta integer default 0, fecha_hora_modi integer ,idEntrega Integer ,Firma blob ,facturado integer ,Tipo_Cobro integer default 0, cuenta_bancariaID integer, Banco_Talon varchar, Num_talon Varchar, Vencimiento_Talon vachar, Mensaje varchar ,Viene_CCIP smallint, Reparto_id integer,cargo_embalaje real default 0 )");
        return "";
    }

    public static String _crear_ventacabepda_totales(BA ba, SQL db) throws Exception {

        db.ExecNonQuery("CREATE TABLE if not exists VentaCabePDA_Totales (VentaCabe_ID integer not null ,iva_P real ,Recargo_P real ,Imp_Retencion real default 0 ,Retencion real DEFAULT 0 ,Envases_IMP real default 0 ,Base_IMP real default 0, Dto_IMP real default 0, Neto_IMP real default 0, Iva_IMP real  default 0 , Recargo_IMP real  default 0 ,Total_Neto real default 0 ,cargo_embalaje real default 0 )");
        return "";
    }

    public static String _crear_ventaslineasenvases(BA ba, SQL db) throws Exception {

        db.ExecNonQuery("CREATE TABLE if not exists VentasLineasEnvase (VentasLineasEnvase_ID integer primary key autoIncrement ,VentaLinea_ID integer ,VentaCabe_ID integer ,ENVASE_ID integer ,PRECIO real default 0 ,DEPOSITO integer default 0 ,cantidad_inicial real default 0,CAJAS real default 0, TOTAL_LINEA real default 0 ,TOTAL_NETO_CON_IVA real default 0 ,ES_ACUENTA integer default 0 ,Linea_PC_ID integer ,IVA real default 0 ,RECARGO real default 0 ,PRECIO_IVA real default 0, Recogido smallint default 0 ,Estado_recogida varchar, Recogido_inicial smallint default 0  )");
        return "";
    }

    public static String _crear_ventaslineaslotes(BA ba, SQL db) throws Exception {

        db.ExecNonQuery("CREATE TABLE if not exists VentasLineasLotes (VentasLineasLote_ID integer primary key autoIncrement ,VentaLinea_ID integer  ,LOTES_DETALLE_CLIENTES_ID  integer ,LINEAALBACLIE_ID integer ,CANTIDAD real ,LOTES_EXISTENCIAS_ID integer ,LOTE_FORMATEADO varchar ,CADUCIDAD  , DESCRIPCION_DETALLADA varchar )");
        return "";
    }

    public static String _crear_ventaslineaspda(BA ba, SQL db) throws Exception {

        db.ExecNonQuery("CREATE TABLE if not exists VentasLineasPDA (VentaLinea_ID integer PRIMARY KEY autoIncrement, VentaCabe_ID integer , Articulo_id integer , Descripcion Varchar,Tipo_Operacion Integer default 0, Linea_Bruto real default 0, Cantidad real default 1, Precio real default 0, cantidad_pendiente real default 0, Iva real default 0,Recargo real default 0,Descuento real default 0, Recogido_Inicial smallint default 0,Dto_Euros real default 0, Precio_neto real default 0 , Precio_Neto_CIva real default 0, Es_Acta smallint default 0 ,Linea_ConIva real default 0, Agrupacion_ID integer , Promocion_ID integer ,Caducidad varchar ,PESO_BASE real default 1 ,Descuento_ID integer , Unidades_Agrupacion real default 1, PrecioFijo_ID integer ,Valorar_Acta smallint default 0, tipo_Regalo integer ,Lote_Existencias_ID integer, Lote Varchar, Envase_ID Integer ,Motivo_Devolucion varchar ,Precio_Pverde real default 0, Cargo_regalos real default 0, Referencia Varchar ,Regalo Integer default 0 ,PESO_INICIAL integer default 0,Tiene_Lote SMALLINT DEFAULT 0, Tipo_Lote SMALLINT DEFAULT 0 ,CajaStandard integer default 1, Precio_Envase float default 0 ,Es_Kit SMALLINT DEFAULT 0, tipo_Precio_kit SMALLINT DEFAULT 0 ,tipo_imp_kit SMALLINT DEFAULT 0 ,Kit_Pverde_Detalle SMALLINT DEFAULT 0 ,Oferta_Articulo_id integer default 0 ,Linealbaclie_ID integer default 0 ,Tipo_Promocion integer default 0 ,Promocion_Master_ID integer default 0 ,es_Historico integer default 0 ,Base_Promocion real DEFAULT 0 ,Regalo_Promocion real DEFAULT 0 ,Margen_Euros real default 0, Tipo_Caja integer DEFAULT 0 ,Peso Real Default 1 ,Uds_x_Paq real default 1 ,Es_Peso integer default 0, Recogido smallint default 0 ,Estado_recogida varchar, PESO_FIJO integer default 1 )");
        return "";
    }
/*
 * Holds the shared database handles and loaded settings as static fields, plus helpers that create
 * tables and copy an AlbaCabePC header into a new VentaCabePDA header.
 */
public static String _crear_ventaslineaspda_kit(BA _ba,anywheresoftware.b4a.sql.SQL _sql) throws Exception{
// IF NOT EXISTS lets this run on every start, but a table that already exists is left as it is, so
// columns added to this statement later never reach it.
_sql.ExecNonQuery("CREATE TABLE if not exists VentasLineasKIT (VentaLineaKIT_ID integer primary key autoIncrement , VentaLinea_ID integer not null, VentaCabe_ID integer ,ArtiKit_ID integer , Articulo_id integer , Descripcion Varchar,Tipo_Operacion Integer default 0,Linea_Bruto real default 0, Cantidad real default 1, Precio real default 0,Iva real default 0,Recargo real default 0,Descuento real default 0 ,Cantidad_Base real default 0 ,Dto_Euros real default 0, Precio_neto real default 0 , Precio_Neto_CIva real default 0,Linea_ConIva real default 0, Agrupacion_ID integer ,Unidades_Agrupacion real default 1 ,Lote_Existencias_ID integer, Lote Varchar, Caducidad varchar ,Envase_ID integer  ,Precio_Pverde real default 0, Cargo_regalos real default 0, Referencia Varchar ,Tiene_Lote SMALLINT DEFAULT 0, Tipo_Precio SMALLINT DEFAULT 0 ,CajaStandard integer default 1, Precio_Envase real default 0 )");
return "";
}
public static String _crear_visitas(BA _ba,anywheresoftware.b4a.sql.SQL _sql) throws Exception{
// Visita_id is an INTEGER PRIMARY KEY without autoIncrement, so SQLite assigns the id when none is
// given and a supplied id is kept.
_sql.ExecNonQuery("Create Table if not exists Visitas (Visita_id INTEGER PRIMARY KEY ,Pda_id integer, Master_Pda integer, Cliente_ID integer, Es_alta smallint default 0 ,Enviado int default 0 ,Pda_rutas_visita_id Integer default 0 ,Es_cambio smallint default 0 ,ES_Eliminar smallint default 0, dia smallint default 0 ,orden integer ,Periocidad integer default 1, semana integer)");
return "";
}
public static String _crear_zonas(BA _ba,anywheresoftware.b4a.sql.SQL _sql) throws Exception{
_sql.ExecNonQuery("CREATE TABLE if not exists Zonas (ID INTEGER PRIMARY KEY ,CODIGO VARCHAR ,DESCRIPCION VARCHAR )");
return "";
}
/**
 * Asks the launcher for a home-screen shortcut to the main activity and records in preferences
 * that it was sent.
 */
public static String  _createemptyshortcut(BA _ba) throws Exception{
preferenceactivity.PreferenceManager _prefman = null;
anywheresoftware.b4a.objects.IntentWrapper _iw = null;
anywheresoftware.b4a.objects.IntentWrapper _similiw = null;
anywheresoftware.b4a.phone.Phone _p = null;
_prefman = new preferenceactivity.PreferenceManager();
// The launcher shortcut is installed only once
if (_prefman.GetBoolean("shortcutinstalled")) { 
if (true) return "";};
_iw = new anywheresoftware.b4a.objects.IntentWrapper();
_iw.Initialize("","");
// The component must match this package and its main activity, or the shortcut opens nothing.
_iw.SetComponent("Com.Landanix/.main");
_similiw = new anywheresoftware.b4a.objects.IntentWrapper();
_similiw.Initialize("","");
_similiw.PutExtra("android.intent.extra.shortcut.INTENT",(Object)(_iw.getObject()));
_similiw.PutExtra("android.intent.extra.shortcut.NAME","Ventas");
_similiw.PutExtra("android.intent.extra.shortcut.ICON",(Object)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LandanixN1.png").getObject()));
_similiw.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
_p = new anywheresoftware.b4a.phone.Phone();
_p.SendBroadcastIntent((android.content.Intent)(_similiw.getObject()));
// The flag is set only after the broadcast, so a failure before here lets the next call try again;
// it does not confirm that the launcher added the shortcut.
_prefman.SetBoolean("shortcutinstalled",anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Copies header AlbaCabePC_ID into VentaCabePDA for this device and returns the new header id, or
 * 0 when no row matches.
 */
public static int  _dar_de_alta_albacabepc(BA _ba,int _albacabepc) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
_tyventa _linea = null;
int _rtn = 0;
anywheresoftware.b4a.objects.collections.List _mylist = null;
anywheresoftware.b4a.objects.collections.Map _mymap = null;
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// The PDA_ID filter limits the copy to headers that belong to this device.
_cur = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_cur, _sql_global.ExecQuery("Select acpc.* ,cli.Codigo ,cli.Nombre ,cli.Nombre_Comercial as N_Comercial ,cli.Direccion ,cli.Poblacion  from AlbaCabePC acpc join clientes cli on acpc.cliente_id = cli.cliente_id where acpc.AlbaCabePC_ID = "+BA.NumberToString(_albacabepc)+" and PDA_ID = '"+BA.NumberToString(_configtype.PDA_ID)+"'"));
_rtn = 0;
// With no match nothing is written and the header counter is left unchanged.
if (_cur.getRowCount()==0) { 
if (true) return _rtn;
 }else {
// Only the first row is used.
_cur.setPosition((int) (0));
_linea = new _tyventa();
_linea.CabeID_PC = (int) (0);
_linea.lineas = (int) (0);
_linea.Impreso = (int) (0);
_linea.Cliente_ID = _cur.GetInt("Cliente_ID");
_linea.Total_bruto = 0d;
_linea.Total_envases = 0d;
_linea.Total_Articulos = 0d;
_linea.Entrega = 0d;
_linea.Redondeo = 0d;
_linea.Observaciones = _cur.GetString("Observaciones");
_linea.Incidencia = "";
_linea.Motivo_Visita = "";
_linea.Resultado_Visita = "";
_linea.Motivo_No_Compra = "";
_linea.Total_Neto = 0d;
_linea.viene_ccip = _cur.GetInt("Viene_CCIP");
_linea.Serie = _cur.GetString("Serie");
_linea.Fpago_ID = _cur.GetInt("Fpago_ID");
_linea.Tipo_Facturacion = _cur.GetInt("Tipo_Facturacion");
_linea.Dto_1 = _cur.GetDouble("Dto_1");
// Tarifa_ID is read as an integer but kept as its text form, as is Venta_Clientes_Varios.
_linea.Tarifa_ID = BA.NumberToString(_cur.GetInt("Tarifa_ID"));
_linea.Tiene_Recargo = _cur.GetInt("Tiene_Recargo");
_linea.Promocion_ID = _cur.GetInt("Promocion_ID");
_linea.Descuento_ID = _cur.GetInt("Descuento_ID");
_linea.Facturar_Envases = _cur.GetInt("Facturar_Envases");
_linea.Cobrar_Portes = (int) (0);
_linea.Codigo = _cur.GetString("Codigo");
_linea.Nombre = _cur.GetString("Nombre");
_linea.N_Comercial = _cur.GetString("N_Comercial");
_linea.Poblacion = _cur.GetString("Poblacion");
_linea.direccion = _cur.GetString("Direccion");
_linea.Repartidor_ID = (int) (0);
_linea.N_Factura = (int) (0);
_linea.F_Directa = (int) (0);
_linea.Enviado = (int) (0);
_linea.Impuestos = _cur.GetInt("Impuestos");
_linea.Retencion = 0d;
_linea.Venta_Clientes_Varios = BA.NumberToString(_cur.GetInt("Venta_Clientes_Varios"));
_linea.Tipo_Documento = _cur.GetInt("Tipo_Documento");
_linea.Numero = _cur.GetInt("Numero");
// Apostrophes in the customer text fields are replaced by spaces
_linea.Nombre = _linea.Nombre.replace("'"," ");
_linea.N_Comercial = _linea.N_Comercial.replace("'"," ");
_linea.Poblacion = _linea.Poblacion.replace("'"," ");
_linea.direccion = _linea.direccion.replace("'"," ");
// The stored tick value becomes a date string in the current DateTime format; Fecha and
// Fecha_Servir both get it.
_linea.Fecha = anywheresoftware.b4a.keywords.Common.DateTime.Date(_cur.GetLong("Fecha"));
_linea.idEntrega = (int) (0);
_linea.SerieNum_factura = "";
_linea.es_para_servir = (int) (0);
_linea.Facturado = (int) (0);
_linea.cargo_embalaje = 0d;
_linea.Inicial = anywheresoftware.b4a.keywords.Common.True;
// Rnd includes the lower bound and excludes the upper one, so this gives a whole number from 2 to
// 5, stored as text.
_linea.Temperatura_entrega = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Rnd((int) (2),(int) (6)));
_linea.Esta_Carga_Abierta = (int) (0);
_linea.Tipo_Cobro = (int) (0);
_linea.cuenta_bancariaID = (int) (0);
_linea.Banco_Talon = "";
_linea.Num_talon = "";
_linea.Vencimiento_Talon = "";
_mylist = new anywheresoftware.b4a.objects.collections.List();
_mylist.Initialize();
_mymap = new anywheresoftware.b4a.objects.collections.Map();
_mymap.Initialize();
// The new header takes the counter value before it is advanced.
_mymap.Put((Object)("VentaCabe_ID"),(Object)(_contadoresty.Cabeceras));
_mymap.Put((Object)("Cliente_ID"),(Object)(_linea.Cliente_ID));
_mymap.Put((Object)("Serie"),(Object)(_linea.Serie));
_mymap.Put((Object)("Impuestos"),(Object)(_linea.Impuestos));
_mymap.Put((Object)("Fecha"),(Object)(_linea.Fecha));
_mymap.Put((Object)("Fecha_Servir"),(Object)(_linea.Fecha));
_mymap.Put((Object)("Fpago_ID"),(Object)(_linea.Fpago_ID));
_mymap.Put((Object)("Tipo_Facturacion"),(Object)(_linea.Tipo_Facturacion));
_mymap.Put((Object)("Dto_1"),(Object)(_linea.Dto_1));
_mymap.Put((Object)("Dto_2"),(Object)(0));
_mymap.Put((Object)("Dto_3"),(Object)(0));
_mymap.Put((Object)("Dto_4"),(Object)(0));
_mymap.Put((Object)("Dto_PPago"),(Object)(0));
_mymap.Put((Object)("Dto_Portes"),(Object)(0));
_mymap.Put((Object)("Observaciones"),(Object)(_linea.Observaciones));
_mymap.Put((Object)("Total_bruto"),(Object)(_linea.Total_bruto));
_mymap.Put((Object)("Total_Neto"),(Object)(_linea.Total_Neto));
_mymap.Put((Object)("Total_Envases"),(Object)(_linea.Total_envases));
_mymap.Put((Object)("Total_Articulos"),(Object)(_linea.Total_Articulos));
_mymap.Put((Object)("Tarifa_ID"),(Object)(_linea.Tarifa_ID));
_mymap.Put((Object)("Incidencia"),(Object)(_linea.Incidencia));
_mymap.Put((Object)("Tiene_Recargo"),(Object)(_linea.Tiene_Recargo));
// Hora_Alta and Hora_Modificacion share this date-plus-time text, while fecha_hora_modi keeps the
// raw ticks.
_linea.Hora_Modificacion = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+" "+anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_mymap.Put((Object)("Hora_Alta"),(Object)(_linea.Hora_Modificacion));
_mymap.Put((Object)("Hora_Modificacion"),(Object)(_linea.Hora_Modificacion));
_mymap.Put((Object)("fecha_hora_modi"),(Object)(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
_mymap.Put((Object)("Tipo_Documento"),(Object)(_linea.Tipo_Documento));
_mymap.Put((Object)("Venta_Clientes_Varios"),(Object)(_linea.Venta_Clientes_Varios));
_mymap.Put((Object)("Entrega"),(Object)(_linea.Entrega));
_mymap.Put((Object)("Redondeo"),(Object)(_linea.Redondeo));
_mymap.Put((Object)("Motivo_Visita"),(Object)(_linea.Motivo_Visita));
_mymap.Put((Object)("Resultado_Visita"),(Object)(_linea.Resultado_Visita));
_mymap.Put((Object)("Motivo_No_Compra"),(Object)(_linea.Motivo_No_Compra));
_mymap.Put((Object)("Promocion_ID"),(Object)(_linea.Promocion_ID));
_mymap.Put((Object)("Descuento_ID"),(Object)(_linea.Descuento_ID));
_mymap.Put((Object)("Impreso"),(Object)(_linea.Impreso));
_mymap.Put((Object)("Facturar_Envases"),(Object)(_linea.Facturar_Envases));
_mymap.Put((Object)("Cobrar_Portes"),(Object)(_linea.Cobrar_Portes));
_mymap.Put((Object)("Codigo"),(Object)(_linea.Codigo));
_mymap.Put((Object)("Nombre"),(Object)(_linea.Nombre));
_mymap.Put((Object)("N_Comercial"),(Object)(_linea.N_Comercial));
_mymap.Put((Object)("Poblacion"),(Object)(_linea.Poblacion));
_mymap.Put((Object)("Numero"),(Object)(_linea.Numero));
_mymap.Put((Object)("Direccion"),(Object)(_linea.direccion));
_mymap.Put((Object)("N_Factura"),(Object)(0));
_mymap.Put((Object)("F_Directa"),(Object)(0));
_mymap.Put((Object)("Enviado"),(Object)(_linea.Enviado));
_mymap.Put((Object)("Repartidor_ID"),(Object)(_linea.Repartidor_ID));
_mymap.Put((Object)("Retencion"),(Object)(_linea.Retencion));
_mymap.Put((Object)("Temperatura_entrega"),(Object)(_linea.Temperatura_entrega));
_mymap.Put((Object)("AlmaTrasp_ID"),(Object)(_configpdaty.AlmaTrasp_ID));
_mymap.Put((Object)("Carga_Abierta"),(Object)(_linea.Esta_Carga_Abierta));
_mymap.Put((Object)("idEntrega"),(Object)(_linea.idEntrega));
// Links the new header back to the AlbaCabePC row it was copied from.
_mymap.Put((Object)("AlbacabePC_PDA_ID"),(Object)(_albacabepc));
_mymap.Put((Object)("SerieNum_factura"),(Object)(_linea.SerieNum_factura));
_mymap.Put((Object)("es_para_servir"),(Object)(_linea.es_para_servir));
_mymap.Put((Object)("facturado"),(Object)(_linea.Facturado));
_mymap.Put((Object)("Tipo_Cobro"),(Object)(_linea.Tipo_Cobro));
_mymap.Put((Object)("cuenta_bancariaID"),(Object)(_linea.cuenta_bancariaID));
_mymap.Put((Object)("Banco_Talon"),(Object)(_linea.Banco_Talon));
_mymap.Put((Object)("Num_talon"),(Object)(_linea.Num_talon));
_mymap.Put((Object)("Vencimiento_Talon"),(Object)(_linea.Vencimiento_Talon));
_mymap.Put((Object)("Viene_CCIP"),(Object)(_linea.viene_ccip));
_mylist.Add((Object)(_mymap.getObject()));
// The insert helper takes a list of maps, so the single header is wrapped in a one-item list.
mostCurrent._dbutils._insertmaps(_ba,_sql_ventas,"VentaCabePDA",_mylist);
// The new header takes the current counter value, then the counter is advanced and saved
_linea.ventacabe_ID = _contadoresty.Cabeceras;
// The counter is advanced only after the insert returns, so if the insert throws, the counter
// keeps its value.
_contadoresty.Cabeceras = (int) (_contadoresty.Cabeceras+1);
_guardar_valor_contador_cabe(_ba);
// The new header becomes the shared current sale for later calls.
_ventaty = _linea;
if (true) return _linea.ventacabe_ID;
 };
return 0;
}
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
/*
 * Static helpers over two databases: _sql_global is read for master data and delivery notes
 * (AlbaCabePC, AlbaLineasPC, clientes, lotes), and _sql_ventas holds the sales written on the
 * device (VentaCabePDA, VentasLineasPDA, modFotos).
 */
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
// Lots added on the tablet have no detalle; the ticket compares the result with "".
if (_detalle_lote== null) {
_detalle_lote = "";};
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

/**
 * Builds the document name from the current sale. An invoice number wins over everything else.
 * Otherwise the document number is used, or the header id when that number is 0. For example,
 * N_Factura 0, Numero 0, ventacabe_ID 57 and Tipo_Documento 0 give "Pedido-57". Any type other
 * than 0, 1, 2 or 4 without an invoice gives "N.E.".
 */
public static String  _devolver_nombre_pdf(BA ba) throws Exception{
String _s = "";
_s = "";
if (_ventaty.Numero==0) { 
_s = BA.NumberToString(_ventaty.ventacabe_ID);
 }else {
_s = BA.NumberToString(_ventaty.Numero);
 };
if (_ventaty.N_Factura>0) { 
_s = "Factura-"+BA.NumberToString(_ventaty.N_Factura);
 }else 
{ if (_ventaty.Tipo_Documento==1 || _ventaty.Tipo_Documento==2) { 
_s = "Albaran-"+_s;
 }else 
{ if (_ventaty.Tipo_Documento==0) { 
_s = "Pedido-"+_s;
 }else 
{ if (_ventaty.Tipo_Documento==4) { 
_s = "Presupuesto-"+_s;
 }else {
_s = "N.E.";
 }}}};
return _s;
}
/**
 * Highest ORDEN among visits for the given day, this PDA and the route in _guardar_ruta_visita.
 */
public static int  _devolver_orden_visitas(BA ba,int _opcion) throws Exception{
int _orden = 0;
anywheresoftware.b4a.sql.SQL.CursorWrapper _s = null;
_orden = (int) (0);
_s = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_s = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_global.ExecQuery("Select max(ORDEN) as orden from visitas where Dia_visita ="+BA.NumberToString(_opcion)+" AND MASTER_PDA = "+BA.NumberToString(_configtype.PDA_ID)+" and Pda_rutas_visita_id = "+BA.NumberToString(_guardar_ruta_visita))));
if (_s.getRowCount()>0) { 
_s.setPosition((int) (0));
_orden = _s.GetInt("orden");
 };
return _orden;
}
/**
 * Alphabetically first series. "A" is returned only when the Series table is empty.
 */
public static String  _devolver_primera_serie(BA ba) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _s = null;
_s = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_s = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_global.ExecQuery("SELECT Serie FROM Series ORDER BY Serie ASC")));
if (_s.getRowCount()>0) { 
_s.setPosition((int) (0));
return _s.GetString("Serie");
 }else {
return "A";
 }
}
/**
 * Expects a Promociones row for the id. TIPO 1 and 2 get a "Familia-" or "SubFamilia-" prefix.
 * Without a gift reference the result is prefix, name and gift name joined by spaces, e.g.
 * "Familia- N R". With one it is "Pr." plus the reference and the article description found
 * through the left join.
 */
public static String  _devolver_promocion_descripcion(BA ba,int _promoid) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _sl = null;
String _s = "";
String _ref_regalo = "";
_sl = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_sl = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_global.ExecQuery("Select a.TIPO, a.Nombre ,a.Nombre_Regalo ,a.Venta ,a.Regalo ,a.Tipo_Regalo ,a.Ref_Regalo , b.Descripcion  from Promociones a left join articulos b On a.Ref_Regalo = B.referencia where a.promo_articulo_id = "+BA.NumberToString(_promoid))));
_sl.setPosition((int) (0));
_s = "";
if (_sl.GetInt("TIPO")==1) { 
_s = "Familia-";
 }else 
{ if (_sl.GetInt("TIPO")==2) { 
_s = "SubFamilia-";
 }else {
_s = "";
 }}
;
_ref_regalo = _sl.GetString("Ref_Regalo");
if ((_ref_regalo).equals("")) { 
return _s+" "+_sl.GetString("Nombre")+" "+_sl.GetString("Nombre_Regalo");
 }else {
return "Pr."+_ref_regalo+" "+_sl.GetString("Descripcion");
 }
}
/**
 * Highest envase line id; 1 only when the query gives no row.
 */
public static int  _devolver_ultima_linea_de_envases(BA ba) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _s = null;
_s = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_s = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_ventas.ExecQuery("select Max(VentasLineasEnvase_ID) as ID from VentasLineasEnvase")));
if (_s.getRowCount()>0) { 
_s.setPosition((int) (0));
return _s.GetInt("ID");
 }else {
return (int) (1);
 }
}
/**
 * Highest kit line id. The next three methods do the same for sale lines, sale headers and visits.
 */
public static int  _devolver_ultima_linea_de_kit(BA ba) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _s = null;
_s = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_s = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_ventas.ExecQuery("select Max(VentaLineaKIT_ID) as ID from VentasLineasKit")));
_s.setPosition((int) (0));
return _s.GetInt("ID");
}
public static int  _devolver_ultima_linea_de_venta(BA ba) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _s = null;
_s = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_s = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_ventas.ExecQuery("select Max(VentaLinea_ID) as ID from VentasLineasPDA")));
_s.setPosition((int) (0));
return _s.GetInt("ID");
}
public static int  _devolver_ultima_venta(BA ba) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _s = null;
_s = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_s = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_ventas.ExecQuery("select Max(VentaCabe_ID) as ID from ventaCabePDA")));
_s.setPosition((int) (0));
return _s.GetInt("ID");
}
public static int  _devolver_ultima_visitaid(BA ba) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _s = null;
_s = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_s = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_global.ExecQuery("select Max(PDA_ID) as ID from Visitas")));
_s.setPosition((int) (0));
return _s.GetInt("ID");
}
public static int  _devolver_ultimo_cobro(BA ba) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _s = null;
_s = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_s = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_ventas.ExecQuery("Select Max(Contador) as id from cobros")));
if (_s.getRowCount()>0) { 
_s.setPosition((int) (0));
return _s.GetInt("id");
 }else {
return (int) (0);
 }
}
/**
 * Ultimo_Envio_ventas holds ticks and is shown as date and time. Only the first configuracion row
 * is read.
 */
public static String  _devolver_ultimo_envio_ventas(BA ba) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _s = null;
_s = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_s = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_ventas.ExecQuery("Select * from configuracion")));
if (_s.getRowCount()>0) { 
_s.setPosition((int) (0));
return anywheresoftware.b4a.keywords.DateTime.Date(_s.GetLong("Ultimo_Envio_ventas"))+" "+anywheresoftware.b4a.keywords.DateTime.Time(_s.GetLong("Ultimo_Envio_ventas"));
 }else {
return "Sin Datos";
 }
}
/**
 * Returns a deleted invoice number for reuse, or 0 when none is free. Numbers are scanned lowest
 * first, and every number checked is removed from the list, whether or not it is returned. For
 * example, with 5, 7 and 9 listed and 5 in use again, 5 and 7 are removed, 7 is returned and 9
 * stays.
 */
public static int  _devolver_ultimo_numero_factura(BA ba) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _s = null;
int _n = 0;
int _i = 0;
_s = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_s = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_configuracion.ExecQuery("Select Numero from NumerosBorrados ORDER BY numero Asc")));
_n = (int) (0);
if (_s.getRowCount()>0) { 
{
final int step5 = 1;
final int limit5 = (int) (_s.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
_s.setPosition(_i);
// the first deleted number that is not in use again is reused; every checked number leaves the list
if (_existe_el_numero_factura(ba,_s.GetInt("Numero"))==anywheresoftware.b4a.keywords.Common.False) { 
_n = _s.GetInt("Numero");
_numero_borrados_quitar_numero(ba,_s.GetInt("Numero"));
return _n;
 }else {
_numero_borrados_quitar_numero(ba,_s.GetInt("Numero"));
 };
 }
};
return _n;
 }else {
return (int) (0);
 }
}
/**
 * Stores the route only after Accept with non-empty input. The in-memory value and the ConfigGPDA
 * row with Contador 1 are both updated.
 */
public static String  _elegir_ruta_descarga_aplicacion(BA ba) throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog _id = null;
int _res = 0;
anywheresoftware.b4a.objects.collections.Map _m = null;
_id = new anywheresoftware.b4a.agraham.dialogs.InputDialog();
_id.setHint("Ruta Descarga aplicacion");
_id.setHintColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (196),(int) (255),(int) (140),(int) (0)));
_id.setInput("");
_res = _id.Show("Ruta Descarga aplicacion","Ventasur Android","Aceptar","Cancelar","",ba,(Object)(codebbdd._bmp_landanix.getObject()));
if (_res==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE && (_id.getInput()).equals("") == false) { 
_confrutaty.Ruta_DescargaAplicacion = _id.getInput();
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_m.Put((Object)("Contador"),(Object)(1));
dbutils._updaterecord(ba,_sql_configuracion,"ConfigGPDA","ruta_DescgAplicacion",_confrutaty.Ruta_DescargaAplicacion,_m);
 };
return "";
}
/**
 * Deletes only that promotion's lines within that one sale. On failure the error is logged and
 * TransactionSuccessful is skipped, so EndTransaction rolls the delete back.
 */
public static String  _eliminar_la_promocion(BA ba,int _master,int _cabe) throws Exception{
_sql_ventas.BeginTransaction();
try { _sql_ventas.ExecNonQuery("Delete from VentasLineasPDA where Promocion_Master_ID = "+BA.NumberToString(_master)+" And VentaCabe_ID = "+BA.NumberToString(_cabe));
_sql_ventas.TransactionSuccessful();
} 
       catch (Exception e7) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e7);
anywheresoftware.b4a.keywords.Common.LogImpl("425231366",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage()+" Al borrar la promocion de la venta"),0);
 };
_sql_ventas.EndTransaction();
return "";
}
/**
 * The series value is bound as a parameter. Failures are logged and the delete is rolled back.
 */
public static String  _eliminar_la_serie(BA ba,String _serie) throws Exception{
_sql_global.BeginTransaction();
try { _sql_global.ExecNonQuery2("Delete from series where serie = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_serie}));
_sql_global.TransactionSuccessful();
} 
       catch (Exception e5) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e5);
anywheresoftware.b4a.keywords.Common.LogImpl("418677766",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage()+" Al borrar serie :"+_serie),0);
 };
_sql_global.EndTransaction();
return "";
}
/**
 * Removes the current sale in two separate transactions: the lines and totals first, then the header. A
 * failure in either is shown to the user and that step is rolled back, but the method still goes
 * on.
 */
public static String  _eliminar_venta(BA ba) throws Exception{
_sql_ventas.BeginTransaction();
try { _sql_ventas.ExecNonQuery("Delete from VentasLineasPDA where VentaCabe_ID ="+BA.NumberToString(_ventaty.ventacabe_ID));
_sql_ventas.ExecNonQuery("Delete from VentasLineasKIT where VentaCabe_ID ="+BA.NumberToString(_ventaty.ventacabe_ID));
_sql_ventas.ExecNonQuery("Delete from VentasLineasEnvase where VentaCabe_ID ="+BA.NumberToString(_ventaty.ventacabe_ID));
_sql_ventas.ExecNonQuery2("Delete from VentaCabePDA_Totales where VentaCabe_ID = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_ventaty.ventacabe_ID}));
_sql_ventas.TransactionSuccessful();
} 
       catch (Exception e9) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e9);
anywheresoftware.b4a.keywords.Common.LogImpl("423134216",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage()+" Borrando Todas las lineas de venta"),0);
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage()),BA.ObjectToCharSequence("Borrando Todas las lineas de venta"),ba);
 };
_sql_ventas.EndTransaction();
// For a sale that came from the PC order, the order is marked again with 0 and the client's
// facturados counter grows by one.
if (_ventaty.CabeID_PC>0) { 
_marcar_pedido_facturado(ba,_ventaty.CabeID_PC,_ventaty.Tipo_Documento,(int) (0));
_clientesty.Pedidos_Facturados = _clientesty.Pedidos_Facturados+1;
 };
// the signature image of the sale is removed together with it
if (anywheresoftware.b4a.keywords.Common.File.Exists(_confrutaty.Ruta_Fotos,"f"+BA.NumberToString(_ventaty.ventacabe_ID)+".png")) { 
// The signature state is saved with 2 only when the file was really deleted.
if (anywheresoftware.b4a.keywords.Common.File.Delete(_confrutaty.Ruta_Fotos,"f"+BA.NumberToString(_ventaty.ventacabe_ID)+".png")==anywheresoftware.b4a.keywords.Common.True) { 
_guardar_firma_id(ba,_ventaty.ventacabe_ID,(int) (2));
 };
 };
// Only sales created on the tablet give their invoice number back to the deleted-number list.
if (_ventaty.CabeID_PC==0) { 
_numerofactura_guardar_n_borrado(ba,_ventaty.N_Factura);
 };
_sql_ventas.BeginTransaction();
try { _sql_ventas.ExecNonQuery("Delete from VentaCabePDA where VentaCabe_ID ="+BA.NumberToString(_ventaty.ventacabe_ID));
_sql_ventas.TransactionSuccessful();
} 
       catch (Exception e35) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e35);
anywheresoftware.b4a.keywords.Common.LogImpl("423134237",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage()+" Borrando Cabecera venta"),0);
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage()),BA.ObjectToCharSequence("Borrando Cabecera venta"),ba);
 };
_sql_ventas.EndTransaction();
// The client row of the sale is selected before its tablet-sales counter is lowered.
_selecionar_type_clientes(ba,_ventaty.Cliente_ID);
_clientesty.Ventas_En_Tablet = _clientesty.Ventas_En_Tablet-1;
return "";
}
/**
 * Encodes as a form value, then restores ?, /, = and : so the URL keeps its structure. Spaces come
 * out as "+" and are turned into %20; a literal "+" was already %2B and is kept. For example, "a
 * b/c?x=1" becomes "a%20b/c?x=1".
 */
public static String  _encodeurl(BA ba,String _url) throws Exception{
anywheresoftware.b4a.objects.StringUtils _stu = null;
_stu = new anywheresoftware.b4a.objects.StringUtils();
return _stu.EncodeUrl(_url,"UTF8").replace("%3F","?").replace("%2F","/").replace("%3D","=").replace("+","%20").replace("%3A",":");
}
/**
 * Total count of rows still to be sent. Lines are counted only when their header is unsent, and
 * Contacto_Clie is counted in full.
 */
public static int  _enviado_contar_pendientes(BA ba) throws Exception{
int _r = 0;
anywheresoftware.b4a.sql.SQL.CursorWrapper _s = null;
_r = (int) (0);
_s = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_s = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_ventas.ExecQuery("Select * from VentaCabePDA where Enviado = 0 ")));
_r = (int) (_r+_s.getRowCount());
_s = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_ventas.ExecQuery("Select a.* from VentasLineasPDA a JOIN VentaCabePDA b ON a.VENTACABE_ID = b.VENTACABE_ID where b.Enviado = 0 ")));
_r = (int) (_r+_s.getRowCount());
_s = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_ventas.ExecQuery("Select * from Cobros where Enviado = 0")));
_r = (int) (_r+_s.getRowCount());
_s = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_ventas.ExecQuery("Select * from Clientes where enviado = 0")));
_r = (int) (_r+_s.getRowCount());
_s = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_ventas.ExecQuery("Select * from Contacto_Clie ")));
_r = (int) (_r+_s.getRowCount());
_s = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_ventas.ExecQuery("Select * from Visitas where enviado = 0")));
_r = (int) (_r+_s.getRowCount());
// Familias, SubFamilias and PrecioTarifas are queried but not counted
_s = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_ventas.ExecQuery("Select * from Familias")));
_s = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_ventas.ExecQuery("Select * from SubFamilias")));
_s = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_ventas.ExecQuery("Select * from ArticulosPDA where enviado = 0")));
_r = (int) (_r+_s.getRowCount());
_s = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_ventas.ExecQuery("Select * from PrecioTarifas")));
_s = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_ventas.ExecQuery("Select * from GastosPDA where enviado = 0")));
_r = (int) (_r+_s.getRowCount());
return _r;
}
/**
 * Asks for confirmation, then sets Enviado to the option (1 synced, 0 not synced) on that header.
 * Returns False when the user does not answer Si.
 */
public static boolean  _enviado_marcar_venta(BA ba,int _opcion,int _id) throws Exception{
int _resultado = 0;
anywheresoftware.b4a.objects.collections.Map _m = null;
_resultado = 0;
_resultado = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(((_opcion==1) ? ((Object)("Esta seguro de Marcar esta venta como sincronizada")) : ((Object)("Esta seguro de Marcar esta venta como NO sincronizada")))),BA.ObjectToCharSequence("CONFIRMAR"),"Si","","No",(Object)(codebbdd._bmp_landanix.getObject()),ba);
if (_resultado==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_m.Put((Object)("VentaCabe_ID"),(Object)(_id));
dbutils._updaterecord(ba,_sql_ventas,"VentaCabePDA","Enviado",_opcion,_m);
if (anywheresoftware.b4a.keywords.Common.File.Exists(_confrutaty.Ruta_Fotos,"f"+BA.NumberToString(_id)+".png")) { 
_guardar_firma_id(ba,_ventaty.ventacabe_ID,(int) (0));
 };
return anywheresoftware.b4a.keywords.Common.True;
 }else {
return anywheresoftware.b4a.keywords.Common.False;
 }
}
/**
 * Unsent documents can always be edited. A sent one needs two confirmations, this one and the one
 * in _enviado_marcar_venta. The in-memory Enviado is reset only after the row was updated.
 */
public static boolean  _enviado_modificar(BA ba) throws Exception{
int _resultado = 0;
if (_ventaty.Enviado==1) { 
_resultado = 0;
_resultado = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("El documento ya ha sido enviado al servidor esta seguro de querer modificarlo"),BA.ObjectToCharSequence("CONFIRMAR"),"Si","","No",(Object)(codebbdd._bmp_landanix.getObject()),ba);
if (_resultado==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
if (_enviado_marcar_venta(ba,(int) (0),_ventaty.ventacabe_ID)==anywheresoftware.b4a.keywords.Common.True) { 
_ventaty.Enviado = (int) (0);
return anywheresoftware.b4a.keywords.Common.True;
 }else {
return anywheresoftware.b4a.keywords.Common.False;
 }
 }else {
return anywheresoftware.b4a.keywords.Common.False;
 }
 }else {
return anywheresoftware.b4a.keywords.Common.True;
 }
}
/**
 * Opens the mail app through an intent with the file attached; sending is left to the user.
 */
public static String  _enviar_excel_al_proveedor(BA ba,int _id,String _ruta) throws Exception{
String _s = "";
anywheresoftware.b4a.phone.Phone.Email _c = null;
_s = _devolver_email_proveedor(ba,_id);
_c = new anywheresoftware.b4a.phone.Phone.Email();
_c.To.Add(_s);
_c.Subject = "Pedidos";
_c.Body = "adjunto Pedidos pendientes";
_c.Attachments.Add(_ruta);
anywheresoftware.b4a.keywords.Common.StartActivity(ba.processBA != null ? ba.processBA : ba,(Object)(_c.GetIntent()));
return "";
}
/**
 * Acts only with Tipo_Venta 1, Documento_Stock_Tipo 1 and stock control on. Client -12 marks the
 * load document, so the count check keeps the reset from running once one exists.
 */
public static String  _existe_documento_de_carga(BA ba) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _s = null;
_s = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
if (_configpdaty.Tipo_Venta==1) { 
if (_configpdaty.Documento_Stock_Tipo==1) { 
if (_configpdaty.lLevar_Control_Stocks==1) { 
_s = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_s = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_ventas.ExecQuery("Select count(*) as conta from VentaCabePDA a where a.Cliente_ID = -12")));
_s.setPosition((int) (0));
// no load document (client -12) yet: clear lots and stock, then create it
if (_s.GetInt("conta")==0) { 
// Lots are cleared and availability zeroed before the load document is created, so it starts from
// empty stock.
_sql_global.BeginTransaction();
try { _sql_global.ExecNonQuery("Delete from lotes ");
_sql_global.TransactionSuccessful();
} 
       catch (Exception e10) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e10);
anywheresoftware.b4a.keywords.Common.LogImpl("417104908",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage()),0);
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage()),BA.ObjectToCharSequence("Al Borrar los lotes"),ba);
 };
_sql_global.EndTransaction();
_poner_disponible_a_cero(ba);
_anyadir_venta_almacen(ba,(int) (-12),anywheresoftware.b4a.keywords.Common.False);
};
 };
 };
 };
return "";
}
/**
 * True when a liquidation document, marked by client -11, exists.
 */
public static boolean  _existe_documento_de_liquidacion(BA ba) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _sl = null;
_sl = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_sl = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_ventas.ExecQuery("Select count(*) as conta from VentaCabePDA a where a.Cliente_ID = -11")));
_sl.setPosition((int) (0));
if (_sl.GetInt("conta")==0) { 
return anywheresoftware.b4a.keywords.Common.False;
 }else {
return anywheresoftware.b4a.keywords.Common.True;
 }
}
/**
 * Only documents with tipo_documento above 1 count as already loaded for that delivery note.
 */
public static boolean  _existe_el_cabealbaclie_ya_en_tablet(BA ba,int _cabealbaclie) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _sl = null;
_sl = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_sl = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_ventas.ExecQuery("Select count(*) as existe from VentaCabePDA where tipo_documento > 1 and Cabealbaclie_ID = "+BA.NumberToString(_cabealbaclie))));
_sl.setPosition((int) (0));
if (_sl.GetInt("existe")!=0) { 
return anywheresoftware.b4a.keywords.Common.True;
 }else {
return anywheresoftware.b4a.keywords.Common.False;
 }
}

    public static boolean _existe_el_campo(BA ba, String campo, String tabla, SQL sql) throws Exception {
        SQL.CursorWrapper rs = new SQL.CursorWrapper();
        rs = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                (android.database.Cursor) (sql.ExecQuery("Select SQL FROM sqlite_master WHERE Type='table' AND name='"
                        + tabla + "'")));
        if (rs.getRowCount() == 0) {
            return false;
        }
        rs = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                (android.database.Cursor) (sql.ExecQuery("Select * from " + tabla + " limit 1")));
        {
            final int step1 = 1;
            final int limit1 = (int) ((rs.getColumnCount() - 1));
            for (int i = 0;
                 (step1 > 0 && i <= limit1) || (step1 < 0 && i >= limit1);
                 i = ((int) (0 + i + step1))) {
                if (rs.GetColumnName(i).equals(campo)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean _existe_el_numero_factura(BA ba, int numero_factura) throws Exception {
        SQL.CursorWrapper rs = new SQL.CursorWrapper();
        rs = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                (android.database.Cursor) (_sql_ventas
                        .ExecQuery("Select count(*) as contador from VentaCabePDA where N_Factura = "
                                + BA.NumberToString(numero_factura))));
        // count(*) always returns exactly one row, so position 0 is always valid.
        rs.setPosition(0);
        if (rs.GetInt("contador") > 0) {
            return true;
        } else {
            return false;
        }
    }

    public static int _existe_en_la_lista(BA ba, List listado, int id) throws Exception {
        codebbdd._tyliquidacion estructura_liquidacion = null;
        int contador = 0;
        int limit2 = listado.getSize() - 1;
        for (contador = 0; contador <= limit2; contador++) {
            estructura_liquidacion = new codebbdd._tyliquidacion();
            // Every element must be a _tyliquidacion, or the cast throws. The first match wins,
            // and -1 is returned when there is none or the list is empty.
            estructura_liquidacion = (codebbdd._tyliquidacion) (listado.Get(contador));
            if (estructura_liquidacion.Articulo_ID == id) {
                return contador;
            }
        }
        return -1;
    }

    public static boolean _existe_la_promocion_cliente(BA ba, int id_promociones, int id_clientes) throws Exception {
        SQL.CursorWrapper rs = new SQL.CursorWrapper();
        rs = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                (android.database.Cursor) (_sql_global
                        .ExecQuery("select count(*) as contador from promociones_clientes pc  where pc.Promocion_id = "
                                + BA.NumberToString(id_promociones) + " And pc.cliente_id = "
                                + BA.NumberToString(id_clientes))));
        rs.setPosition(0);
        if (rs.GetInt("contador") > 0) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean _existe_la_tabla(BA ba, String nombre_tabla, SQL conectar) throws Exception {
        SQL.CursorWrapper rs = new SQL.CursorWrapper();
        rs = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), (android.database.Cursor) (conectar.ExecQuery(
                "select DISTINCT tbl_name from sqlite_master where tbl_name = '" + nombre_tabla + "'")));
        if (rs.getRowCount() > 0) {
            return true;
        } else {
            return false;
        }
    }

    public static String _expandir_imagen_desde_ulv(BA ba, PanelWrapper loadingPanel, PanelWrapper overlayContainer, PanelWrapper pElegirImagen, String ItemWidth,
                                                    String ItemHeight, String posy, int scrollViewWidth, LabelWrapper who_go) throws Exception {
        ImageViewWrapper temp = new ImageViewWrapper();
        _tyarticulos sArticulo = null;
        _tyestadoimagen stEstado = null;
        int contador = 0;
        String IndexSel = "";
        temp.setObject((ImageView) (anywheresoftware.b4a.keywords.Common.Sender(ba)));
        // La etiqueta de la miniatura lleva el indice del articulo tras el prefijo "thumb3_"
        IndexSel = BA.ObjectToString(temp.getTag()).replace("thumb3_", "");
        // The tag is parsed as a double, so "thumb3_3" and "thumb3_3.0" both give index 3. A
        // negative index means there is no article to expand.
        if (Double.parseDouble(IndexSel) < 0) {
            return "";
        }
        stEstado = new codebbdd._tyestadoimagen();
        sArticulo = (codebbdd._tyarticulos) (_lisarticulos.Get((int) (Double.parseDouble(IndexSel))));
        {
            final int step5 = 1;
            final int limit5 = (int) ((_liestadoimg1.getSize() - 1));
            // If no entry matches the article's grouping, the loop leaves stEstado on the last
            // entry of the list. With an empty list, stEstado stays the fresh object created
            // above.
            for (contador = 0;
                 (step5 > 0 && contador <= limit5) || (step5 < 0 && contador >= limit5);
                 contador = ((int) (0 + contador + step5))) {
                stEstado = (codebbdd._tyestadoimagen) (_liestadoimg1.Get(contador));
                if (stEstado.IdAgrupacion == sArticulo.Agrupacion_ID) {
                    break;
                }
            }
        }
        loadingPanel.Initialize(ba, "Pnl_BaseListaImagen");
        // The bounds passed to AddView are overwritten by the setters that follow. The final box
        // is left 0, top ItemHeight, width posy and height scrollViewWidth.
        pElegirImagen.AddView((android.view.View) (loadingPanel.getObject()), (int) (Double.parseDouble(ItemWidth)),
                (int) (Double.parseDouble(posy)), (int) (Double.parseDouble(ItemHeight)), scrollViewWidth);
        loadingPanel.RemoveAllViews();
        loadingPanel.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent(0));
        loadingPanel.setTop((int) (Double.parseDouble(ItemHeight)));
        loadingPanel.setWidth((int) (Double.parseDouble(posy)));
        loadingPanel.setHeight(scrollViewWidth);
        overlayContainer.Initialize(ba, "Pnl_ImagenesEncima");
        loadingPanel.setTag("");
        // This must run after the size setters, because the overlay takes the panel's width and
        // height at this moment.
        loadingPanel.AddView((android.view.View) (overlayContainer.getObject()), 0, 0, loadingPanel.getWidth(), loadingPanel.getHeight());
        _cargar_imagen_expandida_crear(ba, overlayContainer, stEstado, who_go);
        return "";
    }

    public static String _f_devo_ultima_act_facturas(BA ba) throws Exception {
        anywheresoftware.b4a.sql.SQL.CursorWrapper recCurFact = new anywheresoftware.b4a.sql.SQL.CursorWrapper();

        _sql_stocks.Close();
        // The returned text tells the cases apart. "Sin Datos" means there is no file, "Sin Datos
        // A" means Config_S has no row, and "Sin Datos B" means the date is null.
        _l_ulimta_a_facturas = "Sin Datos";
        if (anywheresoftware.b4a.keywords.Common.File
                .Exists(_confrutaty.Directorio_Maestros, "Factura"
                        + _confrutaty.Empresa_Actual + ".db")) {
            _sql_stocks.Initialize(_confrutaty.Directorio_Maestros, "Factura"
                    + _confrutaty.Empresa_Actual + ".db", false);
            recCurFact = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(
                    new SQL.CursorWrapper(), (android.database.Cursor) (_sql_stocks
                            .ExecQuery("Select ULTIMA_ACTUALIZACION from Config_S limit 1 ")));
            if (recCurFact.getRowCount() > 0) {
                recCurFact.setPosition(0);
                // The flag is set to 1 only when Config_S has a row. If the file exists but the
                // table is empty, the previous value is kept.
                _configtype.Llevar_facturas = (int) (1);
                if (recCurFact.GetString("ULTIMA_ACTUALIZACION") == null) {
                    _l_ulimta_a_facturas = "Sin Datos B";
                } else {
                    _l_ulimta_a_facturas = recCurFact.GetString("ULTIMA_ACTUALIZACION");
                }
            } else {
                _l_ulimta_a_facturas = "Sin Datos A";
            }
        } else {
            _configtype.Llevar_facturas = (int) (0);
        }
        return _l_ulimta_a_facturas;
    }

    public static String _f_devo_ultima_recibos(BA ba) throws Exception {
        anywheresoftware.b4a.sql.SQL.CursorWrapper recCurFact = new anywheresoftware.b4a.sql.SQL.CursorWrapper();

        _sql_stocks.Close();
        _l_ultima_a_recibos = "Sin Datos";
        // The flag starts at 0 and becomes 1 only after a row has been read, so a missing or
        // unreadable file always leaves it at 0.
        _configpdaty.LLevarRecibos = (int) (0);
        if (anywheresoftware.b4a.keywords.Common.File
                .Exists(_confrutaty.Directorio_Maestros, "Recibos"
                        + _confrutaty.Empresa_Actual + ".db")) {
            _sql_stocks.Initialize(_confrutaty.Directorio_Maestros, "Recibos"
                    + _confrutaty.Empresa_Actual + ".db", false);
            // The Serie column is added before Config_S is read, so older recibos files get it on
            // their first open.
            _campos_nuevos_ventas(ba, "ReciboClie", "Serie", "Varchar(2)", "", "", _sql_stocks);
            try {
                recCurFact = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(
                        new SQL.CursorWrapper(), (android.database.Cursor) (_sql_stocks
                                .ExecQuery("Select ULTIMA_ACTUALIZACION from Config_S limit 1 ")));
                if (recCurFact.getRowCount() > 0) {
                    recCurFact.setPosition(0);
                    _configpdaty.LLevarRecibos = (int) (1);
                    if (recCurFact.GetString("ULTIMA_ACTUALIZACION") != null) {
                        _l_ultima_a_recibos = recCurFact.GetString("ULTIMA_ACTUALIZACION");
                    }
                }
            } catch (Exception e16) {
                (ba.processBA == null ? ba : ba.processBA).setLastException(e16);
                anywheresoftware.b4a.keywords.Common
                        .MsgboxAsync(
                                BA.ObjectToCharSequence("El fichero de recibos parace estar mal, vuelva a descargarlo\n"
                                        + BA.ObjectToString(anywheresoftware.b4a.keywords.Common
                                        .LastException(ba))),
                                BA.ObjectToCharSequence("INFORMACION"), ba.processBA == null ? ba : ba.processBA);
                _l_ultima_a_recibos = "Sin Datos";
                // El fichero de recibos no es legible: se borra para forzar una nueva descarga
                anywheresoftware.b4a.keywords.Common.File
                        .Delete(_confrutaty.Directorio_Maestros, "Recibos" + _confrutaty.Empresa_Actual + ".db");
            }
        }
        return _l_ultima_a_recibos;
    }

    public static String _f_devo_ultima_stocks(BA ba, String devolver) throws Exception {
        anywheresoftware.b4a.sql.SQL.CursorWrapper recCur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();

        _sql_stocks.Close();
        _l_ultima_actualizacion_stock = "Sin Datos";
        if (anywheresoftware.b4a.keywords.Common.File
                .Exists(_confrutaty.Directorio_Maestros, "Stock"
                        + _confrutaty.Empresa_Actual + "-"
                        + BA.NumberToString(_configpdaty.ALMACEN_ID) + ".db" + devolver)) {
            _sql_stocks.Initialize(_confrutaty.Directorio_Maestros,
                    "Stock" + _confrutaty.Empresa_Actual + "-"
                            + BA.NumberToString(_configpdaty.ALMACEN_ID) + ".db" + devolver,
                    false);
            // On this early return AlmaTrasp_ID and the stock flags are left untouched, and the
            // connection stays open on this file.
            if (!_existe_la_tabla(ba, "Config_S", _sql_stocks)) {
                return "Fichero no valido";
            }
            recCur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(
                    new SQL.CursorWrapper(), (android.database.Cursor) (_sql_stocks
                            .ExecQuery("Select * from Config_S limit 1 ")));
            if (recCur.getRowCount() > 0) {
                recCur.setPosition(0);
                if (recCur.GetString("ULTIMA_ACTUALIZACION") == null) {
                    _l_ultima_actualizacion_stock = "Sin Datos";
                } else {
                    _l_ultima_actualizacion_stock = recCur.GetString("ULTIMA_ACTUALIZACION");
                }
                try {
                    // GetInt throws when the column is missing. That case is taken as no transfer
                    // warehouse (0).
                    _configpdaty.AlmaTrasp_ID = (int) (recCur.GetInt("AlmaTrasp_ID"));
                } catch (Exception e9) {
                    (ba.processBA != null ? ba.processBA : ba).setLastException(e9);
                    _configpdaty.AlmaTrasp_ID = 0;
                }
            }
        } else if (_configpdaty.Documento_Stock_Tipo == 0) {
            _configpdaty.lLevar_Control_Stocks = (int) (0);
            _configpdaty.Tipo_Control_Stocks = 0;
            _configpdaty.AlmaTrasp_ID = 0;
        }

        // AlmaTrasp_ID keeps its value between calls, so the prefix can appear even when no file
        // was read this time. For example, 3 and "Sin Datos" give "3 Sin Datos".
        if (_configpdaty.AlmaTrasp_ID > 0) {
            _l_ultima_actualizacion_stock = BA
                    .NumberToString(_configpdaty.AlmaTrasp_ID)
                    + " " + _l_ultima_actualizacion_stock;

        }
        return _l_ultima_actualizacion_stock;
    }

    public static String _f_devo_ultimaactualizacion(BA ba, String n_empresa, String devolver) throws Exception {
        SQL conectar = new anywheresoftware.b4a.sql.SQL();
        SQL.CursorWrapper recCur = new SQL.CursorWrapper();
        if (anywheresoftware.b4a.keywords.Common.File
                .Exists(_confrutaty.Directorio_Maestros, "Gebilite" + n_empresa + ".db" + devolver)) {
            conectar.Close();
            conectar.Initialize(_confrutaty.Directorio_Maestros, "Gebilite" + n_empresa + ".db" + devolver, false);
            _l_ultima_actualizacion = "Sin datos ";
            recCur = (SQL.CursorWrapper) AbsObjectWrapper
                    .ConvertToWrapper(new SQL.CursorWrapper(), (android.database.Cursor) (conectar
                            .ExecQuery("Select coalesce(ULTIMA_ACTUALIZACION, '') as Ultima from Configuracion limit 1 ")));
            if (recCur.getRowCount() > 0) {
                recCur.setPosition(0);
                if (recCur.GetString("Ultima") == null) {
                    _l_ultima_actualizacion = "Sin datos ";
                } else {
                    _l_ultima_actualizacion = recCur.GetString("Ultima");
                }
            }
        }
        // If the file does not exist, this returns whatever the previous call left in the field.
        return _l_ultima_actualizacion;
    }

    public static String _familia_gestionar(BA ba, int ItemIndex, String nombre_actual, String nombre_campo)
            throws Exception {
        InputDialog myInput = new InputDialog();
        int recibo = 0;

        myInput.setHint(nombre_campo + " de la familia");
        myInput.setHintColor((int) (anywheresoftware.b4a.keywords.Common.Colors.ARGB(196, 255, 140, 0)));
        // Input type 1 is Android's plain text class.
        myInput.setInputType(1);
        myInput.setInput(nombre_actual);

        recibo = myInput.Show("familia", "Ventas Android", "Aceptar", "Cancelar", "", ba, _bmp_landanix.getObject());
        // The new name is saved and returned only when the dialog is accepted and the text is
        // neither empty nor the same as before. Every other outcome returns an empty string.
        if (recibo == anywheresoftware.b4a.keywords.constants.DialogResponse.POSITIVE) {
            if (myInput.getInput().equals("")) {
                return "";
            }
            if (myInput.getInput().equals(nombre_actual)) {
                return "";
            }
            codebbdd._modificar_familia(ba, myInput.getInput(), ItemIndex, nombre_campo);
            return myInput.getInput();
        }
        return "";
    }

    public static String _familias_recalcular_cantidad_articulos(BA ba) throws Exception {

        // Each count runs in its own transaction, so a failure in the family update does not undo
        // the subfamily update.
        _sql_global.BeginTransaction();
        try {

            _sql_global.ExecNonQuery(
                    "UPDATE familias set articulos = ( select count(*) from articulos where familia_id = familias.familia_id)");
            _sql_global.TransactionSuccessful();

        } catch (Exception e12) {
            (ba.processBA == null ? ba : ba.processBA).setLastException(e12);
            anywheresoftware.b4a.keywords.Common.LogImpl("419726342", anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(),
                    0);
            anywheresoftware.b4a.keywords.Common
                    .Msgbox(BA.ObjectToCharSequence(
                            anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage()),
                            BA.ObjectToCharSequence("Contar Articulos - familia"), ba);
        }

        // EndTransaction sits outside the try so the transaction is always closed. When
        // TransactionSuccessful was not reached, the changes are rolled back.
        _sql_global.EndTransaction();
        _sql_global.BeginTransaction();
        try {

            _sql_global.ExecNonQuery(
                    "UPDATE SubFamilias set articulos = ( select count(*) from articulos  where SubFamilia_ID = SubFamilias.SubFamilia_ID)");
            _sql_global.TransactionSuccessful();

        } catch (Exception e23) {
            (ba.processBA == null ? ba : ba.processBA).setLastException(e23);
            anywheresoftware.b4a.keywords.Common.LogImpl("419726353", anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(),
                    0);
            anywheresoftware.b4a.keywords.Common
                    .Msgbox(BA.ObjectToCharSequence(
                            anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage()),
                            BA.ObjectToCharSequence("Contar Articulos - Subfamilia"), ba);
        }

        _sql_global.EndTransaction();
        return "";
    }

    public static StringBuilderWrapper _format_descuentos_imprimir(BA ba, double dto_global, double Dto1, double Dto2, double dto3,
                                                                   double pag, double Porte, double Dto_porte_global) throws Exception {
        StringBuilderWrapper cadena_retorno = new StringBuilderWrapper();
        cadena_retorno.Initialize();

        // The prefix is 6 characters long, so a length over 7 means a discount has already been
        // appended. Only then is " + " added. dto_global never gets a separator because it is
        // always first.
        cadena_retorno.Insert(0, " Dto: ");
        if (dto_global != 0) {
            cadena_retorno
                    .Append(_formatear_numero(ba, dto_global, 2, 9)).Append(" ");
        }
        if (Dto1 != 0) {
            if (cadena_retorno.getLength() > 7) {
                cadena_retorno.Append(" + ");
            }
            cadena_retorno.Append(_formatear_numero(ba, Dto1, 2, 9))
                    .Append(" ");
        }
        if (Dto2 != 0) {
            if (cadena_retorno.getLength() > 7) {
                cadena_retorno.Append(" + ");
            }
            cadena_retorno.Append(_formatear_numero(ba, Dto2, 2, 9))
                    .Append(" ");
        }
        if (dto3 != 0) {
            if (cadena_retorno.getLength() > 7) {
                cadena_retorno.Append(" + ");
            }
            cadena_retorno.Append(_formatear_numero(ba, dto3, 2, 9))
                    .Append(" ");
        }
        if (pag != 0) {
            if (cadena_retorno.getLength() > 7) {
                cadena_retorno.Append(" + ");
            }
            cadena_retorno.Append(" Dto P.Pago : ")
                    .Append(_formatear_numero(ba, pag, 2, 9)).Append(" ");

        }

        if (Porte != 0) {
            if (cadena_retorno.getLength() > 7) {
                cadena_retorno.Append(" + ");
            }
            cadena_retorno.Append("Dto Portes :")
                    .Append(_formatear_numero(ba, Porte, 2, 9)).Append(" ");

        }
        return cadena_retorno;
    }

    public static String _formatear_fecha_historico_p_anyo(BA ba, String fechaOriginal, String separador) throws Exception {
        // Función para dar formato a una fecha
        // Formato de entrada <dia><separador><mes><separador><anyo...>
        // Formato de salida <anyo de 4 cifras>-<mes>-<dia>
        int largo;
        try {
            if (fechaOriginal.equals("")) {
                return "";// Salida anticipada no hago nada
            }
            largo = fechaOriginal.length();
        } catch (Exception e5) {
            (ba.processBA != null ? ba.processBA : ba).setLastException(e5);
            return "";
        }
        // Short texts such as "5/3/21" are returned as they are.
        if (largo < 8) {
            return fechaOriginal;// Salida anticipada no hago nada
        }
        try {
            // Example: "05/03/2021 10:00" with "/" gives "2021-03-05". Only the first 4 characters
            // after the second separator are kept as the year.
            String dia_temp = fechaOriginal.substring(0, fechaOriginal.indexOf(separador));
            String resto = fechaOriginal.substring(fechaOriginal.indexOf(separador) + 1, fechaOriginal.length());
            String mes_temp = resto.substring(0, resto.indexOf(separador));
            String anyo_temp = resto.substring(resto.indexOf(separador) + 1).substring(0, 4);
            return anyo_temp + "-" + mes_temp + "-" + dia_temp;
        } catch (Exception e17) {
            (ba.processBA != null ? ba.processBA : ba).setLastException(e17);
            return fechaOriginal;
        }

    }

    public static String _formatear_numero(BA ba, double valor, int decimales, int maxLarge) throws Exception {
        String rtstr = "";
        String valor_texto = "";
        int contador = 0;
        int cantidad_decimales = 0;

        // With maxLarge 9 this becomes 8, and the padding loop below runs from 0 to the gap
        // inclusive, so it adds one space more than the gap. For 12.5 with 2 decimals, "12.50"
        // gets 4 spaces and the result is 9 characters long. A value already longer than the width
        // still gets one leading space.
        maxLarge--;
        valor_texto = anywheresoftware.b4a.keywords.Common.NumberFormat2(valor, 1, decimales, decimales, false);
        // El cero se compara con el texto tal como sale de NumberFormat2
        boolean es_cero = valor_texto.equals(BA.NumberToString(0));
        cantidad_decimales = (int) (valor_texto.indexOf("."));
        if (cantidad_decimales == -1) {
            cantidad_decimales = 0;
        } else {
            cantidad_decimales = (int) (valor_texto.length() - cantidad_decimales - 1);
        }
        if (cantidad_decimales == 0) {
            if (decimales > 0) {
                valor_texto = valor_texto + ".";
                cantidad_decimales = 0;
            }
        }

        // Completa con ceros hasta tener el numero de decimales pedido
        if (decimales > cantidad_decimales) {
            {
                final int step16 = 1;
                final int limit16 = (int) ((decimales - 1));
                for (cantidad_decimales = cantidad_decimales;
                     (step16 > 0 && cantidad_decimales <= limit16) || (step16 < 0 && cantidad_decimales >= limit16);
                     cantidad_decimales = ((int) (0 + cantidad_decimales + step16))) {
                    valor_texto = valor_texto + BA.NumberToString(0);
                }
            }
        }
        // Alinea a la derecha rellenando con espacios por la izquierda
        if (!es_cero && valor_texto.length() > 0) {
            contador = (int) ((maxLarge > valor_texto.length()) ?
                    maxLarge : valor_texto.length());
            contador = (int) (contador - valor_texto.length());
            {
                final int step21 = 1;
                final int limit21 = contador;
                for (contador = 0;
                     (step21 > 0 && contador <= limit21) || (step21 < 0 && contador >= limit21);
                     contador = ((int) (0 + contador + step21))) {
                    rtstr = rtstr + " ";

                }
            }
            rtstr = rtstr + valor_texto;
            return rtstr;
        } else {
            return "";
        }
    }

    public static boolean _gdtos_asignar_datos(BA ba, int Gdto_parcial, int Tipo_gdto, int Art_ID) throws Exception {
        codebbdd._tyarticulos sArticulo = null;
        int contador = 0;
        int limit2 = _lisarticulos.getSize() - 1;
        for (contador = 0; contador <= limit2; contador++) {
            sArticulo = new codebbdd._tyarticulos();
            sArticulo = (_tyarticulos) (_lisarticulos.Get(contador));
            // The list element is changed in place, so the new discount stays on the article held
            // in _lisarticulos.
            if (sArticulo.Articulo_id == Art_ID) {
                // An article that already has a discount or a fixed price is not overwritten, and
                // false is returned.
                if (sArticulo.Descuento_ID > 0) {
                    return false;
                }
                if (sArticulo.PrecioFijo_ID > 0) {
                    return false;
                }
                sArticulo.Descuento_ID = (int) (Gdto_parcial);
                if (Tipo_gdto > 1) {
                    sArticulo.Datos_Oferta = " Descuento segun cantidad ";
                } else {
                    if (Tipo_gdto == 1) {
                        SQL.CursorWrapper rs = new SQL.CursorWrapper();
                        rs = (SQL.CursorWrapper) AbsObjectWrapper
                                .ConvertToWrapper(new SQL.CursorWrapper(), (android.database.Cursor) (_sql_global
                                        .ExecQuery("Select * from Descuentos_Porc where Detall = "
                                                + BA.NumberToString(sArticulo.Descuento_ID))));
                        // If no row is found, Datos_Oferta is not changed, but the function still
                        // returns true because Descuento_ID was set.
                        if (rs.getRowCount() > 0) {
                            rs.setPosition(0);
                            sArticulo.Datos_Oferta = " Descuento : "
                                    + anywheresoftware.b4a.keywords.Common.NumberFormat2(
                                    rs.GetDouble("Descuento"), 1, codebbdd._configtype.L_D_Precio,
                                    codebbdd._configtype.L_D_Precio, false);
                            // Tipo 0 in Descuentos_Porc means a percentage; any other value means
                            // an amount in euros.
                            if (rs.GetInt("Tipo") == 0) {
                                sArticulo.Datos_Oferta = sArticulo.Datos_Oferta + "% ";
                            } else {
                                sArticulo.Datos_Oferta = sArticulo.Datos_Oferta + "\u20ac ";
                            }
                        }
                    } else {
                        sArticulo.Datos_Oferta = " Dto No encontrado";
                    }
                }
                return true;
            }
        }
        // Returned when the article is not in the list, including when the list is empty.
        return false;
    }

    public static String _getdeviceid(BA ba) throws Exception {
        // Build.SERIAL is only available from API 9. Below that, android_id is used instead.
        if ((int) (BA.ObjectToNumber(new Reflection().GetStaticField("android.os.Build$VERSION", "SDK_INT"))) < 9) {
            anywheresoftware.b4a.phone.Phone p = new anywheresoftware.b4a.phone.Phone();
            return p.GetSettings("android_id");
        } else {
            String phoneId = BA.ObjectToString(new Reflection().GetStaticField("android.os.Build", "SERIAL"));
            // Build reports "unknown" when the serial cannot be read. In that case it falls back
            // to android_id.
            if (phoneId.toLowerCase().equals("unknown")) {
                anywheresoftware.b4a.phone.Phone p = new anywheresoftware.b4a.phone.Phone();
                return p.GetSettings("android_id");
            }
            return phoneId;
        }
    }

	public static float  _getdevicephysicalsize(BA ba) throws Exception{
		LayoutValues lv = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(ba);
		// Pixels divided by Scale give dips, and 160 dips make one inch, so this is the screen
		// diagonal in inches. Example: 1080x1920 at Scale 3 is 360x640 dip, or 2.25x4 in, giving
		// about 4.59.
		return (float) (anywheresoftware.b4a.keywords.Common.Sqrt(anywheresoftware.b4a.keywords.Common.Power((double) lv.Height / lv.Scale / 160, 2) + anywheresoftware.b4a.keywords.Common.Power((double) lv.Width / lv.Scale / 160, 2)));
	}
	public static long  _getthursdayofweekinticks(BA ba,long ticks) throws Exception{
		long nowdate = 0L;
		nowdate = ticks;
		double diference = 0;
		// days to add to reach the Thursday of the same week (Sunday counts as the last day)
		switch (BA.switchObjectToInt(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(nowdate),1,2,3,4,5,6,7)) {
		case 0: 
			diference = -3;
			break;
		case 1: 
			diference = 3;
			break;
		case 2: 
			diference = 2;
			break;
		case 3: 
			diference = 1;
			break;
		case 4: 
			break;
		case 5: 
			diference = -1;
			break;
		case 6: 
			diference = -2;
			break;
		}
        return  anywheresoftware.b4a.keywords.Common.DateTime.Add(nowdate,0,0,(int)diference);
	}
	public static int  _conseguir_semana(BA ba,long ticks) throws Exception{
		long nowdate = 0L;
		nowdate = _getthursdayofweekinticks(ba,ticks);
		// Reference point is the Thursday of the week holding 4 January of that Thursday's year,
		// so a late-December day whose Thursday falls in January counts in the new year's weeks.
		// The string is read with the current DateTime.DateFormat, which decides the day/month
		// order.
		nowdate = nowdate - _getthursdayofweekinticks(ba,anywheresoftware.b4a.keywords.Common.DateTime.DateParse("04/01/"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(nowdate))));

		// Both points are Thursdays, so the gap is a whole number of weeks, give or take a summer-time
		// hour. Example: same Thursday gives 0/7+1 = week 1, and 14 days later gives 14/7+1 = week 3.
		return (int) (anywheresoftware.b4a.keywords.Common.Round(nowdate / (double)anywheresoftware.b4a.keywords.Common.DateTime.TicksPerDay / 7 + 1));
	}
	public static String  _guardar_datos_pda(BA ba,int pda) throws Exception{
_coger_id_pda(ba,pda);
_es_cambio_empresa = true;
// The sales database is per company, and the file name comes from Empresa_Actual. It is opened
// here only if no one opened it before.
if (_sql_ventas.IsInitialized() == false) {
    _sql_ventas.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"gebiVenta" + _confrutaty.Empresa_Actual + ".db",true);
}
_sql_ventas.BeginTransaction();
try {
    // With no WHERE clause, every row of Configuracion gets the new PDA_ID.
    _sql_ventas.ExecNonQuery("update Configuracion set PDA_ID = " + BA.NumberToString(_configtype.PDA_ID));
    _sql_ventas.TransactionSuccessful();
}
catch (Exception e1) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e1);
    anywheresoftware.b4a.keywords.Common.LogImpl("423855115",anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(),0);
    anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage()),BA.ObjectToCharSequence("Actualizar Pda"),ba);
}

// EndTransaction runs on both paths. Without TransactionSuccessful the update is rolled back, and
// the error is only logged and shown, never rethrown. The later steps run either way.
_sql_ventas.EndTransaction();
anywheresoftware.b4a.objects.collections.Map params = new anywheresoftware.b4a.objects.collections.Map();
params.Initialize();
params.Put((Object)("ID"),(Object)(_confrutaty.Empresa_Actual));
// The configuration copy is written outside the transaction above, so it is updated even when the
// sales update was rolled back.
mostCurrent._dbutils._updaterecord(ba,_sql_configuracion,"ConfigGEMPRE","PDA_ID",(Object)(_configtype.PDA_ID),params);
return "";
	}
	public static String  _guardar_firma_id(BA ba,int id,int accion) throws Exception{
String consulta = "";
// Only 0 (new) and 2 (delete) change anything. Any other accion returns before touching the
// database.
switch (accion) {
case 0:
    consulta = "Nuevo=1 ,Eliminar=0, Enviado=0 ";
    break;

case 2:
    consulta = "Eliminar=1, Enviado=0 ";
    break;

default:
    return "";

}
;
anywheresoftware.b4a.sql.SQL.CursorWrapper comprovar = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
comprovar = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_ventas.ExecQuery("Select count(*) as conta from modFotos where  Tipo = 'f' and Articulo_id = " + BA.NumberToString(id))));
comprovar.setPosition(0);
// The row is inserted first if missing, so the UPDATE below always has a Tipo 'f' row to mark. The
// insert is not part of the transaction.
if (comprovar.GetInt("conta") == 0) {
    anywheresoftware.b4a.objects.collections.List datos_insertar = new anywheresoftware.b4a.objects.collections.List();
    datos_insertar.Initialize();
    anywheresoftware.b4a.objects.collections.Map params = new anywheresoftware.b4a.objects.collections.Map();
    params.Initialize();
    params.Put((Object)("Articulo_id"),(Object)(id));
    params.Put((Object)("Enviado"),(Object)(0));
    params.Put((Object)("Tipo"),(Object)("f"));
    datos_insertar.Add(params.getObject());
    mostCurrent._dbutils._insertmaps(ba,_sql_ventas,"modFotos",datos_insertar);
}


_sql_ventas.BeginTransaction();
try {
    _sql_ventas.ExecNonQuery("update modFotos set " + consulta + " where Tipo = 'f' and Articulo_id = " + BA.NumberToString(id));
    _sql_ventas.TransactionSuccessful();
}
catch (Exception e1) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e1);
    anywheresoftware.b4a.keywords.Common.LogImpl("415335460",anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(),0);
    anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage()),BA.ObjectToCharSequence("Actualizar mod fotos"),ba);
}

_sql_ventas.EndTransaction();
return "";
	}
	public static String  _guardar_imagen_id(BA ba,int id,int accion,int contador) throws Exception{
// Accion values other than 0, 2, 3 and 4 do nothing.
switch (accion) {
case 0:
case 2:
case 3:
case 4:{
    anywheresoftware.b4a.sql.SQL.CursorWrapper comprovar = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
    comprovar = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_ventas.ExecQuery("Select count(*) as conta from modFotos where  tipo = '' and Articulo_id = " + BA.NumberToString(id) + " and contador = " + BA.NumberToString(contador))));
    comprovar.setPosition(0);
    // Only a missing (Articulo_id, contador) row is written. An existing row is left unchanged
    // whatever accion is passed.
    if (comprovar.GetInt("conta") == 0) {
        anywheresoftware.b4a.objects.collections.List datos_insertar = new anywheresoftware.b4a.objects.collections.List();
        datos_insertar.Initialize();
        anywheresoftware.b4a.objects.collections.Map params = new anywheresoftware.b4a.objects.collections.Map();
        params.Initialize();
        params.Put((Object)("Articulo_id"),(Object)(id));
        params.Put((Object)("Enviado"),(Object)(0));
        params.Put((Object)("contador"),(Object)(contador));
        // Only accion 0 sets Nuevo. Accion 2 stores Eliminar 1, while 3 and 4 store their own
        // value.
        if (accion == 0) {
            params.Put((Object)("Nuevo"),(Object)(1));
            params.Put((Object)("Eliminar"),(Object)(0));
        }
        else if (accion == 2) {
            params.Put((Object)("Eliminar"),(Object)(1));
        }
        else if (accion == 3) {
            params.Put((Object)("Eliminar"),(Object)(3));
        }
        else if (accion == 4) {
            params.Put((Object)("Eliminar"),(Object)(4));
        }
        datos_insertar.Add(params.getObject());
        mostCurrent._dbutils._insertmaps(ba,_sql_ventas,"modFotos",datos_insertar);
    }
    break;
    }

}
;
return "";
	}
	public static String  _guardar_precioventa(BA ba,_typventa ty_precio) throws Exception{
// The global price table is updated and committed on its own, before and independent of the sales
// database below.
_sql_global.BeginTransaction();

try {
    _sql_global.ExecNonQuery("Update PrecioTarifas Set Precio = " + BA.NumberToString(ty_precio.PrecioVenta) + ",Precio_PVerde = " + BA.NumberToString(ty_precio.Precio_PVerde) + " ,Cargo_Regalos= " + BA.NumberToString(ty_precio.Cargo_Regalos) + " where Agrupacion_ID = " + BA.NumberToString(ty_precio.Agrupacion_id) + " and Tarifa_ID = " + BA.NumberToString(ty_precio.Tarifa_id));
    _sql_global.TransactionSuccessful();
}
catch (Exception e1) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e1);
    anywheresoftware.b4a.keywords.Common.LogImpl("415663111",anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(),0);
    anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage()),BA.ObjectToCharSequence("Modificar precios tarifa de venta"),ba);
}

_sql_global.EndTransaction();
anywheresoftware.b4a.sql.SQL.CursorWrapper cur_precioventa = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
cur_precioventa = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_ventas.ExecQuery("Select articulo_id from PrecioTarifas where agrupacion_id = " + BA.NumberToString(ty_precio.Agrupacion_id) + " and Tarifa_id = " + BA.NumberToString(ty_precio.Tarifa_id))));

cur_precioventa.setPosition(0);
// With no sales row for this Agrupacion and Tarifa, a full row including Articulo_ID is inserted.
// Otherwise only the three price fields are updated.
if (cur_precioventa.getRowCount() == 0){
{
    anywheresoftware.b4a.objects.collections.List datos_insertar;
    datos_insertar = new anywheresoftware.b4a.objects.collections.List();

    datos_insertar.Initialize();
    anywheresoftware.b4a.objects.collections.Map params;
    params = new anywheresoftware.b4a.objects.collections.Map();

    params.Initialize();
    params.Put((Object)("Articulo_ID"),(Object)(ty_precio.Articulo_id));
    params.Put((Object)("Tarifa_ID"),(Object)(ty_precio.Tarifa_id));
    params.Put((Object)("Agrupacion_ID"),(Object)(ty_precio.Agrupacion_id));
    params.Put((Object)("Precio"),(Object)(ty_precio.PrecioVenta));
    params.Put((Object)("Precio_PVerde"),(Object)(ty_precio.Precio_PVerde));
    params.Put((Object)("Cargo_Regalos"),(Object)(ty_precio.Cargo_Regalos));
    datos_insertar.Add(params.getObject());
    mostCurrent._dbutils._insertmaps(ba,_sql_ventas,"PrecioTarifas",datos_insertar);
}
}
else {
    _sql_ventas.BeginTransaction();

    try {
        _sql_ventas.ExecNonQuery("Update PrecioTarifas Set Precio = " + BA.NumberToString(ty_precio.PrecioVenta) + ",Precio_PVerde = " + BA.NumberToString(ty_precio.Precio_PVerde) + " ,Cargo_Regalos= " + BA.NumberToString(ty_precio.Cargo_Regalos) + " where Agrupacion_ID = " + BA.NumberToString(ty_precio.Agrupacion_id) + " and Tarifa_ID = " + BA.NumberToString(ty_precio.Tarifa_id));
        _sql_ventas.TransactionSuccessful();
    }
    catch (Exception e1) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e1);
        anywheresoftware.b4a.keywords.Common.LogImpl("415663140",anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(),0);
        anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage()),BA.ObjectToCharSequence("Modificar precios tarifa de venta"),ba);
    }

    _sql_ventas.EndTransaction();
}
return "";
	}
	public static String  _guardar_valor_configuracion_entero(BA ba,String columna_db,int entero) throws Exception{
anywheresoftware.b4a.objects.collections.Map params = new anywheresoftware.b4a.objects.collections.Map();
params.Initialize();
params.Put((Object)("ID"),(Object)(_confrutaty.Empresa_Actual));
mostCurrent._dbutils._updaterecord(ba,_sql_configuracion,"ConfigGEMPRE",columna_db,(Object)(entero),params);
return "";
	}
	public static String  _guardar_valor_contador_cabe(BA ba) throws Exception{
_sql_ventas.BeginTransaction();

try {
    // With no WHERE clause, every row of configuracion gets the counter value. The same holds in
    // the three counter methods below.
    _sql_ventas.ExecNonQuery("Update configuracion set Contador_Cabe = " + BA.NumberToString(_contadoresty.Cabeceras));
    _sql_ventas.TransactionSuccessful();
}
catch (Exception e1) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e1);
    anywheresoftware.b4a.keywords.Common.LogImpl("42490374",anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(),0);
    anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage()),BA.ObjectToCharSequence("Actualizar Configuracion"),ba);
}

_sql_ventas.EndTransaction();
return "";
	}
	public static String  _guardar_valor_ultima_linea_envase(BA ba) throws Exception{
_sql_ventas.BeginTransaction();

try {
    _sql_ventas.ExecNonQuery("Update configuracion set Contador_LEnvaes = " + BA.NumberToString(_contadoresty.envases));
    _sql_ventas.TransactionSuccessful();
}
catch (Exception e1) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e1);
    anywheresoftware.b4a.keywords.Common.LogImpl("42359302",anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(),0);
    anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage()),BA.ObjectToCharSequence("Actualizar Configuracion"),ba);
}

_sql_ventas.EndTransaction();
return "";
	}
	public static String  _guardar_valor_ultima_linea_kit(BA ba) throws Exception{
_sql_ventas.BeginTransaction();

try {
    _sql_ventas.ExecNonQuery("Update configuracion set Contador_LKit = " + BA.NumberToString(_contadoresty.kits));
    _sql_ventas.TransactionSuccessful();
}
catch (Exception e1) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e1);
    anywheresoftware.b4a.keywords.Common.LogImpl("42293766",anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(),0);
    anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage()),BA.ObjectToCharSequence("Actualizar Configuracion"),ba);
}

_sql_ventas.EndTransaction();
return "";
	}
	public static String  _guardar_valores_linea_venta(BA ba) throws Exception{
_sql_ventas.BeginTransaction();

try {
    _sql_ventas.ExecNonQuery("Update configuracion set Contador_Lineas = " + BA.NumberToString(_contadoresty.lineas));
    _sql_ventas.TransactionSuccessful();
}
catch (Exception e1) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e1);
    anywheresoftware.b4a.keywords.Common.LogImpl("42424838",anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(),0);
    anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage()),BA.ObjectToCharSequence("Actualizar Configuracion"),ba);
}

_sql_ventas.EndTransaction();
return "";
	}
	public static String  _guardarcodigoean(BA ba,int agrupacion,int id,String ean) throws Exception{
anywheresoftware.b4a.objects.collections.Map params = new anywheresoftware.b4a.objects.collections.Map();
params.Initialize();
params.Put((Object)("Agrupacion_ID"),(Object)(agrupacion));
// The filter is Agrupacion_ID only, so every Articulos row of that group gets the EAN, whatever id
// is passed.
mostCurrent._dbutils._updaterecord(ba,_sql_global,"Articulos","CodigoEAN",(Object)(ean),params);
_copiar_articulo(ba,agrupacion,id,0);
// Both ArticulosPDA updates use the same filter, so enviado is reset to 0 on exactly the rows
// whose CodigoEAN was just changed, after _copiar_articulo has run.
mostCurrent._dbutils._updaterecord(ba,_sql_ventas,"ArticulosPDA","CodigoEAN",(Object)(ean),params);
mostCurrent._dbutils._updaterecord(ba,_sql_ventas,"ArticulosPDA","enviado",(Object)(0),params);

return "";
	}
	public static String  _guardardatos_ftp(BA ba) throws Exception{
anywheresoftware.b4a.objects.collections.Map ftp_data = new anywheresoftware.b4a.objects.collections.Map();
if (ftp_data.IsInitialized()==false){
    ftp_data.Initialize();
}
// The map read from file, if there is one, replaces the one created above. Keys other than the six
// written below are kept when the file is rewritten.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"ConfigFTP.dat")){
    ftp_data = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"ConfigFTP.dat");
}

ftp_data.Put((Object)("Enlazado"),(Object)(mostCurrent._mftp._ftpty.Enlazado));
ftp_data.Put((Object)("direccionIP"),(Object)(mostCurrent._mftp._ftpty.direccionIP));
ftp_data.Put((Object)("directorio"),(Object)(mostCurrent._mftp._ftpty.directorio));
ftp_data.Put((Object)("pass"),(Object)(mostCurrent._mftp._ftpty.pass));
ftp_data.Put((Object)("Usuario"),(Object)(mostCurrent._mftp._ftpty.Usuario));
ftp_data.Put((Object)("Puerto"),(Object)(mostCurrent._mftp._ftpty.puerto));
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"ConfigFTP.dat",ftp_data);
return "";
	}
	public static String  _imagenes_anchoalto_s(BA ba,anywheresoftware.b4a.objects.ActivityWrapper baseform) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper pnl_baseconfImagenes = new anywheresoftware.b4a.objects.PanelWrapper();
pnl_baseconfImagenes.Initialize(ba,"pnl_BaseConfiImagen");
baseform.AddView((android.view.View)(pnl_baseconfImagenes.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
anywheresoftware.b4a.objects.PanelWrapper pnl_panelgrande = new anywheresoftware.b4a.objects.PanelWrapper();
pnl_panelgrande.Initialize(ba,"");
anywheresoftware.b4a.objects.drawable.ColorDrawable  ert = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
ert.Initialize(anywheresoftware.b4a.keywords.Common.Colors.Gray,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
pnl_panelgrande.setBackground((android.graphics.drawable.Drawable)(ert.getObject()));
pnl_baseconfImagenes.AddView((android.view.View)(pnl_panelgrande.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (75),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (75),ba));
anywheresoftware.b4a.objects.LabelWrapper lbl_texto = new anywheresoftware.b4a.objects.LabelWrapper();
lbl_texto.Initialize(ba,"");
lbl_texto.setText(BA.ObjectToCharSequence("Selecciona las imagenes que quiere que aparecan en modo catalogo por pantalla (Imagenes a lo alto x imagenes a lo ancho )"));
lbl_texto.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
lbl_texto.setTextSize((float) (20));
lbl_texto.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew(anywheresoftware.b4a.keywords.Common.Typeface.MONOSPACE,anywheresoftware.b4a.keywords.Common.Typeface.STYLE_BOLD));
pnl_panelgrande.AddView((android.view.View)(lbl_texto.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),ba),(int) (-2));
anywheresoftware.b4a.agraham.reflection.Reflection pac = new anywheresoftware.b4a.agraham.reflection.Reflection();
pac.Target = lbl_texto.getObject();
int altotexto = (int) (BA.ObjectToNumber(pac.RunMethod("getMeasuredHeight")));
// filas is the height of one cell and columnas the width of one cell, each an eighth of the free
// area, truncated to whole pixels. Both must be positive, or the loops below never advance.
int filas = (int) ((pnl_panelgrande.getHeight()-altotexto)/(double)8);
int columnas = (int) ((pnl_panelgrande.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)))/(double)8);
int i = 0;
int pos_top = 1;
int c = 1;
int f = 1;
i = altotexto;
// Rows start under the text and step by filas while the top is above the panel bottom. Example:
// height 800 and text 80 give filas 90 and 8 rows. With 721 px free, filas is 90, a ninth row
// starts at 800 and reaches past the panel.
while (i<pnl_panelgrande.getHeight()) {
    pos_top = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10));
    c = 1;
    while (pos_top<(pnl_panelgrande.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)))) {
        anywheresoftware.b4a.objects.ButtonWrapper btn_imagen = new anywheresoftware.b4a.objects.ButtonWrapper();
        btn_imagen.Initialize(ba,"btn_Imagenes");
        _tyfilecolumna x = new _tyfilecolumna();
        x.fila = f;
        x.columna = c;
        // The tag holds the 1-based row and column, so the btn_Imagenes handler can tell which
        // cell was pressed.
        btn_imagen.setTag((Object)(x));
        pnl_panelgrande.AddView((android.view.View)(btn_imagen.getObject()),pos_top,i,columnas,filas);
        pos_top = pos_top+columnas;
        c++;
    }
    i = i+filas;
    f++;
}
return "";
	}
	public static String  _iniciar_dia_visita_hoy(BA ba,anywheresoftware.b4a.objects.ButtonWrapper d) throws Exception{
// -1 means no day chosen yet, so today is used. GetDayOfWeek is 1 for Sunday, so this gives 0..6.
// Example: Wednesday is 4, giving 3.
if (_campodiavisita_i==-1) {
    _campodiavisita_i = anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(anywheresoftware.b4a.keywords.Common.DateTime.getNow())-1;
}
// Sunday (0) is moved to 7, so _dias_semana is indexed 1 = Monday through 7 = Sunday and needs at
// least 8 entries.
if (_campodiavisita_i==0) {
    _campodiavisita_i = 7;
}
d.setText(BA.ObjectToCharSequence(_dias_semana[_campodiavisita_i]));
return "";
	}
	public static boolean  _isedittext(BA ba,anywheresoftware.b4a.objects.ConcreteViewWrapper view) throws Exception{
return anywheresoftware.b4a.keywords.Common.GetType(view.getObject()).equals("android.widget.EditText");
	}
	public static boolean  _isimageview(BA ba,anywheresoftware.b4a.objects.ConcreteViewWrapper view) throws Exception{
return anywheresoftware.b4a.keywords.Common.GetType(view.getObject()).equals("android.widget.ImageView");
	}
	public static boolean  _islabel(BA ba,anywheresoftware.b4a.objects.ConcreteViewWrapper view) throws Exception{
// This is an exact class-name match, so subclasses of TextView such as EditText or Button return
// false.
return anywheresoftware.b4a.keywords.Common.GetType(view.getObject()).equals("android.widget.TextView");
	}
/**
 * The licence key scheme is not part of this code, so no key is made: every call returns a fresh
 * random value. The licence expected by _checklicense and _comprobar_licencia is then never the same
 * twice and never empty, so no stored or typed licence can equal it and both checks refuse.
 */
public static String  _keygen(BA ba,String _caracter) throws Exception{
return java.util.UUID.randomUUID().toString();
}
/**
 * The Impuestos flag (1 = the series carries taxes) of a series in Series. A series missing from
 * the table counts as taxed.
 */
public static int  _la_serie_tiene_impuestos(BA ba,String _serie) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_c.setObject((android.database.Cursor)(_sql_global.ExecQuery2("Select Impuestos from Series where Serie = ?",new String[]{_serie})));
if (_c.getRowCount()==0) { 
return (int) (1);};
_c.setPosition((int) (0));
return _c.GetInt("Impuestos");
}
/**
 * Reads back into mftp._ftpty the FTP settings that _guardardatos_ftp writes to ConfigFTP.dat, under
 * the same keys. ReadMap gives every value back as a string. Without the file nothing is linked
 * (Enlazado false) and the other settings in memory are kept.
 */
public static String  _leerdatos_ftp(BA ba) throws Exception{
anywheresoftware.b4a.objects.collections.Map ftp_data = null;
if (mostCurrent._mftp._ftpty.IsInitialized==false){
    mostCurrent._mftp._ftpty.Initialize();
}
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"ConfigFTP.dat")==false){
    mostCurrent._mftp._ftpty.Enlazado = false;
    return "";
}
ftp_data = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"ConfigFTP.dat");
mostCurrent._mftp._ftpty.Enlazado = BA.ObjectToBoolean(ftp_data.Get((Object)("Enlazado")));
mostCurrent._mftp._ftpty.direccionIP = BA.ObjectToString(ftp_data.Get((Object)("direccionIP")));
mostCurrent._mftp._ftpty.directorio = BA.ObjectToString(ftp_data.Get((Object)("directorio")));
mostCurrent._mftp._ftpty.pass = BA.ObjectToString(ftp_data.Get((Object)("pass")));
mostCurrent._mftp._ftpty.Usuario = BA.ObjectToString(ftp_data.Get((Object)("Usuario")));
mostCurrent._mftp._ftpty.puerto = (int) (BA.ObjectToNumber(ftp_data.Get((Object)("Puerto"))));
return "";
}
/**
 * The company's CABECERA_LISTADOS text as HTML for a report header: each text line trimmed and
 * ended with <br>. Null or empty text gives an empty header. cpclgebial's method of the same name
 * prints the text on the printer instead.
 */
public static anywheresoftware.b4a.keywords.StringBuilderWrapper  _lineas_cabecera_dividir(anywheresoftware.b4a.BA _ba,String _txt) throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
String[] _lineas = null;
int _i = 0;
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sb.Initialize();
if (_txt== null || _txt.length()==0) { 
return _sb;};
_lineas = _txt.split("\n");
for (_i = 0;_i < _lineas.length;_i++) {
_sb.Append(_lineas[_i].trim()).Append("<br>");
 }
return _sb;
}
/**
 * Fills the product settlement (-11) with one line per article still on board: what the load
 * document (client -12) carried minus what was sold to clients (client above 0), summed per article
 * as _resumen_articulos_liquidacion does. Articles with nothing left get no line, and prices stay 0
 * as on every internal document.
 */
public static String  _liquidacion_cargar_detalles(anywheresoftware.b4a.BA ba,int _ventacabe_id) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
anywheresoftware.b4a.objects.collections.List _lis_datos = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
int _i = 0;
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_c.setObject((android.database.Cursor)(_sql_ventas.ExecQuery("Select a.Articulo_id ,a.Agrupacion_ID ,a.Referencia ,a.Descripcion ,sum(case when b.Cliente_ID = -12 then a.Cantidad else -a.Cantidad end) as Cantidad from VentasLineasPDA a join VentaCabePDA b on b.VentaCabe_ID = a.VentaCabe_ID where b.Cliente_ID = -12 or b.Cliente_ID > 0 group by a.Articulo_id")));
{
final int step6 = 1;
final int limit6 = (int) (_c.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit6 ;_i = _i + step6 ) {
_c.setPosition(_i);
if (_c.GetDouble("Cantidad")>0) { 
_lis_datos = new anywheresoftware.b4a.objects.collections.List();
_lis_datos.Initialize();
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_m.Put((Object)("VentaLinea_ID"),(Object)(_contadoresty.lineas));
_m.Put((Object)("VentaCabe_ID"),(Object)(_ventacabe_id));
_m.Put((Object)("Articulo_id"),(Object)(_c.GetInt("Articulo_id")));
_m.Put((Object)("Agrupacion_ID"),(Object)(_c.GetInt("Agrupacion_ID")));
_m.Put((Object)("Referencia"),(Object)(_c.GetString("Referencia")));
_m.Put((Object)("Descripcion"),(Object)(_c.GetString("Descripcion")));
_m.Put((Object)("Cantidad"),(Object)(_c.GetDouble("Cantidad")));
_lis_datos.Add(_m.getObject());
mostCurrent._dbutils._insertmaps(ba,_sql_ventas,"VentasLineasPDA",_lis_datos);
_contadoresty.lineas = (int) (_contadoresty.lineas+1);
 };
 }
};
_guardar_valores_linea_venta(ba);
return "";
}
/**
 * Fills the spinner with the suppliers by name, and _lisproveedores_id with their ids at the same
 * positions, so a chosen index maps back to its Proveedor_ID.
 */
public static String  _llenar_spnn_proveedores(BA _ba,anywheresoftware.b4a.objects.SpinnerWrapper _spn) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur_p = null;
_cur_p = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_spn.Clear();
if (_lisproveedores_id.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_lisproveedores_id.Initialize();};
_lisproveedores_id.Clear();
_cur_p = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _sql_global.ExecQuery("Select Proveedor_ID ,Nombre from proveedores order by Nombre"));
{
final int step7 = 1;
final int limit7 = (int) (_cur_p.getRowCount()-1);
for (int i = (int) (0) ; i <= limit7 ; i = i + step7 ) {
_cur_p.setPosition(i);
_spn.Add(_cur_p.GetString("Nombre"));
_lisproveedores_id.Add((Object)(_cur_p.GetInt("Proveedor_ID")));
 }
};
return "";
}
// Shared state and database helpers: filling spinners and lists, loading layouts and drawables,
// marking records and sorting the article list.
public static String  _llenar_spnn_rutavisita(BA _ba,SpinnerWrapper _spnn_ruta) throws Exception{
SQL.CursorWrapper _cur_r = null;
_cur_r = new SQL.CursorWrapper();
// Cleared first so repeated calls do not append duplicate entries.
_spnn_ruta.Clear();
_cur_r = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql_global.ExecQuery("select Codigo, Descripcion from Pda_rutas_visita order by Codigo"));
{
final int step6 = 1;
final int limit6 = (int) (_cur_r.getRowCount()-1);
for (int i = (int) (0) ; (step6 > 0 && i <= limit6) || (step6 < 0 && i >= limit6); i = ((int)(0 + i + step6)) ) {
_cur_r.setPosition(i);
_spnn_ruta.Add(_cur_r.GetString("Codigo")+" "+_cur_r.GetString("Descripcion"));
 }
};
// Re-enabled on every call because an earlier call that found no routes disabled it.
_spnn_ruta.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// With no routes, show a placeholder entry and disable the spinner
if (_cur_r.getRowCount()==0) {
_spnn_ruta.Add("No hay Ninguna Ruta de visistas");
_spnn_ruta.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public static String  _llenar_tipocaja(BA _ba,anywheresoftware.b4a.objects.collections.List _list) throws Exception{
SQL.CursorWrapper _rs = null;
_rs = new SQL.CursorWrapper();
// Initialize replaces any previous contents of the list.
_list.Initialize();
// Same table and order as _llenar_tipocaja_ids, so index i here and index i in the id list refer
// to the same row.
_rs = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql_global.ExecQuery("Select Descripcion from Articulos_Observaciones order by Articulo_Observa_id asc"));
{
final int step5 = 1;
final int limit5 = (int) (_rs.getRowCount()-1);
for (int _r = (int) (0) ; (step5 > 0 && _r <= limit5) || (step5 < 0 && _r >= limit5); _r = ((int)(0 + _r + step5)) ) {
_rs.setPosition(_r);
_list.Add((Object)(_rs.GetString("Descripcion")));
 }
};
return "";
}
public static String  _llenar_tipocaja_ids(BA _ba,anywheresoftware.b4a.objects.collections.List _list) throws Exception{
SQL.CursorWrapper _rs = null;
_rs = new SQL.CursorWrapper();
_list.Initialize();
_rs = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql_global.ExecQuery("Select Articulo_Observa_id from Articulos_Observaciones order by Articulo_Observa_id asc"));
{
final int step5 = 1;
final int limit5 = (int) (_rs.getRowCount()-1);
for (int _r = (int) (0) ; (step5 > 0 && _r <= limit5) || (step5 < 0 && _r >= limit5); _r = ((int)(0 + _r + step5)) ) {
_rs.setPosition(_r);
_list.Add((Object)(_rs.GetString("Articulo_Observa_id")));
 }
};
return "";
}
// Looks up an Android system drawable by name and returns it.
public static Object  _loaddrawable(BA _ba,String _myimagename) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
int _value = 0;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = _r.GetContext(_ba.processBA == null ? _ba : _ba.processBA);
_r.Target = _r.RunMethod("getResources");
// Resources.getSystem gives the framework resources, where the name is looked up in package
// "android".
_r.Target = _r.RunMethod("getSystem");
Object[] Array = new Object[]{(Object)(_myimagename),(Object)("drawable"),(Object)("android")};
// getIdentifier returns 0 for an unknown name, and getDrawable(0) then throws
// Resources.NotFoundException.
_value = (int)(BA.ObjectToNumber(_r.RunMethod4("getIdentifier", Array,new String[]{"java.lang.String", "java.lang.String", "java.lang.String"})));
// The drawable itself is fetched through the application's Resources; framework ids resolve there
// as well.
_r.Target = _r.GetContext(_ba.processBA == null ? _ba : _ba.processBA);
_r.Target = _r.RunMethod("getResources");
return _r.RunMethod2("getDrawable",BA.NumberToString(_value),"java.lang.int");
}
public static String  _loadlayouttopanel_2(BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _ac,String _lay_file,anywheresoftware.b4a.objects.PanelWrapper _pn,int _x,int _y,int _w,int _h) throws Exception{
// Detaching the old panel first keeps repeated calls from leaving earlier panels on the activity.
if (_pn.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
_pn.RemoveView();};
_pn.Initialize(_ba,"");
_ac.AddView((android.view.View)(_pn.getObject()),_x,_y,_w,_h);
// With an empty file name the panel is added but stays blank.
if (!_lay_file.equals("")) { 
_pn.LoadLayout(_lay_file,_ba);};
return "";
}
public static String  _lote_ayer_desde_varchar(BA _ba,String _texto_fecha,int _entero_a_sumar) throws Exception{
long _mi_num_millis = 0L;
long _mi_num_millis_nuevo = 0L;
String _mi_texto_fecha_nuevo = "";
String _a1 = "";
String _a2 = "";
String _valor = "";
_mi_num_millis = 0L;
_mi_num_millis_nuevo = 0L;
_mi_texto_fecha_nuevo = "";
_a1 = "";
_a2 = "";
_valor = "";
// Parsed with the current DateTime date format; text that does not match it throws.
_mi_num_millis = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_texto_fecha);
// Shift the date by the given number of days
_mi_num_millis_nuevo = anywheresoftware.b4a.keywords.Common.DateTime.Add(_mi_num_millis,(int) (0),(int) (0),_entero_a_sumar);
_mi_texto_fecha_nuevo = anywheresoftware.b4a.keywords.Common.DateTime.Date(_mi_num_millis_nuevo);
// Lot code: characters 0-1, 3-4 and 8-9 of the formatted date, followed by "/1"
_a1 = _mi_texto_fecha_nuevo.substring((int) (0),(int) (2));
_a2 = _mi_texto_fecha_nuevo.substring((int) (3),(int) (5));
// Assumes two-digit fields at positions 0-1, 3-4 and 8-9: with a text shaped like MM/dd/yyyy the
// result is MMddyy/1. A format shorter than ten characters makes substring throw.
_valor = _a1+_a2+_mi_texto_fecha_nuevo.substring((int) (8),(int) (10));
_valor = _valor+"/1";
anywheresoftware.b4a.keywords.Common.DateTime.GetYear(_mi_num_millis_nuevo);
return _valor;
}
public static boolean  _lotes_anyadir(BA _ba) throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog _ip_newlote_nombre = null;
String _str_newlote_nombre_respuesta = "";
int _newid = 0;
anywheresoftware.b4a.sql.SQL.CursorWrapper _curmax = null;
anywheresoftware.b4a.objects.collections.List _into1_list = null;
anywheresoftware.b4a.objects.collections.Map _map1 = null;
anywheresoftware.b4a.objects.collections.Map _map11 = null;
double _dbl_cantidad = 0;
_ip_newlote_nombre = new anywheresoftware.b4a.agraham.dialogs.InputDialog();
_str_newlote_nombre_respuesta = "";
_newid = 0;
_curmax = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_into1_list = new anywheresoftware.b4a.objects.collections.List();
_into1_list.Initialize();
_map1 = new anywheresoftware.b4a.objects.collections.Map();
_map1.Initialize();
_map11 = new anywheresoftware.b4a.objects.collections.Map();
_map11.Initialize();
_ip_newlote_nombre.setHintColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (196),(int) (255),(int) (140),(int) (0)));
_ip_newlote_nombre.setHint("Nombre del lote");
// Plain text input
_ip_newlote_nombre.setInputType(1);
// Cancelling either prompt returns False with nothing written; True is returned only after a lot
// has been inserted.
if (_ip_newlote_nombre.Show("Nuevo lote","Landanix Android","Aceptar","Cancelar","",_ba,(android.graphics.Bitmap)(_bmp_landanix.getObject()))!=anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
if ((_ip_newlote_nombre.getInput()).equals("")) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
_str_newlote_nombre_respuesta = _ip_newlote_nombre.getInput();
// The same dialog object is reused for the quantity prompt, so the name typed before is cleared
// first.
_ip_newlote_nombre.setInput("");
_ip_newlote_nombre.setHintColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (196),(int) (255),(int) (140),(int) (0)));
_ip_newlote_nombre.setHint("Cantidad del lote");
// Signed decimal number input
_ip_newlote_nombre.setInputType(12290);
if (_ip_newlote_nombre.Show("Cantidad  lote","Landanix Android","Aceptar","Cancelar","",_ba,(android.graphics.Bitmap)(_bmp_landanix.getObject()))!=anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
// Only the exact text "0" is treated as a refusal; any other text goes on to parseDouble.
if ((_ip_newlote_nombre.getInput()).equals(BA.NumberToString(0))) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
_dbl_cantidad = 0;
_dbl_cantidad = (double)(Double.parseDouble(_ip_newlote_nombre.getInput()));
// The new lot gets the next free LOTE_ID
_curmax = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _sql_global.ExecQuery("Select max(LOTE_ID) as ID from LOTES"));
// An aggregate query always returns exactly one row, so position 0 exists even when LOTES is
// empty.
_curmax.setPosition((int) (0));
// MAX over an empty LOTES yields NULL, which the Android cursor reads as 0, so the first lot gets
// id 1; with a maximum of 41 the new lot gets 42.
_newid = (int) (_curmax.GetInt2((int) (0))+1);
_map1.Put((Object)("LOTE_ID"),(Object)(_newid));
_map1.Put((Object)("ARTICULO_ID"),(Object)(_articuloty.Articulo_id));
_map1.Put((Object)("LOTE"),(Object)(_str_newlote_nombre_respuesta));
_map1.Put((Object)("STOCK"),(Object)(_dbl_cantidad));
_map1.Put((Object)("VENTA"),(Object)(0));
_map1.Put((Object)("ALMACEN_ID"),(Object)(_configpdaty.ALMACEN_ID));
_map1.Put((Object)("CADUCIDAD"),(Object)(""));
_into1_list.Add((Object)(_map1.getObject()));
dbutils._insertmaps(_ba,_sql_global,"LOTES",_into1_list);
// Called after the insert so the lot with _newid already exists in _sql_global; the Alta update
// below targets the same LOTE_ID in _sql_ventas, so it has to follow this call.
_copiar_lote_en_ventas(_ba,_newid);
_map11.Put((Object)("LOTE_ID"),(Object)(_newid));
// Flag the copied lot as newly created in the sales database
dbutils._updaterecord(_ba,_sql_ventas,"LOTES","Alta",(int) (1),_map11);
return anywheresoftware.b4a.keywords.Common.True;
}
public static String  _marcar_cantidad_vendida(BA _ba,int _agrupacion_id,double _cantidad) throws Exception{
int _i = 0;
_tyarticulos _idart = null;
_i = 0;
{
final int step2 = 1;
final int limit2 = (int) (_lisarticulos.getSize()-1);
for (_i = (int) (0) ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2)) ) {
_idart = new _tyarticulos();
_idart = (_tyarticulos)(_lisarticulos.Get(_i));
// Only the first article with this group id is updated; later articles with the same id are left
// as they are.
if (_idart.Agrupacion_ID==_agrupacion_id) { 
// The double sum is truncated by the int cast: 3 + 1.5 stores 4, and 3 + -0.5 stores 2.
_idart.Cantidad_venta_Actual = (int) (_idart.Cantidad_venta_Actual+_cantidad);
if (true) return "";
 };
 }
};
return "";
}
public static String  _marcar_como_imagen_principal(BA _ba,String _dir) throws Exception{
int _contador = 0;
_contador = 0;
_contador = _devolver_contador_imagen(_ba,_confrutaty.Ruta_Fotos,_articuloty.Articulo_id);
// The main image is stored as <Articulo_id>.jpg
anywheresoftware.b4a.keywords.Common.File.Copy(_confrutaty.Ruta_Fotos,_dir,_confrutaty.Ruta_Fotos,BA.NumberToString(_articuloty.Articulo_id)+".jpg");
_guardar_imagen_id(_ba,_articuloty.Articulo_id,(int) (0),_contador);
return "";
}
public static String  _marcar_familia_seleccionada_spinner(BA _ba,anywheresoftware.b4a.objects.SpinnerWrapper _spn,int _familia_cod) throws Exception{
String _texto = "";
int _i = 0;
_texto = "";
_i = 0;
{
final int step3 = 1;
final int limit3 = (int) (_spn.getSize()-1);
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
// Every item must contain a space: without one indexOf gives -1 and substring throws
// StringIndexOutOfBoundsException.
_texto = _spn.GetItem(_i);
// Items start with the code followed by a space
_texto = _texto.substring((int) (0),_texto.indexOf(" "));
// Compared as text, so an item code written "07" does not match 7; when nothing matches, the
// selection stays as it was.
if (_texto.equals(BA.NumberToString(_familia_cod))) { 
_spn.setSelectedIndex(_i);
if (true) break;
 };
 }
};
return "";
}
public static String  _marcar_fpago_seleccionada_spinner(BA _ba,anywheresoftware.b4a.objects.SpinnerWrapper _spn_fpago,int _idfpago) throws Exception{
String _texto = "";
int _i = 0;
_texto = "";
_i = 0;
{
final int step4 = 1;
final int limit4 = (int) (_spn_fpago.getSize()-1);
for (_i = (int) (0) ; (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4)) ) {
_texto = _spn_fpago.GetItem(_i);
_texto = _texto.substring((int) (0),_texto.indexOf(" "));
if (_texto.equals(BA.NumberToString(_idfpago))) { 
_spn_fpago.setSelectedIndex(_i);
if (true) break;
 };
 }
};
return "";
}
public static String  _marcar_pedido_facturado(BA _ba,int _id_en_pc,int _tipo_documento,int _accion) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _mi_resultado = null;
_mi_resultado = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_mi_resultado = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _sql_global.ExecQuery("select count(*) as exite from albacabePC where id_en_pc = "+BA.NumberToString(_id_en_pc)+" and Tipo_documento = "+BA.NumberToString(_tipo_documento)));
// The count is only written to the log; the update below runs whether or not a matching row
// exists.
_mi_resultado.setPosition((int) (0));
anywheresoftware.b4a.keywords.Common.LogImpl("423068677","Marcar pedido facturado "+BA.NumberToString(_mi_resultado.GetInt("exite"))+"     "+BA.NumberToString(_id_en_pc)+" "+BA.NumberToString(_tipo_documento)+" accion "+BA.NumberToString(_accion),0);
_sql_global.BeginTransaction();
try {
_sql_global.ExecNonQuery("Update albacabePC set yaCargado = "+BA.NumberToString(_accion)+" where id_en_pc = "+BA.NumberToString(_id_en_pc)+" and Tipo_documento = "+BA.NumberToString(_tipo_documento));
_sql_global.TransactionSuccessful();
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("423068684",anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage(),0);
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage()),BA.ObjectToCharSequence("Al Marcar como ya cargado el pedido facturado."),_ba);
 };
// Always reached; after an exception the update is rolled back, the message box having already
// been shown.
_sql_global.EndTransaction();
return "";
}
public static String  _marcar_proveedor_spinner(BA _ba,anywheresoftware.b4a.objects.SpinnerWrapper _spn,int _id_combo) throws Exception{
int _i = 0;
_i = 0;
// No supplier to select
if (_id_combo<=0) { 
if (true) return "";
 };
{
final int step5 = 1;
final int limit5 = (int) ( _lisproveedores_id.getSize()-1);
for (_i = (int) (0) ; (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5)) ) {
if (_id_combo==(double) (BA.ObjectToNumber(_lisproveedores_id.Get(_i)))) { 
_spn.setSelectedIndex(_i);
if (true) break;
 };
 }
};
return "";
}
public static String  _marcar_repartidor_seleccionado_spinner(BA _ba,anywheresoftware.b4a.objects.SpinnerWrapper _spn,int _repartidor_id) throws Exception{
String _texto = "";
int _i = 0;
_texto = "";
_i = 0;
{
final int step4 = 1;
final int limit4 = (int) (_spn.getSize()-1);
for (_i = (int) (0) ; (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4)) ) {
_texto = _spn.GetItem(_i);
_texto = _texto.substring((int) (0),_texto.indexOf(" "));
if (_texto.equals(BA.NumberToString(_repartidor_id))) { 
_spn.setSelectedIndex(_i);
if (true) break;
 };
 }
};
return "";
}
public static String  _marcar_seleccionada_spinner(BA _ba,anywheresoftware.b4a.objects.SpinnerWrapper _spn,int _id_combo) throws Exception{
String _texto = "";
int _i = 0;
_texto = "";
_i = 0;
{
final int step3 = 1;
final int limit3 = (int) (_spn.getSize()-1);
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
_texto = _spn.GetItem(_i);
_texto = _texto.substring((int) (0),_texto.indexOf(" "));
if (_texto.equals(BA.NumberToString(_id_combo))) { 
_spn.setSelectedIndex(_i);
if (true) break;
 };
 }
};
return "";
}
public static String  _marcar_serie_seleccionada_spinner(BA _ba,anywheresoftware.b4a.objects.SpinnerWrapper _spn,String _serie) throws Exception{
String _texto = "";
int _i = 0;
_texto = "";
_i = 0;
{
final int step3 = 1;
final int limit3 = (int) (_spn.getSize()-1);
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
// An empty item makes charAt(0) throw; a series longer than one character can never match.
_texto = _spn.GetItem(_i);
// The series is the first character of the item
if ((BA.ObjectToString(_texto.charAt((int) (0)))).equals(_serie)) { 
_spn.setSelectedIndex(_i);
if (true) break;
 };
 }
};
return "";
}
public static String  _marcar_tarifa_seleccionada_spinner(BA _ba,anywheresoftware.b4a.objects.SpinnerWrapper _spn_tarifa,int _idtarifa) throws Exception{
String _texto = "";
int _i = 0;
_texto = "";
_i = 0;
{
final int step4 = 1;
final int limit4 = (int) (_spn_tarifa.getSize()-1);
for (_i = (int) (0) ; (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4)) ) {
_texto = _spn_tarifa.GetItem(_i);
_texto = _texto.substring((int) (0),_texto.indexOf(" "));
if (_texto.equals(BA.NumberToString(_idtarifa))) { 
_spn_tarifa.setSelectedIndex(_i);
if (true) break;
 };
 }
};
return "";
}
public static String  _marcar_tipovia_seleccionada_spinner(BA _ba,anywheresoftware.b4a.objects.SpinnerWrapper _spn,String _id_combo) throws Exception{
String _texto = "";
int _i = 0;
_texto = "";
_i = 0;
{
final int step3 = 1;
final int limit3 = (int) (_spn.getSize()-1);
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
_texto = _spn.GetItem(_i);
_texto = _texto.substring((int) (0),_texto.indexOf(" "));
// Compared as text on both sides, with no number conversion.
if (_texto.equals(_id_combo)) { 
_spn.setSelectedIndex(_i);
if (true) break;
 };
 }
};
return "";
}
public static String  _marcar_todo_como_enviado(BA _ba) throws Exception{
_sql_ventas.BeginTransaction();
try {
_sql_ventas.ExecNonQuery("update VentaCabePDA set Enviado = 1 where enviado = 0");
_sql_ventas.ExecNonQuery("update Cobros set Enviado = 1 where enviado = 0");
_sql_ventas.ExecNonQuery("update ArticulosPDA set Enviado = 1 where enviado = 0");
// These deletes remove every row of the table, not only rows already sent.
_sql_ventas.ExecNonQuery("delete  from Visitas");
_sql_ventas.ExecNonQuery("update GastosPDA set Enviado = 1 where enviado = 0");
_sql_ventas.ExecNonQuery("update Clientes set Enviado = 1 where enviado = 0");
_sql_ventas.ExecNonQuery("update Envases set Enviado = 1 where Enviado = 0");
_sql_ventas.ExecNonQuery("delete from incidencias ");
_sql_ventas.ExecNonQuery("delete from Observaciones ");
_sql_ventas.ExecNonQuery("delete from Motivos ");
_sql_ventas.ExecNonQuery("delete from Gastos ");
_sql_ventas.ExecNonQuery("delete from Bancos ");
_sql_ventas.ExecNonQuery("delete from Series ");
_sql_ventas.ExecNonQuery("delete from TiposIVA ");
_sql_ventas.ExecNonQuery("delete from Contacto_Clie ");
_sql_ventas.ExecNonQuery("update Lotes set Enviado = 1 where enviado = 0");
_sql_ventas.ExecNonQuery("update modFotos set enviado = 1 where enviado = 0");
// Stores the current time in milliseconds; it is committed only together with the sent flags
// above.
_sql_ventas.ExecNonQuery("update Configuracion set Ultimo_Envio_Ventas = "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
_sql_ventas.TransactionSuccessful();
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("417039384",anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage(),0);
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage()),BA.ObjectToCharSequence("Al Marcar como enviado."),_ba);
 };
// After an exception TransactionSuccessful was never reached, so this rolls back every statement
// above, including the Ultimo_Envio_Ventas timestamp.
_sql_ventas.EndTransaction();
// A separate transaction on the other database: it runs and commits even when the sales
// transaction above was rolled back, so the two databases can end up out of step.
_sql_global.BeginTransaction();
try {
_sql_global.ExecNonQuery("update Clientes set Es_Nuevo = 0 ,Modificado = 0 ,Eliminar = 0 where Es_Nuevo = 1 OR Modificado = 1 OR Eliminar = 1");
_sql_global.TransactionSuccessful();
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("417039395",anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage(),0);
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage()),BA.ObjectToCharSequence("Al Marcar como enviado Clientes y Contactos."),_ba);
 };
_sql_global.EndTransaction();
return "";
}
public static String  _menu_articulos_ordenar_por_descripcion(BA _ba,boolean _historico_true__actual_false) throws Exception{
anywheresoftware.b4a.objects.collections.Map _recordconfig = null;
_recordconfig = new anywheresoftware.b4a.objects.collections.Map();
_recordconfig.Initialize();
// ID selects the ConfigGEMPRE row of the current company.
_recordconfig.Put((Object)("ID"),(Object)(_confrutaty.Empresa_Actual));
if (_historico_true__actual_false==anywheresoftware.b4a.keywords.Common.True) { 
dbutils._updaterecord(_ba,_sql_configuracion,"ConfigGEMPRE","OrdenHistorico_I",(int) (0),_recordconfig);
_configtype.OrdenHistorico_I = (int) (0);
 }else {
dbutils._updaterecord(_ba,_sql_configuracion,"ConfigGEMPRE","Orden_Articulos",(int) (1),_recordconfig);
_configtype.Orden_Articulos = (int) (1);
 };
_lisarticulos.SortType("Descripcion",anywheresoftware.b4a.keywords.Common.True);
_por_donde_estan_ordenados_los_articulos = (int) (1);
return "";
}
public static String  _menu_articulos_ordenar_por_referencia(BA _ba,boolean _historico_true__actual_false) throws Exception{
anywheresoftware.b4a.objects.collections.Map _recordconfig = null;
_recordconfig = new anywheresoftware.b4a.objects.collections.Map();
_recordconfig.Initialize();
_recordconfig.Put((Object)("ID"),(Object)(_confrutaty.Empresa_Actual));
if (_historico_true__actual_false==anywheresoftware.b4a.keywords.Common.True) { 
dbutils._updaterecord(_ba,_sql_configuracion,"ConfigGEMPRE","OrdenHistorico_I",(Object)(0),_recordconfig);
_configtype.OrdenHistorico_I = (int) (0);
 }else {
dbutils._updaterecord(_ba,_sql_configuracion,"ConfigGEMPRE","Orden_Articulos",(Object)(0),_recordconfig);
_configtype.Orden_Articulos = (int) (0);
 };
_lisarticulos.SortType("Referencia",anywheresoftware.b4a.keywords.Common.True);
_por_donde_estan_ordenados_los_articulos = (int) (0);
return "";
}
// Toggles grouping by family; when switched off, restores the configured article order.
public static String  _menu_articulos_separarfamilias(BA _ba,boolean _históricotrue_actualfalse) throws Exception{
anywheresoftware.b4a.objects.collections.Map _recordconfig = null;
if (_configtype.Separar_Familias==1) { 
_configtype.Separar_Familias = (int) (0);
// Orden_Articulos uses the same codes as the sort marker: 0 Referencia, 1 Descripcion.
if (_configtype.Orden_Articulos==0) { 
_lisarticulos.SortType("Referencia",anywheresoftware.b4a.keywords.Common.True);
_por_donde_estan_ordenados_los_articulos = (int) (0);
 }else {
_lisarticulos.SortType("Descripcion",anywheresoftware.b4a.keywords.Common.True);
_por_donde_estan_ordenados_los_articulos = (int) (1);
 };
 }else {
_configtype.Separar_Familias = (int) (1);
_lisarticulos.SortType("Familia_Subfamilia",anywheresoftware.b4a.keywords.Common.True);
_por_donde_estan_ordenados_los_articulos = (int) (2);
 };
_recordconfig = new anywheresoftware.b4a.objects.collections.Map();
_recordconfig.Initialize();
_recordconfig.Put((Object)("ID"),(Object)(_confrutaty.Empresa_Actual));
// Only Separar_Familias is saved; Orden_Articulos, used for the re-sort above, is read but not
// changed.
dbutils._updaterecord(_ba,_sql_configuracion,"ConfigGEMPRE","Separar_Familias",_configtype.Separar_Familias,_recordconfig);
return "";
}
/*
 * All state is static and shared. _clientesty, _ventaty, _permisosty, _configtype, both SQL
 * handles and _bmp_landanix are read without checks, so they must be assigned before these methods
 * are called.
 */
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
// Cancelado: se registra -99799 en el log y se guarda el valor que tenía
_dato_nuevo = _dato;
_dato = -99799;
 };
 };
anywheresoftware.b4a.keywords.Common.LogImpl("47733268",BA.NumberToString(_dato)+anywheresoftware.b4a.keywords.Common.CRLF+BA.NumberToString(_dato_nuevo),0);
_wwhere = new anywheresoftware.b4a.objects.collections.Map();
_wwhere.Initialize();
_wwhere.Put((Object)("VentaCabe_ID"),(Object)(_ventaty.ventacabe_ID));
// The row is written on every path, so a cancelled dialog writes back the value the field had.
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



    /**
     * Lets the user edit the date held in the label. Returns true if a new date was accepted.
     */
    public static boolean _modificar_fecha(BA ba, LabelWrapper _labelfechaini) throws Exception {
        InputDialog.DateDialog _fecha = null;
        String _micadena = "";
        String _variable1 = "";
        String _mivariable = "";
        _fecha = new InputDialog.DateDialog();
        _micadena = _labelfechaini.getText();
        _micadena = _micadena.replace("Fecha", "");
        _micadena = _micadena.replace(" ", "");
        _micadena = _micadena.replace(":", "");
        _variable1 = _micadena;
        // formato dd-mm-aaaa
        _mivariable = _variable1.substring((int) (0), _variable1.indexOf("-"));
        _fecha.setDayOfMonth((int) (Double.parseDouble(_mivariable)));
        _variable1 = _variable1.substring((int) (_variable1.indexOf("-") + 1), _variable1.length());
        _mivariable = _variable1.substring((int) (0), _variable1.indexOf("-"));
        _fecha.setMonth((int) (Double.parseDouble(_mivariable)));
        _variable1 = _variable1.substring((int) (_variable1.indexOf("-") + 1), _variable1.length());
        _mivariable = _variable1;
        _fecha.setYear((int) (Double.parseDouble(_mivariable)));
        // _bmp_landanix must be set before this call. It is dereferenced for the dialog icon.
        _fecha.Show("Fecha Desde ", "Landanix Android", "Aceptar", "Cancelar", "", ba, _bmp_landanix.getObject());
        // Label and tag change only on Aceptar. Cancelling returns false and leaves both
        // untouched.
        if (_fecha.getResponse() == DialogResponse.POSITIVE) {
            _labelfechaini.setText(BA.ObjectToCharSequence(BA.NumberToString(_fecha.getDayOfMonth()) + "-" + BA.NumberToString(_fecha.getMonth()) + "-" + BA.NumberToString(_fecha.getYear())));
            // el tag guarda la fecha como aaaa-mm-dd
            _labelfechaini.setTag(BA.NumberToString(_fecha.getYear()) + "-");
            if (_fecha.getMonth() < 10) {
                _labelfechaini.setTag(BA.ObjectToString(_labelfechaini.getTag()) + "0");
            }
            _labelfechaini.setTag(BA.ObjectToString(_labelfechaini.getTag()) + BA.NumberToString(_fecha.getMonth()) + "-");
            if (_fecha.getDayOfMonth() < 10) {
                _labelfechaini.setTag(BA.ObjectToString(_labelfechaini.getTag()) + "0");
            }
            _labelfechaini.setTag(BA.ObjectToString(_labelfechaini.getTag()) + BA.NumberToString(_fecha.getDayOfMonth()));
            return true;
        }
        return false;
    }

    /**
     * Writes _nombre into the column named by _campo_html for this subfamily, then copies the same
     * name into the sales data. Always returns "".
     */
    public static String _modificar_subfamilia(BA ba, String _nombre, int _id_subfamilia, String _campo_html) throws Exception {
        Map _mmapa = null;
        _mmapa = new Map();
        _mmapa.Initialize();
        _mmapa.Put((Object) ("SubFamilia_ID"), (Object) (_id_subfamilia));
        mostCurrent._dbutils._updaterecord(ba, _sql_global, "SubFamilias", _campo_html, _nombre, _mmapa);
        // This runs after the table update, so the sales copy receives the name just stored.
        _copiar_subfamilia_en_ventas(ba, _id_subfamilia, 0, _nombre);
        return "";
    }

    /**
     * Fills the list view with the articles that pass every active filter, and returns how many
     * articles were counted.
     */
    public static int _mostrar_articulos_ulv(BA ba, UltimateListViewWrapper _myuilv, String _fstr, ActivityWrapper _act, int _modo, LabelWrapper _ltitulo) throws Exception {
        String _mencabe = "";
        String _pt = "";
        String _pp = "";
        int _mostarlosfiltrados = 0;
        int _numero_de_items_separador = 0;
        int _regresar = 0;
        _tyarticulos _mi_typearticulo = null;
        String _ss = "";
        String _fi = "";

        // Articles are loaded again when the list is uninitialized or empty, so an empty list
        // always triggers a reload.
        if (_lisarticulos.IsInitialized() == false) {
            _previo_cargar_articulos(ba, _act);
        } else {
            if (_lisarticulos.getSize() == 0) {
                _previo_cargar_articulos(ba, _act);
            }
        }
        // Cleared on every call so that idLista values match the positions of this rendering only.
        _liestadoimg1.Initialize();
        // With a family or subfamily filter the list is sorted by Familia_Subfamilia, so each
        // group is contiguous and gets only one header in the loop below.
        if (_filtrofamilias > 0 || _filtrosubfamilia > 0) {
            _por_donde_estan_ordenados_los_articulos = 2;
            _lisarticulos.SortType("Familia_Subfamilia", true);
        }
        _articulos_poner_titulo_filtro_familia(ba, _ltitulo, _modo);
        _myuilv.CloseCache(true);
        _myuilv.ReopenDiskCache(ba);
        _myuilv.ClearContent(ba);
        _mencabe = "";
        _mostarlosfiltrados = 0;
        _numero_de_items_separador = 0;
        // Each active filter gets its own banner row, identified by a negative id. These banners
        // come before any article row.
        if (_filtrofamilias > 0 || _filtrosubfamilia > 0) {
            _myuilv.AddItem("Separator_Articulos", (long) (-25));
            _mostarlosfiltrados = _anyadir_liestado_separacion(ba, _mostarlosfiltrados);
            _numero_de_items_separador++;
        }

        if (_configtype.Ver_alta_Articulos_desde == 1) {

            _myuilv.AddItem("Separator_Articulos", (long) (-10));
            _mostarlosfiltrados = _anyadir_liestado_separacion(ba, _mostarlosfiltrados);
            _numero_de_items_separador++;
        }
        if (_configtype.No_Ver_Histo_Vendidos == 1) {

            _myuilv.AddItem("Separator_Articulos", (long) (-11));
            _mostarlosfiltrados = _anyadir_liestado_separacion(ba, _mostarlosfiltrados);
            _numero_de_items_separador++;
        }
        if (_configtype.Separar_Familias == 1) {
            _myuilv.AddItem("Separator_Articulos", (long) (-12));
            _mostarlosfiltrados = _anyadir_liestado_separacion(ba, _mostarlosfiltrados);
            _numero_de_items_separador++;

        }
        if (_configtype.ver_solo_con_stock == 1) {
            _myuilv.AddItem("Separator_Articulos", (long) (-13));
            _mostarlosfiltrados = _anyadir_liestado_separacion(ba, _mostarlosfiltrados);
            _numero_de_items_separador++;
        }
        if (_configtype.ver_solo_con_stock == 2) {
            _myuilv.AddItem("Separator_Articulos", (long) (-14));
            _mostarlosfiltrados = _anyadir_liestado_separacion(ba, _mostarlosfiltrados);
            _numero_de_items_separador++;
        }
        if (_configtype.ver_solo_con_stock == 3) {
            _myuilv.AddItem("Separator_Articulos", (long) (-15));
            _mostarlosfiltrados = _anyadir_liestado_separacion(ba, _mostarlosfiltrados);
            _numero_de_items_separador++;
        }
        if (_filtro_proveedorid > 0) {
            _myuilv.AddItem("Separator_Articulos", (long) (-20));
            _mostarlosfiltrados = _anyadir_liestado_separacion(ba, _mostarlosfiltrados);
            _numero_de_items_separador++;
        }

        // Each article's row id is its index in _lisarticulos, so the row layout can look the
        // article up again. Family headers use 1000000 + index so they never clash with article
        // indexes below that, and banners use negative ids.
        for (int i_7 = 0; i_7 <= _lisarticulos.getSize() - 1; i_7++) {
            _mi_typearticulo = new _tyarticulos();
            _mi_typearticulo.Initialize();
            _mi_typearticulo = (_tyarticulos) (_lisarticulos.Get(i_7));
            boolean _seanyade = true;

            if (_configtype.Ver_alta_Articulos_desde == 1) {
                if (_mi_typearticulo.fecha_alta < _configtype.Desde_Fecha_alta) {
                    _seanyade = false;

                }
            }
            // The search text matches anywhere in the reference or description, with case ignored.
            if (_fstr.equals("") == false && _seanyade == true) {
                _ss = _fstr.toUpperCase();
                _pp = _mi_typearticulo.Referencia.toUpperCase();
                _pt = _mi_typearticulo.Descripcion.toUpperCase();
                if (_pp == null) {
                    _pp = "";
                }
                if (_pt == null) {
                    _pt = "";
                }
                _seanyade = false;
                if (_pp.contains(_ss)) {
                    _seanyade = true;
                }
                if (_pt.contains(_ss)) {
                    _seanyade = true;
                }

            }
            // si todavia no se ha añadido miro bien el EAN
            if (_fstr.equals("") == false && _seanyade == false) {
                if (_mi_typearticulo.CodigoEAN.equals(_fstr)) {
                    _seanyade = true;
                }

            }
            

            

            if (_seanyade == true) {
                if (_mi_typearticulo.No_Vender == true) {
                    _seanyade = false;
                }
            }

            // This switch runs only on articles still included, so the assignments in it can drop
            // an article but never bring back one excluded above. Modes not listed, such as 0,
            // apply no filter here.
            if (_seanyade == true) {
                switch (_modo) {
                    case 1:
                        //si es del histo los lso muestro
                        if (_mi_typearticulo.ES_Historico == false) {
                            _seanyade = false;
                        }
                        break;
                    case 2:
                        //surtido
                        _seanyade = _mi_typearticulo.Es_Surtido;
                        break;
                        
                    case 5: //si hay precio fijo
                        if (_mi_typearticulo.PrecioFijo_ID==0) {
                            _seanyade = false;
                        }
                    break;
                    case 4: //si hay descuento
                        if (_mi_typearticulo.Descuento_ID==0) {
                            _seanyade = false;
                        }
                    break;
                    case 3: //promocion
                        if (_mi_typearticulo.Promocion_ID==0) {
                            _seanyade = false;
                        }
                    break;
                    case 6: //rappel
                        _seanyade = _mi_typearticulo.Tiene_Rappel;
                    break;    
                    case 7: 
                        _seanyade = _mi_typearticulo.Es_Surtido;
                        if (_mi_typearticulo.PrecioFijo_ID > 0) {
                            _seanyade = true;
                        }
                        if (_mi_typearticulo.Descuento_ID > 0) {
                            _seanyade = true;
                        }
                        if (_mi_typearticulo.Promocion_ID > 0) {
                            _seanyade = true;
                        }
                    break;
                    
                    case 8:
                        _seanyade = _mi_typearticulo.Interes;
                    break;
                }
            }
            if (_seanyade == true) {
                if (_filtrofamilias > 0) {
                    if (_filtrofamilias != _mi_typearticulo.Familia_ID) {
                        _seanyade = false;
                    }
                }
                if (_filtrosubfamilia > 0) {
                    if (_filtrosubfamilia != _mi_typearticulo.SubFamilia_ID) {
                        _seanyade = false;
                    }
                }
            }

            if (_seanyade == true) {
                if (_filtro_proveedorid > 0) {
                    if (_filtro_proveedorid != _mi_typearticulo.Proveedor_Habitual) {
                        _seanyade = false;
                    }
                }
            }
            
            //miro si hay solo mostrar los que tenemos stock
            if (_seanyade == true) {
                // Available stock is Disponible minus Venta_Hoy. With Disponible 10, Venta_Hoy 7
                // and StockMinimo 5 the value is 3: shown by modes 1 and 2, hidden by mode 3. Any
                // other nonzero mode hides every article.
                if (_configtype.ver_solo_con_stock != 0) {
                    double _todisponible = _mi_typearticulo.Disponible - _mi_typearticulo.Venta_Hoy;
                    if (_configtype.ver_solo_con_stock == 2) {
                        if (_todisponible > 0 && _todisponible < _mi_typearticulo.StockMinimo) {
                            _seanyade = true;
                        } else {
                            _seanyade = false;
                        }
                    } else if (_configtype.ver_solo_con_stock == 1) {
                        if (_todisponible > 0) {
                            _seanyade = true;
                        } else {
                            _seanyade = false;
                        }
                    } else if (_configtype.ver_solo_con_stock == 3) {
                        if (_todisponible <= 0) {
                            _seanyade = true;
                        } else {
                            _seanyade = false;
                        }
                    } else {
                        _seanyade = false;
                    }

                }
            }

            // Articles already in the current sale are hidden only while a sale is open, that is,
            // when ventacabe_ID > 0. _ventaty must be set before this point.
            if (_ventaty.ventacabe_ID > 0 && _seanyade) {
                //si estoy vendiendo y quiero quitar lo vendido
                if (_configtype.No_Ver_Histo_Vendidos == 1 && _mi_typearticulo.Cantidad_venta_Actual > 0) {
                    _seanyade = false;
                }
            }


            if (_seanyade) {
                switch (_tipo_de_lista_articulos) {
                    case 0:
                        if (_configtype.Separar_Familias == 1 || _filtrofamilias > 0 || _filtrosubfamilia > 0) {
                            _fi = "";
                            _fi = _mi_typearticulo.Familia_Subfamilia;

                            // A header is added whenever Familia_Subfamilia differs from the
                            // previous article shown. This only groups correctly when the list is
                            // sorted by that field.
                            if (!(_mencabe.equals(_fi))) {
                                _mencabe = _fi;
                                _myuilv.AddItem("ArticulosSeparator_Familias_ITEM", (1000000 + i_7));
                                _mostarlosfiltrados = _anyadir_liestado_separacion(ba, _mostarlosfiltrados);
                                _numero_de_items_separador = _numero_de_items_separador + 1;
                            }
                            
                        }

                        int _numero_cara = 0;
                        if (_mi_typearticulo.ES_Historico) {
                            _numero_cara = 1;
                        }
                        if (_mi_typearticulo.Descuento_ID > 0 || _mi_typearticulo.Promocion_ID > 0 || _mi_typearticulo.PrecioFijo_ID > 0) {
                            _numero_cara++;
                        }
                        if (_mi_typearticulo.Tiene_Rappel == true) {
                            _numero_cara++;
                        }
                        // The layout shows one extra mark per condition met (historic, any price
                        // offer, rappel), so _numero_cara is always between 0 and 3 and every
                        // value has a layout.
                        switch (_numero_cara) {
                            case 0:
                                _myuilv.AddItem("Articulos_Layout", i_7);
                                 break;
                            case 1:
                                _myuilv.AddItem("Articulos_Layout_1", i_7);
                            break;
                            case 2:
                                _myuilv.AddItem("Articulos_Layout_2", i_7);
                                break;
                            case 3:
                                _myuilv.AddItem("Articulos_Layout_3", i_7);
                                break;
                            
                        }    

                        
                        if (_mi_typearticulo.Agrupacion_ID > 0) {
                            _tyestadoimagen _mi_estadoimg1 = new _tyestadoimagen();
                            _mi_estadoimg1.idArticulo = _mi_typearticulo.Articulo_id;
                            _mi_estadoimg1.IdAgrupacion = _mi_typearticulo.Agrupacion_ID;
                            _mi_estadoimg1.sTyArti = _mi_typearticulo;
                            _mi_estadoimg1.Tipo_Lista = _modo;
                            // Entries built from the article list carry no sale line.
                            _mi_estadoimg1.sTYLineas = (_tylineasventa) (Common.Null);
                            // idLista is the size before the Add, so it always equals this
                            // record's position in _liestadoimg1.
                            _mi_estadoimg1.idLista = _liestadoimg1.getSize();
                            _liestadoimg1.Add(_mi_estadoimg1);
                        }

                        _mostarlosfiltrados = _mostarlosfiltrados + 1;
                        //Poner el envase
                        if (_mi_typearticulo.Envase_id > 0) {
                            _myuilv.AddItem("ArticulosEnvases_ITEM", _mi_typearticulo.Envase_id);
                            _mostarlosfiltrados = _anyadir_liestado_separacion(ba, _mostarlosfiltrados);
                            _numero_de_items_separador++;
                        }
                        
                        break;
                    // List types other than 0 add no rows to the view. They only collect and count
                    // articles that belong to a grouping.
                    default:
                        if (_mi_typearticulo.Agrupacion_ID > 0) {
                            _tyestadoimagen _mi_estadoimg1 = new _tyestadoimagen();
                            _mi_estadoimg1.idArticulo = _mi_typearticulo.Articulo_id;
                            _mi_estadoimg1.IdAgrupacion = _mi_typearticulo.Agrupacion_ID;
                            _mi_estadoimg1.sTyArti = _mi_typearticulo;
                            _mi_estadoimg1.Tipo_Lista = _modo;
                            _mi_estadoimg1.sTYLineas = (_tylineasventa) (Common.Null);
                            _mi_estadoimg1.idLista = _liestadoimg1.getSize();
                            _liestadoimg1.Add(_mi_estadoimg1);
                            _mostarlosfiltrados = _mostarlosfiltrados + 1;
                        }

                     break;
                }
            }

        }
        _ltitulo.setText(BA.ObjectToCharSequence(_ltitulo.getText()));
        // The closing separator is added only when rows were added, that is, for list type 0.
        if (_tipo_de_lista_articulos==0) {
            _myuilv.AddItem("Separator_Articulos", (long) (-1));
        }
        // The result is the running total less every banner, family header and container row
        // added, so only counted articles remain.
        _regresar = _mostarlosfiltrados - _numero_de_items_separador;

        return _regresar;
    }

    /**
     * Shows a list of earlier payments for the current receipt. Nothing is shown when Entregas is
     * 0 or less.
     */
    public static String _mostrar_entregas_anteriores(BA ba) throws Exception {
        SQL.CursorWrapper _micursor = null;
        anywheresoftware.b4a.objects.collections.List _mlis = null;
        id _myinputdialog = null;
        _mlis = new anywheresoftware.b4a.objects.collections.List();
        int _i_n = 0;
        _mlis.Initialize();

        if (_reciboty.Entregas > 0) {

            _myinputdialog = new id();
            _micursor = new SQL.CursorWrapper();
            _micursor = (SQL.CursorWrapper) (AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), (_sql_global.ExecQuery("Select FECHA_MOVIMIENTO, IMPORTE ,MODO_PAGO , QUIEN_COBRA ,NOMBRE_COBRADOR  from EntregasACTA where reciboclie_id =\t" + BA.NumberToString(_reciboty.ReciboClie_ID)))));
            for (_i_n = 0; _i_n <= _micursor.getRowCount() - 1; _i_n++) {
                _micursor.setPosition(_i_n);
                // One line per payment. The amount has at least one integer digit, exactly
                // L_D_Totales decimals and no grouping.
                _mlis.Add(_micursor.GetString("FECHA_MOVIMIENTO") + " imp: " + Common.NumberFormat2(_micursor.GetDouble("IMPORTE"), 1, _configtype.L_D_Totales, _configtype.L_D_Totales, false) + " " + _micursor.GetString("MODO_PAGO") + " " + _micursor.GetString("QUIEN_COBRA") + " " + _micursor.GetString("NOMBRE_COBRADOR"));
            }
            // The dialog opens even if the query returns no rows, and then shows an empty list.
            _myinputdialog.InputList1(_mlis, "Entregas anteriores", ba);

        }


        return "";
    }
/*
 * Holds state shared by the catalogue, price and number screens in static fields, so every caller
 * sees the same client, sale and configuration.
 */
/**
 * Draws one page of catalogue images onto the panel's canvas, starting at primer_id_imagen. Each
 * cell gets a title, an optional price and status icons. Always returns an empty string.
 */
public static String _mostrar_imagenes_todas(anywheresoftware.b4a.BA _ba,PanelWrapper _panelimg,LabelWrapper _lblcategoria,int _categoria_id) throws Exception{
int _indice = 0;
CanvasWrapper _canvasimg = null;
_tyestadoimagen _estado1 = null;
_tyarticulos _ty1arti = null;
int _column = 0;
int _row = 0;
float _xtitulo = 0f;
float _ytitulo = 0f;
String _texto = "";
CanvasWrapper.RectWrapper _rect = null;
CanvasWrapper.RectWrapper _stockimagen = null;
CanvasWrapper.BitmapWrapper _stockimg = null;
boolean _poner_precio = false;
String _texto_precio = "";
SQL.CursorWrapper _cursor_imgprecio = null;
_artiimagens_poner_titulo_sub(_ba,_lblcategoria,_categoria_id,_primer_id_imagen);
_canvasimg = new CanvasWrapper();
_canvasimg.Initialize((android.view.View)(_panelimg.getObject()));
_estado1 = new _tyestadoimagen();
_ty1arti = new _tyarticulos();
// Starting at -1 means the first advance below lands on column 0 of row 0, so the first image
// fills the top-left cell.
_column = (int) (-1);
_row = (int) (0);
_xtitulo = (float) (0);
_ytitulo = (float) (0);
_poner_precio = Common.False;
_texto_precio = "";
_cursor_imgprecio = new SQL.CursorWrapper();
// one page of images: ImgFilas x ImgColumnas items starting at primer_id_imagen
{
final int step111 = 1;
// Covers exactly one page of cells. With primer_id_imagen 12, ImgFilas 3 and ImgColumnas 4, the
// loop runs over indices 12 to 23.
final int limit111 = (int) (_primer_id_imagen+((_configtype.ImgFilas*_configtype.ImgColumnas)-1));
_indice = _primer_id_imagen ;
for (;(step111 > 0 && _indice <= limit111) || (step111 < 0 && _indice >= limit111) ;_indice = ((int)(0 + _indice + step111))  ) {
// Indices past the end of the list are skipped, so the last page can be only partly filled.
if (_indice<=_liestadoimg1.getSize()-1) { 
_estado1 = new _tyestadoimagen();
_estado1 = (_tyestadoimagen)(_liestadoimg1.Get(_indice));
// advance to the next cell, wrapping to a new row after the last column
if (_column>=_configtype.ImgColumnas-1) { 
// With ImgColumnas 4, items go to columns 0, 1, 2 and 3 of row 0, then column 0 of row 1.
_row = (int) (_row+1);
_column = (int) (0);
 }else {
_column = (int) (_column+1);
 };
_cargar_imagen(_ba,_panelimg,_estado1,_column,_row,Common.False,Common.False,(float) (0),(float) (0),(float) (0),(float) (0),"");
_ty1arti = new _tyarticulos();
if (_estado1.sTyArti!= null) { 
_ty1arti = _estado1.sTyArti;
// Cell origin: with column 2 and imgancho_g 100, x is 200 plus 2dip. The y value is the top edge
// of the row.
_xtitulo = (float) (((_column*_imgancho_g)+Common.DipToCurrent(2)));
_ytitulo = (float) (((_row*_imgalto_g)));
_texto = _ty1arti.Descripcion;
// shorten the title until it fits the cell width
while (_canvasimg.MeasureStringWidth(_texto,TypefaceWrapper.CreateNew(TypefaceWrapper.SERIF,Typeface.BOLD),(float) (14))>_imgancho_g) {
_texto = _texto.substring((int) (0),_texto.length()-1);
 }
;
_rect = new CanvasWrapper.RectWrapper();
_rect.Initialize((int) (_xtitulo),Common.DipToCurrent(16),(int) (_imgancho_g+_xtitulo-Common.DipToCurrent(1)),(int) (_ytitulo-Common.DipToCurrent(16)));
// The baseline is 16dip below the cell top, so the title sits inside the cell's first line.
_canvasimg.DrawText(_ba,_texto,_xtitulo,_ytitulo+Common.DipToCurrent(16),TypefaceWrapper.CreateNew(TypefaceWrapper.MONOSPACE,Typeface.BOLD),(float) (14),Colors.White,BA.getEnumFromString(Paint.Align.class,"LEFT"));
_poner_precio = Common.False;
// The price text is only built when Precios_en_Catalogo is 1. Otherwise it stays empty, so nothing
// visible is drawn.
if (_configtype.Precios_en_Catalogo==1) { 
_texto_precio = "";
_texto_precio = Common.NumberFormat2(_ty1arti.Precio_Venta,(int) (0),_configtype.L_D_Precio,_configtype.L_D_Precio,Common.False);
// Historic articles look up the last movement for this client and grouping in Histo_Clientes. Only
// the first returned row is used.
if (_ty1arti.ES_Historico==Common.True) { 
_cursor_imgprecio = new SQL.CursorWrapper();
_cursor_imgprecio.setObject((android.database.Cursor)(_sql_global.ExecQuery("Select Ultimo_Movimiento ,Ult_Cantidad ,Ult_Precio ,Ult_Dto ,Ult_Dto_Euros ,deposito FROM Histo_Clientes  where Cliente_ID = "+BA.NumberToString(_clientesty.ClienteID)+" and Agrupacion_id = "+BA.NumberToString(_ty1arti.Agrupacion_ID))));
if (_cursor_imgprecio.getRowCount()>0) { 
_cursor_imgprecio.setPosition((int) (0));
// A nonzero deposit in the client's history replaces the price. It is shown as a whole number
// because it is read with GetInt.
if (_cursor_imgprecio.GetDouble("deposito")!=0) { 
_texto_precio = "Depos:";
_texto_precio = _texto_precio+BA.NumberToString(_cursor_imgprecio.GetInt("deposito"));
_poner_precio = Common.True;
 }else if(_ty1arti.Precio_Venta==0 && _cursor_imgprecio.GetDouble("Ult_Precio")!=0) { 
if (_ventaty.No_precio_Historico==0) { 
_texto_precio = Common.NumberFormat2(_cursor_imgprecio.GetDouble("Ult_Precio"),(int) (0),_configtype.L_D_Precio,_configtype.L_D_Precio,Common.False);
 }else {
_texto_precio = Common.NumberFormat2(0,(int) (0),_configtype.L_D_Precio,_configtype.L_D_Precio,Common.False);
 };
 };
 };
 };
 };
// deposit amounts are drawn in green, prices in white
if (_poner_precio==Common.True) { 
// The text is right-aligned on the cell's right edge, 32dip below the top, just under the title.
_canvasimg.DrawText(_ba,_texto_precio,_xtitulo+_imgancho_g,_ytitulo+Common.DipToCurrent(32),TypefaceWrapper.CreateNew(TypefaceWrapper.MONOSPACE,Typeface.BOLD),(float) (20),Colors.RGB((int) (0),(int) (128),(int) (0)),BA.getEnumFromString(Paint.Align.class,"RIGHT"));
 }else {
_canvasimg.DrawText(_ba,_texto_precio,_xtitulo+_imgancho_g,_ytitulo+Common.DipToCurrent(32),TypefaceWrapper.CreateNew(TypefaceWrapper.MONOSPACE,Typeface.BOLD),(float) (20),Colors.White,BA.getEnumFromString(Paint.Align.class,"RIGHT"));
 };
_stockimagen = new CanvasWrapper.RectWrapper();
_stockimg = new CanvasWrapper.BitmapWrapper();
// A stock icon is always drawn. StockNo is used when nothing is available, StockMinimo when
// availability is below the minimum, and StockSi otherwise.
if (_ty1arti.Disponible<=0) { 
_stockimg.Initialize(File.getDirAssets(),"StockNo.png");
 }else if(_ty1arti.StockMinimo>_ty1arti.Disponible) { 
_stockimg.Initialize(File.getDirAssets(),"StockMinimo.png");
 }else {
_stockimg.Initialize(File.getDirAssets(),"StockSi.png");
 };
// The icon is a 16dip square placed 5dip in from the cell's left edge and 20dip below its top.
_stockimagen.Initialize((int) (Common.DipToCurrent(5)+_xtitulo),(int) (Common.DipToCurrent(20)+_ytitulo),(int) (Common.DipToCurrent(16)+_xtitulo+Common.DipToCurrent(5)),(int) (Common.DipToCurrent(20)+_ytitulo+Common.DipToCurrent(16)));
_canvasimg.DrawBitmap(_stockimg.getObject(),(Rect)(Common.Null),_stockimagen.getObject());
// each further icon is drawn 16dip to the right of the previous one
if (_ty1arti.Cantidad_venta_Actual>0) { 
// _xtitulo is moved along so the basket, assortment, bottle and kit icons line up after the stock
// icon. It is set again from the column for each item, so the shift never carries into the next
// cell.
_xtitulo = (float) (_xtitulo+Common.DipToCurrent(16));
_stockimagen = new CanvasWrapper.RectWrapper();
_stockimg = new CanvasWrapper.BitmapWrapper();
_stockimg.Initialize(File.getDirAssets(),"cestaOK.png");
_stockimagen.Initialize((int) (_xtitulo+Common.DipToCurrent(5)),(int) (_ytitulo+Common.DipToCurrent(20)),(int) (Common.DipToCurrent(16)+_xtitulo+Common.DipToCurrent(5)),(int) (Common.DipToCurrent(20)+_ytitulo+Common.DipToCurrent(16)));
_canvasimg.DrawBitmap(_stockimg.getObject(),(Rect)(Common.Null),_stockimagen.getObject());
 };
if (_ty1arti.Es_Surtido==Common.True) { 
_xtitulo = (float) (_xtitulo+Common.DipToCurrent(16));
_stockimagen = new CanvasWrapper.RectWrapper();
_stockimg = new CanvasWrapper.BitmapWrapper();
_stockimg.Initialize(File.getDirAssets(),"1000.png");
_stockimagen.Initialize((int) (_xtitulo+Common.DipToCurrent(5)),(int) (_ytitulo+Common.DipToCurrent(20)),(int) (Common.DipToCurrent(16)+_xtitulo+Common.DipToCurrent(5)),(int) (Common.DipToCurrent(20)+_ytitulo+Common.DipToCurrent(16)));
_canvasimg.DrawBitmap(_stockimg.getObject(),(Rect)(Common.Null),_stockimagen.getObject());
 };
if (_ty1arti.Envase_id>0) { 
_xtitulo = (float) (_xtitulo+Common.DipToCurrent(16));
_stockimagen = new CanvasWrapper.RectWrapper();
_stockimg = new CanvasWrapper.BitmapWrapper();
_stockimg.Initialize(File.getDirAssets(),"bottle.png");
_stockimagen.Initialize((int) (_xtitulo+Common.DipToCurrent(5)),(int) (_ytitulo+Common.DipToCurrent(20)),(int) (Common.DipToCurrent(16)+_xtitulo+Common.DipToCurrent(5)),(int) (Common.DipToCurrent(20)+_ytitulo+Common.DipToCurrent(16)));
_canvasimg.DrawBitmap(_stockimg.getObject(),(Rect)(Common.Null),_stockimagen.getObject());
 };
if (_ty1arti.Es_Kit==1) { 
_xtitulo = (float) (_xtitulo+Common.DipToCurrent(16));
_stockimagen = new CanvasWrapper.RectWrapper();
_stockimg = new CanvasWrapper.BitmapWrapper();
_stockimg.Initialize(File.getDirAssets(),"kit.png");
_stockimagen.Initialize((int) (_xtitulo+Common.DipToCurrent(5)),(int) (_ytitulo+Common.DipToCurrent(20)),(int) (_xtitulo+Common.DipToCurrent(16)+Common.DipToCurrent(5)),(int) (_ytitulo+Common.DipToCurrent(20)+Common.DipToCurrent(16)));
_canvasimg.DrawBitmap(_stockimg.getObject(),(Rect)(Common.Null),_stockimagen.getObject());
 };
 };
 };
 }
};
if (true) return "";
return "";
}
/**
 * Does nothing unless the client has pending cheques. Each entry shows due date, amount and bank.
 * The amount has at least one integer digit and L_D_Totales decimals.
 */
public static String _mostrar_talones(anywheresoftware.b4a.BA _ba) throws Exception{
List _listaform = null;
SQL.CursorWrapper _cursor_talones = null;
int _index = 0;
if (_clientesty.Talones>0) { 
_listaform = new List();
_listaform.Initialize();
_cursor_talones = new SQL.CursorWrapper();
_cursor_talones.setObject((android.database.Cursor)(_sql_global.ExecQuery("Select Importe ,FECHA_MOVIMIENTO ,VENCIMIENTO_TALON ,BANCO_TALON \tfrom Talones where Cliente_id = "+BA.NumberToString(_clientesty.ClienteID)+"")));
{
final int step5 = 1;
final int limit5 = (int) (_cursor_talones.getRowCount()-1);
_index = (int) (0) ;
for (;(step5 > 0 && _index <= limit5) || (step5 < 0 && _index >= limit5) ;_index = ((int)(0 + _index + step5))  ) {
_cursor_talones.setPosition(_index);
_listaform.Add((Object)(_cursor_talones.GetString("VENCIMIENTO_TALON")+" importe: "+Common.NumberFormat2(_cursor_talones.GetDouble("Importe"),(int) (1),_configtype.L_D_Totales,_configtype.L_D_Totales,Common.False)+" "+_cursor_talones.GetString("BANCO_TALON")));
 }
};
int _resposta = 0;
_resposta = Common.InputList(_listaform,BA.ObjectToCharSequence("Talones pendientes"),(int) (-1),_ba);
 };
return "";
}
/**
 * Returns the chosen TipoIVA_ID. It returns -1 when the user cancels or when the TiposIVA table is
 * empty, after showing a message in the empty case.
 */
public static int _mostrar_tipo_iva(anywheresoftware.b4a.BA _ba,int _tipoiva_id_selected) throws Exception{
List _listaform = null;
List _listaiva = null;
SQL.CursorWrapper _cursoriva = null;
int _index1 = 0;
int _indexiva = 0;
int _resposta = 0;
_listaform = new List();
_listaiva = new List();
_listaform.Initialize();
_listaiva.Initialize();
_cursoriva = new SQL.CursorWrapper();
_cursoriva.setObject((android.database.Cursor)(_sql_global.ExecQuery("Select TipoIVA_ID ,Iva , Recargo , Descripcion from TiposIVA order by Iva desc")));
if (_cursoriva.getRowCount()>0) { 
_index1 = 0;
_indexiva = 0;
// -1 leaves the list without a preselected entry when no row matches the given ID.
_indexiva = (int) (-1);
{
final int step10 = 1;
final int limit10 = (int) (_cursoriva.getRowCount()-1);
_index1 = (int) (0) ;
for (;(step10 > 0 && _index1 <= limit10) || (step10 < 0 && _index1 >= limit10) ;_index1 = ((int)(0 + _index1 + step10))  ) {
_cursoriva.setPosition(_index1);
_listaform.Add((Object)(_cursoriva.GetString("Descripcion")+" "+_cursoriva.GetString("Iva")+"% Iva "+_cursoriva.GetString("Recargo")+"% R.E. "));
// Kept in step with listaform, so the index returned by the dialog selects the matching ID.
_listaiva.Add((Object)(_cursoriva.GetString("TipoIVA_ID")));
// preselect the currently chosen VAT type
if (_tipoiva_id_selected==(double)(Double.parseDouble(_cursoriva.GetString("TipoIVA_ID")))) { 
_indexiva = _index1;
 };
 }
};
_resposta = 0;
_resposta = Common.InputList(_listaform,BA.ObjectToCharSequence("Seleccionar IVA"),_indexiva,_ba);
if (_resposta>-1) { 
if (true) return (int) (BA.ObjectToNumber(_listaiva.Get(_resposta)));
 }else {
if (true) return (int) (-1);
 };
if (true) return (int) (-1);
 }else {
Common.Msgbox(BA.ObjectToCharSequence("El fichero de tipos de iva esta vacion"+Common.CRLF+"Proceso abortado"),BA.ObjectToCharSequence("INFORMACION"),_ba);
if (true) return (int) (-1);
 };
return 0;
}
/**
 * TransactionSuccessful is skipped when the delete throws, so EndTransaction rolls it back. The
 * error is logged and shown, not rethrown.
 */
public static String _numero_borrados_quitar_numero(anywheresoftware.b4a.BA _ba,int _nborrao) throws Exception{
_sql_configuracion.BeginTransaction();
try { _sql_configuracion.ExecNonQuery("delete from NumerosBorrados where Numero = "+BA.NumberToString(_nborrao));
_sql_configuracion.TransactionSuccessful();
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
Common.LogImpl("49502726",Common.LastException(_ba).getMessage(),0);
Common.Msgbox(BA.ObjectToCharSequence(Common.LastException(_ba).getMessage()),BA.ObjectToCharSequence("Delete NumerosBorrados"),_ba);
 };
_sql_configuracion.EndTransaction();
return "";
}
public static String _numerofactura_guardar_n_borrado(anywheresoftware.b4a.BA _ba,int _nborrado) throws Exception{
SQL.CursorWrapper _cursor_numeroborrado = null;
List _mylist = null;
Map _map1 = null;
// A number of 0 means there is nothing to record.
if (_nborrado==0) { 
if (true) return "";
 };
_cursor_numeroborrado = new SQL.CursorWrapper();
_cursor_numeroborrado.setObject((android.database.Cursor)(_sql_configuracion.ExecQuery("Select count(*) as contador from NumerosBorrados where Numero = "+BA.NumberToString(_nborrado)+"")));
if (_cursor_numeroborrado.getRowCount()>0) { 
_cursor_numeroborrado.setPosition((int) (0));
// store the number only if it is not already recorded
if (_cursor_numeroborrado.GetInt("contador")<=0) { 
_mylist = new List();
_mylist.Initialize();
_map1 = new Map();
_map1.Initialize();
_map1.Put((Object)("Numero"),(Object)(_nborrado));
_mylist.Add((Object)(_map1.getObject()));
dbutils._insertmaps(_ba,_sql_configuracion,"NumerosBorrados",_mylist);
 };
 };
return "";
}
/**
 * The id is used directly as an index into lisofertassch, so ids must match list positions. Views
 * 1 to 4 are filled with description, code, date range and promo quantity.
 */
public static String _ofertasschulv_contentfiller(anywheresoftware.b4a.BA _ba,long _id,String _filename,PanelWrapper _pnlitem,int _position,UltimateListViewWrapper _cc) throws Exception{
int _n = 0;
LabelWrapper _lblposicion = null;
LabelWrapper _lbl3 = null;
LabelWrapper _lbl4 = null;
LabelWrapper _lbl5 = null;
codebbdd._tyofertassch _ofertaschty = null;
{
final int step2 = 1;
final int limit2 = (int) (_pnlitem.getNumberOfViews()-1);
_n = (int) (0) ;
for (;(step2 > 0 && _n <= limit2) || (step2 < 0 && _n >= limit2) ;_n = ((int)(0 + _n + step2))  ) {
Common.LogImpl("417563650",BA.ObjectToString(_pnlitem.GetView(_n)),0);
 }
};
_lblposicion = new LabelWrapper();
_lbl3 = new LabelWrapper();
_lbl4 = new LabelWrapper();
_lbl5 = new LabelWrapper();
BA.ObjectToString(_pnlitem.GetView((int) (0)));
_lbl3.setObject((TextView)(_pnlitem.GetView((int) (1)).getObject()));
_lbl4.setObject((TextView)(_pnlitem.GetView((int) (2)).getObject()));
_lbl5.setObject((TextView)(_pnlitem.GetView((int) (3)).getObject()));
_lblposicion.setObject((TextView)(_pnlitem.GetView((int) (4)).getObject()));
_ofertaschty = (_tyofertassch)(_lisofertassch.Get((int) (_id)));
_lbl3.setText(BA.ObjectToCharSequence(_ofertaschty.Descripcion));
_lbl4.setText(BA.ObjectToCharSequence(_ofertaschty.Codigo));
_lbl5.setText(BA.ObjectToCharSequence(_ofertaschty.Desde+" "+_ofertaschty.Hasta));
_lblposicion.setText(BA.ObjectToCharSequence(_ofertaschty.Cantidad_promo));
return "";
}
/**
 * Loads the row layout on a white background. The text of views 1 to 4 is enlarged by
 * Aumentar_letra, which can be 0 or negative.
 */
public static String _ofertasschulv_layoutcreator(anywheresoftware.b4a.BA _ba,String _layoutname,PanelWrapper _pnlitem) throws Exception{
LabelWrapper _lbl2 = null;
LabelWrapper _lbl3 = null;
LabelWrapper _lbl4 = null;
LabelWrapper _lbl5 = null;
_pnlitem.LoadLayout("lyOfertasULV",_ba);
_pnlitem.setColor(Colors.White);
_lbl2 = new LabelWrapper();
_lbl2.setObject((TextView)(_pnlitem.GetView((int) (1)).getObject()));
_lbl3 = new LabelWrapper();
_lbl3.setObject((TextView)(_pnlitem.GetView((int) (2)).getObject()));
_lbl4 = new LabelWrapper();
_lbl4.setObject((TextView)(_pnlitem.GetView((int) (3)).getObject()));
_lbl5 = new LabelWrapper();
_lbl5.setObject((TextView)(_pnlitem.GetView((int) (4)).getObject()));
_lbl2.setTextSize((float) (_lbl2.getTextSize()+_configtype.Aumentar_letra));
_lbl3.setTextSize((float) (_lbl3.getTextSize()+_configtype.Aumentar_letra));
_lbl4.setTextSize((float) (_lbl4.getTextSize()+_configtype.Aumentar_letra));
_lbl5.setTextSize((float) (_lbl5.getTextSize()+_configtype.Aumentar_letra));
return "";
}
//Este es el codigo de las rutinas de BBDD para sacar los datos que ya llegan al ultimate list
//tambie es el codigo de rutinas que seran comunes para varios objetos o clases
	
	public static String _opciones_filtro_articulo(BA _ba,ButtonWrapper _cual_boton,UltimateListViewWrapper _lista,String _Filtro,ActivityWrapper _activity,
					   int _tipo_operacion,LabelWrapper _orden_familias,
			           boolean _poner_para_aniadir_como_boton) throws Exception{
		
		// These two lists run in parallel: the row the user picks is used as an index into the
		// code list. Every Add to one list must have a matching Add to the other, or the wrong
		// action runs.
		List _dataoptions = new List();
		List _codeoptions = new List();
		
		
		int _CONS_REF = 0;
		int _CONS_DESC = 1;
		int _CONS_FAMIL = 2;
		int _CONS_VER_LISTA = 3;
		int _CONS_ORDEN_FECHAASC = 4;
		int _CONS_ORDEN_FECHADESC = 5;
		int _CONS_TIPO_AÑADIR_PRODUCT_F=6;
		int _CONS_FILT_FECHA = 7;
		int _CONS_IMG_PANTALLA = 8;
		int _CONS_PROVEEDOR=9;
		
		id _id = new id();
		
		//Inicializar Array
		_dataoptions.Initialize();
		_codeoptions.Initialize();
		
		
		//1.- construir lo que se va a poner en la lista
				
		//Si esta a 1 esta bloqueado Separar Familias
		if (_configtype.Separar_Familias==1) {
		
			// While families are separated, the sort-by-reference and sort-by-description rows are
			// hidden. So cases 0 and 1 can only be reached when Separar_Familias is 0, and then
			// the row index equals the code.
			_dataoptions.AddAll(Common.ArrayToList(new String[]{"Quitar Separar por familias"}));
			_codeoptions.AddAll(Common.ArrayToList(new int[]{_CONS_FAMIL}));
			}
		else{
			//Ordemar es independiente de separar Familias
			_dataoptions.AddAll(Common.ArrayToList(new String[]{"Ordenar por Referencia","Ordenar por Descripcion","Separar por familias"}));
			_codeoptions.AddAll(Common.ArrayToList(new int[]{_CONS_REF,_CONS_DESC,_CONS_FAMIL}));
			}
		
		// The text depends on the current view, but the code added below is always
		// _CONS_VER_LISTA, so both lists still grow by one entry.
		if (_tipo_de_lista_articulos==1){
			
			_dataoptions.Add("Ver como una lista");
			}
			else{
				
			_dataoptions.Add("Ver como un Catalogo");
			}
		
		//Esta siempre
		_codeoptions.Add(_CONS_VER_LISTA);
		
		
		//Si es historico mostrar dos opciones de ordenacion
		if(_tipo_operacion==1){
			_dataoptions.AddAll(Common.ArrayToList(new String[]{"Ordenar Historico por Fecha Ascendente","Ordenar Historico por Fecha descendente"}));

			_codeoptions.AddAll(Common.ArrayToList(new int[]{_CONS_ORDEN_FECHAASC,_CONS_ORDEN_FECHADESC}));

			}//Si _tipo_operacion==1
		
		
		
		// The "add products" row appears only when the caller asks for it, so the codes after it
		// shift position. That is harmless because indices are looked up through the code list.
		if(_poner_para_aniadir_como_boton==true){
			_dataoptions.Add("Seleccionar forma de añadir productos a la venta");
			_codeoptions.Add(_CONS_TIPO_AÑADIR_PRODUCT_F);
			}
		
		
		//Poner el filtro por fecha de articulos
		_dataoptions.Add("Filtrar por fecha de alta");
		_codeoptions.Add(_CONS_FILT_FECHA);
		
		
		
		//Si estamos en una lista de productos con imagenes moestrar la pantalla de configurcion
		if(_tipo_de_lista_articulos==1){
			_dataoptions.Add("Configurar imagenes por pantalla");
			_codeoptions.Add(_CONS_IMG_PANTALLA);
			}
		
		
		//poner la opcion por proveedor
		_dataoptions.Add("Filtrar por proveedor");
		_codeoptions.Add(_CONS_PROVEEDOR);
		
		
		//2.- Pedir lo que quiere hace mediante lista
		int _que_hago = _id.InputList1(_dataoptions,"Opciones de articulos",_ba);
		
		//Salida por cancel
		if(_que_hago<0){
			// Cancel returns before the reload below, so the list and the button text keep their
			// current state.
			return "";
			}
		
		
		//3.- Leer que opcion quieres que se haga
		switch( BA.switchObjectToInt(_codeoptions.Get(_que_hago),_CONS_REF,_CONS_DESC,_CONS_FAMIL,_CONS_VER_LISTA,
				                             _CONS_ORDEN_FECHAASC,_CONS_ORDEN_FECHADESC,_CONS_TIPO_AÑADIR_PRODUCT_F,_CONS_FILT_FECHA,_CONS_IMG_PANTALLA,_CONS_PROVEEDOR)){
			case 0:
				//Ordenar Referencia
				
				Map _map_conf = new Map();
				_map_conf.Initialize();
				_map_conf.Put("ID", _confrutaty.Empresa_Actual);
				// This stores the row index rather than a constant. That is valid only because,
				// when Separar_Familias is 0, row 0 is reference and row 1 is description.
				dbutils._updaterecord(_ba,_sql_configuracion,"ConfigGEMPRE","Orden_Articulos",_que_hago,_map_conf);
				
				//Asignar Variable a tipo de orden
				//Se carga si Separar_Familias=0
				_configtype.Orden_Articulos = _que_hago;
				
				_lisarticulos.SortType("Referencia", true);
				
				//Si estoy en historico hay otra opcion
				if(_tipo_operacion==1){
					//Ordenar historico por referencia
					dbutils._updaterecord(_ba,_sql_configuracion,"ConfigGEMPRE","OrdenHistorico_I",_CONS_REF,_map_conf);
					// Sorting by reference also resets the stored history order to 0, both in the
					// database and in memory.
					_configtype.OrdenHistorico_I = 0;
					}
				_por_donde_estan_ordenados_los_articulos= 0;
				break;
			case 1:
				//ordenar descripcion
				Map _map_conf2 = new Map();
				_map_conf2.Initialize();
				_map_conf2.Put("ID", _confrutaty.Empresa_Actual);
				dbutils._updaterecord(_ba,_sql_configuracion,"ConfigGEMPRE","Orden_Articulos",_que_hago,_map_conf2);
				
				_configtype.Orden_Articulos = _que_hago;
				
				_lisarticulos.SortType("Descripcion", true);
				
				//Si estoy en historico hay otra opcion
				if(_tipo_operacion==1){
					//Ordenar historico por referencia
					dbutils._updaterecord(_ba,_sql_configuracion,"ConfigGEMPRE","OrdenHistorico_I",_CONS_REF,_map_conf2);
					_configtype.OrdenHistorico_I = 0;
					}
				_por_donde_estan_ordenados_los_articulos= 1;
				break;
			case 2:
				
				//Quitar o poner la separacion por Familias
				if(_configtype.Separar_Familias==1){
					
				_configtype.Separar_Familias = 0;
					
					//Que Orden hay que mostrar por separado?
					if(_configtype.Orden_Articulos==_CONS_REF){
						_lisarticulos.SortType("Referencia", true);
						_por_donde_estan_ordenados_los_articulos= 0;
					}
					else{
							_lisarticulos.SortType("Descripcion", true);
							_por_donde_estan_ordenados_los_articulos= 1;
						}
				}
				else{
					_configtype.Separar_Familias = 1;
					//Ordennar por Orden subfamilias ayuda a separar por familias y subfamilias
					_lisarticulos.SortType("Familia_Subfamilia",true);
					//Si estoy en historico hay otra opcion
					if(_tipo_operacion==1){
						//Ordenar historico por referencia
						Map _map_conf3 = new Map();
						_map_conf3.Initialize();
						_map_conf3.Put("ID", _confrutaty.Empresa_Actual);

						dbutils._updaterecord(_ba,_sql_configuracion,"ConfigGEMPRE","OrdenHistorico_I",_CONS_REF,_map_conf3);
						_configtype.OrdenHistorico_I = 0;
						}
					
				}
				
				Map _map_sep_familias = new Map();
				_map_sep_familias.Initialize();
				_map_sep_familias.Put("ID", _confrutaty.Empresa_Actual);


				
				// This saves the toggled value from either branch above, so it runs after the
				// branch.
				dbutils._updaterecord(_ba,_sql_configuracion,"ConfigGEMPRE","Separar_Familias",_configtype.Separar_Familias,_map_sep_familias);

				
				
				break;
			case 3:
				//ver como lista 0 || ver como catalogo 1
						
				if(_tipo_de_lista_articulos==1){
					//ver como una lista
					_tipo_de_lista_articulos = 0;
					//Poner a true la variable que controla
					_cambiar_tipo_lista_imagenes = true;

					}
				else{
					_tipo_de_lista_articulos = 1;
					
					//Poner a true la variable que controla
					_cambiar_tipo_lista_imagenes = true;
					//ver como catalogo									
					}
				
				break;
				
			case 4:
				//ORDENAR POR FECHA ASCENDENTE
				_lisarticulos.SortType("FechaHistorico", true);
				
				// A date order replaces family grouping here in memory only. Separar_Familias is
				// not written to the database in this case.
				_configtype.Separar_Familias = 0;
				
				Map _map_conf5 = new Map();
				_map_conf5.Initialize();
				_map_conf5.Put("ID", _confrutaty.Empresa_Actual);

				// OrdenHistorico_I is written as 1 for ascending. Case 5 writes 2 for descending,
				// and 0 means reference.
				dbutils._updaterecord(_ba,_sql_configuracion,"ConfigGEMPRE","OrdenHistorico_I",_CONS_DESC,_map_conf5);
				_por_donde_estan_ordenados_los_articulos= 3;
				
				break;
			case 5:
				//ORDENAR POR FECHA DESCENDENTE
				_lisarticulos.SortType("FechaHistorico", false);
				
				_configtype.Separar_Familias = 0;
				
				Map _map_conf6 = new Map();
				_map_conf6.Initialize();
				_map_conf6.Put("ID", _confrutaty.Empresa_Actual);

				dbutils._updaterecord(_ba,_sql_configuracion,"ConfigGEMPRE","OrdenHistorico_I",_CONS_FAMIL,_map_conf6);
				_por_donde_estan_ordenados_los_articulos= 4;				
				break;
				
			case 6:
				//Pedir Marcar como la forma de añadir productos con botones de cantidad 
				
				//Llamada a la funcion
				_cambiar_forma_de_anyadir_productos_a_la_venta(_ba);
				
				
				break;
				
			case 7:
				//Filtrar por fecha de alta en la Maestra de articulos
				//Si esta en marcado desmarcar
				if (_configtype.Ver_alta_Articulos_desde==1){
					
					_configtype.Ver_alta_Articulos_desde=0;
					}
				else{
					//Marcarlo con la variable general y poner la fecha en segundos a menos una semana
					
					_configtype.Ver_alta_Articulos_desde=1;
					
					// getNow is in milliseconds. 86400000*7 = 604,800,000 ms, which is one week
					// and still fits in an int. Dividing by 1000 stores seconds, so a now of
					// 1,700,000,000,000 ms gives 1,699,395,200.
					_configtype.Desde_Fecha_alta = (long) ((DateTime.getNow()-(86400000*7))/1000.0);
					}
				
				
				break;
				
			case 8:
				//Configurar Imagenes por pantalla
				_imagenes_anchoalto_s(_ba,_activity);
				break;
				
			case 9:
				//Filtrar por proveedor
				_seleccionar_proveedor(_ba,_activity);
				
				break;
				
			default:
				//La opcion Default no hace nada
	        break;
			
			} //Switch de la lista
		
		
		//--Despues de haber seleccionado algo y haber modificado la configuarcion/lista, volver a cargar la lista 
		
		//--Volver a mostrar los articulos en la lista                       	
    	int _num_articulos = _mostrar_articulos_ulv(_ba,_lista,_Filtro,_activity,_tipo_operacion,_orden_familias);


		//--Poner En el boton el numero de articulos que hemos sacado de la lista
		_cual_boton.setText(BA.ObjectToCharSequence(_num_articulos));

		
		
		return "";
	}
	
	public static String _openexcel_click(BA _ba,String _file) throws Exception{
		
		IntentWrapper _intentopen = new IntentWrapper();
		_intentopen.Initialize("android.intent.action.VIEW", "file://"+_file);
		_intentopen.SetType("application/vnd.ms-excel");
		// This uses the process context when there is one, so the viewer can be started from any
		// caller.
		Common.StartActivity(_ba.processBA != null ? _ba.processBA : _ba, _intentopen.getObject());
		return "";
	}
	
	public static String _openpdf_click(BA _ba,String _file) throws Exception{
		
		IntentWrapper _intentopen = new IntentWrapper();
		_intentopen.Initialize("android.intent.action.VIEW", "file://"+_file);
		_intentopen.SetType("application/pdf");		
		// A chooser lets the user pick the viewer instead of going straight to a default app.
		_intentopen.WrapAsIntentChooser("Choose PDF Viewer");
		Common.StartActivity(_ba.processBA != null ? _ba.processBA : _ba, _intentopen.getObject());
		return "";
	}
	
	public static String _openword_click(BA _ba,String _file) throws Exception{
		
		IntentWrapper _intentopen = new IntentWrapper();
		_intentopen.Initialize("android.intent.action.VIEW", "file://"+_file);
		_intentopen.SetType("application/msword");		
		Common.StartActivity(_ba.processBA != null ? _ba.processBA : _ba, _intentopen.getObject());
		return "";
	}
	
	public static String _pedir_columnas_imagenes(BA _ba) throws Exception{
		
		int _columnas = _teclado_numerico_enteros(_ba,"Columnas",_configtype.ImgColumnas);
		
		//Comprobar cantidad introducida
		if(!(_columnas>=1) || !(_columnas<=9)){
			//ERROR NUMERO NO CORRECTO
			Common.Msgbox(BA.ObjectToCharSequence("Ponga un numero entre uno y nueve"),
					      BA.ObjectToCharSequence("INFORMACION"),_ba);
			
			return "";
			} 
		
		_configtype.ImgColumnas = _columnas;
		_guardar_valor_configuracion_entero(_ba,"ImgColumnas",_columnas);
		
		
		return "";
	}
	
	public static boolean _pedir_constasenya(BA _ba) throws Exception{

		//funcion que comprobara la constraseña maestra
		
		//Si no tiene contraseña no hace falta pedirla
		if(_configtype.Pass_uso.equals("")){
			// An empty master password skips the dialog and always grants access.
			return true;		
			}
		
		//OBJETOS
		InputDialog _dialogo = new InputDialog();	
		
		
		//CONSTANTES
		int cons_OK = -1;
		
		//pedir la contraseña
		_dialogo.setHint("Contraseña Maestra");
		_dialogo.setHintColor(Colors.ARGB(196,255,140,0));								
		
		int tipo_resul1 = _dialogo.Show("Introduzca contraseña Maestra",
                           "Ventas Android", 
                           "Aceptar",
                           "Cancelar","", _ba,
                            _bmp_landanix.getObject());
		
		String _contraseña_mat = "";
		
		// On cancel the input stays empty. Since an empty password has already returned above,
		// cancelling always ends in false.
		if (tipo_resul1 == cons_OK){
			
			
			 //Leer el dialogo
			 
		     _contraseña_mat = _dialogo.getInput();		
								
		}
		
		//Comprobar la contraseña
		if(_configtype.Pass_uso.equals(_contraseña_mat)){
			return true;
			}
		
		return false;
		}
	
	/**
	 * For each field, mode 1 always asks, mode 2 asks only when the client's value is empty, and
	 * any other value never asks.
	 */
	public static String _pedir_datos_cliente(BA _ba,ActivityWrapper _activity) throws Exception {
		//preguntar por lo que se desea segun la configuracion PDA
		
		

		if((_configpdaty.Pedir_horario==1)){
			_pedir_horario_sub(_ba,_clientesty,_activity);
			}
		else if((_configpdaty.Pedir_horario==2)) {
			//Solo si el dato del cliente esta vacio
				if(_clientesty.horario.equals("")){
					_pedir_horario_sub(_ba,_clientesty,_activity);
					}
			}
	
	//DIAS CERRADO
		if(_configpdaty.pedir_diascerrado==1){
				_pedir_diascerrado_sub(_ba,_clientesty,_activity);
				}
		else if(_configpdaty.pedir_diascerrado==2){
			//Solo si el dato del cliente esta vacio
				if(_clientesty.dias_Cerrado.equals("")){
					_pedir_diascerrado_sub(_ba,_clientesty,_activity);
					}
			}
	
	//NOMBRE_COMERCIAL
		if(_configpdaty.pedir_NComercial==1){
			_pedir_ncomercial_sub(_ba,_clientesty,_activity);
			}
		else if(_configpdaty.pedir_NComercial==2){
				//Solo si el dato del cliente esta vacio
					if(_clientesty.N_Comercial.equals("")){
						_pedir_ncomercial_sub(_ba,_clientesty,_activity);
						}
	
					
		}

		return "";
	}
	
	public static String _pedir_diascerrado_sub(BA _ba,_tyclientes _cliente,ActivityWrapper _activity) throws Exception{
		
		LabelWrapper _cambiara = new LabelWrapper();
		_cambiara.Initialize(_ba, "");
		
		
		_cambiara.setTag(0);
		_cambiara.setText(BA.ObjectToCharSequence(_cliente.dias_Cerrado));
		
		_modificar_campo_texto(_ba,_cambiara,"Dias_Cerrado",0);

		return "";
	}
	
	public static String _pedir_filas_imagenes(BA _ba) throws Exception{
		int _filas = _teclado_numerico_enteros(_ba,"Filas",_configtype.ImgFilas);
		
		//Comprobar cantidad introducida
		if(!(_filas>=1) || !(_filas<=9)){
			//ERROR NUMERO NO CORRECTO
			Common.Msgbox(BA.ObjectToCharSequence("Ponga un numero entre uno y nueve"),
					      BA.ObjectToCharSequence("INFORMACION"),_ba);
			
			return "";
			} 
		
		_configtype.ImgFilas = _filas;
		_guardar_valor_configuracion_entero(_ba,"ImgFilas",_filas);
		
		
		return "";
	}
	

	
	public static String _pedir_horario_sub(BA _ba,_tyclientes _cliente,ActivityWrapper _activity) throws Exception{
		
		LabelWrapper _cambiara = new LabelWrapper();
		_cambiara.Initialize(_ba, "");
		
		_cambiara.setTag(0);
		_cambiara.setText(BA.ObjectToCharSequence(_cliente.horario));
		
		_modificar_campo_texto(_ba,_cambiara,"Horario",0);
		
		return "";
	}
	
	public static String _pedir_lote_en_alta_sub(BA _ba,_tyclientes _cliente) throws Exception{
		//Hacer un INPUTLIST con las opciones de lote
		id _id = new id();
		
		List _listaes = new anywheresoftware.b4a.objects.collections.List();
		
		_listaes.Initialize();
		
		_listaes.AddAll(Common.ArrayToList(new String[] {"Lote dia anterior","lote 2 dias antes","lote 3 dias Antes"}));
		
		int _inpu = _id.InputList1(_listaes, "ELIGA LOTE",_ba);
		
		//cancel
		if (_inpu<0){
			return "";
			}
		
		
		// Row 0 gives -1 day, row 1 gives -2 and row 2 gives -3 relative to the sale date.
		if (_inpu==0){
			
			_ventaty.Observaciones = "Lote :" + _lote_ayer_desde_varchar(_ba,_ventaty.Fecha,-1);
			}
		else if (_inpu==1){
			_ventaty.Observaciones = "Lote :"  + _lote_ayer_desde_varchar(_ba,_ventaty.Fecha,-2);
				}
		else if (_inpu==2){
			_ventaty.Observaciones = "Lote :"  + _lote_ayer_desde_varchar(_ba,_ventaty.Fecha,-3);
					}
		
		//apuntar en la cabecera de la venta
		Map _map_mod = new Map();
		
		_map_mod.Initialize();
		_map_mod.Put("VentaCabe_ID", _ventaty.ventacabe_ID);
		
		// This overwrites the whole Observaciones text of this sale header with the lot line.
		dbutils._updaterecord(_ba,_sql_ventas,"VentaCabePDA","Observaciones",_ventaty.Observaciones,_map_mod);
		return "";
	}


	
	public static String _pedir_ncomercial_sub(BA _ba,_tyclientes _cliente,ActivityWrapper _activity) throws Exception{
		
		LabelWrapper _cambiara = new LabelWrapper();
		_cambiara.Initialize(_ba, "");
		
		_cambiara.setTag(0);
		_cambiara.setText(BA.ObjectToCharSequence(_cliente.N_Comercial));
		
		_modificar_campo_texto(_ba,_cambiara,"Nombre_Comercial",0);
		
		return "";
	}
	
	public static double _pedir_peso(BA _ba,double _peso,double _peso_anterior,ActivityWrapper _activity) throws Exception{
		
		//Si peso es 0 poner el valor anterior por defecto solo para mostrar
		
		if(_peso==0){
			//Poder el valor de peso sobre el anterior
			_peso = _peso_anterior;
			}
		
		//Formatear un poco la cantidad para las llamadas a las funciones
		_peso = Double.parseDouble(Common.NumberFormat2( _peso, 0, 3, 0, false));
		
		if(_peso==0){
			_peso = BA.ObjectToNumber(Common.Null);
			}
		
		
		//Condiciones para poner el peso
		//Donde estoy y como quiero poder el peso
		if(_configtype.Teclado_Numerico==1 ){
			
			//TECLADO NUMERICO IMAGEN
			_peso = _teclado_numerico_veli_btt(_ba,"Cantidad",_peso,_activity);
			}
    	else{
     		//TECLADO QUE PONE MAS_MENOS
    	
    		_peso = _teclado_numerico_masymenos(_ba,"Cantidad",_peso,_configtype.L_D_Cantidad,5,_activity);
    		}
		
		
		return _peso;
	}
/**
 * Draws title, price, and status icons over the article image. The view's Tag must hold a
 * _tyestadoimagen. Tipo_Lista 1 also needs _clientesty, _ventaty and _configtype to be set. Always
 * returns "".
 */
public static String  _pintar_imagen_articulo_detalle(BA _ba,TouchImageViewWrapper _imagen) throws Exception{
_tyestadoimagen _estado = null;
CanvasWrapper _lienzo = null;
_tyarticulos _articuty = null;
SQL.CursorWrapper _mcursor = null;
String _textoprecio = "";
String _textomostrar = "";
String _titulo = "";
float _posicion = 0f;
float _posicionkit = 0f;
CanvasWrapper.RectWrapper _rectangulo = null;
CanvasWrapper.BitmapWrapper _icono = null;
_estado = (_tyestadoimagen)(_imagen.getTag());
_lienzo = new CanvasWrapper();
_lienzo.Initialize((android.view.View)(_imagen.getObject()));
_articuty = _estado.sTyArti;
// Tipo_Lista 1 shows the customer's last purchase of this article
if (_estado.Tipo_Lista==1) { 
_mcursor = new SQL.CursorWrapper();
_mcursor.setObject((android.database.Cursor)(_sql_global.ExecQuery("Select Ultimo_Movimiento ,Ult_Cantidad ,Ult_Precio ,Ult_Dto ,Ult_Dto_Euros FROM Histo_Clientes  where Cliente_ID = "+BA.NumberToString(_clientesty.ClienteID)+" and Agrupacion_id = "+BA.NumberToString(_articuty.Agrupacion_ID))));
if (_mcursor.getRowCount()>0) { 
_mcursor.setPosition((int) (0));
_textoprecio = "Histo :"+_mcursor.GetString("Ultimo_Movimiento")+" ";
_textoprecio = _textoprecio+"C:"+Common.NumberFormat2(_mcursor.GetDouble("Ult_Cantidad"),(int) (1),_configtype.L_D_Cantidad,_configtype.L_D_Cantidad,false)+" ";
// When No_precio_Historico is set, the history price is shown as 0.
if (_ventaty.No_precio_Historico==0) { 
_textoprecio = _textoprecio+"P."+Common.NumberFormat2(_mcursor.GetDouble("Ult_Precio"),(int) (1),_configtype.L_D_Cantidad,_configtype.L_D_Cantidad,false)+"\u20ac ";
 }else {
_textoprecio = _textoprecio+"P."+Common.NumberFormat2(0.0,(int) (1),_configtype.L_D_Cantidad,_configtype.L_D_Cantidad,false)+"\u20ac ";
 };
// A percentage discount is shown in preference to a euro discount. The euro amount uses the price
// decimals (L_D_Precio) instead of the quantity decimals.
if (_mcursor.GetDouble("Ult_Dto")!=0) { 
_textoprecio = _textoprecio+"D."+Common.NumberFormat2(_mcursor.GetDouble("Ult_Dto"),(int) (1),_configtype.L_D_Cantidad,_configtype.L_D_Cantidad,false)+"% ";
 }else if (_mcursor.GetDouble("Ult_Dto_Euros")!=0) { 
_textoprecio = _textoprecio+"D."+Common.NumberFormat2(_mcursor.GetDouble("Ult_Dto_Euros"),(int) (1),_configtype.L_D_Precio,_configtype.L_D_Precio,false)+"\u20ac ";
 };
 }else {
// No history row for this client and grouping leaves the price line empty.
_textoprecio = "";
 };
 }else if (_estado.Tipo_Lista==0) { 
// Three fixed decimals, for example 12.5 gives "12.500€ ".
_textoprecio = Common.NumberFormat2(_articuty.Precio_Venta,(int) (0),(int) (3),(int) (3),false)+"\u20ac ";
 }else if (_estado.Tipo_Lista==2) { 
_textoprecio = Common.NumberFormat2(_articuty.Precio_Venta,(int) (0),(int) (3),(int) (3),false)+"\u20ac ";
 }else if (_estado.Tipo_Lista==3) { 
_textoprecio = Common.NumberFormat2(_articuty.Precio_Venta,(int) (0),(int) (3),(int) (3),false)+"\u20ac Promocion Pendiente";
 }else if (_estado.Tipo_Lista==4) { 
_textoprecio = Common.NumberFormat2(_articuty.Precio_Venta,(int) (0),(int) (3),(int) (3),false)+"\u20ac Descuento Pendiente";
 }else if (_estado.Tipo_Lista==5) { 
_textoprecio = Common.NumberFormat2(_articuty.Precio_Venta,(int) (0),(int) (3),(int) (3),false)+"\u20ac Precio Fijo";
 }else {
_textoprecio = "";
 };
// With Precios_en_Catalogo 0 the price text is still built but an empty string is drawn.
if (_configtype.Precios_en_Catalogo==0) { 
_textomostrar = "";
 }else {
_textomostrar = _textoprecio;
 };
_titulo = _articuty.Referencia+" "+_articuty.Descripcion;
// Right-aligned at x = view width, so the text ends at the right edge, with baselines at 15dip and
// 35dip.
_lienzo.DrawText(_ba,_titulo,(float) (_imagen.getWidth()),(float) (Common.DipToCurrent((int) (15))),TypefaceWrapper.CreateNew(TypefaceWrapper.MONOSPACE,Typeface.BOLD),(float) (16),Common.Colors.Black,BA.getEnumFromString(Paint.Align.class,"RIGHT"));
_lienzo.DrawText(_ba,_textomostrar,(float) (_imagen.getWidth()),(float) (Common.DipToCurrent((int) (35))),TypefaceWrapper.CreateNew(TypefaceWrapper.MONOSPACE,Typeface.BOLD),(float) (20),Common.Colors.Black,BA.getEnumFromString(Paint.Align.class,"RIGHT"));
// Stock state icon
_rectangulo = new CanvasWrapper.RectWrapper();
_icono = new CanvasWrapper.BitmapWrapper();
// Order matters. Zero or negative availability is checked before the minimum, so an empty stock
// never shows the minimum icon.
if (_articuty.Disponible<=0) { 
_icono.Initialize(File.getDirAssets(),"StockNo.png");
 }else if (_articuty.StockMinimo>_articuty.Disponible) { 
_icono.Initialize(File.getDirAssets(),"StockMinimo.png");
 }else {
_icono.Initialize(File.getDirAssets(),"StockSi.png");
 };
// Icon boxes span from 5dip + _posicion to 29dip + _posicion, and from 0 to 36dip in height. The
// first box is 10..34dip and each further one is 30dip to the right, for example 40..64dip.
_posicion = (float) (Common.DipToCurrent((int) (5)));
_rectangulo.Initialize((int) (Common.DipToCurrent((int) (5))+_posicion),(int) (0),(int) (Common.DipToCurrent((int) (24))+_posicion+Common.DipToCurrent((int) (5))),(int) (Common.DipToCurrent((int) (20))+Common.DipToCurrent((int) (16))));
_lienzo.DrawBitmap((android.graphics.Bitmap)(_icono.getObject()),(Rect)(Common.Null),(Rect)(_rectangulo.getObject()));
// Further icons are placed to the right of the previous one
if (_articuty.Cantidad_venta_Actual>0) { 
_posicion = _posicion+Common.DipToCurrent((int) (30));
_rectangulo = new CanvasWrapper.RectWrapper();
_icono = new CanvasWrapper.BitmapWrapper();
_icono.Initialize(File.getDirAssets(),"cestaOK.png");
_rectangulo.Initialize((int) (Common.DipToCurrent((int) (5))+_posicion),(int) (0),(int) (Common.DipToCurrent((int) (24))+_posicion+Common.DipToCurrent((int) (5))),(int) (Common.DipToCurrent((int) (20))+Common.DipToCurrent((int) (16))));
_lienzo.DrawBitmap((android.graphics.Bitmap)(_icono.getObject()),(Rect)(Common.Null),(Rect)(_rectangulo.getObject()));
 };
if (_articuty.Envase_id>0) { 
_posicion = _posicion+Common.DipToCurrent((int) (30));
_rectangulo = new CanvasWrapper.RectWrapper();
_icono = new CanvasWrapper.BitmapWrapper();
_icono.Initialize(File.getDirAssets(),"bottle.png");
_rectangulo.Initialize((int) (Common.DipToCurrent((int) (5))+_posicion),(int) (0),(int) (Common.DipToCurrent((int) (24))+_posicion+Common.DipToCurrent((int) (5))),(int) (Common.DipToCurrent((int) (20))+Common.DipToCurrent((int) (16))));
_lienzo.DrawBitmap((android.graphics.Bitmap)(_icono.getObject()),(Rect)(Common.Null),(Rect)(_rectangulo.getObject()));
 };
if (_articuty.Es_Kit==1) { 
// The kit icon uses its own offset and does not advance _posicion, so any icon drawn after it
// would overlap it.
_posicionkit = _posicion+Common.DipToCurrent((int) (30));
_rectangulo = new CanvasWrapper.RectWrapper();
_icono = new CanvasWrapper.BitmapWrapper();
_icono.Initialize(File.getDirAssets(),"kit.png");
_rectangulo.Initialize((int) (Common.DipToCurrent((int) (5))+_posicionkit),(int) (0),(int) (_posicionkit+Common.DipToCurrent((int) (24))+Common.DipToCurrent((int) (5))),(int) (Common.DipToCurrent((int) (20))+Common.DipToCurrent((int) (16))));
_lienzo.DrawBitmap((android.graphics.Bitmap)(_icono.getObject()),(Rect)(Common.Null),(Rect)(_rectangulo.getObject()));
 };
return "";
}
/**
 * Loads one kit line by VentaLineaKIT_ID. If no row matches, the returned object keeps its default
 * field values.
 */
public static _tylineaskit  _poner_datos_detallekit(anywheresoftware.b4a.BA _ba,int _ida) throws Exception{
_tylineaskit _lineakit = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _mcursor = null;
_lineakit = new _tylineaskit();
_mcursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_mcursor.setObject((android.database.Cursor)(_sql_ventas.ExecQuery("Select * from VentasLineasKit  where VentaLineaKIT_ID = "+BA.NumberToString(_ida))));
if (_mcursor.getRowCount()>0) { 
_mcursor.setPosition((int) (0));
_lineakit.VentaLineaKIT_ID = _mcursor.GetInt("VentaLineaKIT_ID");
_lineakit.VentaCabe_ID = _mcursor.GetInt("VentaCabe_ID");
_lineakit.VentaLinea_ID = _mcursor.GetInt("VentaLinea_ID");
_lineakit.ArtiKit_ID = _mcursor.GetInt("ArtiKit_ID");
_lineakit.Descripcion = _mcursor.GetString("Descripcion");
_lineakit.Tipo_Precio = _mcursor.GetInt("Tipo_Precio");
_lineakit.Tipo_Operacion = _mcursor.GetInt("Tipo_Operacion");
_lineakit.Cantidad = _mcursor.GetDouble("Cantidad");
_lineakit.Iva = _mcursor.GetDouble("Iva");
_lineakit.Recargo = _mcursor.GetDouble("Recargo");
_lineakit.Descuento = _mcursor.GetDouble("Descuento");
_lineakit.Dto_Euros = _mcursor.GetDouble("Dto_Euros");
_lineakit.Agrupacion_ID = _mcursor.GetInt("Agrupacion_ID");
_lineakit.Unidades_Agrupacion = _mcursor.GetDouble("Unidades_Agrupacion");
_lineakit.Lote_Existencias_ID = _mcursor.GetInt("Lote_Existencias_ID");
_lineakit.Lote = _mcursor.GetString("Lote");
_lineakit.Caducidad = _mcursor.GetString("Caducidad");
_lineakit.Precio = _mcursor.GetDouble("Precio");
_lineakit.Precio_Pverde = _mcursor.GetDouble("Precio_Pverde");
_lineakit.Cargo_regalos = _mcursor.GetDouble("Cargo_regalos");
_lineakit.Precio_neto = _mcursor.GetDouble("Precio_neto");
_lineakit.Linea_Bruto = _mcursor.GetDouble("Linea_Bruto");
_lineakit.Precio_Neto_CIva = _mcursor.GetDouble("Precio_Neto_CIva");
_lineakit.Linea_ConIva = _mcursor.GetDouble("Linea_ConIva");
_lineakit.Referencia = _mcursor.GetString("Referencia");
_lineakit.Cantidad_Base = _mcursor.GetInt("Cantidad_Base");
_lineakit.Tiene_Lote = _mcursor.GetInt("Tiene_Lote");
_lineakit.CajaStandard = _mcursor.GetInt("CajaStandard");
_lineakit.Precio_Envase = _mcursor.GetDouble("Precio_Envase");
_lineakit.Articulo_id = _mcursor.GetInt("Articulo_id");
 };
return _lineakit;
}
/**
 * Sets Disponible to 0 on the article objects held in _lisarticulos itself. An empty list leaves
 * the loop without iterations.
 */
public static String  _poner_disponible_a_cero(anywheresoftware.b4a.BA _ba) throws Exception{
int _n = 0;
_tyarticulos _articuty = null;
{
final int step2 = 1;
final int limit2 = (int) (_lisarticulos.getSize()-1);
_n = (int) (0) ;
for (;_n <= limit2 ;_n = _n + step2 ) {
_articuty = new _tyarticulos();
_articuty = (_tyarticulos)(_lisarticulos.Get(_n));
_articuty.Disponible = 0;
 }
};
return "";
}
/**
 * Fills Margen_Euros on sale lines from Ultimos_Precios. Articles with no Ultimos_Precios row are
 * skipped.
 */
public static String  _poner_margen_euros_ventaslineas(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _mcursor = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _mcursor2 = null;
double _margen = 0;
int _n = 0;
anywheresoftware.b4a.objects.collections.Map _mapar = null;
_mcursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_mcursor2 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_margen = 0;
_n = 0;
_mapar = new anywheresoftware.b4a.objects.collections.Map();
_mcursor.setObject((android.database.Cursor)(_sql_ventas.ExecQuery("Select distinct(Articulo_id) from VentasLineasPDA where Margen_Euros = 0")));
{
final int step4 = 1;
final int limit4 = (int) (_mcursor.getRowCount()-1);
_n = (int) (0) ;
for (;_n <= limit4 ;_n = _n + step4 ) {
_mcursor.setPosition(_n);
_mcursor2.setObject((android.database.Cursor)(_sql_global.ExecQuery("Select Margen_Manual, Margen_E from Ultimos_Precios where Articulo_ID = "+BA.NumberToString(_mcursor.GetInt("Articulo_id")))));
if (_mcursor2.getRowCount()>0) { 
_mcursor2.setPosition((int) (0));
// A manual margin takes precedence over the calculated one
if (_mcursor2.GetDouble("Margen_Manual")>0) { 
_margen = _mcursor2.GetDouble("Margen_Manual");}
else {
_margen = _mcursor2.GetDouble("Margen_E");};
// A zero margin writes nothing, so that article's lines keep Margen_Euros = 0 and are selected
// again on the next call.
if (_margen!=0) { 
// The map is cleared on each pass so it holds only the current Articulo_id. The update therefore
// touches every VentasLineasPDA line of that article, whatever its Margen_Euros.
_mapar.Initialize();
_mapar.Put((Object)("Articulo_id"),(Object)(_mcursor.GetInt("Articulo_id")));
dbutils._updaterecord(_ba,_sql_ventas,"VentasLineasPDA","Margen_Euros",(Object)(_margen),_mapar);
 };
 };
 }
};
return "";
}
/**
 * Turns the current sale into document type 3 with F_Directa and Impuestos set to 1. It copies the
 * client's Retencion, assigns N_Factura, and returns the number used.
 */
public static int  _poner_numero_factura(anywheresoftware.b4a.BA _ba) throws Exception{
int _nfactura = 0;
int _n = 0;
_tyclientes _cliente = null;
anywheresoftware.b4a.objects.collections.Map _mapar = null;
_nfactura = (int) (0);
_nfactura = _devolver_ultimo_numero_factura(_ba);
_ventaty.Tipo_Documento = (int) (3);
_ventaty.F_Directa = (int) (1);
_ventaty.Impuestos = (int) (1);
// Retencion is reset first so a client not found in _lisclientes ends up with 0. The first
// matching ClienteID wins.
_ventaty.Retencion = 0;
_ventaty.Venta_Clientes_Varios = BA.NumberToString(0);
{
final int step11 = 1;
final int limit11 = (int) (_lisclientes.getSize()-1);
_n = (int) (0) ;
for (;_n <= limit11 ;_n = _n + step11 ) {
_cliente = new _tyclientes();
_cliente.Initialize();
_cliente = (_tyclientes)(_lisclientes.Get(_n));
if (_cliente.ClienteID==_ventaty.Cliente_ID) { 
_ventaty.Retencion = _cliente.Retencion;
if (true) break;
 };
 }
};
_mapar = new anywheresoftware.b4a.objects.collections.Map();
_mapar.Initialize();
_mapar.Put((Object)("VentaCabe_ID"),(Object)(_ventaty.ventacabe_ID));
dbutils._updaterecord(_ba,_sql_ventas,"VentaCabePDA","Impuestos",(Object)(1),_mapar);
dbutils._updaterecord(_ba,_sql_ventas,"VentaCabePDA","F_Directa",(Object)(1),_mapar);
dbutils._updaterecord(_ba,_sql_ventas,"VentaCabePDA","Tipo_Documento",(Object)(3),_mapar);
dbutils._updaterecord(_ba,_sql_ventas,"VentaCabePDA","Retencion",(Object)(_ventaty.Retencion),_mapar);
dbutils._updaterecord(_ba,_sql_ventas,"VentaCabePDA","Retencion",(Object)(_ventaty.Retencion),_mapar);
dbutils._updaterecord(_ba,_sql_ventas,"VentaCabePDA","Venta_Clientes_Varios",(Object)(_ventaty.Venta_Clientes_Varios),_mapar);
// A positive number from _devolver_ultimo_numero_factura is written as N_Factura and leaves the
// company counter unchanged.
if (_nfactura>0) { 
dbutils._updaterecord(_ba,_sql_ventas,"VentaCabePDA","N_Factura",(Object)(_nfactura),_mapar);
_ventaty.N_Factura = _nfactura;
 }else {
// A zero counter is treated as 1, so the first invoice is numbered 1 and the stored counter
// becomes 2.
if (_configtype.NumeroFactura==0) { 
_configtype.NumeroFactura = (int) (1);};
dbutils._updaterecord(_ba,_sql_ventas,"VentaCabePDA","N_Factura",(Object)(_configtype.NumeroFactura),_mapar);
_ventaty.N_Factura = _configtype.NumeroFactura;
 };
_calcular_total_venta_nuevo(_ba);
// Without a previous invoice the company counter is used and advanced
if (_nfactura<=0) { 
_nfactura = _configtype.NumeroFactura;
_configtype.NumeroFactura = (int) (_configtype.NumeroFactura+1);
// Initialize empties the map, so the VentaCabe_ID key from the header updates is dropped and only
// ID filters this update.
_mapar.Initialize();
_mapar.Put((Object)("ID"),(Object)(_confrutaty.Empresa_Actual));
dbutils._updaterecord(_ba,_sql_configuracion,"ConfigGEMPRE","NumeroFactura",(Object)(_configtype.NumeroFactura),_mapar);
 };
return _nfactura;
}
public static String  _poner_texto_en_label(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _tlabel,String _atexto,String _apredeter) throws Exception{
// Null is handled like empty text.
if (_atexto== null) { 
_atexto = "";};
// Tag 0 marks real text shown in black. Tag 1 marks the default text shown in red.
if ((_atexto).equals("") == false) { 
_tlabel.setText(BA.ObjectToCharSequence(_atexto));
_tlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_tlabel.setTag((Object)(0));
 }else {
_tlabel.setText(BA.ObjectToCharSequence(_apredeter));
_tlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
_tlabel.setTag((Object)(1));
 };
return "";
}
/**
 * Builds "Ventas<Empresa_Actual>/<year>.<MM>.<DD>.<time>", with month and day padded to two digits
 * (3 becomes "03") and colons in the time replaced by dots.
 */
public static String  _preparar_nom_directorio_copia_fventas(anywheresoftware.b4a.BA _ba) throws Exception{
String _nombrecopia = "";
_nombrecopia = "";
_nombrecopia = "Ventas"+_confrutaty.Empresa_Actual+"/"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
if (BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow())).length()==1) { 
_nombrecopia = _nombrecopia+".0"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
 }else {
_nombrecopia = _nombrecopia+"."+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
 };
if (BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow())).length()==1) { 
_nombrecopia = _nombrecopia+".0"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+".";
 }else {
_nombrecopia = _nombrecopia+"."+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+".";
 };
_nombrecopia = _nombrecopia+anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_nombrecopia = _nombrecopia.replace(":",".");
return _nombrecopia;
}
/**
 * Covers the whole activity with a panel and uses a button as a progress message. It loads
 * articles first, then stock, and removes both views at the end.
 */
public static String  _previo_cargar_articulos(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _ractivity) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _ppanel = null;
anywheresoftware.b4a.objects.ButtonWrapper _bboton = null;
_ppanel = new anywheresoftware.b4a.objects.PanelWrapper();
_bboton = new anywheresoftware.b4a.objects.ButtonWrapper();
_ppanel.Initialize(_ba,"");
_bboton.Initialize(_ba,"");
_ractivity.AddView((android.view.View)(_ppanel.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),_ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),_ba));
_bboton.setText(BA.ObjectToCharSequence("Cargando articulos "+anywheresoftware.b4a.keywords.Common.CRLF+"Espere un momento"));
_bboton.setTextSize((float) (22));
_ppanel.AddView((android.view.View)(_bboton.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),_ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),_ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),_ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (60),_ba));
_ppanel.BringToFront();
_cargar_articulos(_ba);
_bboton.setText(BA.ObjectToCharSequence("Cargando Stock "+anywheresoftware.b4a.keywords.Common.CRLF+"Espere un momento"));
// The document recalculation runs only when both flags are 1, and always before the tablet stock
// load.
if (_configpdaty.Documento_Stock_Tipo==1 && _configpdaty.lLevar_Control_Stocks==1) { 
_recalcular_disponible_documento_tablet(_ba);
 };
_cargar_stocks_venta_tablet(_ba);
_bboton.RemoveView();
_ppanel.RemoveView();
return "";
}
/**
 * The sale header is loaded first because the Cliente_ID checks below read _ventaty.
 */
public static String  _previo_cargar_venta(anywheresoftware.b4a.BA ba,int _ventacabe_id,anywheresoftware.b4a.objects.ActivityWrapper _ac) throws Exception{
_cargar_venta(ba,_ventacabe_id);
// A List created in _process_globals is not initialized, so the articles are loaded when the list
// is uninitialized and again when it is empty.
if (_lisarticulos.IsInitialized()==Common.False) { 
_previo_cargar_articulos(ba,_ac);
 };
if (_lisarticulos.getSize()==0) { 
_previo_cargar_articulos(ba,_ac);
 };
// Client data is loaded only for a positive Cliente_ID; otherwise _clientesty keeps whatever it
// held before.
if (_ventaty.Cliente_ID>0) { 
_selecionar_type_clientes(ba,_ventaty.Cliente_ID);
_cliente_cargar_detalles(ba,_ventaty.Cliente_ID);
 };
_cargar_lineas_venta(ba,_ventacabe_id);
// Runs after the sale lines are loaded and passes _clientesty, which was set from the same
// Cliente_ID above.
if (_ventaty.Cliente_ID>0) { 
_cargar_condiciones_del_cliente_en_lista(ba,_clientesty,_ac);
 };
// reset image position and article filters
_primer_id_imagen = (int) (0);
_filtrofamilias = (int) (0);
_filtrosubfamilia = (int) (0);
_filtrofamilias_nombre = "";
_filtro_proveedor_nombre = "";
_filtro_proveedorid = (int) (0);
return "";
}
public static String  _process_globals() throws Exception{
_cobrosty = new _tycobros();
_lispventa = new anywheresoftware.b4a.objects.collections.List();
_totalesty = new _tytotales();
_contadoresty = new _tycontadores();
_lisidvalor = new anywheresoftware.b4a.objects.collections.List();
_lislineasvendidas = new anywheresoftware.b4a.objects.collections.List();
_lineaactualty = new _tylineasventa();
_clientesty = new _tyclientes();
_lisclientes = new anywheresoftware.b4a.objects.collections.List();
_ventaty = new _tyventa();
_lisventasty = new _tylisventas();
_configpdaty = new _tyconfigpda();
_permisosty = new _typermisos();
_configtype = new _typeconfiguracion();
_configimprety = new _typeconfigimpresora();
_lisentregas = new anywheresoftware.b4a.objects.collections.List();
_entregaty = new _typeentrega();
_lisrecibos = new anywheresoftware.b4a.objects.collections.List();
_reciboty = new _typerecibos();
_lisvisitas = new anywheresoftware.b4a.objects.collections.List();
_visitaty = new _typevisitas();
_lisrutas = new anywheresoftware.b4a.objects.collections.List();
_lisarticulos = new anywheresoftware.b4a.objects.collections.List();
_articuloty = new _tyarticulos();
_por_donde_estan_ordenados_los_articulos = (int) (0);
_lislotes = new anywheresoftware.b4a.objects.collections.List();
_lisartikits = new anywheresoftware.b4a.objects.collections.List();
_contactocliety = new _tycontactoclie();
_liscontactos = new anywheresoftware.b4a.objects.collections.List();
_liestadoimg1 = new anywheresoftware.b4a.objects.collections.List();
_promocionty = new _typromocion();
_lispromocion = new anywheresoftware.b4a.objects.collections.List();
_promogenty = new _typromogen();
_condicionesclientety = new _condicionescliente();
_lisofertascliente = new anywheresoftware.b4a.objects.collections.List();
_ofertasschty = new _tyofertassch();
_lisofertassch = new anywheresoftware.b4a.objects.collections.List();
_totalesmargenesty = new _tytotalesmargenes();
_emailpdfty = new _tyemail_pdf();
_fauxiliaresty = new _tyfauxiliares();
_listalones = new anywheresoftware.b4a.objects.collections.List();
_lisproveedores_id = new anywheresoftware.b4a.objects.collections.List();
// index 0 stays empty; 1..7 are Monday..Sunday
_dias_semana = new String[(int) (8)];
java.util.Arrays.fill(_dias_semana,"");
_dias_semana[(int) (1)] = "Lunes";
_dias_semana[(int) (2)] = "Martes";
_dias_semana[(int) (3)] = "Miercoles";
_dias_semana[(int) (4)] = "Jueves";
_dias_semana[(int) (5)] = "Viernes";
_dias_semana[(int) (6)] = "Sabado";
_dias_semana[(int) (7)] = "Domingo";
_fotos_list = new anywheresoftware.b4a.objects.collections.List();
_fotos_desde_s = 0L;
_confrutaty = new _tyconfrutas();
_htmlcss_m = "";
_htmlcss_m = "#header {margin:0 auto 0;display:block; width:100%; }#header .fl_left{ display:block;\tFloat:left;\tmargin:5px 0 0 0;}#header .fl_rig"+
"ht{\tdisplay:block;\tFloat:right;\ttext-align:right; width:50%;\t}table {"+
"width: 100%;border: 1px solid #cef;text-align: left; } th { font-weight: bo"+
"ld;\tbackground-color: #acf;\tborder-bottom: 1px solid #cef; }td,th {\tpadding:"+
" 4px 5px; }.odd {background-color: #def; } .odd td {border-bottom: 1px so"+
"lid #cef; }a { text-decoration:none; color: #000;}";
_primer_id_imagen = (int) (0);
_imgancho_g = (int) (0);
_imgalto_g = (int) (0);
_imgancho_g_correcion = (int) (0);
_cambiar_tipo_lista_imagenes = false;
_chooser = new anywheresoftware.b4a.phone.Phone.ContentChooser();
_plus_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_minus_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_sourceimagerect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_touchimageviewrect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_fecha_pedircontrasenya = 0L;
_guardar_busqueda_articulos = "";
_guardar_posicion_articulos = (int) (0);
_guardar_posicion_visitas = (int) (0);
_guardar_posicion_historico = (int) (0);
_guardar_posicion_auxiliares = (int) (0);
_guardar_ruta_visita = (int) (0);
_guardar_disponible_o_stock = (int) (0);
// -1 here, unlike the other saved positions, which start at 0.
_guardar_panel_actual_main = (int) (-1);
// These SQL objects are only constructed here, not opened.
_copysql_ventas = new anywheresoftware.b4a.sql.SQL();
_sql_ventas = new anywheresoftware.b4a.sql.SQL();
_sql_global = new anywheresoftware.b4a.sql.SQL();
_sql_stocks = new anywheresoftware.b4a.sql.SQL();
_sql_empresa = new anywheresoftware.b4a.sql.SQL();
_sql_configuracion = new anywheresoftware.b4a.sql.SQL();
_sql_aux = new anywheresoftware.b4a.sql.SQL();
_list_lotes_id = new anywheresoftware.b4a.objects.collections.List();
_l_cuenta_email = "";
_l_varios_serie = "";
_l_versionbbdd = "";
_l_ultima_actualizacion = "";
_l_ultimo_envio_ventas = "";
_l_ultima_a_recibos = "";
_l_ultima_actualizacion_stock = "";
_l_ulimta_a_facturas = "";
_campodiavisita_i = (int) (0);
_campoestadovisita_i = (int) (0);
_bmp_checkok = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp_landanix = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_es_cambio_empresa = false;
_filtrofamilias = (int) (0);
_filtrosubfamilia = (int) (0);
_filtrofamilias_nombre = "";
_tipo_de_lista_articulos = (int) (0);
_filtro_proveedorid = (int) (0);
_filtro_proveedor_nombre = "";
_lbltitulo_color = (int) (0);
_lbltitulo_textcolor = (int) (0);
_lbltitulo_textsize = (int) (0);
_lbltitulo_gravity = (int) (0);
_lbltitulo_typeface = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_panelcabecera_color = (int) (0);
_listview_color = (int) (0);
_listview_color_seleccionar = (int) (0);
_auxancho_menus = (int) (0);
return "";
}
/**
 * Returns true only when the article is found and has neither a fixed price nor a discount; only
 * then are its promotion fields written from the current cursor row. Only the first article with a
 * matching id is examined.
 */
public static boolean  _promociones_asignar_datos(anywheresoftware.b4a.BA ba,anywheresoftware.b4a.sql.SQL.CursorWrapper _c,int _articulo_id) throws Exception{
int _x = 0;
_tyarticulos _a = null;
{
final int step2 = 1;
final int limit2 = (int) (_lisarticulos.getSize()-1);
_x = 0 ;
for (;_x <= limit2 ;_x = _x + step2 ) {
_a = (_tyarticulos)(_lisarticulos.Get(_x));
if (_a.Articulo_id==_articulo_id) { 
// articles with a fixed price or a discount get no promotion
if (_a.PrecioFijo_ID>0) { 
if (true) return Common.False;
 };
if (_a.Descuento_ID>0) { 
if (true) return Common.False;
 };
_a.Promocion_ID = _c.GetInt("Promo_Articulo_ID");
_a.Tipo_Promocion = _c.GetInt("TipoPromocion");
_a.Datos_Oferta = " Promocion : "+_c.GetString("Nombre_Regalo");
if (true) return Common.True;
 };
 }
};
// Also reached when no article in _lisarticulos has this id.
if (true) return Common.False;
return false;
}
/**
 * Clears the invoice number, the direct-invoice flag and the retention on the current sale, and
 * takes the tax setting from the given series, both in memory and in VentaCabePDA.
 */
public static String  _quitar_numero_factura(anywheresoftware.b4a.BA ba,String _laserie,int _ventalin_id) throws Exception{
anywheresoftware.b4a.objects.collections.Map _mymap = null;
_ventaty.Impuestos = _la_serie_tiene_impuestos(ba,_laserie);
_ventaty.Retencion = 0;
_ventaty.N_Factura = (int) (0);
_ventaty.F_Directa = (int) (0);
_mymap = new anywheresoftware.b4a.objects.collections.Map();
_mymap.Initialize();
// Every update below is keyed by the VentaCabe_ID of the sale held in _ventaty.
_mymap.Put((Object)("VentaCabe_ID"),(Object)(_ventaty.ventacabe_ID));
mostCurrent._dbutils._updaterecord(ba,_sql_ventas,"VentaCabePDA","Impuestos",(Object)(_ventaty.Impuestos),_mymap);
mostCurrent._dbutils._updaterecord(ba,_sql_ventas,"VentaCabePDA","N_Factura",(Object)(0),_mymap);
mostCurrent._dbutils._updaterecord(ba,_sql_ventas,"VentaCabePDA","F_Directa",(Object)(0),_mymap);
mostCurrent._dbutils._updaterecord(ba,_sql_ventas,"VentaCabePDA","Retencion",(Object)(_ventaty.Retencion),_mymap);
// Totals are recalculated only after the header fields have changed, so they reflect the new tax
// and retention.
_calcular_total_venta_nuevo(ba);
_numerofactura_guardar_n_borrado(ba,_ventalin_id);
return "";
}
/**
 * Does nothing unless stock control is on and Documento_Stock_Tipo is exactly 1.
 */
public static String  _recalcular_disponible_documento_tablet(anywheresoftware.b4a.BA ba) throws Exception{
int _x = 0;
_tyarticulos _a = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
if (_configpdaty.lLevar_Control_Stocks==0) { 
if (true) return "";
 };
if (_configpdaty.Documento_Stock_Tipo!=1) { 
if (true) return "";
 };
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
{
final int step3 = 1;
// Every article's Disponible is cleared first, so an article with no matching sale lines is left
// at 0 rather than keeping an older figure.
final int limit3 = (int) (_lisarticulos.getSize()-1);
_x = 0 ;
for (;_x <= limit3 ;_x = _x + step3 ) {
_a = (_tyarticulos)(_lisarticulos.Get(_x));
_a.Disponible = 0;
 }
};
// Sums quantities per article only over sale lines whose header has Cliente_ID -12. Coalesce turns
// an empty sum into 0.0 instead of null.
_c.setObject((android.database.Cursor)(_sql_ventas.ExecQuery("Select Coalesce(sum(a.Cantidad) ,0.0) as suma ,a.Articulo_id from VentasLineasPDA a Join VentaCabePDA b  on a.VentaCabe_ID = b.VentaCabe_ID where b.Cliente_ID = -12 group by a.Articulo_id ")));
// One call per article that has matching lines; with no rows the cleared zeros stand.
if (_c.getRowCount()>0) { 
{
final int step11 = 1;
final int limit11 = (int) (_c.getRowCount()-1);
_x = 0 ;
for (;_x <= limit11 ;_x = _x + step11 ) {
_c.setPosition(_x);
_actualizar_disponible_tablet(ba,_c.GetInt("Articulo_id"),_c.GetDouble("suma"));
 }
};
 };
return "";
}
/**
 * Passes each line's Agrupacion_ID and Cantidad to _marcar_cantidad_vendida in list order; an
 * empty list does nothing.
 */
public static String  _recorrer_lineas_marcar_vendidas(anywheresoftware.b4a.BA ba) throws Exception{
int _x = 0;
_tylineasventa _lin = null;
{
final int step2 = 1;
final int limit2 = (int) (_lislineasvendidas.getSize()-1);
_x = 0 ;
for (;_x <= limit2 ;_x = _x + step2 ) {
_lin = (_tylineasventa)(_lislineasvendidas.Get(_x));
_marcar_cantidad_vendida(ba,_lin.Agrupacion_ID,_lin.Cantidad);
 }
};
return "";
}
/**
 * Rounds in a cascade, from 4 decimals down to L_D_Totales, each pass working on the previous
 * result, so digits past the target can carry upward; for example 2.4449 may end as 2.45 instead
 * of the 2.44 that direct rounding gives. The decimal count comes from _configtype, not from the
 * second argument.
 */
public static double  _redondear(anywheresoftware.b4a.BA ba,double _valora,int _cuantosdecimales) throws Exception{
int _x = 0;
int _decimales = 0;
// Zero returns at once and skips the rounding loop.
if (_valora==0) { 
if (true) return (double) (0);};
_x = 0;
_decimales = 0;
_decimales = _configtype.L_D_Totales;
// rounds step by step from 4 decimals down to the configured total decimals
{
final int step7 = -1;
// If L_D_Totales is above 4 the loop never runs and the value comes back unrounded.
final int limit7 = (int) (_decimales);
_x = (int) (4) ;
for (;_x >= limit7 ;_x = _x + step7 ) {
_valora = Common.Round2(_valora,_x);
 }
};
if (true) return _valora;
return 0;
}
/**
 * Calls _actualizar_lotes_existencias once for each row of LOTES in _sql_global; an empty table
 * does nothing. The ARTICULO_ID column is selected but not read.
 */
public static String  _repasar_ventas_de_todos_los_lotes(anywheresoftware.b4a.BA ba) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
int _x = 0;
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_c.setObject((android.database.Cursor)(_sql_global.ExecQuery("Select Lote_id ,ARTICULO_ID From LOTES ")));
if (_c.getRowCount()>0) { 
{
final int step3 = 1;
final int limit3 = (int) (_c.getRowCount()-1);
_x = 0 ;
for (;_x <= limit3 ;_x = _x + step3 ) {
_c.setPosition(_x);
_actualizar_lotes_existencias(ba,_c.GetInt("LOTE_ID"));
 }
};
 };
return "";
}
/**
 * Appends two HTML tables to the given builder and returns that same builder.
 */
public static anywheresoftware.b4a.keywords.StringBuilderWrapper  _res_ventas_detalle_iva_wv(anywheresoftware.b4a.BA ba,anywheresoftware.b4a.keywords.StringBuilderWrapper _sb1) throws Exception{
anywheresoftware.b4a.objects.collections.List _li = null;
// column types for each generated HTML table
_li = new anywheresoftware.b4a.objects.collections.List();
_li.Initialize();
// Six types, one for each selected column in order: Neto, Iva %, T_Iva, RE.%, T_Recargo, Total.
// Changing the query's columns means changing this list to match.
_li.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Double","String","Double","String","Double","Double"}));
// One row for each distinct VAT and surcharge rate pair, highest VAT rate first.
_modiexecutehtml(ba,_sql_ventas,"Select Sum(Neto_IMP) as Neto ,iva_P as \"Iva %\" , Sum(Iva_IMP) as T_Iva ,Recargo_P as \"RE.%\",Sum(Recargo_IMP) as T_Recargo, Sum(Total_Neto) as Total  From VentaCabePDA_Totales group by iva_P ,Recargo_P order by iva_P desc ",(int) (0),Common.False,_sb1,_li);
_sb1.Append("<BR/>");
// The list is reused, so it has to be cleared before it is filled with the second table's types.
_li.Clear();
_li.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"String","Double","Double","Double"}));
// Totals per series, leaving out sales whose F_Directa is 1; the four types match Serie, Conta,
// Bruto and Neto.
_modiexecutehtml(ba,_sql_ventas,"Select Serie, count(*) as Conta ,sum(Total_bruto) as Bruto , sum(Total_Neto) as Neto  from VentaCabePDA where F_Directa <> 1 group by Serie ",(int) (0),Common.False,_sb1,_li);
if (true) return _sb1;
return null;
}
/*
 * Builds the end-of-day summaries from the sales database, as HTML appended to a caller's
 * StringBuilder or as a text file.
 */
public static anywheresoftware.b4a.keywords.StringBuilderWrapper  _resumen_articulos_liquidacion(anywheresoftware.b4a.BA ba,anywheresoftware.b4a.keywords.StringBuilderWrapper _sb) throws Exception{
_tyliquidacion _parteizda = null;
anywheresoftware.b4a.objects.collections.List _partediz = null;
anywheresoftware.b4a.objects.collections.List _columnas = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor_1 = null;
int _ti = 0;
int _ind = 0;
_partediz = new anywheresoftware.b4a.objects.collections.List();
_columnas = new anywheresoftware.b4a.objects.collections.List();
_columnas.Initialize();
_partediz.Initialize();
// One type per rendered column, in order; it must change together with the fields the list
// renderer outputs.
_columnas.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"String","String","Double","Double","Double"}));
_cursor_1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Every article that appears in any sales line
_cursor_1 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _sql_ventas.ExecQuery("Select A.Articulo_id ,a.Referencia , a.Descripcion from VentasLineasPDA a group by Articulo_id, Referencia, Descripcion ORDER BY Descripcion "));
{
final int step20 = 1;
// With no rows this is -1, so the loop body never runs.
final int limit20 = (int) (_cursor_1.getRowCount()-1);
_ti = (int) (0) ;
for (;_ti <= limit20 ;_ti = _ti + step20 ) {
_cursor_1.setPosition(_ti);
_parteizda = new _tyliquidacion();
_parteizda.Articulo_ID = _cursor_1.GetInt("Articulo_id");
_parteizda.Referencia = _cursor_1.GetString("Referencia");
// The suffix shows which pass created the row: -0 for the article list, -1 for sales, -2 for
// unloads.
_parteizda.Descripcion = _cursor_1.GetString("Descripcion")+"-0";
_parteizda.Carga = 0;
_parteizda.Descarga = 0;
_parteizda.Venta = 0;
_partediz.Add((Object)(_parteizda));
 }
};
// Quantities sold to customers
_cursor_1 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _sql_ventas.ExecQuery("Select a.Articulo_id ,a.Referencia , a.Descripcion ,sum(a.Cantidad) as Cantidad from VentasLineasPDA a join VentaCabePDA B on b.VentaCabe_ID = a.VentaCabe_ID where B.cliente_id > 0 group by Articulo_id, Referencia, Descripcion ORDER BY Descripcion "));
{
final int step32 = 1;
final int limit32 = (int) (_cursor_1.getRowCount()-1);
_ti = (int) (0) ;
for (;_ti <= limit32 ;_ti = _ti + step32 ) {
_cursor_1.setPosition(_ti);
// Rows are matched by Articulo_ID alone, and the lookup result is treated as found when it is 0 or
// more.
_ind = (int) (_existe_en_la_lista(ba,_partediz,_cursor_1.GetInt("Articulo_id")));
_parteizda = new _tyliquidacion();
// The list holds references, so the matched row is updated in place and the object made just above
// is dropped.
if (_ind>=0) { 
_parteizda = (_tyliquidacion)(_partediz.Get(_ind));
// This assigns rather than adds, so if the query returns the same article twice, the later row
// wins.
_parteizda.Venta = _cursor_1.GetDouble("Cantidad");
 }else {
_parteizda.Articulo_ID = _cursor_1.GetInt("Articulo_id");
_parteizda.Referencia = _cursor_1.GetString("Referencia");
_parteizda.Descripcion = _cursor_1.GetString("Descripcion")+"-1";
_parteizda.Carga = 0;
_parteizda.Descarga = 0;
_parteizda.Venta = _cursor_1.GetDouble("Cantidad");
_partediz.Add((Object)(_parteizda));
 };
 }
};
// Unloads are recorded under cliente_id -11
_cursor_1 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _sql_ventas.ExecQuery("Select a.Articulo_id ,a.Referencia , a.Descripcion ,sum(a.Cantidad) as Cantidad from VentasLineasPDA a join VentaCabePDA B on b.VentaCabe_ID = a.VentaCabe_ID where B.cliente_id = -11 group by Articulo_id, Referencia, Descripcion ORDER BY Descripcion "));
{
final int step45 = 1;
final int limit45 = (int) (_cursor_1.getRowCount()-1);
_ti = (int) (0) ;
for (;_ti <= limit45 ;_ti = _ti + step45 ) {
_cursor_1.setPosition(_ti);
_ind = (int) (_existe_en_la_lista(ba,_partediz,_cursor_1.GetInt("Articulo_id")));
_parteizda = new _tyliquidacion();
if (_ind>=0) { 
_parteizda = (_tyliquidacion)(_partediz.Get(_ind));
_parteizda.Descarga = _cursor_1.GetDouble("Cantidad");
 }else {
_parteizda.Articulo_ID = _cursor_1.GetInt("Articulo_id");
_parteizda.Referencia = _cursor_1.GetString("Referencia");
_parteizda.Descripcion = _cursor_1.GetString("Descripcion")+"-2";
_parteizda.Carga = 0;
_parteizda.Descarga = _cursor_1.GetDouble("Cantidad");
_parteizda.Venta = 0;
_partediz.Add((Object)(_parteizda));
 };
 }
};
// Loads are recorded under cliente_id -12
_cursor_1 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _sql_ventas.ExecQuery("Select a.Articulo_id ,a.Referencia , a.Descripcion ,sum(a.Cantidad) as Cantidad from VentasLineasPDA a join VentaCabePDA B on b.VentaCabe_ID = a.VentaCabe_ID where B.cliente_id = -12 group by Articulo_id, Referencia, Descripcion ORDER BY Descripcion "));
{
final int step58 = 1;
final int limit58 = (int) (_cursor_1.getRowCount()-1);
_ti = (int) (0) ;
for (;_ti <= limit58 ;_ti = _ti + step58 ) {
_cursor_1.setPosition(_ti);
_ind = (int) (_existe_en_la_lista(ba,_partediz,_cursor_1.GetInt("Articulo_id")));
_parteizda = new _tyliquidacion();
if (_ind>=0) { 
_parteizda = (_tyliquidacion)(_partediz.Get(_ind));
_parteizda.Carga = _cursor_1.GetDouble("Cantidad");
 }else {
_parteizda.Articulo_ID = _cursor_1.GetInt("Articulo_id");
// Unlike the other passes, the -3 marker goes on Referencia, not Descripcion.
_parteizda.Referencia = _cursor_1.GetString("Referencia")+"-3";
_parteizda.Descripcion = _cursor_1.GetString("Descripcion");
_parteizda.Carga = _cursor_1.GetDouble("Cantidad");
_parteizda.Descarga = 0;
_parteizda.Venta = 0;
_partediz.Add((Object)(_parteizda));
 };
 }
};
_modiexecutehtml_lista(ba,_partediz,(int) (0),anywheresoftware.b4a.keywords.Common.False,_sb,_columnas);
_sb.Append("<BR/>");
return _sb;
}
public static anywheresoftware.b4a.keywords.StringBuilderWrapper  _resumen_articulos_wv(anywheresoftware.b4a.BA ba,anywheresoftware.b4a.keywords.StringBuilderWrapper _sb) throws Exception{
anywheresoftware.b4a.objects.collections.List _columnas = null;
String _sql = "";
_columnas = new anywheresoftware.b4a.objects.collections.List();
_columnas.Initialize();
// The column types must match the SELECT: six columns with margins, four without.
if (_configpdaty.MOSTRAR_PRECIO_COMPRA==1) { 
_columnas.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"String","String","Double","Double","Double","Double"}));
 }else {
_columnas.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"String","String","Double","Double"}));
 };
_sql = "";
// With purchase prices shown, the margin columns are added
if (_configpdaty.MOSTRAR_PRECIO_COMPRA==1) { 
// Grouping by Margen_Euros gives one row per margin, so an article sold at two margins shows
// twice.
_sql = "Select a.Referencia , a.Descripcion ,sum(a.Cantidad) as Cantidad, Margen_Euros ,sum(a.Linea_Bruto) as Bruto , sum(Cantidad * Margen_Euros) as Margen from VentasLineasPDA a join VentaCabePDA B on b.VentaCabe_ID = a.VentaCabe_ID where B.cliente_id <> -11 AND b.cliente_id <> -12 group by Articulo_id, Referencia, Descripcion ,Margen_Euros ORDER BY Descripcion ";
 }else {
// Loads (-12) and unloads (-11) are left out, so only customer movements are counted.
_sql = "Select a.Referencia , a.Descripcion ,sum(a.Cantidad) as Cantidad, sum(a.Linea_Bruto) as Bruto from VentasLineasPDA a join VentaCabePDA B on b.VentaCabe_ID = a.VentaCabe_ID where B.cliente_id <> -11 AND b.cliente_id <> -12 group by Articulo_id, Referencia, Descripcion ORDER BY Descripcion ";
 };
_modiexecutehtml(ba,_sql_ventas,_sql,(int) (0),anywheresoftware.b4a.keywords.Common.False,_sb,_columnas);
_sb.Append("<BR/>");
return _sb;
}
public static anywheresoftware.b4a.keywords.StringBuilderWrapper  _resumen_cobros_gastos_wv(anywheresoftware.b4a.BA ba,anywheresoftware.b4a.keywords.StringBuilderWrapper _sb) throws Exception{
anywheresoftware.b4a.objects.collections.List _columnas = null;
String _sql = "";
_columnas = new anywheresoftware.b4a.objects.collections.List();
_sql = "";
_columnas.Initialize();
_columnas.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Double","Double","Double","Double","Double"}));
_sb.Append("<BR/>");
_sb.Append("<H3>Recibos pendientes cobrados</H3>");
// Selecting from sqlite_master with limit 1 turns the scalar subqueries into a single row. In
// cobros, tipo 2 is rounding, 3 is transfer and 4 is card.
_sql = "Select (SELECT sum(Importe) from cobros where tipo = 0 ) as efectivo ,(Select coalesce(sum(Importe), 0.0) from cobros where tipo = 2 ) As Redondeo ,(Select coalesce(sum(Importe), 0.0) from cobros where tipo = 1 ) As Talones ,(Select coalesce(sum(Importe), 0.0) from cobros where tipo = 3 ) As Transferencia ,(Select coalesce(sum(Importe), 0.0) from cobros where tipo = 4 ) As Tarjeta  from sqlite_master limit 1 ";
_modiexecutehtml(ba,_sql_ventas,_sql,(int) (0),anywheresoftware.b4a.keywords.Common.False,_sb,_columnas);
_sb.Append("<H3>Ventas al contado</H3>");
// In VentaCabePDA, tipo_cobro 2 is transfer and 3 is card, which is not the same coding as
// cobros.tipo. Rounding is summed over all headers.
_sql = "Select (SELECT sum(Entrega) from VentaCabePDA where tipo_cobro = 0 ) as efectivo ,(Select coalesce(sum(Redondeo), 0.0) from VentaCabePDA ) As Redondeo  ,(Select coalesce(sum(Entrega), 0.0) from VentaCabePDA where tipo_cobro = 1 ) As Talones  ,(Select coalesce(sum(Entrega), 0.0) from VentaCabePDA where tipo_cobro = 2 ) As Transferencia  ,(Select coalesce(sum(Entrega), 0.0) from VentaCabePDA where tipo_cobro = 3 ) As Tarjeta  from sqlite_master limit 1 ";
_modiexecutehtml(ba,_sql_ventas,_sql,(int) (0),anywheresoftware.b4a.keywords.Common.False,_sb,_columnas);
_sb.Append("");
_sb.Append("<H3>Recibos cobrados</H3>");
// The list is reused, and the next two tables both have four columns.
_columnas.Clear();
_columnas.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"String","String","String","Double"}));
// This runs before the query that reads Nombre_cliente, so the query sees any names it writes.
_actualizar_nombre_cliente_en_cobros(ba);
_sql = "Select Numero ,Nombre_cliente  ";
// These labels must follow the cobros.tipo coding used in the totals query above.
_sql = _sql+",Case tipo when 0 Then 'Efec' when 1 then 'Talon' when 2 then 'Redond.' when 3 then 'Transferencia' when 4 then 'Tarjeta' end as Tipo ";
_sql = _sql+",Importe from cobros ";
_modiexecutehtml(ba,_sql_ventas,_sql,(int) (0),anywheresoftware.b4a.keywords.Common.False,_sb,_columnas);
_sb.Append("<H3>Cobros al Contado</H3>");
// A direct invoice (F_Directa = 1) shows its invoice number, any other sale its own number.
_sql = "Select case when F_Directa = 1 THEN N_Factura else Numero end as Numero ";
_sql = _sql+",Case when N_Comercial = '' then Nombre else N_Comercial end as Nombre  ";
_sql = _sql+", Case tipo_cobro when 0 Then 'Efec' when 1 then 'Talon' when 2 then 'Transferencia' when 3 then 'Tarjeta' end as Tipo ";
// Importe includes rounding, and headers with neither a payment nor rounding are skipped.
_sql = _sql+",(Entrega + Redondeo) As importe FROM VentaCabePDA where (Entrega <> 0 OR Redondeo <> 0) ";
_modiexecutehtml(ba,_sql_ventas,_sql,(int) (0),anywheresoftware.b4a.keywords.Common.False,_sb,_columnas);
return _sb;
}
public static String  _resumen_generarfichero_articulos(anywheresoftware.b4a.BA ba,boolean _pendiente) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor_1 = null;
anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _texttowrite = null;
int _ti = 0;
_cursor_1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_texttowrite = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
// When _pendiente is true, only a message is shown and no file is written.
if (_pendiente) { 
anywheresoftware.b4a.keywords.Common.Msgbox(anywheresoftware.b4a.BA.ObjectToCharSequence("Pendiente Generar fichero resumen"),anywheresoftware.b4a.BA.ObjectToCharSequence("POR HACER"),ba);
return "";
 };
// Append is off, so any earlier Resumen_Articulos.txt is overwritten, even when there are no rows.
_texttowrite.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(_confrutaty.Directorio_Maestros,"Resumen_Articulos.txt",anywheresoftware.b4a.keywords.Common.False).getObject()));
// There is no join on the header here, so loads and unloads are included, grouped by Referencia
// and Descripcion only.
_cursor_1 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _sql_ventas.ExecQuery("Select sum(Cantidad) as Canti, Descripcion ,Referencia from VentasLineasPDA  group by Referencia, Descripcion ORDER BY Descripcion "));
// With no rows, the file is left empty with no header.
if (_cursor_1.getRowCount()>0) { 
_texttowrite.WriteLine("                Resumen de articulos");
if (_pendiente) { 
_texttowrite.Flush();
 };
_texttowrite.WriteLine("Referencia  Articulo                      Cantidad");
if (_pendiente) { 
_texttowrite.Flush();
 };
{
final int step18 = 1;
final int limit18 = (int) (_cursor_1.getRowCount()-1);
_ti = (int) (0) ;
for (;_ti <= limit18 ;_ti = _ti + step18 ) {
_cursor_1.setPosition(_ti);
// NumberFormat2 prints at least one integer digit, exactly L_D_Cantidad decimals and no grouping,
// so 3.5 with 2 decimals becomes "3.50". The spacing is fixed, so the columns are not padded.
_texttowrite.WriteLine(_cursor_1.GetString("Referencia")+"  "+_cursor_1.GetString("Descripcion")+"     "+anywheresoftware.b4a.keywords.Common.NumberFormat2(_cursor_1.GetDouble("Canti"),(int) (1),_configtype.L_D_Cantidad,_configtype.L_D_Cantidad,anywheresoftware.b4a.keywords.Common.False));
if (_pendiente) { 
_texttowrite.Flush();
 };
 }
};
 };
_texttowrite.Close();
if (_pendiente==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox(anywheresoftware.b4a.BA.ObjectToCharSequence("guardado en "+_confrutaty.Directorio_Maestros),anywheresoftware.b4a.BA.ObjectToCharSequence("Fichero Resumen_Articulos.txt "),ba);
 };
return "";
}
	
	 /**
	  * Writes Resumen_Cobros.txt in Directorio_Maestros. The sections are: receipt payments by
	  * type, cash sales, totals, receipt detail, cash-sale detail, expenses and pending amounts.
	  * With b4xtranslate true, each line is flushed and no message box is shown. Always returns
	  * "".
	  */
	 public static String _resumen_generarfichero_cobros(BA ba, boolean b4xtranslate) throws Exception {
		 // _aux1, _aux4, _aux5, _aux6 and _aux7 hold the cobros sums for Tipo 0, 1, 2, 3 and 4.
		 // _aux2 and _aux3 hold Entrega and Redondeo summed over VentaCabePDA.
		 double _aux1=0,_aux2=0,_aux3=0,_aux4=0,_aux5=0,_aux6=0,_aux7=0;
		 
		 	anywheresoftware.b4a.sql.SQL.CursorWrapper _suma = null;
		 	anywheresoftware.b4a.sql.SQL.CursorWrapper _cursorinf = null;
	     	anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _wrtitem = null;
	        int _conta1 = 0;
	        String _s = "";
	        int _counter1 = 0;
	        int _cl_id = 0;
	        String _nombre = "";
	        anywheresoftware.b4a.sql.SQL.CursorWrapper _rrc = null;
	             
	        _wrtitem = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
	        // Append is false, so each run replaces the previous file.
	        _wrtitem.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(_confrutaty.Directorio_Maestros,"Resumen_Cobros.txt",false).getObject()));

	        _suma = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
	        // An aggregate without GROUP BY always returns exactly one row, even on an empty
	        // table.
	        _suma = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_ventas.ExecQuery("select Sum(Entrega) As Entrega ,Sum(Redondeo) As Redondeo  from VentaCabePDA ")));
	        if (_suma.getRowCount() > 0) {
	            _suma.setPosition(0);
	            _aux2 = _suma.GetDouble("Entrega");
	            _aux3 = _suma.GetDouble("Redondeo");
	        }

	        _cursorinf = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
	        // Grouping by Tipo yields at most one row per Tipo, so each accumulator receives a
	        // single sum. Tipo values outside 0 to 4 are not added anywhere.
	        _cursorinf = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_ventas.ExecQuery("Select Tipo, sum(Importe) as Importe from cobros Group by Tipo")));
	        _counter1 = _cursorinf.getRowCount()-1;
	        _cl_id=0;
	        _nombre="";
	        // Tipo: 0 efectivo, 1 talon, 2 redondeo, 3 y 4 otros cobros
	        for (_conta1=0; _conta1<=_counter1; _conta1++) {
	            _cursorinf.setPosition(_conta1);
	            if (_cursorinf.GetInt("Tipo") == 0) {
	                _aux1 += Double.parseDouble(_cursorinf.GetString("Importe"));
	            }
	            else if (_cursorinf.GetInt("Tipo") == 1) {
	                _aux4 += Double.parseDouble(_cursorinf.GetString("Importe"));
	            }
	            else if (_cursorinf.GetInt("Tipo") == 2) {
	                _aux5 += Double.parseDouble(_cursorinf.GetString("Importe"));
	            }
	            else if (_cursorinf.GetInt("Tipo") == 3) {
	                _aux6 += Double.parseDouble(_cursorinf.GetString("Importe"));
	            }
	            else if (_cursorinf.GetInt("Tipo") == 4) {
	                _aux7 += Double.parseDouble(_cursorinf.GetString("Importe"));
	            }
	             Double.parseDouble(_cursorinf.GetString("Importe")) ;
	        }
	       
	        _wrtitem.WriteLine("                Cobros recibos pendientes ");
	        if (b4xtranslate) {_wrtitem.Flush();}
	        // L_D_Totales is both the maximum and minimum decimals, so every amount shows a fixed
	        // number of decimals with no grouping separators. With L_D_Totales = 2, 7 prints as
	        // "7.00".
	        _wrtitem.WriteLine(" Efectivo : " + anywheresoftware.b4a.keywords.Common.NumberFormat2(_aux1,1,_configtype.L_D_Totales,_configtype.L_D_Totales, false));
	        if (b4xtranslate) {_wrtitem.Flush();}
	        _wrtitem.WriteLine(" Redondeo : " + anywheresoftware.b4a.keywords.Common.NumberFormat2(_aux5,1,_configtype.L_D_Totales,_configtype.L_D_Totales, false));
	        if (b4xtranslate) {_wrtitem.Flush();}
	        anywheresoftware.b4a.keywords.Common.NumberFormat2(_aux4,1,_configtype.L_D_Totales,_configtype.L_D_Totales, false);
	        if (b4xtranslate) {_wrtitem.Flush();}
	        anywheresoftware.b4a.keywords.Common.NumberFormat2(_aux6,1,_configtype.L_D_Totales,_configtype.L_D_Totales, false);
	        if (b4xtranslate) {_wrtitem.Flush();}
	        anywheresoftware.b4a.keywords.Common.NumberFormat2(_aux7,1,_configtype.L_D_Totales,_configtype.L_D_Totales, false);
	                            
	        _wrtitem.WriteLine("                Cobros - Contados ");
	        if (b4xtranslate) {_wrtitem.Flush();}
	        _wrtitem.WriteLine(" Efectivo : " + anywheresoftware.b4a.keywords.Common.NumberFormat2(_aux2,1,_configtype.L_D_Totales,_configtype.L_D_Totales, false));
	        if (b4xtranslate) {_wrtitem.Flush();}
	        _wrtitem.WriteLine(" Redondeo : " + anywheresoftware.b4a.keywords.Common.NumberFormat2(_aux3,1,_configtype.L_D_Totales,_configtype.L_D_Totales, false));
	        if (b4xtranslate) {_wrtitem.Flush();}
	        _wrtitem.WriteLine("                Suma Total ");
	        if (b4xtranslate) {_wrtitem.Flush();}
	        _wrtitem.WriteLine(" Total Efectivo : " + anywheresoftware.b4a.keywords.Common.NumberFormat2((_aux1 + _aux2),1,_configtype.L_D_Totales,_configtype.L_D_Totales, false));
	        if (b4xtranslate) {_wrtitem.Flush();}
	        _wrtitem.WriteLine(" Total Redondeo : " + anywheresoftware.b4a.keywords.Common.NumberFormat2((_aux5 + _aux3),1,_configtype.L_D_Totales,_configtype.L_D_Totales, false));
	        if (b4xtranslate) {_wrtitem.Flush();}
	        _wrtitem.WriteLine(" Total Talones : " + anywheresoftware.b4a.keywords.Common.NumberFormat2(_aux4,1,_configtype.L_D_Totales,_configtype.L_D_Totales, false));
	        if (b4xtranslate) {_wrtitem.Flush();}
	        // This grand total covers receipt payments of Tipo 0, 1 and 2 plus cash sales' Entrega
	        // and Redondeo. Tipo 3 and 4 are left out. Example: 10 + 5 + 0.02 + 20 - 0.01 = 35.01.
	        _wrtitem.WriteLine(" SUMA TOTAL COBROS : " + anywheresoftware.b4a.keywords.Common.NumberFormat2((_aux4 + _aux1 + _aux5 + _aux2 + _aux3),1,_configtype.L_D_Totales,_configtype.L_D_Totales, false));
	        if (b4xtranslate) {_wrtitem.Flush();}
	        // N_Tipo names every cobros.tipo, as the totals query of the sales summary does.
	        _cursorinf = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_ventas.ExecQuery("Select Tipo ,Importe ,Contador ,Recibo_ID ,Cliente_ID ,Entidad ,Vencimiento_Talon  ,Case tipo when 0 Then 'Efectivo' when 1 then 'Talon' when 2 then 'Redondeo' when 3 then 'Transferencia' when 4 then 'Tarjeta' end as N_Tipo from cobros ")));
	                              
	        if (_cursorinf.getRowCount() > 0) {
	            _wrtitem.WriteLine("               DETALLE DE RECIBOS ");
	            if (b4xtranslate) {_wrtitem.Flush();}
	            _counter1 = _cursorinf.getRowCount()-1;
	                            
	            for (_conta1=0; _conta1<=_counter1; _conta1++) {
	                 _cursorinf.setPosition(_conta1);
	                // The client name is looked up only when Cliente_ID differs from the previous
	                // row's. The query has no ORDER BY, so one client can be looked up several
	                // times. Because _cl_id starts at 0, a first row with Cliente_ID 0 keeps the
	                // empty name.
	                if (_cl_id != _cursorinf.GetInt("Cliente_ID")) {
	                    _cl_id = _cursorinf.GetInt("Cliente_ID");
	                    _rrc = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
	                    _rrc = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_global.ExecQuery("Select a.Codigo, a.Nombre, a.Nombre_Comercial ,a.Poblacion  from clientes a where a.Cliente_id = " + BA.NumberToString(_cl_id))));
	                    _rrc.setPosition(0);
	                    if (_rrc.GetString("Nombre_Comercial").equals("") == false) {
	                        _nombre = _rrc.GetString("Codigo") + " " + _rrc.GetString("Nombre_Comercial");
	                    }
	                    else {
	                        _nombre = _rrc.GetString("Codigo") + " " + _rrc.GetString("Nombre");
	                    }
	                }
	                // _nombre carries over from the last client lookup for consecutive rows of the
	                // same client.
	                _s = anywheresoftware.b4a.keywords.Common.NumberFormat2(_cursorinf.GetDouble("Importe"),1,_configtype.L_D_Totales,_configtype.L_D_Totales, false) + " " + _cursorinf.GetString("N_Tipo");
	                _wrtitem.WriteLine(_s + " " + _nombre);
	                if (b4xtranslate) {_wrtitem.Flush();}
	            }
	                              
	        }
	        // Rows where both Entrega and Redondeo are 0 are excluded. The checks below then skip
	        // whichever of the two is 0 on each row.
	        _cursorinf = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_ventas.ExecQuery("Select VentaCabe_ID, Codigo ,Nombre ,N_Comercial ,Poblacion ,Entrega ,Redondeo FROM VentaCabePDA  where Entrega <> 0 or Redondeo <> 0 ")));
	                              
	        // Unlike the receipts and expenses sections, this header is written even when no rows
	        // match.
	        _wrtitem.WriteLine("               DETALLE DE CONTADOS ");
	        if (b4xtranslate) {_wrtitem.Flush();}
	        _counter1 = _cursorinf.getRowCount()-1;
	                            
	        for (_conta1=0; _conta1<=_counter1; _conta1++) {
	             _cursorinf.setPosition(_conta1);
	                              
	            if (_cursorinf.GetString("N_Comercial").equals("") == false) {
	                _nombre = _cursorinf.GetString("Codigo") + " " + _cursorinf.GetString("N_Comercial");
	            }
	            else {
	                _nombre = _cursorinf.GetString("Codigo") + " " + _cursorinf.GetString("Nombre");
	            }
	                              
	            _s = _cursorinf.GetString("Entrega");
	            // A line is written only when the column's text differs from the text
	            // BA.NumberToString gives for 0. The comparison is on strings, not numbers.
	            if (_s.equals(BA.NumberToString(0)) == false) {
	                _s = anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_s),1,_configtype.L_D_Totales,_configtype.L_D_Totales, false) + " Efectivo";
	                _wrtitem.WriteLine(_s + " " + _nombre);
	                if (b4xtranslate) {_wrtitem.Flush();}
	            }
	            _s = _cursorinf.GetString("Redondeo");
	            if (_s.equals(BA.NumberToString(0)) == false) {
	                _s = anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_s),1,_configtype.L_D_Totales,_configtype.L_D_Totales, false) + " Redondeo";
	                _wrtitem.WriteLine(_s + " " + _nombre);
	                if (b4xtranslate) {_wrtitem.Flush();}
	            }
	                            
	        }
	                            
	        _cursorinf = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_ventas.ExecQuery("Select Gasto_ID ,Descripcion , Importe ,Fecha From GastosPDA ")));
	        if (_cursorinf.getRowCount() > 0) {
	            _wrtitem.WriteLine("               DETALLE DE GASTOS ");
	            if (b4xtranslate) {_wrtitem.Flush();}
	            _counter1 = _cursorinf.getRowCount()-1;
	            for (_conta1=0; _conta1<=_counter1; _conta1++) {
	                 _cursorinf.setPosition(_conta1);
	                _wrtitem.WriteLine(_cursorinf.GetString("Descripcion") + " " + anywheresoftware.b4a.keywords.Common.NumberFormat2(_cursorinf.GetDouble("Importe"),1,_configtype.L_D_Totales,_configtype.L_D_Totales, false) + " F: " + _cursorinf.GetString("Fecha"));
	                if (b4xtranslate) {_wrtitem.Flush();}
	            }
	            // The gasto count is taken before _cursorinf is replaced by the sum query below.
	            _s = "Gastos : " + BA.NumberToString(_cursorinf.getRowCount());
	            _cursorinf = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_ventas.ExecQuery("select sum(Importe) as Total from GastosPDA")));
	            _cursorinf.setPosition(0);
	            // Unlike the other amounts, this one passes 2 as the maximum decimals and
	            // L_D_Totales as the minimum. With L_D_Totales = 2, a total of 3.5 prints as
	            // "3.50".
	            _s = _s + " Importe : " + anywheresoftware.b4a.keywords.Common.NumberFormat2(_cursorinf.GetDouble("Total"),1,2,_configtype.L_D_Totales, false);
	            _wrtitem.WriteLine(_s);
	            if (b4xtranslate) {_wrtitem.Flush();}
	        }
	        _wrtitem.WriteLine("");
	        if (b4xtranslate) {_wrtitem.Flush();}
	        _wrtitem.WriteLine("            Recibos Pendientes ");
	        if (b4xtranslate) {_wrtitem.Flush();}
		        
	        // Pending receipts come from _sql_global, not _sql_ventas. Each row counts
	        // Importe_pendiente minus what was paid today.
	        _suma = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_global.ExecQuery("select sum(Importe_pendiente - Pagado_hoy) as Pendiente from reciboclie")));
	        _suma.setPosition(0);
	        _wrtitem.WriteLine("Importe Recibos pendientes : " + anywheresoftware.b4a.keywords.Common.NumberFormat2(_suma.GetDouble("Pendiente"),1,_configtype.L_D_Totales,_configtype.L_D_Totales, false));
	        if (b4xtranslate) {_wrtitem.Flush();}
	        // Pending sale amount is total_neto minus Entrega minus Redondeo, summed. Example: 100
	        // - 60 - 0.5 = 39.5.
	        _suma = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_ventas.ExecQuery("select Sum(total_neto - Entrega - Redondeo) As Pendiente  from VentaCabePDA ")));
	        _suma.setPosition(0);
	        _wrtitem.WriteLine("Importe Venta pendiente : " + anywheresoftware.b4a.keywords.Common.NumberFormat2(_suma.GetDouble("Pendiente"),1,_configtype.L_D_Totales,_configtype.L_D_Totales, false));
	        if (b4xtranslate) {_wrtitem.Flush();}
	                            
	        // The writer is closed before the message box, so the file is complete when the user
	        // is told where it was saved.
	        _wrtitem.Close();
	        if (b4xtranslate == false) {
	            anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("guardado en " + _confrutaty.Directorio_Maestros),BA.ObjectToCharSequence("Fichero Resumen_Cobros.txt "), ba);
	        }
	                            
	        return "";
	       
	    }
	 
	 /**
	  * Writes Resumen_Ventas.txt, replacing any earlier file. Sales with F_Directa = 1 form one
	  * "Facturas" line; the others get one line per Serie. b4xtranslate has the same flush and
	  * message-box effect as in the cobros summary.
	  */
	 public static String _resumen_generarfichero_ventas(BA ba, boolean b4xtranslate) throws Exception {
		 anywheresoftware.b4a.sql.SQL.CursorWrapper _suma = null;
		 anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _wrtitem = null;
		 int _i = 0;
	       
		 _wrtitem = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
		 _wrtitem.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(_confrutaty.Directorio_Maestros,"Resumen_Ventas.txt",false).getObject()));

		 _wrtitem.WriteLine("                         Datos de venta                    ");
		 if (b4xtranslate) {_wrtitem.Flush();}
		 _wrtitem.WriteLine("Serie   Documentos      T.Bruto          T.Neto ");
		 if (b4xtranslate) {_wrtitem.Flush();}

		 _suma = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_ventas.ExecQuery("Select count(*) as Conta ,sum(Total_bruto) as Bruto , sum(Total_Neto) as Neto  from VentaCabePDA where F_Directa = 1 ")));
		 // count(*) without GROUP BY always returns one row, so this line is always written, with
		 // a count of 0 on an empty table.
		 if (_suma.getRowCount() > 0) {
			 _suma.setPosition(0);
			 String por = "Facturas     "+BA.NumberToString(_suma.GetInt("Conta"));
			 por=por+"    "+anywheresoftware.b4a.keywords.Common.NumberFormat2(_suma.GetDouble("Bruto"),1,_configtype.L_D_Totales,_configtype.L_D_Totales, false);
			 _wrtitem.WriteLine(por+"    "+anywheresoftware.b4a.keywords.Common.NumberFormat2(_suma.GetDouble("Neto"),1,_configtype.L_D_Totales,_configtype.L_D_Totales, false));
			 if (b4xtranslate) {_wrtitem.Flush();}
		 }

		 _suma = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_ventas.ExecQuery("Select Serie, count(*) as Conta ,sum(Total_bruto) as Bruto , sum(Total_Neto) as Neto  from VentaCabePDA where F_Directa <> 1 group by Serie ")));
		 _i = _suma.getRowCount()-1;
		 for (int a=0; a<=_i; a++) {
			 _suma.setPosition(a);
			 String por = _suma.GetString("Serie")+"     "+BA.NumberToString(_suma.GetInt("Conta"));
			 por=por+"    "+anywheresoftware.b4a.keywords.Common.NumberFormat2(_suma.GetDouble("Bruto"),1,_configtype.L_D_Totales,_configtype.L_D_Totales, false);
			 _wrtitem.WriteLine(por+"    "+anywheresoftware.b4a.keywords.Common.NumberFormat2(_suma.GetDouble("Neto"),1,_configtype.L_D_Totales,_configtype.L_D_Totales, false));
			 if (b4xtranslate) {_wrtitem.Flush();}
		 }

		 _wrtitem.Close();
		 if (b4xtranslate == false) {
			 anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("guardado en " + _confrutaty.Directorio_Maestros),BA.ObjectToCharSequence("Fichero Resumen_Ventas.txt "), ba);
		 }  

		 return "";
	}

	 /**
	  * The spinner is never added to a view. The provider choice comes back through the events
	  * named with the prefix "aSppProveedor".
	  */
	 public static String _seleccionar_proveedor(BA ba, anywheresoftware.b4a.objects.ActivityWrapper activity) throws Exception {
		               anywheresoftware.b4a.objects.SpinnerWrapper _spn = new anywheresoftware.b4a.objects.SpinnerWrapper();
		               _spn.Initialize(ba, "aSppProveedor");
		               _llenar_spnn_proveedores(ba,_spn);
		               // Abre el desplegable del spinner sin mostrarlo en pantalla
		               anywheresoftware.b4a.agraham.reflection.Reflection _r = new anywheresoftware.b4a.agraham.reflection.Reflection();
		               _r.Target = _spn.getObject();
		               _r.RunMethod("performClick");
		               return "";
		           }
	 /**
	  * _lm holds the displayed "Serie Descripcion" texts and _ld the bare Serie at the same index,
	  * so the chosen index maps back to the series code.
	  */
	 public static String _seleccionar_serie(BA ba) throws Exception {
		               anywheresoftware.b4a.objects.collections.List _lm = new anywheresoftware.b4a.objects.collections.List();
		               anywheresoftware.b4a.objects.collections.List _ld = new anywheresoftware.b4a.objects.collections.List();
		         
		               anywheresoftware.b4a.sql.SQL.CursorWrapper _req = null;
		               id ide = new id();
		         
		               _lm.Initialize();
		               _ld.Initialize();
		         
		               _req = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
		               _req = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_global.ExecQuery("Select Serie ,Descripcion from Series order by Serie Asc")));
		               if (_req.getRowCount() > 0) {
		                   int limit29 = _req.getRowCount()-1;
		                   for (int step29 = 0;step29 <= limit29 ;step29 = step29 + 1 ) {
		                       _req.setPosition(step29);
		                       _lm.Add((Object)(_req.GetString("Serie")+" "+_req.GetString("Descripcion")));
		                       _ld.Add((Object)(_req.GetString("Serie")));
		                   }
		               }
		         
		               int ix = ide.InputList1(_lm,"Seleccionar Serie",ba);
		               // A negative index, as with no choice, returns an empty string.
		               if (ix>=0) {
		                   return BA.ObjectToString(_ld.Get(ix));
		               }
		               return "";
		           }
	 /**
	  * Sets _clientesty to the first client in _lisclientes whose ClienteID matches and returns
	  * true. Returns false with a message when the list is still empty after loading or no client
	  * matches. IDs -11 and -12 return true at once.
	  */
	 public static boolean _selecionar_type_clientes(BA ba, int _clienteID) throws Exception {
			              if (_lisclientes.IsInitialized() == false) {
			                  _cargar_clientes(ba);
			              }
			              // An initialized but empty list triggers a reload as well. A list just
			              // loaded above that came back empty is loaded a second time.
			              if (_lisclientes.getSize()==0) {
			                  _cargar_clientes(ba);
			              }
			              if (_lisclientes.getSize() == 0) {
			                  anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("El fichero de clientes esta vacio"),BA.ObjectToCharSequence("INFORMACION"), ba);
			                  return false;
			              }
			         
			              // Los identificadores -11 y -12 no se buscan en la lista
			              if (_clienteID == -11 || _clienteID == -12) {
			                  // _clientesty is not changed here, so it keeps whatever client was
			                  // selected before.
			                  return true;
			              }
			         
			              _tyclientes _cliente = new _tyclientes();
			         
			              {
			                  int limit6 = _lisclientes.getSize()-1;
			                  for (int i = 0;i <= limit6 ;i = i + 1) {
			                      _cliente = new _tyclientes();
			                      _cliente = (_tyclientes)(_lisclientes.Get(i));
			                      if (_cliente.ClienteID==_clienteID) {
			                          _clientesty = _cliente;
			                          return true;
			                      }
			                  }
			              }

			              anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Cliente no encontrado" + "\n" + "ID :"+ BA.NumberToString(_clienteID)),
			                      BA.ObjectToCharSequence("INFORMACION"), ba);
			                      
			              return false; 
			              
					  }
	 /**
	  * Turns the panel into a black separator holding a white bold label, a delete icon and a
	  * hidden magnifier icon. Sizes are taken from panel.getWidth(), so the panel must already be
	  * laid out.
	  */
	 public static String _separator_creator_articulos(BA ba, String articulo, anywheresoftware.b4a.objects.PanelWrapper panel) throws Exception {
		              
		              anywheresoftware.b4a.objects.LabelWrapper label = new anywheresoftware.b4a.objects.LabelWrapper();
		              anywheresoftware.b4a.objects.ImageViewWrapper img = new anywheresoftware.b4a.objects.ImageViewWrapper();
		              anywheresoftware.b4a.objects.ImageViewWrapper img2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
		         
		              panel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
		              label.Initialize(ba,"SeparadorArticulosLbl");
		              label.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
		              label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
		              label.setTextSize((float) (17));
		              label.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
		              label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.TOP);
		         
		              // The delete icon shares the label's event prefix, so its taps raise the
		              // same "SeparadorArticulosLbl" events as the label.
		              img.Initialize(ba,"SeparadorArticulosLbl");
		              img.SetBackgroundImageNew((anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"delete2.png")).getObject());
		              img.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
		              img2.Initialize(ba,"SeparadorArticulosLbl_Opcion");
		              img2.SetBackgroundImageNew((anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"lupa.png")).getObject());
		              img2.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
		         
		              panel.AddView((label.getObject()), anywheresoftware.b4a.keywords.Common.DipToCurrent(10),
		                      anywheresoftware.b4a.keywords.Common.DipToCurrent(5), (int) (panel.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent(20)), anywheresoftware.b4a.keywords.Common.DipToCurrent(25) );
		         
		              // Both icons are 25dip square at the top edge. On a 300dip panel, the delete
		              // icon sits at 275dip and the magnifier at 240dip, leaving a 10dip gap
		              // between them.
		              panel.AddView((img.getObject()), (int)(panel.getWidth() - anywheresoftware.b4a.keywords.Common.DipToCurrent(25)), (int) (0), anywheresoftware.b4a.keywords.Common.DipToCurrent(25), anywheresoftware.b4a.keywords.Common.DipToCurrent(25) );
		              panel.AddView((img2.getObject()), (int)(panel.getWidth() - anywheresoftware.b4a.keywords.Common.DipToCurrent(60)), (int) (0), anywheresoftware.b4a.keywords.Common.DipToCurrent(25), anywheresoftware.b4a.keywords.Common.DipToCurrent(25) );
		              img2.setVisible(false);
		              return "";
		          }
/*
 * Shared static helpers for sales screens: list separator rows, input dialogs and sale totals. The
 * SQL handles and config structs below are static and must be set before any method that reads
 * them runs.
 */
    /**
     * Fills a separator row whose Position is a negative code rather than a real list index.
     * FillerPanel must hold the label at child 0, the right arrow at child 1 and the left arrow at
     * child 2, or the casts fail. It always returns "".
     */
    public static String _separator_filler_articulos(BA ba, long Position, String Value, PanelWrapper FillerPanel, int FillerWidth) throws Exception{
        LabelWrapper Label1 = new LabelWrapper();
        Label1 = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(Label1, ((TextView)(FillerPanel.GetView(0).getObject())));
        ImageViewWrapper Image_Arrowright = new ImageViewWrapper();
        Image_Arrowright = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(Image_Arrowright, ((ImageView)(FillerPanel.GetView(1).getObject())));
        ImageViewWrapper Image_Arrowleft = new ImageViewWrapper();
        Image_Arrowleft = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(Image_Arrowleft, ((ImageView)(FillerPanel.GetView(2).getObject())));
        if ((Position==-1L)){
            FillerPanel.setColor(Common.Colors.White);
            Label1.setColor(Common.Colors.Red);
            Label1.setTextColor(Common.Colors.Black);
            Label1.setText(BA.ObjectToCharSequence("Fin de la lista"));
            Image_Arrowright.setVisible(false);
        }
        else if ((Position==-10L)){
            // Desde_Fecha_alta is multiplied by 1000 because DateTime.Date takes milliseconds, so
            // a stored value of 1,000,000 seconds becomes 1,000,000,000 ms.
            Label1.setText(BA.ObjectToCharSequence("articulos de alta desde : "+DateTime.Date(_configtype.Desde_Fecha_alta*1000L)));
            Image_Arrowleft.setVisible(true);
        }
        else if ((Position==-11L)){
            Label1.setText(BA.ObjectToCharSequence("No se muestran los articulos que ya estan en la venta "));
        }
        else if ((Position==-12L)){
            Label1.setText(BA.ObjectToCharSequence("Articulos Separados por familias "));
        }
        else if ((Position==-13L)){
            Label1.setText(BA.ObjectToCharSequence("Solo se muestran los articulos con Stock > 0"));
        }
        else if ((Position==-14L)){
            Label1.setText(BA.ObjectToCharSequence("Solo se muestran los articulos con Stock > 0 and stock <= stock Minimo"));
        }
        else if ((Position==-15L)){
            Label1.setText(BA.ObjectToCharSequence("Solo se muestran los articulos con Stock <= 0"));
        }
        else if ((Position==-20L)){
            Label1.setText(BA.ObjectToCharSequence("Solo Articulos de :"+_filtro_proveedor_nombre));
        }
        else if ((Position==-25L)){
            // If neither family filter is above 0, the label text is left unchanged.
            if ((_filtrofamilias > 0)){
                Label1.setText(BA.ObjectToCharSequence("Familia :"+_filtrofamilias_nombre));
            }
            else if ((_filtrosubfamilia > 0)){
                Label1.setText(BA.ObjectToCharSequence("Sub-Familia :"+_filtrofamilias_nombre));
            }
        }
        // The Position code is stored as a tag so click handlers can tell which separator row was
        // touched.
        Label1.setTag(Position);
        Image_Arrowright.setTag(Position);
        return "";
    }
    /**
     * Asks for a subfamily name and adds it when idsubfamilianueva is 0, otherwise modifies it. It
     * returns "" on cancel, on empty input or when the name is unchanged. Otherwise it returns the
     * new name after the database call.
     */
    public static String _subfamilia_gestionar(BA ba, int idsubfamilianueva,int idfamilianueva, String nombrefamilia, String Op_AddOrModif) throws Exception{
        int _r = 0;
        anywheresoftware.b4a.agraham.dialogs.InputDialog _india = null;
        _r = 0;
        _india = new anywheresoftware.b4a.agraham.dialogs.InputDialog();
        if ((idsubfamilianueva==0)){
            _india.setHint("Añadir una nueva subfamilia");
        }
        else {
            _india.setHint(Op_AddOrModif+" de la subfamilia");
        }
        _india.setHintColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (196),(int) (255),(int) (140),(int) (0)));
        _india.setInputType(anywheresoftware.b4a.keywords.Common.InputTypes.TEXT);
        _india.setInput(nombrefamilia);
        _r = _india.Show("Subfamilia","Landanix Android","Aceptar","Cancelar","",ba,(android.graphics.Bitmap)(_bmp_landanix.getObject()));
        if ((_r==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE)){
            if ((_india.getInput().equals(""))){
                return "";
            }
            if ((_india.getInput().equals(nombrefamilia))){
                return "";
            }
            if ((idsubfamilianueva==0)){
                _anyadir_subfamilia(ba,_india.getInput(),idfamilianueva);
            }
            else {
                _modificar_subfamilia(ba,_india.getInput(),idsubfamilianueva,Op_AddOrModif);
            }
            return _india.getInput();
        }
        else {
            return "";
        }
    }
    /**
     * Returns 0 on cancel or when the input does not parse. A decimal entry is truncated toward
     * zero by the int cast, so "12.7" gives 12.
     */
    public static int _teclado_numerico_enteros(BA ba, String txt1, double titvalue) throws Exception{
        anywheresoftware.b4a.agraham.dialogs.InputDialog _india = null;
        int _r = 0;
        int _x = 0;
        _x = 0;
        _india = new anywheresoftware.b4a.agraham.dialogs.InputDialog();
        _india.setHint("Numero de "+txt1);
        _india.setHintColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (196),(int) (255),(int) (140),(int) (0)));
        _india.setInputType(anywheresoftware.b4a.keywords.Common.InputTypes.NUMBERS);
        _r = _india.Show("Numero de "+txt1,"Landanix Android","Aceptar","","Cancelar",ba,(android.graphics.Bitmap)(_bmp_landanix.getObject()));
        if ((_r==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE)){
            try {
                _x = (int) (Double.parseDouble(_india.getInput()));
            } catch (Exception e12) {
            	(ba.processBA != null ? ba.processBA : ba).setLastException(e12);
            }

        }
        return _x;
    }
    public static double _teclado_numerico_masymenos(BA ba, String Title, double initVal, int decimales, int enteros, anywheresoftware.b4a.objects.ActivityWrapper work) throws Exception{
        anywheresoftware.b4a.agraham.dialogs.InputDialog.NumberDialog _showdialog = null;
        int _r = 0;
        anywheresoftware.b4a.phone.Phone _p1 = null;
        String _veli = "";
        _showdialog = new anywheresoftware.b4a.agraham.dialogs.InputDialog.NumberDialog();
        _p1 = new anywheresoftware.b4a.phone.Phone();
        _showdialog.setShowSign(true);
        _showdialog.setDecimal(decimales);
        _showdialog.setDigits((int) (enteros+decimales));
        _showdialog.setDecimalChar(BA.ObjectToChar("."));
        // NumberDialog holds an integer with implied decimals. initVal is formatted with exactly
        // decimales fraction digits, no grouping, and the point is removed. For example, 12.5 with
        // decimales 2 becomes "12.50", then 1250.
        _showdialog.setNumber((int)(Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat2((double) (initVal),(int) (1),(int) (decimales),(int) (decimales),anywheresoftware.b4a.keywords.Common.False).replace(".",""))));
        _showdialog.Show(Title,"Si","No","",ba,(android.graphics.Bitmap)(_bmp_landanix.getObject()));
        _r = _showdialog.getResponse();
        if ((_r==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE)){
            _veli = BA.NumberToString(_showdialog.getNumber());
            // Widens a zero result so the split below has digits on both sides of the point.
            if ((_veli.equals("0"))){
                _veli = "000";
            }
            // Pad with leading zeros so there is at least one digit before the decimal point
            if ((_veli.length()<decimales)){
                {
                    final int step10 = 1;
                    final int limit10 = decimales;
                    // This adds decimales - length + 1 zeros, so "5" with decimales 2 becomes
                    // "005", which gives 0.05.
                    for (int i = _veli.length() ;(step10 > 0 && i <= limit10) || (step10 < 0 && i >= limit10) ;i = ((int)(0 + i + step10)) ) {
                        _veli = "0"+_veli;
                    }
                }

            }
            // Reinserts the point getDecimal digits from the right, so 1250 with 2 decimals gives
            // 12.50. With 0 decimals it gives "1250.", which still parses.
            initVal = Double.parseDouble(_veli.substring((int) (0),(int) (_veli.length()-_showdialog.getDecimal()))+"."+_veli.substring(_veli.length()-_showdialog.getDecimal()));
        }
        // The keyboard is hidden whether or not the dialog was accepted. On cancel, initVal comes
        // back unchanged.
        _p1.HideKeyboard(work);
        return initVal;
    }
    public static double _teclado_numerico_veli_btt(BA ba, String txt1, double titvalue, anywheresoftware.b4a.objects.ActivityWrapper work) throws Exception{
        anywheresoftware.b4a.agraham.dialogs.InputDialog _india = null;
        int _r = 0;
        anywheresoftware.b4a.phone.Phone _p1 = null;
        _india = new anywheresoftware.b4a.agraham.dialogs.InputDialog();
        _p1 = new anywheresoftware.b4a.phone.Phone();
        _india.setHint(txt1);
        _india.setHintColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (196),(int) (255),(int) (140),(int) (0)));
        // Signed decimal number input
        _india.setInputType(12290);
        // A zero value leaves the box empty so the hint shows instead of "0".
        if ((titvalue!=0)){
            _india.setInput(BA.NumberToString(titvalue));
        }
        _r = _india.Show(txt1,"Landanix Android","Aceptar","","Cancelar",ba,(android.graphics.Bitmap)(_bmp_landanix.getObject()));
        if ((_r==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE)){
            // An accepted empty box is read as 0 rather than passed to parseDouble.
            if ((_india.getInput().equals(""))){
                _india.setInput("0");
            }
            titvalue = Double.parseDouble(_india.getInput());
        }
        _p1.HideKeyboard(work);
        return titvalue;
    }
    public static String _tipodocumento_seleccionar(BA ba) throws Exception{
        id _d = null;
        int _r = 0;
        _d = new id();
        _r = 0;
        _r = (int) (_d.InputList1(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Presupuestos","Pedidos","Albaranes","Albaranes servidos","Facturas"}),"Seleccione tipo de documento",ba));
        // Any result not greater than 0 stores -1 as the document type. The method always returns
        // "".
        if ((_r>0)){
            _configtype.Ventas_TpoDoc = _r;
            return "";
        }
        else {
            _configtype.Ventas_TpoDoc = -1;
            return "";
        }

    }
    /**
     * Sets the line's Linea_Bruto and Linea_ConIva to the sums of its kit rows, both in linea and
     * in VentasLineasPDA. The aggregate query always yields one row, and coalesce turns a line
     * with no kit rows into 0.
     */
    public static String _total_bruto_venta_linea_desde_kit(BA ba, _tylineasventa linea) throws Exception{
        anywheresoftware.b4a.sql.SQL.CursorWrapper _cu1 = null;
        int _i = 0;
        _cu1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
        _cu1 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _sql_ventas.ExecQuery("Select coalesce(sum(Linea_Bruto), 0.0) as bruto, coalesce(sum(Linea_Coniva) ,0.0) as ConIVA  from VentasLineasKIT where VentaLinea_ID = "+BA.NumberToString(linea.VentaLinea_ID)));
        if ((_cu1.getRowCount()>0)){
            _cu1.setPosition((int) (0));
            linea.Linea_Bruto = _cu1.GetDouble("bruto");
            linea.Linea_ConIva = _cu1.GetDouble("ConIVA");
            _i = _configtype.L_D_Precio;
            {
                final int step6 = -1;
                final int limit6 = _i;
                // Rounds in steps from 4 decimals down to L_D_Precio. Each pass rounds the
                // previous result, so a 5 in a lower digit can carry upward. If L_D_Precio is
                // above 4, the loop does not run and the sums stay unrounded.
                for (int x = (int) (4) ;(step6 > 0 && x <= limit6) || (step6 < 0 && x >= limit6) ;x = ((int)(0 + x + step6)) ) {
                    linea.Linea_Bruto = anywheresoftware.b4a.keywords.Common.Round2(linea.Linea_Bruto,x);
                    linea.Linea_ConIva = anywheresoftware.b4a.keywords.Common.Round2(linea.Linea_ConIva,x);
                }
            }

            _sql_ventas.BeginTransaction();
            try {
                _sql_ventas.ExecNonQuery("Update VentasLineasPDA set Linea_Bruto = "+BA.NumberToString(linea.Linea_Bruto)+", Linea_Coniva = "+BA.NumberToString(linea.Linea_ConIva)+"  Where VentaLinea_ID = "+BA.NumberToString(linea.VentaLinea_ID));
                _sql_ventas.TransactionSuccessful();
            }
            catch (Exception e16) {
            	(ba.processBA == null ? ba : ba.processBA).setLastException(e16);
                anywheresoftware.b4a.keywords.Common.LogImpl("44390934",anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(),0);
                anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage()),BA.ObjectToCharSequence("Update VentasLineasPDA lineas kit "),ba);
            }
            // Without TransactionSuccessful the update is rolled back, but linea already holds the
            // new values.
            _sql_ventas.EndTransaction();

        }
        return "";
    }
    /**
     * Rebuilds the per-VAT totals rows of one sale. Old rows are deleted first, so every call
     * starts from an empty set.
     */
    public static String _totales_insertar_tramos(BA ba, int venta_id, int EnvasesSinVerLinea) throws Exception{
        anywheresoftware.b4a.sql.SQL.CursorWrapper _cur1 = null;
        anywheresoftware.b4a.sql.SQL.CursorWrapper _cu2 = null;
        int _i = 0;
        anywheresoftware.b4a.objects.collections.Map _dic = null;
        _sql_ventas.ExecNonQuery("Delete from VentaCabePDA_Totales where VentaCabe_ID = "+BA.NumberToString(venta_id));
        _cur1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
        _cu2 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
        // Envase totals go in first, one call per VAT rate, with the amount in the slot before the
        // base and 0 as the base.
        if ((EnvasesSinVerLinea==1)){
            _cur1 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _sql_ventas.ExecQuery("Select Coalesce(Sum(TOTAL_LINEA), 0) as Total, IVA ,RECARGO from VentasLineasEnvase  where VentaCabe_ID = "+BA.NumberToString(venta_id)+" Group by IVA "));
            {
                final int step12 = 1;
                final int limit12 = (int) (_cur1.getRowCount()-1);
                for (_i = (int) (0) ;(step12 > 0 && _i <= limit12) || (step12 < 0 && _i >= limit12) ;_i = ((int)(0 + _i + step12)) ) {
                    _cur1.setPosition(_i);
                    _calcular_total_venta_insertar_lineas_iva(ba,venta_id,_cur1.GetDouble("IVA"),_cur1.GetDouble("RECARGO"),_cur1.GetDouble("Total"),0);
                }
            }

        }
        _cur1 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _sql_ventas.ExecQuery("Select Coalesce(Sum(Linea_Bruto), 0) as Total, Iva ,Recargo from VentasLineasPDA  where VentaCabe_ID = "+BA.NumberToString(venta_id)+" Group by Iva "));
        {
            final int step20 = 1;
            final int limit20 = (int) (_cur1.getRowCount()-1);
            for (_i = (int) (0) ;(step20 > 0 && _i <= limit20) || (step20 < 0 && _i >= limit20) ;_i = ((int)(0 + _i + step20)) ) {
                _cur1.setPosition(_i);
                _cu2 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _sql_ventas.ExecQuery("Select count(*) as conta from VentaCabePDA_Totales  where VentaCabe_ID = "+BA.NumberToString(venta_id)+" and iva_P = "+BA.NumberToString(_cur1.GetDouble("Iva"))+" and Recargo_P = "+BA.NumberToString(_cur1.GetDouble("Recargo"))));
                if ((_cu2.getRowCount()==0)){
                    _calcular_total_venta_insertar_lineas_iva(ba,venta_id,_cur1.GetDouble("iva_P"),_cur1.GetDouble("Recargo_P"),0.0,_cur1.GetDouble("Total"));
                }
                else {
                    _cu2.setPosition((int) (0));
                    // No row for this VAT and surcharge pair yet, so one is inserted with the
                    // lines' total as the base.
                    if ((_cu2.GetInt("conta")==0)){
                        _calcular_total_venta_insertar_lineas_iva(ba,venta_id,_cur1.GetDouble("Iva"),_cur1.GetDouble("Recargo"),0.0,_cur1.GetDouble("Total"));
                    }
                    else {
                        // A row already exists, from the envase pass, so only its Base_IMP is
                        // overwritten with the lines' total.
                        _dic = new anywheresoftware.b4a.objects.collections.Map();
                        _dic.Initialize();
                        _dic.Put("VentaCabe_ID",venta_id);
                        _dic.Put("iva_P",_cur1.GetDouble("Iva"));
                        _dic.Put("Recargo_P",_cur1.GetDouble("Recargo"));
                        mostCurrent._dbutils._updaterecord(ba,_sql_ventas,"VentaCabePDA_Totales","Base_IMP",_cur1.GetDouble("Total"),_dic);
                    }
                }
            }
        }

        return "";
    }
    /**
     * Recomputes _totalesmargenesty over all sale lines whose header has Cliente_id > 0, grouped
     * by article. The struct is reset first, so an empty result leaves all sums at their initial
     * values.
     */
    public static String _totales_y_margenes_sub(BA ba) throws Exception{
        anywheresoftware.b4a.sql.SQL.CursorWrapper _c2 = null;
        int _i = 0;
        anywheresoftware.b4a.sql.SQL.CursorWrapper _curven = null;
        _totalesmargenesty.Initialize();
        _c2 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
        _curven = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
        _c2 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _sql_ventas.ExecQuery("Select sum(a.Cantidad) as Canti, sum(a.Linea_Bruto) as Bruto ,sum(a.Linea_ConIva) as neto ,a.Articulo_id from VentasLineasPDA a  join VentaCabePDA b on a.VentaCabe_ID = b.VentaCabe_ID where Cliente_id > 0  group by Articulo_id "));
        if ((_c2.getRowCount()>0)){
            {
                final int step7 = 1;
                final int limit7 = (int) (_c2.getRowCount()-1);
                for (_i = (int) (0) ;(step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7) ;_i = ((int)(0 + _i + step7)) ) {
                    _c2.setPosition(_i);
                    // Margin and purchase sums are only built when purchase prices are shown and
                    // the article has a Ultimos_Precios row.
                    if ((_configpdaty.MOSTRAR_PRECIO_COMPRA==1)){
                        _curven = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _sql_global.ExecQuery("Select Margen_E ,Margen_Manual ,Compra_Medio ,U_Precio_compra from Ultimos_Precios where Articulo_ID = "+BA.NumberToString(_c2.GetInt("Articulo_id"))));
                        if ((_curven.getRowCount()>0)){
                            _curven.setPosition((int) (0));
                            // A positive manual margin takes precedence over Margen_E. For
                            // example, Canti 3 with Margen_Manual 0 and Margen_E 1.5 adds 4.5.
                            if ((_curven.GetDouble("Margen_Manual")>0)){
                                _totalesmargenesty.dMargen_articulo += _c2.GetDouble("Canti")*_curven.GetDouble("Margen_Manual");
                            }
                            else {
                                _totalesmargenesty.dMargen_articulo += _c2.GetDouble("Canti")*_curven.GetDouble("Margen_E");
                            }
                            _totalesmargenesty.sumUPrecio += _c2.GetDouble("Canti")*_curven.GetDouble("U_Precio_compra");
                            _totalesmargenesty.sumPmedio += _c2.GetDouble("Canti")*_curven.GetDouble("Compra_Medio");
                        }
                    }
                    // Gross, net and quantity always accumulate, whether or not a price row was
                    // found.
                    _totalesmargenesty.sum_Bruto += _c2.GetDouble("Bruto");
                    _totalesmargenesty.sum_Neto += _c2.GetDouble("neto");
                    _totalesmargenesty.sum_Canti += _c2.GetDouble("Canti");
                }
            }

        }
        return "";
    }

	/**
	 * Returns false only when the wipe is refused for a pending liquidation. After a caught SQL
	 * error it still returns true.
	 */
	public static boolean _vaciar_fichero_ventas(BA ba, int repartoId) throws Exception {
		int cargaInicialId;
		if (_configpdaty.Documento_Stock_Tipo == 1 && _configpdaty.lLevar_Control_Stocks == 1) {
			// Cliente_id -12 marca la carga inicial y -11 la carga final
			SQL.CursorWrapper cursorInicial = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
					_sql_ventas.ExecQuery("Select VentaCabe_ID from VentaCabePDA where Cliente_id = -12"));
			if (cursorInicial.getRowCount() > 0) {
				cursorInicial.setPosition(0);
				cargaInicialId = cursorInicial.GetInt("VentaCabe_ID");
			} else {
				cargaInicialId = 0;
			}
			SQL.CursorWrapper cursorFinal = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
					_sql_ventas.ExecQuery("Select VentaCabe_ID from VentaCabePDA where Cliente_id = -11"));
			int cargaFinalId;
			if (cursorFinal.getRowCount() > 0) {
				cursorFinal.setPosition(0);
				cargaFinalId = cursorFinal.GetInt("VentaCabe_ID");
			} else {
				cargaFinalId = 0;
			}
			// The wipe is refused while an initial load (-12) exists without a final load (-11).
			// This check runs only when Documento_Stock_Tipo is 1 and stock control is on.
			// Otherwise cargaInicialId stays 0 and nothing is kept.
			if (cargaInicialId > 0 && cargaFinalId == 0) {
				Common.Msgbox(BA.ObjectToCharSequence("Antes de vaciar el fichero de ventas tiene que generar una liquidacion y enviarla al servidor\nOperacion Cancelada"),
						BA.ObjectToCharSequence("INFORMACION"), ba);
				return false;
			}
		} else {
			cargaInicialId = 0;
		}
		_sql_ventas.BeginTransaction();
		try {
			_sql_ventas.ExecNonQuery("drop table if exists ArticulosPDA ");
			_sql_ventas.ExecNonQuery("drop table if exists Clientes ");
			_sql_ventas.ExecNonQuery("drop table if exists Contacto_Clie ");
			_sql_ventas.ExecNonQuery("drop table if exists Familias ");
			_sql_ventas.ExecNonQuery("drop table if exists PrecioTarifas ");
			_sql_ventas.ExecNonQuery("drop table if exists SubFamilias ");
			// With Eliminar_doc_Stock_Carga set to 1, the initial load is not kept. The delete at
			// 105 then removes every header whose id is not 0, and the reopen at 123 is skipped.
			if (_configpdaty.Eliminar_doc_Stock_Carga == 1) {
				cargaInicialId = 0;
			}
			// A positive repartoId limits the wipe to that reparto's rows. Zero or a negative
			// value clears everything except the initial load header.
			if (repartoId > 0) {
				_sql_ventas.ExecNonQuery("delete from VentaCabePDA where reparto_tablet_id = " + BA.NumberToString(repartoId));
				_sql_ventas.ExecNonQuery("delete from REP_Devolucion where Tablet_ID = " + BA.NumberToString(repartoId));
				_sql_ventas.ExecNonQuery("delete from GastosPDA where reparto_tablet_id = " + BA.NumberToString(repartoId));
				_sql_ventas.ExecNonQuery("delete from Cobros where reparto_id = " + BA.NumberToString(repartoId));
				if (_existe_la_tabla(ba, "billetes_y_monedas", _sql_ventas)) {
					_sql_ventas.ExecNonQuery("delete from Billetes_y_monedas where reparto_id = " + BA.NumberToString(repartoId));
				}
			} else {
				_sql_ventas.ExecNonQuery("delete from VentaCabePDA where ventacabe_ID <> " + BA.NumberToString(cargaInicialId));
				if (_existe_la_tabla(ba, "REP_Devolucion", _sql_ventas)) {
					_sql_ventas.ExecNonQuery("delete from REP_Devolucion ");
				}
				_sql_ventas.ExecNonQuery("delete from GastosPDA ");
				_sql_ventas.ExecNonQuery("delete from Cobros ");
				if (_existe_la_tabla(ba, "billetes_y_monedas", _sql_ventas)) {
					_sql_ventas.ExecNonQuery("delete from Billetes_y_monedas ");
				}
			}
			// The child tables are cleaned by orphan check, so these deletes must run after the
			// header deletes above. Moved earlier, they would keep the lines of headers that are
			// about to go.
			_sql_ventas.ExecNonQuery("delete from VentaCabePDA_Totales where VentaCabe_ID not in (select ventacabe_id from ventacabePDA)");
			_sql_ventas.ExecNonQuery("delete from VentasLineasPDA where VentaCabe_ID not in (select ventacabe_id from ventacabePDA)");
			_sql_ventas.ExecNonQuery("delete from VentasLineasEnvase where VentaCabe_ID not in (select ventacabe_id from ventacabePDA)");
			_sql_ventas.ExecNonQuery("delete from VentasLineasKIT where VentaCabe_ID not in (select ventacabe_id from ventacabePDA)");
			_sql_ventas.ExecNonQuery("delete from Modfotos");
			_sql_ventas.ExecNonQuery("drop table if exists Visitas ");
			_sql_ventas.ExecNonQuery("drop table if exists PDAS ");
			_sql_ventas.ExecNonQuery("drop table if exists Envases");
			// The kept initial load is reopened and marked unsent, so it goes to the server again
			// with the next batch.
			if (cargaInicialId > 0) {
				_sql_ventas.ExecNonQuery("update VentaCabePDA set enviado = 0 ,Carga_Abierta = 1 where ventacabe_ID = "
						+ BA.NumberToString(cargaInicialId));
			}
			_sql_ventas.TransactionSuccessful();
		} catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
			Common.LogImpl("417367107", Common.LastException(ba).getMessage(), 0);
			Common.Msgbox(BA.ObjectToCharSequence(Common.LastException(ba).getMessage()),
					BA.ObjectToCharSequence("Al vaciar el fichero de ventas."), ba);
		}
		// If the block above threw, TransactionSuccessful was never reached, so every drop and
		// delete rolls back here. Execution still continues with the date update.
		_sql_ventas.EndTransaction();
		// This is a separate transaction, so FECHA_ALTA is written even when the wipe above rolled
		// back. The value is DateTime.getNow in milliseconds, not a formatted date.
		_sql_ventas.BeginTransaction();
		try {
			_sql_ventas.ExecNonQuery("Update configuracion set FECHA_ALTA = " + BA.NumberToString(DateTime.getNow()));
			_sql_ventas.TransactionSuccessful();
		} catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
			Common.LogImpl("417367117", Common.LastException(ba).getMessage(), 0);
			Common.Msgbox(BA.ObjectToCharSequence(Common.LastException(ba).getMessage()),
					BA.ObjectToCharSequence("Actualizar fecha alta Configuracion"), ba);
		}
		_sql_ventas.EndTransaction();
		// Migracion de la version 100001 de ventas: se recrean las tablas de documentos
		if (_contadoresty.versionVentas == 100001) {
			_sql_ventas.BeginTransaction();
			_sql_ventas.ExecNonQuery("Drop table if exists VentaCabePDA");
			_sql_ventas.ExecNonQuery("Drop table if exists VentaCabePDA_Totales");
			_sql_ventas.ExecNonQuery("Drop table if exists VentasLineasPDA");
			_sql_ventas.ExecNonQuery("Drop table if exists VentasLineasKIT");
			_sql_ventas.ExecNonQuery("Drop table if exists VentasLineasEnvase");
			_sql_ventas.TransactionSuccessful();
			_sql_ventas.EndTransaction();
			_sql_ventas.BeginTransaction();
			try {
				_sql_ventas.ExecNonQuery("Update configuracion set CONTADOR = 100002");
				_sql_ventas.TransactionSuccessful();
			} catch (Exception e) {
				(ba.processBA == null ? ba : ba.processBA).setLastException(e);
				Common.LogImpl("417367136", Common.LastException(ba).getMessage(), 0);
				Common.Msgbox(BA.ObjectToCharSequence(Common.LastException(ba).getMessage()),
						BA.ObjectToCharSequence("Actualizar Configuracion"), ba);
			}
			_sql_ventas.EndTransaction();
			// The in-memory version is set to 100002 even when the CONTADOR update failed and was
			// shown to the user.
			_contadoresty.versionVentas = 100002;
		}
		return true;
	}

	public static String _vaciar_view_panel(BA ba, PanelWrapper panel) throws Exception {
		// Views are removed from the last index down, so removing one never shifts an index still
		// to be visited.
		for (int index = panel.getNumberOfViews() - 1; index >= 0; index--) {
			panel.RemoveViewAt(index);
		}
		return "";
	}

	public static String _ver_todos_los_lote_del_articulo(BA ba, int articuloId) throws Exception {
		SQL.CursorWrapper cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
				_sql_global.ExecQuery("Select Lote_id, Lote, stock - Venta As stock ,CADUCIDAD ,stock ,Venta  From LOTES where articulo_ID = "
				+ BA.NumberToString(articuloId) + " order by caducidad asc"));
		if (cursor.getRowCount() > 0) {
			int last = cursor.getRowCount() - 1;
			// The log order follows caducidad ascending, so the earliest expiry comes first.
			for (int row = 0; row <= last; row++) {
				cursor.setPosition(row);
				Common.LogImpl("424510471",
						"V." + cursor.GetString("LOTE") + " " + BA.NumberToString(cursor.GetDouble("STOCK")) + " "
						+ BA.NumberToString(cursor.GetDouble("VENTA")) + " " + BA.NumberToString(articuloId), 0);
			}
		}
		return "";
	}

	public static String _ver_todos_los_lotes(BA ba) throws Exception {
		Common.LogImpl("424576004", "Almacen de la tablet ID " + BA.NumberToString(_configpdaty.ALMACEN_ID), 0);
		SQL.CursorWrapper cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
				_sql_global.ExecQuery("Select * FROM LOTES order by ARTICULO_ID ASC "));
		if (cursor.getRowCount() > 0) {
			int last = cursor.getRowCount() - 1;
			for (int row = 0; row <= last; row++) {
				cursor.setPosition(row);
				Common.LogImpl("424576009",
						cursor.GetString("LOTE") + " " + BA.NumberToString(cursor.GetDouble("STOCK")) + " "
						+ BA.NumberToString(cursor.GetDouble("VENTA")) + " Arti."
						+ BA.NumberToString(cursor.GetInt("ARTICULO_ID")) + " " + cursor.GetString("CADUCIDAD") + " "
						+ cursor.GetString("ALMACEN_ID"), 0);
			}
		}
		return "";
	}

	public static String _visitap_anyadir(BA ba, _tyclientes cliente, int diaVisita, int estado) throws Exception {
		int ordenActual = _devolver_orden_visitas(ba, diaVisita);
		Integer uno = 1;
		int orden = ordenActual + 1;
		// The route id is loaded once and then reused. Any value below 1 counts as not loaded yet.
		if (_guardar_ruta_visita < 1) {
			_coger_pda_rutas_visita_id(ba);
		}
		List list = new List();
		list.Initialize();
		Map map = new Map();
		map.Initialize();
		// PDA_ID is left null so the database assigns it. The id read back afterwards must be the
		// one of this insert, because both the ventas copy and the list entry use it.
		map.Put("PDA_ID", Common.Null);
		map.Put("Cliente_ID", cliente.ClienteID);
		map.Put("Dia_visita", diaVisita);
		map.Put("Aviso", "");
		map.Put("Estado", estado);
		map.Put("MASTER_PDA", _configtype.PDA_ID);
		map.Put("ORDEN", orden);
		map.Put("Pda_rutas_visita_id", _guardar_ruta_visita);
		map.Put("Periocidad", uno);
		map.Put("Semana", _conseguir_semana(ba, DateTime.getNow()));
		list.Add(map.getObject());
		dbutils._insertmaps(ba, _sql_global, "Visitas", list);
		int visitaId = _devolver_ultima_visitaid(ba);
		_copiar_visitaspda(ba, visitaId);
		Map where = new Map();
		where.Initialize();
		where.Put("Pda_id", visitaId);
		// Es_alta = 1 and Enviado = 0 mark the copy in ventas as a new visit still to be sent.
		dbutils._updaterecord(ba, _sql_ventas, "Visitas", "Es_alta", uno, where);
		dbutils._updaterecord(ba, _sql_ventas, "Visitas", "Enviado", 0, where);
		// The list is filled only if it was initialized. The duplicate method below adds to it
		// without this check.
		if (_lisvisitas.IsInitialized()) {
			_typevisitas visita = new _typevisitas();
			visita.Initialize();
			visita.ORDEN = orden;
			visita.PDA_ID = _devolver_ultima_visitaid(ba);
			visita.MASTER_PDA = _configtype.PDA_ID;
			visita.Dia_visita = diaVisita;
			visita.Estado = estado;
			visita.Cliente_id = cliente.ClienteID;
			_lisvisitas.Add(visita);
		}
		return "";
	}

	/**
	 * The change is written to the global table first. The row is then copied to ventas, and that
	 * copy is updated with the new value as well.
	 */
	public static String _visitap_cambias_periocidad(BA ba, _typevisitas visita, int periocidad) throws Exception {
		Map map = new Map();
		map.Initialize();
		map.Put("PDA_ID", visita.PDA_ID);
		dbutils._updaterecord(ba, _sql_global, "Visitas", "Periocidad", periocidad, map);
		_copiar_visitaspda(ba, visita.PDA_ID);
		dbutils._updaterecord(ba, _sql_ventas, "Visitas", "Periocidad", periocidad, map);
		visita.Periocidad = periocidad;
		return "";
	}

	public static String _visitap_duplicar_dia_visita(BA ba, _typevisitas visita, int diaVisita) throws Exception {
		int orden = _devolver_orden_visitas(ba, diaVisita) + 1;
		List list = new List();
		list.Initialize();
		Map map = new Map();
		map.Initialize();
		map.Put("PDA_ID", Common.Null);
		map.Put("Cliente_ID", visita.Cliente_id);
		map.Put("Dia_visita", diaVisita);
		map.Put("Aviso", "");
		Integer cero = 0;
		map.Put("Estado", cero);
		map.Put("MASTER_PDA", visita.MASTER_PDA);
		// The Ruta_id of the source visit is stored as Pda_rutas_visita_id. The copy always starts
		// with Estado 0.
		map.Put("Pda_rutas_visita_id", visita.Ruta_id);
		map.Put("ORDEN", orden);
		map.Put("Periocidad", visita.Periocidad);
		map.Put("Semana", visita.semana);
		list.Add(map.getObject());
		dbutils._insertmaps(ba, _sql_global, "Visitas", list);
		int visitaId = _devolver_ultima_visitaid(ba);
		_copiar_visitaspda(ba, visitaId);
		Map where = new Map();
		where.Initialize();
		where.Put("Pda_id", visitaId);
		dbutils._updaterecord(ba, _sql_ventas, "Visitas", "Es_alta", 1, where);
		dbutils._updaterecord(ba, _sql_ventas, "Visitas", "Enviado", cero, where);
		_typevisitas nueva = new _typevisitas();
		nueva.Initialize();
		nueva.ORDEN = orden;
		nueva.PDA_ID = _devolver_ultima_visitaid(ba);
		nueva.MASTER_PDA = visita.MASTER_PDA;
		nueva.Dia_visita = diaVisita;
		nueva.Estado = 0;
		nueva.Cliente_id = visita.Cliente_id;
		nueva.Ruta_id = visita.Ruta_id;
		_lisvisitas.Add(nueva);
		return "";
	}

	/**
	 * The row is copied to the ventas database and flagged ES_Eliminar before it is deleted from
	 * the global one. That way the removal is still sent after the global row is gone.
	 */
	public static String _visitap_eliminar_de_visitas(BA ba, _typevisitas visita) throws Exception {
		int visitaId = visita.PDA_ID;
		_copiar_visitaspda(ba, visita.PDA_ID);
		Map map = new Map();
		map.Initialize();
		map.Put("Pda_id", visita.PDA_ID);
		dbutils._updaterecord(ba, _sql_ventas, "Visitas", "ES_Eliminar", 1, map);
		dbutils._updaterecord(ba, _sql_ventas, "Visitas", "Enviado", 0, map);
		_sql_global.BeginTransaction();
		try {
			_sql_global.ExecNonQuery("delete from Visitas where PDA_ID = " + BA.NumberToString(visita.PDA_ID));
			_sql_global.TransactionSuccessful();
		} catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
			Common.LogImpl("410682384", Common.LastException(ba).getMessage(), 0);
			Common.Msgbox(BA.ObjectToCharSequence(Common.LastException(ba).getMessage()),
					BA.ObjectToCharSequence("delete Visitas"), ba);
		}
		_sql_global.EndTransaction();
		// Only the first list entry with this PDA_ID is removed. The id was captured before any
		// change.
		int last = _lisvisitas.getSize() - 1;
		for (int index = 0; index <= last; index++) {
			if (((_typevisitas) _lisvisitas.Get(index)).PDA_ID == visitaId) {
				_lisvisitas.RemoveAt(index);
				break;
			}
		}
		return "";
	}

	public static String _visitap_guardar_orden(BA ba, _typevisitas visita) throws Exception {
		Map map = new Map();
		map.Initialize();
		map.Put("PDA_ID", visita.PDA_ID);
		dbutils._updaterecord(ba, _sql_global, "Visitas", "Orden", visita.ORDEN, map);
		_copiar_visitaspda(ba, visita.PDA_ID);
		dbutils._updaterecord(ba, _sql_ventas, "Visitas", "Orden", visita.ORDEN, map);
		dbutils._updaterecord(ba, _sql_ventas, "Visitas", "Enviado", 0, map);
		return "";
	}

	public static String _visitap_marcar_todos_como_no_visitado(BA ba) throws Exception {
		_sql_global.BeginTransaction();
		try {
			// A positive _campodiavisita_i restricts the reset to that visit day. Zero or a
			// negative value resets every day. The list loop below applies the same filter.
			if (_campodiavisita_i > 0) {
				_sql_global.ExecNonQuery("Update Visitas set estado = 0 where Estado <> 0 and Dia_visita = "
						+ BA.NumberToString(_campodiavisita_i));
			} else {
				_sql_global.ExecNonQuery("Update Visitas set estado = 0 where Estado <> 0");
			}
			_sql_global.TransactionSuccessful();
		} catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
			Common.LogImpl("410616843", Common.LastException(ba).getMessage(), 0);
			Common.Msgbox(BA.ObjectToCharSequence(Common.LastException(ba).getMessage()),
					BA.ObjectToCharSequence("Visitas todas como no visitadas"), ba);
		}
		_sql_global.EndTransaction();
		int last = _lisvisitas.getSize() - 1;
		for (int index = 0; index <= last; index++) {
			_typevisitas visita = (_typevisitas) _lisvisitas.Get(index);
			if (_campodiavisita_i > 0) {
				if (visita.Dia_visita == _campodiavisita_i) {
					visita.Estado = 0;
				}
			} else {
				visita.Estado = 0;
			}
		}
		return "";
	}

	/**
	 * Only the global table and the list entry change. The ventas copy and its Enviado flag stay
	 * as they are.
	 */
	public static String _visitap_marcar_visita(BA ba, _typevisitas visita, int estado) throws Exception {
		Map map = new Map();
		map.Initialize();
		map.Put("PDA_ID", visita.PDA_ID);
		dbutils._updaterecord(ba, _sql_global, "Visitas", "Estado", estado, map);
		visita.Estado = estado;
		return "";
	}

	public static String _visitap_mover_dia_visita(BA ba, _typevisitas visita, int diaVisita) throws Exception {
		Map map = new Map();
		map.Initialize();
		map.Put("PDA_ID", visita.PDA_ID);
		dbutils._updaterecord(ba, _sql_global, "Visitas", "Dia_visita", diaVisita, map);
		int orden = _devolver_orden_visitas(ba, diaVisita) + 1;
		dbutils._updaterecord(ba, _sql_global, "Visitas", "Orden", orden, map);
		_copiar_visitaspda(ba, visita.PDA_ID);
		// In the ventas copy the day column is named Dia, not Dia_visita as in the global table.
		dbutils._updaterecord(ba, _sql_ventas, "Visitas", "Dia", diaVisita, map);
		dbutils._updaterecord(ba, _sql_ventas, "Visitas", "Orden", orden, map);
		dbutils._updaterecord(ba, _sql_ventas, "Visitas", "Enviado", 0, map);
		visita.Dia_visita = diaVisita;
		visita.ORDEN = orden;
		return "";
	}

	/**
	 * Returns the value plus one. For example, 4 gives 5.
	 */
	public static int _anyadir_liestado_separacion(BA ba, int valor) throws Exception {
		return valor + 1;
	}

	public static String _dar_de_alta_todos_los_articulos_en_la_venta(BA ba) throws Exception {
		return "";
	}

	/**
	 * -12 and -11 are the load headers, stored in Cliente_id by _vaciar_fichero_ventas. 0 to 4 are
	 * sales document types. Any other value gets the "not found" text.
	 */
	public static String _devolver_nombre_tipo_documento(BA ba, int tipo) throws Exception {
		if (tipo == -12) {
			return "Cargar inicial";
		}
		if (tipo == -11) {
			return "Carga final";
		}
		if (tipo == 1) {
			return "Albaran";
		}
		if (tipo == 2) {
			return "Albaran Servido";
		}
		if (tipo == 3) {
			return "Factura";
		}
		if (tipo == 4) {
			return "Presupuesto";
		}
		if (tipo == 0) {
			return "Pedido";
		}
		return "Tipo documento no encontrado";
	}
}
