/*
 * Base screen for editing one text value tied to the user's profile: it binds the layout's views,
 * limits and counts the input, and hands a trimmed, changed value to the subclass's submitText.
 * The result comes back through UserProfileViewModel2. An error dismisses the progress dialog and
 * shows a toast, and the screen stays open. A loaded user is passed to onUserLoaded, posted on the
 * EventBus and confirmed with a toast, and then the screen finishes. Subclasses supply the submit,
 * the follow-up and their own listeners, and may change the length limits.
 */
package app.appinput

import android.text.InputFilter
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.account.settings.AvatarEditActivity
import app.account.settings.LanguageActivity
import app.account.settings.NicknameEditActivity
import app.ui14.BaseActivity
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo
import app.util7.UiHelper
import StringDecoder.StringDecoder
import app.event2.EventBus
import app.model.data.UserWrapper
import app.ui11.ClickHandler
import dialogs.DialogHelper
import app.upload4.ProfileViewModel
import app.upload4.UserProfileFactory
import app.upload4.UserProfileViewModel2
import app.text.StringUtils
import app.core4.ActivityTracker
import app.core4.ToastHelper

abstract class TextInputActivity : BaseActivity() {
    companion object {
        /** The value app.ui11.ClickHandler reads when it closes this screen; nothing else uses it. */
        const val DEFAULT_VALUE = 0
    }


    lateinit var inputField      : EditText
    lateinit var counter         : TextView
    lateinit var infoView        : TextView
    lateinit var subtitleView    : TextView
    lateinit var titleView       : TextView
    lateinit var confirmButton   : TextView
    lateinit var closeButton     : ImageView
    lateinit var container       : View
    lateinit var userViewModel   : UserProfileViewModel2
    /**
     * Compared with the trimmed input on confirm; while it is null, any non-blank input counts as
     * changed.
     */
    var originalText    : String?    = null
    lateinit var viewModel       : ProfileViewModel

    /**
     * Built on first use; the non-null assertion throws if DialogHelper returns no dialog.
     */
    val progressDialog by lazy { DialogHelper.createDialog(this, false, 62)!! }

    final override fun onViewReady() {
        userViewModel.errorMessage.observe(this) { msg ->
            progressDialog.dismiss()
            ToastHelper.show(msg)
        }

        userViewModel.liveData.observe(this) { user ->
            progressDialog.dismiss()
            onUserLoaded(user)
            EventBus.post(UserWrapper(user))
            ToastHelper.show(UiHelper.getString4(R.string.qmr))
            finish()
        }
    }

    /**
     * Reads closeButton, inputField and confirmButton, so onAfterContent must have assigned them
     * first or the lateinit access throws.
     */
    final override fun onBeforeContent() {
        closeButton.setOnClickListener(ClickHandler(this, 2))
        inputField.addTextChangedListener(TextChangeListener(this))
        confirmButton.setOnClickListener(InputSubmitListener(confirmButton, this))
        initListeners()
    }

    /**
     * viewModel is built through the shared UserProfileFactory, which onDestroy may clear;
     * userViewModel uses the default factory.
     */
    final override fun initComponents() {
        viewModel = ViewModelProvider(
            this,
            UserProfileFactory
        ).get(ProfileViewModel::class.java)

        userViewModel = ViewModelProvider(this)
            .get(UserProfileViewModel2::class.java)
    }

    override fun onAfterContent() {
        val root = contentRoot
        container     = root.findViewById(R.id.dig)
        inputField    = root.findViewById(R.id.dx4)
        counter       = root.findViewById(R.id.hs1)
        infoView      = root.findViewById(R.id.hwx)
        subtitleView  = root.findViewById(R.id.hwq)
        titleView     = root.findViewById(R.id.hax)
        confirmButton = root.findViewById(R.id.hak)
        closeButton   = root.findViewById(R.id.o1k)

        titleView.text      = intent.getStringExtra(StringDecoder.decode("tltei"))
        confirmButton.text  = getString(R.string.j1d)
        // getMaxLength() is read once here for the filter, and again on every counter update.
        inputField.filters  = arrayOf(InputFilter.LengthFilter(getMaxLength()))

        // Sets the initial counter and button state before any text change arrives.
        updateCounterAndButton()
    }

    final override fun isSpecialScreen() = true
    final override fun getLayoutId()    = R.layout.m7y
    open  fun getMaxLength()      = 200
    open  fun getMinLength()      = 1

    fun updateCounterAndButton() {
        // Counts raw characters, so "  ab" shows 4/200 with the default maximum, while the check
        // below sees the trimmed length 2.
        counter.text = "${inputField.text.length}/${getMaxLength()}"

        val trimmed = inputField.text?.let { StringUtils.trim(it) }

        // With the default minimum of 1 this only requires non-blank text; an override such as 3
        // would keep "ab" disabled.
        if (trimmed != null && trimmed.isNotEmpty() && trimmed.length >= getMinLength()) {
            confirmButton.setTextColor(UiHelper.getColor(R.color.cmb))
            confirmButton.isEnabled = true
        } else {
            confirmButton.setTextColor(UiHelper.getColor(R.color.f8k))
            confirmButton.isEnabled = false
        }
    }

    abstract fun onUserLoaded(user: UserInfo)
    abstract override fun initListeners()
    abstract fun submitText(text: String)

    final override fun onDestroy() {
        super.onDestroy()
        // Clear the shared factory once none of the editing screens remain
        if (!ActivityTracker.hasActivityOfClass(AvatarEditActivity::class.java)
            && !ActivityTracker.hasActivityOfClass(TextInputActivity::class.java)
            && !ActivityTracker.hasActivityOfClass(LanguageActivity::class.java)
            && !ActivityTracker.hasActivityOfClass(NicknameEditActivity::class.java)
        ) {
            UserProfileFactory.clear()
        }
    }
}
