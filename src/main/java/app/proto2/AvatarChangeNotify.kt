/*
 * Holds an AnchorChangeAvatarNotifyType and a text content as an immutable proto3 message, and
 * maps it to and from protobuf bytes with the Wire library. The companion ADAPTER sizes, writes
 * and reads the two fields. Any field number it does not recognise is kept as raw unknown bytes
 * attached to the instance. equals and hashCode cover both fields and those bytes, and redact only
 * drops the unknown bytes, so the content stays readable.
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
 * OMIT_IDENTITY means notify_type equal to ANCHOR_CHANGE_AVATAR_NOTIFY_NONE, or content equal to
 * the empty literal, is not written to the output.
 */
class AvatarChangeNotify(
    @field:WireField(tag = 1, adapter = "com.prirerex.lib.api.hiiu.AnchorChangeAvatarNotifyType#ADAPTER", jsonName = "notifyType", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    val notify_type: AnchorChangeAvatarNotifyType = AnchorChangeAvatarNotifyType.ANCHOR_CHANGE_AVATAR_NOTIFY_NONE,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
    val content: String = StringDecoder.decode(""),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<AvatarChangeNotify, Nothing>(ADAPTER, unknownFields) {

    // Keeps notify_type and content, replaces the unknown fields.
    fun copy(unknownFields: ByteString): AvatarChangeNotify = AvatarChangeNotify(notify_type, content, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AvatarChangeNotify) return false
        // Preserved unknown bytes count toward equality just like the two declared fields.
        if (unknownFields != other.unknownFields) return false
        if (notify_type != other.notify_type) return false
        if (content != other.content) return false
        return true
    }

    override fun hashCode(): Int {
        val result = hashCode
        // Zero in the cached base field means not yet computed, so a combined hash that happens to
        // be zero is recalculated on each call.
        if (result == 0) {
            // The hash is folded as (unknown * 37 + notify_type) * 37 + content, and it is stored
            // in the base field before being returned.
            return (((unknownFields.hashCode() * 37 + notify_type.hashCode()) * 37 + content.hashCode()).also { hashCode = it })
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Both fields always appear in the text, even at their defaults, and content is written
        // without quotes.
        result += StringDecoder.decode("nyyitft=e_op") + notify_type
        result += StringDecoder.decode("cottnn=e") + content
        return result.joinToString(prefix = StringDecoder.decode("Ncg{hAihrraCtenftaoAnayvo"), separator = ", ", postfix = StringDecoder.decode("}"))
    }

    /**
     * No builder is supported, so any call throws; new values must come from the constructor or
     * copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    companion object {
        private const val serialVersionUID: Long = 0L

        // Wire reads this field by name through reflection, so it must keep the name ADAPTER and
        // stay a JvmField; the third and sixth arguments are the reported type URL and source
        // file.
        @JvmField
        val ADAPTER: ProtoAdapter<AvatarChangeNotify> = object : ProtoAdapter<AvatarChangeNotify>(
            FieldEncoding.LENGTH_DELIMITED,
            AvatarChangeNotify::class,
            StringDecoder.decode("tgchirv.iitCtom.halafneoogo.cy/npiapAeyahpreNuoa.sAig"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("afp.ntpityo/iroo")
        ) {
            override fun encodedSize(value: AvatarChangeNotify): Int {
                var size = value.unknownFields.size
                if (value.notify_type != AnchorChangeAvatarNotifyType.ANCHOR_CHANGE_AVATAR_NOTIFY_NONE) size += AnchorChangeAvatarNotifyType.ADAPTER.encodedSizeWithTag(1, value.notify_type)
                // Only an exactly empty string is skipped. For example, "abc" adds 5 bytes: one
                // key byte, one length byte and three UTF-8 bytes.
                if (value.content != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.content)
                return size
            }

            // Writes tag 1, then tag 2, then the raw unknown bytes; this must stay in step with
            // encodedSize.
            override fun encode(writer: ProtoWriter, value: AvatarChangeNotify) {
                if (value.notify_type != AnchorChangeAvatarNotifyType.ANCHOR_CHANGE_AVATAR_NOTIFY_NONE) AnchorChangeAvatarNotifyType.ADAPTER.encodeWithTag(writer, 1, value.notify_type)
                if (value.content != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.content)
                writer.writeBytes(value.unknownFields)
            }

            // This writer builds the output from the end, so the steps are reversed to produce the
            // same final byte order.
            override fun encode(writer: ReverseProtoWriter, value: AvatarChangeNotify) {
                writer.writeBytes(value.unknownFields)
                if (value.content != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.content)
                if (value.notify_type != AnchorChangeAvatarNotifyType.ANCHOR_CHANGE_AVATAR_NOTIFY_NONE) AnchorChangeAvatarNotifyType.ADAPTER.encodeWithTag(writer, 1, value.notify_type)
            }

            override fun decode(reader: ProtoReader): AvatarChangeNotify {
                var notify_type = AnchorChangeAvatarNotifyType.ANCHOR_CHANGE_AVATAR_NOTIFY_NONE
                var content = StringDecoder.decode("")
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        // An unrecognised enum number is stored as an unknown varint on tag 1, so
                        // it survives re-encoding while notify_type keeps its default.
                        1 -> try { notify_type = AnchorChangeAvatarNotifyType.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
                        // A repeated tag 2 replaces the earlier string rather than joining the
                        // two.
                        2 -> content = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                return AvatarChangeNotify(notify_type = notify_type, content = content, unknownFields = unknownFields)
            }

            // Keeps both declared fields as they are and removes only the unknown bytes.
            override fun redact(value: AvatarChangeNotify): AvatarChangeNotify = value.copy(ByteString.EMPTY)
        }
    }
}
