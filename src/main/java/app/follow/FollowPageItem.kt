/*
 * Defines a protobuf message pairing an optional UserInfo2 (tag 1) with an optional LiveIdMessage
 * (tag 2), with its proto3 ADAPTER for size, encode, decode and redact. Decode fills the two
 * nullable fields and keeps any other tags as unknownFields. Both encoders skip null fields and
 * re-emit the unknown bytes, so a decoded item round-trips unchanged.
 */
package app.follow

import StringDecoder.StringDecoder as StringDecoder2
import app.country2.AnimEndCallback as UserInfo2
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class FollowPageItem(
    @field:WireField(adapter = "com.prirerex.lib.api.mcommon.SimpleUserInfo#ADAPTER", jsonName = "userInfo", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0, tag = 1) val userInfo: UserInfo2? = null,
    @field:WireField(adapter = "com.prirerex.lib.api.follow.LiveInfo#ADAPTER", jsonName = "liveInfo", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1, tag = 2) val liveInfo: LiveIdMessage? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<FollowPageItem, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws AssertionError, so instances can only be made through the constructor.
     */
    public override fun newBuilder(): Nothing {
        throw AssertionError(StringDecoder2.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))
    }

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FollowPageItem) return false
        // Both nested values and the raw unknown bytes must match for two items to be equal.
        return unknownFields == other.unknownFields && userInfo == other.userInfo && liveInfo == other.liveInfo
    }

    public override fun hashCode(): Int {
        // Zero in the cached base-class field means the hash has not been computed. A computed
        // hash of 0 is recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // For example, with unknownFields hashing to 5, userInfo to 2 and a null liveInfo, the
            // result is (5*37+2)*37+0 = 6919.
            result = result * 37 + (userInfo?.hashCode() ?: 0)
            result = result * 37 + (liveInfo?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        // Null fields are omitted, so an item with neither field set prints only the prefix and
        // postfix.
        if (userInfo != null) result += StringDecoder2.decode("uof=ei_snr") + userInfo
        if (liveInfo != null) result += StringDecoder2.decode("lof=vi_ine") + liveInfo
        return result.joinToString(prefix = StringDecoder2.decode("FgltPl{mowIeoea"), separator = StringDecoder2.decode(", "), postfix = StringDecoder2.decode("}"))
    }

    public companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        public val ADAPTER: ProtoAdapter<FollowPageItem> = object : ProtoAdapter<FollowPageItem>(
            FieldEncoding.LENGTH_DELIMITED, 
            FollowPageItem::class, 
            StringDecoder2.decode("tgcfoe.iiFIoolPe.oglpogawelm/tmeoolwsp.lpy.aa"), 
            Syntax.PROTO_3, 
            null, 
            StringDecoder2.decode("aop.ftpllwo/iroo")
        ) {
            public override fun encodedSize(value: FollowPageItem): Int {
                var size = value.unknownFields.size
                // Each non-null field adds its tagged, length-prefixed size. This must match
                // exactly what encode writes, because nested messages are written with this value
                // as their length prefix.
                if (value.userInfo != null) size += UserInfo2.ADAPTER.encodedSizeWithTag(1, value.userInfo)
                if (value.liveInfo != null) size += LiveIdMessage.ADAPTER.encodedSizeWithTag(2, value.liveInfo)
                return size
            }

            public override fun encode(writer: ProtoWriter, value: FollowPageItem) {
                if (value.userInfo != null) UserInfo2.ADAPTER.encodeWithTag(writer, 1, value.userInfo)
                if (value.liveInfo != null) LiveIdMessage.ADAPTER.encodeWithTag(writer, 2, value.liveInfo)
                writer.writeBytes(value.unknownFields)
            }

            // The order is reversed because this writer builds output back to front. The final
            // bytes come out as tag 1, tag 2, then the unknown bytes, the same as the forward
            // encoder.
            public override fun encode(writer: ReverseProtoWriter, value: FollowPageItem) {
                writer.writeBytes(value.unknownFields)
                if (value.liveInfo != null) LiveIdMessage.ADAPTER.encodeWithTag(writer, 2, value.liveInfo)
                if (value.userInfo != null) UserInfo2.ADAPTER.encodeWithTag(writer, 1, value.userInfo)
            }

            public override fun decode(reader: ProtoReader): FollowPageItem {
                var userInfo: UserInfo2? = null
                var liveInfo: LiveIdMessage? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If tag 1 appears more than once, the last decoded value replaces earlier
                        // ones instead of merging with them.
                        1 -> userInfo = UserInfo2.ADAPTER.decode(reader)
                        2 -> liveInfo = LiveIdMessage.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return FollowPageItem(userInfo, liveInfo, unknownFields)
            }

            // Nested values are redacted through their own adapters, null fields stay null, and
            // unknownFields are discarded.
            public override fun redact(value: FollowPageItem): FollowPageItem = FollowPageItem(userInfo = value.userInfo?.let(UserInfo2.ADAPTER::redact), liveInfo = value.liveInfo?.let(LiveIdMessage.ADAPTER::redact), unknownFields = ByteString.EMPTY)
        }
    }
}
