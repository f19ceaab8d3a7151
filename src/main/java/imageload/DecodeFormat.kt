package imageload

/** The decode formats the app's image loader picks from (Glide's DecodeFormat). */
object DecodeFormat {
    /** 16-bit pixels, half the memory of the default; used for large backgrounds. */
    @JvmField
    val PREFER_RGB_565: com.bumptech.glide.load.DecodeFormat = com.bumptech.glide.load.DecodeFormat.PREFER_RGB_565
}
