/*
 * Holds a proto3 message with a repeated sponsor list and two 64-bit time fields, and serialises
 * it through its companion ADAPTER. Sponsors are stored as repeated tag 1 entries, each one
 * decoded and encoded by UserInfo2.ADAPTER, while the start and end times are int64 values on tags
 * 2 and 3. Decoding appends each tag 1 entry in the order it arrives and keeps unrecognised tags
 * as unknownFields, which both encoders write back. Equality and the cached hash cover the list,
 * both times and unknownFields.
 */
package app.banner2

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
import okio.ByteString

/**
 * start_time and end_time use OMIT_IDENTITY, so a value of 0 is never written and a missing tag
 * reads back as 0. sponsors is a plain constructor parameter here; the stored property is declared
 * in the class body.
 */
class SponsorSchedule(
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "startTime",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val start_time: Long,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "endTime",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val end_time: Long,
    sponsors: List<UserInfo2>,
    unknownFields: ByteString,
) : Message<SponsorSchedule, Nothing>(ADAPTER, unknownFields) {
    /**
     * The all-default instance encodes to zero bytes: there are no sponsors and both times are 0.
     */
    public constructor() : this(
        0L,
        0L,
        emptyList(),
        ByteString.EMPTY,
    )

    @field:WireField(
        tag = 1,
        adapter = "com.prirerex.lib.pbrevenue.UserInfo#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 0,
    )
    /**
     * The caller's list passes through Wire's immutableCopyOf before it is stored. equals,
     * hashCode, toString and every adapter method read this stored property.
     */
    val sponsors: List<UserInfo2> =
        immutableCopyOf(StringDecoder.StringDecoder.decode("spnrooss"), sponsors)

    /**
     * Keeps both times and replaces the list and unknown bytes; redact uses it to swap in redacted
     * sponsors.
     */
    fun copy(sponsors: List<UserInfo2>, unknownFields: ByteString): SponsorSchedule =
        SponsorSchedule(start_time, end_time, sponsors, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SponsorSchedule) return false
        if (unknownFields != other.unknownFields) return false
        // List equality compares elements in order, so the same sponsors in a different order make
        // two messages unequal.
        if (sponsors != other.sponsors) return false
        if (start_time != other.start_time) return false
        if (end_time != other.end_time) return false
        return true
    }

    /**
     * The value is cached in the inherited hashCode field, where 0 means not yet computed.
     * Example: hashes 1, 2, 3 and 4 give 1*37+2=39, then 39*37+3=1446, then 1446*37+4=53506.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + sponsors.hashCode()
            result = result * 37 + start_time.hashCode()
            result = result * 37 + end_time.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * The builder type is Nothing, so this always throws AssertionError.
     */
    public override fun newBuilder(): Nothing =
        throw
            AssertionError(
                StringDecoder.StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"),
            )

    public override fun toString(): String {
        val result = mutableListOf<String>()
        // Sponsors are left out of the text when the list is empty, while both times always
        // appear.
        if (sponsors.isNotEmpty()) {
            result += StringDecoder.StringDecoder.decode("s=pnrooss") + sponsors
        }
        result += StringDecoder.StringDecoder.decode("smt_i=raett") + start_time
        result += StringDecoder.StringDecoder.decode("e=n_midet") + end_time
        return result.joinToString(
            separator = ", ",
            prefix = StringDecoder.StringDecoder.decode("GsirSoInooftfnp{"),
            postfix = StringDecoder.StringDecoder.decode("}"),
        )
    }

    public companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        public val ADAPTER: ProtoAdapter<SponsorSchedule> =
            object : ProtoAdapter<SponsorSchedule>(
                FieldEncoding.LENGTH_DELIMITED,
                SponsorSchedule::class,
                StringDecoder.StringDecoder.decode("tgcvfr.iriIooune.eolbpgpoeno/nmfeoS.spetpyGas"),
                Syntax.PROTO_3,
                null,
                StringDecoder.StringDecoder.decode("p/etoi/taeo/fbutnoipo.vegrfuprr"),
            ) {
                public override fun encodedSize(value: SponsorSchedule): Int {
                    var size = value.unknownFields.size
                    // Each sponsor becomes its own tag 1 record with a length prefix, and an empty
                    // list adds nothing. This sum must agree with encode, because a parent writes
                    // it as the length prefix.
                    size += UserInfo2.ADAPTER.asRepeated().encodedSizeWithTag(
                        1,
                        value.sponsors,
                    )
                    // INT64 is a plain varint. Example: start_time 1 costs one key byte plus one
                    // value byte, so 2. A negative value always takes ten value bytes.
                    if (value.start_time != 0L) {
                        size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.start_time)
                    }
                    if (value.end_time != 0L) {
                        size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.end_time)
                    }
                    return size
                }

                public override fun encode(
                    writer: ProtoWriter,
                    value: SponsorSchedule,
                ) {
                    UserInfo2.ADAPTER.asRepeated().encodeWithTag(
                        writer,
                        1,
                        value.sponsors,
                    )
                    if (value.start_time != 0L) {
                        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.start_time)
                    }
                    if (value.end_time != 0L) {
                        ProtoAdapter.INT64.encodeWithTag(writer, 3, value.end_time)
                    }
                    // Unknown bytes come last, after tags 1, 2 and 3.
                    writer.writeBytes(value.unknownFields)
                }

                // Steps run in reverse tag order because the writer fills from the end. The output
                // therefore reads sponsors, start_time, end_time, then unknown bytes, the same as
                // the forward encode.
                public override fun encode(
                    writer: ReverseProtoWriter,
                    value: SponsorSchedule,
                ) {
                    writer.writeBytes(value.unknownFields)
                    if (value.end_time != 0L) {
                        ProtoAdapter.INT64.encodeWithTag(writer, 3, value.end_time)
                    }
                    if (value.start_time != 0L) {
                        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.start_time)
                    }
                    UserInfo2.ADAPTER.asRepeated().encodeWithTag(
                        writer,
                        1,
                        value.sponsors,
                    )
                }

                public override fun decode(reader: ProtoReader): SponsorSchedule {
                    // The list grows with every tag 1 occurrence, even when those occurrences are
                    // not contiguous, and keeps the order in which they arrive.
                    var sponsors = mutableListOf<UserInfo2>()
                    var start_time = 0L
                    var end_time = 0L
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> sponsors.add(UserInfo2.ADAPTER.decode(reader))
                            // A repeated tag 2 or tag 3 overwrites the earlier value, so the last
                            // occurrence wins.
                            2 -> start_time = ProtoAdapter.INT64.decode(reader)
                            3 -> end_time = ProtoAdapter.INT64.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return SponsorSchedule(
                        start_time = start_time,
                        end_time = end_time,
                        sponsors = sponsors,
                        unknownFields = unknownFields,
                    )
                }

                // Each sponsor is redacted through UserInfo2.ADAPTER, and the unknown bytes are
                // dropped; both times are kept.
                public override fun redact(value: SponsorSchedule): SponsorSchedule =
                    value.copy(
                        sponsors = value.sponsors.redactElements(UserInfo2.ADAPTER),
                        unknownFields = ByteString.EMPTY,
                    )
            }
    }
}
