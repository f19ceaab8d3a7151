/*
 * Holds a proto3 message with a title string, an update-source string and three enum fields,
 * together with the Wire adapter that converts it to and from protobuf bytes. Instances are
 * immutable. The constructor is the only way to set fields, because newBuilder throws, and copy
 * only replaces the unknown-field bytes. All serialisation goes through ADAPTER. encodedSize and
 * both encode methods skip any field still at its default, and decode starts from those same
 * defaults, so an omitted field and a default field read back identically. Unrecognised tags and
 * enum numbers missing from the local enums are kept in unknownFields and survive a
 * decode-then-encode round trip.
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
import com.squareup.wire.internal.sanitize

import java.io.IOException

import okio.ByteString

import StringDecoder.StringDecoder

/**
 * Each default is the proto3 identity value, either an empty string or the matching _NONE
 * constant. The WireField tags 1 to 5 are the wire numbers. Changing one makes bytes that were
 * already encoded land in the wrong field or in unknownFields.
 */
class PrivateRoomInfo3(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    val title: String = "",
    @field:WireField(tag = 2, adapter = "com.prirerex.lib.api.hiiu.PrivateRoomCallAbilityStatus#ADAPTER",
            jsonName = "callAbilityStatus", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
    val callAbilityStatus: PrivateRoomCallAbilityStatus = PrivateRoomCallAbilityStatus.PRIVATE_ROOM_CALL_ABILITY_NONE,
    @field:WireField(tag = 3, adapter = "com.prirerex.lib.api.hiiu.PrivateRoomTheme#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2)
    val theme: PrivateRoomTheme = PrivateRoomTheme.PRIVATE_ROOM_THEME_NONE,
    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING",
            jsonName = "updateFrom", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 3)
    val updateFrom: String = "",
    @field:WireField(tag = 5, adapter = "com.prirerex.lib.api.hiiu.PrivateRoomPermission#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY, schemaIndex = 4)
    val permission: PrivateRoomPermission = PrivateRoomPermission.PRIVATE_ROOM_PERMISSION_NONE,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<PrivateRoomInfo3, Nothing>(ADAPTER, unknownFields) {

    /**
     * Always throws AssertionError with a decoded message, so there is no builder. Create
     * instances through the constructor or copy instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    // Same field values with the given unknown fields.
    fun copy(unknownFields: ByteString): PrivateRoomInfo3 =
        PrivateRoomInfo3(title, callAbilityStatus, theme, updateFrom, permission, unknownFields)

    /**
     * Checks unknownFields before the declared fields. Two messages with the same five values but
     * different retained unknown bytes are therefore unequal, which can happen after decoding data
     * from a newer schema.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PrivateRoomInfo3) return false
        if (unknownFields != other.unknownFields) return false
        if (title != other.title) return false
        if (callAbilityStatus != other.callAbilityStatus) return false
        if (theme != other.theme) return false
        if (updateFrom != other.updateFrom) return false
        if (permission != other.permission) return false
        return true
    }

    /**
     * Caches the result in the inherited hashCode slot, where 0 means not yet computed. The cached
     * value stays valid because every field is a val. A hash that genuinely comes out as 0 is
     * recomputed on each call. Each step multiplies by 37 before adding the next field, in the
     * same order that equals compares them.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + title.hashCode()
            result = result * 37 + callAbilityStatus.hashCode()
            result = result * 37 + theme.hashCode()
            result = result * 37 + updateFrom.hashCode()
            result = result * 37 + permission.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Produces comma-separated name=value pairs between a decoded prefix and a closing brace. The
     * two strings pass through sanitize, while the enums are appended as they are.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += StringDecoder.decode("ttei=l") + sanitize(title)
        result += StringDecoder.decode("cltat_ai=_illbysutas") + callAbilityStatus
        result += StringDecoder.decode("teeh=m") + theme
        result += StringDecoder.decode("ureadtf=m_po") + sanitize(updateFrom)
        result += StringDecoder.decode("possi=mrnie") + permission
        return result.joinToString(prefix = StringDecoder.decode("Uoqo{IaRnRemodpfte"), separator = ", ", postfix = "}")
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        /**
         * This one shared instance is handed to the Message superclass, and every size, encode,
         * decode and redact call on this type runs through it. It is LENGTH_DELIMITED because an
         * embedded copy travels as a length-prefixed byte run. Its identity value is null.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<PrivateRoomInfo3> = object : ProtoAdapter<PrivateRoomInfo3>(
            FieldEncoding.LENGTH_DELIMITED, 
            PrivateRoomInfo3::class, 
            StringDecoder.decode("tgchanepppI.siRqa.opoURi.emeougiot.ooiadfelm/y"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("aa./roet_imvporpioorpt")
        ) {
            // Must count exactly the bytes that encode writes, so it uses the same default checks
            // and adds the unknown bytes raw. For example, a message whose only set field is title
            // "ab" is 1 tag byte + 1 length byte + 2 = 4 bytes.
            override fun encodedSize(value: PrivateRoomInfo3): Int {
                var size = value.unknownFields.size
                if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
                if (value.callAbilityStatus != PrivateRoomCallAbilityStatus.PRIVATE_ROOM_CALL_ABILITY_NONE) size += PrivateRoomCallAbilityStatus.ADAPTER.encodedSizeWithTag(2, value.callAbilityStatus)
                if (value.theme != PrivateRoomTheme.PRIVATE_ROOM_THEME_NONE) size += PrivateRoomTheme.ADAPTER.encodedSizeWithTag(3, value.theme)
                if (value.updateFrom != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.updateFrom)
                if (value.permission != PrivateRoomPermission.PRIVATE_ROOM_PERMISSION_NONE) size += PrivateRoomPermission.ADAPTER.encodedSizeWithTag(5, value.permission)
                return size
            }

            // Writes fields in ascending tag order and the unknown bytes last. An all-default
            // message with no unknown fields encodes to zero bytes.
            @Throws(IOException::class)
            override fun encode(writer: ProtoWriter, value: PrivateRoomInfo3) {
                if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
                if (value.callAbilityStatus != PrivateRoomCallAbilityStatus.PRIVATE_ROOM_CALL_ABILITY_NONE) PrivateRoomCallAbilityStatus.ADAPTER.encodeWithTag(writer, 2, value.callAbilityStatus)
                if (value.theme != PrivateRoomTheme.PRIVATE_ROOM_THEME_NONE) PrivateRoomTheme.ADAPTER.encodeWithTag(writer, 3, value.theme)
                if (value.updateFrom != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.updateFrom)
                if (value.permission != PrivateRoomPermission.PRIVATE_ROOM_PERMISSION_NONE) PrivateRoomPermission.ADAPTER.encodeWithTag(writer, 5, value.permission)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer prepends each write, so the steps run backwards, with unknown
            // bytes first and then tags 5 down to 1. The final byte order then matches the forward
            // encode.
            @Throws(IOException::class)
            override fun encode(writer: ReverseProtoWriter, value: PrivateRoomInfo3) {
                writer.writeBytes(value.unknownFields)
                if (value.permission != PrivateRoomPermission.PRIVATE_ROOM_PERMISSION_NONE) PrivateRoomPermission.ADAPTER.encodeWithTag(writer, 5, value.permission)
                if (value.updateFrom != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.updateFrom)
                if (value.theme != PrivateRoomTheme.PRIVATE_ROOM_THEME_NONE) PrivateRoomTheme.ADAPTER.encodeWithTag(writer, 3, value.theme)
                if (value.callAbilityStatus != PrivateRoomCallAbilityStatus.PRIVATE_ROOM_CALL_ABILITY_NONE) PrivateRoomCallAbilityStatus.ADAPTER.encodeWithTag(writer, 2, value.callAbilityStatus)
                if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
            }

            // Each local starts at its default and is overwritten when its tag appears, so a
            // repeated tag keeps the last value. nextTag returns -1 once this message's bytes are
            // used up.
            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): PrivateRoomInfo3 {
                var title = ""
                var callAbilityStatus = PrivateRoomCallAbilityStatus.PRIVATE_ROOM_CALL_ABILITY_NONE
                var theme = PrivateRoomTheme.PRIVATE_ROOM_THEME_NONE
                var updateFrom = ""
                var permission = PrivateRoomPermission.PRIVATE_ROOM_PERMISSION_NONE
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    if (tag == -1) break
                    when (tag) {
                        1 -> title = ProtoAdapter.STRING.decode(reader)
                        // A number that the enum adapter does not recognise raises
                        // EnumConstantNotFoundException. The field keeps its default, and the raw
                        // number is stored as a varint unknown field so that re-encoding still
                        // emits it. Tags 3 and 5 follow the same pattern.
                        2 -> try { callAbilityStatus = PrivateRoomCallAbilityStatus.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
                        3 -> try { theme = PrivateRoomTheme.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
                        4 -> updateFrom = ProtoAdapter.STRING.decode(reader)
                        5 -> try { permission = PrivateRoomPermission.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
                        else -> reader.readUnknownField(tag)
                    }
                }
                // endMessageAndGetUnknownFields needs the token returned by beginMessage. It
                // returns both the skipped tags and the preserved enum numbers.
                return PrivateRoomInfo3(
                    title = title,
                    callAbilityStatus = callAbilityStatus,
                    theme = theme,
                    updateFrom = updateFrom,
                    permission = permission,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Redaction only removes unknown fields. All five known fields are copied unchanged.
            override fun redact(value: PrivateRoomInfo3): PrivateRoomInfo3 = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
