/*
 * Binds one user row from a list of UserInfo2 items: avatar, nickname, gender badge, coin text,
 * level and relation icons, and one action button. The type given at construction fixes both the
 * button label and which of the two callbacks a tap reaches, so one class serves two kinds of
 * list. Callers set onAudienceClick or onOtherClick before rows are tapped.
 */
package app.audience

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.avatar.AuditScene
import app.core4.AppResources
import app.core4.ClickUtils
import app.core4.LevelIcons
import app.dialog.internal.ViewUtils
import app.image5.ImageLoader
import app.live.model2.UserInfo2
import app.prefs3.AppPrefs
import app.ui14.SingleLayoutAdapter
import app.util3.AppUtils
import com.prirerex.lite.vibe.app.R

class AudienceItem(
    val type: String
) : SingleLayoutAdapter<UserInfo2>(null) {
    /**
     * Computed once at construction; any type other than "type_audience" gets the second label.
     */
    val label: String =
        if (type == "type_audience") {
            AppResources.getString(R.string.q87)
        } else {
            AppResources.getString(R.string.qpp)
        }
    var onAudienceClick: ((UserInfo2) -> Unit)? = null
    var onOtherClick: ((UserInfo2) -> Unit)? = null

    override fun getLayoutResId(): Int = R.layout.sd0

    override fun bind(view: View, item0: Any?) {
        // The cast throws ClassCastException if the adapter holds anything other than UserInfo2.
        val item = item0 as UserInfo2
        AuditScene.safeAvatarLoad(view.findViewById<ImageView>(R.id.ivAvatar), item.avatarUrl)
        view.findViewById<TextView>(R.id.hsp)?.text = item.nickname
        view.findViewById<ImageView>(R.id.o4k).let {
            // Any gender other than "M" or "F", null included, hides the badge.
            when (item.gender) {
                "M" -> {
                    it.setImageResource(R.mipmap.lix)
                    ViewUtils.show(it)
                }

                "F" -> {
                    it.setImageResource(R.mipmap.lp9)
                    ViewUtils.show(it)
                }

                else -> ViewUtils.hide(it)
            }
        }
        // Comparing to true makes a null showCoins hide the coin view.
        view.findViewById<View>(R.id.oj4).setVisibility(if (item.showCoins == true) View.VISIBLE else View.GONE)
        view.findViewById<TextView>(R.id.hoo)?.let {
            it.text = item.coinsText
        }
        view.findViewById<ImageView>(R.id.o8q)?.let {
            // For example, level 5 with a play count of 3 shows the icon, while level 2 hides it;
            // the icon is still loaded below either way.
            it.setVisibility(
                if ((item.level) >= AppPrefs.getPlayCount()) View.VISIBLE else View.GONE
            )
            LevelIcons.loadLevelIcon(item.level, it, !item.isUser)
        }
        view.findViewById<ImageView>(R.id.o8e)?.let {
            // The icon is dropped on unsupported devices, which also hides the view.
            val icon = item.intimacyRelationInfo?.icon?.takeIf {
                AppUtils.isSupportedDevice()
            }
            it.visibility = if (icon != null) View.VISIBLE else View.GONE
            ImageLoader.loadImageWithDefaults(it.context, it, icon)
        }
        view.findViewById<TextView>(R.id.o25)?.let {
            // Only inviteStatus 0 leaves the button enabled.
            it.isEnabled = item.inviteStatus == 0
            it.text = label
            ClickUtils.setDebouncedClick(it) {
                // If the matching callback is unset, the tap does nothing.
                if (type == "type_audience") onAudienceClick?.invoke(item) else onOtherClick?.invoke(item)
            }
        }
    }
}
