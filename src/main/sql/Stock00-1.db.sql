-- Stock00-1.db: stock of warehouse 1 of the demo company 00 (the name is
-- Stock<company>-<PDAS.ALMACEN_ID>.db). codebbdd._f_devo_ultima_stocks reads Config_S, and the
-- file is attached to Gebilite00.db as dbStock; the article list joins dbStock.Stocks.

-- Date of the last stock download; AlmaTrasp_ID is the transfer warehouse, 0 for none.
CREATE TABLE Config_S (
    ULTIMA_ACTUALIZACION varchar,
    AlmaTrasp_ID         integer DEFAULT 0
);

INSERT INTO Config_S (ULTIMA_ACTUALIZACION, AlmaTrasp_ID) VALUES ('01/01/2024 08:00', 0);

-- Available units and minimum stock per article (the demo company has no articles).
CREATE TABLE Stocks (
    Articulo_ID  integer PRIMARY KEY,
    Disponible   real DEFAULT 0,
    Stock_Minimo real DEFAULT 0
);
