/*
 * Defines an immutable proto3 request message with a string live_id under tag 1 and an enum scene
 * under tag 2, plus the Wire ProtoAdapter that sizes, writes and reads it. encodedSize and both
 * encode methods skip a field when live_id is the empty string or scene is the NONE constant.
 * decode starts from those same defaults, so an omitted field reads back unchanged. Bytes under
 * tags the adapter does not handle are kept in unknownFields. They count in equals and hashCode,
 * are written back out on encode, and are dropped by redact.
 */
package app.live2

import app.live2.EnterTicketScene.GET_ENTER_TICKET_INFO_SCENE_NONE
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
import StringDecoder.StringDecoder

/**
 * Both fields are labelled OMIT_IDENTITY, so their proto3 default is never written. unknownFields
 * goes to the Message base class, which holds it for comparison, hashing and re-encoding.
 */
class EnterTicketInfoRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "liveId",
        schemaIndex = 0
    )
    val live_id: String = StringDecoder.decode(""),
    @field:WireField(
        tag = 2,
        adapter = "com.prirerex.lib.api.live.GetEnterTicketInfoScene#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val scene: CacheIndex = CacheIndex.GET_ENTER_TICKET_INFO_SCENE_NONE,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<EnterTicketInfoRequest, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
    )
    /**
     * The second Message type argument is Nothing, so there is no builder and this always throws.
     * Use copy to change a field.
     */
    override fun newBuilder(): Nothing = throw
    AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EnterTicketInfoRequest) return false
        // unknownFields is checked first. Two requests with equal live_id and scene but different
        // unknown tags are therefore not equal.
        if (unknownFields != other.unknownFields) return false

        if (live_id != other.live_id) return false
        if (scene != other.scene) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the base class, and 0 means it has not been computed yet. Fields
        // are folded in with multiplier 37 in declaration order: with unknown-bytes hash h,
        // live_id hash a and scene hash b, the result is (h*37+a)*37+b.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + live_id.hashCode()
            result = result * 37 + scene.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()

        // live_id is passed through Wire's sanitize before it joins the text form.
        result += StringDecoder.decode("liediv=_") + sanitize(live_id)

        result += StringDecoder.decode("seec=n") + scene

        return result.joinToString(prefix = StringDecoder.decode("GTfEe{cqktnrneReeIttoi"),
            separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))

    }

    /**
     * Returns a new instance. Any argument left out keeps this object's value, including its
     * unknownFields.
     */
    fun copy(
        live_id: String = this.live_id,
        scene: CacheIndex = this.scene,
        unknownFields: ByteString = this.unknownFields,
    ): EnterTicketInfoRequest = EnterTicketInfoRequest(
        live_id,
        scene, unknownFields
    )

    companion object {
        private const val serialVersionUID: Long = 0L

        // This adapter is handed to the Message constructor above. It declares the message
        // LENGTH_DELIMITED when nested in another message and uses proto3 rules.
        @JvmField
        val ADAPTER: ProtoAdapter<EnterTicketInfoRequest> = object :
            ProtoAdapter<EnterTicketInfoRequest>(
                FieldEncoding.LENGTH_DELIMITED,
                EnterTicketInfoRequest::class,
                StringDecoder.decode("tgclEkeooven.sirolatIoptqiGfpey/caTeimR.ige.ete.pn"),
                Syntax.PROTO_3,
                null, StringDecoder.decode("a./tpvieoiprlo")
            ) {
            // The result must equal the number of bytes encode writes. Fields are counted under
            // the same non-default conditions, and the raw unknown bytes are added on top.
            override fun encodedSize(value: EnterTicketInfoRequest): Int {
                var size = value.unknownFields.size
                if (value.live_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
                    value.live_id)
                if (value.scene != GET_ENTER_TICKET_INFO_SCENE_NONE)
                    size += CacheIndex.ADAPTER.encodedSizeWithTag(2,
                    value.scene)
                return size
            }

            override fun encode(writer: ProtoWriter, value: EnterTicketInfoRequest) {
                if (value.live_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.live_id)
                if (value.scene != GET_ENTER_TICKET_INFO_SCENE_NONE)
                    CacheIndex.ADAPTER.encodeWithTag(writer, 2,
                    value.scene)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so calls run opposite to the
            // forward encode: unknown bytes first, then tag 2, then tag 1. The finished bytes come
            // out in the same order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: EnterTicketInfoRequest):
                Unit {
                writer.writeBytes(value.unknownFields)
                if (value.scene != GET_ENTER_TICKET_INFO_SCENE_NONE)
                    CacheIndex.ADAPTER.encodeWithTag(writer, 2,
                    value.scene)
                if (value.live_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.live_id)
            }

            override fun decode(reader: ProtoReader): EnterTicketInfoRequest {
                var live_id: String = StringDecoder.decode("")
                var scene: CacheIndex = GET_ENTER_TICKET_INFO_SCENE_NONE
                // forEachTag visits every tag in the input and returns the bytes that
                // readUnknownField and addUnknownField collected along the way.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> live_id = ProtoAdapter.STRING.decode(reader)
                        // A scene number with no matching enum constant does not fail the decode.
                        // It is stored as a VARINT unknown field under tag 2, so it survives
                        // re-encoding, while scene keeps its NONE default.
                        2 -> try {
                            scene = CacheIndex.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }

                        else -> reader.readUnknownField(tag)
                    }
                }
                return EnterTicketInfoRequest(
                    live_id = live_id,
                    scene = scene,
                    unknownFields = unknownFields
                )
            }

            // Redaction only clears unknownFields; live_id and scene are returned unchanged.
            override fun redact(value: EnterTicketInfoRequest): EnterTicketInfoRequest =
                value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
