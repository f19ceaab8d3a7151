/*
 * Holds one private room record as an immutable proto3 message and converts it to and from the
 * protobuf wire format through the companion ADAPTER. Encoding skips each field that equals its
 * default: a zero uid, a null nested message, a NONE enum constant, or a title equal to the empty
 * literal. For that reason encodedSize and both encode paths must apply the same checks, or the
 * size Wire reserves for a nested message would not match the bytes written. Decoding starts every
 * field at its default and overwrites it per tag. Unrecognized tags and unknown enum numbers are
 * kept in unknownFields, so they survive a re-encode. Builders are not supported, so copy is the
 * way to derive a changed instance.
 */
package app.proto2

import app.country2.UserProfile as UserInfo2
import app.dispatch2.ImageCaptureUtils
import app.dispatch4.FieldAppender
import StringDecoder.StringDecoder
import app.livecall.TextBuilders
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
 * Every field carries OMIT_IDENTITY, so on the wire a field set to its default cannot be told
 * apart from an absent one; after a round trip, an explicit uid of 0L and a missing uid both
 * decode as 0L.
 */
class PrivateRoomInfo2(
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val uid: Long = 0L,
    @field:WireField(
        tag = 2,
        adapter = "com.prirerex.lib.api.mcommon.UserInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "userInfo",
        schemaIndex = 1
    )
    val user_info: UserInfo2? = null,
    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
    )
    val title: String = StringDecoder.decode(""),
    @field:WireField(
        tag = 4,
        adapter = "com.prirerex.lib.api.hiiu.PrivateRoomCallAbilityStatus#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "callAbilityStatus",
        schemaIndex = 3
    )
    val call_ability_status: PrivateRoomCallAbilityStatus = PrivateRoomCallAbilityStatus.PRIVATE_ROOM_CALL_ABILITY_NONE,
    @field:WireField(
        tag = 5,
        adapter = "com.prirerex.lib.api.hiiu.PrivateRoomPermission#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4
    )
    val permission: PrivateRoomPermission = PrivateRoomPermission.PRIVATE_ROOM_PERMISSION_NONE,
    @field:WireField(
        tag = 6,
        adapter = "com.prirerex.lib.api.hiiu.PrivateRoomThemeInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "useTheme",
        schemaIndex = 5
    )
    val use_theme: RoomThemeInfo2? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<PrivateRoomInfo2, Nothing>(ADAPTER, unknownFields) {
    // Always throws, so no builder can be obtained; the Nothing return type tells the compiler
    // that code after a newBuilder call is unreachable.
    override fun newBuilder(): Nothing {
        throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))
    }

    // Compares unknownFields before the declared fields, so two messages that differ only in
    // preserved unknown tags are not equal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PrivateRoomInfo2) return false
        if (unknownFields != other.unknownFields) return false
        if (uid != other.uid) return false
        if (user_info != other.user_info) return false
        if (title != other.title) return false
        if (call_ability_status != other.call_ability_status) return false
        if (permission != other.permission) return false
        if (use_theme != other.use_theme) return false
        return true
    }

    // Caches the result in the inherited hashCode field, where 0 means not yet computed; a message
    // whose mix comes out as 0 is simply recomputed on each call. Each step multiplies by 37 and
    // adds the next field, with null nested messages adding 0, over the same fields that equals
    // compares.
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + uid.hashCode()
            result = result * 37 + (user_info?.hashCode() ?: 0)
            result = result * 37 + title.hashCode()
            result = result * 37 + call_ability_status.hashCode()
            result = result * 37 + permission.hashCode()
            result = result * 37 + (use_theme?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    // Collects one text entry per field into result and joins them with a prefix, separator and
    // postfix; user_info and use_theme add an entry only when they are non-null.
    override fun toString(): String {
        val result = ArrayList<String>()
        TextBuilders.appendLongToList(StringBuilder().append(StringDecoder.decode("ui=d")), uid, result)
        if (user_info != null) ImageCaptureUtils.appendAndAdd(StringBuilder().append(
            StringDecoder.decode(
                "uof=ei_snr"
            )
        ), user_info, result)
        val builder = StringBuilder().append(StringDecoder.decode("ttei=l"))
        result += title.let { FieldAppender.StringAppender.appendStringToList(it, builder, result) }.append(
            StringDecoder.decode("cltat_ai=_illbysutas")
        ).append(call_ability_status).toString()
        result += StringDecoder.decode("possi=mrnie").plus(permission)
        if (use_theme != null) result += StringDecoder.decode("uem=ehtse_").plus(use_theme)
        return result.joinToString(
            prefix = StringDecoder.decode("PormaoIReofvint{"),
            separator = StringDecoder.decode(", "),
            postfix = StringDecoder.decode("}"),
            transform = null
        )
    }

    // Returns a new instance with only the named fields replaced; unknownFields carries over
    // unless passed, and redact relies on this to clear it.
    fun copy(
        uid: Long = this.uid,
        user_info: UserInfo2? = this.user_info,
        title: String = this.title,
        call_ability_status: PrivateRoomCallAbilityStatus = this.call_ability_status,
        permission: PrivateRoomPermission = this.permission,
        use_theme: RoomThemeInfo2? = this.use_theme,
        unknownFields: ByteString = this.unknownFields
    ): PrivateRoomInfo2 = PrivateRoomInfo2(uid, user_info, title, call_ability_status, permission, use_theme, unknownFields)

    companion object {
        // Passed to the Message constructor above, so every instance shares this adapter;
        // @JvmField exposes it as a static field for Java callers, and Syntax.PROTO_3 matches the
        // implicit-default handling in the methods below.
        @JvmField
        val ADAPTER: ProtoAdapter<PrivateRoomInfo2> = object : ProtoAdapter<PrivateRoomInfo2>(
            FieldEncoding.LENGTH_DELIMITED, PrivateRoomInfo2::class, StringDecoder.decode("tgchvIgs.afl/Pmoaiyiunp.pmRateeooipo..iooier"),
            Syntax.PROTO_3, null, StringDecoder.decode("aa./roet_imvporpioorpt")
        ) {
            // Starts from the raw length of unknownFields and adds the tagged size of each field
            // that encode would write. For example, uid = 5 with nothing else set adds a one-byte
            // key for tag 1 and a one-byte varint, giving 2.
            override fun encodedSize(value: PrivateRoomInfo2): Int {
                var size = value.unknownFields.size
                if (value.uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.uid)
                if (value.user_info != null) size += UserInfo2.ADAPTER.encodedSizeWithTag(2, value.user_info)
                if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.title)
                if (value.call_ability_status != PrivateRoomCallAbilityStatus.PRIVATE_ROOM_CALL_ABILITY_NONE) size += PrivateRoomCallAbilityStatus.ADAPTER.encodedSizeWithTag(
                    4, value.call_ability_status)
                if (value.permission != PrivateRoomPermission.PRIVATE_ROOM_PERMISSION_NONE) size += PrivateRoomPermission.ADAPTER.encodedSizeWithTag(
                    5, value.permission)
                if (value.use_theme != null) size += RoomThemeInfo2.ADAPTER.encodedSizeWithTag(6, value.use_theme)
                return size
            }

            // Writes the known fields in ascending tag order and appends unknownFields last, so
            // re-encoding a decoded message places preserved tags after the known ones rather than
            // where they first appeared.
            override fun encode(writer: ProtoWriter, value: PrivateRoomInfo2) {
                if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
                if (value.user_info != null) UserInfo2.ADAPTER.encodeWithTag(writer, 2, value.user_info)
                if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.title)
                if (value.call_ability_status != PrivateRoomCallAbilityStatus.PRIVATE_ROOM_CALL_ABILITY_NONE) PrivateRoomCallAbilityStatus.ADAPTER.encodeWithTag(
                    writer, 4, value.call_ability_status)
                if (value.permission != PrivateRoomPermission.PRIVATE_ROOM_PERMISSION_NONE) PrivateRoomPermission.ADAPTER.encodeWithTag(
                    writer, 5, value.permission)
                if (value.use_theme != null) RoomThemeInfo2.ADAPTER.encodeWithTag(writer, 6, value.use_theme)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so fields go in from the last to
            // the first, starting with unknownFields, to yield the same byte order as the forward
            // encode.
            override fun encode(writer: ReverseProtoWriter, value: PrivateRoomInfo2) {
                writer.writeBytes(value.unknownFields)
                if (value.use_theme != null) RoomThemeInfo2.ADAPTER.encodeWithTag(writer, 6, value.use_theme)
                if (value.permission != PrivateRoomPermission.PRIVATE_ROOM_PERMISSION_NONE) PrivateRoomPermission.ADAPTER.encodeWithTag(
                    writer, 5, value.permission)
                if (value.call_ability_status != PrivateRoomCallAbilityStatus.PRIVATE_ROOM_CALL_ABILITY_NONE) PrivateRoomCallAbilityStatus.ADAPTER.encodeWithTag(
                    writer, 4, value.call_ability_status)
                if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.title)
                if (value.user_info != null) UserInfo2.ADAPTER.encodeWithTag(writer, 2, value.user_info)
                if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
            }

            // The locals start at the defaults the constructor uses, so a tag missing from the
            // input leaves its default. A tag seen twice keeps its last value, and nested messages
            // are replaced rather than merged.
            override fun decode(reader: ProtoReader): PrivateRoomInfo2 {
                var uid: Long = 0
                var userInfo: UserInfo2? = null
                var title: String = StringDecoder.decode("")
                var callAbilityStatus: PrivateRoomCallAbilityStatus = PrivateRoomCallAbilityStatus.PRIVATE_ROOM_CALL_ABILITY_NONE
                var permission: PrivateRoomPermission = PrivateRoomPermission.PRIVATE_ROOM_PERMISSION_NONE
                var useTheme: RoomThemeInfo2? = null
                // forEachTag drives the loop and returns the bytes of every field handed to
                // readUnknownField or addUnknownField, and these bytes become the new message's
                // unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> uid = ProtoAdapter.INT64.decode(reader)
                        2 -> userInfo = UserInfo2.ADAPTER.decode(reader)
                        3 -> title = ProtoAdapter.STRING.decode(reader)
                        // A number with no matching enum constant throws. It is then stored as an
                        // unknown varint under the same tag, so encode writes it back, and
                        // callAbilityStatus keeps its previous value.
                        4 -> try {
                            callAbilityStatus = PrivateRoomCallAbilityStatus.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // Same fallback as tag 4: an unrecognized permission number is preserved
                        // as an unknown varint under tag 5.
                        5 -> try {
                            permission = PrivateRoomPermission.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        6 -> useTheme = RoomThemeInfo2.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return PrivateRoomInfo2(
                    uid = uid,
                    user_info = userInfo,
                    title = title,
                    call_ability_status = callAbilityStatus,
                    permission = permission,
                    use_theme = useTheme,
                    unknownFields = unknownFields
                )
            }

            // Redacts each nested message through its own adapter and drops unknownFields, while
            // uid, title and both enums pass through unchanged.
            override fun redact(value: PrivateRoomInfo2): PrivateRoomInfo2 = value.copy(
                user_info = value.user_info?.let(UserInfo2.ADAPTER::redact),
                use_theme = value.use_theme?.let(RoomThemeInfo2.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
