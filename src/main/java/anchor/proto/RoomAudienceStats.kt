/*
 * A proto3 Wire message with six audience and reward statistics for a room, and a companion
 * ADAPTER that does all conversion to and from bytes. Five fields are int64 counts or durations,
 * and avgStayMinute is a string; nothing here derives one stay value from the other. Encoding
 * calls encodedSize and then one of the two encode overloads, each skipping fields that hold 0L or
 * "". Decoding rebuilds an immutable instance and keeps unrecognised tags in unknownFields, so
 * they are written back out on re-encode.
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
 * Tags 1 to 6 follow the declaration order. Under OMIT_IDENTITY a zero count is indistinguishable
 * on the wire from a field that was never set.
 */
class RoomAudienceStats(
    @field:WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            jsonName = "audienceCount",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0,
            tag = 1
    )
    public val audienceCount: Long = 0L,
    @field:WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            jsonName = "sendGiftCount",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 1,
            tag = 2
    )
    public val sendGiftCount: Long = 0L,
    @field:WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            jsonName = "newFansCount",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 2,
            tag = 3
    )
    public val newFansCount: Long = 0L,
    @field:WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            jsonName = "avgStaySecond",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 3,
            tag = 4
    )
    public val avgStaySecond: Long = 0L,
    @field:WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            jsonName = "avgStayMinute",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 4,
            tag = 5
    )
    public val avgStayMinute: String = StringDecoder.decode(""),
    @field:WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            jsonName = "gameModeRewardUserCnt",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 5,
            tag = 6
    )
    public val gameModeRewardUserCnt: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<RoomAudienceStats, Nothing>(ADAPTER, unknownFields) {
    // Every statistic is copied as is; only the unknown-field bytes can be swapped, which redact
    // relies on.
    public fun copy(unknownFields: ByteString = this.unknownFields): RoomAudienceStats =
            RoomAudienceStats(
            audienceCount = audienceCount,
        sendGiftCount = sendGiftCount,
        newFansCount = newFansCount,
        avgStaySecond = avgStaySecond,
        avgStayMinute = avgStayMinute,
        gameModeRewardUserCnt = gameModeRewardUserCnt,
        unknownFields = unknownFields)

    // Compares unknownFields before the six statistics, so differing retained bytes alone make two
    // instances unequal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RoomAudienceStats) return false
        if (unknownFields != other.unknownFields) return false
        if (audienceCount != other.audienceCount) return false
        if (sendGiftCount != other.sendGiftCount) return false
        if (newFansCount != other.newFansCount) return false
        if (avgStaySecond != other.avgStaySecond) return false
        if (avgStayMinute != other.avgStayMinute) return false
        if (gameModeRewardUserCnt != other.gameModeRewardUserCnt) return false
        return true
    }

    // Folds the unknown bytes and then each field in tag order with multiplier 37, wrapping on Int
    // overflow. A cached 0 is treated as "not yet computed", so a true result of 0 is recomputed
    // on every call.
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + audienceCount.hashCode()
            result = result * 37 + sendGiftCount.hashCode()
            result = result * 37 + newFansCount.hashCode()
            result = result * 37 + avgStaySecond.hashCode()
            result = result * 37 + avgStayMinute.hashCode()
            result = result * 37 + gameModeRewardUserCnt.hashCode()
            super.hashCode = result
        }
        return result
    }

    // Always throws; instances come from the constructor, copy or ADAPTER.decode.
    public override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    // Only the string field avgStayMinute passes through sanitize; the five numeric fields are
    // appended directly.
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += StringDecoder.decode("a_duci=tunocene") + audienceCount
        result += StringDecoder.decode("stec_tofi_ndnug=") + sendGiftCount
        result += StringDecoder.decode("n_wun_=teaocfns") + newFansCount
        result += StringDecoder.decode("a_vesdcyasn_got=") + avgStaySecond
        result += StringDecoder.decode("a_visenyamt_gut=") + sanitize(avgStayMinute)
        result += StringDecoder.decode("ge_tduae_oemrr=dw_e_rncams") + gameModeRewardUserCnt
        return result.joinToString(prefix = StringDecoder.decode("LDUiat{erevas"), separator = ", ",
                postfix = StringDecoder.decode("}"))
    }

    public companion object {
        /**
         * JvmField exposes ADAPTER as a plain static field, so Java callers need no companion
         * accessor.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<RoomAudienceStats> = object :
                ProtoAdapter<RoomAudienceStats>(
            FieldEncoding.LENGTH_DELIMITED, 
            RoomAudienceStats::class, 
            StringDecoder.decode("tgcaiao.neyapLap.sg/v.aeeoecphlUmitDoo.rsri"), 
            Syntax.PROTO_3, 
            null, 
            StringDecoder.decode("aop.atphcro/irno")
        ) {
            // The size must match the bytes either encode overload writes, so the skip tests
            // mirror encode exactly. Example: audienceCount = 300 costs one key byte plus a 2-byte
            // varint, 3 in total, and an all-zero instance with no unknown bytes has size 0.
            override fun encodedSize(`value`: RoomAudienceStats): Int {
                var size = value.unknownFields.size
                if (value.audienceCount != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.audienceCount)
                if (value.sendGiftCount != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.sendGiftCount)
                if (value.newFansCount != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.newFansCount)
                if (value.avgStaySecond != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.avgStaySecond)
                if (value.avgStayMinute != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.avgStayMinute)
                // A negative count would cost 11 bytes here, since int64 varints sign-extend to 10
                // bytes.
                if (value.gameModeRewardUserCnt != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(6, value.gameModeRewardUserCnt)
                return size
            }

            // Writes known fields in ascending tag order, then appends the preserved unknown bytes
            // unchanged.
            override fun encode(writer: ProtoWriter, `value`: RoomAudienceStats) {
                if (value.audienceCount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.audienceCount)
                if (value.sendGiftCount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.sendGiftCount)
                if (value.newFansCount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.newFansCount)
                if (value.avgStaySecond != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.avgStaySecond)
                if (value.avgStayMinute != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.avgStayMinute)
                if (value.gameModeRewardUserCnt != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.gameModeRewardUserCnt)
                writer.writeBytes(value.unknownFields)
            }

            // The writer fills from the back, so the calls run in exactly the reverse order of the
            // forward encode to produce the same byte sequence.
            override fun encode(writer: ReverseProtoWriter, `value`: RoomAudienceStats) {
                writer.writeBytes(value.unknownFields)
                if (value.gameModeRewardUserCnt != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.gameModeRewardUserCnt)
                if (value.avgStayMinute != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.avgStayMinute)
                if (value.avgStaySecond != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.avgStaySecond)
                if (value.newFansCount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.newFansCount)
                if (value.sendGiftCount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.sendGiftCount)
                if (value.audienceCount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.audienceCount)
            }

            // Each local starts at its default and is overwritten only when its tag is read, so
            // missing fields decode as 0L or the string default.
            override fun decode(reader: ProtoReader): RoomAudienceStats {
                var audienceCount: Long = 0L
                var sendGiftCount: Long = 0L
                var newFansCount: Long = 0L
                var avgStaySecond: Long = 0L
                var avgStayMinute: String = StringDecoder.decode("")
                var gameModeRewardUserCnt: Long = 0L
                // Tags may arrive in any order, and a repeated tag keeps its last value. Any tag
                // above 6 goes to readUnknownField, and its raw bytes are what forEachTag returns.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> audienceCount = ProtoAdapter.INT64.decode(reader)
                        2 -> sendGiftCount = ProtoAdapter.INT64.decode(reader)
                        3 -> newFansCount = ProtoAdapter.INT64.decode(reader)
                        4 -> avgStaySecond = ProtoAdapter.INT64.decode(reader)
                        5 -> avgStayMinute = ProtoAdapter.STRING.decode(reader)
                        6 -> gameModeRewardUserCnt = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return RoomAudienceStats(
                    audienceCount = audienceCount,
                    sendGiftCount = sendGiftCount,
                    newFansCount = newFansCount,
                    avgStaySecond = avgStaySecond,
                    avgStayMinute = avgStayMinute,
                    gameModeRewardUserCnt = gameModeRewardUserCnt,
                    unknownFields = unknownFields
                )
            }

            // Redaction keeps all six statistics and discards only the unknown-field bytes.
            override fun redact(`value`: RoomAudienceStats): RoomAudienceStats = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
