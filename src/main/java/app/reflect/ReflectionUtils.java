package app.reflect;

import StringDecoder.StringDecoder;

import app.monitor.ListenedList;

public final class ReflectionUtils {
    static {
        // The concatenated result is discarded.
        "GE#".concat(StringDecoder.decode("RtclfeUsltei"));
    }

    /**
     * Builds a new accessor on every call, so nothing is cached. The lookup uses no parameter
     * types, so only a method declared with no parameters matches.
     */
    public static Object invokeStatic(Class<?> cls, String str, Object... objArr) throws Exception {
        MethodAccessor methodAccessor = new MethodAccessor(cls, str, new Class[0]);
        Object result;
        synchronized (methodAccessor) {
            result = methodAccessor.invokeMethod(objArr);
        }
        return result;
    }

    public static void setStaticField(Class<?> cls, String str, Object obj, ListenedList objList) throws Exception {
        FieldAccessor fieldAccessor = new FieldAccessor(cls, str);
        synchronized (fieldAccessor) {
            fieldAccessor.setField(obj, objList);
        }
    }

    /**
     * obj is the instance the field is read from. The cast to T is unchecked, so a wrong type
     * fails at the caller's use.
     */
    public static <T> T getStaticField(Class<?> cls, String str, Object obj) throws Exception {
        FieldAccessor fieldAccessor = new FieldAccessor(cls, str);
        Object result;
        synchronized (fieldAccessor) {
            result = fieldAccessor.getField(obj);
        }
        return (T) result;
    }

    /** The static field name of cls (getStaticField with no instance). */
    public static Object readStatic(Class<?> cls, String name) throws Exception {
        return getStaticField(cls, name, null);
    }

    /** The field name of target, declared on cls or a superclass (the same as getStaticField). */
    public static Object readField(Class<?> cls, String name, Object target) throws Exception {
        return getStaticField(cls, name, target);
    }

    /** Puts value into the field name of target (the same as setStaticField). */
    public static void writeField(Class<?> cls, String name, Object target, ListenedList value) throws Exception {
        setStaticField(cls, name, target, value);
    }
}
