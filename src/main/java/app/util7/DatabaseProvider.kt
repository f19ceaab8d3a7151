/*
 * Supplies the pay DAO for lazy use: the database singleton's gift DAO, asserted non-null.
 */
package app.util7

import app.dao.PayDao
import com.prirerex.lite.vibe.app.lib_commons.database.DatingDataBase

object DatabaseProvider : () -> PayDao {
    override fun invoke(): PayDao {
        return DatingDataBase.getInstance().getGiftDao()!!
    }
}
