// Stand-in for the B4A runtime, written from its callers: B4A's Map, which keeps its keys in insertion order.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.util.Iterator;
import java.util.LinkedHashMap;

public class Map extends AbsObjectWrapper<java.util.Map<Object, Object>> {
    public void Initialize() {
        setObject(new LinkedHashMap<Object, Object>());
    }

    public void Clear() {
        getObject().clear();
    }

    public Object Get(Object key) {
        return getObject().get(key);
    }

    public void Put(Object key, Object value) {
        getObject().put(key, value);
    }

    public int getSize() {
        return getObject().size();
    }

    public Object GetKeyAt(int index) {
        return entry(index).getKey();
    }

    public Object GetValueAt(int index) {
        return entry(index).getValue();
    }

    private java.util.Map.Entry<Object, Object> entry(int index) {
        Iterator<java.util.Map.Entry<Object, Object>> it = getObject().entrySet().iterator();
        for (int i = 0; i < index; i++)
            it.next();
        return it.next();
    }
}
