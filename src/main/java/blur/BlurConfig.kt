package blur

/**
 * The value of the blur request option (app.decode2.BlurOptions.blurOption): a Glide request that
 * carries one is decoded through BlurBitmapDecoder. The decoder only checks that it is present.
 */
class BlurConfig
