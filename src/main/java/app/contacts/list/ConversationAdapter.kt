/*
 * Fills each row of a conversation list from a ChatMessage. convert reads the sender subtype
 * (guest, user or placeholder) and the message flags, then sets the name, content, badges, avatar,
 * online status and intimacy labels on the holder's views. Click views get small action objects
 * that carry onAvatarClick and the message, so taps are passed on rather than handled here. Order
 * inside convert matters: both intimacy labels are set before the content line is written, because
 * that step reads their visibility. closeOpenMenu works only on static fields of
 * EasySwipeMenuLayout, so it needs no adapter instance.
 */
package app.contacts.list

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.design.component.text.DtTextView
import com.prirerex.lite.vibe.app.internal.widget.intimacy.ContactIntimacyTipsLabelView
import com.prirerex.lite.vibe.app.internal.widget.textview.CustomImgAndTextView
import com.prirerex.lite.vibe.app.lib_commons.model.user.IntimacyStatus
import com.prirerex.lite.vibe.app.lib_commons.thirdlib.easyswipemenu.EasySwipeMenuLayout
import com.netease.nim.base.common.NimHelper
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import im.message.ChatMessage
import im.message.MessageSender
import app.adapter.ContentAdapterBase
import app.adapter.ItemViewHolder
import app.avatar.refreshUserInfoContainer
import app.config.AppConfigProvider
import app.context5.App
import app.core4.AppResources
import app.core4.CodeMatcher
import app.core4.LevelIcons
import app.core4.LogModule
import app.core4.setDebouncedClick as click
import app.format.CountText
import app.image5.ImageLoader
import app.prefs3.AppPrefs
import app.settings4.UserStatus2
import app.svga.CommonUtils
import app.swipemenu.SwipeState
import app.livecall.TextBuilders as TextAppends
import app.util.dpToPxInt as dpToPx
import app.ui12.FeatureFlags
import app.user3.UserManager
import StringDecoder.StringDecoder as StringDecoder2
import app.util7.AppUtils
import app.util7.UiHelper
import app.dialog.internal.hide
import app.dialog.internal.show
import format.TextConcat

/**
 * data is handed to the base adapter together with layout R.layout.s7d. onItemClick receives a
 * layout position, and onAvatarClick is passed into every per-view click action created in
 * convert.
 */
