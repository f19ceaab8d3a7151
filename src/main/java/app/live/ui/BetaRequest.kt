package app.live.ui

import androidx.viewpager2.widget.ViewPager2
import StringDecoder.StringDecoder as StringCodec

/**
 * [RewardDialog]'s page listener: keeps the dialog's currentTag on the box type of the shown page
 * (page 0 daily, page 1 weekly, as [GammaMessage] builds them), which the click listeners report.
 */
class BetaRequest(private val dialog: RewardDialog) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        dialog.currentTag = if (position == 0) StringCodec.decode("dliya") else StringCodec.decode("weleyk")
    }
}
