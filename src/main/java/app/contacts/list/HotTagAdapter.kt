/*
 * Binds HotAndLiveSubTag chips with layout s7q. The chip whose tagEnum equals selectedTag is
 * marked selected and recolored, and taps report their position through itemClickListener.
 * selectedTag is read only during binding, so rows must be bound again after it changes for the
 * new selection to appear.
 */
package app.contacts.list

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.HotAndLiveSubTag
import app.adapter.ContentAdapterBase
import app.adapter.ItemViewHolder
import app.core4.CodeMatcher
import app.util7.UiHelper

class HotTagAdapter : ContentAdapterBase(R.layout.s7q, null) {

    /**
     * Compared with each tag's tagEnum. A null value matches only tags whose tagEnum is also null.
     */
    var selectedTag: String? = null

    /** Called with the tapped chip's position; setting it registers it with the list. */
    var itemClickListener: ((Int) -> Unit)? = null
        set(value) {
            field = value
            // A null value passes null to setOnItemClickListener. Otherwise the lambda is wrapped
            // in a listener that ignores the adapter and view arguments.
            setOnItemClickListener(value?.let { onClick ->
                object : ContentAdapterBase.Listener {
                    override fun onContentItemClick(adapter: ContentAdapterBase, view: android.view.View, position: Int) {
                        onClick(position)
                    }
                }
            })
        }

    override fun convert(holder: ItemViewHolder?, item: Any?) {

        val tag = item as HotAndLiveSubTag?
        tag?.run {
            // holder is asserted non-null whenever the item is a tag.
            val rlTag = holder!!.getView<ConstraintLayout>(R.id.dj6)
            val select = tagEnum == selectedTag
            rlTag.isSelected = select
            holder.getView<TextView>(R.id.tvName).run {
                text = name

                if (select) {
                    // When isMatched() is true, selected and unselected chips both use color cyr
                    // and keep their background alpha; only isSelected differs.
                    when (CodeMatcher.isMatched()) {
                        true -> {
                            holder.getView<TextView>(R.id.tvName)
                                .setTextColor(UiHelper.getColor(R.color.cyr))
                        }

                        false -> {
                            // mutate() keeps the alpha change on this chip's own drawable.
                            // Selected chips get 40, and unselected chips get 255, which is fully
                            // opaque.
                            rlTag.background.mutate().alpha = 40
                            setTextColor(UiHelper.getColor(R.color.f_8))
                        }
                    }
                } else {
                    when (CodeMatcher.isMatched()) {
                        true -> {
                            holder.getView<TextView>(R.id.tvName)
                                .setTextColor(UiHelper.getColor(R.color.cyr))
                        }

                        false -> {
                            rlTag.background.mutate().alpha = 255
                            setTextColor(UiHelper.getColor(R.color.f_9))
                        }
                    }
                }
            }
        }
    }
}
