package app.settings4

/**
 * What a call was started from. [value] (also [key]) is the text stored with a call record: the
 * constant's name. [fromValue] turns it back, giving [Normal] for an unknown text.
 */
enum class CallScene {
    Normal,
    CallBack,
    Interview,
    MeetMatch,
    LiveCall,
    SmartMatch,
    PrivateCall,
    AutoCall,
    SYS_CALL;

    val value: String get() = name
    val key: String get() = name

    fun value(): String = name
    fun key(): String = name
    fun label(): String = name
    fun sceneValue(): String = name
    fun code(): String = name
    /** The scene's text as the NIM call bridge reports it and tags the audio session with. */
    fun sessionId(): String = name

    companion object {
        @JvmStatic
        fun fromValue(value: String?): CallScene = values().firstOrNull { it.name == value } ?: Normal

        @JvmStatic
        fun fromKey(key: String?): CallScene = fromValue(key)
    }
}
