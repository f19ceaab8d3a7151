/*
 * Models a proto3 settings message that carries a flag, a reason string and an optional nested
 * RebateInfo under tags 1, 2 and 3, along with any unrecognised bytes. The companion ADAPTER skips
 * any field that still holds its identity value: false, an empty string, or null. It decodes by
 * reading each tag into a local and then constructing the message. Redaction passes into the
 * nested RebateInfo through that type's own adapter, and changes go through copy, since there is
 * no builder.
 */
package app.proto2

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
 * Only rebateInfo can be null. When it is null, nothing is encoded for tag 3.
 */
class RebateSettings(
    // 是否能获取返点
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
        jsonName = "canReceiveRebate"
    )
    val canReceiveRebate: Boolean = false,
    // 不能获取返点 的 提示
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
        jsonName = "notReceiveRebateReason"
    )
    val notReceiveRebateReason: String = StringDecoder.decode(""),
    // 返点信息
    @field:WireField(
        tag = 3,
        adapter = "com.prirerex.lib.api.hiiu.CallRebateInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
        jsonName = "rebateInfo"
    )
    val rebateInfo: RebateInfo? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<RebateSettings, Nothing>(ADAPTER, unknownFields) {
    /**
     * Builders are not supported, so calling newBuilder always throws an AssertionError. To make a
     * modified instance, use copy.
     */
    public override fun newBuilder(): Nothing = throw
            AssertionError(
                StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a")
            )

    /**
     * Equality covers all three fields and the unknown bytes, and it relies on RebateInfo's own
     * equals for the nested message.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RebateSettings) return false
        if (unknownFields != other.unknownFields) return false
        if (canReceiveRebate != other.canReceiveRebate) return false
        if (notReceiveRebateReason != other.notReceiveRebateReason) return false
        if (rebateInfo != other.rebateInfo) return false
        return true
    }

    /**
     * The hash is cached in the superclass's hashCode field, where zero marks it as not yet
     * computed. A genuine result of zero is therefore recomputed on every call.
     */
    public override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + canReceiveRebate.hashCode()
            result = result * 37 + notReceiveRebateReason.hashCode()
            // For a null rebateInfo, Kotlin's nullable hashCode returns 0, so a missing nested
            // message still adds a fixed amount to the hash.
            result = result * 37 + rebateInfo.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * The flag and the reason are always included in the text, even when they hold their defaults.
     */
    public override fun toString(): String {
        val result = mutableListOf<String>()
        result += StringDecoder.decode("citcae=_rabee_evnre") + canReceiveRebate
        result += StringDecoder.decode("nitneeo_acreee=arr_vboset_") + notReceiveRebateReason
        // The nested message is appended only when it is present, using its own toString.
        if (rebateInfo != null) result += StringDecoder.decode("rneabti=o_ef") + rebateInfo
        return result.joinToString(separator = StringDecoder.decode(", "),
                prefix = StringDecoder.decode("CaaRei{plRetmsb"), postfix = StringDecoder.decode("}"))
    }

    /**
     * This is the only way to derive a changed instance. Any argument left out keeps its current
     * value, including the unknown bytes.
     */
    public fun copy(
        canReceiveRebate: Boolean = this.canReceiveRebate,
        notReceiveRebateReason: String = this.notReceiveRebateReason,
        rebateInfo: RebateInfo? = this.rebateInfo,
        unknownFields: ByteString = this.unknownFields
    ): RebateSettings = RebateSettings(canReceiveRebate, notReceiveRebateReason, rebateInfo,
            unknownFields)

    public companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        public val ADAPTER: ProtoAdapter<RebateSettings> = object : ProtoAdapter<RebateSettings>(
            FieldEncoding.LENGTH_DELIMITED, 
            RebateSettings::class, 
            StringDecoder.decode("tgchiRo.iRyapapp.bg/m.aae.eipulemiseoolCsti"),
            Syntax.PROTO_3,
             null, 
             StringDecoder.decode("a_pctia/.lorbeetlaorp")
        ) {
            // For example, a message with canReceiveRebate true and the reason "no" measures 2 +
            // (1 + 1 + 2) = 6 bytes, with no nested message and no unknown bytes.
            public override fun encodedSize(`value`: RebateSettings): Int {
                var size = value.unknownFields.size
                if (value.canReceiveRebate != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1,
                        value.canReceiveRebate)
                // A reason equal to the empty string is treated as unset and adds nothing,
                // following the proto3 rule for fields that omit their identity value.
                if (value.notReceiveRebateReason != "") size +=
                        ProtoAdapter.STRING.encodedSizeWithTag(2, value.notReceiveRebateReason)
                // For a present nested message, the size covers its key, its length prefix and its
                // own encoded size.
                if (value.rebateInfo != null) size +=
                        RebateInfo.ADAPTER.encodedSizeWithTag(3, value.rebateInfo)
                return size
            }

            // These conditions must match the ones in encodedSize, or the length recorded for this
            // message when it is nested will not match the bytes written.
            public override fun encode(writer: ProtoWriter, `value`: RebateSettings): Unit {
                if (value.canReceiveRebate != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1,
                        value.canReceiveRebate)
                if (value.notReceiveRebateReason != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
                        value.notReceiveRebateReason)
                if (value.rebateInfo != null) RebateInfo.ADAPTER.encodeWithTag(writer, 3,
                        value.rebateInfo)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer builds its output from back to front, so the order of these steps
            // is inverted. The resulting bytes still run tag 1, 2, 3, then the unknown bytes, just
            // as the forward encoder writes them.
            public override fun encode(writer: ReverseProtoWriter, `value`: RebateSettings): Unit {
                writer.writeBytes(value.unknownFields)
                if (value.rebateInfo != null) RebateInfo.ADAPTER.encodeWithTag(writer, 3,
                        value.rebateInfo)
                if (value.notReceiveRebateReason != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
                        value.notReceiveRebateReason)
                if (value.canReceiveRebate != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1,
                        value.canReceiveRebate)
            }

            // Fields missing from the input keep these initial values, which match the
            // constructor's defaults.
            public override fun decode(reader: ProtoReader): RebateSettings {
                var canReceiveRebate: Boolean = false
                var notReceiveRebateReason: String = StringDecoder.decode("")
                var rebateInfo: RebateInfo? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> canReceiveRebate = ProtoAdapter.BOOL.decode(reader)
                        2 -> notReceiveRebateReason = ProtoAdapter.STRING.decode(reader)
                        // If tag 3 appears more than once, the later nested message replaces the
                        // earlier one instead of being merged with it.
                        3 -> rebateInfo = RebateInfo.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The message is constructed only after every tag has been consumed, so the last
                // value read for each field is the one that is kept.
                return RebateSettings(
                    canReceiveRebate = canReceiveRebate,
                    notReceiveRebateReason = notReceiveRebateReason,
                    rebateInfo = rebateInfo,
                    unknownFields = unknownFields
                )
            }

            // Redaction drops this message's unknown bytes. It also passes a present rebateInfo
            // through RebateInfo.ADAPTER.redact, so that adapter's rules apply to the nested
            // message.
            public override fun redact(`value`: RebateSettings): RebateSettings = value.copy(
                rebateInfo = value.rebateInfo?.let(RebateInfo.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
