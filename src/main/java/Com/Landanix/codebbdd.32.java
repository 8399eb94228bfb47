package Com.Landanix;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutValues;
import anywheresoftware.b4a.sql.SQL;

public class codebbdd {
	//declaremos una variable global para nuestro objeto
	private static codebbdd mostCurrent = new codebbdd();
	public static _tyconfrutas _confrutaty = null;
	public static _typeconfiguracion _configtype = null;
	public static _tycontadores _contadoresty = null;

	public static String[] _dias_semana = null;
	public static SQL _sql_ventas = null;
	public static SQL _sql_global = null;
	public static SQL _sql_configuracion = null;
	public static int _campodiavisita_i = 0;
	public static boolean _es_cambio_empresa = false;
	public static class _typventa {
		public boolean IsInitialized;
		public int Agrupacion_id;
		public double PrecioVenta;
		public int Articulo_id;
		public double Precio_PVerde;
		public double Cargo_Regalos;
		public int Tarifa_id;
		public String NomTarifa;
		public String Fecha_Modificacion;
		public double Precio_anterior;
		public long Fecha_Anterior;
		public void Initialize() {
			IsInitialized = true;
			Agrupacion_id = 0;
			PrecioVenta = 0;
			Articulo_id = 0;
			Precio_PVerde = 0;
			Cargo_Regalos = 0;
			Tarifa_id = 0;
			NomTarifa = "";
			Fecha_Modificacion = "";
			Precio_anterior = 0;
			Fecha_Anterior = 0;
		}
		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
	public static class _tyfilecolumna {
		public boolean IsInitialized;
		public int fila;
		public int columna;
		public void Initialize() {
			IsInitialized = true;
			fila = 0;
			columna = 0;
		}
		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}

	public static float  _getdevicephysicalsize(BA ba) throws Exception{
		LayoutValues lv = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(ba);
		// Pixels divided by Scale give dips, and 160 dips make one inch, so this is the screen
		// diagonal in inches. Example: 1080x1920 at Scale 3 is 360x640 dip, or 2.25x4 in, giving
		// about 4.59.
		return (float) (anywheresoftware.b4a.keywords.Common.Sqrt(anywheresoftware.b4a.keywords.Common.Power((double) lv.Height / lv.Scale / 160, 2) + anywheresoftware.b4a.keywords.Common.Power((double) lv.Width / lv.Scale / 160, 2)));
	}
	public static long  _getthursdayofweekinticks(BA ba,long ticks) throws Exception{
		long nowdate = 0L;
		nowdate = ticks;
		double diference = 0;
		// days to add to reach the Thursday of the same week (Sunday counts as the last day)
		switch (BA.switchObjectToInt(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(nowdate),1,2,3,4,5,6,7)) {
		case 0: 
			diference = -3;
			break;
		case 1: 
			diference = 3;
			break;
		case 2: 
			diference = 2;
			break;
		case 3: 
			diference = 1;
			break;
		case 4: 
			break;
		case 5: 
			diference = -1;
			break;
		case 6: 
			diference = -2;
			break;
		}
        return  anywheresoftware.b4a.keywords.Common.DateTime.Add(nowdate,0,0,(int)diference);
	}
	public static int  _getweeknumber(BA ba,long ticks) throws Exception{
		long nowdate = 0L;
		nowdate = _getthursdayofweekinticks(ba,ticks);
		// Reference point is the Thursday of the week holding 4 January of that Thursday's year,
		// so a late-December day whose Thursday falls in January counts in the new year's weeks.
		// The string is read with the current DateTime.DateFormat, which decides the day/month
		// order.
		nowdate = nowdate - _getthursdayofweekinticks(ba,anywheresoftware.b4a.keywords.Common.DateTime.DateParse("04/01/"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(nowdate))));

