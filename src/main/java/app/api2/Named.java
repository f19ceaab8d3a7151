package app.api2;

/**
 * Contract for values that carry a name.
 */
public interface Named {

    /** Name of this item. */
    String getName();
}
