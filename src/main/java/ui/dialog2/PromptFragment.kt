/*
 * Centered, dimmed dialog that reads a stored count and shows it twice: appended to the title with
 * a custom typeface and an 18sp size, and inside a message whose trailing characters are
 * recolored. After the views are built it stores false under a fixed key. The image button and the
 * link text both dismiss it through debounced clicks.
 */
package ui.dialog2

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import app.banner3.GiftSendViewModel
import app.context5.App
import app.core4.AppResources
import app.core4.Logger
import app.core4.setDebouncedClick
import app.settings5.NoOpSetting
import app.ui12.KvStore
import app.ui14.BaseDialogFragment
import app.text.typeface.CustomTypefaceSpan
import delegate.DialogDelegate
import StringDecoder.StringDecoder2
import com.prirerex.lite.vibe.app.R
import StringDecoder.StringDecoder

/**
 * 提示对话框
 * 显示计数信息
 */
class PromptFragment : BaseDialogFragment() {

    companion object {
        private const val DEFAULT_MODE = 0
        private const val COUNT_TEXT_SIZE_SP = 18 // 计数文本的字号（sp单位）
    }

    lateinit var titleView: TextView
    lateinit var messageView: TextView
    lateinit var linkView: TextView
    lateinit var imageButton: ImageView

    init {
        DialogDelegate(null)
    }

    // 自定义 Typeface（从 assets 加载）
    private val typefaceLazy = lazy {
        // Loads the typeface from assets only when the title span first needs it and reuses it
        // afterward; App.instance must be set by then or !! throws.
        StringDecoder2.decodeFromAssets(App.instance!!.assets, StringDecoder.decode("fntf.ofbsodltt_tno/"))
    }

    override fun getLayoutResId(): Int = R.layout.mfi

    override fun initViews() {
        val root = rootView ?: return
        titleView = root.findViewById(R.id.htt)
        messageView = root.findViewById(R.id.odo)
        linkView = root.findViewById(R.id.df1)
        imageButton = root.findViewById(R.id.o3f)
        val countOnlyHost: ConstraintLayout = root.findViewById(R.id.ogt)
        val uaGifVwr: ImageView = root.findViewById(R.id.odv)
        val contentStub: ImageView = root.findViewById(R.id.h7j)
        val vm = ViewModelProvider(this).get(GiftSendViewModel::class.java)

        // 获取计数
        val count = KvStore.getInt(StringDecoder.decode("uldyeeerrasrr__wp"), DEFAULT_MODE)

        // 设置标题（带动态计数）
        val baseTitle = AppResources.getString5(R.string.qmy)
        // The count falls back to DEFAULT_MODE (0) when nothing is stored, then is formatted into
        // its own string.
        val countStr = AppResources.getFormattedString(R.string.qmz, count)
        val titleSpan = SpannableStringBuilder(baseTitle)
        // Both spans cover the last countLength characters, so countStr must be appended last: if
        // 11 characters precede a 3-character countStr, the spans cover indexes 11 to 14.
        titleSpan.append(StringDecoder.decode(" ")).append(countStr)
        try {
            val countLength = countStr.length
            // The title is set only inside this branch, so an empty countStr or an exception while
            // building spans leaves the layout's own title.
            if (countLength > 0) {
                titleSpan.setSpan(
                    CustomTypefaceSpan(typefaceLazy.value),
                    titleSpan.length - countLength,
                    titleSpan.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // AbsoluteSizeSpan(Int) takes pixels, so 18sp is converted with the display
                // metrics; at a scaled density of 2.0 this gives 36px.
                val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, COUNT_TEXT_SIZE_SP.toFloat(), resources.displayMetrics).toInt()
                titleSpan.setSpan(
                    AbsoluteSizeSpan(px),
                    titleSpan.length - countLength,
                    titleSpan.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                titleView.text = titleSpan
            }
        } catch (e: Exception) {
            // Errors are logged and not rethrown, so the message and the stored flag are still
            // set.
            Logger.ErrorLogger.e(StringDecoder.decode("MidgnremoRlenekyaioaniMDg"), e.toString())
        }

        // 设置消息内容（带颜色高亮）
        val messageStr = AppResources.getFormattedString(R.string.qmu, count)
        val messageSpan = SpannableString(messageStr)
        val colorString = StringDecoder.decode("#FF8E00")
        // Colors the trailing digit-count characters of the message: for a count of 25 that is the
        // last two, which cover the number only when the formatted message ends with it.
        val countDigits = count.toString()
        if (countDigits.isNotEmpty()) {
            // INCLUSIVE_INCLUSIVE also extends the color to text later inserted at either edge of
            // the span.
            messageSpan.setSpan(
                ForegroundColorSpan(Color.parseColor(colorString)),
                messageSpan.length - countDigits.length,
                messageSpan.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
        messageView.text = messageSpan

        // 写入 false 标记
        NoOpSetting.store.putValue(false, StringDecoder.decode("k_aah_iokgndm_oomsegnl_yeyiw"))
    }

    /**
     * Both views only dismiss, and they rely on initViews having assigned them first.
     */
    override fun bindData() {
        imageButton.setDebouncedClick { dismiss() }
        linkView.setDebouncedClick { dismiss() }
    }

    override fun getGravity(): Int = Gravity.CENTER
    override fun getWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT
    override fun getHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT
    override fun getDimAmount(): Float = 0.6f
}
