/*
 * Shows a floating notice for a large gift, with count, total, gift icon, value text, a game
 * background and cover, a tip and an animated effect. init inflates the layout, logs the root
 * view, keeps the views in nullable fields that non-null getters unwrap for an outside binder, and
 * installs one debounced click handler. The owner sets gift. A tap then forwards the id of the
 * gift's live room user with a ResultWrapper holding a GameEntry, but only when the room and the
 * current user's role pass the same checks as in GameWonFloatAnimView.
 */
package com.prirerex.lite.vibe.app.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.core4.Logger
import app.core4.setDebouncedClick
import app.live.model2.GameEntry
import app.live.model2.GiftMessageItem
import app.live.model2.ResultWrapper
import app.user3.UserManager
import util.isOneOrTwo
import com.prirerex.lib.images.LayoutInflaterProvider
import com.prirerex.lib.images.wrapper.FrameLayoutWrapper
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.widget.AnimEffectView
import com.prirerex.lite.vibe.app.lib_commons.widget.TightTextView
import StringDecoder.StringDecoder as StringDecoder2

/**
 * 大额 礼物飘屏
 */
class GiftLargeAmountFloatView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null) : FrameLayoutWrapper(
    context, attrs
) {

    var onGiftFloatAnimClick: ((String, ResultWrapper) -> Unit)? = null
    private val tvNum: TightTextView?
    private val tvTotal: TightTextView?
    private val giftIv: ImageView?
    private val tvValue: TextView?
    val effectView: AnimEffectView?
    private val gameBgIv: ImageView?
    private val gameIv: ImageView?
    private val tvTip: TextView?
    var gift: GiftMessageItem? = null

    /*
     * The views under the names GiftLargeAmountBinder binds (init always finds them: rootView is
     * never null for an attached or detached view). Which text view is which follows the ids'
     * neighbours in GiftFloatAnimView's layout (sender name, target name, gift count).
     */
    val amountText: TextView get() = tvNum!!
    val countText: TextView get() = tvTotal!!
    val nameView: TextView get() = tvValue!!
    val iconView: ImageView get() = giftIv!!
    val backgroundView: ImageView get() = gameBgIv!!
    val coverView: ImageView get() = gameIv!!
    val labelView: TextView get() = tvTip!!

    init {
        val view: View =
            LayoutInflaterProvider.inflater(context).inflate(R.layout.snr, this, true)
        // Logs the decoded message followed by the root view, which at this point is this view
        // itself.
        Logger.d(
            StringDecoder2.decode("dq-view"),
            StringDecoder2.decode("Gel wgoofue=owtFVmoAttiiaranVeitLr") + this.rootView
        )
        val rootView: View? = this.rootView
        if (null != rootView) {
            tvNum = rootView.findViewById(R.id.hmz)
            tvTotal = rootView.findViewById(R.id.hgu)
            giftIv = rootView.findViewById(R.id.o4x)
            tvValue = rootView.findViewById(R.id.hee)
            effectView = rootView.findViewById(R.id.d75)
            gameBgIv = rootView.findViewById(R.id.o70)
            gameIv = rootView.findViewById(R.id.odg)
            tvTip = rootView.findViewById(R.id.heg)
            val tipBtn: TextView = rootView.findViewById(R.id.hmv)
        } else {
            tvNum = null
            tvTotal = null
            giftIv = null
            tvValue = null
            effectView = null
            gameBgIv = null
            gameIv = null
            tvTip = null
        }

        // view is this view, since inflate with attachToRoot true returns the root, so the whole
        // notice is tappable.
        view.setDebouncedClick {
            gift?.let { gift ->
                gift.liveInfo?.let { liveInfo ->
                    liveInfo.userId?.let { userId ->
                        if (liveInfo.roomType == 2 || !(UserManager.logUserState() || UserManager.isPartyAnchor)) {
                            val currentUser = UserManager.getCurrentUser()
                            // An exotic anchor is blocked only in rooms for which isOneOrTwo is
                            // true; with no current user the callback always fires once the first
                            // check passes.
                            if (currentUser == null || !currentUser.isExoticAnchor || !liveInfo.roomType.isOneOrTwo()) {
                                // The GameEntry carries the room's user id, the live id and the
                                // fixed value 12, as for a game win; only the decoded key differs.
                                onGiftFloatAnimClick?.invoke(
                                    userId,
                                    ResultWrapper(
                                        StringDecoder2.decode("ftolimtargf__of"),
                                        GameEntry(userId, liveInfo.liveId, 12)
                                    )
                                )
                            }
                        }

                    }

                }
            }
        }
    }

}
