package Com.Landanix;
import android.widget.ImageView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.sql.SQL;

public class codebbdd {
    public static _tyconfigpda _configpdaty = null;
    public static _typeconfiguracion _configtype = null;
    public static List _lisarticulos = null;
    public static List _liestadoimg1 = null;
    public static _tyconfrutas _confrutaty = null;
    public static SQL _sql_ventas = null;
    public static SQL _sql_global = null;
    /**
     * This one connection is reused for the Factura, Recibos and Stock files. Whichever of those
     * functions ran last decides which file it is open on, so each of them closes it before
     * opening its own file.
     */
    public static SQL _sql_stocks = null;
    public static String _l_ultima_actualizacion = "";
    public static String _l_ultima_a_recibos = "";
    public static String _l_ultima_actualizacion_stock = "";
    public static String _l_ulimta_a_facturas = "";
    public static CanvasWrapper.BitmapWrapper _bmp_landanix = null;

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

    public static class _tyliquidacion {
        public boolean IsInitialized;
        public int Articulo_ID;
        public double Carga;
        public String Descripcion;
        public double Descarga;
        public String Referencia;
        public double Venta;

        /**
         * These are the defaults for one line of the settlement: every amount is 0 and every text
         * is empty.
         */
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

    public static class _tyestadoimagen {
        public boolean IsInitialized;
        public int IdAgrupacion;
        public int Tipo_Lista;
        public int idArticulo;
        public int idLista;
        public _tylineasventa sTYLineas;
        public _tyarticulos sTyArti;

        /**
         * The nested article and sale line are created fresh, but their own Initialize is not
         * called here.
         */
        public void Initialize() {
            IsInitialized = true;
            sTyArti = new codebbdd._tyarticulos();
            sTYLineas = new codebbdd._tylineasventa();
            Tipo_Lista = 0;
            idArticulo = 0;
            IdAgrupacion = 0;
            idLista = 0;
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

}
