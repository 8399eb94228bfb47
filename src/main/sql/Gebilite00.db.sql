-- Gebilite00.db: master database of the demo company 00, opened by codebbdd._crear_abrir_basedatos.
-- Only the tables that opening the company and its screens read are here. The code creates
-- Articulos_Observaciones, Envases, Zonas, Clientes_NoVender, Clientes_fiscales and
-- pda_no_preciohistorico itself. ReciboClie, EntregasACTA and Talones live in Recibos00.db and
-- Stocks in Stock00-1.db (any copy here is dropped on open).
-- Clientes, Contacto_Clie and PDAS are copied into the sales database from the DDL stored here,
-- with "CREATE TABLE" rewritten to "CREATE TABLE if not exists": keep that text in capitals.

-- Company settings, one row (_coger_valores_decimales; mempresa shows ULTIMA_ACTUALIZACION).
-- Version_BBDD 01000021 is the newest the code knows, so no column migration runs on open.
CREATE TABLE Configuracion (
    D_Precio                      integer,
    D_Cantidad                    integer,
    D_Totales                     integer,
    Control_devoluciones          integer DEFAULT 0,
    Varios_Serie                  varchar,
    Varios_CodCliente             varchar,
    Varios_Impuestos              integer,
    PASS_USO                      varchar,
    Cuenta_Email                  varchar,
    Long_CodClie                  integer,
    Version_BBDD                  varchar(8),
    ULTIMA_ACTUALIZACION          varchar,
    Penultima_Actualizacion_Ticks integer DEFAULT 0,
    PDF_Font_Cabecera             integer DEFAULT 10,
    PDF_Font_Lineas               integer DEFAULT 10,
    PDF_Font_Pie                  integer DEFAULT 10
);

-- An empty PASS_USO opens the configuration screens without asking for the master password.
INSERT INTO Configuracion (D_Precio, D_Cantidad, D_Totales, Varios_Serie, Varios_CodCliente,
                           Varios_Impuestos, PASS_USO, Cuenta_Email, Long_CodClie, Version_BBDD,
                           ULTIMA_ACTUALIZACION)
VALUES (3, 2, 2, '', '', 1, '', '', 6, '01000021', '01/01/2024 08:00');

