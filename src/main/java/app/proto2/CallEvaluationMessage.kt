/*
 * Represents a proto3 message that pairs a 64-bit uid at tag 1 with an optional nested
 * CallEvaluationRequest at tag 2, plus any unrecognised fields. All wire work goes through the
 * companion ADAPTER. Its encodedSize, forward encode, reverse encode and decode must agree on the
 * tags, on skipping a zero uid and on skipping a null nested message. The nested value is sized,
 * written, read and redacted by CallEvaluationRequest.ADAPTER. Because newBuilder always throws,
 * redact and copy create new instances through the constructor.
 */
package app.proto2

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

class CallEvaluationMessage(
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0, tag = 1)
    private val uid:Long = 0,
    @field:WireField(adapter = "com.prirerex.lib.api.hiiu.CallEvaluationMaterialInfo#ADAPTER", jsonName = "materialInfo", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1, tag = 2)
    private val material_info:CallEvaluationRequest? = null,
    unknownFields: ByteString = ByteString.EMPTY
): Message<CallEvaluationMessage, Nothing>(ADAPTER, unknownFields) {


    /**
     * Null when tag 2 was absent from the decoded bytes or was not passed to the constructor.
     */
    val materialInfo: CallEvaluationRequest?
        get() = material_info

    val uidValue: Long
        get() = uid

    /**
     * Compares the unknown fields first, then the uid, then the nested message using its own
     * equals.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CallEvaluationMessage) return false
        if (unknownFields != other.unknownFields) return false
        if (uid != other.uid) return false
        if (material_info != other.material_info) return false
        return true
    }

    /**
     * Cached in the inherited hashCode field, with 0 meaning not computed. A null material_info
     * contributes 0, so null mixes in the same way as a nested message whose hash is 0.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + uid.hashCode()
            result = result * 37 + (material_info?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Always throws; create changed instances with the constructor or copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    /**
     * The uid is always listed, even when it is 0, while material_info appears only when it is
     * non-null.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += StringDecoder.decode("ui=d") + uid
        if (material_info != null) result += StringDecoder.decode("m_eoiailftanr=") + material_info
        return result.joinToString(prefix = StringDecoder.decode("Nlt{loilovfatiafnIoCauynE"), separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
    }

    companion object {
        @JvmField
        val ADAPTER : ProtoAdapter<CallEvaluationMessage> = object: ProtoAdapter<CallEvaluationMessage>(
            FieldEncoding.LENGTH_DELIMITED,
            CallEvaluationMessage::class,
            StringDecoder.decode("tgchivn.iitanom.lIlafaeooto.ly/apiupCeyalpoiNuEf.soig"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("afp.ntpityo/iroo")
        ) {
            // Must equal what encode writes. Tag 2 costs a one-byte key, a varint length and the
            // nested bytes, so a 10-byte nested message adds 12. With uid = 1 another 2 bytes are
            // added, giving 14 before the unknown fields.
            override fun encodedSize(value: CallEvaluationMessage) = value.run {
                var result = value.unknownFields.size
                if (uid != 0L) result += ProtoAdapter.INT64.encodedSizeWithTag(1, uid)
                if (material_info != null) result += CallEvaluationRequest.ADAPTER.encodedSizeWithTag(2, material_info)
                result
            }

            // Writes tag 1, then tag 2, then the retained unknown bytes. A zero uid and a null
            // nested message produce no bytes at all.
            override fun encode(writer: ProtoWriter, value: CallEvaluationMessage) = value.run {
                if (uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, uid)
                if (material_info != null) CallEvaluationRequest.ADAPTER.encodeWithTag(writer, 2, material_info)
                writer.writeBytes(value.unknownFields)
            }

            // Fields are written in descending tag order with the unknown fields first, because
            // the reverse writer lays bytes out back to front; the result reads tag 1, tag 2, then
            // the unknown fields.
            override fun encode(writer: ReverseProtoWriter, value: CallEvaluationMessage)  = value.run {
                writer.writeBytes(value.unknownFields)
                if (material_info != null) CallEvaluationRequest.ADAPTER.encodeWithTag(writer, 2, material_info)
                if (uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, uid)
            }

            override fun decode(reader: ProtoReader): CallEvaluationMessage {
                val beginMessage = reader.beginMessage()
                var uid = 0L
                var material_info: CallEvaluationRequest? = null
                // A second tag 2 replaces the earlier nested message instead of merging with it.
                // Unknown tags are kept and attached to the result through
                // endMessageAndGetUnknownFields.
                while (true) when (val tag = reader.nextTag()) {
                    1 -> uid = ProtoAdapter.INT64.decode(reader)
                    2 -> material_info = CallEvaluationRequest.ADAPTER.decode(reader)
                    -1 -> break
                    else -> reader.readUnknownField(tag)
                }
                return CallEvaluationMessage(uid, material_info, reader.endMessageAndGetUnknownFields(beginMessage))
            }

            // Drops the unknown fields and redacts the nested message through its own adapter when
            // present; the uid is kept as it is.
            override fun redact(value: CallEvaluationMessage) = copy(
                value,
                value.material_info?.let { CallEvaluationRequest.ADAPTER.redact(it) },
                ByteString.EMPTY
            )
        }

        /**
         * Copies the message with another material info and other unknown fields.
         */
        @JvmStatic
        fun copy(message: CallEvaluationMessage, material_info: CallEvaluationRequest?, unknownFields: ByteString): CallEvaluationMessage =
            CallEvaluationMessage(message.uid, material_info, unknownFields)

        private const val serialVersionUID: Long = 0L
    }
}
