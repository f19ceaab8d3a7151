package app.face

/**
 * Whether the local camera currently sees a face, as the room's pusher last reported it (set when the
 * face state flips while video is on).
 */
object FaceState {
    @Volatile
    @JvmStatic
    var hasFace: Boolean = false
}
