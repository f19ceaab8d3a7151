/*
 * Handles the result of a request by building an analytics event with the elapsed time since
 * RuntimeFlags.timestamp and the account id, then reporting it. On error it also logs the failure
 * and may restart the Launcher, counting restarts in the shared retryCounter. On success it
 * releases the player and fetches the push token, but only when the result has a payload.
 */
package app.diagnostics

import StringDecoder.StringDecoder as StringDecoder2
import params.GameRewardBulletChat
import app.analytics4.EventBuilder
import app.call5.ListHelper
import app.calltask.AccountIdResolver
import app.core4.Logger
import app.launch2.Launcher
import app.player3.PlayerControl
import app.push.PushTokenManager
import app.session5.ResultCallback
import app.service.ServiceLocator
import log.api.Analytics
import result.ResultData
import android.text.TextUtils
import kotlin.jvm.internal.Ref

/**
 * Reports the outcome of a request to analytics; on failure it relaunches,
 * at most 10 times, while the identity name is still empty.
 */
class LogUploadCallback(@JvmField val retryCounter: Ref.IntRef) : ResultCallback {
    override fun onError(e: Throwable) {
        val event = EventBuilder(
            StringDecoder2.decode("df_eate_ldiigd"))
        // Each put helper returns a value that becomes the key argument of the next call. The
        // order of this chain therefore decides which key each value is stored under, and attr3
        // finally receives the error text.
        val attr1 = GameRewardBulletChat.putValue(
            System.currentTimeMillis() - RuntimeFlags.timestamp,
            event,
            StringDecoder2.decode("duaoirnt"),
            "cnuto"
        )
        val attr2 = ListHelper.reportAndGet(
            retryCounter.element,
            event,
            attr1,
            "ientitim_"
        )
        val attr3 = GameRewardBulletChat.putValue(
            RuntimeFlags.timestamp,
            event,
            attr2,
            "eorrr"
        )
        event.putParam(attr3, e.toString())
        event.putParam(
            StringDecoder2.decode("dnetdlcii_"),
            AccountIdResolver.getAccountId()
        )
        Analytics.EventDispatcher.report(event, false, 3)
        val identity = AccountIdResolver.getIdentityService().getName()
        Logger.e(
            StringDecoder2.decode("deqait-vc"),
            StringDecoder2.decode("o naelFdi") + e + StringDecoder2.decode(",di=d") + identity + StringDecoder2.decode(",tte=itudGyDoerCrn") + retryCounter.element
        )
        // For example, a counter starting at 0 allows launches at 0 through 9. At 10 the check
        // fails, so there are at most 10 relaunches. A non-empty identity stops relaunching at
        // once.
        if (TextUtils.isEmpty(identity) && retryCounter.element < 10) {
            // The timestamp is reset before the launch so that the next duration attribute is
            // measured from this relaunch.
            RuntimeFlags.timestamp = System.currentTimeMillis()
            Launcher.getInstance().launch()
            retryCounter.element += 1
        }

    }

    override fun onSuccess(data: Any?) {
        // A null data value gives a null ResultData. A non-null value of another type makes the
        // cast throw.
        val data1 = data as ResultData?
        Logger.log(
            StringDecoder2.decode("deqait-vc"),
            StringDecoder2.decode("oss Sccneu") + data1?.payload()
        )
        val event = EventBuilder(
            StringDecoder2.decode("dste_c_dugi")
        )
        val attr1 = GameRewardBulletChat.putValue(
            System.currentTimeMillis() - RuntimeFlags.timestamp,
            event,
            StringDecoder2.decode("duaoirnt"),
            "ientitim_"
        )
        event.putParam(
            GameRewardBulletChat.putValue(
                RuntimeFlags.timestamp,
                event,
                attr1,
                "dnetdlcii_"
            ),
            AccountIdResolver.getAccountId()
        )
        Analytics.EventDispatcher.report(event, false, 3)
        // Both follow-up steps are skipped when the payload is null.
        data1?.payload()?.let {
            ServiceLocator.get(PlayerControl::class.java)
                .release()
            PushTokenManager.fetchFcmToken()
        }
    }

}
