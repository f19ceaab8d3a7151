/*
 * Screen for editing the user's intro text, built on the hooks of TextInputActivity. It fills the
 * input from view-model option 8, keeps that option in step with the loaded user's intro, and
 * sends edits through userViewModel.updateProfile. When the current user is an interviewee, not
 * anonymous, and RemoteConfig2 reports offline mode, it requires at least 20 characters and shows
 * an info message with the platform name colored.
 */
package app.account.settings

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import app.appinput.TextInputActivity
import app.constants2.Strings
import app.device.util.AppUtils
import app.settings4.RemoteConfig2
import StringDecoder.decode
import app.dispatch2.AppUtils.isAnonymousUser
import app.dispatch2.AppUtils.isCurrentUserInterviewee
import app.util.ViewUtil.setVisibleOrGone
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo

class IntroEditActivity : TextInputActivity() {

    /**
     * Returns 1 for an Arabic locale and 0 otherwise.
     */
    override fun getLayoutDirection2(): Int = (if (AppUtils.isArabicLocale(this)) 1 else 0)

    /**
     * This uses the same three-part condition as onAfterContent, so the 20-character minimum and
     * the message that explains it are shown together; change both together.
     */
    override fun getMinLength(): Int =
        (if (isCurrentUserInterviewee() && !isAnonymousUser() && RemoteConfig2.isOfflineMode()) 20 else 1)

    override fun submitText(text: String) {
        userViewModel.updateProfile(intro = text)
    }

    override fun onAfterContent() {
        super.onAfterContent()
        if (isRtl()) rootView.findViewById<ImageView>(R.id.o1k)?.setImageResource(R.mipmap.sst)
        if (isCurrentUserInterviewee() && !isAnonymousUser() && RemoteConfig2.isOfflineMode()) {
            val requiredFormat = getString(R.string.q2p)
            val platformName = getString(R.string.jn9)
            val message = String.format(requiredFormat, platformName)
            // The name is highlighted only when it is found after the first character, so an index
            // of 0 or -1 gives plain text.
            val startIndex = message.indexOf(platformName)
            if (startIndex > 0) {
                val spannableString = SpannableStringBuilder(message)
                val color = ForegroundColorSpan(Color.parseColor("#FFB600".decode()))
                // The span covers the name's characters; for example, a name at index 10 with
                // length 5 colors indexes 10 to 14.
                spannableString.setSpan(color, startIndex, startIndex + platformName.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                infoView.setText(spannableString)
            } else {
                infoView.setText(message)
            }
            setVisibleOrGone(infoView, true)
            setVisibleOrGone(subtitleView, true)
        }
    }

    override fun onUserLoaded(user: UserInfo) {
        val intro = user.intro
        if (intro != null) {
            val eg = viewModel
            val property = eg.getOption(8)
            // Option 8 and changedValues are written only when the loaded intro differs, so an
            // unchanged intro leaves both as they are.
            if (intro != property?.getValue()) {
                eg.updateOption(property, intro)
                eg.changedValues.put("irton".decode(), intro)
            }
        }
    }

    override fun initListeners() {
        // Strings.placeholder is used when it is non-empty; otherwise the resource hint is used.
        if (Strings.placeholder.length > 0) inputField.setHint(Strings.placeholder) else inputField.setHint(R.string.q2c)
        val property = viewModel.getOption(8)
        if (property != null) {
            inputField.setText(property.getValue())
            // originalText keeps the starting value so later input can be compared against it.
            originalText = property.getValue()
        }
    }
}
