package app.contacts.list

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.prirerex.lite.vibe.app.lib_commons.model.ContentData

/**
 * The pages of a user's content on the profile screen (its content pager): one page per item, showing the image of
 * the item's first attachment, as the thumbnail strip (ContentImageAdapter) does.
 */
class SignInCoroutine : RecyclerView.Adapter<SignInCoroutine.PageHolder>() {

    /** The items shown, one page each. */
    @JvmField
    val items: MutableList<ContentData> = ArrayList()

    fun setItems(list: List<ContentData>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
        val image = ImageView(parent.context)
        image.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        return PageHolder(image)
    }

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        val url = items[position].attachment?.firstOrNull()?.imgUrl
        Glide.with(holder.image).load(url).into(holder.image)
    }

    class PageHolder(val image: ImageView) : RecyclerView.ViewHolder(image)
}
