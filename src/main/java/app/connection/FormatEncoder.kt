package app.connection

import android.util.Base64
import app.api2.Codec

/**
 * Leaves JSON payloads unchanged and Base64-encodes protobuf payloads without line wraps.
 */
object FormatEncoder : Function2<ByteArray, Codec, ByteArray> {

    /**
     * This when has no else branch, so adding a Codec value requires a new branch here.
     */
    override fun invoke(data: ByteArray, codec: Codec): ByteArray =
        when (codec) {
            Codec.JSON -> data
            Codec.PROTOBUF -> Base64.encode(data, Base64.NO_WRAP)
        }
}
