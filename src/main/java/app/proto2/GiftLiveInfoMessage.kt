/*
 * Pairs an optional SpecieProgress (field 1) with an optional LiveSession (field 2) in an
 * immutable proto3 message, serialized through the companion ADAPTER. Each nested value is
 * delegated to its own type's ADAPTER for sizing, encoding, decoding and redaction. Absent fields
 * are neither written nor counted, and any unrecognized tags read during decoding are preserved as
 * unknownFields and appended on encode. equals and hashCode compare the unknown bytes as well as
 * both fields. The cached hash is safe to reuse because no field changes after construction.
 */
package app.proto2

import app.gift2.SpecieProgress
import app.live2.LiveSession
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import StringDecoder.StringDecoder

class GiftLiveInfoMessage(
    @field:WireField(1, adapter = "com.prirerex.lib.hiiu.api.gift.ExtraGiftSpecieInfo#ADAPTER", label = WireField.Label.OMIT_IDENTITY, jsonName = "extraGiftSpecie", schemaIndex = 0)
    val extraGiftSpecie: SpecieProgress? = null,
    @field:WireField(2, adapter = "com.prirerex.lib.api.live.LiveInfo#ADAPTER", label = WireField.Label.OMIT_IDENTITY, jsonName = "liveInfo", schemaIndex = 1)
    val liveInfo: LiveSession? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GiftLiveInfoMessage, Nothing>(
    ADAPTER,
    unknownFields
) {
    /**
     * There is no builder, so this always throws. Use the constructor or ADAPTER.decode.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GiftLiveInfoMessage) return false
        // Messages with identical fields but different retained unknown bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (extraGiftSpecie != other.extraGiftSpecie) return false
        if (liveInfo != other.liveInfo) return false
        return true
    }

    override fun hashCode(): Int {
        // The inherited hashCode field caches the result, with 0 meaning not yet computed.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (extraGiftSpecie?.hashCode() ?: 0)
            // The hash is folded with multiplier 37 in field order. With both fields null and no
            // unknown bytes it equals ByteString.EMPTY.hashCode() * 37 * 37.
            result = result * 37 + (liveInfo?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Only non-null fields are printed, joined by the separator between the fixed prefix and
        // suffix.
        if (extraGiftSpecie != null) result += (StringDecoder.decode("efei=_rcsg_tetxpai") + extraGiftSpecie)
        if (liveInfo != null) result += (StringDecoder.decode("lof=vi_ine") + liveInfo)
        return result.joinToString(StringDecoder.decode(", "), StringDecoder.decode("NtpnytaEe{GhrCaeSfoeigifitcx"), StringDecoder.decode("}"))
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<GiftLiveInfoMessage> = object : ProtoAdapter<GiftLiveInfoMessage>(
            FieldEncoding.LENGTH_DELIMITED, 
            GiftLiveInfoMessage::class, 
            StringDecoder.decode("tgchiGiye/.teeaptfaoafSpsuig.ocoitgieix.yeEpp.onhliarmCN"), 
            Syntax.PROTO_3, 
            null, 
            StringDecoder.decode("afp.ntpityo/iroo")
        ) {
            override fun encodedSize(value: GiftLiveInfoMessage): Int {
                // Each non-null field adds its tagged, length-prefixed size, and null fields add
                // nothing. This matches exactly what encode writes.
                var size = value.unknownFields.size
                if (value.extraGiftSpecie != null) size += SpecieProgress.ADAPTER.encodedSizeWithTag(1, value.extraGiftSpecie)
                if (value.liveInfo != null) size += LiveSession.ADAPTER.encodedSizeWithTag(2, value.liveInfo)
                return size
            }

            override fun encode(writer: ProtoWriter, value: GiftLiveInfoMessage) {
                // Fields are written in tag order, 1 then 2, followed by the unknown bytes.
                if (value.extraGiftSpecie != null) SpecieProgress.ADAPTER.encodeWithTag(writer, 1, value.extraGiftSpecie)
                if (value.liveInfo != null) LiveSession.ADAPTER.encodeWithTag(writer, 2, value.liveInfo)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: GiftLiveInfoMessage) {
                // The reverse writer builds output from the end, so unknown bytes come first and
                // field 1 comes last. This reproduces the forward byte order.
                writer.writeBytes(value.unknownFields)
                if (value.liveInfo != null) LiveSession.ADAPTER.encodeWithTag(writer, 2, value.liveInfo)
                if (value.extraGiftSpecie != null) SpecieProgress.ADAPTER.encodeWithTag(writer, 1, value.extraGiftSpecie)
            }

            override fun decode(reader: ProtoReader): GiftLiveInfoMessage {
                var extraGiftSpecie: SpecieProgress? = null
                var liveInfo: LiveSession? = null
                // Tags may arrive in any order. A repeated tag overwrites the earlier value, and a
                // field absent from the input stays null.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> extraGiftSpecie = SpecieProgress.ADAPTER.decode(reader)
                        2 -> liveInfo = LiveSession.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GiftLiveInfoMessage(
                    extraGiftSpecie = extraGiftSpecie,
                    liveInfo = liveInfo,
                    unknownFields = unknownFields
                )
            }

            // Each present field is redacted by its own adapter. The unknown bytes are dropped
            // because they cannot be inspected.
            override fun redact(value: GiftLiveInfoMessage): GiftLiveInfoMessage = GiftLiveInfoMessage(
                extraGiftSpecie = value.extraGiftSpecie?.let(SpecieProgress.ADAPTER::redact),
                liveInfo = value.liveInfo?.let(LiveSession.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
