/*
 * Shows a floating notice of a game win and, on tap, asks the owner to open the winner's room.
 * init inflates the layout, keeps its views in nullable fields that the public non-null getters
 * unwrap for outside binders, and installs one debounced click handler. The handler reads
 * roomInfo, which the owner must set beforehand. It forwards the anchor uid with a ResultWrapper
 * holding a GameEntry for that room, but only when the room type and the current user's role allow
 * it.
 */
package com.prirerex.lite.vibe.app.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.prirerex.lib.images.LayoutInflaterProvider
import com.prirerex.lib.images.wrapper.FrameLayoutWrapper
import com.prirerex.lite.vibe.app.R
import app.core4.setDebouncedClick
import app.live.model2.GameEntry
import app.live.model2.ResultWrapper
import app.live.notice.LiveRoomInfo2
import app.user3.UserManager
import util.isOneOrTwo
import StringDecoder.StringDecoder as StringDecoder2

class GameWonFloatAnimView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null) : FrameLayoutWrapper(
    context,
    attrs
) {

    var onGameFloatAnimClick: ((String, ResultWrapper) -> Unit)? = null
    private val backgroundIv: ImageView?
    private val avatarIv: ImageView?
    private val nameTv: TextView?
    private val descrTv: TextView?
    private val tipTv: TextView?
    var roomInfo: LiveRoomInfo2? = null

    /*
     * The views under the names FloatViewController binds and GameWonIconTarget decorates (init
     * always finds them: rootView is never null). The won amount is the text that takes the
     * currency icon; the hint for another room's win is the tip.
     */
    val iconView: ImageView get() = backgroundIv!!
    val avatarView: ImageView get() = avatarIv!!
    val nameView: TextView get() = nameTv!!
    val amountView: TextView get() = descrTv!!
    // Same view as amountView, so text written through either getter shows in both.
    val wonText: TextView get() = descrTv!!
    val descriptionView: TextView get() = tipTv!!

    init {
        LayoutInflaterProvider.inflater(context).inflate(R.layout.snt, this, true)
        val rootView: View? = this.rootView
        if (null != rootView) {
            backgroundIv = rootView.findViewById(R.id.o5o)
            avatarIv = rootView.findViewById(R.id.ivAvatar)
            nameTv = rootView.findViewById(R.id.hir)
            descrTv = rootView.findViewById(R.id.ht0)
            tipTv = rootView.findViewById(R.id.heg)
        } else {
            backgroundIv = null
            avatarIv = null
            nameTv = null
            descrTv = null
            tipTv = null
        }

        this.rootView.setDebouncedClick {
            roomInfo?.let { info ->
                info.anchorUid?.let { anchorUid ->
                    if (info.roomType == 2 || !(UserManager.logUserState() || UserManager.isPartyAnchor)) {
                        val currentUser = UserManager.getCurrentUser()
                        // Blocks only an exotic anchor in a room whose type makes isOneOrTwo true;
                        // a null current user always goes through.
                        if(currentUser == null || !currentUser.isExoticAnchor || !info.roomType.isOneOrTwo()) {
                            // The GameEntry carries the anchor uid, the room's live id and the
                            // fixed value 12.
                            onGameFloatAnimClick?.invoke(
                                anchorUid,
                                ResultWrapper(
                                    StringDecoder2.decode("feolamtargf__om"),
                                    GameEntry(anchorUid, info.liveId, 12)
                                )
                            )
                        }
                    }
                }
            }
        }

    }

}
