/*
 * Models a message with a string id, a LiveToolboxSwitchType and an on/off flag under tags 1 to 3,
 * and converts it to and from protobuf bytes through ADAPTER. Each field is written only when it
 * differs from its default (empty string, LIVE_TOOLBOX_SWITCH_TYPE_NONE, false), so an all-default
 * value encodes to nothing but its unknown bytes. Decoding starts from those same defaults, so an
 * absent field reads back as the default and the round trip compares equal. copy and redact build
 * new instances, since newBuilder always throws.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString
import StringDecoder.StringDecoder
import java.io.IOException
import java.util.ArrayList

class LiveToolboxSwitch(
    @field:WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "liveId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
        tag = 1
    )
    val live_id: String = StringDecoder.decode(""),
    @field:WireField(
        adapter = "com.prirerex.lib.api.live.LiveToolboxSwitchType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
        tag = 2
    )
    val type: LiveToolboxSwitchType = LiveToolboxSwitchType.LIVE_TOOLBOX_SWITCH_TYPE_NONE,
    @field:WireField(
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
        tag = 3
    )
    val enable: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<LiveToolboxSwitch, Nothing>(
    ADAPTER,
    unknownFields
) {
    /**
     * Always throws, so derive changed values with copy instead.
     */
    override fun newBuilder(): Nothing =
        throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    /**
     * unknownFields take part in the comparison, so two values with the same three fields but
     * different leftover bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LiveToolboxSwitch) return false
        if (unknownFields != other.unknownFields) return false
        if (live_id != other.live_id) return false
        if (type != other.type) return false
        return enable == other.enable
    }

    /**
     * The hash is cached in the base class, with 0 meaning unset. Boolean.hashCode gives 1231 for
     * true and 1237 for false, so enable shifts the final value by 6 between its two states.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + live_id.hashCode()
            result = result * 37 + type.hashCode()
            result = result * 37 + enable.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = ArrayList<String>()
        // Only the string passes through sanitize, while type and enable are appended as they are.
        // All three appear even at their default values.
        result += StringDecoder.decode("liediv=_") + sanitize(live_id)
        result += StringDecoder.decode("tep=y") + type
        result += StringDecoder.decode("enable=") + enable
        return result.joinToString(
            prefix = StringDecoder.decode("SvxE{eircbntoyibiswiLtlTqehoeloRV"),
            separator = ", ",
            postfix = StringDecoder.decode("}")
        )
    }

    fun copy(
        live_id: String = this.live_id,
        type: LiveToolboxSwitchType = this.type,
        enable: Boolean = this.enable,
        unknownFields: ByteString = this.unknownFields
    ): LiveToolboxSwitch = LiveToolboxSwitch(live_id, type, enable, unknownFields)

    companion object {
        @JvmField
        val ADAPTER = object :
            ProtoAdapter<LiveToolboxSwitch>(FieldEncoding.LENGTH_DELIMITED, LiveToolboxSwitch::class,
                StringDecoder.decode("tgcltosr.iiiobel/STlypiiiqselno.etawVgvxocEmo.boe.eyvLippaRhe"),
                Syntax.PROTO_3, null, StringDecoder.decode("a./tpvieoiprlo")) {
            // Example: enable = true with the other fields at default costs 2 bytes, one key byte
            // for tag 3 plus one varint byte, plus the unknown bytes.
            override fun encodedSize(value: LiveToolboxSwitch): Int {
                var size = value.unknownFields.size
                if (value.live_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.live_id)
                if (value.type != LiveToolboxSwitchType.LIVE_TOOLBOX_SWITCH_TYPE_NONE) size += LiveToolboxSwitchType.ADAPTER.encodedSizeWithTag(2, value.type)
                if (value.enable) size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.enable)
                return size
            }

            @Throws(IOException::class)
            override fun encode(writer: ProtoWriter, value: LiveToolboxSwitch) {
                // Fields go out in ascending tag order with the unknown bytes last, each guarded
                // by the same default test used in encodedSize so the computed size matches what
                // is written.
                if (value.live_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.live_id)
                if (value.type != LiveToolboxSwitchType.LIVE_TOOLBOX_SWITCH_TYPE_NONE) LiveToolboxSwitchType.ADAPTER.encodeWithTag(writer, 2, value.type)
                if (value.enable) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.enable)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer expects fields in descending tag order.
            @Throws(IOException::class)
            override fun encode(writer: ReverseProtoWriter, value: LiveToolboxSwitch) {
                // Unknown bytes come first in the calls so that, once this back-to-front writer
                // finishes, they sit after the known fields.
                writer.writeBytes(value.unknownFields)
                if (value.enable) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.enable)
                if (value.type != LiveToolboxSwitchType.LIVE_TOOLBOX_SWITCH_TYPE_NONE) LiveToolboxSwitchType.ADAPTER.encodeWithTag(writer, 2, value.type)
                if (value.live_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.live_id)
            }

            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): LiveToolboxSwitch {
                var live_id: String = StringDecoder.decode("")
                var type: LiveToolboxSwitchType = LiveToolboxSwitchType.LIVE_TOOLBOX_SWITCH_TYPE_NONE
                var enable: Boolean = false
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If a tag appears more than once, the later value overwrites the earlier
                        // one.
                        1 -> live_id = ProtoAdapter.STRING.decode(reader)
                        // An enum number that LiveToolboxSwitchType.ADAPTER cannot map is not an
                        // error. It is kept as a varint unknown field under tag 2, type keeps its
                        // prior value, and re-encoding writes the number back out.
                        2 -> try { type = LiveToolboxSwitchType.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
                        3 -> enable = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return LiveToolboxSwitch(live_id, type, enable, unknownFields)
            }

            // All three known fields are kept, and only the unknown bytes are dropped.
            override fun redact(value: LiveToolboxSwitch): LiveToolboxSwitch = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
