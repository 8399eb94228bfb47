// Stand-in for the B4A runtime, written from its callers: B4A's List over a java.util.List.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;

public class List extends AbsObjectWrapper<java.util.List<Object>> implements BA.IterableList {
    public void Initialize() {
        setObject(new ArrayList<Object>());
    }

    public void Add(Object item) {
        getObject().add(item);
    }

    @SuppressWarnings("unchecked")
    public void AddAll(Object items) {
        if (items instanceof List)
            getObject().addAll(((List) items).getObject());
        else
            getObject().addAll((Collection<Object>) items);
    }

    public void Clear() {
        getObject().clear();
    }

    public Object Get(int index) {
        return getObject().get(index);
    }

    public int getSize() {
        return getObject().size();
    }

    public void InsertAt(int index, Object item) {
        getObject().add(index, item);
    }

    public void RemoveAt(int index) {
        getObject().remove(index);
    }

    public void Set(int index, Object item) {
        getObject().set(index, item);
    }

    /** Sorts numbers by value and anything else as text. */
    public void Sort(boolean ascending) {
        sort(List::compareValues, ascending);
    }

    /** Sorts objects of a type by the value of one of their fields. */
    public void SortType(String fieldName, boolean ascending) {
        sort((a, b) -> compareValues(field(a, fieldName), field(b, fieldName)), ascending);
    }

    private void sort(Comparator<Object> c, boolean ascending) {
        getObject().sort(ascending ? c : c.reversed());
    }

    private static Object field(Object o, String name) {
        try {
            Field f = o.getClass().getField(name);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compareValues(Object a, Object b) {
        if (a instanceof Number && b instanceof Number)
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (a instanceof Comparable && a.getClass() == b.getClass())
            return ((Comparable) a).compareTo(b);
        return String.valueOf(a).compareTo(String.valueOf(b));
    }
}
