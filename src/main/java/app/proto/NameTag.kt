/*
 * Defines an immutable proto3 message with two string fields, name (tag 1) and tag_enum (tag 2),
 * plus preserved unknown bytes. The companion ADAPTER sizes, writes and reads the message. It
 * skips either string when it equals "", so only set values reach the wire and absent tags decode
 * back to the default. tag_enum is carried as a plain string and is never checked against any
 * enum.
 */
package app.proto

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

class NameTag(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val name: String = StringDecoder.decode(""),
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "tagEnum",
    schemaIndex = 1,
  )
  val tag_enum: String = StringDecoder.decode(""),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<NameTag, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  /**
   * Used by redact; keeps both strings and swaps in the given unknown bytes.
   */
  fun copy(unknownFields: ByteString): NameTag = NameTag(name, tag_enum, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NameTag) return false
    // Unknown bytes are compared first, so messages with equal strings but different extra tags
    // are not equal.
    if (unknownFields != other.unknownFields) return false
    if (name != other.name) return false
    if (tag_enum != other.tag_enum) return false
    return true
  }

  override fun hashCode(): Int {
    // Reuses the hash cached in Message. The value is built from the unknown bytes, then name,
    // then tag_enum, each step multiplying by 37, and it is recomputed whenever the result is 0.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + tag_enum.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Both strings pass through sanitize before being joined into the text form.
    result += StringDecoder.decode("nem=a") + sanitize(name)
    result += StringDecoder.decode("t=a_ungme") + sanitize(tag_enum)
    return result.joinToString(
      prefix = StringDecoder.decode("Snaugi{ToCbfg"),
      separator = ", ",
      postfix = StringDecoder.decode("}"),
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<NameTag> = object : ProtoAdapter<NameTag>(
      FieldEncoding.LENGTH_DELIMITED, 
      NameTag::class, 
      StringDecoder.decode("tgcargpaaaTypieno/ufepbgpuopo.Si.sC..iteaemogfl"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("anp.ctpeito/irlo")
    ) {
      // For example, name "ab" and tag_enum "xyz" give (1+1+2) + (1+1+3) = 9 bytes plus any
      // unknown bytes. This total must equal what encode writes.
      override fun encodedSize(value: NameTag): Int {
        var size = value.unknownFields.size
        if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
        if (value.tag_enum != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.tag_enum)
        return size
      }

      override fun encode(writer: ProtoWriter, value: NameTag) {
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
        if (value.tag_enum != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.tag_enum)
        writer.writeBytes(value.unknownFields)
      }

      // Written in reverse (unknown bytes, tag 2, tag 1) because ReverseProtoWriter builds its
      // output from the end.
      override fun encode(writer: ReverseProtoWriter, value: NameTag) {
        writer.writeBytes(value.unknownFields)
        if (value.tag_enum != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.tag_enum)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
      }

      override fun decode(reader: ProtoReader): NameTag {
        var name: String = StringDecoder.decode("")
        var tag_enum: String = StringDecoder.decode("")
        // Tags may arrive in any order or repeat. A repeated tag 1 or 2 overwrites the earlier
        // value, so the last occurrence wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> name = ProtoAdapter.STRING.decode(reader)
            2 -> tag_enum = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return NameTag(
          name = name,
          tag_enum = tag_enum,
          unknownFields = unknownFields
        )
      }

      // Clears only the unknown bytes; name and tag_enum survive redaction unchanged.
      override fun redact(value: NameTag): NameTag = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
