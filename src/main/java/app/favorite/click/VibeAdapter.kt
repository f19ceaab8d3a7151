package app.favorite.click

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.state5.StateRecord
import com.bumptech.glide.Glide
import com.prirerex.lite.vibe.app.R

/**
 * The vibe list's grid: one cell per record (avatar, nickname, follow toggle). A tap on the cell goes to
 * [onItemClick] (through [CallbackClickListener]); the toggle follows or unfollows the user
 * ([FavoriteClickListener]) and redraws the cell.
 */
class VibeAdapter : RecyclerView.Adapter<VibeAdapter.Holder>(), AvatarTag {

    /** The records shown, in order. */
    val items: MutableList<StateRecord> = ArrayList()

    /** Gets the tapped record. */
    var onItemClick: ((StateRecord?) -> Unit)? = null

    override val callback: ((StateRecord) -> Unit)?
        get() = { item -> onItemClick?.invoke(item) }

    /** Shows [list] in place of the current records (nothing for null). */
    fun updateData(list: List<StateRecord>?) {
        items.clear()
        if (list != null) items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_vibe, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.name.text = item.title
        Glide.with(holder.avatar).load(item.avatar).into(holder.avatar)
        holder.follow.isSelected = item.isChecked
        holder.follow.setText(if (item.isChecked) R.string.vibe_followed else R.string.vibe_follow)
        holder.follow.setOnClickListener { view ->
            FavoriteClickListener(this, item).invoke(view)
            notifyItemChanged(holder.bindingAdapterPosition)
        }
        holder.itemView.setOnClickListener(CallbackClickListener(this, item))
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val avatar: ImageView = view.findViewById(R.id.vibe_avatar)
        val name: TextView = view.findViewById(R.id.vibe_name)
        val follow: TextView = view.findViewById(R.id.vibe_follow)
    }
}
