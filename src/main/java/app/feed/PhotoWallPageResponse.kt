/*
 * Defines an immutable proto3 response holding an optional Page at tag 1 and a repeated list of
 * UserProfile at tag 2, together with its Wire ProtoAdapter. decode gathers list elements into a
 * mutable list in wire order. The constructor then stores an immutable copy, so later changes to
 * the caller's list don't reach the message. Both encoders and the size calculation write the list
 * through UserProfile.ADAPTER.asRepeated, and unknown tags are preserved in unknownFields.
 * Redaction is applied to the page and to every list element.
 */
package app.feed

import StringDecoder.StringDecoder
import com.prirerex.lib.scommon.Page
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

/**
 * page is optional. list defaults to empty, which adds no bytes on the wire.
 */
class PhotoWallPageResponse(
    @field:WireField(tag = 1, adapter = "com.prirerex.lib.scommon.Page#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    val page: Page? = null,
    list: List<UserProfile> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<PhotoWallPageResponse, Nothing>(ADAPTER, unknownFields) {
    /**
     * immutableCopyOf stores a read-only copy of the constructor argument. Its decoded name string
     * is used only to label that argument.
     */
    @field:WireField(tag = 2, adapter = "com.prirerex.lib.api.photowall.PhotoWallVideoPictureItem#ADAPTER", label = WireField.Label.REPEATED, schemaIndex = 1)
    val list: List<UserProfile> = immutableCopyOf(StringDecoder.decode("lits"), list)

    /**
     * This message has no builder, so this always throws AssertionError.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PhotoWallPageResponse) return false
        if (unknownFields != other.unknownFields) return false
        if (page != other.page) return false
        // List equality is element by element and order-sensitive, so the same profiles in a
        // different order are unequal.
        if (list != other.list) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (page?.hashCode() ?: 0)
            // The list hash is folded in last. With invented hashes unknownFields 1, page 0 (null)
            // and list 3, the result is (1 * 37 + 0) * 37 + 3 = 1372.
            result = result * 37 + list.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (page != null) result += StringDecoder.decode("peg=a") + page
        // An empty list is left out of the text just as a null page is.
        if (list.isNotEmpty()) result += StringDecoder.decode("lts=i") + list
        return result.joinToString(prefix = StringDecoder.decode("Plc{VutopdseotloRehaiPWri"), separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<PhotoWallPageResponse> = object : ProtoAdapter<PhotoWallPageResponse>(
            FieldEncoding.LENGTH_DELIMITED, 
            PhotoWallPageResponse::class, 
            StringDecoder.decode("tgcplaPsooohirg.ttoyp.oiemaVpsleoilppllwuac/to.W.iahoRePed"), 
            Syntax.PROTO_3, 
            null, 
            StringDecoder.decode("aooortolppp.t/awilh")
        ) {
            override fun encodedSize(value: PhotoWallPageResponse): Int {
                var size = value.unknownFields.size
                if (value.page != null) size += Page.ADAPTER.encodedSizeWithTag(1, value.page)
                // asRepeated sums one keyed entry per element, so an empty list adds 0 and two
                // 4-byte profiles add 2 * (1 + 1 + 4) = 12.
                size += UserProfile.ADAPTER.asRepeated().encodedSizeWithTag(2, value.list)
                return size
            }

            override fun encode(writer: ProtoWriter, value: PhotoWallPageResponse) {
                if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 1, value.page)
                // Elements are written in list order, each under its own tag 2, after the page and
                // before unknownFields.
                UserProfile.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.list)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: PhotoWallPageResponse) {
                writer.writeBytes(value.unknownFields)
                // The reverse order (unknown bytes, then the list, then the page) produces the
                // same final layout as the forward encoder.
                UserProfile.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.list)
                if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 1, value.page)
            }

            override fun decode(reader: ProtoReader): PhotoWallPageResponse {
                var page: Page? = null
                // This list collects elements during decoding and is copied by the constructor, so
                // the message never shares it.
                val lits = mutableListOf<UserProfile>()
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> page = Page.ADAPTER.decode(reader)
                        // Each tag 2 occurrence appends one decoded profile, keeping wire order.
                        2 -> lits.add(UserProfile.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                // unknownFields must be taken only after the loop has consumed every tag.
                return PhotoWallPageResponse(
                    page = page,
                    list = lits,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // redactElements runs UserProfile.ADAPTER.redact on each element and returns a new
            // list, so the original message is left unchanged.
            override fun redact(value: PhotoWallPageResponse): PhotoWallPageResponse = PhotoWallPageResponse(
                page = value.page?.let(Page.ADAPTER::redact),
                list = value.list.redactElements(UserProfile.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
