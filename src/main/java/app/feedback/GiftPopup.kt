/*
 * Defines an immutable proto3 message with a popup flag, an optional nested GiftInfo2, a wait time
 * in seconds and a guide text, plus the Wire adapter that encodes and decodes it. Callers build
 * values through the constructor or copy. The companion ADAPTER turns them into wire bytes and
 * back, skipping fields that hold zero or "" and keeping unrecognised tags in unknownFields so
 * they are written out again. Encoding and redaction of the nested gift are handed to
 * GiftInfo2.ADAPTER.
 */
package app.feedback

import app.gift2.GiftInfo2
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

class GiftPopup(
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 0,
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "showPopup",
    )
    val show_popup: Int = 0,
    @WireField(
        tag = 2,
        adapter = "com.prirerex.lib.hiiu.api.gift.Gift#ADAPTER",
        schemaIndex = 1,
        label = WireField.Label.OMIT_IDENTITY,
    )
    val gift: GiftInfo2? = null,
    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 2,
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "waitSeconds",
    )
    val wait_seconds: Int = 0,
    @WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 3,
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "guideContent",
    )
    val guide_content: String = StringDecoder.decode(""),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GiftPopup, Nothing>(ADAPTER, unknownFields) {

    /**
     * Always throws, because this message exposes no builder, so changed values have to come from
     * copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError(
        StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a")
    )

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GiftPopup) return false
        // unknownFields takes part in equality, so two messages with the same known fields but
        // different preserved unknown bytes are not equal.
        return unknownFields == other.unknownFields &&
                show_popup == other.show_popup &&
                gift == other.gift &&
                wait_seconds == other.wait_seconds &&
                guide_content == other.guide_content
    }

    override fun hashCode(): Int {
        // The inherited cache holds 0 until the first computation, so a hash that really comes out
        // as 0 is recomputed on every call. That stays correct because every field is a val.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + show_popup.hashCode()
            result = result * 37 + (gift?.hashCode() ?: 0)
            result = result * 37 + wait_seconds.hashCode()
            result = result * 37 + guide_content.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += StringDecoder.decode("suopp=wop_h") + show_popup
        // gift is left out of the text when null, while the other three fields are always printed.
        if (gift != null) result += StringDecoder.decode("gtf=i") + gift
        result += StringDecoder.decode("wo_asd=tceins") + wait_seconds
        result += StringDecoder.decode("gndttc_oniuee=") + sanitize(guide_content)
        return result.joinToString(
            prefix = StringDecoder.decode("GdiadifuttetscgARaiionevG{pnSb"),
            separator = ", ",
            postfix = StringDecoder.decode("}")
        )
    }

    /**
     * By default the copy keeps unknownFields, so it still writes out any unrecognised data from
     * the source message.
     */
    fun copy(
        show_popup: Int = this.show_popup,
        gift: GiftInfo2? = this.gift,
        wait_seconds: Int = this.wait_seconds,
        guide_content: String = this.guide_content,
        unknownFields: ByteString = this.unknownFields,
    ): GiftPopup = GiftPopup(show_popup, gift, wait_seconds, guide_content, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GiftPopup> = object : ProtoAdapter<GiftPopup>(
            FieldEncoding.LENGTH_DELIMITED,
            GiftPopup::class,
            StringDecoder.decode("tgcaoaSvfye/vfditei._utbgoagAioaneopmgnaaiiGpicpcestalbRigtodisni.pG..tt"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("avirc_ptfoi.agttgapabo/noiti")
        ) {
            // The size is the unknown bytes plus the tag and value of each non-default field. For
            // example, show_popup = 1 with the other fields at their defaults costs one tag byte
            // plus one varint byte, which is 2 bytes plus unknownFields.size.
            override fun encodedSize(value: GiftPopup): Int {
                var size = value.unknownFields.size
                if (value.show_popup != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.show_popup)
                if (value.gift != null) size += GiftInfo2.ADAPTER.encodedSizeWithTag(2, value.gift)
                if (value.wait_seconds != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.wait_seconds)
                if (value.guide_content != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.guide_content)
                return size
            }

            // Fields go out in ascending tag order, followed by the unknown bytes. The skip
            // conditions match encodedSize, so the declared size equals the bytes written.
            override fun encode(writer: ProtoWriter, value: GiftPopup) {
                if (value.show_popup != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.show_popup)
                if (value.gift != null) GiftInfo2.ADAPTER.encodeWithTag(writer, 2, value.gift)
                if (value.wait_seconds != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.wait_seconds)
                if (value.guide_content != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.guide_content)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills from the end of its buffer, so the steps run backwards
            // (unknown bytes first, tag 1 last) to give the same byte order as the forward
            // encoder.
            override fun encode(writer: ReverseProtoWriter, value: GiftPopup) {
                writer.writeBytes(value.unknownFields)
                if (value.guide_content != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.guide_content)
                if (value.wait_seconds != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.wait_seconds)
                if (value.gift != null) GiftInfo2.ADAPTER.encodeWithTag(writer, 2, value.gift)
                if (value.show_popup != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.show_popup)
            }

            override fun decode(reader: ProtoReader): GiftPopup {
                // The locals start at the constructor defaults, so any tag missing from the input
                // keeps that default.
                var show_popup = 0
                var gift: GiftInfo2? = null
                var wait_seconds = 0
                var guide_content = StringDecoder.decode("")
                // forEachTag reads until the message ends and returns the bytes gathered by
                // readUnknownField, which keeps tags this class does not know. If a tag appears
                // more than once, each later occurrence replaces the earlier value.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> show_popup = ProtoAdapter.INT32.decode(reader)
                        2 -> gift = GiftInfo2.ADAPTER.decode(reader)
                        3 -> wait_seconds = ProtoAdapter.INT32.decode(reader)
                        4 -> guide_content = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GiftPopup(
                    show_popup = show_popup,
                    gift = gift,
                    wait_seconds = wait_seconds,
                    guide_content = guide_content,
                    unknownFields = unknownFields
                )
            }

            // The scalars and guide text are kept as they are, since none of them is marked for
            // redaction. Only the nested gift is redacted, and the unknown bytes are dropped.
            override fun redact(value: GiftPopup): GiftPopup = value.copy(
                gift = value.gift?.let { GiftInfo2.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }

        // Fixed version number used when this message goes through Java serialization.
        private const val serialVersionUID: Long = 0L
    }
}
