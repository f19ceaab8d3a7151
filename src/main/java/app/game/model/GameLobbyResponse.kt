/*
 * Protobuf response for a game lobby: an optional GameLobbyGroup on tag 1, a repeated list of
 * GameCard entries on tag 2 and an int64 total on tag 3, plus retained unknown fields. The
 * companion adapter hands nested values to GameLobbyGroup.ADAPTER and GameCard.ADAPTER, so sizing,
 * writing, reading and redaction of the group and of each card follow those adapters. A null group
 * and a zero total are left off the wire, and an empty card list writes nothing. Cards are stored
 * as an immutable copy, so the response does not change when the caller's list does.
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
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import okio.ByteString
import StringDecoder.StringDecoder

class GameLobbyResponse(
    @field:WireField(
        tag = 1,
        adapter = "com.prirerex.lib.hiiu.api.game.GameLobbyGroup#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val group: GameLobbyGroup? = null,
    `game_info`: List<GameCard> = emptyList(),
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val total: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GameLobbyResponse, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 2,
        adapter = "com.prirerex.lib.hiiu.api.game.GameBizInfo#ADAPTER",
        label = WireField.Label.REPEATED,
        jsonName = "gameInfo",
        schemaIndex = 1,
    )
    /**
     * immutableCopyOf copies the constructor argument under a decoded field name. Later edits to
     * the passed list do not reach this message, and the list cannot be changed through it.
     */
    val `game_info`: List<GameCard> = immutableCopyOf(StringDecoder.decode("goaenimf_"), `game_info`)

    /** The games (camel-case name the category page reads; the wire field is game_info). */
    val gameInfo: List<GameCard> get() = `game_info`

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    public override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    /**
     * The list passed here goes back through the constructor, so it is copied again rather than
     * shared.
     */
    public fun copy(
        group: GameLobbyGroup? = this.group,
        `game_info`: List<GameCard> = this.`game_info`,
        total: Long = this.total,
        unknownFields: ByteString = this.unknownFields,
    ): GameLobbyResponse = GameLobbyResponse(group, `game_info`, total, unknownFields)

    /**
     * Lists compare element by element in order, so the same cards in a different order make two
     * responses unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GameLobbyResponse) return false
        if (unknownFields != other.unknownFields) return false
        if (group != other.group) return false
        if (`game_info` != other.`game_info`) return false
        if (total != other.total) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // A null group contributes 0, so a missing group and a group whose hash is 0 mix in
            // the same way.
            result = result * 37 + (group?.hashCode() ?: 0)
            result = result * 37 + `game_info`.hashCode()
            result = result * 37 + total.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * total is always printed, even when 0, while group and cards appear only when set. Each card
     * prints through its own toString.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (group != null) result += StringDecoder.decode("gopr=u") + group
        if (`game_info`.isNotEmpty()) result += StringDecoder.decode("gof=mi_ane") + `game_info`
        result += StringDecoder.decode("ttlo=a") + total
        return result.joinToString(prefix = StringDecoder.decode("GyetLbobsmaiL{"), separator = ", ", postfix = StringDecoder.decode("}"))
    }

    public companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        public val ADAPTER: ProtoAdapter<GameLobbyResponse> = object : ProtoAdapter<GameLobbyResponse>(
            FieldEncoding.LENGTH_DELIMITED, 
            GameLobbyResponse::class, 
            StringDecoder.decode("tgcgesoombei.o...iaaLpGpaymb/yeegLmtlipoas"), 
            Syntax.PROTO_3, 
            null, 
            StringDecoder.decode("a./tpmaeoiprgo")
        ) {
            // Example: a total of 300 adds 1 key byte and 2 varint bytes, so 3. A negative total
            // takes 10 varint bytes plus the key. Each card adds its own tag, length prefix and
            // encoded size, and an empty list adds 0.
            override fun encodedSize(value: GameLobbyResponse): Int {
                var size = value.unknownFields.size
                if (value.group != null) size += GameLobbyGroup.ADAPTER.encodedSizeWithTag(1, value.group)
                size += GameCard.ADAPTER.asRepeated().encodedSizeWithTag(2, value.`game_info`)
                if (value.total != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.total)
                return size
            }

            override fun encode(writer: ProtoWriter, value: GameLobbyResponse) {
                if (value.group != null) GameLobbyGroup.ADAPTER.encodeWithTag(writer, 1, value.group)
                GameCard.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.`game_info`)
                if (value.total != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.total)
                writer.writeBytes(value.unknownFields)
            }

            // Fields go in reverse tag order because the writer fills back to front. The bytes
            // therefore match the forward encode: group, cards, total, unknown.
            override fun encode(writer: ReverseProtoWriter, value: GameLobbyResponse) {
                writer.writeBytes(value.unknownFields)
                if (value.total != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.total)
                GameCard.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.`game_info`)
                if (value.group != null) GameLobbyGroup.ADAPTER.encodeWithTag(writer, 1, value.group)
            }

            override fun decode(reader: ProtoReader): GameLobbyResponse {
                var group: GameLobbyGroup? = null
                val `game_info`: MutableList<GameCard> = mutableListOf()
                var total: Long = 0L
                // A repeated tag 1 replaces the earlier group rather than merging with it. Each
                // tag 2 appends one card in wire order, and a repeated tag 3 keeps the last value.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> group = GameLobbyGroup.ADAPTER.decode(reader)
                        2 -> `game_info`.add(GameCard.ADAPTER.decode(reader))
                        3 -> total = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GameLobbyResponse(
                    group = group,
                    `game_info` = `game_info`,
                    total = total,
                    unknownFields = unknownFields
                )
            }

            // Redacts the nested group through its own adapter and each card through
            // GameCard.ADAPTER. total is kept as is, unknown bytes are dropped, and a null group
            // stays null.
            override fun redact(value: GameLobbyResponse): GameLobbyResponse = value.copy(
                group = value.group?.let(GameLobbyGroup.ADAPTER::redact),
                `game_info` = value.`game_info`.redactElements(GameCard.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
