/*
 * Binds a fixed list of ItemList rewards into cells that each show a card-type icon, the item
 * image, an amount label and a dimming for invalid items. The icon depends only on cardType, so
 * every row gets the same one. The other views come from the item at the bound position. The list
 * is held read-only, and getItemCount reports its size.
 */
package app.contacts.list

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.core4.ClickUtils
import app.image5.ImageLoader
import app.ui14.ItemAdapter
import app.ui12.ViewAndNetUtil
import StringDecoder.StringDecoder
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.ItemList

class ItemListAdapter(
    val context: Context,
    items: ArrayList<ItemList>,
    val cardType: String,
) : ItemAdapter(context) {

    /**
     * Exposes the constructor's ArrayList as a List, so nothing in this adapter adds or removes
     * rows.
     */
    val items: List<ItemList> = items

    override fun getLayoutId() = R.layout.saq
    
    override fun initViews(view: View) {
        val containerLayout = view.findViewById<ConstraintLayout>(R.id.dgj)
        ClickUtils.setDebouncedClick(containerLayout) {

        }
    }
    
    override fun bindItem(holder: ItemAdapter.ItemViewHolder, position: Int) {
        val itemView = holder.itemView
        val container = ItemAdapter.ViewFinder.findViewCached(R.id.dgj, itemView) as ConstraintLayout
        val cardIcon = ItemAdapter.ViewFinder.findViewCached(R.id.o5o, itemView) as ImageView
        val itemImage = ItemAdapter.ViewFinder.findViewCached(R.id.o8b, itemView) as ImageView
        val itemAmountText = ItemAdapter.ViewFinder.findViewCached(R.id.hn7, itemView) as TextView

        // Three decoded card-type strings map to their own icons. Any other cardType falls back to
        // sok.
        val iconRes = when(cardType) {
            StringDecoder.decode("snrodheclm_t_puyra") -> R.mipmap.sot
            StringDecoder.decode("loa_cmdhru_yrutnxly") -> R.mipmap.sor
            StringDecoder.decode("n_csyu_rdkw_weeraeel") -> R.mipmap.som
            else -> R.mipmap.sok
        }

        ImageLoader.loadResourceScaled(context, cardIcon,iconRes)

        // For a position past the list end, only the icon is drawn and the other views keep what
        // the recycled cell held.
        if ( items.size > position) {
            container.tag = position
            val singleItem = items[position]

            // free_card items use the bundled llr image instead of loading itemDisplayURL.
            if(singleItem.itemType == "free_card"){
                itemImage.setImageResource(R.mipmap.llr)
            }else{
                ImageLoader.loadImageWithDefaults(context, itemImage, singleItem.itemDisplayURL)
            }

            // itemAmount 为0 时不显示
            ViewAndNetUtil.setVisibleOrGone(itemAmountText, singleItem.itemAmount != 0)

            // The label is hidden for amount 0, but its text is set regardless. decoration appends
            // a decoded suffix to the number, and free_card shows, for example, x3 for amount 3.
            itemAmountText.text = when(singleItem.itemType){

                "decoration" -> singleItem.itemAmount.toString() + StringDecoder.decode("dya")

                "free_card" -> "x${singleItem.itemAmount}"

                else -> {
                    StringDecoder.decode("")
                }
            }

            // Invalid items are drawn at 0.3 opacity. Valid ones are reset to 1 so that a recycled
            // cell does not stay dimmed.
            container.alpha = if(!singleItem.itemValid){
                0.3f
            }else{
                1f
            }
        }
    }
    
    override fun getItemCount(): Int = items.size
}
