package store

/** The statistics database's records (StatisticsDataBase.dao()). */
interface ItemDao {
    /** Stores [item], replacing a record with the same key. */
    fun insert(item: Item)

    fun insertAll(items: List<Item>)

    /** Up to [limit] records, those of the higher kind first, oldest first within a kind. */
    fun queryByKind(limit: Int): List<Item>

    /** Removes the records stored before [cutoffTime]; returns how many were removed. */
    fun updateById(cutoffTime: Long): Int

    /** Removes the record stored under [time] (one the server has taken). */
    fun delete(time: Long)
}
