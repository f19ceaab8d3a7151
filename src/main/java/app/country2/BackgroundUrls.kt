/*
 * Holds six image URLs (a general background, an iOS background and four corner images) as an
 * immutable proto3 message serialized with Wire. The companion ADAPTER converts instances to and
 * from bytes: sizing and both encode paths skip every empty string, while decode overwrites one
 * local per tag and keeps unrecognized tags in unknownFields so they survive re-encoding. equals
 * and hashCode both cover unknownFields plus all six URLs, and hashCode caches its result in the
 * Message base. No builder exists, so changed instances come from the constructor or from copy,
 * which redact also calls.
 */
package app.country2

import Collections2.ListJoiner
import app.wire.render.ListAppenders
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import app.dispatch4.FieldAppender
import hashing.HashMixer
import java.util.ArrayList
import okio.ByteString
import StringDecoder.StringDecoder

/**
 * Each val is bound to a field number by its WireField tag, and the adapter below hardcodes the
 * same numbers 1 to 6, so a renumbering must change both places together.
 */
class BackgroundUrls(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "backgroundUrl",
        schemaIndex = 0
    )
    val background_url: String = StringDecoder.decode(""),
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "backgroundIosUrl",
        schemaIndex = 1
    )
    val background_ios_url: String = StringDecoder.decode(""),
    /**
     * 左上
     */
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "upperLeftUrl",
        schemaIndex = 2
    )
    val upper_left_url: String = StringDecoder.decode(""),
    /**
     * 右上
     */
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "upperRightUrl",
        schemaIndex = 3
    )
    val upper_right_url: String = StringDecoder.decode(""),
    /**
     * 左下
     */
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "lowerLeftUrl",
        schemaIndex = 4
    )
    val lower_left_url: String = StringDecoder.decode(""),
    /**
     * 右下
     */
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "lowerRightUrl",
        schemaIndex = 5
    )
    val lower_right_url: String = StringDecoder.decode(""),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<BackgroundUrls, Nothing>(ADAPTER, unknownFields) {
    // Always throws, so no builder can ever be obtained; the Nothing type argument on Message
    // records the same thing.
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    // Equality is by value: after the reference shortcut, unknownFields and each of the six URLs
    // must all match, so two messages with equal URLs but different unknown bytes are not equal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is BackgroundUrls) return false
        if (unknownFields != other.unknownFields) return false
        if (background_url != other.background_url) return false
        if (background_ios_url != other.background_ios_url) return false
        if (upper_left_url != other.upper_left_url) return false
        if (upper_right_url != other.upper_right_url) return false
        if (lower_left_url != other.lower_left_url) return false
        if (lower_right_url != other.lower_right_url) return false
        return true
    }

    // The Message base's hashCode field serves as a cache in which 0 means not yet computed, so a
    // message whose computed hash is 0 is recomputed on every call. The chain starts from
    // unknownFields' hash times 37, and each step passes the next URL, the running value and 37 to
    // HashMixer.mix.
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            val seed = unknownFields.hashCode() * 37
            val afterBackground = HashMixer.mix(background_url, seed, 37)
            val afterBackgroundIos = HashMixer.mix(background_ios_url, afterBackground, 37)
            val afterUpperLeft = HashMixer.mix(upper_left_url, afterBackgroundIos, 37)
            val afterUpperRight = HashMixer.mix(upper_right_url, afterUpperLeft, 37)
            // lower_right_url is added by plain addition after the last mix, so the order of these
            // steps fixes the hash value even though equals ignores order.
            result = HashMixer.mix(lower_left_url, afterUpperRight, 37) + lower_right_url.hashCode()
            super.hashCode = result
        }
        return result
    }

    // Text is built in stages. A builder holding one field's label goes to
    // FieldAppender.appendField with that field's value and the shared parts list, and the next
    // label is appended to the builder it returns. The last URL goes through
    // ListAppenders.appendLast with a ", " separator before ListJoiner.join combines parts with
    // the prefix and "}".
    override fun toString(): String {
        val parts = ArrayList<String>()
        val backgroundBuilder = StringBuilder().append(StringDecoder.decode("bncuok=lar_dgru"))
        // Builder names run one field ahead: backgroundIosBuilder holds background_url's value
        // followed by the label for background_ios_url, and so on down the chain.
        val backgroundIosBuilder = FieldAppender.appendField(background_url, backgroundBuilder, parts)
            .append(StringDecoder.decode("bnrouu=iga_slk_dcor"))
        val upperLeftBuilder = FieldAppender.appendField(background_ios_url, backgroundIosBuilder, parts)
            .append(StringDecoder.decode("ufpule=lp__trre"))
        val upperRightBuilder = FieldAppender.appendField(upper_left_url, upperLeftBuilder, parts)
            .append(StringDecoder.decode("ugptrl_irhrepu_="))
        val lowerLeftBuilder = FieldAppender.appendField(upper_right_url, upperRightBuilder, parts)
            .append(StringDecoder.decode("lfwule=lo__trre"))
        val lowerRightBuilder = FieldAppender.appendField(lower_left_url, lowerLeftBuilder, parts)
            .append(StringDecoder.decode("lgotrl_irhrewu_="))
        return ListJoiner.join(
            parts,
            ListAppenders.appendLast(lower_right_url, lowerRightBuilder, parts, ", "),
            StringDecoder.decode("CetmIarmeahtF{"),
            StringDecoder.decode("}"),
            null,
            56
        )
    }

    companion object {
        /**
         * The Message superclass uses this single shared adapter to encode, decode and redact.
         * LENGTH_DELIMITED means a BackgroundUrls nested inside another message is written as a
         * length-prefixed field.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<BackgroundUrls> = object : ProtoAdapter<BackgroundUrls>(
            FieldEncoding.LENGTH_DELIMITED,
            BackgroundUrls::class,
            StringDecoder.decode("tgcmCe.ii.Ioomre.mmlptgaFeom/tmecoaosp.hpynaa"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("amooipo/topc.nmrm")
        ) {
            // This must match encode byte for byte: the same empty-string checks decide which tags
            // count, and unknownFields adds its raw length. Example: with only upper_left_url set
            // to a 10-character ASCII string and no unknown fields, the size is 1 tag byte + 1
            // length byte + 10 = 12.
            override fun encodedSize(value: BackgroundUrls): Int {
                var size = value.unknownFields.size
                if (value.background_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.background_url)
                if (value.background_ios_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.background_ios_url)
                if (value.upper_left_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.upper_left_url)
                if (value.upper_right_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.upper_right_url)
                if (value.lower_left_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.lower_left_url)
                if (value.lower_right_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.lower_right_url)
                return size
            }

            // Fields are written in ascending tag order with unknown bytes last, and an empty URL
            // leaves no bytes at all.
            override fun encode(writer: ProtoWriter, value: BackgroundUrls) {
                if (value.background_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.background_url)
                if (value.background_ios_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.background_ios_url)
                if (value.upper_left_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.upper_left_url)
                if (value.upper_right_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.upper_right_url)
                if (value.lower_left_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.lower_left_url)
                if (value.lower_right_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.lower_right_url)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so these steps run in the opposite
            // order to yield the same bytes as the forward encode, with unknown fields finishing
            // last.
            override fun encode(writer: ReverseProtoWriter, value: BackgroundUrls) {
                writer.writeBytes(value.unknownFields)
                if (value.lower_right_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.lower_right_url)
                if (value.lower_left_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.lower_left_url)
                if (value.upper_right_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.upper_right_url)
                if (value.upper_left_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.upper_left_url)
                if (value.background_ios_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.background_ios_url)
                if (value.background_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.background_url)
            }

            // Each field starts at its default and is overwritten whenever its tag appears, so a
            // repeated tag keeps its last value. beginMessage must come before the loop, and its
            // token must be handed to endMessageAndGetUnknownFields, which returns the bytes that
            // readUnknownField collected.
            override fun decode(reader: ProtoReader): BackgroundUrls {
                var background_url: String = StringDecoder.decode("")
                var background_ios_url: String = StringDecoder.decode("")
                var upper_left_url: String = StringDecoder.decode("")
                var upper_right_url: String = StringDecoder.decode("")
                var lower_left_url: String = StringDecoder.decode("")
                var lower_right_url: String = StringDecoder.decode("")
                val token = reader.beginMessage()
                var nextTag = 0
                // nextTag() returns -1 once this message's bytes are used up; apply stores the tag
                // so the when can branch on it.
                while (reader.nextTag().apply { nextTag = this } != -1) when (nextTag) {
                    1 -> background_url = ProtoAdapter.STRING.decode(reader)
                    2 -> background_ios_url = ProtoAdapter.STRING.decode(reader)
                    3 -> upper_left_url = ProtoAdapter.STRING.decode(reader)
                    4 -> upper_right_url = ProtoAdapter.STRING.decode(reader)
                    5 -> lower_left_url = ProtoAdapter.STRING.decode(reader)
                    6 -> lower_right_url = ProtoAdapter.STRING.decode(reader)
                    else -> reader.readUnknownField(nextTag)
                }
                return BackgroundUrls(
                    background_url = background_url,
                    background_ios_url = background_ios_url,
                    upper_left_url = upper_left_url,
                    upper_right_url = upper_right_url,
                    lower_left_url = lower_left_url,
                    lower_right_url = lower_right_url,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Redaction drops only unknown fields; all six URLs are kept, since no field is marked
            // redacted.
            override fun redact(value: BackgroundUrls): BackgroundUrls = BackgroundUrls.copy(value, ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L

        /**
         * redact calls this, and it is also the way to swap unknownFields while keeping all six
         * URLs, because newBuilder always throws.
         */
        @JvmStatic
        fun copy(value: BackgroundUrls, unknownFields: ByteString): BackgroundUrls = BackgroundUrls(
            value.background_url,
            value.background_ios_url,
            value.upper_left_url,
            value.upper_right_url,
            value.lower_left_url,
            value.lower_right_url,
            unknownFields
        )
    }
}
