/*
 * Handles a coin-payment status result for a PayActivity: a null result is ignored, success and
 * failure are each acted on at most once per activity, and any other status triggers another poll.
 * Success records analytics, applies the paid state, refreshes the wallet's displayed coins, saves
 * the music id and sets the activity result. Failure records analytics and applies the unpaid
 * state. The resultReceived flag is shared with VipResultLambda, so whichever callback first
 * reaches a final status wins.
 */
package app.pay.callbacks

import app.vibe.ui.screens.pay.PayActivity
import com.prirerex.lite.vibe.app.lib_commons.model.pay.CoinResult
import app.prefs3.AppPrefs as ConfigHolder
import logging.ErrorLogger
import StringDecoder.StringDecoder
import app.message2.AnalyticsTracker
import user.WalletManager
import app.user3.UserManager

class PayResultLambda(
    private val activity: PayActivity,
) : Function1<CoinResult?, Unit> {
    override fun invoke(result: CoinResult?) {
        if (result != null) {
            val paid = result.isPaid()
            // The paid flag is persisted only outside a repurchase and only as true, so an unpaid
            // result never clears an earlier stored value.
            if ((!UserManager.isRepurchaseFlag) && paid) {
                UserManager.store.prefs.putBoolean(StringDecoder.decode("ka_spd_yiie"), paid)
            }

            ErrorLogger.info(StringDecoder.decode("PtlullrneaoreRoCyts"), StringDecoder.decode("puatt  yssa") + result.payStatus)

            if (result.isPaySuc()) {
                // compareAndSet lets only the first final result through; a later success or
                // failure, for example from a repeated poll, skips all side effects.
                if (activity.resultReceived.compareAndSet(false, true)) {
                    activity.isSuccess = true
                    val payMethod = activity.payParam.shortVideoId
                    AnalyticsTracker.track(
                        StringDecoder.decode("plutyeras_"),
                        StringDecoder.decode("pl_utseusya_rc"),
                        activity.payParam.payScene.name,
                        awardId = activity.payParam.awardId,
                        shortVideoId = payMethod,
                        videoId = activity.payParam.videoId,
                        orderId = activity.payParam.orderId,
                        displayMode = activity.payParam.displayMode,
                        price = activity.payParam.price,
                        payType = activity.payParam.payType,
                        musicId = activity.payParam.musicId
                    )
                    PayActivity.applyPayStatus(activity, true)
                    WalletManager.update(result.displayCoins)
                    val musicId = activity.payParam.musicId
                    // A null musicId stores the decoded fallback rather than leaving the key
                    // unchanged.
                    ConfigHolder.prefsLazy.value.putString(StringDecoder.decode("lnap_iaio__tsycd"), musicId ?: StringDecoder.decode(""))
                    activity.setResult(10094)
                }
            } else if (result.isPayFail()) {
                if (activity.resultReceived.compareAndSet(false, true)) {
                    val payMethod = activity.payParam.shortVideoId
                    AnalyticsTracker.track(
                        StringDecoder.decode("plutyeras_"),
                        StringDecoder.decode("plyfs_liae_trau"),
                        activity.payParam.payScene.name,
                        awardId = activity.payParam.awardId,
                        shortVideoId = payMethod,
                        videoId = activity.payParam.videoId,
                        orderId = activity.payParam.orderId,
                        displayMode = activity.payParam.displayMode,
                        price = activity.payParam.price,
                        payType = activity.payParam.payType,
                        musicId = activity.payParam.musicId
                    )
                    PayActivity.applyPayStatus(activity, false)
                }
            } else {
                // The result is neither paid nor failed, so it is treated as pending and polled
                // again.
                PayActivity.pollPayResult(activity)
            }
        }
    }
}