class ConversationAdapter(
    data: ArrayList<ChatMessage>, val onItemClick: (position: Int) -> Unit,
    private val onAvatarClick: (UiAction) -> Unit
) : ContentAdapterBase(R.layout.s7d, data) {
    companion object {
        /**
         * Acts only when the view cache, Ui, XT and the cache's WF are all non-null and XT differs
         * from SwipeState.CLOSE; in any other case the call returns with no effect.
         */
        fun closeOpenMenu() {
            if (EasySwipeMenuLayout.getViewCache() != null && EasySwipeMenuLayout.Ui != null && EasySwipeMenuLayout.XT != null
                && EasySwipeMenuLayout.XT != SwipeState.CLOSE && EasySwipeMenuLayout.getViewCache()!!.WF != null
            ) {
                // Starts at Ui's scrollX with a horizontal delta of its negative, so a scrollX of
                // 120 gives a delta of -120 and an end point of 0; the vertical values and the
                // last argument are 0.
                EasySwipeMenuLayout.getViewCache()!!.WF!!
                    .startScroll(
                        EasySwipeMenuLayout.Ui?.scrollX!!,
                        0,
                        -EasySwipeMenuLayout.Ui?.scrollX!!,
                        0,
                        0
                    )
                // Requests a redraw of Ui after the scroll has been started.
                EasySwipeMenuLayout.Ui!!.invalidate()
                // Clearing both static fields makes a second call fail the first check until they
                // are set again.
                EasySwipeMenuLayout.Ui = null
                EasySwipeMenuLayout.XT = null
            }
        }
    }

    /**
     * Only its refundEnabled flag is read, once per bound row, to choose which rule decides the
     * intimacy label.
     */
    private val swipeState = UserInfoRepository()

    /**
     * Binds one row. item is cast to ChatMessage?, and a null holder or item ends binding right
     * after the special-item callback.
     */
    override fun convert(holder: ItemViewHolder?, item: Any?) {
        val data = item as ChatMessage?
        if (data != null && data.isSpecial && holder != null) {
            onItemClick.invoke(holder.layoutPosition)
        }

        // Left swipe is allowed for guest senders or for messages flagged isNormalUser; a null
        // message yields false.
        val isNormal = (data?.sender is MessageSender.GuestSender) || data?.isNormalUser == true

        holder ?: return
        val data2 = data ?: return
        holder.getView<EasySwipeMenuLayout>(R.id.dkp)?.setCanLeftSwipe(isNormal)
        val sender = data2.sender

        val seUid = data2.userId
        // Name precedence: guest senders first, then four reserved ids mapped to string resources,
        // then the user's nickname, falling back to the id. For example, a UserSender with a null
        // nickname and id 123 shows 123.
        val userName = when {
            sender is MessageSender.GuestSender -> {
                // appendIntChar receives a builder that already holds the title and an opening
                // parenthesis, plus the code and a closing parenthesis. A code of 0 or less skips
                // this.
                if (sender.code > 0) {
                    TextAppends.appendIntChar(
                        StringBuilder().append(sender.title).append('('),
                        sender.code,
                        ')'
                    )
                } else {
                    StringDecoder2.decode("")
                }
            }

            // These ids are checked before the sender type, so a UserSender with one of them still
            // shows the resource string instead of its nickname.
            seUid == "99999999" -> {
                App.instance.getString(R.string.q8j)
            }

            seUid == "99999998" -> {
                App.instance.getString(R.string.q4r)
            }

            seUid == "99999997" -> {
                App.instance.getString(R.string.qmq)
            }

            seUid == "99999996" -> {
                App.instance.getString(R.string.q85)
            }

            else -> when (sender) {
                is MessageSender.UserSender -> {
                    sender.nickname ?: seUid
                }

                MessageSender.PlaceholderSender -> {
                    seUid
                }

                is MessageSender.GuestSender -> {
                    StringDecoder2.decode("")
                }
            }
        }
        holder.setText(R.id.hiv, userName)
        holder.setText(R.id.hfn, data2.content)
        // click is setDebouncedClick under another name. Each of the three views gets its own
        // action object holding onAvatarClick and this message.
        holder.getView<View>(R.id.djj)?.click(EditClickAction(onAvatarClick, data2))
        holder.getView<View>(R.id.df3)?.click(DeleteClickAction(onAvatarClick, data2))
        holder.getView<View>(R.id.df7)?.click(CancelClickAction(onAvatarClick, data2))

        val levelIv = holder.getView<ImageView?>(R.id.dzu)

        // The level icon shows only for normal users whose level is at least
        // AppPrefs.getPlayCount(). For example, level 3 against a threshold of 5 hides it. The
        // third argument is the inverse of premiumStyleProtrude.
        if (data2.isNormalUser && sender is MessageSender.UserSender && sender.level >= AppPrefs.getPlayCount()) {
            LevelIcons.loadLevelIcon(sender.level, levelIv, !sender.premiumStyleProtrude)
            levelIv?.visibility = View.VISIBLE
        } else {
            levelIv?.visibility = View.GONE
        }

        // Non-user senders leave R.id.o60 untouched.
        if (sender is MessageSender.UserSender) {
            FeatureFlags.setShown(
                holder.getView<View>(R.id.o60),
                sender.premiumStyleProtrude
            )
        }

        holder.getView<ImageView>(R.id.o5x).run {
            // Marked users get mipmap s01 loaded into the view; all others hide it.
            if (AppUtils.isMarkedUser(seUid)) {
                show()
                ImageLoader.loadRes(context, this, R.mipmap.s01, 0)
            } else {
                hide()
            }
        }

        val avatarLayer = holder.getView<ImageView?>(R.id.o8e)
        // The avatar layer needs a UserSender with a non-empty avatarUrl on a normal-user message;
        // otherwise the layer is hidden.
        val realAvatarImage =
            (sender as? MessageSender.UserSender)?.avatarUrl?.takeIf { data2.isNormalUser && it.length > 0 }
        if (realAvatarImage != null && avatarLayer != null) {
            ImageLoader.load(
                avatarLayer.context,
                avatarLayer,
                realAvatarImage
            )
            avatarLayer.visibility = View.VISIBLE
        } else {
            avatarLayer?.visibility = View.GONE
        }

        holder.getView<ContactIntimacyTipsLabelView>(R.id.hcl)?.let { view ->
            val logState = when {
                // HIDE when intimacy is off in config or the row is not a normal user with a
                // UserSender. Otherwise NORMAL hides the tip, and ALMOST_EXPIRED and REDUCED map
                // to the states of the same name. The cast below cannot fail because this branch
                // takes every non-UserSender case.
                !AppConfigProvider.isIntimacyEnabled() ||
                        !(data2.isNormalUser && sender is MessageSender.UserSender) -> ContactIntimacyTipsLabelView.TipsState.HIDE//没开启不显示

                else -> (sender as MessageSender.UserSender).intimacyStatus.run {
                    when (this) {
                        IntimacyStatus.NORMAL -> {
                            ContactIntimacyTipsLabelView.TipsState.HIDE
                        }

                        IntimacyStatus.ALMOST_EXPIRED -> {
                            ContactIntimacyTipsLabelView.TipsState.ALMOST_EXPIRED
                        }

                        IntimacyStatus.REDUCED -> {
                            ContactIntimacyTipsLabelView.TipsState.REDUCED
                        }
                    }
                }
            }
            view.state = logState
        }


        // Refreshes the container from the message and attaches the confirm action to it.
        holder.getView<ImageView>(R.id.o8_)?.let { iv ->
            iv.refreshUserInfoContainer(data2)
            iv.click(ConfirmClickAction(onAvatarClick, data2))
        }

        holder.getView<ImageView>(R.id.o4d).run {
            // Shown only when CodeMatcher.matches(6) is true and the UserSender has markVisible
            // set.
            if (CodeMatcher.matches(6) && sender is MessageSender.UserSender && sender.markVisible) {
                show()
            } else {
                hide()
            }
        }

        // The status icon appears only for normal users. Its top margin is 45dp for
        // UserStatus2.Party and 51dp for every other state, converted to pixels by dpToPx.
        holder.getView<CustomImgAndTextView>(R.id.o3v)?.also {
            if (data2.isNormalUser) {
                it.visibility = View.VISIBLE
                UiHelper.applyStatusIcon(it, data2.onlineState)

                val layoutParams = it.layoutParams as ConstraintLayout.LayoutParams
                if (data2.onlineState == UserStatus2.Party){
                    layoutParams.topMargin = 45F.dpToPx()
                }else {
                    layoutParams.topMargin = 51F.dpToPx()
                }
                // Assigning layoutParams back is what makes the changed margin take effect.
                it.layoutParams = layoutParams
            } else {
                it.visibility = View.GONE
            }
        }

        val followMark = holder.getView<View>(R.id.ob4)
        // isSpecialFollow receives null for guest and placeholder senders.
        if (CommonUtils.isSpecialFollow((sender as? MessageSender.UserSender)?.specFollowStatus)) {
            followMark?.visibility = View.VISIBLE
        } else {
            followMark?.visibility = View.GONE
        }


        holder.getView<TextView>(R.id.h0k).apply {
            data2.msgType.also { msgType ->
                this?.run {
                    // msgType is used as the badge count here: 7 shows "7", anything above 99
                    // shows the decoded cap string, and 0 or less clears and hides the badge.
                    if (msgType > 0) {
                        text = if (msgType > 99) StringDecoder2.decode("99") else msgType.toString()
                        visibility = View.VISIBLE
                    } else {
                        text = StringDecoder2.decode("")
                        visibility = View.GONE
                    }
                }

            }
        }

        holder.getView<ImageView>(R.id.o67)?.run {
            // Shown only for a UserSender marked deleted on a normal-user message while
            // LogModule.isEnabled() is true.
            visibility =
                if ((sender as? MessageSender.UserSender)?.deleted == true && LogModule.isEnabled() && data2.isNormalUser) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        }


        // 亲密度标签
        holder.getView<DtTextView>(R.id.htm).run {
            val intimacyRewardCd = (sender as? MessageSender.UserSender)?.intimacyRewardCd
            val useRefund = swipeState.refundEnabled
            val userUnreadCount = data2.unreadCount
            // Example: with refund on, a cooldown of 30 and 0 unread, the label is hidden. With
            // refund off, the same cooldown shows it, whatever the unread count.
            val visibility = when {
                useRefund -> {
                    // 2.亲密度退还
                    (intimacyRewardCd?.let { it > 0 } == true && userUnreadCount > 0) ||
                            (data2.showCount && data2.msgType > 0 && userUnreadCount > 0)
                }

                else -> {
                    // 1.不退亲密度
                    intimacyRewardCd?.let { it > 0 } == true
                }
            }
            this?.setVisibility(
                if (visibility) View.VISIBLE else View.GONE
            )
            // Text is set only while the label is visible. In refund mode it shows the unread
            // count prefixed with "+"; otherwise it shows the fixed j5q string.
            if (this?.visibility == View.VISIBLE) {
                this?.text = when {
                    useRefund -> CountText.prefixed("+", userUnreadCount)
                    else -> AppResources.getString(R.string.j5q)
                }
            }
        }

        // Runs after both labels were set above, so it sees this bind's visibility. It also hides
        // the h0k badge again, overriding the state set earlier in this call.
        if (holder.getView<DtTextView>(R.id.htm)?.visibility == View.VISIBLE && holder.getView<ContactIntimacyTipsLabelView>(
                R.id.hcl
            )?.visibility == View.VISIBLE
        ) {
            // 两个标签都显示时，清空消息内容并隐藏未读数
            holder.setText(R.id.hpp, StringDecoder2.decode(""))
            holder.getView<TextView>(R.id.h0k)?.visibility = View.GONE
        } else {
            // Highlighted guest senders with a non-empty subtitle get the subtitle plus a decoded
            // separator placed before the content; in every other case the content is shown as is.
            val prefix = (sender as? MessageSender.GuestSender)?.run {
                if (highlighted) {
                    subtitle?.takeIf { it.isNotEmpty() }?.plus(StringDecoder2.decode(": "))
                } else {
                    null
                }
            }
            holder.setText(
                R.id.hpp,
                if (prefix != null) TextConcat.concat(prefix, data2.content) else data2.content
            )
        }


        holder.getView<TextView>(R.id.hi1).apply {
            // R.id.hi1 stays visible only when LogModule.isEnabledFor(current uid) is true, the
            // sender is a UserSender with premiumStyleProtrude, and the message extra equals the
            // current uid.
            if (LogModule.isEnabledFor(UserManager.currentUid()) && sender is MessageSender.UserSender && sender.premiumStyleProtrude) {
                if (data2.extra == UserManager.currentUid()) {
                    // With a service available, an empty P2P message for the row's user id is used
                    // to pull 1 history message, and HistoryCallback receives this TextView. A
                    // null service changes nothing.
                    val service = NimHelper.msgService()
                    if (service != null) {
                        val msg = MessageBuilder.createEmptyMessage(
                            seUid,
                            SessionTypeEnum.P2P,
                            0L
                        )

                        service.pullMessageHistory(msg, 1, false)?.let {
                            it.setCallback(HistoryCallback(this))
                        }
                    }

                } else {
                    hide()
                }
            } else {
                hide()
            }
        }


    }

}
