/*
 * Runs an account settings screen: it reads user state, preference flags and config checks to
 * decide which rows and icons show, then attaches click listeners that receive this screen.
 * initComponents creates the view model, reads two preference flags and starts a cache-size scan
 * on the IO dispatcher. onAfterContent must run before onBeforeContent, because it assigns the
 * lateinit views that the listeners are attached to. onViewReady observes view model results, and
 * an EventBus subscriber takes account-bind results, updates the Gmail row and stores them.
 * cacheSize is shared between the IO scan and the main thread.
 */
package app.account.settings

import account.DeleteAccountEvent
import log.api.Analytics
import android.app.Dialog
import android.content.Intent
import android.os.Environment
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.ui14.BaseActivity
import app.event2.BindEventBus
import app.core4.ClickUtils
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.internal.activity.me.MyLanguageActivity
import com.prirerex.lite.vibe.app.lib_commons.database.DatingDataBase
import com.prirerex.lite.vibe.app.lib_commons.model.AccountInfo
import app.core4.AppResources
import app.core4.CodeMatcher
import app.core4.Logger
import config.AbTestGroupHolder
import config.FlowBus
import app.dao.AccountDao
import StringDecoder.StringDecoder
import app.model.data.PairHolder
import app.util.setVisibleOrGone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ui11.RouteClickListener as AboutClickListener
import listener.AccountIdClickListener
import listener.AppleBindClickListener
import listener.CacheRowClickListener
import app.ui11.ClickDispatcher as ClearCacheClickListener
import listener.EmailRowClickListener
import listener.FacebookBindClickListener
import listener.FeedbackClickListener
import app.ui11.UserInfoDialogShower as GmailBindAction
import listener.GoogleBindClickListener
import app.ui11.LanguageClickListener
import listener.LogoutClickListener
import app.ui11.MenuClickListener
import listener.PasswordClickListener
import app.ui11.OpenLoginActivityAction as PhoneClickAction
import listener.PrivacyClickListener
import util.AppUtils as LocaleUtils
import app.login.facebook.GoogleSignInHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.prefs3.AppPrefs
import app.flow.AppScope
import api.gson.AppInterceptor
import app.analytics4.EventBuilder
import app.util8.ComposeUtils
import app.user3.UserManager
import util.AppUtils
import viewmodel.PrivateRoomPermission

@BindEventBus
class AccountSettingsFragment : BaseActivity() {

    @Volatile
    @JvmField
    var cacheSize: String = StringDecoder.decode("0 BK")

    companion object {
        @JvmField
        val LOG_TAG: String = StringDecoder.decode("SctvgtytenitiiA")

        /** The screen's tag under the name the ui11 click bodies (MenuClickListener, ActionClickListener) read. */
        @JvmField
        val TAG: String = LOG_TAG
    }

    /**
     * Returns RTL only when LocaleUtils reports an Arabic locale, otherwise LTR.
     */
    override fun getLayoutDirection2(): Int {
        return if (LocaleUtils.isArabicLocale(this)) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
    }

    /**
     * Filled from AppPrefs.isMuteEnabled in initComponents; onAfterContent reads it once to pick
     * anchorIcon's drawable, so it must be set before that.
     */
    var isAnchor = false
    /**
     * Filled from AppPrefs.isHapticEnabled in initComponents and used only to choose pushIcon's
     * drawable (lhb when true, lh7 when false).
     */
    @JvmField
    var isPushEnabled = false
    /** The alert toggle SettingsDialogClickListener flips; nothing in the tree reads or sets it otherwise (off). */
    @JvmField
    var isAlertEnabled = false
    /** The alert toggle's icon; the screen's layout has no such view, so it stays null. */
    @JvmField
    var alertIcon: ImageView? = null

