/*
 * Wraps a list of BizGroupInfo entries in a proto3 message and serialises it through the companion
 * ADAPTER. Each element is handed to BizGroupInfo.ADAPTER through asRepeated, so every entry is
 * written as its own length-delimited field 1 record rather than as one packed block. The
 * constructor takes a snapshot of the given list, and decode gathers entries in the order they
 * arrive on the wire. redact recurses into each element as well as dropping unknown fields.
 */
package app.chat.group

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString
import StringDecoder.StringDecoder

class GroupInfoList(
    infos: List<BizGroupInfo> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GroupInfoList, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "com.prirerex.lib.hiiu.api.chat_group.BizGroupInfo#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 0,
    )
    /**
     * The list is copied into an unmodifiable list, so later changes to the caller's list cannot
     * alter this message after its hash has been cached.
     */
    val infos: List<BizGroupInfo> = immutableCopyOf(StringDecoder.decode("iofsn"), infos)

    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GroupInfoList) return false
        if (unknownFields != other.unknownFields) return false
        if (infos != other.infos) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // A list's hashCode depends on element order, so the same infos in a different order
            // hash and compare as different messages.
            result = result * 37 + infos.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty list is left out of the text entirely rather than printed as empty brackets.
        if (infos.isNotEmpty()) result += StringDecoder.decode("ifsn=o") + infos
        return result.joinToString(
            prefix = StringDecoder.decode("BBIazoGpcuhfi{RornptesGt"),
            separator = StringDecoder.decode(", "),
            postfix = StringDecoder.decode("}")
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GroupInfoList> = object : ProtoAdapter<GroupInfoList>(
            FieldEncoding.LENGTH_DELIMITED,
            GroupInfoList::class,
            StringDecoder.decode("tgccuGosooaBifg.ttryp.auemrBpsoGoiepptlgnap/I_.hpiahcRo.ez"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("a_rh.cptoug/iaotorpp")
        ) {
            override fun encodedSize(`value`: GroupInfoList): Int {
                var size = value.unknownFields.size
                // Unlike the scalar fields elsewhere, this has no zero check. An empty list adds 0
                // bytes, and each element adds its own key byte, length prefix and encoded body.
                size += BizGroupInfo.ADAPTER.asRepeated().encodedSizeWithTag(1, value.infos)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: GroupInfoList) {
                BizGroupInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.infos)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, `value`: GroupInfoList) {
                writer.writeBytes(value.unknownFields)
                BizGroupInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.infos)
            }

            override fun decode(reader: ProtoReader): GroupInfoList {
                // A plain mutable list is enough here because the constructor copies it. Repeated
                // tag 1 records are appended in the order they appear on the wire.
                var infos = mutableListOf<BizGroupInfo>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> infos.add(BizGroupInfo.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GroupInfoList(
                    infos = infos,
                    unknownFields = unknownFields
                )
            }

            // This builds a new instance directly, passes each BizGroupInfo through its adapter's
            // redact, and then drops the unknown bytes.
            override fun redact(`value`: GroupInfoList): GroupInfoList = GroupInfoList(
                infos = value.infos.redactElements(BizGroupInfo.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
