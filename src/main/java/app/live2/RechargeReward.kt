/*
 * Holds an optional ResourceReward and an after-recharge flag as a proto3 message for the Wire
 * runtime. The nested reward is a message field, so null rather than a default object marks it
 * absent. The ADAPTER writes the reward only when it is non-null, delegating its bytes to
 * ResourceReward.ADAPTER, and writes the flag only when it is true. Unknown fields are preserved
 * through decode and encode and count in equals and hashCode. redact drops them and also redacts
 * the nested reward.
 */
package app.live2

import app.country2.ResourceReward
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class RechargeReward(
    @field:WireField(tag = 1, adapter = "com.prirerex.lib.api.mcommon.RewardPkgItem#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0) val reward: ResourceReward?,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#BOOL", label = WireField.Label.OMIT_IDENTITY, jsonName = "afterRecharge", schemaIndex = 1) val afterRecharge: Boolean,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<RechargeReward, Nothing>(ADAPTER, unknownFields) {
    /**
     * Null reward, false flag, and unknownFields left at its EMPTY default.
     */
    constructor() : this(null, false)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RechargeReward) return false
        if (unknownFields != other.unknownFields) return false
        return reward == other.reward && afterRecharge == other.afterRecharge
    }

    /**
     * A null reward contributes 0 to the hash. The result is stored in the base Message so later
     * calls skip the work, unless the hash happens to compute to 0.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (reward?.hashCode() ?: 0)
            result = result * 37 + afterRecharge.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Always throws, since the message declares no builder type. Use copy instead.
     */
    override fun newBuilder(): Nothing {
        throw AssertionError(StringDecoder.StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))
    }

    /**
     * The reward is omitted entirely when null, while afterRecharge is always listed. Labels,
     * prefix and postfix are produced by StringDecoder.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (reward != null) result += StringDecoder.StringDecoder.decode("reward=") + reward
        result += StringDecoder.StringDecoder.decode("actrre=ef_ahrge") + afterRecharge

        return result.joinToString(prefix = StringDecoder.StringDecoder.decode("NaTrrmdrkUoeowsPaRRyaweset{"), separator = ", ", postfix = StringDecoder.StringDecoder.decode("}"))
    }

    /**
     * Carries over unknownFields by default. The reward reference itself is passed through, not
     * re-created.
     */
    fun copy(
        reward: ResourceReward? = this.reward,
        afterRecharge: Boolean = this.afterRecharge,
        unknownFields: ByteString = this.unknownFields,
    ): RechargeReward = RechargeReward(reward, afterRecharge, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<RechargeReward> = object : ProtoAdapter<RechargeReward>(
            FieldEncoding.LENGTH_DELIMITED, RechargeReward::class, StringDecoder.StringDecoder.decode("tgclUykpaaNrsei.emdpiPRo/saoitroramRg.wvee.a.lToysweeop"), Syntax.PROTO_3, null, StringDecoder.StringDecoder.decode("a./tpvieoiprlo")
        ) {
            // The reward's share comes from ResourceReward.ADAPTER and includes its key and length
            // prefix. afterRecharge = true adds 2 bytes (key byte for tag 2 plus value 1), and
            // false adds 0.
            override fun encodedSize(value: RechargeReward): Int {
                var size = value.unknownFields.size
                if (value.reward != null) size += ResourceReward.ADAPTER.encodedSizeWithTag(1, value.reward)
                if (value.afterRecharge != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.afterRecharge)
                return size
            }

            override fun encode(writer: ProtoWriter, value: RechargeReward) {
                if (value.reward != null) ResourceReward.ADAPTER.encodeWithTag(writer, 1, value.reward)
                if (value.afterRecharge != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.afterRecharge)
                writer.writeBytes(value.unknownFields)
            }

            // Runs backwards because ReverseProtoWriter prepends, so the output order is still
            // reward, flag, then unknown bytes.
            override fun encode(writer: ReverseProtoWriter, value: RechargeReward) {
                writer.writeBytes(value.unknownFields)
                if (value.afterRecharge != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.afterRecharge)
                if (value.reward != null) ResourceReward.ADAPTER.encodeWithTag(writer, 1, value.reward)
            }

            // reward stays null unless tag 1 appears. A repeated tag 1 replaces the earlier reward
            // rather than merging with it.
            override fun decode(reader: ProtoReader): RechargeReward {
                var reward: ResourceReward? = null
                var afterRecharge: Boolean = false
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> reward = ResourceReward.ADAPTER.decode(reader)
                        2 -> afterRecharge = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return RechargeReward(reward, afterRecharge, unknownFields)
            }

            // A null reward stays null. Otherwise the nested message goes through its own
            // adapter's redact. The flag is kept, and the unknown bytes are cleared.
            override fun redact(value: RechargeReward): RechargeReward = value.copy(
                reward = value.reward?.let(ResourceReward.ADAPTER::redact),
                afterRecharge = value.afterRecharge,
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
