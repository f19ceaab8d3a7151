/*
 * Handles a VIP order status result for a PayActivity in the same way as PayResultLambda: status 2
 * is treated as success, status 3 as failure, every other status polls again, and a null result
 * does nothing. Success and failure share the activity's resultReceived flag with PayResultLambda,
 * so each activity acts on at most one final result. On success, VIP state is also written to the
 * user store and to the current user when the result reports a newly gained VIP.
 */
package app.pay.callbacks

import app.vibe.ui.screens.pay.PayActivity
import com.prirerex.lite.vibe.app.lib_commons.model.vip.VipOrderResultData
import logging.ErrorLogger
import StringDecoder.StringDecoder
import app.message2.AnalyticsTracker
import app.user3.UserManager

class VipResultLambda(
    private val activity: PayActivity,
) : Function1<VipOrderResultData?, Unit> {
    override fun invoke(result: VipOrderResultData?) {
        if (result != null) {
            ErrorLogger.info(StringDecoder.decode("PtlullrneaoreRoCyts"), StringDecoder.decode("puatt  yssa") + result.payStatus)
            when (result.payStatus) {
                2 -> {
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

                        // Unlike the coin callback, this success path neither updates the wallet
                        // nor stores a music id.
                        PayActivity.applyPayStatus(activity, true)

                        // 本次订单是vip会员订单且这次支付成功了，才替换vip标识
                        if (result.hasBecomeVip()) {
                            UserManager.store.apply {
                                configStore.set(true)
                                val vip = result.isVip
                                // A null isVip stores the decoded fallback in prefs, but the user
                                // object below still receives the raw null.
                                prefs.putString(StringDecoder.decode("kivpysie__"), vip ?: StringDecoder.decode("no"))
                                // With no current user, the safe calls skip every user update,
                                // while the config store and prefs are still written.
                                val user = UserManager.getCurrentUser()
                                val vipExpire = result.vipExpire
                                user?.vipExpire = vipExpire.toString()
                                user?.isVip = vip
                                // A level of zero or below leaves the existing vipLevel untouched;
                                // a level of 3 is stored as "3".
                                if (result.vipLevel > 0) {
                                    user?.vipLevel = result.vipLevel.toString()
                                }
                            }
                        }

                        activity.setResult(10094)
                    }
                }
                3 -> {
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
                }
                else -> {
                    // Any status other than 2 or 3, such as 1, lands here and is polled again.
                    PayActivity.pollPayResult(activity)
                }
            }
        }
    }
}
