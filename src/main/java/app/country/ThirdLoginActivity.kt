/*
 * Runs a login screen that offers several sign-in buttons and reports each step to analytics.
 * onAfterContent binds the views and builds the clickable agreement text, and onBeforeContent
 * points every button at onClick. onViewReady reads the launch extras and creates a
 * LoginPresenter, which hands itself back through accept. It then starts the social login. Each
 * button click passes through checkTermsDialog before a provider flow starts, and results return
 * through onThirdInfoLoaded, showRegisterSuccess and showLoginError. onDestroy undoes the
 * registrations made in onViewReady and onBeforeContent: the CountryHolder entry, the
 * ConfigManager listener and the helper activity references.
 */
package app.country

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.os.SystemClock
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.coroutineScope
import api.FormBodyHolder
import app.verify.VerifyCodeActivity
import app.analytics.AppInfo
import base.BaseActivity
import com.prirerex.ext.model.ThirdInfo
import com.prirerex.lib.cloudconfig.core.ConfigManager
import com.prirerex.lib.frame.network.model.NetException
import com.prirerex.lib.images.LayoutInflaterProvider
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.Country
import com.prirerex.lite.vibe.app.lib_commons.model.login.hasGetLoginMethodList
import app.core4.ActivityTracker
import app.core4.AppInitializer
import app.core4.ClickUtils
import app.core4.CodeMatcher
import app.core4.DialogFactory
import app.core4.Logger
import app.core4.SpannableBuilder
import app.core4.ToastHelper
import app.core.AppDispatchers
import StringDecoder.CoroutineLauncher
import StringDecoder.StringDecoder
import app.core4.DeviceUtils as DevOptions
import app.ui14.RtlDialog
import log.api.Analytics.EventDispatcher
import app.serialize.AppHelper
import app.analytics.ConfigBuilder as EventRecord
import app.event2.Subscribe
import flags.LoginFlags
import player.ConfigSource
import app.media5.FlowUtils
import app.support.TextBuilders
import kotlin.jvm.internal.Ref.IntRef
import app.levelinfo.ConfigureCountDialog
import app.livecall.DebugFieldFormatter as ValueLogger
import app.login3.CountryHolder
import app.login3.LoginCallback
import app.login3.LoginPresenter
import app.login3.LoginView
import app.ui5.ActionClickListener
import app.ui5.ActionLongClickListener
import app.ui5.ConfirmClickListener
import app.ui5.HelpLinkSpan
import app.ui5.PlayServicesCheckJob as InitialCheckJob
import app.ui5.PresenterVisibilityCallback
import app.ui5.PrivacyLinkSpan
import app.ui5.ProfileLinkSpan
import app.ui5.ReviewVersionHandler
import app.ui5.ServiceLinkSpan
import app.ui5.TermsLinkSpan
import app.ui5.viewClickCoroutine
import app.ui5.ViewToggleClickListener
import app.lifecycle5.Destroyable
import live.service.ServiceHub
import app.prefs2.PrefsHolder
import app.platform.Registry2
import app.report2.AnalyticsReporter
import app.lifecycle6.ViewModelBase as RequestLoader
import app.service.ServiceLocator
import app.login2.LoginSession
import app.calltask.AccountIdResolver as StartupFlags
import app.analytics4.EventBuilder
import app.livecall.DebugFieldFormatter as TextLogger
import app.login.facebook.FacebookLogin
import app.login.facebook.GoogleSignInHelper as SignInHelper
import app.login.facebook.ThirdPartyAuth
import app.message2.AnalyticsTracker as RequestSender
import app.user3.UserManager
import app.device.util.AppUtils
import app.ui12.ActivityHelper
import app.dialog.internal.ViewUtils
import widget.DialogHelper
import StringDecoder.StringDecoder.decode

/**
 * Acts as both the LoginView for the presenter and the single click listener for the login
 * buttons. The presenter field is lateinit and is only assigned through accept, so any use of it
 * before that call throws.
 */
@Subscribe
class ThirdLoginActivity : BaseActivity(), LoginView, View.OnClickListener {
    /**
     * Read from the launch intent and never used on this screen except to forward it to
     * CountryCodeActivity in openNextPage.
     */
    private var isFromLaunch = false

    /**
     * 用于处理 Facebook 登录相关逻辑的帮助类
     */
    private var facebookHelper: FacebookLogin? = null

