/*
 * Returns a stored string preference, using the Message default as the fallback value.
 */
package app.core4

import StringDecoder.StringDecoder

object DefaultMessageProvider : () -> String {
    override operator fun invoke(): String = GiftViewModel.preferences.get(GiftViewModel.Companion).getString(StringDecoder.decode("auacbrh_e_rrtcnnot"),
        GiftViewModel.Message.defaultValue())
}
