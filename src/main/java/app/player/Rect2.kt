package app.player

/**
 * A region of a video frame in pixels: its left/top corner and its size (the "frame" arrays of a
 * layout description are read into it in this order; the vertex helpers map it to GL coordinates).
 */
data class Rect2(
    @JvmField val left: Int,
    @JvmField val top: Int,
    @JvmField val width: Int,
    @JvmField val height: Int,
)
