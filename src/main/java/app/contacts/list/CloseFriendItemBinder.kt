package app.contacts.list

import app.adapter.ContentAdapterBase
import app.adapter.ItemViewHolder
import com.prirerex.lite.vibe.app.R
import im.message.KeyValue

/**
 * 键值选项列表适配器，selectedId 非空时标记 key 与其相同的条目。
 */
class CloseFriendItemBinder(i: Int, list: List<Any?>?) : ContentAdapterBase(i, list) {
    /**
     * selectedId must be set before the first bind, or reading it throws.
     */
    lateinit var selectedId: String

    /** The rows, each a key/value option. */
    @Suppress("UNCHECKED_CAST")
    override fun getItems(): List<KeyValue?> = getData() as List<KeyValue?>

    /** Row taps go to this listener; setting it registers it with the list. */
    var itemListener: ContentAdapterBase.Listener? = null
        set(value) {
            field = value
            setOnItemClickListener(value)
        }

    override fun bind(itemViewHolder: ItemViewHolder?, item: Any?) {
        item as KeyValue
        if (itemViewHolder != null) {
            itemViewHolder.setText(R.id.hce, item.value)
            // With an empty selectedId the marker is left untouched, so recycled rows keep
            // whatever state they had.
            if (selectedId.length > 0) {
                itemViewHolder.setVisible(R.id.o7v, selectedId == item.key)
            }
        }
    }
}
