package app.util7

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.core4.ActivityTracker
import app.message2.AnalyticsTracker
import app.user3.UserManager
import com.prirerex.lite.vibe.app.internal.dialog.AnchorCallTipsDialog
import com.prirerex.lite.vibe.app.internal.dialog.AnchorCallTipsDialogParams
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo
import com.prirerex.lite.vibe.app.lib_commons.model.live.AnchorInfo

object AnchorCallTipsHelper {
    fun showCallTips(
        anchorAvatarUrl: String,
        pricePerMinute: Int,
        coverRate: Int,
        from: String,
        targetUid: String,
        onDone: () -> Unit
    ) {
        // Without a FragmentActivity in front, onDone runs at once and no dialog or analytics
        // event follows.
        val activity = ActivityTracker.currentActivity as? FragmentActivity
        if (activity == null) {
            onDone()
            return
        }
        val fm = activity.supportFragmentManager
        val params = AnchorCallTipsDialogParams(
            duration = pricePerMinute,
            pricePerMinute = coverRate,
            targetAvatar = anchorAvatarUrl,
            selfAvatar = UserManager.getCurrentUser()?.avatarUrl ?: "",
            from = from,
            targetUid = targetUid
        )
        val tag = "EcTonixriAscDoglCithllaaop"
        // Only one tips dialog at a time, and never on a destroyed fragment manager
        if (!fm.isDestroyed && fm.findFragmentByTag(tag) == null) {
            val dialog = AnchorCallTipsDialog { onDone() }
            dialog.arguments = bundleOf("prmasa" to params)
            dialog.show(fm, tag)
        }
        // The show event is logged even when no new dialog was added.
        AnalyticsTracker.trackCallTips("shwo", params.from, params.targetUid)
    }

    @JvmStatic
    fun showExoticAnchorTips(
        anchor: UserInfo?,
        newAnchor: AnchorInfo?,
        from: String,
        onDone: () -> Unit
    ) {
        // anchor takes priority over newAnchor. When neither is exotic, onDone runs directly.
        if (anchor?.isExoticAnchor == true) {
            showCallTips(
                anchor.avatarUrl ?: "",
                anchor.exoticMinute,
                anchor.validRate,
                from,
                anchor.uid,
                onDone
            )
        } else if (newAnchor?.isExoticAnchor == true) {
            showCallTips(
                newAnchor.avatarUrl ?: "",
                newAnchor.exoticMinute,
                newAnchor.validRate,
                from,
                newAnchor.anchorUid ?: "",
                onDone
            )
        } else {
            onDone.invoke()
        }
    }
}
