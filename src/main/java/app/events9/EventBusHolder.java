/*
 * Holds one shared SharedEventBus of TypedValueReader, built with argument 0.
 */
package app.events9;

public final class EventBusHolder {
    public static final SharedEventBus<TypedValueReader> DEFAULT_BUS = new SharedEventBus<>(0);
}
