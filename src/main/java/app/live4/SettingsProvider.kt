package app.live4

import core.StringDecoder

private object SettingsProvider : () -> Any? {
    /**
     * Each call builds a new PartyWallFragment; nothing is cached.
     */
    override fun invoke(): Any? = PartyWallFragment.newInstance(
        StringDecoder.decode("eprlpo_egexa"), false
    )
}
