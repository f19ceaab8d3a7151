package com.prirerex.lite.vibe.app.internal.widget.swipecard

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import java.util.LinkedList

/**
 * A deck of the adapter's items, up to three cards stacked with the current one on top (child 0,
 * drawn last). Each card sits in a SwipeLayout: dragged or flung past a quarter of the width it
 * leaves — to the left it is skipped (card action 1), to the right it is taken (card action 2) — and
 * the next item comes up; when the deck runs empty the listener hears action 5 (load more). While a
 * card moves, the listener updates its overlay: direction 1 left, 2 right, 3 back in the middle.
 */
class SwipeCardLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    interface OnSwipeListener {
        fun updateOverlay(direction: Int, view: View)

        fun onCardAction(cardAction: Int, data: Any?)
    }

    /** Cards for the items of a list (the list is shared with the caller, first item on top). */
    abstract class Adapter<T>(@JvmField internal val list: LinkedList<T>) {
        /** The item on the top card, null while the deck is empty. */
        @JvmField
        var currentItem: T? = null

        abstract fun createView(): View

        abstract fun bindView(view: View?, position: Int, item: T?)
    }

    /** An adapter naming its steps onCreateView/onBindView. */
    abstract class CardAdapter<T>(list: LinkedList<T>) : Adapter<T>(list) {
        abstract fun onCreateView(): View

        abstract fun onBindView(view: View?, index: Int, item: Any?)

        override fun createView(): View = onCreateView()

        override fun bindView(view: View?, position: Int, item: T?) = onBindView(view, position, item)
    }

    private var listener: OnSwipeListener? = null
    /** The deck's adapter, null until setAdapter; callers read it to attach one only once. */
    var adapter: Adapter<Any?>? = null
        private set

    init {
        isChildrenDrawingOrderEnabled = true
    }

    fun setOnSwipeListener(listener: OnSwipeListener?) {
        this.listener = listener
    }

    @Suppress("UNCHECKED_CAST")
    fun setAdapter(adapter: Adapter<*>?) {
        this.adapter = adapter as Adapter<Any?>?
        removeAllViews()
        fill()
    }

    /** Child 0 is the top card, so children are drawn last to first. */
    override fun getChildDrawingOrder(childCount: Int, drawingPosition: Int): Int = childCount - 1 - drawingPosition

    internal fun onDrag(card: SwipeLayout, direction: Int) {
        card.getChildAt(0)?.let { listener?.updateOverlay(direction, it) }
    }

    /** The top card has left: its item goes, the next card comes up and the listener hears the action. */
    internal fun onSwiped(card: SwipeLayout, cardAction: Int) {
        val a = adapter ?: return
        val items = a.list
        val item = if (items.isEmpty()) null else items.removeFirst()
        removeView(card)
        fill()
        listener?.onCardAction(cardAction, item)
        if (items.isEmpty()) listener?.onCardAction(5, null)
    }

    private fun fill() {
        val a = adapter ?: return
        val items = a.list
        while (childCount < minOf(MAX_CARDS, items.size)) {
            val position = childCount
            val view = a.createView()
            val card = SwipeLayout(context)
            card.addView(view)
            addView(card, position, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            a.bindView(view, position, items[position])
        }
        a.currentItem = items.firstOrNull()
    }

    private companion object {
        const val MAX_CARDS = 3
    }
}
