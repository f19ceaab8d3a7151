/*
 * Holds a proto3 message of three 64-bit numbers and turns it into wire bytes and back. The
 * companion ADAPTER does all the wire work. Its encodedSize, both encode paths and decode agree on
 * tags 1 to 3, leave out any field equal to zero, and carry unrecognised tags through unchanged in
 * unknownFields. equals and hashCode cover the same four values, so bytes that are encoded and
 * then decoded give an equal message.
 */
package app.model3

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

/**
 * Every default is zero, the proto3 default, so a field missing from the bytes decodes to the same
 * value as one never set.
 */
class CountdownInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "totalDurationSec",
    schemaIndex = 0,
  )
  val total_duration_sec: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "countdownSec",
    schemaIndex = 1,
  )
  val countdown_sec: Long = 0L,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "startAt",
    schemaIndex = 2,
  )
  val start_at: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CountdownInfo, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, because this message has no builder type (its second type parameter is
   * Nothing). Instances come only from the constructor, copy or ADAPTER.decode.
   */
  override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CountdownInfo) return false
    // Unknown fields take part in equality, so two messages with the same three numbers but
    // different unread tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (total_duration_sec != other.total_duration_sec) return false
    if (countdown_sec != other.countdown_sec) return false
    if (start_at != other.start_at) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode caches the result on the Message. Zero means not yet computed, so a hash that
    // really comes out as zero is computed again on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field, over the same fields equals compares,
      // so equal messages get equal hashes.
      result = result * 37 + total_duration_sec.hashCode()
      result = result * 37 + countdown_sec.hashCode()
      result = result * 37 + start_at.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += StringDecoder.decode("tredsu=ilo_ncatato_") + total_duration_sec
    result += StringDecoder.decode("cnnc_odweuost=") + countdown_sec
    result += StringDecoder.decode("s=tra_att") + start_at
    // Each value is appended after a label from StringDecoder, and the parts are joined with
    // commas inside braces.
    return result.joinToString(prefix = StringDecoder.decode("PmcnTk{oieIeMfi"), separator = ", ", postfix = "}")
  }

  // Copies all fields, replacing only the unknown fields.
  fun copy(unknownFields: ByteString): CountdownInfo =
    CountdownInfo(total_duration_sec, countdown_sec, start_at, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CountdownInfo> = object : ProtoAdapter<CountdownInfo>(
      FieldEncoding.LENGTH_DELIMITED,
      CountdownInfo::class,
      StringDecoder.decode("tgcpie.iiPIookTe.mmlpMgaeeco/nmfiokesp.cpy.ai"),
      Syntax.PROTO_3,
      null,
      StringDecoder.decode("amp.ptpkceo/irio")
    ) {
      override fun encodedSize(`value`: CountdownInfo): Int {
        var size = value.unknownFields.size
        // A zero field costs no bytes. For example, total_duration_sec = 60 takes a one-byte key
        // for tag 1 plus a one-byte varint, 2 bytes in all. Any negative value needs a 10-byte
        // varint after the key.
        if (value.total_duration_sec != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.total_duration_sec)
        if (value.countdown_sec != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.countdown_sec)
        if (value.start_at != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.start_at)
        return size
      }

      // Must write exactly the bytes that encodedSize counted: fields in ascending tag order, each
      // only when non-zero, then the stored unknown bytes at the end.
      override fun encode(writer: ProtoWriter, `value`: CountdownInfo) {
        if (value.total_duration_sec != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.total_duration_sec)
        if (value.countdown_sec != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.countdown_sec)
        if (value.start_at != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.start_at)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the back, so the steps run backwards. Writing
      // unknown fields first and tag 1 last gives the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: CountdownInfo) {
        writer.writeBytes(value.unknownFields)
        if (value.start_at != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.start_at)
        if (value.countdown_sec != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.countdown_sec)
        if (value.total_duration_sec != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.total_duration_sec)
      }

      override fun decode(reader: ProtoReader): CountdownInfo {
        var total_duration_sec: Long = 0L
        var countdown_sec: Long = 0L
        var start_at: Long = 0L
        // forEachTag visits every tag and returns the bytes kept by readUnknownField, which become
        // the new message's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag overwrites the earlier value, so the last one wins. An absent tag
            // leaves the zero default.
            1 -> total_duration_sec = ProtoAdapter.INT64.decode(reader)
            2 -> countdown_sec = ProtoAdapter.INT64.decode(reader)
            3 -> start_at = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CountdownInfo(
          total_duration_sec = total_duration_sec,
          countdown_sec = countdown_sec,
          start_at = start_at,
          unknownFields = unknownFields
        )
      }

      // Redaction only drops unknown fields; the three numbers come back unchanged.
      override fun redact(`value`: CountdownInfo): CountdownInfo = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed version id for Java serialization of the message.
    private const val serialVersionUID: Long = 0L
  }
}
