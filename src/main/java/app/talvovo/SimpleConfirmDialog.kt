/*
 * Shows a centered, non-cancelable confirm dialog with a cancel and a confirm button. On show it
 * logs a sendStatusSeven event with count, title and message read lazily from the arguments, and
 * whichever button is clicked sends the same trio again. Confirm runs its work through
 * ConfirmCoroutineClickHandler rather than a view model.
 */
package app.talvovo

import android.view.WindowManager
import android.widget.TextView
import app.message2.AnalyticsTracker
import app.ui14.BaseDialogFragment
import StringDecoder.StringDecoder
import app.core4.ClickUtils
import com.prirerex.lite.vibe.app.R

/**
 * 简单的通用确认对话框
 */
class SimpleConfirmDialog : BaseDialogFragment() {
    // 显示参数
    val titleArg by lazy { arguments?.getString(StringDecoder.decode("k_vied_yile"), StringDecoder.decode("")) }
    /**
     * titleArg, this countArg and messageArg use the same argument keys as RichConfirmDialog's
     * tokenArg, typeArg and nameArg, so one bundle layout feeds either dialog.
     */
    val countArg by lazy { arguments?.getInt(StringDecoder.decode("reomytop_")) ?: DEFAULT_STATE }
    val messageArg by lazy { arguments?.getString(StringDecoder.decode("meoeytdp_"), StringDecoder.decode("")) ?: StringDecoder.decode("") }

    
    // UI组件
    var btnConfirm: TextView? = null
    var btnCancel: TextView? = null
    
    companion object {
        private const val DEFAULT_STATE = 0
    }

    
    override fun getLayoutResId(): Int {
        return R.layout.mal
    }
    
    override fun getGravity(): Int {
        return android.view.Gravity.CENTER
    }
    
    override fun getDimAmount(): Float {
        return 0.6f
    }
    
    override fun getWidth(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }
    
    override fun getHeight(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }
    
    override fun isCancelOnTouchOutside(): Boolean {
        return false
    }
    
    override fun initViews() {
        rootView?.let {
            btnConfirm = it.findViewById(R.id.tvConfirm)
            btnCancel = it.findViewById(R.id.tvCancel)
        }
        
        // 设置不可取消
        dialog?.setCancelable(false)

        // 埋点：展示 - c1=countArg, c2=titleArg, c3=messageArg
        AnalyticsTracker.sendStatusSeven(StringDecoder.decode("shwo"), countArg.toString(), titleArg.toString(), messageArg)

    }
    
    /**
     * Depends on initViews having found both buttons; the handlers receive the dialog itself and
     * read its arguments when clicked.
     */
    override fun bindData() {

        // 取消按钮
        ClickUtils.setDebouncedClick(btnCancel, CancelClickHandler(this))
        
        // 确认按钮
        ClickUtils.setDebouncedClick(btnConfirm, ConfirmCoroutineClickHandler(this))
    }
}
