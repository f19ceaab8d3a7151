package app.live.model2

/**
 * Where the room's member sheet (ItemGridFragment) was opened from, as its report's source: [value] (also read as
 * [sourceKey]) names it, the constant's own name as app.analytics2's event enums do — the tree gives no other value.
 */
enum class BetaMessage {
    RoomInformation,
    MessageGuide,
    ;

    val value: String get() = name

    val sourceKey: String get() = name
}
