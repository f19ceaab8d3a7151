/*
 * Holds one immutable proto3 message made of two string identifiers, a status enum and two
 * optional nested messages, and converts it to and from the protobuf wire format through the
 * companion ADAPTER. Encoding runs through encodedSize and one of the two encode overloads.
 * Decoding runs through decode, which rebuilds an instance from whatever tags arrive. equals,
 * hashCode and toString read the same five fields plus unknownFields. A field holding its proto3
 * default is left off the wire, so an all-default instance encodes to nothing but its unknown
 * bytes, and nested values go through the CountdownInfo, MelraRaStatus and MelraRaResult2
 * adapters.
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
import com.squareup.wire.internal.sanitize

import okio.ByteString

/**
 * unknownFields keeps the bytes of tags this class does not model, so they survive a decode
 * followed by a re-encode. Every field is read-only, so a changed value must come from the
 * constructor or copy.
 */
class MelraRaInfo2(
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
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "roundId",
        schemaIndex = 1
    )
    val round_id: String = StringDecoder.decode(""),
    @field:WireField(
        tag = 3,
        adapter = "com.prirerex.lib.api.moment.MelraRaStatus#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
    )
    val status: MelraRaStatus = MelraRaStatus.PICK_ME_STATUS_NONE,
    @field:WireField(
        tag = 4,
        adapter = "com.prirerex.lib.api.moment.MelraRaTimeInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "timeInfo",
        schemaIndex = 3
    )
    val time_info: CountdownInfo? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.prirerex.lib.api.moment.MelraRaResult#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4
    )
    val result: MelraRaResult2? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<MelraRaInfo2, Nothing>(ADAPTER, unknownFields) {

    /**
     * Always throws, so this message has no builder; new values come from the constructor or copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is MelraRaInfo2) return false
        // Unknown bytes count toward equality, so two messages with the same five fields but
        // different unrecognized tags are not equal.
        if (unknownFields != other.unknownFields) return false
        if (live_id != other.live_id) return false
        if (round_id != other.round_id) return false
        if (status != other.status) return false
        if (time_info != other.time_info) return false
        if (result != other.result) return false
        return true
    }

    override fun hashCode(): Int {
        // hashCode is a cached field from Message in which 0 means not yet computed, so a hash
        // that really is 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step folds in one field as result * 37 + fieldHash, in declaration order, so
            // reordering these lines changes every hash; Int overflow simply wraps, and a null
            // time_info or result adds 0 through the nullable hashCode extension.
            result = result * 37 + live_id.hashCode()
            result = result * 37 + round_id.hashCode()
            result = result * 37 + status.hashCode()
            result = result * 37 + time_info.hashCode()
            result = result * 37 + this.result.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Only the two strings pass through sanitize. status is always printed, while time_info
        // and result appear only when non-null.
        result += StringDecoder.decode("liediv=_") + sanitize(live_id)
        result += StringDecoder.decode("r=oni_udd") + sanitize(round_id)
        result += StringDecoder.decode("status=") + status
        if (time_info != null) result += StringDecoder.decode("tof=mi_ine") + time_info
        if (this.result != null) result += StringDecoder.decode("result=") + this.result
        return result.joinToString(StringDecoder.decode(", "), StringDecoder.decode("PfIen{kcoMi"), StringDecoder.decode("}"))
    }

    /**
     * Only time_info, result and unknownFields can be replaced; live_id, round_id and status are
     * always carried over unchanged, which is what redact relies on.
     */
    fun copy(
        time_info: CountdownInfo?,
        result: MelraRaResult2?,
        unknownFields: ByteString,
    ): MelraRaInfo2 = MelraRaInfo2(live_id, round_id, status, time_info, result, unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L

        // Constructor arguments follow ProtoAdapter's order: field encoding, class, type URL,
        // syntax, identity value (null here) and source file.
        @JvmField
        val ADAPTER: ProtoAdapter<MelraRaInfo2> = object : ProtoAdapter<MelraRaInfo2>(
            FieldEncoding.LENGTH_DELIMITED, 
            MelraRaInfo2::class, 
            StringDecoder.decode("tgcpiolmkeg.cIoaPeo..pMpeemak/pni.cysifio"),
            Syntax.PROTO_3, 
            null,
            StringDecoder.decode("amp.ptpkceo/irio")
        ) {
            override fun encodedSize(value: MelraRaInfo2): Int {
                // Starts from the raw unknown bytes and adds tag, length and payload for each
                // non-default field; for example live_id "abc" adds 1 tag byte, 1 length byte and
                // 3 data bytes, 5 in all. The skip conditions must match encode exactly, or a
                // parent's length prefix would disagree with the bytes written.
                var size = value.unknownFields.size
                if (value.live_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.live_id)
                if (value.round_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.round_id)
                if (value.status != MelraRaStatus.PICK_ME_STATUS_NONE) size += MelraRaStatus.ADAPTER.encodedSizeWithTag(3, value.status)
                if (value.time_info != null) size += CountdownInfo.ADAPTER.encodedSizeWithTag(4, value.time_info)
                if (value.result != null) size += MelraRaResult2.ADAPTER.encodedSizeWithTag(5, value.result)
                return size
            }

            override fun encode(writer: ProtoWriter, value: MelraRaInfo2) {
                // The forward writer emits fields in ascending tag order and appends the unknown
                // bytes last.
                if (value.live_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.live_id)
                if (value.round_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.round_id)
                if (value.status != MelraRaStatus.PICK_ME_STATUS_NONE) MelraRaStatus.ADAPTER.encodeWithTag(writer, 3, value.status)
                if (value.time_info != null) CountdownInfo.ADAPTER.encodeWithTag(writer, 4, value.time_info)
                if (value.result != null) MelraRaResult2.ADAPTER.encodeWithTag(writer, 5, value.result)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: MelraRaInfo2) {
                // ReverseProtoWriter builds its output from the end backwards, so writing unknown
                // bytes first and tags in descending order yields the same byte layout as the
                // forward encode.
                writer.writeBytes(value.unknownFields)
                if (value.result != null) MelraRaResult2.ADAPTER.encodeWithTag(writer, 5, value.result)
                if (value.time_info != null) CountdownInfo.ADAPTER.encodeWithTag(writer, 4, value.time_info)
                if (value.status != MelraRaStatus.PICK_ME_STATUS_NONE) MelraRaStatus.ADAPTER.encodeWithTag(writer, 3, value.status)
                if (value.round_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.round_id)
                if (value.live_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.live_id)
            }

            override fun decode(reader: ProtoReader): MelraRaInfo2 {
                // Locals start at the constructor defaults, so any tag missing from the input
                // leaves its field at the default.
                var live_id: String = StringDecoder.decode("")
                var round_id: String = StringDecoder.decode("")
                var status: MelraRaStatus = MelraRaStatus.PICK_ME_STATUS_NONE
                var time_info: CountdownInfo? = null
                var result: MelraRaResult2? = null
                // forEachTag runs the lambda once per tag read and returns the bytes gathered by
                // readUnknownField and addUnknownField; a tag that repeats overwrites the earlier
                // value, so the last occurrence wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> live_id = ProtoAdapter.STRING.decode(reader)
                        2 -> round_id = ProtoAdapter.STRING.decode(reader)
                        3 -> try {
                            status = MelraRaStatus.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // A status number with no matching MelraRaStatus constant leaves
                            // status at PICK_ME_STATUS_NONE and is kept as a varint unknown field,
                            // so re-encoding still writes the original number under tag 3.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        4 -> time_info = CountdownInfo.ADAPTER.decode(reader)
                        5 -> result = MelraRaResult2.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return MelraRaInfo2(
                    live_id = live_id,
                    round_id = round_id,
                    status = status,
                    time_info = time_info,
                    result = result,
                    unknownFields = unknownFields
                )
            }

            // Drops unknown bytes and redacts both nested messages through their own adapters,
            // while the two strings and status are copied unchanged.
            override fun redact(value: MelraRaInfo2): MelraRaInfo2 = value.copy(
                time_info = value.time_info?.let(CountdownInfo.ADAPTER::redact),
                result = value.result?.let(MelraRaResult2.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
