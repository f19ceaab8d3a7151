package notify

/** The kinds of notification the app posts (their ordinal travels in the notification's intent). */
enum class NotifyType {
    Message,
    Call,
    AnchorOffline,
    Live,
}
