/*
 * Defines a proto3 message that carries a match id, a sequence number, a millisecond timestamp and
 * two optional nested messages, together with the Wire adapter that sizes, writes, reads and
 * redacts it. Callers build instances with the constructor or copy, because newBuilder always
 * throws. Serialization runs through ADAPTER: encodedSize and one of the two encode methods write
 * only the fields that differ from zero or null, then the preserved unknown bytes. decode rebuilds
 * an instance by walking tags and keeping unrecognised ones. equals and hashCode cover every field
 * plus the unknown bytes, and hashCode caches its result in the base class.
 */
package app.proto2

import app.country2.UserProfile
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
 * Every field is OMIT_IDENTITY, so a Long of 0 or a null nested message is left off the wire
 * entirely and reads back as that same default. The tags are 1, 10, 11, 12 and 13, and the encode
 * and decode branches below must use these same numbers.
 */
public class MatchStateUpdate(
    @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            jsonName = "matchId",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0,
    )
    val match_id: Long = 0L,
    @field:WireField(
            tag = 10,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 1,
    )
    val seq: Long = 0L,
    @field:WireField(
            tag = 11,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            jsonName = "tsMs",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 2,
    )
    val ts_ms: Long = 0L,
    @field:WireField(
            tag = 12,
            adapter = "com.prirerex.lib.api.hiiu.CallStateTransferChain#ADAPTER",
            jsonName = "stateTransferChain",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 3,
    )
    val state_transfer_chain: CallStateReport? = null,
    @field:WireField(
            tag = 13,
            adapter = "com.prirerex.lib.api.mcommon.UserInfo#ADAPTER",
            jsonName = "userInfo",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 4,
    )
    val user_info: UserProfile? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<MatchStateUpdate, Nothing>(ADAPTER, unknownFields) {
    /**
     * No builder type exists for this message, so this always throws AssertionError; make changed
     * instances with copy instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is MatchStateUpdate) return false
        // The retained unknown bytes count toward equality, so two messages whose known fields
        // match but which were decoded from inputs with different unrecognised tags are not equal.
        if (unknownFields != other.unknownFields) return false
        if (match_id != other.match_id) return false
        if (seq != other.seq) return false
        if (ts_ms != other.ts_ms) return false
        if (state_transfer_chain != other.state_transfer_chain) return false
        if (user_info != other.user_info) return false
        return true
    }

    override fun hashCode(): Int {
        // A stored value of 0 means nothing has been computed yet, so the hash is built once and
        // reused, and a hash that really comes out as 0 is recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 before adding the next field, so the same values in a
            // different field order give a different hash.
            result = result * 37 + match_id.hashCode()
            result = result * 37 + seq.hashCode()
            result = result * 37 + ts_ms.hashCode()
            result = result * 37 + (state_transfer_chain?.hashCode() ?: 0)
            result = result * 37 + (user_info?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += StringDecoder.decode("m=aci_tdh") + match_id
        result += StringDecoder.decode("se=q") + seq
        result += StringDecoder.decode("t_ss=m") + ts_ms
        // The three Long fields always appear in the output, but the nested messages are added
        // only when they are non-null; every label and delimiter is produced at runtime by
        // StringDecoder.decode.
        if (state_transfer_chain != null) result +=
                StringDecoder.decode("saheraetcr=afs_nt_int") + state_transfer_chain
        if (user_info != null) result += StringDecoder.decode("uof=ei_snr") + user_info
        return result.joinToString(prefix = StringDecoder.decode("NtsMea{Sfoccsihctuy"),
                separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
    }

    /**
     * Any argument left out keeps the current value, including the unknown bytes, so copy(seq = 5)
     * changes only seq.
     */
    public fun copy(
        match_id: Long = this.match_id,
        seq: Long = this.seq,
        ts_ms: Long = this.ts_ms,
        state_transfer_chain: CallStateReport? = this.state_transfer_chain,
        user_info: UserProfile? = this.user_info,
        unknownFields: ByteString = this.unknownFields
    ): MatchStateUpdate = MatchStateUpdate(match_id, seq, ts_ms, state_transfer_chain, user_info,
            unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<MatchStateUpdate> = object :
                ProtoAdapter<MatchStateUpdate>(
                FieldEncoding.LENGTH_DELIMITED, 
                MatchStateUpdate::class, 
                StringDecoder.decode("tgchiSpaaNcypifco/teeitgpaoic.Miysu..so.hemosul"), 
                Syntax.PROTO_3, 
                null, 
                StringDecoder.decode("afp.ntpityo/iroo")
            ) {
            override fun encodedSize(`value`: MatchStateUpdate): Int {
                // The size starts from the raw unknown bytes and adds each field that encode will
                // write. For match_id = 300 that adds 3 bytes: 1 key byte for tag 1 and 2 varint
                // bytes, while a negative Long always takes 10 varint bytes.
                var size = value.unknownFields.size
                if (value.match_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1,
                        value.match_id)
                if (value.seq != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(10, value.seq)
                if (value.ts_ms != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(11, value.ts_ms)
                if (value.state_transfer_chain != null)
                        size += CallStateReport.ADAPTER.encodedSizeWithTag(12,
                        value.state_transfer_chain)
                if (value.user_info != null) size += UserProfile.ADAPTER.encodedSizeWithTag(13,
                        value.user_info)
                return size
            }

            // Fields are written in ascending tag order and the unknown bytes last, and every skip
            // condition must match the ones in encodedSize.
            override fun encode(writer: ProtoWriter, `value`: MatchStateUpdate): Unit {
                if (value.match_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.match_id)
                if (value.seq != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 10, value.seq)
                if (value.ts_ms != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 11, value.ts_ms)
                if (value.state_transfer_chain != null)
                        CallStateReport.ADAPTER.encodeWithTag(writer, 12, value.state_transfer_chain)
                if (value.user_info != null) UserProfile.ADAPTER.encodeWithTag(writer, 13,
                        value.user_info)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, `value`: MatchStateUpdate): Unit {
                // The reverse writer fills its buffer from the end, so the calls run in the
                // opposite order to the forward encode, unknown bytes first and tag 1 last, to
                // produce the same byte layout.
                writer.writeBytes(value.unknownFields)
                if (value.user_info != null) UserProfile.ADAPTER.encodeWithTag(writer, 13,
                        value.user_info)
                if (value.state_transfer_chain != null)
                        CallStateReport.ADAPTER.encodeWithTag(writer, 12, value.state_transfer_chain)
                if (value.ts_ms != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 11, value.ts_ms)
                if (value.seq != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 10, value.seq)
                if (value.match_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.match_id)
            }

            override fun decode(reader: ProtoReader): MatchStateUpdate {
                // Any field absent from the input keeps these defaults, which are the same values
                // encode skips, so omitted fields round-trip.
                var matchId: Long = 0L
                var seq: Long = 0L
                var tsMs: Long = 0L
                var stateTransferChain: CallStateReport? = null
                var userInfo: UserProfile? = null
                // forEachTag walks every tag until the message ends and returns the bytes
                // collected by readUnknownField, so unrecognised tags survive a decode and
                // re-encode.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> matchId = ProtoAdapter.INT64.decode(reader)
                        10 -> seq = ProtoAdapter.INT64.decode(reader)
                        11 -> tsMs = ProtoAdapter.INT64.decode(reader)
                        // If tag 12 or 13 appears more than once, each later occurrence replaces
                        // the earlier one.
                        12 -> stateTransferChain = CallStateReport.ADAPTER.decode(reader)
                        13 -> userInfo = UserProfile.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return MatchStateUpdate(
                    match_id = matchId,
                    seq = seq,
                    ts_ms = tsMs,
                    state_transfer_chain = stateTransferChain,
                    user_info = userInfo,
                    unknownFields = unknownFields
                )
            }

            // Nested messages go through their own adapters' redact, while the three Long fields
            // are kept and the unknown bytes are dropped.
            override fun redact(`value`: MatchStateUpdate): MatchStateUpdate = value.copy(
                state_transfer_chain = value.state_transfer_chain?.let(CallStateReport.ADAPTER::redact),
                user_info = value.user_info?.let(UserProfile.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        // Pins the serialized form version for Java serialization of the message.
        private const val serialVersionUID: Long = 0L
    }
}
