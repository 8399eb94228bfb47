package Com.Landanix;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.sql.SQL;

import com.maximus.id.id;

import flm.b4a.ultimatelistview.UltimateListViewWrapper;

//Este es el codigo de las rutinas de BBDD para sacar los datos que ya llegan al ultimate list
//tambie es el codigo de rutinas que seran comunes para varios objetos o clases
public class codebbdd {

	private static codebbdd mostCurrent = new codebbdd();

	//TY con los datos del cliente
	public static _tyclientes _clientesty;
	
	//TY Para la Venta
	public static _tyventa _ventaty;

	
	//TY CONFIGURACION PDA
	public static _tyconfigpda _configpdaty;
	
	//TY con la configuracion general
	public static _typeconfiguracion _configtype; 
	
	//Variable para meter los articulos en un list y trabajar con ellos mas facilmente
	public static List _lisarticulos;
	
	//Variable para que me den un dato que muestran como esta ordenada la lista
	public static int _por_donde_estan_ordenados_los_articulos;
	
	
	public static _tyconfrutas _confrutaty;
	
	//Variable que se pone a true si se cambia el tipo de vista en la lista de articulos
	public static boolean _cambiar_tipo_lista_imagenes;
	
	//Variable globar con la sql_ventas
	public static SQL _sql_ventas;
	
	//Variable global con la sql_configuracion
	public static SQL _sql_configuracion;
	
	//Aqui se guarda la imagen del logo
	public static CanvasWrapper.BitmapWrapper _bmp_landanix;
	
	//Almacenar en una variable global como se muestran los articulos
	//0 -> Lista
	//1 -> catalogo
	public static int _tipo_de_lista_articulos;
	
