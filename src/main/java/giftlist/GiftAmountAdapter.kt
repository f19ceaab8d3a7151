package giftlist

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The amount picker of GiftPanelFragment: one row per amount the selected gift can be sent in
 * (GUESS: the gift's amount list holds the amounts as numbers, the value the click reports). The
 * row at [selectedPosition] is drawn selected; a tap selects its row and reports its amount to
 * [onItemClick].
 */
class GiftAmountAdapter : RecyclerView.Adapter<GiftAmountAdapter.AmountViewHolder>() {

    /** The selected row; the panel sets it from the gift's stored choice before [setNewData]. */
    var selectedPosition: Int = 0

    /** Called with the tapped row's amount. */
    var onItemClick: ((Int) -> Unit)? = null

    private val amounts = ArrayList<Int>()

    /** Replaces the amounts (null = none) and redraws the list. */
    fun setNewData(list: List<Int>?) {
        amounts.clear()
        if (list != null) amounts.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = amounts.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AmountViewHolder {
        val text = TextView(parent.context)
        text.gravity = Gravity.CENTER
        text.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return AmountViewHolder(text)
    }

    override fun onBindViewHolder(holder: AmountViewHolder, position: Int) {
        val amount = amounts[position]
        holder.amountText.text = amount.toString()
        holder.amountText.isSelected = position == selectedPosition
        holder.amountText.setOnClickListener {
            val index = holder.bindingAdapterPosition
            if (index == RecyclerView.NO_POSITION) return@setOnClickListener
            selectedPosition = index
            notifyDataSetChanged()
            onItemClick?.invoke(amounts[index])
        }
    }

    class AmountViewHolder(val amountText: TextView) : RecyclerView.ViewHolder(amountText)
}
