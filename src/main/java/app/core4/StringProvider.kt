/*
 * Returns two decoded parts combined by StringDecoder.join on each call.
 */
package app.core4

import StringDecoder.StringDecoder
import StringDecoder.StringDecoder.decode

object StringProvider : () -> String {
    override operator fun invoke(): String = StringDecoder.join(decode("apupi_"), decode("fsuqtcu_ben_neae"))
}
