package Com.Landanix;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.sql.SQL;

/**
 * All state here is static and shared. _sql_global, _lisarticulos, _ventaty, _configtype,
 * _configpdaty, _condicionesclientety and _lisofertascliente are dereferenced without null checks.
 */
public class codebbdd {
	public static _tyventa _ventaty= null;
	public static _tyconfigpda _configpdaty= null;  //Variabile per la configurazione della PDA
	public static _typeconfiguracion _configtype= null;//Type con la configurazione
	public static List _lisarticulos=null;//List con la lista di articoli
	public static _condicionescliente _condicionesclientety=null;// Type per descrivere le condizioni commerciali del singolo cliente.
	public static List _lisofertascliente=null;//List con le offerte del cliente
	public static SQL _sql_global= null;

	//Offerta (gruppo di sconti o promozione) applicabile al cliente
	public static class _tyofertascliente {
		public boolean IsInitialized;
		public String codigo;
		public String descripcion;
		public int descuento_id;
		public String desde;
		public String hasta;
		public int promocion_id;

		/**
		 * Ids default to 0 and texts to empty strings.
		 */
		public void Initialize() {
			IsInitialized = true;
			promocion_id = 0;
			descuento_id = 0;
			codigo = "";
			descripcion = "";
			desde = "";
			hasta = "";
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

	/*
	 * Carica nel List degli articoli le condizioni specifiche del cliente.
	 */
	public static String  _cargar_condiciones_del_cliente_en_lista(BA _ba, _tyclientes _cliente, ActivityWrapper _pantallaventa)throws Exception{
		// This fills the shared article list from the current date's tables in a fixed order:
		// surtido, fixed prices, discounts, promotions, rappel, history, do-not-sell and interest.
		// Each step stores its own count in _condicionesclientety.
		_tyarticulos _articolo;
		SQL.CursorWrapper _rsLoca=new SQL.CursorWrapper();
		// Articles are loaded when the list is uninitialized or empty. Every loop below searches
		// this list.
		if (_lisarticulos.IsInitialized()==false) _previo_cargar_articulos(_ba, _pantallaventa);
		else if (_lisarticulos.getSize()==0) _previo_cargar_articulos(_ba, _pantallaventa);

		// All counters of the client conditions start from zero. A client without any rows keeps
		// zeros.
		_condicionesclientety.Initialize();//Puesta a cero de las variables del type de condiciones del cliente

		PanelWrapper _window = new PanelWrapper();
		ButtonWrapper _bt=new ButtonWrapper();
		_window.Initialize(_ba, "");
		_bt.Initialize(_ba, "");
		// The panel covers 100% of the screen, and the button is placed at 20% with 60% size, so
		// the message sits centred.
		_pantallaventa.AddView((android.view.View)(_window.getObject()),0,0,Common.PerXToCurrent((float) (100),_ba),Common.PerYToCurrent((float) (100),_ba));
		_bt.setText(BA.ObjectToCharSequence("Cargando Condiciones del cliente\nEspere un momento"));
		_bt.setTextSize((float) (22));
		_window.AddView((android.view.View)(_bt.getObject()),Common.PerXToCurrent((float) (20),_ba),Common.PerYToCurrent((float) (20),_ba),Common.PerXToCurrent((float) (60),_ba),Common.PerYToCurrent((float) (60),_ba));
		// The panel must stay in front of the sale screen until it is removed once loading ends.
		_window.BringToFront();

		// Marks left by the previous client are cleared before sold lines are marked, so the marks
		// of this document survive.
		_condiciones_articulos_poner_a_cero(_ba);//Setta a zero i valori che tenevano traccia delle offerte del cliente precedente
		//Se c'è un documento aperto marca le righe già vendute
		if (_ventaty.ventacabe_ID > 0)     _recorrer_lineas_marcar_vendidas(_ba);

		// This guard reads the sale's client id, while the queries below use the _cliente
		// argument. With a negative id, the method stops after the reset and the marking of sold
		// lines.
		if (_ventaty.Cliente_ID<0) return "";
		//Carico gli articoli di tipo surtido presenti
		_rsLoca = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql_global.ExecQuery("Select * from Surtido where CURRENT_DATE between Desde -1 and Hasta " +
				"and GLOBAL = 1 " ));
		int _cantSurtido=0;
		for (int i2 = 0; i2 <= _rsLoca.getRowCount()-1; i2++){
			_rsLoca.setPosition( i2);
			// The inner loop stops at the first article that matches. Each counter therefore
			// counts matched rows, at most one per row, not flagged articles.
			for (int i3 = 0; i3 <= _lisarticulos.getSize()-1; i3++){
				_articolo=new _tyarticulos();
				_articolo=(_tyarticulos) _lisarticulos.Get(i3);
				if (_articolo.Agrupacion_ID==_rsLoca.GetInt("AGRUPACION_ID") ){
					_articolo.Es_Surtido=true;
					_cantSurtido=_cantSurtido+1;
					break;}
			}
		}
		_condicionesclientety.Surtido_cantidad=_cantSurtido;

		//Carico i precios Fijos
		_rsLoca =(SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql_global.ExecQuery("Select PrecioFijo_ID ,Articulo_ID ,Precio  ,Descuento ,Tipo_Dto ," +
								"Desde ,Hasta  from Precios_Fijos  where CURRENT_DATE BETWEEN desde and Hasta and Cliente_id = "+BA.NumberToString(
										_cliente.ClienteID)));
		int _cantPrecioFijo=0;
		for (int i2 = 0; i2 <= _rsLoca.getRowCount()-1; i2++){
			_rsLoca.setPosition( i2);
			for (int i3 = 0; i3 <= _lisarticulos.getSize()-1; i3++){
				_articolo=new _tyarticulos();
				_articolo=(_tyarticulos) _lisarticulos.Get(i3);
				if (_articolo.Articulo_id==_rsLoca.GetInt("Articulo_ID") ){
					_articolo.PrecioFijo_ID=_rsLoca.GetInt("PrecioFijo_ID");//Il codice del Precio Fijo
					_articolo.Datos_Oferta="PF: ";
					// For example, with Precio 3.5, Descuento 10, Tipo_Dto 0 and L_D_Precio 2,
					// this builds "PF: 3.50 10.00 %  Hasta " followed by the Hasta date. A zero
					// Precio or Descuento is left out.
					if (_rsLoca.GetDouble("Precio")!=0 ) _articolo.Datos_Oferta= _articolo.Datos_Oferta+ Common.NumberFormat2(_rsLoca.GetDouble("Precio"), 1, _configtype.L_D_Precio, _configtype.L_D_Precio, false)+" ";
					if (_rsLoca.GetDouble("Descuento")!=0 ) {
						_articolo.Datos_Oferta= _articolo.Datos_Oferta+ Common.NumberFormat2(_rsLoca.GetDouble("Descuento"), 1, _configtype.L_D_Precio, _configtype.L_D_Precio, false)+" ";
						// Tipo_Dto 0 marks a percentage. Any other value is shown as an amount in
						// euro.
						if (_rsLoca.GetInt("Tipo_Dto")==0) _articolo.Datos_Oferta= _articolo.Datos_Oferta+"% ";
						else _articolo.Datos_Oferta= _articolo.Datos_Oferta+"\u20AC ";
					}
					_articolo.Datos_Oferta=_articolo.Datos_Oferta+" Hasta "+_rsLoca.GetString("Hasta");
					_cantPrecioFijo=_cantPrecioFijo+1;
					break;}
			}
		}
		_condicionesclientety.Precio_fijo_cantidad=_cantPrecioFijo;

		//Carico i Dto (Globali ed aziendali) delle varie Tipologie
		SQL.CursorWrapper _rsDescuentoLoca=new SQL.CursorWrapper();//Cursore separato per gli articoli della subfamilia
		int _cantDescuentos=0;
		if (_cliente.Descuentos_ID>0){
			_rsLoca =(SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql_global.ExecQuery("Select a.* ," +
							"(Select count(*) from Descuentos_Porc where Detall = a.detalle) as Contador  from descuentos a where CURRENT_DATE " +
							"BETWEEN a.desde and a.Hasta and a.Master = "+BA.NumberToString(_cliente.Descuentos_ID)));
			for (int i2 = 0; i2 <= _rsLoca.getRowCount()-1; i2++){
				_rsLoca.setPosition( i2);
				if (_rsLoca.GetInt("Tipo")==1){//Descuentos por tipo de familia
					Common.Msgbox(BA.ObjectToCharSequence("Cargar Dtos de familia"), BA.ObjectToCharSequence("INFO"), _ba);

				}
				else if (_rsLoca.GetInt("Tipo")==2){//Descuentos por tipo de Subfamilia
					// For Tipo 2 the ID column is a subfamilia id. Every article of it is passed
					// on its own with a counter of 1.
					_rsDescuentoLoca =(SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql_global.ExecQuery("Select Articulo_id from articulos " +
									"where subfamilia_id = "+BA.NumberToString(_rsLoca.GetInt("ID"))));
					for (int i4 = 0; i4<= _rsDescuentoLoca.getRowCount()-1 ; i4++){
						_rsDescuentoLoca.setPosition( i4);
						if (_gdtos_asignar_datos(_ba, _rsLoca.GetInt("Detalle"), 1,  _rsDescuentoLoca.GetInt("Articulo_id"))) 	_cantDescuentos=_cantDescuentos+1;

					}

				}
				else{
					// For any other Tipo, ID is passed as is, together with the Contador of
					// Descuentos_Porc rows.
					if (_gdtos_asignar_datos(_ba, _rsLoca.GetInt("Detalle"), _rsLoca.GetInt("Contador"),  _rsLoca.GetInt("ID"))) 	_cantDescuentos=_cantDescuentos+1;

				}

			}
		}

		// Global discounts of TIPO 0 are loaded for every client, including those with
		// Descuentos_ID 0. They add to the same _cantDescuentos.
		_rsLoca =(SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql_global.ExecQuery("Select a.* " +
						",(Select count(*) from Descuentos_Porc where Detall = a.detalle) as Contador  " +
						"FROM Descuentos A JOIN Descuentos_G b ON A.Master = B.Descuento_ID " +
						"where current_date BETWEEN B.Desde And B.Hasta And GLOBAL = 1 And a.TIPO = 0 "));
		for (int i2 = 0; i2 <= _rsLoca.getRowCount()-1; i2++){
			_rsLoca.setPosition( i2);
			if (_gdtos_asignar_datos(_ba, _rsLoca.GetInt("Detalle"), _rsLoca.GetInt("Contador"),  _rsLoca.GetInt("ID"))) 	_cantDescuentos=_cantDescuentos+1;
		}
		_condicionesclientety.Descuentos_Cantidad=_cantDescuentos;

		//Carico le promozioni globali
		_rsLoca =(SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql_global.ExecQuery("Select pd.* from Promociones pd join promociones_g pg on pg.promocion_id = pd.promocion_Id " +
						" where CURRENT_DATE BETWEEN pd.desde And pd.Hasta And pg.global = 1 And pg.tipo = 0 and pd.TipoPromocion = 0" ));
		int _cantPromociones=0;
		for (int i2 = 0; i2 <= _rsLoca.getRowCount()-1; i2++){
			_rsLoca.setPosition( i2);
			// The cursor itself is handed over, so the callee reads the current row. The position
			// must not be moved before the call.
			if (_promociones_asignar_datos( _ba, _rsLoca , _rsLoca.GetInt("ID"))) 	_cantPromociones=_cantPromociones+1;
		}

		if (_cliente.Promociones_ID>0){
			//Promozioni assegnate al cliente
			_rsLoca =(SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql_global.ExecQuery("Select * from Promociones pd join promociones_g pg on pg.promocion_id = pd.promocion_Id " +
							" where CURRENT_DATE BETWEEN pd.desde and pd.Hasta And pg.tipo = 0 and pd.Promocion_ID = "+BA.NumberToString(_cliente.Promociones_ID)));
			for (int i2 = 0; i2 <= _rsLoca.getRowCount()-1; i2++){
				_rsLoca.setPosition( i2);

				if (_rsLoca.GetInt("TIPO")==1){//Promozioni per familia
					Common.Msgbox(BA.ObjectToCharSequence("Cargar Promociones de familia"), BA.ObjectToCharSequence("INFO"), _ba);
				}
				else if (_rsLoca.GetInt("TIPO")==2){//Promozioni per tipo di Subfamilia
					// Here ID is taken as a subfamilia id, the same as for discounts.
					_rsDescuentoLoca =(SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql_global.ExecQuery("Select Articulo_id from articulos " +
									"where subfamilia_id = "+BA.NumberToString(_rsLoca.GetInt("ID"))));
					for (int i4 = 0; i4<= _rsDescuentoLoca.getRowCount()-1 ; i4++){
						_rsDescuentoLoca.setPosition( i4);
						if (_promociones_asignar_datos( _ba, _rsLoca , _rsDescuentoLoca.GetInt("Articulo_id"))) _cantPromociones=_cantPromociones+1;
					}

				}
				else{//Promozioni per articolo
					if (_promociones_asignar_datos( _ba, _rsLoca , _rsLoca.GetInt("ID"))) 	_cantPromociones=_cantPromociones+1;
				}
			}

		}
		_condicionesclientety.Promociones_cantidad=_cantPromociones;
		//Cargo Rappel.
		_rsLoca =(SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql_global.ExecQuery("select * " +
						",bonificacion || ' \u20AC' || case Periocidad when 0 then ' Semanal'  when 1 Then ' Mensual' when 2 then ' Trimestral' end as Descrip " +
						"\tfrom Bonificaciones where Cliente_id = "+BA.NumberToString(_cliente.ClienteID)));
		int _cantRappel=0;
		for (int i2 = 0; i2 <= _rsLoca.getRowCount()-1; i2++){
			_rsLoca.setPosition( i2);
			for (int i3 = 0; i3 <= _lisarticulos.getSize()-1; i3++){
				_articolo=new _tyarticulos();
				_articolo=(_tyarticulos) _lisarticulos.Get(i3);
				if (_articolo.Articulo_id==_rsLoca.GetInt("Articulo_id")){
					_articolo.Tiene_Rappel=true;
					_articolo.Datos_Rappel=" Rappel:"+ _rsLoca.GetString("Descrip");
					_cantRappel=_cantRappel+1;
					break;}
			}
		}
		_condicionesclientety.Rappel_Cantidad=_cantRappel;
		//Cargo l'Historico del cliente
		_rsLoca =(SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql_global.ExecQuery("select * from Histo_Clientes  where " +
						"Cliente_id = "+BA.NumberToString(_cliente.ClienteID)+" ORDER BY Articulo_ID asc"));
		int _cantHistorico=0;
		for (int i2 = 0; i2 <= _rsLoca.getRowCount()-1; i2++){
			_rsLoca.setPosition( i2);
			for (int i3 = 0; i3 <= _lisarticulos.getSize()-1; i3++){
				_articolo=new _tyarticulos();
				_articolo=(_tyarticulos) _lisarticulos.Get(i3);
				// History rows are matched on Agrupacion_ID, not Articulo_ID. Only the first
				// article of the list in that grouping is marked.
				if (_articolo.Agrupacion_ID==_rsLoca.GetInt("Agrupacion_ID")){
					_cantHistorico=_cantHistorico+1;
					_articolo.ES_Historico=true;
					_articolo.tipo_caja=_rsLoca.GetInt("Tipo_Caja");
					String _sData=_formatear_fecha_historico_p_anyo(_ba, _rsLoca.GetString("Ultimo_Movimiento"), "-");
					// FechaHistorico keeps the raw date, while _sData holds the reformatted one.
					_articolo.FechaHistorico=_rsLoca.GetString("Ultimo_Movimiento");
					// If the last quantity was 0 and a deposit exists, only the deposit is shown
					// after the date, and no price.
					if (_rsLoca.GetDouble("Ult_Cantidad")==0 && _rsLoca.GetDouble("deposito")!=0)  _sData=_sData+" Deposito :"+BA.NumberToString(_rsLoca.GetDouble("deposito"));
					else{
						_sData=_sData+" C:"+BA.NumberToString(_rsLoca.GetDouble("Ult_Cantidad"));
						if (_ventaty.No_precio_Historico==0){
							if (_configpdaty.PreciosConIva==0) {
								if (_ventaty.No_precio_Historico==0)_sData=_sData+" P:"+BA.NumberToString(_rsLoca.GetDouble("Ult_Precio"))+"\u20AC ";
								else _sData=_sData+" P: 0.0 \u20AC ";
								if (_rsLoca.GetDouble("Ult_Dto")!=0)_sData=_sData+" D % :"+BA.NumberToString(_rsLoca.GetDouble("Ult_Dto"));
								else if  (_rsLoca.GetDouble("Ult_Dto_Euros")!=0)_sData=_sData+" D \u20AC:"+BA.NumberToString(_rsLoca.GetDouble("Ult_Dto_Euros"));
							}
							else{//Prezzo con iva+recargo-retencion
								// For example, Iva 21, Recargo 5.2 and Retencion 15 with
								// Tiene_Recargo 1 give a rate of 11.2. An Ult_Precio of 10 then
								// shows as 11.12, using L_D_Totales decimals. Retencion is only
								// subtracted when Tiene_Recargo is 1.
								double _iva=_articolo.Iva;
								if (_ventaty.Tiene_Recargo==1) _iva=_iva+_articolo.Recargo-_ventaty.Retencion;
								_sData=_sData+" "+Common.NumberFormat2(_rsLoca.GetDouble("Ult_Precio")+((_rsLoca.GetDouble("Ult_Precio")*_iva/100) ), 1, _configtype.L_D_Totales,
										_configtype.L_D_Totales, false)+"\u20AC c/iva";
							}
						}
					}
					_articolo.String_Historico=_sData;//usare questo per visualizzare
					break;}
			}
		}
		_condicionesclientety.Historico_cantidad=_cantHistorico;
		//Cargo i no vender
		_rsLoca =(SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql_global.ExecQuery("select * from Clientes_NoVender  where Cliente_id = "+BA.NumberToString(_cliente.ClienteID)+" ORDER BY Articulo_id asc"));
		for (int i2 = 0; i2 <= _rsLoca.getRowCount()-1; i2++){
			_rsLoca.setPosition( i2);
			for (int i3 = 0; i3 <= _lisarticulos.getSize()-1; i3++){
				_articolo=new _tyarticulos();
				_articolo=(_tyarticulos) _lisarticulos.Get(i3);
				if (_articolo.Articulo_id==_rsLoca.GetInt("Articulo_id")){
					_articolo.No_Vender=true;
					break;
				}
			}
		}
		//Cargo i Articulos de INTERES
		_rsLoca =(SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql_global.ExecQuery("select * from ArticulosInteres  where eliminar = 0 and Cliente_id = "+BA.NumberToString(_cliente.ClienteID)+" ORDER BY Articulo_id asc"));
		int _cantInteres=0;
		for (int i2 = 0; i2 <= _rsLoca.getRowCount()-1; i2++){
			_rsLoca.setPosition( i2);
			for (int i3 = 0; i3 <= _lisarticulos.getSize()-1; i3++){
				_articolo=new _tyarticulos();
				_articolo=(_tyarticulos) _lisarticulos.Get(i3);
				if (_articolo.Articulo_id==_rsLoca.GetInt("Articulo_id")){
					_articolo.Interes=true;
					_cantInteres=_cantInteres+1;
					break;
				}
			}
		}
		_condicionesclientety.Interes_cantidad=_cantInteres;
		//Conteo de ofertas y promociones de cliente
		_condicionesclientety.Ofertas_Cantidad=_cargar_ofertas_cliente(_ba, _cliente);
		// The button is removed before its panel, so the loading message goes away only after
		// every count is stored.
		_bt.RemoveView();
		_window.RemoveView();
		return "";

	}
	/***********************
	 * Carga en la lista de ofertas del cliente los grupos de descuentos
	 * globales y los que cumplen los criterios del cliente
	 *************************************/
	public static String  _cargar_gdtos_por_grupos_en_lista(BA _ba, _tyclientes _cliente)throws Exception{
		// Rows are appended to _lisofertascliente without clearing it. Global groups come first,
		// then the non-global groups whose criteria fit the client.
		SQL.CursorWrapper _rsLoca=new SQL.CursorWrapper();

		_rsLoca =(SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql_global.ExecQuery("Select b.codigo ,b.descripcion " +
						",b.DESCUENTO_ID ,B.desde ,b.hasta " +
						" FROM Descuentos_G b " +
						"WHERE b.Global = 1 AND Current_Date BETWEEN B.desde AND B.hasta\t "));
		for (int i2 = 0; i2 <= _rsLoca.getRowCount()-1; i2++){
			_rsLoca.setPosition( i2);
			_tyofertascliente _tmpoferta =new _tyofertascliente();
			_tmpoferta.codigo=_rsLoca.GetString("Codigo");
			_tmpoferta.descripcion=_rsLoca.GetString("Descripcion");
			_tmpoferta.descuento_id=_rsLoca.GetInt("DESCUENTO_ID");
			_tmpoferta.promocion_id=0;
			_tmpoferta.desde=_rsLoca.GetString("Desde");
			_tmpoferta.hasta=_rsLoca.GetString("Hasta");
			_lisofertascliente.Add(_tmpoferta);
		}
		//I criteri nulli vengono portati a 0 (non previsto)
		_rsLoca =(SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql_global.ExecQuery("Select b.codigo ,b.descripcion " +
						",b.DESCUENTO_ID ,B.desde ,b.hasta " +
						" ,COALESCE(SECTOR_ID, 0) As SECTOR_ID " +
						",COALESCE(ZONA_ID, 0) as ZONA_ID " +
						",COALESCE(TIPOCLIENTE_ID , 0) as TIPOCLIENTE_ID  " +
						",COALESCE(T_ESTABLECIMIENTO_ID, 0) as T_ESTABLECIMIENTO_ID " +
						",COALESCE(G_ESTRATEGICO_ID, 0) as G_ESTRATEGICO_ID " +
						" FROM Descuentos_G b " +
						"WHERE b.Global = 0 AND Current_Date BETWEEN B.desde AND B.hasta\t "));
		for (int i2 = 0; i2 <= _rsLoca.getRowCount()-1; i2++){
			_rsLoca.setPosition( i2);

			// Each group keeps only a tri-state: -1 do not load, 0 no criterion set, 1 all set
			// criteria so far match. A non-global group with every criterion at 0 ends with
			// _CriterioFinale 0 and is never added.
			int _CriterioCaricamento= 0; int _CriterioFinale=-1;
			//( -1 non caricare  0 non previsto ; 1 caricare )
			if (_rsLoca.GetInt("G_ESTRATEGICO_ID") > 0){
				if (_rsLoca.GetInt("G_ESTRATEGICO_ID")==_cliente.grupo_estrategico) _CriterioCaricamento= 1;
				else _CriterioCaricamento= -1;
			}
			if (_rsLoca.GetInt("T_ESTABLECIMIENTO_ID") > 0 && _CriterioCaricamento!=-1){
				if (_rsLoca.GetInt("T_ESTABLECIMIENTO_ID")==_cliente.tipologia_esta) _CriterioCaricamento= 1;
				else _CriterioCaricamento= -1;
			}
			if (_rsLoca.GetInt("TIPOCLIENTE_ID") > 0 && _CriterioCaricamento!=-1){
				if (_rsLoca.GetInt("TIPOCLIENTE_ID")==_cliente.tipoClie_ID) _CriterioCaricamento= 1;
				else _CriterioCaricamento= -1;
			}
			if (_rsLoca.GetInt("SECTOR_ID") > 0 && _CriterioCaricamento!=-1){
				if (_rsLoca.GetInt("SECTOR_ID")==_cliente.Sector_ID ) _CriterioCaricamento= 1;
				else _CriterioCaricamento= -1;
			}
			// ZONA_ID decides last. With ZONA_ID > 0 and no earlier mismatch, only an equal zone
			// gives 1. Otherwise the result is _CriterioCaricamento. For example, G_ESTRATEGICO_ID
			// 3 matching and ZONA_ID 0 gives 1, but ZONA_ID 5 against a client zone 4 gives -1.
			if (_rsLoca.GetInt("ZONA_ID") > 0 && _CriterioCaricamento!=-1){
				if (_rsLoca.GetInt("ZONA_ID")==_cliente.Zona_ID ) _CriterioFinale= 1;
			}
			else _CriterioFinale=_CriterioCaricamento;
			//Se il criterio è 1 carico

			if (_CriterioFinale==1){
				_tyofertascliente _tmpoferta =new _tyofertascliente();
				_tmpoferta.codigo=_rsLoca.GetString("Codigo");
				_tmpoferta.descripcion=_rsLoca.GetString("Descripcion");
				_tmpoferta.descuento_id=_rsLoca.GetInt("DESCUENTO_ID");
				_tmpoferta.promocion_id=0;
				_tmpoferta.desde=_rsLoca.GetString("Desde");
				_tmpoferta.hasta=_rsLoca.GetString("Hasta");
				_lisofertascliente.Add(_tmpoferta);
			}
		}

		return "";
	}

}
