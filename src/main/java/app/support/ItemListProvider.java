/*
 * Supplies a list of Item objects through one getter.
 */
package app.support;

import java.util.List;

public interface ItemListProvider {
    List<Item> getItems();
}
