/*
 * Reads a string array object from LogUploader's store under a decoded key, with null as default,
 * cast to a nullable array.
 */
package app.analytics3

import StringDecoder.StringDecoder as StringDecoder2

val LogTagsProvider = object : (() -> Array<String>?) {
    override fun invoke(): Array<String>? {
        return LogUploader.prefsLazy.value.getObject(
            Array<String>::class.java,
            StringDecoder2.decode("cyesa_hrks"),
            null
        ) as Array<String>?
    }
}
