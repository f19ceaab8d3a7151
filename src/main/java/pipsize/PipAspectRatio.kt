package pipsize

/** Aspect ratio of the live room's picture-in-picture window: the portrait stream's 9:16. */
object PipAspectRatio {
    @JvmStatic
    val width: Int = 9

    @JvmStatic
    val height: Int = 16
}
