/*
 * Carries five proto3 scalars about a rebate, one float and four int32 values, plus the Wire
 * ProtoAdapter that sizes, writes, reads and redacts it. A field is left out of the output
 * whenever it equals its zero default. encodedSize, both encode paths and decode all use the same
 * tags, 1 through 5. Unrecognized tags are kept in unknownFields, so a decode/encode round trip
 * preserves them. No builder is offered, so values change only through the constructor or copy.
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

/**
 * Every field is an immutable val. A decoded zero cannot be told apart from a field that was
 * absent, because zeros are never written.
 */
class RebateInfo(
    /**
     * 折扣百分比
     */
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
        jsonName = "discountPercentage",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val discountPercentage: Float = 0f,
    /**
     * 原价
     */
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        jsonName = "originPrice",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val originPrice: Int = 0,
    /**
     * 折扣价
     */
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        jsonName = "rebatePrice",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val rebatePrice: Int = 0,
    /**
     * 折扣分钟数
     */
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        jsonName = "rebateMinute",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
    )
    val rebateMinute: Int = 0,
    /**
     * 过期时间
     */
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        jsonName = "expireSeconds",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4,
    )
    val expireSeconds: Int = 0,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<RebateInfo, Nothing>(ADAPTER, unknownFields) {

    companion object {
        private const val serialVersionUID: Long = 0L

        /**
         * Built with LENGTH_DELIMITED encoding, PROTO_3 syntax and a null identity. The type URL
         * and source path are strings obtained from StringDecoder.decode.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<RebateInfo> = object : ProtoAdapter<RebateInfo>(
            FieldEncoding.LENGTH_DELIMITED,
            RebateInfo::class,
            StringDecoder.decode("tgchlno.ieyaplop.ag/R.ate.eipulbmifIooaCsei"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("a_pctia/.lorbeetlaorp")
        ) {
            // The size must match encode byte for byte. Example: discountPercentage 0.5 costs 5
            // bytes (a tag plus a fixed 32 bits), originPrice 300 costs 3 (a tag plus a two-byte
            // varint), and an int32 of -1 costs 11, because protobuf sign-extends negatives to a
            // ten-byte varint.
            override fun encodedSize(`value`: RebateInfo): Int {
                var size = value.unknownFields.size
                // Float.equals compares bit patterns, so -0f does not count as the default and is
                // written; only positive 0f is skipped.
                if (!value.discountPercentage.equals(0f)) {
                    size += ProtoAdapter.FLOAT.encodedSizeWithTag(1, value.discountPercentage)
                }
                if (value.originPrice != 0) {
                    size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.originPrice)
                }
                if (value.rebatePrice != 0) {
                    size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.rebatePrice)
                }
                if (value.rebateMinute != 0) {
                    size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.rebateMinute)
                }
                if (value.expireSeconds != 0) {
                    size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.expireSeconds)
                }
                return size
            }

            // The reverse writer fills from the end, so unknown bytes go first and fields 5 down
            // to 1 follow. The final output has tags 1 to 5 and then the unknown bytes, as in the
            // forward encode.
            override fun encode(writer: ReverseProtoWriter, `value`: RebateInfo) {
                writer.writeBytes(value.unknownFields)
                if (value.expireSeconds != 0) {
                    ProtoAdapter.INT32.encodeWithTag(writer, 5, value.expireSeconds)
                }
                if (value.rebateMinute != 0) {
                    ProtoAdapter.INT32.encodeWithTag(writer, 4, value.rebateMinute)
                }
                if (value.rebatePrice != 0) {
                    ProtoAdapter.INT32.encodeWithTag(writer, 3, value.rebatePrice)
                }
                if (value.originPrice != 0) {
                    ProtoAdapter.INT32.encodeWithTag(writer, 2, value.originPrice)
                }
                if (!value.discountPercentage.equals(0f)) {
                    ProtoAdapter.FLOAT.encodeWithTag(writer, 1, value.discountPercentage)
                }
            }

            // Uses the same zero checks as encodedSize, so any field skipped there writes no bytes
            // here.
            override fun encode(writer: ProtoWriter, `value`: RebateInfo) {
                if (!value.discountPercentage.equals(0f)) {
                    ProtoAdapter.FLOAT.encodeWithTag(writer, 1, value.discountPercentage)
                }
                if (value.originPrice != 0) {
                    ProtoAdapter.INT32.encodeWithTag(writer, 2, value.originPrice)
                }
                if (value.rebatePrice != 0) {
                    ProtoAdapter.INT32.encodeWithTag(writer, 3, value.rebatePrice)
                }
                if (value.rebateMinute != 0) {
                    ProtoAdapter.INT32.encodeWithTag(writer, 4, value.rebateMinute)
                }
                if (value.expireSeconds != 0) {
                    ProtoAdapter.INT32.encodeWithTag(writer, 5, value.expireSeconds)
                }
                writer.writeBytes(value.unknownFields)
            }

            // The locals start at the defaults, so an absent tag yields 0. A repeated tag
            // overwrites the earlier value, leaving the last one read.
            override fun decode(reader: ProtoReader): RebateInfo {
                var discountPercentage: Float = 0f
                var originPrice: Int = 0
                var rebatePrice: Int = 0
                var rebateMinute: Int = 0
                var expireSeconds: Int = 0
                val token = reader.beginMessage()
                while (true) {
                    // takeIf turns the end marker -1 into null, and the elvis break then leaves
                    // the loop.
                    val tag = reader.nextTag().takeIf { it != -1 } ?: break
                    when (tag) {
                        1 -> discountPercentage = ProtoAdapter.FLOAT.decode(reader)
                        2 -> originPrice = ProtoAdapter.INT32.decode(reader)
                        3 -> rebatePrice = ProtoAdapter.INT32.decode(reader)
                        4 -> rebateMinute = ProtoAdapter.INT32.decode(reader)
                        5 -> expireSeconds = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // endMessageAndGetUnknownFields closes the beginMessage token and returns the raw
                // bytes gathered by readUnknownField.
                return RebateInfo(
                    discountPercentage = discountPercentage,
                    originPrice = originPrice,
                    rebatePrice = rebatePrice,
                    rebateMinute = rebateMinute,
                    expireSeconds = expireSeconds,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // No field needs redacting, so only the unknown bytes are cleared.
            override fun redact(`value`: RebateInfo): RebateInfo = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }

    /**
     * Keeps all five values and replaces only unknownFields.
     */
    fun copy(unknownFields: ByteString): RebateInfo =
        RebateInfo(discountPercentage, originPrice, rebatePrice, rebateMinute, expireSeconds, unknownFields)

    /**
     * Unknown bytes count toward equality, so equal field values with different preserved unknown
     * data compare unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RebateInfo) return false
        if (unknownFields != other.unknownFields) return false
        if (discountPercentage != other.discountPercentage) return false
        if (originPrice != other.originPrice) return false
        if (rebatePrice != other.rebatePrice) return false
        if (rebateMinute != other.rebateMinute) return false
        if (expireSeconds != other.expireSeconds) return false
        return true
    }

    /**
     * Cached in Message's hashCode field, where 0 marks the value as not yet computed, so a real
     * hash of 0 is recomputed on each call. Starting from the unknown-bytes hash, each of the five
     * fields folds in as result * 37 + fieldHash.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + discountPercentage.hashCode()
            result = result * 37 + originPrice.hashCode()
            result = result * 37 + rebatePrice.hashCode()
            result = result * 37 + rebateMinute.hashCode()
            result = result * 37 + expireSeconds.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Always throws AssertionError; use the constructor or copy instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    /**
     * All five fields are printed, zeros included. Labels, separator and braces come from
     * StringDecoder.decode.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += StringDecoder.decode("d_aunott=cpcsnregeie") + discountPercentage
        result += StringDecoder.decode("orirec=gp_iin") + originPrice
        result += StringDecoder.decode("rrteec=ap_bie") + rebatePrice
        result += StringDecoder.decode("riaen_emtbeut=") + rebateMinute
        result += StringDecoder.decode("eepn_i=sxeocrds") + expireSeconds
        return result.joinToString(prefix = StringDecoder.decode("Ctlnbl{oaeIeRfa"), separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
    }

}
