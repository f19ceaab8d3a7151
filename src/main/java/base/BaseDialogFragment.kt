package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.event2.EventBus.INSTANCE as EventBus
import app.ui12.ActivityHelper

/**
 * Base of the payment sheet: the subclass names its layout ([getLayoutId]); once the view exists
 * it finds its views ([initView]), fills them ([initData]) and attaches its listeners
 * ([initListener]), in that order. A subclass marked for the event bus is registered while it
 * lives, as the app's other dialogs are.
 */
abstract class BaseDialogFragment : DialogFragment() {

    /** The inflated layout, set in onCreateView. */
    var rootView: View? = null

    abstract fun getLayoutId(): Int

    open fun initView() {}

    open fun initData() {}

    open fun initListener() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.autoRegister(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(getLayoutId(), container, false)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (ActivityHelper.isUnavailable(activity)) return
        initView()
        initData()
        initListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.autoUnregister(this)
    }
}
