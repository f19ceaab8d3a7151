/*
 * Models a proto3 request with a string live_id under tag 1 and an enum scene under tag 2, along
 * with the Wire ProtoAdapter that computes its size, writes it and parses it. Writing omits
 * live_id when it equals the empty string and scene when it is GET_GIFT_ACTION_SCENE_NONE. Parsing
 * starts from those values, so omitted fields return as defaults. Bytes under unhandled tags
 * travel in unknownFields, which take part in equality and hashing, are written back on encode and
 * are emptied by redact.
 */
package app.live2

import app.live2.ZentaRiaScene.GET_GIFT_ACTION_SCENE_NONE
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
 * OMIT_IDENTITY on both fields means a default value produces no bytes. unknownFields is passed to
 * the Message base class, which stores it.
 */
class ZentaRiaRequest(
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
        adapter = "com.prirerex.lib.api.live.GetZentaRiaScene#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val scene: AnimEndCallback = GET_GIFT_ACTION_SCENE_NONE,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZentaRiaRequest, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
    )
    /**
     * No builder exists for this message type, so this always throws an AssertionError; change
     * fields with copy instead.
     */
    override fun newBuilder(): Nothing = throw
    AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZentaRiaRequest) return false
        // Messages whose unknown bytes differ are never equal, even when live_id and scene match.
        if (unknownFields != other.unknownFields) return false

        if (live_id != other.live_id) return false
        if (scene != other.scene) return false
        return true
    }

    override fun hashCode(): Int {
        // The result is computed once and stored in the base class, with 0 meaning not yet
        // computed. The unknown-bytes hash is multiplied by 37 before adding each field's hash in
        // turn.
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

        // Wire's sanitize is applied to live_id before it is placed in the text form.
        result += StringDecoder.decode("liediv=_") + sanitize(live_id)

        result += StringDecoder.decode("seec=n") + scene

        return result.joinToString(prefix = StringDecoder.decode("Gc{ttntGqeefoiiRA"),
            separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))

    }

    /**
     * Produces a new message. Parameters left out take this instance's values, unknown bytes
     * included.
     */
    fun copy(
        live_id: String = this.live_id,
        scene: AnimEndCallback = this.scene,
        unknownFields: ByteString = this.unknownFields,
    ): ZentaRiaRequest = ZentaRiaRequest(
        live_id,
        scene, unknownFields
    )

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<ZentaRiaRequest> = object :
            ProtoAdapter<ZentaRiaRequest>(
                FieldEncoding.LENGTH_DELIMITED,
                ZentaRiaRequest::class,
                StringDecoder.decode("tgclGo.iitnooece..ilptgaAevq/RmeiofGsp.ipyeat"),
                Syntax.PROTO_3,
                null, StringDecoder.decode("a./tpvieoiprlo")
            ) {
            // The size must agree byte for byte with encode, so it uses the same checks against
            // the empty string and the NONE scene.
            override fun encodedSize(value: ZentaRiaRequest): Int {
                var size = value.unknownFields.size
                if (value.live_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
                    value.live_id)
                if (value.scene != GET_GIFT_ACTION_SCENE_NONE) size += AnimEndCallback.ADAPTER.encodedSizeWithTag(2,
                    value.scene)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ZentaRiaRequest) {
                if (value.live_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.live_id)
                if (value.scene != GET_GIFT_ACTION_SCENE_NONE) AnimEndCallback.ADAPTER.encodeWithTag(writer,
                    2, value.scene)
                writer.writeBytes(value.unknownFields)
            }

            // This runs the forward encode in reverse because ReverseProtoWriter builds its output
            // back to front. Unknown bytes go first, then scene, then live_id.
            override fun encode(writer: ReverseProtoWriter, value: ZentaRiaRequest): Unit {
                writer.writeBytes(value.unknownFields)
                if (value.scene != GET_GIFT_ACTION_SCENE_NONE) AnimEndCallback.ADAPTER.encodeWithTag(writer,
                    2, value.scene)
                if (value.live_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.live_id)
            }

            override fun decode(reader: ProtoReader): ZentaRiaRequest {
                var live_id: String = StringDecoder.decode("")
                var scene: AnimEndCallback = GET_GIFT_ACTION_SCENE_NONE
                // forEachTag walks each tag in turn and gives back whatever unknown bytes were
                // gathered while walking.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> live_id = ProtoAdapter.STRING.decode(reader)
                        // An unrecognised scene number is kept as a VARINT unknown field under tag
                        // 2 rather than failing the parse, and scene stays at its NONE default.
                        2 -> try {
                            scene = AnimEndCallback.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }

                        else -> reader.readUnknownField(tag)
                    }
                }
                return ZentaRiaRequest(
                    live_id = live_id,
                    scene = scene,
                    unknownFields = unknownFields
                )
            }

            // Redaction empties only unknownFields and leaves live_id and scene as they were.
            override fun redact(value: ZentaRiaRequest): ZentaRiaRequest = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
