/*
 * Callback that, when invoked, stores false in the shared key-value flag store under a decoded
 * key, then refreshes the owning activity.
 */
package app.account.settings

import StringDecoder.StringDecoder as StringDecoder2
import app.ui12.FeatureFlags

class ResetCallback(private val activity: AppIconActivity) : () -> Unit {
    override fun invoke() {
        FeatureFlags.KvStore.putValue(false, StringDecoder2.decode("kgsrnheiaawh__t_cc_eneloyo"))
        activity.refresh()
    }
}
