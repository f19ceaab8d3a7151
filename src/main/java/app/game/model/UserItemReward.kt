/*
 * Models a protobuf message for one user's item reward. It holds four strings, uid, nickname,
 * item_id and item_res_key, as fields 1 to 4, and three INT64 coin counts, play_coins,
 * reward_coins and profit_coins, as fields 5 to 7. The constructor lists the coin fields first, so
 * positional calls such as copy must follow that order rather than field-number order, while
 * decode passes named arguments. The companion ADAPTER skips empty strings and zero counts when
 * sizing and writing. It keeps unrecognized tags as unknownFields, writes them after the known
 * fields, and redact strips only those bytes.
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
import okio.ByteString
import StringDecoder.StringDecoder

/**
 * jsonName gives camelCase JSON names for the underscored fields, while uid and nickname have no
 * jsonName and keep their declared names.
 */
public class UserItemReward(
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "playCoins",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4
    )
    public val play_coins: Long = 0L,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "rewardCoins",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 5
    )
    public val reward_coins: Long = 0L,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "profitCoins",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 6
    )
    public val profit_coins: Long = 0L,
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    public val uid: String = StringDecoder.decode(""),
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    public val nickname: String = StringDecoder.decode(""),
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "itemId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
    )
    public val item_id: String = StringDecoder.decode(""),
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "itemResKey",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3
    )
    public val item_res_key: String = StringDecoder.decode(""),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<UserItemReward, Nothing>(ADAPTER, unknownFields = unknownFields) {
    public override fun newBuilder(): Nothing = throw
            AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UserItemReward) return false
        // Unknown fields are compared before the seven declared fields, so differing preserved
        // bytes alone make two rewards unequal.
        if (unknownFields != other.unknownFields) return false
        return uid == other.uid
                && nickname == other.nickname
                && item_id == other.item_id
                && item_res_key == other.item_res_key
                && play_coins == other.play_coins
                && reward_coins == other.reward_coins
                && profit_coins == other.profit_coins
    }

    public override fun hashCode(): Int {
        // The result is cached in super.hashCode, with 0 as the not-yet-computed mark. Each field
        // is folded in as result * 37 plus its hash, and Long.hashCode mixes the high and low 32
        // bits of each coin count.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + uid.hashCode()
            result = result * 37 + nickname.hashCode()
            result = result * 37 + item_id.hashCode()
            result = result * 37 + item_res_key.hashCode()
            result = result * 37 + play_coins.hashCode()
            result = result * 37 + reward_coins.hashCode()
            result = result * 37 + profit_coins.hashCode()
            super.hashCode = result
        }
        return result
    }

    // Emits the fields in field-number order, with each label passed through StringDecoder.decode
    // and the entries joined by ", " between a decoded prefix and postfix.
    public override fun toString(): String {
        val result = mutableListOf<String>()
        result += StringDecoder.decode("ui=d") + uid
        result += StringDecoder.decode("n=ikmacen") + nickname
        result += StringDecoder.decode("itmdie=_") + item_id
        result += StringDecoder.decode("i__tye=mseekr") + item_res_key
        result += StringDecoder.decode("pnoci=yas_l") + play_coins
        result += StringDecoder.decode("roresn=ac_wid") + reward_coins
        result += StringDecoder.decode("poirsn=fc_oit") + profit_coins
        return result.joinToString(prefix = StringDecoder.decode("PgfoIMtsforni{"), separator = ", ", postfix = StringDecoder.decode("}"))
    }

    /** Returns a copy of this message carrying the given unknown fields. */
    public fun copy(unknownFields: ByteString): UserItemReward = UserItemReward(
        play_coins,
        reward_coins,
        profit_coins,
        uid,
        nickname,
        item_id,
        item_res_key,
        unknownFields
    )

    public companion object {
        private const val serialVersionUID: Long = 0L

        // LENGTH_DELIMITED means this message is carried inside a parent as a length-prefixed byte
        // run, and the null identity means there is no default message value to omit.
        @JvmField
        public val ADAPTER: ProtoAdapter<UserItemReward> = object : ProtoAdapter<UserItemReward>(
            FieldEncoding.LENGTH_DELIMITED,
            UserItemReward::class,
            StringDecoder.decode("tgcgffoomMei.t...naaIpPpagms/yeegioolipors"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("a./tpmaeoiprgo")
        ) {
            public override fun encodedSize(`value`: UserItemReward): Int {
                var size = value.unknownFields.size
                // Worked size: a uid of "u42" at field 1 adds 5 bytes, which are key byte 10,
                // length byte 3 and three UTF-8 bytes.
                if (value.uid != "")
                    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid)
                if (value.nickname != "")
                    size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.nickname)
                if (value.item_id != "")
                    size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.item_id)
                if (value.item_res_key != "")
                    size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.item_res_key)
                // INT64 is written as a plain varint with no zigzag. A count of 100 at field 5
                // costs 2 bytes (key 40, then 100), and a count of 300 costs 3 bytes. Any negative
                // count costs 11 bytes: one key byte plus a ten-byte varint.
                if (value.play_coins != 0L)
                    size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.play_coins)
                if (value.reward_coins != 0L)
                    size += ProtoAdapter.INT64.encodedSizeWithTag(6, value.reward_coins)
                if (value.profit_coins != 0L)
                    size += ProtoAdapter.INT64.encodedSizeWithTag(7, value.profit_coins)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: UserItemReward): Unit {
                if (value.uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid)
                if (value.nickname != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.nickname)
                if (value.item_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.item_id)
                if (value.item_res_key != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.item_res_key)
                if (value.play_coins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.play_coins)
                if (value.reward_coins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.reward_coins)
                if (value.profit_coins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 7, value.profit_coins)
                // Unknown bytes go after field 7, so a reader sees the known fields in ascending
                // order followed by the preserved ones.
                writer.writeBytes(value.unknownFields)
            }

            public override fun encode(writer: ReverseProtoWriter, `value`: UserItemReward): Unit {
                // Reverse writing starts at the end of the output, so the unknown bytes and then
                // fields 7 down to 1 are written here. This gives the same layout as the forward
                // encode.
                writer.writeBytes(value.unknownFields)
                if (value.profit_coins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 7, value.profit_coins)
                if (value.reward_coins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.reward_coins)
                if (value.play_coins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.play_coins)
                if (value.item_res_key != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.item_res_key)
                if (value.item_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.item_id)
                if (value.nickname != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.nickname)
                if (value.uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid)
            }

            public override fun decode(reader: ProtoReader): UserItemReward {
                var uid: String = StringDecoder.decode("")
                var nickname: String = StringDecoder.decode("")
                var item_id: String = StringDecoder.decode("")
                var item_res_key: String = StringDecoder.decode("")
                val beginMessage = reader.beginMessage()
                // Each coin count starts at 0, so a count that is missing, or was skipped as zero
                // on encode, decodes back to zero.
                var play_coins: Long = 0L
                var reward_coins: Long = 0L
                var profit_coins: Long = 0L
                while (true) {
                    val token = reader.nextTag()
                    if (token == -1) break
                    // A repeated field number overwrites the earlier value. Any number outside 1
                    // to 7 is buffered by readUnknownField for endMessageAndGetUnknownFields.
                    when (token) {
                        1 -> uid = ProtoAdapter.STRING.decode(reader)
                        2 -> nickname = ProtoAdapter.STRING.decode(reader)
                        3 -> item_id = ProtoAdapter.STRING.decode(reader)
                        4 -> item_res_key = ProtoAdapter.STRING.decode(reader)
                        5 -> play_coins = ProtoAdapter.INT64.decode(reader)
                        6 -> reward_coins = ProtoAdapter.INT64.decode(reader)
                        7 -> profit_coins = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(token)
                    }
                }
                // Closes the message opened at beginMessage and returns the buffered unknown
                // bytes, which become the new instance's unknownFields.
                val unknownFields = reader.endMessageAndGetUnknownFields(beginMessage)
                return UserItemReward(
                    uid = uid,
                    nickname = nickname,
                    item_id = item_id,
                    item_res_key = item_res_key,
                    play_coins = play_coins,
                    reward_coins = reward_coins,
                    profit_coins = profit_coins,
                    unknownFields = unknownFields
                )
            }

            // Redaction keeps uid, nickname, the item strings and every coin count, and clears
            // only unknownFields.
            public override fun redact(`value`: UserItemReward): UserItemReward = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
