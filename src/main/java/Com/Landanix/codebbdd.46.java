package Com.Landanix;
import anywheresoftware.b4a.BA;

/**
 * Holds only static nested record types with no behaviour of their own, so each one can be created
 * without an instance of this class.
 */
public class codebbdd {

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
}
