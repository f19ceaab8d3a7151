/*
 * Models a proto3 Wire message with a numeric uid, a nickname, a coin total and a repeated list of
 * ItemCoinReward entries, plus the bytes of unrecognised tags. The constructor copies the list
 * argument into an unmodifiable list, so later changes to the caller's list do not reach the
 * instance. The companion ADAPTER drives all serialisation. encodedSize and both encode methods
 * skip scalars at 0 or the empty string and emit one tag-4 entry per list element. decode gathers
 * each field into locals before building the instance, and redact recurses into each list element.
 * newBuilder always throws, so changed values come from copy.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString
import StringDecoder.StringDecoder

class PlayerProfile(

    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        schemaIndex = 0,
        label = WireField.Label.OMIT_IDENTITY,
    )
    val uid: Long = 0L,

    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 1,
        label = WireField.Label.OMIT_IDENTITY,
    )
    val nickname: String = StringDecoder.decode(""),

    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "totalPlayCoins",
        schemaIndex = 2,
        label = WireField.Label.OMIT_IDENTITY,
    )
    val total_play_coins: Long = 0L,
    play_item_list: List<ItemCoinReward> = emptyList(), unknownFields: ByteString = ByteString.EMPTY
) :
    Message<PlayerProfile, Nothing>(ADAPTER, unknownFields) {

    /**
     * Declared in the class body rather than as a constructor property so that the argument can be
     * copied before it is stored.
     */
    @field:WireField(
        tag = 4,
        adapter = "com.prirerex.lib.hiiu.api.game.PlayItem#ADAPTER",
        jsonName = "playItemList",
        schemaIndex = 3,
        label = WireField.Label.REPEATED,
    )
    /**
     * immutableCopyOf stores an unmodifiable copy of the argument; the name passed as the first
     * argument labels the list in any error the copy raises.
     */
    val play_item_list: List<ItemCoinReward> =
        immutableCopyOf(StringDecoder.decode("pmys_tieiall_t"), play_item_list)

    /**
     * Always throws; derive a changed instance with copy instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PlayerProfile) return false
        if (unknownFields != other.unknownFields) return false
        if (uid != other.uid) return false
        if (nickname != other.nickname) return false
        if (total_play_coins != other.total_play_coins) return false
        if (play_item_list != other.play_item_list) return false
        return true
    }

    /**
     * Folds the four fields in order with *37, and the 32-bit arithmetic wraps on overflow. A
     * computed 0 is never cached, so such a value is recomputed on each call.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + uid.hashCode()
            result = result * 37 + nickname.hashCode()
            result = result * 37 + total_play_coins.hashCode()
            result = result * 37 + play_item_list.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * The three scalars are always listed, even at their defaults, while the list appears only
     * when it has elements.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += StringDecoder.decode("ui=d") + uid
        result += StringDecoder.decode("n=ikmacen") + sanitize(nickname)
        result += StringDecoder.decode("ta=ytopasno_c_lil") + total_play_coins
        if (play_item_list.isNotEmpty()) result += StringDecoder.decode("pmaity=tlil__se") + play_item_list
        return result.joinToString(
            prefix = StringDecoder.decode("UMssPesyaegreal{"),
            separator = StringDecoder.decode(", "),
            postfix = StringDecoder.decode("}")
        )
    }

    fun copy(
        uid: Long = this.uid,
        nickname: String = this.nickname,
        total_play_coins: Long = this.total_play_coins,
        play_item_list: List<ItemCoinReward> = this.play_item_list,
        unknownFields: ByteString = this.unknownFields,
    ): PlayerProfile = PlayerProfile(uid, nickname, total_play_coins, play_item_list, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PlayerProfile> = object : ProtoAdapter<PlayerProfile>(
            FieldEncoding.LENGTH_DELIMITED,
            PlayerProfile::class,
            StringDecoder.decode("tgcgrsgs.Pgl/Usoaeyieap.pmyaleaoempo..aeMies"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("a./tpmaeoiprgo")
        ) {
            // Scalars at their default add nothing, and the repeated adapter adds one tagged,
            // length-prefixed entry per element, or 0 for an empty list. uid=150 alone gives 3
            // bytes, one tag byte and a two-byte varint. A negative uid takes 11 bytes, because
            // INT64 encodes it as a ten-byte varint.
            override fun encodedSize(value: PlayerProfile): Int {
                var size = value.unknownFields.size
                if (value.uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.uid)
                if (value.nickname != "") size +=
                    ProtoAdapter.STRING.encodedSizeWithTag(2, value.nickname)
                if (value.total_play_coins != 0L) size +=
                    ProtoAdapter.INT64.encodedSizeWithTag(3, value.total_play_coins)
                size += ItemCoinReward.ADAPTER.asRepeated()
                    .encodedSizeWithTag(4, value.play_item_list)
                return size
            }

            // Fields go out in tag order 1 to 4, followed by the retained unknown bytes; list
            // elements keep their list order.
            override fun encode(writer: ProtoWriter, value: PlayerProfile) {
                if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
                if (value.nickname != "") ProtoAdapter.STRING.encodeWithTag(
                    writer,
                    2,
                    value.nickname
                )
                if (value.total_play_coins != 0L) ProtoAdapter.INT64.encodeWithTag(
                    writer,
                    3,
                    value.total_play_coins
                )
                ItemCoinReward.ADAPTER.asRepeated()
                    .encodeWithTag(writer, 4, value.play_item_list)
                writer.writeBytes(value.unknownFields)
            }

            // Runs the forward encode's steps in reverse order, because this writer builds the
            // output from the end; the result is the same byte sequence.
            override fun encode(writer: ReverseProtoWriter, value: PlayerProfile) {
                writer.writeBytes(value.unknownFields)
                ItemCoinReward.ADAPTER.asRepeated()
                    .encodeWithTag(writer, 4, value.play_item_list)
                if (value.total_play_coins != 0L) ProtoAdapter.INT64.encodeWithTag(
                    writer,
                    3,
                    value.total_play_coins
                )
                if (value.nickname != "") ProtoAdapter.STRING.encodeWithTag(
                    writer,
                    2,
                    value.nickname
                )
                if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
            }

            // The list grows as each tag-4 entry arrives, so elements keep their wire order even
            // when other tags are interleaved between them. For a repeated scalar tag, only the
            // last value is kept.
            override fun decode(reader: ProtoReader): PlayerProfile {
                var uid: Long = 0L
                var nickname: String = StringDecoder.decode("")
                var total_play_coins: Long = 0L
                val play_item_list = mutableListOf<ItemCoinReward>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> uid = ProtoAdapter.INT64.decode(reader)
                        2 -> nickname = ProtoAdapter.STRING.decode(reader)
                        3 -> total_play_coins = ProtoAdapter.INT64.decode(reader)
                        4 -> play_item_list.add(ItemCoinReward.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The mutable list is passed to the constructor, which copies it, so later changes
                // to this local list would not reach the built instance.
                return PlayerProfile(
                    uid = uid,
                    nickname = nickname,
                    total_play_coins = total_play_coins,
                    play_item_list = play_item_list,
                    unknownFields = unknownFields
                )
            }

            // Redacts each list element through ItemCoinReward's adapter and drops the unknown
            // bytes; uid, nickname and the coin total are kept.
            override fun redact(value: PlayerProfile): PlayerProfile = value.copy(
                play_item_list = value.play_item_list.redactElements(ItemCoinReward.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
