/*
 * Represents a proto3 message that pairs a show flag with a content string, with unrecognized
 * fields kept as raw bytes. The companion ADAPTER skips each field at its default when sizing and
 * writing. Decode starts from the constructor defaults, so an empty payload yields a message with
 * both fields at default. Redaction keeps both declared fields and drops only the unknown bytes.
 */
package app.proto

import StringDecoder.StringDecoder as StringDecoder2
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class TranslationTip(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val show: Boolean = false,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val content: String = StringDecoder2.decode(""),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<TranslationTip, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, so use copy or the constructor to derive changed values.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder2.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TranslationTip) return false
        return unknownFields == other.unknownFields &&
                show == other.show &&
                content == other.content
    }

    /**
     * The result is cached in the inherited hashCode field. A result of 0 is recomputed on every
     * call.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + show.hashCode()
            result = result * 37 + content.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String = buildList {
        add(StringDecoder2.decode("swo=h") + show)
        add(StringDecoder2.decode("cottnn=e") + content)
    }.joinToString(prefix = StringDecoder2.decode("GrcononAdRooteePhfrI{pctIpnsu"), separator = ", ", postfix = StringDecoder2.decode("}"))

    /**
     * Only unknownFields can be replaced. Show and content are always carried over as they are,
     * which is what redact needs.
     */
    fun copy(unknownFields: ByteString): TranslationTip = TranslationTip(show, content, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TranslationTip> = object : ProtoAdapter<TranslationTip>(
            FieldEncoding.LENGTH_DELIMITED, 
            TranslationTip::class, 
            StringDecoder2.decode("tgcarcoIpaaaArn.spGnpgoehey.trfl.noeftpposido.RuoeoI/pPcemteiup"), 
            Syntax.PROTO_3, 
            null, 
            StringDecoder2.decode("anp.ctpeito/irlo")
        ) {
            override fun encodedSize(value: TranslationTip): Int {
                var size = value.unknownFields.size
                if (value.show != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.show)
                // Content costs a 1-byte key plus a length varint plus its UTF-8 bytes. For
                // example, "hi" adds 1 + 1 + 2 = 4, and a true show adds 2 more.
                if (value.content != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.content)
                return size
            }

            // Writes tag 1, then tag 2, then the unknown bytes, and must agree with encodedSize.
            override fun encode(writer: ProtoWriter, value: TranslationTip) {
                if (value.show != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.show)
                if (value.content != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.content)
                writer.writeBytes(value.unknownFields)
            }

            // The order is reversed because the reverse writer prepends, which gives the same
            // final bytes as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: TranslationTip) {
                writer.writeBytes(value.unknownFields)
                if (value.content != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.content)
                if (value.show != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.show)
            }

            override fun decode(reader: ProtoReader): TranslationTip {
                var show: Boolean = false
                var content: String = StringDecoder2.decode("")
                // A repeated tag overwrites the earlier value, and tags other than 1 and 2 are
                // gathered into unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> show = ProtoAdapter.BOOL.decode(reader)
                        2 -> content = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TranslationTip(
                    show = show,
                    content = content,
                    unknownFields = unknownFields
                )
            }

            // Both declared fields survive redaction unchanged, so the content text stays visible
            // in the redacted value.
            override fun redact(value: TranslationTip): TranslationTip = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
