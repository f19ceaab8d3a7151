/*
 * Wraps an optional FollowData as field 1 and serialises it with the companion ADAPTER. The
 * adapter delegates the nested body to FollowData.ADAPTER for size, both encode directions and
 * decode. A null followData is not written and decodes back to null. Any other tag is retained in
 * unknownFields and written after the nested record.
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
import StringDecoder.StringDecoder

class FollowDataEnvelope(
    @WireField(
        tag = 1,
        adapter = "com.prirerex.lib.api.hiiu.AfterCallActionFollowData#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "followData",
        schemaIndex = 0
    )
    val followData: FollowData? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<FollowDataEnvelope, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FollowDataEnvelope) return false
        if (unknownFields != other.unknownFields) return false
        if (followData != other.followData) return false
        return true
    }

    /**
     * Cached the same way as FollowData's hash. A null followData contributes 0, so an envelope
     * with no record hashes to unknownFields.hashCode() * 37.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (followData?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Only a present followData is listed, using FollowData's own toString.
        if (followData != null) result += StringDecoder.decode("fawllod=a_ot") + followData
        return result.joinToString(prefix = StringDecoder.decode("AlaCnrDl{iAetatatcfo"), separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
    }

    fun copy(followData: FollowData? = this.followData, unknownFields: ByteString =
            this.unknownFields): FollowDataEnvelope = FollowDataEnvelope(followData = followData,
            unknownFields = unknownFields)

    constructor() : this(null, ByteString.EMPTY)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<FollowDataEnvelope> = object :
                ProtoAdapter<FollowDataEnvelope>(
            FieldEncoding.LENGTH_DELIMITED,
            FollowDataEnvelope::class,
            StringDecoder.decode("tgchetye/.ltlafi..ucgmraiADsCe.npoiptpoAlaaiioao"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("a./tplaloiprco")
        ) {
            // The nested record is length-delimited, so its cost is a tag byte, a length varint
            // and the body. A FollowData with only uid = 5 has a 2-byte body and costs 4 bytes
            // here. A non-null FollowData whose fields are all 0L, "" and false still costs 2
            // bytes (tag and a zero length), whereas a null followData costs nothing.
            override fun encodedSize(value: FollowDataEnvelope): Int {
                var size = value.unknownFields.size
                if (value.followData != null) size += FollowData.ADAPTER.encodedSizeWithTag(1,
                        value.followData)
                return size
            }

            override fun encode(writer: ProtoWriter, value: FollowDataEnvelope) {
                if (value.followData != null) FollowData.ADAPTER.encodeWithTag(writer, 1,
                        value.followData)
                writer.writeBytes(value.unknownFields)
            }

            // Unknown bytes go in first so that, with the writer filling from the end, they land
            // after the nested record, as in the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: FollowDataEnvelope) {
                writer.writeBytes(value.unknownFields)
                if (value.followData != null) FollowData.ADAPTER.encodeWithTag(writer, 1,
                        value.followData)
            }

            override fun decode(reader: ProtoReader): FollowDataEnvelope {
                var followData: FollowData? = null
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        // If tag 1 appears more than once, the last decoded record replaces the
                        // earlier one rather than being merged with it.
                        1 -> followData = FollowData.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return FollowDataEnvelope(
                    followData = followData,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Redaction reaches into the nested record through FollowData.ADAPTER.redact and also
            // drops the envelope's own unknown bytes.
            override fun redact(value: FollowDataEnvelope): FollowDataEnvelope =
                    value.copy(followData = value.followData?.let(FollowData.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L
    }
}
