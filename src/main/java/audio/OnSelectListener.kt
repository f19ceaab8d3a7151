package audio

/**
 * Told each state the recording player ([CallTimer]) enters: 11 playing, 12 paused, 13 stopped,
 * 14 finished or failed (the states IxreVioActivity.updateRecordState draws).
 */
interface OnSelectListener {
    fun onSelected(index: Int)
}
