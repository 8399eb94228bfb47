package Com.Landanix;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.sql.SQL;

/**
 * Shared static state plus table setup for the two databases. Every table is created with "if not
 * exists", so calling these again is harmless, but columns added to a CREATE statement never reach
 * a table that already exists.
 */
public class codebbdd {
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
            this.IsInitialized = true;
            this.Ruta_DescargaAplicacion = "";
            this.Empresa_Actual = "";
            this.Ruta_Fotos = "";
            this.FiltroFamilias = 0;
            this.FiltroSubfamilia = 0;
            this.Empresa_Actual_Nombre = "";
            this.Directorio_Maestros = "";
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    private static codebbdd mostCurrent = new codebbdd();
    public static _tycontadores _contadoresty = null;
    public static _typeconfiguracion _configtype = null;
    public static _tyconfrutas _confrutaty = null;
    /**
     * Both SQL handles start as null and must be opened before any method here uses them.
     */
    public static SQL _sql_configuracion = null;
    public static _tyconfigpda _configpdaty = null;
    public static SQL _sql_ventas = null;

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
}
