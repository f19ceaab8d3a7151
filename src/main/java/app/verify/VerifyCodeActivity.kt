package app.verify

import android.content.Context
import android.content.Intent
import android.text.InputType
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import app.login.PinTextWatcher
import app.login.facebook.ThirdPartyAuth
import app.login.thirdparty.ThirdPartyLoginPresenter
import app.login.thirdparty.SmsVerifyPresenter
import app.login.thirdparty.ThirdPartyLoginView
import base.BaseActivity
import com.prirerex.ext.model.ThirdInfo
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo
import player.LoginListener
import StringDecoder.StringDecoder.decode

/**
 * The SMS-code screen of the phone sign-in (opened by CountryCodeActivity, and by the login screen
 * when a third-party sign-in has to register a phone number). The user types the 4-digit code
 * (PinTextWatcher styles [submitButton] and hands a complete code to [presenter]); without a
 * presenter the submit button sends it through ThirdPartyAuth.submitCredentials, as the SMS
 * presenter does. Results arrive through ThirdPartyAuth's login listeners: a failed one is shown
 * under the code, a signed-in user closes the screen. The screen builds its own views.
 */
class VerifyCodeActivity : BaseActivity(), ThirdPartyLoginPresenter, View.OnClickListener {

    /** The code field: [getTextStr] is its text ("" when empty). */
    class CodeInput(context: Context) : EditText(context) {
        fun getTextStr(): String = text?.toString() ?: ""
    }

    @JvmField var codeInput: CodeInput? = null
    @JvmField var submitButton: TextView? = null
    @JvmField var iconText: TextView? = null
    private var messageText: TextView? = null

    /** The SMS presenter handed over through [accept] (null: this screen submits the code itself). */
    @JvmField var presenter: ThirdPartyLoginView? = null

    private var phoneNumber: String? = null
    private var countryName: String? = null
    private var skipBanner = false
    private var captchaKey: String? = null
    private var captchaFlag: String? = null
    private var savedPhone: String? = null
    private var busy = false

    private val loginListener = object : LoginListener() {
        override fun onLogin(resultCode: Int, isSuccess: Boolean, needTip: Boolean, userInfo: UserInfo?, message: String?) {
            busy = false
            if (isSuccess && userInfo != null) {
                onFinish()
            } else {
                onError(message ?: decode(""))
            }
        }

        override fun onThirdPartyLogin(resultCode: Int, isSuccess: Boolean, type: Int, userId: String?, thirdInfo: ThirdInfo?, message: String?) {
            busy = false
            if (!isSuccess) {
                onError(message ?: decode(""))
            }
        }
    }

    override fun onAfterContent() {
        val root = LinearLayout(this)
        root.orientation = LinearLayout.VERTICAL
        root.gravity = Gravity.CENTER_HORIZONTAL
        val icon = TextView(this)
        val input = CodeInput(this)
        input.inputType = InputType.TYPE_CLASS_NUMBER
        val message = TextView(this)
        val submit = TextView(this)
        submit.gravity = Gravity.CENTER
        submit.setText(android.R.string.ok)
        root.addView(icon)
        root.addView(input)
        root.addView(message)
        root.addView(submit)
        setContentView(root)
        iconText = icon
        codeInput = input
        messageText = message
        submitButton = submit
    }

    override fun onBeforeContent() {
        codeInput?.addTextChangedListener(PinTextWatcher(this))
        submitButton?.setOnClickListener(this)
    }

    override fun onViewReady() {
        val intent = intent
        if (intent != null) {
            countryName = intent.getStringExtra(EXTRA_COUNTRY)
            phoneNumber = intent.getStringExtra(EXTRA_PHONE)
            skipBanner = intent.getBooleanExtra(EXTRA_SKIP_BANNER, false)
            captchaKey = intent.getStringExtra(EXTRA_CAPTCHA_KEY)
            captchaFlag = intent.getStringExtra(EXTRA_CAPTCHA_FLAG)
            savedPhone = intent.getStringExtra(EXTRA_SAVED_PHONE)
        }
        iconText?.text = (countryName ?: decode("")) + decode(" ") + (phoneNumber ?: decode(""))
        ThirdPartyAuth.AuthHolder.instance.addListener(loginListener)
        // The SMS presenter hands itself over through accept, then listens for the SMS and counts
        // down to a resend.
        SmsVerifyPresenter(this, this)
        presenter?.onLoginResult(phoneNumber ?: decode(""), countryName ?: decode(""), captchaKey ?: decode(""),
            captchaFlag ?: decode(""), savedPhone ?: decode(""), skipBanner)
    }

