package com.prirerex.lite.vibe.app.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import app.live.model2.LiveDataInfo
import com.prirerex.lite.vibe.app.live.data.LiveMicUserInfo
import app.live.model2.RankEntry2 as RankEntry

/**
 * Mic region of a video party room: one [RoomVideoPartyMicRegionView] per mic seat, in seat order,
 * laid out in rows of [COLUMNS] seats that share the region's space. The seat list arrives with
 * its update sequence; a list older than the one shown is ignored, while a sequence of 0 or less
 * (a reset, or an update without one) is always applied. The click listeners given here are handed
 * to every seat, also to seats added later.
 */
class RoomVideoPartyMicRegionViewGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** The seat views by mic index, in seat order. */
    @get:JvmName("micViewsMap")
    val micViews: LinkedHashMap<Int, RoomVideoPartyMicRegionView> = LinkedHashMap()

    /** The same seat views, under the name the position tracker reads them with. */
    val micViewMap: Map<Int, RoomVideoPartyMicRegionView> get() = micViews

    /** The seats' income entries received with a total. */
    val incomeList: ArrayList<RankEntry> = ArrayList()

    private var currentData: List<LiveMicUserInfo> = emptyList()
    private var lastSequence: Long = 0L

    private var onBeanClickListener: ((LiveMicUserInfo) -> Unit)? = null
    private var onGemClickListener: ((LiveMicUserInfo) -> Unit)? = null
    private var onAvatarClickListener: ((LiveMicUserInfo) -> Unit)? = null

    init {
        orientation = VERTICAL
    }

    fun getMicViews(): Map<Int, RoomVideoPartyMicRegionView> = micViews

    /** The seat list last shown. */
    fun getCurrentData(): List<LiveMicUserInfo> = currentData

    fun setOnBeanClickListener(listener: (LiveMicUserInfo) -> Unit) {
        onBeanClickListener = listener
        micViews.values.forEach { it.onBeanClickListener = listener }
    }

    fun setOnGemClickListener(listener: (LiveMicUserInfo) -> Unit) {
        onGemClickListener = listener
        micViews.values.forEach { it.onGemClickListener = listener }
    }

    fun setOnAvatarClickListener(listener: (LiveMicUserInfo) -> Unit) {
        onAvatarClickListener = listener
        micViews.values.forEach { it.onAvatarClickListener = listener }
    }

    /** Shows the seat list of the given update sequence. */
    fun updateMics(sequence: Long?, micList: List<LiveMicUserInfo>) {
        setMicList(sequence ?: 0L, micList)
    }

    /** Shows the seat list of the given update sequence (see the class comment for stale lists). */
    fun setMicList(sequence: Long, micList: List<LiveMicUserInfo>) {
        if (sequence > 0L && sequence < lastSequence) return
        if (sequence > 0L) lastSequence = sequence
        val seats = micList.sortedBy { it.micId }
        currentData = seats
        if (seats.isEmpty()) incomeList.clear()
        val sameSeats = seats.map { it.micId } == micViews.keys.toList()
        if (!sameSeats) {
            val old = LinkedHashMap(micViews)
            micViews.clear()
            seats.forEach { info -> micViews[info.micId] = old[info.micId] ?: newSeatView() }
            layoutSeats()
        }
        seats.forEachIndexed { index, info -> micViews[info.micId]?.bindInfo(info, index) }
    }

    /**
     * Re-applies the seats' video effects; forced after the server accepted a seat change, so
     * seats showing the same user are drawn again.
     */
    fun refreshSeat(data: LiveDataInfo, force: Boolean) {
        micViews.values.forEach { view -> view.currentInfo?.let { view.updateEffect(it, force) } }
    }

    private fun newSeatView(): RoomVideoPartyMicRegionView =
        RoomVideoPartyMicRegionView(context, null, 0).also {
            it.onBeanClickListener = onBeanClickListener
            it.onGemClickListener = onGemClickListener
            it.onAvatarClickListener = onAvatarClickListener
        }

    private fun layoutSeats() {
        for (i in 0 until childCount) (getChildAt(i) as? LinearLayout)?.removeAllViews()
        removeAllViews()
        micViews.values.chunked(COLUMNS).forEach { rowSeats ->
            val row = LinearLayout(context)
            row.orientation = HORIZONTAL
            row.weightSum = COLUMNS.toFloat()
            rowSeats.forEach { row.addView(it, LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f)) }
            addView(row, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f))
        }
    }

    companion object {
        /** Seats per row. */
        const val COLUMNS = 3
    }
}
