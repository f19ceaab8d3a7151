package ranklist

import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.adapter.ContentAdapterBase
import app.adapter.ItemViewHolder
import app.core4.LevelIcons
import app.prefs3.AppPrefs
import app.ui12.ViewAndNetUtil
import app.util.value.ValueWrapper
import com.bumptech.glide.Glide
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.RankItemInfo
import com.prirerex.lite.vibe.app.lib_commons.widget.AvatarImageView

/**
 * The rows below the podium of the fans ranking (UserTopFansRankActivity): laid out as the top-idol ranking's rows
 * (TopIdolRankAdapter, same row layout) — nickname, avatar with its frame ([placeholder] while loading), level icon
 * (checked from the stored level threshold on), and the country icon when there is one.
 */
class RankAdapter(private val placeholder: Drawable?) : ContentAdapterBase(R.layout.sbv) {

    /** The items bound so far, by row position; the screen clears it when it switches the ranking type. */
    val itemCache: MutableMap<Int, RankItemInfo> = HashMap()

    /** The row-tap listener. */
    var itemClickListener: Listener? = null
        set(value) {
            field = value
            setOnItemClickListener(value)
        }

    override fun convert(holder: ItemViewHolder?, item: Any?) {
        val info = item as RankItemInfo? ?: return
        holder ?: return
        itemCache[holder.layoutPosition] = info
        val extend = info.rankExtend
        val biz = extend?.biz
        holder.setText(R.id.hir, extend?.nickName)
        holder.getView<AvatarImageView>(R.id.ivAvatar)?.bindAvatar(
            extend?.avatarUrl,
            biz?.avatarFrame?.rscUrl,
            biz?.avatarFrame?.rscType,
            placeholder = ValueWrapper(placeholder),
        )
        val level = biz?.level ?: 0
        LevelIcons.loadLevelIcon(level, holder.getView<ImageView>(R.id.o8q), biz?.isAnchor == true)
        holder.setChecked(R.id.o8q, level >= AppPrefs.getPlayCount())
        val couIcon = biz?.couIcon
        val couIconView = holder.getView<ImageView>(R.id.o1z)
        ViewAndNetUtil.setVisibleOrGone(couIconView, !couIcon.isNullOrEmpty())
        Glide.with(context).load(couIcon).into(couIconView)
    }
}
