/*
 * Models a proto3 message with two int64 amounts, playAmount at tag 1 and divisionAmount at tag 2,
 * together with its Wire ProtoAdapter. Encoding omits any amount equal to 0 and appends the
 * preserved unknown bytes. Decode starts both amounts at 0, so an omitted zero reads back as 0 and
 * round trips hold. The object is immutable, and Message caches its hash.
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
import StringDecoder.StringDecoder
import okio.ByteString

/**
 * Unlike the other messages in this package, unknownFields comes first here. Positional calls,
 * such as the one in decode, must pass it before the two amounts.
 */
class PlayDivisionAmounts(
    unknownFields: ByteString = ByteString.EMPTY,
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "playAmount",
        schemaIndex = 0,
    )
    val playAmount: Long = 0L,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "divisionAmount",
        schemaIndex = 1,
    )
    val divisionAmount: Long = 0L,
) : Message<PlayDivisionAmounts, Nothing>(ADAPTER, unknownFields) {

    /** Copies this message with the same amounts. */
    fun copy(unknownFields: ByteString): PlayDivisionAmounts =
        PlayDivisionAmounts(unknownFields, playAmount, divisionAmount)

    override fun newBuilder(): Nothing =
        throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))
    /**
     * Equality covers the preserved unknown bytes, not just the two amounts.
     */
    override fun equals(other: Any?) =
        other is PlayDivisionAmounts &&
            unknownFields == other.unknownFields &&
            playAmount == other.playAmount &&
            divisionAmount == other.divisionAmount

    override fun hashCode(): Int {
        var hash = hashCode
        if (hash == 0) {
            // Example: unknown-bytes hash U, playAmount 2 and divisionAmount 3 give (U*37 + 2)*37
            // + 3. A result of 0 stays uncached and is recomputed on each call.
            hash = unknownFields.hashCode() * 37 + playAmount.hashCode()
            hash = hash * 37 + divisionAmount.hashCode()
            hashCode = hash
        }
        return hash
    }

    override fun toString() = mutableListOf<String>().apply {
        // Both amounts are listed even when they are 0, although the encoders omit zeros.
        add(StringDecoder.decode("puaya_o=tmln") + playAmount)
        add(StringDecoder.decode("d_imstonoanivui=") + divisionAmount)
    }.joinToString(
        separator = ", ",
        prefix = StringDecoder.decode("NoDtRremaiaoBttoaUpoadyfpT{"),
        postfix = StringDecoder.decode("}"),
    )

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PlayDivisionAmounts> = object : ProtoAdapter<PlayDivisionAmounts>(
            FieldEncoding.LENGTH_DELIMITED,
            PlayDivisionAmounts::class,
            StringDecoder.decode("tgchioapaaNmtei.yrepioUo/faoiTtoRampg.dipu.o.lDaystoeBp"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("afp.ntpityo/iroo"),
        ) {
            // Each nonzero amount adds a key byte plus its varint. A playAmount of 1 costs 2
            // bytes, 128 costs 3, and any negative amount costs 11. Both amounts at zero with no
            // unknown bytes gives 0.
            override fun encodedSize(value: PlayDivisionAmounts): Int {
                var size = value.unknownFields.size
                if (value.playAmount != 0L) {
                    size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.playAmount)
                }
                if (value.divisionAmount != 0L) {
                    size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.divisionAmount)
                }
                return size
            }

            override fun encode(writer: ProtoWriter, value: PlayDivisionAmounts) {
                if (value.playAmount != 0L) {
                    ProtoAdapter.INT64.encodeWithTag(writer, 1, value.playAmount)
                }
                if (value.divisionAmount != 0L) {
                    ProtoAdapter.INT64.encodeWithTag(writer, 2, value.divisionAmount)
                }
                writer.writeBytes(value.unknownFields)
            }

            // Writes backwards (unknown bytes, then tag 2, then tag 1) so the result matches the
            // forward encode. Keep the two overloads mirrored when adding fields.
            override fun encode(writer: ReverseProtoWriter, value: PlayDivisionAmounts) {
                writer.writeBytes(value.unknownFields)
                if (value.divisionAmount != 0L) {
                    ProtoAdapter.INT64.encodeWithTag(writer, 2, value.divisionAmount)
                }
                if (value.playAmount != 0L) {
                    ProtoAdapter.INT64.encodeWithTag(writer, 1, value.playAmount)
                }
            }

            // Unknown tags are retained through the token from beginMessage. When a tag repeats,
            // the last value read is kept.
            override fun decode(reader: ProtoReader): PlayDivisionAmounts {
                var playAmount = 0L
                var divisionAmount = 0L
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> playAmount = ProtoAdapter.INT64.decode(reader)
                        2 -> divisionAmount = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return PlayDivisionAmounts(reader.endMessageAndGetUnknownFields(token), playAmount, divisionAmount)
            }

            // Redaction leaves both amounts untouched and only clears the unknown bytes.
            override fun redact(value: PlayDivisionAmounts) =
                value.copy(unknownFields = ByteString.EMPTY)
        }

        private const val serialVersionUID = 0L
    }
}
