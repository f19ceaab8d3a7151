/*
 * Shows a web page for the url argument in a bottom-aligned dialog by hosting a WebViewFragment
 * inside a FrameLayoutWrapper created in code. Whenever the child fragment has a view, a bridge to
 * its web view is built, FlowBinder.handler is observed, and each non-null value is passed to
 * sendRoundBullet. The forwarding job is replaced or cancelled as the child view comes and goes.
 * When this dialog's view is destroyed, it closes the nearest dialog or the activity, then the web
 * fragment.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import StringDecoder.StringDecoder
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.lazy.layout.bmq
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.fragment2.FragmentArgument
import app.ui14.BaseDialogFragment
import app.bridge6.BridgeRequestHandler
import bridge.BridgeType
import com.prirerex.lib.images.wrapper.FrameLayoutWrapper
import com.prirerex.lite.vibe.app.lib_commons.web.notification.model.GameRewardBulletToWeb
import app.ui10.DisplayInfo
import app.events7.FlowBinder
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.viewmodel2.WebViewFragment

open class WebViewDialogFragment : BaseDialogFragment() {

    /**
     * The URL is read from the fragment arguments, with a fallback supplied when the argument is
     * absent.
     */
    private val urlDelegate = FragmentArgument(
        String::class.java,
    ) { StringDecoder.decode("") }

    protected val url by urlDelegate

    private var webFragment: WebViewFragment? = null

    override fun getGravity(): Int
        = Gravity.BOTTOM

    /**
     * Holds the current forwarding job, so a new child view replaces the old subscription instead
     * of adding a second one.
     */
    private var loadJob: Job? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val layout = FrameLayoutWrapper(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // replace() targets the container by id, so the layout needs a generated id before the
            // transaction runs.
            id = View.generateViewId()
            background = null
        }
        val fragment = WebViewFragment().also {
            it.urlOption = url
            it.bgColorOption = StringDecoder.decode("#00000000")
        }
        childFragmentManager.beginTransaction().apply {
            replace(layout.id, fragment, StringDecoder.decode("JrBmb-tnSegaWeF"))
            commit()
        }
        webFragment = fragment

        // Forward reward bullets to the web page while the web fragment's view is alive
        fragment.viewLifecycleOwnerLiveData?.observe(viewLifecycleOwner) { onLogin ->
            if (onLogin != null) {
                // This is null if webFragment has already been cleared, and the null bridge is
                // then passed along as is.
                val bridge = webFragment?.let {
                    BridgeRequestHandler<GameRewardBulletToWeb, Any>(
                        it.webView,
                        BridgeType.GameRewardBullet,
                        StringDecoder.decode("oNllfktciCatiabnnCyelo")
                    )
                }
                val loadData = bmq.p1(this@WebViewDialogFragment)?.launch {
                    FlowBinder.handler.observe(this) { factor, fromLoop ->
                        if (factor != null) {
                            bmq.p1(this@WebViewDialogFragment)?.launch {
                                sendRoundBullet(bridge, factor)
                            }
                        }
                    }
                }
                // The previous job is cancelled before the new one is stored, so only one
                // subscription forwards values at a time.
                loadJob?.cancel()
                loadJob = loadData
            } else {
                // A null view owner means the child view is gone, so forwarding stops and no new
                // job is started.
                loadJob?.cancel()
                loadJob = null
            }
        }

        return layout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        webFragment?.let {
            // Dismiss the nearest dialog ancestor, otherwise finish the hosting activity
            var hasDialog = false
            var any_parent: Fragment? = it
            // The walk starts at the web fragment itself and climbs through its parents. Only the
            // first DialogFragment found is dismissed before the loop stops.
            while (any_parent != null) {
                if (any_parent is DialogFragment) {
                    any_parent.dismiss()
                    hasDialog = true
                    break
                } else {
                    any_parent = any_parent.parentFragment
                }
            }
            // If there is no dialog ancestor, the web fragment's activity is finished instead.
            if (!hasDialog) {
                it.activity?.finish()
            }
            it.dismissFragment()
        }
        // The reference is cleared so later bridge lookups get null rather than the destroyed
        // fragment.
        webFragment = null
    }

    /**
     * Width comes from screen height: a 2000px tall screen gives a 1000px wide dialog. A height of
     * -1 matches the parent.
     */
    override fun getWidth(): Int
        = (DisplayInfo.screenHeight * 0.5f).toInt()

    override fun getHeight(): Int
        = -1

    companion object
}
