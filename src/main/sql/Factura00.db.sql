-- Factura00.db: invoicing data of the demo company 00. Its presence turns invoicing on
-- (Llevar_facturas = 1) and it is attached to Gebilite00.db as dbFactu.

-- Date of the last invoicing download (codebbdd._f_devo_ultima_act_facturas).
CREATE TABLE Config_S (
    ULTIMA_ACTUALIZACION varchar
);

INSERT INTO Config_S (ULTIMA_ACTUALIZACION) VALUES ('01/01/2024 08:00');

-- Delivery notes on the PC; those with ESTADO 10 are still to be invoiced and are counted per
-- client when the clients load (_clientes_cargar_pendifacturar, only with invoicing on).
CREATE TABLE AlbaCabe (
    AlbaCabe_ID integer PRIMARY KEY,
    Cliente_ID  integer,
    ESTADO      integer,
    TOTAL_NETO  real
);