		// Both points are Thursdays, so the gap is a whole number of weeks. Example: same Thursday
		// gives 0/7+1 = week 1, and 14 days later gives 14/7+1 = week 3.
		return (int) (anywheresoftware.b4a.keywords.Common.Floor(nowdate / (double)anywheresoftware.b4a.keywords.Common.DateTime.TicksPerDay / 7 + 1));
	}
	public static String  _guardar_datos_pda(BA ba,int pda) throws Exception{
_coger_id_pda(ba,pda);
_es_cambio_empresa = true;
// The sales database is per company, and the file name comes from Empresa_Actual. It is opened
// here only if no one opened it before.
if (_sql_ventas.IsInitialized() == false) {
    _sql_ventas.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"gebiVenta" + _confrutaty.Empresa_Actual + ".db",true);
}
_sql_ventas.BeginTransaction();
try {
    // With no WHERE clause, every row of Configuracion gets the new PDA_ID.
    _sql_ventas.ExecNonQuery("update Configuracion set PDA_ID = " + BA.NumberToString(_configtype.PDA_ID));
    _sql_ventas.TransactionSuccessful();
}
catch (Exception e1) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e1);
    anywheresoftware.b4a.keywords.Common.LogImpl("423855115",anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(),0);
    anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage()),BA.ObjectToCharSequence("Actualizar Pda"),ba);
}

// EndTransaction runs on both paths. Without TransactionSuccessful the update is rolled back, and
// the error is only logged and shown, never rethrown. The later steps run either way.
_sql_ventas.EndTransaction();
anywheresoftware.b4a.objects.collections.Map params = new anywheresoftware.b4a.objects.collections.Map();
params.Initialize();
params.Put((Object)("ID"),(Object)(_confrutaty.Empresa_Actual));
// The configuration copy is written outside the transaction above, so it is updated even when the
// sales update was rolled back.
mostCurrent._dbutils._updaterecord(ba,_sql_configuracion,"ConfigGEMPRE","PDA_ID",(Object)(_configtype.PDA_ID),params);
return "";
	}
	public static String  _guardar_firma_id(BA ba,int id,int accion) throws Exception{
String consulta = "";
// Only 0 (new) and 2 (delete) change anything. Any other accion returns before touching the
// database.
switch (accion) {
case 0:
    consulta = "Nuevo=1 ,Eliminar=0, Enviado=0 ";
    break;

case 2:
    consulta = "Eliminar=1, Enviado=0 ";
    break;

default:
    return "";

}
;
anywheresoftware.b4a.sql.SQL.CursorWrapper comprovar = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
comprovar = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_ventas.ExecQuery("Select count(*) as conta from modFotos where  Tipo = 'f' and Articulo_id = " + BA.NumberToString(id))));
comprovar.setPosition(0);
// The row is inserted first if missing, so the UPDATE below always has a Tipo 'f' row to mark. The
// insert is not part of the transaction.
if (comprovar.GetInt("conta") == 0) {
    anywheresoftware.b4a.objects.collections.List datos_insertar = new anywheresoftware.b4a.objects.collections.List();
    datos_insertar.Initialize();
    anywheresoftware.b4a.objects.collections.Map params = new anywheresoftware.b4a.objects.collections.Map();
    params.Initialize();
    params.Put((Object)("Articulo_id"),(Object)(id));
    params.Put((Object)("Enviado"),(Object)(0));
    params.Put((Object)("Tipo"),(Object)("f"));
    datos_insertar.Add(params.getObject());
    mostCurrent._dbutils._insertmaps(ba,_sql_ventas,"modFotos",datos_insertar);
}


_sql_ventas.BeginTransaction();
try {
    _sql_ventas.ExecNonQuery("update modFotos set " + consulta + " where Tipo = 'f' and Articulo_id = " + BA.NumberToString(id));
    _sql_ventas.TransactionSuccessful();
}
catch (Exception e1) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e1);
    anywheresoftware.b4a.keywords.Common.LogImpl("415335460",anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(),0);
    anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage()),BA.ObjectToCharSequence("Actualizar mod fotos"),ba);
}

