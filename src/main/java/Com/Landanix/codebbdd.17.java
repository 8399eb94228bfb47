package Com.Landanix;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.sql.SQL;

public class codebbdd {
    public static class _tyestadoimagen{
        public boolean IsInitialized;
        public _tyarticulos sTyArti;
        public _tylineasventa sTYLineas;
        public int Tipo_Lista;
        public int idArticulo;
        public int IdAgrupacion;
        public int idLista;
        public void Initialize() {
            IsInitialized = true;
            sTyArti = new _tyarticulos();
            sTYLineas = new _tylineasventa();
            Tipo_Lista = 0;
            idArticulo = 0;
            IdAgrupacion = 0;
            idLista = 0;
        }
        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }}
    public static _tyclientes _clientesty = null;
    public static List _lisclientes = null;
    public static _tyconfigpda _configpdaty = null;
    public static _typeconfiguracion _configtype = null;
    public static List _liestadoimg1 = null;
    public static SQL _sql_ventas = null;
    public static SQL _sql_global = null;
    public static String _catalogo_expandiad_anterior_imagen(BA _ba, PanelWrapper _panel_cerrar,LabelWrapper _lbl_contador_img) throws Exception{
ButtonWrapper _btn_anterior = null;
int _eimagen = 0;
codebbdd._tyestadoimagen _tyesimagen = null;
_btn_anterior = new ButtonWrapper();
_btn_anterior.setObject(anywheresoftware.b4a.keywords.Common.Sender(_ba));
_eimagen = (int) (BA.ObjectToNumber(_btn_anterior.getTag())-1);
if (_eimagen<0) { 
if (true) return "";
 };
_tyesimagen = new codebbdd._tyestadoimagen();
_tyesimagen = (codebbdd._tyestadoimagen)(_liestadoimg1.Get(_eimagen));
_panel_cerrar.RemoveAllViews();
_cargar_imagen_expandida_crear(_ba,_panel_cerrar,_tyesimagen,_lbl_contador_img);
return "";
}
public static String _catalogo_expandiad_siguiente_imagen(BA _ba, PanelWrapper _panel_cerrar,LabelWrapper _lbl_contador_img) throws Exception{
ButtonWrapper _btn_anterior = null;
int _eimagen = 0;
codebbdd._tyestadoimagen _tyesimagen = null;
_btn_anterior = new ButtonWrapper();
_btn_anterior.setObject(anywheresoftware.b4a.keywords.Common.Sender(_ba));
_eimagen = (int) (BA.ObjectToNumber(_btn_anterior.getTag())+1);
if (_eimagen>=_liestadoimg1.getSize()) { 
if (true) return "";
 };
_tyesimagen = new codebbdd._tyestadoimagen();
_tyesimagen = (codebbdd._tyestadoimagen)(_liestadoimg1.Get(_eimagen));
_panel_cerrar.RemoveAllViews();
_cargar_imagen_expandida_crear(_ba,_panel_cerrar,_tyesimagen,_lbl_contador_img);
return "";
}
public static boolean _checklicense(BA _ba) throws Exception{
InputDialog _input = null;
anywheresoftware.b4a.randomaccessfile.RandomAccessFile _randomfile = null;
String _str_deviceid = "";
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
int _i = 0;
String _str_licencia = "";
_input = new InputDialog();
_randomfile = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
_str_deviceid = _getdeviceid(_ba);
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sb.Initialize();
// The expected licence is built from the device id, one keygen call per character.
{
final int step7 = 1;
final int limit7 = (int) (_str_deviceid.length()-1);
_i = 0 ;
for (;_i <= limit7 ;_i = _i + step7 ) {
_sb.Append(_keygen(_ba,_str_deviceid.substring(_i,(int) (_i+1))));
 }
};
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"License.dat")==anywheresoftware.b4a.keywords.Common.True) { 
_randomfile.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"License.dat",anywheresoftware.b4a.keywords.Common.True);
_str_licencia = BA.ObjectToString(_randomfile.ReadObject(_randomfile.CurrentPosition));
_randomfile.Close();
if (("").equals(_sb.ToString())) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else if(("").equals(_sb.ToString()) == false) { 
_input.setInputType(1);
_input.setPasswordMode(anywheresoftware.b4a.keywords.Common.False);
_input.Show("Insertar licencia","Licencia","OK","Cancelar","",_ba,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
if (_input.getResponse()==-3) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;};
if (_input.getResponse()==-1) { 
if (_sb.ToString().equals(_input.getInput())==anywheresoftware.b4a.keywords.Common.True) { 
_str_licencia = _input.getInput();
_randomfile.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"License.dat",anywheresoftware.b4a.keywords.Common.False);
_randomfile.WriteObject((Object)(_str_licencia),anywheresoftware.b4a.keywords.Common.False,_randomfile.CurrentPosition);
_randomfile.Close();
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 };
 }
 }else {
_input.setInputType(1);
_input.setPasswordMode(anywheresoftware.b4a.keywords.Common.False);
_input.Show("Insertar Licencia","Licencia","OK","Cancelar","",_ba,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
if (_input.getResponse()==-3) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;};
if (_input.getResponse()==-1) { 
if (_sb.ToString().equals(_input.getInput())==anywheresoftware.b4a.keywords.Common.True) { 
_str_licencia = _input.getInput();
_randomfile.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"License.dat",anywheresoftware.b4a.keywords.Common.False);
_randomfile.WriteObject((Object)(_str_licencia),anywheresoftware.b4a.keywords.Common.False,_randomfile.CurrentPosition);
_randomfile.Close();
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 };
 };
