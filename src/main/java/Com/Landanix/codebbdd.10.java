package Com.Landanix;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.sql.SQL;

/**
 * Totals for a sale are kept as one VentaCabePDA_Totales row per VAT rate, keyed by VentaCabe_ID,
 * iva_P and Recargo_P. Every method here relies on the static state below.
 */
public class codebbdd {
    private static codebbdd mostCurrent = new codebbdd();

    /**
     * These start as null. _ventaty, _configpdaty, _configtype, _permisosty and _sql_ventas must
     * be assigned before any calculation runs.
     */
    public static _tytotales _totalesty = null;
    public static _tyventa _ventaty = null;
    public static _tyconfigpda _configpdaty = null;
    public static _typermisos _permisosty = null;
    public static _typeconfiguracion _configtype = null;
    public static SQL _sql_ventas = null;

    /**
     * Per-rate totals record. It is reused for each rate, so Initialize must run before each rate
     * is filled.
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
     * Inserts a fresh totals row carrying only the base and container amounts. Discount, net,
     * taxes and total start at zero and are filled later by updates matched on VentaCabe_ID, iva_P
     * and Recargo_P. Always returns "".
     */
    public static String _calcular_total_venta_insertar_lineas_iva(BA ba, int _ventacabe_id, double _iva_p,
                                                                   double _recargo_p, double _envases_imp,
                                                                   double _base_imp) throws Exception {
        List _datos = null;
        Map _mapa = null;
        _datos = new List();
        _datos.Initialize();
        _mapa = new Map();
        _mapa.Initialize();
        _mapa.Put("VentaCabe_ID", _ventacabe_id);
        _mapa.Put("iva_P", _iva_p);
        _mapa.Put("Recargo_P", _recargo_p);
        _mapa.Put("Base_IMP", _base_imp);
        _mapa.Put("Dto_IMP", 0);
        _mapa.Put("Envases_IMP", _envases_imp);
        _mapa.Put("Neto_IMP", 0);
        _mapa.Put("Iva_IMP", 0);
        _mapa.Put("Recargo_IMP", 0);
        _mapa.Put("Imp_Retencion", 0);
        _mapa.Put("Total_Neto", 0);
        _datos.Add(_mapa.getObject());
        mostCurrent._dbutils._insertmaps(ba, _sql_ventas, "VentaCabePDA_Totales", _datos);
        return "";
    }

