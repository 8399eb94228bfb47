// Stand-in for the B4A reflection library, written from its callers: calls methods and reads static fields by name.
package anywheresoftware.b4a.agraham.reflection;

import anywheresoftware.b4a.BA;

/** The RunMethod calls act on Target. A type named "java.lang.int" is the primitive int. */
public class Reflection {
    public Object Target;

    /** The Context of the given BA. */
    public Object GetContext(Object ba) {
        return ((BA) ba).context;
    }

    public Object RunMethod(String method) throws Exception {
        return Target.getClass().getMethod(method).invoke(Target);
    }

    /** Calls a method taking one argument of the given type, converted from its text. */
    public Object RunMethod2(String method, String arg, String type) throws Exception {
        Class<?> c = type(type);
        return Target.getClass().getMethod(method, c).invoke(Target, c == int.class ? Integer.valueOf(arg) : arg);
    }

    public Object RunMethod4(String method, Object[] args, String[] types) throws Exception {
        Class<?>[] classes = new Class<?>[types.length];
        for (int i = 0; i < types.length; i++)
            classes[i] = type(types[i]);
        return Target.getClass().getMethod(method, classes).invoke(Target, args);
    }

    public Object GetStaticField(String className, String field) throws Exception {
        return Class.forName(className).getField(field).get(null);
    }

    private static Class<?> type(String name) throws ClassNotFoundException {
        // Only "java.lang.int" maps to a primitive here; "java.lang.float" and the library's other
        // primitive names reach Class.forName and throw ClassNotFoundException.
        return "java.lang.int".equals(name) ? int.class : Class.forName(name);
    }
}
