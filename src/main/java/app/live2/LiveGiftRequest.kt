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

class LiveGiftRequest(
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "giftId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val gift_id: Long = 0L,
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "liveId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val live_id: String = StringDecoder.decode(""),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<LiveGiftRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Builders are unavailable; every call throws an AssertionError.
   */
  override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LiveGiftRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (live_id != other.live_id) return false
    if (gift_id != other.gift_id) return false
    return true
  }

  /**
   * The 37-based combination starts from unknownFields, then adds live_id, then gift_id. A result
   * of zero is treated as not cached and is recomputed.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + live_id.hashCode()
      result = result * 37 + gift_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """${StringDecoder.decode("liediv=_")}${sanitize(live_id)}"""
    result += """${StringDecoder.decode("gitdif=_")}$gift_id"""
    return result.joinToString(prefix = StringDecoder.decode("IdvuReGLeuSGiiytutnkicefevqreinec{pA"), separator = ", ", postfix = StringDecoder.decode("}"))
  }

  /**
   * Arguments are passed by position in constructor order, gift_id then live_id, not in tag order;
   * keep that order in mind if fields of the same type are added.
   */
  fun copy(unknownFields: ByteString): LiveGiftRequest = LiveGiftRequest(gift_id, live_id, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<LiveGiftRequest> = object : ProtoAdapter<LiveGiftRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      LiveGiftRequest::class, 
      StringDecoder.decode("tgclinuyye/.dekppitGuqiiuptl.ireovSemAcoIeonG.ege.csLeaRfavvipie"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("a./tpvieoiprlo")
    ) {
      override fun encodedSize(`value`: LiveGiftRequest): Int {
        var size = value.unknownFields.size
        // Example: live_id "ab" adds 4 bytes (key 10, length 2, two data bytes) and gift_id 300
        // adds 3 (key 16 plus a two-byte varint). That is 7 bytes before any unknown fields.
        if (value.live_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.live_id)
        if (value.gift_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.gift_id)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: LiveGiftRequest) {
        if (value.live_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.live_id)
        if (value.gift_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.gift_id)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer prepends, so tag 2 is written before tag 1; this leaves tag 1 first on
      // the wire, matching the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: LiveGiftRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.gift_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.gift_id)
        if (value.live_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.live_id)
      }

      override fun decode(reader: ProtoReader): LiveGiftRequest {
        var live_id: String = StringDecoder.decode("")
        var gift_id: Long = 0L
        // Unmatched tags are copied into unknownFields, so they survive a decode and re-encode.
        // Absent tags leave the zero and initial string values.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> live_id = ProtoAdapter.STRING.decode(reader)
            2 -> gift_id = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return LiveGiftRequest(
          live_id = live_id,
          gift_id = gift_id,
          unknownFields = unknownFields
        )
      }

      // Only unknown fields are removed; live_id and gift_id pass through unchanged.
      override fun redact(`value`: LiveGiftRequest): LiveGiftRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
