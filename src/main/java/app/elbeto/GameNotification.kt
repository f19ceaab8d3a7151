/*
 * Holds a proto3 notification with five optional nested game messages plus unknown bytes, and
 * pairs it with a Wire ProtoAdapter that sizes, encodes, decodes and redacts it. Decoding reads
 * each tag into a local variable and then builds one immutable instance. Encoding writes every
 * non-null field with its tag, and the unknown bytes come last in the output. equals, hashCode and
 * toString all depend on the same five fields plus unknownFields. hashCode is cached after the
 * first call, and no builder is offered because newBuilder always throws.
 */
package app.elbeto

import StringDecoder.StringDecoder

import app.game.model.GamePanelMessage
import app.roulette.GameStateInfo
import app.roulette.RoundSpend
import app.spend.SpendRound
import user.UidRecord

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
 * Each property is a nullable nested message, where null means the field was absent on the wire,
 * and OMIT_IDENTITY leaves an absent field out when encoding. Tags do not follow declaration
 * order: demo_game is tag 2 though it is declared fourth, and notify_game_panel_info_update is tag
 * 10. Changing any tag makes the bytes unreadable to peers that use the old numbers.
 */
class GameNotification(

    @field:WireField(
        adapter = "com.prirerex.lib.hiiu.api.gamegreedyking.NotifyGreedyKingGame#ADAPTER",
        jsonName = "greedyKingGame",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
        tag = 1
    )
    val greedy_king_game: GameStateInfo? = null,

    @field:WireField(
        adapter = "com.prirerex.lib.hiiu.api.gamegreedyking.NotifyGuideSpendInfo#ADAPTER",
        jsonName = "greedyKingGuideSpend",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
        tag = 3
    )
    val greedy_king_guide_spend: RoundSpend? = null,

    @field:WireField(
        adapter = "com.prirerex.lib.hiiu.api.gamepeacock.NotifyGuideSpendInfo#ADAPTER",
        jsonName = "peacockGuideSpend",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
        tag = 4
    )
    val peacock_guide_spend: SpendRound? = null,

    @field:WireField(
        adapter = "com.prirerex.lib.hiiu.api.gamedemo.NotifyDemoGame#ADAPTER",
        jsonName = "demoGame",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
        tag = 2
    )
    val demo_game: UidRecord? = null,

    @field:WireField(
        tag = 10,
        adapter = "com.prirerex.lib.hiiu.api.game.NotifyGamePanelInfoUpdate#ADAPTER",
        jsonName = "notifyGamePanelInfoUpdate",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4,
    )
    val notify_game_panel_info_update: GamePanelMessage? = null,

    unknownFields: ByteString = ByteString.EMPTY
) : Message<GameNotification, Nothing>(ADAPTER, unknownFields) {
    // The second type argument is Nothing, so there is no builder type and this always throws an
    // AssertionError whose message comes from StringDecoder.decode. Make changed values through
    // the constructor instead.
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    // Two messages are equal only when their unknown bytes and all five fields match, and each
    // nested message is compared with its own equals.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GameNotification) return false
        if (unknownFields != other.unknownFields) return false
        if (greedy_king_game != other.greedy_king_game) return false
        if (greedy_king_guide_spend != other.greedy_king_guide_spend) return false
        if (peacock_guide_spend != other.peacock_guide_spend) return false
        if (demo_game != other.demo_game) return false
        if (notify_game_panel_info_update != other.notify_game_panel_info_update) return false

        return true
    }

    // Computes the value once and caches it in the inherited hashCode field, where 0 means not yet
    // computed. Each step multiplies by 37 and adds the next field's hash, and a null field adds 0
    // through Kotlin's nullable hashCode. For example, with an unknownFields hash of 5 and only
    // greedy_king_game present with hash 2, the result is 5*37+2 = 187, then 6919, 256003, 9472111
    // and finally 350468107. Int overflow wraps silently, and a computed hash of 0 is recomputed
    // on every call.
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + greedy_king_game.hashCode()
            result = result * 37 + greedy_king_guide_spend.hashCode()
            result = result * 37 + peacock_guide_spend.hashCode()
            result = result * 37 + demo_game.hashCode()
            result = result * 37 + notify_game_panel_info_update.hashCode()

            hashCode = result
        }
        return result
    }

    // Lists only the non-null fields, each as a decoded label followed by the field's own
    // toString. An instance with every field null prints only the decoded prefix and postfix.
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (greedy_king_game != null) result += StringDecoder.decode("gi=neg_eemry_gdak") + greedy_king_game
        if (greedy_king_guide_spend != null) result += StringDecoder.decode("giergpydeidsn=eug_dk_n_e") + greedy_king_guide_spend
        if (peacock_guide_spend != null) result += StringDecoder.decode("pgecsop_=eucakddnie_") + peacock_guide_spend
        if (demo_game != null) result += StringDecoder.decode("dem=mg_eao") + demo_game
        if (notify_game_panel_info_update != null) result += StringDecoder.decode("nalpipoo__fetedmantf_g_an=eiyu") + notify_game_panel_info_update

        return result.joinToString(prefix = StringDecoder.decode("Nc{itGSiemoylafao"), separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
    }

    companion object {
        /**
         * Version id used for Java serialization of the message.
         */
        private const val serialVersionUID: Long = 0L

        /**
         * Single shared adapter that the Message base uses for encoding and decoding. It declares
         * length-delimited encoding, proto3 syntax and no identity value, and it takes its type
         * URL and source path from decoded strings.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<GameNotification> = object : ProtoAdapter<GameNotification>(
            FieldEncoding.LENGTH_DELIMITED,
            GameNotification::class,
            StringDecoder.decode("tgcsmyao.o.cppiei.oafysloopteailiG/amlcgogia.NemaeS"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("a/cteipmpmla.aooeg/gsor_ia")
        ) {
            // Must return exactly the byte count that encode writes: the unknown bytes plus, for
            // each present field, its key, length prefix and body. Every tag here is below 16, so
            // each key takes one byte; for tag 10 the key is (10 shl 3) or 2 = 82.
            override fun encodedSize(value: GameNotification): Int {
                var size = value.unknownFields.size
                if (value.greedy_king_game != null) size += GameStateInfo.ADAPTER.encodedSizeWithTag(1, value.greedy_king_game)
                if (value.greedy_king_guide_spend != null) size += RoundSpend.ADAPTER.encodedSizeWithTag(3, value.greedy_king_guide_spend)
                if (value.peacock_guide_spend != null) size += SpendRound.ADAPTER.encodedSizeWithTag(4, value.peacock_guide_spend)
                if (value.demo_game != null) size += UidRecord.ADAPTER.encodedSizeWithTag(2, value.demo_game)
                if (value.notify_game_panel_info_update != null) size += GamePanelMessage.ADAPTER.encodedSizeWithTag(10, value.notify_game_panel_info_update)

                return size
            }

            // Writes the present fields in declaration order (tags 1, 3, 4, 2, 10) rather than tag
            // order. It then appends the unknown bytes unchanged, so fields this class does not
            // know survive a round trip.
            override fun encode(writer: ProtoWriter, value: GameNotification) {
                if (value.greedy_king_game != null) GameStateInfo.ADAPTER.encodeWithTag(writer, 1, value.greedy_king_game)
                if (value.greedy_king_guide_spend != null) RoundSpend.ADAPTER.encodeWithTag(writer, 3, value.greedy_king_guide_spend)
                if (value.peacock_guide_spend != null) SpendRound.ADAPTER.encodeWithTag(writer, 4, value.peacock_guide_spend)
                if (value.demo_game != null) UidRecord.ADAPTER.encodeWithTag(writer, 2, value.demo_game)
                if (value.notify_game_panel_info_update != null) GamePanelMessage.ADAPTER.encodeWithTag(writer, 10, value.notify_game_panel_info_update)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so the fields are emitted in the
            // exact reverse of the forward encode. The resulting bytes come out in the same order,
            // with the unknown bytes still last.
            override fun encode(writer: ReverseProtoWriter, value: GameNotification) {
                writer.writeBytes(value.unknownFields)
                if (value.notify_game_panel_info_update != null) GamePanelMessage.ADAPTER.encodeWithTag(writer, 10, value.notify_game_panel_info_update)
                if (value.demo_game != null) UidRecord.ADAPTER.encodeWithTag(writer, 2, value.demo_game)
                if (value.peacock_guide_spend != null) SpendRound.ADAPTER.encodeWithTag(writer, 4, value.peacock_guide_spend)
                if (value.greedy_king_guide_spend != null) RoundSpend.ADAPTER.encodeWithTag(writer, 3, value.greedy_king_guide_spend)
                if (value.greedy_king_game != null) GameStateInfo.ADAPTER.encodeWithTag(writer, 1, value.greedy_king_game)
            }

            // Every field starts as null, so any tag missing from the input stays absent.
            override fun decode(reader: ProtoReader): GameNotification {
                var greedyKingGame: GameStateInfo? = null
                var greedyKingGuideSpend: RoundSpend? = null
                var peacockGuideSpend: SpendRound? = null
                var demoGame: UidRecord? = null
                var notifyGamePanelInfoUpdate: GamePanelMessage? = null
                // forEachTag walks each field of the message and returns the bytes of every tag
                // passed to readUnknownField. When a known tag appears more than once, each
                // assignment replaces the earlier value, so the last occurrence wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> greedyKingGame = GameStateInfo.ADAPTER.decode(reader)
                        3 -> greedyKingGuideSpend = RoundSpend.ADAPTER.decode(reader)
                        4 -> peacockGuideSpend = SpendRound.ADAPTER.decode(reader)
                        2 -> demoGame = UidRecord.ADAPTER.decode(reader)
                        10 -> notifyGamePanelInfoUpdate = GamePanelMessage.ADAPTER.decode(reader)

                        else -> reader.readUnknownField(tag)
                    }
                }
                // Builds the single instance from the gathered values, and the unknown bytes
                // travel with it for re-encoding.
                return GameNotification(
                    greedy_king_game = greedyKingGame,
                    greedy_king_guide_spend = greedyKingGuideSpend,
                    peacock_guide_spend = peacockGuideSpend,
                    demo_game = demoGame,
                    notify_game_panel_info_update = notifyGamePanelInfoUpdate,
                    unknownFields = unknownFields
                )
            }

            // Returns a copy in which every present nested message goes through its own adapter's
            // redact and all unknown bytes are dropped. Null fields stay null.
            override fun redact(value: GameNotification): GameNotification = GameNotification(
                greedy_king_game = value.greedy_king_game?.let { GameStateInfo.ADAPTER.redact(it) },
                greedy_king_guide_spend = value.greedy_king_guide_spend?.let { RoundSpend.ADAPTER.redact(it) },
                peacock_guide_spend = value.peacock_guide_spend?.let { SpendRound.ADAPTER.redact(it) },
                demo_game = value.demo_game?.let { UidRecord.ADAPTER.redact(it) },
                notify_game_panel_info_update = value.notify_game_panel_info_update?.let { GamePanelMessage.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
