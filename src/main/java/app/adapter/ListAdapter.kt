package app.adapter

import android.widget.ImageView
import anchor.proto.CalraVioData
import app.image5.ImageLoader
import com.prirerex.lite.vibe.app.R

/**
 * The rows of the anchor's audience list (app.listing.ListFragment): one [CalraVioData] a row with
 * its avatar, name and coins spent. Taps on the name (hpp) and the avatar go to [listener] as child
 * clicks, a tap on the row as an item click.
 */
class ListAdapter : ContentAdapterBase(R.layout.item_anchor_list_row) {

    /** Told of row and child taps. */
    var listener: ContentAdapterBase.Listener? = null
        set(value) {
            field = value
            setOnItemClickListener(value)
            setOnItemChildClickListener(value)
        }

    init {
        addChildClickViewIds(R.id.hpp, R.id.ivAvatar)
    }

    override fun convert(holder: ItemViewHolder, item: Any?) {
        val row = item as? CalraVioData ?: return
        val avatar = holder.getView<ImageView>(R.id.ivAvatar)
        ImageLoader.loadAvatar(avatar.context, avatar, row.avatar)
        holder.setText(R.id.hpp, row.nickname)
        holder.setText(R.id.tvCoins, row.cost_coins.toString())
    }
}
