package app.chat.card

/** The level card a chat message (subtype 2003) carries: the user's key and text, the level and a count. */
class LevelCardInfo(val flags: Int) {
    var key: String = ""
    var text: String = ""
    var level: Int = 0
    var count: Int = 0

    fun applyKey(key: String) {
        this.key = key
    }

    fun applyText(text: String) {
        this.text = text
    }

    fun applyLevel(level: Int) {
        this.level = level
    }

    fun applyCount(count: Int) {
        this.count = count
    }
}
