/*
 * A bottom-gravity dialog with a 0.6 dim that shows a title taken from its arguments. It sends a
 * default analytics event when its views are set up. bindData wires the action layout to
 * GuideClickHandler, which records a click, posts a gift-send request and dismisses the dialog.
 */
package app.live.gift

import StringDecoder.StringDecoder as StringDecoder2
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.core4.ClickUtils
import app.message2.AnalyticsTracker.RequestSender
import app.ui14.BaseDialogFragment
import com.prirerex.lite.vibe.app.R

/**
 * 礼物引导弹窗
 */
class GiftGuideDialog : BaseDialogFragment() {

    private lateinit var titleView: TextView
    private lateinit var actionLayout: ConstraintLayout
    /**
     * This lazy has no synchronization, so its first read should happen on one thread. It is null
     * only when arguments is null; otherwise it is the stored string or the decoded default.
     */
    private val titleText: String? by lazy(LazyThreadSafetyMode.NONE) { arguments?.getString(StringDecoder2.decode("gneunetdocit_"), StringDecoder2.decode("")) }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }


    override fun getDimAmount(): Float {
        return 0.6F
    }

    override fun getLayoutResId(): Int {
        return R.layout.m9y
    }

    override fun initViews() {
        rootView?.apply {
            titleView = findViewById(R.id.dwq)
            actionLayout = findViewById(R.id.o9i)
        }
        RequestSender.sendDefaultEvent(StringDecoder2.decode("shwo"))
        titleView.text = titleText
    }

    override fun bindData() {
        ClickUtils.setDebouncedClick(actionLayout, GuideClickHandler(this))
    }

    companion object {
        const val ZERO_VALUE = 0
    }

}
