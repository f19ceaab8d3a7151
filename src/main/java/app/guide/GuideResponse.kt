/*
 * Defines a proto3 response message with a flag, a reason string, two optional nested messages
 * (GuideConfig and RoomGuideInfoReply) and an id string, plus the Wire adapter that converts it to
 * and from bytes. Encoding skips each field left at its identity value (false, empty string or
 * null) and then appends the preserved unknown bytes. Decoding fills locals from tags 1 to 5,
 * hands nested bytes to the nested types' ADAPTERs, and keeps every other tag as unknown fields.
 * Redaction recurses into the nested messages, so their unknown fields are dropped as well.
 */
package app.guide

import StringDecoder.StringDecoder
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class GuideResponse(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "canGuide",
        schemaIndex = 0,
    )
    val can_guide: Boolean = false,

    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val reason: String = StringDecoder.decode(""),

    @field:WireField(
        tag = 3,
        adapter = "com.prirerex.lib.api.guide.GuideConfig#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "guideConfig",
        schemaIndex = 2,
    )
    val guide_config: GuideConfig? = null,

    @field:WireField(
        tag = 4,
        adapter = "com.prirerex.lib.api.guide.GuideInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "guideInfo",
        schemaIndex = 3,
    )
    val guide_info: RoomGuideInfoReply? = null,

    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "guideId",
        schemaIndex = 4,
    )
    val guide_id: String = StringDecoder.decode(""),

    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GuideResponse, Nothing>(ADAPTER, unknownFields) {

    /**
     * Builders are not supported: calling this always throws AssertionError.
     */
    override fun newBuilder(): Nothing =
        throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GuideResponse) return false
        // Nested messages are compared through their own equals, so equality is deep, and unknown
        // fields count as well.
        if (unknownFields != other.unknownFields) return false
        if (can_guide != other.can_guide) return false
        if (reason != other.reason) return false
        if (guide_config != other.guide_config) return false
        if (guide_info != other.guide_info) return false
        if (guide_id != other.guide_id) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is computed once and cached in the base class. Each step multiplies by 37 and
        // adds the next field's hash, using 0 for a null nested message. For example, starting
        // from 1 with can_guide true (Boolean hash 1231) gives 1*37+1231 = 1268 before reason is
        // folded in.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + can_guide.hashCode()
            result = result * 37 + reason.hashCode()
            result = result * 37 + (guide_config?.hashCode() ?: 0)
            result = result * 37 + (guide_info?.hashCode() ?: 0)
            result = result * 37 + guide_id.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = ArrayList<String>()
        result += StringDecoder.decode("ced=nugai_") + can_guide
        result += StringDecoder.decode("reason=") + sanitize(reason)
        // Nested messages appear in the text only when present, while the scalar fields are always
        // listed and the strings pass through sanitize.
        if (guide_config != null) result += StringDecoder.decode("gneugi=docif_") + guide_config
        if (guide_info != null) result += StringDecoder.decode("gfi_n=dioeu") + guide_info
        result += StringDecoder.decode("g=udi_ide") + sanitize(guide_id)
        return result.joinToString(
            ", ",
            StringDecoder.decode("GIefupoednsGtRi{"),
            StringDecoder.decode("}"),
        )
    }

    // Copies this message with the given nested messages and unknown fields.
    fun copy(
        guide_config: GuideConfig?,
        guide_info: RoomGuideInfoReply?,
        unknownFields: ByteString,
    ): GuideResponse = GuideResponse(can_guide, reason, guide_config, guide_info, guide_id, unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<GuideResponse> = object : ProtoAdapter<GuideResponse>(
            FieldEncoding.LENGTH_DELIMITED,
            GuideResponse::class,
            StringDecoder.decode("tgcgtf.iieooodee.enlpigadeip/Rmsuou.sp.GpyGaI"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("aeiri/otpup.god")
        ) {
            // Each non-identity field adds its tagged size. Nested messages are sized through
            // their own ADAPTER, which counts the tag, the length prefix and the embedded bytes.
            override fun encodedSize(value: GuideResponse): Int {
                var size = value.unknownFields.size
                // A false flag is the identity value and adds nothing. encodedSize and both encode
                // paths must share these same conditions, or the declared length will not match
                // the bytes written.
                if (value.can_guide) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.can_guide)
                if (value.reason != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.reason)
                if (value.guide_config != null) size += GuideConfig.ADAPTER.encodedSizeWithTag(3, value.guide_config)
                if (value.guide_info != null) size += RoomGuideInfoReply.ADAPTER.encodedSizeWithTag(4, value.guide_info)
                if (value.guide_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.guide_id)
                return size
            }

            // Fields go out in ascending tag order, followed by the unknown bytes.
            override fun encode(writer: ProtoWriter, value: GuideResponse) {
                if (value.can_guide) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.can_guide)
                if (value.reason != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.reason)
                if (value.guide_config != null) GuideConfig.ADAPTER.encodeWithTag(writer, 3, value.guide_config)
                if (value.guide_info != null) RoomGuideInfoReply.ADAPTER.encodeWithTag(writer, 4, value.guide_info)
                if (value.guide_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.guide_id)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer prepends, so it writes the unknown bytes first and then tags 5
            // down to 1, which yields the same byte sequence as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: GuideResponse) {
                writer.writeBytes(value.unknownFields)
                if (value.guide_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.guide_id)
                if (value.guide_info != null) RoomGuideInfoReply.ADAPTER.encodeWithTag(writer, 4, value.guide_info)
                if (value.guide_config != null) GuideConfig.ADAPTER.encodeWithTag(writer, 3, value.guide_config)
                if (value.reason != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.reason)
                if (value.can_guide) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.can_guide)
            }

            // The locals start at the identity values, so any field absent from the input keeps
            // its default in the result.
            override fun decode(reader: ProtoReader): GuideResponse {
                var canGuide = false
                var reason: String = StringDecoder.decode("")
                var guideConfig: GuideConfig? = null
                var guideInfo: RoomGuideInfoReply? = null
                var guideId: String = StringDecoder.decode("")
                val token = reader.beginMessage()
                while (true) {
                    val field = reader.nextTag()
                    when (field) {
                        -1 -> break
                        1 -> canGuide = ProtoAdapter.BOOL.decode(reader)
                        2 -> reason = ProtoAdapter.STRING.decode(reader)
                        // If tag 3 or 4 appears more than once, the later nested message replaces
                        // the earlier one instead of merging with it.
                        3 -> guideConfig = GuideConfig.ADAPTER.decode(reader)
                        4 -> guideInfo = RoomGuideInfoReply.ADAPTER.decode(reader)
                        5 -> guideId = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(field)
                    }
                }
                // The unknown-field bytes must be taken after the loop ends, using the token from
                // beginMessage.
                return GuideResponse(
                    can_guide = canGuide,
                    reason = reason,
                    guide_config = guideConfig,
                    guide_info = guideInfo,
                    guide_id = guideId,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // The scalar fields are kept. Each present nested message is redacted by its own
            // adapter, and the unknown fields are cleared through the three-argument copy.
            override fun redact(value: GuideResponse): GuideResponse {
                return value.copy(
                    guide_config = value.guide_config?.let { GuideConfig.ADAPTER.redact(it) },
                    guide_info = value.guide_info?.let { RoomGuideInfoReply.ADAPTER.redact(it) },
                    unknownFields = ByteString.EMPTY
                )
            }
        }
    }
}
