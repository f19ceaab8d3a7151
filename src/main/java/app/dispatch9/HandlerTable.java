package app.dispatch9;

import android.util.ArrayMap;

import java.lang.reflect.Method;

/**
 * What the engine-event tables share: each engine value's descriptor (the annotation value of the handler it goes
 * to, and its name) and the handler found on a target for a code.
 */
public abstract class HandlerTable {
    /** What one engine value stands for: the annotation value of its handler, and its name. */
    public static final class Descriptor {
        public final Integer code;
        public final String text;

        public Descriptor(Integer code, String text) {
            this.code = code;
            this.text = text;
        }
    }

    public final ArrayMap<Integer, Descriptor> descriptors = new ArrayMap<>();
    /** The handler found on a target for a code (keyed by target and code), so the lookup runs once. */
    public final ArrayMap<String, Method> methods = new ArrayMap<>();

    protected void put(int value, int code, String text) {
        descriptors.put(value, new Descriptor(code, text));
    }
}
