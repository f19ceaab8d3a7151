/*
 * Pairs a user id with a private room permission as an immutable proto3 message and maps it to and
 * from wire bytes through the companion ADAPTER. Each field is written only when it differs from
 * its default, 0L for uid and PRIVATE_ROOM_PERMISSION_NONE for permission. So encodedSize, the
 * forward and reverse encode, and decode's starting values must all agree on those defaults.
 * Unknown tags and unrecognized permission numbers are kept in unknownFields and written back on
 * encode. Since newBuilder always throws, instances are derived with copy.
 */
package app.proto2

import FieldFormatter.BuilderAppender as TextFormatter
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
 * Because both fields use OMIT_IDENTITY, a message with uid 0, permission NONE and no unknown
 * fields encodes to zero bytes.
 */
class PrivateRoomUserPermission(
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val uid: Long = 0L,
    @field:WireField(
        tag = 2,
        adapter = "com.prirerex.lib.api.hiiu.PrivateRoomPermission#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val permission: PrivateRoomPermission = PrivateRoomPermission.PRIVATE_ROOM_PERMISSION_NONE,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<PrivateRoomUserPermission, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws; the Nothing builder type marks the call as never returning normally.
     */
    override fun newBuilder(): Nothing {
        throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))
    }

    /**
     * unknownFields take part in equality, so decoded messages that carry different unrecognized
     * tags compare unequal even when uid and permission match.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PrivateRoomUserPermission) return false
        if (unknownFields != other.unknownFields) return false
        if (uid != other.uid) return false
        if (permission != other.permission) return false
        return true
    }

    /**
     * Lazily caches the 37-based mix of unknownFields, uid and permission in the inherited
     * hashCode field, treating 0 as not yet computed.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + uid.hashCode()
            result = result * 37 + permission.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * permission is appended with no check against its default, so it shows in the text even when
     * it equals NONE.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += TextFormatter.appendLongToList(StringBuilder().append(StringDecoder.decode("ui=d")), uid, result)
            .append(StringDecoder.decode("possi=mrnie")).append(permission).toString()
        return result.joinToString(
            prefix = StringDecoder.decode("Posatmdes{PpoUmeiarnotvreiiR"),
            separator = StringDecoder.decode(", "),
            postfix = StringDecoder.decode("}"),
            transform = null
        )
    }

    /**
     * Keeps unknownFields unless a value is passed; redact passes ByteString.EMPTY here.
     */
    fun copy(
        uid: Long = this.uid,
        permission: PrivateRoomPermission = this.permission,
        unknownFields: ByteString = this.unknownFields
    ): PrivateRoomUserPermission = PrivateRoomUserPermission(uid, permission, unknownFields)

    companion object {
        // LENGTH_DELIMITED because a message nested inside another is written as a length-prefixed
        // block; this adapter reaches every instance through the Message constructor.
        @JvmField
        val ADAPTER: ProtoAdapter<PrivateRoomUserPermission> = object : ProtoAdapter<PrivateRoomUserPermission>(
            FieldEncoding.LENGTH_DELIMITED, PrivateRoomUserPermission::class, StringDecoder.decode("tgchvPoye/.oseapirdoaaipsuet.rioimginiR.teeps.oaplimomUP"),
            Syntax.PROTO_3, null, StringDecoder.decode("afp.ntpityo/iroo")
        ) {
            // For example, a permission whose enum number is 1, with nothing else set, adds a
            // one-byte key for tag 2 and a one-byte varint, so the size is 2 plus any unknown
            // bytes.
            override fun encodedSize(value: PrivateRoomUserPermission): Int {
                var size = value.unknownFields.size
                if (value.uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.uid)
                if (value.permission != PrivateRoomPermission.PRIVATE_ROOM_PERMISSION_NONE) size += PrivateRoomPermission.ADAPTER.encodedSizeWithTag(
                    2, value.permission)
                return size
            }

            // Writes the known fields in tag order, then copies unknownFields verbatim at the end.
            override fun encode(writer: ProtoWriter, value: PrivateRoomUserPermission) {
                if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
                if (value.permission != PrivateRoomPermission.PRIVATE_ROOM_PERMISSION_NONE) PrivateRoomPermission.ADAPTER.encodeWithTag(
                    writer, 2, value.permission)
                writer.writeBytes(value.unknownFields)
            }

            // Mirrors the forward encode: unknownFields first, then tag 2, then tag 1, because the
            // reverse writer prepends each piece.
            override fun encode(writer: ReverseProtoWriter, value: PrivateRoomUserPermission) {
                writer.writeBytes(value.unknownFields)
                if (value.permission != PrivateRoomPermission.PRIVATE_ROOM_PERMISSION_NONE) PrivateRoomPermission.ADAPTER.encodeWithTag(
                    writer, 2, value.permission)
                if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
            }

            // A later occurrence of a tag overwrites an earlier one, and any tag other than 1 or 2
            // is read into unknownFields.
            override fun decode(reader: ProtoReader): PrivateRoomUserPermission {
                var uid: Long = 0
                var permission: PrivateRoomPermission = PrivateRoomPermission.PRIVATE_ROOM_PERMISSION_NONE
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> uid = ProtoAdapter.INT64.decode(reader)
                        // An unrecognized permission number is kept as an unknown varint under tag
                        // 2, while permission stays at its prior value.
                        2 -> try {
                            permission = PrivateRoomPermission.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                return PrivateRoomUserPermission(
                    uid = uid,
                    permission = permission,
                    unknownFields = unknownFields
                )
            }

            // With no nested messages to redact, only unknownFields is cleared, and uid and
            // permission pass through unchanged.
            override fun redact(value: PrivateRoomUserPermission): PrivateRoomUserPermission = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
