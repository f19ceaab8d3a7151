package app.dao

import com.prirerex.lite.vibe.app.lib_commons.model.AccountInfo

/**
 * The saved accounts table (AccountDao2): one account by uid, all of them, save one, delete one.
 */
interface AccountDao {
    suspend fun findAccount(uid: String?): AccountInfo?

    suspend fun getAllAccounts(): List<AccountInfo>

    suspend fun insertAccount(account: AccountInfo)

    suspend fun deleteAccount(uid: String?)
}
