/*
 * Logs at debug level each queued view operation that the channel it is attached to never
 * delivers.
 */
package app.live.rtc

import StringDecoder.StringDecoder as StringDecoder2
import app.core4.Logger

object OperationLogger : (ViewOptions) -> Unit {
    override fun invoke(options: ViewOptions) {
        Logger.d(StringDecoder2.decode("xtctUl-siRh"), StringDecoder2.decode("ueinaatl:e h dpnoonr") + options)
    }
}
