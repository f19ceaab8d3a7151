/*
 * Binds one ranking entry, given as Any and cast to UserDetail, into a row: nickname, age, rank,
 * formatted coin count, a gender-styled age badge, a level icon and the avatar with its optional
 * frame. Gender chooses both the icon drawn beside the age text and that text's background. The
 * user type chooses which level field feeds the level icon.
 */
package app.adapter

import android.content.Context
import android.widget.TextView
import ComposeTypes.LazyFactory
import kotlin.LazyThreadSafetyMode
import app.avatar.AvatarLoader
import app.adapter.ContentAdapterBase
import app.adapter.ItemViewHolder
import app.live.model2.UserDetail
import app.res.ResourceDrawables
import app.ui12.ViewAndNetUtil.formatCountLarge
import app.util.value.ValueWrapper
import app.core4.LevelIcons
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.widget.AvatarImageView

class RankItemDelegate(val context: Context?) : ContentAdapterBase(R.layout.sb6, null) {
    /**
     * Built once on first bind and reused; it stays null when no context was given, so avatars
     * then bind without a placeholder.
     */
    val iconDrawable = LazyFactory.create(LazyThreadSafetyMode.NONE) {
        context?.let {
            AvatarLoader.createDrawable(
                it, com.prirerex.lite.vibe.app.R.mipmap.st_
            )
        }
    }

    override fun bindItem(holder: ItemViewHolder, item: Any) {
        // Throws ClassCastException if the adapter holds anything other than UserDetail.
        val detail = item as UserDetail
        holder.setText(R.id.hir, detail.nickname)
        holder.setText(R.id.hbc, detail.age.toString())
        holder.setText(R.id.hgt, detail.rank.toString())
        holder.setText(R.id.ha9, formatCountLarge(detail.displayCoins))
        val tvAge = holder.getView<TextView>(R.id.hbc)
        val genderIcon = if (detail.isFemale()) {
            ResourceDrawables.Loader.loadDrawable(
                holder.itemView.context.resources, com.prirerex.lite.vibe.app.R.mipmap.l2j,
                null
            )
        } else {
            ResourceDrawables.Loader.loadDrawable(
                holder.itemView.context.resources, com.prirerex.lite.vibe.app.R.mipmap.l2c,
                null
            )
        }
        val ageBgResId =
            if (detail.isFemale()) com.prirerex.lite.vibe.app.R.drawable.bgz else com.prirerex.lite.vibe.app.R.drawable.bgu
        tvAge.setBackgroundResource(ageBgResId)
        // The gender icon goes on the left of the age text, sized to its intrinsic bounds.
        tvAge.setCompoundDrawablesWithIntrinsicBounds(genderIcon, null, null, null)
        // Normal users show cashLevel and pass false as the flag; all others show specieLevel and
        // pass true.
        val levelValue = if (detail.isNormalUser()) detail.cashLevel else detail.specieLevel
        LevelIcons.loadLevelIcon(levelValue, holder.getView(R.id.o8q), !detail.isNormalUser())
        holder.setVisible(R.id.ha9, true)
        // With no avatar frame, both the frame URL and the frame type are null.
        AvatarImageView.bindAvatar(
            holder.getView(R.id.ivAvatar),
            detail.avatarUrl,
            detail.getAvatarFrame()?.rscUrl, detail.getAvatarFrame()?.rscType, valueWrapper = ValueWrapper(iconDrawable.value)
        )
    }
}
