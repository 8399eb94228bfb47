package Com.Landanix;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.sql.SQL;

import com.maximus.id.id;

import flm.b4a.ultimatelistview.UltimateListViewWrapper;

public class codebbdd {

    /**
     * Image state kept for each article that belongs to a grouping. It is stored in _liestadoimg1.
     */
    public static class _tyestadoimagen {
        public boolean IsInitialized;
        public codebbdd._tyarticulos sTyArti;
        public codebbdd._tylineasventa sTYLineas;
        public int Tipo_Lista;
        public int idArticulo;
        public int IdAgrupacion;
        public int idLista;

        /**
         * Creates empty article and sale-line objects and sets every id to 0.
         */
        public void Initialize() {
            this.IsInitialized = true;
            this.sTyArti = new codebbdd._tyarticulos();
            this.sTYLineas = new codebbdd._tylineasventa();
            this.Tipo_Lista = 0;
            this.idArticulo = 0;
            this.IdAgrupacion = 0;
            this.idLista = 0;
        }

        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    private static codebbdd mostCurrent = new codebbdd();

    public static _tyventa _ventaty = null;
    public static _typeconfiguracion _configtype = null;
    public static _typerecibos _reciboty = null;
    public static List _lisarticulos = null;

    public static int _por_donde_estan_ordenados_los_articulos = 0;
    // 0 por defecto
    // 2 cuando cargo por familias o subfamilias para luego poner titulo separacion
    public static List _liestadoimg1 = null;
    // se utiliza para las agrupaciones 
    public static SQL _sql_global = null;
    public static CanvasWrapper.BitmapWrapper _bmp_landanix = null;
    /**
     * In these filters, 0 means no filter. Values above 0 must equal the article's id for the
     * article to be shown.
     */
    public static int _filtrofamilias = 0;
    public static int _filtrosubfamilia = 0;
    public static int _tipo_de_lista_articulos = 0;
    public static int _filtro_proveedorid = 0;



    /**
     * Lets the user edit the date held in the label. Returns true if a new date was accepted.
     */
    public static boolean _modificar_fecha(BA ba, LabelWrapper _labelfechaini) throws Exception {
        InputDialog.DateDialog _fecha = null;
        String _micadena = "";
        String _variable1 = "";
        String _mivariable = "";
        _fecha = new InputDialog.DateDialog();
        _micadena = _labelfechaini.getText();
        _micadena = _micadena.replace("Fecha", "");
        _micadena = _micadena.replace(" ", "");
        _micadena = _micadena.replace(":", "");
        _variable1 = _micadena;
        // formato dd-mm-aaaa
        _mivariable = _variable1.substring((int) (0), _variable1.indexOf("-"));
        _fecha.setDayOfMonth((int) (Double.parseDouble(_mivariable)));
        _variable1 = _variable1.substring((int) (_variable1.indexOf("-") + 1), _variable1.length());
        _mivariable = _variable1.substring((int) (0), _variable1.indexOf("-"));
        _fecha.setMonth((int) (Double.parseDouble(_mivariable)));
        _variable1 = _variable1.substring((int) (_variable1.indexOf("-") + 1), _variable1.length());
        _mivariable = _variable1;
        _fecha.setYear((int) (Double.parseDouble(_mivariable)));
        // _bmp_landanix must be set before this call. It is dereferenced for the dialog icon.
        _fecha.Show("Fecha Desde ", "Landanix Android", "Aceptar", "Cancelar", "", ba, _bmp_landanix.getObject());
        // Label and tag change only on Aceptar. Cancelling returns false and leaves both
        // untouched.
        if (_fecha.getResponse() == DialogResponse.POSITIVE) {
            _labelfechaini.setText(BA.ObjectToCharSequence(BA.NumberToString(_fecha.getDayOfMonth()) + "-" + BA.NumberToString(_fecha.getMonth()) + "-" + BA.NumberToString(_fecha.getYear())));
            // el tag guarda la fecha como aaaa-mm-dd
            _labelfechaini.setTag(BA.NumberToString(_fecha.getYear()) + "-");
            if (_fecha.getMonth() < 10) {
                _labelfechaini.setTag(BA.ObjectToString(_labelfechaini.getTag()) + "0");
            }
            _labelfechaini.setTag(BA.ObjectToString(_labelfechaini.getTag()) + BA.NumberToString(_fecha.getMonth()) + "-");
            if (_fecha.getDayOfMonth() < 10) {
                _labelfechaini.setTag(BA.ObjectToString(_labelfechaini.getTag()) + "0");
            }
            _labelfechaini.setTag(BA.ObjectToString(_labelfechaini.getTag()) + BA.NumberToString(_fecha.getDayOfMonth()));
            return true;
        }
        return false;
    }

