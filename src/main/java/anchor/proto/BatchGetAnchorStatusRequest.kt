/*
 * Carries a request made of a list of string ids and a scene enum as a Wire proto3 message, with
 * its own anonymous adapter held in ADAPTER. The ids go under tag 1 as a repeated string, one
 * record per element. The scene goes under tag 2 and is left out when it equals the UNKNOWN
 * constant. Decoding starts from the same defaults that encoding omits, so an omitted scene comes
 * back as UNKNOWN. Unknown tags, and scene numbers the enum does not define, are kept as unknown
 * fields so they survive a decode and re-encode round trip.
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
import com.squareup.wire.`internal`.sanitize

import okio.ByteString

class BatchGetAnchorStatusRequest(
    anchor_uids: List<String> = emptyList(),
    /**
     * 场景
     */
    @field:WireField(
        tag = 2,
        adapter = "com.prirerex.lib.api.anchor.BatchGetAnchorStatusScene#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val scene: AuditScene = AuditScene.BATCH_GET_ANCHOR_STATUS_SCENE_UNKNOWN,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<BatchGetAnchorStatusRequest, Nothing>(ADAPTER, unknownFields) {

    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "anchorUids",
        label = WireField.Label.REPEATED,
        schemaIndex = 0
    )
    /**
     * Stored as an immutable copy, so the caller can keep changing its own list without affecting
     * the request.
     */
    val anchor_uids: List<String> = immutableCopyOf(StringDecoder.decode("ai_rushcdon"), anchor_uids)

    /**
     * This message has no builder. Any call throws, and copy is the way to derive a changed
     * request.
     */
    override fun newBuilder(): Nothing {
        throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is BatchGetAnchorStatusRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (anchor_uids != other.anchor_uids) return false
        // Fields are compared after the unknown bytes, so every part must match for equality.
        if (scene != other.scene) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step is the previous result times 37 plus the next hash: ((u*37)+l)*37+s for
            // unknown-field hash u, list hash l and scene hash s. A zero result is not cached.
            result = result * 37 + anchor_uids.hashCode()
            result = result * 37 + scene.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The list is printed only when it is non-empty, but the scene is always printed, even
        // when it is UNKNOWN.
        if (anchor_uids.isNotEmpty()) result += StringDecoder.decode("airhcou=s_nd") + sanitize(anchor_uids)
        result += StringDecoder.decode("seec=n") + scene
        return result.joinToString(StringDecoder.decode(", "), StringDecoder.decode("BAaacsGtcShun{Rrotqteeht"), StringDecoder.decode("}"))
    }

    fun copy(
        anchor_uids: List<String> = this.anchor_uids,
        scene: AuditScene = this.scene,
        unknownFields: ByteString = this.unknownFields
    ): BatchGetAnchorStatusRequest = BatchGetAnchorStatusRequest(anchor_uids, scene, unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<BatchGetAnchorStatusRequest> = object : ProtoAdapter<BatchGetAnchorStatusRequest>(
            FieldEncoding.LENGTH_DELIMITED,
            BatchGetAnchorStatusRequest::class,
            StringDecoder.decode("tgcaantepp.Aug.cGt.ooceantqsBSlhretRaomh/sroyehao.ipci"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("aop.atphcro/irno")
        ) {
            override fun encodedSize(value: BatchGetAnchorStatusRequest): Int {
                var size = value.unknownFields.size
                // Each id is counted as a separate tag-1 record, so an empty list contributes 0
                // bytes.
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.anchor_uids)
                // Enum constants are single instances, so the identity check is enough. The
                // default scene is omitted, matching the omit-identity label on the field.
                if (value.scene !== AuditScene.BATCH_GET_ANCHOR_STATUS_SCENE_UNKNOWN) size += AuditScene.ADAPTER.encodedSizeWithTag(2, value.scene)
                return size
            }

            override fun encode(writer: ProtoWriter, value: BatchGetAnchorStatusRequest) {
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.anchor_uids)
                if (value.scene !== AuditScene.BATCH_GET_ANCHOR_STATUS_SCENE_UNKNOWN) AuditScene.ADAPTER.encodeWithTag(writer, 2, value.scene)
                writer.writeBytes(value.unknownFields)
            }

            // Fields are written last-to-first because the reverse writer prepends, so the final
            // bytes read tag 1, then tag 2, then the unknown bytes.
            override fun encode(writer: ReverseProtoWriter, value: BatchGetAnchorStatusRequest) {
                writer.writeBytes(value.unknownFields)
                if (value.scene !== AuditScene.BATCH_GET_ANCHOR_STATUS_SCENE_UNKNOWN) AuditScene.ADAPTER.encodeWithTag(writer, 2, value.scene)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.anchor_uids)
            }

            override fun decode(reader: ProtoReader): BatchGetAnchorStatusRequest {
                val anchor_uids = mutableListOf<String>()
                var scene: AuditScene = AuditScene.BATCH_GET_ANCHOR_STATUS_SCENE_UNKNOWN
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each occurrence appends one element, so wire order is kept and duplicate
                        // ids are not merged.
                        1 -> anchor_uids.add(ProtoAdapter.STRING.decode(reader))
                        // If the number is not a known constant, scene keeps its previous value
                        // (UNKNOWN or an earlier valid one). The raw number is then stored as an
                        // unknown varint under tag 2, so re-encoding writes it back through
                        // unknownFields.
                        2 -> try {
                            scene = AuditScene.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                return BatchGetAnchorStatusRequest(
                    anchor_uids = anchor_uids,
                    scene = scene,
                    unknownFields = unknownFields
                )
            }

            // Redaction removes only the unknown fields. The ids and the scene stay as they are.
            override fun redact(value: BatchGetAnchorStatusRequest): BatchGetAnchorStatusRequest {
                return value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }
        }
    }
}
