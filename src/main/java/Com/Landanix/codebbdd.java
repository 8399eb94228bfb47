package Com.Landanix;

import anywheresoftware.b4a.BA;

public class codebbdd {
private static codebbdd mostCurrent = new codebbdd();
    /**
     * Until Initialize runs, the String fields are null. Initialize sets them to "" and the
     * numbers to 0, with Modificado starting false.
     */
    public static class _tycontactoclie {
        public String Apodo;
        public int CARGO_CONTACTO_ID;
        public int ClienteID;
        public int Contacto_ID;
        public String Email;
        public boolean IsInitialized;
        public boolean Modificado;
        public String Movil;
        public String Telefono;
        public String Telefono_trabajo;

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
            // BA.TypeToString gives a text dump of the fields, which is useful in logs.
            return BA.TypeToString(this, false);
        }
}
/**
 * Until Initialize runs, IsInitialized is false; Initialize sets it and sets every field to 0.
 */
public static class _typevisitas {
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
 * Initialize sets IsInitialized, gives the Strings "" instead of null, and sets every amount and
 * id to 0.
 */
public static class _typerecibos {
        public int Deposito;
        public int Documento_Pago;
        public int Entregas;
        public String Fecha;
        public String Fecha_Pago;
        public double Importe;
        public boolean IsInitialized;
        public double Pagado_Hoy;
        public double Pendiente;
        public int ReciboClie_ID;
        public String Serie_Numero;
        public int cliente_id;
        public String dniCif;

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
        public int Contador;
        public String Entidad;
        public double Importe;
        public boolean IsInitialized;
        public String N_tipo;
        public String Numero_Talon;
        public int Recibo_ID;
        public int Tipo;
        public String Vencimiento_Talon;
        public int id_cuentaBancaria;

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
 * Initialize sets IsInitialized and sets the counter and both amounts to 0.
 */
public static class _tylisventas {
        public boolean IsInitialized;
        public int contador;
        public double imp_bruto;
        public double imp_neto;

public void Initialize() {
            IsInitialized = true;
            contador = 0;
            imp_bruto = 0;
            imp_neto = 0;
        }

        @Override
		public String toString() {
            return BA.TypeToString(this, false);
        }
}
/**
 * Initialize sets IsInitialized and sets all five counters to 0.
 */
public static class _tycontadores {
        public int Cabeceras;
        public boolean IsInitialized;
        public int envases;
        public int kits;
        public int lineas;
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
 * Initialize sets IsInitialized and sets every amount, percentage and the id to 0.
 */
public static class _tytotales {
        public double Base_IMP;
        public double Dto_IMP;
        public double Envases_IMP;
        public double Imp_Retencion;
        public boolean IsInitialized;
        public double Iva_IMP;
        public double Neto_IMP;
        public double Recargo_IMP;
        public double Recargo_P;
        public double Retencion;
        public double Total_Neto;
        public int VentaCabe_ID;
        public double iva_P;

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
public static _tyclientes _clientesty = null;
public static anywheresoftware.b4a.objects.collections.List _lisclientes = null;
public static _tyventa _ventaty = null;
public static _tylisventas _lisventasty = null;
public static _tyconfigpda _configpdaty = null;
public static _typermisos _permisosty = null;
public static _typeconfiguracion _configtype = null;
public static _typeconfigimpresora _configimprety = null;
public static anywheresoftware.b4a.objects.collections.List _lisentregas = null;
public static _typeentrega _entregaty = null;
public static anywheresoftware.b4a.objects.collections.List _lisrecibos = null;
public static _typerecibos _reciboty = null;
public static anywheresoftware.b4a.objects.collections.List _lisvisitas = null;
public static _typevisitas _visitaty = null;
public static anywheresoftware.b4a.objects.collections.List _lisrutas = null;
public static anywheresoftware.b4a.objects.collections.List _lisarticulos = null;
public static _tyarticulos _articuloty = null;
public static int _por_donde_estan_ordenados_los_articulos = 0;
public static anywheresoftware.b4a.objects.collections.List _lislotes = null;
public static anywheresoftware.b4a.objects.collections.List _lisartikits = null;
public static _tycontactoclie _contactocliety = null;
public static anywheresoftware.b4a.objects.collections.List _liscontactos = null;
public static anywheresoftware.b4a.objects.collections.List _liestadoimg1 = null;
public static _typromocion _promocionty = null;
public static anywheresoftware.b4a.objects.collections.List _lispromocion = null;
public static _typromogen _promogenty = null;
public static _condicionescliente _condicionesclientety = null;
public static anywheresoftware.b4a.objects.collections.List _lisofertascliente = null;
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
public static anywheresoftware.b4a.sql.SQL _sql_ventas = null;
public static anywheresoftware.b4a.sql.SQL _sql_global = null;
public static anywheresoftware.b4a.sql.SQL _sql_stocks = null;
public static anywheresoftware.b4a.sql.SQL _sql_empresa = null;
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
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp_landanix = null;
public static boolean _es_cambio_empresa = false;
public static int _filtrofamilias = 0;
public static int _filtrosubfamilia = 0;
public static String _filtrofamilias_nombre = "";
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
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"empresa.db",_confrutaty.Directorio_Maestros,"empresa.db");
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
if (anywheresoftware.b4a.keywords.Common.File.Exists(_confrutaty.Directorio_Maestros+"/Landanix","Gebilite00.db")==anywheresoftware.b4a.keywords.Common.False) { 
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
if (anywheresoftware.b4a.keywords.Common.File.Exists(_confrutaty.Directorio_Maestros+"/Landanix","Gebilite00.db")==anywheresoftware.b4a.keywords.Common.False) { 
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
}
