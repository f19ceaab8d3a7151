/*
 * Declares a single JSON value with its type, null and validity checks, and conversions to string,
 * object or array views.
 */
package json;

public interface JsonElement2 {

    boolean isNull();

    boolean isValid();

    JsonType getType();

    Object getValue();

    String asString();

    JsonObjectView getObject();

    JsonArrayView getArray();

    @Override
    public String toString();
}
