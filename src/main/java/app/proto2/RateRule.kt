/*
 * Wraps a single Int field, SpeciePerMin, as a proto3 message with a companion ADAPTER. The field
 * is encoded only when it is non-zero, and unknown fields survive a decode followed by an encode.
 * Equality, hashing and copy all work on that value plus the unknown bytes.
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
class RateRule(
   @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0
  )
   val SpeciePerMin: Int = 0,
   unknownFields: ByteString = ByteString.EMPTY
) : Message<RateRule, Nothing>(ADAPTER, unknownFields) {
   /**
    * There is no builder and this always throws, so use copy instead.
    */
   override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

   override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is RateRule) return false
      // Messages with equal SpeciePerMin but different preserved unknown bytes are not equal.
      if (unknownFields != other.unknownFields) return false
      if (SpeciePerMin != other.SpeciePerMin) return false
      return true
   }

   override fun hashCode(): Int {
      // The hash is cached in the inherited field, with zero meaning not yet computed. For an
      // unknown-bytes hash h and SpeciePerMin = 5, the result is h * 37 + 5.
      var result = super.hashCode
      if (result == 0) {
         result = unknownFields.hashCode()
         result = result * 37 + SpeciePerMin.hashCode()
         super.hashCode = result
      }
      return result
   }

   override fun toString(): String {
      val result = mutableListOf<String>()
      result += """${StringDecoder.decode("Sripni=cePeMe")}$SpeciePerMin"""
      return result.joinToString(
         prefix = StringDecoder.decode("Poe{oevegSnpiSRaitreicttm"),
         separator = StringDecoder.decode(", "),
         postfix = StringDecoder.decode("}")
      )
   }

   fun copy(
      SpeciePerMin: Int = this.SpeciePerMin,
      unknownFields: ByteString = this.unknownFields
   ): RateRule = RateRule(SpeciePerMin, unknownFields)

   companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<RateRule> = object : ProtoAdapter<RateRule>(
         FieldEncoding.LENGTH_DELIMITED,
         RateRule::class,
         StringDecoder.decode("tgchvSt.iiipiom.otlaaieoreo.oy/RpicpeetaepgSPumn.seig"),
         Syntax.PROTO_3,
         null,
         StringDecoder.decode("aa./roet_imvporpioorpt")
      ) {
         // SpeciePerMin = 5 adds a tag byte plus a one-byte varint, 2 bytes in all. Zero adds
         // nothing, and any negative value adds 11 bytes because INT32 sign-extends it.
         override fun encodedSize(`value`: RateRule): Int {
            var size = value.unknownFields.size
            if (value.SpeciePerMin != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.SpeciePerMin)
            return size
         }

         override fun encode(writer: ProtoWriter, `value`: RateRule) {
            if (value.SpeciePerMin != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.SpeciePerMin)
            writer.writeBytes(value.unknownFields)
         }

         override fun encode(writer: ReverseProtoWriter, `value`: RateRule) {
            // The reverse writer fills from the end, so writing unknown bytes before the field
            // puts them after it in the output, as the forward encode does.
            writer.writeBytes(value.unknownFields)
            if (value.SpeciePerMin != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.SpeciePerMin)
         }

         override fun decode(reader: ProtoReader): RateRule {
            var SpeciePerMin: Int = 0
            // Tags other than 1 become unknown bytes. If tag 1 appears more than once, the last
            // value is kept, and if it never appears the value stays 0.
            val unknownFields = reader.forEachTag { tag ->
               when (tag) {
                  1 -> SpeciePerMin = ProtoAdapter.INT32.decode(reader)
                  else -> reader.readUnknownField(tag)
               }
            }
            return RateRule(
               SpeciePerMin = SpeciePerMin,
               unknownFields = unknownFields
            )
         }

         // Only the unknown bytes are dropped, and SpeciePerMin is kept as is.
         override fun redact(`value`: RateRule): RateRule = value.copy(
            unknownFields = ByteString.EMPTY
         )
      }

      private const val serialVersionUID: Long = 0L
   }
}
