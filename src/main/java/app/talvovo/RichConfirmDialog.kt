/*
 * Builds a non-cancelable confirmation dialog whose two text lines show an image in place of a
 * placeholder token, and logs an analytics event when it is shown. Arguments from the fragment
 * bundle fill the text and the analytics fields. initViews looks up the views, then builds both
 * spanned texts from them. bindData attaches debounced handlers that receive this dialog to the
 * cancel and confirm buttons, and setupListeners dismisses the dialog on any value from the
 * fragment-scoped view model.
 */
package app.talvovo

import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.view.WindowManager
import android.widget.TextView
import app.core4.AppResources
import app.core4.ClickUtils
import app.ui14.BaseDialogFragment
import StringDecoder.StringDecoder
import app.banner3.MelraRaViewModel
import app.message2.AnalyticsTracker
import span.RoundedImageSpan
import app.ui12.ViewAndNetUtil
import androidx.lifecycle.ViewModelProvider
import com.prirerex.lite.vibe.app.R

/**
 * 带富文本功能的确认对话框
 * 文本中的占位符显示为图片
 */
class RichConfirmDialog : BaseDialogFragment() {
    // 显示参数
    val tokenArg by lazy { arguments?.getString(StringDecoder.decode("k_vied_yile"), StringDecoder.decode("")) }
    /**
     * Bundle.getInt already yields 0 for a missing key, so the elvis fallback only matters when
     * there are no arguments at all.
     */
    val countArg by lazy { arguments?.getInt(StringDecoder.decode("mntieu")) ?: DEFAULT_STATE }
    val typeArg by lazy { arguments?.getInt(StringDecoder.decode("reomytop_")) ?: DEFAULT_STATE }
    /**
     * Falls back to the decoded default both when the bundle is absent and when the key is
     * missing.
     */
    val nameArg by lazy { arguments?.getString(StringDecoder.decode("meoeytdp_"), StringDecoder.decode("")) ?: StringDecoder.decode("") }

    
    // UI组件引用
    var tvCountLabel: TextView? = null
    /**
     * The view references stay null until initViews finds a root view.
     */
    var tvCountPrompt: TextView? = null
    var btnCancel: TextView? = null
    var btnConfirm: TextView? = null
    
    // ViewModel
    var viewModel: MelraRaViewModel? = null
    
    companion object {
        private const val DEFAULT_STATE = 0
    }

    
    override fun getLayoutResId(): Int {
        return R.layout.ml8
    }
    
    override fun getGravity(): Int {
        return android.view.Gravity.CENTER
    }
    
    override fun getDimAmount(): Float {
        return 0.6f
    }
    
    /**
     * Both dimensions wrap content, so the size is set by the layout rather than by the window.
     */
    override fun getWidth(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }
    
    override fun getHeight(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }
    
    /**
     * Combined with setCancelable(false), the dialog closes only through its buttons or a
     * melraRaData result.
     */
    override fun isCancelOnTouchOutside(): Boolean {
        return false
    }
    
    /**
     * The lookups must come first, because both text helpers dereference their views with !! and
     * throw if they are still null.
     */
    override fun initViews() {
        rootView?.let {
            tvCountLabel = it.findViewById(R.id.ha0)
            tvCountPrompt = it.findViewById(R.id.hay)
            btnCancel = it.findViewById(R.id.tvCancel)
            btnConfirm = it.findViewById(R.id.hrc)
        }
        
        // 设置不可取消
        dialog?.setCancelable(false)
        
        // 初始化带图片的文本
        initCountLabelWithDuck()
        // The show event is sent only after both texts are set, with the type, token and name
        // arguments as its fields.
        initCountPromptWithDuck()
        
        // 埋点：展示 - c1=typeArg, c2=tokenArg, c3=nameArg
        AnalyticsTracker.sendQuadTwelve(StringDecoder.decode("shwo"), typeArg.toString(), tokenArg.toString(), nameArg)

    }
    
    override fun bindData() {
        // 取消按钮
        ClickUtils.setDebouncedClick(btnCancel, DismissClickHandler(this))
        
        // 确认按钮
        ClickUtils.setDebouncedClick(btnConfirm, ConfirmClickHandler(this))
    }
    
    /**
     * ViewModelProvider(this) scopes the model to this fragment, and observe(this) ties the
     * observer to its lifecycle.
     */
    override fun setupListeners() {
        // 初始化ViewModel
        val model = ViewModelProvider(this).get(MelraRaViewModel::class.java)
        viewModel = model
        
        // 收到结果后关闭对话框
        model.melraRaData.observe(this) { _: Boolean ->
            dismiss()
        }
        
    }


    
    /**
     * 用图片Span替换文本中的占位符
     */
    private fun initCountLabelWithDuck() {
        // The count and the placeholder token are both formatted into the string resource. For
        // example, countArg 3 yields text containing "3" followed somewhere by the token.
        val text = AppResources.getFormattedString(R.string.q0_, countArg, StringDecoder.decode("[cni]o"))
        val spannableString = SpannableString(text)
        val duckDrawable: Drawable? = AppResources.getDrawable(R.mipmap.l7e)
        if (duckDrawable != null) {
            // The bounds are converted from dp to pixels; without bounds the drawable would have
            // zero size and draw nothing.
            duckDrawable.setBounds(0, 0, ViewAndNetUtil.dpToPxInt(18), ViewAndNetUtil.dpToPxInt(15))
            val imageSpan = RoundedImageSpan(duckDrawable)
            val placeholderIndex = text.indexOf(StringDecoder.decode("[cni]o"))
            // The span covers six characters from the placeholder start. It is applied only when
            // the placeholder is found and those six characters end no later than the text's
            // end.
            if (placeholderIndex >= 0 && placeholderIndex + 6 <= spannableString.length) {
                spannableString.setSpan(imageSpan, placeholderIndex, placeholderIndex + 6, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        // If the drawable is missing, the label shows the plain text with the token visible.
        tvCountLabel!!.text = spannableString
    }
    
    private fun initCountPromptWithDuck() {
        // Unlike the label, this text takes only the token, and it uses a different image that is
        // 16 dp tall.
        val text = AppResources.getFormattedString(R.string.q04, StringDecoder.decode("[cni]o"))
        val spannableString = SpannableString(text)
        val duckDrawable: Drawable? = AppResources.getDrawable(R.mipmap.l7t)
        if (duckDrawable != null) {
            duckDrawable.setBounds(0, 0, ViewAndNetUtil.dpToPxInt(18), ViewAndNetUtil.dpToPxInt(16))
            val imageSpan = RoundedImageSpan(duckDrawable)
            val placeholderIndex = text.indexOf(StringDecoder.decode("[cni]o"))
            if (placeholderIndex >= 0 && placeholderIndex + 6 <= spannableString.length) {
                spannableString.setSpan(imageSpan, placeholderIndex, placeholderIndex + 6, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        tvCountPrompt!!.text = spannableString
    }
}
