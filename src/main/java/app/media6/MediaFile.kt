/*
 * Holds a five-field proto3 record (INT32 dur and size, STRING md5, url and ext) as an immutable
 * Wire message, with a companion ProtoAdapter that sizes, writes and reads its wire form.
 * encodedSize and both encode overloads skip fields holding 0 or the empty literal, and append the
 * kept unknown-field bytes. decode rebuilds the record from tags 1 to 5 and keeps any other tag as
 * unknown fields. equals and hashCode cover the five fields plus unknownFields, and copy and
 * redact rebuild a record with a different unknown-field payload.
 */
package app.media6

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
 * Each WireField tag must match the numbers used in the adapter. OMIT_IDENTITY marks proto3
 * scalars that stay off the wire at their zero value, which is why the adapter tests each field
 * before writing it.
 */
class MediaFile(
        @field:WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#INT32",
                label = WireField.Label.OMIT_IDENTITY,
                schemaIndex = 0
        )
        val dur: Int = 0,
        @field:WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                label = WireField.Label.OMIT_IDENTITY,
                schemaIndex = 1
        )
        val md5: String = StringDecoder.decode(""),
        @field:WireField(
                tag = 3,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                label = WireField.Label.OMIT_IDENTITY,
                schemaIndex = 2
        )
        val url: String = StringDecoder.decode(""),
        @field:WireField(
                tag = 4,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                label = WireField.Label.OMIT_IDENTITY,
                schemaIndex = 3
        )
        val ext: String = StringDecoder.decode(""),
        @field:WireField(
                tag = 5,
                adapter = "com.squareup.wire.ProtoAdapter#INT32",
                label = WireField.Label.OMIT_IDENTITY,
                schemaIndex = 4
        )
        val size: Int = 0,
        unknownFields: ByteString = ByteString.EMPTY
) : Message<MediaFile, Nothing>(ADAPTER, unknownFields) {
    /**
     * No builder exists for this message, so this override always throws; build instances with the
     * constructor or copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    /**
     * unknownFields are compared first, so records with equal known fields but different unknown
     * tags are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is MediaFile) return false
        if (unknownFields != other.unknownFields) return false
        if (dur != other.dur) return false
        if (md5 != other.md5) return false
        if (url != other.url) return false
        if (ext != other.ext) return false
        if (size != other.size) return false
        return true
    }

    /**
     * The result is cached in Message's hashCode slot, where 0 means not yet computed. Each step
     * multiplies by 37 and adds the next field; with an unknown-field hash h and dur = 2, the
     * second step gives h * 37 + 2.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + dur
            result = result * 37 + md5.hashCode()
            result = result * 37 + url.hashCode()
            result = result * 37 + ext.hashCode()
            result = result * 37 + size
            super.hashCode = result
        }
        return result
    }

    /**
     * Every field is listed, including zero values, between the decoded prefix and postfix;
     * unknownFields are not shown.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += StringDecoder.decode("du=r") + dur
        result += StringDecoder.decode("md=5") + md5
        result += StringDecoder.decode("ur=l") + url
        result += StringDecoder.decode("ex=t") + ext
        result += StringDecoder.decode("sez=i") + size
        return result.joinToString(prefix = StringDecoder.decode("Adou{i"), separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<MediaFile> = object : ProtoAdapter<MediaFile>(
                FieldEncoding.LENGTH_DELIMITED, 
                MediaFile::class, 
                StringDecoder.decode("tgcido.moeaAo/ua.emyopil.msipgg.spi"), 
                Syntax.PROTO_3, 
                null, 
                StringDecoder.decode("asp.itpm_go/irmo")
        ) {
            // Must agree with what encode writes. It starts from the raw unknown-field length and
            // adds tag-plus-value sizes only for emitted fields. For example, dur = 300 adds 3
            // bytes (one tag byte and a 2-byte varint), while a negative dur adds 11 because INT32
            // sign-extends to a 10-byte varint.
            override fun encodedSize(value: MediaFile): Int {
                var size = value.unknownFields.size
                if (value.dur != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.dur)
                if (value.md5 != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.md5)
                if (value.url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.url)
                if (value.ext != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.ext)
                if (value.size != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.size)
                return size
            }

            // Writes known fields in ascending tag order and the unknown-field bytes last, using
            // the same zero checks as encodedSize.
            override fun encode(writer: ProtoWriter, value: MediaFile) {
                if (value.dur != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.dur)
                if (value.md5 != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.md5)
                if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.url)
                if (value.ext != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.ext)
                if (value.size != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.size)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its output from the end, so the steps run backwards and the
            // bytes match the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: MediaFile) {
                writer.writeBytes(value.unknownFields)
                if (value.size != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.size)
                if (value.ext != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.ext)
                if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.url)
                if (value.md5 != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.md5)
                if (value.dur != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.dur)
            }

            // Reads until nextTag returns -1, so absent tags keep their defaults and a repeated
            // tag keeps its last value. Tags other than 1 to 5 go through readUnknownField and
            // come back from endMessageAndGetUnknownFields, which needs the token from
            // beginMessage.
            override fun decode(reader: ProtoReader): MediaFile {
                var dur: Int = 0
                var md5: String = StringDecoder.decode("")
                var url: String = StringDecoder.decode("")
                var ext: String = StringDecoder.decode("")
                var size: Int = 0
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    if (tag == -1) break
                    when (tag) {
                        1 -> dur = ProtoAdapter.INT32.decode(reader)
                        2 -> md5 = ProtoAdapter.STRING.decode(reader)
                        3 -> url = ProtoAdapter.STRING.decode(reader)
                        4 -> ext = ProtoAdapter.STRING.decode(reader)
                        5 -> size = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return MediaFile(
                        dur = dur,
                        md5 = md5,
                        url = url,
                        ext = ext,
                        size = size,
                        unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // No field is marked redacted, so all five are kept and only the unknown-field bytes
            // are dropped.
            override fun redact(value: MediaFile): MediaFile = copy(value, ByteString.EMPTY)
        }

        /** Returns a copy of [record] carrying the given unknown fields. */
        @JvmStatic
        fun copy(record: MediaFile, unknownFields: ByteString): MediaFile =
                MediaFile(record.dur, record.md5, record.url, record.ext, record.size, unknownFields)

        private const val serialVersionUID: Long = 0L
    }
}
