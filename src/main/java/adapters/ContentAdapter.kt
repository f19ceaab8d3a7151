package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.live.model2.ResourceItem
import com.prirerex.lite.vibe.app.R

/**
 * The live room's tool menu list (LiveMenuPanel): one row per [ResourceItem] with its icon, name,
 * red dot and "new" badge (the same row as the room's other tool menus). [wP] is the list shown,
 * [zY] the list view it is attached to (one at most) and [jh] the listener a tap on a row goes to.
 */
class ContentAdapter : RecyclerView.Adapter<ContentAdapter.RowHolder>() {

    /** The items shown, in grid order. */
    @JvmField var wP: MutableList<ResourceItem> = ArrayList()

    /** The list view this adapter is attached to; null until attached. */
    @JvmField var zY: RecyclerView? = null

    /** Gets a tap on any row (the row's view is passed). */
    @JvmField var jh: View.OnClickListener? = null

    class RowHolder(view: View) : RecyclerView.ViewHolder(view)

    /** Replaces the items (null = none) and redraws the list. */
    fun setNewData(items: List<ResourceItem>?) {
        wP = if (items == null) ArrayList() else items as? MutableList<ResourceItem> ?: ArrayList(items)
        notifyDataSetChanged()
    }

    /** Appends one item at the end. */
    fun addData(item: ResourceItem) {
        wP.add(item)
        notifyItemInserted(wP.size - 1)
    }

    /** Removes the item at [position]; a position outside the list changes nothing. */
    fun remove(position: Int) {
        if (position < 0 || position >= wP.size) return
        wP.removeAt(position)
        notifyItemRemoved(position)
        notifyItemRangeChanged(position, wP.size - position)
    }

    override fun getItemCount(): Int = wP.size

    override fun getItemViewType(position: Int): Int = wP[position].itemType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder =
        RowHolder(LayoutInflater.from(parent.context).inflate(R.layout.sa2, parent, false))

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val item = wP[position]
        val view = holder.itemView
        view.findViewById<ImageView>(R.id.o6j)?.setImageResource(item.resId)
        view.findViewById<ImageView>(R.id.du3)?.visibility = if (item.isShowRedDot) View.VISIBLE else View.GONE
        view.findViewById<ImageView>(R.id.o14)?.visibility = if (item.isNew) View.VISIBLE else View.GONE
        view.findViewById<TextView>(R.id.hq5)?.text = item.name
        view.tag = item
        view.setOnClickListener(jh)
    }
}
