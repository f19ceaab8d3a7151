package app.dao

import com.prirerex.lite.vibe.app.lib_commons.database.DatingDataBase
import com.prirerex.lite.vibe.app.lib_commons.model.AccountInfo

/** Keeps the accounts signed in on this device (uid and access token) in the app's database. */
class AccountStore {
    /** Saves [info], replacing a stored account with the same uid. */
    suspend fun save(info: AccountInfo) {
        DatingDataBase.getInstance().getMessageDao()?.insertAccount(info)
    }
}