_sql_ventas.EndTransaction();
return "";
	}
	public static String  _guardar_imagen_id(BA ba,int id,int accion,int contador) throws Exception{
// Accion values other than 0, 2, 3 and 4 do nothing.
switch (accion) {
case 0:
case 2:
case 3:
case 4:{
    anywheresoftware.b4a.sql.SQL.CursorWrapper comprovar = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
    comprovar = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_ventas.ExecQuery("Select count(*) as conta from modFotos where  tipo = '' and Articulo_id = " + BA.NumberToString(id) + " and contador = " + BA.NumberToString(contador))));
    comprovar.setPosition(0);
    // Only a missing (Articulo_id, contador) row is written. An existing row is left unchanged
    // whatever accion is passed.
    if (comprovar.GetInt("conta") == 0) {
        anywheresoftware.b4a.objects.collections.List datos_insertar = new anywheresoftware.b4a.objects.collections.List();
        datos_insertar.Initialize();
        anywheresoftware.b4a.objects.collections.Map params = new anywheresoftware.b4a.objects.collections.Map();
        params.Initialize();
        params.Put((Object)("Articulo_id"),(Object)(id));
        params.Put((Object)("Enviado"),(Object)(0));
        params.Put((Object)("contador"),(Object)(contador));
        // Only accion 0 sets Nuevo. Accion 2 stores Eliminar 1, while 3 and 4 store their own
        // value.
        if (accion == 0) {
            params.Put((Object)("Nuevo"),(Object)(1));
            params.Put((Object)("Eliminar"),(Object)(0));
        }
        else if (accion == 2) {
            params.Put((Object)("Eliminar"),(Object)(1));
        }
        else if (accion == 3) {
            params.Put((Object)("Eliminar"),(Object)(3));
        }
        else if (accion == 4) {
            params.Put((Object)("Eliminar"),(Object)(4));
        }
        datos_insertar.Add(params.getObject());
        mostCurrent._dbutils._insertmaps(ba,_sql_ventas,"modFotos",datos_insertar);
    }
    break;
    }

}
;
return "";
	}
	public static String  _guardar_precioventa(BA ba,_typventa ty_precio) throws Exception{
// The global price table is updated and committed on its own, before and independent of the sales
// database below.
_sql_global.BeginTransaction();

try {
    _sql_global.ExecNonQuery("Update PrecioTarifas Set Precio = " + BA.NumberToString(ty_precio.PrecioVenta) + ",Precio_PVerde = " + BA.NumberToString(ty_precio.Precio_PVerde) + " ,Cargo_Regalos= " + BA.NumberToString(ty_precio.Cargo_Regalos) + " where Agrupacion_ID = " + BA.NumberToString(ty_precio.Agrupacion_id) + " and Tarifa_ID = " + BA.NumberToString(ty_precio.Tarifa_id));
    _sql_global.TransactionSuccessful();
}
catch (Exception e1) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e1);
    anywheresoftware.b4a.keywords.Common.LogImpl("415663111",anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(),0);
    anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage()),BA.ObjectToCharSequence("Modificar precios tarifa de venta"),ba);
}

_sql_global.EndTransaction();
anywheresoftware.b4a.sql.SQL.CursorWrapper cur_precioventa = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
cur_precioventa = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_ventas.ExecQuery("Select articulo_id from PrecioTarifas where agrupacion_id = " + BA.NumberToString(ty_precio.Agrupacion_id) + " and Tarifa_id = " + BA.NumberToString(ty_precio.Tarifa_id))));

