-- Recibos00.db: pending receipts of the demo company 00. Its Config_S row switches receipts on
-- (codebbdd._f_devo_ultima_recibos sets LLevarRecibos = 1), and the file is then attached to
-- Gebilite00.db as dbRe, so the unqualified ReciboClie, EntregasACTA and Talones reach these
-- tables.

-- Date of the last receipts download.
CREATE TABLE Config_S (
    ULTIMA_ACTUALIZACION varchar
);

INSERT INTO Config_S (ULTIMA_ACTUALIZACION) VALUES ('01/01/2024 08:00');

-- Pending receipts. A client's own receipts have dniCIF ''; receipts of clients grouped by tax id
-- (Clientes.facturar_agrupado_por 1) have Cliente_ID 0 and that dniCIF. Dates are dd-mm-yyyy.
-- Pagado_Hoy is what was collected today (mrecibos rewrites it from the sales database's cobros).
CREATE TABLE ReciboClie (
    ReciboClie_ID     integer PRIMARY KEY,
    Cliente_ID        integer,
    dniCIF            varchar DEFAULT '',
    Serie             varchar(2),
    Serie_Numero      varchar,
    Fecha             varchar,
    Fecha_Pago        varchar,
    Importe           real,
    Importe_Pendiente real,
    Pagado_Hoy        real DEFAULT 0,
    Deposito          integer DEFAULT 0,
    Documento_Pago    integer DEFAULT 0
);

INSERT INTO ReciboClie (ReciboClie_ID, Cliente_ID, dniCIF, Serie, Serie_Numero, Fecha, Fecha_Pago,
                        Importe, Importe_Pendiente)
VALUES (1, 1, '', 'A', 'A-1001', '15-11-2023', '15-12-2023', 121.00, 121.00);
INSERT INTO ReciboClie (ReciboClie_ID, Cliente_ID, dniCIF, Serie, Serie_Numero, Fecha, Fecha_Pago,
                        Importe, Importe_Pendiente)
VALUES (2, 1, '', 'A', 'A-1007', '01-12-2023', '31-12-2023', 60.50, 60.50);

-- Part payments already made on a receipt (shown as earlier payments of that receipt).
CREATE TABLE EntregasACTA (
    ReciboClie_ID    integer,
    FECHA_MOVIMIENTO varchar,
    IMPORTE          real,
    MODO_PAGO        varchar,
    QUIEN_COBRA      varchar,
    NOMBRE_COBRADOR  varchar
);

-- Cheques a client has given that are not yet cashed.
CREATE TABLE Talones (
    Cliente_ID        integer,
    Importe           real,
    FECHA_MOVIMIENTO  varchar,
    VENCIMIENTO_TALON varchar,
    BANCO_TALON       varchar
);
