/*
 * Builds each strip entry in code, without a layout file: a square frame holding a circular avatar
 * and, at its bottom centre, a small round rank badge. setNewData swaps the whole list and redraws
 * every entry, and binding fills the badge from the entry's position and loads or clears the
 * avatar with Glide. The badge colour is set once per holder from isTarget, so all badges of one
 * adapter share it.
 */
package adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.prirerex.lite.vibe.app.lib_commons.model.live.PKRoomGiftRankInfo

/**
 * One side's gift-rank strip of a PK room: the top givers' avatars in rank order, each with its
 * rank number. Placeholder entries (no avatar yet) show an empty circle. [isTarget] marks the
 * opponent's strip, whose rank badges take the opponent's colour.
 */
class RankAdapter(private val isTarget: Boolean) : RecyclerView.Adapter<RankAdapter.RankHolder>() {

    private val items: MutableList<PKRoomGiftRankInfo> = ArrayList()

    /** Replaces the strip's entries; null shows an empty strip. */
    fun setNewData(list: List<PKRoomGiftRankInfo>?) {
        items.clear()
        if (list != null) items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RankHolder {
        val density = parent.resources.displayMetrics.density
        // Pixel sizes are dp times density, truncated: at density 2.75 the 28 dp avatar is 77 px
        // and the 12 dp badge is 33 px.
        val size = (AVATAR_DP * density).toInt()
        val frame = FrameLayout(parent.context)
        frame.layoutParams = RecyclerView.LayoutParams(size, size)
        val avatar = ImageView(parent.context)
        avatar.scaleType = ImageView.ScaleType.CENTER_CROP
        // The oval fill sits behind the image, so when no image is set the translucent circle is
        // what shows.
        avatar.background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(PLACEHOLDER_COLOR)
        }
        frame.addView(avatar, FrameLayout.LayoutParams(size, size))
        val badgeSize = (BADGE_DP * density).toInt()
        val badge = TextView(parent.context)
        badge.gravity = Gravity.CENTER
        badge.textSize = 8f
        badge.setTextColor(Color.WHITE)
        badge.background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(if (isTarget) TARGET_COLOR else SELF_COLOR)
        }
        frame.addView(badge, FrameLayout.LayoutParams(badgeSize, badgeSize, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
        return RankHolder(frame, avatar, badge)
    }

    override fun onBindViewHolder(holder: RankHolder, position: Int) {
        val info = items[position]
        // The number comes from the position, not from the entry, so the list must arrive in rank
        // order: position 0 shows 1.
        holder.rank.text = (position + 1).toString()
        val url = info.avatarUrl
        if (url.isNullOrEmpty()) {
            // Clearing first cancels any load a recycled holder still has pending, so an older
            // avatar cannot appear after the entry is emptied.
            Glide.with(holder.avatar).clear(holder.avatar)
            holder.avatar.setImageDrawable(null)
        } else {
            Glide.with(holder.avatar).load(url).circleCrop().into(holder.avatar)
        }
    }

    class RankHolder(view: FrameLayout, val avatar: ImageView, val rank: TextView) : RecyclerView.ViewHolder(view)

    private companion object {
        const val AVATAR_DP = 28
        const val BADGE_DP = 12
        val PLACEHOLDER_COLOR = Color.parseColor("#33FFFFFF")
        val SELF_COLOR = Color.parseColor("#FF4F8CFF")
        val TARGET_COLOR = Color.parseColor("#FFFF4F6B")
    }
}
