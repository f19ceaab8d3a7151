/*
 * Carries a live id, a toolbox switch type and an enabled flag as a proto3 message handled by the
 * Wire runtime. The companion ADAPTER sizes, encodes and decodes it, skipping any field that holds
 * its default (an empty id, the NONE type or false). Retained unknown fields are appended after
 * the known fields. While decoding, an enum number that LiveToolboxSwitchType does not know is
 * kept as an unknown varint instead of failing, so it survives a decode and re-encode. equals and
 * the cached hash cover all three fields plus the unknown bytes.
 */
package app.live2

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
 * Unlike the other fields, type and enabled declare no jsonName.
 */
class LiveToolboxSwitch3(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "liveId", schemaIndex = 0) val liveId: String,
    @field:WireField(tag = 2, adapter = "com.prirerex.lib.api.live.LiveToolboxSwitchType#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1) val type: LiveToolboxSwitchType,
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#BOOL", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2) val enabled: Boolean,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<LiveToolboxSwitch3, Nothing>(ADAPTER, unknownFields) {
    /**
     * The trailing comma leaves unknownFields at its EMPTY default. Type starts at NONE, which the
     * adapter treats as "absent".
     */
    constructor() : this(StringDecoder.StringDecoder.decode(""), LiveToolboxSwitchType.LIVE_TOOLBOX_SWITCH_TYPE_NONE, false,)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LiveToolboxSwitch3) return false
        if (unknownFields != other.unknownFields) return false
        return liveId == other.liveId && type == other.type && enabled == other.enabled
    }

    /**
     * Computed once and stored in the base Message; a stored 0 means "not yet computed". Each
     * field is folded in as result * 37 + its hash.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + liveId.hashCode()
            result = result * 37 + type.hashCode()
            result = result * 37 + enabled.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Always throws, because no builder type exists (the second type argument is Nothing). Use
     * copy to change fields.
     */
    override fun newBuilder(): Nothing {
        throw AssertionError(StringDecoder.StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))
    }

    /**
     * Lists liveId, type and enabled but not the unknown fields. Labels, prefix and postfix come
     * from StringDecoder at call time.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """${StringDecoder.StringDecoder.decode("liediv=_")}$liveId"""
        result += """${StringDecoder.StringDecoder.decode("tep=y")}$type"""
        result += """${StringDecoder.StringDecoder.decode("enbdea=l")}$enabled"""

        return result.joinToString(prefix = StringDecoder.StringDecoder.decode("NotsobSaTcdot{SpoUxehytuttfiwial"), separator = ", ", postfix = StringDecoder.StringDecoder.decode("}"))
    }

    fun copy(
        liveId: String = this.liveId,
        type: LiveToolboxSwitchType = this.type,
        enabled: Boolean = this.enabled,
        unknownFields: ByteString = this.unknownFields,
    ): LiveToolboxSwitch3 = LiveToolboxSwitch3(liveId, type, enabled, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<LiveToolboxSwitch3> = object : ProtoAdapter<LiveToolboxSwitch3>(
            FieldEncoding.LENGTH_DELIMITED, LiveToolboxSwitch3::class, StringDecoder.StringDecoder.decode("tgclioSdgs.fStyaptws.o.buo/yce.oheilamotiteooTliaptNexUipavp"), Syntax.PROTO_3, null, StringDecoder.StringDecoder.decode("a./tpvieoiprlo")
        ) {
            // Must match what encode writes. For example, enabled = true adds 2 bytes (one key
            // byte for tag 3 plus the value byte), while false adds 0. The size for type depends
            // on its enum number, as computed by its own adapter.
            override fun encodedSize(value: LiveToolboxSwitch3): Int {
                var size = value.unknownFields.size
                if (value.liveId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.liveId)
                if (value.type != LiveToolboxSwitchType.LIVE_TOOLBOX_SWITCH_TYPE_NONE) size += LiveToolboxSwitchType.ADAPTER.encodedSizeWithTag(2, value.type)
                if (value.enabled != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.enabled)
                return size
            }

            override fun encode(writer: ProtoWriter, value: LiveToolboxSwitch3) {
                if (value.liveId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.liveId)
                if (value.type != LiveToolboxSwitchType.LIVE_TOOLBOX_SWITCH_TYPE_NONE) LiveToolboxSwitchType.ADAPTER.encodeWithTag(writer, 2, value.type)
                if (value.enabled != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.enabled)
                writer.writeBytes(value.unknownFields)
            }

            // Reverse writer: the steps run from the last bytes to the first, so the unknown bytes
            // go first here and still end up last in the output.
            override fun encode(writer: ReverseProtoWriter, value: LiveToolboxSwitch3) {
                writer.writeBytes(value.unknownFields)
                if (value.enabled != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.enabled)
                if (value.type != LiveToolboxSwitchType.LIVE_TOOLBOX_SWITCH_TYPE_NONE) LiveToolboxSwitchType.ADAPTER.encodeWithTag(writer, 2, value.type)
                if (value.liveId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.liveId)
            }

            // Absent tags leave these defaults in place. For a repeated tag, the last value wins.
            override fun decode(reader: ProtoReader): LiveToolboxSwitch3 {
                var liveId: String = StringDecoder.StringDecoder.decode("")
                var type: LiveToolboxSwitchType = LiveToolboxSwitchType.LIVE_TOOLBOX_SWITCH_TYPE_NONE
                var enabled: Boolean = false
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> liveId = ProtoAdapter.STRING.decode(reader)
                        // If the number has no matching constant, type keeps its prior value (NONE
                        // unless an earlier tag 2 set it). The raw number is then stored as an
                        // unknown varint under tag 2. For example, an unrecognized 99 decodes to
                        // type NONE plus an unknown field (2, 99). encode skips NONE but replays
                        // 99 from unknownFields.
                        2 -> try {
                            type = LiveToolboxSwitchType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        3 -> enabled = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return LiveToolboxSwitch3(liveId, type, enabled, unknownFields)
            }

            // Keeps liveId, type and enabled as they are and drops only the unknown-field bytes.
            override fun redact(value: LiveToolboxSwitch3): LiveToolboxSwitch3 = value.copy(
                liveId = value.liveId,
                type = value.type,
                enabled = value.enabled, unknownFields = ByteString.EMPTY
            )
        }
    }
}
