/*
 * Defines an immutable proto3 request message holding a single int64 target_uid under tag 1, and
 * the ADAPTER that sizes, encodes and decodes it. A uid of 0 is never written, and decode also
 * returns 0 when tag 1 is missing, so an empty payload and a zero uid decode to the same message.
 * Any other tag is kept in unknownFields and appended after the known field when the message is
 * encoded again.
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

public class TargetUidRequest2(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "targetUid",
    schemaIndex = 0,
  )
  public val target_uid: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TargetUidRequest2, Nothing>(ADAPTER, unknownFields) {
  /**
   * Calling this always throws because the builder type is Nothing; build instances with the
   * constructor or copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TargetUidRequest2) return false
    // Preserved unknown bytes count toward equality as well as the uid.
    if (unknownFields != other.unknownFields) return false
    if (target_uid != other.target_uid) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Example: an unknownFields hash h and uid 7 give h*37 + 7, since Long.hashCode of a small
      // non-negative value is the value itself.
      result = result * 37 + target_uid.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The uid is printed even when it is 0.
    result += StringDecoder.decode("ti_tu=grdea") + target_uid
    return result.joinToString(prefix = StringDecoder.decode("GaasnRtIeRmStrediuMc{qtIatyew"), separator = ", ", postfix = StringDecoder.decode("}"))
  }

  public fun copy(unknownFields: ByteString): TargetUidRequest2 =
      TargetUidRequest2(target_uid, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TargetUidRequest2> = object : ProtoAdapter<TargetUidRequest2>(
      FieldEncoding.LENGTH_DELIMITED, 
      TargetUidRequest2::class, 
      StringDecoder.decode("tgcr.mwu.iinarel/iidypeIeqsacao.ttaoRglMoGtmI.yoStesntappaRee"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("attaoo/rnleipip.ro")
    ) {
      override fun encodedSize(value: TargetUidRequest2): Int {
        var size = value.unknownFields.size
        // Size starts from the raw unknown bytes and adds the tagged varint only for a non-zero
        // uid, which matches what encode writes.
        if (value.target_uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.target_uid)
        return size
      }

      override fun encode(writer: ProtoWriter, value: TargetUidRequest2) {
        if (value.target_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.target_uid)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: TargetUidRequest2) {
        // Unknown bytes go first here because the reverse writer builds its output from the end.
        writer.writeBytes(value.unknownFields)
        if (value.target_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.target_uid)
      }

      override fun decode(reader: ProtoReader): TargetUidRequest2 {
        var target_uid: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 leaves the last value read.
            1 -> target_uid = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TargetUidRequest2(
          target_uid = target_uid,
          unknownFields = unknownFields
        )
      }

      override fun redact(value: TargetUidRequest2): TargetUidRequest2 = value.copy(
        unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
