package app.guide

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * The enter-room guide of a RoomGuideInfoReply (the guide protocol's EnterRoomGuideInfo). No reader
 * of the app looks inside it, so it declares no fields: what it carries is kept as unknown fields
 * and written back unchanged.
 */
class EnterRoomGuideInfo(
    unknownFields: ByteString = ByteString.EMPTY
) : Message<EnterRoomGuideInfo, Nothing>(ADAPTER, unknownFields) {
    /**
     * Builders are not offered for this type, so this always throws.
     */
    override fun newBuilder(): Nothing = throw AssertionError()

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EnterRoomGuideInfo) return false
        return unknownFields == other.unknownFields
    }

    override fun hashCode(): Int = unknownFields.hashCode()

    fun copy(unknownFields: ByteString = this.unknownFields): EnterRoomGuideInfo = EnterRoomGuideInfo(unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<EnterRoomGuideInfo> = object : ProtoAdapter<EnterRoomGuideInfo>(
            FieldEncoding.LENGTH_DELIMITED,
            EnterRoomGuideInfo::class,
            null,
            Syntax.PROTO_3,
            null,
            null
        ) {
            override fun encodedSize(value: EnterRoomGuideInfo): Int = value.unknownFields.size

            override fun encode(writer: ProtoWriter, value: EnterRoomGuideInfo) {
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: EnterRoomGuideInfo) {
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): EnterRoomGuideInfo {
                val unknownFields = reader.forEachTag(reader::readUnknownField)
                return EnterRoomGuideInfo(unknownFields)
            }

            override fun redact(value: EnterRoomGuideInfo): EnterRoomGuideInfo = value.copy(unknownFields = ByteString.EMPTY)
        }
    }
}
