/*
 * Models a proto3 message with a live flag and an optional nested LiveSession, and supplies the
 * Wire ProtoAdapter that sizes, writes, reads and redacts it. Instances are immutable: new values
 * come from the constructor or copy, since newBuilder always throws. On write, the adapter skips
 * fields at their default values (false and null). On read, it keeps unrecognized tags in
 * unknownFields, and they are written back out after the known fields.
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
import StringDecoder.StringDecoder
import java.util.ArrayList

class LiveStatus(
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        jsonName = "isLiving",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val isLiving: Boolean = false,
    @WireField(
        adapter = "com.prirerex.lib.api.live.LiveInfo#ADAPTER",
        jsonName = "liveInfo",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
        tag = 2
    )
    val liveInfo: LiveSession? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<LiveStatus, Nothing>(ADAPTER, unknownFields) {
    /**
     * Returns a new instance in which any argument left out keeps this instance's value, including
     * the preserved unknown fields.
     */
    fun copy(
        isLiving: Boolean = this.isLiving,
        liveInfo: LiveSession? = this.liveInfo,
        unknownFields: ByteString = this.unknownFields
    ): LiveStatus = LiveStatus(isLiving, liveInfo, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LiveStatus) return false
        if (unknownFields != other.unknownFields) return false
        if (isLiving != other.isLiving) return false
        if (liveInfo != other.liveInfo) return false
        return true
    }

    /**
     * The result is cached in the base class's hashCode field, but a computed value of 0 looks the
     * same as "not yet computed", so it is recalculated on every call. Example: with isLiving true
     * and liveInfo null, the result is (h*37 + 1231)*37, where h is unknownFields.hashCode().
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + isLiving.hashCode()
            result = result * 37 + (liveInfo?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Always throws, so the constructor and copy are the only ways to get a changed instance.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    /**
     * isLiving is always listed, while liveInfo is listed only when it is non-null; the labels,
     * separator and braces all come from StringDecoder.decode.
     */
    override fun toString(): String {
        val result = ArrayList<String>()
        result += StringDecoder.decode("ign=_visil") + isLiving
        if (liveInfo != null) result += StringDecoder.decode("lof=vi_ine") + liveInfo
        return result.joinToString(
            separator = StringDecoder.decode(", "),
            prefix = StringDecoder.decode("GgILo{npftUnisReiyBvDI"),
            postfix = StringDecoder.decode("}")
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<LiveStatus> = object : ProtoAdapter<LiveStatus>(FieldEncoding.LENGTH_DELIMITED, LiveStatus::class, StringDecoder.decode("tgclLfsooviU.sinDlatyopvpiGIpey/nageImR.ige.eBo.pi"), Syntax.PROTO_3, null, StringDecoder.decode("a./tpvieoiprlo")) {
            // A field at its identity value adds nothing. Example: isLiving true with liveInfo
            // null gives 2 bytes (one key byte for tag 1 and one varint byte) plus the size of the
            // unknown field bytes.
            override fun encodedSize(`value`: LiveStatus): Int {
                var size = value.unknownFields.size
                if (value.isLiving != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.isLiving)
                if (value.liveInfo != null) size += LiveSession.ADAPTER.encodedSizeWithTag(2, value.liveInfo)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: LiveStatus) {
                if (value.isLiving != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.isLiving)
                if (value.liveInfo != null) LiveSession.ADAPTER.encodeWithTag(writer, 2, value.liveInfo)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so fields are emitted in the
            // opposite order to the forward encode, which yields the same bytes.
            override fun encode(writer: ReverseProtoWriter, `value`: LiveStatus) {
                writer.writeBytes(value.unknownFields)
                if (value.liveInfo != null) LiveSession.ADAPTER.encodeWithTag(writer, 2, value.liveInfo)
                if (value.isLiving != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.isLiving)
            }

            // Fields missing from the input keep the defaults false and null. If a tag appears
            // more than once, the later value replaces the earlier one; any other tag is collected
            // into the returned unknownFields.
            override fun decode(reader: ProtoReader): LiveStatus {
                var isLiving = false
                var liveInfo: LiveSession? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> isLiving = ProtoAdapter.BOOL.decode(reader)
                        2 -> liveInfo = LiveSession.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return LiveStatus(
                    isLiving = isLiving,
                    liveInfo = liveInfo,
                    unknownFields = unknownFields
                )
            }

            // isLiving is kept as is, the nested session is redacted through its own adapter, and
            // unknown fields are dropped.
            override fun redact(`value`: LiveStatus): LiveStatus = value.copy(
                liveInfo = value.liveInfo?.let(LiveSession.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0
    }
}
