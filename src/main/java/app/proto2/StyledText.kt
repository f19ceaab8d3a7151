/*
 * Describes one run of text with its styling: the text itself, two colour strings, a font name, an
 * integer font size and a free-form JSON string under tags 1 to 6. Instances are immutable Wire
 * proto3 messages that keep unrecognised tags as raw bytes. The companion ADAPTER handles every
 * field the same way. Any field equal to its identity ("" for strings, 0L for font_size) is
 * skipped in encodedSize and in both encode overloads. decode starts each field from its initial
 * value and overwrites it for each matching tag it meets. equals, hashCode and toString cover all
 * six fields plus unknownFields. copy is the only way to change a value, since newBuilder throws.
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
import com.squareup.wire.`internal`.sanitize
import okio.ByteString
import StringDecoder.StringDecoder

/**
 * Each parameter defaults to its identity-like value, so StyledText(content = "hi") leaves the
 * other five fields off the wire whenever they equal "" or 0L.
 */
public class StyledText(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    public val content: String = StringDecoder.decode(""),
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    public val color: String = StringDecoder.decode(""),
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "bgColor",
        schemaIndex = 2,
    )
    public val bg_color: String = StringDecoder.decode(""),
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
    )
    public val font: String = StringDecoder.decode(""),
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "fontSize",
        schemaIndex = 4,
    )
    public val font_size: Long = 0L,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "extJson",
        schemaIndex = 5,
    )
    public val ext_json: String = StringDecoder.decode(""),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<StyledText, Nothing>(ADAPTER, unknownFields) {
  // No builder type exists for this message, so this always throws AssertionError; use copy with
  // named arguments to change single fields.
  override fun newBuilder(): Nothing = throw
      AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is StyledText) return false
    // Checks run in declaration order and return false at the first difference; font_size is
    // compared as a Long, the rest as strings.
    if (unknownFields != other.unknownFields) return false
    if (content != other.content) return false
    if (color != other.color) return false
    if (bg_color != other.bg_color) return false
    if (font != other.font) return false
    if (font_size != other.font_size) return false
    if (ext_json != other.ext_json) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // Zero marks the cache as empty. Otherwise each field is folded in declaration order as result
    // * 37 + field hash, so changing the order of these lines changes every hash value.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + content.hashCode()
      result = result * 37 + color.hashCode()
      result = result * 37 + bg_color.hashCode()
      result = result * 37 + font.hashCode()
      // Long.hashCode mixes both 32-bit halves, so sizes that differ only in the high word still
      // change the hash.
      result = result * 37 + font_size.hashCode()
      result = result * 37 + ext_json.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += StringDecoder.decode("cottnn=e") + sanitize(content)
    result += StringDecoder.decode("clro=o") + sanitize(color)
    result += StringDecoder.decode("b=gcol_ro") + sanitize(bg_color)
    result += StringDecoder.decode("ftn=o") + sanitize(font)
    // font_size is a number, so it is appended directly without going through sanitize like the
    // string fields.
    result += StringDecoder.decode("fez=ns_oit") + font_size
    result += StringDecoder.decode("e=x_ostnj") + sanitize(ext_json)
    return result.joinToString(
        prefix = StringDecoder.decode("TietxSt{nceo"),
        separator = ", ",
        postfix = StringDecoder.decode("}"),
    )
  }

  public fun copy(
    content: String = this.content,
    color: String = this.color,
    bg_color: String = this.bg_color,
    font: String = this.font,
    font_size: Long = this.font_size,
    ext_json: String = this.ext_json,
    unknownFields: ByteString = this.unknownFields,
  ): StyledText = StyledText(content, color, bg_color, font, font_size, ext_json, unknownFields)

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<StyledText> = object : ProtoAdapter<StyledText>(
      FieldEncoding.LENGTH_DELIMITED, 
      StyledText::class, 
      StringDecoder.decode("tgchtye/.iomTnp.clitiu.ppaeiaeeo.iSogxso"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("a_tmos/rgoompip.ro")
    ) {
      override fun encodedSize(`value`: StyledText): Int {
        var size = value.unknownFields.size
        if (value.content != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.content)
        if (value.color != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.color)
        if (value.bg_color != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.bg_color)
        if (value.font != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.font)
        // INT64 is a plain varint. A font_size of 12 costs 1 key byte plus 1 byte, 300 costs 1 +
        // 2, and any negative size costs 1 + 10, because negatives are sign-extended to 64 bits.
        if (value.font_size != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.font_size)
        // ext_json is sized like any other string: its UTF-8 length plus key and length prefix,
        // with no parsing of its content.
        if (value.ext_json != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.ext_json)
        return size
      }

      // Fields are written in ascending tag order, followed by the retained unknown bytes. That
      // byte order must stay the same as the reverse overload's output.
      override fun encode(writer: ProtoWriter, `value`: StyledText) {
        if (value.content != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.content)
        if (value.color != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.color)
        if (value.bg_color != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.bg_color)
        if (value.font != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.font)
        if (value.font_size != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.font_size)
        if (value.ext_json != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.ext_json)
        writer.writeBytes(value.unknownFields)
      }

      // A reverse writer fills from the end, so the steps run in the exact opposite order:
      // unknownFields first, then tags 6 down to 1. The resulting bytes equal those of the forward
      // encode.
      override fun encode(writer: ReverseProtoWriter, `value`: StyledText) {
        writer.writeBytes(value.unknownFields)
        if (value.ext_json != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.ext_json)
        if (value.font_size != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.font_size)
        if (value.font != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.font)
        if (value.bg_color != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.bg_color)
        if (value.color != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.color)
        if (value.content != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.content)
      }

      override fun decode(reader: ProtoReader): StyledText {
        // Every field starts from the same default the constructor uses, so a tag missing from the
        // input yields the same value as an omitted constructor argument.
        var content: String = StringDecoder.decode("")
        var color: String = StringDecoder.decode("")
        var bg_color: String = StringDecoder.decode("")
        var font: String = StringDecoder.decode("")
        var font_size: Long = 0L
        var ext_json: String = StringDecoder.decode("")
        // Each recognised tag is assigned as it arrives, so a duplicated tag keeps its last value;
        // other tags go to readUnknownField, and forEachTag returns those bytes as unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> content = ProtoAdapter.STRING.decode(reader)
            2 -> color = ProtoAdapter.STRING.decode(reader)
            3 -> bg_color = ProtoAdapter.STRING.decode(reader)
            4 -> font = ProtoAdapter.STRING.decode(reader)
            // A font_size written as a negative value is read back as the same negative Long
            // because INT64 keeps all 64 bits.
            5 -> font_size = ProtoAdapter.INT64.decode(reader)
            6 -> ext_json = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return StyledText(
          content = content,
          color = color,
          bg_color = bg_color,
          font = font,
          font_size = font_size,
          ext_json = ext_json,
          unknownFields = unknownFields
        )
      }

      // Redaction keeps all six styling fields as they are, including ext_json, and only replaces
      // unknownFields with an empty ByteString.
      override fun redact(`value`: StyledText): StyledText = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
