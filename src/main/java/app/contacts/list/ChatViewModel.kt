/*
 * Binds a grid of picture items in which index 0 may hold a footer item that serves as the add
 * slot. convert either draws that slot as a fixed placeholder or draws a real item: its first
 * attachment as a rounded thumbnail, a lock icon, a selection check and a review-state overlay.
 * hasFooter, addFooter and replaceAddItem all look only at index 0. So the slot must stay first,
 * and inserting data before it hides it from these checks.
 */
package app.contacts.list

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ContentAdapterBase
import app.adapter.FooterLoadMoreView
import app.adapter.ItemViewHolder as ContentViewHolder
import app.core4.DensityUtils
import app.util7.UiHelper
import com.prirerex.lib.images.ThumbnailBuilder
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.ContentData
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

class ChatViewModel: ContentAdapterBase(R.layout.sdx, null) {

    /**
     * Only index 0 is checked, so a footer item at any other index is not seen. addFooter relies
     * on this check to avoid adding a second slot.
     */
    fun hasFooter():Boolean {
        val item = getItem(0) as ContentData?
        return item != null && item.isFooter
    }

    override fun convert(helper: ContentViewHolder?, item: Any?) {
        val data = item as ContentData?
        if (data == null || helper==null){
            return
        }
        val cover = helper.getView<ImageView>(R.id.odd)
        val check = helper.getView<ImageView>(R.id.o7v)
        val ivLock = helper.getView<ImageView>(R.id.ivLock)
        val iconState = helper.getView<ImageView>(R.id.ob7)
        val coverBg = helper.getView<View>(R.id.o38)
        // Footer rows return before the attachment is read, so a footer item needs no attachment.
        if (data.isFooter){
            //Footer只展示占位图
            check.visibility = View.GONE
            ivLock.visibility = View.GONE
            val drawable: Drawable? = UiHelper.loadDrawable(R.drawable.kf8)
            if (drawable!=null) {
                cover.background = drawable
            }
            cover.setImageResource(R.mipmap.sw6)
            iconState.visibility = View.INVISIBLE
            coverBg.visibility = View.INVISIBLE
            return
        }

        // A non-footer item with a null or empty attachment list returns here. Its row keeps
        // whatever visibilities and images an earlier binding of the recycled view left.
        val first = data.attachment?.firstOrNull() ?: return
        val context = helper.itemView.context
        check.visibility= View.VISIBLE
        // The same options go to both the placeholder thumbnail and the full image, so both are
        // center-cropped with 8 dp corners, converted to pixels for this context's density.
        val requestOptions = RequestOptions().transforms(CenterCrop(), RoundedCorners(DensityUtils.dpToPx(context, 8f)))
        Glide.with(context).load(first.getImgUrl())
            .thumbnail(ThumbnailBuilder.placeholderThumbnail(Glide.with(context), R.mipmap.st5).apply(requestOptions))
            .apply(requestOptions)
            .into(cover)

        // Only the value 1 shows the lock; every other value hides it.
        if (data.visibility == 1){ //锁
            ivLock.visibility = View.VISIBLE
        }else {
            ivLock.visibility = View.GONE
        }

        if (data.isSelect()){
            check.setImageResource(R.mipmap.swj)
        }else{
            check.setImageResource(R.mipmap.swc)
        }
        // A new listener is attached on every bind. It holds this item, this adapter and this
        // holder.
        check.setOnClickListener(SelectClickListener(data, this, helper))

        // 审核状态
        if ("1" == data.reviewStatus){
            // Status "1" hides both the state icon and the cover overlay. INVISIBLE keeps their
            // layout space, so rows keep the same size.
            iconState.visibility = View.INVISIBLE
            coverBg.visibility = View.INVISIBLE
        }else if ("-1" == data.reviewStatus){
            // "-1" and every other value, null included, show the overlay. They differ only in the
            // icon drawn.
            iconState.setImageResource(R.mipmap.szu)
            iconState.visibility = View.VISIBLE
            coverBg.visibility = View.VISIBLE
        }else{
            iconState.setImageResource(R.mipmap.su2)
            iconState.visibility = View.VISIBLE
            coverBg.visibility = View.VISIBLE
        }
    }

    fun addFooter(){
        if(!hasFooter()){
            val data = ContentData()
            data.isFooter = true
            // Inserting at index 0 shifts every existing item one place to the right.
            addData(0,data)
        }
    }

    /** The rows as the picture items they are. */
    @Suppress("UNCHECKED_CAST")
    override fun getItems(): MutableList<ContentData> = data as MutableList<ContentData>

    /** The footer at index 0 is the add slot of the picture grid. */
    fun hasAddItem(): Boolean = hasFooter()

    fun ensureAddItem() = addFooter()

    /** Puts [item] where the add slot is; without an add slot nothing changes. */
    fun replaceAddItem(item: ContentData) {
        if (hasFooter()) {
            // The slot is overwritten in place, so the list size stays the same. The slot is gone
            // until ensureAddItem adds a new one.
            data[0] = item
            notifyItemChanged(0)
        }
    }

    /**
     * Positions count the add slot, so with a slot present, inserting at 1 places the list right
     * after it.
     */
    fun insertItems(position: Int, list: List<ContentData>) = addData(position, list)
}
