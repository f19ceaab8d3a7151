package app.account.settings

import android.app.Dialog
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.appinput.TextInputActivity
import app.core4.ActivityTracker
import app.core4.ToastHelper
import app.contacts.list.TagSelectAdapter as LanguageAdapter
import app.widget.LinearSpaceDecoration as ListItemDecoration
import app.device.util.AppUtils
import dialogs.DialogHelper
import app.event2.EventBus
import app.key2.ItemKey
import app.key2.ItemListAdapter
import app.model.data.UserWrapper
import StringDecoder.StringDecoder as StringDecoder2
import app.ui11.ListCallbacks
import app.ui11.MultiCallbackAdapter
import app.ui11.SearchTextWatcher
import app.ui11.ShowDialogClickListener
import app.ui11.ViewClickHandler
import app.ui14.BaseActivity
import app.upload4.ProfileViewModel
import app.upload4.ProfileViewModelFactory
import app.upload4.UserProfileViewModel2
import app.util7.UiHelper
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.internal.widget.autowrap.AutoWrapTabView
import com.prirerex.lite.vibe.app.lib_commons.model.SettingOption
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo
import kotlin.jvm.internal.FunctionAdapter

/**
 * Screen that lets the user pick languages from a fixed string array. Selected entries appear as
 * tags in tabView, and the confirm button is enabled only while at least one language is selected.
 */
class LanguageActivity : BaseActivity() {

    /**
     * Obtained through ProfileViewModelFactory in initComponents; onDestroy resets that factory
     * only when none of the four listed settings activities is still tracked.
     */
    lateinit var settingsModel: ProfileViewModel
    /**
     * Assigned in onAfterContent, like languageAdapter; reading either lateinit field before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var tabAdapter: ItemListAdapter
    lateinit var languageAdapter: LanguageAdapter
    lateinit var userModel: UserProfileViewModel2
    /**
     * Created on first access, so a dismiss call in an observer builds the dialog if it was never
     * shown.
     */
    val loadingDialog: Dialog by lazy {
        DialogHelper.createLoadingDialog(this, false, 62)!!
    }
    var confirmView: TextView? = null
    var backButton: ImageView? = null
    var titleView: TextView? = null
    var listView: RecyclerView? = null
    var searchInput: EditText? = null
    var tabView: AutoWrapTabView? = null

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun getLayoutDirection(): Int {
        return if (AppUtils.isArabicLocale(this)) {
            1
        } else 0
    }

    override fun onViewReady() {
        // Each emission refills the adapter's own tag list in place and then re-applies the stored
        // selection from option 4.
        settingsModel.languageList.observe(this, ObserverWrapper { languages: List<String> ->
            val allLanguages = languageAdapter.tagList
            // Clearing first keeps repeated emissions from stacking duplicate entries in the
            // adapter list.
            allLanguages.clear()
            allLanguages.addAll(languages)
            languageAdapter.setNewData(allLanguages)
            // Pre-select the languages already stored as a comma separated value
            val option: SettingOption? = settingsModel.getOption(4)
            val selectedCsv = option?.value
            if (selectedCsv != null) {
                // Each piece of the split is trimmed, and blank pieces are skipped, so stray
                // spaces or empty segments in the stored value do not toggle anything.
                selectedCsv.split(StringDecoder2.decode(",")).forEach {
                    val tag = it.trim()
                    if (!TextUtils.isEmpty(tag)) {
                        languageAdapter.toggleTag(tag.trim())
                    }
                }
            }
            // Runs after the stored selection is restored, so the tags and the confirm button
            // match it on first display.
            updateConfirmState()
        })
        // Setting the value here feeds the observer above; LiveData delivers it once this activity
        // is at least started.
        settingsModel.languageList.value = UiHelper.getStringArray(R.array.kj).toList()

        // Failure path: the activity stays open after the toast, so the user can change the
        // selection and try again.
        userModel.errorMessage.observe(this, ObserverWrapper { message: String ->
            loadingDialog.dismiss()
            ToastHelper.show(message)
        })
        userModel.updatedUser.observe(this, ObserverWrapper { info: UserInfo ->
            loadingDialog.dismiss()
            val newLanguage = info.language
            if (newLanguage != null) {
                val option: SettingOption? = settingsModel.getOption(4)
                // If getOption(4) returns null, option?.value is null, so any non-null language
                // counts as changed and updateOption receives a null option.
                if (newLanguage != option?.value) {
                    settingsModel.updateOption(option, newLanguage)
                    settingsModel.changedSettings.put(StringDecoder2.decode("lagganeu"), newLanguage)
                }
            }
            // The event is posted before finish(), so listeners get the updated UserInfo while
            // this screen is still closing.
            EventBus.post(UserWrapper(info))
            ToastHelper.show(UiHelper.getString(R.string.qmr))
            finish()
        })
    }

