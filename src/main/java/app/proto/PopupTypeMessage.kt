/*
 * Wraps a single PopupType enum value as a proto3 message under tag 1, plus retained unknown
 * bytes. The companion ADAPTER skips the field when it equals POPUP_TYPE_NONE, so a message
 * holding that default encodes to its unknown bytes alone. Decoding starts from the same default,
 * so an absent field reads back as POPUP_TYPE_NONE. Enum numbers with no matching constant are
 * kept as unknown fields instead of failing the read.
 */
package app.proto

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
import app.popup.PopupType

class PopupTypeMessage(
    @WireField(
        tag = 1,
        adapter = "com.prirerex.lib.api.popup.PopupType#ADAPTER",
        jsonName = "popupType",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val popup_type: PopupType = PopupType.POPUP_TYPE_NONE,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<PopupTypeMessage, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws; no Builder exists, so use the constructor or copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PopupTypeMessage) return false
    if (unknownFields != other.unknownFields) return false
    if (popup_type != other.popup_type) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Multiplying by 37 before adding mixes both fields into the result. With a real hash of 0,
      // the computation simply repeats on each call.
      result = result * 37 + popup_type.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Unlike the list and map messages, this field is always printed, even when it holds the
    // default POPUP_TYPE_NONE.
    result += StringDecoder.decode("ppt_y=upepo") + popup_type
    return result.joinToString(StringDecoder.decode(", "), StringDecoder.decode("PROuppt{qpoe"), StringDecoder.decode("}"), transform = null)
  }

  fun copy(popup_type: PopupType = this.popup_type, unknownFields: ByteString = this.unknownFields): PopupTypeMessage =
      PopupTypeMessage(popup_type, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PopupTypeMessage> = object : ProtoAdapter<PopupTypeMessage>(
      FieldEncoding.LENGTH_DELIMITED,
      PopupTypeMessage::class,
      StringDecoder.decode("tgcarOepptp.spPqa.opoaRieem.ofgpoe.tpiaupelu/y"),
      Syntax.PROTO_3,
      null,
      StringDecoder.decode("anp.ctpeito/irlo")
    ) {
      override fun encodedSize(`value`: PopupTypeMessage): Int {
        var size = value.unknownFields.size
        // POPUP_TYPE_NONE contributes 0 bytes. Both encode methods test the same condition, which
        // keeps this size equal to the bytes actually written.
        if (value.popup_type != PopupType.POPUP_TYPE_NONE)
        size += PopupType.ADAPTER.encodedSizeWithTag(1, value.popup_type)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: PopupTypeMessage) {
        if (value.popup_type != PopupType.POPUP_TYPE_NONE)
        PopupType.ADAPTER.encodeWithTag(writer, 1, value.popup_type)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: PopupTypeMessage) {
        // Unknown bytes are written first because the reverse writer prepends, so they land after
        // tag 1 in the output.
        writer.writeBytes(value.unknownFields)
        if (value.popup_type != PopupType.POPUP_TYPE_NONE)
        PopupType.ADAPTER.encodeWithTag(writer, 1, value.popup_type)
      }

      override fun decode(reader: ProtoReader): PopupTypeMessage {
        // A missing tag 1 leaves this default in place. If tag 1 appears twice, the later value
        // overwrites the earlier one.
        var popupType: PopupType = PopupType.POPUP_TYPE_NONE
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> try {
              popupType = PopupType.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              // An unrecognized number is kept as a varint unknown field under tag 1, so it
              // survives re-encoding and popupType keeps its prior value.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return PopupTypeMessage(
          popup_type = popupType,
          unknownFields = unknownFields
        )
      }

      // Redaction keeps popup_type and only drops the unknown bytes.
      override fun redact(`value`: PopupTypeMessage): PopupTypeMessage = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
