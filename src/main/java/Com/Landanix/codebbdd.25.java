package Com.Landanix;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.sql.SQL;

public class codebbdd
{
    /**
     * Instance used only to reach _dbutils from static code.
     */
    private static codebbdd mostCurrent = new codebbdd();
    /**
     * These holders are filled in place by _crear_configgenempresa and hold one company's settings
     * at a time.
     */
    public static _typeconfiguracion _configtype;
    public static _typeconfigimpresora _configimprety;
    public static _tyconfrutas _confrutaty;
    public static SQL _sql_configuracion;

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
            codebbdd._configimprety.TipoImpresora = (int)(double)csrConfiguracion.GetInt("TipoImpresora");
            codebbdd._configimprety.Preguntar_AntesImprimir = (int)csrConfiguracion.GetInt("Preguntar_AntesImprimir");
            codebbdd._configimprety.ImpriCabecera = (int)(double)csrConfiguracion.GetInt("ImpriCabecera");
            codebbdd._configimprety.LineasCabe = (int)(double)csrConfiguracion.GetInt("LineasCabe");
            codebbdd._configimprety.ColumnasAncho = (int)(double)csrConfiguracion.GetInt("ColumnasAncho");
            codebbdd._configimprety.ColumnasAnchoCabecera = (int)(double)csrConfiguracion.GetInt("ColumnasAnchoCabecera");
            codebbdd._configimprety.LineasPie = (int)(double)csrConfiguracion.GetInt("LineasPie");
            codebbdd._configimprety.LineasArti = (int)(double)csrConfiguracion.GetInt("LineasArti");
            codebbdd._configimprety.ImpriReferencia = (int)(double)csrConfiguracion.GetInt("ImpriReferencia");
            codebbdd._configimprety.ImpriCantiCero = (int)(double)csrConfiguracion.GetInt("ImpriCantiCero");
            codebbdd._configimprety.LoteSemana = (int)(double)csrConfiguracion.GetInt("LoteSemana");
            codebbdd._configimprety.ConsuPrefere = (int)(double)csrConfiguracion.GetInt("ConsuPrefere");
            codebbdd._configimprety.cajasDocenas = (int)(double)csrConfiguracion.GetInt("cajasDocenas");
              codebbdd._configimprety.RecibiConforme = (int)(double)csrConfiguracion.GetInt("RecibiConforme");
              codebbdd._configimprety.Modo_Conectar = (int)(double)csrConfiguracion.GetInt("Modo_Conect_Imprimir");
              codebbdd._configimprety.Segundos_Bluetooth = (int)(double)csrConfiguracion.GetInt("Segundos_Bluetooth");
              codebbdd._configimprety.Impri_DtoLinea = (int)(double)csrConfiguracion.GetInt("Impri_DtoLinea");
              codebbdd._configimprety.Impri_FHoraModi = (int)(double)csrConfiguracion.GetInt("Impri_FHoraModi");
              codebbdd._configimprety.Imp_PagadoPendiente = (int)(double)csrConfiguracion.GetInt("Imp_PagadoPendiente");
              codebbdd._configimprety.Totales_expandida = (int) csrConfiguracion.GetInt("Totales_expandida");

              codebbdd._configimprety.Nombre_O_NComercial = (int)(double)csrConfiguracion.GetInt("Nombre_O_NComercial");
              codebbdd._configimprety.imp_codClie = (int)(double)csrConfiguracion.GetInt("Impr_CodClie");
              codebbdd._configimprety.LongLote = (int)(double)csrConfiguracion.GetInt("LongLote");
            // A stored LongLote of 0 is read as 10, the same value a new row gets.
            if (codebbdd._configimprety.LongLote == 0)  {
                codebbdd._configimprety.LongLote = 10;
                }
            codebbdd._configimprety.Tiempo_Espera = (int)(double)csrConfiguracion.GetInt("Tiempo_Espera");
            codebbdd._configimprety.Imp_Caducidad = (int)(double)csrConfiguracion.GetInt("Imp_Caducidad");
            codebbdd._configimprety.Imp_Observaciones = (int)(double)csrConfiguracion.GetInt("Imp_Observaciones");
            codebbdd._configimprety.Imp_Observaciones_documento = (int)(double)csrConfiguracion.GetInt("Imp_Observaciones_documento");

            codebbdd._configimprety.Imp_TemFrio = (int)(double)csrConfiguracion.GetInt("Imp_TemFrio");
              codebbdd._configimprety.Pedir_Copia = (int)(double)csrConfiguracion.GetInt("Pedir_Copia");

              codebbdd._configimprety.impr_LogoImpresora = (int)(double)csrConfiguracion.GetInt("impr_LogoImpresora");
              codebbdd._configimprety.Imp_Lote = (int)(double)csrConfiguracion.GetInt("Imp_Lote");
              codebbdd._configimprety.Imp_Descp_LineaCompleta = (int)(double)csrConfiguracion.GetInt("Imp_Descp_LineaCompleta");
              codebbdd._configimprety.Caducidad_Texto = csrConfiguracion.GetString("Caducidad_texto");
              codebbdd._configtype.NuevoArti_I = (int)(double)csrConfiguracion.GetInt("NuevoArti_I");
              codebbdd._configtype.Tipo_Eliminar_Linea_Venta = (int)(double)csrConfiguracion.GetInt("Tipo_Eliminar_Linea_Venta");
              codebbdd._configtype.OrdenHistorico_I = (int)(double)csrConfiguracion.GetInt("OrdenHistorico_I");
              // These texts and the list position are reset on every load rather than read from
              // the table.
              codebbdd._configtype.Guardar_Texto_Arti = "";
              codebbdd._configtype.Guardar_Texto_Cliente = "";
              codebbdd._configtype.Posi_Cliente_ulv = 0;
              codebbdd._configtype.PDA_ID = (int)(double)csrConfiguracion.GetInt("PDA_ID");

