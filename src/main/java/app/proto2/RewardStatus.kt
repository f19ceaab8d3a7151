/*
 * Carries two signed 64-bit counters, reward_coins and current_beans, as an immutable proto3
 * message, and converts it to and from protobuf bytes through the Wire library. The companion
 * ADAPTER computes the size and writes the counters in tag order with either writer. It decodes
 * them while keeping unrecognised field numbers as raw bytes. unknownFields is the first
 * constructor parameter, so the positional calls in copy and decode pass it before the counters.
 */
package app.proto2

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
 * Because unknownFields comes first, a positional call must start with a ByteString, or it must
 * name the counters.
 */
class RewardStatus(
    unknownFields: ByteString = ByteString.EMPTY,
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT64", jsonName = "rewardCoins", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    val reward_coins: Long = 0L,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT64", jsonName = "currentBeans", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
    val current_beans: Long = 0L
) : Message<RewardStatus, Nothing>(ADAPTER, unknownFields) {

    // Keeps both counters, replaces the unknown fields.
    fun copy(unknownFields: ByteString): RewardStatus = RewardStatus(unknownFields, reward_coins, current_beans)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RewardStatus) return false
        // Unknown bytes decoded from input are compared as well, so equal counters alone do not
        // make two messages equal.
        if (unknownFields != other.unknownFields) return false
        if (reward_coins != other.reward_coins) return false
        if (current_beans != other.current_beans) return false
        return true
    }

    override fun hashCode(): Int {
        val result = hashCode
        // The hash is cached after the first call, but a combined value of zero looks uncomputed
        // and is rebuilt each time.
        if (result == 0) {
            return (((unknownFields.hashCode() * 37 + reward_coins.hashCode()) * 37 + current_beans.hashCode()).also { hashCode = it })
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Both counters are always listed, including when they are zero.
        result += StringDecoder.decode("roresn=ac_wid") + reward_coins
        result += StringDecoder.decode("cbrsetn_nruae=") + current_beans
        return result.joinToString(prefix = StringDecoder.decode("NcaennoruAeyGo{hEfihcdixtg"), separator = ", ", postfix = StringDecoder.decode("}"))
    }

    /**
     * Always throws, because this message offers no builder.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    companion object {
        private const val serialVersionUID: Long = 0L

        // Wire finds this adapter through reflection by its field name, so the name and the
        // JvmField annotation must stay; the third and sixth arguments are the type URL and source
        // file it reports.
        @JvmField
        val ADAPTER: ProtoAdapter<RewardStatus> = object : ProtoAdapter<RewardStatus>(
            FieldEncoding.LENGTH_DELIMITED,
            RewardStatus::class,
            StringDecoder.decode("tgchireeppooGg.inn.o.Edaihestaluhefiacmx/uNoycAgo.ipyi"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("afp.ntpityo/iroo")
        ) {
            override fun encodedSize(value: RewardStatus): Int {
                var size = value.unknownFields.size
                // Zero counters cost nothing. For example, reward_coins = 300 adds 3 bytes: one
                // key byte and a two-byte varint.
                if (value.reward_coins != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.reward_coins)
                if (value.current_beans != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.current_beans)
                return size
            }

            override fun encode(writer: ProtoWriter, value: RewardStatus) {
                // Tag 1 comes before tag 2, and the unknown bytes are appended last.
                if (value.reward_coins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.reward_coins)
                if (value.current_beans != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.current_beans)
                writer.writeBytes(value.unknownFields)
            }

            // Because this writer prepends, the reversed steps yield the same bytes as the forward
            // encode.
            override fun encode(writer: ReverseProtoWriter, value: RewardStatus) {
                writer.writeBytes(value.unknownFields)
                if (value.current_beans != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.current_beans)
                if (value.reward_coins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.reward_coins)
            }

            override fun decode(reader: ProtoReader): RewardStatus {
                var reward_coins = 0L
                var current_beans = 0L
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        // A repeated tag overwrites the earlier value, so the last occurrence
                        // wins.
                        1 -> reward_coins = ProtoAdapter.INT64.decode(reader)
                        2 -> current_beans = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                // The arguments follow constructor order, with unknownFields first.
                return RewardStatus(unknownFields, reward_coins, current_beans)
            }

            // Both counters pass through unchanged; only the unknown bytes are removed.
            override fun redact(value: RewardStatus): RewardStatus = value.copy(ByteString.EMPTY)
        }
    }
}
