/*
 * Defines a proto3 message that carries a timeout value, a match id and an optional user profile,
 * together with the Wire adapter that sizes, writes, reads and redacts it. Instances come from the
 * constructor or copy, because newBuilder always throws. ADAPTER writes only the fields that
 * differ from zero or null, then the unknown bytes kept from decoding, and decode restores the
 * same defaults for anything absent. equals and hashCode take in every field plus those unknown
 * bytes.
 */
package app.proto2

import app.country2.UserProfile
import StringDecoder.StringDecoder
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * All three fields use OMIT_IDENTITY, so a timeout or match_id of 0 and a null user_info are never
 * written. The tags are 1, 10 and 11, and they must stay in step with the adapter branches.
 */
public class MatchTimeout(
    @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0,
    )
    val timeout: Long = 0L,
    @field:WireField(
            tag = 10,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            jsonName = "matchId",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 1,
    )
    val match_id: Long = 0L,
    @field:WireField(
            tag = 11,
            adapter = "com.prirerex.lib.api.mcommon.UserInfo#ADAPTER",
            jsonName = "userInfo",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 2,
    )
    val user_info: UserProfile? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<MatchTimeout, Nothing>(ADAPTER, unknownFields) {
    /**
     * No builder type exists, so this always throws AssertionError and changes have to go through
     * copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is MatchTimeout) return false
        // Unknown bytes carried over from decoding take part in equality, so equal known fields
        // alone are not enough.
        if (unknownFields != other.unknownFields) return false
        if (timeout != other.timeout) return false
        if (match_id != other.match_id) return false
        if (user_info != other.user_info) return false
        return true
    }

    override fun hashCode(): Int {
        // The cached value in the base class is reused unless it is 0, in which case the hash is
        // rebuilt from the unknown bytes and the three fields with a multiplier of 37.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + timeout.hashCode()
            result = result * 37 + match_id.hashCode()
            result = result * 37 + (user_info?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // timeout and match_id are always printed, and user_info only when it is present.
        result += StringDecoder.decode("tietum=o") + timeout
        result += StringDecoder.decode("m=aci_tdh") + match_id
        if (user_info != null) result += StringDecoder.decode("uof=ei_snr") + user_info
        return result.joinToString(prefix = StringDecoder.decode("Ntea{hiiIMycvtonft"),
                separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
    }

    public fun copy(
        timeout: Long = this.timeout,
        match_id: Long = this.match_id,
        user_info: UserProfile? = this.user_info,
        unknownFields: ByteString = this.unknownFields
    ): MatchTimeout = MatchTimeout(timeout, match_id, user_info, unknownFields)

    public companion object {
        // Built like the adapter for MatchStateUpdate, length-delimited proto3 with a null
        // identity, so it can be nested inside other messages.
        @JvmField
        public val ADAPTER: ProtoAdapter<MatchTimeout> = object : ProtoAdapter<MatchTimeout>(
                FieldEncoding.LENGTH_DELIMITED, 
                MatchTimeout::class, 
                StringDecoder.decode("tgchiIeppoh.siMea.apoNii.tmyougiof.vtiatnelc/y"), 
                Syntax.PROTO_3, 
                null, 
                StringDecoder.decode("afp.ntpityo/iroo")
            ) {
            override fun encodedSize(`value`: MatchTimeout): Int {
                // For timeout = 1 and match_id = 0 the result is the unknown byte count plus 2,
                // one key byte for tag 1 and one varint byte; match_id adds nothing because zero
                // is skipped.
                var size = value.unknownFields.size
                if (value.timeout != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1,
                        value.timeout)
                if (value.match_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(10,
                        value.match_id)
                if (value.user_info != null) size += UserProfile.ADAPTER.encodedSizeWithTag(11,
                        value.user_info)
                return size
            }

            // Ascending tag order, then the unknown bytes, using the same skip conditions as
            // encodedSize so that the sizes agree.
            override fun encode(writer: ProtoWriter, `value`: MatchTimeout): Unit {
                if (value.timeout != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.timeout)
                if (value.match_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 10, value.match_id)
                if (value.user_info != null) UserProfile.ADAPTER.encodeWithTag(writer, 11,
                        value.user_info)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, `value`: MatchTimeout): Unit {
                // Reverse order, unknown bytes first and tag 1 last, because this writer prepends
                // and the finished bytes must match the forward encode.
                writer.writeBytes(value.unknownFields)
                if (value.user_info != null) UserProfile.ADAPTER.encodeWithTag(writer, 11,
                        value.user_info)
                if (value.match_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 10, value.match_id)
                if (value.timeout != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.timeout)
            }

            override fun decode(reader: ProtoReader): MatchTimeout {
                var timeout: Long = 0L
                var matchId: Long = 0L
                var userInfo: UserProfile? = null
                // Tags other than 1, 10 and 11 are kept as unknown bytes rather than dropped, and
                // a repeated tag overwrites the earlier value.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> timeout = ProtoAdapter.INT64.decode(reader)
                        10 -> matchId = ProtoAdapter.INT64.decode(reader)
                        11 -> userInfo = UserProfile.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return MatchTimeout(
                    timeout = timeout,
                    match_id = matchId,
                    user_info = userInfo,
                    unknownFields = unknownFields
                )
            }

            // Only the nested profile is redacted through its adapter; timeout and match_id stay,
            // and the unknown bytes are cleared.
            override fun redact(`value`: MatchTimeout): MatchTimeout = value.copy(
                user_info = value.user_info?.let(UserProfile.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        // Fixes the Java serialization version for this message class.
        private const val serialVersionUID: Long = 0L
    }
}
