/*
 * Holds a proto3 request whose one field is the string live_id at tag 1, alongside unknown-field
 * bytes kept for round-tripping. The companion ADAPTER converts both ways. encodedSize and the
 * encoders leave live_id out when it equals the empty string literal and append the unknown bytes.
 * Decode assigns tag 1 and sends any other tag to readUnknownField. Equality and the cached hash
 * cover both live_id and the unknown bytes.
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

class LiveIdRequest(
  @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label =
      WireField.Label.OMIT_IDENTITY, jsonName = "liveId", schemaIndex = 0) public val live_id: String = StringDecoder.decode(""),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<LiveIdRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws; instances come from the constructor, copy or ADAPTER.decode.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LiveIdRequest) return false
    if (unknownFields != other.unknownFields) return false
    // Unknown bytes are compared before live_id, so messages that differ only in unrecognised
    // fields are not equal.
    if (live_id != other.live_id) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each field is folded in with a factor of 37, giving h(unknown) * 37 + h(live_id). The
      // result is stored in super.hashCode unless it comes out as 0.
      result = result * 37 + live_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += StringDecoder.decode("liediv=_") + sanitize(live_id)
    return result.joinToString(prefix = StringDecoder.decode("PTqe{ccRksaitruehe"), separator = ", ",
        postfix = StringDecoder.decode("}"))
  }

  public fun copy(live_id: String = this.live_id, unknownFields: ByteString = this.unknownFields):
      LiveIdRequest = LiveIdRequest(live_id, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<LiveIdRequest> = object : ProtoAdapter<LiveIdRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      LiveIdRequest::class, 
      StringDecoder.decode("tgclckeppuc.sisqa.epoPRi.emaoegvoh.tTiareeli/y"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("a./tpvieoiprlo")
    ) {
      public override fun encodedSize(`value`: LiveIdRequest): Int {
        var size = value.unknownFields.size
        // STRING.encodedSizeWithTag counts the key, the length prefix and the UTF-8 bytes; a
        // 3-character ASCII id gives 1 + 1 + 3 = 5.
        if (value.live_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.live_id)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: LiveIdRequest) {
        if (value.live_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.live_id)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: LiveIdRequest) {
        writer.writeBytes(value.unknownFields)
        // Reverse writing means the later field goes first: the unknown bytes are written before
        // live_id so that they end up after it in the output.
        if (value.live_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.live_id)
      }

      public override fun decode(reader: ProtoReader): LiveIdRequest {
        var live_id: String = StringDecoder.decode("")
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 overwrites live_id, keeping the last occurrence.
            1 -> live_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return LiveIdRequest(
          live_id = live_id,
          unknownFields = unknownFields
        )
      }

      // live_id survives redaction; only the unknown bytes are cleared.
      public override fun redact(`value`: LiveIdRequest): LiveIdRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