    /** The SMS consent prompt's result goes to the presenter, which reads the code from it. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        presenter?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onClick(view: View) {
        if (view === submitButton) {
            val code = codeInput?.getTextStr()?.trim() ?: decode("")
            val handler = presenter
            if (handler != null) {
                handler.showMessage(code)
            } else {
                submitCode(code)
            }
        }
    }

    /** Sends a complete 4-digit code once; a second submission waits for the result. */
    private fun submitCode(code: String) {
        if (code.length != 4 || busy) return
        busy = true
        ThirdPartyAuth.AuthHolder.instance.submitCredentials(phoneNumber, skipBanner, countryName, code, decode("cskhroeceret_"), null)
    }

    override fun accept(destroyable: ThirdPartyLoginView) {
        presenter = destroyable
    }

    /** The resend countdown ran out. */
    override fun onCancel() {
        iconText?.alpha = 1.0f
    }

    override fun onError(error: String) {
        messageText?.text = error
    }

    /** Seconds left before a new code can be asked for. */
    override fun onProgress(progress: Int) {
        submitButton?.contentDescription = progress.toString()
    }

    /** A failed sign-in: the code is cleared for a new try. */
    override fun onRetry() {
        codeInput?.setText(decode(""))
    }

    /** Called after every edit of the code (PinTextWatcher): [userId] replaces the message shown. */
    override fun onUserLoaded(userId: String) {
        messageText?.text = userId
    }

    override fun onSmsCode(code: String) {
        codeInput?.setText(code)
    }

    /** Signed in: the screen closes. */
    override fun onFinish() {
        finish()
    }

    override fun onDestroy() {
        val listeners = ThirdPartyAuth.AuthHolder.instance.listeners
        listeners?.remove(loginListener)
        presenter?.onDestroy()
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_COUNTRY = "country_code"
        private const val EXTRA_PHONE = "phone"
        private const val EXTRA_CAPTCHA_KEY = "captcha_key"
        private const val EXTRA_CAPTCHA_FLAG = "captcha_flag"
        private const val EXTRA_SKIP_BANNER = "skip_banner"
        private const val EXTRA_CLOSE_MODE = "close_mode"
        private const val EXTRA_SAVED_PHONE = "saved_phone"
        private const val EXTRA_PAGE = "page"

        /**
         * Opens the code screen after the SMS code was sent (ThirdLoginJob's values, handed on by
         * the login screens' showRegisterSuccess): the dialling prefix and number the code went
         * to, the captcha key and flag of the request, and the number the screen started with.
         */
        @JvmStatic
        fun launch(
            context: Context, countryCode: String?, phoneNumber: String?, captchaKey: String?, captchaFlag: String?,
            skipBanner: Boolean, closeButtonMode: Boolean, savedPhone: String?, pageTag: String?
        ) {
            val intent = Intent(context, VerifyCodeActivity::class.java)
            intent.putExtra(EXTRA_COUNTRY, countryCode)
            intent.putExtra(EXTRA_PHONE, phoneNumber)
            intent.putExtra(EXTRA_CAPTCHA_KEY, captchaKey)
            intent.putExtra(EXTRA_CAPTCHA_FLAG, captchaFlag)
            intent.putExtra(EXTRA_SKIP_BANNER, skipBanner)
            intent.putExtra(EXTRA_CLOSE_MODE, closeButtonMode)
            intent.putExtra(EXTRA_SAVED_PHONE, savedPhone)
            intent.putExtra(EXTRA_PAGE, pageTag)
            context.startActivity(intent)
        }
    }
}