-- Tablets of the company and what each may do (_coger_id_pda reads every column of its row).
-- The defaults are the values _coger_id_pda falls back to when a column is missing, except
-- SOLO_VENTAS_DESDE_VISITAS (0 here, so the demo can sell without a visit).
CREATE TABLE PDAS (
    PDA_ID                          integer PRIMARY KEY,
    NOMBRE_PALM                     varchar,
    CONTRASENYA                     varchar,
    Contrasenya_minutos             integer DEFAULT 0,
    VENDEDOR_ID                     integer DEFAULT 0,
    Repartidor_ID                   integer DEFAULT 0,
    ALMACEN_ID                      integer DEFAULT 0,
    almacen_nombre                  varchar,
    Tipo_Almacen                    integer DEFAULT 0,
    TARIFA_ID                       integer DEFAULT 0,
    TARIFA_PDAS_PARA_TODOS          integer DEFAULT 0,
    SERIE_DIRECTA                   varchar,
    Serie_Sage                      varchar,
    TIPO_VENTA                      integer DEFAULT 0,
    DOC_DEFECTO                     integer DEFAULT 1,
    usar_tipos_venta                integer DEFAULT 1,
    TIPO_CARGA_CLIENTES             integer DEFAULT 0,
    DIAS_HISTORICO                  integer DEFAULT 0,
    PRECIO_HISTORICO                integer DEFAULT 0,
    Precios_ConIVA                  integer DEFAULT 0,
    Donde_Lineas_Nuevas             integer DEFAULT 1,
    Poner_como_servido              integer DEFAULT 1,
    cargo_embalaje                  real DEFAULT 0,
    Filtro_Articulos                varchar DEFAULT '',
    Ver_Tipo_Caja                   integer DEFAULT 0,
    RESALTAR_CAMBIOS_DE_PRECIOS     integer DEFAULT 0,
    DESCOMPONER_PRECIO_UNIDADES     integer DEFAULT 0,
    PERMITIR_CANTIDAD_EN_NEGATIVO   integer DEFAULT 0,
    BLOQUEAR_RECIBOS_TIPO_COBRO     integer DEFAULT 0,
    SOLO_VENTAS_DESDE_VISITAS       integer DEFAULT 0,
    Eliminar_doc_Stock_Carga        integer DEFAULT 0,
    LLEVAR_LOTES_ARTICULOS          integer DEFAULT 0,
    LLEVAR_CONTROL_STOCK            integer DEFAULT 0,
    TIPO_CONTROL_STOCK              integer DEFAULT 0,
    DOCUMENTO_STOCK_TIPO            integer DEFAULT 0,
    NO_IMPRIMIR_CLIE_FACTURAS       integer DEFAULT 0,
    LLEVAR_RIESGOS_CLIENTES         integer DEFAULT 0,
    ELIMINAR_DOCUMENTOS             integer DEFAULT 1,
    NO_LLEVAR_COBROS                integer DEFAULT 0,
    MOSTRAR_PRECIO_COMPRA           integer DEFAULT 0,
    PONER_LOS_DOCUMENTOS_PAGADOS    integer DEFAULT 0,
    MAXIMO_DTOS_BLOQUEAR_A_INFORMAR integer DEFAULT 0,
    pedir_horario                   integer DEFAULT 0,
    pedir_ncomercial                integer DEFAULT 0,
    pedir_diascerrado               integer DEFAULT 0,
    ALTA_CLIENTES                   integer DEFAULT 1,
    MODIFICAR_CLIENTE               integer DEFAULT 1,
    Eliminar_Clientes               integer DEFAULT 1,
    ALTA_ARTICULOS                  integer DEFAULT 1,
    MODIFICAR_ARTICULOS             integer DEFAULT 1,
    Articulos_Eliminar              integer DEFAULT 1,
    MODIFICAR_PRECIO_VENTA          integer DEFAULT 1,
    Modificar_Dtos_Venta            integer DEFAULT 1,
    Permitir_DtoEuros               integer DEFAULT 1,
    CAMBIAR_TARIFA                  integer DEFAULT 1,
    Ventas_CancelarOfertas          integer DEFAULT 1,
    Venta_Anyadir_Lotes             integer DEFAULT 1,
    Contactos_Anyadir               integer DEFAULT 1,
    Contactos_modificar             integer DEFAULT 1,
    Contactos_Eliminar              integer DEFAULT 1,
    Visitas_Alta                    integer DEFAULT 1,
    Visitas_baja                    integer DEFAULT 1,
    Visitas_Modificaciones          integer DEFAULT 1,
    PVenta_Modificar                integer DEFAULT 1,
    PCompra_Modificar               integer DEFAULT 1,
    PMedios_Modificar               integer DEFAULT 1,
    Lotes_Anyadir                   integer DEFAULT 1,
    Lotes_Modificar                 integer DEFAULT 1,
    Lotes_Eliminar                  integer DEFAULT 1,
    Familias_Anyadir                integer DEFAULT 1,
    Familias_Modificar              integer DEFAULT 1,
    familias_eliminar               integer DEFAULT 0,
    Envases_anyadir                 integer DEFAULT 1,
    Envases_Modificar               integer DEFAULT 1,
    Envases_Elminar                 integer DEFAULT 1,
    Gastos_Anyadir                  integer DEFAULT 1,
    Gastos_Modificar                integer DEFAULT 1,
    Gastos_Eliminar                 integer DEFAULT 1,
    Series_Anyadir                  integer DEFAULT 0,
    Series_Modificar                integer DEFAULT 0,
    Series_Eliminar                 integer DEFAULT 0,
    TipoIva_Anyadir                 integer DEFAULT 0,
    TipoIva_Modificar               integer DEFAULT 0,
    TipoIva_Eliminar                integer DEFAULT 0,
    Resaltado_historico             integer DEFAULT 0,
    Resaltado_ofertas               integer DEFAULT 0,
    Resaltado_rappel                integer DEFAULT 0
);

-- The demo tablet: warehouse 1 matches the asset Stock00-1.db, TIPO_CARGA_CLIENTES 0 loads every
-- client, DOCUMENTO_STOCK_TIPO 0 attaches that stock file.
INSERT INTO PDAS (PDA_ID, NOMBRE_PALM, CONTRASENYA, VENDEDOR_ID, ALMACEN_ID, almacen_nombre,
                  TARIFA_ID, SERIE_DIRECTA, Serie_Sage, DIAS_HISTORICO)
VALUES (1, 'Tablet Demo', '1234', 1, 1, 'Almacen Central', 1, 'A', '', 90);

