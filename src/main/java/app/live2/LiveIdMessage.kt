/*
 * Represents a proto3 message with one string field, live_id at tag 1, plus any unknown fields
 * seen while reading. The companion ADAPTER is its codec. Decode fills live_id from tag 1 and
 * keeps other tags as unknown bytes. encodedSize and the two encode overloads skip live_id when it
 * equals the empty string literal, so that value never reaches the wire. equals and hashCode both
 * cover live_id and the unknown bytes, and the hash is cached on the Message base.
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

class LiveIdMessage(
  @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label =
      WireField.Label.OMIT_IDENTITY, jsonName = "liveId", schemaIndex = 0) public val live_id: String = StringDecoder.decode(""),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<LiveIdMessage, Nothing>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Nothing = throw
      AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LiveIdMessage) return false
    if (unknownFields != other.unknownFields) return false
    if (live_id != other.live_id) return false
    return true
  }

  public override fun hashCode(): Int {
    // super.hashCode starts at 0 and stores the first result; for example, an unknown-bytes hash
    // of 1 and a live_id hash of 2 give 1 * 37 + 2 = 39. A computed hash of 0 is never stored, so
    // it is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + live_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += StringDecoder.decode("liediv=_") + sanitize(live_id)
    return result.joinToString(prefix = StringDecoder.decode("PnpRtC{qoneuoei"), separator = ", ",
        postfix = StringDecoder.decode("}"))
  }

  public fun copy(live_id: String = this.live_id, unknownFields: ByteString = this.unknownFields):
      LiveIdMessage = LiveIdMessage(live_id, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<LiveIdMessage> = object : ProtoAdapter<LiveIdMessage>(
      FieldEncoding.LENGTH_DELIMITED, 
      LiveIdMessage::class, 
      StringDecoder.decode("tgclCRo.inyappqp.ig/o.ane.evpeltmieeoooPsui"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("a./tpvieoiprlo")
    ) {
      public override fun encodedSize(`value`: LiveIdMessage): Int {
        var size = value.unknownFields.size
        // For example, a five-character ASCII live_id costs one key byte, one length byte and five
        // data bytes, adding 7 to the unknown-field length.
        if (value.live_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.live_id)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: LiveIdMessage) {
        if (value.live_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.live_id)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end, so these steps run last-to-first to produce the
      // same byte order as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: LiveIdMessage) {
        writer.writeBytes(value.unknownFields)
        if (value.live_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.live_id)
      }

      public override fun decode(reader: ProtoReader): LiveIdMessage {
        var live_id: String = StringDecoder.decode("")
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 occurs more than once, the last value read wins.
            1 -> live_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return LiveIdMessage(
          live_id = live_id,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are removed; live_id is kept as is.
      public override fun redact(`value`: LiveIdMessage): LiveIdMessage = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