    /**
     * All lateinit views are assigned in onAfterContent; reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var nameView: TextView
    lateinit var phoneView: TextView
    lateinit var clearCacheButton: TextView
    lateinit var aboutButton: TextView
    lateinit var premiumButton: TextView
    lateinit var logoutButton: TextView
    lateinit var languageLabel: TextView
    lateinit var emailRow: TextView
    lateinit var gmailText: TextView
    lateinit var gmailLabel: TextView
    lateinit var unionIdView: TextView
    lateinit var gmailBindButton: TextView
    lateinit var appleBindButton: TextView
    lateinit var googleBindButton: TextView
    lateinit var facebookBindButton: TextView
    lateinit var accountIdButton: TextView
    lateinit var passwordButton: TextView
    lateinit var feedbackButton: TextView
    lateinit var privacyButton: TextView
    lateinit var cacheRow: TextView
    lateinit var anchorRow: View
    lateinit var pushRow: View
    lateinit var languageRow: View
    lateinit var accountRow: View
    lateinit var pushIcon: ImageView
    lateinit var anchorIcon: ImageView
    lateinit var divider: View
    lateinit var unionRow: View

    lateinit var viewModel: PrivateRoomPermission
    var loadingDialog: Dialog? = null
    /** The account-id confirm dialog, built on the first tap of its row and reused (ConfirmDialogClickListener). */
    @JvmField
    var confirmDialog: Dialog? = null
    /**
     * When set, it receives forwarded activity results, and its activity reference is cleared in
     * onDestroy.
     */
    var permissionHelper: GoogleSignInHelper? = null

    /**
     * Resolved on first use, which in the shown code happens on an IO thread in
     * onBindAccountSuccessEvent; the two !! throw if the provider or DAO is null.
     */
    val daoLazy: AccountDao by lazy {
        DatingDataBase.DatabaseProvider.getInstance()!!.getMessageDao()!!
    }

    override fun initComponents() {
        viewModel = ViewModelProvider(this).get(PrivateRoomPermission::class.java)
        // The union is loaded only for anchors, by either UserManager flag; the result arrives
        // through liveData, whose observer in onViewReady reveals the union row.
        if (UserManager.isAnchor() || UserManager.getCurrentUser()?.isAnchor == true) {
            viewModel.viewModelScope.launch { viewModel.loadUnion() }
        }

        isAnchor = AppPrefs.isMuteEnabled()
        isPushEnabled = AppPrefs.isHapticEnabled()

        // The folder walk runs on IO so it does not block the main thread.
        lifecycle.coroutineScope.launch(Dispatchers.IO) { refreshCacheSize() }
    }

    // Sums the internal and (if mounted) external cache sizes, then shows the result on the main thread.
    suspend fun refreshCacheSize() {
        // Example: a 1,000-byte cacheDir plus a 500-byte external cache gives formatBytes(1500);
        // any exception is logged and the decoded fallback string is used instead.
        val size: String = try {
            var totalSize = AppUtils.getFolderSize(cacheDir)
            // "mounted" is the value of Environment.MEDIA_MOUNTED; otherwise external storage is
            // skipped.
            if (Environment.getExternalStorageState() == "mounted") {
                val externalCache = getExternalCacheDir()
                // A null external cache directory adds 0.
                totalSize += externalCache?.let { AppUtils.getFolderSize(it) } ?: 0L
            }
            AppUtils.formatBytes(totalSize)
        } catch (e: Exception) {
            Logger.e(StringDecoder.decode("AUcCpaelihpt"), e.message ?: StringDecoder.decode(""))
            StringDecoder.decode("0 BK")
        }
        cacheSize = size
        // The view is only touched on the main thread, and clearCacheButton must already be
        // assigned by onAfterContent at this point.
        withContext(Dispatchers.Main) {
            clearCacheButton.text = cacheSize
        }
    }

    override fun onViewReady() {
        // observe(this) ties delivery to this screen's lifecycle; each union shows the row and
        // fills R.string.jdm with its unionId.
        viewModel.liveData.observe(this) { union ->
            Logger.d(LOG_TAG, StringDecoder.decode("gne intou"))
            unionRow.visibility = View.VISIBLE
            unionIdView.visibility = View.VISIBLE
            unionIdView.text = resources.getString(R.string.jdm, union.unionId)
        }
        // A null response is ignored. A non-null one triggers a fresh cache scan and posts a
        // DeleteAccountEvent on FlowBus. The post is launched in AppScope.appScope rather than
        // this screen's lifecycleScope, and Main.immediate runs it at once when already on the
        // main thread.
        viewModel.deleteUserResult.observe(this) { response ->
            if (response != null) {
                Logger.d(LOG_TAG, StringDecoder.decode("uoeeclsu resdeeccs ttca uns"))
                lifecycleScope.launch(Dispatchers.IO) { refreshCacheSize() }
                val event = DeleteAccountEvent(response.canRestore, response.regretPeriod)
                val eventKey = StringDecoder.decode("dcenc_eauleott")
                AppScope.appScope.launch(Dispatchers.Main.immediate) {
                    FlowBus.emit(eventKey, event)
                }
            }
        }
    }

