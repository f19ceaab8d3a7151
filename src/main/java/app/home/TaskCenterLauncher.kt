package app.home

import android.app.Activity
import android.content.Intent
import api.gson.ServiceFactory
import app.api3.UserApi
import app.call.host.HostActivity
import app.core4.Logger
import app.event2.AppEventBus
import http.RequestParams

/** The task center: opened from the home screen's floating entry; its daily task state is refreshed on each visit. */
object TaskCenterLauncher {
    /** The source the task center is told it was opened from (its "from" extra). */
    const val SOURCE_HOME = "home_float"

    fun open(activity: Activity) {
        val intent = Intent(activity, HostActivity::class.java)
        intent.putExtra(StringDecoder.StringDecoder.decode("tmakrfso_"), SOURCE_HOME)
        activity.startActivity(intent)
    }

    /** Reloads today's daily task; the home screen hears it on the event bus (its floating entry). */
    suspend fun refresh() {
        try {
            val response = ServiceFactory.create(UserApi::class.java, true, true).getUserDailyTask(RequestParams.common())
            val model = response.data
            if (response.isSuccess() && model != null) AppEventBus.post(model)
        } catch (e: Exception) {
            Logger.e("TaskCenter", e.toString())
        }
    }
}
