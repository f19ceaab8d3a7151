/*
 * Holds an optional Coupon as field 1 of an immutable proto3 message and converts it to and from
 * the wire format through the companion ADAPTER. Decoding walks the tags and keeps the last
 * field-1 value. Any other tags are collected as unknownFields bytes, which both encoders write
 * back out, so fields this class does not declare survive a round trip. equals and hashCode cover
 * both the coupon and those bytes. redact keeps a redacted copy of the coupon and drops the
 * unknown bytes.
 */
package app.proto2

import app.coupon.Coupon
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

class CouponDetailMessage(
    @field:WireField(1, adapter = "com.prirerex.lib.hiiu.api.coupon.CouponDetail#ADAPTER", label = WireField.Label.OMIT_IDENTITY, jsonName = "couponDetail", schemaIndex = 0)
    val couponDetail: Coupon? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<CouponDetailMessage, Nothing>(
    ADAPTER,
    unknownFields
) {
    /**
     * There is no builder, which the Nothing type argument reflects, so this always throws.
     * Instances come only from the constructor or ADAPTER.decode.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CouponDetailMessage) return false
        // Two messages with the same coupon are still unequal if they carry different unknown
        // bytes.
        if (unknownFields != other.unknownFields) return false
        if (couponDetail != other.couponDetail) return false
        return true
    }

    override fun hashCode(): Int {
        // The inherited hashCode field caches the result, and 0 means it has not been computed
        // yet. A genuine result of 0 is simply recomputed on each call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // A null coupon contributes 0, so a default instance hashes to
            // ByteString.EMPTY.hashCode() * 37.
            result = result * 37 + (couponDetail?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Only non-null fields are listed, so a message without a coupon prints just the prefix
        // and suffix.
        if (couponDetail != null) result += (StringDecoder.decode("ceplt_ndiuoao=") + couponDetail)
        return result.joinToString(StringDecoder.decode(", "), StringDecoder.decode("NuiCao{nfotbnioptOy"), StringDecoder.decode("}"))
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<CouponDetailMessage> = object : ProtoAdapter<CouponDetailMessage>(
            FieldEncoding.LENGTH_DELIMITED, 
            CouponDetailMessage::class, 
            StringDecoder.decode("tgchinpaaNpypifto/taeiugpooib.CiysO..io.oemonul"), 
            Syntax.PROTO_3, 
            null, 
            StringDecoder.decode("afp.ntpityo/iroo")
        ) {
            override fun encodedSize(value: CouponDetailMessage): Int {
                // The count starts from the raw unknown bytes because encode writes them verbatim
                // after the known field.
                var size = value.unknownFields.size
                if (value.couponDetail != null) size += Coupon.ADAPTER.encodedSizeWithTag(1, value.couponDetail)
                return size
            }

            override fun encode(writer: ProtoWriter, value: CouponDetailMessage) {
                if (value.couponDetail != null) Coupon.ADAPTER.encodeWithTag(writer, 1, value.couponDetail)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: CouponDetailMessage) {
                // ReverseProtoWriter fills from the end, so writing in the opposite order to the
                // forward encode yields the same byte layout.
                writer.writeBytes(value.unknownFields)
                if (value.couponDetail != null) Coupon.ADAPTER.encodeWithTag(writer, 1, value.couponDetail)
            }

            override fun decode(reader: ProtoReader): CouponDetailMessage {
                var couponDetail: Coupon? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If tag 1 appears more than once, the later value replaces the earlier
                        // one.
                        1 -> couponDetail = Coupon.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return CouponDetailMessage(
                    couponDetail = couponDetail,
                    unknownFields = unknownFields
                )
            }

            // Unknown bytes are discarded because their content cannot be inspected for sensitive
            // data.
            override fun redact(value: CouponDetailMessage): CouponDetailMessage = CouponDetailMessage(
                couponDetail = value.couponDetail?.let(Coupon.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
