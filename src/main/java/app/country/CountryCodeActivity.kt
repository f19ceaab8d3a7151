package app.country

import android.text.InputType
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.login3.LoginCallback
import app.login3.LoginPresenter
import app.login3.LoginView
import app.ui5.SearchTextWatcher
import app.verify.VerifyCodeActivity
import base.BaseActivity
import com.prirerex.ext.model.ThirdInfo
import com.prirerex.lite.vibe.app.lib_commons.model.Country
import StringDecoder.StringDecoder.decode

/**
 * The phone-number sign-in screen that the login screen's phone button opens
 * (ThirdLoginActivity.openNextPage passes the five extras it was opened with). The user types the
 * dialling prefix and the number; [countryPresenter] checks the number on every edit
 * (SearchTextWatcher styles [nextButton] by it). The next button has the login presenter send the
 * SMS code (LoginPresenter.onCodeSent); once it is sent the code screen (VerifyCodeActivity) opens,
 * as on the login screen. The screen builds its own views.
 */
class CountryCodeActivity : BaseActivity(), LoginView, View.OnClickListener {

    /** Checks a typed phone number: digits only, 5 to 15 of them (the international maximum). */
    class CountryPresenter {
        fun isValid(phone: String): Boolean = phone.length in 5..15 && phone.all { it.isDigit() }
    }

    @JvmField val countryPresenter = CountryPresenter()

    @JvmField var countryCodeInput: EditText? = null
    @JvmField var phoneInput: EditText? = null
    @JvmField var nextButton: TextView? = null
    @JvmField var helperText: TextView? = null
    @JvmField var clearButton: ImageView? = null
    private var messageText: TextView? = null

    private var isFromLaunch = false
    private var skipBanner = false
    private var closeButtonMode = true
    private var pageTag: String? = null
    private var referrer: String? = null

    /** The login presenter; it hands itself over through [accept] when it is made in onViewReady. */
    private var presenter: LoginCallback? = null

    override fun onAfterContent() {
        val root = LinearLayout(this)
        root.orientation = LinearLayout.VERTICAL
        root.gravity = Gravity.CENTER_HORIZONTAL
        val codeField = EditText(this)
        codeField.inputType = InputType.TYPE_CLASS_PHONE
        val row = LinearLayout(this)
        row.orientation = LinearLayout.HORIZONTAL
        val phoneField = EditText(this)
        phoneField.inputType = InputType.TYPE_CLASS_PHONE
        val clear = ImageView(this)
        clear.setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
        clear.visibility = View.INVISIBLE
        row.addView(codeField, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        row.addView(phoneField, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 3f))
        row.addView(clear)
        val helper = TextView(this)
        val message = TextView(this)
        val next = TextView(this)
        next.gravity = Gravity.CENTER
        next.setText(android.R.string.ok)
        next.alpha = 0.3f
        root.addView(row)
        root.addView(helper)
        root.addView(message)
        root.addView(next)
        setContentView(root)
        countryCodeInput = codeField
        phoneInput = phoneField
        clearButton = clear
        helperText = helper
        messageText = message
        nextButton = next
    }

    override fun onBeforeContent() {
        phoneInput?.addTextChangedListener(SearchTextWatcher(this))
        clearButton?.setOnClickListener(this)
        nextButton?.setOnClickListener(this)
    }

    override fun onViewReady() {
        val intent = intent ?: return
        isFromLaunch = intent.getBooleanExtra(decode("dubge"), false)
        skipBanner = intent.getBooleanExtra(decode("bnoenp_ihd"), false)
        closeButtonMode = intent.getBooleanExtra(decode("sphwksoi_"), true)
        pageTag = intent.getStringExtra(decode("frmo"))
        referrer = intent.getStringExtra(decode("tekno"))
        LoginPresenter(this, this)
    }

    override fun accept(destroyable: LoginCallback) {
        presenter = destroyable
    }

    override fun onThirdInfoLoaded(status: Int, info: ThirdInfo?) {}

    override fun showCountries(countries: List<Country>) {}

    override fun showLoginError() {}

    override fun showLoginForm() {}

    override fun showLoginSuccess(type: String, thirdId: String, token: String, userId: String, nickname: String) {
        showRegisterSuccess(type, thirdId, token, userId, nickname)
    }

    /** The code was sent: the code screen opens for the number it went to. */
    override fun showRegisterSuccess(type: String, thirdId: String, token: String, userId: String, nickname: String) {
        VerifyCodeActivity.launch(this, type, thirdId, token, userId, skipBanner, closeButtonMode, nickname, pageTag)
        finish()
    }

    /** Shows [message] under the number (empty clears it); SearchTextWatcher clears it on every edit. */
    override fun showMessage(message: String) {
        messageText?.text = message
    }

    override fun onClick(view: View) {
        if (view === clearButton) {
            phoneInput?.setText(decode(""))
        } else if (view === nextButton) {
            val phone = phoneInput?.text?.toString()?.trim() ?: decode("")
            val countryCode = countryCodeInput?.text?.toString()?.trim()?.removePrefix("+") ?: decode("")
            // An invalid number or a missing prefix stays on this screen.
            if (!countryPresenter.isValid(phone) || countryCode.isEmpty()) {
                return
            }
            val login = presenter ?: return
            login.onCountrySelected(Country(decode(""), decode(""), decode("+") + countryCode))
            login.onCodeSent(phone)
        }
    }

    override fun onDestroy() {
        presenter?.onDestroy()
        super.onDestroy()
    }
}
