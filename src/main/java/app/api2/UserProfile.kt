package app.api2

import com.prirerex.lib.scommon.Gender

/**
 * The client's public parameters as app.dispatch7.buildPubParaData collects them (version name and
 * code, region, language key, country, package, gender, then the session's texts), in that order,
 * with the encoder that turns them into a request body (PubParaEncoder: PubPara as protobuf or
 * JSON). toPubPara maps the properties onto PubPara's fields.
 */
class UserProfile(
    val name: String,
    val userId: Long,
    val email: String?,
    val phone: String,
    val address: String,
    val nickname: String?,
    val gender: Gender,
    val city: String,
    val country: String,
    val zipCode: String,
    val bio: String,
    val extra: String,
    val avatarUrl: String,
    val encoder: (UserProfile, Codec) -> ByteArray,
) {
    /** The encoder under the name ApiClient reads it by (called with these parameters and a codec). */
    val resultHandler: (UserProfile, Codec) -> ByteArray get() = encoder

    /** These parameters encoded as a request body in [codec]. */
    fun resultHandler(codec: Codec): ByteArray = encoder(this, codec)
}
