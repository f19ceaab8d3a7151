/*
 * Renders a call-record chat message. bindContentView picks the call icon and the time-text color
 * from the call type, the message direction and whether the sender's chat frame can be worn, then
 * passes the frame and a default background to setChatFrameRsc. The time text is the
 * server-reported duration, or a duration stored in the message's local extension, or otherwise a
 * status string that callStatusText derives from the call's end reason. While a flagged local
 * duration is missing, it may launch a SpecieLogCoroutine for the call channel, throttled per
 * message uuid through MessageHelper.sentTimes. setHeadImageView can rewrite the message's sender
 * account before the base class draws the avatar.
 */
package app.chat.message

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import app.call.message2.MessageHelper
import app.call.message2.SpecieLogCoroutine
import app.chat.attachment.CallMessage
import app.core4.Logger as LogModule
import app.runtime.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import StringDecoder.StringDecoder
import app.settings4.CallType
import app.settings4.RemoteConfig2

import com.prirerex.lite.vibe.app.R
import com.netease.nim.base.common.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase
import com.netease.nim.uikit.common.util.TimeUtil
import com.netease.nim.uikit.impl.NimUIKitImpl

import java.util.HashMap

/**
 * View holder for CallMessage attachments; inflateContentView must run before bindContentView,
 * which dereferences callIcon and timeText with !!.
 */
class CallMessageViewHolder(adapter: BaseMultiItemFetchLoadAdapter<*, *>) : MsgViewHolderBase(adapter) {
    var callIcon: ImageView? = null
    var timeText: TextView? = null
    var frameLeft: ImageView? = null
    var frameRight: ImageView? = null
    var frameTop: ImageView? = null
    var frameBottom: ImageView? = null
    var bubbleLayout: LinearLayout? = null

    override fun getContentResId(): Int {
        return R.layout.s6y
    }

    override fun inflateContentView() {
        callIcon = findViewById(R.id.onj)
        timeText = findViewById(R.id.one)
        frameLeft = findViewById(R.id.dfg)
        frameRight = findViewById(R.id.dfn)
        frameTop = findViewById(R.id.dfm)
        frameBottom = findViewById(R.id.dft)
        bubbleLayout = findViewById(R.id.onl)
    }

