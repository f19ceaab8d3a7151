/*
 * Joins decoded separators with MediaUtils.padTwoDigits parts: minutes and seconds, or hours,
 * minutes and seconds once minutes reach 60. It writes the text to the holder's countdownText when
 * that view is bound, and always stores the received value in AppUtils.sessionCount.
 */
package app.live.gift2

import StringDecoder.StringDecoder
import pay.net.MediaUtils
import app.util8.AppUtils

class CountdownUpdater(private val holder: RechargeRewardHolder) : Function1<Int, Unit> {
        override fun invoke(elapsed: Int) {
            holder.countdownText?.let { tv ->
                val m = elapsed / 60
                val text = if (m < 60) {
                    val s = elapsed % 60
                    StringDecoder.decode("0:0") + MediaUtils.padTwoDigits(m) + StringDecoder.decode(":") + MediaUtils.padTwoDigits(s)
                } else {
                    // Example: 3725 gives m 62, so h 1, mins 2 and secs 3725 - 3600 - 120 = 5.
                    val h = m / 60
                    val mins = m % 60
                    val secs = elapsed - (h * 3600) - (mins * 60)
                    MediaUtils.padTwoDigits(h) + StringDecoder.decode(":") + MediaUtils.padTwoDigits(mins) +
                        StringDecoder.decode(":") + MediaUtils.padTwoDigits(secs)
                }
                tv.text = text
            }
            AppUtils.sessionCount = elapsed
        }
    }
