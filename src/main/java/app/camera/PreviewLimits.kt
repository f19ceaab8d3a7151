package app.camera

/**
 * Bounds of the camera preview: the display size is capped at 1080p, the largest preview size
 * every camera device supports.
 */
object PreviewLimits {
    @JvmField
    val MAX_PREVIEW_SIZE: PreviewSize = PreviewSize(1920, 1080)
}
