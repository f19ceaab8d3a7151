/*
 * Follow-button click handler for a swipe card. It hides the guide layout and reads the UserInfo
 * stored as the tag of the card's content. It then follows or unfollows that user through
 * FollowManager and writes the new status back onto the same tag object.
 */
package app.contacts.list

import android.view.View
import follow.FollowManager
import app.contacts.list.SwipeCardAdapter2.ViewHolder as CardViewHolder
import app.dialog.internal.ViewUtils
import StringDecoder.StringDecoder
import app.svga.CommonUtils
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo

/**
 * 关注按钮的点击处理：切换关注状态并更新图标。
 */
class FollowButtonClickAction(val holder: CardViewHolder) : Function1<View, Unit> {
    override fun invoke(view: View) {
        ViewUtils.hide(holder.guideLayout)
        // The card's content tag must hold a UserInfo; any other tag, or null, makes this cast
        // throw.
        val tag = holder.content.tag as UserInfo
        val isArrow = CommonUtils.isArrow(tag.followStatus)
        tag.followStatus = if (isArrow) {
            FollowManager.instance.unfollow(tag.uid)
            StringDecoder.decode("--")
        } else {
            FollowManager.instance.follow(tag.uid, StringDecoder.decode("mbact_tah"))
            StringDecoder.decode("->")
        }
        // The icon is picked from the status before the toggle. A user for whom isArrow held has
        // just been unfollowed and gets l8g; otherwise the user has just been followed and gets
        // l8n.
        holder.followIcon.setImageResource(if (isArrow) R.mipmap.l8g else R.mipmap.l8n)
    }
}
