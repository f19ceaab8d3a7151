package app.adapter

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.CmsBannerInfo

/**
 * The room banner dialog's strip of banners: each banner's image, the selected one (select) drawn
 * selected. A tap hands the position and banner to [selectedChange].
 */
class BannerAdapter(layoutResId: Int, banners: List<CmsBannerInfo>) : ContentAdapterBase(layoutResId, banners) {

    var selectedChange: ((Int, CmsBannerInfo) -> Unit)? = null

    init {
        setOnItemClickListener(object : ContentAdapterBase.Listener {
            override fun onItemClick(adapter: ContentAdapterBase, view: View, position: Int) {
                val banner = getItem(position) as? CmsBannerInfo ?: return
                selectedChange?.invoke(position, banner)
            }
        })
    }

    override fun convert(holder: ItemViewHolder, item: Any?) {
        val banner = item as? CmsBannerInfo ?: return
        val image = holder.getView<ImageView>(R.id.cms_banner_image)
        if (image != null) {
            Glide.with(image).load(banner.imageUrl).into(image)
        }
        holder.itemView.isSelected = banner.select
    }
}
