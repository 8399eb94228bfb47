/*
 * _initialize must be called first. It builds the BA and raises class_globals so that
 * _class_globals creates _sql1. Only then does it open or create the database file and make sure
 * the main table exists.
 */
package Com.Landanix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.sql.SQL;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * A key-value store kept in an SQLite file: one table of unique keys and their values.
 */
public class keyvaluestore extends B4AClass.ImplB4AClass {
	private static HashMap<String, Method> htSubs;
public SQL _sql1 = null;

private void innerInitialize(BA _ba) throws Exception {
if (ba == null) {
ba = new BA(_ba, this, htSubs, "Com.Landanix.keyvaluestore");
// The sub table is loaded once and kept in the static htSubs, so later instances reuse it.
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
ba.raiseEvent2(null, true, "class_globals", false);
}
public String  _class_globals() throws Exception{
_sql1 = new SQL();
return "";
}
public String  _initialize(BA _ba,String _dir,String _filename) throws Exception{
innerInitialize(_ba);
// The file is created when missing.
_sql1.Initialize(_dir,_filename,true);
_sql1.ExecNonQuery("CREATE TABLE IF NOT EXISTS main(key TEXT PRIMARY KEY, value BLOB)");
return "";
}
}
