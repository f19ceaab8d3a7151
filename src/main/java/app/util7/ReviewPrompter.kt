package app.util7

import androidx.fragment.app.FragmentActivity
import app.analytics4.EventBuilder
import app.core4.Logger
import app.ext.shouldSkipReview
import log.api.Analytics

class ReviewPrompter(private val activity: FragmentActivity) {
    fun prompt() {
        val reviewInfo = ReviewState.reviewInfo != null
        Analytics.log(EventBuilder("apcronag__iittng").apply {
            put("soinbcaut_", "opne")
            put("ca_ohnws", reviewInfo.toString())
        })
        Logger.ErrorLogger.log("GaCgvrReeowlltnoPeieey", "rath i:wagSnnoc" + reviewInfo) //准备调用 Google Play 内置的 “应用内评论接口”
        // Falls back to the store page, logging the fallback.
        val launch = {
            Analytics.log(EventBuilder("apcronag__iittng").apply { put("soinbcaut_", "oipg_i_tananefrl") })
            PlayServicesUtil.openAppStorePage(activity)
            Logger.ErrorLogger.log("GaCgvrReeowlltnoPeieey", "ra gflitina")
        }
        if (reviewInfo) {
            if (shouldSkipReview(activity)) {
                launch.invoke()
            } else {
                ReviewState.reviewInfo?.let { info ->
                    try {
                        // The store page opens after the review flow completes, whether it
                        // succeeded or failed. A null reviewManager does nothing.
                        ReviewState.reviewManager?.launchReviewFlow(activity, info)
                            ?.addOnCompleteListener { launch.invoke() }
                    } catch (e: Exception) {
                        // Exceptions thrown synchronously are only logged, and the store page does
                        // not open.
                        Logger.ErrorLogger.d("GaCgvrReeowlltnoPeieey", "rrnaro ie trg" + e)
                    }
                }
            }
        } else {
            PlayServicesUtil.openAppStorePage(activity)
        }
    }
}
