package chat

/**
 * Receives a value handed on by an observer (prefs.DefaultedSetter passes each preference change,
 * or its fallback, to [apply]).
 */
fun interface ChatPanelMode {
    fun apply(value: Any?)
}
