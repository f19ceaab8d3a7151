package notification

/**
 * The notification kinds NotificationRouterActivity routes by (their ordinal travels in the notification's intent).
 * Numbered in the order the router first names them; AnchorOffline keeps ordinal 2, the same as
 * notify.NotifyType.AnchorOffline, which NotifyService posts and HomeActivity reads.
 */
enum class NotificationType {
    PelraTro,
    MoneyOnline,
    AnchorOffline,
}
