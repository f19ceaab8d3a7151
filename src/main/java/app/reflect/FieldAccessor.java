/*
 * Reads or writes a named field reflectively. resolveField searches the target class and then each
 * superclass for the first declaration of the name, makes the field accessible and caches it.
 * getField and setField resolve first and throw NoSuchFieldException if nothing was found. Every
 * method synchronizes on the accessor, so the one-time lookup and later access do not interleave
 * across threads.
 */
package app.reflect;

import StringDecoder.StringDecoder;

import app.monitor.ListenedList;

import java.lang.reflect.Field;

public final class FieldAccessor<Type> {
    public final String fieldName;
    public Field field;
    /**
     * True once a lookup has run, even a failed one, so the search happens at most once per
     * accessor.
     */
    public boolean resolved;
    public final Class<?> targetClass;

    static {
        // The concatenated result is discarded.
        "GE#".concat(StringDecoder.decode("RiclfeFdetel"));
    }

    public FieldAccessor(Class<?> targetClass, String fieldName) {
        // A null class or an empty name is rejected; a null fieldName throws NullPointerException
        // from length() instead.
        if (targetClass == null || fieldName.length() == 0) {
            throw new IllegalArgumentException(StringDecoder.decode("Biadn   eeani debnnf lhnc fl o ttNlkovnoui.o mel rrao"));
        }
        this.targetClass = targetClass;
        this.fieldName = fieldName;
    }

    public final synchronized void resolveField() {
        // A failed lookup is not retried, so every later get or set on this accessor keeps
        // throwing NoSuchFieldException.
        if (resolved) {
            return;
        }
        Class<?> cls = this.targetClass;
        // Walks up the hierarchy until a class declares the name. For example, if class C extends
        // B and B declares the field, the lookup on C fails, cls becomes B and the search stops
        // there. The walk ends when getSuperclass returns null.
        while (true) {
            if (cls == null) {
                break;
            }
            try {
                Field declaredField = cls.getDeclaredField(this.fieldName);
                declaredField.setAccessible(true);
                this.field = declaredField;
                break;
            } catch (Exception unused) {
                // Any exception, including a failure in setAccessible, moves the search up one
                // class rather than aborting it.
                cls = cls.getSuperclass();
            }
        }
        this.resolved = true;
    }

    public final synchronized boolean setField(Object obj, ListenedList objList) throws NoSuchFieldException, IllegalAccessException, IllegalArgumentException {
        resolveField();
        Field field = this.field;
        if (field == null) {
            throw new NoSuchFieldException(StringDecoder.decode("Method ") + this.fieldName + StringDecoder.decode(" esst .sioixnt "));
        }
        // A null obj works only for a static field; for an instance field, Field.set throws if obj
        // is not an instance of the declaring class. The method returns true or throws.
        field.set(obj, objList);
        return true;
    }

    public final synchronized Object getField(Object obj) throws NoSuchFieldException, IllegalAccessException, IllegalArgumentException {
        resolveField();
        Field field = this.field;
        if (field == null) {
            throw new NoSuchFieldException();
        }
        try {
            return field.get(obj);
        } catch (ClassCastException unused) {
            throw new IllegalArgumentException(StringDecoder.decode("uobltasbottjac c ee n"));
        }
    }
}
