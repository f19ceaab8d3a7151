/*
 * Data access contract for OrderRow records, carried out by OrderDaoImpl over Room.
 */
package app.order;

import java.util.ArrayList;

public interface OrderDao {

    void insert(OrderRow row);

    ArrayList getAll();

    void delete(OrderRow row);
}
