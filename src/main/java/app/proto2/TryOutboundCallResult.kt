/*
 * Holds a proto3 message made of one status enum and three strings (targetUid, failedReason,
 * matchId), along with the Wire adapter that reads and writes it. The class is an immutable value.
 * The constructor sets every field, newBuilder always throws, and copy swaps only the retained
 * unknown bytes. Encoding omits every field that equals its default, and decoding restores those
 * defaults when a field is absent. An unrecognised status number or an unknown tag is not lost: it
 * goes into unknownFields and is written again on the next encode.
 */
package app.proto2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize

import java.io.IOException

import okio.ByteString

import StringDecoder.StringDecoder

/**
 * The defaults are the proto3 identity values: TRY_OUTBOUND_CALL_NONE and empty strings. Tags 1 to
 * 4 fix the wire positions, and data encoded earlier depends on them.
 */
class TryOutboundCallResult(
    @field:WireField(tag = 1, adapter = "com.prirerex.lib.api.hiiu.TryOutboundCallStatus#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    val status: TryOutboundCallStatus = TryOutboundCallStatus.TRY_OUTBOUND_CALL_NONE,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING",
            jsonName = "targetUid", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
    val targetUid: String = "",
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING",
            jsonName = "failedReason", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2)
    val failedReason: String = "",
    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING",
            jsonName = "matchId", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 3)
    val matchId: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TryOutboundCallResult, Nothing>(ADAPTER, unknownFields) {

    /**
     * Always throws AssertionError carrying a decoded message. Instances cannot be built step by
     * step, so use the constructor or copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    // Same field values with the given unknown fields.
    fun copy(unknownFields: ByteString): TryOutboundCallResult =
        TryOutboundCallResult(status, targetUid, failedReason, matchId, unknownFields)

    /**
     * The unknown bytes take part in equality. Two results with matching fields but different
     * preserved data compare as unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TryOutboundCallResult) return false
        if (unknownFields != other.unknownFields) return false
        if (status != other.status) return false
        if (targetUid != other.targetUid) return false
        if (failedReason != other.failedReason) return false
        if (matchId != other.matchId) return false
        return true
    }

    /**
     * A lazily computed hash is stored in the superclass slot. A value of 0 there means it has not
     * been computed yet, so a real hash of 0 is recomputed each time. The fields are combined with
     * a multiplier of 37 in declaration order.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + status.hashCode()
            result = result * 37 + targetUid.hashCode()
            result = result * 37 + failedReason.hashCode()
            result = result * 37 + matchId.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Unlike the other fields, the status label is a plain template and not a decoded string. The
     * three strings go through sanitize before being joined inside a decoded prefix and a closing
     * brace.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """status=$status"""
        result += StringDecoder.decode("ti_tu=grdea") + sanitize(targetUid)
        result += StringDecoder.decode("felna_droiase=") + sanitize(failedReason)
        result += StringDecoder.decode("m=aci_tdh") + sanitize(matchId)
        return result.joinToString(prefix = StringDecoder.decode("TusbRo{CurllpOdnyat"), separator = ", ", postfix = "}")
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        /**
         * This is the single adapter that the Message superclass receives. It encodes
         * LENGTH_DELIMITED so that a nested copy is written with a length prefix, and it declares
         * proto3 syntax with a null identity value.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<TryOutboundCallResult> = object : ProtoAdapter<TryOutboundCallResult>(
            FieldEncoding.LENGTH_DELIMITED, 
            TryOutboundCallResult::class, 
            StringDecoder.decode("tgchOCpaaTnypiulo/yReiugpooil.bitsa..sr.demopul"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("a./tplaloiprco")
        ) {
            // Mirrors encode so that the size agrees with the bytes written. For example, a
            // message with only matchId "xyz" counts 1 tag byte + 1 length byte + 3 = 5, plus the
            // size of any unknown bytes.
            override fun encodedSize(value: TryOutboundCallResult): Int {
                var size = value.unknownFields.size
                if (value.status != TryOutboundCallStatus.TRY_OUTBOUND_CALL_NONE) size += TryOutboundCallStatus.ADAPTER.encodedSizeWithTag(1, value.status)
                if (value.targetUid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.targetUid)
                if (value.failedReason != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.failedReason)
                if (value.matchId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.matchId)
                return size
            }

            // Emits tags 1 to 4 in order, skipping defaults, and then appends the unknown bytes
            // unchanged.
            @Throws(IOException::class)
            override fun encode(writer: ProtoWriter, value: TryOutboundCallResult) {
                if (value.status != TryOutboundCallStatus.TRY_OUTBOUND_CALL_NONE) TryOutboundCallStatus.ADAPTER.encodeWithTag(writer, 1, value.status)
                if (value.targetUid != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.targetUid)
                if (value.failedReason != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.failedReason)
                if (value.matchId != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.matchId)
                writer.writeBytes(value.unknownFields)
            }

            // Because this writer builds output from the end backwards, the unknown bytes and tags
            // 4 down to 1 are written in reverse. The result matches the forward encode byte for
            // byte.
            @Throws(IOException::class)
            override fun encode(writer: ReverseProtoWriter, value: TryOutboundCallResult) {
                writer.writeBytes(value.unknownFields)
                if (value.matchId != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.matchId)
                if (value.failedReason != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.failedReason)
                if (value.targetUid != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.targetUid)
                if (value.status != TryOutboundCallStatus.TRY_OUTBOUND_CALL_NONE) TryOutboundCallStatus.ADAPTER.encodeWithTag(writer, 1, value.status)
            }

            // Loops until nextTag signals the end with -1. Each recognised tag replaces its local,
            // so the last occurrence of a duplicate wins, and unrecognised tags are read into the
            // unknown-field buffer.
            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): TryOutboundCallResult {
                var status = TryOutboundCallStatus.TRY_OUTBOUND_CALL_NONE
                var targetUid = ""
                var failedReason = ""
                var matchId = ""
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    if (tag == -1) break
                    when (tag) {
                        // If the status number has no local enum constant, status stays
                        // TRY_OUTBOUND_CALL_NONE and the number is stored as a varint unknown
                        // field, so it is preserved on re-encode.
                        1 -> try { status = TryOutboundCallStatus.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
                        2 -> targetUid = ProtoAdapter.STRING.decode(reader)
                        3 -> failedReason = ProtoAdapter.STRING.decode(reader)
                        4 -> matchId = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The token from beginMessage closes this message, and the call returns every
                // unknown field gathered while reading it.
                return TryOutboundCallResult(
                    status = status,
                    targetUid = targetUid,
                    failedReason = failedReason,
                    matchId = matchId,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Only the unknown bytes are cleared. status and the three strings are kept as they
            // are.
            override fun redact(value: TryOutboundCallResult): TryOutboundCallResult = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
