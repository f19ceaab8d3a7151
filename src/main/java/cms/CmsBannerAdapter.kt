package cms

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.image5.ImageLoader
import com.prirerex.lite.vibe.app.lib_commons.model.CmsBannerInfo
import com.youth.banner.adapter.BannerAdapter

/**
 * The pages of a CMS banner strip (BannerSection): one full-size image per [CmsBannerInfo], loaded
 * from its imageUrl. [items] is the list the banner shows, so clearing it and notifying empties
 * the strip; new data given to the banner becomes [items].
 */
class CmsBannerAdapter(list: MutableList<CmsBannerInfo>?) :
    BannerAdapter<CmsBannerInfo, CmsBannerAdapter.Holder>(list) {

    @JvmField
    var items: MutableList<CmsBannerInfo> = mDatas

    /** Whether the strip sits in a video room (the room banner passes it); the pages look the same. */
    @JvmField
    var isVideoRoom: Boolean = false

    /** The room banner strip's form (LiveBannerFragment): the list and whether the room is a video room. */
    constructor(list: MutableList<CmsBannerInfo>?, isVideoRoom: Boolean) : this(list) {
        this.isVideoRoom = isVideoRoom
    }

    /** One banner page: the image fills the page. */
    class Holder(@JvmField val image: ImageView) : RecyclerView.ViewHolder(image)

    override fun setDatas(datas: MutableList<CmsBannerInfo>?) {
        super.setDatas(datas)
        items = mDatas
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): Holder {
        val image = ImageView(parent.context)
        image.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        return Holder(image)
    }

    override fun onBindView(holder: Holder, data: CmsBannerInfo, position: Int, size: Int) {
        ImageLoader.loadImage(holder.image.context, holder.image, data.imageUrl)
    }
}