    override fun onBeforeContent() {
        backButton?.setOnClickListener(ViewClickHandler(this, 0))
        searchInput?.addTextChangedListener(SearchTextWatcher(this))
        languageAdapter.onItemClickListener =
            ListCallbacks(this, 0)
        tabAdapter.listener =
            MultiCallbackAdapter(this, 0)
        // The !! cannot throw at this point, because the ?. call runs only when confirmView is
        // non-null.
        confirmView?.setOnClickListener(ShowDialogClickListener(confirmView!!, this))
    }


    override fun initComponents() {
        // This model uses ProfileViewModelFactory, while userModel below uses the default provider
        // factory.
        settingsModel = ViewModelProvider(this, ProfileViewModelFactory).get(ProfileViewModel::class.java)
        userModel = ViewModelProvider(this).get(UserProfileViewModel2::class.java)
    }

    override fun onAfterContent() {
        if (isRtl()) {
            backButton?.setImageResource(R.mipmap.sst)
        }
        // The title is null when the intent carries no such extra.
        titleView?.text = intent.getStringExtra(StringDecoder2.decode("tltei"))
        confirmView?.text = getString(R.string.j1d)
        // The button starts in the disabled colour until updateConfirmState runs after the list
        // loads.
        confirmView?.setTextColor(UiHelper.getColor(R.color.f8k))

        listView?.layoutManager = LinearLayoutManager(this)
        listView?.addItemDecoration(ListItemDecoration(this))
        languageAdapter = LanguageAdapter()
        listView?.adapter = languageAdapter

        // Starts empty; updateConfirmState replaces its items on every selection change.
        tabAdapter = ItemListAdapter(ArrayList())
        tabView?.bindAdapter(tabAdapter, false)
    }

    override fun isSpecialScreen(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.mb5
    }

    fun updateConfirmState() {
        // Rebuilds all tab items from the current selection and rebinds them, rather than adding
        // or removing single tags.
        tabAdapter.items = languageAdapter.selectedTags.map { ItemKey(3, it, false) }
        tabView?.bindAdapter(tabAdapter, false)
        // An empty selected-tags text disables the button and restores the initial colour f8k; any
        // selection switches it to cmb and enables it.
        if (languageAdapter.getSelectedTagsText().isEmpty()) {
            confirmView?.setTextColor(UiHelper.getColor(R.color.f8k))
            confirmView?.isEnabled = false
        } else {
            confirmView?.setTextColor(UiHelper.getColor(R.color.cmb))
            confirmView?.isEnabled = true
        }
    }

    // Observer that is equal to any other adapter wrapping the same function
    private class ObserverWrapper<T>(private val function: (T) -> Unit) : Observer<T>,
        FunctionAdapter {
        override fun onChanged(value: T) {
            function(value)
        }

        override fun getFunctionDelegate(): Function<*> = function

        /**
         * Two wrappers are equal when they delegate to the same function, so observers wrapping
         * one lambda compare equal.
         */
        override fun equals(other: Any?): Boolean {
            if (other is Observer<*> && other is FunctionAdapter) {
                val function1 = functionDelegate
                val function2 = other.functionDelegate
                return function1 == function2
            }
            return false
        }

        /**
         * Hashing the delegate keeps hashCode consistent with equals for wrappers around the same
         * function.
         */
        override fun hashCode(): Int {
            return function.hashCode()
        }
    }

    /**
     * Until this runs, every view field is null, and the ?. calls elsewhere silently do nothing.
     */
    override fun initConfig(view: View) {
        super.initConfig(view)
        titleView = view.findViewById(R.id.hax)
        confirmView = view.findViewById(R.id.hak)
        backButton = view.findViewById(R.id.o1k)
        listView = view.findViewById(R.id.oum)
        tabView = view.findViewById(R.id.h3f)
        searchInput = view.findViewById(R.id.dx_)

    }

    override fun onDestroy() {
        super.onDestroy()
        // The check includes LanguageActivity itself, so another tracked instance of this screen
        // keeps the factory alive.
        if (!ActivityTracker.hasActivityOfClass(AvatarEditActivity::class.java)
            && !ActivityTracker.hasActivityOfClass(TextInputActivity::class.java)
            && !ActivityTracker.hasActivityOfClass(LanguageActivity::class.java)
            && !ActivityTracker.hasActivityOfClass(NicknameEditActivity::class.java)
        ) {
            ProfileViewModelFactory.resetProfileViewModelFactory()
        }
    }
}