cur_precioventa.setPosition(0);
// With no sales row for this Agrupacion and Tarifa, a full row including Articulo_ID is inserted.
// Otherwise only the three price fields are updated.
if (cur_precioventa.getRowCount() == 0){
{
    anywheresoftware.b4a.objects.collections.List datos_insertar;
    datos_insertar = new anywheresoftware.b4a.objects.collections.List();

    datos_insertar.Initialize();
    anywheresoftware.b4a.objects.collections.Map params;
    params = new anywheresoftware.b4a.objects.collections.Map();

    params.Initialize();
    params.Put((Object)("Articulo_ID"),(Object)(ty_precio.Articulo_id));
    params.Put((Object)("Tarifa_ID"),(Object)(ty_precio.Tarifa_id));
    params.Put((Object)("Agrupacion_ID"),(Object)(ty_precio.Agrupacion_id));
    params.Put((Object)("Precio"),(Object)(ty_precio.PrecioVenta));
    params.Put((Object)("Precio_PVerde"),(Object)(ty_precio.Precio_PVerde));
    params.Put((Object)("Cargo_Regalos"),(Object)(ty_precio.Cargo_Regalos));
    datos_insertar.Add(params.getObject());
    mostCurrent._dbutils._insertmaps(ba,_sql_ventas,"PrecioTarifas",datos_insertar);
}
}
else {
    _sql_ventas.BeginTransaction();

    try {
        _sql_ventas.ExecNonQuery("Update PrecioTarifas Set Precio = " + BA.NumberToString(ty_precio.PrecioVenta) + ",Precio_PVerde = " + BA.NumberToString(ty_precio.Precio_PVerde) + " ,Cargo_Regalos= " + BA.NumberToString(ty_precio.Cargo_Regalos) + " where Agrupacion_ID = " + BA.NumberToString(ty_precio.Agrupacion_id) + " and Tarifa_ID = " + BA.NumberToString(ty_precio.Tarifa_id));
        _sql_ventas.TransactionSuccessful();
    }
    catch (Exception e1) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e1);
        anywheresoftware.b4a.keywords.Common.LogImpl("415663140",anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(),0);
        anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage()),BA.ObjectToCharSequence("Modificar precios tarifa de venta"),ba);
    }

    _sql_ventas.EndTransaction();
}
return "";
	}
	public static String  _guardar_valor_configuracion_entero(BA ba,String columna_db,int entero) throws Exception{
anywheresoftware.b4a.objects.collections.Map params = new anywheresoftware.b4a.objects.collections.Map();
params.Initialize();
params.Put((Object)("ID"),(Object)(_confrutaty.Empresa_Actual));
mostCurrent._dbutils._updaterecord(ba,_sql_configuracion,"ConfigGEMPRE",columna_db,(Object)(entero),params);
return "";
	}
	public static String  _guardar_valor_contador_cabe(BA ba) throws Exception{
_sql_ventas.BeginTransaction();

try {
    // With no WHERE clause, every row of configuracion gets the counter value. The same holds in
    // the three counter methods below.
    _sql_ventas.ExecNonQuery("Update configuracion set Contador_Cabe = " + BA.NumberToString(_contadoresty.Cabeceras));
    _sql_ventas.TransactionSuccessful();
}
catch (Exception e1) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e1);
    anywheresoftware.b4a.keywords.Common.LogImpl("42490374",anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(),0);
    anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage()),BA.ObjectToCharSequence("Actualizar Configuracion"),ba);
}

_sql_ventas.EndTransaction();
return "";
	}
	public static String  _guardar_valor_ultima_linea_envase(BA ba) throws Exception{
_sql_ventas.BeginTransaction();

try {
    _sql_ventas.ExecNonQuery("Update configuracion set Contador_LEnvaes = " + BA.NumberToString(_contadoresty.envases));
    _sql_ventas.TransactionSuccessful();
}
catch (Exception e1) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e1);
    anywheresoftware.b4a.keywords.Common.LogImpl("42359302",anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(),0);
    anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage()),BA.ObjectToCharSequence("Actualizar Configuracion"),ba);
}

_sql_ventas.EndTransaction();
return "";
	}
	public static String  _guardar_valor_ultima_linea_kit(BA ba) throws Exception{
_sql_ventas.BeginTransaction();

try {
    _sql_ventas.ExecNonQuery("Update configuracion set Contador_LKit = " + BA.NumberToString(_contadoresty.kits));
    _sql_ventas.TransactionSuccessful();
}
catch (Exception e1) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e1);
    anywheresoftware.b4a.keywords.Common.LogImpl("42293766",anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(),0);
    anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage()),BA.ObjectToCharSequence("Actualizar Configuracion"),ba);
}

