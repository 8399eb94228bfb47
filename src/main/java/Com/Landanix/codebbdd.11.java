package Com.Landanix;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.sql.SQL;

/**
 * Holds shared state as static fields: the current sale, the configuration, the loaded article
 * list and the three database connections.
 */
public class codebbdd {
	private static codebbdd mostCurrent = new codebbdd();

	public static _tyventa _ventaty = null;
	public static _tyconfigpda _configpdaty = null;
	public static _typeconfiguracion _configtype = null;
	public static List _lisarticulos = null;
	public static int _por_donde_estan_ordenados_los_articulos = 0;
	public static _tyconfrutas _confrutaty = null;
	public static SQL _sql_ventas = null;
	public static SQL _sql_global = null;
	public static SQL _sql_configuracion = null;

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
}
