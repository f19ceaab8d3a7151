/*
 * Holds up to three optional decoration items (avatar, chat and profile frame) as an immutable
 * proto3 Wire message. Its companion ADAPTER converts the message to and from wire bytes under
 * tags 1, 2 and 3, and hands each frame to ShopItem.ADAPTER. Tags it does not recognise on decode
 * are kept as unknownFields and written back after the known fields, so they survive a round trip.
 * equals, hashCode and toString all read the same three fields, and equals and hashCode also read
 * unknownFields; redact builds a fresh copy from redacted frames.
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
 * Every frame is nullable and defaults to null. A null frame adds nothing to the encoded bytes,
 * because Wire's tagged encoders skip null values.
 */
class DecorationFrames(
    @field:WireField(
        tag = 1,
        adapter = "com.prirerex.lib.api.mcommon.DecorationItem#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "avatarFrame",
        schemaIndex = 0
    )
    val avatar_frame: ShopItem? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.prirerex.lib.api.mcommon.DecorationItem#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "chatFrame",
        schemaIndex = 1
    )
    val chat_frame: ShopItem? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.prirerex.lib.api.mcommon.DecorationItem#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "profileFrame",
        schemaIndex = 2
    )
    val profile_frame: ShopItem? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<DecorationFrames, Nothing>(ADAPTER, unknownFields) {
    /**
     * The builder type is Nothing, so there is no builder and this call always throws. Construct a
     * new instance with the needed frames instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DecorationFrames) return false
        // Because unknownFields are compared, two messages with equal frames but different
        // retained unknown bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (avatar_frame != other.avatar_frame) return false
        if (chat_frame != other.chat_frame) return false
        if (profile_frame != other.profile_frame) return false
        return true
    }

    override fun hashCode(): Int {
        // super.hashCode caches the result, and 0 means it has not been computed yet, so a
        // combined hash of exactly 0 is recomputed on every call. Example: with unknown-field hash
        // h, avatar hash a and the other two frames null, the result is ((h*37+a)*37+0)*37+0 =
        // 50653h + 1369a, which wraps on Int overflow.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (avatar_frame?.hashCode() ?: 0)
            result = result * 37 + (chat_frame?.hashCode() ?: 0)
            result = result * 37 + (profile_frame?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        // Only non-null frames get a labelled entry, and the entries are joined inside the prefix
        // and closing brace. With all three frames null, the output is just the prefix followed
        // directly by the postfix.
        val result = mutableListOf<String>()
        if (avatar_frame != null) result += """${StringDecoder.decode("aravem=tf_aar")}$avatar_frame"""
        if (chat_frame != null) result += """${StringDecoder.decode("cmrfa=tae_h")}$chat_frame"""
        if (profile_frame != null) result += """${StringDecoder.decode("pfferel_morai=")}$profile_frame"""
        return result.joinToString(prefix = StringDecoder.decode("PtgkcaI{meae"), separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<DecorationFrames> = object : ProtoAdapter<DecorationFrames>(
            FieldEncoding.LENGTH_DELIMITED,
           DecorationFrames::class,
            StringDecoder.decode("tgcmPto.ccyap.mp.ag/a.agemeopmlkmieIoonosei"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("amooipo/topc.nmrm")
        ) {
            // Adds the unknown bytes to each frame's tagged size; a null frame adds 0. The total
            // must match exactly what encode writes.
            override fun encodedSize(value: DecorationFrames): Int {
                var size = value.unknownFields.size
                size += ShopItem.ADAPTER.encodedSizeWithTag(1, value.avatar_frame)
                size += ShopItem.ADAPTER.encodedSizeWithTag(2, value.chat_frame)
                size += ShopItem.ADAPTER.encodedSizeWithTag(3, value.profile_frame)
                return size
            }

            override fun encode(writer: ProtoWriter, value: DecorationFrames) {
                // Writes the frames in ascending tag order, then appends the retained unknown
                // bytes unchanged.
                ShopItem.ADAPTER.encodeWithTag(writer, 1, value.avatar_frame)
                ShopItem.ADAPTER.encodeWithTag(writer, 2, value.chat_frame)
                ShopItem.ADAPTER.encodeWithTag(writer, 3, value.profile_frame)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: DecorationFrames) {
                // ReverseProtoWriter fills its buffer from the end, so the steps run backwards
                // (unknown bytes first, tag 1 last). This yields the same byte order as the
                // forward encode.
                writer.writeBytes(value.unknownFields)
                ShopItem.ADAPTER.encodeWithTag(writer, 3, value.profile_frame)
                ShopItem.ADAPTER.encodeWithTag(writer, 2, value.chat_frame)
                ShopItem.ADAPTER.encodeWithTag(writer, 1, value.avatar_frame)
            }

            override fun decode(reader: ProtoReader): DecorationFrames {
                // The locals start as null, so a frame whose tag never appears stays null. If a
                // tag repeats, the later value replaces the earlier one.
                var avatar_frame: ShopItem? = null
                var chat_frame: ShopItem? = null
                var profile_frame: ShopItem? = null
                // forEachTag reads until the message ends and returns the bytes of every field
                // passed to readUnknownField; these become unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> avatar_frame = ShopItem.ADAPTER.decode(reader)
                        2 -> chat_frame = ShopItem.ADAPTER.decode(reader)
                        3 -> profile_frame = ShopItem.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return DecorationFrames(
                    avatar_frame = avatar_frame,
                    chat_frame = chat_frame,
                    profile_frame = profile_frame,
                    unknownFields = unknownFields
                )
            }

            // Redacts each present frame through ShopItem.ADAPTER and replaces unknownFields with
            // EMPTY, while null frames stay null.
            override fun redact(value: DecorationFrames): DecorationFrames = DecorationFrames(
                avatar_frame = value.avatar_frame?.let(ShopItem.ADAPTER::redact),
                chat_frame = value.chat_frame?.let(ShopItem.ADAPTER::redact),
                profile_frame = value.profile_frame?.let(ShopItem.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
