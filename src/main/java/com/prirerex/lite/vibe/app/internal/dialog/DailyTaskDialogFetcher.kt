/*
 * Loads the user's daily task from UserApi and, on a successful response, hands it to
 * DailyTaskDialogShower on the main thread. Unsuccessful responses are dropped silently. Any
 * exception from the lookup, the request or the showing is caught and only printed.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import androidx.fragment.app.FragmentActivity
import api.gson.ServiceFactory
import app.api3.UserApi
import api.FormBodyHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DailyTaskDialogFetcher(val source: String, val forceShow: Boolean, val activity: FragmentActivity) {
    suspend fun fetch() {
        try {
            val service = ServiceFactory.getService(UserApi::class.java, true, true)
            val response  = service.getUserDailyTask(FormBodyHolder.getEmptyFormBody())
            if (response.isSuccess) {
                withContext(Dispatchers.Main) {
                    val shower = DailyTaskDialogShower(response, source, forceShow, activity)
                    shower.show()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
