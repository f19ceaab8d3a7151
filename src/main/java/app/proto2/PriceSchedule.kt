/*
 * Holds a proto3 message of two 32-bit integers, price and minute, plus an is_open flag, and moves
 * it to and from wire bytes through the companion ADAPTER. A field at 0 or false is never written,
 * so a decoded message cannot tell an absent field from one set to its default. encodedSize, the
 * forward encode and the reverse encode must apply the same skip tests. decode keeps unrecognised
 * tags in unknownFields so they survive a round trip until redact drops them.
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

class PriceSchedule(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val price: Int = 0,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val minute: Int = 0,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "isOpen",
        schemaIndex = 2
    )
    val is_open: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<PriceSchedule, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, because there is no builder; create instances with the constructor or copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError(
        StringDecoder.StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a")
    )

    /**
     * Keeps all three fields and swaps only the unknown bytes; redact uses it to clear them.
     */
    fun copy(unknownFields: ByteString): PriceSchedule {
        return PriceSchedule(
            price,
            minute,
            is_open, unknownFields)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PriceSchedule) return false
        return unknownFields == other.unknownFields &&
                price == other.price &&
                minute == other.minute &&
                is_open == other.is_open
    }

    /**
     * Cached in the base class field, where 0 doubles as not computed, so an instance whose hash
     * works out to 0 recomputes it each time. Each field is mixed in as result * 37 + hash, in the
     * same order equals uses.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + price.hashCode()
            result = result * 37 + minute.hashCode()
            result = result * 37 + is_open.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += StringDecoder.StringDecoder.decode("pier=c") + price
        result += StringDecoder.StringDecoder.decode("minute=") + minute
        result += StringDecoder.StringDecoder.decode("isone_=p") + is_open
        return result.joinToString(
            prefix = StringDecoder.StringDecoder.decode("E{nrsRtpy"),
            separator = ", ",
            postfix = StringDecoder.StringDecoder.decode("}")
        )
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<PriceSchedule> = object : ProtoAdapter<PriceSchedule>(
            FieldEncoding.LENGTH_DELIMITED,
            PriceSchedule::class,
            StringDecoder.StringDecoder.decode("tgchr.iitg.ipa.spue/RoympieonEylpao.s"),
            Syntax.PROTO_3,
            null,
            StringDecoder.StringDecoder.decode("aa./roet_imvporpioorpt")
        ) {
            // Example: price 0, minute 30 and is_open true give nothing for price (skipped), 1 key
            // byte + 1 varint byte for minute, and 1 key byte + 1 byte for the flag, so 4 bytes
            // plus any unknown bytes. A negative price or minute is sign-extended to 64 bits and
            // takes a 10-byte varint.
            override fun encodedSize(value: PriceSchedule): Int {
                var size = value.unknownFields.size
                if (value.price != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.price)
                if (value.minute != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.minute)
                if (value.is_open != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.is_open)
                return size
            }

            override fun encode(writer: ProtoWriter, value: PriceSchedule) {
                if (value.price != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.price)
                if (value.minute != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.minute)
                if (value.is_open != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.is_open)
                writer.writeBytes(value.unknownFields)
            }

            // Written last-to-first into a buffer filled from the end, which yields the same byte
            // order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: PriceSchedule) {
                writer.writeBytes(value.unknownFields)
                if (value.is_open != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.is_open)
                if (value.minute != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.minute)
                if (value.price != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.price)
            }

            override fun decode(reader: ProtoReader): PriceSchedule {
                var price: Int = 0
                var minute: Int = 0
                var is_open: Boolean = false
                // Tags not listed here are kept verbatim by readUnknownField and returned by
                // forEachTag; a repeated tag overwrites the earlier value.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> price = ProtoAdapter.INT32.decode(reader)
                        2 -> minute = ProtoAdapter.INT32.decode(reader)
                        3 -> is_open = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return PriceSchedule(
                    price = price,
                    minute = minute,
                    is_open = is_open,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are cleared; price, minute and is_open are copied unchanged.
            override fun redact(value: PriceSchedule): PriceSchedule = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
