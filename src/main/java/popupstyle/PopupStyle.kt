package popupstyle

/** How a floating popup appears: Normal shows and hides it at once (no fade). */
enum class PopupStyle(val fadeMillis: Long) {
    Normal(0L),
}
