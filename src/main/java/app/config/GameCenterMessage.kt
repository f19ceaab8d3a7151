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
) : PushMessage()
