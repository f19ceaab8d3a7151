/*
 * Defines an immutable proto3 banner message and the Wire ProtoAdapter that sizes, writes, reads
 * and redacts it. The message holds width and height, image and link strings, a repeated sponsor
 * list, a string-to-string image map, a dot id, a jump type enum and a 64-bit id. The no-argument
 * constructor, copy and the adapter's decode all go through the primary constructor, so the list
 * and map always pass through immutableCopyOf. Encoding skips scalar fields equal to their proto3
 * default. Bytes under tags the adapter does not recognize are kept in unknownFields and written
 * back after the known fields.
 */
package app.banner2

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
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Scalar fields are OMIT_IDENTITY, so they are written only when they differ from their zero
 * value. Tags run 1 to 8 and then 10, so a tag-9 field read from the wire maps to no property and
 * ends up in unknownFields.
 */
class Banner2(
    @field:WireField(
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
        tag = 1
    )
    val width: Int,
    @field:WireField(
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
        tag = 2
    )
    val height: Int,
    @field:WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
        tag = 3
    )
    val image: String,
    @field:WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
        tag = 4
    )
    val link: String,
    sponsors: List<UserInfo2>,
    i18n_image: Map<String, String>,
    @field:WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "dotId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 6,
        tag = 7
    )
    val dot_id: String,
    @field:WireField(
        adapter = "com.prirerex.lib.pbrevenue.JumpType#ADAPTER",
        jsonName = "jumpType",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 7,
        tag = 8
    )
    val jump_type: EvaluationCallInfo,
    @field:WireField(
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 8,
        tag = 10
    )
    val id: Long,
    unknownFields: ByteString
) : Message<Banner2, Nothing>(ADAPTER, unknownFields) {
    // With the REPEATED label, each element is written as its own tag-5 record, and decode appends
    // one element per record.
    @field:WireField(
        adapter = "com.prirerex.lib.pbrevenue.UserInfo#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 4,
        tag = 5
    )
    // This property shadows the constructor parameter of the same name and stores what
    // immutableCopyOf returns, not the argument itself; the first argument is only a name handed
    // to immutableCopyOf.
    val sponsors: List<UserInfo2> = immutableCopyOf(StringDecoder.decode("spnrooss"), sponsors)

    // This map field has no label and uses STRING for both keyAdapter and adapter. On the wire
    // each entry is a tag-6 record sized and written through i18nImageAdapter.
    @field:WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "i18nImage",
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 5,
        tag = 6
    )
    val i18n_image: Map<String, String> = immutableCopyOf(StringDecoder.decode("igae8i_1mn"), i18n_image)

    // Builds the default instance: zero width, height and id, an empty list and map,
    // JUMP_TYPE_NONE and no unknown bytes.
    constructor() : this(
        0, 0, StringDecoder.decode(""), StringDecoder.decode(""), emptyList(),
        emptyMap(), StringDecoder.decode(""), EvaluationCallInfo.JUMP_TYPE_NONE, 0L, ByteString.EMPTY
    )

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Banner2) return false
        // unknownFields is compared first, so two banners with identical properties but different
        // preserved unknown bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (image != other.image) return false
        if (link != other.link) return false
        // sponsors compare in order, so the same sponsors in another order differ; the map
        // comparison ignores entry order.
        if (sponsors != other.sponsors) return false
        if (i18n_image != other.i18n_image) return false
        if (dot_id != other.dot_id) return false
        if (jump_type != other.jump_type) return false
        if (id != other.id) return false
        return true
    }

    override fun hashCode(): Int {
        // hashCode is the cache field inherited from Message, and zero means not yet computed. A
        // message whose hash really works out to 0 is therefore recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the next field's hash, in the same order equals
            // checks them; for example, an unknown-field hash of 1 and width 2 give 1*37+2 = 39
            // before height is added.
            result = result * 37 + width
            result = result * 37 + height
            result = result * 37 + image.hashCode()
            result = result * 37 + link.hashCode()
            result = result * 37 + sponsors.hashCode()
            result = result * 37 + i18n_image.hashCode()
            result = result * 37 + dot_id.hashCode()
            result = result * 37 + jump_type.hashCode()
            result = result * 37 + id.hashCode()
            hashCode = result
        }
        return result
    }

    // The builder type parameter is Nothing, so any call fails with AssertionError; use copy to
    // derive changed instances.
    override fun newBuilder(): Nothing = throw AssertionError(
        StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a")
    )

    override fun toString(): String {
        val result = mutableListOf<String>()
        // image, link and dot_id pass through sanitize. sponsors and i18n_image appear only when
        // non-empty, and every other field is listed even at its default.
        result += StringDecoder.decode("wdhi=t") + width
        result += StringDecoder.decode("height=") + height
        result += StringDecoder.decode("iaem=g") + sanitize(image)
        result += StringDecoder.decode("lkn=i") + sanitize(link)
        if (sponsors.isNotEmpty()) result += StringDecoder.decode("s=pnrooss") + sponsors
        if (i18n_image.isNotEmpty()) result += StringDecoder.decode("igmia=n8e_1") + i18n_image
        result += StringDecoder.decode("dot_id=") + sanitize(dot_id)
        result += StringDecoder.decode("jep=mt_uyp") + jump_type
        result += StringDecoder.decode("i=d") + id
        return result.joinToString(
            prefix = StringDecoder.decode("Genan{tfrBi"), separator = ", ",
            postfix = StringDecoder.decode("}")
        )
    }

    // Each argument defaults to the current value. The result goes through the primary
    // constructor, so a new list or map passes through immutableCopyOf again.
    fun copy(
        width: Int = this.width,
        height: Int = this.height,
        image: String = this.image,
        link: String = this.link,
        sponsors: List<UserInfo2> = this.sponsors,
        i18n_image: Map<String, String> = this.i18n_image,
        dot_id: String = this.dot_id,
        jump_type: EvaluationCallInfo = this.jump_type,
        id: Long = this.id,
        unknownFields: ByteString = this.unknownFields
    ): Banner2 = Banner2(
        width, height, image, link, sponsors, i18n_image,
        dot_id, jump_type, id, unknownFields
    )

    companion object {
        private const val serialVersionUID: Long = 0L

        // This shared adapter is passed to the Message superclass. It uses LENGTH_DELIMITED
        // encoding, proto3 syntax and a null identity, and the decoded strings serve as its type
        // URL and source file.
        @JvmField
        val ADAPTER: ProtoAdapter<Banner2> = object : ProtoAdapter<Banner2>(
            FieldEncoding.LENGTH_DELIMITED, Banner2::class,
            StringDecoder.decode("tgcvfye/enom.rpealrniu.bppenaBGo.etogise"), Syntax.PROTO_3, null,
            StringDecoder.decode("p/etoi/taeo/fbutnoipo.vegrfuprr")
        ) {
            // Map adapter for the i18n_image field, created on first use.
            private val i18nImageAdapter: ProtoAdapter<Map<String, String>> by lazy {
                ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
            }

            // The total must equal the bytes both encode methods write under the same conditions,
            // because an enclosing message uses it as a length prefix. For example, width = 300
            // costs a one-byte key plus a two-byte varint, 3 bytes, while width = -1 costs 11,
            // because INT32 sign-extends negatives to a ten-byte varint.
            override fun encodedSize(`value`: Banner2): Int {
                var size = value.unknownFields.size
                if (value.width != 0) size += INT32.encodedSizeWithTag(1, value.width)
                if (value.height != 0) size += INT32.encodedSizeWithTag(2, value.height)
                if (value.image != "") size += STRING.encodedSizeWithTag(3, value.image)
                if (value.link != "") size += STRING.encodedSizeWithTag(4, value.link)
                // An empty sponsor list or map adds 0 bytes, so tags 5 and 6 need no default
                // check.
                size += UserInfo2.ADAPTER.asRepeated().encodedSizeWithTag(
                    5,
                    value.sponsors
                )
                size += i18nImageAdapter.encodedSizeWithTag(
                    6,
                    value.i18n_image
                )
                if (value.dot_id != "") size += STRING.encodedSizeWithTag(7, value.dot_id)
                if (value.jump_type != EvaluationCallInfo.JUMP_TYPE_NONE) size += EvaluationCallInfo.ADAPTER.encodedSizeWithTag(
                    8, value.jump_type
                )
                // Tag 10 still fits a one-byte key (10 shl 3 = 80), so id = 1 costs 2 bytes.
                if (value.id != 0L) size += INT64.encodedSizeWithTag(10, value.id)
                return size
            }

            // Writes tags in ascending order, each gated exactly as in encodedSize, then appends
            // the preserved unknown bytes.
            override fun encode(writer: ProtoWriter, `value`: Banner2) {
                if (value.width != 0) INT32.encodeWithTag(writer, 1, value.width)
                if (value.height != 0) INT32.encodeWithTag(writer, 2, value.height)
                if (value.image != "") STRING.encodeWithTag(writer, 3, value.image)
                if (value.link != "") STRING.encodeWithTag(writer, 4, value.link)
                UserInfo2.ADAPTER.asRepeated().encodeWithTag(
                    writer, 5, value.sponsors
                )
                i18nImageAdapter.encodeWithTag(writer, 6, value.i18n_image)
                if (value.dot_id != "") STRING.encodeWithTag(writer, 7, value.dot_id)
                if (value.jump_type != EvaluationCallInfo.JUMP_TYPE_NONE) EvaluationCallInfo.ADAPTER.encodeWithTag(
                    writer, 8,
                    value.jump_type
                )
                if (value.id != 0L) INT64.encodeWithTag(writer, 10, value.id)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its output from the end, so the calls run backwards:
            // unknown bytes first, then tags 10 down to 1. The final bytes match the forward
            // encode, and reordering one method without the other makes the two writers disagree.
            override fun encode(writer: ReverseProtoWriter, `value`: Banner2) {
                writer.writeBytes(value.unknownFields)
                if (value.id != 0L) INT64.encodeWithTag(writer, 10, value.id)
                if (value.jump_type != EvaluationCallInfo.JUMP_TYPE_NONE) EvaluationCallInfo.ADAPTER.encodeWithTag(
                    writer, 8,
                    value.jump_type
                )
                if (value.dot_id != "") STRING.encodeWithTag(writer, 7, value.dot_id)
                i18nImageAdapter.encodeWithTag(writer, 6, value.i18n_image)
                UserInfo2.ADAPTER.asRepeated().encodeWithTag(
                    writer, 5, value.sponsors
                )
                if (value.link != "") STRING.encodeWithTag(writer, 4, value.link)
                if (value.image != "") STRING.encodeWithTag(writer, 3, value.image)
                if (value.height != 0) INT32.encodeWithTag(writer, 2, value.height)
                if (value.width != 0) INT32.encodeWithTag(writer, 1, value.width)
            }

            override fun decode(reader: ProtoReader): Banner2 {
                // Locals start at the proto3 defaults, so any field absent from the input keeps
                // its default.
                var width = 0
                var height = 0
                var image = StringDecoder.decode("")
                var link = StringDecoder.decode("")
                val sponsors = mutableListOf<UserInfo2>()
                val i18n_image = mutableMapOf<String, String>()
                var dot_id = StringDecoder.decode("")
                var jump_type = EvaluationCallInfo.JUMP_TYPE_NONE
                var id = 0L
                // The token from beginMessage must be passed to endMessageAndGetUnknownFields
                // after the loop; that call closes the message and collects the skipped bytes.
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    if (tag == -1) break
                    when (tag) {
                        1 -> width = INT32.decode(reader)
                        2 -> height = INT32.decode(reader)
                        3 -> image = STRING.decode(reader)
                        4 -> link = STRING.decode(reader)
                        5 -> sponsors += UserInfo2.ADAPTER.decode(reader)
                        // Each tag-6 record decodes as one entry, and putAll merges it in, so a
                        // key seen twice keeps the later value.
                        6 -> i18n_image.putAll(i18nImageAdapter.decode(reader))
                        7 -> dot_id = STRING.decode(reader)
                        // An enum number that EvaluationCallInfo does not define raises no error.
                        // jump_type keeps its current value, and the raw number is stored as an
                        // unknown varint field, so re-encoding writes it back.
                        8 -> try {
                            jump_type = EvaluationCallInfo.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(
                                tag, FieldEncoding.VARINT,
                                e.value.toLong()
                            )
                        }
                        10 -> id = INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Banner2(
                    width, height, image, link,
                    sponsors, i18n_image, dot_id, jump_type, id,
                    reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Keeps every scalar and the map unchanged, redacts each sponsor through UserInfo2's
            // adapter and drops the unknown bytes.
            override fun redact(`value`: Banner2): Banner2 = value.copy(
                sponsors = value.sponsors.redactElements(UserInfo2.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
