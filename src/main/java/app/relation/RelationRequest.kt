/*
 * Carries a relation request made of a request type, a free-text content string and an event type,
 * and serializes it in protobuf form with the companion ADAPTER. The two typed fields go through
 * FetchResponse.ADAPTER and FunGamePlayType.ADAPTER. Each typed field is left out of the encoding
 * when it holds its NONE constant, and content is left out when it equals the empty literal.
 * During decoding, type numbers those adapters reject are kept as unknown varint fields instead of
 * failing, so they survive a decode and re-encode.
 */
package app.relation

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString
import StringDecoder.StringDecoder as StringTable

/**
 * Instances are immutable. To change a field, use copy, since newBuilder throws.
 */
class RelationRequest(
    @field:WireField(tag = 1, jsonName = "requestType", adapter = "com.prirerex.lib.hiiu.api.relation.RelationRequestType#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
        val requestType: FetchResponse = FetchResponse.RELATION_REQUEST_TYPE_NONE,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
        val content: String = StringTable.decode(""),
    @field:WireField(tag = 3, jsonName = "eventType", adapter = "com.prirerex.lib.hiiu.api.relation.RelationEventType#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2)
        val eventType: FunGamePlayType = FunGamePlayType.RELATION_EVENT_TYPE_NONE,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<RelationRequest, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError(StringTable.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RelationRequest) return false
        // Unknown bytes count too, so a request whose unrecognized type number was preserved
        // differs from an otherwise identical one without it.
        if (unknownFields != other.unknownFields) return false
        if (requestType != other.requestType) return false
        if (content != other.content) return false
        if (eventType != other.eventType) return false
        return true
    }
    override fun hashCode(): Int {
        var result = hashCode
        // The combined value is stored back, so later calls skip recomputation unless it came out
        // as 0.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + requestType.hashCode()
            result = result * 37 + content.hashCode()
            result = result * 37 + eventType.hashCode()
            hashCode = result
        }
        return result
    }
    override fun toString(): String = mutableListOf<String>().apply {
        // The typed fields are appended through their own toString, while content passes through
        // sanitize.
        add(StringTable.decode("rteeep=u_tqys") + requestType)
        add(StringTable.decode("cottnn=e") + sanitize(content))
        add(StringTable.decode("ept_y=neetv") + eventType)
    }.joinToString(prefix = StringTable.decode("Neo{rCiaeegltnsfnaoUityhR"), separator = StringTable.decode(", "), postfix = StringTable.decode("}"))

    fun copy(
        requestType: FetchResponse = this.requestType,
        content: String = this.content,
        eventType: FunGamePlayType = this.eventType,
        unknownFields: ByteString = this.unknownFields
    ): RelationRequest = RelationRequest(requestType, content, eventType, unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L
        @JvmField
        val ADAPTER: ProtoAdapter<RelationRequest> = object : ProtoAdapter<RelationRequest>(
            FieldEncoding.LENGTH_DELIMITED,
            RelationRequest::class,
            StringTable.decode("tgcr.sielmailno/iUn..teheitoo.ygsNCioypepraRaanegeootalpf"),
            Syntax.PROTO_3,
            null,
            StringTable.decode("attaoo/rnleipip.ro")
        ) {
            override fun encodedSize(value: RelationRequest): Int {
                var size = value.unknownFields.size
                // Each typed field is compared against its NONE constant rather than a wire
                // number, so a NONE field contributes no bytes at all.
                if (value.requestType != FetchResponse.RELATION_REQUEST_TYPE_NONE) size += FetchResponse.ADAPTER.encodedSizeWithTag(1, value.requestType)
                if (value.content != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.content)
                if (value.eventType != FunGamePlayType.RELATION_EVENT_TYPE_NONE) size += FunGamePlayType.ADAPTER.encodedSizeWithTag(3, value.eventType)
                return size
            }
            override fun encode(writer: ProtoWriter, value: RelationRequest) {
                if (value.requestType != FetchResponse.RELATION_REQUEST_TYPE_NONE) FetchResponse.ADAPTER.encodeWithTag(writer, 1, value.requestType)
                if (value.content != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.content)
                if (value.eventType != FunGamePlayType.RELATION_EVENT_TYPE_NONE) FunGamePlayType.ADAPTER.encodeWithTag(writer, 3, value.eventType)
                writer.writeBytes(value.unknownFields)
            }
            override fun encode(writer: ReverseProtoWriter, value: RelationRequest) {
                // Output is built from the end, so the unknown bytes are written first and tag 1
                // last. This gives the same final order as the forward encoder.
                writer.writeBytes(value.unknownFields)
                if (value.eventType != FunGamePlayType.RELATION_EVENT_TYPE_NONE) FunGamePlayType.ADAPTER.encodeWithTag(writer, 3, value.eventType)
                if (value.content != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.content)
                if (value.requestType != FetchResponse.RELATION_REQUEST_TYPE_NONE) FetchResponse.ADAPTER.encodeWithTag(writer, 1, value.requestType)
            }
            override fun decode(reader: ProtoReader): RelationRequest {
                // requestType and eventType start at the NONE constants that encode omits, so an
                // absent tag decodes to the same value it was skipped for.
                var requestType: FetchResponse = FetchResponse.RELATION_REQUEST_TYPE_NONE
                var content: String = StringTable.decode("")
                var eventType: FunGamePlayType = FunGamePlayType.RELATION_EVENT_TYPE_NONE
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // An unmappable type number raises EnumConstantNotFoundException. Catching
                        // it leaves requestType at NONE and stores the raw number as a varint
                        // unknown field under tag 1. For example, a value 9 the adapter cannot map
                        // is later re-encoded as tag 1 with varint 9.
                        1 -> try { requestType = FetchResponse.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        2 -> content = ProtoAdapter.STRING.decode(reader)
                        // Same recovery as tag 1: eventType stays at NONE and the raw number is
                        // kept under tag 3.
                        3 -> try { eventType = FunGamePlayType.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                return RelationRequest(
                    requestType = requestType,
                    content = content,
                    eventType = eventType,
                    unknownFields = unknownFields
                )
            }
            // All three declared fields stay. Only the retained unknown bytes, including any
            // preserved type numbers, are removed.
            override fun redact(value: RelationRequest): RelationRequest = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