    /**
     * Rebuilds the totals of the sale held in _ventaty from its lines. It uses the VAT-included
     * path when PreciosConIva is 1, else the net-price path. Any totals rows already written for
     * this sale are replaced.
     */
    public static String _calcular_total_venta_nuevo(BA ba) throws Exception {
        new SQL.CursorWrapper();
        SQL.CursorWrapper _c = null;
        Map _mapa = null;
        // The loops below only add to these fields, so they must start at zero.
        _ventaty.Total_bruto = 0;
        _ventaty.Total_Neto = 0;
        _ventaty.Total_envases = 0;
        _ventaty.Total_Articulos = 0;
        // The rows are deleted first so that a rerun neither duplicates rows nor adds new amounts
        // to stale ones.
        _sql_ventas.ExecNonQuery("Delete from VentaCabePDA_Totales where VentaCabe_ID = " + BA.NumberToString(_ventaty.ventacabe_ID));
        if (_configpdaty.PreciosConIva == 1) {
            _c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql_ventas.ExecQuery("Select Coalesce(Sum(Linea_Bruto), 0) as Bruto, sum(Linea_Coniva) as conIva , Iva ,Recargo from VentasLineasPDA  where VentaCabe_ID = " + BA.NumberToString(_ventaty.ventacabe_ID) + " Group by Iva "));
            int step21 = 1;
            int limit21 = _c.getRowCount() - 1;
            for (int idxIva = 0; idxIva <= limit21; idxIva += step21) {
                _c.setPosition(idxIva);
                double _bruto = _c.GetDouble("Bruto");
                double _iva = _c.GetDouble("Iva");
                double _recargo = _c.GetDouble("Recargo");
                double _coniva = _c.GetDouble("conIva");
                double _imp_iva = 0;
                double _imp_recargo = 0;
                double _imp_retencion = 0;
                // Taxes apply only when Impuestos is 1. Otherwise VAT, surcharge and retention
                // stay zero and the base equals the VAT-included total. Example: bruto 100 at 21%
                // gives 21.
                if (_ventaty.Impuestos == 1) {
                    if (_bruto != 0) {
                        _imp_iva = _bruto * _iva / 100;
                    }
                    if (_ventaty.Tiene_Recargo == 1 && _bruto != 0) {
                        _imp_recargo = _bruto * _recargo / 100;
                    }
                    if (_ventaty.Retencion > 0 && _bruto != 0) {
                        _imp_retencion = _bruto * _ventaty.Retencion / 100;
                    }
                }
                if (_imp_iva != 0) {
                    _imp_iva = Common.Round2(_imp_iva, _configtype.L_D_Totales);
                }
                if (_imp_recargo != 0) {
                    _imp_recargo = Common.Round2(_imp_recargo, _configtype.L_D_Totales);
                }
                if (_imp_retencion != 0) {
                    _imp_retencion = Common.Round2(_imp_retencion, _configtype.L_D_Totales);
                }
                // Prices include VAT: the base is the total minus VAT and surcharge plus retention
                double _base = 0;
                double _total2 = 0;
                _total2 = _coniva;
                // Example: conIva 126.2, VAT 21 and surcharge 5.2 give a base of 100.
                _base = _total2 - _imp_iva - _imp_recargo + _imp_retencion;
                List _datos = new List();
                _datos.Initialize();
                _mapa = new Map();
                _mapa.Initialize();
                _mapa.Put("VentaCabe_ID", _ventaty.ventacabe_ID);
                _mapa.Put("iva_P", _iva);
                _mapa.Put("Recargo_P", _recargo);
                _mapa.Put("Base_IMP", _base);
                _mapa.Put("Dto_IMP", 0.0);
                _mapa.Put("Neto_IMP", _base);
                _mapa.Put("Iva_IMP", _imp_iva);
                _mapa.Put("Recargo_IMP", _imp_recargo);
                _mapa.Put("Imp_Retencion", _imp_retencion);
                _mapa.Put("Envases_IMP", 0.0);
                _mapa.Put("Total_Neto", _total2);
                _datos.Add(_mapa.getObject());
                mostCurrent._dbutils._insertmaps(ba, _sql_ventas, "VentaCabePDA_Totales", _datos);
                // In this path both Total_bruto and Total_Articulos receive the base, and
                // containers always add zero.
                _ventaty.Total_bruto = _ventaty.Total_bruto + _base;
                _ventaty.Total_Neto = _ventaty.Total_Neto + _total2;
                _ventaty.Total_envases = _ventaty.Total_envases + 0;
                _ventaty.Total_Articulos = _ventaty.Total_Articulos + _base;
            }
        } else {
            // Container rows must be inserted before the item loop. That loop updates an existing
            // row for the same rate instead of inserting a second one.
            if (_ventaty.Facturar_Envases == 1) {
                _c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql_ventas.ExecQuery("Select Coalesce(Sum(TOTAL_LINEA), 0) as Total, IVA ,RECARGO from VentasLineasEnvase  where VentaCabe_ID = " + BA.NumberToString(_ventaty.ventacabe_ID) + " Group by IVA "));
                int step45 = 1;
                int limit45 = _c.getRowCount() - 1;
                for (int idxEnv = 0; idxEnv <= limit45; idxEnv += step45) {
                    _c.setPosition(idxEnv);
                    _calcular_total_venta_insertar_lineas_iva(ba, _ventaty.ventacabe_ID, _c.GetDouble("IVA"), _c.GetDouble("RECARGO"), _c.GetDouble("Total"), 0);
                }
            }
            new SQL.CursorWrapper();
            _c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql_ventas.ExecQuery("Select Coalesce(Sum(Linea_Bruto), 0) as Total, Iva ,Recargo from VentasLineasPDA  where VentaCabe_ID = " + BA.NumberToString(_ventaty.ventacabe_ID) + " Group by Iva "));
            int step58 = 1;
            int limit58 = _c.getRowCount() - 1;
            for (int idxIva = 0; idxIva <= limit58; idxIva += step58) {
                _c.setPosition(idxIva);
                // count(*) returns a single row. A count of zero means no container row exists yet
                // for this VAT and surcharge.
                SQL.CursorWrapper _cursor_t = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql_ventas.ExecQuery("Select count(*) as conta from VentaCabePDA_Totales  where VentaCabe_ID = " + BA.NumberToString(_ventaty.ventacabe_ID) + " and iva_P = " + BA.NumberToString(_c.GetDouble("Iva")) + " and Recargo_P = " + BA.NumberToString(_c.GetDouble("Recargo"))));
                if (_cursor_t.getRowCount() == 0) {
                    _calcular_total_venta_insertar_lineas_iva(ba, _ventaty.ventacabe_ID, _c.GetDouble("iva_P"), _c.GetDouble("Recargo_P"), 0, _c.GetDouble("Total"));
                } else {
                    _cursor_t.setPosition(0);
                    // With no row, a new one is inserted with the item total as base. Otherwise
                    // the container row gets Base_IMP set, not added to. This is consistent
                    // because container rows are inserted with base 0.
                    if (_cursor_t.GetInt("conta") == 0) {
                        _calcular_total_venta_insertar_lineas_iva(ba, _ventaty.ventacabe_ID, _c.GetDouble("Iva"), _c.GetDouble("Recargo"), 0, _c.GetDouble("Total"));
                    } else {
                        _mapa = new Map();
                        _mapa.Initialize();
                        _mapa.Put("VentaCabe_ID", _ventaty.ventacabe_ID);
                        _mapa.Put("iva_P", _c.GetDouble("Iva"));
                        _mapa.Put("Recargo_P", _c.GetDouble("Recargo"));
                        mostCurrent._dbutils._updaterecord(ba, _sql_ventas, "VentaCabePDA_Totales", "Base_IMP", _c.GetDouble("Total"), _mapa);
                    }
                }
            }
            double _envase_imp = 0;
            double _iva = 0;
            double _imp_iva = 0;
            double _recargo = 0;
            double _imp_recargo = 0;
            double _imp_retencion = 0;
            double _imp_dto = 0;
            double _base_imp = 0;
            double _neto_imp = 0;
            double _total = 0;
            SQL.CursorWrapper _c1 = null;
            // Sums per iva_P, so containers and items at the same rate are merged into one tramo
            // before discount and taxes.
            _c1 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql_ventas.ExecQuery("Select Coalesce(Sum(Base_IMP), 0) as Base_IMP, iva_P ,Recargo_P  ,coalesce(sum(Envases_IMP) , 0) as Envase_IMP\tfrom VentaCabePDA_Totales  where VentaCabe_ID = " + BA.NumberToString(_ventaty.ventacabe_ID) + " Group by iva_P "));
            int step97 = 1;
            int limit97 = _c1.getRowCount() - 1;
            for (int idxTramo = 0; idxTramo <= limit97; idxTramo += step97) {
                _c1.setPosition(idxTramo);
                _base_imp = _c1.GetDouble("Base_IMP");
                _envase_imp = _c1.GetDouble("Envase_IMP");
                _iva = _c1.GetDouble("iva_P");
                _recargo = _c1.GetDouble("Recargo_P");
                double _base_aux = 0;
                _base_aux = _base_imp;
                _imp_iva = 0;
                _imp_recargo = 0;
                _imp_retencion = 0;
                _imp_dto = 0;
                _neto_imp = 0;
                _total = 0;
                // The base is rounded to the configured decimals before the discount, so the
                // discount uses the rounded figure.
                _base_aux = Common.Round2(_base_aux, _configtype.L_D_Totales);
                // Example: base 100 with Dto_1 5 gives a discount of 5.
                if (_base_aux != 0 && _ventaty.Dto_1 != 0 && _base_aux != 0) {
                    _imp_dto = _base_aux * _ventaty.Dto_1 / 100;
                }
                // Rounds step by step from 4 decimals down to the configured number of decimals
                for (int _d = 4; _d >= _configtype.L_D_Totales; _d = _d + -1) {
                    _imp_dto = Common.Round2(_imp_dto, _d);
                }
                // The net amount subtracts the discount and adds containers. Example: 100 - 5 + 0
                // gives 95.
                _neto_imp = Common.Round2(_base_aux, _configtype.L_D_Totales) - _imp_dto + _envase_imp;
                // The packaging charge goes only into the 21% tramo. A sale with no 21% tramo gets
                // no packaging charge in these totals.
                if (_iva == 21 && _ventaty.cargo_embalaje != 0) {
                    _neto_imp = _neto_imp + _ventaty.cargo_embalaje;
                }
                // Taxes are taken on the net amount after discount, containers and packaging.
                // Example: net 95 gives VAT 19.95 at 21%, surcharge 4.94 at 5.2%, and retention
                // 14.25 at 15%.
                if (_ventaty.Impuestos == 1) {
                    if (_neto_imp != 0) {
                        _imp_iva = _neto_imp * _iva / 100;
                    }
                    if (_ventaty.Tiene_Recargo == 1 && _neto_imp != 0) {
                        _imp_recargo = _neto_imp * _recargo / 100;
                    }
                    if (_ventaty.Retencion > 0 && _neto_imp != 0) {
                        _imp_retencion = _ventaty.Retencion * _neto_imp / 100;
                    }
                }
                if (_imp_iva != 0) {
                    for (int _d = 4; _d >= _configtype.L_D_Totales; _d = _d + -1) {
                        _imp_iva = Common.Round2(_imp_iva, _d);
                    }
                }
                if (_imp_recargo != 0) {
                    for (int _d = 4; _d >= _configtype.L_D_Totales; _d = _d + -1) {
                        _imp_recargo = Common.Round2(_imp_recargo, _d);
                    }
                }
                if (_imp_retencion != 0) {
                    for (int _d = 4; _d >= _configtype.L_D_Totales; _d = _d + -1) {
                        _imp_retencion = Common.Round2(_imp_retencion, _d);
                    }
                }
                // Example: 95 + 19.95 + 4.94 - 14.25 gives 105.64.
                _total = _neto_imp + _imp_iva + _imp_recargo - _imp_retencion;
                for (int _d = 4; _d >= _configtype.L_D_Totales; _d = _d + -1) {
                    _total = Common.Round2(_total, _d);
                }
                _mapa = new Map();
                _mapa.Initialize();
                _mapa.Put("VentaCabe_ID", _ventaty.ventacabe_ID);
                _mapa.Put("iva_P", _iva);
                _mapa.Put("Recargo_P", _recargo);
                // Each update targets the row matched by sale, VAT rate and surcharge rate read
                // from the grouped query.
                mostCurrent._dbutils._updaterecord(ba, _sql_ventas, "VentaCabePDA_Totales", "Dto_IMP", _imp_dto, _mapa);
                mostCurrent._dbutils._updaterecord(ba, _sql_ventas, "VentaCabePDA_Totales", "Neto_IMP", _neto_imp, _mapa);
                mostCurrent._dbutils._updaterecord(ba, _sql_ventas, "VentaCabePDA_Totales", "Iva_IMP", _imp_iva, _mapa);
                mostCurrent._dbutils._updaterecord(ba, _sql_ventas, "VentaCabePDA_Totales", "Recargo_IMP", _imp_recargo, _mapa);
                mostCurrent._dbutils._updaterecord(ba, _sql_ventas, "VentaCabePDA_Totales", "Imp_Retencion", _imp_retencion, _mapa);
                mostCurrent._dbutils._updaterecord(ba, _sql_ventas, "VentaCabePDA_Totales", "Total_Neto", _total, _mapa);
                // Total_bruto accumulates the net amount (after discount, containers and
                // packaging), while Total_Articulos accumulates the raw base.
                _ventaty.Total_bruto = _ventaty.Total_bruto + _neto_imp;
                _ventaty.Total_Neto = _ventaty.Total_Neto + _total;
                _ventaty.Total_envases = _ventaty.Total_envases + _envase_imp;
                _ventaty.Total_Articulos = _ventaty.Total_Articulos + _base_imp;
            }
        }
        // The same change time is stored twice: Hora_Modificacion holds date and time text, and
        // fecha_hora_modi holds ticks. The two getNow calls may differ slightly.
        String _fecha = DateTime.Date(DateTime.getNow())
                + " " + DateTime.Time(DateTime.getNow());
        _mapa = new Map();
        _mapa.Initialize();
        _mapa.Put("VentaCabe_ID", _ventaty.ventacabe_ID);
        mostCurrent._dbutils._updaterecord(ba, _sql_ventas, "VentaCabePDA", "Total_Envases", _ventaty.Total_envases, _mapa);
        mostCurrent._dbutils._updaterecord(ba, _sql_ventas, "VentaCabePDA", "Total_bruto", _ventaty.Total_bruto, _mapa);
        mostCurrent._dbutils._updaterecord(ba, _sql_ventas, "VentaCabePDA", "Total_Neto", _ventaty.Total_Neto, _mapa);
        mostCurrent._dbutils._updaterecord(ba, _sql_ventas, "VentaCabePDA", "Total_Articulos", _ventaty.Total_Articulos, _mapa);
        mostCurrent._dbutils._updaterecord(ba, _sql_ventas, "VentaCabePDA", "Hora_Modificacion", _fecha, _mapa);
        mostCurrent._dbutils._updaterecord(ba, _sql_ventas, "VentaCabePDA", "fecha_hora_modi",
                DateTime.getNow(), _mapa);
        // With this permission the sale is marked as fully paid. Entrega equals the total, and
        // Redondeo and Tipo_Cobro are zero, both in _ventaty and in the header row.
        if (_permisosty.PONER_LOS_DOCUMENTOS_PAGADOS) {
            _ventaty.Entrega = _ventaty.Total_Neto;
            _ventaty.Redondeo = 0;
            _ventaty.Tipo_Cobro = 0;
            mostCurrent._dbutils._updaterecord(ba, _sql_ventas, "VentaCabePDA", "Entrega", _ventaty.Entrega, _mapa);
            mostCurrent._dbutils._updaterecord(ba, _sql_ventas, "VentaCabePDA", "Redondeo", _ventaty.Redondeo, _mapa);
            mostCurrent._dbutils._updaterecord(ba, _sql_ventas, "VentaCabePDA", "Tipo_Cobro", _ventaty.Tipo_Cobro, _mapa);
        }
        return "";
    }

    /**
     * Recomputes totals for the given sale using settings read from its header row. It returns
     * without changes when the header is missing or facturado is 1. The final call works on
     * _ventaty, not on _ventacabe_id.
     */
    public static String _calcular_total_venta_nuevo_3(BA ba, int _ventacabe_id) throws Exception {
        _sql_ventas.ExecNonQuery("Delete from VentaCabePDA_Totales where VentaCabe_ID = " + BA.NumberToString(_ventacabe_id));
        new SQL.CursorWrapper();
        new SQL.CursorWrapper();
        SQL.CursorWrapper _c = null;
        SQL.CursorWrapper _c2 = null;
        _c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql_ventas.ExecQuery("Select facturado as facturado ,Impuestos ,Dto_1, Facturar_Envases ,Tiene_Recargo, Retencion  from ventacabePda where ventacabe_ID = " + BA.NumberToString(_ventacabe_id)));
        if (_c.getRowCount() == 0) {
            return "";
        }
        _c.setPosition(0);
        int _impuestos = _c.GetInt("Impuestos");
        int _tiene_recargo = _c.GetInt("Tiene_Recargo");
        int _facturado = _c.GetInt("facturado");
        int _facturar_envases = _c.GetInt("Facturar_Envases");
        double _retencionpda = _c.GetDouble("Retencion");
        double _dto_1 = _c.GetDouble("Dto_1");
        if (_facturado == 1) {
            return "";
        }
        // The loop below reads whatever rows this call leaves for the sale, grouped by iva_P.
        _totales_insertar_tramos(ba, _ventacabe_id, _facturar_envases);
        _c2 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql_ventas.ExecQuery("Select Coalesce(Sum(Base_IMP), 0) as Base_IMP, iva_P ,Recargo_P  ,coalesce(sum(Envases_IMP) , 0) as Envase_IMP\tfrom VentaCabePDA_Totales  where VentaCabe_ID = " + BA.NumberToString(_ventacabe_id) + " Group by iva_P "));
        int step42 = 1;
        int limit42 = _c2.getRowCount() - 1;
        for (int idxTramo = 0; idxTramo <= limit42; idxTramo += step42) {
            _c2.setPosition(idxTramo);
            // The shared record is reset for each tramo, so amounts from the previous rate never
            // carry over.
            _totalesty.Initialize();
            _totalesty.Base_IMP = _c2.GetDouble("Base_IMP");
            _totalesty.Envases_IMP = _c2.GetDouble("Envase_IMP");
            _totalesty.iva_P = _c2.GetDouble("iva_P");
            _totalesty.Recargo_P = _c2.GetDouble("Recargo_P");
            _totalesty.Base_IMP = Common.Round2(_totalesty.Base_IMP, _configtype.L_D_Totales);
            // The discount is computed on the base after rounding it to the configured decimals.
            _totalesty.Dto_IMP = _devolver_imp_dto(ba, _totalesty.Base_IMP, _dto_1, 0, 0, 0, 0, 0);
            _totalesty.Neto_IMP = _totalesty.Base_IMP - _totalesty.Dto_IMP + _totalesty.Envases_IMP;
            // When Impuestos is not 1, Iva_IMP, Recargo_IMP and Imp_Retencion keep the zeros set
            // by Initialize, so the total equals the net amount.
            if (_impuestos == 1) {
                _calcular_impuestos(ba, _totalesty.Neto_IMP, _totalesty.iva_P, _totalesty.Retencion, _totalesty.Recargo_P, _tiene_recargo);
            }
            _totalesty.Total_Neto = _totalesty.Neto_IMP + _totalesty.Iva_IMP + _totalesty.Recargo_IMP - _totalesty.Imp_Retencion;
            _totalesty.Total_Neto = _redondear(ba, _totalesty.Total_Neto, _configtype.L_D_Totales);
            Map _mapa = new Map();
            _mapa.Initialize();
            _mapa.Put("VentaCabe_ID", _ventacabe_id);
            _mapa.Put("iva_P", _totalesty.iva_P);
            _mapa.Put("Recargo_P", _totalesty.Recargo_P);
            mostCurrent._dbutils._updaterecord(ba, _sql_ventas, "VentaCabePDA_Totales", "Dto_IMP", _totalesty.Dto_IMP, _mapa);
            mostCurrent._dbutils._updaterecord(ba, _sql_ventas, "VentaCabePDA_Totales", "Neto_IMP",
                    _totalesty.Neto_IMP, _mapa);
            mostCurrent._dbutils._updaterecord(ba, _sql_ventas, "VentaCabePDA_Totales", "Iva_IMP",
                    _totalesty.Iva_IMP, _mapa);
            mostCurrent._dbutils._updaterecord(ba, _sql_ventas, "VentaCabePDA_Totales", "Recargo_IMP",
                    _totalesty.Recargo_IMP, _mapa);
            mostCurrent._dbutils._updaterecord(ba, _sql_ventas, "VentaCabePDA_Totales", "Imp_Retencion",
                    _totalesty.Imp_Retencion, _mapa);
            mostCurrent._dbutils._updaterecord(ba, _sql_ventas, "VentaCabePDA_Totales", "Total_Neto",
                    _totalesty.Total_Neto, _mapa);
        }
        // This deletes and rebuilds the totals rows of the sale held in _ventaty, replacing the
        // rows written above when that is the same sale.
        _calcular_total_venta_nuevo(ba);
        return "";
    }
}
