/*
 * Holds an immutable proto3 message with two icon strings, a short one under tag 1 and a long one
 * under tag 2, plus its Wire ProtoAdapter in the companion. ADAPTER sizes and writes only the
 * strings that differ from "", then adds the retained unknownFields bytes. decode reads the
 * strings back and collects any other tag. equals, the cached hashCode and toString all go through
 * the same two fields and the unknown bytes.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

class NewUserIcons(
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "newUserShortIcon",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val new_user_short_icon: String = StringDecoder.decode(""),
  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "newUserLongIcon",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val new_user_long_icon: String = StringDecoder.decode(""),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<NewUserIcons, Nothing>(ADAPTER, unknownFields) {
  /**
   * This message has no Builder, so every call throws AssertionError. New values come from the
   * constructor or copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NewUserIcons) return false
    if (unknownFields != other.unknownFields) return false
    if (new_user_short_icon != other.new_user_short_icon) return false
    if (new_user_long_icon != other.new_user_long_icon) return false
    return true
  }

  override fun hashCode(): Int {
    // Cached in the inherited field; 0 means not computed yet.
    var result = super.hashCode
    // The hash starts from unknownFields and folds in the short icon and then the long icon,
    // multiplying by 37 at each step, so swapping the two strings changes the result. A hash that
    // really equals 0 is recomputed on every call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + new_user_short_icon.hashCode()
      result = result * 37 + new_user_long_icon.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += StringDecoder.decode("n_cs_uir=rs_weonohet") + sanitize(new_user_short_icon)
    result += StringDecoder.decode("n_oecr=nuei_n_olwgs") + sanitize(new_user_long_icon)
    return result.joinToString(
      separator = ", ",
      prefix = StringDecoder.decode("GuRaec{eosmre"),
      postfix = StringDecoder.decode("}")
    )
  }

  /**
   * Keeps both icons and replaces only the unknown bytes. redact depends on this.
   */
  fun copy(unknownFields: ByteString): NewUserIcons =
      NewUserIcons(new_user_short_icon, new_user_long_icon, unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<NewUserIcons> = object : ProtoAdapter<NewUserIcons>(
      FieldEncoding.LENGTH_DELIMITED, 
      NewUserIcons::class, 
      StringDecoder.decode("tgcr.o.iieuoooRe.uslpmgaeese/rmceoarsp.Gpycae"),
      Syntax.PROTO_3,
      null,
      StringDecoder.decode("autooc/reserpip.ro")
    ) {
      // Each string equal to "" adds nothing. For example, a message with only a short icon of 3
      // ASCII characters and no unknown bytes sizes to 5: one byte for the key, one for the length
      // and three for the text.
      override fun encodedSize(value: NewUserIcons): Int {
        var size = value.unknownFields.size
        if (value.new_user_short_icon != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(1, value.new_user_short_icon)
        if (value.new_user_long_icon != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(2, value.new_user_long_icon)
        return size
      }

      override fun encode(writer: ProtoWriter, value: NewUserIcons) {
        if (value.new_user_short_icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.new_user_short_icon)
        if (value.new_user_long_icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.new_user_long_icon)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds the output from the back, so the steps go unknown bytes, tag 2,
      // tag 1. The finished bytes then read tag 1, tag 2, unknown bytes, the same as the forward
      // encode.
      override fun encode(writer: ReverseProtoWriter, value: NewUserIcons) {
        writer.writeBytes(value.unknownFields)
        if (value.new_user_long_icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.new_user_long_icon)
        if (value.new_user_short_icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.new_user_short_icon)
      }

      // Both strings start at their defaults and a later occurrence of the same tag overwrites an
      // earlier one. Tags other than 1 and 2 end up in the ByteString that forEachTag returns.
      override fun decode(reader: ProtoReader): NewUserIcons {
        var newUserShortIcon: String = StringDecoder.decode("")
        var newUserLongIcon: String = StringDecoder.decode("")
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> newUserShortIcon = ProtoAdapter.STRING.decode(reader)
            2 -> newUserLongIcon = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return NewUserIcons(
          new_user_short_icon = newUserShortIcon,
          new_user_long_icon = newUserLongIcon,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are removed. Both icon strings are kept, since neither field is
      // marked redacted.
      override fun redact(value: NewUserIcons): NewUserIcons = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
