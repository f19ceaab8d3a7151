/*
 * Screen that collects text, a code and attached media, then submits them through a view model; it
 * also holds a navigator that chooses between this screen and a web page. initComponents looks up
 * the views and wires the button held in closeButton, onBeforeContent attaches listeners and
 * LiveData observers to those views, and onAfterContent binds the shared adapter and appends a
 * footer entry. On submit, attachment URLs are gathered from the adapter into a map, serialized to
 * JSON, recorded through ConfigHelpers and passed with the typed text to submitFeedback in the
 * view model's scope. Navigator.openLogin either starts this activity or builds a themed URL and
 * opens it in the web activity.
 */
package app.account.settings

import android.content.Context
import android.content.Intent
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.contacts.list.ContentAdapter
import app.core4.CodeMatcher
import app.core4.ToastHelper
import app.device2.JsonUtils
import dialogs.DialogHelper
import app.dispatch2.AppUtils
import app.dispatch2.ConfigHelpers
import app.footer.FooterProvider
import app.game.web.SuperWinActivity as GameWebActivity
import app.ui11.ButtonDebounceClickListener
import app.ui11.CounterTextWatcher
import app.ui11.MediaItemClickListener
import app.ui11.AppIconCallbacks.ObserverBinding
import app.ui11.AppIconCallbacks.ObserverBinding2
import app.ui11.AppIconCallbacks.ObserverBinding3
import app.ui14.BaseActivity
import app.upload4.LoginViewModel
import app.upload4.submitFeedback
import app.user3.UserManager
import app.util8.ComposeUtils
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.ContentData
import java.net.URLEncoder
import StringDecoder.CoroutineLauncher
import StringDecoder.StringDecoder as StringDecoder2

class WebLoginActivity : BaseActivity() {

    private var inputField: EditText? = null
    private var closeButton: TextView? = null
    /**
     * Public field, unlike the other view references, so code outside this class can reach the
     * status text view.
     */
    @JvmField var statusText: TextView? = null
    private var codeInput: EditText? = null
    private var listView: RecyclerView? = null
    private var actionIcon: ImageView? = null

    @JvmField
    val viewModelLazy = lazy {  
        ViewModelProvider(this)[LoginViewModel::class.java] 
    }
    /**
     * Delegates to viewModelLazy, so this property and the public lazy holder yield one shared
     * LoginViewModel instance.
     */
    private val viewModel: LoginViewModel by viewModelLazy

    /**
     * The dialog helper is created only when this lazy value is first read.
     */
    @JvmField
    val helperHolder = lazy { DialogHelper.create(this, false, 62) } 
    private val adapterHolder: ContentAdapter by lazy { ContentAdapter() }

    override fun getLayoutId(): Int = R.layout.m72 

    override fun initComponents() {
        closeButton = rootView.findViewById(R.id.hrs) 
        val title = rootView.findViewById<TextView>(R.id.hwy) 
        actionIcon = rootView.findViewById(R.id.ohc) 
        val subtitle = rootView.findViewById<TextView>(R.id.dtu) 
        inputField = rootView.findViewById(R.id.oo8) 
        statusText = rootView.findViewById(R.id.hsm) 
        val hint = rootView.findViewById<TextView>(R.id.dz3) 
        listView = rootView.findViewById(R.id.ozi) 
        val counter = rootView.findViewById<TextView>(R.id.oxw) 
        codeInput = rootView.findViewById(R.id.oxo) 

        // Clickable is cleared at once and restored 600 ms later at the end of the handler, so
        // repeated taps in that window are ignored.
        closeButton!!.setOnClickListener { v ->
            v.isClickable = false
            // Reads the type extra set by Navigator.openLogin; a decoded default is used when the
            // activity was started without it.
            val type = intent.getStringExtra(StringDecoder2.decode("sneec")) ?: StringDecoder2.decode("nraolm")

            // Submission requires non-empty main input; the code input may be empty.
            if (!inputField!!.text.isNullOrEmpty()) {
                // Index -> encoded URL of the first attachment of each attached item
                val urls = getAdapter().items
                    .filter { it.attachment != null }
                    .map { it.attachment?.get(0) }
                    .map { URLEncoder.encode(it?.url, StringDecoder2.decode("U-F8T")) }
                    .mapIndexed { index, url -> index.toString() to url }
                    .toMap(HashMap())

                // The type shares the map with the index keys, e.g. two attached items give keys
                // "0" and "1" plus the type key.
                urls[StringDecoder2.decode("sneec")] = type
                JsonUtils.toJson(urls).also {  
                    ConfigHelpers.putConcatenated("saiu:  mm bpt", it, StringDecoder2.decode("Fedcaekb"))  
                    // Runs in the view model's scope, so the submit is tied to the view model's
                    // lifetime; results arrive through the LiveData observed in onBeforeContent.
                    CoroutineLauncher.launch(
                        ComposeUtils.AppUtils.scopeOf(viewModel),
                        null,
                        null,
                        {
                            submitFeedback(
                                inputField!!.text.toString(),
                                it,
                                codeInput!!.text.toString(),
                                viewModel
                            )
                        },
                        3
                    )
                }
            } else {
                // With empty input only a toast is shown; nothing is serialized, recorded or
                // submitted.
                ToastHelper.show(getString(R.string.jgy)) 
            }
            // Re-enable the button after a short delay to avoid double submission
            v.postDelayed({ v.isClickable = true }, 600)
        }
    }

