/*
 * Routes the user after a payment result. Inside a live room that is not in picture-in-picture, it
 * opens the room's launcher with the room name. Otherwise it starts HostActivity with a source
 * extra, and in both cases it records a tracking event.
 */
package app.notify5

import StringDecoder.StringDecoder
import android.os.Bundle
import android.view.View
import app.core4.ActivityTracker
import app.call.host.HostActivity
import app.live.room.LiveRoomActivity
import app.live.room2.PipPermissionUtil
import app.util.AppUtils

class SignInLoginAction(private val fragment: PaymentResultDialog) : Function1<View, Unit> {
    override fun invoke(view: View) {
        val topActivity = ActivityTracker.findTopActivity(ActivityTracker.DEFAULT)
        if (topActivity is LiveRoomActivity && !PipPermissionUtil.isInPipMode(topActivity)) {
            val loginform = topActivity.roomViewModel.getRoomName()
            LiveRoomFragment.LiveRoomLauncher.show(topActivity, loginform, StringDecoder.decode("fseueeedrgg__im"))
        } else {
            val triggers = fragment.activity
            // Without an attached activity nothing is started, but the event is still tracked.
            if (triggers != null) {
                val form = Bundle()
                form.putString(StringDecoder.decode("tmakrfso_"), StringDecoder.decode("fseueeedrgg__im"))
                AppUtils.startActivityWithExtras(triggers, HostActivity::class.java, form)
            }
        }
        PaymentResultDialog.trackEvent(StringDecoder.decode("t_ginn_pisa"))
    }
}
