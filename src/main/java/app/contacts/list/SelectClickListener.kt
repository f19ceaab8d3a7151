package app.contacts.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemViewHolder
import com.prirerex.lite.vibe.app.lib_commons.model.ContentData

/**
 * The check mark of one content row: a tap flips the item's selection and binds the row again,
 * so the check shows the new state.
 */
class SelectClickListener(
    private val data: ContentData,
    private val adapter: ChatViewModel,
    private val holder: ItemViewHolder,
) : View.OnClickListener {

    override fun onClick(view: View) {
        data.isSelect = !data.isSelect
        val position = holder.bindingAdapterPosition
        if (position != RecyclerView.NO_POSITION) {
            adapter.notifyItemChanged(position)
        }
    }
}
