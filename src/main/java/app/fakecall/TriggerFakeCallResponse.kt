/*
 * Defines the proto3 response message, which holds a single status enum plus preserved
 * unknown-field bytes, and the Wire ProtoAdapter that sizes, encodes, decodes and redacts it.
 * Status is written only when it differs from TRIGGER_FAKE_CALL_STATUS_NONE, and unrecognised
 * status numbers and unknown tags are kept in unknownFields. FakeCallRepository decodes reply
 * bodies with ADAPTER and falls back to the no-argument constructor when a reply has no body.
 */
package app.fakecall

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import StringDecoder.StringDecoder as StringDecoder2

class TriggerFakeCallResponse(
  @field:WireField(tag = 1, adapter = "com.prirerex.lib.api.fakecall.TriggerFakeCallStatus#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
  val status: TriggerFakeCallStatus = TriggerFakeCallStatus.TRIGGER_FAKE_CALL_STATUS_NONE,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TriggerFakeCallResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * This always throws AssertionError; use copy to derive a modified instance.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError(StringDecoder2.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TriggerFakeCallResponse) return false
    // Preserved unknown bytes take part in equality, so identical statuses with different extra
    // bytes compare unequal.
    if (unknownFields != other.unknownFields) return false
    if (status != other.status) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the Message base field, with 0 meaning unset. For example,
    // unknownFields hash 5 and status hash 7 give 5*37+7 = 192.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + status.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += StringDecoder2.decode("status=") + status
    return result.joinToString(prefix = StringDecoder2.decode("TasrRF{Cgrllpgekiae"),
        separator = StringDecoder2.decode(", "), postfix = StringDecoder2.decode("}"))
  }

  fun copy(status: TriggerFakeCallStatus = this.status, unknownFields: ByteString =
      this.unknownFields): TriggerFakeCallResponse = TriggerFakeCallResponse(status, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<TriggerFakeCallResponse> = object :
        ProtoAdapter<TriggerFakeCallResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      TriggerFakeCallResponse::class, 
      StringDecoder2.decode("tgcf.FRo.areppiTC.ocrysakopgeaelel/amlkgglia.ipslea"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder2.decode("acteol/rlkaapip.fo")
    ) {
      override fun encodedSize(value: TriggerFakeCallResponse): Int {
        // The size must match the bytes encode writes: all unknown bytes, plus the tag-1 field
        // only when status is not NONE.
        var size = value.unknownFields.size
        if (value.status != TriggerFakeCallStatus.TRIGGER_FAKE_CALL_STATUS_NONE) size +=
            TriggerFakeCallStatus.ADAPTER.encodedSizeWithTag(1, value.status)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: TriggerFakeCallResponse) {
        if (value.status != TriggerFakeCallStatus.TRIGGER_FAKE_CALL_STATUS_NONE)
            TriggerFakeCallStatus.ADAPTER.encodeWithTag(writer, 1, value.status)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: TriggerFakeCallResponse) {
        // The reverse writer starts with the unknown bytes so they land after the status field,
        // matching the forward encoder's layout.
        writer.writeBytes(value.unknownFields)
        if (value.status != TriggerFakeCallStatus.TRIGGER_FAKE_CALL_STATUS_NONE)
            TriggerFakeCallStatus.ADAPTER.encodeWithTag(writer, 1, value.status)
      }

      override fun decode(reader: ProtoReader): TriggerFakeCallResponse {
        var status: TriggerFakeCallStatus = TriggerFakeCallStatus.TRIGGER_FAKE_CALL_STATUS_NONE
        // Tag 1 sets status, and a later tag 1 overwrites an earlier one. Every other tag is
        // copied into the returned unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> try {
              status = TriggerFakeCallStatus.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // An unrecognised status number leaves status at its previous value, which is NONE
              // unless set earlier, and keeps the number as a varint unknown field under tag 1.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return TriggerFakeCallResponse(
          status = status,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is cleared; the status stays as it was.
      override fun redact(`value`: TriggerFakeCallResponse): TriggerFakeCallResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
