/*
 * A database action that inserts the one item it was given through the ItemDao it receives.
 */
package app.stats4

import store.Item
import store.ItemDao

internal class InsertRecordAction(private val item: Item) : Function1<ItemDao, Unit> {

    override fun invoke(dao: ItemDao) {
        dao.insert(item)
    }
}
