/*
 * Describes one shortcut entry as an immutable proto3 Wire message with six string fields and one
 * boolean. Name, icons, corner badge, deep link and web address are the strings, and use_ani_icon
 * picks the animated icon. The companion ADAPTER omits any string equal to "" and the boolean when
 * false, writes the rest in tag order through either writer, and decodes back into the same
 * positional constructor while keeping unrecognized tags as unknownFields. Four one-line accessors
 * expose existing fields under other names. copy can replace only unknownFields and exists to
 * serve redact. equals and hashCode cover all seven fields plus unknownFields.
 */
package app.game.model

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import java.io.IOException
import okio.ByteString
import StringDecoder.StringDecoder

/**
 * 快捷方式
 */
class Shortcut(
    /*  名称  */
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    val name: String = StringDecoder.decode(""),
    /*  icon  */
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
    val icon: String = StringDecoder.decode(""),
    /*  动态 icon  */
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "aniIcon", schemaIndex = 2)
    val ani_icon: String = StringDecoder.decode(""),
    /*  是否使用动态 Icon  */
    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#BOOL", label = WireField.Label.OMIT_IDENTITY, jsonName = "useAniIcon", schemaIndex = 3)
    val use_ani_icon: Boolean = false,
    /*  访问链接（用于跳转）  */
    @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 4)
    val deeplink: String = StringDecoder.decode(""),
    /*  角标  */
    @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "cornerIcon", schemaIndex = 5)
    val corner_icon: String = StringDecoder.decode(""),
    /*  网页版链接  */
    @field:WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "webUrl", schemaIndex = 6)
    val web_url: String = StringDecoder.decode(""),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<Shortcut, Nothing>(ADAPTER, unknownFields) {
    // There is no builder type, so this always throws; new values come from the constructor or
    // from copy.
    override fun newBuilder(): Nothing {
        throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))
    }

    /** The link the shortcut opens (the game banner keeps it as its game id). */
    fun getId(): String = deeplink

    /** True when the shortcut shows its animated icon. */
    fun hasEffect(): Boolean = use_ani_icon

    /** The animated icon's address. */
    fun getEffectUrl(): String = ani_icon

    /** The corner badge shown over the animated icon. */
    fun getCover(): String = corner_icon

    // Only unknownFields can be swapped; the seven fields are carried over unchanged.
    fun copy(unknownFields: ByteString = this.unknownFields): Shortcut {
        return Shortcut(name, icon, ani_icon, use_ani_icon, deeplink, corner_icon, web_url, unknownFields)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Shortcut) return false
        // Unknown bytes count toward equality, so equal fields with different unrecognized wire
        // data still compare unequal.
        if (unknownFields != other.unknownFields) return false
        return name == other.name
                && icon == other.icon
                && ani_icon == other.ani_icon
                && use_ani_icon == other.use_ani_icon
                && deeplink == other.deeplink
                && corner_icon == other.corner_icon
                && web_url == other.web_url
    }

    override fun hashCode(): Int {
        // The result is cached on the Message base, with 0 meaning not yet computed, so a true
        // hash of 0 is recomputed on each call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + name.hashCode()
            result = result * 37 + icon.hashCode()
            result = result * 37 + ani_icon.hashCode()
            // Boolean.hashCode is 1231 for true and 1237 for false, so use_ani_icon always changes
            // the result.
            result = result * 37 + use_ani_icon.hashCode()
            result = result * 37 + deeplink.hashCode()
            result = result * 37 + corner_icon.hashCode()
            result = result * 37 + web_url.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = ArrayList<String>()
        // Unlike GameCard's toString, every field is printed here, including blank strings and a
        // false flag.
        result += StringDecoder.decode("nem=a") + name
        result += StringDecoder.decode("ino=c") + icon
        result += StringDecoder.decode("a=n_ocini") + ani_icon
        result += StringDecoder.decode("uiasno=__iecn") + use_ani_icon
        result += StringDecoder.decode("d=epniekl") + deeplink
        result += StringDecoder.decode("ccrnrei=n_oo") + corner_icon
        result += StringDecoder.decode("we_lrb=u") + web_url
        return result.joinToString(", ", StringDecoder.decode("GtaFnmEerc{nnotenucia"), StringDecoder.decode("}"))
    }

    companion object {
        private const val serialVersionUID = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<Shortcut> = object : ProtoAdapter<Shortcut>(
            FieldEncoding.LENGTH_DELIMITED,
            Shortcut::class,
            StringDecoder.decode("tgcgenelmecaoo.iyp.ncimEgpt.inameGpaeoasnro/uF.ta"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("a./tpmaeoiprgo")
        ) {
            // This must equal the bytes encode writes. For example, with only name set to "A" and
            // no unknown bytes, the size is one key byte for tag 1, one length byte and one
            // content byte, giving 3.
            override fun encodedSize(value: Shortcut): Int {
                var result = value.unknownFields.size
                if (value.name != "") result += STRING.encodedSizeWithTag(1, value.name)
                if (value.icon != "") result += STRING.encodedSizeWithTag(2, value.icon)
                if (value.ani_icon != "") result += STRING.encodedSizeWithTag(3, value.ani_icon)
                // A true flag adds 2 bytes, one key byte for tag 4 and one varint byte; false adds
                // nothing.
                if (value.use_ani_icon != false) result += BOOL.encodedSizeWithTag(4, value.use_ani_icon)
                if (value.deeplink != "") result += STRING.encodedSizeWithTag(5, value.deeplink)
                if (value.corner_icon != "") result += STRING.encodedSizeWithTag(6, value.corner_icon)
                if (value.web_url != "") result += STRING.encodedSizeWithTag(7, value.web_url)
                return result
            }

            override fun encode(
                writer: ProtoWriter,
                value: Shortcut
            ) {
                // proto3 omits default values, so a string that is "" or a false flag is not
                // written and decodes back to the constructor default.
                if (value.name != "") STRING.encodeWithTag(writer, 1, value.name)
                if (value.icon != "") STRING.encodeWithTag(writer, 2, value.icon)
                if (value.ani_icon != "") STRING.encodeWithTag(writer, 3, value.ani_icon)
                if (value.use_ani_icon != false) BOOL.encodeWithTag(writer, 4, value.use_ani_icon)
                if (value.deeplink != "") STRING.encodeWithTag(writer, 5, value.deeplink)
                if (value.corner_icon != "") STRING.encodeWithTag(writer, 6, value.corner_icon)
                if (value.web_url != "") STRING.encodeWithTag(writer, 7, value.web_url)
                // Unknown bytes are appended after the known fields, so tags other than 1 through
                // 7 survive a decode and re-encode.
                writer.writeBytes(value.unknownFields)
            }

            @Throws(IOException::class)
            override fun encode(
                writer: ReverseProtoWriter,
                value: Shortcut
            ) {
                // The reverse writer builds its output from the end, so unknown bytes come first
                // and tags run 7 down to 1, matching the forward byte order.
                writer.writeBytes(value.unknownFields)
                if (value.web_url != "") STRING.encodeWithTag(writer, 7, value.web_url)
                if (value.corner_icon != "") STRING.encodeWithTag(writer, 6, value.corner_icon)
                if (value.deeplink != "") STRING.encodeWithTag(writer, 5, value.deeplink)
                if (value.use_ani_icon != false) BOOL.encodeWithTag(writer, 4, value.use_ani_icon)
                if (value.ani_icon != "") STRING.encodeWithTag(writer, 3, value.ani_icon)
                if (value.icon != "") STRING.encodeWithTag(writer, 2, value.icon)
                if (value.name != "") STRING.encodeWithTag(writer, 1, value.name)
            }

            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): Shortcut {
                // These start from the same expressions as the constructor defaults, so a field
                // absent from the input ends up equal to that of a default-built Shortcut.
                var name: String = StringDecoder.decode("")
                var icon: String = StringDecoder.decode("")
                var aniIcon: String = StringDecoder.decode("")
                var useAniIcon: Boolean = false
                var deeplink: String = StringDecoder.decode("")
                var cornerIcon: String = StringDecoder.decode("")
                var webUrl: String = StringDecoder.decode("")
                // The token must be returned to endMessageAndGetUnknownFields, which hands back
                // the bytes that readUnknownField collected.
                val token = reader.beginMessage()
                // -1 marks the end of this message; a repeated tag overwrites the earlier value,
                // so the last one wins.
                while (true) when (val nextTag = reader.nextTag()) {
                    -1 -> break
                    1 -> name = STRING.decode(reader)
                    2 -> icon = STRING.decode(reader)
                    3 -> aniIcon = STRING.decode(reader)
                    4 -> useAniIcon = BOOL.decode(reader)
                    5 -> deeplink = STRING.decode(reader)
                    6 -> cornerIcon = STRING.decode(reader)
                    7 -> webUrl = STRING.decode(reader)
                    else -> reader.readUnknownField(nextTag)
                }
                // The arguments are positional and must stay in constructor order: name, icon,
                // ani_icon, use_ani_icon, deeplink, corner_icon, web_url.
                return Shortcut(name, icon, aniIcon, useAniIcon, deeplink, cornerIcon, webUrl, reader.endMessageAndGetUnknownFields(token))
            }

            // Every field, including deeplink and web_url, is kept as it is; only the unknown
            // bytes are cleared.
            override fun redact(value: Shortcut) = value.copy(unknownFields = ByteString.EMPTY)
        }
    }
}
