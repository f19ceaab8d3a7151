package app.contacts.list

import android.widget.TextView
import app.adapter.ContentAdapterBase
import app.adapter.ItemViewHolder
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.PhotoWallConfigData

/**
 * The photo wall filter's second list: the choices under the picked type (PhotoWallFilterPanel's types 3 and 4). Each row shows a
 * [PhotoWallConfigData.Detail]'s label and is marked while the detail is selected (the same row layout as the
 * panel's tag list, HotTagAdapter).
 */
class FilterSubTypeAdapter : ContentAdapterBase(R.layout.s7q, null) {

    /** Called with the tapped row's position; setting it registers it with the list. */
    var itemClickListener: ((Int) -> Unit)? = null
        set(value) {
            field = value
            setOnItemClickListener(value?.let { onClick ->
                object : ContentAdapterBase.Listener {
                    override fun onContentItemClick(adapter: ContentAdapterBase, view: android.view.View, position: Int) {
                        onClick(position)
                    }
                }
            })
        }

    override fun convert(holder: ItemViewHolder?, item: Any?) {
        val detail = item as? PhotoWallConfigData.Detail ?: return
        val name = holder?.getView<TextView>(R.id.tvName) ?: return
        name.text = detail.showClient
        name.isSelected = detail.selected
    }
}
