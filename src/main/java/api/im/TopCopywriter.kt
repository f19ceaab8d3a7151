/*
 * Holds a proto3 message with two string fields and one TopCopywriterPoint enum field, plus any
 * wire bytes the decoder did not recognise. The companion ADAPTER converts between this value and
 * its wire form: encodedSize and both encode methods skip a field equal to "" or
 * TOP_COPYWRITER_POINT_NONE, and decode rebuilds an instance from the tags it reads. Instances are
 * immutable, and copy is the way to derive a changed one because newBuilder always throws.
 */
package api.im

import StringDecoder.StringDecoder

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize

import okio.ByteString

/**
 * ADAPTER reads and writes each field by hand by tag number, so a tag changed in these annotations
 * must also be changed in encodedSize, both encode methods and decode.
 */
class TopCopywriter(
  @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0
  )
  public val copywriter: String = StringDecoder.decode(""),
  @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1
  )
  public val deeplink: String = StringDecoder.decode(""),
  @field:WireField(
      tag = 3,
      adapter = "com.prirerex.lib.hiiu.api.im.TopCopywriterPoint#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2
  )
  public val point: TopCopywriterPoint = TopCopywriterPoint.TOP_COPYWRITER_POINT_NONE,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<TopCopywriter, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so a changed message has to be made with copy rather than a builder.
   */
  override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TopCopywriter) return false
    // Unknown fields count toward equality, so two messages with the same three fields but
    // different preserved bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (copywriter != other.copywriter) return false
    if (deeplink != other.deeplink) return false
    if (point != other.point) return false
    return true
  }

  override fun hashCode(): Int {
    // hashCode is the cached value inherited from Message, and 0 means not yet computed, so a
    // result that happens to be 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each field folds in as result * 37 + its hash; for example, an unknownFields hash of 1 and
      // a copywriter hash of 2 give 1 * 37 + 2 = 39 before deeplink is added.
      result = result * 37 + copywriter.hashCode()
      result = result * 37 + deeplink.hashCode()
      result = result * 37 + point.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // String fields pass through sanitize before joining, and unknownFields are left out of the
    // text.
    result += StringDecoder.decode("ceirt=yprwo") + sanitize(copywriter)
    result += StringDecoder.decode("d=epniekl") + sanitize(deeplink)
    result += StringDecoder.decode("pito=n") + point
    return result.joinToString(
      prefix = StringDecoder.decode("TrCriypwepoto{"),
      separator = StringDecoder.decode(", "),
      postfix = StringDecoder.decode("}")
    )
  }

  public fun copy(
    copywriter: String = this.copywriter,
    deeplink: String = this.deeplink,
    point: TopCopywriterPoint = this.point,
    unknownFields: ByteString = this.unknownFields
  ): TopCopywriter = TopCopywriter(copywriter, deeplink, point, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TopCopywriter> = object : ProtoAdapter<TopCopywriter>(
      FieldEncoding.LENGTH_DELIMITED, 
      TopCopywriter::class, 
      StringDecoder.decode("tgcipye/otomprp.rliiiT.ppae.awCo.myogose"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("arm/iipot.po")
    ) {
      override fun encodedSize(value: TopCopywriter): Int {
        // The size must match what encode writes, so it uses the same skip rules and adds nothing
        // for a field equal to "" or TOP_COPYWRITER_POINT_NONE.
        var size = value.unknownFields.size
        if (value.copywriter != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.copywriter)
        if (value.deeplink != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.deeplink)
        if (value.point != TopCopywriterPoint.TOP_COPYWRITER_POINT_NONE) size += TopCopywriterPoint.ADAPTER.encodedSizeWithTag(3, value.point)
        return size
      }

      override fun encode(writer: ProtoWriter, value: TopCopywriter) {
        if (value.copywriter != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.copywriter)
        if (value.deeplink != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.deeplink)
        if (value.point != TopCopywriterPoint.TOP_COPYWRITER_POINT_NONE) TopCopywriterPoint.ADAPTER.encodeWithTag(writer, 3, value.point)
        // Unknown fields go after the known ones, so bytes kept by decode survive a round trip.
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: TopCopywriter) {
        // ReverseProtoWriter fills its buffer from the end, so writing in reverse order yields
        // tags 1, 2 and 3 followed by unknown fields, the same bytes as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.point != TopCopywriterPoint.TOP_COPYWRITER_POINT_NONE) TopCopywriterPoint.ADAPTER.encodeWithTag(writer, 3, value.point)
        if (value.deeplink != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.deeplink)
        if (value.copywriter != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.copywriter)
      }

      override fun decode(reader: ProtoReader): TopCopywriter {
        var copywriter: String = StringDecoder.decode("")
        var deeplink: String = StringDecoder.decode("")
        var point: TopCopywriterPoint = TopCopywriterPoint.TOP_COPYWRITER_POINT_NONE
        // forEachTag runs the block once per tag and returns the bytes gathered by
        // readUnknownField and addUnknownField; a tag that appears more than once keeps its last
        // value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> copywriter = ProtoAdapter.STRING.decode(reader)
            2 -> deeplink = ProtoAdapter.STRING.decode(reader)
            3 -> try {
              point = TopCopywriterPoint.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // An enum number with no matching constant is kept as a varint unknown field instead
              // of failing the decode, and point keeps its default.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return TopCopywriter(
          copywriter = copywriter,
          deeplink = deeplink,
          point = point,
          unknownFields = unknownFields
        )
      }

      // Only the unknown fields are dropped; copywriter, deeplink and point are kept as they are.
      override fun redact(value: TopCopywriter): TopCopywriter = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
