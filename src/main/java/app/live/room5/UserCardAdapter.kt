package app.live.room5

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.live.model2.UserCard
import com.bumptech.glide.Glide
import com.prirerex.lite.vibe.app.R

/**
 * The rows of a room user tab (UserListFragment): avatar, nickname and a share button enabled while the user can
 * still be shared with ([UserCard.canShare]); the button hands the card and its position to [onShare]
 * (ClickDelegate fixes the card, as the tree's row click wrapper does).
 */
class UserCardAdapter(
    private val onShare: (UserCard, Int) -> Unit,
) : RecyclerView.Adapter<UserCardAdapter.Holder>() {

    private val items = ArrayList<UserCard>()

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val avatar: ImageView? = view.findViewById(R.id.room_user_avatar)
        val name: TextView? = view.findViewById(R.id.room_user_name)
        val share: View? = view.findViewById(R.id.room_user_share)
    }

    fun submit(list: List<UserCard>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_room_share_user, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val card = items[position]
        holder.name?.text = card.nickname
        holder.avatar?.let { Glide.with(it).load(card.avatarUrl).into(it) }
        holder.share?.isEnabled = card.canShare
        val click = ClickDelegate({ onShare(it, holder.bindingAdapterPosition) }, card)
        holder.share?.setOnClickListener { click(it) }
    }
}
