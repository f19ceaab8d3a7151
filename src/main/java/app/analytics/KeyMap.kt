package app.analytics

/**
 * A fixed table from single characters to strings (app.model6.KeyTable): [getKeys] lists the
 * characters, [getKeyMap] builds the table for them.
 */
interface KeyMap {
    fun getKeys(): CharArray

    fun getKeyMap(): HashMap<Char, String>
}
