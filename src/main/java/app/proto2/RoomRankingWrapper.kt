/*
 * Wraps one optional RankScore at tag 1 in a proto3 message and provides the Wire ProtoAdapter for
 * it. A null ranking is never written, and decoding a message without tag 1 gives null. Any other
 * tags survive a decode/encode round trip through unknownFields. No copy method exists, so redact
 * builds a fresh instance.
 */
package app.proto2

import app.live2.RankScore
import StringDecoder.StringDecoder
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * With the default arguments, an instance encodes to an empty byte sequence.
 */
class RoomRankingWrapper(
    @field:WireField(
        tag = 1,
        adapter = "com.prirerex.lib.api.live.RoomRanking#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "roomRanking",
        schemaIndex = 0,
    )
    val roomRanking: RankScore? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<RoomRankingWrapper, Nothing>(ADAPTER, unknownFields) {

    override fun newBuilder(): Nothing =
        throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))
    override fun equals(other: Any?) =
        other is RoomRankingWrapper &&
            unknownFields == other.unknownFields &&
            roomRanking == other.roomRanking

    override fun hashCode(): Int {
        var hash = hashCode
        if (hash == 0) {
            // Example: unknown-bytes hash U and no ranking give U*37, because a null ranking
            // contributes 0.
            hash = unknownFields.hashCode() * 37 + (roomRanking?.hashCode() ?: 0)
            hashCode = hash
        }
        return hash
    }

    /**
     * When roomRanking is null, the result is just the decoded prefix followed by the postfix.
     */
    override fun toString(): String = mutableListOf<String>().apply {
        if (roomRanking != null) {
            add(StringDecoder.decode("rk_ogn=mnaoir") + roomRanking)
        }
    }.joinToString(
        separator = StringDecoder.decode(", "),
        prefix = StringDecoder.decode("NogoRayniifhm{nknCeoRgat"),
        postfix = StringDecoder.decode("}"),
    )

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<RoomRankingWrapper> = object : ProtoAdapter<RoomRankingWrapper>(
            FieldEncoding.LENGTH_DELIMITED,
            RoomRankingWrapper::class,
            StringDecoder.decode("tgchiaags.fkeeaonypiohliog.Nga.CoR.upieyinmp/tiooRmn"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("afp.ntpityo/iroo"),
        ) {
            // A nested ranking costs one key byte, a varint length and the ranking's own encoded
            // size. For example, a 10-byte ranking adds 12 bytes.
            override fun encodedSize(value: RoomRankingWrapper): Int {
                var size = value.unknownFields.size
                if (value.roomRanking != null) {
                    size += RankScore.ADAPTER.encodedSizeWithTag(1, value.roomRanking)
                }
                return size
            }

            override fun encode(writer: ProtoWriter, value: RoomRankingWrapper) {
                if (value.roomRanking != null) {
                    RankScore.ADAPTER.encodeWithTag(writer, 1, value.roomRanking)
                }
                writer.writeBytes(value.unknownFields)
            }

            // Reverse writing puts the unknown bytes down first, so they end up after tag 1, as in
            // the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: RoomRankingWrapper) {
                writer.writeBytes(value.unknownFields)
                if (value.roomRanking != null) {
                    RankScore.ADAPTER.encodeWithTag(writer, 1, value.roomRanking)
                }
            }

            // If tag 1 appears more than once, the last ranking replaces the earlier ones instead
            // of merging with them.
            override fun decode(reader: ProtoReader): RoomRankingWrapper {
                var roomRanking: RankScore? = null
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> roomRanking = RankScore.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return RoomRankingWrapper(roomRanking, reader.endMessageAndGetUnknownFields(token))
            }

            // Passes only the redacted ranking, so unknownFields falls back to its empty default
            // and the preserved bytes are dropped.
            override fun redact(value: RoomRankingWrapper) =
                RoomRankingWrapper(value.roomRanking?.let { RankScore.ADAPTER.redact(it) })
        }

        private const val serialVersionUID = 0L
    }
}
