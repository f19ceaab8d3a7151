/*
 * Wraps a single target_uid number as a proto3 Wire message and converts it to and from protobuf
 * bytes through the companion ADAPTER, keeping any unrecognised fields. A target_uid of 0 is never
 * written, so such a request encodes to its unknown fields alone, and decoding empty input gives
 * target_uid 0.
 */
package app.relation

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import java.io.IOException
import StringDecoder.StringDecoder

/**
 * target_uid is the only declared field, tag 1, and is encoded as an INT64 varint.
 */
class IntimacyRequest(@field:WireField(
  tag = 1,
  adapter = "com.squareup.wire.ProtoAdapter#INT64",
  label = WireField.Label.OMIT_IDENTITY,
  jsonName = "targetUid",
  schemaIndex = 0
)
val target_uid: Long = 0L, unknownFields: ByteString = ByteString.EMPTY) : Message<IntimacyRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws; instances come only from the constructor or copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is IntimacyRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (target_uid != other.target_uid) return false
    return true
  }

  /**
   * Caches the hash in the inherited hashCode field, where 0 means not yet computed; the value is
   * the unknown fields' hash times 37 plus the hash of target_uid.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + target_uid.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * target_uid is always listed, even when it is 0.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += StringDecoder.decode("ti_tu=grdea") + target_uid
    return result.joinToString(", ", StringDecoder.decode("Iteic{mqavsnteRnIUyeri"), StringDecoder.decode("}"))
  }

  /**
   * Only unknownFields can be replaced and target_uid is carried over, which is what redact relies
   * on.
   */
  fun copy(unknownFields: ByteString = this.unknownFields): IntimacyRequest = IntimacyRequest(target_uid, unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<IntimacyRequest> = object : ProtoAdapter<IntimacyRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      IntimacyRequest::class, 
      StringDecoder.decode("tgcr.nseppoIeg.liy.otteaeeqsnclaaeIRammi/rioytvUo.ipni"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("attaoo/rnleipip.ro")
    ) {
      // Example: target_uid = 300 costs 3 bytes, one key byte and a two-byte varint, while any
      // negative value costs 11 because INT64 sign-extends to ten varint bytes. A value of 0 must
      // be skipped here exactly as encode skips it.
      override fun encodedSize(value: IntimacyRequest): Int {
        var size = value.unknownFields.size
        if (value.target_uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.target_uid)
        return size
      }

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, value: IntimacyRequest) {
        if (value.target_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.target_uid)
        writer.writeBytes(value.unknownFields)
      }

      // The unknown fields are written before tag 1 because the reverse writer builds from the
      // end, which leaves tag 1 first in the final bytes.
      @Throws(IOException::class)
      override fun encode(writer: ReverseProtoWriter, value: IntimacyRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.target_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.target_uid)
      }

      // If tag 1 repeats, the last value wins; every other tag is kept as an unknown field.
      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): IntimacyRequest {
        var target_uid = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> target_uid = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return IntimacyRequest(target_uid, unknownFields)
      }

      // Only the unknown fields are cleared; target_uid is kept as it is.
      override fun redact(value: IntimacyRequest): IntimacyRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
