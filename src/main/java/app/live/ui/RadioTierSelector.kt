/*
 * Writes the count of the checked gift tier into a shared Ref.IntRef whenever the radio group's
 * selection changes.
 */
package app.live.ui

import app.live.notice.GiftInfo2
import com.prirerex.lite.vibe.app.R
import kotlin.jvm.internal.Ref

class RadioTierSelector(
    private val selection: Ref.IntRef,
    private val source: GiftInfo2
) : android.widget.RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: android.widget.RadioGroup?, checkedId: Int) {
        val target = selection
        val info = source
        // A missing tier list or entry falls back to 1, 7 or 17; any other id leaves the value
        // unchanged.
        when (checkedId) {
            R.id.osb -> target.element = info.giftCntGear?.getOrNull(0)?.count ?: 1
            R.id.os6 -> target.element = info.giftCntGear?.getOrNull(1)?.count ?: 7
            R.id.osh -> target.element = info.giftCntGear?.getOrNull(2)?.count ?: 17
        }
    }
}