_sql_ventas.EndTransaction();
return "";
	}
	public static String  _guardar_valores_linea_venta(BA ba) throws Exception{
_sql_ventas.BeginTransaction();

try {
    _sql_ventas.ExecNonQuery("Update configuracion set Contador_Lineas = " + BA.NumberToString(_contadoresty.lineas));
    _sql_ventas.TransactionSuccessful();
}
catch (Exception e1) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e1);
    anywheresoftware.b4a.keywords.Common.LogImpl("42424838",anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(),0);
    anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage()),BA.ObjectToCharSequence("Actualizar Configuracion"),ba);
}

_sql_ventas.EndTransaction();
return "";
	}
	public static String  _guardarcodigoean(BA ba,int agrupacion,int id,String ean) throws Exception{
anywheresoftware.b4a.objects.collections.Map params = new anywheresoftware.b4a.objects.collections.Map();
params.Initialize();
params.Put((Object)("Agrupacion_ID"),(Object)(agrupacion));
// The filter is Agrupacion_ID only, so every Articulos row of that group gets the EAN, whatever id
// is passed.
mostCurrent._dbutils._updaterecord(ba,_sql_global,"Articulos","CodigoEAN",(Object)(ean),params);
_copiar_articulo(ba,agrupacion,id,0);
// Both ArticulosPDA updates use the same filter, so enviado is reset to 0 on exactly the rows
// whose CodigoEAN was just changed, after _copiar_articulo has run.
mostCurrent._dbutils._updaterecord(ba,_sql_ventas,"ArticulosPDA","CodigoEAN",(Object)(ean),params);
mostCurrent._dbutils._updaterecord(ba,_sql_ventas,"ArticulosPDA","enviado",(Object)(0),params);

return "";
	}
	public static String  _guardardatos_ftp(BA ba) throws Exception{
anywheresoftware.b4a.objects.collections.Map ftp_data = new anywheresoftware.b4a.objects.collections.Map();
if (ftp_data.IsInitialized()==false){
    ftp_data.Initialize();
}
// The map read from file replaces the one created above. Keys other than the six written below are
// kept when the file is rewritten.
ftp_data = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"ConfigFTP.dat");

ftp_data.Put((Object)("Enlazado"),(Object)(mostCurrent._mftp._ftpty.Enlazado));
ftp_data.Put((Object)("direccionIP"),(Object)(mostCurrent._mftp._ftpty.direccionIP));
ftp_data.Put((Object)("directorio"),(Object)(mostCurrent._mftp._ftpty.directorio));
ftp_data.Put((Object)("pass"),(Object)(mostCurrent._mftp._ftpty.pass));
ftp_data.Put((Object)("Usuario"),(Object)(mostCurrent._mftp._ftpty.Usuario));
ftp_data.Put((Object)("Puerto"),(Object)(mostCurrent._mftp._ftpty.puerto));
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"ConfigFTP.dat",ftp_data);
return "";
	}
	public static String  _imagenes_anchoalto_s(BA ba,anywheresoftware.b4a.objects.ActivityWrapper baseform) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper pnl_baseconfImagenes = new anywheresoftware.b4a.objects.PanelWrapper();
