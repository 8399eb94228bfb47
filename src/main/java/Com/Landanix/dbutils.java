/*
 * Turns B4A maps into parameterised SQL. Map keys become bracketed column names, and map values
 * are bound as ? parameters in the same order. _insertmaps writes one INSERT per map inside a
 * single transaction. _updaterecord sets one column on the rows that match every where entry. Both
 * return an empty string.
 */
package Com.Landanix;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.sql.SQL;

public class dbutils {
/**
 * Inserts each map of the list as one row: its keys name the columns and its values go in as
 * parameters. All rows are written in one transaction.
 */
public static String  _insertmaps(BA _ba,SQL _sql,String _tablename,List _listofmaps) throws Exception{
Map _m = null;
StringBuilder _sb = null;
StringBuilder _values = null;
List _args = null;
int _i = 0;
int _j = 0;
// BeginTransaction sits outside the try, so finally only ends a transaction that was actually
// begun. If any row throws, TransactionSuccessful is skipped and none of the rows are kept.
_sql.BeginTransaction();
try {
{
final int step1 = 1;
final int limit1 = (int) (_listofmaps.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit1 ;_i = _i + step1 ) {
_m = new Map();
_m.setObject(_listofmaps.Get(_i));
_sb = new StringBuilder("INSERT INTO ["+_tablename+"] (");
_values = new StringBuilder();
_args = new List();
_args.Initialize();
{
final int step2 = 1;
final int limit2 = (int) (_m.getSize()-1);
_j = (int) (0) ;
for (;_j <= limit2 ;_j = _j + step2 ) {
// Separators go before every entry but the first. Keys a and b in table t give INSERT INTO [t]
// ([a], [b]) VALUES (?, ?), with the two values as arguments.
if (_j>0) { 
_sb.append(", ");
_values.append(", ");
 };
_sb.append("[").append(BA.ObjectToString(_m.GetKeyAt(_j))).append("]");
_values.append("?");
_args.Add(_m.GetValueAt(_j));
 }
};
_sb.append(") VALUES (").append(_values).append(")");
_sql.ExecNonQuery2(_sb.toString(),_args);
 }
};
_sql.TransactionSuccessful();
} finally {
_sql.EndTransaction();
}
return "";
}
/**
 * Sets one column on the rows whose columns equal every entry of the where map; the new value and
 * the where values go in as parameters.
 */
public static String  _updaterecord(BA _ba,SQL _sql,String _tablename,String _field,Object _newvalue,Map _wherefieldequals) throws Exception{
StringBuilder _sb = null;
List _args = null;
int _i = 0;
_sb = new StringBuilder("UPDATE ["+_tablename+"] SET ["+_field+"] = ?");
_args = new List();
_args.Initialize();
_args.Add(_newvalue);
{
final int step1 = 1;
final int limit1 = (int) (_wherefieldequals.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit1 ;_i = _i + step1 ) {
// The first entry opens WHERE and the rest join with AND. Field f with where map {id: 5} gives
// UPDATE [t] SET [f] = ? WHERE [id] = ?, with arguments newvalue, 5. An empty where map adds no
// WHERE, so every row is set.
_sb.append(_i==0 ? " WHERE [" : " AND [").append(BA.ObjectToString(_wherefieldequals.GetKeyAt(_i))).append("] = ?");
_args.Add(_wherefieldequals.GetValueAt(_i));
 }
};
_sql.ExecNonQuery2(_sb.toString(),_args);
return "";
}
}
