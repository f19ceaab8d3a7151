/*
 * Defines a proto3 response message for the Wire runtime whose only field is a repeated list of
 * CurrencyType values, along with the ProtoAdapter that encodes and decodes it. The constructor
 * copies the list. The adapter's decode collects tag 1 entries into a mutable list before handing
 * it to the constructor. Values of tag 1 that match no known CurrencyType are not dropped: they
 * are stored among the unknown fields, so equals, hashCode and re-encoding still see them.
 */
package app.wallet

import app.country2.CurrencyType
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
import okio.ByteString

class CurrencyTypesResponse(
   currency_types: List<CurrencyType> = emptyList(),
   unknownFields: ByteString = ByteString.EMPTY
) : Message<CurrencyTypesResponse, Nothing>(ADAPTER, unknownFields) {
   /**
    * Because this is an immutable copy, the decoder's mutable list, or any list a caller passes
    * in, can change later without altering this message.
    */
   @field:WireField(tag = 1, adapter = "com.prirerex.lib.api.mcommon.CurrencyType#ADAPTER", label = WireField.Label.REPEATED, jsonName = "currencyTypes", schemaIndex = 0)
   val currency_types: List<CurrencyType> = immutableCopyOf(StringDecoder.decode("c_retcnypruyes"), currency_types)

   /**
    * Always throws: this message type has no builder, so changed instances come from copy.
    */
   override fun newBuilder(): Nothing {
      throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))
   }

   override fun equals(other: Any?): Boolean {
      if (other === this) return true;
      if (other !is CurrencyTypesResponse) return false;
      return unknownFields == other.unknownFields &&
            currency_types == other.currency_types
   }

   override fun hashCode(): Int {
      // The hash is cached in the inherited field, where 0 means not yet computed; for example, an
      // unknownFields hash of 5 and a list hash of 3 give 5 * 37 + 3 = 188, which is stored and
      // returned on later calls.
      var result = super.hashCode;result = if (result != 0) result else {
      var result = unknownFields.hashCode()
      result = result * 37 + currency_types.hashCode()
      super.hashCode = result
      result
   }
      return result
   }

   override fun toString(): String {
      val result = mutableListOf<String>()
      // The list is printed only when non-empty, so a message with no entries prints just the
      // prefix and postfix.
      if (currency_types.isNotEmpty()) result += StringDecoder.decode("c_rpcr=sunyteey") + currency_types
      return result.joinToString(prefix = StringDecoder.decode("GcBqealneteRa{"), separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
   }

   fun copy(
      currency_types: List<CurrencyType> = this.currency_types,
      unknownFields: ByteString = this.unknownFields
   ): CurrencyTypesResponse = CurrencyTypesResponse(currency_types, unknownFields)

   companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<CurrencyTypesResponse> = object : ProtoAdapter<CurrencyTypesResponse>(
         FieldEncoding.LENGTH_DELIMITED, 
         CurrencyTypesResponse::class, 
         StringDecoder.decode("tgcweegs.tel/tcoaGyilRpepmlaBeaoqlpo..anaie."), 
         Syntax.PROTO_3, 
         null, 
         StringDecoder.decode("aep.wtpllto/irao")
      ) {
         override fun encodedSize(`value`: CurrencyTypesResponse): Int {
            // A repeated field has no presence check: an empty list adds nothing through the
            // repeated adapter, so no guard is needed, unlike the string fields of other messages.
            var size = value.unknownFields.size
            size += CurrencyType.ADAPTER.asRepeated().encodedSizeWithTag(1, value.currency_types)
            return size
         }

         override fun encode(writer: ProtoWriter, `value`: CurrencyTypesResponse) {
            CurrencyType.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.currency_types)
            writer.writeBytes(value.unknownFields)
         }

         override fun encode(writer: ReverseProtoWriter, `value`: CurrencyTypesResponse) {
            // Unknown fields go first because ReverseProtoWriter builds output from the end; the
            // bytes match the forward encode, with the list before the unknown fields.
            writer.writeBytes(value.unknownFields)
            CurrencyType.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.currency_types)
         }

         override fun decode(reader: ProtoReader): CurrencyTypesResponse {
            val currencyTypes = mutableListOf<CurrencyType>()
            val unknownFields = reader.forEachTag { tag ->
               when (tag) {
                  1 -> try {
                     // tryDecode appends the decoded constant to currencyTypes, so the list keeps
                     // the order in which values arrive on the wire.
                     CurrencyType.ADAPTER.tryDecode(reader, currencyTypes)
                  } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                     // Unknown enum values are kept as unknown fields
                     reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                  }
                  else -> reader.readUnknownField(tag)
               }
            }
            return CurrencyTypesResponse(
               currency_types = currencyTypes,
               unknownFields = unknownFields
            )
         }

         // Enum values carry nothing to redact, so only the unknown fields are cleared and the
         // list is passed through as is.
         override fun redact(`value`: CurrencyTypesResponse): CurrencyTypesResponse = value.copy(
            currency_types = value.currency_types,
            unknownFields = ByteString.EMPTY
         )
      }

      private const val serialVersionUID: Long = 0L
   }
}
