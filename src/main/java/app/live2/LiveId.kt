/*
 * Defines a proto3 Wire message that holds one string, live_id, at tag 1, plus any unrecognised
 * fields. ADAPTER sizes, writes, reads and redacts it. equals, hashCode, toString and copy each
 * cover live_id together with unknownFields. A live_id equal to "" is treated as the proto3
 * default and is not written at all, so sizing and both encoders must apply the same check.
 */
package app.live2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString
import StringDecoder.StringDecoder

/**
 * 直播 ID 消息。
 *   string live_id = 1;
 */
class LiveId : Message<LiveId, Nothing> {

  @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "liveId", schemaIndex = 0)
  val live_id: String

  constructor(live_id: String = StringDecoder.decode(""), unknownFields: ByteString = ByteString.EMPTY) : super(ADAPTER, unknownFields) {
    this.live_id = live_id
  }

  override fun newBuilder(): Nothing {
    throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LiveId) return false
    if (unknownFields != other.unknownFields) return false
    if (live_id != other.live_id) return false
    return true
  }

  /**
   * Caches the hash in the Message base field, where 0 means not yet computed. A message whose
   * hash really is 0 therefore recomputes it on every call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + live_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Wire's sanitize escapes characters in live_id that could be confused with the braces and
    // separators added below.
    result += StringDecoder.decode("liediv=_") + sanitize(live_id)
    return result.joinToString(prefix = StringDecoder.decode("CURqwelrdeaNre{kTmisseRaaw"), separator = ", ", postfix = StringDecoder.decode("}"))
  }

  fun copy(live_id: String = this.live_id, unknownFields: ByteString = this.unknownFields): LiveId = LiveId(live_id, unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<LiveId> = object : ProtoAdapter<LiveId>(
      FieldEncoding.LENGTH_DELIMITED,
      LiveId::class,
      StringDecoder.decode("tgcliraepplerg.vwe.o.TeaisqsaRlekemRasma/dCoyUewo.ipNi"),
      Syntax.PROTO_3,
      null,
      StringDecoder.decode("a./tpvieoiprlo")
    ) {
      // The size is the unknown bytes plus the tagged field. For example, live_id "abc" costs one
      // tag byte, one length byte and three UTF-8 bytes, 5 bytes in all.
      override fun encodedSize(value: LiveId): Int = value.unknownFields.size +
        if (value.live_id != "") ProtoAdapter.STRING.encodedSizeWithTag(1, value.live_id) else 0

      override fun encode(writer: ProtoWriter, value: LiveId) {
        if (value.live_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.live_id)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so it emits fields in the opposite order
      // to the forward encode. The unknown fields go first and field 1 second, which gives the
      // same final bytes.
      override fun encode(writer: ReverseProtoWriter, value: LiveId) {
        writer.writeBytes(value.unknownFields)
        if (value.live_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.live_id)
      }

      override fun decode(reader: ProtoReader): LiveId {
        var live_id: String = StringDecoder.decode("")
        val token = reader.beginMessage()
        // If tag 1 appears more than once, the last value read wins. Any other tag is kept in
        // unknownFields.
        while (true) when (val tag = reader.nextTag()) {
          -1 -> break
          1 -> live_id = ProtoAdapter.STRING.decode(reader)
          else -> reader.readUnknownField(tag)
        }
        return LiveId(live_id, reader.endMessageAndGetUnknownFields(token))
      }

      // Redaction drops only unknownFields and keeps live_id as it is.
      override fun redact(value: LiveId): LiveId = value.copy(unknownFields = ByteString.EMPTY)
    }
  }
}
