/*
 * Defines a proto3 message made of a boolean switch (tag 1) and an optional nested PeriodMessage
 * (tag 2), plus any unknown bytes. ADAPTER writes switch only when true and the nested message
 * only when non-null. It defers to PeriodMessage.ADAPTER for the nested value's size, encoding,
 * decoding and redaction. Equality, hashing and copy cover all three parts, and hashing is cached
 * in the field Message provides.
 */
package app.proto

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
 * Both fields default to their proto3 identity values, false and null. A decoded message that
 * never carried them therefore equals VideoChatMicRenewalStatus().
 */
class VideoChatMicRenewalStatus(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val switch: Boolean = false,
    @field:WireField(
        tag = 2,
        adapter = "com.prirerex.lib.api.appfeature.VideoChatMicRenewalDetail#ADAPTER",
        jsonName = "videoChatMicRenewalDetail",
        oneofName = "detail",
        schemaIndex = 1
    )
    val videoChatMicRenewalDetail: PeriodMessage? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<VideoChatMicRenewalStatus, Nothing>(ADAPTER, unknownFields) {

    /**
     * This type exposes no builder, so newBuilder always throws AssertionError; use copy or the
     * constructor.
     */
    override fun newBuilder() = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is VideoChatMicRenewalStatus) return false
        if (unknownFields != other.unknownFields) return false
        if (switch != other.switch) return false
        // The nested messages are compared with their own equals, and two nulls count as equal.
        if (videoChatMicRenewalDetail != other.videoChatMicRenewalDetail) return false
        return true
    }

    override fun hashCode(): Int {
        // The value is cached in the inherited hashCode field, where 0 means not yet computed. A
        // real hash of 0 is simply recomputed on each call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + switch.hashCode()
            // A null detail adds 0. For example, if unknownFields hashes to u, switch is true
            // (Boolean hash 1231) and the detail is null, the result is (u*37+1231)*37.
            result = result * 37 + (videoChatMicRenewalDetail?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    @Suppress("NAME_SHADOWING")
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += StringDecoder.decode("switch=") + switch
        // The detail appears in the text only when it is present, while switch is always shown.
        if (videoChatMicRenewalDetail != null) result += StringDecoder.decode("vaeeeilim_ori_tta_danhccw=le_d") + videoChatMicRenewalDetail
        return result.joinToString(
            prefix = StringDecoder.decode("FStthnccen{atiDloiiwu"),
            separator = StringDecoder.decode(", "),
            postfix = StringDecoder.decode("}")
        )
    }

    /**
     * Any argument left out keeps the current value. redact uses this to swap in the redacted
     * detail and clear the unknown bytes.
     */
    fun copy(
        switch: Boolean = this.switch,
        videoChatMicRenewalDetail: PeriodMessage? = this.videoChatMicRenewalDetail,
        unknownFields: ByteString = this.unknownFields
    ): VideoChatMicRenewalStatus = VideoChatMicRenewalStatus(switch, videoChatMicRenewalDetail, unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField val ADAPTER: ProtoAdapter<VideoChatMicRenewalStatus> = object :
                ProtoAdapter<VideoChatMicRenewalStatus>(
            FieldEncoding.LENGTH_DELIMITED,
            VideoChatMicRenewalStatus::class,
            StringDecoder.decode("tgcarihpaaaccei..wlppuDo/etoitioFamogetpef.n.liSysutenp"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("anp.ctpeito/irlo")
        ) {
            override fun encodedSize(value: VideoChatMicRenewalStatus): Int {
                var size = value.unknownFields.size
                // false is the proto3 identity value, so it is neither counted nor written.
                // Decoding then restores it as the default.
                if (value.switch) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.switch)
                // No null check is needed here: Wire's encodedSizeWithTag gives 0 for a null
                // value, and encodeWithTag writes nothing for one.
                size += PeriodMessage.ADAPTER.encodedSizeWithTag(2,
                        value.videoChatMicRenewalDetail)
                return size
            }

            override fun encode(writer: ProtoWriter, value: VideoChatMicRenewalStatus) {
                if (value.switch) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.switch)
                PeriodMessage.ADAPTER.encodeWithTag(writer, 2,
                        value.videoChatMicRenewalDetail)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: com.squareup.wire.ReverseProtoWriter,
                    value: VideoChatMicRenewalStatus) {
                // In reverse order, unknown bytes are written first, then tag 2, then tag 1. The
                // finished output thus matches the forward path's order: 1, 2, then the unknown
                // bytes.
                writer.writeBytes(value.unknownFields)
                PeriodMessage.ADAPTER.encodeWithTag(writer, 2,
                        value.videoChatMicRenewalDetail)
                if (value.switch) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.switch)
            }

            override fun decode(reader: ProtoReader): VideoChatMicRenewalStatus {
                // Both fields start at their defaults and stay there if their tags never appear.
                var switch: Boolean = false
                var videoChatMicRenewalDetail: PeriodMessage? = null
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> switch = ProtoAdapter.BOOL.decode(reader)
                        // If tag 2 appears more than once, the last nested message read replaces
                        // the earlier ones.
                        2 -> videoChatMicRenewalDetail = PeriodMessage.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return VideoChatMicRenewalStatus(
                    switch = switch,
                    videoChatMicRenewalDetail = videoChatMicRenewalDetail,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Redaction passes a present detail through PeriodMessage.ADAPTER.redact, leaves a
            // null detail as null, keeps switch unchanged and clears the unknown bytes.
            override fun redact(value: VideoChatMicRenewalStatus): VideoChatMicRenewalStatus =
                    value.copy(
                videoChatMicRenewalDetail =
                        value.videoChatMicRenewalDetail?.let(PeriodMessage.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