    /**
     * Writes _nombre into the column named by _campo_html for this subfamily, then copies the same
     * name into the sales data. Always returns "".
     */
    public static String _modificar_subfamilia(BA ba, String _nombre, int _id_subfamilia, String _campo_html) throws Exception {
        Map _mmapa = null;
        _mmapa = new Map();
        _mmapa.Initialize();
        _mmapa.Put((Object) ("SubFamilia_ID"), (Object) (_id_subfamilia));
        mostCurrent._dbutils._updaterecord(ba, _sql_global, "SubFamilias", _campo_html, _nombre, _mmapa);
        // This runs after the table update, so the sales copy receives the name just stored.
        _copiar_subfamilia_en_ventas(ba, _id_subfamilia, 0, _nombre);
        return "";
    }

    /**
     * Fills the list view with the articles that pass every active filter, and returns how many
     * articles were counted.
     */
    public static int _mostrar_articulos_ulv(BA ba, UltimateListViewWrapper _myuilv, String _fstr, ActivityWrapper _act, int _modo, LabelWrapper _ltitulo) throws Exception {
        String _mencabe = "";
        String _pt = "";
        String _pp = "";
        int _mostarlosfiltrados = 0;
        int _numero_de_items_separador = 0;
        int _regresar = 0;
        _tyarticulos _mi_typearticulo = null;
        String _ss = "";
        String _fi = "";

        // Articles are loaded again when the list is uninitialized or empty, so an empty list
        // always triggers a reload.
        if (_lisarticulos.IsInitialized() == false) {
            _previo_cargar_articulos(ba, _act);
        } else {
            if (_lisarticulos.getSize() == 0) {
                _previo_cargar_articulos(ba, _act);
            }
        }
        // Cleared on every call so that idLista values match the positions of this rendering only.
        _liestadoimg1.Initialize();
        // With a family or subfamily filter the list is sorted by Familia_Subfamilia, so each
        // group is contiguous and gets only one header in the loop below.
        if (_filtrofamilias > 0 || _filtrosubfamilia > 0) {
            _por_donde_estan_ordenados_los_articulos = 2;
            _lisarticulos.SortType("Familia_Subfamilia", true);
        }
        _articulos_poner_titulo_filtro_familia(ba, _ltitulo, _modo);
        _myuilv.CloseCache(true);
        _myuilv.ReopenDiskCache(ba);
        _myuilv.ClearContent(ba);
        _mencabe = "";
        _mostarlosfiltrados = 0;
        _numero_de_items_separador = 0;
        // Each active filter gets its own banner row, identified by a negative id. These banners
        // come before any article row.
        if (_filtrofamilias > 0 || _filtrosubfamilia > 0) {
            _myuilv.AddItem("Separator_Articulos", (long) (-25));
            _mostarlosfiltrados = _anyadir_liestado_separacion(ba, _mostarlosfiltrados);
            _numero_de_items_separador++;
        }

        if (_configtype.Ver_alta_Articulos_desde == 1) {

            _myuilv.AddItem("Separator_Articulos", (long) (-10));
            _mostarlosfiltrados = _anyadir_liestado_separacion(ba, _mostarlosfiltrados);
            _numero_de_items_separador++;
        }
        if (_configtype.No_Ver_Histo_Vendidos == 1) {

            _myuilv.AddItem("Separator_Articulos", (long) (-11));
            _mostarlosfiltrados = _anyadir_liestado_separacion(ba, _mostarlosfiltrados);
            _numero_de_items_separador++;
        }
        if (_configtype.Separar_Familias == 1) {
            _myuilv.AddItem("Separator_Articulos", (long) (-12));
            _mostarlosfiltrados = _anyadir_liestado_separacion(ba, _mostarlosfiltrados);
            _numero_de_items_separador++;

        }
        if (_configtype.ver_solo_con_stock == 1) {
            _myuilv.AddItem("Separator_Articulos", (long) (-13));
            _mostarlosfiltrados = _anyadir_liestado_separacion(ba, _mostarlosfiltrados);
            _numero_de_items_separador++;
        }
        if (_configtype.ver_solo_con_stock == 2) {
            _myuilv.AddItem("Separator_Articulos", (long) (-14));
            _mostarlosfiltrados = _anyadir_liestado_separacion(ba, _mostarlosfiltrados);
            _numero_de_items_separador++;
        }
        if (_configtype.ver_solo_con_stock == 3) {
            _myuilv.AddItem("Separator_Articulos", (long) (-15));
            _mostarlosfiltrados = _anyadir_liestado_separacion(ba, _mostarlosfiltrados);
            _numero_de_items_separador++;
        }
        if (_filtro_proveedorid > 0) {
            _myuilv.AddItem("Separator_Articulos", (long) (-20));
            _mostarlosfiltrados = _anyadir_liestado_separacion(ba, _mostarlosfiltrados);
            _numero_de_items_separador++;
        }

        // Each article's row id is its index in _lisarticulos, so the row layout can look the
        // article up again. Family headers use 1000000 + index so they never clash with article
        // indexes below that, and banners use negative ids.
        for (int i_7 = 0; i_7 <= _lisarticulos.getSize() - 1; i_7++) {
            _mi_typearticulo = new _tyarticulos();
            _mi_typearticulo.Initialize();
            _mi_typearticulo = (_tyarticulos) (_lisarticulos.Get(i_7));
            boolean _seanyade = true;

            if (_configtype.Ver_alta_Articulos_desde == 1) {
                if (_mi_typearticulo.fecha_alta < _configtype.Desde_Fecha_alta) {
                    _seanyade = false;

                }
            }
            // The search text matches anywhere in the reference or description, with case ignored.
            if (_fstr.equals("") == false && _seanyade == true) {
                _ss = _fstr.toUpperCase();
                _pp = _mi_typearticulo.Referencia.toUpperCase();
                _pt = _mi_typearticulo.Descripcion.toUpperCase();
                if (_pp == null) {
                    _pp = "";
                }
                if (_pt == null) {
                    _pt = "";
                }
                _seanyade = false;
                if (_pp.contains(_ss)) {
                    _seanyade = true;
                }
                if (_pt.contains(_ss)) {
                    _seanyade = true;
                }

            }
            // si todavia no se ha añadido miro bien el EAN
            if (_fstr.equals("") == false && _seanyade == false) {
                if (_mi_typearticulo.CodigoEAN.equals(_fstr)) {
                    _seanyade = true;
                }

            }
            

            

            if (_seanyade == true) {
                if (_mi_typearticulo.No_Vender == true) {
                    _seanyade = false;
                }
            }

            // This switch runs only on articles still included, so the assignments in it can drop
            // an article but never bring back one excluded above. Modes not listed, such as 0,
            // apply no filter here.
            if (_seanyade == true) {
                switch (_modo) {
                    case 1:
                        //si es del histo los lso muestro
                        if (_mi_typearticulo.ES_Historico == false) {
                            _seanyade = false;
                        }
                        break;
                    case 2:
                        //surtido
                        _seanyade = _mi_typearticulo.Es_Surtido;
                        break;
                        
                    case 5: //si hay precio fijo
                        if (_mi_typearticulo.PrecioFijo_ID==0) {
                            _seanyade = false;
                        }
                    break;
                    case 4: //si hay descuento
                        if (_mi_typearticulo.Descuento_ID==0) {
                            _seanyade = false;
                        }
                    break;
                    case 3: //promocion
                        if (_mi_typearticulo.Promocion_ID==0) {
                            _seanyade = false;
                        }
                    break;
                    case 6: //rappel
                        _seanyade = _mi_typearticulo.Tiene_Rappel;
                    break;    
                    case 7: 
                        _seanyade = _mi_typearticulo.Es_Surtido;
                        if (_mi_typearticulo.PrecioFijo_ID > 0) {
                            _seanyade = true;
                        }
                        if (_mi_typearticulo.Descuento_ID > 0) {
                            _seanyade = true;
                        }
                        if (_mi_typearticulo.Promocion_ID > 0) {
                            _seanyade = true;
                        }
                    break;
                    
                    case 8:
                        _seanyade = _mi_typearticulo.Interes;
                    break;
                }
            }
            if (_seanyade == true) {
                if (_filtrofamilias > 0) {
                    if (_filtrofamilias != _mi_typearticulo.Familia_ID) {
                        _seanyade = false;
                    }
                }
                if (_filtrosubfamilia > 0) {
                    if (_filtrosubfamilia != _mi_typearticulo.SubFamilia_ID) {
                        _seanyade = false;
                    }
                }
            }

            if (_seanyade == true) {
                if (_filtro_proveedorid > 0) {
                    if (_filtro_proveedorid != _mi_typearticulo.Proveedor_Habitual) {
                        _seanyade = false;
                    }
                }
            }
            
            //miro si hay solo mostrar los que tenemos stock
            if (_seanyade == true) {
                // Available stock is Disponible minus Venta_Hoy. With Disponible 10, Venta_Hoy 7
                // and StockMinimo 5 the value is 3: shown by modes 1 and 2, hidden by mode 3. Any
                // other nonzero mode hides every article.
                if (_configtype.ver_solo_con_stock != 0) {
                    double _todisponible = _mi_typearticulo.Disponible - _mi_typearticulo.Venta_Hoy;
                    if (_configtype.ver_solo_con_stock == 2) {
                        if (_todisponible > 0 && _todisponible < _mi_typearticulo.StockMinimo) {
                            _seanyade = true;
                        } else {
                            _seanyade = false;
                        }
                    } else if (_configtype.ver_solo_con_stock == 1) {
                        if (_todisponible > 0) {
                            _seanyade = true;
                        } else {
                            _seanyade = false;
                        }
                    } else if (_configtype.ver_solo_con_stock == 3) {
                        if (_todisponible <= 0) {
                            _seanyade = true;
                        } else {
                            _seanyade = false;
                        }
                    } else {
                        _seanyade = false;
                    }

                }
            }

            // Articles already in the current sale are hidden only while a sale is open, that is,
            // when ventacabe_ID > 0. _ventaty must be set before this point.
            if (_ventaty.ventacabe_ID > 0 && _seanyade) {
                //si estoy vendiendo y quiero quitar lo vendido
                if (_configtype.No_Ver_Histo_Vendidos == 1 && _mi_typearticulo.Cantidad_venta_Actual > 0) {
                    _seanyade = false;
                }
            }


            if (_seanyade) {
                switch (_tipo_de_lista_articulos) {
                    case 0:
                        if (_configtype.Separar_Familias == 1 || _filtrofamilias > 0 || _filtrosubfamilia > 0) {
                            _fi = "";
                            _fi = _mi_typearticulo.Familia_Subfamilia;

                            // A header is added whenever Familia_Subfamilia differs from the
                            // previous article shown. This only groups correctly when the list is
                            // sorted by that field.
                            if (!(_mencabe.equals(_fi))) {
                                _mencabe = _fi;
                                _myuilv.AddItem("ArticulosSeparator_Familias_ITEM", (1000000 + i_7));
                                _mostarlosfiltrados = _anyadir_liestado_separacion(ba, _mostarlosfiltrados);
                                _numero_de_items_separador = _numero_de_items_separador + 1;
                            }
                            
                        }

                        int _numero_cara = 0;
                        if (_mi_typearticulo.ES_Historico) {
                            _numero_cara = 1;
                        }
                        if (_mi_typearticulo.Descuento_ID > 0 || _mi_typearticulo.Promocion_ID > 0 || _mi_typearticulo.PrecioFijo_ID > 0) {
                            _numero_cara++;
                        }
                        if (_mi_typearticulo.Tiene_Rappel == true) {
                            _numero_cara++;
                        }
                        // The layout shows one extra mark per condition met (historic, any price
                        // offer, rappel), so _numero_cara is always between 0 and 3 and every
                        // value has a layout.
                        switch (_numero_cara) {
                            case 0:
                                _myuilv.AddItem("Articulos_Layout", i_7);
                                 break;
                            case 1:
                                _myuilv.AddItem("Articulos_Layout_1", i_7);
                            break;
                            case 2:
                                _myuilv.AddItem("Articulos_Layout_2", i_7);
                                break;
                            case 3:
                                _myuilv.AddItem("Articulos_Layout_3", i_7);
                                break;
                            
                        }    

                        
                        if (_mi_typearticulo.Agrupacion_ID > 0) {
                            _tyestadoimagen _mi_estadoimg1 = new _tyestadoimagen();
                            _mi_estadoimg1.idArticulo = _mi_typearticulo.Articulo_id;
                            _mi_estadoimg1.IdAgrupacion = _mi_typearticulo.Agrupacion_ID;
                            _mi_estadoimg1.sTyArti = _mi_typearticulo;
                            _mi_estadoimg1.Tipo_Lista = _modo;
                            // Entries built from the article list carry no sale line.
                            _mi_estadoimg1.sTYLineas = (_tylineasventa) (Common.Null);
                            // idLista is the size before the Add, so it always equals this
                            // record's position in _liestadoimg1.
                            _mi_estadoimg1.idLista = _liestadoimg1.getSize();
                            _liestadoimg1.Add(_mi_estadoimg1);
                        }

                        _mostarlosfiltrados = _mostarlosfiltrados + 1;
                        //Poner el envase
                        if (_mi_typearticulo.Envase_id > 0) {
                            _myuilv.AddItem("ArticulosEnvases_ITEM", _mi_typearticulo.Envase_id);
                            _mostarlosfiltrados = _anyadir_liestado_separacion(ba, _mostarlosfiltrados);
                            _numero_de_items_separador++;
                        }
                        
                        break;
                    // List types other than 0 add no rows to the view. They only collect and count
                    // articles that belong to a grouping.
                    default:
                        if (_mi_typearticulo.Agrupacion_ID > 0) {
                            _tyestadoimagen _mi_estadoimg1 = new _tyestadoimagen();
                            _mi_estadoimg1.idArticulo = _mi_typearticulo.Articulo_id;
                            _mi_estadoimg1.IdAgrupacion = _mi_typearticulo.Agrupacion_ID;
                            _mi_estadoimg1.sTyArti = _mi_typearticulo;
                            _mi_estadoimg1.Tipo_Lista = _modo;
                            _mi_estadoimg1.sTYLineas = (_tylineasventa) (Common.Null);
                            _mi_estadoimg1.idLista = _liestadoimg1.getSize();
                            _liestadoimg1.Add(_mi_estadoimg1);
                            _mostarlosfiltrados = _mostarlosfiltrados + 1;
                        }

                     break;
                }
            }

        }
        _ltitulo.setText(BA.ObjectToCharSequence(_ltitulo.getText()));
        // The closing separator is added only when rows were added, that is, for list type 0.
        if (_tipo_de_lista_articulos==0) {
            _myuilv.AddItem("Separator_Articulos", (long) (-1));
        }
        // The result is the running total less every banner, family header and container row
        // added, so only counted articles remain.
        _regresar = _mostarlosfiltrados - _numero_de_items_separador;

        return _regresar;
    }

