/*
 * Supplies a new PartyWallFragment built from a decoded string and false.
 */
package app.live4

import StringDecoder.StringDecoder

private object SettingsProvider : () -> Any? {
    override fun invoke(): Any? = PartyWallFragment.newInstance(
        StringDecoder.decode("eprlpo_egexa"), false
    )
}