	public static String _opciones_filtro_articulo(BA _ba,ButtonWrapper _cual_boton,UltimateListViewWrapper _lista,String _Filtro,ActivityWrapper _activity,
					   int _tipo_operacion,LabelWrapper _orden_familias,
			           boolean _poner_para_aniadir_como_boton) throws Exception{
		
		// These two lists run in parallel: the row the user picks is used as an index into the
		// code list. Every Add to one list must have a matching Add to the other, or the wrong
		// action runs.
		List _dataoptions = new List();
		List _codeoptions = new List();
		
		
		int _CONS_REF = 0;
		int _CONS_DESC = 1;
		int _CONS_FAMIL = 2;
		int _CONS_VER_LISTA = 3;
		int _CONS_ORDEN_FECHAASC = 4;
		int _CONS_ORDEN_FECHADESC = 5;
		int _CONS_TIPO_AÑADIR_PRODUCT_F=6;
		int _CONS_FILT_FECHA = 7;
		int _CONS_IMG_PANTALLA = 8;
		int _CONS_PROVEEDOR=9;
		
		id _id = new id();
		
		//Inicializar Array
		_dataoptions.Initialize();
		_codeoptions.Initialize();
		
		
		//1.- construir lo que se va a poner en la lista
				
		//Si esta a 1 esta bloqueado Separar Familias
		if (_configtype.Separar_Familias==1) {
		
			// While families are separated, the sort-by-reference and sort-by-description rows are
			// hidden. So cases 0 and 1 can only be reached when Separar_Familias is 0, and then
			// the row index equals the code.
			_dataoptions.AddAll(Common.ArrayToList(new String[]{"Quitar Separar por familias"}));
			_codeoptions.AddAll(Common.ArrayToList(new int[]{_CONS_FAMIL}));
			}
		else{
			//Ordemar es independiente de separar Familias
			_dataoptions.AddAll(Common.ArrayToList(new String[]{"Ordenar por Referencia","Ordenar por Descripcion","Separar por familias"}));
			_codeoptions.AddAll(Common.ArrayToList(new int[]{_CONS_REF,_CONS_DESC,_CONS_FAMIL}));
			}
		
		// The text depends on the current view, but the code added below is always
		// _CONS_VER_LISTA, so both lists still grow by one entry.
		if (_tipo_de_lista_articulos==1){
			
			_dataoptions.Add("Ver como una lista");
			}
			else{
				
			_dataoptions.Add("Ver como un Catalogo");
			}
		
		//Esta siempre
		_codeoptions.Add(_CONS_VER_LISTA);
		
		
		//Si es historico mostrar dos opciones de ordenacion
		if(_tipo_operacion==1){
			_dataoptions.AddAll(Common.ArrayToList(new String[]{"Ordenar Historico por Fecha Ascendente","Ordenar Historico por Fecha descendente"}));

			_codeoptions.AddAll(Common.ArrayToList(new int[]{_CONS_ORDEN_FECHAASC,_CONS_ORDEN_FECHADESC}));

			}//Si _tipo_operacion==1
		
		
		
		// The "add products" row appears only when the caller asks for it, so the codes after it
		// shift position. That is harmless because indices are looked up through the code list.
		if(_poner_para_aniadir_como_boton==true){
			_dataoptions.Add("Seleccionar forma de añadir productos a la venta");
			_codeoptions.Add(_CONS_TIPO_AÑADIR_PRODUCT_F);
			}
		
		
		//Poner el filtro por fecha de articulos
		_dataoptions.Add("Filtrar por fecha de alta");
		_codeoptions.Add(_CONS_FILT_FECHA);
		
		
		
		//Si estamos en una lista de productos con imagenes moestrar la pantalla de configurcion
		if(_tipo_de_lista_articulos==1){
			_dataoptions.Add("Configurar imagenes por pantalla");
			_codeoptions.Add(_CONS_IMG_PANTALLA);
			}
		
		
		//poner la opcion por proveedor
		_dataoptions.Add("Filtrar por proveedor");
		_codeoptions.Add(_CONS_PROVEEDOR);
		
		
		//2.- Pedir lo que quiere hace mediante lista
		int _que_hago = _id.InputList1(_dataoptions,"Opciones de articulos",_ba);
		
		//Salida por cancel
		if(_que_hago<0){
			// Cancel returns before the reload below, so the list and the button text keep their
			// current state.
			return "";
			}
		
		
		//3.- Leer que opcion quieres que se haga
		switch( BA.switchObjectToInt(_codeoptions.Get(_que_hago),_CONS_REF,_CONS_DESC,_CONS_FAMIL,_CONS_VER_LISTA,
				                             _CONS_ORDEN_FECHAASC,_CONS_ORDEN_FECHADESC,_CONS_TIPO_AÑADIR_PRODUCT_F,_CONS_FILT_FECHA,_CONS_IMG_PANTALLA,_CONS_PROVEEDOR)){
			case 0:
				//Ordenar Referencia
				
				Map _map_conf = new Map();
				_map_conf.Initialize();
				_map_conf.Put("ID", _confrutaty.Empresa_Actual);
				// This stores the row index rather than a constant. That is valid only because,
				// when Separar_Familias is 0, row 0 is reference and row 1 is description.
				dbutils._updaterecord(_ba,_sql_configuracion,"ConfigGEMPRE","Orden_Articulos",_que_hago,_map_conf);
				
				//Asignar Variable a tipo de orden
				//Se carga si Separar_Familias=0
				_configtype.Orden_Articulos = _que_hago;
				
				_lisarticulos.SortType("Referencia", true);
				
				//Si estoy en historico hay otra opcion
				if(_tipo_operacion==1){
					//Ordenar historico por referencia
					dbutils._updaterecord(_ba,_sql_configuracion,"ConfigGEMPRE","OrdenHistorico_I",_CONS_REF,_map_conf);
					// Sorting by reference also resets the stored history order to 0, both in the
					// database and in memory.
					_configtype.OrdenHistorico_I = 0;
					}
				_por_donde_estan_ordenados_los_articulos= 0;
				break;
			case 1:
				//ordenar descripcion
				Map _map_conf2 = new Map();
				_map_conf2.Initialize();
				_map_conf2.Put("ID", _confrutaty.Empresa_Actual);
				dbutils._updaterecord(_ba,_sql_configuracion,"ConfigGEMPRE","Orden_Articulos",_que_hago,_map_conf2);
				
				_configtype.Orden_Articulos = _que_hago;
				
				_lisarticulos.SortType("Descripcion", true);
				
				//Si estoy en historico hay otra opcion
				if(_tipo_operacion==1){
					//Ordenar historico por referencia
					dbutils._updaterecord(_ba,_sql_configuracion,"ConfigGEMPRE","OrdenHistorico_I",_CONS_REF,_map_conf2);
					_configtype.OrdenHistorico_I = 0;
					}
				_por_donde_estan_ordenados_los_articulos= 1;
				break;
			case 2:
				
				//Quitar o poner la separacion por Familias
				if(_configtype.Separar_Familias==1){
					
				_configtype.Separar_Familias = 0;
					
					//Que Orden hay que mostrar por separado?
					if(_configtype.Orden_Articulos==_CONS_REF){
						_lisarticulos.SortType("Referencia", true);
						_por_donde_estan_ordenados_los_articulos= 0;
					}
					else{
							_lisarticulos.SortType("Descripcion", true);
							_por_donde_estan_ordenados_los_articulos= 1;
						}
				}
				else{
					_configtype.Separar_Familias = 1;
					//Ordennar por Orden subfamilias ayuda a separar por familias y subfamilias
					_lisarticulos.SortType("Familia_Subfamilia",true);
					//Si estoy en historico hay otra opcion
					if(_tipo_operacion==1){
						//Ordenar historico por referencia
						Map _map_conf3 = new Map();
						_map_conf3.Initialize();
						_map_conf3.Put("ID", _confrutaty.Empresa_Actual);

						dbutils._updaterecord(_ba,_sql_configuracion,"ConfigGEMPRE","OrdenHistorico_I",_CONS_REF,_map_conf3);
						_configtype.OrdenHistorico_I = 0;
						}
					
				}
				
				Map _map_sep_familias = new Map();
				_map_sep_familias.Initialize();
				_map_sep_familias.Put("ID", _confrutaty.Empresa_Actual);


				
				// This saves the toggled value from either branch above, so it runs after the
				// branch.
				dbutils._updaterecord(_ba,_sql_configuracion,"ConfigGEMPRE","Separar_Familias",_configtype.Separar_Familias,_map_sep_familias);

				
				
				break;
			case 3:
				//ver como lista 0 || ver como catalogo 1
						
				if(_tipo_de_lista_articulos==1){
					//ver como una lista
					_tipo_de_lista_articulos = 0;
					//Poner a true la variable que controla
					_cambiar_tipo_lista_imagenes = true;

					}
				else{
					_tipo_de_lista_articulos = 1;
					
					//Poner a true la variable que controla
					_cambiar_tipo_lista_imagenes = true;
					//ver como catalogo									
					}
				
				break;
				
			case 4:
				//ORDENAR POR FECHA ASCENDENTE
				_lisarticulos.SortType("FechaHistorico", true);
				
				// A date order replaces family grouping here in memory only. Separar_Familias is
				// not written to the database in this case.
				_configtype.Separar_Familias = 0;
				
				Map _map_conf5 = new Map();
				_map_conf5.Initialize();
				_map_conf5.Put("ID", _confrutaty.Empresa_Actual);

				// OrdenHistorico_I is written as 1 for ascending. Case 5 writes 2 for descending,
				// and 0 means reference.
				dbutils._updaterecord(_ba,_sql_configuracion,"ConfigGEMPRE","OrdenHistorico_I",_CONS_DESC,_map_conf5);
				_por_donde_estan_ordenados_los_articulos= 3;
				
				break;
			case 5:
				//ORDENAR POR FECHA DESCENDENTE
				_lisarticulos.SortType("FechaHistorico", false);
				
				_configtype.Separar_Familias = 0;
				
				Map _map_conf6 = new Map();
				_map_conf6.Initialize();
				_map_conf6.Put("ID", _confrutaty.Empresa_Actual);

				dbutils._updaterecord(_ba,_sql_configuracion,"ConfigGEMPRE","OrdenHistorico_I",_CONS_FAMIL,_map_conf6);
				_por_donde_estan_ordenados_los_articulos= 4;				
				break;
				
			case 6:
				//Pedir Marcar como la forma de añadir productos con botones de cantidad 
				
				//Llamada a la funcion
				_cambiar_forma_de_anyadir_productos_a_la_venta(_ba);
				
				
				break;
				
			case 7:
				//Filtrar por fecha de alta en la Maestra de articulos
				//Si esta en marcado desmarcar
				if (_configtype.Ver_alta_Articulos_desde==1){
					
					_configtype.Ver_alta_Articulos_desde=0;
					}
				else{
					//Marcarlo con la variable general y poner la fecha en segundos a menos una semana
					
					_configtype.Ver_alta_Articulos_desde=1;
					
					// getNow is in milliseconds. 86400000*7 = 604,800,000 ms, which is one week
					// and still fits in an int. Dividing by 1000 stores seconds, so a now of
					// 1,700,000,000,000 ms gives 1,699,395,200.
					_configtype.Desde_Fecha_alta = (long) ((DateTime.getNow()-(86400000*7))/1000.0);
					}
				
				
				break;
				
			case 8:
				//Configurar Imagenes por pantalla
				_imagenes_anchoalto_s(_ba,_activity);
				break;
				
			case 9:
				//Filtrar por proveedor
				_seleccionar_proveedor(_ba,_activity);
				
				break;
				
			default:
				//La opcion Default no hace nada
	        break;
			
			} //Switch de la lista
		
		
		//--Despues de haber seleccionado algo y haber modificado la configuarcion/lista, volver a cargar la lista 
		
		//--Volver a mostrar los articulos en la lista                       	
    	int _num_articulos = _mostrar_articulos_ulv(_ba,_lista,_Filtro,_activity,_tipo_operacion,_orden_familias);


		//--Poner En el boton el numero de articulos que hemos sacado de la lista
		_cual_boton.setText(BA.ObjectToCharSequence(_num_articulos));

		
		
		return "";
	}
	
