/*
 * Wraps a single 64-bit user id as a proto3 message and moves it to and from the protobuf wire
 * format through the companion ADAPTER, which the Message base class receives in the constructor.
 * A uid of 0 is never written, and decoding any input without tag 1 yields uid 0. Tags other than
 * 1 are kept as raw bytes in unknownFields and written back unchanged after the uid.
 */
package app.proto2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import StringDecoder.StringDecoder
import okio.ByteString

class UserId(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val uid: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UserId, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, because no builder exists; use the constructor or copy instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UserId) return false
    if (unknownFields != other.unknownFields) return false
    if (uid != other.uid) return false
    return true
  }

  /**
   * Cached in the inherited hashCode field, so a computed 0 is recomputed on each call.
   * Long.hashCode folds the upper 32 bits into the lower ones, so uid 5 adds exactly 5 after the
   * unknown-field hash is multiplied by 37.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + uid.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += StringDecoder.decode("ui=d") + uid
    return result.joinToString(prefix = StringDecoder.decode("NmroNayeisfhe{nUwCeaGget"), separator = ", ", postfix = StringDecoder.decode("}"))
  }

  fun copy(unknownFields: ByteString): UserId = UserId(
    uid = uid,
    unknownFields = unknownFields
  )

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<UserId> = object : ProtoAdapter<UserId>(
      FieldEncoding.LENGTH_DELIMITED, 
      UserId::class, 
      StringDecoder.decode("tgchieags.fUeeaowypiahlimg.Nra.CoG.upieyieep/tsooNmn"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("afp.ntpityo/iroo")
    ) {
      // A uid of 1 adds 2 bytes, one for the key and one for the varint. Any negative uid adds 11,
      // because int64 negatives always take 10 varint bytes.
      override fun encodedSize(value: UserId): Int {
        var size = value.unknownFields.size
        if (value.uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.uid)
        return size
      }

      override fun encode(writer: ProtoWriter, value: UserId) {
        if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
        writer.writeBytes(value.unknownFields)
      }

      // Unknown bytes go first here because this writer builds its output back to front, so they
      // still end up after the uid.
      override fun encode(writer: ReverseProtoWriter, value: UserId) {
        writer.writeBytes(value.unknownFields)
        if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
      }

      override fun decode(reader: ProtoReader): UserId {
        var uid: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> uid = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UserId(
          uid = uid,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are removed; uid is kept as is.
      override fun redact(value: UserId): UserId = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
