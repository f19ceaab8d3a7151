/*
 * Holds one event to send: an event type and an optional login payload, encoded with the Wire
 * protobuf adapter below. EventFlowSource encodes an envelope as its request body. Tag 1 carries
 * the enum, and tag 100 carries the login payload, which the annotation places in a oneof named
 * data. Fields the adapter does not recognise are kept as unknownFields and written back on
 * encode.
 */
package app.events5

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

class EventEnvelope(
  @field:WireField(
    tag = 1,
    adapter = "com.prirerex.lib.api.yunxin.EventType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "eventType",
    schemaIndex = 0,
  )
  val eventType: EventType = EventType.EVENT_TYPE_NONE,
  @field:WireField(
    tag = 100,
    adapter = "com.prirerex.lib.api.yunxin.YunxinLoginData#ADAPTER",
    jsonName = "loginData",
    oneofName = "data",
    schemaIndex = 1,
  )
  val loginData: LoginDataMessage? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EventEnvelope, Nothing>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Nothing = throw
      AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  /**
   * Used by redact: it keeps eventType and replaces only the payload and the unknown bytes.
   */
  fun copy(loginData: LoginDataMessage?, unknownFields: ByteString): EventEnvelope =
      EventEnvelope(eventType, loginData, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EventEnvelope) return false
    if (unknownFields != other.unknownFields) return false
    if (eventType != other.eventType) return false
    if (loginData != other.loginData) return false
    return true
  }

  public override fun hashCode(): Int {
    // Caches the hash in the base Message field, where 0 marks it as not yet computed, so a hash
    // that truly works out to 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + eventType.hashCode()
      result = result * 37 + (loginData?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += StringDecoder.decode("ept_y=neetv") + eventType
    if (loginData != null) result += StringDecoder.decode("ltd_a=igano") + loginData
    return result.joinToString(prefix = StringDecoder.decode("E{vneReqt"), separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<EventEnvelope> = object : ProtoAdapter<EventEnvelope>(
      FieldEncoding.LENGTH_DELIMITED, 
      EventEnvelope::class, 
      StringDecoder.decode("tgcyvpaanqepE..xysig/tiepnmenilooueR.o."), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("aip.ytpxnno/iruo")
    ) {
      public override fun encodedSize(value: EventEnvelope): Int {
        var size = value.unknownFields.size
        // The default EVENT_TYPE_NONE is omitted, matching proto3 identity handling. For example,
        // NONE with an empty login payload and no unknowns gives 3 bytes: two for the tag-100 key
        // (100 shl 3 or 2 = 802) and one for the zero length.
        if (value.eventType != EventType.EVENT_TYPE_NONE) size += EventType.ADAPTER.encodedSizeWithTag(1, value.eventType)
        size += LoginDataMessage.ADAPTER.encodedSizeWithTag(100, value.loginData)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: EventEnvelope): Unit {
        if (value.eventType != EventType.EVENT_TYPE_NONE) EventType.ADAPTER.encodeWithTag(writer,
            1, value.eventType)
        LoginDataMessage.ADAPTER.encodeWithTag(writer, 100, value.loginData)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: EventEnvelope): Unit {
        // The reverse writer builds output back to front, so fields go in the opposite order to
        // the forward encode to yield the same bytes: tag 1, then tag 100, then the unknowns.
        writer.writeBytes(value.unknownFields)
        LoginDataMessage.ADAPTER.encodeWithTag(writer, 100, value.loginData)
        if (value.eventType != EventType.EVENT_TYPE_NONE) EventType.ADAPTER.encodeWithTag(writer,
            1, value.eventType)
      }

      public override fun decode(reader: ProtoReader): EventEnvelope {
        var eventType: EventType = EventType.EVENT_TYPE_NONE
        var loginData: LoginDataMessage? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An enum number this build does not know is stored as a varint unknown field instead
            // of failing, so re-encoding keeps it. eventType then keeps its prior value, which is
            // NONE unless an earlier tag 1 set it.
            1 -> try {
              eventType = EventType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // If tag 100 appears more than once, the last occurrence wins.
            100 -> loginData = LoginDataMessage.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return EventEnvelope(
          eventType = eventType,
          loginData = loginData,
          unknownFields = unknownFields
        )
      }

      // Redaction keeps the event type, redacts the login payload through its own adapter when
      // present, and drops the unknown bytes.
      public override fun redact(`value`: EventEnvelope): EventEnvelope = value.copy(
        loginData = value.loginData?.let(LoginDataMessage.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
