/*
 * Presenter that forwards each fragment and activity lifecycle callback to an optional delegate,
 * and keeps its own copy of the host activity, fragment, view and latest result. setDelegate wires
 * the delegate in: it becomes an event source for this presenter when it is a ModuleBinder, and
 * the secondary target when it is an EventDispatcher. Named events pass through shouldHandleEvent.
 * Events it claims stop here, and the rest go on to the secondary dispatcher and the event
 * listener. Until setDelegate runs, the lifecycle calls do nothing beyond setting the fields they
 * touch.
 */
package app.ui14

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.coroutineScope
import app.core4.Logger
import app.events8.EventCallback
import app.events8.EventDispatcher
import app.events8.EventListener2
import app.events8.FragmentCallbacks
import app.events8.ModuleBinder
import app.call.state.CallState
import StringDecoder.StringDecoder as StringDecoder2
import app.livecall.DebugFieldFormatter

abstract class DelegatingPresenter<T> : FragmentCallbacks<T>, ModuleBinder<T>, EventListener2, EventDispatcher, EventCallback {
    
    @JvmField
    var delegate: FragmentCallbacks<T>? = null
    @JvmField
    var eventListener: EventCallback? = null
    @JvmField
    var secondaryListener: EventDispatcher? = null
    @JvmField
    var view: View? = null
    @JvmField
    var hostActivity: FragmentActivity? = null
    @JvmField
    var result: T? = null
    @JvmField
    var hostFragment: Fragment? = null
    private val TAG = StringDecoder2.decode("CtlneipyfenLCmoeoc")
    abstract fun getLayoutResId(): Int
    abstract fun shouldHandleEvent(eventName: String, methodName: String, data: Any?): Boolean

    final override fun dispatchToListener(eventName: String, methodName: String, data: Any?) {
        // shouldHandleEvent runs first, even for "all", but "all" is never stopped: a claimed
        // "play" event goes no further, while a claimed "all" event is still passed on.
        if (shouldHandleEvent(eventName, methodName, data) && eventName != "all") return
        eventListener?.dispatchToListener(eventName, methodName, data)
    }

    final override fun forwardToSecondary(eventName: String, methodName: String, data: Any?) {
        if (shouldHandleEvent(eventName, methodName, data) && eventName != "all") return
        secondaryListener?.forwardToSecondary(eventName, methodName, data)
    }

    final override fun attachFragment(fragment: Fragment) {
        // fragment.activity is null while the fragment is detached, which leaves hostActivity null
        // and makes the tracking calls throw.
        hostActivity = fragment.activity
        hostFragment = fragment
        delegate?.attachFragment(fragment)
    }

    override fun onDelegateReady() {
        delegate?.onDelegateReady()
    }

    override fun onSaveState() {
        delegate?.onSaveState()
    }

    override fun onStartTracking() {
        if (hostActivity == null) {
            // Tracking requires an earlier attachActivity, or an attachFragment made while the
            // fragment was attached.
            throw Exception(StringDecoder2.decode("a  ect ltyseavlncliipvutni iiaiy, tist "))
        }
        delegate?.onStartTracking()
    }

    override fun onDestroy() {
        delegate?.onDestroy()
    }

    override fun onPause() {
        delegate?.onPause()
    }

    override fun onReleaseDelegate() {
        delegate?.onReleaseDelegate()
    }

    override fun onResume() {
        delegate?.onResume()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        delegate?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        delegate?.onActivityResult(requestCode, resultCode, data)
    }

    final override fun attachActivity(activity: FragmentActivity) {
        hostActivity = activity
        delegate?.attachActivity(activity)
    }

    override fun onStart() {
        delegate?.onStart()
    }

    final override fun setResult(result: CallState) {
        // Stored before the delegate sees it, so result holds the last value passed to either
        // setter.
        this.result = result as T
        delegate?.setResult(result)
    }

    override fun onEndTracking() {
        if (hostActivity == null) {
            throw Exception(StringDecoder2.decode("a  ect ltyseavlncliipvutni iiaiy, tist "))
        }
        delegate?.onEndTracking()
    }

    final override fun onNewIntent(intent: Intent?) {
        delegate?.onNewIntent(intent)
    }

    override fun onStop() {
        delegate?.onStop()
    }

    final override fun attachView(view: View?) {
        // The view is recorded before the null check, so a null view clears this field and then
        // throws before the delegate is reached.
        this.view = view
        if (view == null) {
            throw Exception(StringDecoder2.decode("r  eoo ltwserVlnoliipVuont tiaiw, eise "))
        }
        delegate?.attachView(view)
    }

    override fun setResultOrDefault(result: CallState) {
        this.result = result as T
        delegate?.setResultOrDefault(result)
    }

    final override fun setDelegate(callback: FragmentCallbacks<T>): DelegatingPresenter<T> {
        // The delegate gets this presenter as its EventCallback, so its dispatchToListener calls
        // pass the shouldHandleEvent filter before reaching eventListener.
        if (callback is ModuleBinder<*>) {
            @Suppress("UNCHECKED_CAST")
            (callback as ModuleBinder<T>).setEventListener(this)
        }
        if (callback is EventDispatcher) {
            secondaryListener = callback
        }
        delegate = callback
        return this
    }

    final override fun setEventListener(listener: EventCallback) {
        eventListener = listener
    }

    /** An event handed to this presenter as an [EventListener2] is forwarded like [forwardEvent]. */
    final override fun onEvent(str: String, str2: String, obj: Any?) = forwardEvent(str, str2, obj)

    /**
     * The secondary dispatcher is told before the event listener.
     */
    fun forwardEvent(eventName: String, methodName: String, data: Any?) {
        if (shouldHandleEvent(eventName, methodName, data) && eventName != "all") return
        secondaryListener?.forwardToSecondary(eventName, methodName, data)
        eventListener?.dispatchToListener(eventName, methodName, data)
    }

    fun getLifecycle(): LifecycleCoroutineScope? {
        // Prefers the fragment's view lifecycle, which ends with its view, then the fragment's own
        // lifecycle, then the activity's; returns null when none is attached.
        val owner = hostFragment?.viewLifecycleOwnerLiveData?.value ?: hostFragment ?: hostActivity
        return owner?.lifecycle?.coroutineScope
    }

    /** The scope of [getLifecycle], under the names the call screens use (a property and a call). */
    val lifecycleScope: LifecycleCoroutineScope? get() = getLifecycle()

    fun lifecycleScope(): LifecycleCoroutineScope? = getLifecycle()

    fun logEvent(eventName: String, methodName: String, data: Any?) {
        val builder = StringBuilder()
        DebugFieldFormatter.appendFields("ien p nm:C oIdctdmsramect", builder, eventName, "  ,k y :e", methodName)
        // For payProductList the data is not logged; a decoded constant is appended in its place.
        val logMsg = builder
            .append(StringDecoder2.decode("  ule v :a,"))
            .append(if (methodName != "payProductList") data else StringDecoder2.decode(""))
            .toString()
        Logger.log(TAG, logMsg)
    }
}
