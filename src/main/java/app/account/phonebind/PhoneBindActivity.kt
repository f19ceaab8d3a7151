/*
 * Collects a country code, a phone number and a verification code, and sends them with the current
 * user id as a form request. initComponents creates a LoginPresenter and subscribes to four
 * LiveData fields of a UserProfileViewModel. onAfterContent finds the views and routes their
 * clicks to onClick and their text edits to afterTextChanged. Both setup methods must run before
 * any input, because the handlers dereference viewModel and the view fields with !!. The country
 * list arrives through showCountries and is shown in a popup that is built lazily, and onDestroy
 * releases the presenter and that popup.
 */
package app.account.phonebind

import app.core4.DensityUtils
import app.core4.Logger
import app.login3.LoginCallback
import app.login3.LoginPresenter
import app.login3.LoginView
import app.lifecycle5.Destroyable
import app.pay.CallbackDispatcher
import app.pay.FinishOnTrue
import app.pay.FlagUpdater
import app.pay.TextSetter
import app.pay.ToastHandler
import app.payment.ui.LoadUserCoroutine
import app.payment.ui.UserProfileViewModel
import app.ui14.BaseActivity
import app.user3.UserManager
import StringDecoder.CoroutineLauncher
import StringDecoder.StringDecoder
import android.graphics.drawable.BitmapDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.prirerex.ext.model.ThirdInfo
import com.luck.picture.lib.decoration.WrapContentLinearLayoutManager
import com.prirerex.lib.images.LayoutInflaterProvider
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.Country
import country.CountryListAdapter
import okhttp3.FormBody
import app.lifecycle.ViewModelScopes
import textutil.PairAppender
import utils.StringBuilderUtils

