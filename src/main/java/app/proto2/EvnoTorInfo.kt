/*
 * Holds five proto3 fields (two strings, two 64-bit integers and one AuditScene enum) and converts
 * them to and from the protobuf wire format through the Wire runtime. The companion ADAPTER does
 * all sizing, encoding, decoding and redaction. The Message base class receives that adapter
 * together with the bytes of any tags this class does not recognise. A field holding its default
 * value is left out on encode and comes back as that default on decode, so an absent field and a
 * default field read back alike. Equality and the cached hash both include the unknown bytes.
 */
package app.proto2

import audit.AuditScene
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

/**
 * Each property maps to one protobuf field by its WireField tag. OMIT_IDENTITY marks proto3
 * implicit presence, so zero, the NONE enum constant and an empty string are treated as unset and
 * never written.
 */
class EvnoTorInfo(

    @field:WireField(tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0,
            jsonName = "liveId"
    )
    val live_id: String = StringDecoder.StringDecoder.decode(""),

    @field:WireField(tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 1
    )
    val deeplink: String = StringDecoder.StringDecoder.decode(""),

    @field:WireField(tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 2,
            jsonName = "auditId"
    )
    val audit_id: Long = 0,

    @field:WireField(tag = 4,
                adapter = "com.prirerex.lib.api.admin.AuditScene#ADAPTER",
                label = WireField.Label.OMIT_IDENTITY,
                schemaIndex = 3
    )

    val scene: AuditScene = AuditScene.AUDIT_SCENE_NONE,

    @field:WireField(tag = 5,
                adapter = "com.squareup.wire.ProtoAdapter#INT64",
                label = WireField.Label.OMIT_IDENTITY,
                schemaIndex = 4,
                jsonName = "auditExpireIn"
    )
    val audit_expire_in: Long = 0,

    unknownFields: ByteString = ByteString.EMPTY
) : Message<EvnoTorInfo, Nothing>(ADAPTER, unknownFields) {

    companion object {
        /**
         * The Message superclass constructor takes this adapter, which is why it is a single
         * shared instance in the companion object.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<EvnoTorInfo> = object : ProtoAdapter<EvnoTorInfo>(
            FieldEncoding.LENGTH_DELIMITED, EvnoTorInfo::class, StringDecoder.StringDecoder.decode("tgchitgs.tfl/Aooadyiuip.pmvaLeioyipo..iNeieu"), Syntax.PROTO_3, null, StringDecoder.StringDecoder.decode("afp.ntpityo/iroo")) {
            // Adds each non-default field's tagged size to the length of the preserved unknown
            // bytes. For example, audit_id = 5 costs 2 bytes: one for the key 3<<3|0 = 24 and one
            // for the varint 5. A negative audit_id costs 11 bytes, because INT64 writes negative
            // numbers as 10-byte varints.
            override fun encodedSize(value: EvnoTorInfo): Int {
                var size = value.unknownFields.size
                if (value.live_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.live_id)
                if (value.deeplink != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.deeplink)
                if (value.audit_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.audit_id)
                if (value.scene != AuditScene.AUDIT_SCENE_NONE) size += AuditScene.ADAPTER.encodedSizeWithTag(4, value.scene)
                if (value.audit_expire_in != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.audit_expire_in)
                return size
            }

            // Writes fields in ascending tag order and appends the unknown bytes last. The skip
            // conditions must match encodedSize exactly, or a length prefix computed for an
            // enclosing message would disagree with the bytes actually written.
            override fun encode(writer: ProtoWriter, value: EvnoTorInfo) {
                if (value.live_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.live_id)
                if (value.deeplink != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.deeplink)
                if (value.audit_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.audit_id)
                if (value.scene != AuditScene.AUDIT_SCENE_NONE) AuditScene.ADAPTER.encodeWithTag(writer, 4, value.scene)
                if (value.audit_expire_in != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.audit_expire_in)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end. Fields are therefore emitted in
            // descending tag order with the unknown bytes first, so the final bytes come out in
            // the same order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: EvnoTorInfo) {
                writer.writeBytes(value.unknownFields)
                if (value.audit_expire_in != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.audit_expire_in)
                if (value.scene != AuditScene.AUDIT_SCENE_NONE) AuditScene.ADAPTER.encodeWithTag(writer, 4, value.scene)
                if (value.audit_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.audit_id)
                if (value.deeplink != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.deeplink)
                if (value.live_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.live_id)
            }

            // Starts every local at its field default and overwrites it for each matching tag, so
            // a repeated tag keeps its last value. forEachTag gathers unrecognised tags through
            // readUnknownField and returns them as the unknownFields bytes.
            override fun decode(reader: ProtoReader): EvnoTorInfo {
                var live_id: String = StringDecoder.StringDecoder.decode("")
                var deeplink: String = StringDecoder.StringDecoder.decode("")
                var audit_id: Long = 0L
                var scene: AuditScene = AuditScene.AUDIT_SCENE_NONE
                var audit_expire_in: Long = 0L
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> live_id = ProtoAdapter.STRING.decode(reader)
                        2 -> deeplink = ProtoAdapter.STRING.decode(reader)
                        3 -> audit_id = ProtoAdapter.INT64.decode(reader)
                        // An enum number with no AuditScene constant is not dropped. It is stored
                        // back as a VARINT unknown field under tag 4, while scene stays
                        // AUDIT_SCENE_NONE, so re-encoding still emits the original number.
                        4 -> try {
                            scene = AuditScene.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        5 -> audit_expire_in = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return EvnoTorInfo(
                    live_id = live_id,
                    deeplink = deeplink,
                    audit_id = audit_id,
                    scene = scene,
                    audit_expire_in = audit_expire_in,
                    unknownFields = unknownFields
                )
            }

            // Only unknownFields is cleared; live_id, deeplink and the other known fields are kept
            // unchanged.
            override fun redact(value: EvnoTorInfo): EvnoTorInfo = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }

    /**
     * Only unknownFields can be replaced; every known field is carried over as is.
     */
    fun copy(unknownFields: ByteString = this.unknownFields): EvnoTorInfo = EvnoTorInfo(
        live_id = live_id,
        deeplink = deeplink,
        audit_id = audit_id,
        scene = scene,
        audit_expire_in = audit_expire_in,
        unknownFields = unknownFields
    )

    /**
     * Unknown bytes take part in the comparison. A message decoded from bytes that carry an extra
     * tag is therefore unequal to one built with the same five fields.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EvnoTorInfo) return false
        if (unknownFields != other.unknownFields) return false
        if (live_id != other.live_id) return false
        if (deeplink != other.deeplink) return false
        if (audit_id != other.audit_id) return false
        if (scene != other.scene) return false
        if (audit_expire_in != other.audit_expire_in) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        // hashCode is a cache field inherited from Message, where 0 means not yet computed. A
        // message whose real hash is 0 is recomputed on each call and gives the same result, since
        // every field is a val.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + live_id.hashCode()
            result = result * 37 + deeplink.hashCode()
            result = result * 37 + audit_id.hashCode()
            result = result * 37 + scene.hashCode()
            result = result * 37 + audit_expire_in.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * The builder type parameter is Nothing, so no builder exists and this call always throws an
     * AssertionError.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    /**
     * Builds one label=value entry per known field and runs the two strings through Wire's
     * sanitize before appending them. The unknown bytes are not shown.
     */
    override fun toString(): String = mutableListOf<String>().apply {
        add(StringDecoder.StringDecoder.decode("liediv=_") + sanitize(live_id))
        add(StringDecoder.StringDecoder.decode("d=epniekl") + sanitize(deeplink))
        add(StringDecoder.StringDecoder.decode("a=uii_ddt") + audit_id)
        add(StringDecoder.StringDecoder.decode("seec=n") + scene)
        add(StringDecoder.StringDecoder.decode("apurtnexeiiid__=") + audit_expire_in)
    }.joinToString(prefix = StringDecoder.StringDecoder.decode("AeuotytviNfidiL{"), separator = ", ", postfix = StringDecoder.StringDecoder.decode("}"))
}
