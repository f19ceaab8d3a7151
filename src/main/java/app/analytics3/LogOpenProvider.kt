/*
 * Supplies a boolean read from LogUploader's store under another decoded key, false as default.
 */
package app.analytics3

import StringDecoder.StringDecoder as StringDecoder2

val LogOpenProvider = object : (() -> Boolean) {
    override fun invoke(): Boolean {
        return LogUploader.prefsLazy.value.getBoolean(
            StringDecoder2.decode("is_open"),
            false
        )
    }
}
