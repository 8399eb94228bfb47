/*
 * Keeps just its own BA, which _initialize makes as a child of the caller's BA.
 */
package Com.Landanix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Created and initialized by starter; nothing in the app uses it further.
 */
public class fileprovider extends B4AClass.ImplB4AClass {
public String  _initialize(BA _ba) throws Exception{
ba = new BA(_ba, this, null, "Com.Landanix.fileprovider");
return "";
}
}
