/*
 * Acts as a callback on a JSON object: it reads one field and, only for the values goto_room and
 * live, launches a coroutine tied to the current activity. A null object, a missing field or any
 * other value does nothing.
 */
package app.util7

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.coroutineScope
import app.core4.ActivityTracker
import StringDecoder.StringDecoder
import app.ui12.ActivityHelper
import com.google.gson.JsonObject
import kotlinx.coroutines.launch

object DeepLinkHandler : (JsonObject?) -> Unit {
    override fun invoke(json: JsonObject?) {
        val type = json?.get(StringDecoder.decode("tyep"))?.asString
        if (type == "goto_room") {
            val currentActivity = ActivityTracker.currentActivity
            // Returns early when ActivityHelper reports the tracked activity unavailable; with no
            // tracked activity nothing is launched either.
            if (currentActivity != null && ActivityHelper.isUnavailable(currentActivity)) return
            if (currentActivity != null) {
                val lifecycleOwner = currentActivity as FragmentActivity
                // lifecycle.coroutineScope cancels this coroutine when the activity is destroyed.
                lifecycleOwner.lifecycle.coroutineScope.launch {
                }
            }
        }
        else if (type == "live") {
            val currentActivity = ActivityTracker.currentActivity
            if (currentActivity != null && ActivityHelper.isUnavailable(currentActivity)) return
            if (currentActivity != null) {
                val activity = currentActivity as FragmentActivity
                activity.lifecycle.coroutineScope.launch {
                }
            }
        }
    }
}
