package app.logreport;

import java.io.Serializable;

/**
 * Mutable pair. value may be null, as buildHeader can store a null value.
 */
public final class NameValue implements Serializable {
    public String name;
    public String value;

    public NameValue(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
