/*
 * Defines an immutable proto3 message with one string field at tag 1, together with a Wire
 * ProtoAdapter that sizes, writes, reads and redacts it. Decoding reads tags until the reader
 * reports -1. It keeps tag 1 and hands every other tag to the reader as unknown bytes. The
 * constructor stores those bytes, and encoding writes them back out, so they survive a round trip.
 * The builder path is disabled, so new values come from the constructor or from copy.
 */
package app.guide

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

class GuideConfig(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "topEndImgUrl",
        schemaIndex = 0,
    )
    val top_end_img_url: String = StringDecoder.decode(""),

    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GuideConfig, Nothing>(ADAPTER, unknownFields) {

    /**
     * Builders are not supported for this type: any call throws AssertionError, so callers must
     * use the constructor or copy.
     */
    override fun newBuilder(): Nothing =
        throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GuideConfig) return false
        // Unknown fields count toward equality, so two messages with the same URL but different
        // preserved unknown bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (top_end_img_url != other.top_end_img_url) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the Message base field, where 0 means not yet computed. For
        // example, if unknownFields hashes to 2 and the URL to 5, the result is 2*37+5 = 79.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode() * 37 + top_end_img_url.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = ArrayList<String>()
        result += StringDecoder.decode("tiogel__dmr_pun=") + sanitize(top_end_img_url)
        return result.joinToString(
            ", ",
            StringDecoder.decode("GfCdien{goui"),
            StringDecoder.decode("}"),
        )
    }

    // Copies this message with the given unknown fields.
    fun copy(unknownFields: ByteString): GuideConfig = GuideConfig(top_end_img_url, unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<GuideConfig> = object : ProtoAdapter<GuideConfig>(
            FieldEncoding.LENGTH_DELIMITED,
            GuideConfig::class,
            StringDecoder.decode("tgcgiglmdog.inoaueoG.pCp.eeae/pfu.dysiiio"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("aeiri/otpup.god")
        ) {
            // The size must match exactly what encode writes: the tagged URL only when it is
            // non-empty (proto3 omits the identity value), plus the raw unknown bytes.
            override fun encodedSize(value: GuideConfig): Int {
                var size = value.unknownFields.size
                if (value.top_end_img_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.top_end_img_url)
                return size
            }

            override fun encode(writer: ProtoWriter, value: GuideConfig) {
                if (value.top_end_img_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.top_end_img_url)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: GuideConfig) {
                // The reverse writer fills its buffer from the end, so the steps run opposite to
                // the forward encode and give the same byte layout.
                writer.writeBytes(value.unknownFields)
                if (value.top_end_img_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.top_end_img_url)
            }

            override fun decode(reader: ProtoReader): GuideConfig {
                var topEndImgUrl: String = StringDecoder.decode("")
                val token = reader.beginMessage()
                while (true) {
                    val field = reader.nextTag()
                    when (field) {
                        -1 -> break
                        // If tag 1 repeats, the later value overwrites the earlier one, so the
                        // last occurrence wins.
                        1 -> topEndImgUrl = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(field)
                    }
                }
                return GuideConfig(
                    top_end_img_url = topEndImgUrl,
                    unknownFields = reader.endMessageAndGetUnknownFields(token),
                )
            }

            // Redaction only drops the unknown fields; the URL is kept.
            override fun redact(value: GuideConfig): GuideConfig = value.copy(ByteString.EMPTY)
        }
    }
}
