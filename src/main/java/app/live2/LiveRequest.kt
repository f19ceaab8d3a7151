/*
 * A protobuf message carrying one string field, liveId at tag 1, plus unknown fields kept from
 * decoding. The companion ADAPTER does all the wire work: sizing and both encode paths write
 * liveId only when it is non-empty, decode rebuilds an instance from a ProtoReader, and redact
 * drops unknown fields. There is no builder, so copy is the way to derive a new instance.
 */
package app.live2

import StringDecoder.StringDecoder as Debugging
import app.wire.listing.FieldLists
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class LiveRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "liveId",
        schemaIndex = 0,
    )
    val liveId: String = Debugging.decode(""),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<LiveRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, because the message has no builder type; callers must construct instances
     * directly or use copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError(
        Debugging.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a")
    )

    /**
     * Two messages are equal only if both liveId and the preserved unknown field bytes match, so a
     * message decoded with extra tags differs from one built directly.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LiveRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (liveId != other.liveId) return false
        return true
    }

    /**
     * The hash is cached in the base class field, where 0 means not yet computed; for example,
     * unknown hash u and liveId hash h give u*37 + h. A result that happens to be 0 is recomputed
     * on every call.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + liveId.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        val builder = StringBuilder().append(Debugging.decode("liediv=_"))
        return result.joinToString(
            prefix = Debugging.decode("GosrLoEebniielyoRVteiTexl{qbvt"),
            separator = FieldLists.addField(liveId, builder, result, ", "),
            postfix = Debugging.decode("}"),
        )
    }

    /** Returns a message with the same fields and the given unknown fields. */
    fun copy(unknownFields: ByteString): LiveRequest = LiveRequest(liveId, unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<LiveRequest> = object : ProtoAdapter<LiveRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            LiveRequest::class, 
            Debugging.decode("tgclLbleooveirg.eobyp.TeemeVqstioioppxlGtaE/n..liiaioRyves"), 
            Syntax.PROTO_3, 
            null, 
            Debugging.decode("a./tpvieoiprlo")
        ) {
            // Must match encode byte for byte; an empty liveId adds nothing.
            override fun encodedSize(value: LiveRequest): Int {
                var size = value.unknownFields.size
                if (value.liveId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.liveId)
                return size
            }

            override fun encode(writer: ProtoWriter, value: LiveRequest) {
                if (value.liveId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.liveId)
                writer.writeBytes(value.unknownFields)
            }

            // A reverse writer emits data back to front, so unknown fields are written first to
            // land after liveId, the same order that the forward encode produces.
            override fun encode(writer: ReverseProtoWriter, value: LiveRequest) {
                writer.writeBytes(value.unknownFields)
                if (value.liveId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.liveId)
            }

            // Reads tags until nextTag returns -1; a repeated tag 1 overwrites earlier values so
            // the last one wins, and other tags are buffered as unknown fields.
            override fun decode(reader: ProtoReader): LiveRequest {
                var liveId: String = Debugging.decode("")
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        1 -> liveId = ProtoAdapter.STRING.decode(reader)
                        -1 -> break
                        else -> reader.readUnknownField(tag)
                    }
                }
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                return LiveRequest(liveId, unknownFields)
            }

            override fun redact(value: LiveRequest): LiveRequest = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
