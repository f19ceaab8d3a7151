/*
 * SubmitClickListener handles the submit click on the nickname edit screen. It trims the input; a
 * changed name of at least three characters shows the loading dialog, posts a profile update and
 * sends an analytics event with the new name.
 */
package app.ui11

import app.analytics4.EventBuilder
import android.view.View
import android.widget.TextView
import app.account.settings.NicknameEditActivity
import log.api.Analytics
import app.upload4.UserProfileViewModel2
import StringDecoder.StringDecoder

class SubmitClickListener(
    private val view: TextView,
    private val activity: NicknameEditActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The view is made unclickable at once and made clickable again 600 ms later on every
        // path, so repeated taps within that window are ignored.
        view.isClickable = false
        val trim = activity.inputField?.text?.toString()?.trim()
            ?: StringDecoder.decode("")

        // Trimmed input shorter than three characters, such as "ab", does nothing beyond the click
        // delay.
        if (trim.length != 0 && trim.length >= 3) {
            // Submitting the unchanged savedValue just closes the screen without sending a
            // request.
            if (trim == activity.savedValue) {
                activity.finish()
            } else {
                activity.loadingDialog.value?.show()
                val viewModel = activity.profileViewModel
                UserProfileViewModel2.postProfileUpdate(viewModel, trim, null, null, null, null, null, null, null, null, null, 32766)
                val eventBuilder = EventBuilder(StringDecoder.decode("cia__ntnghemcnkcaae"))
                eventBuilder.putParam(StringDecoder.decode("neikancm_"), trim)
                Analytics.EventDispatcher.send(eventBuilder, false, 3)
            }
        }
        view.postDelayed({
            view.isClickable = true
        }, 600L)
    }
}
