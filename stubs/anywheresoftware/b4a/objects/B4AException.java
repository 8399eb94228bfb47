// Stand-in for the B4A runtime, written from its callers: the LastException wrapper.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;

public class B4AException extends AbsObjectWrapper<Exception> {
    public String getMessage() {
        return getObject().getMessage();
    }

    @Override
    public String toString() {
        return String.valueOf(getObject());
    }
}
