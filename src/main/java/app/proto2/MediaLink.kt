/*
 * Describes a media link with url, width, height, a repeated list of action strings and an
 * ext_json string, as an immutable proto3 message on tags 1 to 4 and 7. Scalars are written only
 * when they differ from their defaults, while the action list always goes to the repeated adapter,
 * which writes one tag-4 entry per element and nothing for an empty list. The companion ADAPTER
 * decodes by collecting actions into a mutable list, which the constructor then stores as
 * immutable. Unrecognised fields, including tags 5 and 6, land in unknownFields and are written
 * back unchanged.
 */
package app.proto2

import StringDecoder.StringDecoder
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Scalar properties are constructor vals, but action is a plain constructor parameter so the
 * constructor can pass it through immutableCopyOf before storing it.
 */
class MediaLink(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val url: String = StringDecoder.decode(""),
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val width: Long = 0L,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
    )
    val height: Long = 0L,
    action: List<String> = emptyList(),
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "extJson",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4
    )
    val ext_json: String = StringDecoder.decode(""),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<MediaLink, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED,
        schemaIndex = 3
    )
    /**
     * Storing the list through immutableCopyOf keeps callers from holding a list they can mutate
     * through this message, including the decoder's mutable list.
     */
    val action: List<String> = immutableCopyOf(StringDecoder.decode("atocni"), action)

    /**
     * Always throws, so modified links must be made with copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is MediaLink) return false
        if (unknownFields != other.unknownFields) return false
        if (url != other.url) return false
        if (width != other.width) return false
        if (height != other.height) return false
        // Lists compare element by element in order, so the same actions in a different order make
        // two links unequal.
        if (action != other.action) return false
        if (ext_json != other.ext_json) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + url.hashCode()
            result = result * 37 + width.hashCode()
            result = result * 37 + height.hashCode()
            result = result * 37 + action.hashCode()
            result = result * 37 + ext_json.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += StringDecoder.decode("ur=l") + sanitize(url)
        result += StringDecoder.decode("wdhi=t") + width
        result += StringDecoder.decode("height=") + height
        // action is printed only when it is non-empty, while url, width, height and ext_json
        // always appear.
        if (action.isNotEmpty()) result += StringDecoder.decode("action=") + sanitize(action)
        result += StringDecoder.decode("e=x_ostnj") + sanitize(ext_json)
        return result.joinToString(prefix = StringDecoder.decode("Itemno{gceaiS"), separator = ", ", postfix = StringDecoder.decode("}"))
    }

    fun copy(
        url: String = this.url,
        width: Long = this.width,
        height: Long = this.height,
        action: List<String> = this.action,
        ext_json: String = this.ext_json,
        unknownFields: ByteString = this.unknownFields
    ): MediaLink = MediaLink(url, width, height, action, ext_json, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<MediaLink> = object : ProtoAdapter<MediaLink>(
            FieldEncoding.LENGTH_DELIMITED, 
            MediaLink::class, 
            StringDecoder.decode("tgchgnlmucg.itoaaeom.pepIe.aS/pii.eysioio"), 
            Syntax.PROTO_3, 
            null, 
            StringDecoder.decode("a_tmos/rgoompip.ro")
        ) {
            // For example, url "a" costs 1+1+1 = 3 bytes and width 300 costs a tag byte plus a
            // 2-byte varint, 3 bytes. Actions ["x", "yz"] add 3 + 4 = 7 bytes, giving 13 plus the
            // unknown bytes.
            override fun encodedSize(value: MediaLink): Int {
                var size = value.unknownFields.size
                if (value.url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.url)
                if (value.width != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.width)
                if (value.height != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.height)
                // No emptiness check is needed here, because the repeated adapter sizes an empty
                // list as zero and writes nothing for it.
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(4, value.action)
                if (value.ext_json != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.ext_json)
                return size
            }

            override fun encode(writer: ProtoWriter, value: MediaLink) {
                if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
                if (value.width != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.width)
                if (value.height != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.height)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.action)
                if (value.ext_json != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.ext_json)
                writer.writeBytes(value.unknownFields)
            }

            // Tags go in descending order, 7, 4, 3, 2 then 1, after the unknown bytes, because the
            // reverse writer builds the output from the end.
            override fun encode(writer: ReverseProtoWriter, value: MediaLink) {
                writer.writeBytes(value.unknownFields)
                if (value.ext_json != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.ext_json)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.action)
                if (value.height != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.height)
                if (value.width != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.width)
                if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
            }

            override fun decode(reader: ProtoReader): MediaLink {
                var url: String = StringDecoder.decode("")
                var width: Long = 0L
                var height: Long = 0L
                // Each tag-4 occurrence is appended in arrival order, so the list keeps the order
                // of the repeated entries on the wire.
                val action = mutableListOf<String>()
                var ext_json: String = StringDecoder.decode("")
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> url = ProtoAdapter.STRING.decode(reader)
                        2 -> width = ProtoAdapter.INT64.decode(reader)
                        3 -> height = ProtoAdapter.INT64.decode(reader)
                        // Repeated strings are never packed, so every element arrives as its own
                        // tag-4 field and is decoded one at a time.
                        4 -> action.add(ProtoAdapter.STRING.decode(reader))
                        7 -> ext_json = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return MediaLink(
                    url = url,
                    width = width,
                    height = height,
                    action = action,
                    ext_json = ext_json,
                    unknownFields = unknownFields
                )
            }

            // Redaction clears only the unknown bytes, and url, sizes, actions and ext_json are
            // kept as they are.
            override fun redact(value: MediaLink): MediaLink = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
