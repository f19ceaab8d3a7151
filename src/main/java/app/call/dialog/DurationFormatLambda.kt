/*
 * Writes an elapsed duration in seconds into the PrivateCallFragment's time label, with a trailing
 * 's'. Below an hour it uses minutes:seconds, and from an hour on it uses hours:minutes:seconds.
 */
package app.call.dialog

import StringDecoder.StringDecoder as StringDecoder2
import pay.net.MediaUtils

class DurationFormatLambda(
    val this_PrivateCallFragment: PrivateCallFragment
) : (Number) -> Unit {
    override fun invoke(duration: Number) {
        // Any fractional part of the duration is dropped by toInt.
        duration.toInt().let { totalSeconds ->
            this_PrivateCallFragment.timeLabel?.text = buildString {
                append(
                    when {
                        // Under a minute, for example 42, the label is the "0:" prefix followed by
                        // the padded 42.
                        totalSeconds / 60 == 0 -> StringDecoder2.decode("0:") + MediaUtils.padTwoDigits(totalSeconds % 60)
                        // For 1 to 59 minutes, 125 gives 2 and 5, each padded. From 3600 on, 3725
                        // gives hours 1, minutes 3725/60%60 = 2 and seconds 3725-3600-120 = 5.
                        totalSeconds / 60 < 60 -> "${MediaUtils.padTwoDigits(totalSeconds / 60)}:${MediaUtils.padTwoDigits(totalSeconds % 60)}"
                        else -> {
                            "${MediaUtils.padTwoDigits(totalSeconds / 3600)}:${MediaUtils.padTwoDigits(
                                totalSeconds / 60 % 60
                            )}:${MediaUtils.padTwoDigits(
                                totalSeconds - totalSeconds / 3600 * 3600 - totalSeconds / 60 % 60 * 60
                            )}"
                        }
                    }
                )
                append('s')
            }
        }
    }

}
