package app.contacts.list

import android.os.SystemClock
import android.widget.ImageView
import app.adapter.ContentAdapterBase
import app.adapter.ItemViewHolder
import app.core4.Logger
import app.image5.ImageLoader
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.LiveWallItemInfo

/**
 * The live wall's adapter (LiveWallFragment's list; ActionDispatcher reads its cells with getItem
 * and data): one cell per [LiveWallItemInfo], the live user's cover and name on the wall card
 * layout LiveWallAdapter also binds. A cover load reports back through [LiveCoverLoadListener],
 * which closes the timing entry the bind opened ([updateStatus]) or reports the failure with
 * [statType] / [statExtra]. A CMS banner cell shows no user.
 */
class ContextAvatarProvider(layoutResId: Int, private val source: String?, private val pageName: String?) :
    ContentAdapterBase(layoutResId, null) {

    /** The statistics type and extra a failed cover load reports (nothing in the tree sets them yet). */
    @JvmField var statType: Int = 0
    @JvmField var statExtra: String? = null

    override fun convert(holder: ItemViewHolder, item: Any?) {
        val cell = item as LiveWallItemInfo? ?: return
        val cover = holder.getView<ImageView>(R.id.ivAvatar)
        if (cell.isCmsBanner) {
            holder.setText(R.id.tvName, "")
            cover?.setImageDrawable(null)
            return
        }
        val userInfo = cell.userInfo
        holder.setText(R.id.tvName, userInfo.displayName)
        if (cover != null) {
            val roomId = userInfo.liveChannelInfo?.roomId
            val streamId = userInfo.liveId
            val url = userInfo.recoCover?.url ?: userInfo.selnoRelPicUrl
            if (!roomId.isNullOrEmpty() && !streamId.isNullOrEmpty()) {
                loadStarts[key(roomId, streamId)] = SystemClock.elapsedRealtime()
            }
            ImageLoader.loadImage(
                cover.context, cover, url, R.mipmap.skp, null,
                LiveCoverLoadListener(roomId, streamId, this, source, pageName, userInfo)
            )
        }
    }

    companion object {
        private const val TAG = "LiveWallCover"

        /** When each shown cover started loading, by room and stream. */
        private val loadStarts = HashMap<String, Long>()

        private fun key(roomId: String?, streamId: String?) = "$roomId/$streamId"

        /**
         * A live cover finished loading: closes the entry its bind opened and logs how long it took
         * with the request and live ids (nothing is logged for a cover whose bind opened no entry).
         */
        @JvmStatic
        fun updateStatus(
            roomId: String?,
            streamId: String?,
            source: String?,
            pageName: String?,
            success: Boolean,
            reqId: Long,
            liveId: String?,
        ) {
            val start = loadStarts.remove(key(roomId, streamId)) ?: return
            val elapsed = SystemClock.elapsedRealtime() - start
            Logger.d(
                TAG,
                "cover room=$roomId stream=$streamId source=$source page=$pageName success=$success " +
                    "ms=$elapsed req=$reqId live=$liveId"
            )
        }
    }
}
