/*
 * Hosts a bridge-enabled web view that loads the URL argument and lets page scripts restyle a
 * native header strip or close the screen. bindViews loads the page, paints the background, then
 * builds one JsBridgeHandler whose callback writes page-supplied values into ThemeColorViewModel's
 * LiveData fields. setupListeners observes those fields and applies them to the indicator text and
 * the container view. The handler is created once per view and released in onDestroyView, so the
 * next bindViews builds a fresh one.
 */
package app.viewmodel2

import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.bridge.commands.CloseWebCommand
import app.bridge.commands.DeleteAccountCommand
import app.bridge.commands.GetTokenCommand
import app.bridge.commands.GetUserInfoCommand
import app.bridge.commands.OpenCheckoutCommand
import app.bridge.commands.OpenRechargeCommand
import app.bridge.commands.OpenUrlCommand
import app.bridge.commands.SetNavBarCommand
import app.bridge.commands.ShareCommand
import app.bridge.commands.SubmitFeedbackIdCommand
import app.bridge.commands.UploadImageCommand
import app.bridge.commands.UploadPdfCommand
import app.bridge.commands.UploadVideoCommand
import app.bridge2.BridgeCommandDispatcher
import app.core4.Logger as LogModule
import app.fragment2.FragmentArgument
import app.js.country.CountryJsFunction
import app.jsbridge.command.ClipboardCommand
import app.jsbridge.command.ClipboardSetter
import app.jsbridge.command.DeviceInfoCommand
import app.jsbridge.command.LogCommand
import app.jsbridge.command.NetRequest
import app.jsbridge.command.OpenThirdPageCommand
import app.jsbridge.command.PublicParamCommand
import app.jsbridge.command.ReportEventCommand
import app.jsbridge.command.SaveImageCommand
import app.jsbridge.command.SuitableDomainCommand
import app.ui14.BaseFragment
import app.util.setVisibleOrGone as applyToView
import app.session6.LogConfig as BridgeContext
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.base.BaseBrideWebView

class WebViewFragment : BaseFragment() {
    /**
     * Public and nullable; it is assigned in bindViews from the layout, so it stays null until the
     * view is bound.
     */
    var webView: BaseBrideWebView? = null

    /**
     * Scoped to this fragment, so the bridge callback and the observers in setupListeners share
     * one instance.
     */
    private val viewModel: ThemeColorViewModel by viewModels()

    /**
     * Fragment argument delegates; an argument that was never set reads as the empty-string
     * default.
     */
    private var ulr: String by FragmentArgument(String::class.java) { "" }
    private var bgColor: String by FragmentArgument(String::class.java) { "" }

    /** The page and its background colour, under the names the hosts set them by (stored as the arguments above). */
    var urlOption: String
        get() = ulr
        set(value) {
            ulr = value
        }

    var bgColorOption: String
        get() = bgColor
        set(value) {
            bgColor = value
        }

    /**
     * Built on first access only; LazyThreadSafetyMode.NONE assumes main-thread access, which is
     * where bindViews reads it.
     */
    private val bridgeHandlers by lazy(LazyThreadSafetyMode.NONE) { listOf(CountryJsFunction()) }

    /**
     * Kept in a field so bindViews reuses an existing handler through the elvis operator; it is
     * cleared in onDestroyView.
     */
    private var jsBridge: JsBridgeHandler? = null

    override fun getLayoutId() = R.layout.s3n

    override fun initPresenter() {}