    /**
     * Uses actionIcon and inputField assigned in initComponents; if this runs before them, the !!
     * accesses throw.
     */
    override fun onBeforeContent() {
        actionIcon!!.setOnClickListener(ButtonDebounceClickListener(actionIcon!!, this)) 
        getAdapter().clickListener = MediaItemClickListener(this, this)  
        viewModel.submitResult.observe(this, ObserverBinding(this))  
        viewModel.errorMessage.observe(this, ObserverBinding2(this))  
        viewModel.uploadedContent.observe(this, ObserverBinding3(this))  
        inputField!!.addTextChangedListener(CounterTextWatcher(this)) 
    }

    override fun onAfterContent() {
        listView!!.adapter = getAdapter()  
        getAdapter().footerProvider = FooterProvider()
        // Appends one item marked as footer after any existing items, drawn through the footer
        // provider set just above.
        getAdapter().addData(ContentData().apply { this.footer = true }) 
    }

    /**
     * Returns the same lazily created adapter on every call, so the click handler reads the very
     * items the list displays.
     */
    fun getAdapter(): ContentAdapter = adapterHolder  

    object Navigator {
        fun openLogin(ctx: Context, feat: String) {
            // The direct condition needs private calls enabled and the current user not being an
            // interviewee.
            val directFeat = UserManager.isPrivateCallEnabled && !AppUtils.isCurrentUserInterviewee()
            // True only when neither review check reports enabled, whatever isEligibleForAds
            // returns.
            val reviewFeat = if (UserManager.isEligibleForAds()) {
                !ComposeUtils.AppUtils.isReviewVersionEnabled() && !ComposeUtils.AppUtils.isReviewEnabled()
            } else {
                !ComposeUtils.AppUtils.isReviewVersionEnabled() && !ComposeUtils.AppUtils.isReviewEnabled()
            }

            // Only when both conditions are false is this screen started, with feat passed as the
            // type extra read by the submit handler.
            if (!directFeat && !reviewFeat) {
                Intent(ctx, WebLoginActivity::class.java).apply { 
                    putExtra(StringDecoder2.decode("sneec"), feat) 
                    ctx.startActivity(this)  
                }
                return
            }

            // Reads the mutable companion path, so any change to it alters every URL built
            // afterwards.
            val baseRoot = GameWebActivity.baseUrl + path 
            // The theme value depends on whether CodeMatcher grants access.
            val themeKey = StringDecoder2.decode(if (CodeMatcher.hasAccess()) "dakr" else "lhgti")  
            val mod = StringDecoder2.decode("4") 
            // Example: feat "login" with isEligibleForAds false gives flag 1, adding a path
            // segment before the query and a second parameter after the theme; any other case
            // yields base, path and theme parameter only.
            val flag = if (feat == "login" && !UserManager.isEligibleForAds()) 1 else 0

            val url = StringBuilder(baseRoot).also { sb -> 
                if (flag != 0) sb.append(StringDecoder2.decode("/olaFmpprea")) 
                sb.append(StringDecoder2.decode("?theme=") + themeKey) 
                if (flag != 0) sb.append(StringDecoder2.decode("&di=c") + mod)
            }.toString().also { 
                // The finished URL is recorded through ConfigHelpers before the web activity is
                // launched.
                ConfigHelpers.putConcatenated("sA ttbWyrttec:Uivwlberia", it, StringDecoder2.decode("Fedcaekb"))  
            }

            GameWebActivity.Launcher.start(ctx, url, false)
        }
    }

    companion object {
        /**
         * Mutable and exposed as a Java static field; it is read each time openLogin builds a URL.
         */
        @JvmField
        var path = StringDecoder2.decode("/kfeabecd") 
    }
}
