package Com.Landanix;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.sql.SQL;

public class codebbdd {
          public static SQL _sql_ventas = null;
public static SQL _sql_global = null;

    // Adds the columns that older databases are missing.
    public static String  _crear_campos_01000021(BA ba) throws Exception {
// Arguments are table, column, SQL type, default clause, the same default as bare text, and the
// connection that holds the table. The clause and the text are kept in step, e.g. "default 10"
// with "10".
_campos_nuevos_ventas(ba,"VentaCabePDA","cargo_embalaje","real","default 0","0",_sql_ventas);
_campos_nuevos_ventas(ba,"VentaCabePDA_Totales","cargo_embalaje","real","default 0","0",_sql_ventas);
_campos_nuevos_ventas(ba,"Configuracion","PDF_Font_Cabecera","integer","default 10","10",_sql_global);
_campos_nuevos_ventas(ba,"Configuracion","PDF_Font_Lineas","integer","default 10","10",_sql_global);
_campos_nuevos_ventas(ba,"Configuracion","PDF_Font_Pie","integer","default 10","10",_sql_global);
_campos_nuevos_ventas(ba,"Clientes","Omitir_Cargo_Embalaje","smallint","default 0","0",_sql_global);
_campos_nuevos_ventas(ba,"Clientes","MAXIMO_DTOS_BLOQUEAR_A_INFORMAR","integer","default 0","0",_sql_global);
// The same column goes into both databases, because each one has its own Clientes table.
_campos_nuevos_ventas(ba,"Clientes","MAXIMO_DTOS_BLOQUEAR_A_INFORMAR","integer","default 0","0",_sql_ventas);
// These six columns are only added when Billetes_y_monedas already exists in the ventas database.
// Without it, this block is skipped and the table is not created here.
if (_existe_la_tabla(ba,"Billetes_y_monedas",_sql_ventas)) { 
_campos_nuevos_ventas(ba,"Billetes_y_monedas","Ruta_id","integer","default 0","0",_sql_ventas);
_campos_nuevos_ventas(ba,"Billetes_y_monedas","Repartidor_id","integer","default 0","0",_sql_ventas);
_campos_nuevos_ventas(ba,"Billetes_y_monedas","ayudante_1","integer","default 0","0",_sql_ventas);
_campos_nuevos_ventas(ba,"Billetes_y_monedas","ayudante_2","integer","default 0","0",_sql_ventas);
_campos_nuevos_ventas(ba,"Billetes_y_monedas","vehiculo_id","integer","default 0","0",_sql_ventas);
_campos_nuevos_ventas(ba,"Billetes_y_monedas","Reparto_pc_id","integer","default 0","0",_sql_ventas);
 };
_campos_nuevos_ventas(ba,"AlbaCabePC","Reparto_id","integer","default 0","0",_sql_global);
_campos_nuevos_ventas(ba,"VentaCabePDA","Reparto_id","integer","default 0","0",_sql_ventas);
_campos_nuevos_ventas(ba,"VentaCabePDA","facturado","integer","default 0","0",_sql_ventas);
_campos_nuevos_ventas(ba,"AlbaCabePC","vendedor_id","integer","default 0","0",_sql_global);
_campos_nuevos_ventas(ba,"Articulos","PESO_FIJO","smallint","default 0","0",_sql_global);
_campos_nuevos_ventas(ba,"VentasLineasPDA","PESO_FIJO","smallint","default 1","1",_sql_ventas);
_campos_nuevos_ventas(ba,"VentasLineasPDA","PESO_INICIAL","double","default 1","1",_sql_ventas);
_campos_nuevos_ventas(ba,"PDAS","usar_tipos_venta","smallint","default 1","1",_sql_ventas);
_campos_nuevos_ventas(ba,"VentasLineasPDA","PESO_BASE","real","default 1","1",_sql_ventas);
// SQL keywords are case-insensitive, so "Default 0" works the same as "default 0".
_campos_nuevos_ventas(ba,"VentaCabePDA","Viene_CCIP","smallint","Default 0","0",_sql_ventas);
_campos_nuevos_ventas(ba,"VentasLineasPDA","Valorar_Acta","smallint","default 0","0",_sql_ventas);
_campos_nuevos_ventas(ba,"VentasLineasPDA","Es_Acta","smallint","default 0","0",_sql_ventas);
_campos_nuevos_ventas(ba,"RepartoPC","Enviado","integer","default 0","0",_sql_global);
_campos_nuevos_ventas(ba,"GastosPDA","reparto_tablet_id","integer","default 0","0",_sql_ventas);
// Empty clause and empty text mean the column gets no declared default.
_campos_nuevos_ventas(ba,"VentaCabePDA","Observaciones_incd","varchar","","",_sql_ventas);
_campos_nuevos_ventas(ba,"VentaCabePDA","es_para_servir","integer","","",_sql_ventas);
_campos_nuevos_ventas(ba,"VentaCabePDA","facturado","integer","","",_sql_ventas);
_campos_nuevos_ventas(ba,"VentaCabePDA","incidencia_reparto","smallint","default 0","0",_sql_ventas);
_campos_nuevos_ventas(ba,"VentaCabePDA","total_inicial","double","default 0","0",_sql_ventas);
_campos_nuevos_ventas(ba,"VentaCabePDA","Es_Contado","smallint","default 0","0",_sql_ventas);
_campos_nuevos_ventas(ba,"VentaCabePDA","Orden_Ruta","integer","default 0","0",_sql_ventas);
_campos_nuevos_ventas(ba,"VentasLineasPDA","Recogido_Inicial","smallint","default 0","0",_sql_ventas);
// SQLite table names are case-insensitive, so "AlbacabePC" names the same table as "AlbaCabePC".
_campos_nuevos_ventas(ba,"AlbacabePC","Rep_Servido","smallint","default 0","0",_sql_global);
_campos_nuevos_ventas(ba,"AlbacabePC","Rep_Cobrado","smallint","default 0","0",_sql_global);
_campos_nuevos_ventas(ba,"VentaCabePDA","Rep_Servido","smallint","default 0","0",_sql_ventas);
_campos_nuevos_ventas(ba,"VentaCabePDA","Reparto_tablet_id","integer","default 0","0",_sql_ventas);
_campos_nuevos_ventas(ba,"VentaCabePDA","Rep_Cobrado","smallint","default 0","0",_sql_ventas);
_campos_nuevos_ventas(ba,"VentasLineasEnvase","cantidad_inicial","real","default 0","0",_sql_ventas);
_campos_nuevos_ventas(ba,"VentasLineasEnvase","Linea_PC_ID","integer","default 0","0",_sql_ventas);
_campos_nuevos_ventas(ba,"VentasLineasEnvase","Estado_recogida","varchar","","",_sql_ventas);
_campos_nuevos_ventas(ba,"VentasLineasEnvase","Recogido_inicial","smallint","default 0","0",_sql_ventas);
_campos_nuevos_ventas(ba,"VentasLineasPDA","Estado_recogida","varchar","","",_sql_ventas);
_campos_nuevos_ventas(ba,"VentaCabePDA","Tipo_Cobro","integer","default 0","0",_sql_ventas);
_campos_nuevos_ventas(ba,"VentaCabePDA","cuenta_bancariaID","integer","default 0","0",_sql_ventas);
_campos_nuevos_ventas(ba,"VentaCabePDA","Banco_Talon","varchar","","",_sql_ventas);
_campos_nuevos_ventas(ba,"VentaCabePDA","Num_talon","varchar","","",_sql_ventas);
_campos_nuevos_ventas(ba,"VentaCabePDA","Vencimiento_Talon","varchar","","",_sql_ventas);
_campos_nuevos_ventas(ba,"VentaCabePDA","Mensaje","varchar","","",_sql_ventas);
_campos_nuevos_ventas(ba,"Cobros","id_CuentaBancaria","integer","default 0","0",_sql_ventas);
return "";
    }public static String  _crear_clientes_fiscales(BA ba,SQL _sql2) throws Exception {
// "if not exists" makes repeated calls harmless, but an older Clientes_fiscales table keeps its
// old columns. Cliente_ID as primary key allows one row per client.
_sql2.ExecNonQuery("CREATE TABLE if not exists [Clientes_fiscales] (Cliente_ID integer Not Null PRIMARY KEY, Nombre varchar,  Nombre_Comercial varchar ,Direccion varchar, Codigo_Postal varchar, Poblacion varchar, Provincia varchar, Telefono varchar,Fax varchar, Movil varchar,DNI_CIF varchar,E_Mail varchar,Pagina_Web varchar, Observaciones varchar ,usar_datos_envio integer default 1 )");
return "";
    }public static String  _crear_clientes_no_vender(BA ba,SQL _sql2) throws Exception {
// An INTEGER PRIMARY KEY is filled in by SQLite when omitted. Nothing stops the same Articulo_id
// and Cliente_id pair from being stored twice.
_sql2.ExecNonQuery("CREATE Table if not exists Clientes_NoVender (ID INTEGER PRIMARY KEY not null  ,Articulo_id INTEGER , Cliente_id integer) ");
return "";
    }public static String  _crear_cobros(BA ba,SQL _sql2) throws Exception {
// AUTOINCREMENT keeps Contador from reusing the value of a deleted row. Older Cobros tables
// without id_CuentaBancaria get it from _crear_campos_01000021.
_sql2.ExecNonQuery("Create Table if not exists [Cobros] ([Contador] INTEGER PRIMARY KEY autoIncrement ,[Recibo_ID] integer, [Cliente_ID] integer, [Importe] real  default 0 ,Enviado int default 0  , [Tipo] Integer, [Entidad] Varchar, [Vencimiento_Talon] Varchar, id_CuentaBancaria int default 0 ,[Numero_Talon] Varchar, [Fecha] Varchar ,Nombre_cliente varchar ,Numero varchar, reparto_id integer default 0 )");
return "";
    }
}