    /**
     * Example: for null or "" the bind button is enabled, the label is shown, the address text is
     * hidden and lh6 is drawn on the right. For a non-empty address the button is disabled, the
     * address is shown and there is no drawable.
     */
    fun updateGmailState(gmail: String?) {
        val isEmpty = gmail.isNullOrEmpty()
        gmailBindButton.isEnabled = isEmpty
        gmailLabel.setVisibleOrGone(isEmpty)
        gmailText.text = gmail
        gmailText.setVisibleOrGone(!isEmpty)
        gmailBindButton.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            if (isEmpty) AppResources.getDrawable(R.mipmap.lh6) else null,
            null
        )
    }

    override fun onAfterContent() {
        nameView = rootView.findViewById(R.id.ha8)
        emailRow = rootView.findViewById(R.id.hfg)
        phoneView = rootView.findViewById(R.id.hk_)
        divider = rootView.findViewById(R.id.dmr)
        gmailBindButton = rootView.findViewById(R.id.heq)
        premiumButton = rootView.findViewById(R.id.hf6)
        logoutButton = rootView.findViewById(R.id.hhk)
        languageLabel = rootView.findViewById(R.id.hcj)
        clearCacheButton = rootView.findViewById(R.id.h6v)
        cacheRow = rootView.findViewById(R.id.hph)
        aboutButton = rootView.findViewById(R.id.hr6)
        privacyButton = rootView.findViewById(R.id.hq7)
        feedbackButton = rootView.findViewById(R.id.hbh)
        passwordButton = rootView.findViewById(R.id.hgj)
        facebookBindButton = rootView.findViewById(R.id.hk9)
        googleBindButton = rootView.findViewById(R.id.ht9)
        appleBindButton = rootView.findViewById(R.id.hba)
        accountIdButton = rootView.findViewById(R.id.ha4)
        unionRow = rootView.findViewById(R.id.hyj)
        unionIdView = rootView.findViewById(R.id.hjv)
        pushIcon = rootView.findViewById(R.id.o6p)
        anchorIcon = rootView.findViewById(R.id.ob1)
        pushRow = rootView.findViewById(R.id.dmm)
        anchorRow = rootView.findViewById(R.id.or3)
        gmailLabel = rootView.findViewById(R.id.hiz)
        gmailText = rootView.findViewById(R.id.hen)
        languageRow = rootView.findViewById(R.id.dmq)
        accountRow = rootView.findViewById(R.id.dmk)

        // Only when isSpecialScreen2 is true does the o1k image get the sst drawable.
        if (isSpecialScreen2()) {
            rootView.findViewById<ImageView>(R.id.o1k).setImageResource(R.mipmap.sst)
        }
        rootView.findViewById<TextView>(R.id.hax).setText(R.string.j1o)

        if (isAnchor) {
            anchorIcon.setImageResource(R.mipmap.lhb)
        } else {
            anchorIcon.setImageResource(R.mipmap.lh7)
        }
        if (isPushEnabled) {
            pushIcon.setImageResource(R.mipmap.lhb)
        } else {
            pushIcon.setImageResource(R.mipmap.lh7)
        }

        // Interviewee users lose the email row, phone row and divider.
        emailRow.visibility = if (AppUtils.isCurrentUserInterviewee()) View.GONE else View.VISIBLE
        phoneView.setVisibleOrGone(!AppUtils.isCurrentUserInterviewee())
        divider.setVisibleOrGone(!AppUtils.isCurrentUserInterviewee())
        // All three social bind buttons share the single CodeMatcher.matches(57) check, so they
        // always show or hide together.
        facebookBindButton.setVisibleOrGone(CodeMatcher.matches(57))
        googleBindButton.setVisibleOrGone(CodeMatcher.matches(57))
        appleBindButton.setVisibleOrGone(CodeMatcher.matches(57))

        // The Gmail bind row is shown only for guest logins; with no current user its visibility
        // stays as the layout sets it.
        UserManager.getCurrentUser()?.let { user ->
            gmailBindButton.setVisibleOrGone(user.isGuestLogin)
            if (user.isGuestLogin) {
                updateGmailState(user.gmail)
            }
        }

        premiumButton.text = MyLanguageActivity.LANGUAGE_NAMES.get(LocaleUtils.getLanguage(this))
        // Logout starts hidden. It is shown only for a non-interviewee, with social elements and
        // review mode both off, and inside a lifecycle coroutine only when the A/B group is the
        // test group.
        logoutButton.setVisibleOrGone(false)

        if (!AppUtils.isCurrentUserInterviewee() &&
            !ComposeUtils.isHideSocialElementsEnabled() &&
            !ComposeUtils.isReviewVersionEnabled()
        ) {
            lifecycle.coroutineScope.launch {
                if (AbTestGroupHolder.abTestGroup.isTestGroup()) {
                    logoutButton.setVisibleOrGone(true)
                }
            }
        }
    }

    override fun onBeforeContent() {
        // The safe call skips the menu listener if the layout has no o1k view.
        rootView.findViewById<ImageView>(R.id.o1k)?.setOnClickListener(MenuClickListener(this, 0))
        languageLabel.setOnClickListener(LanguageClickListener(languageLabel, this))
        logoutButton.setOnClickListener(LogoutClickListener(logoutButton, this))
        clearCacheButton.setOnClickListener(ClearCacheClickListener(this, 0))
        cacheRow.setOnClickListener(CacheRowClickListener(this, 0))
        aboutButton.setOnClickListener(AboutClickListener(this, 0))
        privacyButton.setOnClickListener(PrivacyClickListener(this, 0))
        feedbackButton.setOnClickListener(FeedbackClickListener(this, 0))
        passwordButton.setOnClickListener(PasswordClickListener(this, 0))
        facebookBindButton.setOnClickListener(FacebookBindClickListener(facebookBindButton, this))
        googleBindButton.setOnClickListener(GoogleBindClickListener(googleBindButton, this))
        appleBindButton.setOnClickListener(AppleBindClickListener(appleBindButton, this))
        emailRow.setOnClickListener(EmailRowClickListener(emailRow, this))
        accountIdButton.setOnClickListener(AccountIdClickListener(this, 0))
        // These two rows go through ClickUtils.setOnSingleClickListener rather than
        // setOnClickListener.
        ClickUtils.setOnSingleClickListener(gmailBindButton, GmailBindAction(this))
        ClickUtils.setOnSingleClickListener(phoneView, PhoneClickAction(this))
    }

    override fun registerEventBus(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.m7x
    }

    override fun initConfig(view: View) {
        super.initConfig(view)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are forwarded only when a helper is set.
        permissionHelper?.onPlayServicesResult(requestCode, resultCode)
    }

    /**
     * MAIN thread mode lets updateGmailState touch views. event.first is treated as the Gmail
     * address, and event.second is saved both as a session key and as an AccountInfo row for the
     * current uid, on IO.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindAccountSuccessEvent(event: PairHolder) {
        updateGmailState(event.first)
        lifecycle.coroutineScope.launch(Dispatchers.IO) {
            AppInterceptor.SessionUtil.saveSessionKey(
                StringDecoder.decode("bguooot__iccndelnag"),
                event.second
            )
            daoLazy.insertAccount(AccountInfo(UserManager.getUid(), event.second))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the helper's reference to this screen once it is destroyed.
        permissionHelper?.activity = null
    }

    override fun onResume() {
        super.onResume()
        // An analytics event is dispatched on every resume, not only the first.
        Analytics.EventDispatcher.dispatchEvent(EventBuilder(StringDecoder.decode("psat_gt_eenegims")), false, 3)
    }
}
