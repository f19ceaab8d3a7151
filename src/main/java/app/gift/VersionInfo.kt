/*
 * Wraps a single 64-bit version number as a proto3 message, with a companion Wire ProtoAdapter for
 * sizing, encoding, decoding and redaction. A version of 0 is never written, so it reads back as
 * the default 0. Unknown tags are kept in unknownFields and written after the version, and both
 * equality and the cached hash cover them.
 */
package app.gift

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

class VersionInfo(
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val version: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<VersionInfo, Nothing>(ADAPTER, unknownFields) {
  /**
   * This message has no Builder, so every call throws AssertionError.
   */
  override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is VersionInfo) return false
    if (unknownFields != other.unknownFields) return false
    return version == other.version
  }

  override fun hashCode(): Int {
    // Cached in the inherited field; 0 means not computed yet.
    var result = super.hashCode
    // A hash that comes out as 0 looks the same as the uncomputed state, so it is recomputed on
    // each call, with the same value each time.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + version.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += StringDecoder.decode("vesnor=i") + version
    return result.joinToString(
      separator = ", ",
      prefix = StringDecoder.decode("FRRAchel{uectloqeser"),
      postfix = StringDecoder.decode("}")
    )
  }

  fun copy(unknownFields: ByteString): VersionInfo = VersionInfo(version, unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<VersionInfo> = object : ProtoAdapter<VersionInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      VersionInfo::class, 
      StringDecoder.decode("tgcr.legs.FeqeacRypecclihe.ruaurot.opseeioAp/esoolmR"),
      Syntax.PROTO_3,
      null,
      StringDecoder.decode("autooc/reserpip.ro")
    ) {
      override fun encodedSize(value: VersionInfo): Int {
        var size = value.unknownFields.size
        // Example: version 1 adds 2 bytes, one for the tag-1 key and one for the varint. A
        // negative version takes 10 varint bytes, because INT64 encodes it as unsigned, so it adds
        // 11.
        if (value.version != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.version)
        return size
      }

      override fun encode(writer: ProtoWriter, value: VersionInfo) {
        if (value.version != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.version)
        writer.writeBytes(value.unknownFields)
      }

      // Back-to-front writing puts the unknown bytes first in code so that they land after the
      // version in the output.
      override fun encode(writer: ReverseProtoWriter, value: VersionInfo) {
        writer.writeBytes(value.unknownFields)
        if (value.version != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.version)
      }

      // Every tag-1 occurrence overwrites value, so the last one wins. Any other tag goes to
      // unknownFields.
      override fun decode(reader: ProtoReader): VersionInfo {
        var value = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> value = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return VersionInfo(
          version = value,
          unknownFields = unknownFields
        )
      }

      // Clears only the unknown bytes and keeps version.
      override fun redact(value: VersionInfo): VersionInfo = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
