package Com.Landanix;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.sql.SQL;

/**
 * Holds the shared state for the sale being built (sale header, current article, device config,
 * counters, sold-lines list and the two databases), which the methods here read and change in
 * place.
 */
public class codebbdd {
    private static codebbdd mostCurrent = new codebbdd();
    public static _tycontadores _contadoresty = null;
    public static List _lislineasvendidas = null;
    public static _tyventa _ventaty = null;
    public static _tyconfigpda _configpdaty = null;
    public static _typeconfiguracion _configtype = null;
    public static _tyarticulos _articuloty = null;
    public static SQL _sql_ventas = null;
    public static SQL _sql_global = null;
    public static CanvasWrapper.BitmapWrapper _bmp_landanix = null;

    // Adds a sale line for the current article: stock checks, price and discount lookups,
    // lot handling, saving the line and updating envase, kit and totals.
    // A returned line with VentaCabe_ID == -2 means the line was not added.
    public static _tylineasventa _anyadir_lineaventa(BA ba, int Ventacabes, double Cantidad, int descuento_id) throws Exception {
        _tylineasventa linea = new _tylineasventa();
        linea.Initialize();
        SQL.CursorWrapper cr = new SQL.CursorWrapper();
        if (_ventaty.ventacabe_ID == 0) {
            Common.Msgbox(BA.ObjectToCharSequence("VentaCabeID es 0 no se puede continuar añadiendo el articulo"), BA.ObjectToCharSequence("INFORMACION"), ba);
            linea.VentaCabe_ID = -2;
            return linea;
        }
        // A sale already sent is only changed if _enviado_modificar returns true.
        if (_ventaty.Enviado == 1 && !_enviado_modificar(ba)) {
            linea.VentaCabe_ID = -2;
            return linea;
        }

        // Stock is checked only for positive client IDs. Available stock is in grouping units:
        // with Disponible 100, Venta_Hoy 40 and Uds_Agrupacion 12, the result is 5.0.
        if (_ventaty.Cliente_ID > 0 && _configpdaty.Tipo_Control_Stocks > 0) {
            double disponible = (_articuloty.Disponible - _articuloty.Venta_Hoy) / _articuloty.Uds_Agrupacion;
            // Mode 1 warns and lets the user go on. Only the "No" answer (-2) stops the line; any
            // other answer continues. Mode 2 always refuses when stock is short.
            if (_configpdaty.Tipo_Control_Stocks == 1) {
                if (disponible < Cantidad) {
                    int _choose_iter = Common.Msgbox2(BA.ObjectToCharSequence("No hay stock del articulo" + "\n" + "Venta : " + Common.NumberFormat2(Cantidad, 1, _configtype.L_D_Totales, _configtype.L_D_Totales, false) + "\n" + "Hay Disponibles : " + Common.NumberFormat2(disponible, 1, _configtype.L_D_Totales, _configtype.L_D_Totales, false) + "\n" + "Continuar S/N."), BA.ObjectToCharSequence("INFORMACION"), "Si", "", "No", _bmp_landanix.getObject(), ba);
                    DialogResponse response = Common.DialogResponse;
                    if (_choose_iter == -2) {
                        linea.VentaCabe_ID = -2;
                        return linea;
                    }
                }
            } else if (_configpdaty.Tipo_Control_Stocks == 2) {
                if (disponible < Cantidad) {
                    Common.Msgbox(BA.ObjectToCharSequence("No hay stock del articulo" + "\n" + "Disponibles : " + Common.NumberFormat2(disponible, 1, _configtype.L_D_Totales, _configtype.L_D_Totales, false) + "\n" + "No se añade el articulo a la venta"), BA.ObjectToCharSequence("INFORMACION"), ba);
                    linea.VentaCabe_ID = -2;
                    return linea;
                }
            }
        }
        // These counters are updated before the negative-quantity check below. For client -12 the
        // quantity goes back into Disponible unscaled; otherwise Venta_Hoy grows in units
        // (Uds_Agrupacion * Cantidad).
        if (_ventaty.Cliente_ID == -12) {
            _articuloty.Disponible += Cantidad;
        } else {
            _articuloty.Venta_Hoy += _articuloty.Uds_Agrupacion * Cantidad;
        }
        if (_configpdaty.PERMITIR_CANTIDAD_EN_NEGATIVO == 0 && Cantidad < 0.0d) {
            Common.Msgbox(BA.ObjectToCharSequence("No se permiten cantidades en negativo" + "\n" + "Accion abortada"), BA.ObjectToCharSequence("INFORMACION"), ba);
            return linea;
        }
        linea.VentaCabe_ID = Ventacabes;
        linea.Tipo_Operacion = 0;
        linea.Linea_Bruto = 0.0d;
        linea.Cantidad = Cantidad;
        linea.Precio_neto = 0.0d;
        linea.Precio_Neto_CIva = 0.0d;
        linea.Linea_ConIva = 0.0d;
        linea.Regalo = 0.0d;
        linea.Oferta_Articulo_id = 0;
        linea.Linealbaclie_ID = 0;
        linea.Agrupacion_ID = _articuloty.Agrupacion_ID;
        linea.Envase_id = _articuloty.Envase_id;
        linea.recogido = 0;
        linea.Articulo_id = _articuloty.Articulo_id;
        linea.Referencia = _articuloty.Referencia;
        linea.Descripcion = _articuloty.Descripcion;
        linea.CajaStandard = _articuloty.CajaStandard;
        linea.Es_Kit = _articuloty.Es_Kit;
        linea.tipo_Precio_kit = _articuloty.tipo_Precio_kit;
        linea.tipo_imp_kit = _articuloty.tipo_imp_kit;
        linea.Kit_Pverde_Detalle = _articuloty.Kit_Pverde_Detalle;
        linea.Tiene_Lote = _articuloty.Tiene_Lote;
        linea.Unidades_Agrupacion = _articuloty.Uds_Agrupacion;
        linea.Precio = _articuloty.Precio_Venta;
        linea.Precio_Pverde = _articuloty.Precio_Pverde;
        linea.Cargo_regalos = _articuloty.Cargo_Regalos;
        linea.Precio_Envase = _articuloty.Precio_Envase;
        // A positive descuento_id replaces the article's promotion, discount and fixed price.
        // 99999997 keeps those off but stores no discount ID.
        if (descuento_id > 0) {
            linea.Promocion_ID = 0;
            linea.Tipo_promocion = 0;
            if (descuento_id == 99999997) {
                linea.Descuento_ID = 0;
            } else {
                linea.Descuento_ID = descuento_id;
            }
            linea.PrecioFijo_ID = 0;
        } else {
            linea.Promocion_ID = _articuloty.Promocion_ID;
            linea.Tipo_promocion = _articuloty.Tipo_Promocion;
            linea.Descuento_ID = _articuloty.Descuento_ID;
            linea.PrecioFijo_ID = _articuloty.PrecioFijo_ID;
        }
        linea.tipo_Regalo = 0;
        linea.Base_Promocion = 0.0d;
        linea.Regalo_Promocion = 0.0d;
        linea.Tipo_Lote = _articuloty.Tipo_Lote;
        linea.Iva = _articuloty.Iva;
        linea.Recargo = _articuloty.Recargo;
        linea.Peso = Common.Round2(_articuloty.Peso * Cantidad, 3);
        linea.Peso_base = _articuloty.Peso;
        linea.Es_Peso = _articuloty.Es_Peso;
        linea.Peso_fijo = _articuloty.Peso_fijo;
        // The history row sets Es_Historico and TipoCaja whatever PRECIO_HISTORICO is. Price and
        // discount come from it only when PRECIO_HISTORICO is 1.
        String sql = "Select coalesce(b.Ult_Precio ,0) as Ult_Precio,b.Ult_Dto ,b.Ult_Dto_Euros ,b.Ult_Cantidad ,b.Tipo_Caja  from Histo_Clientes b where b.Cliente_ID = " + BA.NumberToString(_ventaty.Cliente_ID) + " and b.Articulo_ID = " + BA.NumberToString(linea.Articulo_id);
        SQL.CursorWrapper Curhisto = new SQL.CursorWrapper();
        Curhisto = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql_global.ExecQuery(sql));
        if (Curhisto.getRowCount() > 0) {
            linea.Es_Historico = 1;
        } else {
            linea.Es_Historico = 0;
        }
        if (Curhisto.getRowCount() > 0) {
            Curhisto.setPosition(0);
            linea.TipoCaja = Curhisto.GetInt("Tipo_Caja");
        } else {
            linea.TipoCaja = 0;
        }
        // Price comes from history when PRECIO_HISTORICO is 1. Otherwise a non-base tariff greater
        // than 0 is used. Otherwise the article's Precio_Venta stays.
        if (_configpdaty.PRECIO_HISTORICO == 1) {
            if (Curhisto.getRowCount() > 0) {
                Curhisto.setPosition(0);
                // No_precio_Historico set on the sale forces a zero price even when history
                // exists.
                if (_ventaty.No_precio_Historico == 0) {
                    linea.Precio = Curhisto.GetDouble("Ult_Precio").doubleValue();
                } else {
                    linea.Precio = 0.0d;
                }
                linea.TipoCaja = Curhisto.GetInt("Tipo_Caja");
                // A nonzero euro discount wins and the percentage is not read. Only one of the two
                // is filled.
                if (Curhisto.GetDouble("Ult_Dto_Euros").doubleValue() != 0.0d) {
                    linea.Dto_Euros = Curhisto.GetDouble("Ult_Dto_Euros").doubleValue();
                } else {
                    linea.Descuento = Curhisto.GetDouble("Ult_Dto").doubleValue();
                }
            }
        } else if (!_ventaty.Tarifa_ID.equals(BA.NumberToString(_configpdaty.Tarifa_base)) && Double.parseDouble(_ventaty.Tarifa_ID) > 0.0d) {
            String sql2 = "select coalesce(c.Precio_Pverde, 0) as Precio_Pverde ,coalesce(c.Cargo_Regalos, 0) as Cargo_Regalos  ,coalesce(c.Precio, 0) as Precio from precioTarifas c  where c.Agrupacion_id = " + BA.NumberToString(_articuloty.Agrupacion_ID) + " and c.Tarifa_id = " + _ventaty.Tarifa_ID;
            SQL.CursorWrapper curTar = new SQL.CursorWrapper();
            curTar = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql_global.ExecQuery(sql2));
            if (curTar.getRowCount() > 0) {
                curTar.setPosition(0);
                linea.Precio = curTar.GetDouble("Precio").doubleValue();
                linea.Precio_Pverde = curTar.GetDouble("Precio_Pverde").doubleValue();
                linea.Cargo_regalos = curTar.GetDouble("Cargo_Regalos").doubleValue();
            } else {
                // With no tariff row the user is told, and price, Pverde and gift charge all
                // become zero.
                Common.Msgbox(BA.ObjectToCharSequence("Precio de Articulo - Tarifa no encontrado " + "\n" + "Lo pongo a cero"), BA.ObjectToCharSequence("Agrupacion:" + BA.NumberToString(_articuloty.Agrupacion_ID) + " Tarifa " + _ventaty.Tarifa_ID), ba);
                linea.Precio = 0.0d;
                linea.Precio_Pverde = 0.0d;
                linea.Cargo_regalos = 0.0d;
            }
        }
        // A fixed price overrides the earlier price only when its Precio is nonzero. Tipo_Dto 0 is
        // a percentage and 1 is euros. Clearing Descuento_ID and Promocion_ID makes the next two
        // blocks skip. With no row, PrecioFijo_ID is cleared instead.
        if (linea.PrecioFijo_ID > 0) {
            SQL.CursorWrapper cur_pfijo_art = new SQL.CursorWrapper();
            cur_pfijo_art = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql_global.ExecQuery("select coalesce(a.Precio, 0) as Precio, coalesce(a.Descuento, 0) as Descuento ,a.Tipo_Dto  from precios_Fijos a where Preciofijo_id = " + BA.NumberToString(linea.PrecioFijo_ID)));
            if (cur_pfijo_art.getRowCount() > 0) {
                cur_pfijo_art.setPosition(0);
                if (cur_pfijo_art.GetDouble("Precio").doubleValue() != 0.0d) {
                    linea.Precio = cur_pfijo_art.GetDouble("Precio").doubleValue();
                }
                if (cur_pfijo_art.GetInt("Tipo_Dto") == 0) {
                    linea.Descuento = cur_pfijo_art.GetDouble("Descuento").doubleValue();
                } else if (cur_pfijo_art.GetInt("Tipo_Dto") == 1) {
                    linea.Dto_Euros = cur_pfijo_art.GetDouble("Descuento").doubleValue();
                }
                linea.Descuento_ID = 0;
                linea.Promocion_ID = 0;
            } else {
                linea.PrecioFijo_ID = 0;
            }
        }
        // Brackets are matched in units, not groups: 3 boxes of 12 check 36 against Desde..Hasta.
        // A match drops the promotion.
        if (linea.Descuento_ID > 0) {
            double cant_control = _articuloty.Uds_Agrupacion * Cantidad;
            SQL.CursorWrapper cur_pfijo_art2 = new SQL.CursorWrapper();
            cur_pfijo_art2 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql_global.ExecQuery("Select * from Descuentos_Porc where Detall = " + BA.NumberToString(linea.Descuento_ID) + " and " + BA.NumberToString(cant_control) + " between Desde and Hasta "));
            if (cur_pfijo_art2.getRowCount() > 0) {
                cur_pfijo_art2.setPosition(0);
                if (cur_pfijo_art2.GetInt("Tipo") == 0) {
                    linea.Descuento = cur_pfijo_art2.GetDouble("Descuento").doubleValue();
                } else if (cur_pfijo_art2.GetInt("Tipo") == 1) {
                    linea.Dto_Euros = cur_pfijo_art2.GetDouble("Descuento").doubleValue();
                }
                linea.Promocion_ID = 0;
            }
        }
        // Only Tipo_promocion 0 is loaded here, and only when it is active and today falls between
        // Desde and Hasta.
        if (linea.Promocion_ID > 0 && linea.Tipo_promocion == 0) {
            SQL.CursorWrapper cur_pfijo_art3 = new SQL.CursorWrapper();
            cur_pfijo_art3 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql_global.ExecQuery("Select * from Promociones where Promo_Articulo_ID = " + BA.NumberToString(linea.Promocion_ID) + " and Inactivo = 0 and ( Current_date between Desde and Hasta ) "));
            if (cur_pfijo_art3.getRowCount() > 0) {
                cur_pfijo_art3.setPosition(0);
                linea.tipo_Regalo = cur_pfijo_art3.GetInt("Tipo_Regalo");
                linea.Base_Promocion = cur_pfijo_art3.GetDouble("Venta").doubleValue();
                linea.Regalo_Promocion = cur_pfijo_art3.GetDouble("Regalo").doubleValue();
            }
        }
        // Runs only when all three IDs are zero, so the query looks for Detall = 0 and compares
        // the raw Cantidad, not units.
        if (linea.PrecioFijo_ID == 0 && linea.Descuento_ID == 0 && linea.Promocion_ID == 0) {
            double cant_control2 = _articuloty.Uds_Agrupacion;
            SQL.CursorWrapper cur_pfijo_art4 = new SQL.CursorWrapper();
            cur_pfijo_art4 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql_global.ExecQuery("Select * from Descuentos_Porc where Detall = " + BA.NumberToString(linea.Descuento_ID) + " and " + BA.NumberToString(Cantidad) + " between Desde and Hasta "));
            if (cur_pfijo_art4.getRowCount() > 0) {
                cur_pfijo_art4.setPosition(0);
                if (cur_pfijo_art4.GetInt("Tipo") == 0) {
                    linea.Descuento = cur_pfijo_art4.GetDouble("Descuento").doubleValue();
                } else if (cur_pfijo_art4.GetInt("Tipo") == 1) {
                    linea.Dto_Euros = cur_pfijo_art4.GetDouble("Descuento").doubleValue();
                }
                linea.Promocion_ID = 0;
            }
        }
        linea.Lote_Existencias_ID = 0;
        linea.Lote = "";
        linea.Caducidad = "";
        // Quantity left over after assigning lots; it is added as a further line below
        double devolver_cant = 0.0d;
        // Lots are assigned only for positive quantities of lot-tracked articles, outside client
        // -12. The part no lot could cover is returned and added later as its own line.
        if (_configpdaty.LLEVAR_LOTES_ARTICULOS == 1 && linea.Tiene_Lote == 1 && _ventaty.Cliente_ID != -12 && linea.Cantidad > 0.0d) {
            devolver_cant = _anyadir_venta_linea_poner_lote(ba, linea);
        }
        // Clients -11 and -12 get zero prices and no promotion. This runs after the lot step, and
        // any Descuento or Dto_Euros already set is kept.
        if (_ventaty.Cliente_ID == -11 || _ventaty.Cliente_ID == -12) {
            linea.Precio = 0.0d;
            linea.Precio_Pverde = 0.0d;
            linea.Cargo_regalos = 0.0d;
            linea.Precio_Envase = 0.0d;
            linea.Promocion_ID = 0;
            linea.Tipo_promocion = 0;
            linea.Descuento_ID = 0;
            linea.PrecioFijo_ID = 0;
            linea.tipo_Regalo = 0;
            linea.Base_Promocion = 0.0d;
            linea.Regalo_Promocion = 0.0d;
            linea.Tipo_Lote = 0;
        }
        if (linea.Promocion_ID > 0 && linea.Tipo_promocion == 0) {
            double cantpromo = linea.Cantidad * linea.Unidades_Agrupacion;
            // Gift count: 5 boxes of 12 give 60 units. With Base_Promocion 24 that is 2 gifts.
            // With Regalo_Promocion 6 that is 12 units, so Regalo is 1 box.
            int unid_regalo = (int) (cantpromo / linea.Base_Promocion);
            if (unid_regalo > 0) {
                linea.Regalo = (((double) unid_regalo) * linea.Regalo_Promocion) / linea.Unidades_Agrupacion;
            } else {
                linea.Regalo = 0.0d;
            }
        }
        List li = new List();
        li.Initialize();
        Map Reg = new Map();
        Reg.Initialize();
        // The row ID comes from the counter, which is only increased after the insert, so the
        // stored row and linea share the same VentaLinea_ID.
        Reg.Put("VentaLinea_ID", _contadoresty.lineas);
        Reg.Put("VentaCabe_ID", linea.VentaCabe_ID);
        Reg.Put("Articulo_id", linea.Articulo_id);
        Reg.Put("Descripcion", linea.Descripcion);
        Reg.Put("Tipo_Operacion", linea.Tipo_Operacion);
        Reg.Put("Linea_Bruto", linea.Linea_Bruto);
        Reg.Put("Cantidad", linea.Cantidad);
        Reg.Put("Precio", linea.Precio);
        Reg.Put("Iva", linea.Iva);
        Reg.Put("Recargo", linea.Recargo);
        Reg.Put("Descuento", linea.Descuento);
        Reg.Put("Dto_Euros", linea.Dto_Euros);
        Reg.Put("Precio_neto", linea.Precio_neto);
        Reg.Put("Precio_Neto_CIva", linea.Precio_Neto_CIva);
        Reg.Put("Linea_ConIva", linea.Linea_ConIva);
        Reg.Put("Agrupacion_ID", linea.Agrupacion_ID);
        Reg.Put("Promocion_ID", linea.Promocion_ID);
        Reg.Put("Tipo_Promocion", linea.Tipo_promocion);
        Reg.Put("Descuento_ID", linea.Descuento_ID);
        Reg.Put("Unidades_Agrupacion", linea.Unidades_Agrupacion);
        Reg.Put("PrecioFijo_ID", linea.PrecioFijo_ID);
        Reg.Put("tipo_Regalo", linea.tipo_Regalo);
        Reg.Put("Base_Promocion", linea.Base_Promocion);
        Reg.Put("Regalo_Promocion", linea.Regalo_Promocion);
        Reg.Put("Lote_Existencias_ID", linea.Lote_Existencias_ID);
        Reg.Put("Lote", linea.Lote);
        Reg.Put("Precio_Pverde", linea.Precio_Pverde);
        Reg.Put("Cargo_regalos", linea.Cargo_regalos);
        Reg.Put("Referencia", linea.Referencia);
        Reg.Put("Regalo", linea.Regalo);
        Reg.Put("Tiene_Lote", linea.Tiene_Lote);
        Reg.Put("Tipo_Lote", linea.Tipo_Lote);
        Reg.Put("CajaStandard", linea.CajaStandard);
        Reg.Put("Precio_Envase", linea.Precio_Envase);
        Reg.Put("Es_Kit", linea.Es_Kit);
        Reg.Put("tipo_Precio_kit", linea.tipo_Precio_kit);
        Reg.Put("tipo_imp_kit", linea.tipo_imp_kit);
        Reg.Put("Kit_Pverde_Detalle", linea.Kit_Pverde_Detalle);
        Reg.Put("Oferta_Articulo_id", 0);
        Reg.Put("caducidad", linea.Caducidad);
        Reg.Put("es_Historico", linea.Es_Historico);
        Reg.Put("Envase_id", linea.Envase_id);
        Reg.Put("Tipo_Caja", linea.TipoCaja);
        Reg.Put("Recogido", linea.recogido);
        Reg.Put("Peso", linea.Peso);
        Reg.Put("PESO_BASE", linea.Peso_base);
        // Boolean flags are stored as 1/0 columns.
        if (linea.Es_Peso) {
            Reg.Put("Es_Peso", 1);
        } else {
            Reg.Put("Es_Peso", 0);
        }
        if (linea.Peso_fijo) {
            Reg.Put("PESO_FIJO", 1);
        } else {
            Reg.Put("PESO_FIJO", 0);
        }
        li.Add(Reg.getObject());
        dbutils dbutils_x = mostCurrent._dbutils;
        dbutils._insertmaps(ba, _sql_ventas, "VentasLineasPDA", li);
        linea.VentaLinea_ID = _contadoresty.lineas;
        // The newest line goes first, and the sale's line count is the list size.
        _lislineasvendidas.InsertAt(0, linea);
        _ventaty.lineas = _lislineasvendidas.getSize();
        _contadoresty.lineas++;
        // Line totals are computed after the row is saved and listed, so they work on the stored
        // line.
        _guardar_valores_linea_venta(ba);
        _calcular_total_linea(ba, true, linea);
        if (linea.Envase_id > 0) {
            double cantidad_envase = linea.Cantidad;
            // With tipo_Regalo 1 the gift quantity also counts toward the container line.
            if (linea.tipo_Regalo == 1) {
                cantidad_envase += linea.Regalo;
            }
            _anyadir_lineaenvase(ba, linea.Envase_id, linea.VentaLinea_ID, linea.VentaCabe_ID, cantidad_envase, false, false);
        }
        // Kit lines are added only for positive client IDs. The tariff text is parsed and
        // truncated to int.
        if (linea.Es_Kit == 1 && _ventaty.Cliente_ID > 0) {
            _anyadir_lineakit(ba, linea, _articuloty, Cantidad, (int) Double.parseDouble(_ventaty.Tarifa_ID));
            if (linea.tipo_Precio_kit == 0) {
                _total_bruto_venta_linea_desde_kit(ba, linea);
            }
        }
        if (linea.Lote_Existencias_ID > 0) {
            _actualizar_lotes_existencias(ba, linea.Lote_Existencias_ID);
        }
        // The sale total is recalculated before any leftover line is added. The recursive call
        // recalculates it again and reruns stock, price and lot checks for the leftover, passing
        // this line's Descuento_ID.
        _calcular_total_venta_nuevo_3(ba, _ventaty.ventacabe_ID);
        if (devolver_cant > 0.0d) {
            _anyadir_lineaventa(ba, linea.VentaCabe_ID, devolver_cant, linea.Descuento_ID);
        }
        return linea;
    }
}
