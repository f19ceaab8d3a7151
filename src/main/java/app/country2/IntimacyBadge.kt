/*
 * Defines a proto3 message with two int64 fields, intimacy_level and intimacy_status, and two
 * string fields, icon and white_icon, plus its ProtoAdapter. Decoding reads tags into locals,
 * keeps unrecognised tags as unknownFields and then builds one immutable instance. Both encode
 * paths and encodedSize skip fields that equal 0L or "" and append unknownFields, so re-encoding
 * keeps tags this class does not know. hashCode is computed lazily and cached in the base class
 * field, which works because instances never change.
 */
package app.country2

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
 * Wire message with an intimacy level and status plus the icons shown for them.
 * Text constants are kept encoded and decoded at runtime through [StringDecoder].
 */
class IntimacyBadge(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "intimacyLevel",
        schemaIndex = 0
    )
    val intimacy_level: Long = 0,

    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "intimacyStatus",
        schemaIndex = 1
    )
    val intimacy_status: Long = 0,

    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
    )
    val icon: String = StringDecoder.decode(""),

    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "whiteIcon",
        schemaIndex = 3
    )
    val white_icon: String = StringDecoder.decode(""),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<IntimacyBadge, Nothing>(ADAPTER, unknownFields) {
    /**
     * Being HIDDEN keeps newBuilder out of Kotlin callers, who should use copy instead.
     */
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    /**
     * Returning Nothing means no builder exists for this message, and any call that reaches this
     * method fails with an AssertionError.
     */
    override fun newBuilder(): Nothing = throw
        AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is IntimacyBadge) return false
        // Comparing unknownFields makes two badges with the same four fields unequal if one of
        // them carried extra unrecognised tags.
        return unknownFields == other.unknownFields
                && intimacy_level == other.intimacy_level
                && intimacy_status == other.intimacy_status
                && icon == other.icon
                && white_icon == other.white_icon
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // A cached value of 0 means the hash has not been computed yet, so a badge whose real hash
        // is 0 recomputes it on every call.
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies the running result by 37 before adding the next field's hash,
            // so swapping two values gives a different hash.
            result = result * 37 + intimacy_level.hashCode()
            result = result * 37 + intimacy_status.hashCode()
            result = result * 37 + icon.hashCode()
            result = result * 37 + white_icon.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += StringDecoder.decode("i_tvci=lnaelmey") + intimacy_level
        result += StringDecoder.decode("i_ntmsaycsuitta=") + intimacy_status
        result += StringDecoder.decode("ino=c") + icon
        result += StringDecoder.decode("woi_c=tineh") + white_icon
        // The opening and closing text comes from StringDecoder, and each field appears as a
        // name=value pair joined by ", ".
        return result.joinToString(prefix = StringDecoder.decode("SetynpfmimocnstoUifnleRleIInEi{rItaxoa"), separator = ", ", postfix =
        StringDecoder.decode("}"))
    }

    /**
     * When unknownFields is not passed, the copy keeps the original unread tags.
     */
    fun copy(
        intimacy_level: Long = this.intimacy_level,
        intimacy_status: Long = this.intimacy_status,
        icon: String = this.icon,
        white_icon: String = this.white_icon,
        unknownFields: ByteString = this.unknownFields
    ): IntimacyBadge = IntimacyBadge(intimacy_level, intimacy_status, icon, white_icon, unknownFields)

    companion object {
        // JvmField makes ADAPTER a static field that Java code can reach directly.
        @JvmField
        val ADAPTER: ProtoAdapter<IntimacyBadge> = object : ProtoAdapter<IntimacyBadge>(
            FieldEncoding.LENGTH_DELIMITED,
            IntimacyBadge::class,
            StringDecoder.decode("tgcmSetyn.ii.rnloeanIiigomsmIl.lIoaonRepUeooxycEpic.opfsamfaeptn/mtmo"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("amooipo/topc.nmrm")
        ) {
            // This must skip exactly the fields that encode skips, or length prefixes written by
            // enclosing messages will be wrong. For example, intimacy_level = 5 adds 2 bytes (tag
            // plus a one-byte varint), while -1 adds 11, because negative int64 values take 10
            // varint bytes.
            override fun encodedSize(`value`: IntimacyBadge): Int {
                var size = value.unknownFields.size
                if (value.intimacy_level != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.intimacy_level)
                if (value.intimacy_status != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.intimacy_status)
                if (value.icon != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.icon)
                if (value.white_icon != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.white_icon)
                return size
            }

            // Fields are written in ascending tag order, and unknownFields are written last.
            override fun encode(writer: ProtoWriter, `value`: IntimacyBadge) {
                if (value.intimacy_level != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.intimacy_level)
                if (value.intimacy_status != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.intimacy_status)
                if (value.icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.icon)
                if (value.white_icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.white_icon)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so writing unknownFields first and
            // the tags from 4 down to 1 gives the same byte order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, `value`: IntimacyBadge) {
                writer.writeBytes(value.unknownFields)
                if (value.white_icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.white_icon)
                if (value.icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.icon)
                if (value.intimacy_status != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
                    value.intimacy_status)
                if (value.intimacy_level != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
                    value.intimacy_level)
            }

            override fun decode(reader: ProtoReader): IntimacyBadge {
                var intimacy_level = 0L
                var intimacy_status = 0L
                var icon: String = StringDecoder.decode("")
                var white_icon: String = StringDecoder.decode("")
                // forEachTag returns the bytes gathered by readUnknownField, which become the new
                // instance's unknownFields. If a tag repeats, the last value read wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> intimacy_level = ProtoAdapter.INT64.decode(reader)
                        2 -> intimacy_status = ProtoAdapter.INT64.decode(reader)
                        3 -> icon = ProtoAdapter.STRING.decode(reader)
                        4 -> white_icon = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return IntimacyBadge(intimacy_level, intimacy_status, icon, white_icon, unknownFields)
            }

            // No field is marked for redaction, so redact only drops unknownFields and leaves the
            // four values as they are.
            override fun redact(`value`: IntimacyBadge): IntimacyBadge = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        // This constant is the serialVersionUID that Java serialization reads for this class.
        private const val serialVersionUID: Long = 0L
    }
}
