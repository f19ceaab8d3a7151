package app.footer

import android.view.View
import android.widget.ImageView
import app.adapter.ItemViewHolder
import com.prirerex.lite.vibe.app.R

/**
 * The footer row of the feedback screen's attachment list (app.contacts.list.ContentAdapter): the
 * "add" cell, drawn in the content row (saf) as the picker dialog's list draws its footer — the
 * add image shown, the remove icon hidden, the cell's background in place of a picture.
 */
class FooterProvider {

    fun bind(holder: ItemViewHolder) {
        holder.getView<ImageView>(R.id.o2i)?.visibility = View.VISIBLE
        holder.getView<ImageView>(R.id.o_9)?.visibility = View.GONE
        holder.getView<ImageView>(R.id.odd)?.setBackgroundResource(R.drawable.bki)
    }
}
