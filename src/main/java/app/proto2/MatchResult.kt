/*
 * Holds one result record of four numeric fields and converts it to and from protobuf bytes
 * through the companion ADAPTER, which the Message base class receives at construction. Tags 3 and
 * 5 carry 64-bit values and tags 4 and 6 carry 32-bit values. In proto3 style, any field equal to
 * zero is left out of the encoding. Unrecognized tags met during decode are kept in unknownFields
 * and written back after the known fields, so re-encoding keeps them.
 */
package app.proto2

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

class MatchResult(

    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        schemaIndex = 0,
        label = WireField.Label.OMIT_IDENTITY
    )
    val winer: Long = 0L,

    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 1,
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "winerResult"
    )
    val winerResult: Int = 0,

    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        schemaIndex = 2,
        label = WireField.Label.OMIT_IDENTITY
    )
    val loser: Long = 0L,

    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 3,
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "loserResult"
    )
    val loserResult: Int = 0,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<MatchResult, Nothing>(ADAPTER, unknownFields) {
    /**
     * The builder type is Nothing, so any call throws AssertionError; build values with the
     * constructor or with copy instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    /**
     * Equality also compares unknownFields, so two records with the same four values are unequal
     * if only one carries extra unrecognized bytes from decode.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is MatchResult) return false
        if (unknownFields != other.unknownFields) return false
        if (winer != other.winer) return false
        if (winerResult != other.winerResult) return false
        if (loser != other.loser) return false
        if (loserResult != other.loserResult) return false
        return true
    }

    override fun hashCode(): Int {
        // hashCode here is the field inherited from Message, where 0 means not yet computed; a
        // hash that itself works out to 0 is recomputed on every call but stays correct.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies the running value by 37 before adding. The Long fields go
            // through hashCode, while the Int fields are added as they are; for example,
            // winerResult 2 adds exactly 2.
            result = result * 37 + winer.hashCode()
            result = result * 37 + winerResult
            result = result * 37 + loser.hashCode()
            result = result * 37 + loserResult
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Unlike the adapter's zero checks, every field is printed here, zeros included.
        result += StringDecoder.decode("wnri=e") + winer
        result += StringDecoder.decode("wsritl=eernu_") + winerResult
        result += StringDecoder.decode("lsro=e") + loser
        result += StringDecoder.decode("lsrotl=eersu_") + loserResult
        return result.joinToString(prefix = StringDecoder.decode("FeGtsemRlnuua{"), separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
    }

    /**
     * Any argument left out keeps the current value, and unknownFields is carried over unless
     * replaced.
     */
    fun copy(
        winer: Long = this.winer,
        winerResult: Int = this.winerResult,
        loser: Long = this.loser,
        loserResult: Int = this.loserResult,
        unknownFields: ByteString = this.unknownFields
    ): MatchResult = MatchResult(winer, winerResult, loser, loserResult, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<MatchResult> = object : ProtoAdapter<MatchResult>(
            FieldEncoding.LENGTH_DELIMITED, 
            MatchResult::class, 
            StringDecoder.decode("tgchGlooieei.m...uaispFpaemR/yuegantlipous"), 
            Syntax.PROTO_3, 
            null, 
            StringDecoder.decode("aa./roet_imvporpioorpt")
        ) {
            // Must agree byte for byte with encode. For example, winer 5 costs 2 bytes (one tag
            // byte, one varint byte) and loser 300 costs 3. loserResult -1 costs 11, because a
            // negative int32 is sign-extended to a 10-byte varint. winerResult 0 costs nothing, so
            // the total is 16 plus the unknown bytes.
            override fun encodedSize(value: MatchResult): Int {
                var size = value.unknownFields.size
                if (value.winer != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.winer)
                if (value.winerResult != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.winerResult)
                if (value.loser != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.loser)
                if (value.loserResult != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(6, value.loserResult)
                return size
            }

            override fun encode(writer: ProtoWriter, value: MatchResult) {
                // The forward writer emits tags in ascending order 3 to 6, then the preserved
                // unknown bytes last.
                if (value.winer != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.winer)
                if (value.winerResult != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.winerResult)
                if (value.loser != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.loser)
                if (value.loserResult != 0) ProtoAdapter.INT32.encodeWithTag(writer, 6, value.loserResult)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: MatchResult) {
                // A ReverseProtoWriter fills its buffer from the end, so writing the unknown bytes
                // first and then tags 6 down to 3 yields the same byte order as the forward
                // encode.
                writer.writeBytes(value.unknownFields)
                if (value.loserResult != 0) ProtoAdapter.INT32.encodeWithTag(writer, 6, value.loserResult)
                if (value.loser != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.loser)
                if (value.winerResult != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.winerResult)
                if (value.winer != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.winer)
            }

            override fun decode(reader: ProtoReader): MatchResult {
                // Starting at the proto3 defaults means fields absent from the input decode as 0.
                var winer: Long = 0L
                var winerResult: Int = 0
                var loser: Long = 0L
                var loserResult: Int = 0
                val token = reader.beginMessage()
                // nextTag returns -1 once this message's bytes are used up. A tag seen twice
                // overwrites the earlier value, so the last occurrence wins. Other tags go to
                // readUnknownField and come back from endMessageAndGetUnknownFields with the token
                // from beginMessage.
                while (true) { when (val tagP = reader.nextTag()) {
                    -1 -> break
                    3 -> winer = ProtoAdapter.INT64.decode(reader)
                    4 -> winerResult = ProtoAdapter.INT32.decode(reader)
                    5 -> loser = ProtoAdapter.INT64.decode(reader)
                    6 -> loserResult = ProtoAdapter.INT32.decode(reader)
                    else -> reader.readUnknownField(tagP)
                }}
                return MatchResult(
                    winer = winer,
                    winerResult = winerResult,
                    loser = loser,
                    loserResult = loserResult,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Only the unknown bytes are dropped; all four numeric fields are kept as they are.
            override fun redact(value: MatchResult) = value.copy(unknownFields = ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L
    }
}