class PhoneBindActivity
    : BaseActivity(), LoginView, View.OnClickListener, TextWatcher {
    // Decoded once per instance; it is used only as the tag for the registration log in
    // showRegisterSuccess.
    private val logTag = StringDecoder.decode("PcyveCytaditoiA")
    // Set only through accept(); each call on it uses ?., so presenter calls are skipped while it
    // is null.
    @JvmField var presenter: LoginCallback? = null
    @JvmField var countryCodeView: TextView? = null
    var sendCodeView: TextView? = null
    private var backButton: ImageView? = null
    private var confirmButton: TextView? = null
    private var phoneInput: EditText? = null
    private var codeInput: EditText? = null
    private var errorView: TextView? = null
    @JvmField var countryAnchorView: TextView? = null
    private var contentView: View? = null
    private var progressView: View? = null
    // Stays null until showCountries() is called; while it is null or empty, tapping the country
    // code view does nothing.
    private var countryList: List<Country>? = null
    // Built on the first country tap and reused afterwards; onDestroy dismisses it and clears it.
    @JvmField var countryPopup: PopupWindow? = null
    private var viewModel: UserProfileViewModel? = null
    // Public and mutable so other code can change it; updateSendCodeButton enables the send button
    // only when this is true and the phone field is not empty.
    var sendCodeEnabled = true
    // Passed to the country list adapter as its listener, so selections from the popup go through
    // this dispatcher.
    private val callViewModel = CallbackDispatcher(this)

    override fun onThirdInfoLoaded(type: Int, third: ThirdInfo) {
    }

    override fun accept(destroyable: LoginCallback) {
        presenter = destroyable as LoginCallback
    }

    // Only stores the list. A popup that already exists keeps the list its adapter was given when
    // it was created.
    override fun showCountries(list: List<Country>) {
        countryList = list
    }

    override fun showLoginForm() {
    }

    override fun initComponents() {
        // The presenter registers itself with this view through accept()
        LoginPresenter(this, this)
        presenter?.onSocialLogin(StringDecoder.decode(""), StringDecoder.decode(""), false)
        // Obtained through ViewModelProvider with this activity as owner, so the same instance is
        // returned again after a configuration change.
        viewModel = ViewModelProvider(this).get(UserProfileViewModel::class.java)
        // Each observer is tied to this activity's lifecycle, so it receives updates only while
        // the activity is active and is removed when it is destroyed.
        viewModel!!.errorMessage.observe(this, Observer(ToastHandler(this)))
        viewModel!!.loaded.observe(this, Observer(FinishOnTrue(this)))
        viewModel!!.message.observe(this, Observer(TextSetter(this)))
        viewModel!!.enabled.observe(this, Observer(FlagUpdater(this)))
    }

    override fun onAfterContent() {
        val root = this.rootView
        countryCodeView = root.findViewById(R.id.ocm)
        sendCodeView = root.findViewById(R.id.h57)
        backButton = root.findViewById(R.id.o1c)
        confirmButton = root.findViewById(R.id.dg1)
        phoneInput = root.findViewById(R.id.ock)
        codeInput = root.findViewById(R.id.oxv)
        errorView = root.findViewById(R.id.ocx)
        countryAnchorView = root.findViewById(R.id.oct)
        progressView = root.findViewById(R.id.daf)
        root.findViewById<View>(R.id.oxs) as ConstraintLayout
        contentView = root.findViewById(R.id.olc)
        root.findViewById<View>(R.id.ocr) as ImageView
        root.findViewById<View>(R.id.dpy) as ConstraintLayout

        countryCodeView!!.setOnClickListener(this)
        sendCodeView!!.setOnClickListener(this)
        backButton!!.setOnClickListener(this)
        confirmButton!!.setOnClickListener(this)
        phoneInput!!.addTextChangedListener(this)
        codeInput!!.addTextChangedListener(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.m7g
    }

    override fun showLoginSuccess(token: String, second: String, third: String, fourth: String, fifth: String) {
    }

    override fun showLoginError() {
    }

    override fun showRegisterSuccess(token: String, second: String, third: String, fourth: String, fifth: String) {
        // Builds a string that mixes the five values with fixed labels, but logs only its length,
        // so the values themselves never reach the log.
        val log = Logger.ErrorLogger
        val builder = StringBuilder()
        PairAppender.append(" ot:dnoC anei ", builder, token, "  noe p :h,", second)
        PairAppender.append("  ,k y :e", builder, third, " t aar :,chce p", fourth)
        val text = StringBuilderUtils.appendAndBuild("  ekn t :o,", builder, fifth)
        log.d(logTag, "Register success, " + text.length + " chars of account data")
    }

    /** Shows an error message of the view model as a toast (ToastHandler). */
    fun showToast(message: String) = app.core4.ToastHelper.showToast(message)

    override fun showMessage(message: String) {
        // Needs onAfterContent to have set errorView first, otherwise the !! throws.
        errorView!!.text = message
    }

    override fun onClick(view: View) {
        val id = view.id
        if (id == R.id.h57) {
            val phone = phoneInput!!.text.toString()
            if (phone.isNotEmpty()) {
                presenter?.onCodeSent(phoneInput!!.text.toString())
                val vm = viewModel!!
                Logger.ErrorLogger.d(vm.tag, StringDecoder.decode("sTttemrrsmaiS"))
                // Restart the send-code countdown one second from now
                val handler = vm.handler
                val task = vm.countdownTask
                // Removing the pending task before posting keeps at most one countdown task
                // queued, so repeated taps restart the countdown instead of making it tick faster.
                handler.removeCallbacks(task)
                handler.postDelayed(task, 1000L)
            }
        } else if (id == R.id.ocm) {
            if (countryList != null && countryList!!.isNotEmpty()) {
                // Closes the soft keyboard of the focused view before the popup opens. If nothing
                // has focus, this step is skipped.
                val focused = getCurrentFocus()
                if (focused != null) {
                    val imm = getSystemService(StringDecoder.decode("it_uptedomnh")) as InputMethodManager
                    imm.hideSoftInputFromWindow(focused.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                }

                // Vertical offset of the popup: 5 dp converted to pixels, so about 15 px on a
                // screen with density 3.
                val v = DensityUtils.dpToPx(this, 5f)
                if (countryPopup == null) {
                    val countryView =
                        LayoutInflaterProvider.from(this).inflate(R.layout.slk, null as ViewGroup?)

                    val rc = countryView.findViewById<RecyclerView>(R.id.oxq)
                    rc.setLayoutManager(WrapContentLinearLayoutManager(this))
                    val adapter = CountryListAdapter(this, countryList)
                    adapter.listener = this.callViewModel
                    rc.setAdapter(adapter)
                    // The popup is a fixed 249 by 350 dp, for example about 747 by 1050 px at
                    // density 3.
                    val width = DensityUtils.dpToPx(this, 249f)
                    val height = DensityUtils.dpToPx(this, 350f)
                    countryPopup = PopupWindow(countryView, width, height)
                    // Focusable and outside-touchable, together with the background drawable set
                    // below, let touches outside the popup or the back key dismiss it.
                    countryPopup!!.setFocusable(true)
                    countryPopup!!.setOutsideTouchable(true)
                    countryPopup!!.setBackgroundDrawable(BitmapDrawable())
                    countryPopup!!.showAtLocation(countryCodeView, 8388611, 0, v)
                } else {
                    countryPopup!!.showAtLocation(countryAnchorView, 8388611, 0, v)
                }
            }
        } else if (id == R.id.o1c) {
            finish()
        } else if (id == R.id.dg1) {
            val uid = UserManager.getUid()
            val code = codeInput!!.text.toString()
            val phone = phoneInput!!.text.toString()
            val countryCode = countryCodeView!!.text.toString()
            // All four values must be non-empty. A null or empty uid from UserManager blocks the
            // request just as an empty field does.
            if (!uid.isNullOrEmpty() && code.isNotEmpty() && phone.isNotEmpty() && countryCode.isNotEmpty()) {
                val vm = viewModel!!
                // Plain concatenation with no separator: a country code text "44" and phone
                // "7700900123" give "447700900123".
                val fullPhone = countryCode + phone
                // Set before the request is launched, so loading state is visible while the
                // coroutine runs.
                vm.loading.value = true
                // The form carries four values: the uid, the entered code, the combined phone
                // number and the country code on its own.
                val builder = FormBody.Builder()
                builder.add(StringDecoder.decode("udi"), uid)
                builder.add(StringDecoder.decode("sm_dosec"), code)
                builder.add(StringDecoder.decode("pfnoo_ehin"), fullPhone)
                builder.add(StringDecoder.decode("n_oadoeilatcn"), countryCode)
                // Sends the bind request on the view model's coroutine scope
                CoroutineLauncher.launch(ViewModelScopes.of(vm), null, null, LoadUserCoroutine(builder, vm, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit, 3)
            }
        }
    }

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
    }

    // Runs for edits in either input. It recomputes both buttons, so their enabled state always
    // matches the current text.
    override fun afterTextChanged(editable: Editable?) {
        this.updateSendCodeButton()
        // The confirm button checks only the phone and code fields. The uid and country code are
        // checked again in onClick before anything is sent.
        confirmButton!!.setEnabled(phoneInput!!.text.toString().isNotEmpty() && codeInput!!.text.toString().isNotEmpty())
    }

    // Public so it can be called again whenever sendCodeEnabled changes, not only after text
    // edits.
    fun updateSendCodeButton() {
        sendCodeView!!.setEnabled(this.sendCodeEnabled && phoneInput!!.text.toString().isNotEmpty())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Lets the presenter release its resources once the activity is gone.
        presenter?.onDestroy()
        if (countryPopup != null) {
            // Dismissing an open popup before the activity is destroyed keeps its window from
            // outliving the activity. Clearing the field drops the reference to the popup.
            countryPopup!!.dismiss()
            countryPopup = null
        }
    }
}
