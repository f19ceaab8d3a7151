package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemViewHolder
import app.util.value.ValueWrapper
import com.bumptech.glide.Glide
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.gift.LuckyRankItem
import com.prirerex.lite.vibe.app.lib_commons.widget.AvatarImageView

/**
 * The lucky-gift ranking of the rank dialog (PromoteListFragment): one row per [LuckyRankItem] —
 * rank, avatar, name and coins. A tapped row hands its user id to [onItemClickListener].
 */
class PromoteAdapter : RecyclerView.Adapter<ItemViewHolder>() {

    private val items: MutableList<LuckyRankItem> = ArrayList()

    /** Told the user id of a tapped row. */
    var onItemClickListener: ((String) -> Unit)? = null

    /** Replaces the rows; null shows none. */
    fun setNewData(list: List<LuckyRankItem>?) {
        items.clear()
        if (list != null) items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_member_rank, parent, false)
        val holder = ItemViewHolder(view)
        view.setOnClickListener {
            val position = holder.adapterPosition
            val uid = items.getOrNull(position)?.uid ?: return@setOnClickListener
            onItemClickListener?.invoke(uid)
        }
        return holder
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        holder.setText(R.id.member_rank, item.rank.toString())
        holder.setText(R.id.member_name, item.userInfo?.nickName)
        holder.setText(R.id.member_score, item.coin.toString())
        holder.getView<AvatarImageView>(R.id.member_avatar)?.bindAvatar(
            item.userInfo?.avatarUrl,
            placeholder = ValueWrapper(R.mipmap.st_)
        )
        holder.getView<ImageView>(R.id.member_icon)?.let { Glide.with(it).clear(it) }
    }
}
