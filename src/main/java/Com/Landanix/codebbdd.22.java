package Com.Landanix;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.sql.SQL;

/**
 * Copies rows table by table from _sql_ventas into _copysql_ventas, one insert call per source
 * row.
 */
public class codebbdd {
    private static codebbdd mostCurrent = new codebbdd();

    /**
     * Destination of every copy. It stays null until assigned elsewhere, and _copiar_ventacabepda
     * dereferences it on the first copied row.
     */
    public static SQL _copysql_ventas = null;

    /**
     * Source of every query. It is null until assigned, so it must be set before a copy starts.
     */
    public static SQL _sql_ventas = null;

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

}