-- Price lists; PDAS.TARIFA_ID and Clientes.Tarifa_ID point here.
CREATE TABLE Tarifas (
    Tarifa_ID   integer PRIMARY KEY,
    Descripcion varchar
);

INSERT INTO Tarifas (Tarifa_ID, Descripcion) VALUES (1, 'Tarifa General');

-- Invoice series (_devolver_primera_serie gives a client without Serie the first one).
CREATE TABLE Series (
    Serie       char(1) PRIMARY KEY,
    Descripcion varchar,
    Impuestos   integer,
    IRPF        real DEFAULT 0
);

INSERT INTO Series (Serie, Descripcion, Impuestos, IRPF) VALUES ('A', 'Serie A', 1, 0);

-- Clients (_cargar_clientes; the receipts summary in mrecibos; _copiar_cliente copies a row to the
-- sales database). facturar_agrupado_por 1 groups receipts by DNI_CIF under Cliente_ID 0.
CREATE TABLE Clientes (
    Cliente_ID                      integer PRIMARY KEY,
    Codigo                          varchar,
    Nombre                          varchar,
    Nombre_Comercial                varchar,
    Tipo_via                        varchar,
    Direccion                       varchar,
    Codigo_Postal                   varchar,
    Poblacion                       varchar,
    Provincia                       varchar,
    Telefono                        varchar,
    Fax                             varchar,
    Movil                           varchar,
    E_Mail                          varchar,
    Pagina_Web                      varchar,
    DNI_CIF                         varchar,
    Observaciones                   varchar,
    Horario                         varchar,
    Dias_Cerrado                    varchar,
    Inicio_Vacaciones               varchar,
    fin_Vacaciones                  varchar,
    Mensaje_Vendedor                varchar,
    Mensaje_Emergente               varchar,
    Mensaje_Repartidor              varchar,
    Vendedor_ID                     integer DEFAULT 0,
    Repartidor_ID                   integer DEFAULT 0,
    Tarifa_ID                       integer DEFAULT 0,
    Tarifa_Fija                     integer DEFAULT 0,
    FormaPago_ID                    integer DEFAULT 0,
    Serie                           varchar,
    Tipo_Facturacion                integer DEFAULT 0,
    facturar_agrupado_por           integer DEFAULT 0,
    Valorar_Albaran                 integer DEFAULT 1,
    Imprimir_Con_Iva                integer DEFAULT 0,
    Imprimir_Pendiente              integer DEFAULT 0,
    Tiene_Recargo                   integer DEFAULT 0,
    Retencion                       real DEFAULT 0,
    Dto_1                           real DEFAULT 0,
    Dto_2                           real DEFAULT 0,
    Dto_3                           real DEFAULT 0,
    Dto_4                           real DEFAULT 0,
    Dto_PPago                       real DEFAULT 0,
    Dto_Portes                      real DEFAULT 0,
    Promociones_ID                  integer DEFAULT 0,
    Descuentos_ID                   integer DEFAULT 0,
    Facturar_envases                integer DEFAULT 0,
    cobrar_portes_regalo            integer DEFAULT 0,
    Llevar_cobros_por               integer DEFAULT 0,
    Dia_Pago1                       integer DEFAULT 0,
    Dia_Pago2                       integer DEFAULT 0,
    Dia_Pago3                       integer DEFAULT 0,
    TIPOCLIENTE_ID                  integer DEFAULT 0,
    SECTOR_ID                       integer DEFAULT 0,
    ZONA_ID                         integer DEFAULT 0,
    T_ESTABLECIMIENTO_ID            integer DEFAULT 0,
    G_ESTRATEGICO_ID                integer DEFAULT 0,
    idEntrega                       integer DEFAULT 0,
    Riesgo                          real DEFAULT 0,
    TotalVentas                     real DEFAULT 0,
    ULTIMA_VENTA                    varchar,
    ULTIMA_VISITA                   varchar,
    ULTIMO_COBRO                    varchar,
    FECHA_ALTA                      varchar,
    No_Vender                       integer DEFAULT 0,
    Omitir_Cargo_Embalaje           integer DEFAULT 0,
    MAXIMO_DTOS_BLOQUEAR_A_INFORMAR integer DEFAULT 0,
    De_Baja                         integer DEFAULT 0,
    Es_Nuevo                        integer DEFAULT 0,
    Modificado                      integer DEFAULT 0,
    Eliminar                        integer DEFAULT 0
);