	public static String _openexcel_click(BA _ba,String _file) throws Exception{
		
		IntentWrapper _intentopen = new IntentWrapper();
		_intentopen.Initialize("android.intent.action.VIEW", "file://"+_file);
		_intentopen.SetType("application/vnd.ms-excel");
		// This uses the process context when there is one, so the viewer can be started from any
		// caller.
		Common.StartActivity(_ba.processBA != null ? _ba.processBA : _ba, _intentopen.getObject());
		return "";
	}
	
	public static String _openpdf_click(BA _ba,String _file) throws Exception{
		
		IntentWrapper _intentopen = new IntentWrapper();
		_intentopen.Initialize("android.intent.action.VIEW", "file://"+_file);
		_intentopen.SetType("application/pdf");		
		// A chooser lets the user pick the viewer instead of going straight to a default app.
		_intentopen.WrapAsIntentChooser("Choose PDF Viewer");
		Common.StartActivity(_ba.processBA != null ? _ba.processBA : _ba, _intentopen.getObject());
		return "";
	}
	
	public static String _openword_click(BA _ba,String _file) throws Exception{
		
		IntentWrapper _intentopen = new IntentWrapper();
		_intentopen.Initialize("android.intent.action.VIEW", "file://"+_file);
		_intentopen.SetType("application/msword");		
		Common.StartActivity(_ba.processBA != null ? _ba.processBA : _ba, _intentopen.getObject());
		return "";
	}
	
