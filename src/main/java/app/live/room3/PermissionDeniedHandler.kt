/*
 * Permission callback: when permission is granted it reads a setting from NoOpSetting under a
 * fixed decoded key, and in either case it then calls AnalyticsTracker.sendStatusThirtyOne.
 */
package app.live.room3

import app.message2.AnalyticsTracker
import app.settings5.NoOpSetting
import StringDecoder.StringDecoder

object PermissionDeniedHandler : Function1<Boolean, Unit> {

    override fun invoke(granted: Boolean) {
        if (granted) {
            val store = NoOpSetting.INSTANCE
            val key = StringDecoder.decode("loo_uvaehcer_dtzeriri")
            store.getValue(1, key)
        }

        AnalyticsTracker.sendStatusThirtyOne(StringDecoder.decode("csoel"))
    }
}
