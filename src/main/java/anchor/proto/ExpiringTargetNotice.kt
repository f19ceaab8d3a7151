/*
 * A proto3 message built on the Wire library that carries a target uid, an expiry in seconds and a
 * message id; its companion ADAPTER turns instances into bytes and back. Decoding builds a new
 * immutable instance, and encoding first asks encodedSize for the length and then writes through
 * one of the two encode overloads. Values equal to 0L or "" are left off the wire, so a decoder
 * sees them as absent. Tags other than 1 to 3 are kept in unknownFields and written back out
 * unchanged. The hash is computed once and cached in the base class.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Each property is bound to the tag in its WireField annotation, and OMIT_IDENTITY tells Wire to
 * skip the field when it holds its identity value.
 */
class ExpiringTargetNotice(
    @field:WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            jsonName = "targetUid",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0,
            tag = 1
    )
    public val targetUid: Long = 0L,
    @field:WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            jsonName = "expireSeconds",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 1,
            tag = 2
    )
    public val expireSeconds: Long = 0L,
    @field:WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            jsonName = "msgId",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 2,
            tag = 3
    )
    public val msgId: String = StringDecoder.decode(""),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ExpiringTargetNotice, Nothing>(ADAPTER, unknownFields) {
    /**
     * Only unknownFields can be replaced here; the three known values are always carried over,
     * which is how redact drops unknown tags and keeps the rest.
     */
    public fun copy(unknownFields: ByteString = this.unknownFields): ExpiringTargetNotice =
            ExpiringTargetNotice(
            targetUid = targetUid,
        expireSeconds = expireSeconds,
        msgId = msgId,
        unknownFields = unknownFields)

    /**
     * Retained unknown bytes count toward equality, so two notices with the same three values but
     * different unknown tags are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ExpiringTargetNotice) return false
        if (unknownFields != other.unknownFields) return false
        if (targetUid != other.targetUid) return false
        if (expireSeconds != other.expireSeconds) return false
        if (msgId != other.msgId) return false
        return true
    }

    /**
     * A cached value of 0 means "not yet computed", so a message whose combined hash is exactly 0
     * recomputes it on every call. Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + targetUid.hashCode()
            result = result * 37 + expireSeconds.hashCode()
            result = result * 37 + msgId.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Always throws; build instances with the constructor or with copy instead.
     */
    public override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    /**
     * Numbers are appended as they are, while msgId goes through Wire's sanitize before the pairs
     * are joined with ", ".
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += StringDecoder.decode("ti_tu=grdea") + targetUid
        result += StringDecoder.decode("eepn_i=sxeocrds") + expireSeconds
        result += StringDecoder.decode("msg_id=") + sanitize(msgId)
        return result.joinToString(prefix = StringDecoder.decode("Ac{acBRhllnrlloee"), separator = ", ",
                postfix = StringDecoder.decode("}"))
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<ExpiringTargetNotice> = object :
                ProtoAdapter<ExpiringTargetNotice>(
            FieldEncoding.LENGTH_DELIMITED, 
            ExpiringTargetNotice::class, 
            StringDecoder.decode("tgcanapaareypicBo/AeenRgprocl.oihsl..l.ocemolhl"), 
            Syntax.PROTO_3, 
            null, 
            StringDecoder.decode("aop.atphcro/irno")
        ) {
            // Must agree byte for byte with what encode writes, so it skips exactly the same
            // fields. Example: targetUid = 5 costs one key byte plus one varint byte, 2 in total;
            // a negative value such as -1 costs 11, because protobuf writes negative int64 as a
            // 10-byte varint.
            override fun encodedSize(`value`: ExpiringTargetNotice): Int {
                var size = value.unknownFields.size
                if (value.targetUid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.targetUid)
                if (value.expireSeconds != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.expireSeconds)
                if (value.msgId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.msgId)
                return size
            }

            // Fields go out in ascending tag order and the unknown bytes go last.
            override fun encode(writer: ProtoWriter, `value`: ExpiringTargetNotice) {
                if (value.targetUid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.targetUid)
                if (value.expireSeconds != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.expireSeconds)
                if (value.msgId != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.msgId)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so writing unknown bytes first and
            // tags in descending order gives the same layout as the forward encode.
            override fun encode(writer: ReverseProtoWriter, `value`: ExpiringTargetNotice) {
                writer.writeBytes(value.unknownFields)
                if (value.msgId != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.msgId)
                if (value.expireSeconds != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.expireSeconds)
                if (value.targetUid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.targetUid)
            }

            // Starts from defaults, so absent fields keep them. If a tag appears more than once,
            // the last value read wins. forEachTag returns the raw bytes that readUnknownField
            // gathered for unrecognised tags.
            override fun decode(reader: ProtoReader): ExpiringTargetNotice {
                var targetUid: Long = 0L
                var expireSeconds: Long = 0L
                var msgId: String = StringDecoder.decode("")
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> targetUid = ProtoAdapter.INT64.decode(reader)
                        2 -> expireSeconds = ProtoAdapter.INT64.decode(reader)
                        3 -> msgId = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ExpiringTargetNotice(
                    targetUid = targetUid,
                    expireSeconds = expireSeconds,
                    msgId = msgId,
                    unknownFields = unknownFields
                )
            }

            // Only unknown tags are removed; targetUid, expireSeconds and msgId remain visible in
            // the redacted copy.
            override fun redact(`value`: ExpiringTargetNotice): ExpiringTargetNotice = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
