/*
 * Supplies a boolean read from LogUploader's store under a decoded key, passing false as default.
 */
package app.analytics3

import StringDecoder.StringDecoder as StringDecoder2

val LogEnabledProvider = object : (() -> Boolean) {
    override fun invoke(): Boolean {
        return LogUploader.prefsLazy.value.getBoolean(
            StringDecoder2.decode("io_o_sness_gypl"),
            false
        )
    }
}
