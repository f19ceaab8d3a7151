/*
 * Holds a proto3 message that pairs a LiveToolboxSwitchType at field 1 with an enabled flag at
 * field 2, plus any unrecognised fields. The companion ADAPTER converts it to and from wire bytes.
 * Fields at their defaults, LIVE_TOOLBOX_SWITCH_TYPE_NONE and false, are left out of both the
 * computed size and the written bytes. Decoding keeps enum numbers that have no constant as
 * unknown fields, so they survive a round trip. Instances are immutable and are changed only
 * through copy.
 */
package app.live2

import app.live2.LiveToolboxSwitchType.LIVE_TOOLBOX_SWITCH_TYPE_NONE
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

class LiveToolboxSwitch2(
    @field:WireField(
        tag = 1,
        adapter = "com.prirerex.lib.api.live.LiveToolboxSwitchType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val type: LiveToolboxSwitchType = LIVE_TOOLBOX_SWITCH_TYPE_NONE,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    public val enabled: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<LiveToolboxSwitch2, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, because the message has no builder, which matches the Nothing type argument
     * given to Message.
     */
    public override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LiveToolboxSwitch2) return false
        // Unknown fields are compared too. A kept unrecognised enum number therefore makes two
        // otherwise matching switches unequal.
        if (unknownFields != other.unknownFields) return false
        if (type != other.type) return false
        if (enabled != other.enabled) return false
        return true
    }

    public override fun hashCode(): Int {
        // The value is cached in super.hashCode, where 0 means not yet computed. Example: unknown
        // hash u, type hash t and enabled true, which hashes to 1231 on the JVM, give
        // ((u*37)+t)*37+1231.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + type.hashCode()
            result = result * 37 + enabled.hashCode()
            super.hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        // Both fields are always printed, even when they hold their defaults.
        result += StringDecoder.decode("tep=y") + type
        result += StringDecoder.decode("enbdea=l") + enabled
        return result.joinToString(prefix = StringDecoder.decode("Lbhl{xetSoooiviwTc"), separator = ", ", postfix = StringDecoder.decode("}"))
    }

    public fun copy(
        type: LiveToolboxSwitchType = this.type,
        enabled: Boolean = this.enabled,
        unknownFields: ByteString = this.unknownFields,
    ): LiveToolboxSwitch2 = LiveToolboxSwitch2(type, enabled, unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<LiveToolboxSwitch2> = object :
                ProtoAdapter<LiveToolboxSwitch2>(
            FieldEncoding.LENGTH_DELIMITED, 
            LiveToolboxSwitch2::class, 
            StringDecoder.decode("tgcleSeppix.sioha.lpoLti.cmooegvoT.ibiavwelo/y"), 
            Syntax.PROTO_3, 
            null, 
            StringDecoder.decode("a./tpvieoiprlo")
        ) {
            public override fun encodedSize(value: LiveToolboxSwitch2): Int {
                var size = value.unknownFields.size
                // Only a non-default type and a true flag add to the size. A switch with NONE,
                // false and no unknown fields has size 0 and encodes to no bytes.
                if (value.type != LIVE_TOOLBOX_SWITCH_TYPE_NONE) size +=
                        LiveToolboxSwitchType.ADAPTER.encodedSizeWithTag(1, value.type)
                if (value.enabled) size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.enabled)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: LiveToolboxSwitch2) {
                if (value.type != LIVE_TOOLBOX_SWITCH_TYPE_NONE) LiveToolboxSwitchType.ADAPTER.encodeWithTag(writer,
                        1, value.type)
                if (value.enabled) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.enabled)
                writer.writeBytes(value.unknownFields)
            }

            public override fun encode(writer: ReverseProtoWriter, `value`: LiveToolboxSwitch2) {
                // The reverse writer fills from the end, so this order is the forward one
                // reversed. The bytes still come out as type, then enabled, then unknown fields.
                writer.writeBytes(value.unknownFields)
                if (value.enabled) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.enabled)
                if (value.type != LIVE_TOOLBOX_SWITCH_TYPE_NONE) LiveToolboxSwitchType.ADAPTER.encodeWithTag(writer,
                        1, value.type)
            }

            public override fun decode(reader: ProtoReader): LiveToolboxSwitch2 {
                var type: LiveToolboxSwitchType = LIVE_TOOLBOX_SWITCH_TYPE_NONE
                var enabled: Boolean = false
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // An enum number with no matching constant throws here. It is kept as a
                        // varint unknown field under tag 1, and type keeps its earlier value.
                        // Example: a number such as 99 with no constant leaves type at NONE, and
                        // re-encoding writes 99 after the known fields.
                        1 -> try {
                            type = LiveToolboxSwitchType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // A repeated tag 2 overwrites the earlier value, so the last one wins.
                        2 -> enabled = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return LiveToolboxSwitch2(type, enabled, unknownFields)
            }

            // Only the unknown fields are dropped; type and enabled are kept unchanged.
            public override fun redact(`value`: LiveToolboxSwitch2): LiveToolboxSwitch2 =
                    value.copy(unknownFields = ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L
    }
}
