/*
 * Defines a round-result message and its nested Winner message, both encoded with Wire's protobuf
 * runtime using proto3 rules. Each class keeps immutable fields, and its companion ADAPTER turns
 * instances into bytes and back. Encoding always runs encodedSize first and then one of the two
 * encode variants, which must skip the same zero-valued fields so the sizes match. Decoding reads
 * tags until the end of the message and rebuilds an instance, keeping unrecognised tags as
 * unknownFields so re-encoding does not lose them. Builders are not supported, and copies are made
 * only through the narrow copy methods that redact uses.
 */
package app.roulette

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.WireField.Label.OMIT_IDENTITY
import com.squareup.wire.WireField.Label.REPEATED
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString
import StringDecoder.StringDecoder

/**
 * Scalar fields are properties read straight from the constructor, while the two lists come in as
 * plain parameters and are stored in the body. Any scalar left at zero, or any string equal to "",
 * is left out when encoding because of OMIT_IDENTITY.
 */
class RewardResult(

    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = OMIT_IDENTITY,
        jsonName = "showRound",
        schemaIndex = 0,
    )
    val show_round: String = StringDecoder.decode(""),
    ids: List<PrizeId> = listOf(),

    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = OMIT_IDENTITY,
        jsonName = "countdownSecs",
        schemaIndex = 2,
    )
    val countdown_secs: Long = 0L,
    biggest_winners: List<Winner> = listOf(),

    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = OMIT_IDENTITY,
        jsonName = "youBetCoins",
        schemaIndex = 4,
    )
    val you_bet_coins: Long = 0L,

    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = OMIT_IDENTITY,
        jsonName = "youRewardCoins",
        schemaIndex = 5,
    )
    val you_reward_coins: Long = 0L,

    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = OMIT_IDENTITY,
        jsonName = "youCoinType",
        schemaIndex = 6,
    )
    val you_coin_type: Int = 0,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<RewardResult, Nothing>(ADAPTER, unknownFields) {

    /**
     * Tag 2 is repeated and has no jsonName, unlike the other fields here.
     */
    @field:WireField(
        tag = 2,
        adapter = "com.prirerex.lib.hiiu.api.gamegreedyking.PrizeId#ADAPTER",
        label = REPEATED,
        schemaIndex = 1,
    )
    /**
     * The list is wrapped by Wire's immutableCopyOf, so the mutable list that decode builds cannot
     * change this message later.
     */
    val ids: List<PrizeId> = immutableCopyOf(StringDecoder.decode("isd"), ids)

    /**
     * Each element is a full Winner message written under tag 4, so this field takes one
     * tag-plus-length record per winner.
     */
    @field:WireField(
        tag = 4,
        adapter = "com.prirerex.lib.hiiu.api.gamegreedyking.RewardResult${'$'}Winner#ADAPTER",
        label = REPEATED,
        jsonName = "biggestWinners",
        schemaIndex = 3,
    )
    /**
     * The decoded string is passed to immutableCopyOf as the name it uses to identify this list.
     */
    val biggest_winners: List<Winner> = immutableCopyOf(StringDecoder.decode("bwgntgsrisniee_"), biggest_winners)

    /**
     * Calling newBuilder always throws, so instances can only be made through the constructor, the
     * decoder or copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError(
        StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"),
    )

    /**
     * Unknown bytes count toward equality, so two results with the same fields but different
     * unrecognised data are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RewardResult) return false
        if (unknownFields != other.unknownFields) return false
        if (show_round != other.show_round) return false
        if (ids != other.ids) return false
        if (countdown_secs != other.countdown_secs) return false
        if (biggest_winners != other.biggest_winners) return false
        if (you_bet_coins != other.you_bet_coins) return false
        if (you_reward_coins != other.you_reward_coins) return false
        if (you_coin_type != other.you_coin_type) return false
        return true
    }

    /**
     * The hash is cached in the base class field, and zero means "not yet computed". A result
     * whose real hash is zero is therefore recomputed on every call. Each step multiplies the
     * running value by 37 and adds the next field's hash, in declaration order.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + show_round.hashCode()
            result = result * 37 + ids.hashCode()
            result = result * 37 + countdown_secs.hashCode()
            result = result * 37 + biggest_winners.hashCode()
            result = result * 37 + you_bet_coins.hashCode()
            result = result * 37 + you_reward_coins.hashCode()
            result = result * 37 + you_coin_type.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Scalars are always printed, while ids and biggest_winners appear only when non-empty. The
     * string field is passed through sanitize first.
     */
    override fun toString(): String = buildList {
        add(StringDecoder.decode("snoru=wod_h") + sanitize(show_round))
        if (ids.isNotEmpty()) add(StringDecoder.decode("id=s") + ids)
        add(StringDecoder.decode("cnueon=sods_tcw") + countdown_secs)
        if (biggest_winners.isNotEmpty()) add(StringDecoder.decode("bwinesn_tirgges=") + biggest_winners)
        add(StringDecoder.decode("yc_sote_nuoib=") + you_bet_coins)
        add(StringDecoder.decode("yr=duow_snoec_ria") + you_reward_coins)
        add(StringDecoder.decode("y__etionpuoyc=") + you_coin_type)
    }.joinToString(
        prefix = StringDecoder.decode("Rsretl{aeRwud"),
        separator = StringDecoder.decode(", "),
        postfix = StringDecoder.decode("}"),
    )

    /**
     * Only biggest_winners and unknownFields can be replaced here, which is all that redact needs.
     * All other fields are carried over unchanged.
     */
    fun copy(biggest_winners: List<Winner>, unknownFields: ByteString): RewardResult = RewardResult(
        show_round,
        ids,
        countdown_secs,
        biggest_winners,
        you_bet_coins,
        you_reward_coins,
        you_coin_type,
        unknownFields,
    )

    /**
     * Holds one entry of the winners list. Its declared order does not follow its tag order: uid
     * is first but uses tag 4. Encoding and decoding go by tag, so the declared order only affects
     * constructor arguments and toString.
     */
    class Winner(

        @field:WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = OMIT_IDENTITY,
            schemaIndex = 0,
        )
        val uid: Long = 0L,

        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = OMIT_IDENTITY,
            jsonName = "headimgUrl",
            schemaIndex = 1,
        )
        val headimg_url: String = StringDecoder.decode(""),

        @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = OMIT_IDENTITY,
            schemaIndex = 2,
        )
        val nickname: String = StringDecoder.decode(""),

        @field:WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = OMIT_IDENTITY,
            jsonName = "rewardCoins",
            schemaIndex = 3,
        )
        val reward_coins: Long = 0L,

        @field:WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            label = OMIT_IDENTITY,
            jsonName = "coinType",
            schemaIndex = 4,
        )
        val coin_type: Int = 0,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<Winner, Nothing>(ADAPTER, unknownFields) {

        // As in the outer class, this throws on every call, so Winner has no builder path.
        override fun newBuilder(): Nothing = throw AssertionError(
            StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"),
        )

        // Compares unknownFields first, then each field, returning false at the first mismatch.
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Winner) return false
            if (unknownFields != other.unknownFields) return false
            if (uid != other.uid) return false
            if (headimg_url != other.headimg_url) return false
            if (nickname != other.nickname) return false
            if (reward_coins != other.reward_coins) return false
            if (coin_type != other.coin_type) return false
            return true
        }

        // Uses the same cached 37-multiplier scheme as the outer hash, so a Winner whose hash is
        // zero is recomputed each time.
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + uid.hashCode()
                result = result * 37 + headimg_url.hashCode()
                result = result * 37 + nickname.hashCode()
                result = result * 37 + reward_coins.hashCode()
                result = result * 37 + coin_type.hashCode()
                super.hashCode = result
            }
            return result
        }

        // Every field is printed, even when it is zero or empty. The two strings go through
        // sanitize.
        override fun toString(): String = buildList {
            add(StringDecoder.decode("ui=d") + uid)
            add(StringDecoder.decode("humdai_=lger") + sanitize(headimg_url))
            add(StringDecoder.decode("n=ikmacen") + sanitize(nickname))
            add(StringDecoder.decode("roresn=ac_wid") + reward_coins)
            add(StringDecoder.decode("cep=it_oyn") + coin_type)
        }.joinToString(
            prefix = StringDecoder.decode("Winner{"),
            separator = StringDecoder.decode(", "),
            postfix = StringDecoder.decode("}"),
        )

        // Copies only with new unknownFields, which is how Winner's redact clears them.
        fun copy(unknownFields: ByteString): Winner = Winner(
            uid,
            headimg_url,
            nickname,
            reward_coins,
            coin_type,
            unknownFields,
        )

        // The adapter is declared length-delimited because a Winner is always nested inside a
        // RewardResult as a length-prefixed field.
        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<Winner> = object : ProtoAdapter<Winner>(
                FieldEncoding.LENGTH_DELIMITED,
                Winner::class,
                StringDecoder.decode("tgcgdeueoomidig.egsyp.nlemerrseeoiwppalrWat/.g.Ryiaa.nnkeR"),
                PROTO_3,
                null,
                StringDecoder.decode("a/egim_tgyoenad/egiao.rgkremp_p"),
            ) {
                // The result must match the bytes that encode writes, so it applies the same skip
                // rules. For example, uid = 1 adds 2 bytes (a 1-byte key for tag 4 and a 1-byte
                // varint), and headimg_url "abc" adds 5 bytes (key, length and three bytes). A
                // negative uid takes a 10-byte varint.
                override fun encodedSize(value: Winner): Int {
                    var size = value.unknownFields.size
                    if (value.uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.uid)
                    if (value.headimg_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.headimg_url)
                    if (value.nickname != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.nickname)
                    if (value.reward_coins != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.reward_coins)
                    if (value.coin_type != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.coin_type)
                    return size
                }

                // Fields are written in tag-check order: uid under tag 4, then tags 1, 2, 3 and 5.
                // Unknown bytes are appended last.
                override fun encode(writer: ProtoWriter, value: Winner) {
                    if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.uid)
                    if (value.headimg_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.headimg_url)
                    if (value.nickname != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.nickname)
                    if (value.reward_coins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.reward_coins)
                    if (value.coin_type != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.coin_type)
                    writer.writeBytes(value.unknownFields)
                }

                // ReverseProtoWriter fills its buffer from the end, so the steps run in the
                // opposite order to the forward encode. This puts the final bytes in the same
                // sequence, with the unknown fields still last.
                override fun encode(writer: ReverseProtoWriter, value: Winner) {
                    writer.writeBytes(value.unknownFields)
                    if (value.coin_type != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.coin_type)
                    if (value.reward_coins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.reward_coins)
                    if (value.nickname != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.nickname)
                    if (value.headimg_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.headimg_url)
                    if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.uid)
                }

                // Locals start at the same defaults as the constructor, so a field absent from the
                // bytes ends up equal to the default. If a scalar tag appears twice, the later
                // value wins.
                override fun decode(reader: ProtoReader): Winner {
                    var uid = 0L
                    var headimgUrl = StringDecoder.decode("")
                    var nickname = StringDecoder.decode("")
                    var rewardCoins = 0L
                    var coinType = 0
                    // The token ties this read to the later endMessageAndGetUnknownFields call,
                    // and both must run on the same reader.
                    val token = reader.beginMessage()
                    while (true) {
                        // nextTag returns -1 at the end of this message's bytes. Any tag other
                        // than 1 to 5 is skipped and buffered as an unknown field.
                        when (val tag = reader.nextTag()) {
                            -1 -> break
                            1 -> headimgUrl = ProtoAdapter.STRING.decode(reader)
                            2 -> nickname = ProtoAdapter.STRING.decode(reader)
                            3 -> rewardCoins = ProtoAdapter.INT64.decode(reader)
                            4 -> uid = ProtoAdapter.INT64.decode(reader)
                            5 -> coinType = ProtoAdapter.INT32.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // The unknown fields gathered while reading become this Winner's
                    // unknownFields.
                    return Winner(
                        uid = uid,
                        headimg_url = headimgUrl,
                        nickname = nickname,
                        reward_coins = rewardCoins,
                        coin_type = coinType,
                        unknownFields = reader.endMessageAndGetUnknownFields(token),
                    )
                }

                // Only the unknown bytes are dropped, and all five named fields are kept as they
                // are.
                override fun redact(value: Winner): Winner = value.copy(unknownFields = ByteString.EMPTY)
            }

            // Fixes the Java serialization id for Winner.
            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * The outer adapter is set up like Winner's, as length-delimited, proto3 and typed to
     * RewardResult.
     */
    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<RewardResult> = object : ProtoAdapter<RewardResult>(
            FieldEncoding.LENGTH_DELIMITED,
            RewardResult::class,
            StringDecoder.decode("tgcgdeuo.akrppiyd.ogRysraopgea.les/Rmemgneia.itleew"),
            PROTO_3,
            null,
            StringDecoder.decode("a/egim_tgyoenad/egiao.rgkremp_p"),
        ) {
            // The repeated fields are added without a check because the repeated adapter gives 0
            // for an empty list. For example, two winners add two tag-4 records, each being a key,
            // a length and that Winner's own encodedSize.
            override fun encodedSize(value: RewardResult): Int {
                var size = value.unknownFields.size
                if (value.show_round != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.show_round)
                // Repeated ids are sized with the list adapter from PrizeId.ADAPTER.asRepeated(),
                // which must agree with how encode writes them.
                size += PrizeId.ADAPTER.asRepeated().encodedSizeWithTag(2, value.ids)
                if (value.countdown_secs != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.countdown_secs)
                size += Winner.ADAPTER.asRepeated().encodedSizeWithTag(4, value.biggest_winners)
                if (value.you_bet_coins != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.you_bet_coins)
                if (value.you_reward_coins != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(6, value.you_reward_coins)
                if (value.you_coin_type != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(7, value.you_coin_type)
                return size
            }

            // Writes tags 1 to 7 in ascending order, then the unknown bytes. The repeated fields
            // write nothing when their list is empty.
            override fun encode(writer: ProtoWriter, value: RewardResult) {
                if (value.show_round != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.show_round)
                // A fresh repeated adapter is obtained from PrizeId.ADAPTER on each call here,
                // just as in encodedSize.
                PrizeId.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.ids)
                if (value.countdown_secs != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.countdown_secs)
                Winner.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.biggest_winners)
                if (value.you_bet_coins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.you_bet_coins)
                if (value.you_reward_coins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.you_reward_coins)
                if (value.you_coin_type != 0) ProtoAdapter.INT32.encodeWithTag(writer, 7, value.you_coin_type)
                writer.writeBytes(value.unknownFields)
            }

            // Runs from tag 7 down to tag 1 after the unknown bytes, because the reverse writer
            // prepends. The output matches the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: RewardResult) {
                writer.writeBytes(value.unknownFields)
                if (value.you_coin_type != 0) ProtoAdapter.INT32.encodeWithTag(writer, 7, value.you_coin_type)
                if (value.you_reward_coins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.you_reward_coins)
                if (value.you_bet_coins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.you_bet_coins)
                Winner.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.biggest_winners)
                if (value.countdown_secs != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.countdown_secs)
                PrizeId.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.ids)
                if (value.show_round != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.show_round)
            }

            // Scalar locals start at the constructor defaults, while lists start empty and grow
            // one element per record found.
            override fun decode(reader: ProtoReader): RewardResult {
                var showRound = StringDecoder.decode("")
                // This list is mutable only during decoding, and the constructor stores an
                // immutable copy of it.
                val ids = mutableListOf<PrizeId>()
                var countdownSecs = 0L
                val biggestWinners = mutableListOf<Winner>()
                var youBetCoins = 0L
                var youRewardCoins = 0L
                var youCoinType = 0
                // Every path out of the loop goes through the break on -1, so
                // endMessageAndGetUnknownFields is always reached after a normal read.
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    when (tag) {
                        -1 -> break
                        1 -> showRound = ProtoAdapter.STRING.decode(reader)
                        // tryDecode adds a value to ids only when PrizeId's adapter recognises it.
                        // A value it does not recognise is not placed in ids and survives in
                        // unknownFields instead.
                        2 -> try {
                            PrizeId.ADAPTER.tryDecode(reader, ids)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // Unknown enum values are kept as unknown varint fields.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }

                        3 -> countdownSecs = ProtoAdapter.INT64.decode(reader)
                        // Each tag-4 record is decoded by Winner's adapter as a nested message and
                        // appended, so the list keeps wire order.
                        4 -> biggestWinners.add(Winner.ADAPTER.decode(reader))
                        5 -> youBetCoins = ProtoAdapter.INT64.decode(reader)
                        6 -> youRewardCoins = ProtoAdapter.INT64.decode(reader)
                        7 -> youCoinType = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Both mutable lists are handed to the constructor, which copies them, and the
                // unknown bytes are gathered from the reader.
                return RewardResult(
                    show_round = showRound,
                    ids = ids,
                    countdown_secs = countdownSecs,
                    biggest_winners = biggestWinners,
                    you_bet_coins = youBetCoins,
                    you_reward_coins = youRewardCoins,
                    you_coin_type = youCoinType,
                    unknownFields = reader.endMessageAndGetUnknownFields(token),
                )
            }

            // Each Winner goes through Winner's redact, which clears its unknown bytes, and the
            // outer unknown bytes are dropped too. All scalar fields and ids are kept.
            override fun redact(value: RewardResult): RewardResult = value.copy(
                biggest_winners = value.biggest_winners.redactElements(Winner.ADAPTER),
                unknownFields = ByteString.EMPTY,
            )
        }
        /**
         * Fixes the Java serialization id for RewardResult.
         */
        private const val serialVersionUID: Long = 0L
    }
}
