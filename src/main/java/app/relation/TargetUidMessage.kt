/*
 * Carries one int64 target uid as field 1 and maps it to and from protobuf bytes through the
 * companion ADAPTER. The field follows proto3 rules: the value 0 is never written, and a missing
 * field decodes as 0, so the two cannot be told apart. Tags other than 1 are held as unknown bytes
 * and written after the uid. redact and copy keep the uid and change only those bytes.
 */
package app.relation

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

class TargetUidMessage(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "targetUid",
        schemaIndex = 0
    )
    val targetUid: Long = 0,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TargetUidMessage, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    /**
     * Only the unknown bytes can be replaced; redact uses this to clear them while keeping
     * targetUid.
     */
    fun copy(unknownFields: ByteString): TargetUidMessage = TargetUidMessage(targetUid, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TargetUidMessage) return false
        if (unknownFields != other.unknownFields) return false
        if (targetUid != other.targetUid) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Example: with hash h for the unknown bytes and targetUid 7, Long.hashCode gives 7,
            // so the cached result is h * 37 + 7.
            result = result * 37 + targetUid.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The uid is always printed, even when it is 0 and would not be encoded.
        result += StringDecoder.decode("ti_tu=grdea") + targetUid
        return result.joinToString(prefix = StringDecoder.decode("LeRldCss{eFtsoiqerin"), separator = ", ", postfix = StringDecoder.decode("}"))
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TargetUidMessage> = object : ProtoAdapter<TargetUidMessage>(
            FieldEncoding.LENGTH_DELIMITED,
            TargetUidMessage::class,
            StringDecoder.decode("tgcr.ssgs.LFqeaoeypetdliCe.ieatnos.apleiiilp/nrooomR"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("attaoo/rnleipip.ro")
        ) {
            override fun encodedSize(value: TargetUidMessage): Int {
                var size = value.unknownFields.size
                // Example: targetUid 5 costs 1 tag byte plus 1 varint byte, 2 in all; a negative
                // uid is sign-extended to a 10-byte varint, 11 in all; 0 adds nothing.
                if (value.targetUid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.targetUid)
                return size
            }

            override fun encode(writer: ProtoWriter, value: TargetUidMessage) {
                if (value.targetUid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.targetUid)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer builds from the end, so the unknown bytes go first in order to
            // end up after field 1.
            override fun encode(writer: ReverseProtoWriter, value: TargetUidMessage) {
                writer.writeBytes(value.unknownFields)
                if (value.targetUid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.targetUid)
            }

            override fun decode(reader: ProtoReader): TargetUidMessage {
                var targetUid: Long = 0
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If tag 1 appears more than once, each read overwrites the last, so the
                        // final value wins.
                        1 -> targetUid = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TargetUidMessage(
                    targetUid = targetUid,
                    unknownFields = unknownFields
                )
            }

            override fun redact(value: TargetUidMessage): TargetUidMessage {
                // Keeps targetUid and drops only the unknown bytes.
                return value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }
        }
        private const val serialVersionUID: Long = 0L
    }
}