	public static String _pedir_columnas_imagenes(BA _ba) throws Exception{
		
		int _columnas = _teclado_numerico_enteros(_ba,"Columnas",_configtype.ImgColumnas);
		
		//Comprobar cantidad introducida
		if(!(_columnas>=1) || !(_columnas<=9)){
			//ERROR NUMERO NO CORRECTO
			Common.Msgbox(BA.ObjectToCharSequence("Ponga un numero entre uno y nueve"),
					      BA.ObjectToCharSequence("INFORMACION"),_ba);
			
			return "";
			} 
		
		_configtype.ImgColumnas = _columnas;
		_guardar_valor_configuracion_entero(_ba,"ImgColumnas",_columnas);
		
		
		return "";
	}
	
	public static boolean _pedir_constasenya(BA _ba) throws Exception{

		//funcion que comprobara la constraseña maestra
		
		//Si no tiene contraseña no hace falta pedirla
		if(_configtype.Pass_uso.equals("")){
			// An empty master password skips the dialog and always grants access.
			return true;		
			}
		
		//OBJETOS
		InputDialog _dialogo = new InputDialog();	
		
		
		//CONSTANTES
		int cons_OK = -1;
		
		//pedir la contraseña
		_dialogo.setHint("Contraseña Maestra");
		_dialogo.setHintColor(Colors.ARGB(196,255,140,0));								
		
		int tipo_resul1 = _dialogo.Show("Introduzca contraseña Maestra",
                           "Ventas Android", 
                           "Aceptar",
                           "Cancelar","", _ba,
                            _bmp_landanix.getObject());
		
		String _contraseña_mat = "";
		
		// On cancel the input stays empty. Since an empty password has already returned above,
		// cancelling always ends in false.
		if (tipo_resul1 == cons_OK){
			
			
			 //Leer el dialogo
			 
		     _contraseña_mat = _dialogo.getInput();		
								
		}
		
		//Comprobar la contraseña
		if(_configtype.Pass_uso.equals(_contraseña_mat)){
			return true;
			}
		
		return false;
		}
	
