/*
 * Proto3 message holding one optional nested progress message, with a Wire ProtoAdapter that
 * sizes, writes, reads and redacts it. Callers go through ADAPTER, where encodedSize measures the
 * bytes and either writer emits tag 1 only when detail is non-null. Bytes for unrecognized tags
 * are kept in unknownFields and written back unchanged, so a decode followed by an encode keeps
 * them. There is no builder, so instances come only from the constructor.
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

class IntimacyInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.prirerex.lib.hiiu.api.relation.IntimacyDetail#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val detail: IntimacyProgress? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<IntimacyInfo, Nothing>(ADAPTER, unknownFields) {
  /**
   * A builder can never be obtained; this always throws AssertionError, so new values must go
   * through the constructor.
   */
  override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is IntimacyInfo) return false
    if (unknownFields != other.unknownFields) return false
    if (detail != other.detail) return false
    return true
  }

  override fun hashCode(): Int {
    // The message's inherited hashCode field caches the result, with 0 meaning not yet computed,
    // so a hash that happens to equal 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (detail?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (detail != null) result += StringDecoder.decode("detail=") + detail
    return result.joinToString(
      prefix = StringDecoder.decode("GalntteIim{RDyapitsce"),
      separator = StringDecoder.decode(", "),
      postfix = StringDecoder.decode("}")
    )
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<IntimacyInfo> = object : ProtoAdapter<IntimacyInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      IntimacyInfo::class, 
      StringDecoder.decode("tgcr.mi.iinaRomttllaGDeooeo.ny/Ipeypteeacpptiais.salg"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("attaoo/rnleipip.ro")
    ) {
      override fun encodedSize(value: IntimacyInfo): Int {
        var size = value.unknownFields.size
        if (value.detail != null) size += IntimacyProgress.ADAPTER.encodedSizeWithTag(1, value.detail)
        return size
      }

      override fun encode(writer: ProtoWriter, value: IntimacyInfo) {
        if (value.detail != null) IntimacyProgress.ADAPTER.encodeWithTag(writer, 1, value.detail)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the back, so the steps run in reverse field
      // order: writing unknownFields first puts them last, giving the same bytes as the forward
      // encode.
      override fun encode(writer: ReverseProtoWriter, value: IntimacyInfo) {
        writer.writeBytes(value.unknownFields)
        if (value.detail != null) IntimacyProgress.ADAPTER.encodeWithTag(writer, 1, value.detail)
      }

      override fun decode(reader: ProtoReader): IntimacyInfo {
        var detail: IntimacyProgress? = null
        // forEachTag returns the bytes of every skipped tag as one ByteString; if tag 1 occurs
        // more than once, the last decoded value replaces the earlier ones.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> detail = IntimacyProgress.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return IntimacyInfo(
          detail = detail,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into detail through its own adapter and clears unknownFields, because
      // their contents cannot be checked.
      override fun redact(value: IntimacyInfo): IntimacyInfo = IntimacyInfo(
        detail = value.detail?.let(IntimacyProgress.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
