/*
 * Defines a proto3 message that carries an operator enum, a card type enum and a robot id string,
 * along with any unrecognised fields kept from decoding. The companion ADAPTER computes sizes,
 * encodes forward and in reverse, decodes and redacts. The class passes ADAPTER to the Message
 * base, so serialisation goes through it. Instances are immutable and builders are not supported,
 * so new values come from the constructor, copy or ADAPTER.decode. Enum fields at their NONE value
 * and a blank robot id are left off the wire, and absent fields decode to the same defaults the
 * constructor uses.
 */
package app.freecard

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
 * Constructor parameters are camelCase, while the stored properties are operator_ and robot_uid.
 * equals, hashCode, toString and the adapter all read those properties, not the parameters.
 */
class FreeCardRequest(
    operator: OperatorType =
        OperatorType.OPERATOR_NONE,
    type: FreeCardType = FreeCardType.FREE_CARD_TYPE_NONE,
    robotUid: String = StringDecoder.decode(""),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<FreeCardRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * Tag 1 is repeated as a literal in encodedSize, both encode methods and decode, and all of
     * them must agree. OMIT_IDENTITY matches the adapter skipping OPERATOR_NONE.
     */
    @WireField(
        tag = 1,
        adapter =
            "com.prirerex.lib.api.freecard.OperatorType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        declaredName = "operator",
        schemaIndex = 0
    )
    val operator_: OperatorType = operator
@WireField(
        tag = 2,
        adapter = "com.prirerex.lib.api.freecard.FreeCardType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val type: FreeCardType = type
/**
 * jsonName keeps a camelCase key for JSON even though the Kotlin property is robot_uid.
 */
@WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "robotUid",
        schemaIndex = 2)
    val robot_uid: String = robotUid
/**
 * newBuilder always throws, so no builder is available and copies go through the constructor or
 * copy. equals compares unknownFields before each field, so two requests with equal fields but
 * different preserved unknown bytes are unequal.
 */
override fun newBuilder(): Nothing { throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a")) } override fun equals(other: Any?): Boolean { if (other === this) return true; if (other !is FreeCardRequest) return false; if (unknownFields != other.unknownFields) return false; if (operator_ != other.operator_) return false; if (type != other.type) return false; if (robot_uid != other.robot_uid) return false; return true; }
// The result is cached in Message.hashCode; 0 means it has not been computed yet.
override fun hashCode(): Int { var result = hashCode; if (result == 0) { result = unknownFields.hashCode()
     // With an unknownFields hash u and field hashes a, b and c, the result is ((u*37 + a)*37 +
     // b)*37 + c, using Int wraparound. If that result happens to be 0, it is recomputed on every
     // call.
     result = result * 37 + operator_.hashCode()
     result = result * 37 + type.hashCode()
     result = result * 37 + robot_uid.hashCode()
     hashCode = result }
     return result; }
/**
 * Builds one labelled entry per field, joins them with commas and wraps them in a prefix and a
 * closing brace. robot_uid is printed in full.
 */
override fun toString(): String { val result = ArrayList<String>()
     result += StringDecoder.decode("o_r=etapor") + operator_
     result += StringDecoder.decode("tep=y") + type
 result += StringDecoder.decode("rdi=b_touo") + robot_uid
     return result.joinToString(", ", prefix = StringDecoder.decode("ReeqrrearFttoC{prroeOeRdpa"), postfix = StringDecoder.decode("}")); }
/**
 * Keeps every field and replaces only the unknown bytes; redact calls it with ByteString.EMPTY.
 */
fun copy(unknownFields: ByteString): FreeCardRequest = FreeCardRequest(operator_, type, robot_uid, unknownFields)
companion object {
    @JvmField
    val ADAPTER : ProtoAdapter<FreeCardRequest> = object : ProtoAdapter<FreeCardRequest>(
        FieldEncoding.LENGTH_DELIMITED,
        FreeCardRequest::class,
        StringDecoder.decode("tgchoateppeCog.irr.o.reaieqspeluperRaOmd/rRoyeFao.ipti"),
                Syntax.PROTO_3,
                null,
        StringDecoder.decode("a_oereorfpp.t/acidr")
    ) {
        // The result must equal what encode writes, because length-delimited embedding depends on
        // it. For example, a robot_uid of "abc" adds 1 key byte, 1 length byte and 3 data bytes, 5
        // in all, while NONE enums add nothing.
        override fun encodedSize(value: FreeCardRequest): Int {
            var size = value.unknownFields.size
if (value.operator_ != OperatorType.OPERATOR_NONE) size += OperatorType.ADAPTER.encodedSizeWithTag(1, value.operator_)
if (value.type != FreeCardType.FREE_CARD_TYPE_NONE) size += FreeCardType.ADAPTER.encodedSizeWithTag(2, value.type)
if (value.robot_uid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.robot_uid)
            return size
        }

        // Writes the fields in ascending tag order and appends the preserved unknown bytes last.
        override fun encode(writer: ProtoWriter, value: FreeCardRequest) {
            if (value.operator_ != OperatorType.OPERATOR_NONE) OperatorType.ADAPTER.encodeWithTag(writer, 1, value.operator_)
if (value.type != FreeCardType.FREE_CARD_TYPE_NONE) FreeCardType.ADAPTER.encodeWithTag(writer, 2, value.type)
if (value.robot_uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.robot_uid)
            writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter fills its output from the end backwards, so these steps run in the
        // opposite order: unknown bytes first, then tags 3, 2 and 1. This yields the same byte
        // layout as the forward writer.
        override fun encode(writer: ReverseProtoWriter, value: FreeCardRequest) {
            writer.writeBytes(value.unknownFields)
            if (value.robot_uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.robot_uid)
if (value.type != FreeCardType.FREE_CARD_TYPE_NONE) FreeCardType.ADAPTER.encodeWithTag(writer, 2, value.type)
if (value.operator_ != OperatorType.OPERATOR_NONE) OperatorType.ADAPTER.encodeWithTag(writer, 1, value.operator_)
        }

        // Starts from the constructor defaults and overwrites a field each time its tag appears,
        // so if a tag is repeated, the last value wins.
        override fun decode(reader: ProtoReader): FreeCardRequest {
            var operator = OperatorType.OPERATOR_NONE
            var type = FreeCardType.FREE_CARD_TYPE_NONE
            var robotUid = StringDecoder.decode("")
            // forEachTag hands each tag to this block and returns the bytes gathered by
            // readUnknownField and addUnknownField as the unknown fields.
            val unknownFields = reader.forEachTag { tag -> when (tag) {
                // If the enum number has no constant here, the field keeps its default and the raw
                // number is stored as a varint unknown field, so re-encoding still carries it.
                1 -> try { operator = OperatorType.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
2 -> try { type = FreeCardType.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
3 -> robotUid = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
            }
 }
            return FreeCardRequest(
                operator = operator,
type = type,
robotUid = robotUid,
                unknownFields = unknownFields
            )
        }

        // No field is marked redacted, so redaction only drops the unknown bytes and keeps all
        // three known values.
        override fun redact(value: FreeCardRequest): FreeCardRequest = value.copy(unknownFields = ByteString.EMPTY)
    }
private const val serialVersionUID: Long = 0L
}
}
