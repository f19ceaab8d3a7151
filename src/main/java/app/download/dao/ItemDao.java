/*
 * Declares batch insert, update, full listing and delete-by-id for ProgressSnapshot rows. getAll
 * returns a raw ArrayList.
 */
package app.download.dao;

import java.util.ArrayList;

public interface ItemDao {
    void insertItems(ProgressSnapshot... newItems);

    void updateItem(ProgressSnapshot item);

    ArrayList getAll();


    void deleteItem(String id);
}
