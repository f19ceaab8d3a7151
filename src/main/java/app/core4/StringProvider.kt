package app.core4

import app.strings.StringDecoder

/**
 * Builds the value from two parts on every call; nothing is cached.
 */
object StringProvider : () -> String {
    override operator fun invoke(): String = StringDecoder.join(StringDecoder.decode("apupi_"), StringDecoder.decode("fsuqtcu_ben_neae"))
}
