package Com.Landanix;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

/**
 * Static module that copies rows from _sql_global into _sql_ventas. Both connections and
 * _confrutaty must be set before any method runs. Rows already present in the sales database are
 * never overwritten with global values.
 */
public class codebbdd 
{
    private static codebbdd mostCurrent = new codebbdd();
    public static _tyconfrutas _confrutaty = null;
    public static anywheresoftware.b4a.sql.SQL _sql_ventas = null;
    public static anywheresoftware.b4a.sql.SQL _sql_global = null;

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
            map.Put("Tarifa_ID", cliente.Tarifa_Fija);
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
}
