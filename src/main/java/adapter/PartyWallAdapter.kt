package adapter

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.event2.AppEventBus
import app.image5.ImageLoader
import app.live4.PartyWallFragment
import com.bumptech.glide.load.engine.GlideException
import com.prirerex.lite.vibe.app.lib_commons.model.CmsBannerInfo
import com.prirerex.lite.vibe.app.lib_commons.model.PartyWallItemInfo
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo
import exposure.ExposureItem
import imageevent.UserPicLoadedEvent
import imageload.Transition

/**
 * The party wall's list: one cell per [PartyWallItemInfo] (type 0 a party room, 1 the banner row,
 * 2 a placeholder, 3 a recommended room, 4 the header of the recommendations). While the list is
 * empty it shows the view given to [setEmptyView]. When the last row is bound the load-more listener
 * runs once, until [loadMoreComplete] allows the next page or [loadMoreEnd] stops paging; new data
 * ([setNewData]) starts paging again. A room's cover that finishes loading is remembered in
 * [loadedCovers] and announced with a [UserPicLoadedEvent] (source "party").
 */
class PartyWallAdapter(val fragment: PartyWallFragment) : RecyclerView.Adapter<PartyWallAdapter.CellHolder>() {

    companion object {
        private const val TYPE_EMPTY = -1

        /** Covers already shown, by room row (user id and cover URL). */
        @JvmField
        val loadedCovers = LoadedCovers()
    }

    /** The covers that finished loading, looked up by a row's user id and cover URL. */
    class LoadedCovers {
        private val loaded = HashSet<Pair<String, String>>()

        operator fun get(item: ExposureItem): Boolean? = if (loaded.contains(item.userId to item.userPic)) true else null

        fun mark(userId: String, picUrl: String) {
            loaded.add(userId to picUrl)
        }
    }

    class CellHolder(view: View) : RecyclerView.ViewHolder(view) {
        val cover: ImageView? = (view as? ViewGroup)?.getChildAt(0) as? ImageView
        val title: TextView? = (view as? ViewGroup)?.getChildAt(1) as? TextView
    }

    /** The rows shown, in order. */
    val data = ArrayList<PartyWallItemInfo>()

    private var emptyView: View? = null
    private var itemClickListener: ((PartyWallAdapter, View, Int) -> Unit)? = null
    private var loadMoreListener: (() -> Unit)? = null
    private var loadMoreView: RecyclerView? = null
    private var loadingMore = false
    private var loadMoreEnded = false

    /** The row at [position], or null outside the list. */
    fun getItem(position: Int): PartyWallItemInfo? = data.getOrNull(position)

    /** Replaces the rows (null clears them) and lets paging start again. */
    fun setNewData(items: List<PartyWallItemInfo>?) {
        data.clear()
        if (items != null) data.addAll(items)
        loadingMore = false
        loadMoreEnded = false
        notifyDataSetChanged()
    }

    /** The view shown while there are no rows. */
    fun setEmptyView(view: View) {
        emptyView = view
        if (data.isEmpty()) notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: (PartyWallAdapter, View, Int) -> Unit) {
        itemClickListener = listener
    }

    /** [listener] asks for the next page; it runs on [recyclerView]'s queue when the last row shows. */
    fun setOnLoadMoreListener(listener: () -> Unit, recyclerView: RecyclerView) {
        loadMoreListener = listener
        loadMoreView = recyclerView
    }

    /** The requested page arrived: the next last-row bind may ask again. */
    fun loadMoreComplete() {
        loadingMore = false
    }

    /** There are no more pages: no further load-more requests until new data is set. */
    fun loadMoreEnd(gone: Boolean) {
        loadingMore = false
        loadMoreEnded = true
    }

    override fun getItemCount(): Int = if (data.isEmpty() && emptyView != null) 1 else data.size

    override fun getItemViewType(position: Int): Int =
        if (data.isEmpty()) TYPE_EMPTY else data[position].type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CellHolder {
        if (viewType == TYPE_EMPTY) {
            val view = emptyView ?: View(parent.context)
            (view.parent as? ViewGroup)?.removeView(view)
            view.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
            )
            return CellHolder(view)
        }
        val density = parent.resources.displayMetrics.density
        val cell = LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
        }
        val cover = ImageView(parent.context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            val height = if (viewType == 1) 80 else 180
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                if (viewType == 4 || viewType == 2) 0 else (height * density).toInt(),
            )
        }
        val title = TextView(parent.context).apply {
            val padding = (8 * density).toInt()
            setPadding(padding, padding / 2, padding, padding / 2)
        }
        cell.addView(cover)
        cell.addView(title)
        return CellHolder(cell)
    }

    override fun onBindViewHolder(holder: CellHolder, position: Int) {
        if (data.isEmpty()) return
        val item = data[position]
        when (item.type) {
            0, 3 -> bindRoom(holder, item.userInfo)
            1 -> bindBanner(holder, item.bannerData)
            else -> {
                holder.cover?.setImageDrawable(null)
                holder.title?.text = ""
            }
        }
        holder.itemView.setOnClickListener { v ->
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) itemClickListener?.invoke(this, v, pos)
        }
        if (position == data.size - 1) requestMore()
    }

    private fun bindRoom(holder: CellHolder, user: UserInfo?) {
        val cover = holder.cover ?: return
        holder.title?.text = user?.nickName.orEmpty()
        val userId = user?.uid.orEmpty()
        val url = user?.recoCover?.url ?: user?.avatarBigUrl ?: user?.avatarUrl
        val start = System.currentTimeMillis()
        ImageLoader.loadImage(
            cover.context,
            cover,
            url,
            listener = object : ImageLoader.ImageLoadListener {
                override fun onLoadStarted() {}

                override fun onResourceReady2(resource: Drawable?, transition: com.bumptech.glide.load.DataSource?) {
                    if (userId.isEmpty() || url.isNullOrEmpty()) return
                    loadedCovers.mark(userId, url)
                    AppEventBus.post(UserPicLoadedEvent("party", userId, url, System.currentTimeMillis() - start))
                }

                override fun onLoadError(e: GlideException?) {}
            },
        )
    }

    private fun bindBanner(holder: CellHolder, banners: List<Any>?) {
        val banner = banners?.firstOrNull() as? CmsBannerInfo
        holder.title?.text = ""
        val cover = holder.cover ?: return
        if (banner == null) {
            cover.setImageDrawable(null)
            return
        }
        ImageLoader.loadImage(cover.context, cover, banner.imageUrl)
    }

    private fun requestMore() {
        val listener = loadMoreListener ?: return
        if (loadingMore || loadMoreEnded) return
        loadingMore = true
        val list = loadMoreView
        if (list != null) list.post { listener() } else listener()
    }
}
