/*
 * Holds three Int fields, BaseMinute, BasePrice and PricePerMin, as an immutable proto3 message
 * that the companion ADAPTER encodes and decodes. Only non-zero fields are written, followed by
 * unknown bytes kept from an earlier decode. Decoding starts every field at zero and overwrites it
 * when its tag appears. The constructor takes unknownFields second, between BaseMinute and
 * BasePrice, so any positional call, like the one in copy, must keep that order.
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
 * 价格
 */
class PriceRule(
   @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0
   )
   val BaseMinute: Int = 0,
   unknownFields: ByteString = ByteString.EMPTY,
   @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1
   )
   val BasePrice: Int = 0,
   @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2
   )
   val PricePerMin: Int = 0
) : Message<PriceRule, Nothing>(ADAPTER, unknownFields) {
   /**
    * There is no builder and this call always throws, so use copy to derive changed values.
    */
   override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

   override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is PriceRule) return false
      // Unknown bytes take part in equality along with the three values, in the same order
      // hashCode folds them.
      if (unknownFields != other.unknownFields) return false
      if (BaseMinute != other.BaseMinute) return false
      if (BasePrice != other.BasePrice) return false
      if (PricePerMin != other.PricePerMin) return false
      return true
   }

   override fun hashCode(): Int {
      // A cached value of zero counts as not yet computed, so a real hash of zero is rebuilt on
      // each call.
      var result = super.hashCode
      if (result == 0) {
         result = unknownFields.hashCode()
         result = result * 37 + BaseMinute.hashCode()
         result = result * 37 + BasePrice.hashCode()
         result = result * 37 + PricePerMin.hashCode()
         super.hashCode = result
      }
      return result
   }

   override fun toString(): String {
      val result = mutableListOf<String>()
      result += """${StringDecoder.decode("Btniu=eseMa")}$BaseMinute"""
      result += """${StringDecoder.decode("Bec=srPaie")}$BasePrice"""
      result += """${StringDecoder.decode("PMPcier=neri")}$PricePerMin"""
      return result.joinToString(
         prefix = StringDecoder.decode("PoSrmttevcato{iiregRenPi"),
         separator = StringDecoder.decode(", "),
         postfix = StringDecoder.decode("}")
      )
   }

   /**
    * Omitted arguments keep this message's values, and they are passed positionally in the
    * constructor's unusual order.
    */
   fun copy(
      BaseMinute: Int = this.BaseMinute,
      BasePrice: Int = this.BasePrice,
      PricePerMin: Int = this.PricePerMin,
      unknownFields: ByteString = this.unknownFields
   ): PriceRule = PriceRule(BaseMinute, unknownFields, BasePrice, PricePerMin)

   companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<PriceRule> = object : ProtoAdapter<PriceRule>(
         FieldEncoding.LENGTH_DELIMITED,
         PriceRule::class,
         StringDecoder.decode("tgchvPtgs.aigearrypiRtlion.PSa.eoe.upietieop/icoommi"),
         Syntax.PROTO_3,
         null,
         StringDecoder.decode("aa./roet_imvporpioorpt")
      ) {
         override fun encodedSize(`value`: PriceRule): Int {
            var size = value.unknownFields.size
            // INT32 sign-extends negative values to a ten-byte varint. So BasePrice = 100 adds 2
            // bytes, but BasePrice = -1 adds 11.
            if (value.BaseMinute != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.BaseMinute)
            if (value.BasePrice != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.BasePrice)
            if (value.PricePerMin != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.PricePerMin)
            return size
         }

         override fun encode(writer: ProtoWriter, `value`: PriceRule) {
            // Tags go out in order 1, 2, 3, skipping zeros, and the unknown bytes come last. A
            // message with all fields zero and no unknown bytes encodes to nothing.
            if (value.BaseMinute != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.BaseMinute)
            if (value.BasePrice != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.BasePrice)
            if (value.PricePerMin != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.PricePerMin)
            writer.writeBytes(value.unknownFields)
         }

         override fun encode(writer: ReverseProtoWriter, `value`: PriceRule) {
            // The reverse writer builds output from the end, so this reversed order yields the
            // same bytes as the forward encode.
            writer.writeBytes(value.unknownFields)
            if (value.PricePerMin != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.PricePerMin)
            if (value.BasePrice != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.BasePrice)
            if (value.BaseMinute != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.BaseMinute)
         }

         override fun decode(reader: ProtoReader): PriceRule {
            var BaseMinute: Int = 0
            var BasePrice: Int = 0
            var PricePerMin: Int = 0
            // Tags other than 1 to 3 are collected into the returned unknown bytes. If a tag is
            // repeated, its last value wins.
            val unknownFields = reader.forEachTag { tag ->
               when (tag) {
                  1 -> BaseMinute = ProtoAdapter.INT32.decode(reader)
                  2 -> BasePrice = ProtoAdapter.INT32.decode(reader)
                  3 -> PricePerMin = ProtoAdapter.INT32.decode(reader)
                  else -> reader.readUnknownField(tag)
               }
            }
            return PriceRule(
               BaseMinute = BaseMinute,
               BasePrice = BasePrice,
               PricePerMin = PricePerMin,
               unknownFields = unknownFields
            )
         }

         // Redaction only drops the unknown bytes, because no field is marked as redacted.
         override fun redact(`value`: PriceRule): PriceRule = value.copy(
            unknownFields = ByteString.EMPTY
         )
      }

      private const val serialVersionUID: Long = 0L
   }
}
