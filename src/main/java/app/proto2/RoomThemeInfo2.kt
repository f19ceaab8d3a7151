/*
 * Models a private room's theme, made of one PrivateRoomTheme value and five text fields, as an
 * immutable Wire proto3 message with its own ProtoAdapter. Each field is written only when it
 * differs from its identity: the NONE theme, or a string equal to "". encodedSize applies the same
 * tests, so the size it reports matches what encode writes. Decoding fills in whatever tags it
 * finds and keeps unknown tags and unrecognised theme numbers as raw unknown-field bytes, which
 * both encoders write back after the known fields. equals and hashCode cover all six fields plus
 * those unknown bytes.
 */
package app.proto2

import StringDecoder.StringDecoder as StringCodec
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
 * All six fields use OMIT_IDENTITY, so a field equal to its identity value carries no tag on the
 * wire. A reader therefore cannot tell an absent field from one explicitly set to that value.
 */
class RoomThemeInfo2(
    @field:WireField(
        tag = 1,
        adapter = "com.prirerex.lib.api.hiiu.PrivateRoomTheme#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "themeType",
        schemaIndex = 0
    )
    val themeType: PrivateRoomTheme = PrivateRoomTheme.PRIVATE_ROOM_THEME_NONE,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "themeIconUrl",
        schemaIndex = 1
    )
    val themeIconUrl: String = StringCodec.decode(""),
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "themeName",
        schemaIndex = 2
    )
    val themeName: String = StringCodec.decode(""),
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "titleIconUrl",
        schemaIndex = 3
    )
    val titleIconUrl: String = StringCodec.decode(""),
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "infoOptionIconUrl",
        schemaIndex = 4
    )
    val infoOptionIconUrl: String = StringCodec.decode(""),
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "themeDesc",
        schemaIndex = 5
    )
    val themeDesc: String = StringCodec.decode(""),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<RoomThemeInfo2, Nothing>(ADAPTER, unknownFields) {
    // No builder exists, and any call throws AssertionError. Build instances with the constructor
    // or with copy.
    override fun newBuilder(): Nothing = throw AssertionError(StringCodec.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    // Same fields, other unknown fields.
    fun copy(unknownFields: ByteString): RoomThemeInfo2 =
        RoomThemeInfo2(themeType, themeIconUrl, themeName, titleIconUrl, infoOptionIconUrl, themeDesc, unknownFields)

    // Unknown fields are compared first, then each field in tag order. A difference in the raw
    // unknown bytes alone makes two otherwise identical themes unequal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RoomThemeInfo2) return false
        if (unknownFields != other.unknownFields) return false
        if (themeType != other.themeType) return false
        if (themeIconUrl != other.themeIconUrl) return false
        if (themeName != other.themeName) return false
        if (titleIconUrl != other.titleIconUrl) return false
        if (infoOptionIconUrl != other.infoOptionIconUrl) return false
        if (themeDesc != other.themeDesc) return false
        return true
    }

    // This uses the same caching scheme: the hash is computed once, stored in the base class's
    // hashCode, and 0 means not yet computed. The enum adds its own hash and each string its
    // String hash, in tag order.
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + themeType.hashCode()
            result = result * 37 + themeIconUrl.hashCode()
            result = result * 37 + themeName.hashCode()
            result = result * 37 + titleIconUrl.hashCode()
            result = result * 37 + infoOptionIconUrl.hashCode()
            result = result * 37 + themeDesc.hashCode()
            super.hashCode = result
        }
        return result
    }

    // Every field is listed, even one at its default value. The strings pass through Wire's
    // sanitize before joining, while the theme prints through the enum's own toString.
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += StringCodec.decode("tpt_y=meeeh") + themeType
        result += StringCodec.decode("toeuim=lh__nerc") + sanitize(themeIconUrl)
        result += StringCodec.decode("tmn_a=meeeh") + sanitize(themeName)
        result += StringCodec.decode("totuil=li__nerc") + sanitize(titleIconUrl)
        result += StringCodec.decode("ii__cfiont=u_nolporon") + sanitize(infoOptionIconUrl)
        result += StringCodec.decode("tsd_e=meceh") + sanitize(themeDesc)
        return result.joinToString(prefix = StringCodec.decode("PoIaeihveR{nTmmoetfor"), separator = ", ", postfix = StringCodec.decode("}"))
    }


    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<RoomThemeInfo2> = object : ProtoAdapter<RoomThemeInfo2>(
            FieldEncoding.LENGTH_DELIMITED, 
            RoomThemeInfo2::class, 
            StringCodec.decode("tgchvTolmuRIoo.oyp.efiihgpo.ieaiePpremasneo/ta.mi"), 
            Syntax.PROTO_3, 
            null, 
            StringCodec.decode("aa./roet_imvporpioorpt")
        ) {
            // This must agree exactly with encode, because the forward ProtoWriter writes this
            // size as the length prefix when the message is nested. Example: themeName = "abc"
            // adds 1 key byte for tag 3, 1 length byte and 3 UTF-8 bytes, 5 bytes in all.
            override fun encodedSize(value: RoomThemeInfo2): Int {
                var size = value.unknownFields.size
                if (value.themeType != PrivateRoomTheme.PRIVATE_ROOM_THEME_NONE) size += PrivateRoomTheme.ADAPTER.encodedSizeWithTag(1, value.themeType)
                if (value.themeIconUrl != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.themeIconUrl)
                if (value.themeName != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.themeName)
                if (value.titleIconUrl != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.titleIconUrl)
                if (value.infoOptionIconUrl != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.infoOptionIconUrl)
                if (value.themeDesc != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.themeDesc)
                return size
            }

            // Known fields go out in ascending tag order, followed by the unknown bytes verbatim.
            // A decoded and re-encoded message thus keeps the fields this class does not model.
            override fun encode(writer: ProtoWriter, value: RoomThemeInfo2) {
                if (value.themeType != PrivateRoomTheme.PRIVATE_ROOM_THEME_NONE) PrivateRoomTheme.ADAPTER.encodeWithTag(writer, 1, value.themeType)
                if (value.themeIconUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.themeIconUrl)
                if (value.themeName != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.themeName)
                if (value.titleIconUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.titleIconUrl)
                if (value.infoOptionIconUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.infoOptionIconUrl)
                if (value.themeDesc != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.themeDesc)
                writer.writeBytes(value.unknownFields)
            }

            // This produces the same bytes as the forward encode but builds them back to front.
            // Unknown fields go in first, then tags 6 down to 1, so the finished output reads tags
            // 1 through 6 followed by the unknown fields.
            override fun encode(writer: ReverseProtoWriter, value: RoomThemeInfo2) {
                writer.writeBytes(value.unknownFields)
                if (value.themeDesc != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.themeDesc)
                if (value.infoOptionIconUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.infoOptionIconUrl)
                if (value.titleIconUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.titleIconUrl)
                if (value.themeName != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.themeName)
                if (value.themeIconUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.themeIconUrl)
                if (value.themeType != PrivateRoomTheme.PRIVATE_ROOM_THEME_NONE) PrivateRoomTheme.ADAPTER.encodeWithTag(writer, 1, value.themeType)
            }

            // Every local starts at its field's default, so any tag missing from the input leaves
            // that default in the result.
            override fun decode(reader: ProtoReader): RoomThemeInfo2 {
                var themeType: PrivateRoomTheme = PrivateRoomTheme.PRIVATE_ROOM_THEME_NONE
                var themeIconUrl: String = StringCodec.decode("")
                var themeName: String = StringCodec.decode("")
                var titleIconUrl: String = StringCodec.decode("")
                var infoOptionIconUrl: String = StringCodec.decode("")
                var themeDesc: String = StringCodec.decode("")
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A theme number that the enum does not define raises
                        // EnumConstantNotFoundException. The number is then saved as a varint
                        // unknown field under tag 1, and themeType keeps whatever it held before:
                        // NONE, unless an earlier tag 1 set it. Re-encoding writes that number
                        // back among the unknown bytes.
                        1 -> try { themeType = PrivateRoomTheme.ADAPTER.decode(reader) } 
					    catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
                        // Repeated string tags overwrite one another, so the last occurrence in
                        // the input wins.
                        2 -> themeIconUrl = ProtoAdapter.STRING.decode(reader)
                        3 -> themeName = ProtoAdapter.STRING.decode(reader)
                        4 -> titleIconUrl = ProtoAdapter.STRING.decode(reader)
                        5 -> infoOptionIconUrl = ProtoAdapter.STRING.decode(reader)
                        6 -> themeDesc = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return RoomThemeInfo2(themeType, themeIconUrl, themeName, titleIconUrl, infoOptionIconUrl, themeDesc, unknownFields)
            }

            // Redaction drops only the unknown fields. No field annotation here sets redacted, so
            // all theme text and URLs stay.
            override fun redact(value: RoomThemeInfo2): RoomThemeInfo2 = value.copy(unknownFields = ByteString.EMPTY)
        }
        /**
         * Fixes the serial version used when the message goes through Java serialization.
         */
        private const val serialVersionUID: Long = 0L
    }
}