    /**
     * Shows a list of earlier payments for the current receipt. Nothing is shown when Entregas is
     * 0 or less.
     */
    public static String _mostrar_entregas_anteriores(BA ba) throws Exception {
        SQL.CursorWrapper _micursor = null;
        anywheresoftware.b4a.objects.collections.List _mlis = null;
        id _myinputdialog = null;
        _mlis = new anywheresoftware.b4a.objects.collections.List();
        int _i_n = 0;
        _mlis.Initialize();

        if (_reciboty.Entregas > 0) {

            _myinputdialog = new id();
            _micursor = new SQL.CursorWrapper();
            _micursor = (SQL.CursorWrapper) (AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), (_sql_global.ExecQuery("Select FECHA_MOVIMIENTO, IMPORTE ,MODO_PAGO , QUIEN_COBRA ,NOMBRE_COBRADOR  from EntregasACTA where reciboclie_id =\t" + BA.NumberToString(_reciboty.ReciboClie_ID)))));
            for (_i_n = 0; _i_n <= _micursor.getRowCount() - 1; _i_n++) {
                _micursor.setPosition(_i_n);
                // One line per payment. The amount has at least one integer digit, exactly
                // L_D_Totales decimals and no grouping.
                _mlis.Add(_micursor.GetString("FECHA_MOVIMIENTO") + " imp: " + Common.NumberFormat2(_micursor.GetDouble("IMPORTE"), 1, _configtype.L_D_Totales, _configtype.L_D_Totales, false) + " " + _micursor.GetString("MODO_PAGO") + " " + _micursor.GetString("QUIEN_COBRA") + " " + _micursor.GetString("NOMBRE_COBRADOR"));
            }
            // The dialog opens even if the query returns no rows, and then shows an empty list.
            _myinputdialog.InputList1(_mlis, "Entregas anteriores", ba);

        }


        return "";
    }

}
