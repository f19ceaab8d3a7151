/*
 * Represents a proto3 user record with a numeric id, an avatar URL and a follow flag, and keeps
 * any unrecognized wire bytes in unknownFields. The companion ADAPTER does all serialization. Its
 * encodedSize, both encode overloads and decode must agree on tags 1, 2 and 3 and on skipping
 * fields that hold their default, and decode builds instances through the constructor. equals,
 * hashCode, toString, copy and redact all work from the same three fields plus unknownFields.
 */
package app.feed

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
 * The constructor parameter order is uid, avatar_url, unknownFields, is_following, and positional
 * calls such as copy depend on it.
 */
class UserProfile(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val uid: Long = 0L,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "avatarUrl",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val avatar_url: String = StringDecoder.decode(""),
    unknownFields: ByteString = ByteString.EMPTY,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        jsonName = "isFollowing",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val is_following: Boolean = false,
) : Message<UserProfile, Nothing>(ADAPTER, unknownFields) {
    /** The nickname the paged user list shows (list.paging.LoadPageCoroutine); the wire message carries none, so it stays empty. */
    val nickname: String = ""

    /**
     * Builders are not supported, so calling this always throws an AssertionError.
     */
    public override fun newBuilder(): Nothing = throw AssertionError(
        StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a")
    )

    /**
     * Two profiles are equal only if all three fields and the retained unknown bytes match, so a
     * profile decoded from bytes with extra tags differs from one built directly.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UserProfile) return false
        if (unknownFields != other.unknownFields) return false
        if (uid != other.uid) return false
        if (avatar_url != other.avatar_url) return false
        if (is_following != other.is_following) return false
        return true
    }

    public override fun hashCode(): Int {
        // hashCode is a cache field inherited from Message where 0 means not yet computed, so a
        // profile whose hash works out to 0 is recomputed on each call. Each step multiplies by 37
        // before adding the next field's hash.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + uid.hashCode()
            result = result * 37 + avatar_url.hashCode()
            result = result * 37 + is_following.hashCode()
            hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        // Field values are printed as they are, avatar_url included, joined by commas between the
        // prefix and the closing brace.
        val result = mutableListOf<String>()
        result += StringDecoder.decode("ui=d") + uid
        result += StringDecoder.decode("ar_ru=talav") + avatar_url
        result += StringDecoder.decode("iwosgn=fol_il") + is_following
        return result.joinToString(
            prefix = StringDecoder.decode("PlcmlthdIarWei{ieotVPetoou"),
            separator = ", ",
            postfix = StringDecoder.decode("}")
        )
    }

    /**
     * Keeps the three field values and replaces only the unknown bytes; redact uses it to drop
     * them.
     */
    fun copy(unknownFields: ByteString): UserProfile =
        UserProfile(uid, avatar_url, unknownFields, is_following)

    public companion object {
        private const val serialVersionUID: Long = 0L

        // The adapter is LENGTH_DELIMITED, as messages are when nested, and is declared proto3. It
        // is the adapter handed to Message in the constructor, so encoding any instance goes
        // through it.
        @JvmField
        public val ADAPTER: ProtoAdapter<UserProfile> = object : ProtoAdapter<UserProfile>(
            FieldEncoding.LENGTH_DELIMITED,
            UserProfile::class,
            StringDecoder.decode("tgcplaPto.hPVuei.hdIlalieaootoiWesaiewcotpomtyopolp/.eg.lmr"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("aooortolppp.t/awilh")
        ) {
            // Fields at their default are left out, matching the encoders. For example, uid 150
            // costs 3 bytes (one tag byte plus a two-byte varint), avatar_url "abc" costs 5 (tag,
            // length, three bytes) and is_following true costs 2. With no unknown bytes, the total
            // is 10.
            public override fun encodedSize(`value`: UserProfile): Int {
                var size = value.unknownFields.size
                if (value.uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.uid)
                if (value.avatar_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
                        value.avatar_url)
                if (value.is_following) size += ProtoAdapter.BOOL.encodedSizeWithTag(3,
                        value.is_following)
                return size
            }

            // Writes fields in tag order 1, 2, 3, then appends the unknown bytes. Each write is
            // skipped under the same condition encodedSize uses, so the computed size and the
            // written bytes agree.
            public override fun encode(writer: ProtoWriter, `value`: UserProfile) {
                if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
                if (value.avatar_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
                        value.avatar_url)
                if (value.is_following) ProtoAdapter.BOOL.encodeWithTag(writer, 3,
                        value.is_following)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer back to front, so writing the unknown bytes
            // first and uid last gives the same byte order as the forward encoder.
            public override fun encode(writer: ReverseProtoWriter, `value`: UserProfile) {
                writer.writeBytes(value.unknownFields)
                if (value.is_following) ProtoAdapter.BOOL.encodeWithTag(writer, 3,
                        value.is_following)
                if (value.avatar_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
                        value.avatar_url)
                if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
            }

            public override fun decode(reader: ProtoReader): UserProfile {
                // Locals start at the defaults so fields absent from the input keep them. If a tag
                // appears more than once, the last value read wins.
                var uid: Long = 0L
                var avatar_url: String = StringDecoder.decode("")
                var is_following: Boolean = false
                // forEachTag sends every tag outside 1–3 through readUnknownField and returns
                // those bytes, so they survive a decode-then-encode round trip.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> uid = ProtoAdapter.INT64.decode(reader)
                        2 -> avatar_url = ProtoAdapter.STRING.decode(reader)
                        3 -> is_following = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return UserProfile(
                    uid = uid,
                    avatar_url = avatar_url,
                    is_following = is_following,
                    unknownFields = unknownFields
                )
            }

            // Redaction only clears unknownFields; uid, avatar_url and is_following are returned
            // unchanged.
            public override fun redact(`value`: UserProfile): UserProfile = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
