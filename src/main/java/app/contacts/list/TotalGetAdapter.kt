/*
 * Shows a row of TotalGet reward items, each with a card-type background, an icon, an amount label
 * and a validity dimming. bindItem stores each row's position in the container's tag. The click
 * handler set up once in initViews reads that tag back to find its item. For decoration items with
 * a resource URL, a click opens a full-screen centered dialog that previews the resource either as
 * a static image or as an animation. Nothing in this class fills items or changes cardType;
 * callers set both.
 */
package app.contacts.list

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.core4.ClickUtils
import app.core4.Dialogs as DialogFactory
import app.ui10.DisplayInfo
import app.image5.ImageLoader
import app.dialog.internal.ViewUtils as LayoutUtils
import app.ui14.ItemAdapter
import app.ui12.ActivityHelper
import app.ui12.ViewAndNetUtil
import StringDecoder.StringDecoder
import app.dialog.internal.ViewUtils
import com.prirerex.lib.images.LayoutInflaterProvider
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.internal.activity.VipCardActivity
import com.prirerex.lite.vibe.app.internal.dialog.ImageLoadProgressListener
import com.prirerex.lite.vibe.app.internal.dialog.CloseClickAction
import com.prirerex.lite.vibe.app.internal.dialog.ProgressHidingAnimCallback
import com.prirerex.lite.vibe.app.internal.dialog.ViewDismissListener
import com.prirerex.lite.vibe.app.lib_commons.model.TotalGet
import com.prirerex.lite.vibe.app.lib_commons.widget.AnimEffectView
import java.util.Locale

class TotalGetAdapter(activity: VipCardActivity) : ItemAdapter(activity) {

    /**
     * The activity is kept as a Context; the click handler casts it back to Activity to build the
     * dialog.
     */
    val context: Context = activity
    val items = ArrayList<TotalGet>()
    /**
     * The default matches the first branch of the background choice in bindItem. Any value that
     * matches no branch gets the last background.
     */
    var cardType: String = StringDecoder.decode("snrodheclm_t_puyra")
    override fun getLayoutId() = R.layout.sax

    override fun initViews(view: View) {
        val container = view.findViewById<ConstraintLayout>(R.id.dgj)
        ClickUtils.setDebouncedClick(container) { 
            // The position comes from the tag written by bindItem, so a click only resolves once
            // the row has been bound.
            val position = container.tag as Int
            // A stale tag from a list that has since shrunk is ignored instead of indexing past
            // the end.
            if ( items.size > position) {
                val item = items[position]
                val itemRscURL = item.itemRscURL
                // Only decoration items with a non-empty URL react; every other type ignores the
                // click.
                if (item.itemType == "decoration" && itemRscURL.isNotEmpty()) {
                    val activity = context as Activity
                    val dialogView = LayoutInflaterProvider.inflater(activity).inflate(R.layout.mlq, null)
                    val dialog = DialogFactory.showCenterDialog(activity, dialogView)
                    val imageView = dialogView.findViewById<ImageView>(R.id.o5o)
                    val fromPathView = dialogView.findViewById<AnimEffectView>(R.id.h84)
                    val mProgressBar = dialogView.findViewById<ProgressBar>(R.id.oc8)

                    fromPathView.setLoop(9999)
                    // Tapping the animation view closes the dialog. Dismissing it hands the
                    // animation view to the dismiss listener, and the animation callback is given
                    // the progress bar.
                    ViewUtils.setClickHandler(fromPathView, CloseClickAction(dialog))
                    fromPathView.setListener(ProgressHidingAnimCallback(mProgressBar))
                    dialog.setOnDismissListener(ViewDismissListener(fromPathView, 0))

                    // The dialog is already built here. If the activity is not ready, it is never
                    // shown and nothing is loaded.
                    if (ActivityHelper.isActivityReady(activity)) {
                        LayoutUtils.setSize(fromPathView, DisplayInfo.screenWidth, DisplayInfo.screenHeight)

                        dialog.show()
                        // The lowercased copy is used only for suffix tests. The loaders receive
                        // the original URL with its case intact.
                        val lowerCaseRscURL: String = (itemRscURL).lowercase(Locale.getDefault())

                        // URLs ending with either decoded suffix load as a static image into
                        // imageView, with the progress bar driven by the listener. Every other URL
                        // goes to the animation view.
                        if (lowerCaseRscURL.endsWith(StringDecoder.decode(".pgn")) || lowerCaseRscURL.endsWith(StringDecoder.decode(".jgp"))) {
                            ImageLoader.loadImageWithDefaults(activity, imageView, itemRscURL, listener = ImageLoadProgressListener(mProgressBar))
                        } else {
                            // && binds tighter than ||, so the first argument is 1 when the URL
                            // ends with the decoded suffix, or contains both decoded markers
                            // anywhere. Otherwise it is 2. The second argument is derived from the
                            // URL's hash, so equal URLs yield equal values.
                            fromPathView.loadAnimation(
                                if (
                                    lowerCaseRscURL.endsWith(StringDecoder.decode(".gvas"))
                                    || lowerCaseRscURL.contains(StringDecoder.decode("?")) && lowerCaseRscURL.contains(StringDecoder.decode(".gvas"))
                                ) {
                                    1
                                } else {
                                    2
                                },
                                itemRscURL.hashCode().toString(),
                                itemRscURL,
                                false
                            )
                        }
                    }
                }
            }
        }
    }
    
