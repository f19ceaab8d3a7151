/*
 * Holds the memory-only Glide option whose presence switches on the blur decoder.
 */
package app.decode2

import com.bumptech.glide.load.Option
import blur.BlurConfig

object BlurOptions {
    val blurOption: Option<BlurConfig> = Option.memory(BlurBitmapDecoder::class.java.name)
}
