package app.ui9

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.paging.PagingDataAdapter
import app.adapter.ItemViewHolder
import app.image5.ImageLoader
import app.live.model2.UserProfile
import com.prirerex.lite.vibe.app.R

/**
 * The room's member list (LiveChatFragment's page of the room sheet): a paged list of the
 * members' [UserProfile] rows, which AdapterSubmitCollector submits from the room-members pager,
 * compared by [ItemDiffCallback]. One row per member: avatar (the default avatar until it loads)
 * and nickname; a tap hands the member to [onItemClick] (through ItemClickListener).
 */
class SubmitAdapter(val context: Context?, val onItemClick: (UserProfile) -> Unit) :
    PagingDataAdapter<UserProfile, ItemViewHolder>(ItemDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_room_member, parent, false))

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // A row not loaded yet (a placeholder) keeps what it showed.
        val member = getItem(position) ?: return
        holder.setText(R.id.room_member_name, member.nickname)
        holder.getView<ImageView>(R.id.room_member_avatar)?.let {
            ImageLoader.loadWithPlaceholder(it.context, it, member.avatarUrl, placeholderRes = R.mipmap.st_)
        }
        val click = ItemClickListener(this, member)
        holder.itemView.setOnClickListener { view: View -> click(view) }
    }
}
