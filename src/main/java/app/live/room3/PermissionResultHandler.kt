/*
 * Screen-share permission callback: a grant stores 2 under the setting key that
 * PermissionDeniedHandler reads. Granted or not, it then requests screen capture through
 * LocalVideoRecorder using the owner's host, writes a debug log and sends an analytics status.
 */
package app.live.room3

import app.core4.LocalVideoRecorder
import app.core4.Logger
import app.message2.AnalyticsTracker
import app.settings5.NoOpSetting
import StringDecoder.StringDecoder

class PermissionResultHandler(private val owner: ScreenSharePresenter) : Function1<Boolean, Unit> {
    override fun invoke(granted: Boolean) {
        if (granted) {
            NoOpSetting.store.putValue(2, StringDecoder.decode("loo_uvaehcer_dtzeriri"))
        }
        LocalVideoRecorder.requestScreenCapture(owner.host)
        Logger.d(StringDecoder.decode("MjoretioetlidnoaloerCnPrc"), StringDecoder.decode("slDerseaesnnuiboewiPEgsrtSscilooqrmheen a"))
        AnalyticsTracker.sendStatusThirtyOne(StringDecoder.decode("confirm"))
    }
}
