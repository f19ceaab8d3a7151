package giftlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import StringDecoder.StringDecoder
import com.bumptech.glide.Glide
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.GiftInfo

/**
 * The gift grid of GiftPanelFragment: each row shows the gift's icon, name and price, the chosen
 * gift is drawn selected, and in the bag tab each gift shows the count the user holds. The panel
 * owns the selection (GiftInfo.select) and notifies rows with a payload when only the selection or
 * a bag count changed; such a row rebinds just those two parts.
 */
class GiftAdapter : RecyclerView.Adapter<GiftAdapter.GiftViewHolder>() {

    /** The tab the grid shows (lower-cased tag, as the panel sets it); "bag" shows the counts. */
    var currentTab: String = StringDecoder.decode("")

    /** The shown gifts; the panel removes a used-up bag gift from this list itself. */
    var data: MutableList<GiftInfo>? = null

    /** The gift at [position], or null outside the list. */
    fun getItem(position: Int): GiftInfo? = data?.getOrNull(position)

    /** Replaces the shown gifts (null = none) and redraws the grid. */
    fun submitList(list: List<GiftInfo>?) {
        data = list?.toMutableList()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = data?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftViewHolder =
        GiftViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_gift_panel, parent, false))

    override fun onBindViewHolder(holder: GiftViewHolder, position: Int) {
        val gift = getItem(position) ?: return
        holder.nameText.text = gift.giftName ?: StringDecoder.decode("")
        holder.priceText.text = gift.displayCoins.toString()
        Glide.with(holder.iconView).load(gift.iconUrl).into(holder.iconView)
        bindState(holder, gift)
    }

    override fun onBindViewHolder(holder: GiftViewHolder, position: Int, payloads: MutableList<Any>) {
        // A payload (selection or bag count) rebinds only the row's state, so the icon is not
        // reloaded on every selection.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
            return
        }
        val gift = getItem(position) ?: return
        bindState(holder, gift)
    }

    private fun bindState(holder: GiftViewHolder, gift: GiftInfo) {
        holder.itemView.isSelected = gift.select
        val inBag = currentTab == "bag"
        holder.countText.visibility = if (inBag) View.VISIBLE else View.GONE
        holder.countText.text = if (inBag) gift.giftBagCount.toString() else StringDecoder.decode("")
    }

    class GiftViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val iconView: ImageView = view.findViewById(R.id.iv_gift_panel_icon)
        val nameText: TextView = view.findViewById(R.id.tv_gift_panel_name)
        val priceText: TextView = view.findViewById(R.id.tv_gift_panel_price)
        val countText: TextView = view.findViewById(R.id.tv_gift_panel_count)
    }
}
