/*
 * Wraps a repeated list of FreeCardDetail messages under tag 1 as a proto3 message, plus the Wire
 * ProtoAdapter that sizes, writes, reads and redacts it. Each element is handed to
 * FreeCardDetail.ADAPTER, so nested fields follow that adapter's rules. Unrecognized tags are
 * carried in unknownFields through a decode/encode round trip.
 */
package app.freecard

import StringDecoder.StringDecoder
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

class FreeCardDetailList(
    list: List<FreeCardDetail> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<FreeCardDetailList, Nothing>(ADAPTER, unknownFields) {

    @field:WireField(
        tag = 1,
        adapter = "com.prirerex.lib.api.freecard.FreeCardDetail#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 0,
    )
    /**
     * Held through immutableCopyOf, so later changes to the list built in decode, or to one a
     * caller passes, do not reach this message.
     */
    val list: List<FreeCardDetail> = immutableCopyOf(StringDecoder.decode("lits"), list)

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<FreeCardDetailList> = object : ProtoAdapter<FreeCardDetailList>(
            FieldEncoding.LENGTH_DELIMITED,
            FreeCardDetailList::class,
            StringDecoder.decode("tgchFoogs.aapeaeCypiVfliis.GIa.noe.upiekiddp/trooemR"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("a_oereorfpp.t/acidr")
        ) {
            override fun encodedSize(`value`: FreeCardDetailList): Int {
                var size = value.unknownFields.size
                // Each element adds its tag byte, a length prefix and its own encodedSize. An
                // empty list adds 0, so an empty message with no unknown bytes sizes to 0.
                size += FreeCardDetail.ADAPTER.asRepeated().encodedSizeWithTag(1, value.list)
                return size
            }

            // Unknown bytes are written first because ReverseProtoWriter fills back to front. That
            // places them after the list in the final output, the same order the forward encode
            // produces.
            override fun encode(writer: ReverseProtoWriter, `value`: FreeCardDetailList) {
                writer.writeBytes(value.unknownFields)
                FreeCardDetail.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.list)
            }

            override fun encode(writer: ProtoWriter, `value`: FreeCardDetailList) {
                FreeCardDetail.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.list)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): FreeCardDetailList {
                val list = mutableListOf<FreeCardDetail>()
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    if (tag == -1) break
                    when (tag) {
                        // Each tag 1 occurrence decodes one nested message and appends it, keeping
                        // wire order; any other tag is kept as an unknown field.
                        1 -> list.add(FreeCardDetail.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return FreeCardDetailList(
                    list = list,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Each element is redacted by FreeCardDetail.ADAPTER, and the new instance drops the
            // unknown bytes.
            override fun redact(`value`: FreeCardDetailList): FreeCardDetailList = FreeCardDetailList(
                list = value.list.redactElements(FreeCardDetail.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FreeCardDetailList) return false
        if (unknownFields != other.unknownFields) return false
        if (list != other.list) return false
        return true
    }

    /**
     * Cached in Message's hashCode field. If the unknown bytes hash to h and the list to L, the
     * result is h * 37 + L.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + list.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Always throws AssertionError; build instances with the constructor instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The list is shown only when non-empty, so an empty message prints just the prefix and
        // postfix from StringDecoder.decode.
        if (list.isNotEmpty()) result += StringDecoder.decode("lts=i") + list
        return result.joinToString(prefix = StringDecoder.decode("GiIeeokdFrafd{RaCnpVesot"), separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
    }
}
