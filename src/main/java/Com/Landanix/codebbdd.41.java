package Com.Landanix;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.sql.SQL;

import com.maximus.id.id;

public class codebbdd {
	
    /**
     * These static fields are shared by every method here. _confrutaty, _configtype, _sql_ventas
     * and _sql_global must be set before the summaries run.
     */
    public static _tyclientes _clientesty = null;
    public static List _lisclientes = null;

    public static _typeconfiguracion _configtype = null;
    public static _tyconfrutas _confrutaty = null;

    /**
     * _sql_ventas holds VentaCabePDA, cobros and GastosPDA. _sql_global holds clientes, reciboclie
     * and Series.
     */
    public static SQL _sql_ventas = null;
    public static SQL _sql_global = null;
	
	 /**
	  * Writes Resumen_Cobros.txt in Directorio_Maestros. The sections are: receipt payments by
	  * type, cash sales, totals, receipt detail, cash-sale detail, expenses and pending amounts.
	  * With b4xtranslate true, each line is flushed and no message box is shown. Always returns
	  * "".
	  */
	 public static String _resumen_generarfichero_cobros(BA ba, boolean b4xtranslate) throws Exception {
		 // _aux1, _aux4, _aux5, _aux6 and _aux7 hold the cobros sums for Tipo 0, 1, 2, 3 and 4.
		 // _aux2 and _aux3 hold Entrega and Redondeo summed over VentaCabePDA.
		 double _aux1=0,_aux2=0,_aux3=0,_aux4=0,_aux5=0,_aux6=0,_aux7=0;
		 
		 	anywheresoftware.b4a.sql.SQL.CursorWrapper _suma = null;
		 	anywheresoftware.b4a.sql.SQL.CursorWrapper _cursorinf = null;
	     	anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _wrtitem = null;
	        int _conta1 = 0;
	        String _s = "";
	        int _counter1 = 0;
	        int _cl_id = 0;
	        String _nombre = "";
	        anywheresoftware.b4a.sql.SQL.CursorWrapper _rrc = null;
	             
	        _wrtitem = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
	        // Append is false, so each run replaces the previous file.
	        _wrtitem.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(_confrutaty.Directorio_Maestros,"Resumen_Cobros.txt",false).getObject()));

	        _suma = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
	        // An aggregate without GROUP BY always returns exactly one row, even on an empty
	        // table.
	        _suma = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_ventas.ExecQuery("select Sum(Entrega) As Entrega ,Sum(Redondeo) As Redondeo  from VentaCabePDA ")));
	        if (_suma.getRowCount() > 0) {
	            _suma.setPosition(0);
	            _aux2 = _suma.GetDouble("Entrega");
	            _aux3 = _suma.GetDouble("Redondeo");
	        }

	        _cursorinf = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
	        // Grouping by Tipo yields at most one row per Tipo, so each accumulator receives a
	        // single sum. Tipo values outside 0 to 4 are not added anywhere.
	        _cursorinf = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_ventas.ExecQuery("Select Tipo, sum(Importe) as Importe from cobros Group by Tipo")));
	        _counter1 = _cursorinf.getRowCount()-1;
	        _cl_id=0;
	        _nombre="";
	        // Tipo: 0 efectivo, 1 talon, 2 redondeo, 3 y 4 otros cobros
	        for (_conta1=0; _conta1<=_counter1; _conta1++) {
	            _cursorinf.setPosition(_conta1);
	            if (_cursorinf.GetInt("Tipo") == 0) {
	                _aux1 += Double.parseDouble(_cursorinf.GetString("Importe"));
	            }
	            else if (_cursorinf.GetInt("Tipo") == 1) {
	                _aux4 += Double.parseDouble(_cursorinf.GetString("Importe"));
	            }
	            else if (_cursorinf.GetInt("Tipo") == 2) {
	                _aux5 += Double.parseDouble(_cursorinf.GetString("Importe"));
	            }
	            else if (_cursorinf.GetInt("Tipo") == 3) {
	                _aux6 += Double.parseDouble(_cursorinf.GetString("Importe"));
	            }
	            else if (_cursorinf.GetInt("Tipo") == 4) {
	                _aux7 += Double.parseDouble(_cursorinf.GetString("Importe"));
	            }
	             Double.parseDouble(_cursorinf.GetString("Importe")) ;
	        }
	       
	        _wrtitem.WriteLine("                Cobros recibos pendientes ");
	        if (b4xtranslate) {_wrtitem.Flush();}
	        // L_D_Totales is both the maximum and minimum decimals, so every amount shows a fixed
	        // number of decimals with no grouping separators. With L_D_Totales = 2, 7 prints as
	        // "7.00".
	        _wrtitem.WriteLine(" Efectivo : " + anywheresoftware.b4a.keywords.Common.NumberFormat2(_aux1,1,_configtype.L_D_Totales,_configtype.L_D_Totales, false));
	        if (b4xtranslate) {_wrtitem.Flush();}
	        _wrtitem.WriteLine(" Redondeo : " + anywheresoftware.b4a.keywords.Common.NumberFormat2(_aux5,1,_configtype.L_D_Totales,_configtype.L_D_Totales, false));
	        if (b4xtranslate) {_wrtitem.Flush();}
	        anywheresoftware.b4a.keywords.Common.NumberFormat2(_aux4,1,_configtype.L_D_Totales,_configtype.L_D_Totales, false);
	        if (b4xtranslate) {_wrtitem.Flush();}
	        anywheresoftware.b4a.keywords.Common.NumberFormat2(_aux6,1,_configtype.L_D_Totales,_configtype.L_D_Totales, false);
	        if (b4xtranslate) {_wrtitem.Flush();}
	        anywheresoftware.b4a.keywords.Common.NumberFormat2(_aux7,1,_configtype.L_D_Totales,_configtype.L_D_Totales, false);
	                            
	        _wrtitem.WriteLine("                Cobros - Contados ");
	        if (b4xtranslate) {_wrtitem.Flush();}
	        _wrtitem.WriteLine(" Efectivo : " + anywheresoftware.b4a.keywords.Common.NumberFormat2(_aux2,1,_configtype.L_D_Totales,_configtype.L_D_Totales, false));
	        if (b4xtranslate) {_wrtitem.Flush();}
	        _wrtitem.WriteLine(" Redondeo : " + anywheresoftware.b4a.keywords.Common.NumberFormat2(_aux3,1,_configtype.L_D_Totales,_configtype.L_D_Totales, false));
	        if (b4xtranslate) {_wrtitem.Flush();}
	        _wrtitem.WriteLine("                Suma Total ");
	        if (b4xtranslate) {_wrtitem.Flush();}
	        _wrtitem.WriteLine(" Total Efectivo : " + anywheresoftware.b4a.keywords.Common.NumberFormat2((_aux1 + _aux2),1,_configtype.L_D_Totales,_configtype.L_D_Totales, false));
	        if (b4xtranslate) {_wrtitem.Flush();}
	        _wrtitem.WriteLine(" Total Redondeo : " + anywheresoftware.b4a.keywords.Common.NumberFormat2((_aux5 + _aux3),1,_configtype.L_D_Totales,_configtype.L_D_Totales, false));
	        if (b4xtranslate) {_wrtitem.Flush();}
	        _wrtitem.WriteLine(" Total Talones : " + anywheresoftware.b4a.keywords.Common.NumberFormat2(_aux4,1,_configtype.L_D_Totales,_configtype.L_D_Totales, false));
	        if (b4xtranslate) {_wrtitem.Flush();}
	        // This grand total covers receipt payments of Tipo 0, 1 and 2 plus cash sales' Entrega
	        // and Redondeo. Tipo 3 and 4 are left out. Example: 10 + 5 + 0.02 + 20 - 0.01 = 35.01.
	        _wrtitem.WriteLine(" SUMA TOTAL COBROS : " + anywheresoftware.b4a.keywords.Common.NumberFormat2((_aux4 + _aux1 + _aux5 + _aux2 + _aux3),1,_configtype.L_D_Totales,_configtype.L_D_Totales, false));
	        if (b4xtranslate) {_wrtitem.Flush();}
	        // The CASE has no ELSE, so N_Tipo is NULL for Tipo 3 and 4.
	        _cursorinf = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_ventas.ExecQuery("Select Tipo ,Importe ,Contador ,Recibo_ID ,Cliente_ID ,Entidad ,Vencimiento_Talon  ,Case tipo when 0 Then 'Efectivo' when 1 then 'Talon' when 2 then 'Redondeo' end as N_Tipo from cobros ")));
	                              
	        if (_cursorinf.getRowCount() > 0) {
	            _wrtitem.WriteLine("               DETALLE DE RECIBOS ");
	            if (b4xtranslate) {_wrtitem.Flush();}
	            _counter1 = _cursorinf.getRowCount()-1;
	                            
	            for (_conta1=0; _conta1<=_counter1; _conta1++) {
	                 _cursorinf.setPosition(_conta1);
	                // The client name is looked up only when Cliente_ID differs from the previous
	                // row's. The query has no ORDER BY, so one client can be looked up several
	                // times. Because _cl_id starts at 0, a first row with Cliente_ID 0 keeps the
	                // empty name.
	                if (_cl_id != _cursorinf.GetInt("Cliente_ID")) {
	                    _cl_id = _cursorinf.GetInt("Cliente_ID");
	                    _rrc = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
	                    _rrc = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_global.ExecQuery("Select a.Codigo, a.Nombre, a.Nombre_Comercial ,a.Poblacion  from clientes a where a.Cliente_id = " + BA.NumberToString(_cl_id))));
	                    _rrc.setPosition(0);
	                    if (_rrc.GetString("Nombre_Comercial").equals("") == false) {
	                        _nombre = _rrc.GetString("Codigo") + " " + _rrc.GetString("Nombre_Comercial");
	                    }
	                    else {
	                        _nombre = _rrc.GetString("Codigo") + " " + _rrc.GetString("Nombre");
	                    }
	                }
	                // _nombre carries over from the last client lookup for consecutive rows of the
	                // same client.
	                _s = anywheresoftware.b4a.keywords.Common.NumberFormat2(_cursorinf.GetDouble("Importe"),1,_configtype.L_D_Totales,_configtype.L_D_Totales, false) + " " + _cursorinf.GetString("N_Tipo");
	                _wrtitem.WriteLine(_s + " " + _nombre);
	                if (b4xtranslate) {_wrtitem.Flush();}
	            }
	                              
	        }
	        // Rows where both Entrega and Redondeo are 0 are excluded. The checks below then skip
	        // whichever of the two is 0 on each row.
	        _cursorinf = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_ventas.ExecQuery("Select VentaCabe_ID, Codigo ,Nombre ,N_Comercial ,Poblacion ,Entrega ,Redondeo FROM VentaCabePDA  where Entrega <> 0 or Redondeo <> 0 ")));
	                              
	        // Unlike the receipts and expenses sections, this header is written even when no rows
	        // match.
	        _wrtitem.WriteLine("               DETALLE DE CONTADOS ");
	        if (b4xtranslate) {_wrtitem.Flush();}
	        _counter1 = _cursorinf.getRowCount()-1;
	                            
	        for (_conta1=0; _conta1<=_counter1; _conta1++) {
	             _cursorinf.setPosition(_conta1);
	                              
	            if (_cursorinf.GetString("N_Comercial").equals("") == false) {
	                _nombre = _cursorinf.GetString("Codigo") + " " + _cursorinf.GetString("N_Comercial");
	            }
	            else {
	                _nombre = _cursorinf.GetString("Codigo") + " " + _cursorinf.GetString("Nombre");
	            }
	                              
	            _s = _cursorinf.GetString("Entrega");
	            // A line is written only when the column's text differs from the text
	            // BA.NumberToString gives for 0. The comparison is on strings, not numbers.
	            if (_s.equals(BA.NumberToString(0)) == false) {
	                _s = anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_s),1,_configtype.L_D_Totales,_configtype.L_D_Totales, false) + " Efectivo";
	                _wrtitem.WriteLine(_s + " " + _nombre);
	                if (b4xtranslate) {_wrtitem.Flush();}
	            }
	            _s = _cursorinf.GetString("Redondeo");
	            if (_s.equals(BA.NumberToString(0)) == false) {
	                _s = anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_s),1,_configtype.L_D_Totales,_configtype.L_D_Totales, false) + " Redondeo";
	                _wrtitem.WriteLine(_s + " " + _nombre);
	                if (b4xtranslate) {_wrtitem.Flush();}
	            }
	                            
	        }
	                            
	        _cursorinf = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_ventas.ExecQuery("Select Gasto_ID ,Descripcion , Importe ,Fecha From GastosPDA ")));
	        if (_cursorinf.getRowCount() > 0) {
	            _wrtitem.WriteLine("               DETALLE DE GASTOS ");
	            if (b4xtranslate) {_wrtitem.Flush();}
	            _counter1 = _cursorinf.getRowCount()-1;
	            for (_conta1=0; _conta1<=_counter1; _conta1++) {
	                 _cursorinf.setPosition(_conta1);
	                _wrtitem.WriteLine(_cursorinf.GetString("Descripcion") + " " + anywheresoftware.b4a.keywords.Common.NumberFormat2(_cursorinf.GetDouble("Importe"),1,_configtype.L_D_Totales,_configtype.L_D_Totales, false) + " F: " + _cursorinf.GetString("Fecha"));
	                if (b4xtranslate) {_wrtitem.Flush();}
	            }
	            // The gasto count is taken before _cursorinf is replaced by the sum query below.
	            _s = "Gastos : " + BA.NumberToString(_cursorinf.getRowCount());
	            _cursorinf = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_ventas.ExecQuery("select sum(Importe) as Total from GastosPDA")));
	            _cursorinf.setPosition(0);
	            // Unlike the other amounts, this one passes 2 as the maximum decimals and
	            // L_D_Totales as the minimum. With L_D_Totales = 2, a total of 3.5 prints as
	            // "3.50".
	            _s = _s + " Importe : " + anywheresoftware.b4a.keywords.Common.NumberFormat2(_cursorinf.GetDouble("Total"),1,2,_configtype.L_D_Totales, false);
	            _wrtitem.WriteLine(_s);
	            if (b4xtranslate) {_wrtitem.Flush();}
	        }
	        _wrtitem.WriteLine("");
	        if (b4xtranslate) {_wrtitem.Flush();}
	        _wrtitem.WriteLine("            Recibos Pendientes ");
	        if (b4xtranslate) {_wrtitem.Flush();}
		        
	        // Pending receipts come from _sql_global, not _sql_ventas. Each row counts
	        // Importe_pendiente minus what was paid today.
	        _suma = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_global.ExecQuery("select sum(Importe_pendiente - Pagado_hoy) as Pendiente from reciboclie")));
	        _suma.setPosition(0);
	        _wrtitem.WriteLine("Importe Recibos pendientes : " + anywheresoftware.b4a.keywords.Common.NumberFormat2(_suma.GetDouble("Pendiente"),1,_configtype.L_D_Totales,_configtype.L_D_Totales, false));
	        if (b4xtranslate) {_wrtitem.Flush();}
	        // Pending sale amount is total_neto minus Entrega minus Redondeo, summed. Example: 100
	        // - 60 - 0.5 = 39.5.
	        _suma = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_ventas.ExecQuery("select Sum(total_neto - Entrega - Redondeo) As Pendiente  from VentaCabePDA ")));
	        _suma.setPosition(0);
	        _wrtitem.WriteLine("Importe Venta pendiente : " + anywheresoftware.b4a.keywords.Common.NumberFormat2(_suma.GetDouble("Pendiente"),1,_configtype.L_D_Totales,_configtype.L_D_Totales, false));
	        if (b4xtranslate) {_wrtitem.Flush();}
	                            
	        // The writer is closed before the message box, so the file is complete when the user
	        // is told where it was saved.
	        _wrtitem.Close();
	        if (b4xtranslate == false) {
	            anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("guardado en " + _confrutaty.Directorio_Maestros),BA.ObjectToCharSequence("Fichero Resumen_Cobros.txt "), ba);
	        }
	                            
	        return "";
	       
	    }
	 
	 /**
	  * Writes Resumen_Ventas.txt, replacing any earlier file. Sales with F_Directa = 1 form one
	  * "Facturas" line; the others get one line per Serie. b4xtranslate has the same flush and
	  * message-box effect as in the cobros summary.
	  */
	 public static String _resumen_generarfichero_ventas(BA ba, boolean b4xtranslate) throws Exception {
		 anywheresoftware.b4a.sql.SQL.CursorWrapper _suma = null;
		 anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _wrtitem = null;
		 int _i = 0;
	       
		 _wrtitem = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
		 _wrtitem.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(_confrutaty.Directorio_Maestros,"Resumen_Ventas.txt",false).getObject()));

		 _wrtitem.WriteLine("                         Datos de venta                    ");
		 if (b4xtranslate) {_wrtitem.Flush();}
		 _wrtitem.WriteLine("Serie   Documentos      T.Bruto          T.Neto ");
		 if (b4xtranslate) {_wrtitem.Flush();}

		 _suma = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_ventas.ExecQuery("Select count(*) as Conta ,sum(Total_bruto) as Bruto , sum(Total_Neto) as Neto  from VentaCabePDA where F_Directa = 1 ")));
		 // count(*) without GROUP BY always returns one row, so this line is always written, with
		 // a count of 0 on an empty table.
		 if (_suma.getRowCount() > 0) {
			 _suma.setPosition(0);
			 String por = "Facturas     "+BA.NumberToString(_suma.GetInt("Conta"));
			 por=por+"    "+anywheresoftware.b4a.keywords.Common.NumberFormat2(_suma.GetDouble("Bruto"),1,_configtype.L_D_Totales,_configtype.L_D_Totales, false);
			 _wrtitem.WriteLine(por+"    "+anywheresoftware.b4a.keywords.Common.NumberFormat2(_suma.GetDouble("Neto"),1,_configtype.L_D_Totales,_configtype.L_D_Totales, false));
			 if (b4xtranslate) {_wrtitem.Flush();}
		 }

		 _suma = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_ventas.ExecQuery("Select Serie, count(*) as Conta ,sum(Total_bruto) as Bruto , sum(Total_Neto) as Neto  from VentaCabePDA where F_Directa <> 1 group by Serie ")));
		 _i = _suma.getRowCount()-1;
		 for (int a=0; a<=_i; a++) {
			 _suma.setPosition(a);
			 String por = _suma.GetString("Serie")+"     "+BA.NumberToString(_suma.GetInt("Conta"));
			 por=por+"    "+anywheresoftware.b4a.keywords.Common.NumberFormat2(_suma.GetDouble("Bruto"),1,_configtype.L_D_Totales,_configtype.L_D_Totales, false);
			 _wrtitem.WriteLine(por+"    "+anywheresoftware.b4a.keywords.Common.NumberFormat2(_suma.GetDouble("Neto"),1,_configtype.L_D_Totales,_configtype.L_D_Totales, false));
			 if (b4xtranslate) {_wrtitem.Flush();}
		 }

		 _wrtitem.Close();
		 if (b4xtranslate == false) {
			 anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("guardado en " + _confrutaty.Directorio_Maestros),BA.ObjectToCharSequence("Fichero Resumen_Ventas.txt "), ba);
		 }  

		 return "";
	}

	 /**
	  * The spinner is never added to a view. The provider choice comes back through the events
	  * named with the prefix "aSppProveedor".
	  */
	 public static String _seleccionar_proveedor(BA ba, anywheresoftware.b4a.objects.ActivityWrapper activity) throws Exception {
		               anywheresoftware.b4a.objects.SpinnerWrapper _spn = new anywheresoftware.b4a.objects.SpinnerWrapper();
		               _spn.Initialize(ba, "aSppProveedor");
		               _llenar_spnn_proveedores(ba,_spn);
		               // Abre el desplegable del spinner sin mostrarlo en pantalla
		               anywheresoftware.b4a.agraham.reflection.Reflection _r = new anywheresoftware.b4a.agraham.reflection.Reflection();
		               _r.Target = _spn.getObject();
		               _r.RunMethod("performClick");
		               return "";
		           }
	 /**
	  * _lm holds the displayed "Serie Descripcion" texts and _ld the bare Serie at the same index,
	  * so the chosen index maps back to the series code.
	  */
	 public static String _seleccionar_serie(BA ba) throws Exception {
		               anywheresoftware.b4a.objects.collections.List _lm = new anywheresoftware.b4a.objects.collections.List();
		               anywheresoftware.b4a.objects.collections.List _ld = new anywheresoftware.b4a.objects.collections.List();
		         
		               anywheresoftware.b4a.sql.SQL.CursorWrapper _req = null;
		               id ide = new id();
		         
		               _lm.Initialize();
		               _ld.Initialize();
		         
		               _req = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
		               _req = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql_global.ExecQuery("Select Serie ,Descripcion from Series order by Serie Asc")));
		               if (_req.getRowCount() > 0) {
		                   int limit29 = _req.getRowCount()-1;
		                   for (int step29 = 0;step29 <= limit29 ;step29 = step29 + 1 ) {
		                       _req.setPosition(step29);
		                       _lm.Add((Object)(_req.GetString("Serie")+" "+_req.GetString("Descripcion")));
		                       _ld.Add((Object)(_req.GetString("Serie")));
		                   }
		               }
		         
		               int ix = ide.InputList1(_lm,"Seleccionar Serie",ba);
		               // A negative index, as with no choice, returns an empty string.
		               if (ix>=0) {
		                   return BA.ObjectToString(_ld.Get(ix));
		               }
		               return "";
		           }
	 /**
	  * Sets _clientesty to the first client in _lisclientes whose ClienteID matches and returns
	  * true. Returns false with a message when the list is still empty after loading or no client
	  * matches. IDs -11 and -12 return true at once.
	  */
	 public static boolean _selecionar_type_clientes(BA ba, int _clienteID) throws Exception {
			              if (_lisclientes.IsInitialized() == false) {
			                  _cargar_clientes(ba);
			              }
			              // An initialized but empty list triggers a reload as well. A list just
			              // loaded above that came back empty is loaded a second time.
			              if (_lisclientes.getSize()==0) {
			                  _cargar_clientes(ba);
			              }
			              if (_lisclientes.getSize() == 0) {
			                  anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("El fichero de clientes esta vacio"),BA.ObjectToCharSequence("INFORMACION"), ba);
			                  return false;
			              }
			         
			              // Los identificadores -11 y -12 no se buscan en la lista
			              if (_clienteID == -11 || _clienteID == -12) {
			                  // _clientesty is not changed here, so it keeps whatever client was
			                  // selected before.
			                  return true;
			              }
			         
			              _tyclientes _cliente = new _tyclientes();
			         
			              {
			                  int limit6 = _lisclientes.getSize()-1;
			                  for (int i = 0;i <= limit6 ;i = i + 1) {
			                      _cliente = new _tyclientes();
			                      _cliente = (_tyclientes)(_lisclientes.Get(i));
			                      if (_cliente.ClienteID==_clienteID) {
			                          _clientesty = _cliente;
			                          return true;
			                      }
			                  }
			              }

			              anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Cliente no encontrado" + "\n" + "ID :"+ BA.NumberToString(_clienteID)),
			                      BA.ObjectToCharSequence("INFORMACION"), ba);
			                      
			              return false; 
			              
					  }
	 /**
	  * Turns the panel into a black separator holding a white bold label, a delete icon and a
	  * hidden magnifier icon. Sizes are taken from panel.getWidth(), so the panel must already be
	  * laid out.
	  */
	 public static String _separator_creator_articulos(BA ba, String articulo, anywheresoftware.b4a.objects.PanelWrapper panel) throws Exception {
		              
		              anywheresoftware.b4a.objects.LabelWrapper label = new anywheresoftware.b4a.objects.LabelWrapper();
		              anywheresoftware.b4a.objects.ImageViewWrapper img = new anywheresoftware.b4a.objects.ImageViewWrapper();
		              anywheresoftware.b4a.objects.ImageViewWrapper img2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
		         
		              panel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
		              label.Initialize(ba,"SeparadorArticulosLbl");
		              label.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
		              label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
		              label.setTextSize((float) (17));
		              label.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
		              label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.TOP);
		         
		              // The delete icon shares the label's event prefix, so its taps raise the
		              // same "SeparadorArticulosLbl" events as the label.
		              img.Initialize(ba,"SeparadorArticulosLbl");
		              img.SetBackgroundImageNew((anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"delete2.png")).getObject());
		              img.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
		              img2.Initialize(ba,"SeparadorArticulosLbl_Opcion");
		              img2.SetBackgroundImageNew((anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"lupa.png")).getObject());
		              img2.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
		         
		              panel.AddView((label.getObject()), anywheresoftware.b4a.keywords.Common.DipToCurrent(10),
		                      anywheresoftware.b4a.keywords.Common.DipToCurrent(5), (int) (panel.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent(20)), anywheresoftware.b4a.keywords.Common.DipToCurrent(25) );
		         
		              // Both icons are 25dip square at the top edge. On a 300dip panel, the delete
		              // icon sits at 275dip and the magnifier at 240dip, leaving a 10dip gap
		              // between them.
		              panel.AddView((img.getObject()), (int)(panel.getWidth() - anywheresoftware.b4a.keywords.Common.DipToCurrent(25)), (int) (0), anywheresoftware.b4a.keywords.Common.DipToCurrent(25), anywheresoftware.b4a.keywords.Common.DipToCurrent(25) );
		              panel.AddView((img2.getObject()), (int)(panel.getWidth() - anywheresoftware.b4a.keywords.Common.DipToCurrent(60)), (int) (0), anywheresoftware.b4a.keywords.Common.DipToCurrent(25), anywheresoftware.b4a.keywords.Common.DipToCurrent(25) );
		              img2.setVisible(false);
		              return "";
		          }
				  
}
