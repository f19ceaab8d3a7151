/*
 * Models a record of a user id, a reward amount, a nickname and an avatar_url string under tags 1
 * to 4, and converts it to and from protobuf bytes through ADAPTER. Fields at their default (0 or
 * empty string) are skipped when encoding and restored as defaults when decoding, so an omitted
 * value and a default value look the same. Any other tag is kept as raw unknown bytes and written
 * back after the known fields. Values are made with the constructor or copy, since newBuilder
 * always throws.
 */
package app.live2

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
import java.io.IOException
import java.util.ArrayList

/**
 * The constructor order is uid, reward, nickname, avatar_url, which differs from the tag order 1,
 * 4, 2, 3, so positional calls such as the one in decode must follow the constructor and not the
 * tags.
 */
class UserReward(
    @field:WireField(
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
        tag = 1
    )
    val uid: Long = 0,
    @field:WireField(
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
        tag = 4
    )
    val reward: Long = 0,
    @field:WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
        tag = 2
    )
    val nickname: String = StringDecoder.decode(""),
    @field:WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "avatarUrl",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
        tag = 3
    )
    val avatar_url: String = StringDecoder.decode(""),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<UserReward, Nothing>(
    ADAPTER,
    unknownFields
) {
    override fun newBuilder(): Nothing =
        throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    /**
     * Compares unknownFields first and then the four fields, so differing leftover bytes alone
     * make two values unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UserReward) return false
        if (unknownFields != other.unknownFields) return false
        if (uid != other.uid) return false
        if (nickname != other.nickname) return false
        if (avatar_url != other.avatar_url) return false
        return reward == other.reward
    }

    /**
     * The hash is cached in the base class, with 0 meaning unset. Long.hashCode folds the high 32
     * bits into the low ones, so uid = 5 contributes 5 while uid = 1L shl 32 contributes 1.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + uid.hashCode()
            result = result * 37 + nickname.hashCode()
            result = result * 37 + avatar_url.hashCode()
            result = result * 37 + reward.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = ArrayList<String>()
        result += StringDecoder.decode("ui=d") + uid
        // The two strings go through sanitize while the numbers are appended as they are, and all
        // four appear even at their defaults.
        result += StringDecoder.decode("n=ikmacen") + sanitize(nickname)
        result += StringDecoder.decode("ar_ru=talav") + sanitize(avatar_url)
        result += StringDecoder.decode("reward=") + reward
        return result.joinToString(
            prefix = StringDecoder.decode("SWpnie{ruWniren"),
            separator = ", ",
            postfix = StringDecoder.decode("}")
        )
    }

    fun copy(
        uid: Long = this.uid,
        reward: Long = this.reward,
        nickname: String = this.nickname,
        avatar_url: String = this.avatar_url,
        unknownFields: ByteString = this.unknownFields
    ): UserReward = UserReward(uid, reward, nickname, avatar_url, unknownFields)

    companion object {
        @JvmField
        val ADAPTER = object :
            ProtoAdapter<UserReward>(FieldEncoding.LENGTH_DELIMITED, UserReward::class,
                StringDecoder.decode("tgcleno.iWyapprp.ng/r.aWe.evpelimienoouSsii"),
                Syntax.PROTO_3, null, StringDecoder.decode("a./tpvieoiprlo")) {
            // Example: uid = 5 and nickname = "abc" give 2 bytes for tag 1 (key plus one varint
            // byte) and 5 for tag 2 (key, length byte, three characters), 7 in all before the
            // unknown bytes.
            override fun encodedSize(value: UserReward): Int {
                var size = value.unknownFields.size
                if (value.uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.uid)
                if (value.nickname != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.nickname)
                if (value.avatar_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.avatar_url)
                // INT64 writes negatives as ten-byte varints, so a negative reward costs 11 bytes
                // with its key.
                if (value.reward != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.reward)
                return size
            }

            @Throws(IOException::class)
            override fun encode(writer: ProtoWriter, value: UserReward) {
                // Tags go out in ascending order, each guarded by the same default test used in
                // encodedSize so the computed size and the written bytes agree.
                if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
                if (value.nickname != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.nickname)
                if (value.avatar_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.avatar_url)
                if (value.reward != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.reward)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer expects fields in descending tag order.
            @Throws(IOException::class)
            override fun encode(writer: ReverseProtoWriter, value: UserReward) {
                // Written first so that this back-to-front writer leaves them at the end, matching
                // the forward encoder's layout.
                writer.writeBytes(value.unknownFields)
                if (value.reward != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.reward)
                if (value.avatar_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.avatar_url)
                if (value.nickname != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.nickname)
                if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
            }

            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): UserReward {
                var uid: Long = 0
                var nickname: String = StringDecoder.decode("")
                var avatar_url: String = StringDecoder.decode("")
                var reward: Long = 0
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A repeated tag overwrites the earlier value, so the last occurrence
                        // wins.
                        1 -> uid = ProtoAdapter.INT64.decode(reader)
                        2 -> nickname = ProtoAdapter.STRING.decode(reader)
                        3 -> avatar_url = ProtoAdapter.STRING.decode(reader)
                        4 -> reward = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The arguments follow the constructor order, with uid and reward before the two
                // strings.
                return UserReward(uid, reward, nickname, avatar_url, unknownFields)
            }

            // Keeps uid, reward, nickname and avatar_url as they are and drops only the unknown
            // bytes.
            override fun redact(value: UserReward): UserReward = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