return anywheresoftware.b4a.keywords.Common.False;
}
public static String _cliente_cargar_detalles(BA _ba,int _ncliente_id) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _histocur = null;
_histocur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_histocur = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_global.ExecQuery("Select count(*) as canti  FROM  Histo_Clientes a  JOIN  Articulos b ON a.Articulo_id = b.Articulo_id  where b.De_Baja = 0 and a.Cliente_ID = "+BA.NumberToString(_ncliente_id)+" and a.Ultimo_Movimiento >= '"+_configpdaty.Historico_desde_format+"' ")));
_histocur.setPosition((int) (0));
_clientesty.HistoCantidad = (int) (_histocur.GetInt("canti"));
_clientesty.ContactosCantidad = (int)(Double.parseDouble(_sql_global.ExecQuerySingleResult("Select count(*) as canti  FROM  Contacto_Clie where Cliente_ID = "+BA.NumberToString(_ncliente_id))));
return "";
}
public static String _clientes_cargar_docs_venta(BA _ba) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _ventasdb = null;
int _i = 0;
int _c = 0;
codebbdd._tyclientes _tycliente = null;
_ventasdb = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_ventasdb = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_ventas.ExecQuery("SELECT count(*) as contador ,Cliente_ID from VentaCabePDA group by Cliente_ID")));
{
final int step3 = 1;
final int limit3 = (int) (_ventasdb.getRowCount()-1);
_i = 0 ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_ventasdb.setPosition(_i);
{
final int step6 = 1;
final int limit6 = (int) (_lisclientes.getSize()-1);
_c = 0 ;
for (;_c <= limit6 ;_c = _c + step6 ) {
_tycliente = new codebbdd._tyclientes();
_tycliente = (codebbdd._tyclientes)(_lisclientes.Get(_c));
if (_tycliente.ClienteID==_ventasdb.GetInt("Cliente_ID")) { 
_tycliente.Ventas_En_Tablet = (int) (_ventasdb.GetInt("contador"));
if (true) break;
 };
 }
};
 }
};
return "";
}
public static String _clientes_cargar_pendifacturar(BA _ba) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _ventasdb = null;
int _i = 0;
int _c = 0;
codebbdd._tyclientes _tycliente = null;
if (_configtype.Llevar_facturas==0) { 
if (true) return "";
 };
_ventasdb = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_ventasdb = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_global.ExecQuery("select count(*) as conta, SUM(TOTAL_NETO) as total ,cliente_id from AlbaCabe where ESTADO = 10 group by cliente_id")));
{
final int step6 = 1;
final int limit6 = (int) (_ventasdb.getRowCount()-1);
_i = 0 ;
for (;_i <= limit6 ;_i = _i + step6 ) {
_ventasdb.setPosition(_i);
{
final int step9 = 1;
final int limit9 = (int) (_lisclientes.getSize()-1);
_c = 0 ;
for (;_c <= limit9 ;_c = _c + step9 ) {
_tycliente = new codebbdd._tyclientes();
_tycliente = (codebbdd._tyclientes)(_lisclientes.Get(_c));
if (_tycliente.ClienteID==_ventasdb.GetInt("Cliente_ID")) { 
_tycliente.AlbaPend = (int) (_ventasdb.GetInt("conta"));
_tycliente.albPendiImpo = _ventasdb.GetDouble("total");
if (true) break;
 };
 }
};
 }
};
return "";
}
}