              codebbdd._configtype.TipoListaClientes = (int)(double)csrConfiguracion.GetInt("TipoListaClientes");
              // TipoConexion is always 0 in memory; the stored column is not read.
              codebbdd._configtype.TipoConexion = 0;

              codebbdd._configtype.NumeroFactura = (int)(double)csrConfiguracion.GetInt("NumeroFactura");
              codebbdd._configtype.NPresupuesto = (int)(double)csrConfiguracion.GetInt("NPresupuesto");

              codebbdd._configtype.Teclado_Numerico = (int)(double)csrConfiguracion.GetInt("Teclado_Numerico");
              codebbdd._configtype.Aumentar_letra = (int)csrConfiguracion.GetInt("Aumentar_letra");
              // Only 0 to 5 is accepted. Any other stored value falls back to 0: 7 gives 0, while
              // 5 stays 5.
              if (codebbdd._configtype.Aumentar_letra < 0 || codebbdd._configtype.Aumentar_letra > 5){
                  codebbdd._configtype.Aumentar_letra = 0;
              }
              codebbdd._configtype.NAlbaran = (int)(double)csrConfiguracion.GetInt("NAlbaran");
              codebbdd._configtype.Nalbaran_2 = (int)(double)csrConfiguracion.GetInt("Nalbaran_2");
              codebbdd._configtype.NPedido = (int)(double)csrConfiguracion.GetInt("NPedido");

              codebbdd._configtype.Mostrar_Fecha_Venta =(int)(double)csrConfiguracion.GetInt("Mostar_Fecha_Venta");
              codebbdd._configtype.Separar_Familias = (int)(double)csrConfiguracion.GetInt("Separar_Familias");
              codebbdd._configtype.No_Ver_Histo_Vendidos = (int)(double)csrConfiguracion.GetInt("Histo_Ver_solo_No_Vendidos");
              codebbdd._configtype.Dias_Resaltar_Precios = (int)csrConfiguracion.GetInt("Dias_Resaltar_Cambios_Precios");
              codebbdd._configtype.TipoPDF = (int)csrConfiguracion.GetInt("TipoPDF_id");
              codebbdd._configtype.Pie_PDF = csrConfiguracion.GetString("PDF_texto_pie");

              // A NULL column comes back as null. An empty text spares later string use a null
              // check.
              if (codebbdd._configtype.Pie_PDF == null) {
                  codebbdd._configtype.Pie_PDF = "";
              }

              // The column is declared long and is read with GetLong, so values beyond the int
              // range are not cut short.
              codebbdd._configtype.UltimaF_Fotos = csrConfiguracion.GetLong("Ultima_Fotos");
              codebbdd._configtype.ImgFilas = (int)(double)csrConfiguracion.GetInt("ImgFilas");
              codebbdd._configtype.ImgColumnas = (int)(double)csrConfiguracion.GetInt("ImgColumnas");
              codebbdd._configtype.Precios_en_Catalogo = (int)(double)csrConfiguracion.GetInt("Precios_en_Catalogo");
              codebbdd._configtype.imgVerDescripcion = (int)(double)csrConfiguracion.GetInt("imgVerDescripcion");
              codebbdd._configtype.imgVerPrecio = (int)(double)csrConfiguracion.GetInt("imgVerPrecio");
              codebbdd._configtype.imgVerStock = (int)(double)csrConfiguracion.GetInt("imgVerStock");

              codebbdd._configtype.imgVerCajaS = (int)(double)csrConfiguracion.GetInt("imgVerCajaS");
              codebbdd._configtype.Tiene_camara = (int)(double)csrConfiguracion.GetInt("Tiene_Camara");
              codebbdd._configtype.Orden_Articulos = (int)(double)csrConfiguracion.GetInt("Orden_Articulos");
              codebbdd._configtype.Orden_Clientes = (int)(double)csrConfiguracion.GetInt("Orden_Clientes");
              codebbdd._configtype.Ver_Fondo_ListView = (int)(double)csrConfiguracion.GetInt("Ver_Fondo_ListView");
              codebbdd._configtype.Ver_Iconos_ListView = (int)(double)csrConfiguracion.GetInt("Ver_Iconos_ListView");
              codebbdd._configtype.auto_any_visita = (int)(double)csrConfiguracion.GetInt("Auto_any_visita");
                // Empresa_Actual comes from _confrutaty, which must already hold a non-null value,
                // or this line throws. For company "GR", auto_any_visita is always 0 whatever the
                // stored column says.
                if (codebbdd._confrutaty.Empresa_Actual.equals("GR")) {
                    codebbdd._configtype.auto_any_visita = 0;
                }

              codebbdd._configtype.Ver_Referencia_ListView = (int)csrConfiguracion.GetInt("Ver_Referencia_ListView");
              codebbdd._configtype.Pedir_lote_en_alta = (int)csrConfiguracion.GetInt("Pedir_lote_en_alta");
              codebbdd._configtype.PDF_Font_Cabecera = (int)csrConfiguracion.GetInt("PDF_Font_Cabecera");
              codebbdd._configtype.pdf_Font_Lineas = (int)csrConfiguracion.GetInt("PDF_Font_Lineas");
              codebbdd._configtype.PDF_font_Pie = (int)csrConfiguracion.GetInt("PDF_Font_Pie");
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
              codebbdd._configtype.Tiene_lector_codBarras = (int)csrConfiguracion.GetInt("Tiene_lector_CodigoBarras");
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
}