    override fun bindContentView() {
        // Returning here avoids casting a null attachment to CallMessage below.
        if (message.attachment == null) return

        // 获取通话类型
        val callMessage = message.attachment as CallMessage
        // Only AUDIO is tested, so every other call type gets the second icon of each pair.
        val callType = callMessage.toCallExtraInfo().callType

        // 获取聊天气泡框，判断是否可佩戴
        val bubble = this.msgAdapter.userInfoProvider.getChatFrame(message.fromAccount)
        // A frame counts only when it exists and canWear() is true; a received message with such a
        // frame then uses the same icons as a sent one (bg8 or bg3) plus a fixed text color.
        val isSubscribed = bubble != null && bubble.canWear()

        // 接收消息
        if (isReceivedMessage()) {
            if (isSubscribed) {
                if (callType == CallType.AUDIO) {
                    callIcon!!.setImageResource(R.drawable.bg8)
                } else {
                    callIcon!!.setImageResource(R.drawable.bg3)
                }
                timeText!!.setTextColor(timeText!!.resources.getColor(R.color.fmb, null))
            } else {
                if (callType == CallType.AUDIO) {
                    callIcon!!.setImageResource(R.drawable.bg_)
                } else {
                    callIcon!!.setImageResource(R.drawable.bg4)
                }
                timeText!!.setTextColor(
                    timeText!!.resources.getColor(
                        NimUIKitImpl.getOptions().messageLeftTxtColor,
                        null
                    )
                )
            }
            // The frame is passed even when it is null or cannot be worn, together with the
            // left-side default background from the UIKit options.
            setChatFrameRsc(
                bubbleLayout,
                frameLeft,
                frameRight,
                frameTop,
                frameBottom,
                bubble,
                NimUIKitImpl.getOptions().messageLeftBackground,
                null
            )
        }
        // 发送消息
        else {
            // 语音通话
            if (callType == CallType.AUDIO) {
                // Sent messages ignore isSubscribed for the icon and always take the right-side
                // text color and background from the UIKit options.
                callIcon!!.setImageResource(R.drawable.bg8)
            } else {
                callIcon!!.setImageResource(R.drawable.bg3)
            }
            timeText!!.setTextColor(
                timeText!!.resources.getColor(
                    NimUIKitImpl.getOptions().messageRightTxtColor,
                    null
                )
            )
            setChatFrameRsc(
                bubbleLayout,
                frameLeft,
                frameRight,
                frameTop,
                frameBottom,
                bubble,
                NimUIKitImpl.getOptions().messageRightBackground,
                null
            )
        }

        // 通话时长
        val callMsg = message.attachment as CallMessage
        // Text priority: a positive server duration first, then an Int duration in the local
        // extension when its flag is true, then callStatusText. Example: isFromService with
        // duration 75 shows TimeUtil.secToTime(75), while duration 0 falls through to the local
        // extension.
        if (callMsg.isFromService && callMsg.duration > 0) {
            timeText!!.text = TimeUtil.secToTime(callMsg.duration)
        } else {
            if (message.localExtension == null) {
                timeText!!.text = this.callStatusText
            } else {
                // Comparing with true sends a missing flag or a non-Boolean value to the
                // status-text branch.
                if (message.localExtension!![StringDecoder.decode("sthwawoi_")] == true) {
                    val intExtra = message.localExtension!![StringDecoder.decode("ftu_xdanorii")]
                    // Only an Int value counts as a duration; any other type or a missing key is
                    // treated as not yet known.
                    if (intExtra is Int) {
                        timeText!!.text = TimeUtil.secToTime(intExtra.toInt())
                    } else {
                        val currentTimeMillis = TimeUtil.currentTimeMillis()
                        // Last record time for this uuid, or 0 when absent, so the first bind of a
                        // message always passes the one-minute check.
                        val update = (MessageHelper.sentTimes as HashMap<*, *>)[message.uuid] as Long? ?: 0L
                        // Re-record the session at most once per minute
                        if (currentTimeMillis - update > 60 * 1000) {
                            // Example: recorded at t=100000 ms, a bind at t=130000 skips (30000 is
                            // not over 60000) and a bind at t=160001 records again. When roomInfo
                            // or channelId is null, nothing is recorded or launched.
                            val uuid = message.uuid
                            callMsg.roomInfo?.channelId?.let {
                                MessageHelper.recordSessionTime(uuid)
                                // GlobalScope ties the launched work to the application rather
                                // than to this holder or its view.
                                CoroutineLauncher.launch(GlobalScope, null, null, SpecieLogCoroutine(it, uuid, null) as suspend CoroutineScope.() -> Unit, 3)
                            }
                        }
                        // The status text stays in place while the duration is still missing.
                        timeText!!.text = this.callStatusText
                    }
                } else {
                    timeText!!.text = this.callStatusText
                }
            }
        }
        // Both views are hidden on every bind of a call record.
        this.progressBar.visibility = View.GONE
        this.alertButton.visibility = View.GONE

        // 原因
        val msgAttachment = message.attachment as CallMessage
        // Only a received call whose reason is "cancel" gets RemoteConfig2.serverPrefix as tip
        // text; every other case gets a decoded constant.
        tvMessageItemTip?.text =
            if (isReceivedMessage() && msgAttachment.reason == "cancel") RemoteConfig2.serverPrefix  else StringDecoder.decode("");
        // This block only sets the tip to VISIBLE, and only when its text is non-empty.
        tvMessageItemTip?.text?.let {
            if (it.isNotEmpty())
                tvMessageItemTip?.visibility = View.VISIBLE
        }
    }

    /**
     * Maps the attachment's reason to a localized string. Each matched reason returns its own
     * resource, two of them sharing R.string.qp9. A null or unmatched reason reaches the logger
     * call and returns R.string.qpf.
     */
    val callStatusText: String
        get() {
            val msgAttachment = message.attachment as CallMessage
            var status = StringDecoder.decode("")
            val reason = msgAttachment.reason
            if (reason != null) {
                when (reason) {
                    StringDecoder.decode("tieuomt_") -> return context.getString(R.string.qpl)
                    StringDecoder.decode("plalo_ehcn") -> return context.getString(R.string.qp9)
                    StringDecoder.decode("cnealc") -> return context.getString(R.string.qpa)
                    StringDecoder.decode("hnuapg") -> return context.getString(R.string.qp9)
                    StringDecoder.decode("rjcete") -> return context.getString(R.string.qpe)
                    StringDecoder.decode("buys") -> return context.getString(R.string.qph)
                }
            }
            LogModule.instance.d(
                StringDecoder.decode("gCTxmiedtTaFtelxelei"),
                StringDecoder.decode("reason=") + msgAttachment.reason
            )
            status = context.getString(R.string.qpf)
            return status
        }

    /**
     * Direction comes from MessageHelper.shouldSendReceipt on the message, and both the icon rules
     * and the frame side in bindContentView follow it.
     */
    override fun isReceivedMessage(): Boolean {
        return MessageHelper.shouldSendReceipt(message)
    }

    /**
     * Unless the attachment is isFromService, a non-null attachment account overwrites
     * message.fromAccount before the base avatar is drawn, and the change remains on the message
     * object.
     */
    override fun setHeadImageView() {
        val msgAttachment = message.attachment as CallMessage
        if (!msgAttachment.isFromService) {
            val account = msgAttachment.account
            if (account != null) {
                message.fromAccount = account
            }
        }
        super.setHeadImageView()
    }
}
