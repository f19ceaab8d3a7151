/*
 * Defines an immutable proto3 message pairing a keyword type (KeywordType, an alias of
 * RemoteKeywordType) with a text string, plus its Wire ProtoAdapter. Each field is written only
 * when it differs from its proto3 default, so a value left at its default adds no bytes. An enum
 * number the local type doesn't know is kept in unknownFields instead of failing the decode, and
 * the reverse and forward encoders write it back. copy is the only way to swap unknownFields, and
 * redact uses it, so redaction keeps both fields and clears only the preserved bytes.
 */
package app.remote

import StringDecoder.StringDecoder
import app.remote.RemoteKeywordType as KeywordType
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
 * keyword_type defaults to KEYWORD_TYPE_NONE, which the adapter treats as absent.
 */
class RiskKeyword(
    @field:WireField(tag = 1, adapter = "com.prirerex.lib.api.risk.KeywordType#ADAPTER", jsonName = "keywordType", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    val keyword_type: KeywordType = KeywordType.KEYWORD_TYPE_NONE,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
    val text: String = StringDecoder.decode(""),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<RiskKeyword, Nothing>(ADAPTER, unknownFields) {
    /**
     * No builder exists for this message, so calling this always fails with AssertionError.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    /**
     * Builds a new instance with the same keyword_type and text and the given unknown bytes. The
     * receiver is not changed.
     */
    fun copy(unknownFields: ByteString): RiskKeyword {
        return RiskKeyword(keyword_type, text, unknownFields)
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RiskKeyword) return false
        // unknownFields is compared, so an unrecognised enum value held there also separates two
        // keywords whose known fields match.
        if (unknownFields != other.unknownFields) return false
        if (keyword_type != other.keyword_type) return false
        if (text != other.text) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // The enum hash is folded in before text. With invented hashes 0, 4 and 9, the result
            // is (0 * 37 + 4) * 37 + 9 = 157.
            result = result * 37 + keyword_type.hashCode()
            result = result * 37 + text.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Unlike the page messages, both fields are always printed here, even at their defaults.
        result += StringDecoder.decode("ktoeep=w_dyyr") + keyword_type
        // sanitize escapes characters such as commas and braces in the text, so it can't be
        // mistaken for the surrounding separators.
        result += StringDecoder.decode("ttx=e") + sanitize(text)
        return result.joinToString(prefix = StringDecoder.decode("CeqK{wcRomIydehrke"), separator = ", ", postfix = StringDecoder.decode("}"))
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<RiskKeyword> = object : ProtoAdapter<RiskKeyword>(
            FieldEncoding.LENGTH_DELIMITED, 
            RiskKeyword::class, 
            StringDecoder.decode("tgcrcoepphw.simqa.KpoCRi.emIokgsok.deiaerely/y"), 
            Syntax.PROTO_3, 
            null, 
            StringDecoder.decode("a./tpsikoiprro")
        ) {
            override fun encodedSize(value: RiskKeyword): Int {
                var size = value.unknownFields.size
                // KEYWORD_TYPE_NONE adds 0 bytes, matching the encoders, which skip it too.
                if (value.keyword_type != KeywordType.KEYWORD_TYPE_NONE) size += KeywordType.ADAPTER.encodedSizeWithTag(1, value.keyword_type)
                // Text equal to the empty literal is skipped. Any other text costs a key, a length
                // varint and its UTF-8 bytes, so three ASCII letters cost 1 + 1 + 3 = 5.
                if (value.text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.text)
                return size
            }

            override fun encode(writer: ProtoWriter, value: RiskKeyword) {
                // The size and write conditions must stay identical, or the computed size would
                // not match the bytes written.
                if (value.keyword_type != KeywordType.KEYWORD_TYPE_NONE) KeywordType.ADAPTER.encodeWithTag(writer, 1, value.keyword_type)
                if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.text)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: RiskKeyword) {
                writer.writeBytes(value.unknownFields)
                // Writing text before keyword_type here yields keyword_type first in the final
                // bytes, the same as the forward encoder.
                if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.text)
                if (value.keyword_type != KeywordType.KEYWORD_TYPE_NONE) KeywordType.ADAPTER.encodeWithTag(writer, 1, value.keyword_type)
            }

            override fun decode(reader: ProtoReader): RiskKeyword {
                var keywordType: KeywordType = KeywordType.KEYWORD_TYPE_NONE
                var text = StringDecoder.decode("")
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        // KeywordType.ADAPTER throws EnumConstantNotFoundException when the number
                        // on the wire has no local constant.
                        1 -> try {
                            keywordType = KeywordType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // The unknown enum number is kept as a varint under tag 1, so it is
                            // written back on re-encode while keywordType stays at
                            // KEYWORD_TYPE_NONE.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // A repeated tag 2 overwrites the earlier text, so the last value read is
                        // kept.
                        2 -> text = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return RiskKeyword(
                    keyword_type = keywordType,
                    text = text,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // copy keeps keyword_type and text unchanged. Only the preserved unknown bytes are
            // removed.
            override fun redact(value: RiskKeyword): RiskKeyword = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
