/*
 * Models a proto3 message that holds a round id, a repeated list of PlayerProfile entries and a
 * server time, and converts it to and from bytes through the Wire runtime. The companion ADAPTER
 * does all reading and writing. The size, forward-encode and reverse-encode paths skip either Long
 * field when it is 0 and write each list entry under tag 2. Tags the decoder does not know are
 * kept as raw bytes and written back out, so they survive a decode and re-encode. Equality and the
 * cached hash cover those bytes as well as the three fields.
 */
package app.roulette

import StringDecoder.StringDecoder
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
import okio.ByteString
import app.roulette.AppContext as PlayerProfile

/**
 * Fields 1 and 3 use OMIT_IDENTITY, so a value of 0 is never written and an absent field decodes
 * back to 0. The list parameter is not stored as given; the property below replaces it.
 */
class RoundSpend(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "roundId",
        schemaIndex = 0
    )
    val round_id: Long = 0L,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "serverTimeMs",
        schemaIndex = 2
    )
    val server_time_ms: Long = 0L,
    users_spend: List<PlayerProfile> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<RoundSpend, Nothing>(ADAPTER, unknownFields) {

    @field:WireField(
        tag = 2,
        adapter = "com.prirerex.lib.hiiu.api.gamegreedyking.UserSpendInfo#ADAPTER",
        label = WireField.Label.REPEATED,
        jsonName = "usersSpend",
        schemaIndex = 1
    )
    /**
     * Copies the passed list into an immutable one, so later edits to the caller's list never
     * reach this message.
     */
    val users_spend: List<PlayerProfile> = immutableCopyOf(StringDecoder.decode("ues_pdrenss"), users_spend)

    /**
     * The message offers no builder, so every call to this method throws.
     */
    override fun newBuilder(): Nothing =
        throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RoundSpend) return false
        // Unknown bytes are compared first. Two messages with equal fields but different unknown
        // bytes are therefore unequal.
        if (unknownFields != other.unknownFields) return false
        return round_id == other.round_id
                && users_spend == other.users_spend
                && server_time_ms == other.server_time_ms
    }

    /**
     * The inherited hashCode field starts at 0, meaning "not yet computed". If the computed value
     * itself is 0, it is recomputed on every call.
     */
    override fun hashCode(): Int {
        var result = this.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + round_id.hashCode()
            result = result * 37 + users_spend.hashCode()
            result = result * 37 + server_time_ms.hashCode()
            this.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += StringDecoder.decode("r=oni_udd") + round_id
        // The list is printed only when it is non-empty, while both Longs are always printed, even
        // when they are 0.
        if (users_spend.isNotEmpty()) result += StringDecoder.decode("ue_resp=dssn") + users_spend
        result += StringDecoder.decode("sir__v=serememt") + server_time_ms
        return result.joinToString(
            prefix = StringDecoder.decode("NiIfetpidu{nSenoGyfdo"),
            separator = ", ",
            postfix = StringDecoder.decode("}")
        )
    }

    /** Returns a copy that keeps the round id and server time but takes the given list and unknown fields. */
    fun copy(users_spend: List<PlayerProfile>, unknownFields: ByteString): RoundSpend =
        RoundSpend(round_id, server_time_ms, users_spend, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<RoundSpend> = object : ProtoAdapter<RoundSpend>(
            FieldEncoding.LENGTH_DELIMITED,
            RoundSpend::class,
            StringDecoder.decode("tgcgdodno.akfeei.iGIlaeyfam.poiNdseeerSogpgoeynpitp/yug.imn"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("a/egim_tgyoenad/egiao.rgkremp_p")
        ) {
            // The zero checks must mirror those in both encode methods, or the reported size would
            // not match the bytes written. For example, round_id 5 adds 2 bytes: one for the tag
            // and one for the varint.
            override fun encodedSize(value: RoundSpend): Int {
                var size = value.unknownFields.size
                if (value.round_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.round_id)
                // An empty list adds nothing. Otherwise each entry adds its own tag, length prefix
                // and body.
                size += PlayerProfile.ADAPTER.asRepeated()
                    .encodedSizeWithTag(2, value.users_spend)
                if (value.server_time_ms != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(
                    3,
                    value.server_time_ms
                )
                return size
            }

            // Writes the fields in tag order 1, 2, 3 and appends the unknown bytes last.
            override fun encode(writer: ProtoWriter, value: RoundSpend) {
                if (value.round_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.round_id)
                PlayerProfile.ADAPTER.asRepeated()
                    .encodeWithTag(writer, 2, value.users_spend)
                if (value.server_time_ms != 0L) ProtoAdapter.INT64.encodeWithTag(
                    writer,
                    3,
                    value.server_time_ms
                )
                writer.writeBytes(value.unknownFields)
            }

            // A reverse writer fills its buffer from the end, so the calls run in the opposite
            // order. The bytes come out the same as those from the forward encode above.
            override fun encode(writer: ReverseProtoWriter, value: RoundSpend) {
                writer.writeBytes(value.unknownFields)
                if (value.server_time_ms != 0L) ProtoAdapter.INT64.encodeWithTag(
                    writer,
                    3,
                    value.server_time_ms
                )
                PlayerProfile.ADAPTER.asRepeated()
                    .encodeWithTag(writer, 2, value.users_spend)
                if (value.round_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.round_id)
            }

            // Starting from defaults makes missing tags yield 0 or an empty list. If tag 1 or 3
            // appears twice, the last value wins, while each tag 2 appends one entry.
            override fun decode(reader: ProtoReader): RoundSpend {
                var roundId: Long = 0L
                val usersSpend = mutableListOf<PlayerProfile>()
                var serverTimeMs: Long = 0L
                // forEachTag collects whatever readUnknownField consumes and returns it as the
                // unknownFields bytes.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> roundId = ProtoAdapter.INT64.decode(reader)
                        2 -> usersSpend.add(PlayerProfile.ADAPTER.decode(reader))
                        3 -> serverTimeMs = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return RoundSpend(
                    round_id = roundId,
                    server_time_ms = serverTimeMs,
                    users_spend = usersSpend,
                    unknownFields = unknownFields
                )
            }

            // Keeps the round id and server time, redacts each list entry through its own adapter
            // and drops the unknown bytes.
            override fun redact(value: RoundSpend): RoundSpend =
                value.copy(
                    users_spend = value.users_spend.redactElements(PlayerProfile.ADAPTER),
                    unknownFields = ByteString.EMPTY
                )
        }

        private const val serialVersionUID: Long = 0L
    }
}