    /**
     * Read from the intent. It hides the close button or swaps the title text in onViewReady, and
     * is passed on to the presenter and to VerifyCodeActivity.
     */
    private var skipBanner = false

    /**
     * 体现层通讯接口
     */
    private lateinit var presenter: LoginCallback
    private var countryList: List<Country>? = null

    /**
     * Defaults to true both here and as the intent extra default, so a plain launch keeps the
     * close-button layout.
     */
    private var closeButtonMode = true

    /**
     * Overwritten from the intent in onViewReady, where it becomes null if the extra is missing.
     * Analytics calls elsewhere substitute a value through the elvis operator, but
     * AnalyticsReporter calls pass it as is.
     */
    private var pageTag: String? = decode("")

    private var referrer: String? = decode("")
    /**
     * Created on first access, so the first show or dismiss builds it. Because showLoginForm runs
     * from onDestroy, the dialog is always created by the time the screen is destroyed.
     */
    val loadingDialog: Dialog by lazy { DialogHelper.createLoadingDialog(this, false, 14) }

    /**
     * Holds the exact instance added to ConfigManager's listener list so onDestroy can remove that
     * same instance.
     */
    internal var configListener: PresenterVisibilityCallback? = null
    /**
     * Created on demand in onViewReady or startSignInFlow. It receives activity results, and its
     * activity reference is cleared in onDestroy.
     */
    @JvmField var loginHelper: SignInHelper? = null
    /**
     * Loaded from preferences when the activity is constructed. checkTermsDialog uses it as the
     * gate: while it is false, every login button shows the agreement dialog instead of logging
     * in. The toggle image flips it, and updateNightMode writes it back under the same key.
     */
    var isNightMode = PrefsHolder.store.value.getBoolean(decode("atecCemnirglek"), false)

    private var bottomBar: View? = null
    @JvmField var spacerView: View? = null

    private var thirdPartyContainer: View? = null
    private var logoView: ImageView? = null
    private var titleView: TextView? = null
    /**
     * The lateinit views are dereferenced without null checks. They are assigned in
     * onAfterContent, so any method that touches them before that throws.
     */
    lateinit var primaryLoginButton: TextView
    private lateinit var thirdLoginButton: TextView
    lateinit var secondLoginButton: TextView
    private lateinit var fourthLoginButton: TextView
    @JvmField var helpLink: TextView? = null
    private lateinit var agreementText: TextView
    private lateinit var privacyText: TextView
    private lateinit var toggleImage: ImageView
    @JvmField var buttonContainer: LinearLayout? = null
    private var modeIndicator: ImageView? = null
    private var closeButton: ImageView? = null
    @JvmField var hintText: TextView? = null
    private var dialogAnchor: View? = null

    /**
     * 双击二次退出App时间缓存
     */
    private var lastBackPressTime: Long = 0
    /**
     * Built on first use. Only onThirdInfoLoaded uses it.
     */
    private val loginViewModel by lazy { LoginSession(this) }
    /**
     * Anchors get R.layout.slg and everyone else gets R.layout.sln. Both layouts must contain the
     * IDs looked up without null checks in onAfterContent.
     */
    override val layoutId: Int
        get() = if (!UserManager.isAnchor()) R.layout.sln else R.layout.slg
    override val backgroundDrawable: Int
        get() = R.drawable.k2x
    override val isOffline: Boolean
        get() = false
    override val isConnected: Boolean
        get() = false

