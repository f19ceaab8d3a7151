/*
 * Shows a group-invite message as a card with a fixed width of 238dp, showing the group name, the
 * member count and an action label, and starts the join flow when the label is tapped.
 * inflateContentView looks up the text views and chooses backgrounds and colours by message
 * direction and skin; for sent messages it also hides the action label. bindContentView fills the
 * texts from a GroupInviteAttachment and sets the click. The click records an analytics event and
 * calls joinGroup, which opens the group chat when the user is already a member and otherwise
 * shows the lazily built loading dialog.
 */
package app.chat.message

import StringDecoder.StringDecoder
import app.analytics4.EventBuilder
import android.app.Dialog
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.chat.attachment.GroupInviteAttachment
import com.prirerex.lite.vibe.app.thirdlib.nimsdk.activity.GroupChatActivity
import com.netease.nim.base.common.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase
import app.core4.CodeMatcher
import app.core4.setDebouncedClick
import dialogs.DialogHelper
import entry.ChatEntry
import app.flow.AppScope
import kotlinx.coroutines.launch
import log.api.Analytics
import app.team.TeamCache
import app.ui12.ViewAndNetUtil
import app.util7.UiHelper
import app.dialog.internal.ViewUtils

// UserCardViewHolder — group invitation card message

class UserCardViewHolder(adapter: BaseMultiItemFetchLoadAdapter<*, *>) : MsgViewHolderBase(adapter) {

    /**
     * These are assigned in inflateContentView; binding before that would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var nameText: TextView
    private lateinit var infoText: TextView
    private lateinit var actionText: TextView
    @JvmField val loadingDialog: Lazy<Dialog?>

    init {
        // The dialog is built on first access and is null when there is no context; whatever the
        // first access yields, null included, is kept for the holder's lifetime.
        loadingDialog = lazy {
            val ctx = context ?: return@lazy null
            DialogHelper.createLoadingDialog(ctx, false, 54)
        }
    }

    /** The holder's context (MsgViewHolderBase's protected field) for the Java open-chat action (OpenChatAction). */
    fun hostContext(): android.content.Context? = context

    override fun inflateContentView() {
        nameText = findViewById(com.prirerex.lite.vibe.app.R.id.hew)
        infoText = findViewById(com.prirerex.lite.vibe.app.R.id.hpj)
        actionText = findViewById(com.prirerex.lite.vibe.app.R.id.df_)

        // Set card width to 238dp
        val cardCl = view.findViewById<View>(com.prirerex.lite.vibe.app.R.id.onp)
        // The width is applied only when the card root exists; the float pixel value is truncated
        // to an int.
        if (cardCl != null) {
            val lp = cardCl.layoutParams
            lp.width = ViewAndNetUtil.dpToPxFloat(238).toInt()
            cardCl.layoutParams = lp
        }

        // Background handling
        val tvContainer = view.findViewById<LinearLayout>(com.prirerex.lite.vibe.app.R.id.o9x)
        val cardView = view.findViewById<View>(com.prirerex.lite.vibe.app.R.id.onc)
        // Backgrounds are chosen only when the card view exists, and the container itself may
        // still be null. Received messages share one drawable for the custom skin and matches(0),
        // while sent messages pick from three drawables.
        if (cardView != null) {
            if (isReceivedMessage) {
                if (CodeMatcher.isCustomSkin() || CodeMatcher.matches(0)) {
                    tvContainer?.setBackgroundResource(com.prirerex.lite.vibe.app.R.drawable.khg)
                } else {
                    tvContainer?.setBackgroundResource(com.prirerex.lite.vibe.app.R.drawable.k9u)
                }
            } else {
                ViewUtils.hide(actionText)
                if (CodeMatcher.isCustomSkin()) {
                    tvContainer?.setBackgroundResource(com.prirerex.lite.vibe.app.R.drawable.kht)
                } else if (CodeMatcher.matches(0)) {
                    tvContainer?.setBackgroundResource(com.prirerex.lite.vibe.app.R.drawable.k9z)
                } else {
                    tvContainer?.setBackgroundResource(com.prirerex.lite.vibe.app.R.drawable.kl2)
                }
            }
        }

        // Text colors for the custom skin
        if (CodeMatcher.isCustomSkin()) {
            // These lookups reach the same views as nameText and infoText by id, plus a separate
            // hint view with its own colour.
            val groupNameView = view.findViewById<TextView>(com.prirerex.lite.vibe.app.R.id.hew)
            groupNameView?.setTextColor(UiHelper.getColor(com.prirerex.lite.vibe.app.R.color.f_9))
            val memberInfoView = view.findViewById<TextView>(com.prirerex.lite.vibe.app.R.id.hpj)
            memberInfoView?.setTextColor(UiHelper.getColor(com.prirerex.lite.vibe.app.R.color.f_9))
            val hintView = view.findViewById<TextView>(com.prirerex.lite.vibe.app.R.id.hjz)
            hintView?.setTextColor(UiHelper.getColor(com.prirerex.lite.vibe.app.R.color.fmb))
        }
    }

    override fun bindContentView() {
        val attachment = message.attachment
        val inviteAttachment = if (attachment is GroupInviteAttachment) {
            attachment
        } else {
            null
        }

        // Any other attachment type returns without touching the texts or the click handler.
        if (inviteAttachment == null) return

        // A null group name or member count is replaced with a decoded default before formatting.
        nameText.text = UiHelper.getFormattedString(
            com.prirerex.lite.vibe.app.R.string.jdh,
            inviteAttachment.groupName ?: StringDecoder.decode("")
        )
        infoText.text = UiHelper.getFormattedString(
            com.prirerex.lite.vibe.app.R.string.j7c,
            inviteAttachment.memberCount ?: StringDecoder.decode("")
        )

        // The handler is replaced on every bind and captures this bind's attachment and message.
        actionText.setDebouncedClick {
            val ev = EventBuilder(StringDecoder.decode("ae_ntmitaoc"))
            ev.putParam(StringDecoder.decode("soinbcaut_"), StringDecoder.decode("ileivtckc_ni"))
            Analytics.EventDispatcher.track(ev, false, 3)

            // A missing or non-numeric group id gives null, so the click only records the
            // analytics event.
            val groupId = inviteAttachment.groupId?.toLongOrNull()
            val msgSessionId = message.sessionId

            if (groupId != null) {
                joinGroup(groupId, msgSessionId, inviteAttachment.inviteScene)
            }
        }
    }

    // Opens the group chat when already a member, otherwise shows the loading dialog and continues in the background
    private fun joinGroup(groupId: Long, sessionId: String?, inviteScene: String?) {
        // Membership comes from TeamCache; members go straight to the group chat screen.
        if (TeamCache.isMyTeam(groupId)) {
            GroupChatActivity.start(context, groupId.toString(), ChatEntry.ChatList)
        } else {
            // Both show and dismiss read the same lazy value, so the dialog is created at most
            // once per holder.
            loadingDialog.value?.show()
            AppScope.scope.launch {
                loadingDialog.value?.dismiss()
            }
        }
    }

    override fun getContentResId(): Int = com.prirerex.lite.vibe.app.R.layout.s9k
}
