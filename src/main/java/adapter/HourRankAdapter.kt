package adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ContentAdapterBase
import app.adapter.ItemViewHolder
import com.bumptech.glide.Glide
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.RankItemInfo

/**
 * HourRankFragment's hour-rank list: rows of RankItemInfo from the 4th place on (the room rank row
 * layout), under a header container that holds the top-three header view. Row and child clicks
 * report positions in [data] (header not counted).
 */
class HourRankAdapter : ContentAdapterBase(R.layout.sb6) {

    /** Tapped avatars (CallbackAdapter for the hour rank). */
    var clickListener: ContentAdapterBase.Listener? = null

    /** Tapped rows (ListenerHub for the hour rank). */
    var childClickListener: ContentAdapterBase.Listener? = null

    /** The ranking's room type from the response's extend (as HourRankHeaderView's layout type). */
    var rankCount: Int = -1

    /** Holds the header views; null until the first addHeaderView. */
    var headerContainer: LinearLayout? = null
        private set

    private val headerCount: Int
        get() = if (headerContainer?.childCount ?: 0 > 0) 1 else 0

    /** Adds [view] to the header container at [index] (-1 = at the end). */
    override fun addHeaderView(view: View, index: Int) {
        var container = headerContainer
        if (container == null) {
            container = LinearLayout(view.context)
            container.orientation = LinearLayout.VERTICAL
            container.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            headerContainer = container
        }
        (view.parent as? ViewGroup)?.removeView(view)
        val hadHeader = container.childCount > 0
        if (index < 0 || index > container.childCount) container.addView(view) else container.addView(view, index)
        if (!hadHeader) notifyItemInserted(0)
    }

    override fun getItemCount(): Int = headerCount + data.size

    override fun getItemViewType(position: Int): Int =
        if (position < headerCount) TYPE_HEADER else super.getItemViewType(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val header = headerContainer
        if (viewType == TYPE_HEADER && header != null) {
            (header.parent as? ViewGroup)?.removeView(header)
            return ItemViewHolder(header)
        }
        val holder = super.onCreateViewHolder(parent, viewType)
        // The hour rank's row listener acts on avatar taps only (live deeplink or profile); a tap on
        // the rest of the row goes to the child listener (profile), so one tap opens one page.
        holder.itemView.setOnClickListener { v ->
            val position = holder.adapterPosition - headerCount
            if (position >= 0 && position < data.size) childClickListener?.onItemChildClick(this, v, position)
        }
        holder.getView<View>(R.id.ivAvatar)?.setOnClickListener { v ->
            val position = holder.adapterPosition - headerCount
            if (position >= 0 && position < data.size) clickListener?.onItemClick(this, v, position)
        }
        return holder
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        if (position < headerCount) return
        super.onBindViewHolder(holder, position - headerCount)
    }

    override fun bindItem(holder: ItemViewHolder, item: Any) {
        val info = item as RankItemInfo
        holder.setText(R.id.hgt, info.rank.toString())
        holder.setText(R.id.hir, info.rankExtend?.nickName)
        holder.setText(R.id.ha9, info.score.toString())
        val avatar = holder.getView<ImageView>(R.id.ivAvatar) ?: return
        val url = info.rankExtend?.avatarUrl
        if (url.isNullOrEmpty()) {
            Glide.with(avatar).clear(avatar)
        } else {
            Glide.with(avatar).load(url).circleCrop().into(avatar)
        }
    }

    companion object {
        private const val TYPE_HEADER = 0x48524b
    }
}
