/*
 * Models a proto3 message holding a group id (field 1) and a text reason (field 2), with its Wire
 * adapter. Each field is encoded only when it differs from its zero value, 0 for the id and the
 * empty string for the reason. Decode fills whichever fields appear and keeps other tags as
 * unknown bytes. equals, hashCode, toString and redact all read the two fields together with those
 * bytes, and hashCode stores its result in the Message base.
 */
package app.chat.group

import StringDecoder.StringDecoder as StringDecoder2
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
 * GroupRejection - Message carrying a group id and a reason
 *
 * @property group_id The group this rejection is for
 * @property reason Reason for the rejection
 */
class GroupRejection(
    @field:WireField(
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "groupId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
        tag = 1
    )
    val group_id: Long = 0L,
    @field:WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
        tag = 2
    )
    val reason: String = StringDecoder2.decode(""),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GroupRejection, Nothing>(ADAPTER, unknownFields) {

    /**
     * Because the builder type is Nothing, this method can only throw AssertionError. Instances
     * come from the constructor or from copy.
     */
    override fun newBuilder(): Nothing {
        throw AssertionError(StringDecoder2.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))
    }

    /**
     * This keeps both group_id and reason and swaps in the given unknown bytes; redact uses it.
     */
    fun copy(unknownFields: ByteString): GroupRejection = GroupRejection(group_id, reason, unknownFields)

    /**
     * Every part must match: the unknown bytes, the id and the reason compared as string content.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GroupRejection) return false
        if (unknownFields != other.unknownFields) return false
        if (group_id != other.group_id) return false
        if (reason != other.reason) return false
        return true
    }

    /**
     * The cached value lives in the base hashCode field, with 0 meaning not computed. It mixes
     * unknown bytes, id and reason in that order, each step multiplying by 37. A final result of 0
     * is recomputed every time.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + group_id.hashCode()
            result = result * 37 + reason.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * The reason is passed through Wire's sanitize before joining, so characters inside it are not
     * mistaken for the separator or braces of the printed form.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += "${StringDecoder2.decode("g=rui_odp")}$group_id"
        result += "${StringDecoder2.decode("reason=")}${sanitize(reason)}"
        return result.joinToString(
            prefix = StringDecoder2.decode("RopRGo{qetpurer"),
            separator = ", ",
            postfix = StringDecoder2.decode("}")
        )
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        /**
         * This is the shared adapter behind the Message base. It is length-delimited, so when this
         * message is nested it is written as a length prefix followed by its bytes.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<GroupRejection> = object : ProtoAdapter<GroupRejection>(
            FieldEncoding.LENGTH_DELIMITED,
            GroupRejection::class,
            StringDecoder2.decode("tgccutqlmtepoo_oyp.ReiaGgpp.iraoegprerasRuo/.p.oh"),
            Syntax.PROTO_3,
            null,
            StringDecoder2.decode("a_rh.cptoug/iaotorpp")
        ) {
            // The size adds each present field's key, plus for the reason a length prefix and
            // UTF-8 bytes. For example, reason "full" adds 1 + 1 + 4 = 6, and a 200-byte reason
            // adds 1 + 2 + 200 = 203, since the length then needs a two-byte varint.
            override fun encodedSize(value: GroupRejection): Int {
                var size = value.unknownFields.size
                if (value.group_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.group_id)
                if (value.reason != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.reason)
                return size
            }

            // Fields are written in tag order, id then reason, followed by the unknown bytes. This
            // is the layout the reverse writer must reproduce.
            override fun encode(writer: ProtoWriter, value: GroupRejection) {
                if (value.group_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.group_id)
                if (value.reason != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.reason)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer prepends, so the steps run backwards: unknown bytes first, then
            // reason, then id. The finished output then reads id, reason, unknown bytes.
            override fun encode(writer: ReverseProtoWriter, value: GroupRejection) {
                writer.writeBytes(value.unknownFields)
                if (value.reason != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.reason)
                if (value.group_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.group_id)
            }

            // A missing field keeps its starting value, and a repeated field keeps the last value
            // read. Tags other than 1 and 2 are captured verbatim by readUnknownField.
            override fun decode(reader: ProtoReader): GroupRejection {
                var group_id = 0L
                var reason = StringDecoder2.decode("")
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> group_id = ProtoAdapter.INT64.decode(reader)
                        2 -> reason = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GroupRejection(
                    group_id = group_id,
                    reason = reason,
                    unknownFields = unknownFields
                )
            }

            // Redaction keeps both the id and the reason and drops only the unknown bytes.
            override fun redact(value: GroupRejection): GroupRejection = value.copy(unknownFields = ByteString.EMPTY)
        }
    }
}
