/*
 * Carries a list of ZentaRia messages as repeated field 1 and converts it to and from protobuf
 * bytes through ADAPTER. Decoding gathers each tag-1 record into a new list and keeps any other
 * tag as raw unknown bytes. Encoding writes the elements and then those bytes, so fields this type
 * does not model survive a decode and re-encode. equals, hashCode and toString read only the list
 * and unknownFields.
 */
package app.live2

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
import java.io.IOException
import java.util.ArrayList

/**
 * Wraps one repeated ZentaRia field. The property is declared in the body so the constructor
 * argument passes through immutableCopyOf before it is stored.
 */
class GiftList(
    list: List<ZentaRia> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GiftList, Nothing>(
    ADAPTER,
    unknownFields
) {
    @field:WireField(
        adapter = "com.prirerex.lib.api.live.ZentaRia#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 0,
        tag = 1
    )
    /**
     * Later changes to the caller's list do not reach this message, because the stored value is a
     * separate immutable copy.
     */
    val list: List<ZentaRia> = immutableCopyOf(StringDecoder.decode("lits"), list)

    /**
     * No builder exists for this type, so this always throws; new values come from the
     * constructor.
     */
    override fun newBuilder(): Nothing =
        throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GiftList) return false
        if (unknownFields != other.unknownFields) return false
        if (list != other.list) return false
        return true
    }

    /**
     * The hash is cached in the base class, and 0 marks it as not yet computed, so a sum that
     * comes out as 0 is recomputed on each call.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode() * 37 + list.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = ArrayList<String>()
        // An empty list adds nothing, so an empty message prints as just the prefix and the
        // closing brace.
        if (list.isNotEmpty()) result += StringDecoder.decode("lts=i") + list
        return result.joinToString(
            prefix = StringDecoder.decode("UfReotni{ttadGcpsApi"),
            separator = StringDecoder.decode(", "),
            postfix = StringDecoder.decode("}")
        )
    }

    companion object {
        @JvmField
        val ADAPTER = object :
            ProtoAdapter<GiftList>(FieldEncoding.LENGTH_DELIMITED, GiftList::class,
                StringDecoder.decode("tgclacye/.fslapt..eAgmtRiUnsee.opiipdpotipavioGo"),
                Syntax.PROTO_3, null, StringDecoder.decode("a./tpvieoiprlo")) {
            override fun encodedSize(value: GiftList): Int {
                var size = value.unknownFields.size
                // Each element is a nested message with its own tag and length prefix, and an
                // empty list adds 0 bytes.
                size += ZentaRia.ADAPTER.asRepeated().encodedSizeWithTag(1, value.list)
                return size
            }

            @Throws(IOException::class)
            override fun encode(writer: ProtoWriter, value: GiftList) {
                ZentaRia.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.list)
                writer.writeBytes(value.unknownFields)
            }

            @Throws(IOException::class)
            override fun encode(writer: ReverseProtoWriter, value: GiftList) {
                // Unknown bytes go in first because this writer fills from the end, which places
                // them after the list, just as the forward encoder does.
                writer.writeBytes(value.unknownFields)
                ZentaRia.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.list)
            }

            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): GiftList {
                val list = ArrayList<ZentaRia>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // When tag 1 repeats, each occurrence appends one element, keeping wire
                        // order.
                        1 -> list.add(ZentaRia.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GiftList(list, unknownFields)
            }

            // Unlike the scalar messages, redaction here recurses. Each element goes through
            // ZentaRia.ADAPTER's redact before the unknown fields are dropped.
            override fun redact(value: GiftList): GiftList = GiftList(
                list = value.list.redactElements(ZentaRia.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
