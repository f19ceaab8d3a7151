package app.dialog5

import android.widget.ImageView
import app.adapter.ContentAdapterBase
import app.adapter.ItemViewHolder
import app.live.model2.IconInfo
import com.bumptech.glide.Glide
import com.prirerex.lite.vibe.app.R

/**
 * The room detail sheet's privilege grid (ItemGridFragment): one cell per [IconInfo] of RoomDetail.privilegeDesc,
 * its icon over its name (the cell layout of the reward grid; its amount line stays empty).
 */
class PrivilegeAdapter : ContentAdapterBase(R.layout.item_reward_grid) {

    /** Shows [items] (none for null). */
    fun setData(items: List<IconInfo>?) {
        setNewData(items ?: emptyList<IconInfo>())
    }

    override fun convert(holder: ItemViewHolder, item: Any?) {
        val info = item as? IconInfo ?: return
        val icon = holder.getView<ImageView>(R.id.reward_grid_icon)
        Glide.with(icon).load(info.icon).into(icon)
        holder.setText(R.id.reward_grid_name, info.name)
    }
}
