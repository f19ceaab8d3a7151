/*
 * A bottom-gravity dialog that offers one gift to an anchor, reading every input (count, room id,
 * anchor, gift and title) lazily from its arguments. initViews binds the views, passes the gift to
 * giftState and calls sendStatusThirtyFive. bindData wires the icon to GiftDialogDismissHandler
 * and the send button to GiftSendClickHandler. The sendable flag links the two paths: the send
 * handler clears it, and onDestroyView sends the close status only while it is still set.
 */
package app.live.gift

import StringDecoder.StringDecoder as StringDecoder2
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.callbacks2.ObservableData
import app.core4.ClickUtils
import app.message2.RequestSender
import app.ui14.BaseDialogFragment
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.data.model.gift.Gift
import com.prirerex.lite.vibe.app.lib_commons.model.live.AnchorInfo

/**
 * 礼物发送弹窗
 */
class GiftSendDialog : BaseDialogFragment() {

    private lateinit var titleView: TextView
    private lateinit var giftIconView: ImageView
    private lateinit var sendButton: TextView
    /**
     * Bundle.getInt gives 0 for a missing key, so the value is -1 only when arguments is null.
     */
    val giftCount: Int by lazy { arguments?.getInt(StringDecoder2.decode("reomytop_")) ?: -1 }
    private val roomStringArgument: () -> String? = {
        arguments?.getString(StringDecoder2.decode("k_vied_yile"), StringDecoder2.decode(""))
    }
    val roomId: String? by lazy { arguments?.getString(StringDecoder2.decode("sucoer"), StringDecoder2.decode("")) }
    val anchorInfo: AnchorInfo? by lazy { arguments?.getSerializable(StringDecoder2.decode("oenrw")) as AnchorInfo? }
    /**
     * The JVM getter is renamed so that it does not clash with the public getGift function, which
     * just returns this value.
     */
    @get:JvmName("giftArgument")
    private val gift: Gift? by lazy { arguments?.getParcelable(StringDecoder2.decode("ftreigef_")) }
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


    var sendable = true
    /**
     * Starts out holding null; initViews passes the argument gift to its tc.
     */
    val giftState = ObservableData<Gift>(null)
    override fun getDimAmount(): Float {
        return 0.6F
    }

    override fun getLayoutResId(): Int {
        return R.layout.m90
    }

    override fun initViews() {
        rootView?.apply {
            titleView = findViewById(R.id.dwq)
            giftIconView = findViewById(R.id.dwx)
            sendButton = findViewById(R.id.hwp)
        }
        giftState.tc(getGift())
        RequestSender.sendStatusThirtyFive(StringDecoder2.decode("shwo"))
        titleView.text = titleText
    }

    override fun bindData() {
        ClickUtils.setDebouncedClick(giftIconView, GiftDialogDismissHandler(this))
        val clickListener = GiftSendClickHandler(this)
        ClickUtils.setDebouncedClick(sendButton, clickListener)
    }

    fun getGift(): Gift? {
        return gift
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Still true when the dialog closes by any route other than GiftSendClickHandler, such as
        // the icon click.
        if (sendable) {
            RequestSender.sendStatusThirtyFive(StringDecoder2.decode("csoel"))
        }
    }


    companion object {
        const val ZERO_VALUE = 0
    }

}
