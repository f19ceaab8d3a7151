/*
 * Defines a proto3 message with three string fields (tags 1 to 3) and an int64 countdown_sec (tag
 * 4), read and written by the Wire ProtoAdapter in its companion. A string equal to "" or a
 * countdown of 0 is never written, and decode restores those defaults when the tags are missing.
 * Unrecognised tags are kept in unknownFields and re-emitted on encode. equals and hashCode cover
 * all four fields plus unknownFields, with the hash cached in the Message base.
 */
package api.activity

import StringDecoder.StringDecoder as StringDecoder2
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

class StatusResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "actionType",
    schemaIndex = 0,
  )
  val action_type: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "resUrl",
    schemaIndex = 1,
  )
  val res_url: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val deeplink: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "countdownSec",
    schemaIndex = 3,
  )
  val countdown_sec: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<StatusResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * No builder is available; the call throws an AssertionError with a runtime-decoded message.
   */
  override fun newBuilder(): Nothing = throw AssertionError(StringDecoder2.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is StatusResponse) return false
    // Unknown bytes are compared first, so responses with equal fields but different retained
    // extras are unequal.
    if (unknownFields != other.unknownFields) return false
    if (action_type != other.action_type) return false
    if (res_url != other.res_url) return false
    if (deeplink != other.deeplink) return false
    if (countdown_sec != other.countdown_sec) return false
    return true
  }

  override fun hashCode(): Int {
    // A cached value of 0 means not yet computed; the hash is then built from unknownFields and
    // each field in declaration order with a multiplier of 37.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + action_type.hashCode()
      result = result * 37 + res_url.hashCode()
      result = result * 37 + deeplink.hashCode()
      // Long.hashCode folds the high and low 32 bits together, so large countdowns still affect
      // the hash.
      result = result * 37 + countdown_sec.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The three string values are escaped by sanitize; the countdown below is appended as a plain
    // number.
    result += StringDecoder2.decode("aynitot=e_cp") + sanitize(action_type)
    result += StringDecoder2.decode("re_lrs=u") + sanitize(res_url)
    result += StringDecoder2.decode("d=epniekl") + sanitize(deeplink)
    // The label is decoded at runtime, and the Long is converted with its default decimal form.
    result += StringDecoder2.decode("cnnc_odweuost=") + countdown_sec
    return result.joinToString(prefix = StringDecoder2.decode("GaitPsPneReetLmogc{pAHo"), separator = ", ", postfix = StringDecoder2.decode("}"))
  }

  /**
   * Keeps all four fields and swaps only unknownFields; redact uses this.
   */
  fun copy(unknownFields: ByteString = this.unknownFields): StatusResponse =
      StatusResponse(action_type, res_url, deeplink, countdown_sec, unknownFields)

  companion object {
    // The adapter is length-delimited with proto3 syntax and a null identity value, while the type
    // URL and the final argument are decoded strings.
    @JvmField
    val ADAPTER: ProtoAdapter<StatusResponse> = object : ProtoAdapter<StatusResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      StatusResponse::class, 
      StringDecoder2.decode("tgca.Ptpaaimcei.ePppcHio/GAoiesotRmagvntoi.o.lLeysytegp"), 
      PROTO_3, 
      null, 
      StringDecoder2.decode("avtiot/rytcipip.ao")
    ) {
      // Has to agree byte for byte with encode: unknown bytes plus the key-and-value size of each
      // non-default field.
      override fun encodedSize(`value`: StatusResponse): Int {
        var size = value.unknownFields.size
        if (value.action_type != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.action_type)
        if (value.res_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.res_url)
        if (value.deeplink != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.deeplink)
        // INT64 is a plain varint, so countdown_sec 60 adds 1 key byte + 1 value byte = 2, 300
        // adds 1 + 2 = 3, and any negative value adds 1 + 10 = 11.
        if (value.countdown_sec != 0L) size +=
            ProtoAdapter.INT64.encodedSizeWithTag(4, value.countdown_sec)
        return size
      }

      // Forward order is tags 1 to 4 followed by the retained unknown bytes.
      override fun encode(writer: ProtoWriter, `value`: StatusResponse) {
        if (value.action_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.action_type)
        if (value.res_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.res_url)
        if (value.deeplink != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.deeplink)
        if (value.countdown_sec != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.countdown_sec)
        writer.writeBytes(value.unknownFields)
      }

      // Reverse writer: unknown bytes first, then tags 4 down to 1, which gives the same final
      // layout as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: StatusResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.countdown_sec != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.countdown_sec)
        if (value.deeplink != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.deeplink)
        if (value.res_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.res_url)
        if (value.action_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.action_type)
      }

      // Each variable starts at its proto3 default, and a tag seen twice keeps the last value
      // read.
      override fun decode(reader: ProtoReader): StatusResponse {
        var action_type: String = ""
        var res_url: String = ""
        var deeplink: String = ""
        var countdown_sec: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> action_type = ProtoAdapter.STRING.decode(reader)
            2 -> res_url = ProtoAdapter.STRING.decode(reader)
            3 -> deeplink = ProtoAdapter.STRING.decode(reader)
            // Tag 4 is read as a varint int64.
            4 -> countdown_sec = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return StatusResponse(
          action_type = action_type,
          res_url = res_url,
          deeplink = deeplink,
          countdown_sec = countdown_sec,
          unknownFields = unknownFields
        )
      }

      // Clears only unknownFields; all four fields are copied unchanged.
      override fun redact(`value`: StatusResponse): StatusResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Java serialization version, fixed at 0.
    private const val serialVersionUID: Long = 0L
  }
}
