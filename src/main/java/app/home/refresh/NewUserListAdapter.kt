package app.home.refresh

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.image5.ImageLoader
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.search.NewUserInfo

/**
 * SearchFragment's result list: one row per [NewUserInfo] with its avatar and nickname (the row of
 * the contact search, item_contact_user). A row tap goes to [onItemClick] with the row's position
 * in the submitted list.
 */
class NewUserListAdapter : ListAdapter<NewUserInfo, NewUserListAdapter.Holder>(SameUser) {

    var onItemClick: ((View, Int) -> Unit)? = null

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val avatar: ImageView = view.findViewById(R.id.ivAvatar)
        val name: TextView = view.findViewById(R.id.tvName)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_contact_user, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val info = getItem(position)
        ImageLoader.loadAvatar(holder.avatar.context, holder.avatar, info.avatar)
        holder.name.text = info.nickname
        holder.itemView.setOnClickListener { v ->
            val at = holder.bindingAdapterPosition
            if (at != RecyclerView.NO_POSITION) onItemClick?.invoke(v, at)
        }
    }

    /** Rows are the same user when the uids match; unchanged when every field matches. */
    object SameUser : DiffUtil.ItemCallback<NewUserInfo>() {
        override fun areItemsTheSame(oldItem: NewUserInfo, newItem: NewUserInfo): Boolean = oldItem.uid == newItem.uid
        override fun areContentsTheSame(oldItem: NewUserInfo, newItem: NewUserInfo): Boolean = oldItem == newItem
    }
}
