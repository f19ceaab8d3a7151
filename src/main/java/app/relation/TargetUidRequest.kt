/*
 * Proto3 request message carrying one 64-bit uid, with a Wire ProtoAdapter for sizing, encoding,
 * decoding and redaction. Because the field is OMIT_IDENTITY, a uid of 0 is never written and a
 * missing field decodes back to 0, so 0 and absent look the same on the wire. Unrecognized fields
 * are kept in unknownFields and written back unchanged. copy is the way to derive a changed
 * instance, and redact relies on it.
 */
package app.relation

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

class TargetUidRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "targetUid",
    schemaIndex = 0
  )
  val target_uid: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<TargetUidRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * A builder can never be obtained; this always throws AssertionError.
   */
  override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TargetUidRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (target_uid != other.target_uid) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Long.hashCode xors the high and low 32 bits, so all 64 bits of the uid feed the hash.
      result = result * 37 + target_uid.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The uid is always listed, even when it is 0, unlike the wire encoding, which leaves 0 out.
    result += StringDecoder.decode("ti_tu=grdea") + target_uid
    return result.joinToString(
      prefix = StringDecoder.decode("GntRdB{qenofieI"),
      separator = ", ",
      postfix = StringDecoder.decode("}")
    )
  }

  fun copy(target_uid: Long = this.target_uid, unknownFields: ByteString = this.unknownFields):
      TargetUidRequest = TargetUidRequest(target_uid, unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<TargetUidRequest> = object : ProtoAdapter<TargetUidRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      TargetUidRequest::class, 
      StringDecoder.decode("tgcr.IpaainypiGoo/nReeigpBolf.tiesn..eotdemoqal"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("attaoo/rnleipip.ro")
    ) {
      override fun encodedSize(value: TargetUidRequest): Int {
        var size = value.unknownFields.size
        // INT64 writes the value as a plain varint. A uid of 300 takes one tag byte plus two
        // varint bytes, 3 in all. Any negative uid takes ten varint bytes, 11 in all.
        if (value.target_uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.target_uid)
        return size
      }

      override fun encode(writer: ProtoWriter, value: TargetUidRequest) {
        if (value.target_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.target_uid)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: TargetUidRequest) {
        writer.writeBytes(value.unknownFields)
        // The order is reversed from the forward encode, because this writer builds its output
        // back to front.
        if (value.target_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.target_uid)
      }

      override fun decode(reader: ProtoReader): TargetUidRequest {
        var target_uid: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 repeats, the last value wins; any other tag's bytes go to unknownFields.
            1 -> target_uid = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TargetUidRequest(
          target_uid = target_uid,
          unknownFields = unknownFields
        )
      }

      // The uid has no redaction marker, so only unknownFields is cleared and target_uid stays as
      // it is.
      override fun redact(value: TargetUidRequest): TargetUidRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
