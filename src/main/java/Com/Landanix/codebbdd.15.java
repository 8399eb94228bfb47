package Com.Landanix;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.sql.SQL;

/**
 * These loaders share static state. _sql_global, _configpdaty and _configtype must be set before
 * any call, and _clientesty must also be set for the receipt loader.
 */
public class codebbdd {
    public static _tyclientes _clientesty = null;
    public static _tyconfigpda _configpdaty = null;
    public static _typeconfiguracion _configtype = null;
    public static List _lisrecibos = null;
    public static List _lisvisitas = null;
    public static List _lisrutas = null;
    public static SQL _sql_global = null;

    public static class _typerutas {
        public boolean IsInitialized;
        public int Cliente_id;
        public int Orden;
        public int Ruta_Detalle_ID;
        public int estado;

        public void Initialize() {
            this.IsInitialized = true;
            this.Ruta_Detalle_ID = 0;
            this.Cliente_id = 0;
            this.Orden = 0;
            this.estado = 0;
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    public static class _typevisitas {
        public boolean IsInitialized;
        public int Cliente_id;
        public int Dia_visita;
        public int Estado;
        public int MASTER_PDA;
        public int ORDEN;
        public int PDA_ID;
        public int Periocidad;
        public int Ruta_id;
        public int semana;

        public void Initialize() {
            this.IsInitialized = true;
            this.ORDEN = 0;
            this.PDA_ID = 0;
            this.MASTER_PDA = 0;
            this.Dia_visita = 0;
            this.Estado = 0;
            this.Cliente_id = 0;
            this.Ruta_id = 0;
            this.Periocidad = 0;
            this.semana = 0;
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    public static class _typerecibos {
        public boolean IsInitialized;
        public int Deposito;
        public int Documento_Pago;
        public int Entregas;
        public String Fecha;
        public String Fecha_Pago;
        public double Importe;
        public double Pagado_Hoy;
        public double Pendiente;
        public int ReciboClie_ID;
        public String Serie_Numero;
        public int cliente_id;
        public String dniCif;

        public void Initialize() {
            this.IsInitialized = true;
            this.ReciboClie_ID = 0;
            this.Serie_Numero = "";
            this.Fecha = "";
            this.Fecha_Pago = "";
            this.Documento_Pago = 0;
            this.Pendiente = 0.0d;
            this.Importe = 0.0d;
            this.Pagado_Hoy = 0.0d;
            this.Deposito = 0;
            this.cliente_id = 0;
            this.Entregas = 0;
            this.dniCif = "";
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    public static String _cargar_lista_recibos(BA ba, int _clienteid) throws Exception {
        // The list is emptied before the LLevarRecibos check, so with receipts disabled it stays
        // empty and the client's Pagado_Hoy and Pendiente fields keep their earlier values. Unlike
        // the other loaders, this one expects _lisrecibos to be initialized already.
        _lisrecibos.Clear();
        if (_configpdaty.LLevarRecibos == 0) {
            return "";
        }
        double _dtpendiente = 0.0d;
        double _dtpagado = 0.0d;
        // Documento_Pago and dniCIF are read from the cursor below, so these two calls have to run
        // before the query.
        _campos_nuevos_ventas(ba, "ReciboClie", "Documento_Pago", "Integer", "", "0", _sql_global);
        _campos_nuevos_ventas(ba, "ReciboClie", "dniCIF", "varchar", "", "", _sql_global);
        String _seleccion;
        String[] _args = null;
        // With grouped billing, receipts are matched by dniCif and stored with cliente_id 0.
        // Otherwise they are matched by ClienteID with an empty dniCIF. No row matches both
        // queries.
        if (_clientesty.facturar_agrupado_por == 1) {
            _seleccion = "Select * ,(select count(*) from EntregasACTA where reciboclie_id = reciboclie.reciboclie_id ) as entregas  from ReciboClie where cliente_id = 0 and dniCIF = ?";
            _args = new String[]{String.valueOf(_clientesty.dniCif)};
        } else {
            _seleccion = "Select * ,(select count(*) from EntregasACTA where reciboclie_id = reciboclie.reciboclie_id ) as entregas  from ReciboClie where dniCIF = '' and cliente_id = " + BA.NumberToString(_clientesty.ClienteID);
        }
        SQL.CursorWrapper _cur = new SQL.CursorWrapper();
        _cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(_cur, _sql_global.ExecQuery2(_seleccion, _args));
        // An empty result gives limit -1, so the loop is skipped and all three client totals
        // become 0.
        int limit2 = _cur.getRowCount() - 1;
        int i = 0;
        while (i <= limit2) {
            _cur.setPosition(i);
            _typerecibos row = new _typerecibos();
            row.Initialize();
            row.ReciboClie_ID = _cur.GetInt("ReciboClie_ID");
            row.Serie_Numero = _cur.GetString("Serie_Numero");
            row.Fecha = _formatear_fecha_historico_p_anyo(ba, _cur.GetString("Fecha"), "-");
            row.Fecha_Pago = _formatear_fecha_historico_p_anyo(ba, _cur.GetString("Fecha_Pago"), "-");
            row.Pendiente = _cur.GetDouble("Importe_Pendiente");
            row.Importe = _cur.GetDouble("Importe");
            row.Pagado_Hoy = _cur.GetDouble("Pagado_Hoy");
            row.Deposito = _cur.GetInt("Deposito");
            // The id comes from the parameter, not the row, because grouped receipts hold 0 in
            // cliente_id.
            row.cliente_id = _clienteid;
            row.Entregas = _cur.GetInt("entregas");
            row.Documento_Pago = _cur.GetInt("Documento_Pago");
            row.dniCif = _cur.GetString("dniCIF");
            _dtpendiente += row.Pendiente;
            _dtpagado += row.Pagado_Hoy;
            _lisrecibos.Add(row);
            i++;
        }
        _clientesty.Pagado_Hoy = _dtpagado;
        _clientesty.Pendiente_Inicial = _dtpendiente;
        // Receipts with Pendiente 100 and 50 and Pagado_Hoy 30 give Pendiente_Inicial 150 and
        // Pendiente_Actual 120.
        _clientesty.Pendiente_Actual = _dtpendiente - _dtpagado;
        return "";
    }

    public static String _cargar_listado_rutas(BA ba, int _rutaid) throws Exception {
        SQL.CursorWrapper _cur = new SQL.CursorWrapper();
        if (!_lisrutas.IsInitialized()) {
            _lisrutas.Initialize();
        }
        _lisrutas.Clear();
        // The join drops detail rows whose client no longer exists. Tipo_Lista_Pda 1 limits the
        // list to the seller's clients, 2 to clients visited by this PDA, and any other value adds
        // no filter.
        String _seleccion = "Select a.* from Rutas_Detalle a join clientes b on a.cliente_id = b.cliente_id where a.Ruta_ID = " + BA.NumberToString(_rutaid);
        if (_configpdaty.Tipo_Lista_Pda == 1) {
            _seleccion = _seleccion + " and a.Cliente_id IN ( SELECT CLIENTE_ID FROM clientes WHERE VENDEDOR_ID = " + BA.NumberToString(_configpdaty.Vendedor_ID) + ") ";
        } else if (_configpdaty.Tipo_Lista_Pda == 2) {
            _seleccion = _seleccion + " AND a.Cliente_id IN ( SELECT CLIENTE_ID FROM VISITAS WHERE MASTER_PDA = " + BA.NumberToString(_configtype.PDA_ID) + ") ";
        }
        // The order clause is appended last so that it follows any filter added above.
        String _seleccion4 = _seleccion + " order by a.Orden";
        _cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(_cur, _sql_global.ExecQuery(_seleccion4));
        int limit = _cur.getRowCount() - 1;
        int i = 0;
        while (i <= limit) {
            _cur.setPosition(i);
            _typerutas row = new _typerutas();
            row.Initialize();
            row.Orden = _cur.GetInt("Orden");
            row.Ruta_Detalle_ID = _cur.GetInt("Ruta_Detalle_ID");
            // Route state always starts at 0 on load, whatever the table holds.
            row.estado = 0;
            row.Cliente_id = _cur.GetInt("Cliente_id");
            _lisrutas.Add(row);
            i++;
        }
        return "";
    }

    public static String _cargar_listado_visitas(BA ba, int _rutaide) throws Exception {
        SQL.CursorWrapper _cur = new SQL.CursorWrapper();
        boolean _acceder = false;
        if (!_lisvisitas.IsInitialized()) {
            _lisvisitas.Initialize();
        }
        _lisvisitas.Clear();
        // Visits that share an ORDEN are listed by client code.
        String _seleccion = "Select a.* ,B.CODIGO from Visitas a JOIN CLIENTES B ON A.CLIENTE_ID = B.CLIENTE_ID  where A.MASTER_PDA = " + BA.NumberToString(_configtype.PDA_ID) + " and A.Pda_rutas_visita_id = " + BA.NumberToString(_rutaide) + " order by A.ORDEN ASC, B.CODIGO ASC ";
        String _seleccion2 = "delete from visitas where cliente_id not in (Select cliente_id from clientes)";
        // This permanently deletes visits whose client is gone from clientes, on every load and
        // before the query runs.
        _sql_global.ExecNonQuery(_seleccion2);
        _cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(_cur, _sql_global.ExecQuery(_seleccion));
        int _semanahoy = _getweeknumber(ba, DateTime.getNow());
        int limit = _cur.getRowCount() - 1;
        int i = 0;
        while (i <= limit) {
            _cur.setPosition(i);
            _cur.GetString("Codigo");
            // Weeks elapsed since the visit's reference week decide whether it is due this week
            double _semana = _semanahoy - _cur.GetInt("Semana");
            // In the reference week, zero is counted as 1. So only periodicity 1 lists a visit
            // that week: 1 % 2 = 1 skips periodicity 2. With Semana 10, periodicity 2 is due in
            // weeks 12, 14 and so on.
            if (_semana == 0.0d) {
                _semana = 1.0d;
            }
            // Periodicity 3 tests against 4 weeks, not 3. Eight elapsed weeks give 8 % 4 = 0, so
            // the visit is due.
            if (_cur.GetInt("Periocidad") == 3) {
                double _sem = _semana % 4.0d;
                if (_sem != 0.0d) {
                    _acceder = false;
                } else {
                    _acceder = true;
                }
            } else if (_cur.GetInt("Periocidad") != 0) {
                if (_cur.GetInt("Periocidad") == 2) {
                    double d = _cur.GetInt("Periocidad");
                    BA.NumberToString(_semana % d);
                }
                double d2 = _cur.GetInt("Periocidad");
                // Java's % keeps the sign of the dividend. A negative count such as -2 % 2 gives
                // -0.0, which equals 0.0, so the visit is listed.
                double _sem2 = _semana % d2;
                if (_sem2 != 0.0d) {
                    _acceder = false;
                } else {
                    _acceder = true;
                }
            } else {
                // Periodicity 0 lists the visit every week.
                _acceder = true;
            }
            if (_acceder) {
                _typevisitas row = new _typevisitas();
                row.Initialize();
                row.ORDEN = _cur.GetInt("ORDEN");
                row.PDA_ID = _cur.GetInt("PDA_ID");
                row.MASTER_PDA = _cur.GetInt("MASTER_PDA");
                row.Dia_visita = _cur.GetInt("Dia_visita");
                row.Estado = _cur.GetInt("Estado");
                row.Cliente_id = _cur.GetInt("Cliente_ID");
                row.Ruta_id = _cur.GetInt("Pda_rutas_visita_id");
                row.Periocidad = _cur.GetInt("Periocidad");
                row.semana = _cur.GetInt("Semana");
                _lisvisitas.Add(row);
            }
            i++;
        }
        return "";
    }

    public static String _cargar_listaimagenes_despuescode(BA ba, PanelWrapper _pnl_tmpmain, PanelWrapper _pnl_picencima, LabelWrapper _lbl_nombre, int _tipochequear) throws Exception {
        _pnl_tmpmain.RemoveAllViews();
        _pnl_picencima.Initialize(ba, "Pnl_ImagenesEncima");
        // The overlay panel covers the whole main panel. It is raised again after the images are
        // drawn so that it stays above them.
        _pnl_tmpmain.AddView(_pnl_picencima.getObject(), 0, 0, _pnl_tmpmain.getWidth(), _pnl_tmpmain.getHeight());
        // The background is only set when Ver_Fondo_ListView is 1. A _tipochequear outside 0–7
        // sets no image.
        if (_configtype.Ver_Fondo_ListView == 1) {
            if (_tipochequear == 1) {
                _pnl_tmpmain.SetBackgroundImageNew(Common.LoadBitmap(Common.File.getDirAssets(), "HistoricoET.png").getObject());
            } else if (_tipochequear == 0) {
                _pnl_tmpmain.SetBackgroundImageNew(Common.LoadBitmap(Common.File.getDirAssets(), "articuloset.png").getObject());
            } else if (_tipochequear == 2) {
                _pnl_tmpmain.SetBackgroundImageNew(Common.LoadBitmap(Common.File.getDirAssets(), "SurtidoET.png").getObject());
            } else if (_tipochequear == 5) {
                _pnl_tmpmain.SetBackgroundImageNew(Common.LoadBitmap(Common.File.getDirAssets(), "PFijosET.png").getObject());
            } else if (_tipochequear == 3) {
                _pnl_tmpmain.SetBackgroundImageNew(Common.LoadBitmap(Common.File.getDirAssets(), "PromocionesET.png").getObject());
            } else if (_tipochequear == 4) {
                _pnl_tmpmain.SetBackgroundImageNew(Common.LoadBitmap(Common.File.getDirAssets(), "DescuentosET.png").getObject());
            } else if (_tipochequear == 6) {
                _pnl_tmpmain.SetBackgroundImageNew(Common.LoadBitmap(Common.File.getDirAssets(), "BonificacionesET.png").getObject());
            } else if (_tipochequear == 7) {
                _pnl_tmpmain.SetBackgroundImageNew(Common.LoadBitmap(Common.File.getDirAssets(), "OfertasET.png").getObject());
            }
        }
        _pnl_tmpmain.setColor(Colors.Black);
        _mostrar_imagenes_todas(ba, _pnl_tmpmain, _lbl_nombre, _tipochequear);
        _pnl_picencima.BringToFront();
        return "";
    }

    public static String _cargar_listaimagenes_iniciarcode(BA ba, int _articulo_id, int _tipochequear, int _deudaconsaldo, PanelWrapper _pnl_tmpmain, PanelWrapper _pnl_picencima, LabelWrapper _lbl_nombre, int _numarticulos, String _confampvisible) throws Exception {
        Common.Msgbox(BA.ObjectToCharSequence("quitar Cargar_ListaImagenes_INICIARCode"), BA.ObjectToCharSequence("info"), ba);
        return "";
    }
}
