/*
 * List adapter over BadgeInfo items that alternates view types by position parity and shows a
 * formatted time, a compact count and an icon per row. Items count as the same only when they are
 * the same instance, and as unchanged when equals holds.
 */
package app.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.image5.ImageLoader
import app.list.BagItemHolder
import app.live.model2.BadgeInfo
import StringDecoder.StringDecoder.decode
import app.game.AppUtils.formatCompactCount
import com.prirerex.lib.images.LayoutInflaterProvider
import com.prirerex.lite.vibe.app.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class TimelineAdapter : BagItemHolder(
    object : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any) = oldItem as BadgeInfo === newItem as BadgeInfo

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
            oldItem as BadgeInfo == newItem as BadgeInfo
    }
) {

    /**
     * ViewType 切换：偶数位为 0，奇数位为 1
     */
    override fun getItemViewType(i: Int) = if (i % 2 == 0) 0 else 1

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        i: Int
    ) {
        val viewHolder = holder as TimelineViewHolder
        // A null item returns before any view is touched.
        val item = getItem(i) as BadgeInfo? ?: return
        // Writes the parity into the item itself, e.g. position 3 is type 1 so checked becomes
        // true, and position 4 sets it false.
        item.checked = getItemViewType(i) == 1
        viewHolder.run {
            val root = viewHolder.rootView
            val mTvTime = root.findViewById<TextView>(com.prirerex.lite.vibe.app.R.id.hww)
            val calendar = Calendar.getInstance()
            // ctime is in seconds, so it is scaled to milliseconds, e.g. 1700 becomes 1,700,000.
            calendar.timeInMillis = item.ctime * 1000L
            // A new formatter is built on each bind with the device's default locale.
            val sdf = SimpleDateFormat(
                decode("HHms::sm"),
                Locale.getDefault()
            )
            mTvTime.text = sdf.format(calendar.time)
            root.findViewById<TextView>(com.prirerex.lite.vibe.app.R.id.hsm).text =
                formatCompactCount(item.num)
            root.findViewById<ImageView>(com.prirerex.lite.vibe.app.R.id.oab).run {
                ImageLoader.load(context, this, item.iconUrl, 4f, com.prirerex.lite.vibe.app.R.mipmap.st5)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Both view types inflate the same layout.
        val view = LayoutInflaterProvider.from(parent.context).inflate(R.layout.sbc, null)
        return TimelineViewHolder(view)
    }

    /**
     * ViewHolder，持有根节点 View
     */
    class TimelineViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {
        var onItemClick: ((BadgeInfo) -> Unit)? = null
    }

}
