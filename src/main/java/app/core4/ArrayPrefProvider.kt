/*
 * Reads a string array from the shared preferences on every call, passing null as the fallback.
 */
package app.core4

import StringDecoder.StringDecoder

object ArrayPrefProvider : () -> Array<String>? {
    override operator fun invoke(): Array<String>? =
        GiftViewModel.preferences.get(GiftViewModel.Companion).getArray(Array<String>::class.java,
            StringDecoder.decode("aan_etesonuqch_bcer"), null) as Array<String>?
}
