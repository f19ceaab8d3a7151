/*
 * Lists the private room themes for a RecyclerView: submitList swaps in a whole new list and
 * redraws every row, with no diffing, and each bind fills one row's name, Glide-loaded icon and
 * selected state from that theme.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.data.model.privat.PrivateRoomThemeInfo

/**
 * The private room edit sheet's theme list: each theme's icon and name, the selected one
 * (isSelect) drawn selected. submitList shows the list it is given.
 */
class ThemeAdapter : RecyclerView.Adapter<ThemeAdapter.ThemeViewHolder>() {

    private var items: List<PrivateRoomThemeInfo> = emptyList()

    fun submitList(list: List<PrivateRoomThemeInfo>) {
        // The caller's list is held by reference, so changes made to it afterwards show only after
        // the next notify.
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThemeViewHolder =
        ThemeViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_private_room_theme, parent, false)
        )

    override fun onBindViewHolder(holder: ThemeViewHolder, position: Int) {
        val theme = items[position]
        holder.name.text = theme.themeName
        // Loading into a recycled row's ImageView replaces the load it started for its earlier
        // theme, so a late image can't land on the wrong row.
        Glide.with(holder.icon).load(theme.themeIconUrl).into(holder.icon)
        // Set on every bind, false as well as true, so a recycled row never keeps the previous
        // theme's selection.
        holder.itemView.isSelected = theme.isSelect
    }

    class ThemeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Both views are looked up once per holder, not on each bind.
         */
        val icon: ImageView = view.findViewById(R.id.private_room_theme_icon)
        val name: TextView = view.findViewById(R.id.private_room_theme_name)
    }
}
