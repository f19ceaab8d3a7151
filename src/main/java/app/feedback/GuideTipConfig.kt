/*
 * Holds a Boolean flag, a string and two Long values as an immutable proto3 Wire message,
 * serialized through the companion ADAPTER. Decoding reads tags into local defaults and builds one
 * instance, keeping tags it does not model as raw unknownFields bytes. Size calculation and both
 * encode paths skip every field still at its default, so all three must keep the same skip tests.
 * Changed instances come only from copy, since newBuilder always throws.
 */
package app.feedback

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
 * Every field is OMIT_IDENTITY: false, "" and 0L are not written. A decoded message lacking a tag
 * keeps that field's default, and unknownFields lets unmodelled tags survive a decode/encode round
 * trip.
 */
class GuideTipConfig(
    @field:WireField(tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        schemaIndex = 0,
        jsonName = "showGuide",
        label = WireField.Label.OMIT_IDENTITY,
    )
    val show_guide: Boolean = false,
    @field:WireField(tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 1,
        jsonName = "guideContent",
        label = WireField.Label.OMIT_IDENTITY,
    )
    val guide_content: String = StringDecoder.decode(""),
    @field:WireField(tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        schemaIndex = 2,
        jsonName = "waitSec",
        label = WireField.Label.OMIT_IDENTITY,
    )
    val wait_sec: Long = 0L,
    @field:WireField(tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        schemaIndex = 3,
        jsonName = "showSec",
        label = WireField.Label.OMIT_IDENTITY,
    )
    val show_sec: Long = 0L,
    unknownFields: okio.ByteString = okio.ByteString.EMPTY,
) : Message<GuideTipConfig, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws because the builder type is Nothing; use copy to derive a changed message.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  /**
   * unknownFields must match too, so equal fields with different unmodelled bytes compare unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GuideTipConfig) return false
    if (unknownFields != other.unknownFields) return false
    if (show_guide != other.show_guide) return false
    if (guide_content != other.guide_content) return false
    if (wait_sec != other.wait_sec) return false
    if (show_sec != other.show_sec) return false
    return true
  }

  /**
   * Cached in the inherited hashCode field, where 0 means not yet computed, so a hash that really
   * is 0 is recomputed on every call. Each step is result*37 plus the next field's hash, so
   * reordering the steps changes the value.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + show_guide.hashCode()
      result = result * 37 + guide_content.hashCode()
      result = result * 37 + wait_sec.hashCode()
      result = result * 37 + show_sec.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += StringDecoder.decode("sdugi=woe_h") + show_guide
    result += StringDecoder.decode("gndttc_oniuee=") + guide_content
    result += StringDecoder.decode("w=atesic_") + wait_sec
    result += StringDecoder.decode("s=hwesoc_") + show_sec
    return result.joinToString(prefix = StringDecoder.decode("Cwpkeedcio{RiuTphSsGh"),
        separator = ", ", postfix = StringDecoder.decode("}"))
  }

  fun copy(
    show_guide: Boolean = this.show_guide,
    guide_content: String = this.guide_content,
    wait_sec: Long = this.wait_sec,
    show_sec: Long = this.show_sec,
    unknownFields: ByteString = this.unknownFields,
  ): GuideTipConfig = GuideTipConfig(show_guide, guide_content, wait_sec, show_sec, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GuideTipConfig> = object : ProtoAdapter<GuideTipConfig>(
      FieldEncoding.LENGTH_DELIMITED, 
      GuideTipConfig::class, 
      StringDecoder.decode("tgcaoaSepaaatkT.scgedgovgGy.tCil.bieicpp.siho_Ripnoh/puwemfiiot"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("avirc_ptfoi.agttgapabo/noiti")
    ) {
      // Must skip exactly what encode skips, or the length prefix written for this message would
      // not match its bytes. For example, show_guide = true adds 2 bytes (tag plus value) and
      // wait_sec = 300 adds 3 bytes (tag plus a 2-byte varint), giving 5 plus unknownFields.size.
      // A negative Long costs 11 bytes.
      override fun encodedSize(value: GuideTipConfig): Int {
        var size = value.unknownFields.size
        if (value.show_guide != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.show_guide)
        if (value.guide_content != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.guide_content)
        if (value.wait_sec != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.wait_sec)
        if (value.show_sec != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.show_sec)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GuideTipConfig) {
        if (value.show_guide != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.show_guide)
        if (value.guide_content != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.guide_content)
        if (value.wait_sec != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.wait_sec)
        if (value.show_sec != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.show_sec)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills from the end, so the steps run in the opposite order to the
      // forward encode. The output is the same: tags 1 to 4, then the unknown bytes.
      override fun encode(writer: ReverseProtoWriter, value: GuideTipConfig) {
        writer.writeBytes(value.unknownFields)
        if (value.show_sec != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.show_sec)
        if (value.wait_sec != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.wait_sec)
        if (value.guide_content != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.guide_content)
        if (value.show_guide != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.show_guide)
      }

      // Absent tags leave their default, and a repeated tag keeps the last value read because each
      // read overwrites the variable.
      override fun decode(reader: ProtoReader): GuideTipConfig {
        var show_guide: Boolean = false
        var guide_content: String = StringDecoder.decode("")
        var wait_sec: Long = 0L
        var show_sec: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> show_guide = ProtoAdapter.BOOL.decode(reader)
            2 -> guide_content = ProtoAdapter.STRING.decode(reader)
            3 -> wait_sec = ProtoAdapter.INT64.decode(reader)
            4 -> show_sec = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GuideTipConfig(
          show_guide = show_guide,
          guide_content = guide_content,
          wait_sec = wait_sec,
          show_sec = show_sec,
          unknownFields = unknownFields
        )
      }

      // Only clears unknownFields; no field is marked redacted, so all four values are kept.
      override fun redact(value: GuideTipConfig): GuideTipConfig = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
