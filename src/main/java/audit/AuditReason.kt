/*
 * Defines a protobuf message holding three string fields, which a Wire ProtoAdapter turns to and
 * from the proto3 wire format. The adapter in the companion object does all encoding, size
 * computation and decoding, and the message class passes it to its Message superclass. Tags the
 * decoder does not know are kept as raw bytes in unknownFields and written back out after the
 * known fields, so they survive a round trip. Instances are built only through the constructor or
 * copy, because newBuilder always throws.
 */
package audit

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

/**
 * Each field uses OMIT_IDENTITY, so a value equal to the empty string is left out when the message
 * is written.
 */
class AuditReason(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val reason: String = StringDecoder.decode(""),
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "showReason",
        schemaIndex = 1
    )
    val show_reason: String = StringDecoder.decode(""),
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "punishType",
        schemaIndex = 2
    )
    val punish_type: String = StringDecoder.decode(""),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<AuditReason, Nothing>(ADAPTER, unknownFields) {
    /**
     * No builder type exists, since the second type argument of Message is Nothing, so this can
     * only throw.
     */
    override fun newBuilder(): Nothing = throw
            AssertionError(StringDecoder.decode
                ("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    /**
     * unknownFields is part of equality, so two messages with the same three strings but different
     * unknown bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AuditReason) return false
        if (unknownFields != other.unknownFields) return false
        if (reason != other.reason) return false
        if (show_reason != other.show_reason) return false
        if (punish_type != other.punish_type) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode slot, where 0 means not yet computed; a
     * combination that really comes out as 0 is recomputed on each call, which is harmless.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + reason.hashCode()
            result = result * 37 + show_reason.hashCode()
            result = result * 37 + punish_type.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Each field is listed even when it is empty, and every value is passed through sanitize
     * before it is joined.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += StringDecoder.decode("reason=") + sanitize(reason)
        result += StringDecoder.decode("ssrwo_a=neho") + sanitize(show_reason)
        result += StringDecoder.decode("pyhinst=e_up") + sanitize(punish_type)
        return result.joinToString(prefix = 
            StringDecoder.decode("AsRidta{neuo"), separator = ", ", postfix = StringDecoder.decode("}"))
    }

    /**
     * Only the unknown bytes are replaced, and redact relies on this.
     */
    fun copy(unknownFields: ByteString): AuditReason =
        AuditReason(reason, show_reason, punish_type, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<AuditReason> = object : ProtoAdapter<AuditReason>(
            FieldEncoding.LENGTH_DELIMITED, 
            AuditReason::class, 
            
            StringDecoder.decode("tgcadnlmieg.maoaueoA.pRp.enat/psd.iysioio"),
            Syntax.PROTO_3, 
            null, 
            StringDecoder.decode("anirm/otpdp.aoi")
        ) {
            // The size counts the unknown bytes plus each non-empty field with its key and length
            // prefix. For example, reason "ab" adds 4 bytes: 1 for key 10, 1 for length 2, and 2
            // for the data.
            override fun encodedSize(value: AuditReason): Int {
                var size = value.unknownFields.size
                if (value.reason != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.reason)
                if (value.show_reason != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.show_reason)
                if (value.punish_type != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.punish_type)
                return size
            }

            // Known fields are written in ascending tag order and the unknown bytes last, matching
            // what encodedSize counted.
            override fun encode(writer: ProtoWriter, value: AuditReason) {
                if (value.reason != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.reason)
                if (value.show_reason != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.show_reason)
                if (value.punish_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.punish_type)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer builds output from the end, so the steps run in the opposite
            // order to produce the same bytes as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: AuditReason) {
                writer.writeBytes(value.unknownFields)
                if (value.punish_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.punish_type)
                if (value.show_reason != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.show_reason)
                if (value.reason != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.reason)
            }

            // Locals start from the same defaults as the constructor, so fields that are absent on
            // the wire keep their default values.
            override fun decode(reader: ProtoReader): AuditReason {
                var reason: String = StringDecoder.decode("")
                var showReason: String = StringDecoder.decode("")
                var punishType: String = StringDecoder.decode("")
                // The token from beginMessage must be passed to endMessageAndGetUnknownFields,
                // which closes the message and returns the skipped tags as bytes.
                val token = reader.beginMessage()
                while (true) {
                    // A repeated tag overwrites the earlier value, so the last one wins; -1 marks
                    // the end of this message's bytes.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> reason = ProtoAdapter.STRING.decode(reader)
                        2 -> showReason = ProtoAdapter.STRING.decode(reader)
                        3 -> punishType = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return AuditReason(
                    reason = reason,
                    show_reason = showReason,
                    punish_type = punishType,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Redaction only clears unknown bytes, because none of the three strings is marked as
            // redacted.
            override fun redact(value: AuditReason): AuditReason = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