    override fun bindItem(holder: ItemAdapter.ItemViewHolder, position: Int) {
        val itemView = holder.itemView
        val container = ItemAdapter.ViewFinder.findViewCached(R.id.dgj, itemView) as ConstraintLayout
        val itemImage = ItemAdapter.ViewFinder.findViewCached(R.id.o8b, itemView) as ImageView
        val itemAmountText = ItemAdapter.ViewFinder.findViewCached(R.id.hn7, itemView) as TextView

        //加载背景图
        val iconRes = when(cardType) {
            StringDecoder.decode("snrodheclm_t_puyra") -> R.mipmap.sot
            StringDecoder.decode("loa_cmdhru_yrutnxly") -> R.mipmap.sor
            StringDecoder.decode("n_csyu_rdkw_weeraeel") -> R.mipmap.som
            else -> R.mipmap.sok
        }

        container.setBackgroundResource(iconRes)
        
        if ( items.size > position) {
            // The tag is written only for in-range positions; it is the value the click handler
            // relies on.
            container.tag = position
            val singleItem = items[position]

            // free_card rows use a bundled image; all other types load itemDisplayURL.
            if(singleItem.itemType == "free_card"){
                itemImage.setImageResource(R.mipmap.llr)
            }else{
                ImageLoader.loadImageWithDefaults(context, itemImage, singleItem.itemDisplayURL)
            }

            // itemAmount 为0 时不显示
            ViewAndNetUtil.setVisibleOrGone(itemAmountText, singleItem.itemAmount != 0)

            // The text is assigned even when the label is hidden. A decoration row shows the
            // amount followed by a decoded suffix, a free_card row with amount 3 shows "x3", and
            // any other type takes whatever StringDecoder returns for its empty input.
            itemAmountText.text = when(singleItem.itemType){

                "decoration" -> singleItem.itemAmount.toString() + StringDecoder.decode("dya")

                "free_card" -> "x${singleItem.itemAmount}"

                else -> {
                    StringDecoder.decode("")
                }
            }

            // Invalid items are drawn at 30% opacity. The click handler does not check itemValid,
            // so dimmed rows still respond to clicks.
            container.alpha = if(!singleItem.itemValid){
                0.3f
            }else{
                1f
            }

        }
    }
    
    /**
     * The count comes from items alone, which matches the range checks in bindItem and the click
     * handler.
     */
    override fun getItemCount(): Int = items.size
}
