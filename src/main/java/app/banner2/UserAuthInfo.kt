/*
 * Holds four string fields of a proto3 message as an immutable Wire Message and supplies the
 * adapter that converts it to and from protobuf bytes. ADAPTER.decode fills defaults and then
 * overwrites fields by tag, while encode and encodedSize skip every empty string and must agree on
 * what they write. Unknown tags read from the wire are kept in unknownFields and written back on
 * encode, while redact drops them.
 */
package app.banner2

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
import StringDecoder.StringDecoder

/**
 * Each field defaults to the empty string, which under OMIT_IDENTITY counts as absent: it is never
 * written and cannot be told apart from a field that was never sent.
 */
class UserAuthInfo(
    /**
     * 认证图标
     */
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val icon: String = "",

    /**
     * 认证文案
     */
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val content: String = "",

    /**
     * 文案颜色
     */
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "textColor",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val text_color: String = "",

    /**
     * 背景色
     */
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "bgColor",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
    )
    val bg_color: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<UserAuthInfo, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, so instances come only from the constructor, copy or ADAPTER.decode; the
     * message text comes from StringDecoder.decode.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UserAuthInfo) return false
        // Unknown bytes are compared before the declared fields, so equal fields with different
        // retained unknown bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (icon != other.icon) return false
        if (content != other.content) return false
        if (text_color != other.text_color) return false
        if (bg_color != other.bg_color) return false
        return true
    }

    override fun hashCode(): Int {
        // The cache is the inherited hashCode field, where 0 means not yet computed; a hash that
        // really is 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the next field's hash, e.g. an accumulated 2 and
            // a field hashing to 5 give 2 * 37 + 5 = 79; Int overflow simply wraps.
            result = result * 37 + icon.hashCode()
            result = result * 37 + content.hashCode()
            result = result * 37 + text_color.hashCode()
            result = result * 37 + bg_color.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Values pass through sanitize; the labels, prefix and postfix are produced at runtime by
        // StringDecoder.decode.
        result += StringDecoder.decode("ino=c") + sanitize(icon)
        result += StringDecoder.decode("cottnn=e") + sanitize(content)
        result += StringDecoder.decode("toocl=txr_e") + sanitize(text_color)
        result += StringDecoder.decode("b=gcol_ro") + sanitize(bg_color)
        return result.joinToString(
            prefix = StringDecoder.decode("UIAsof{rhtenu"),
            separator = ", ",
            postfix = StringDecoder.decode("}")
        )
    }

    fun copy(
        icon: String = this.icon,
        content: String = this.content,
        text_color: String = this.text_color,
        bg_color: String = this.bg_color,
        unknownFields: ByteString = this.unknownFields
    ): UserAuthInfo = UserAuthInfo(icon, content, text_color, bg_color, unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L

        // Length-delimited so it can nest inside another message; the type URL and source path
        // come from StringDecoder.decode, and null is passed as the identity value.
        @JvmField
        val ADAPTER: ProtoAdapter<UserAuthInfo> = object : ProtoAdapter<UserAuthInfo>(
            FieldEncoding.LENGTH_DELIMITED,
            UserAuthInfo::class,
            StringDecoder.decode("tgcvefoonueieA..enaeIp.pphmt/yuegrsolrboUs"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("p/emoau.oeotvpfcoer/unrptob/moirn")
        ) {
            override fun encodedSize(value: UserAuthInfo): Int {
                // Starts from the raw size of retained unknown bytes and adds each non-empty field
                // with its tag, e.g. icon = "ab" adds 1 tag byte + 1 length byte + 2 data bytes =
                // 4.
                var size = value.unknownFields.size
                if (value.icon != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.icon)
                if (value.content != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.content)
                if (value.text_color != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.text_color)
                if (value.bg_color != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.bg_color)
                return size
            }

            override fun encode(writer: ProtoWriter, value: UserAuthInfo) {
                // Writes tags 1 to 4 in ascending order, then the unknown bytes; the emptiness
                // checks mirror encodedSize so the precomputed length matches.
                if (value.icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.icon)
                if (value.content != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.content)
                if (value.text_color != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.text_color)
                if (value.bg_color != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.bg_color)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: UserAuthInfo) {
                // ReverseProtoWriter fills its output from the end, so unknown bytes first and
                // tags 4 down to 1 give the same final order as the forward encode.
                writer.writeBytes(value.unknownFields)
                if (value.bg_color != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.bg_color)
                if (value.text_color != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.text_color)
                if (value.content != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.content)
                if (value.icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.icon)
            }

            override fun decode(reader: ProtoReader): UserAuthInfo {
                // Locals start at the proto3 defaults so absent tags leave empty strings; a
                // repeated tag keeps its last value.
                var icon: String = ""
                var content: String = ""
                var text_color: String = ""
                var bg_color: String = ""
                // forEachTag gathers every field passed to readUnknownField and returns them as a
                // ByteString, keeping tags this class does not declare.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> icon = ProtoAdapter.STRING.decode(reader)
                        2 -> content = ProtoAdapter.STRING.decode(reader)
                        3 -> text_color = ProtoAdapter.STRING.decode(reader)
                        4 -> bg_color = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return UserAuthInfo(
                    icon = icon,
                    content = content,
                    text_color = text_color,
                    bg_color = bg_color,
                    unknownFields = unknownFields
                )
            }

            // Only unknownFields are cleared; the four strings are kept unchanged.
            override fun redact(value: UserAuthInfo): UserAuthInfo = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
