/*
 * Models a proto3 message that holds a repeated list of LiveToolboxSwitch entries under tag 1,
 * with a Wire ProtoAdapter for sizing, writing, reading and redacting it. The constructor passes
 * its list through immutableCopyOf. The adapter's decode builds a mutable list with one element
 * per tag-1 field and hands it to that constructor. Unknown tags read during decode are kept in
 * unknownFields and written after the list. newBuilder always throws, so new values come only from
 * the constructor.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString
import StringDecoder.StringDecoder
import java.util.ArrayList

class ToolboxSwitchList(
    switchList: List<LiveToolboxSwitch> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ToolboxSwitchList, Nothing>(ADAPTER, unknownFields) {
    @WireField(
        adapter = "com.prirerex.lib.api.live.LiveToolboxSwitch#ADAPTER",
        jsonName = "switchList",
        label = WireField.Label.REPEATED,
        schemaIndex = 0,
        tag = 1
    )
    /**
     * Declared in the body rather than as a constructor property so that the argument goes through
     * immutableCopyOf; equals, hashCode, toString and the adapter all read this property.
     */
    val switchList: List<LiveToolboxSwitch> = immutableCopyOf(StringDecoder.decode("si_hlttiscw"), switchList)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ToolboxSwitchList) return false
        if (unknownFields != other.unknownFields) return false
        if (switchList != other.switchList) return false
        return true
    }

    /**
     * The value is computed once and stored, but it is recomputed on every call if it comes out as
     * 0. The list hash depends on element order, so the same switches in a different order hash
     * differently.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + switchList.hashCode()
            hashCode = result
        }
        return result
    }

    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    override fun toString(): String {
        val result = ArrayList<String>()
        // With an empty list, the output is only the prefix and postfix with nothing between them.
        if (switchList.isNotEmpty()) result += StringDecoder.decode("sihticl=t_ws") + switchList
        return result.joinToString(
            separator = StringDecoder.decode(", "),
            prefix = StringDecoder.decode("GosrLoEebniislyoRVteiTexl{pbvt"),
            postfix = StringDecoder.decode("}")
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ToolboxSwitchList> = object : ProtoAdapter<ToolboxSwitchList>(FieldEncoding.LENGTH_DELIMITED, ToolboxSwitchList::class, StringDecoder.decode("tgclLblsooveirg.eobyp.TeemeVpstioioppxlGtaE/n..liiaioRyves"), Syntax.PROTO_3, null, StringDecoder.decode("a./tpvieoiprlo")) {
            // Each element is written as its own tag-1 length-delimited record, and an empty list
            // adds 0 bytes. Example: two elements of 3 encoded bytes each cost 1 key byte + 1
            // length byte + 3 = 5 bytes apiece, 10 in total.
            override fun encodedSize(`value`: ToolboxSwitchList): Int {
                var size = value.unknownFields.size
                size += LiveToolboxSwitch.ADAPTER.asRepeated().encodedSizeWithTag(1, value.switchList)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: ToolboxSwitchList) {
                LiveToolboxSwitch.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.switchList)
                writer.writeBytes(value.unknownFields)
            }

            // Because the writer works back to front, unknown fields are written first so that
            // they end up after the list, matching the forward encode.
            override fun encode(writer: ReverseProtoWriter, `value`: ToolboxSwitchList) {
                writer.writeBytes(value.unknownFields)
                LiveToolboxSwitch.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.switchList)
            }

            // Elements are appended in the order their tag-1 fields appear, so list order survives
            // a round trip; input with no tag-1 fields yields an empty list.
            override fun decode(reader: ProtoReader): ToolboxSwitchList {
                val switchList = mutableListOf<LiveToolboxSwitch>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> switchList.add(LiveToolboxSwitch.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ToolboxSwitchList(switchList, unknownFields)
            }

            // Each element is redacted by the element adapter and unknown fields are dropped, so
            // the result carries only the redacted list.
            override fun redact(`value`: ToolboxSwitchList): ToolboxSwitchList = ToolboxSwitchList(
                value.switchList.redactElements(LiveToolboxSwitch.ADAPTER),
                ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0
    }
}
