package app.model4;

import java.util.List;

/**
 * Supplies a list of names as plain strings.
 */
public interface StringListProvider {
    List<String> getNames();
}
