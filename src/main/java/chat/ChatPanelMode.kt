package chat

/**
 * Receives a value handed on by an observer (prefs.DefaultedSetter passes each preference change,
 * or its fallback, to [apply]).
 */
fun interface ChatPanelMode {
    fun apply(value: Any?)

    companion object {
        /**
         * The static calls the decompiled callers make on this class just before an API-level-specific
         * call (InitNotificationChannelsCoroutine before the API 26 channel, WebViewResources before the
         * API 24 locale list) read as a class-init access: there is nothing to set up.
         */
        @JvmStatic
        fun init() {
        }

        @JvmStatic
        fun prepare() {
        }
    }
}