    /**
     * Reports the page, registers this activity, reads the launch options, then creates the
     * presenter and starts the social login plus a background check.
     */
    override fun onViewReady() {
        AnalyticsReporter.reportPage(pageTag, decode("tgl_onriidh"))
        val countries = CountryHolder.countries
        // The contains check keeps repeated calls from adding this activity twice; onDestroy
        // removes it again.
        if (!countries.contains(this)) {
            countries.add(this)
        }
        val intent = intent
        if (intent != null) {
            isFromLaunch = intent.getBooleanExtra(decode("dubge"), false)
            skipBanner = intent.getBooleanExtra(decode("bnoenp_ihd"), false)
            closeButtonMode = intent.getBooleanExtra(decode("sphwksoi_"), true)
            pageTag = intent.getStringExtra(decode("frmo"))
            referrer = intent.getStringExtra(decode("tekno"))
            // Missing extras default to -1, and only a positive value shows the count dialog. For
            // example, 0 or an absent extra shows nothing, while 5 builds ConfigureCountDialog
            // with 5.
            val date = intent.getIntExtra(decode("derepterdtgel_eoire_"), -1)
            if (date > 0) {
                // The ObjectRef is passed into ConfigureCountDialog before the dialog exists and
                // filled in afterwards, so that content can reach the dialog that hosts it. The !!
                // throws if showCenterDialog returns null.
                val dialogRef = kotlin.jvm.internal.Ref.ObjectRef<Dialog?>()
                val dialog = DialogFactory.showCenterDialog(this, AppUtils.createDialogView(this, ConfigureCountDialog(this, date, dialogRef)), false, false, false, false, false, false, 0f, 508)
                dialogRef.element = dialog
                dialog!!.show()
            }
        }
        // Three cases. With close mode on and skipBanner set, the close button turns invisible but
        // keeps its layout space. With close mode off and skipBanner set, the title text changes.
        // With skipBanner false, nothing changes.
        if (closeButtonMode) {
            if (skipBanner) {
                if (closeButton != null) {
                    closeButton!!.visibility = View.INVISIBLE
                }
            }
        } else if (skipBanner) {
            if (titleView != null) {
                titleView!!.setText(R.string.jrw)
            }
        }
        // The result is discarded. The next line needs presenter, which only accept assigns, so
        // constructing LoginPresenter must have called accept with this view.
        LoginPresenter(this, this)
        presenter.onSocialLogin(pageTag, referrer, skipBanner)
        if (loginHelper == null) {
            loginHelper = SignInHelper(this)
        }
        // Runs InitialCheckJob on the background dispatcher inside the lifecycle scope, so it is
        // cancelled when the lifecycle is destroyed.
        CoroutineLauncher.launch(lifecycle.coroutineScope, AppDispatchers.background, null, InitialCheckJob(this, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit, 2)
    }

    /**
     * Sends the button clicks to onClick and registers the config listener. The lateinit buttons
     * must already be bound by onAfterContent, or this method throws.
     */
    override fun onBeforeContent() {
        primaryLoginButton.setOnClickListener(this)
        secondLoginButton.setOnClickListener(this)
        thirdLoginButton.setOnClickListener(this)
        if (thirdPartyContainer != null) {
            thirdPartyContainer!!.setOnClickListener(this)
        }
        fourthLoginButton.setOnClickListener(this)
        toggleImage.setOnClickListener(this)
        if (dialogAnchor != null) {
            dialogAnchor!!.setOnClickListener(this)
        }
        // A new callback is built on every call, and configListener keeps the latest one so
        // onDestroy removes the one that was registered.
        val listener = PresenterVisibilityCallback(this)
        configListener = listener
        if (!ConfigManager.getListeners().contains(listener)) {
            ConfigManager.getListeners().add(listener)
        }
        if (helpLink != null) {
            // The help link uses its own toggle listener and never reaches onClick.
            helpLink!!.setOnClickListener(ViewToggleClickListener(helpLink!!, this))
        }
    }

    /**
     * termsAccepted stays null until loadTermsAccepted runs, and onAfterContent treats null the
     * same as false.
     */
    override fun initComponents() {
        loadTermsAccepted()
        AppInitializer.initialize(false)
    }

    /**
     * Binds the views, builds the spanned agreement texts and sets each button's visibility from
     * flags and stored values. It then starts the review-version request and a config refresh.
     */
    override fun onAfterContent() {
        logoView = findViewById(R.id.of2)
        closeButton = findViewById(R.id.h7x)
        closeButton?.visibility = View.VISIBLE
        titleView = findViewById(R.id.h7v)
        primaryLoginButton = findViewById(R.id.ocl)
        fourthLoginButton = findViewById(R.id.occ)
        secondLoginButton = findViewById(R.id.oce)
        thirdLoginButton = findViewById(R.id.ocj)
        agreementText = findViewById(R.id.oc9)
        privacyText = findViewById(R.id.ocp)
        toggleImage = findViewById(R.id.o2g)
        modeIndicator = findViewById(R.id.oa_)
        buttonContainer = findViewById(R.id.ojd)
        helpLink = findViewById(R.id.hpb)
        thirdPartyContainer = findViewById(R.id.hl7)
        hintText = findViewById(R.id.hbt)
        spacerView = findViewById(R.id.dcb)
        dialogAnchor = findViewById(R.id.dof)
        bottomBar = findViewById(R.id.ocg)
        if (isNightMode) {
            toggleImage.setImageResource(R.mipmap.lx1)
        } else {
            toggleImage.setImageResource(R.mipmap.lx_)
        }
        try {
            val desc = resources.getString(R.string.qig)
            val builder = SpannableStringBuilder()
            builder.append(desc)
            // Spans cover fixed character ranges 9–23 and 28–42 of R.string.qig. A string shorter
            // than 42 characters makes setSpan throw, and the empty catch then leaves
            // agreementText without this text.
            builder.setSpan(TermsLinkSpan(this), 9, 23, 0)
            builder.setSpan(PrivacyLinkSpan(this), 28, 42, 0)
            agreementText.movementMethod = LinkMovementMethod.getInstance()
            agreementText.setText(builder, TextView.BufferType.SPANNABLE)
        } catch (e: Exception) {
        }
        try {
            val rawText = resources.getString(R.string.qim)
            val suffix = resources.getString(R.string.qir)
            val spannableBuilder = SpannableBuilder(rawText)
            // Make every occurrence of the suffix text clickable
            if (!TextUtils.isEmpty(suffix)) {
                // Each match advances the search by the suffix length, so matches never overlap.
                // For example, in "aXbX" with suffix "X", spans go on 1–2 and 3–4, and the next
                // indexOf returns -1. The empty check above matters because an empty suffix would
                // advance by 0 and never reach -1.
                var startIndex = 0
                while (startIndex != -1) {
                    startIndex = spannableBuilder.toString().indexOf(suffix.toString(), startIndex)
                    if (startIndex != -1) {
                        val clickSpan = ProfileLinkSpan(this)
                        if (startIndex < startIndex + suffix.length) {
                            spannableBuilder.setSpan(clickSpan, startIndex, startIndex + suffix.length, spannableBuilder.spanFlags)
                        }
                        startIndex = startIndex + suffix.length
                    }
                }
            }
            privacyText.movementMethod = LinkMovementMethod.getInstance()
            privacyText.setText(spannableBuilder, TextView.BufferType.SPANNABLE)
        } catch (e: Exception) {
        }
        helpLink?.getPaint()?.setFlags(Paint.UNDERLINE_TEXT_FLAG)
        helpLink?.getPaint()?.setAntiAlias(true)
        // prepare must run before isLoginButtonEnabled is read. When the check returns false, the
        // second button is removed from the layout.
        DialogHelper.getInstance().prepare()
        if (!DialogHelper.getInstance().isLoginButtonEnabled()) {
            secondLoginButton.visibility = View.GONE
        }
        // When the agreement is not required, the flag is forced to true and saved, so
        // checkTermsDialog never blocks a login.
        if (!LoginFlags.agreementRequired) {
            isNightMode = true
            updateNightMode()
        }
        // The comparison with true treats null and false alike. For example, if loadTermsAccepted
        // has not run, the primary button is hidden.
        if (termsAccepted == true) {
            primaryLoginButton.visibility = View.VISIBLE
        } else {
            primaryLoginButton.visibility = View.GONE
        }
        // The fourth button is only ever made visible here. If the flag is off, it keeps whatever
        // visibility the layout gives it.
        if (LoginFlags.fourthLoginEnabled) {
            fourthLoginButton.visibility = View.VISIBLE
        }
        val devEnabled = DevOptions.isDebugBuild()
        ValueLogger.appendBoolAndLog("iLbs=a", StringBuilder(), devEnabled, decode("NAetotiniciLwvgy"))
        // The long-press action on the logo is only attached in debug builds.
        if (devEnabled) {
            logoView?.setOnLongClickListener(ActionLongClickListener(this, 0))
        }
        val bar = bottomBar
        if (bar != null) {
            ViewUtils.setVisibleOrGone(bar, CodeMatcher.containsCode())
        }
        // The success observer is bound to this activity's lifecycle, and the load runs in the
        // lifecycle scope, so both stop when the screen is destroyed.
        val flow = FlowUtils.wrapFlowWithBuffer(ServiceHub.getService().checkAndroidReview(FormBodyHolder.getEmptyFormBody()))
        flow.successEvents.observe(this, ReviewVersionHandler)
        RequestLoader.startLoad(flow, lifecycle.coroutineScope)
        ServiceLocator.get(ConfigSource::class.java).refresh()
    }

    /**
     * Logs the check state with the calling button's event name. While the flag is false and the
     * activity is still alive, it shows a bottom dialog. It returns the flag as it was on entry,
     * so callers go on only when it is true. The dialog's buttons receive the same event name.
     */
    fun checkTermsDialog(eventName: String?): Boolean {
        var _eventName: String? = eventName
        val checkedText = this.isNightMode.toString()
        val record = Registry2.getService(decode("lrcnngei_gkhmetca_eeo")) as EventRecord
        record.withParam(decode("isCheck"), checkedText)
        record.withParam(decode("paht"), _eventName)
        record.flush()
        if (!isNightMode && !ActivityHelper.isFinishingOrDestroyed(this)) {
            val builder = AlertDialog.Builder(this)
            val view = LayoutInflaterProvider.from(this).inflate(R.layout.mhd, null)
            val closeView = view.findViewById<ImageView>(R.id.ohs)
            val okButton = view.findViewById<TextView>(R.id.ho6)
            val hintView = view.findViewById<TextView>(R.id.hoj)
            try {
                val desc = resources.getString(R.string.jrd)
                val ssb = SpannableStringBuilder()
                ssb.append(desc)
                // The first 14 and last 14 characters become links. A string shorter than 14
                // characters makes setSpan throw, and the catch leaves the hint text unset.
                ssb.setSpan(HelpLinkSpan(this), 0, 14, 0)
                ssb.setSpan(ServiceLinkSpan(this), desc.length - 14, desc.length, 0)
                hintView.movementMethod = LinkMovementMethod.getInstance()
                hintView.setText(ssb, TextView.BufferType.SPANNABLE)
            } catch (e: Exception) {
            }
            val dialog = builder.create()
            // The window content and attributes are set after show, so the inflated view replaces
            // the content the AlertDialog installs when it is shown. The window then spans the
            // full screen width and sits at the bottom.
            dialog.show()
            dialog.setCanceledOnTouchOutside(false)
            val win = dialog.window
            if (win != null) {
                win.setBackgroundDrawable(BitmapDrawable())
                win.setContentView(view)
                val wl = win.attributes
                wl.width = AppHelper.getScreenWidth(this)
                wl.height = WindowManager.LayoutParams.WRAP_CONTENT
                wl.gravity = Gravity.BOTTOM
                win.attributes = wl
            }
            okButton.setOnClickListener(ConfirmClickListener(_eventName, this, dialog))
            closeView.setOnClickListener(ActionClickListener(0, _eventName, dialog))
        }
        return isNightMode
    }

    /**
     * Starts CountryCodeActivity with the same five launch options this screen received, then
     * records an event. This activity stays open underneath.
     */
    fun openNextPage() {
        val isFromLaunch = isFromLaunch
        val skipBanner = skipBanner
        val closeButtonMode = closeButtonMode
        val pageTag = pageTag
        val referrer = referrer
        val intent = Intent(this, CountryCodeActivity::class.java)
        intent.putExtra(decode("dubge"), isFromLaunch)
        intent.putExtra(decode("bnoenp_ihd"), skipBanner)
        intent.putExtra(decode("sphwksoi_"), closeButtonMode)
        intent.putExtra(decode("frmo"), pageTag)
        intent.putExtra(decode("tekno"), referrer)
        startActivity(intent)
        val currentTag = this.pageTag
        val record = Registry2.getService(decode("log_pinto_ennbh")) as EventRecord
        record.withParam(decode("sneec"), decode("cskhroeceret_"))
        record.withParam(decode("frmo"), currentTag ?: decode(""))
        record.flush()
    }

    var termsAccepted: Boolean? = null
    /**
     * Defaults to true when the stored key is absent, so the primary button shows unless the
     * preference was explicitly set to false.
     */
    fun loadTermsAccepted() {
        termsAccepted = StringDecoder.preferences(decode("baes"), decode("lpgegotiifo_c_nny"))
            .getBoolean(decode("a_oilf_bgllown"), true)
    }

    override fun showCountries(countries: List<Country>) {
        countryList = countries
    }

    /**
     * Closes the loading dialog while this activity is still tracked as alive. showLoginError and
     * onDestroy both go through here.
     */
    override fun showLoginForm() {
        if (!ActivityTracker.isActivityGone(this)) {
            loadingDialog.dismiss()
        }
    }

    /**
     * Maps each login view ID to a provider flow, and ignores other IDs. Each branch sends the
     * method event, stops at checkTermsDialog when the agreement flag is off, and disables the
     * view for 800 ms to absorb repeated taps before starting. The two token flows also show the
     * loading dialog, which onThirdInfoLoaded later dismisses.
     */
    fun handleLoginClick(v: View) {
        if (v.id == R.id.ocl) {
            RequestSender.sendPair(decode("faeoockb"), hasGetLoginMethodList.toString())
            if (checkTermsDialog(decode("faeoockb"))) {
                ClickUtils.disableClickTemporarily(800L, v)
                sendFacebookLoginEvent()
            }
        } else if (v.id == R.id.oce || v.id == R.id.dof) {
            RequestSender.sendPair(decode("goloeg"), hasGetLoginMethodList.toString())
            if (checkTermsDialog(decode("goloeg"))) {
                ClickUtils.disableClickTemporarily(800L, v)
                startSignInFlow()
            }
        } else if (v.id == R.id.ocj) {
            RequestSender.sendPair(decode("gsetu"), hasGetLoginMethodList.toString())
            if (checkTermsDialog(decode("gsetu"))) {
                ClickUtils.disableClickTemporarily(800L, v)
                loadingDialog.show()
                ThirdPartyAuth.AuthHolder.instance.registerWithToken(decode("cskhroeceret_"))
            }
        } else if (v.id == R.id.hl7) {
            RequestSender.sendPair(decode("fats"), hasGetLoginMethodList.toString())
            if (checkTermsDialog(decode("fats"))) {
                ClickUtils.disableClickTemporarily(800L, v)
                loadingDialog.show()
                ThirdPartyAuth.AuthHolder.instance.loginWithToken(decode("cskhroeceret_"))
            }
        }
    }

    /**
     * Resets profileSent, then configures and initializes the SDK with values and a listener taken
     * from the helper. Initialization only happens while the helper has an activity. Any Throwable
     * is printed and reported with code -1 rather than thrown. The analytics event is recorded
     * either way.
     */
    fun sendFacebookLoginEvent() {
        if (facebookHelper == null) {
            facebookHelper = FacebookLogin(this)
        }
        if (facebookHelper != null) {
            FacebookLogin.profileSent = false
            if (facebookHelper!!.activity != null) {
                com.facebook.FacebookSdk.setApplicationId(facebookHelper!!.accessToken)
                com.facebook.FacebookSdk.setClientToken(facebookHelper!!.userId)
                try {
                    com.facebook.FacebookSdk.sdkInitialize(facebookHelper!!.activity!!.applicationContext, facebookHelper!!.sdkInitListener)
                } catch (t: Throwable) {
                    t.printStackTrace()
                    AnalyticsReporter.reportWithExtra(-1, t.message, decode("fblig_no"), decode(""))
                }
            }
        }
        val currentTag = pageTag
        val record = Registry2.getService(decode("lctanbi_of_ekgoonb")) as EventRecord
        record.withParam(decode("frmo"), currentTag ?: decode(""))
        record.withParam(decode("sneec"), decode("cskhroeceret_"))
        record.flush()
    }

    /**
     * Reuses or creates the sign-in helper and starts sign-in with true, then records the event
     * whatever the outcome.
     */
    fun startSignInFlow() {
        if (loginHelper == null) {
            loginHelper = SignInHelper(this)
        }
        if (loginHelper != null) {
            loginHelper!!.startSignIn(true)
        }
        val currentTag = pageTag
        val record = Registry2.getService(decode("loolnteoggbig__n")) as EventRecord
        record.withParam(decode("frmo"), currentTag ?: decode(""))
        record.withParam(decode("sneec"), decode("cskhroeceret_"))
        record.flush()
    }

    /**
     * Applies the flag to the icon and saves it under the same preference key that is read at
     * construction. modeIndicator is only ever hidden here, never shown again.
     */
    fun updateNightMode() {
        if (isNightMode) {
            modeIndicator?.visibility = View.GONE
        }
        if (isNightMode) {
            toggleImage.setImageResource(R.mipmap.lx1)
        } else {
            toggleImage.setImageResource(R.mipmap.lx_)
        }
        PrefsHolder.store.value.putBoolean(decode("atecCemnirglek"), isNightMode)
    }

    /**
     * A failed login (the presenter's results 2 and 3): the loading dialog closes as in
     * showLoginForm, so the login buttons can be used again.
     */
    override fun showLoginError() {
        showLoginForm()
    }

    override fun showLoginSuccess(uin: String, ticket: String, risk: String, cookie: String, openId: String) {}
    /**
     * Finishes after launching VerifyCodeActivity, so Back from there does not return to this
     * screen.
     */
    override fun showRegisterSuccess(nick: String, avatar: String, countryName: String, phoneNumber: String, openId: String) {
        VerifyCodeActivity.launch(this, nick, avatar, countryName, phoneNumber, skipBanner, closeButtonMode, openId, pageTag)
        finish()
    }

    override fun showMessage(msg: String) {
        ToastHelper.show(msg)
    }

    /**
     * Every result is forwarded to both helpers whenever they exist. A result for request code 444
     * with RESULT_OK also finishes this screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (facebookHelper != null && facebookHelper!!.loginClient != null) {
            facebookHelper!!.loginClient!!.onActivityResult(requestCode, resultCode, data)
        }
        if (loginHelper != null) {
            loginHelper!!.onPlayServicesResult(requestCode, resultCode)
        }
        if (requestCode == 444 && resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

    /**
     * Handles close, back, agreement toggle and the fourth button directly. Every other ID goes
     * through the region check. With an empty region and the setup flag set, it shows the loading
     * dialog, dispatches a diagnostic event and hands the click to viewClickCoroutine. Otherwise
     * it logs the region and calls handleLoginClick.
     */
    override fun onClick(view: View) {
        if (view.id == R.id.h7x) {
            finish()
        } else if (view.id == R.id.h7q) {
            AnalyticsReporter.reportScreen(pageTag)
            finish()
        } else if (view.id == R.id.ohs) {
            (Registry2.getService(decode("loksgccicio__enll")) as EventRecord).flush()
            onBackPressed()
        } else if (view.id == R.id.o2g) {
            // Flipping the flag here is what lets a later login click pass checkTermsDialog.
            isNightMode = !isNightMode
            updateNightMode()
        } else if (view.id == R.id.occ) {
            RequestSender.sendPair(decode("pnoeh"), hasGetLoginMethodList.toString())
            if (checkTermsDialog(decode("pnoeh"))) {
                ClickUtils.disableClickTemporarily(800L, view)
                openNextPage()
            }
        } else {
            val region = ServiceLocator.get(AppInfo::class.java).getRegion()
            if (TextUtils.isEmpty(region) && StartupFlags.setupFlag.value) {
                Logger.instance.e(decode("NAetotiniciLwvgy"), decode("l__ignodinod"))
                if (!loadingDialog.isShowing) {
                    loadingDialog.show()
                }
                val event = EventBuilder(decode("l__ignodinod"))
                event.putParam(decode("view_id"), view.id.toString())
                val keyName = decode("ilasignf_t_os")
                // The parameter key comes from TextBuilders.logWithFlag, which is told whether the
                // click came from the hl7 view.
                event.putParam(TextBuilders.logWithFlag(view.id == R.id.hl7, event, keyName, "dnetdlcii_"), StartupFlags.getAccountId())
                EventDispatcher.dispatch(event, false, 3)
                // A fresh IntRef starting at 0 is passed, along with the clicked view, to
                // viewClickCoroutine, which runs in the lifecycle scope.
                val json = IntRef()
                CoroutineLauncher.launch(lifecycle.coroutineScope, null, null, { viewClickCoroutine(this@ThirdLoginActivity, json, view) }, 3)
            } else {
                TextLogger.buildAndLog(arrayOf("ldohnd iwtiigd =", StringBuilder(), region, decode("NAetotiniciLwvgy")))
                handleLoginClick(view)
            }
        }
    }

    /**
     * This is the only place presenter is assigned; onViewReady and onDestroy rely on it having
     * run.
     */
    override fun accept(callback: LoginCallback) {
        presenter = callback as LoginCallback
    }

    /**
     * Clears the loading dialog and helper activity references, and stops token tracking if it is
     * active. It then tells the presenter, removes this activity from CountryHolder and
     * unregisters the config listener, all before super.onDestroy.
     */
    public override fun onDestroy() {
        showLoginForm()
        if (loginHelper != null) {
            loginHelper!!.activity = null
        }
        val helper = facebookHelper
        if (helper != null) {
            val tracker = helper.tokenTracker
            if (tracker != null && tracker.isTracking) {
                tracker.stopTracking()
            }
            FacebookLogin.profileSent = false
            helper.activity = null
        }
        presenter.onDestroy()
        val countries = CountryHolder.countries
        if (countries.contains(this)) {
            countries.remove(this)
        }
        val listener = configListener
        if (listener != null) {
            ConfigManager.getListeners().remove(listener)
            configListener = null
        }
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The first Back press shows a toast and records the time. A second press within 2000
            // ms finishes all activities. For example, presses at 10000 and 11500 ms exit, while
            // presses at 10000 and 12500 ms show the toast again. Back is always consumed here.
            if (SystemClock.elapsedRealtime() - lastBackPressTime > 2000L) {
                lastBackPressTime = SystemClock.elapsedRealtime()
                ToastHelper.showRes(R.string.qb3)
            } else {
                ActivityTracker.finishAllActivities()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Starts the backend login for a provider result. Types 0 and 4 use the same calls as the
     * register and login-with-token buttons, and their last two callbacks dismiss the loading
     * dialog those buttons showed. Types 2 and 3 need info, return early when it is null, and pass
     * info.token. Any other type does nothing.
     */
    override fun onThirdInfoLoaded(type: Int, info: ThirdInfo?) {
        val viewModel = loginViewModel
        when (type) {
            0 -> {
                val onError: (Throwable) -> Unit = { loadingDialog.dismiss() }
                viewModel.launchLogin(
                    decode("ddi"),
                    null,
                    null,
                    false,
                    { ThirdPartyAuth.AuthHolder.instance.registerWithToken(decode("restore")) },
                    { ThirdPartyAuth.AuthHolder.instance.registerWithToken(null) },
                    { loadingDialog.dismiss() },
                    { loadingDialog.dismiss() })
            }

            2 -> {
                if (info == null) return
                val onError: (Throwable) -> Unit = { }
                viewModel.launchLogin(
                    decode("faeoockb"),
                    info.token,
                    null,
                    false,
                    { ThirdPartyAuth.AuthHolder.instance.reportThirdInfo(info, decode("restore")) },
                    { ThirdPartyAuth.AuthHolder.instance.reportThirdInfo(info, null) },
                    { },
                    { })
            }

            // The third callback calls onError with a plain Throwable, which is not a
            // NetException. That path therefore only logs, while onSignInError runs only for a
            // NetException with code 4041.
            3 -> {
                if (info == null) return
                val onError: (Throwable) -> Unit = {
                    if (it is NetException && it.code == "4041") {
                        loginHelper?.onSignInError(decode("tre_rrekono"))
                    }
                    Logger.instance.e(
                        decode("NAetotiniciLwvgy"),
                        decode("rgocaeulcd e ko.geuqgeoesric us tclrnh  rootne"))
                }
                viewModel.launchLogin(
                    decode("goloeg"),
                    info.token,
                    null,
                    false,
                    { ThirdPartyAuth.AuthHolder.instance.reportThirdInfo(info, decode("restore")) },
                    { ThirdPartyAuth.AuthHolder.instance.reportThirdInfo(info, null) },
                    { onError(Throwable()) },
                    { })
            }

            4 -> {
                val onError: (Throwable) -> Unit = { loadingDialog.dismiss() }
                viewModel.launchLogin(
                    decode("ddi"),
                    null,
                    null,
                    true,
                    { ThirdPartyAuth.AuthHolder.instance.loginWithToken(decode("restore")) },
                    { ThirdPartyAuth.AuthHolder.instance.loginWithToken(null) },
                    { loadingDialog.dismiss() },
                    { loadingDialog.dismiss() })
            }

            else -> {}
        }
    }

    companion object {
        const val defaultIndex = 0
    }
}
