/*
 * Edits the user's nickname on a screen that shares profile settings state with the other settings
 * screens through SettingsViewModelFactory. Setup runs in stages: initComponents gets the view
 * models, initConfig binds the views, onBeforeContent attaches listeners, and onAfterContent fills
 * the field from option 1 and sets the save button state. The save button is enabled only when the
 * trimmed input has at least three characters. A userInfo result writes a changed nickname into
 * option 1 and changedValues, posts a UserWrapper on EventBus and closes the screen, while an
 * errorMessage result only shows a toast. onDestroy resets the shared factory state once no
 * settings screen is left open.
 */
package app.account.settings

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.appinput.TextInputActivity
import app.core4.ActivityTracker
import app.core4.ToastHelper
import app.device.util.AppUtils
import dialogs.DialogHelper
import app.event2.EventBus
import app.model.data.UserWrapper
import StringDecoder.decode
import app.ui11.RefreshTextWatcher
import app.ui11.SubmitClickListener
import app.ui14.BaseActivity
import app.ui6.ClickHandler
import app.upload4.ProfileViewModel
import app.upload4.SettingsViewModelFactory
import app.upload4.UserProfileViewModel2
import app.user3.UserManager
import app.util7.UiHelper
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo
import kotlin.jvm.internal.FunctionAdapter

class NicknameEditActivity : BaseActivity() {
    companion object {
        const val ZERO = 0
    }

    var titleView: TextView? = null
    var saveButton: TextView? = null
    var headerIcon: ImageView? = null
    var warningView: TextView? = null
    var inputField: EditText? = null

    lateinit var settings: ProfileViewModel
    lateinit var profileViewModel: UserProfileViewModel2
    /**
     * Receives option 1's value in onAfterContent and otherwise keeps its initial value.
     */
    var savedValue: String = "".decode()
    /**
     * The dialog is built on first access to value; both observers read value to dismiss it, which
     * builds it if it was never created.
     */
    val loadingDialog = lazy { DialogHelper.createLoadingDialog(this, false, 62)!! }

    // Wraps a callback as an Observer; equality follows the wrapped callback.
    private class ObserverWrapper(private val callback: ((Any?) -> Unit)) :
        Observer<Any?>, FunctionAdapter {
        override fun onChanged(value: Any?) = callback(value)
        override fun getFunctionDelegate(): Function<*> = callback
        /**
         * Any Observer that is also a FunctionAdapter around the same callback counts as equal,
         * and hashCode follows the callback so that equal wrappers hash alike.
         */
        override fun equals(other: Any?) = other is Observer<*> && other is FunctionAdapter && callback == other.functionDelegate
        override fun hashCode() = callback.hashCode()
    }

    override fun isSpecialScreen() = true
    override fun isConnected() = true
    override fun getLayoutDirection2(): Int = (if (AppUtils.isArabicLocale(this)) 1 else 0)

    override fun initComponents() {
        // ProfileViewModel comes from the SettingsViewModelFactory object, the shared state that
        // onDestroy resets.
        settings = ViewModelProvider(this, SettingsViewModelFactory).get(ProfileViewModel::class.java)
        profileViewModel = ViewModelProvider(this).get(UserProfileViewModel2::class.java)
    }

    override fun onViewReady() {
        // On error the loading dialog is dismissed and the message toasted, and the screen stays
        // open.
        profileViewModel.errorMessage.observe(this, ObserverWrapper { o ->
            val message = o as String?
            loadingDialog.value.dismiss()
            ToastHelper.show(message)
        })

        profileViewModel.userInfo.observe(this, ObserverWrapper { o ->
            val userInfo = o as UserInfo
            loadingDialog.value.dismiss()
            val nickName = userInfo.nickName
            if (nickName != null) {
                val eg = settings
                val property = eg.getOption(1)
                // Only a nickname that differs from option 1 updates the option and changedValues.
                if (nickName != property?.getValue()) {
                    eg.updateOption(property, nickName)
                    eg.changedValues.put("nikmacen".decode(), nickName)
                }
            }
            EventBus.post(UserWrapper(userInfo))
            val properties = UserManager.getCurrentUser()
            // Anchor users get an extra toast before the screen closes.
            if (properties?.isAnchor == true) {
                ToastHelper.show(UiHelper.getString4(R.string.qmk))
            }
            finish()
        })
    }

    override fun onBeforeContent() {
        headerIcon?.setOnClickListener(ClickHandler(this, 1))
        inputField?.addTextChangedListener(RefreshTextWatcher(this))
        // The save button itself is handed to SubmitClickListener, together with this activity.
        saveButton?.let { it.setOnClickListener(SubmitClickListener(it, this)) }
    }

    override fun onAfterContent() {
        if (isRtl()) headerIcon?.setImageResource(R.mipmap.sst)
        // Takes the title from an intent extra under a decoded key.
        titleView?.setText(getIntent().getStringExtra("tltei".decode()))
        saveButton?.setText(getString(R.string.j1d))
        val property = settings.getOption(1)
        if (property != null) {
            inputField?.setText(property.getValue())
            savedValue = property.getValue()
        }
        updateSaveButtonState()
    }

    fun updateSaveButtonState() {
        val trimmedText = inputField?.getText()?.trim()
        // For example, "ab " trims to "ab" (length 2), which disables saving and shows the
        // warning, while "abc" enables it. Visibility 0 is View.VISIBLE and 4 is View.INVISIBLE,
        // so the hidden warning still keeps its space in the layout.
        if (trimmedText.isNullOrEmpty() || trimmedText.length < 3) {
            saveButton?.setTextColor(UiHelper.getColor(R.color.f8k))
            saveButton?.setEnabled(false)
            warningView?.setVisibility(0)
        } else {
            saveButton?.setTextColor(UiHelper.getColor(R.color.cmb))
            saveButton?.setEnabled(true)
            warningView?.setVisibility(4)
        }
    }

    override fun initConfig(view: View) {
        super.initConfig(view)
        // The view fields stay nullable, and every other method reaches them through safe calls.
        titleView = view.findViewById<TextView>(R.id.hax)
        saveButton = view.findViewById<TextView>(R.id.hak)
        headerIcon = view.findViewById<ImageView>(R.id.o1k)
        warningView = view.findViewById<TextView>(R.id.hi9)
        inputField = view.findViewById<EditText>(R.id.dx1)
    }

    override fun getLayoutId() = R.layout.mb1

    override fun onDestroy() {
        super.onDestroy()
        // Resets the shared settings state once none of the settings screens remain.
        if (!ActivityTracker.hasActivityOfClass(AvatarEditActivity::class.java) &&
            !ActivityTracker.hasActivityOfClass(TextInputActivity::class.java) &&
            !ActivityTracker.hasActivityOfClass(LanguageActivity::class.java) &&
            !ActivityTracker.hasActivityOfClass(NicknameEditActivity::class.java)) {
            SettingsViewModelFactory.reset()
        }
    }
}