-- Client 1 has two pending receipts in Recibos00.db; client 2 has none.
INSERT INTO Clientes (Cliente_ID, Codigo, Nombre, Nombre_Comercial, Direccion, Codigo_Postal,
                      Poblacion, Provincia, Telefono, DNI_CIF, Vendedor_ID, Tarifa_ID, Serie)
VALUES (1, '000001', 'Bar El Puerto S.L.', 'Bar El Puerto', 'C/ del Puerto 12', '46011',
        'Valencia', 'Valencia', '961111111', 'B11111111', 1, 1, 'A');
INSERT INTO Clientes (Cliente_ID, Codigo, Nombre, Nombre_Comercial, Direccion, Codigo_Postal,
                      Poblacion, Provincia, Telefono, DNI_CIF, Vendedor_ID, Tarifa_ID, Serie)
VALUES (2, '000002', 'Luis Garcia Perez', 'Ultramarinos Garcia', 'Av. del Mar 3', '46120',
        'Alboraya', 'Valencia', '962222222', '22222222J', 1, 1, 'A');

-- Contacts of each client (counted per client; its structure is copied to the sales database).
CREATE TABLE Contacto_Clie (
    Contacto_ID       integer PRIMARY KEY,
    Cliente_ID        integer,
    CARGO_CONTACTO_ID integer DEFAULT 0,
    Apodo             varchar,
    Telefono          varchar,
    Telefono_trabajo  varchar,
    Movil             varchar,
    Email             varchar,
    Modificado        integer DEFAULT 0
);

-- Delivery notes and orders prepared on the PC for the tablets (_cargar_clientes counts the ones
-- not yet loaded, YaCargado = 0, per client).
CREATE TABLE AlbaCabePC (
    AlbaCabePC_ID         integer PRIMARY KEY,
    id_en_pc              integer,
    Tipo_Documento        integer,
    PDA_ID                integer,
    Cliente_ID            integer,
    Serie                 varchar,
    Numero                integer,
    NFactura              integer,
    Fecha                 varchar,
    Fpago_ID              integer,
    Tarifa_ID             integer,
    Impuestos             integer,
    Tiene_Recargo         integer,
    Tipo_Facturacion      integer,
    Dto_1                 real DEFAULT 0,
    Descuento_ID          integer DEFAULT 0,
    Promocion_ID          integer DEFAULT 0,
    Facturar_Envases      integer DEFAULT 0,
    Venta_Clientes_Varios integer DEFAULT 0,
    Total_Neto            real DEFAULT 0,
    Observaciones         varchar,
    Mensaje               varchar,
    Orden_Ruta            integer DEFAULT 0,
    Es_Contado            integer DEFAULT 0,
    Es_Para_Servir        integer DEFAULT 0,
    Facturado             integer DEFAULT 0,
    Viene_CCIP            integer DEFAULT 0,
    vendedor_id           integer DEFAULT 0,
    Reparto_id            integer DEFAULT 0,
    Reparto_Tablet_id     integer DEFAULT 0,
    Rep_Servido           integer DEFAULT 0,
    Rep_Cobrado           integer DEFAULT 0,
    YaCargado             integer DEFAULT 0
);

-- Banks a cheque can be drawn on (mrecibos lists BANCO when a cheque is entered).
CREATE TABLE Bancos (
    ENTIDAD     varchar PRIMARY KEY,
    BANCO       varchar,
    ABREVIATURA varchar
);

INSERT INTO Bancos (ENTIDAD, BANCO, ABREVIATURA) VALUES ('0049', 'Banco Santander', 'SAN');
INSERT INTO Bancos (ENTIDAD, BANCO, ABREVIATURA) VALUES ('2100', 'CaixaBank', 'CXB');

-- The company's own accounts a transfer can be paid into (mrecibos transfer items).
CREATE TABLE cuentas_bancarias (
    ID     integer PRIMARY KEY,
    BANCO  varchar,
    CUENTA varchar
);

INSERT INTO cuentas_bancarias (ID, BANCO, CUENTA) VALUES (1, 'CaixaBank', 'ES00 2100 0000 0000 0000 0000');

-- Lots in stock (printing a sale line with a lot reads its detalle).
CREATE TABLE LOTES (
    LOTE_ID     integer PRIMARY KEY,
    ARTICULO_ID integer,
    ALMACEN_ID  integer,
    LOTE        varchar,
    CADUCIDAD   varchar,
    STOCK       real DEFAULT 0,
    VENTA       real DEFAULT 0,
    detalle     varchar
);
