package Com.Landanix;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.sql.SQL;

/**
 * This class holds process-wide static config loaded from the PDAS table. _configpdaty,
 * _permisosty, _configtype and both SQL connections start null and must be assigned before
 * _coger_id_pda runs.
 */
public class codebbdd {
	public static _tyconfigpda _configpdaty = null;
	public static _typermisos _permisosty = null;
	public static _typeconfiguracion _configtype = null;
	public static SQL _sql_ventas = null;
	public static SQL _sql_global = null;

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

		DateTime hist = Common.DateTime_2;

		DateTime historico_desde = Common.DateTime_2;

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
}
