/*
 * Carries two proto3 values, an ImFreeTimesExhausted state and a remaining count, plus
 * unknown-field bytes, and converts them to and from the wire through ADAPTER. Fields at their
 * default value, IM_FREE_TIMES_EXHAUSTED_NONE and 0, are left off the wire, and decode restores
 * those defaults when a tag is absent, so omitting a field and sending its default read back the
 * same. encodedSize, both encode methods and decode must agree on tags 1 and 2 and on these
 * default checks.
 */
package api.im

import StringDecoder.StringDecoder
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class FreeTimesMessage(
  /**
   * 畅聊次数耗尽
   */
  @field:WireField(
    tag = 1,
    adapter = "com.prirerex.lib.hiiu.api.im.ImFreeTimesExhausted#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "freeTimesExhausted",
    schemaIndex = 0
  )
  val free_times_exhausted: ImFreeTimesExhausted = ImFreeTimesExhausted.IM_FREE_TIMES_EXHAUSTED_NONE,
  /**
   * 剩余畅聊次数
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "freeImTimes",
    schemaIndex = 1
  )
  val free_im_times: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<FreeTimesMessage, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FreeTimesMessage) return false
    if (unknownFields != other.unknownFields) return false
    if (free_times_exhausted != other.free_times_exhausted) return false
    if (free_im_times != other.free_im_times) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode caches the result, with 0 meaning not yet computed; a computed value that is
    // itself 0 is worked out again on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Folds the fields in declaration order with multiplier 37, wrapping on Int overflow; for
      // example, unknown bytes hashing to 1 and a count of 5 give (1*37 + h)*37 + 5, with h the
      // enum's hash.
      result = result * 37 + free_times_exhausted.hashCode()
      result = result * 37 + free_im_times.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += StringDecoder.decode("fes_hexeum=te_aditesr") + free_times_exhausted
    result += StringDecoder.decode("ftesimi_eerm_=") + free_im_times
    return result.joinToString(separator = StringDecoder.decode(", "), prefix = StringDecoder.decode("GeftisDgtRaenlahto{pCCi"), postfix = StringDecoder.decode("}"))
  }

  /**
   * Keeps both field values and replaces only the unknown bytes; redact relies on this.
   */
  fun copy(unknownFields: ByteString): FreeTimesMessage = FreeTimesMessage(free_times_exhausted, free_im_times, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<FreeTimesMessage> = object : ProtoAdapter<FreeTimesMessage>(
      FieldEncoding.LENGTH_DELIMITED, 
      FreeTimesMessage::class, 
      StringDecoder.decode("tgciaCplmGtgooeiyp.esi.ogpa.inahetpCelasRio/Dt.fm"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("arm/iipot.po")
    ) {
      override fun encodedSize(value: FreeTimesMessage): Int {
        var size = value.unknownFields.size
        // The size skips the same default fields that encode skips; for example, a count of 5 adds
        // 2 bytes, one for the tag-2 key and one for the varint.
        if (value.free_times_exhausted != ImFreeTimesExhausted.IM_FREE_TIMES_EXHAUSTED_NONE) size += 
            ImFreeTimesExhausted.ADAPTER.encodedSizeWithTag(1, value.free_times_exhausted)
        if (value.free_im_times != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.free_im_times)
        return size
      }

      // Writes fields in tag order, then the unknown bytes carried over from decode.
      override fun encode(writer: ProtoWriter, value: FreeTimesMessage) {
        if (value.free_times_exhausted != ImFreeTimesExhausted.IM_FREE_TIMES_EXHAUSTED_NONE)
            ImFreeTimesExhausted.ADAPTER.encodeWithTag(writer, 1, value.free_times_exhausted)
        if (value.free_im_times != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.free_im_times)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so the steps run in the opposite order
      // to produce the same bytes as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: FreeTimesMessage) {
        writer.writeBytes(value.unknownFields)
        if (value.free_im_times != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.free_im_times)
        if (value.free_times_exhausted != ImFreeTimesExhausted.IM_FREE_TIMES_EXHAUSTED_NONE)
            ImFreeTimesExhausted.ADAPTER.encodeWithTag(writer, 1, value.free_times_exhausted)
      }

      override fun decode(reader: ProtoReader): FreeTimesMessage {
        var free_times_exhausted: ImFreeTimesExhausted =
            ImFreeTimesExhausted.IM_FREE_TIMES_EXHAUSTED_NONE
        var free_im_times: Int = 0
        var token = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          if (tag == -1) break
          when (tag) {
            // An enum number with no ImFreeTimesExhausted constant is kept as an unknown VARINT
            // field, so the value survives re-encoding while free_times_exhausted stays NONE.
            1 -> try {
              free_times_exhausted = ImFreeTimesExhausted.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> free_im_times = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Must come after the loop; it closes the message begun with token and returns the bytes
        // of every tag passed to readUnknownField or addUnknownField.
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return FreeTimesMessage(
          free_times_exhausted = free_times_exhausted,
          free_im_times = free_im_times,
          unknownFields = unknownFields
        )
      }

      override fun redact(value: FreeTimesMessage): FreeTimesMessage = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
