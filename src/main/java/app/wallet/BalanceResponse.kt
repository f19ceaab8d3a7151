/*
 * Defines a proto3 response message for the Wire runtime that holds a list of BalanceInfo entries
 * and two string fields, together with the ProtoAdapter that turns it into bytes and back. The
 * constructor stores an immutable copy of the balances, and equals, hashCode and toString all read
 * the same four values, including any unknown fields kept from decoding. The adapter's encode
 * methods write tags 1 to 3 in ascending order and skip strings equal to the empty literal. Decode
 * rebuilds an instance through the constructor, so decoded messages and ones built in code pass
 * through the same copy step.
 */
package app.wallet

import app.common.BalanceInfo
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

class BalanceResponse(
   @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "detailUrl", schemaIndex = 1)
   val detail_url: String = StringDecoder.decode(""),
   balances: List<BalanceInfo> = emptyList(),
   @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "contactUsUrl", schemaIndex = 2)
   val contact_us_url: String = StringDecoder.decode(""),
   unknownFields: ByteString = ByteString.EMPTY
) : Message<BalanceResponse, Nothing>(ADAPTER, unknownFields) {
   /**
    * Tag 1 is declared in the body, not as a constructor property, so the incoming list can be
    * copied first; later changes to the caller's list do not reach this message.
    */
   @field:WireField(tag = 1, adapter = "com.prirerex.lib.api.mcommon.BalanceInfo#ADAPTER", label = WireField.Label.REPEATED, schemaIndex = 0)
   val balances: List<BalanceInfo> = immutableCopyOf(StringDecoder.decode("baaeclsn"), balances)

   /**
    * Calling this always throws, because the second type parameter of Message is Nothing and no
    * builder exists; use copy to derive a changed instance.
    */
   override fun newBuilder(): Nothing {
      throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))
   }

   override fun equals(other: Any?): Boolean {
      if (other === this) return true;
      if (other !is BalanceResponse) return false;
      // Unknown fields take part in equality, so two messages that differ only in bytes of tags
      // this class does not know compare unequal.
      return unknownFields == other.unknownFields &&
            balances == other.balances &&
            detail_url == other.detail_url &&
            contact_us_url == other.contact_us_url
   }

   override fun hashCode(): Int {
      // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
      // message whose combined hash is exactly 0 is recomputed on every call.
      var result = super.hashCode;result = if (result != 0) result else {
      var result = unknownFields.hashCode()
      // Each step multiplies by 37 before adding the next hash: with an unknownFields hash of 1
      // and a balances hash of 2, the running value is 1 * 37 + 2 = 39 before the string fields
      // are folded in.
      result = result * 37 + balances.hashCode()
      result = result * 37 + detail_url.hashCode()
      result = result * 37 + contact_us_url.hashCode()
      super.hashCode = result
      result
   }
      return result
   }

   override fun toString(): String {
      val result = mutableListOf<String>()
      // An empty balances list is left out of the text, while both string fields are always
      // printed, even when empty.
      if (balances.isNotEmpty()) result += StringDecoder.decode("b=aaeclsn") + balances
      result += StringDecoder.decode("dr_lu=atlie") + detail_url
      result += StringDecoder.decode("cunutt=loc_sar_") + contact_us_url
      return result.joinToString(prefix = StringDecoder.decode("GcBpealnsteRa{"), separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
   }

   /**
    * Each argument defaults to the current value, so copy(detail_url = x) keeps the balances and
    * unknown fields; the list still goes through the constructor's copy.
    */
   fun copy(
      detail_url: String = this.detail_url,
      balances: List<BalanceInfo> = this.balances,
      contact_us_url: String = this.contact_us_url,
      unknownFields: ByteString = this.unknownFields
   ): BalanceResponse = BalanceResponse(detail_url, balances, contact_us_url, unknownFields)

   companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<BalanceResponse> = object : ProtoAdapter<BalanceResponse>(
         FieldEncoding.LENGTH_DELIMITED, 
         BalanceResponse::class, 
         StringDecoder.decode("tgcweegs.tsl/tcoaGyilRpepmlaBeaoplpo..anaie."), 
         Syntax.PROTO_3, 
         null, 
         StringDecoder.decode("aep.wtpllto/irao")
      ) {
         override fun encodedSize(`value`: BalanceResponse): Int {
            // Starts from the retained unknown bytes because encode also writes them; this total
            // must match what encode writes byte for byte.
            var size = value.unknownFields.size
            size += BalanceInfo.ADAPTER.asRepeated().encodedSizeWithTag(1, value.balances)
            // Proto3 identity values are skipped, so a string equal to the empty literal adds no
            // bytes, matching the OMIT_IDENTITY label and the check in encode.
            if (value.detail_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.detail_url)
            if (value.contact_us_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.contact_us_url)
            return size
         }

         override fun encode(writer: ProtoWriter, `value`: BalanceResponse) {
            BalanceInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.balances)
            if (value.detail_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.detail_url)
            if (value.contact_us_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.contact_us_url)
            writer.writeBytes(value.unknownFields)
         }

         override fun encode(writer: ReverseProtoWriter, `value`: BalanceResponse) {
            // ReverseProtoWriter fills its buffer from the end, so the fields are written here in
            // reverse to give the same byte order as the forward encode: tags 1, 2, 3, then the
            // unknown fields.
            writer.writeBytes(value.unknownFields)
            if (value.contact_us_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.contact_us_url)
            if (value.detail_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.detail_url)
            BalanceInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.balances)
         }

         override fun decode(reader: ProtoReader): BalanceResponse {
            // Locals start at defaults and are filled while tags are read; if tag 2 or 3 appears
            // more than once the last value wins, while every tag 1 entry is appended.
            val balances = mutableListOf<BalanceInfo>()
            var detailUrl: String = StringDecoder.decode("")
            var contactUsUrl: String = StringDecoder.decode("")
            // Tags other than 1 to 3 are collected by the reader and returned by forEachTag as
            // unknownFields, so encoding the result again reproduces them.
            val unknownFields = reader.forEachTag { tag ->
               when (tag) {
                  1 -> balances.add(BalanceInfo.ADAPTER.decode(reader))
                  2 -> detailUrl = ProtoAdapter.STRING.decode(reader)
                  3 -> contactUsUrl = ProtoAdapter.STRING.decode(reader)
                  else -> reader.readUnknownField(tag)
               }
            }
            return BalanceResponse(
               balances = balances,
               detail_url = detailUrl,
               contact_us_url = contactUsUrl,
               unknownFields = unknownFields
            )
         }

         // Each balance entry is redacted by its own adapter and all unknown fields are dropped;
         // the two string fields are carried over unchanged.
         override fun redact(`value`: BalanceResponse): BalanceResponse = value.copy(
            balances = value.balances.redactElements(BalanceInfo.ADAPTER),
            unknownFields = ByteString.EMPTY
         )
      }

      private const val serialVersionUID: Long = 0L
   }
}
