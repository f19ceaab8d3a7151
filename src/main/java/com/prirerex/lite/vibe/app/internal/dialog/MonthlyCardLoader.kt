/*
 * Claims the monthly card daily award with the given key, folds the response into one card model
 * and shows it as a popup on the main thread. An unsuccessful response or null data ends silently.
 * Any exception, including one from an empty award list, sets firstShow to true and is logged.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import android.app.Activity
import app.api3.VipApi
import app.home.live.room.ui.LiveRoomActivity
import com.prirerex.lite.vibe.app.lib_commons.model.VipCardModel
import app.core4.Logger
import api.ApiResponse as Response
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import api.gson.ServiceFactory
import app.analytics3.PaymentLauncher
import app.ui12.KvStore

internal class MonthlyCardLoader(private val key: String) {
    suspend fun load() {
        try {
            val service = ServiceFactory.getService(VipApi::class.java, true, true)
            val response: Response<VipCardModel> = service.claimMonthlyCardDailyAward(key)
            if (!response.isSuccess) return

            val vipData = response.data ?: return

            // The timestamp is written only after a successful response with data, and before the
            // merge, so it is kept even if the merge throws.
            KvStore.putValue(System.currentTimeMillis(), StringDecoder.StringDecoder.decode("kcervad_pad_y_iy"))

            // Throws on an empty list, which the catch below handles.
            val today = vipData.dailyAward.first()
            for (r in vipData.dailyAward) {
                // Entries with the same card type as the first are skipped, the first included, so
                // its own list is never doubled; for types [A, B, A], only B's list is appended.
                if (r.cardType != today.cardType) {
                    today.todayAwardList.addAll(r.todayAwardList)
                }
            }
            // Makes the list non-null so the response's tomorrow list can be appended to it.
            if (today.tomorrowAwardList == null) {
                today.tomorrowAwardList = ArrayList()
            }
            today.tomorrowAwardList?.addAll(vipData.tomorrowAwardList)

            vipData.monthlyCard = today

            // The popup is shown on Dispatchers.Main, whatever dispatcher load was called on.
            withContext(Dispatchers.Main) {
                VipCardPopup(vipData).show()
            }
        } catch (e: Exception) {
            firstShow = true
            Logger.e(StringDecoder.StringDecoder.decode("xD-oiesrlshaUg"), e.message.toString())
        }
    }

    private class VipCardPopup(private val data: VipCardModel) {

        suspend fun show() {
            PopupHelper.show(StringDecoder.StringDecoder.decode("didpae_lraigr_owv"), data, 1000, ActivityPredicate)
        }

        /**
         * Rejects LiveRoomActivity and any activity that PaymentLauncher reports as a payment
         * screen.
         */
        object ActivityPredicate : (Activity) -> Boolean {
            override fun invoke(activity: Activity): Boolean {
                return activity !is LiveRoomActivity && !PaymentLauncher.isPaymentActivity(activity)
            }
        }
    }
}
