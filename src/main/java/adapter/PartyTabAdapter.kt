package adapter

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prirerex.lite.vibe.app.lib_commons.model.LiveThemeSubTab
import com.prirerex.lite.vibe.app.lib_commons.model.TransParams

/**
 * The row of tabs above the party wall: one title per [LiveThemeSubTab]; one tab is selected at a
 * time. With [selectFirst] the first tab starts selected. Clicking another tab selects it and
 * passes it to [onTabSelected]; clicking the selected tab does nothing.
 */
class PartyTabAdapter(
    val context: Context,
    val tabs: List<LiveThemeSubTab>,
    selectFirst: Boolean,
    private val onTabSelected: (LiveThemeSubTab) -> Unit,
) : RecyclerView.Adapter<PartyTabAdapter.TabHolder>() {

    /** Position of the selected tab; -1 while none is. */
    var selectedPosition: Int = if (selectFirst && tabs.isNotEmpty()) 0 else -1
        private set

    class TabHolder(val title: TextView) : RecyclerView.ViewHolder(title)

    /** The selected tab, or null while none is. */
    fun selectedTab(): LiveThemeSubTab? = tabs.getOrNull(selectedPosition)

    /** The list parameters of the selected tab. */
    fun selectedTransParams(): TransParams? = selectedTab()?.transParams

    /** Selects the tab at [position] and tells the listener; out-of-range or same positions are ignored. */
    fun select(position: Int) {
        if (position !in tabs.indices || position == selectedPosition) return
        val previous = selectedPosition
        selectedPosition = position
        if (previous >= 0) notifyItemChanged(previous)
        notifyItemChanged(position)
        onTabSelected(tabs[position])
    }

    override fun getItemCount(): Int = tabs.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabHolder {
        val title = TextView(parent.context).apply {
            gravity = Gravity.CENTER
            val padding = (12 * parent.resources.displayMetrics.density).toInt()
            setPadding(padding, 0, padding, 0)
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
            )
        }
        return TabHolder(title)
    }

    override fun onBindViewHolder(holder: TabHolder, position: Int) {
        val tab = tabs[position]
        holder.title.text = tab.tagName.orEmpty()
        holder.title.isSelected = position == selectedPosition
        holder.title.setOnClickListener { select(holder.bindingAdapterPosition) }
    }
}
