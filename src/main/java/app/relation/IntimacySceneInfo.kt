/*
 * Defines a proto3 message made of an optional Page at tag 1, an IntimacyScene enum at tag 2 and a
 * string tag at tag 3, using Wire. The companion ADAPTER sizes, encodes, decodes and redacts
 * instances. Fields are skipped on encode when they hold defaults: a null page,
 * INTIMACY_SCENE_NONE, or an empty tag. When decode meets an enum number this build does not know,
 * it moves that number into unknownFields instead of failing. Instances are immutable, and changes
 * go through copy.
 */
package app.relation

import com.prirerex.lib.scommon.Page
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
import StringDecoder.StringDecoder as CharReader

/**
 * Constructor defaults match what decode assumes for fields that are absent from the bytes.
 */
class IntimacySceneInfo(
    @field:WireField(
        tag = 1,
        adapter = "com.prirerex.lib.scommon.Page#ADAPTER",
        schemaIndex = 0,
        label = WireField.Label.OMIT_IDENTITY
    )
    val page: Page? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.prirerex.lib.hiiu.api.relation.IntimacyScene#ADAPTER",
        schemaIndex = 1,
        label = WireField.Label.OMIT_IDENTITY
    )
    val scene: IntimacyScene = IntimacyScene.INTIMACY_SCENE_NONE,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 2,
        label = WireField.Label.OMIT_IDENTITY
    )
    val tag: String = CharReader.decode(""),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<IntimacySceneInfo, Nothing>(ADAPTER, unknownFields) {
    /**
     * No builder exists, so this always throws; derive new instances with copy.
     */
    public override fun newBuilder(): Nothing {
        throw AssertionError(CharReader.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is IntimacySceneInfo) return false
        // Messages that differ only in preserved unknown tags are treated as unequal.
        if (unknownFields != other.unknownFields) return false
        return page == other.page && scene == other.scene && tag == other.tag
    }

    override fun hashCode(): Int {
        // A cached value of 0 means the hash has not been computed, so it is recomputed and stored
        // here.
        var result = hashCode
        if (result != 0) return result
        result = unknownFields.hashCode()
        // A null page contributes 0 to the hash, which keeps it stable for messages without a
        // page.
        result = result * 37 + (page?.hashCode() ?: 0)
        result = result * 37 + scene.hashCode()
        result = result * 37 + tag.hashCode()
        hashCode = result
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        if (page != null) result += CharReader.decode("peg=a") + page
        result += CharReader.decode("seec=n") + scene
        // Wire's sanitize is applied to tag before it is joined, so the text it contributes cannot
        // break the comma-separated output.
        result += CharReader.decode("ta=g") + sanitize(tag)
        return result.joinToString(
            prefix = CharReader.decode("LmicIqyitaetsRn{"),
            separator = ", ",
            postfix = CharReader.decode("}")
        )
    }

    fun copy(
        page: Page? = this.page,
        scene: IntimacyScene = this.scene,
        tag: String = this.tag,
        unknownFields: ByteString = this.unknownFields
    ): IntimacySceneInfo = IntimacySceneInfo(page, scene, tag, unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<IntimacySceneInfo> = object :
            ProtoAdapter<IntimacySceneInfo>(
                FieldEncoding.LENGTH_DELIMITED,
                IntimacySceneInfo::class,
                CharReader.decode("tgcr.iye/tIelaom..atgmLRiiysie.cpaipnpontqaleoso"),
                Syntax.PROTO_3,
                null,
                CharReader.decode("attaoo/rnleipip.ro")
            ) {
            // This must agree byte for byte with encode. For example, a tag of three ASCII
            // characters adds 5 bytes: 1 key byte, 1 length byte and 3 data bytes.
            override fun encodedSize(`value`: IntimacySceneInfo): Int {
                var size = value.unknownFields.size
                if (value.page != null) size += Page.ADAPTER.encodedSizeWithTag(1, value.page)
                // INTIMACY_SCENE_NONE is the identity value for this field, so it is never
                // written.
                if (value.scene != IntimacyScene.INTIMACY_SCENE_NONE)
                    size += IntimacyScene.ADAPTER.encodedSizeWithTag(2, value.scene)
                if (value.tag != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.tag)
                return size
            }

            // Known fields are written in ascending tag order, followed by the preserved unknown
            // bytes.
            override fun encode(writer: ProtoWriter, `value`: IntimacySceneInfo) {
                if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 1, value.page)
                if (value.scene != IntimacyScene.INTIMACY_SCENE_NONE)
                    IntimacyScene.ADAPTER.encodeWithTag(writer, 2, value.scene)
                if (value.tag != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.tag)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer prepends, so the order here is the mirror image of the forward
            // encode, which yields the same final byte layout.
            override fun encode(writer: ReverseProtoWriter, `value`: IntimacySceneInfo) {
                writer.writeBytes(value.unknownFields)
                if (value.tag != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.tag)
                if (value.scene != IntimacyScene.INTIMACY_SCENE_NONE)
                    IntimacyScene.ADAPTER.encodeWithTag(writer, 2, value.scene)
                if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 1, value.page)
            }

            override fun decode(reader: ProtoReader): IntimacySceneInfo {
                var page: Page? = null
                var scene: IntimacyScene = IntimacyScene.INTIMACY_SCENE_NONE
                var tag: String = CharReader.decode("")
                val token = reader.beginMessage()
                while (true) {
                    // The loop variable is named tag1 so it does not shadow the local tag string
                    // being filled in.
                    when (val tag1 = reader.nextTag()) {
                        -1 -> break
                        1 -> page = Page.ADAPTER.decode(reader)
                        // An unrecognised enum number does not abort decoding.
                        2 -> try {
                            scene = IntimacyScene.ADAPTER.decode(reader)
                        }
                        catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // The raw number is stored as a varint unknown field, so re-encoding
                            // keeps it, while scene stays at the default or at any earlier valid
                            // value.
                            reader.addUnknownField(tag1, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // A repeated tag 3 overwrites the earlier value, so the last occurrence
                        // wins.
                        3 -> tag = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag1)
                    }
                }
                // endMessageAndGetUnknownFields both closes the message opened by beginMessage and
                // gathers every skipped or unrecognised field.
                return IntimacySceneInfo(
                    page = page,
                    scene = scene,
                    tag = tag,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Only page is redacted and unknownFields cleared; scene and tag pass through
            // unchanged.
            override fun redact(`value`: IntimacySceneInfo): IntimacySceneInfo = value.copy(
                page = value.page?.let(Page.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        // Fixed serialization version for this Serializable message.
        private const val serialVersionUID: Long = 0L
    }
}
