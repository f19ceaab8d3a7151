package app.model4;

import java.util.List;

/**
 * Supplies a list of names as plain strings.
 */
public interface StringListProvider {
    List<String> getNames();

    /** getNames under the name the JS bridge calls. */
    default List<String> names() {
        return getNames();
    }
}