	/**
	 * For each field, mode 1 always asks, mode 2 asks only when the client's value is empty, and
	 * any other value never asks.
	 */
	public static String _pedir_datos_cliente(BA _ba,ActivityWrapper _activity) throws Exception {
		//preguntar por lo que se desea segun la configuracion PDA
		
		

		if((_configpdaty.Pedir_horario==1)){
			_pedir_horario_sub(_ba,_clientesty,_activity);
			}
		else if((_configpdaty.Pedir_horario==2)) {
			//Solo si el dato del cliente esta vacio
				if(_clientesty.horario.equals("")){
					_pedir_horario_sub(_ba,_clientesty,_activity);
					}
			}
	
	//DIAS CERRADO
		if(_configpdaty.pedir_diascerrado==1){
				_pedir_diascerrado_sub(_ba,_clientesty,_activity);
				}
		else if(_configpdaty.pedir_diascerrado==2){
			//Solo si el dato del cliente esta vacio
				if(_clientesty.dias_Cerrado.equals("")){
					_pedir_diascerrado_sub(_ba,_clientesty,_activity);
					}
			}
	
	//NOMBRE_COMERCIAL
		if(_configpdaty.pedir_NComercial==1){
			_pedir_ncomercial_sub(_ba,_clientesty,_activity);
			}
		else if(_configpdaty.pedir_NComercial==2){
				//Solo si el dato del cliente esta vacio
					if(_clientesty.N_Comercial.equals("")){
						_pedir_ncomercial_sub(_ba,_clientesty,_activity);
						}
	
					
		}

		return "";
	}
	
	public static String _pedir_diascerrado_sub(BA _ba,_tyclientes _cliente,ActivityWrapper _activity) throws Exception{
		
		LabelWrapper _cambiara = new LabelWrapper();
		_cambiara.Initialize(_ba, "");
		
		
		_cambiara.setTag(0);
		_cambiara.setText(BA.ObjectToCharSequence(_cliente.dias_Cerrado));
		
		_modificar_campo_texto(_ba,_cambiara,"Dias_Cerrado",0);

		return "";
	}
	
