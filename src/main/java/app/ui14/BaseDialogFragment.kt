/*
 * A base dialog fragment that declines to create or show itself when the host activity is
 * unavailable or in picture-in-picture mode, and otherwise builds its window from overridable
 * hooks. show checks picture-in-picture and logs any failure instead of throwing. onCreate then
 * checks the host, registers with EventBus, applies the theme and calls onPrepare. onCreateView
 * inflates the layout, onViewCreated runs the subclass setup hooks, and onStart applies dim,
 * gravity, size, animation and colours to the window. EventBus registration is undone in
 * onDestroy.
 */
package app.ui14

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.core4.AppResources
import app.core4.Logger
import dialogs.DialogHelper
import app.event2.EventBus.INSTANCE as EventBus
import StringDecoder.StringDecoder as StringDecoder2
import app.ui12.ActivityHelper

abstract class BaseDialogFragment : DialogFragment() {

    /**
     * Becomes true only after onCreate passes its host checks, and returns to false in onDismiss.
     */
    var isShown = false
    var rootView: View? = null
    /**
     * Runs on every dismissal, after the framework's own onDismiss handling.
     */
    var onDismissCallback: (() -> Unit)? = null
    val animationStyleRes: Int = com.prirerex.lite.vibe.app.R.style.wmc
    val themeRes: Int = com.prirerex.lite.vibe.app.R.style.ju0
    val cancelOnTouchOutside: Boolean = true

    /**
     * Built on first access. If the fragment has no context at that moment the result is null, and
     * lazy keeps that null for later reads.
     */
    val lazyDialog: Dialog? by lazy {
        context?.let { DialogHelper.create(it, false, 54) }
    }

    open fun bindData() {}
    open fun initViews() {}
    open fun setupListeners() {}

    open fun isCancelOnTouchOutside(): Boolean = cancelOnTouchOutside
    open fun onContentReady() {}
    open fun onPrepare() {}
    open fun getLayoutResId(): Int = 0

    open fun getWidth(): Int = WindowManager.LayoutParams.MATCH_PARENT
    open fun getHeight(): Int = WindowManager.LayoutParams.MATCH_PARENT

    /** The window's size under the names some dialogs override (by default [getWidth] / [getHeight]). */
    open fun getWindowWidth(): Int = getWidth()
    open fun getWindowHeight(): Int = getHeight()
    open fun getDimAmount(): Float = 0.6f
    open fun getGravity(): Int = Gravity.CENTER

    /**
     * Only call this once a context is present, because a null lazyDialog makes the cast throw.
     */
    fun getHelperDialog(): Dialog = lazyDialog as Dialog

    /**
     * Always uses the state-loss variant, so dismissing after the host saved its state does not
     * throw. Any failure is logged, not rethrown.
     */
    final override fun dismiss() {
        runCatching {
            super.dismissAllowingStateLoss()
        }.onFailure {
            Logger.e(StringDecoder2.decode("BoFaDgogeoCantmlarnmmeis"), StringDecoder2.decode("dfm.ass lsiii ") + Log.getStackTraceString(it))
        }
    }

    /**
     * The cast throws ClassCastException for any other host, which fails the attach early.
     */
    final override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host is required to be a FragmentActivity
        context as FragmentActivity
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An early return here skips setStyle, EventBus registration and onPrepare.
        if (ActivityHelper.isUnavailable(activity)) {
            dismiss()
            return
        }
        // The host is only known once attached, so picture-in-picture mode is checked here too.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && activity?.isInPictureInPictureMode == true) {
            dismiss()
            return
        }
        isShown = true
        EventBus.autoRegister(this)
        // The style must be set here, before onCreateDialog builds the dialog, or the theme would
        // not apply to it.
        setStyle(DialogFragment.STYLE_NORMAL, themeRes)
        onPrepare()
    }

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(isCancelOnTouchOutside())
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (ActivityHelper.isUnavailable(activity)) return null
        
        // The default id of 0 yields no view. Without a view the framework never calls
        // onViewCreated, so none of the setup hooks run.
        rootView = if (getLayoutResId() > 0) {
            inflater.inflate(getLayoutResId(), container, false)
        } else null
        
        // Forces left-to-right layout whatever the locale's direction.
        rootView?.layoutDirection = View.LAYOUT_DIRECTION_LTR
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.autoUnregister(this)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Cleared before the callback runs, so the callback already sees the dialog as not shown.
        isShown = false
        super.onDismiss(dialog)
        onDismissCallback?.invoke()
    }

    final override fun onStart() {
        super.onStart()
        // These params are changed and then assigned back to the window at the end of the method.
        // Without a dialog or window, every step here does nothing through the safe calls.
        val params = dialog?.window?.attributes
        params?.dimAmount = getDimAmount()
        params?.gravity = getGravity()
        
        // The animation applies only to bottom-anchored dialogs, and only when the style resource
        // is positive.
        if (animationStyleRes > 0 && getGravity() == Gravity.BOTTOM) {
            dialog?.window?.setWindowAnimations(animationStyleRes)
        }
        
        // The getWindow hooks default to getWidth/getHeight, which are both MATCH_PARENT, so
        // overriding either pair changes the size.
        dialog?.window?.setLayout(getWindowWidth(), getWindowHeight())
        dialog?.window?.setBackgroundDrawableResource(com.prirerex.lite.vibe.app.R.color.fta)
        dialog?.window?.navigationBarColor = AppResources.getResourceValue(com.prirerex.lite.vibe.app.R.color.cwp)
        dialog?.window?.statusBarColor = AppResources.getResourceValue(com.prirerex.lite.vibe.app.R.color.fta)
        dialog?.window?.attributes = params
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (ActivityHelper.isUnavailable(activity)) return
        // Views are set up before data is bound and before listeners attach, and onContentReady
        // runs last.
        initViews()
        bindData()
        setupListeners()
        onContentReady()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        kotlin.runCatching {
            val activity = activity
            // In picture-in-picture the dialog is skipped with a debug log. Exceptions from
            // super.show, such as committing after state is saved, are caught and logged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && activity != null && activity.isInPictureInPictureMode) {
                Logger.d(StringDecoder2.decode("BoFaDgogeoCantmlarnmmeis"), StringDecoder2.decode("a mipv yepiitt donci"))
                return@runCatching
            }
            super.show(manager, tag)
        }.onFailure {
            Logger.e(StringDecoder2.decode("BoFaDgogeoCantmlarnmmeis"), StringDecoder2.decode("slafi wo. h") + Log.getStackTraceString(it))
        }
    }
}