pnl_baseconfImagenes.Initialize(ba,"pnl_BaseConfiImagen");
baseform.AddView((android.view.View)(pnl_baseconfImagenes.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
anywheresoftware.b4a.objects.PanelWrapper pnl_panelgrande = new anywheresoftware.b4a.objects.PanelWrapper();
pnl_panelgrande.Initialize(ba,"");
anywheresoftware.b4a.objects.drawable.ColorDrawable  ert = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
ert.Initialize(anywheresoftware.b4a.keywords.Common.Colors.Gray,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
pnl_panelgrande.setBackground((android.graphics.drawable.Drawable)(ert.getObject()));
pnl_baseconfImagenes.AddView((android.view.View)(pnl_panelgrande.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (75),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (75),ba));
anywheresoftware.b4a.objects.LabelWrapper lbl_texto = new anywheresoftware.b4a.objects.LabelWrapper();
lbl_texto.Initialize(ba,"");
lbl_texto.setText(BA.ObjectToCharSequence("Selecciona las imagenes que quiere que aparecan en modo catalogo por pantalla (Imagenes a lo alto x imagenes a lo ancho )"));
lbl_texto.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
lbl_texto.setTextSize((float) (20));
lbl_texto.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew(anywheresoftware.b4a.keywords.Common.Typeface.MONOSPACE,anywheresoftware.b4a.keywords.Common.Typeface.STYLE_BOLD));
pnl_panelgrande.AddView((android.view.View)(lbl_texto.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),ba),(int) (-2));
anywheresoftware.b4a.agraham.reflection.Reflection pac = new anywheresoftware.b4a.agraham.reflection.Reflection();
pac.Target = lbl_texto.getObject();
int altotexto = (int) (BA.ObjectToNumber(pac.RunMethod("getMeasuredHeight")));
int ancho_imagenes = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60));
int alto_imagenes = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60));
// filas is the height of one cell and columnas the width of one cell, each an eighth of the free
// area, truncated to whole pixels. Both must be positive, or the loops below never advance.
int filas = (int) ((pnl_panelgrande.getHeight()-altotexto)/(double)8);
int columnas = (int) ((pnl_panelgrande.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)))/(double)8);
int i = 0;
int pos_top = 1;
int c = 1;
int f = 1;
i = altotexto;
// Rows start under the text and step by filas while the top is above the panel bottom. Example:
// height 800 and text 80 give filas 90 and 8 rows. With 721 px free, filas is 90, a ninth row
// starts at 800 and reaches past the panel.
while (i<pnl_panelgrande.getHeight()) {
    pos_top = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10));
    c = 1;
    while (pos_top<(pnl_panelgrande.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)))) {
        anywheresoftware.b4a.objects.ButtonWrapper btn_imagen = new anywheresoftware.b4a.objects.ButtonWrapper();
        btn_imagen.Initialize(ba,"btn_Imagenes");
        _tyfilecolumna x = new _tyfilecolumna();
        x.fila = f;
        x.columna = c;
        // The tag holds the 1-based row and column, so the btn_Imagenes handler can tell which
        // cell was pressed.
        btn_imagen.setTag((Object)(x));
        pnl_panelgrande.AddView((android.view.View)(btn_imagen.getObject()),pos_top,i,columnas,filas);
        pos_top = pos_top+columnas;
        c++;
    }
    i = i+filas;
    f++;
}
return "";
	}
	public static String  _iniciar_dia_visita_hoy(BA ba,anywheresoftware.b4a.objects.ButtonWrapper d) throws Exception{
// -1 means no day chosen yet, so today is used. GetDayOfWeek is 1 for Sunday, so this gives 0..6.
// Example: Wednesday is 4, giving 3.
if (_campodiavisita_i==-1) {
    _campodiavisita_i = anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(anywheresoftware.b4a.keywords.Common.DateTime.getNow())-1;
}
// Sunday (0) is moved to 7, so _dias_semana is indexed 1 = Monday through 7 = Sunday and needs at
// least 8 entries.
if (_campodiavisita_i==0) {
    _campodiavisita_i = 7;
}
d.setText(BA.ObjectToCharSequence(_dias_semana[_campodiavisita_i]));
return "";
	}
	public static boolean  _isedittext(BA ba,anywheresoftware.b4a.objects.ConcreteViewWrapper view) throws Exception{
return anywheresoftware.b4a.keywords.Common.GetType(view.getObject()).equals("android.widget.EditText");
	}
	public static boolean  _isimageview(BA ba,anywheresoftware.b4a.objects.ConcreteViewWrapper view) throws Exception{
return anywheresoftware.b4a.keywords.Common.GetType(view.getObject()).equals("android.widget.ImageView");
	}
	public static boolean  _islabel(BA ba,anywheresoftware.b4a.objects.ConcreteViewWrapper view) throws Exception{
// This is an exact class-name match, so subclasses of TextView such as EditText or Button return
// false.
return anywheresoftware.b4a.keywords.Common.GetType(view.getObject()).equals("android.widget.TextView");
	}
}
