package app.contacts.list

import android.widget.ImageView
import android.widget.TextView
import app.image5.ImageLoader
import app.ui14.ItemAdapter
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.internal.activity.VipCardActivity
import com.prirerex.lite.vibe.app.lib_commons.model.MonthlyCardList
import com.prirerex.lite.vibe.app.lib_commons.model.TotalGet

/**
 * The VIP screen's horizontal strip (VipCardActivity.horizontalList): one row per reward in [items],
 * drawn with the card grid's row layout (TotalGetAdapter's): the reward's image and its amount.
 * [setCard] fills [items] with the shown card's rewards.
 */
class VipCardListAdapter(activity: VipCardActivity) : ItemAdapter(activity) {

    val items = ArrayList<TotalGet>()

    /** Shows the given card's rewards in the strip (what VipCardSetup and PayResultHandler hand it on a card change). */
    fun setCard(card: MonthlyCardList) {
        items.clear()
        items.addAll(card.totalGet)
        notifyDataSetChanged()
    }

    override fun getLayoutId() = R.layout.sax

    override fun bindItem(holder: ItemAdapter.ItemViewHolder, position: Int) {
        val itemView = holder.itemView
        val itemImage = ItemAdapter.ViewFinder.findViewCached(R.id.o8b, itemView) as ImageView
        val itemAmountText = ItemAdapter.ViewFinder.findViewCached(R.id.hn7, itemView) as TextView
        val item = items.getOrNull(position) ?: return
        ImageLoader.loadImageWithDefaults(context, itemImage, item.itemDisplayURL)
        itemAmountText.text = item.itemAmount.toString()
    }

    override fun getItemCount(): Int = items.size
}
