/*
 * Mutable holder: fields start empty, zero or null, and each apply method just overwrites its one
 * field without checks.
 */
package app.chat.card

/** The user card a chat message (subtypes 1001/1014) carries; the parser fills it field by field. */
class UserCardInfo(val flags: Int) {
    /**
     * Null until applyUser or applyGame runs; both take non-null values, so a set user or game
     * cannot be cleared.
     */
    var user: CardUser? = null
    var key: String = ""
    var number: Int = 0
    var tag: String = ""
    var label: String = ""
    var caption: String = ""
    var game: CardGame? = null

    fun applyUser(user: CardUser) {
        this.user = user
    }

    fun applyKey(key: String) {
        this.key = key
    }

    fun applyNumber(number: Int) {
        this.number = number
    }

    fun applyTag(tag: String) {
        this.tag = tag
    }

    fun applyLabel(label: String) {
        this.label = label
    }

    fun applyCaption(caption: String) {
        this.caption = caption
    }

    fun applyGame(game: CardGame) {
        this.game = game
    }
}
