/*
 * Defines an immutable proto3 event that holds an int64 uid, a PopupType enum and an optional
 * PopupInfo payload, along with the Wire ProtoAdapter that sizes, writes, reads and redacts it.
 * Fields at their defaults (0, POPUP_TYPE_NONE, null) are left off the wire, and the size,
 * forward-encode and reverse-encode paths apply identical checks. During decoding, an enum number
 * that PopupType does not define is not an error. It is kept as an unknown varint field so that
 * re-encoding still carries it, and popup_type stays at the value it already held.
 */
package app.proto2

import app.popup.PopupInfo
import app.popup.PopupType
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

class PopupEvent(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val uid: Long,
  @field:WireField(
    tag = 2,
    adapter = "com.prirerex.lib.api.popup.PopupType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "popupType",
    schemaIndex = 1,
  )
  val popup_type: PopupType,
  @field:WireField(
    tag = 3,
    adapter = "com.prirerex.lib.api.popup.PopupData#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "popupData",
    schemaIndex = 2,
  )
  val popup_data: PopupInfo?,
  unknownFields: ByteString
) : Message<PopupEvent, Nothing>(ADAPTER, unknownFields) {
  /**
   * This is the default instance: zero uid, POPUP_TYPE_NONE and no payload, which encodes to an
   * empty body.
   */
  constructor() : this(0L, PopupType.POPUP_TYPE_NONE, null, ByteString.EMPTY)

  /**
   * This message type has no builder, so the call always throws.
   */
  override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  // Copies this message, replacing only the popup data and the unknown fields.
  fun copy(popup_data: PopupInfo?, unknownFields: ByteString): PopupEvent =
    PopupEvent(uid, popup_type, popup_data, unknownFields)

  /**
   * Unknown fields take part in equality, so an event decoded with an unrecognized popup type
   * number differs from one without it, even when all declared fields match.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PopupEvent) return false
    if (unknownFields != other.unknownFields) return false
    if (uid != other.uid) return false
    if (popup_type != other.popup_type) return false
    if (popup_data != other.popup_data) return false
    return true
  }

  /**
   * The hash is computed once and stored in the base class, where 0 is treated as not yet
   * computed.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + uid.hashCode()
      result = result * 37 + popup_type.hashCode()
      result = result * 37 + (popup_data?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += StringDecoder.decode("ui=d") + uid
    // popup_type is printed even when it is POPUP_TYPE_NONE, and popup_data only when it is
    // non-null.
    result += StringDecoder.decode("ppt_y=upepo") + popup_type
    if (popup_data != null) result += StringDecoder.decode("ptd_a=upapo") + popup_data
    return result.joinToString(prefix = StringDecoder.decode("NpopfhPoPusituy{"), separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PopupEvent> = object : ProtoAdapter<PopupEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      PopupEvent::class, 
      StringDecoder.decode("tgchiPgs.fsl/Npoatyiuup.pmoayePohipo..iupieo"),
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("afp.ntpityo/iroo")
    ) {
      override fun encodedSize(value: PopupEvent): Int {
        var size = value.unknownFields.size
        if (value.uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.uid)
        // The enum is sized by its own adapter as a varint of its wire number, and POPUP_TYPE_NONE
        // counts as the default and adds nothing.
        if (value.popup_type != PopupType.POPUP_TYPE_NONE) size += PopupType.ADAPTER.encodedSizeWithTag(2, value.popup_type)
        if (value.popup_data != null) size += PopupInfo.ADAPTER.encodedSizeWithTag(3, value.popup_data)
        return size
      }

      override fun encode(writer: ProtoWriter, value: PopupEvent) {
        if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
        if (value.popup_type != PopupType.POPUP_TYPE_NONE) PopupType.ADAPTER.encodeWithTag(writer, 2, value.popup_type)
        if (value.popup_data != null) PopupInfo.ADAPTER.encodeWithTag(writer, 3, value.popup_data)
        writer.writeBytes(value.unknownFields)
      }

      // The payload, then the type, then the uid go in from the back, so the final bytes read uid,
      // type, payload and then unknown fields.
      override fun encode(writer: ReverseProtoWriter, value: PopupEvent) {
        writer.writeBytes(value.unknownFields)
        if (value.popup_data != null) PopupInfo.ADAPTER.encodeWithTag(writer, 3, value.popup_data)
        if (value.popup_type != PopupType.POPUP_TYPE_NONE) PopupType.ADAPTER.encodeWithTag(writer, 2, value.popup_type)
        if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
      }

      override fun decode(reader: ProtoReader): PopupEvent {
        var uid: Long = 0L
        var popup_type: PopupType = PopupType.POPUP_TYPE_NONE
        var popup_data: PopupInfo? = null
        val token = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            1 -> uid = ProtoAdapter.INT64.decode(reader)
            // An enum number outside PopupType makes the adapter throw
            // EnumConstantNotFoundException, and the raw number is re-added as an unknown VARINT
            // field under tag 2. For example, number 99 leaves popup_type at whatever it held
            // (POPUP_TYPE_NONE unless an earlier tag 2 set it) and puts tag 2 = 99 into
            // unknownFields, which the encoders write back out.
            2 -> try {
              popup_type = PopupType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> popup_data = PopupInfo.ADAPTER.decode(reader)
            -1 -> break
            else -> reader.readUnknownField(tag)
          }
        }
        return PopupEvent(
          uid = uid,
          popup_type = popup_type,
          popup_data = popup_data,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // Redaction clears the unknown fields, including any kept unrecognized popup type number,
      // and redacts the payload, while uid and popup_type are copied unchanged.
      override fun redact(value: PopupEvent): PopupEvent = value.copy(
        popup_data = value.popup_data?.let(PopupInfo.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
