/*
 * Defines an immutable proto3 message with four fields (a string type, an optional Audio, a string
 * text and an int32 status), plus any unknown fields kept from decoding. The companion ADAPTER
 * converts between bytes and objects. encodedSize and both encode methods skip fields that hold
 * their default value. decode starts from those defaults and fills in each recognised tag, and
 * redact returns a cleaned copy. equals, hashCode and toString all read the same four fields, and
 * copy derives changed instances.
 */
package app.dorlenor

import app.media6.Audio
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
 * Instances pass ADAPTER to the Message base, which serializes through it. The tags 1 to 4 in
 * these annotations must match the numbers used in every adapter method below.
 */
class ChatMessage(

    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val type: String = StringDecoder.decode(""),
    @field:WireField(
        tag = 2,
        adapter = "com.prirerex.lib.hiiu.api.immsg.Audio#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val audio: Audio? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val text: String = StringDecoder.decode(""),
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
    )
    val status: Int = 0,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ChatMessage, Nothing>(ADAPTER, unknownFields) {
    /**
     * This type offers no builder, and a call always throws, so use copy to derive changed values.
     */
    override fun newBuilder(): Nothing {
        throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ChatMessage) return false
        // Unknown fields count toward equality, so two messages with identical known fields but
        // different retained unknown bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        return type == other.type &&
                audio == other.audio &&
                text == other.text &&
                status == other.status
    }

    override fun hashCode(): Int {
        // The base-class hashCode slot caches the result, with zero meaning not yet computed. A
        // message whose hash really works out to zero is still correct, but it is recomputed on
        // every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each field is folded in with multiplier 37 in declaration order. Reordering these
            // lines changes every hash value but not equality.
            result = result * 37 + type.hashCode()
            result = result * 37 + (audio?.hashCode() ?: 0)
            result = result * 37 + text.hashCode()
            result = result * 37 + status.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += StringDecoder.decode("tep=y") + type
        // Audio is listed only when present. Type, text and status always appear, even when they
        // hold defaults.
        if (audio != null) result += StringDecoder.decode("adou=i") + audio
        result += StringDecoder.decode("ttx=e") + text
        result += StringDecoder.decode("status=") + status
        return result.joinToString(
            prefix = StringDecoder.decode("ApoTeocm{elidetdrauR"),
            separator = StringDecoder.decode(", "),
            postfix = StringDecoder.decode("}")
        )
    }

    /**
     * Unknown fields carry over by default, so a copy re-encodes any bytes the original decode
     * could not interpret.
     */
    fun copy(
        type: String = this.type,
        audio: Audio? = this.audio,
        text: String = this.text,
        status: Int = this.status,
        unknownFields: ByteString = this.unknownFields,
    ): ChatMessage = ChatMessage(type, audio, text, status, unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<ChatMessage> = object : ProtoAdapter<ChatMessage>(
            FieldEncoding.LENGTH_DELIMITED,
            ChatMessage::class,
            StringDecoder.decode("tgcitTRepploeg.tut.omeramidsaaleleeoapmm/cpoydAeo.ip.i"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("aepitia/.torlpet_momp")
        ) {
            // Adds tag plus payload size for each non-default field, using the same skip rules as
            // encode so the length prefix matches the bytes written. For example, status 5 adds 2
            // bytes: one key byte for tag 4 and one varint byte. A negative status adds 11 bytes,
            // because negative int32 values take ten varint bytes.
            override fun encodedSize(value: ChatMessage): Int {
                var size = value.unknownFields.size
                if (value.type != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.type)
                if (value.audio != null) size += Audio.ADAPTER.encodedSizeWithTag(2, value.audio)
                if (value.text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.text)
                if (value.status != 0) size +=
                    ProtoAdapter.INT32.encodedSizeWithTag(4, value.status)
                return size
            }

            // Forward encoding writes known fields in ascending tag order and appends unknown
            // fields last.
            override fun encode(writer: ProtoWriter, value: ChatMessage) {
                if (value.type != "") ProtoAdapter.STRING.encodeWithTag(
                    writer,
                    1,
                    value.type
                )
                if (value.audio != null) Audio.ADAPTER.encodeWithTag(writer, 2, value.audio)
                if (value.text != "") ProtoAdapter.STRING.encodeWithTag(
                    writer,
                    3,
                    value.text
                )
                if (value.status != 0) ProtoAdapter.INT32.encodeWithTag(
                    writer,
                    4,
                    value.status
                )
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so the steps run in the opposite
            // order: unknown fields first, then tags 4 down to 1. This yields the same byte layout
            // as the forward encoder.
            override fun encode(writer: ReverseProtoWriter, value: ChatMessage) {
                writer.writeBytes(value.unknownFields)
                if (value.status != 0) ProtoAdapter.INT32.encodeWithTag(
                    writer,
                    4,
                    value.status
                )
                if (value.text != "") ProtoAdapter.STRING.encodeWithTag(
                    writer,
                    3,
                    value.text
                )
                if (value.audio != null) Audio.ADAPTER.encodeWithTag(writer, 2, value.audio)
                if (value.type != "") ProtoAdapter.STRING.encodeWithTag(
                    writer,
                    1,
                    value.type
                )
            }

            override fun decode(reader: ProtoReader): ChatMessage {
                var type: String = StringDecoder.decode("")
                var audio: Audio? = null
                var text: String = StringDecoder.decode("")
                var status: Int = 0
                // forEachTag returns the raw bytes of every tag passed to readUnknownField, and
                // these become unknownFields. A tag seen twice overwrites the earlier value, audio
                // included.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> type = ProtoAdapter.STRING.decode(reader)
                        2 -> audio = Audio.ADAPTER.decode(reader)
                        3 -> text = ProtoAdapter.STRING.decode(reader)
                        4 -> status = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ChatMessage(
                    type = type,
                    audio = audio,
                    text = text,
                    status = status,
                    unknownFields = unknownFields
                )
            }

            // Keeps type, text and status unchanged, redacts audio through its own adapter when
            // present, and drops all unknown fields.
            override fun redact(value: ChatMessage): ChatMessage =
                value.copy(audio = value.audio?.let(Audio.ADAPTER::redact), unknownFields = ByteString.EMPTY)
        }
    }
}
