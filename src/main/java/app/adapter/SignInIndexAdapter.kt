package app.adapter

import android.view.View
import android.widget.TextView
import app.dialog.internal.ViewUtils
import com.prirerex.lite.vibe.app.R

/**
 * The day grid of the sign-in dialog (app.notify5.SignInDialog; GuidePostAction, GuideMountTask and
 * ClearAnimationAction hold it). One cell per day of the calendar, labelled with its day number;
 * the cell at [selectedIndex] (the view model's page index) is marked selected. While [guideEnabled]
 * (the first showing), the selected cell is handed to [listener] once bound, so the dialog can mount
 * its guide on it, and it pulses while [isAnimating]; the guide's finish clears [isAnimating] and
 * refreshes the grid.
 */
class SignInIndexAdapter : ContentAdapterBase(R.layout.item_sign_in_day) {

    /** Whether the dialog shows its sign-in guide (mounted on the selected cell). */
    @JvmField
    var guideEnabled: Boolean = false

    /** Told of the selected cell's view when the guide is to be mounted on it. */
    @JvmField
    var listener: ((View) -> Unit)? = null

    /** Whether the selected cell still pulses (until the guide finishes). */
    @JvmField
    var isAnimating: Boolean = true

    /** The selected day's position; setting it rebinds the grid. */
    var selectedIndex: Int = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(holder: ItemViewHolder, item: Any?) {
        val position = holder.adapterPosition
        val cell = holder.itemView
        holder.getView<TextView>(R.id.sign_in_day_label).text = (position + 1).toString()
        val selected = position == selectedIndex
        cell.isSelected = selected
        if (selected && guideEnabled) {
            listener?.invoke(cell)
        }
        if (selected && isAnimating) {
            ViewUtils.pulse(cell)
        } else {
            cell.clearAnimation()
        }
    }
}
