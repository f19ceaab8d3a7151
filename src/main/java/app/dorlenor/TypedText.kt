/*
 * Models a proto3 message with two string fields, type at tag 1 and text at tag 2, and keeps the
 * raw bytes of any other tag seen while decoding. Instances are immutable and are built only
 * through the constructor or copy. The companion ADAPTER handles the wire format: decode fills
 * locals tag by tag and then builds the instance. encodedSize and the two encode overloads must
 * skip the same fields, or the declared length would not match the bytes written.
 */
package app.dorlenor

import StringDecoder.StringDecoder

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

/**
 * type is written under tag 1 and text under tag 2; unknownFields holds the encoded form of
 * anything else read during decode.
 */
class TypedText(
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    val type: String = StringDecoder.decode(""),
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
    val text: String = StringDecoder.decode(""),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<TypedText, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, so no builder exists for this message; build new values with the constructor
     * or with copy.
     */
    override fun newBuilder() = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TypedText) return false
        // Leftover unknown bytes are compared as well, so equal type and text alone do not make
        // two messages equal.
        if (unknownFields != other.unknownFields) return false
        if (type != other.type) return false
        if (text != other.text) return false
        return true
    }

    override fun hashCode(): Int {
        // The value cached in super.hashCode is reused; 0 marks it as not computed, so a real
        // result of 0 is computed again on each call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + type.hashCode()
            // Each field folds in with factor 37: with hashes 1, 2 and 3 for unknownFields, type
            // and text, the result is (1*37+2)*37+3 = 1446.
            result = result * 37 + text.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += StringDecoder.decode("tep=y") + type.sanitize()
        result += StringDecoder.decode("ttx=e") + text.sanitize()
        return result.joinToString(prefix = StringDecoder.decode("ApfToonm{elidetgiauC"), separator = ", ", postfix = StringDecoder.decode("}"))
    }

    /**
     * Copies type and text and swaps in the given unknown bytes; used by redact.
     */
    fun copy(unknownFields: ByteString): TypedText = TypedText(type, text, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TypedText> = object : ProtoAdapter<TypedText>(
            FieldEncoding.LENGTH_DELIMITED, 
            TypedText::class, 
            StringDecoder.decode("tgcitTCepploog.tut.omeiamigsaaleleefapmm/npoydAeo.ip.i"),
            Syntax.PROTO_3, 
            null, 
            StringDecoder.decode("aepitia/.torlpet_momp")
        ) {
            override fun encodedSize(value: TypedText): Int {
                var size = value.unknownFields.size
                // Each field equal to "" is skipped, just as in encode; type "a" and text "bc" add
                // 1+1+1 = 3 and 1+1+2 = 4 bytes, so 7 plus the unknown bytes.
                if (value.type != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.type)
                if (value.text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.text)
                return size
            }

            override fun encode(writer: ProtoWriter, value: TypedText) {
                // Emits tag 1 before tag 2, then the preserved unknown bytes.
                if (value.type != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.type)
                if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.text)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: TypedText) {
                writer.writeBytes(value.unknownFields)
                // The reverse writer prepends, so text is written before type to end up after it
                // in the final buffer.
                if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.text)
                if (value.type != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.type)
            }

            override fun decode(reader: ProtoReader): TypedText {
                var type: String = StringDecoder.decode("")
                var text: String = StringDecoder.decode("")
                // Each occurrence of a known tag overwrites the local, so the last value on the
                // wire wins; other tags are kept in the ByteString returned here.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> type = ProtoAdapter.STRING.decode(reader)
                        2 -> text = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TypedText(type = type, text = text, unknownFields = unknownFields)
            }

            // Clears only the unknown fields; type and text pass through untouched.
            override fun redact(value: TypedText): TypedText = value.copy(unknownFields = ByteString.EMPTY)
        }
        private const val serialVersionUID: Long = 0L
    }
}
