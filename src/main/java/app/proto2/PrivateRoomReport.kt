/*
 * Wraps a single PrivateRoomAgoraReportAction enum value as a proto3 message, which the companion
 * ADAPTER sizes, encodes and decodes through the Wire runtime. When action is
 * PRIVATE_ROOM_AUDIO_REPORT_ACTION_NONE, the encoding holds nothing but any preserved unknown
 * bytes, and decoding an empty buffer gives back that same default. Unrecognised tags and enum
 * numbers are kept as unknown bytes, so re-encoding passes them on unchanged.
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
import okio.ByteString

class PrivateRoomReport(

    @field:WireField(tag = 1,
            adapter = "com.prirerex.lib.api.hiiu.PrivateRoomAgoraReportAction#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0
    )
    val action: PrivateRoomAgoraReportAction = PrivateRoomAgoraReportAction.PRIVATE_ROOM_AUDIO_REPORT_ACTION_NONE,

    unknownFields: ByteString = ByteString.EMPTY
) : Message<PrivateRoomReport, Nothing>(ADAPTER, unknownFields) {

    companion object {
        /**
         * A single instance shared by every message and handed to the Message superclass
         * constructor.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<PrivateRoomReport> = object : ProtoAdapter<PrivateRoomReport>(
            FieldEncoding.LENGTH_DELIMITED, PrivateRoomReport::class, StringDecoder.StringDecoder.decode("tgchrRo.iRyapoqp.pg/a.aoe.eipulemietoogAsri"), Syntax.PROTO_3, null, StringDecoder.StringDecoder.decode("aa./roet_imvporpioorpt")) {
            // Suppose action is a constant numbered 2 and there are no unknown bytes: the size is
            // 2, one byte for the key 1<<3|0 = 8 and one for the varint 2.
            override fun encodedSize(value: PrivateRoomReport): Int {
                var size = value.unknownFields.size
                if (value.action != PrivateRoomAgoraReportAction.PRIVATE_ROOM_AUDIO_REPORT_ACTION_NONE) size += PrivateRoomAgoraReportAction.ADAPTER.encodedSizeWithTag(1, value.action)
                return size
            }

            // The skip condition must stay identical to the one in encodedSize so the computed
            // size matches the bytes written.
            override fun encode(writer: ProtoWriter, value: PrivateRoomReport) {
                if (value.action != PrivateRoomAgoraReportAction.PRIVATE_ROOM_AUDIO_REPORT_ACTION_NONE) PrivateRoomAgoraReportAction.ADAPTER.encodeWithTag(writer, 1, value.action)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so the unknown bytes go first here
            // and still end up after tag 1 in the output.
            override fun encode(writer: ReverseProtoWriter, value: PrivateRoomReport) {
                writer.writeBytes(value.unknownFields)
                if (value.action != PrivateRoomAgoraReportAction.PRIVATE_ROOM_AUDIO_REPORT_ACTION_NONE) PrivateRoomAgoraReportAction.ADAPTER.encodeWithTag(writer, 1, value.action)
            }

            override fun decode(reader: ProtoReader): PrivateRoomReport {
                var action: PrivateRoomAgoraReportAction = PrivateRoomAgoraReportAction.PRIVATE_ROOM_AUDIO_REPORT_ACTION_NONE
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // An action number with no matching constant is re-added as a VARINT
                        // unknown field under tag 1. In that case action stays NONE, but the
                        // number survives a later encode.
                        1 -> try {
                            action = PrivateRoomAgoraReportAction.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                return PrivateRoomReport(
                    action = action,
                    unknownFields = unknownFields
                )
            }

            // Clearing unknownFields also throws away any unrecognised action number that decode
            // stored there.
            override fun redact(value: PrivateRoomReport): PrivateRoomReport = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }

    fun copy(unknownFields: ByteString = this.unknownFields): PrivateRoomReport = PrivateRoomReport(
        action = action,
        unknownFields = unknownFields
    )

    /**
     * Unknown bytes are compared too, so two messages with the same action can still differ.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PrivateRoomReport) return false
        if (unknownFields != other.unknownFields) return false
        if (action != other.action) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        // Zero means the cached hash has not been computed yet, so a true hash of 0 is simply
        // recomputed on each call.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + action.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * The builder type parameter is Nothing, so this call always throws.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    /**
     * Prints only the action; the unknown bytes are left out.
     */
    override fun toString(): String = mutableListOf<String>().apply {
        add(StringDecoder.StringDecoder.decode("action=") + action)
    }.joinToString(prefix = StringDecoder.StringDecoder.decode("AooRer{qgRtraep"), separator = StringDecoder.StringDecoder.decode(", "), postfix = StringDecoder.StringDecoder.decode("}"))
}
