/*
 * Keeps a Boolean as an Object field; only Boolean is accepted.
 */
package app.model.data;

public final class ObjectValue {
    public final Object value;

    public ObjectValue(Boolean bool) {
        this.value = bool;
    }
}
