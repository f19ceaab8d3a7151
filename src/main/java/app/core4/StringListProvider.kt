/*
 * Reads a string array preference on each call, with null given as the fallback.
 */
package app.core4

import StringDecoder.StringDecoder

object StringListProvider : () -> Array<String>? {

    override fun invoke(): Array<String>? =
        GiftViewModel.preferences.get(GiftViewModel.Companion).getArray(
            Array<String>::class.java,
            StringDecoder.decode("tee_bsuecqan"), null) as Array<String>?


}
