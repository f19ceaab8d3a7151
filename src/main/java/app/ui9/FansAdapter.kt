package app.ui9

import android.app.Activity
import android.widget.ImageView
import app.adapter.ContentAdapterBase
import app.adapter.ItemViewHolder
import app.image5.ImageLoader
import app.live.model2.UserProfile
import app.ui12.ViewAndNetUtil
import app.util.value.ValueWrapper
import StringDecoder.StringDecoder
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.widget.AvatarImageView

/**
 * The room members' intimacy ranking under LiveInfoFragment's header: one row per [UserProfile],
 * laid out like the fragment's own "my rank" row — rank (0 shows "-"), avatar with its frame, name,
 * member icon and intimacy score.
 */
class FansAdapter(val activity: Activity) : ContentAdapterBase(R.layout.item_member_rank) {

    override fun convert(holder: ItemViewHolder?, item: Any?) {
        val profile = item as UserProfile? ?: return
        holder ?: return
        val rank = profile.intimacyInfo?.rank
        holder.setText(R.id.member_rank, if (rank == 0) StringDecoder.decode("-") else rank.toString())
        holder.setText(R.id.member_name, profile.nickname)
        holder.setText(R.id.member_score, profile.intimacyInfo?.run { ViewAndNetUtil.formatCountLarge(score) })
        holder.getView<AvatarImageView>(R.id.member_avatar)?.bindAvatar(
            profile.avatarUrl,
            profile.packageItems?.getAvatarFrame()?.rscUrl,
            profile.packageItems?.getAvatarFrame()?.rscType,
            placeholder = ValueWrapper(R.mipmap.st_)
        )
        holder.getView<ImageView>(R.id.member_icon)?.let {
            ImageLoader.load(activity, it, profile.memberInfo?.memberIcon)
        }
    }
}