	public static String _pedir_filas_imagenes(BA _ba) throws Exception{
		int _filas = _teclado_numerico_enteros(_ba,"Filas",_configtype.ImgFilas);
		
		//Comprobar cantidad introducida
		if(!(_filas>=1) || !(_filas<=9)){
			//ERROR NUMERO NO CORRECTO
			Common.Msgbox(BA.ObjectToCharSequence("Ponga un numero entre uno y nueve"),
					      BA.ObjectToCharSequence("INFORMACION"),_ba);
			
			return "";
			} 
		
		_configtype.ImgFilas = _filas;
		_guardar_valor_configuracion_entero(_ba,"ImgFilas",_filas);
		
		
		return "";
	}
	

	
	public static String _pedir_horario_sub(BA _ba,_tyclientes _cliente,ActivityWrapper _activity) throws Exception{
		
		LabelWrapper _cambiara = new LabelWrapper();
		_cambiara.Initialize(_ba, "");
		
		_cambiara.setTag(0);
		_cambiara.setText(BA.ObjectToCharSequence(_cliente.horario));
		
		_modificar_campo_texto(_ba,_cambiara,"Horario",0);
		
		return "";
	}
	
	public static String _pedir_lote_en_alta_sub(BA _ba,_tyclientes _cliente) throws Exception{
		//Hacer un INPUTLIST con las opciones de lote
		id _id = new id();
		
		List _listaes = new anywheresoftware.b4a.objects.collections.List();
		
		_listaes.Initialize();
		
		_listaes.AddAll(Common.ArrayToList(new String[] {"Lote dia anterior","lote 2 dias antes","lote 3 dias Antes"}));
		
		int _inpu = _id.InputList1(_listaes, "ELIGA LOTE",_ba);
		
		//cancel
		if (_inpu<0){
			return "";
			}
		
		
		// Row 0 gives -1 day, row 1 gives -2 and row 2 gives -3 relative to the sale date.
		if (_inpu==0){
			
			_ventaty.Observaciones = "Lote :" + _lote_ayer_desde_varchar(_ba,_ventaty.Fecha,-1);
			}
		else if (_inpu==1){
			_ventaty.Observaciones = "Lote :"  + _lote_ayer_desde_varchar(_ba,_ventaty.Fecha,-2);
				}
		else if (_inpu==2){
			_ventaty.Observaciones = "Lote :"  + _lote_ayer_desde_varchar(_ba,_ventaty.Fecha,-3);
					}
		
		//apuntar en la cabecera de la venta
		Map _map_mod = new Map();
		
		_map_mod.Initialize();
		_map_mod.Put("VentaCabe_ID", _ventaty.ventacabe_ID);
		
		// This overwrites the whole Observaciones text of this sale header with the lot line.
		dbutils._updaterecord(_ba,_sql_ventas,"VentaCabePDA","Observaciones",_ventaty.Observaciones,_map_mod);
		return "";
	}


	
	public static String _pedir_ncomercial_sub(BA _ba,_tyclientes _cliente,ActivityWrapper _activity) throws Exception{
		
		LabelWrapper _cambiara = new LabelWrapper();
		_cambiara.Initialize(_ba, "");
		
		_cambiara.setTag(0);
		_cambiara.setText(BA.ObjectToCharSequence(_cliente.N_Comercial));
		
		_modificar_campo_texto(_ba,_cambiara,"Nombre_Comercial",0);
		
		return "";
	}
	
	public static double _pedir_peso(BA _ba,double _peso,double _peso_anterior,ActivityWrapper _activity) throws Exception{
		
		//Si peso es 0 poner el valor anterior por defecto solo para mostrar
		
		if(_peso==0){
			//Poder el valor de peso sobre el anterior
			_peso = _peso_anterior;
			}
		
		//Formatear un poco la cantidad para las llamadas a las funciones
		_peso = Double.parseDouble(Common.NumberFormat2( _peso, 0, 3, 0, false));
		
		if(_peso==0){
			_peso = BA.ObjectToNumber(Common.Null);
			}
		
		
		//Condiciones para poner el peso
		//Donde estoy y como quiero poder el peso
		if(_configtype.Teclado_Numerico==1 ){
			
			//TECLADO NUMERICO IMAGEN
			_peso = _teclado_numerico_veli_btt(_ba,"Cantidad",_peso,_activity);
			}
    	else{
     		//TECLADO QUE PONE MAS_MENOS
    	
    		_peso = _teclado_numerico_masymenos(_ba,"Cantidad",_peso,_configtype.L_D_Cantidad,5,_activity);
    		}
		
		
		return _peso;
	}
	
	
}
