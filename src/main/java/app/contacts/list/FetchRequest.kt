package app.contacts.list

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide

/**
 * The match page's photo wall: one cell per photo of [items] (the photos of users around the
 * world that the match info delivers). Every bind shows a photo picked at random from the wall,
 * so the cells the refresh loops rebind every few seconds keep changing while the user waits
 * for a match.
 */
class FetchRequest(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** The photo addresses of the wall. */
    @JvmField
    val items = ArrayList<String>()

    /**
     * The placeholder drawables shown in a cell while its photo loads or when it fails, by cell index
     * (contacts.list.AvatarLoadListener reads them); nothing in the tree fills the list yet.
     */
    @JvmField
    val placeholderIds = ArrayList<Int>()

    /** [items], under the name the match info handler fills. */
    val imageList: ArrayList<String>
        get() = items

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val image = ImageView(parent.context)
        image.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        image.adjustViewBounds = true
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        return object : RecyclerView.ViewHolder(image) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (items.isEmpty()) return
        val image = holder.itemView as ImageView
        Glide.with(image).load(items.random()).centerCrop().into(image)
    }
}
