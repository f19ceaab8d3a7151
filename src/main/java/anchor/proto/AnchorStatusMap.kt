/*
 * Holds a map from string keys to int32 values as a Wire proto3 message and converts it to and
 * from the protobuf wire format. The constructor stores an immutable copy of the given map. The
 * nested adapter, created once as ADAPTER in the companion, measures, writes and reads that map
 * under tag 1 through a string-to-int32 map adapter that is built on first use. Any tag other than
 * 1 is kept as unknown fields, and those bytes are written back out on encode.
 */
package anchor.proto

import StringDecoder.StringDecoder

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf

import okio.ByteString

import kotlin.reflect.KClass

class AnchorStatusMap(
    anchor_status_map: Map<String, Int> = emptyMap(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<AnchorStatusMap, Nothing>(ADAPTER, unknownFields) {

    @field:WireField(
        tag = 1,
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        jsonName = "anchorStatusMap",
        schemaIndex = 0
    )
    /**
     * The copy is immutable, so later changes to the caller's map do not reach this message.
     */
    val anchor_status_map: Map<String, Int> = immutableCopyOf(StringDecoder.decode("atpacs_hamnruto_s"), anchor_status_map)

    /**
     * Always throws, so new values are made with the constructor or copy instead of a builder.
     */
    override fun newBuilder(): Nothing {
        throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AnchorStatusMap) return false
        // Unknown fields take part in equality, so two messages with the same map but different
        // preserved bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (anchor_status_map != other.anchor_status_map) return false
        return true
    }

    override fun hashCode(): Int {
        // Zero in the inherited slot means the hash has not been computed yet. With unknown-field
        // hash u and map hash m the result is u*37+m. A result that happens to be 0 is never
        // cached and is recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + anchor_status_map.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty map is left out, so an empty message prints only the prefix and suffix.
        if (anchor_status_map.isNotEmpty()) result += StringDecoder.decode("atps=thmu_ra_cnsoa") + anchor_status_map
        return result.joinToString(StringDecoder.decode(", "), StringDecoder.decode("BAaacsGtcShun{Rrotptesht"), StringDecoder.decode("}"))
    }

    fun copy(
        anchor_status_map: Map<String, Int> = this.anchor_status_map,
        unknownFields: ByteString = this.unknownFields
    ): AnchorStatusMap = AnchorStatusMap(anchor_status_map, unknownFields)

    class AnchorStatusMapAdapter(
        encoding: FieldEncoding,
        type: KClass<AnchorStatusMap>,
        syntax: Syntax
    ) : ProtoAdapter<AnchorStatusMap>(
        encoding,
        type,
        StringDecoder.decode("tgcaantepp.Aug.cGt.oocsantpsBSlhretRaomh/sroyehao.ipci"),
        syntax,
        null,
        StringDecoder.decode("aop.atphcro/irno")
    ) {
        // The provider runs on the first size, encode or decode call, and its adapter is then
        // reused for the life of this adapter.
        private val mapAdapter by lazy(AnchorStatusMapAdapterProvider)

        override fun encodedSize(value: AnchorStatusMap): Int {
            var size = value.unknownFields.size
            // The map adapter counts each entry as its own tag-1 record, so an empty map adds
            // nothing.
            size += mapAdapter.encodedSizeWithTag(1, value.anchor_status_map)
            return size
        }

        override fun encode(writer: ProtoWriter, value: AnchorStatusMap) {
            mapAdapter.encodeWithTag(writer, 1, value.anchor_status_map)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the back, so writing unknown fields first
        // places them after field 1, giving the same byte order as the forward encode.
        override fun encode(writer: ReverseProtoWriter, value: AnchorStatusMap) {
            writer.writeBytes(value.unknownFields)
            mapAdapter.encodeWithTag(writer, 1, value.anchor_status_map)
        }

        override fun decode(reader: ProtoReader): AnchorStatusMap {
            val anchor_status_map = mutableMapOf<String, Int>()
            val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                    // Each tag-1 record carries one entry. putAll merges it in, so a key that
                    // appears twice keeps the value read last.
                    1 -> anchor_status_map.putAll(mapAdapter.decode(reader))
                    else -> reader.readUnknownField(tag)
                }
            }
            return AnchorStatusMap(
                anchor_status_map = anchor_status_map,
                unknownFields = unknownFields
            )
        }

        // Only the unknown fields are dropped; the map is kept as it is.
        override fun redact(value: AnchorStatusMap): AnchorStatusMap {
            return value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<AnchorStatusMap> = AnchorStatusMapAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            AnchorStatusMap::class,
            Syntax.PROTO_3
        )
    }
}
