package app.adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.image5.ImageLoader
import com.prirerex.lite.vibe.app.lib_commons.model.live.GameInfo
import com.youth.banner.adapter.BannerAdapter

/**
 * The room's game banner (GameBannerHolder): one page per game ([GameInfo]), its icon filling the
 * page. [items] is the list the banner shows, so clearing it and notifying empties the strip; the
 * room type the holder passes is kept as [roomType] (the pages look the same in every room).
 * ChatPanelMode's banner click reads the page's [ItemHolder].
 */
class GameBannerAdapter(list: MutableList<Any>?, @JvmField val roomType: Int) :
    BannerAdapter<Any, GameBannerAdapter.ItemHolder>(list) {

    @JvmField
    var items: MutableList<Any> = mDatas

    /** One game page: the image fills the page. */
    class ItemHolder(@JvmField val image: ImageView) : RecyclerView.ViewHolder(image)

    override fun setDatas(datas: MutableList<Any>?) {
        super.setDatas(datas)
        items = mDatas
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val image = ImageView(parent.context)
        image.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        return ItemHolder(image)
    }

    override fun onBindView(holder: ItemHolder, data: Any, position: Int, size: Int) {
        val game = data as? GameInfo ?: return
        ImageLoader.loadImage(holder.image.context, holder.image, game.icon)
    }
}
