/*
 * Models a proto3 request message that holds one enum field, scene, along with the Wire
 * ProtoAdapter that sizes, encodes, decodes and redacts it. The companion ADAPTER is handed to the
 * Message base class, so every instance serializes through it. Decode builds an instance by
 * walking the tags, and both encode paths write it back. Tags the adapter does not recognise are
 * kept in unknownFields, so they survive a round trip. The scene field is left off the wire
 * whenever it equals the NONE constant, which matches proto3 default-value handling.
 */
package app.gift2

import app.gift2.GetExtraGiftSpecieInfoScene.GET_EXTRA_GIFT_SPECIE_INFO_SCENE_NONE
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

class GetExtraGiftSpecieInfoRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.prirerex.lib.hiiu.api.gift.GetExtraGiftSpecieInfoScene#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val scene: GetExtraGiftSpecieInfoScene = GET_EXTRA_GIFT_SPECIE_INFO_SCENE_NONE,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetExtraGiftSpecieInfoRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * This message has no builder, so calling newBuilder always throws AssertionError; build
     * instances with the constructor or copy instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetExtraGiftSpecieInfoRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (scene != other.scene) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // The hash is cached in the base class's hashCode slot, and zero means it is not yet
        // computed, so a value that really hashes to zero is recomputed on every call. Example: an
        // unknownFields hash h and a scene hash s give h*37+s.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + scene.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += StringDecoder.decode("seec=n") + scene
        return result.joinToString(prefix = StringDecoder.decode("GGiqaeetorntff{cSxEieeRptI"), separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
    }

    /**
     * Only unknownFields can be replaced here; scene is always carried over unchanged, and redact
     * relies on that.
     */
    fun copy(unknownFields: ByteString = this.unknownFields): GetExtraGiftSpecieInfoRequest =
        GetExtraGiftSpecieInfoRequest(scene, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GetExtraGiftSpecieInfoRequest> = object : ProtoAdapter<GetExtraGiftSpecieInfoRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            GetExtraGiftSpecieInfoRequest::class, 
            StringDecoder.decode("tgcgEtneppeffg.fae.o.SeaiiqstiltcexRaemp/oGoyGrIo.ipti"),
            Syntax.PROTO_3, 
            null, 
            StringDecoder.decode("a./tpfitoiprgo")
        ) {
            override fun encodedSize(value: GetExtraGiftSpecieInfoRequest): Int {
                var size = value.unknownFields.size
                // A scene equal to NONE adds zero bytes, because encode skips it as well;
                // encodedSize and both encode methods must use the same test or the length
                // prefixes will be wrong.
                if (value.scene != GET_EXTRA_GIFT_SPECIE_INFO_SCENE_NONE) size += GetExtraGiftSpecieInfoScene.ADAPTER.encodedSizeWithTag(1, value.scene)
                return size
            }

            override fun encode(writer: ProtoWriter, value: GetExtraGiftSpecieInfoRequest) {
                if (value.scene != GET_EXTRA_GIFT_SPECIE_INFO_SCENE_NONE) GetExtraGiftSpecieInfoScene.ADAPTER.encodeWithTag(writer, 1, value.scene)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so the steps run in the opposite
            // order to the forward encode: unknown bytes first, then field 1. Both paths end up
            // producing the same byte order.
            override fun encode(writer: ReverseProtoWriter, value: GetExtraGiftSpecieInfoRequest) {
                writer.writeBytes(value.unknownFields)
                if (value.scene != GET_EXTRA_GIFT_SPECIE_INFO_SCENE_NONE) GetExtraGiftSpecieInfoScene.ADAPTER.encodeWithTag(writer, 1, value.scene)
            }

            override fun decode(reader: ProtoReader): GetExtraGiftSpecieInfoRequest {
                var scene: GetExtraGiftSpecieInfoScene = GET_EXTRA_GIFT_SPECIE_INFO_SCENE_NONE
                // forEachTag visits each field in turn and returns the bytes gathered by
                // readUnknownField and addUnknownField. If tag 1 appears more than once, the last
                // value wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> try {
                            scene = GetExtraGiftSpecieInfoScene.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // An enum number that GetExtraGiftSpecieInfoScene does not know does
                            // not fail decoding. It is stored as a varint unknown field under tag
                            // 1, so re-encoding keeps the raw number, while scene keeps its prior
                            // value.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GetExtraGiftSpecieInfoRequest(scene, unknownFields)
            }

            // Redaction only drops the unknown bytes; scene passes through as is.
            override fun redact(value: GetExtraGiftSpecieInfoRequest): GetExtraGiftSpecieInfoRequest = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
