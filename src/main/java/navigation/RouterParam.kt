package navigation

/** The values a [com.prirerex.lite.vibe.app.lib_commons.model.RouterInfo] carries for a live-room route. */
enum class RouterParam {
    UID,
    RoomType,
    LiveId,
}
