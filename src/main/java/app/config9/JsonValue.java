/*
 * Reads one config value as a primitive or a string, or converts it to a class or a reflective
 * Type; parse is an alias for the Type conversion.
 */
package app.config9;

import java.lang.reflect.Type;

public interface JsonValue {
    boolean asBoolean();

    double asDouble();

    long asLong();

    String asString();

    <T> T convertTo(Class<T> cls);

    int asInt();

    <T> T convertToType(Type type);

    /** The same as {@link #convertToType(Type)}. */
    default <T> T parse(Type type) {
        return convertToType(type);
    }
}
