/*
 * Holds a proto3 message with one 64-bit integer field (tag 1) plus any unknown fields kept from
 * the wire, and a Wire ProtoAdapter that sizes, writes, reads and redacts it. Encoding writes the
 * field only when it is nonzero, so a zero value and an absent field give the same bytes. Equality
 * and hashing cover both the field and the kept unknown bytes.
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

class TargetUid(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    schemaIndex = 0,
    jsonName = "targetUid",
    label = WireField.Label.OMIT_IDENTITY
  )
  val target_uid: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<TargetUid, Nothing>(ADAPTER, unknownFields) {
  /**
   * No builder is supported, so every call throws; copies go through the constructor or
   * copyWithUnknownFields.
   */
  public override fun newBuilder(): Nothing {
    throw AssertionError(
        StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TargetUid) return false
    if (unknownFields != other.unknownFields) return false
    if (target_uid != other.target_uid) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
    // hash that works out to 0 is recomputed on each call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + target_uid.hashCode()
      hashCode = result
    }
    return result
  }

  fun copyWithUnknownFields(unknownFields: ByteString) =
      TargetUid(target_uid, unknownFields)

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += StringDecoder.decode("ti_tu=grdea") + target_uid
    return result.joinToString(
        prefix = StringDecoder.decode("Goa{liURqoewttFsRnerleeol"),
        separator = ", ",
        postfix = StringDecoder.decode("}"))
  }

  companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TargetUid> = object : ProtoAdapter<TargetUid>(
      FieldEncoding.LENGTH_DELIMITED, 
      TargetUid::class, 
      StringDecoder.decode("tgcr.FlqlmaUwRo/irt..tooeitao.eesGiieypoplalannegeooeRlps"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("attaoo/rnleipip.ro")
    ) {
      override fun encodedSize(`value`: TargetUid): Int {
        var size = value.unknownFields.size
        // A zero value adds nothing here, which must match encode, because the size is used as the
        // length prefix for the written bytes.
        if (value.target_uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.target_uid)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: TargetUid) {
        if (value.target_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.target_uid)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: TargetUid) {
        // The reverse writer fills from the end, so unknown bytes go first to land after field 1,
        // the same order as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.target_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.target_uid)
      }

      override fun decode(reader: ProtoReader): TargetUid {
        var target_uid: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, each read overwrites the last, so the final value
            // wins.
            1 -> target_uid = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TargetUid(
          target_uid = target_uid,
          unknownFields = unknownFields
        )
      }

      // Only unknown fields are dropped; target_uid is kept as is.
      override fun redact(`value`: TargetUid): TargetUid = value.copyWithUnknownFields(ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
