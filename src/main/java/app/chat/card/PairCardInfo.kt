package app.chat.card

/** The pairing card a chat message (subtype 2001) carries: the source and target users' key and text. */
class PairCardInfo(val flags: Int) {
    var sourceKey: String = ""
    var sourceText: String = ""
    var targetKey: String = ""
    var targetText: String = ""

    fun applySourceKey(key: String) {
        sourceKey = key
    }

    fun applySourceText(text: String) {
        sourceText = text
    }

    fun applyTargetKey(key: String) {
        targetKey = key
    }

    fun applyTargetText(text: String) {
        targetText = text
    }
}
