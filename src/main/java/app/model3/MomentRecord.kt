/*
 * Defines an immutable proto3 Wire message with eight fields (type, coverUrl, duration, a repeated
 * infos list, ctime, isNew, uid and liveId) plus the raw bytes of any unrecognised tags. All
 * serialization goes through the companion ADAPTER. Its encodedSize, forward and reverse encoders
 * and decoder share one rule: a scalar at its identity value is not written and decodes back to
 * that same default. Instances come from the constructor, from copy or from decode, and newBuilder
 * is not supported.
 */
package app.model3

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
import com.squareup.wire.`internal`.redactElements
import com.squareup.wire.`internal`.sanitize
import okio.ByteString
import app.model3.ItemInfo as MomentRecordContentInfo
import app.model3.MomentRecordContent as MomentRecordContentType

/**
 * Every parameter has a default, so MomentRecord() is a valid all-defaults message; unknownFields
 * holds bytes for tags this class does not handle, so they survive a decode and re-encode round
 * trip.
 */
class MomentRecord(
    type: MomentRecordContentType = MomentRecordContentType.MOMENT_RECORD_CONTENT_TYPE_NONE,
    coverUrl: String = StringDecoder.decode(""),
    duration: Int = 0,
    infos: List<MomentRecordContentInfo> = emptyList(),
    ctime: Long = 0L,
    isNew: Boolean = false,
    uid: String = StringDecoder.decode(""),
    liveId: String = StringDecoder.decode(""),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<MomentRecord, Nothing>(ADAPTER, unknownFields) {
    /**
     * OMIT_IDENTITY on tag 1 means MOMENT_RECORD_CONTENT_TYPE_NONE is treated as unset and never
     * written, which the adapter enforces with its explicit comparison against that constant.
     */
    @WireField(
        adapter = "com.prirerex.lib.api.moment.MomentRecordContentType#ADAPTER",
        tag = 1,
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    public val type: MomentRecordContentType = type

    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "coverUrl",
        schemaIndex = 1
    )
    public val coverUrl: String = coverUrl

    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
    )
    public val duration: Int = duration

    @WireField(
        tag = 4,
        adapter = "com.prirerex.lib.api.moment.MomentRecordContentInfo#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 3
    )
    /**
     * The list goes through Wire's immutableCopyOf so the stored value is read-only; the first
     * argument names the field in any error it raises.
     */
    public val infos: List<MomentRecordContentInfo> =
            immutableCopyOf(StringDecoder.decode("iofsn"), infos)

    @WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4
    )
    public val ctime: Long = ctime

    @WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "isNew",
        schemaIndex = 5
    )
    public val isNew: Boolean = isNew

    @WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 6
    )
    public val uid: String = uid

    @WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "liveId",
        schemaIndex = 7
    )
    public val liveId: String = liveId

    /**
     * The builder type parameter is Nothing, so no builder exists and this always throws; derive
     * changed instances with copy instead.
     */
    public override fun newBuilder(): Nothing {
        throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))
    }

    /**
     * Compares unknownFields before the eight declared fields, so two messages that differ only in
     * unrecognised wire bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is MomentRecord) return false
        if (unknownFields != other.unknownFields) return false
        if (type != other.type) return false
        if (coverUrl != other.coverUrl) return false
        if (duration != other.duration) return false
        if (infos != other.infos) return false
        if (ctime != other.ctime) return false
        if (isNew != other.isNew) return false
        if (uid != other.uid) return false
        if (liveId != other.liveId) return false
        return true
    }

    /**
     * Caches the hash in the inherited hashCode field, with 0 meaning not yet computed, so a
     * message whose hash really is 0 recomputes it on each call; fields are folded in the same
     * order as equals, each step being result * 37 + field hash.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + type.hashCode()
            result = result * 37 + coverUrl.hashCode()
            result = result * 37 + duration.hashCode()
            result = result * 37 + infos.hashCode()
            result = result * 37 + ctime.hashCode()
            result = result * 37 + isNew.hashCode()
            result = result * 37 + uid.hashCode()
            result = result * 37 + liveId.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Produces one labelled entry per field inside a prefix and closing brace, joined by ", ";
     * infos is left out when empty, and string fields pass through sanitize before being shown.
     */
    override fun toString(): String = buildList {
        add(StringDecoder.decode("tep=y") + type)
        add(StringDecoder.decode("clr=v_roue") + sanitize(coverUrl))
        add(StringDecoder.decode("d=uaoirnt") + duration)
        if (infos.isNotEmpty()) add(StringDecoder.decode("ifsn=o") + infos)
        add(StringDecoder.decode("ciet=m") + ctime)
        add(StringDecoder.decode("is_new=") + isNew)
        add(StringDecoder.decode("ui=d") + sanitize(uid))
        add(StringDecoder.decode("liediv=_") + sanitize(liveId))
    }.joinToString(prefix = StringDecoder.decode("Mcetnnte{CoemRdtnroo"), separator = ", ", postfix = StringDecoder.decode("}"))

    /**
     * Builds a fresh instance through the constructor, so infos is copied again and the cached
     * hash starts over at 0.
     */
    public fun copy(
        type: MomentRecordContentType = this.type,
        coverUrl: String = this.coverUrl,
        duration: Int = this.duration,
        infos: List<MomentRecordContentInfo> = this.infos,
        ctime: Long = this.ctime,
        isNew: Boolean = this.isNew,
        uid: String = this.uid,
        liveId: String = this.liveId,
        unknownFields: ByteString = this.unknownFields,
    ): MomentRecord = MomentRecord(type, coverUrl, duration, infos, ctime, isNew, uid, liveId,
            unknownFields)

    public companion object {
        // Single shared adapter passed to the Message base class; LENGTH_DELIMITED is the framing
        // used when this record is nested inside another message, and PROTO_3 goes with the
        // OMIT_IDENTITY labels on the fields.
        @JvmField
        public val ADAPTER: ProtoAdapter<MomentRecord> = object : ProtoAdapter<MomentRecord>(
            FieldEncoding.LENGTH_DELIMITED,
            MomentRecord::class,
            StringDecoder.decode("tgcmoonoomno.sottlaMCopetitnp.y/caReemenige.edr.pm"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("anp.mtpemto/iroo")
        ) {
            // Must mirror encode exactly, adding a field's tag-plus-value size only under the same
            // condition encode uses to write it; otherwise a length prefix written for a nested
            // record would not match its bytes. For example, a record whose only set field is
            // duration = 5 costs one key byte ((3 << 3) | 0 = 24) plus one varint byte, giving
            // unknownFields.size + 2.
            public override fun encodedSize(`value`: MomentRecord): Int {
                var size = value.unknownFields.size
                if (value.type != MomentRecordContentType.MOMENT_RECORD_CONTENT_TYPE_NONE)
                        size += MomentRecordContentType.ADAPTER.encodedSizeWithTag(1, value.type)
                if (value.coverUrl != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
                        value.coverUrl)
                if (value.duration != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3,
                        value.duration)
                // The repeated field needs no guard: an empty list adds nothing, and each element
                // adds its own tag, length prefix and body.
                size += MomentRecordContentInfo.ADAPTER.asRepeated().encodedSizeWithTag(4, value.infos)
                if (value.ctime != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.ctime)
                if (value.isNew) size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.isNew)
                if (value.uid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.uid)
                if (value.liveId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8,
                        value.liveId)
                return size
            }

            // Writes tags in ascending order followed by the unknown bytes, skipping NONE, "", 0,
            // 0L and false, so default-valued fields do not appear on the wire.
            public override fun encode(writer: ProtoWriter, `value`: MomentRecord): Unit {
                if (value.type != MomentRecordContentType.MOMENT_RECORD_CONTENT_TYPE_NONE)
                        MomentRecordContentType.ADAPTER.encodeWithTag(writer, 1, value.type)
                if (value.coverUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
                        value.coverUrl)
                if (value.duration != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.duration)
                MomentRecordContentInfo.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.infos)
                if (value.ctime != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.ctime)
                if (value.isNew) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.isNew)
                if (value.uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.uid)
                if (value.liveId != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.liveId)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end backwards, so these steps run in
            // exactly the opposite order of the forward encoder (unknown bytes first, then tags 8
            // down to 1) to produce the same byte sequence.
            public override fun encode(writer: ReverseProtoWriter, `value`: MomentRecord): Unit {
                writer.writeBytes(value.unknownFields)
                if (value.liveId != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.liveId)
                if (value.uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.uid)
                if (value.isNew) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.isNew)
                if (value.ctime != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.ctime)
                MomentRecordContentInfo.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.infos)
                if (value.duration != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.duration)
                if (value.coverUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
                        value.coverUrl)
                if (value.type != MomentRecordContentType.MOMENT_RECORD_CONTENT_TYPE_NONE)
                        MomentRecordContentType.ADAPTER.encodeWithTag(writer, 1, value.type)
            }

            // Each local starts at the field default and is overwritten whenever its tag appears;
            // if a scalar tag occurs twice, the later value wins, while tag 4 appends every
            // occurrence as a list element.
            public override fun decode(reader: ProtoReader): MomentRecord {
                var type: MomentRecordContentType = MomentRecordContentType.MOMENT_RECORD_CONTENT_TYPE_NONE
                var coverUrl: String = StringDecoder.decode("")
                var duration: Int = 0
                val infos = mutableListOf<MomentRecordContentInfo>()
                var ctime: Long = 0L
                var isNew: Boolean = false
                var uid: String = StringDecoder.decode("")
                var liveId: String = StringDecoder.decode("")
                // forEachTag reads tags until the message ends and returns the bytes gathered by
                // readUnknownField and addUnknownField as this record's unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // An enum number with no matching constant raises
                        // EnumConstantNotFoundException; it is kept as a VARINT unknown field
                        // under tag 1 instead of failing the decode, and type stays NONE.
                        1 -> try {
                            type = MomentRecordContentType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        2 -> coverUrl = ProtoAdapter.STRING.decode(reader)
                        3 -> duration = ProtoAdapter.INT32.decode(reader)
                        4 -> infos.add(MomentRecordContentInfo.ADAPTER.decode(reader))
                        5 -> ctime = ProtoAdapter.INT64.decode(reader)
                        6 -> isNew = ProtoAdapter.BOOL.decode(reader)
                        7 -> uid = ProtoAdapter.STRING.decode(reader)
                        8 -> liveId = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The mutable infos list is handed to the constructor, which stores its own
                // read-only copy.
                return MomentRecord(
                    type = type,
                    coverUrl = coverUrl,
                    duration = duration,
                    infos = infos,
                    ctime = ctime,
                    isNew = isNew,
                    uid = uid,
                    liveId = liveId,
                    unknownFields = unknownFields
                )
            }

            // Each infos element is redacted by its own adapter and unknownFields are dropped; the
            // scalar fields are copied unchanged because none of them is marked as redacted.
            public override fun redact(`value`: MomentRecord): MomentRecord = value.copy(
                infos = value.infos.redactElements(MomentRecordContentInfo.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
