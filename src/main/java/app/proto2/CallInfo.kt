/*
 * Holds the basic information of a call session as an immutable proto3 message and converts it to
 * and from the protobuf wire format through the shared ADAPTER in the companion object. When
 * encoding, the adapter writes only fields that differ from their defaults (an empty string, 0L,
 * the NONE enum constants or a null biz_info), so a default-valued field and a missing field look
 * the same after decoding. Decoding fills locals that start at those same defaults and then builds
 * the message. Unknown tags and unrecognized enum numbers are kept in unknownFields and written
 * back out on encode. equals, hashCode and toString cover every field, and redact returns a copy
 * with unknownFields cleared.
 */
package app.proto2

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

/** CallInfo 会话基本信息 */
class CallInfo(
    /** 呼叫id */
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "callId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val call_id: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val token: String = "",
    /** 通道 */
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "channelId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val channel_id: String = "",
    /** 对方uid */
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "oppositeUid",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
    )
    val opposite_uid: Long = 0L,
    /** 本次会话角色 */
    @field:WireField(
        tag = 5,
        adapter = "com.prirerex.lib.api.hiiu.CallRole#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4,
    )
    val role: CallRole = CallRole.CALL_ROLE_NONE,
    /** 呼叫场景类型 */
    @field:WireField(
        tag = 20,
        adapter = "com.prirerex.lib.api.hiiu.CallScene#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 5,
    )
    val scene: CallScene = CallScene.CALL_SCENE_NONE,
    /** 呼叫场景id */
    @field:WireField(
        tag = 21,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "sceneId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 6,
    )
    val scene_id: String = "",
    /** 跟踪id */
    @field:WireField(
        tag = 22,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "traceId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 7,
    )
    val trace_id: String = "",
    @field:WireField(
        tag = 30,
        adapter = "com.prirerex.lib.api.hiiu.CallBizInfo#ADAPTER",
        jsonName = "bizInfo",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 8,
    )
    val biz_info: CallPriceInfo? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<CallInfo, Nothing>(ADAPTER, unknownFields) {
    // Every call throws AssertionError, so no builder can be obtained; use copy to get a modified
    // instance.
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    // Compares field by field, with the identity check as a quick path.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CallInfo) return false
        // unknownFields takes part in equality, so two messages with the same known fields but
        // different preserved unknown bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (call_id != other.call_id) return false
        if (token != other.token) return false
        if (channel_id != other.channel_id) return false
        if (opposite_uid != other.opposite_uid) return false
        if (role != other.role) return false
        if (scene != other.scene) return false
        if (scene_id != other.scene_id) return false
        if (trace_id != other.trace_id) return false
        if (biz_info != other.biz_info) return false
        return true
    }

    // Caches the hash in the base class field, where 0 means not yet computed; a message whose
    // real hash is 0 recomputes it on every call.
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the next field's hash, starting from
            // unknownFields; for example, an unknownFields hash of h and a call_id hash of c give
            // h*37 + c after this line.
            result = result * 37 + call_id.hashCode()
            result = result * 37 + token.hashCode()
            result = result * 37 + channel_id.hashCode()
            result = result * 37 + opposite_uid.hashCode()
            result = result * 37 + role.hashCode()
            result = result * 37 + scene.hashCode()
            result = result * 37 + scene_id.hashCode()
            result = result * 37 + trace_id.hashCode()
            // A null biz_info contributes 0.
            result = result * 37 + (biz_info?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    // String fields pass through sanitize before they are appended, while opposite_uid, role and
    // scene are appended as they are.
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += StringDecoder.decode("caldil=_") + sanitize(call_id)
        result += StringDecoder.decode("tkno=e") + sanitize(token)
        result += StringDecoder.decode("cile_=nadnh") + sanitize(channel_id)
        result += StringDecoder.decode("o_spdi=oetpui") + opposite_uid
        result += StringDecoder.decode("rel=o") + role
        result += StringDecoder.decode("seec=n") + scene
        result += StringDecoder.decode("s=cni_ede") + sanitize(scene_id)
        result += StringDecoder.decode("t=rci_ade") + sanitize(trace_id)
        // biz_info is listed only when it is present, whereas all other fields always appear, even
        // at their defaults.
        if (biz_info != null) result += StringDecoder.decode("b=i_fnzoi") + biz_info
        return result.joinToString(prefix = StringDecoder.decode("C{alfnloI"), separator = ", ", postfix = "}")
    }

    // Each parameter defaults to the current value, so callers name only the fields they change;
    // unknownFields is carried over unless it is replaced.
    fun copy(
        call_id: String = this.call_id,
        token: String = this.token,
        channel_id: String = this.channel_id,
        opposite_uid: Long = this.opposite_uid,
        role: CallRole = this.role,
        scene: CallScene = this.scene,
        scene_id: String = this.scene_id,
        trace_id: String = this.trace_id,
        biz_info: CallPriceInfo? = this.biz_info,
        unknownFields: ByteString = this.unknownFields,
    ): CallInfo = CallInfo(call_id, token, channel_id, opposite_uid, role, scene, scene_id, trace_id, biz_info,
        unknownFields)

    companion object {
        // Exposes ADAPTER as a plain static field instead of going through a getter.
        @JvmField
        val ADAPTER: ProtoAdapter<CallInfo> = object : ProtoAdapter<CallInfo>(
            FieldEncoding.LENGTH_DELIMITED,
            CallInfo::class,
            StringDecoder.decode("tgchl.iilg.ioa.fpue/noImpieoaCylpao.s"),
            Syntax.PROTO_3,
          null,
          StringDecoder.decode("a./tplaloiprco")
        ) {
            // Must return exactly the number of bytes that encode writes, so its skip conditions
            // mirror encode field by field. For example, call_id "abc" costs a one-byte key, a
            // one-byte length and 3 bytes of data, 5 in total. Tags 20, 21, 22 and 30 need
            // two-byte keys because field numbers above 15 do not fit in a one-byte varint key.
            override fun encodedSize(`value`: CallInfo): Int {
                var size = value.unknownFields.size
                // Fields left at their default add nothing, which matches proto3 identity
                // omission.
                if (value.call_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.call_id)
                if (value.token != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.token)
                if (value.channel_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.channel_id)
                if (value.opposite_uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.opposite_uid)
                if (value.role != CallRole.CALL_ROLE_NONE) size +=
                        CallRole.ADAPTER.encodedSizeWithTag(5, value.role)
                if (value.scene != CallScene.CALL_SCENE_NONE) size +=
                        CallScene.ADAPTER.encodedSizeWithTag(20, value.scene)
                if (value.scene_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(21, value.scene_id)
                if (value.trace_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(22, value.trace_id)
                if (value.biz_info != null) size += CallPriceInfo.ADAPTER.encodedSizeWithTag(30, value.biz_info)
                return size
            }

            // Writes fields in ascending tag order and appends the preserved unknown bytes after
            // them.
            override fun encode(writer: ProtoWriter, `value`: CallInfo) {
                if (value.call_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.call_id)
                if (value.token != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.token)
                if (value.channel_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.channel_id)
                if (value.opposite_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.opposite_uid)
                if (value.role != CallRole.CALL_ROLE_NONE) CallRole.ADAPTER.encodeWithTag(writer, 5, value.role)
                if (value.scene != CallScene.CALL_SCENE_NONE) CallScene.ADAPTER.encodeWithTag(writer, 20, value.scene)
                if (value.scene_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 21, value.scene_id)
                if (value.trace_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 22, value.trace_id)
                if (value.biz_info != null) CallPriceInfo.ADAPTER.encodeWithTag(writer, 30, value.biz_info)
                // Unknown fields go last, so data this class could not interpret is passed on
                // unchanged.
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter builds the output from the end backwards, so steps run in the
            // exact reverse of the forward encode. Writing unknownFields first and call_id last
            // gives the same byte order as the forward path.
            override fun encode(writer: ReverseProtoWriter, `value`: CallInfo) {
                writer.writeBytes(value.unknownFields)
                if (value.biz_info != null) CallPriceInfo.ADAPTER.encodeWithTag(writer, 30, value.biz_info)
                if (value.trace_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 22, value.trace_id)
                if (value.scene_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 21, value.scene_id)
                if (value.scene != CallScene.CALL_SCENE_NONE) CallScene.ADAPTER.encodeWithTag(writer, 20, value.scene)
                if (value.role != CallRole.CALL_ROLE_NONE) CallRole.ADAPTER.encodeWithTag(writer, 5, value.role)
                if (value.opposite_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.opposite_uid)
                if (value.channel_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.channel_id)
                if (value.token != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.token)
                if (value.call_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.call_id)
            }

            // Every local starts at the value the encoder omits, so a field absent from the input
            // ends up at its default.
            override fun decode(reader: ProtoReader): CallInfo {
                var call_id: String = ""
                var token: String = ""
                var channel_id: String = ""
                var opposite_uid: Long = 0L
                var role: CallRole = CallRole.CALL_ROLE_NONE
                var scene: CallScene = CallScene.CALL_SCENE_NONE
                var scene_id: String = ""
                var trace_id: String = ""
                var biz_info: CallPriceInfo? = null
                // forEachTag runs the block once per tag read and returns the bytes gathered by
                // addUnknownField and readUnknownField.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If a tag repeats, the later occurrence overwrites the earlier one.
                        1 -> call_id = ProtoAdapter.STRING.decode(reader)
                        2 -> token = ProtoAdapter.STRING.decode(reader)
                        3 -> channel_id = ProtoAdapter.STRING.decode(reader)
                        4 -> opposite_uid = ProtoAdapter.INT64.decode(reader)
                        // An enum number that CallRole does not know leaves role at CALL_ROLE_NONE
                        // and saves the raw value as an unknown varint, so it is written out again
                        // on re-encode.
                        5 -> try {
                            role = CallRole.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // Handles unknown CallScene numbers the same way as role: scene stays at
                        // CALL_SCENE_NONE and the raw value is preserved.
                        20 -> try {
                            scene = CallScene.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        21 -> scene_id = ProtoAdapter.STRING.decode(reader)
                        22 -> trace_id = ProtoAdapter.STRING.decode(reader)
                        // A second occurrence of tag 30 replaces the earlier biz_info and is not
                        // merged into it.
                        30 -> biz_info = CallPriceInfo.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Builds the message only after all tags have been read, so the unknown-field
                // bytes are complete at this point.
                return CallInfo(
                    call_id = call_id,
                    token = token,
                    channel_id = channel_id,
                    opposite_uid = opposite_uid,
                    role = role,
                    scene = scene,
                    scene_id = scene_id,
                    trace_id = trace_id,
                    biz_info = biz_info,
                    unknownFields = unknownFields
                )
            }

            // Redacts the nested biz_info through its own adapter and discards unknownFields. All
            // other fields are copied unchanged, since none of them carries a redaction flag.
            override fun redact(`value`: CallInfo): CallInfo = value.copy(
                biz_info = value.biz_info?.let(CallPriceInfo.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        // Gives serialized forms of this message a fixed version id.
        private const val serialVersionUID: Long = 0L
    }
}
