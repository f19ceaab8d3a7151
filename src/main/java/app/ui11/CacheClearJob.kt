/*
 * Deletes the internal cache directory and, when external storage is mounted, the external one,
 * logging failures instead of propagating them; the shown cache size is refreshed afterwards
 * either way.
 */
package app.ui11

import android.os.Environment
import app.account.settings.AccountSettingsFragment
import app.core4.Logger
import app.dispatch2.AppUtils
import StringDecoder.StringDecoder

suspend fun clearCacheJob(owner: AccountSettingsFragment) {
    try {
        AppUtils.deleteRecursively(owner.cacheDir)
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            AppUtils.deleteRecursively(owner.externalCacheDir)
        }
    } catch (e: Exception) {
        Logger.e(StringDecoder.decode("AUcCpaelihpt"), e.message ?: StringDecoder.decode(""))
    }
    owner.refreshCacheSize()
}
