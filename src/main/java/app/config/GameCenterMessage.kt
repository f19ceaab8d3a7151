package app.config

/**
 * Parse fills these fields by position, so constructor order determines which value lands in each
 * field.
 */
data class GameCenterMessage(
    val main: String?,
    val sec: String?,
    val extraAvatar: String?,
    val buttonText1: String?,
    val buttonText2: String?
) : PushMessage() {
    /** The game's name and the message title the game-center intent carries; parse fills neither (nothing in the tree gives them), so both stay null. */
    @JvmField
    var gameName: String? = null

    @JvmField
    var title: String? = null
}
