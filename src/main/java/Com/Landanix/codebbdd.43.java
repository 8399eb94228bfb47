package Com.Landanix;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.sql.SQL;

public class codebbdd {
	private static codebbdd mostCurrent;
	static {
		mostCurrent = new codebbdd();
	}
	public static _tycontadores _contadoresty = null;
	public static _tyconfigpda _configpdaty = null;
	public static _typeconfiguracion _configtype = null;
	public static List _lisvisitas = null;
	public static int _guardar_ruta_visita = 0;
	public static SQL _sql_ventas = null;
	public static SQL _sql_global = null;
	public static int _campodiavisita_i = 0;

	/**
	 * This is an in-memory mirror of a Visitas row, as kept in _lisvisitas. Initialize sets every
	 * number to 0 and marks the instance as initialized.
	 */
	public static class _typevisitas{
		public int Cliente_id;
		public int Dia_visita;
		public int Estado;
		public boolean IsInitialized;
		public int MASTER_PDA;
		public int ORDEN;
		public int PDA_ID;
		public int Periocidad;
		public int Ruta_id;
		public int semana;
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
		map.Put("Semana", _getweeknumber(ba, DateTime.getNow()));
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
