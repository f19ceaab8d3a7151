/*
 * Wraps one optional nested game-state message under tag 1 and converts it to and from protobuf
 * bytes with Wire. The companion ADAPTER delegates the nested body to GameStateInfo.ADAPTER and
 * omits the field when it is null. Unrecognised tags are carried through decode and encode as raw
 * bytes.
 */
package app.proto2

import app.roulette.GameStateInfo
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import okio.ByteString
import StringDecoder.StringDecoder

class GreedyKingElbeTo(
    @field:WireField(
            tag = 1,
            adapter = "com.prirerex.lib.hiiu.api.gamegreedyking.NotifyGreedyKingGame#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "greedyKingGame",
            schemaIndex = 0
    )
    val greedy_king_game: GameStateInfo? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GreedyKingElbeTo, Nothing>(ADAPTER, unknownFields) {
    /**
     * Builds the default instance: no game state and no unknown bytes, equal to decoding empty
     * input.
     */
    constructor() : this(null, ByteString.EMPTY)

    override fun equals(other: Any?): kotlin.Boolean {
        if (other === this) return true
        if (other !is GreedyKingElbeTo) return false
        // Unknown bytes take part in equality, so matching game states with different unrecognised
        // data are not equal.
        if (unknownFields != other.unknownFields) return false
        if (greedy_king_game != other.greedy_king_game) return false
        return true
    }

    override fun hashCode(): Int {
        // A cached value of 0 means not yet computed. The result is the unknown-byte hash times 37
        // plus the game-state hash, or plus 0 when the game state is absent.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (greedy_king_game?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Builders are unsupported, so copy is the way to derive a changed instance.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An absent game state prints only the prefix and postfix.
        if (greedy_king_game != null) result += StringDecoder.decode("gi=neg_eemry_gdak") + greedy_king_game
        return result.joinToString(prefix = StringDecoder.decode("NeGfitKigr{aydneGymeo"), separator = StringDecoder.decode(", "), postfix =
                StringDecoder.decode("}"))
    }

    /**
     * Both arguments default to the current values. The game state is passed by reference into the
     * new instance.
     */
    fun copy(greedy_king_game: GameStateInfo? = this.greedy_king_game, unknownFields: ByteString =
            this.unknownFields): GreedyKingElbeTo = GreedyKingElbeTo(greedy_king_game,
            unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GreedyKingElbeTo> = object :
                ProtoAdapter<GreedyKingElbeTo>(
                FieldEncoding.LENGTH_DELIMITED, 
                GreedyKingElbeTo::class, 
                StringDecoder.decode("tgchiyelmurGoo.eyp.GmiiKgpe.iiateNpoedasago/yf.ni"), 
                PROTO_3, 
                null, 
                StringDecoder.decode("afp.ntpityo/iroo")
            ) {
            override fun encodedSize(value: GreedyKingElbeTo): Int {
                var size = value.unknownFields.size
                // A present game state adds 1 key byte for tag 1, a varint length and the body.
                // For example, a 20-byte body adds 22 bytes.
                if (value.greedy_king_game != null) size +=
                        GameStateInfo.ADAPTER.encodedSizeWithTag(1, value.greedy_king_game)
                return size
            }

            override fun encode(writer: ProtoWriter, value: GreedyKingElbeTo) {
                if (value.greedy_king_game != null) GameStateInfo.ADAPTER.encodeWithTag(writer, 1,
                        value.greedy_king_game)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: GreedyKingElbeTo) {
                // The unknown bytes go first because the reverse writer prepends. They therefore
                // end up after field 1, as in the forward encode.
                writer.writeBytes(value.unknownFields)
                if (value.greedy_king_game != null) GameStateInfo.ADAPTER.encodeWithTag(writer, 1,
                        value.greedy_king_game)
            }

            override fun decode(reader: ProtoReader): GreedyKingElbeTo {
                var greedy_king_game: GameStateInfo? = null
                // Tag 1 is decoded through GameStateInfo.ADAPTER, and a second tag 1 overwrites
                // the first. Other tags go to readUnknownField and come back as unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> greedy_king_game = GameStateInfo.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GreedyKingElbeTo(
                    greedy_king_game = greedy_king_game,
                    unknownFields = unknownFields
                )
            }

            // Redacts the game state through its own adapter when present and drops the unknown
            // bytes.
            override fun redact(value: GreedyKingElbeTo): GreedyKingElbeTo = value.copy(
                greedy_king_game = value.greedy_king_game?.let(GameStateInfo.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        // Fixes the version id of the Java-serialized form that Message supports.
        private const val serialVersionUID: kotlin.Long = 0L
    }
}
