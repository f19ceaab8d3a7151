/*
 * Defines an immutable proto3 message for one round: a round id, a server time in milliseconds and
 * a repeated list of UserSpendInfo entries, with the Wire adapter that sizes, writes, reads and
 * redacts it. Nested entries are handled by UserSpendInfo.ADAPTER wrapped as a repeated adapter,
 * so each list element is written as its own length-delimited tag-2 field. Zero scalars are
 * omitted when writing. Fields the adapter does not recognise are kept in unknownFields and
 * written back after the known ones.
 */
package app.spend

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

/**
 * Constructor parameters run roundId, serverTimeMs, usersSpend, which is not tag order (1, 3, 2).
 * copy passes them positionally in this order, so any reordering here must be mirrored there.
 */
class SpendRound(
    roundId: Long = 0L,
    serverTimeMs: Long = 0L,
    usersSpend: List<UserSpendInfo> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<SpendRound, Nothing>(ADAPTER, unknownFields) {
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "roundId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val roundId: Long = roundId

    @WireField(
        tag = 2,
        adapter = "com.prirerex.lib.hiiu.api.gamepeacock.UserSpendInfo#ADAPTER",
        jsonName = "usersSpend",
        label = WireField.Label.REPEATED,
        schemaIndex = 1,
    )
    /**
     * Stores a read-only copy of the given list, so later edits to the caller's list, such as the
     * decoder's mutable list, do not change this message.
     */
    val usersSpend: List<UserSpendInfo> = immutableCopyOf(StringDecoder.decode("ues_pdrenss"), usersSpend)

    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "serverTimeMs",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val serverTimeMs: Long = serverTimeMs

    /**
     * Always throws; derive changed rounds with copy instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SpendRound) return false
        if (unknownFields != other.unknownFields) return false
        if (roundId != other.roundId) return false
        // List equality is order-sensitive, so the same entries in a different order make two
        // rounds unequal.
        if (usersSpend != other.usersSpend) return false
        if (serverTimeMs != other.serverTimeMs) return false
        return true
    }

    /**
     * Uses the same lazy caching as the other messages. usersSpend adds List.hashCode, which folds
     * in each entry's own cached hash in order, so reordered entries usually hash differently as
     * well.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            var t = unknownFields.hashCode()
            t = t * 37 + roundId.hashCode()
            t = t * 37 + usersSpend.hashCode()
            t = t * 37 + serverTimeMs.hashCode()
            super.hashCode = t
            result = t
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += StringDecoder.decode("r=oni_udd") + roundId
        // The list is printed only when it is non-empty, while both scalars are always printed,
        // even when zero.
        if (usersSpend.isNotEmpty()) result += StringDecoder.decode("ue_resp=dssn") + usersSpend
        result += StringDecoder.decode("sir__v=serememt") + serverTimeMs
        return result.joinToString(prefix = StringDecoder.decode("NiIfetpidu{nSenoGyfdo"), separator = ", ", postfix = StringDecoder.decode("}"))
    }

    fun copy(
        roundId: Long = this.roundId,
        usersSpend: List<UserSpendInfo> = this.usersSpend,
        serverTimeMs: Long = this.serverTimeMs,
        unknownFields: ByteString = this.unknownFields,
    ) = SpendRound(roundId, serverTimeMs, usersSpend, unknownFields)

    companion object {
        @JvmField
        val ADAPTER = object : ProtoAdapter<SpendRound>(
            FieldEncoding.LENGTH_DELIMITED,
            SpendRound::class,
            StringDecoder.decode("tgcgofpye/poeoapcGIoacipseyf.aSoaugmeiN.ke.pd.ondliitmne"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("a/./coetaikegorpmcoapp"),
        ) {
            override fun encodedSize(value: SpendRound): Int {
                var size = value.unknownFields.size
                if (value.roundId != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.roundId)
                // For each element, the repeated adapter adds the tag key, a length prefix and the
                // element's own encoded size. It adds nothing for an empty list, so unlike the
                // scalars it needs no default check.
                size += UserSpendInfo.ADAPTER.asRepeated().encodedSizeWithTag(2, value.usersSpend)
                if (value.serverTimeMs != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.serverTimeMs)
                return size
            }

            override fun encode(writer: ProtoWriter, value: SpendRound) {
                if (value.roundId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.roundId)
                UserSpendInfo.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.usersSpend)
                if (value.serverTimeMs != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.serverTimeMs)
                writer.writeBytes(value.unknownFields)
            }

            // Writes in exact reverse of the forward encode, so the buffer, filled from the end,
            // still reads tag 1, then tag 2 entries, then tag 3, then unknown fields.
            override fun encode(writer: ReverseProtoWriter, value: SpendRound) {
                writer.writeBytes(value.unknownFields)
                if (value.serverTimeMs != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.serverTimeMs)
                UserSpendInfo.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.usersSpend)
                if (value.roundId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.roundId)
            }

            override fun decode(reader: ProtoReader): SpendRound {
                var roundId: Long = 0L
                // Each tag-2 occurrence appends one entry, so list order follows wire order; the
                // constructor then takes a read-only copy of this mutable list.
                val usersSpend = mutableListOf<UserSpendInfo>()
                var serverTimeMs: Long = 0L
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If tag 1 or tag 3 appears more than once, the later value overwrites the
                        // earlier one.
                        1 -> roundId = ProtoAdapter.INT64.decode(reader)
                        2 -> usersSpend.add(UserSpendInfo.ADAPTER.decode(reader))
                        3 -> serverTimeMs = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SpendRound(
                    roundId = roundId,
                    usersSpend = usersSpend,
                    serverTimeMs = serverTimeMs,
                    unknownFields = unknownFields,
                )
            }

            // Redaction recurses: each entry is passed through UserSpendInfo.ADAPTER.redact and
            // this message's own unknown fields are dropped, while roundId and serverTimeMs are
            // kept.
            override fun redact(value: SpendRound): SpendRound = value.copy(
                usersSpend = value.usersSpend.redactElements(UserSpendInfo.ADAPTER),
                unknownFields = ByteString.EMPTY,
            )
        }

        // Fixed serialization id for the Serializable Message base.
        private const val serialVersionUID: Long = 0L
    }
}
