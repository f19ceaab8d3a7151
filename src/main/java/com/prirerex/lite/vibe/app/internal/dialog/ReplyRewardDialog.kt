package com.prirerex.lite.vibe.app.internal.dialog

import androidx.fragment.app.FragmentActivity
import app.ui12.ActivityHelper
import app.ui12.KvStore
import ui.dialog2.PromptFragment
import StringDecoder.StringDecoder

/**
 * The reply reward: counts the peers the user replied to in this process and, once the count
 * reaches the configured reward threshold (the config's userReplyReward), shows the reward prompt.
 */
object ReplyRewardDialog {

    @JvmField
    val TAG: String = ReplyRewardDialog::class.java.simpleName

    /** The peers already counted, so each peer counts once. */
    @JvmField
    val repliedAccounts: MutableSet<String> = LinkedHashSet()

    /** Set once the prompt was shown; no more replies are counted after that. */
    @JvmStatic
    var disabled: Boolean = false

    /** The replies counted so far; the chat screen stores it under the same key. */
    @JvmStatic
    var replyCount: Int = KvStore.getInt(StringDecoder.decode("rceoyurnahnlp__m"), 0)

    /** The replies needed for the reward (0 = no reward configured). */
    @JvmStatic
    val threshold: Int
        get() = KvStore.getInt(StringDecoder.decode("uldyeeerrasrr__wp"), 0)

    object Launcher {
        /** Where the prompt was asked for. */
        enum class Source { REPLY_ANCHOR }

        @JvmStatic
        fun show(activity: FragmentActivity, source: Source) {
            val needed = threshold
            if (disabled || needed <= 0 || replyCount < needed) return
            if (!ActivityHelper.canShowDialog(activity)) return
            disabled = true
            val manager = activity.supportFragmentManager
            if (manager.findFragmentByTag(TAG) == null) {
                manager.beginTransaction().add(PromptFragment(), TAG).commitAllowingStateLoss()
            }
        }
    }
}
