/*
 * Pairs two optional RankEntry values, top_send_user under tag 1 and top_receive_user under tag 2,
 * as a proto3 message with its own companion ADAPTER. The adapter's encodedSize, both encode
 * overloads, decode and redact treat the two fields the same way. A null entry is left off the
 * wire, a present one is delegated to RankEntry.ADAPTER, and unrecognized tags ride along in
 * unknownFields. MelraRaInfo2 embeds this message as its result field and calls this adapter for
 * it.
 */
package app.model3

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
 * Both entries are nullable with null as the proto3 identity, so an instance built with no
 * arguments has neither entry and encodes to zero bytes.
 */
class MelraRaResult2(
    @field:WireField(
        tag = 1,
        adapter = "com.prirerex.lib.api.moment.MelraRaUserInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "topSendUser",
        schemaIndex = 0
    )
    val top_send_user: RankEntry? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.prirerex.lib.api.moment.MelraRaUserInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "topReceiveUser",
        schemaIndex = 1
    )
    val top_receive_user: RankEntry? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<MelraRaResult2, Nothing>(ADAPTER, unknownFields) {

    /**
     * Always throws, so there is no builder; change a value by constructing a new instance.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is MelraRaResult2) return false
        // Comparing unknownFields first means messages that differ only in unrecognized tags are
        // unequal.
        if (unknownFields != other.unknownFields) return false
        if (top_send_user != other.top_send_user) return false
        if (top_receive_user != other.top_receive_user) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is computed once and stored in Message's hashCode field; a computed value of
        // exactly 0 is not distinguishable from "unset" and is recomputed each call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // With both entries null the hash is unknownFields.hashCode() * 37 * 37, since each
            // null contributes 0.
            result = result * 37 + top_send_user.hashCode()
            result = result * 37 + top_receive_user.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Each entry is printed only when non-null, so a message with neither entry prints just
        // the prefix and suffix.
        if (top_send_user != null) result += StringDecoder.decode("t__runedeposs=") + top_send_user
        if (top_receive_user != null) result += StringDecoder.decode("ti=vpuc_reoe_erse") + top_receive_user
        return result.joinToString(StringDecoder.decode(", "), StringDecoder.decode("PsMitl{keRcue"), StringDecoder.decode("}"))
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<MelraRaResult2> = object : ProtoAdapter<MelraRaResult2>(
            FieldEncoding.LENGTH_DELIMITED, 
            MelraRaResult2::class, 
            StringDecoder.decode("tgcpiuo.ikyapPtp.eg/c.aRemecpklMmilsoo.esei"),
            Syntax.PROTO_3, 
            null,
            StringDecoder.decode("amp.ptpkceo/irio")
        ) {
            override fun encodedSize(value: MelraRaResult2): Int {
                var size = value.unknownFields.size
                // Each present entry adds its tag byte, a length varint and the RankEntry payload;
                // this must skip exactly the same fields as encode.
                if (value.top_send_user != null) size += RankEntry.ADAPTER.encodedSizeWithTag(1, value.top_send_user)
                if (value.top_receive_user != null) size += RankEntry.ADAPTER.encodedSizeWithTag(2, value.top_receive_user)
                return size
            }

            override fun encode(writer: ProtoWriter, value: MelraRaResult2) {
                // Ascending tag order: sender, then receiver, then unknown bytes.
                if (value.top_send_user != null) RankEntry.ADAPTER.encodeWithTag(writer, 1, value.top_send_user)
                if (value.top_receive_user != null) RankEntry.ADAPTER.encodeWithTag(writer, 2, value.top_receive_user)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: MelraRaResult2) {
                // Written in the opposite order because ReverseProtoWriter prepends, which leaves
                // the finished bytes identical to the forward encode.
                writer.writeBytes(value.unknownFields)
                if (value.top_receive_user != null) RankEntry.ADAPTER.encodeWithTag(writer, 2, value.top_receive_user)
                if (value.top_send_user != null) RankEntry.ADAPTER.encodeWithTag(writer, 1, value.top_send_user)
            }

            override fun decode(reader: ProtoReader): MelraRaResult2 {
                var top_send_user: RankEntry? = null
                var top_receive_user: RankEntry? = null
                // A repeated tag 1 or 2 replaces the earlier entry instead of merging; unmodeled
                // tags are collected and returned as unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> top_send_user = RankEntry.ADAPTER.decode(reader)
                        2 -> top_receive_user = RankEntry.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return MelraRaResult2(
                    top_send_user = top_send_user,
                    top_receive_user = top_receive_user,
                    unknownFields = unknownFields
                )
            }

            // Redacts each present entry through RankEntry.ADAPTER, keeps null entries null and
            // discards unknown bytes.
            override fun redact(value: MelraRaResult2): MelraRaResult2 = MelraRaResult2(
                top_send_user = value.top_send_user?.let(RankEntry.ADAPTER::redact),
                top_receive_user = value.top_receive_user?.let(RankEntry.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
