-- Empresa.db: the list of companies. codebbdd._abrir_configpda looks the current company up here,
-- mempresa lists, shows and edits the rows, and the printers read CABECERA_LISTADOS.

-- One row per company; ID is the two-character code that names Gebilite<ID>.db.
-- CABECERA_LISTADOS is the printed header, one line per text line.
CREATE TABLE empresa (
    ID                varchar(2) PRIMARY KEY,
    NOMBRE            varchar,
    DIRECCION         varchar,
    POBLACION         varchar,
    CODIGO_POSTAL     varchar,
    PROVINCIA         varchar,
    CIF               varchar,
    TELEFONO_1        varchar,
    FAX_1             varchar,
    MOVIL_1           varchar,
    CABECERA_LISTADOS varchar
);

INSERT INTO empresa (ID, NOMBRE, DIRECCION, POBLACION, CODIGO_POSTAL, PROVINCIA, CIF,
                     TELEFONO_1, FAX_1, MOVIL_1, CABECERA_LISTADOS)
VALUES ('00', 'Empresa Demo', 'C/ Mayor 1', 'Valencia', '46001', 'Valencia', 'B00000000',
        '960000000', '', '600000000',
        'EMPRESA DEMO' || char(10) || 'C/ Mayor 1 - 46001 Valencia' || char(10) || 'CIF B00000000');