    override fun bindViews() {
        // rootView must already be set when bindViews runs, or the double-bang throws.
        webView = rootView!!.findViewById(R.id.m_l)
        webView?.apply {
            setZoom(false)
            loadPage(ulr)
        }
        // The colour is parsed once and applied to each current child of the web view and then to
        // the web view itself; an empty bgColor is passed to parseColor unchanged.
        var bColor = ThemeColorViewModel.parseColor(bgColor)
        viewModel.apply {
            webView?.children?.forEach {
                it.setBackgroundColor(bColor)
            }
        }
        webView?.apply {
            setBackgroundColor(bColor)
            // The lambda receives each message from the page as a ParamSource: Params updates
            // view-model state, and Empty closes the screen.
            jsBridge = jsBridge ?: JsBridgeHandler(requireActivity()) { param ->
                when (param) {
                    is ParamSource.Params -> {
                        val vm = viewModel
                        val values = param.values
                        LogModule.log("JrBmb-tnSegaWeF", "up=Bd,Aapaperatmp" + values)
                        val visible = values["visible"]
                        // Each key is applied only when present and non-empty, so a message
                        // carrying one key leaves the other fields unchanged. For example, visible
                        // "1" sets darkMode to true, and "0" or any other non-empty value sets it
                        // to false.
                        if (!visible.isNullOrEmpty()) {
                            vm.darkMode.value = visible == "1"
                        }
                        val background = values["bncookroarCdglu"]
                        if (!background.isNullOrEmpty()) {
                            // colorValue drives the container background, colorHex the indicator
                            // text and fallbackColor the indicator text colour, as wired in
                            // setupListeners.
                            vm.colorValue.value = ThemeColorViewModel.parseColor(background)
                        }
                        val title = values["tltei"]
                        if (!title.isNullOrEmpty()) {
                            vm.colorHex.value = title
                        }
                        val textColor = values["tolrtCeiol"]
                        if (!textColor.isNullOrEmpty()) {
                            vm.fallbackColor.value = ThemeColorViewModel.parseColor(textColor)
                        }
                    }
                    ParamSource.Empty -> {
                        // Dismiss the nearest enclosing dialog, or finish the activity if there is none
                        var f = this@WebViewFragment as Fragment?
                        do {
                            if (f is DialogFragment) break
                            f = f?.parentFragment
                        } while (f != null)
                        f?.let {
                            (it as? DialogFragment)?.dismiss()
                        } ?: activity?.finish()

                        // Runs after the dismiss-or-finish above, whichever branch was taken.
                        dismissFragment()
                    }
                }
            }
            // The double-bang holds here because jsBridge was assigned just above.
            val bridgeContext = BridgeContext(jsBridge!!)
            addHandler(NetRequest(bridgeContext))
            addHandler(ReportEventCommand())
            addHandler(DeviceInfoCommand())
            addHandler(PublicParamCommand())
            addHandler(SaveImageCommand(context))
            addHandler(ClipboardSetter(context))
            addHandler(ClipboardCommand(context))

            addHandler(LogCommand())
            addHandler(SuitableDomainCommand())
            addHandler(OpenThirdPageCommand(context))

            // The dispatcher-backed commands are registered only when the context exposes an
            // endpoint; with none, the page gets only the commands added above.
            bridgeContext.endpoint?.let { host ->
                val dispatcher = BridgeCommandDispatcher(host)
                addHandler(OpenUrlCommand(dispatcher))
                addHandler(UploadImageCommand(dispatcher))
                addHandler(UploadVideoCommand(dispatcher))
                addHandler(GetUserInfoCommand(dispatcher))
                addHandler(SetNavBarCommand(dispatcher))
                addHandler(DeleteAccountCommand(dispatcher))
                addHandler(ShareCommand(dispatcher))
                addHandler(CloseWebCommand(dispatcher))
                addHandler(OpenRechargeCommand(dispatcher))
                addHandler(UploadPdfCommand(dispatcher))
                addHandler(GetTokenCommand(dispatcher))
                addHandler(SubmitFeedbackIdCommand(dispatcher))
                addHandler(OpenCheckoutCommand(dispatcher))
            }
        }
        // The lazily built list is added after the commands, and the same list is reused on each
        // bind.
        webView?.addHandlers(bridgeHandlers)
    }

    override fun loadData() {}

    override fun setupListeners() {
        // Both views are looked up from rootView; tvIndicator may be null, while truckContainer is
        // assumed present.
        var tvIndicator: TextView? = rootView!!.findViewById(R.id.hqr)
        var truckContainer: ViewGroup = rootView!!.findViewById(R.id.dim)
        viewModel.apply {
            // Observers bound to viewLifecycleOwner stop when the view is destroyed, so no updates
            // reach views from a destroyed layout.
            darkMode.observe(viewLifecycleOwner) {
                // The darkMode boolean is passed to applyToView on the container.
                truckContainer.applyToView(it)
            }
            colorHex.observe(viewLifecycleOwner) { hex ->
                tvIndicator?.text = hex
            }
            colorValue.observe(viewLifecycleOwner) { color ->
                truckContainer.setBackgroundColor(color)
            }
            fallbackColor.observe(viewLifecycleOwner) { color ->
                tvIndicator?.setTextColor(color)
            }
        }
    }

    fun dismissFragment() {
        // A DialogFragment parent is dismissed; a parent that only lists this fragment among its
        // children goes through the as? cast to DialogFragment instead; with no parent, the
        // activity finishes.
        if (parentFragment is DialogFragment || (parentFragment?.childFragmentManager?.fragments?.contains(
                this
            ) == true)
        ) (parentFragment as? DialogFragment)?.dismiss()
        else activity?.finish()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The handler's picker launcher is unregistered and both references are cleared, so the
        // next bindViews builds a new JsBridgeHandler instead of reusing this one.
        jsBridge?.pickerLauncher?.unregister()
        jsBridge?.pickerLauncher = null
        jsBridge = null
    }

    companion object
}
