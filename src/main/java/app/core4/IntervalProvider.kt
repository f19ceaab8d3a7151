/*
 * Returns a stored integer preference, with 120 as the fallback.
 */
package app.core4

import StringDecoder.StringDecoder

object IntervalProvider : () -> Int {
    override fun invoke(): Int = GiftViewModel.preferences.get(GiftViewModel.Companion).getInt(StringDecoder.decode("rttsrea_ndarfh_oibeu"), 120)

}
