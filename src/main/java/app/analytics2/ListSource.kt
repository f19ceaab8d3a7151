package app.analytics2

/** The chat tab lists, as the tab events report them: [key] (also read as [value]) names the list. */
enum class ListSource {
    IM_LIST,
    CALL_HISTORY_LIST,
    CHAT_LIST;

    val key: String get() = name

    val value: String get() = name
}
