/*
 * Serializes a UserProfile by converting it with toPubPara, then writing either protobuf bytes or
 * Gson JSON as UTF-8, depending on the codec.
 */
package app.dispatch7

import app.api2.Codec
import app.api2.UserProfile
import app.json.GsonHolder
import com.prirerex.lib.scommon.PubPara

object PubParaEncoder : (UserProfile, Codec) -> ByteArray {
    override fun invoke(profile: UserProfile, codec: Codec): ByteArray {
        val req = profile.toPubPara()
        return when (codec) {
            Codec.PROTOBUF -> req.encode()
            Codec.JSON -> GsonHolder.gson.getAdapter(PubPara::class.java).toJson(req).toByteArray(Charsets.UTF_8)
        }
    }
}
