package app.decode2

import B8f.lO
import blur.BlurConfig
import kotlin.jvm.internal.aa8

object BlurOptions {
    /**
     * Option keyed by the decoder's class; requests without it are refused by BlurBitmapDecoder.
     */
    val blurOption: lO<BlurConfig> = lO.cv(aa8.h1(BlurBitmapDecoder::class.java).jh())
}
