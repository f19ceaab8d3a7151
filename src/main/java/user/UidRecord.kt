/*
 * Holds a three-field proto3 record (INT64 uid at tag 1, INT32 foo at tag 2, STRING bar at tag 3)
 * as an immutable Wire message whose companion adapter sizes, writes and reads it. The constructor
 * lists foo before uid, while the adapter works in tag order, so internal constructions use named
 * arguments. Fields at 0 or the empty literal stay off the wire, and unrecognised tags survive
 * decode and re-encode in unknownFields.
 */
package user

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
 * Positional callers must pass foo, then uid, then bar. schemaIndex gives the schema order, which
 * follows the tags rather than this parameter order.
 */
class UidRecord(
        @field:WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#INT32",
                label = WireField.Label.OMIT_IDENTITY,
                schemaIndex = 1
        )
        val foo: Int = 0,
        @field:WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#INT64",
                label = WireField.Label.OMIT_IDENTITY,
                schemaIndex = 0
        )
        val uid: Long = 0L,
        @field:WireField(
                tag = 3,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                label = WireField.Label.OMIT_IDENTITY,
                schemaIndex = 2
        )
        val bar: String = StringDecoder.decode(""),
        unknownFields: ByteString = ByteString.EMPTY
) : Message<UidRecord, Nothing>(ADAPTER, unknownFields) {
    /**
     * No builder exists for this message, so this override always throws.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    /**
     * unknownFields are compared too, so equal known fields alone do not make two records equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UidRecord) return false
        if (unknownFields != other.unknownFields) return false
        if (uid != other.uid) return false
        if (foo != other.foo) return false
        if (bar != other.bar) return false
        return true
    }

    /**
     * The result is cached in Message's hashCode slot, where 0 means not yet computed. uid enters
     * through Long.hashCode, which folds its high and low 32 bits together, so uid = 1L
     * contributes 1.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + uid.hashCode()
            result = result * 37 + foo
            result = result * 37 + bar.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Prints uid before foo, unlike the constructor order; zero values appear too, and
     * unknownFields are left out.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += StringDecoder.decode("ui=d") + uid
        result += StringDecoder.decode("fo=o") + foo
        result += StringDecoder.decode("ba=r") + bar
        return result.joinToString(prefix = StringDecoder.decode("NmtaDi{eoyGofme"), separator = ", ", postfix = StringDecoder.decode("}"))
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<UidRecord> = object : ProtoAdapter<UidRecord>(
                FieldEncoding.LENGTH_DELIMITED, 
                UidRecord::class, 
                StringDecoder.decode("tgcg.epaaeyypiNGo/oaeafgpiomo.tiosm..mmdDemoeel"), 
                Syntax.PROTO_3, 
                null, 
                StringDecoder.decode("a_omreomgpp.t/edioa")
        ) {
            // Counts exactly what encode writes. For example, uid = 1 adds 2 bytes (tag byte 0x08
            // plus a one-byte varint), and a negative uid adds 11 because INT64 uses a 10-byte
            // varint.
            override fun encodedSize(value: UidRecord): Int {
                var size = value.unknownFields.size
                if (value.uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.uid)
                if (value.foo != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.foo)
                if (value.bar != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.bar)
                return size
            }

            // Emits tags in ascending order, then the unknown-field bytes, with the same zero
            // checks as encodedSize.
            override fun encode(writer: ProtoWriter, value: UidRecord) {
                if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
                if (value.foo != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.foo)
                if (value.bar != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.bar)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills from the end, so the steps run backwards to produce the
            // same bytes as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: UidRecord) {
                writer.writeBytes(value.unknownFields)
                if (value.bar != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.bar)
                if (value.foo != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.foo)
                if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
            }

            // Reads until nextTag returns -1. A repeated tag keeps its last value, absent tags
            // keep their defaults, and unknown tags are gathered by readUnknownField and returned
            // with the beginMessage token.
            override fun decode(reader: ProtoReader): UidRecord {
                var uid: Long = 0L
                var foo: Int = 0
                var bar: String = StringDecoder.decode("")
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    if (tag == -1) break
                    when (tag) {
                        1 -> uid = ProtoAdapter.INT64.decode(reader)
                        2 -> foo = ProtoAdapter.INT32.decode(reader)
                        3 -> bar = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Named arguments matter here because the constructor's positional order is foo,
                // uid, bar.
                return UidRecord(
                        uid = uid,
                        foo = foo,
                        bar = bar,
                        unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Keeps every known field and drops only the unknown-field bytes.
            override fun redact(value: UidRecord): UidRecord = copy(value, ByteString.EMPTY)
        }

        /** Returns a copy of [record] carrying the given unknown fields. */
        @JvmStatic
        fun copy(record: UidRecord, unknownFields: ByteString): UidRecord =
                UidRecord(foo = record.foo, uid = record.uid, bar = record.bar, unknownFields = unknownFields)

        private const val serialVersionUID: Long = 0L
    }
}
