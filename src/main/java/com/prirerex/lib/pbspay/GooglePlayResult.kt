/*
 * Defines an immutable proto3 message for the outcome of a Google Play payment: three strings and
 * two 64-bit integers on tags 1 to 5, with a Wire adapter handling the bytes. Encoding skips
 * strings equal to "" and integers equal to 0L, then appends the unrecognized tag bytes kept in
 * unknownFields. Decoding begins with the defaults and fills each field from its tag, so an
 * omitted field reads back as its default. The same adapter backs CREATOR for Parcelable, and
 * redact clears only unknownFields.
 */
package com.prirerex.lib.pbspay

import StringDecoder.StringDecoder
import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * uid and pay_amount use plain INT64 varints, so a negative value costs 10 bytes on the wire,
 * while 300 costs only 2.
 */
class GooglePlayResult(
    @field:WireField(tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0,
        label = WireField.Label.OMIT_IDENTITY) val mid: String = StringDecoder.decode(""),
    @field:WireField(tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        schemaIndex = 1,
        label = WireField.Label.OMIT_IDENTITY) val uid: Long = 0L,
    @field:WireField(tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "orderNo",
        schemaIndex = 2,
        label = WireField.Label.OMIT_IDENTITY) val order_no: String = StringDecoder.decode(""),
    @field:WireField(tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "payOrderId",
        schemaIndex = 3,
        label = WireField.Label.OMIT_IDENTITY) val pay_order_id: String = StringDecoder.decode(""),
    @field:WireField(tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "payAmount",
        schemaIndex = 4,
        label = WireField.Label.OMIT_IDENTITY) val pay_amount: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<GooglePlayResult, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, since the builder type is Nothing; build values through the constructor or
     * copy instead.
     */
    override fun newBuilder(): Nothing {
        throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))
    }

    /**
     * Compares unknownFields first, then the five fields in declaration order; differing
     * unrecognized bytes alone make two results unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GooglePlayResult) return false
        if (unknownFields != other.unknownFields) return false
        if (mid != other.mid) return false
        if (uid != other.uid) return false
        if (order_no != other.order_no) return false
        if (pay_order_id != other.pay_order_id) return false
        if (pay_amount != other.pay_amount) return false
        return true
    }

    /**
     * Caches the hash in the base class; a computed hash of exactly 0 is never cached, so it is
     * recomputed each time.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + mid.hashCode()
            result = result * 37 + uid.hashCode()
            result = result * 37 + order_no.hashCode()
            result = result * 37 + pay_order_id.hashCode()
            result = result * 37 + pay_amount.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * The two Long fields are printed directly, while the three strings pass through sanitize.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """mid=${sanitize(mid)}"""
        result += """uid=$uid"""
        result += """order_no=${sanitize(order_no)}"""
        result += """pay_order_id=${sanitize(pay_order_id)}"""
        result += """pay_amount=$pay_amount"""
        return result.joinToString(prefix = StringDecoder.decode("Ga{yosPgtloeeRlul"), separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
    }

    /**
     * Keeps every named field and swaps only the unrecognized bytes, which is what redact relies
     * on.
     */
    fun copy(unknownFields: ByteString): GooglePlayResult =
        GooglePlayResult(mid, uid, order_no, pay_order_id, pay_amount, unknownFields)

    companion object {
        // Built with length-delimited encoding, proto3 syntax and a null identity, alongside a
        // type URL and a source path.
        @JvmField
        val ADAPTER: ProtoAdapter<GooglePlayResult> = object : ProtoAdapter<GooglePlayResult>(

            FieldEncoding.LENGTH_DELIMITED,
            GooglePlayResult::class,
            StringDecoder.decode("tgcaeuo.ylyabltppyg/P.pReoe.pGlamilsoogoses"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("p//tfpripuyb.poy/otaaorpoa")
        ) {
            // Has to match the encode methods exactly, since writers use it for length prefixes;
            // for example, uid 300 adds 1 tag byte + 2 varint bytes = 3, and uid 0L adds nothing
            // because it is omitted.
            override fun encodedSize(value: GooglePlayResult): Int {
                var size = value.unknownFields.size
                if (value.mid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.mid)
                if (value.uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.uid)
                if (value.order_no != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.order_no)
                if (value.pay_order_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.pay_order_id)
                if (value.pay_amount != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.pay_amount)
                return size
            }

            // Fields go out in ascending tag order, and the preserved unknown bytes go last.
            override fun encode(writer: ProtoWriter, value: GooglePlayResult) {
                if (value.mid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.mid)
                if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.uid)
                if (value.order_no != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.order_no)
                if (value.pay_order_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.pay_order_id)
                if (value.pay_amount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.pay_amount)
                writer.writeBytes(value.unknownFields)
            }

            // This writer builds output back to front, so the reversed order yields the same bytes
            // as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: GooglePlayResult) {
                writer.writeBytes(value.unknownFields)
                if (value.pay_amount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.pay_amount)
                if (value.pay_order_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.pay_order_id)
                if (value.order_no != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.order_no)
                if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.uid)
                if (value.mid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.mid)
            }

            // Each field starts at its default, so a message that omits pay_amount decodes with
            // pay_amount = 0L.
            override fun decode(reader: ProtoReader): GooglePlayResult {
                var mid: String = StringDecoder.decode("")
                var uid: Long = 0L
                var order_no: String = StringDecoder.decode("")
                var pay_order_id: String = StringDecoder.decode("")
                var pay_amount: Long = 0L
                // Returns the bytes that readUnknownField gathers for tags other than 1 to 5; when
                // a known tag repeats, its last value wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> mid = ProtoAdapter.STRING.decode(reader)
                        2 -> uid = ProtoAdapter.INT64.decode(reader)
                        3 -> order_no = ProtoAdapter.STRING.decode(reader)
                        4 -> pay_order_id = ProtoAdapter.STRING.decode(reader)
                        5 -> pay_amount = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GooglePlayResult(
                    mid = mid,
                    uid = uid,
                    order_no = order_no,
                    pay_order_id = pay_order_id,
                    pay_amount = pay_amount,
                    unknownFields = unknownFields
                )
            }

            // uid, order numbers and pay_amount are kept as they are, because no field is marked
            // as redacted; only unknownFields are emptied.
            override fun redact(value: GooglePlayResult): GooglePlayResult = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        // Parcels are written and read through ADAPTER, so their contents match the protobuf
        // encoding above.
        @JvmField
        val CREATOR: Parcelable.Creator<GooglePlayResult> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }
}
