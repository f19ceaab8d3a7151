/*
 * A base fragment that creates its view from a custom view or a layout id, then runs the subclass
 * setup hooks in a fixed order. It turns hidden changes, user-visible-hint changes and
 * resume/pause into onVisible/onInvisible, which update the visible flag and notify the registered
 * LoadListeners. EventBus registration spans onViewCreated to onDestroyView, where pending
 * main-thread posts are also cleared. The host activity and context are captured in onCreate for
 * subclasses to use.
 */
package app.ui14

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.context5.AppContextHolder2
import app.callback9.ListenerRegistrar
import app.callback9.LoadListener
import app.event2.EventBus.INSTANCE as EventBus
import StringDecoder.StringDecoder as StringDecoder2
import app.ui12.ActivityHelper
import java.util.concurrent.CopyOnWriteArraySet

abstract class BaseFragment : Fragment(), ListenerRegistrar {
    
    var rootView: View? = null
    /**
     * Holds the id of the parent container from onCreateView, and stays 0 when no container was
     * given.
     */
    var containerId: Int = 0
    var visible: Boolean = false
    var hostActivity: FragmentActivity? = null
    var appContext: Context? = null
    /**
     * Posts run on the main thread. Anything still pending is removed in onDestroyView.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    
    /**
     * Iteration works on a snapshot, so a listener added while others are being notified is not
     * seen in that pass. Adding the same instance twice keeps one entry.
     */
    val listeners = CopyOnWriteArraySet<LoadListener>()

    abstract fun getLayoutId(): Int
    
    abstract fun initPresenter()
    abstract fun loadData()
    abstract fun bindViews()
    abstract fun setupListeners()
    
    open fun createCustomView(): View? = null
    open fun onInit() {}
    open fun onLayoutReady() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appContext = requireContext()
        hostActivity = requireActivity()
        onInit()
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (container != null) {
            containerId = container.id
        }
        // A non-null custom view takes precedence, and getLayoutId is consulted only when
        // createCustomView returns null.
        return createCustomView().let { customView ->
            if (customView != null) {
                rootView = customView
                customView
            } else {
                val layoutId = getLayoutId()
                inflater.inflate(layoutId, container, false).also { rootView = it }
            }
        }
    }

    open fun onVisible() {
        visible = true
        // The flag is set before listeners are notified.
        if (listeners.isNotEmpty()) {
            listeners.forEach { listener ->
                listener?.onFailed()
            }
        }
    }

    open fun onInvisible() {
        visible = false
        if (listeners.isNotEmpty()) {
            listeners.forEach { listener ->
                listener.onLoaded()
            }
        }
    }

    /**
     * The order is presenter first, then views, data loading, listeners, and finally
     * onLayoutReady.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        EventBus.autoRegister(this)
        initPresenter()
        bindViews()
        loadData()
        setupListeners()
        onLayoutReady()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Removes every pending callback and message before the view is torn down, so none runs
        // against a destroyed view.
        mainHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
        // Pairs with the registration in onViewCreated.
        EventBus.autoUnregister(this)
    }

    final override fun onDetach() {
        super.onDetach()
    }

    final override fun setListener(l: LoadListener) {
        listeners.add(l)
    }

    final override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            onInvisible()
        } else {
            onVisible()
        }
    }

    final override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // Compared before super updates userVisibleHint, since afterwards both values would match.
        // For example, a hint of false followed by a call with true gives changed = true, and
        // onVisible fires if the fragment is resumed.
        val changed = isVisibleToUser != userVisibleHint
        super.setUserVisibleHint(isVisibleToUser)
        if (isResumed && changed) {
            if (userVisibleHint) onVisible() else onInvisible()
        }
    }

    override fun onPause() {
        super.onPause()
        // Only a fragment that is both user-visible and not hidden reports a change here, which
        // matches the condition onResume uses.
        if (userVisibleHint && !isHidden) {
            onInvisible()
        }
    }

    override fun onResume() {
        super.onResume()
        if (userVisibleHint && !isHidden) {
            onVisible()
        }
    }

    final override fun onStart() {
        super.onStart()
    }

    final override fun onStop() {
        super.onStop()
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    /**
     * Looks up a dimension resource by name in the android package and returns its pixel size, or
     * 0 when the identifier is not found.
     */
    private val dimensionLookup: () -> Int = {
        val res = getResources()
        val resId = res.getIdentifier(StringDecoder2.decode("satrae_thgtsh_uib"), StringDecoder2.decode("demni"), StringDecoder2.decode("android"))
        if (resId > 0) res.getDimensionPixelSize(resId) else 0
    }

    /**
     * Each invocation passes the application held by AppContextHolder2 to
     * ActivityHelper.fromApplication and returns the result.
     */
    object AppHandlerProvider : () -> Any? {
        override fun invoke(): Any? {
            return ActivityHelper.fromApplication(AppContextHolder2.application)
        }
    }
    private val appHandlerProvider = AppHandlerProvider
}
