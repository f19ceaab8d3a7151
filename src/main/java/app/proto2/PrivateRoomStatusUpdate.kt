/*
 * Models one private-room status change as an immutable proto3 message with seven enum and integer
 * fields, and supplies the adapter that turns it into protobuf bytes and back. The Message base
 * class receives the companion ADAPTER, and Wire uses that adapter to encode, decode, size and
 * redact instances. A field holding its zero value or NONE constant is never written, and decode
 * fills in those defaults for absent tags. Any bytes decode does not recognise are kept in
 * unknownFields and written again after the known fields, so they survive a decode and re-encode.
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

/**
 * Each property is bound to a protobuf tag through WireField. OMIT_IDENTITY means a zero or NONE
 * value is left off the wire, so readers cannot tell "set to default" apart from "absent".
 * unknownFields holds the raw bytes of fields this type did not map.
 */
class PrivateRoomStatusUpdate(
    @field:WireField(tag = 1, adapter = "com.prirerex.lib.api.hiiu.PrivateRoomStatus#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    val status: PrivateRoomStatus,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", jsonName = "statusUpdateAt", tag = 2, label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
    val status_update_at: Long,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "statusTimeoutAt",
        tag = 3,
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2)
    val status_timeout_at: Long,
    @field:WireField(tag = 4, adapter = "com.prirerex.lib.api.hiiu.PrivateRoomAction#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 3)
    val action: PrivateRoomAction,
    @field:WireField(tag = 5, adapter = "com.prirerex.lib.api.hiiu.PrivateRoomEndReason#ADAPTER", jsonName = "endReason", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 4)
    val end_reason: PrivateRoomEndReason,
    @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#INT32", jsonName = "statusTimeoutSec", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 5)
    val status_timeout_sec: Int,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", jsonName = "endBy", tag = 7, label = WireField.Label.OMIT_IDENTITY, schemaIndex = 6)
    val end_by: Long,
    unknownFields: ByteString
) : Message<PrivateRoomStatusUpdate, Nothing>(ADAPTER, unknownFields) {
    // Builds the identity message, with every field at zero or NONE and no unknown fields. The
    // encode methods write nothing for it, so it serialises to zero bytes.
    constructor() : this(
        status = PrivateRoomStatus.PRIVATE_ROOM_STATUS_NONE,
        status_update_at = 0,
        status_timeout_at = 0,
        action = PrivateRoomAction.PRIVATE_ROOM_ACTION_NONE,
        end_reason = PrivateRoomEndReason.PRIVATE_ROOM_END_REASON_NONE,
        status_timeout_sec = 0,
        end_by = 0,
        unknownFields = ByteString.EMPTY)

    // Keeps all seven known values and replaces only the unknown-field bytes. redact calls it with
    // EMPTY to strip them.
    fun copy(unknownFields: ByteString): PrivateRoomStatusUpdate {
        return PrivateRoomStatusUpdate(status, status_update_at, status_timeout_at, action, end_reason, status_timeout_sec, end_by, unknownFields)
    }

    // This message has no builder, so every call throws AssertionError. New values must come from
    // the primary constructor or copy.
    override fun newBuilder(): Nothing {
        throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PrivateRoomStatusUpdate) return false
        // Enum fields are compared with === because each enum constant is a single instance.
        // unknownFields is part of equality, so two messages with the same known values but
        // different leftover bytes are not equal.
        return (this.unknownFields == other.unknownFields && (this.status === other.status && this.status_update_at == other.status_update_at) && this.status_timeout_at == other.status_timeout_at && (this.action === other.action && this.end_reason === other.end_reason) && this.status_timeout_sec == other.status_timeout_sec && this.end_by == other.end_by)
    }

    override fun hashCode(): Int {
        // The result is cached in the base class's hashCode slot, where 0 means "not computed". It
        // folds the values in tag order as h = h*37 + next, starting from the unknownFields hash,
        // and adds the Int timeout directly. If the folded value happens to be 0, it is recomputed
        // on every call.
        return super.hashCode.takeIf { it != 0 } ?: (this.unknownFields.hashCode().times(37).plus(this.status.hashCode()).times(37).plus(this.status_update_at.hashCode()).times(37).plus(this.status_timeout_at.hashCode()).times(37).plus(this.action.hashCode()).times(37).plus(this.end_reason.hashCode()).times(37).plus(this.status_timeout_sec).times(37).plus(this.end_by.hashCode())).also { super.hashCode = it }
    }

    override fun toString(): String {
        // Builds one entry per field from a decoded label and the value, including fields at their
        // defaults. The entries are joined with ", " between a decoded prefix and a closing brace.
        // Unknown fields are not shown.
        val result = ArrayList<String>()
        result.add(StringDecoder.decode("status=") + status)
        result.add(StringDecoder.decode("sp=dae_ttatstau_u") + status_update_at)
        result.add(StringDecoder.decode("sitt=et_o_smtatuua") + status_timeout_at)
        result.add(StringDecoder.decode("action=") + action)
        result.add(StringDecoder.decode("eoaes=_dnrn") + end_reason)
        result.add(StringDecoder.decode("sie_st=out_tctemaus") + status_timeout_sec)
        result.add(StringDecoder.decode("end_by=") + end_by)
        return result.joinToString(separator = ", ", prefix = StringDecoder.decode("Posvt{moSiuRafnretatIo"), postfix = StringDecoder.decode("}"))
    }

    companion object {
        /**
         * Fixed serialisation version for the class.
         */
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<PrivateRoomStatusUpdate> = object : ProtoAdapter<PrivateRoomStatusUpdate>(FieldEncoding.LENGTH_DELIMITED, PrivateRoomStatusUpdate::class, StringDecoder.decode("tgchvSfooieu.siRIlaitoptoiPspry/maoeomn.ige.uat.pa"), Syntax.PROTO_3, null, StringDecoder.decode("aa./roet_imvporpioorpt")) {
            override fun redact(value: PrivateRoomStatusUpdate): PrivateRoomStatusUpdate {
                // No field is marked as redacted, so redaction only drops unknown fields and keeps
                // all seven known values.
                return value.copy(ByteString.EMPTY)
            }

            // A ReverseProtoWriter fills its buffer from the end backwards. Writing unknown fields
            // first and then tags 7 down to 1 therefore yields the same byte order as the forward
            // encode: tag 1 first and unknown bytes last.
            override fun encode(writer: ReverseProtoWriter, value: PrivateRoomStatusUpdate) {
                writer.writeBytes(value.unknownFields)
                if (value.end_by != 0L) {
                    ProtoAdapter.INT64.encodeWithTag(writer, 7, value.end_by)
                }
                if (value.status_timeout_sec != 0) {
                    ProtoAdapter.INT32.encodeWithTag(writer, 6, value.status_timeout_sec)
                }
                if (value.end_reason !== PrivateRoomEndReason.PRIVATE_ROOM_END_REASON_NONE) {
                    PrivateRoomEndReason.ADAPTER.encodeWithTag(writer, 5, value.end_reason)
                }
                if (value.action !== PrivateRoomAction.PRIVATE_ROOM_ACTION_NONE) {
                    PrivateRoomAction.ADAPTER.encodeWithTag(writer, 4, value.action)
                }
                if (value.status_timeout_at != 0L) {
                    ProtoAdapter.INT64.encodeWithTag(writer, 3, value.status_timeout_at)
                }
                if (value.status_update_at != 0L) {
                    ProtoAdapter.INT64.encodeWithTag(writer, 2, value.status_update_at)
                }
                if (value.status !== PrivateRoomStatus.PRIVATE_ROOM_STATUS_NONE) {
                    PrivateRoomStatus.ADAPTER.encodeWithTag(writer, 1, value.status)
                }
            }

            // This size must match what both encode methods write, using the same skip conditions,
            // or the length prefix around a nested message would be wrong. Example: with only
            // status_update_at = 5 set, the size is 1 key byte plus 1 varint byte, which is 2. A
            // negative status_timeout_sec such as -1 takes a 10-byte sign-extended varint plus its
            // key, which is 11 bytes.
            override fun encodedSize(value: PrivateRoomStatusUpdate): Int {
                var encodedSize = value.unknownFields.size
                if (value.status !== PrivateRoomStatus.PRIVATE_ROOM_STATUS_NONE) {
                    encodedSize += PrivateRoomStatus.ADAPTER.encodedSizeWithTag(1, value.status)
                }
                if (value.status_update_at != 0L) {
                    encodedSize += ProtoAdapter.INT64.encodedSizeWithTag(2, value.status_update_at)
                }
                if (value.status_timeout_at != 0L) {
                    encodedSize += ProtoAdapter.INT64.encodedSizeWithTag(3, value.status_timeout_at)
                }
                if (value.action !== PrivateRoomAction.PRIVATE_ROOM_ACTION_NONE) {
                    encodedSize += PrivateRoomAction.ADAPTER.encodedSizeWithTag(4, value.action)
                }
                if (value.end_reason !== PrivateRoomEndReason.PRIVATE_ROOM_END_REASON_NONE) {
                    encodedSize += PrivateRoomEndReason.ADAPTER.encodedSizeWithTag(5, value.end_reason)
                }
                if (value.status_timeout_sec != 0) {
                    encodedSize += ProtoAdapter.INT32.encodedSizeWithTag(6, value.status_timeout_sec)
                }
                return if (value.end_by != 0L) encodedSize + ProtoAdapter.INT64.encodedSizeWithTag(7, value.end_by) else encodedSize
            }

            // The forward writer emits tags in ascending order and appends the preserved unknown
            // bytes last. The skip tests mirror encodedSize.
            override fun encode(writer: ProtoWriter, value: PrivateRoomStatusUpdate) {
                if (value.status !== PrivateRoomStatus.PRIVATE_ROOM_STATUS_NONE) {
                    PrivateRoomStatus.ADAPTER.encodeWithTag(writer, 1, value.status)
                }
                if (value.status_update_at != 0L) {
                    ProtoAdapter.INT64.encodeWithTag(writer, 2, value.status_update_at)
                }
                if (value.status_timeout_at != 0L) {
                    ProtoAdapter.INT64.encodeWithTag(writer, 3, value.status_timeout_at)
                }
                if (value.action !== PrivateRoomAction.PRIVATE_ROOM_ACTION_NONE) {
                    PrivateRoomAction.ADAPTER.encodeWithTag(writer, 4, value.action)
                }
                if (value.end_reason !== PrivateRoomEndReason.PRIVATE_ROOM_END_REASON_NONE) {
                    PrivateRoomEndReason.ADAPTER.encodeWithTag(writer, 5, value.end_reason)
                }
                if (value.status_timeout_sec != 0) {
                    ProtoAdapter.INT32.encodeWithTag(writer, 6, value.status_timeout_sec)
                }
                if (value.end_by != 0L) {
                    ProtoAdapter.INT64.encodeWithTag(writer, 7, value.end_by)
                }
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): PrivateRoomStatusUpdate {
                // Locals start at the identity values, so any tag missing from the input leaves
                // its default in the result.
                var status: PrivateRoomStatus = PrivateRoomStatus.PRIVATE_ROOM_STATUS_NONE
                var statusUpdateAt: Long = 0L
                var statusTimeoutAt: Long = 0L
                var action: PrivateRoomAction = PrivateRoomAction.PRIVATE_ROOM_ACTION_NONE
                var endReason: PrivateRoomEndReason = PrivateRoomEndReason.PRIVATE_ROOM_END_REASON_NONE
                var statusTimeoutSec: Int = 0
                var endBy: Long = 0L
                // The token returned here must be handed to endMessageAndGetUnknownFields, which
                // closes this message's bounds in the reader.
                val beginMessage = reader.beginMessage()
                while (true) {
                    // nextTag returns -1 at the end of this message's bytes. Unmatched tags fall
                    // to readUnknownField, which keeps their bytes for re-encoding. If a tag
                    // repeats, its last value wins.
                    val nextTag = reader.nextTag()
                    if (nextTag == -1) {
                        break
                    }
                    // Enum values this build does not know are kept as unknown fields.
                    when (nextTag) {
                        2 -> statusUpdateAt = ProtoAdapter.INT64.decode(reader)
                        3 -> statusTimeoutAt = ProtoAdapter.INT64.decode(reader)
                        // On an unknown enum number, action keeps whatever it held before, either
                        // NONE or an earlier decoded value. The raw number is kept under tag 4 as
                        // a varint.
                        4 -> try {
                            action = PrivateRoomAction.ADAPTER.decode(reader)
                        } catch (error: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(nextTag, FieldEncoding.VARINT, error.value.toLong())
                        }
                        // The status tag gets the same fallback as action. An unrecognised status
                        // number leaves status at NONE unless an earlier occurrence set it.
                        1 -> try {
                            status = PrivateRoomStatus.ADAPTER.decode(reader)
                        } catch (error: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(nextTag, FieldEncoding.VARINT, error.value.toLong())
                        }

                        // End reasons this build does not know are likewise kept as a tag 5
                        // varint, and endReason is left unchanged.
                        5 -> try {
                            endReason = PrivateRoomEndReason.ADAPTER.decode(reader)
                        } catch (error: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(nextTag, FieldEncoding.VARINT, error.value.toLong())
                        }

                        // INT32 decoding accepts the 10-byte sign-extended form that encode
                        // produces for negative values.
                        6 -> statusTimeoutSec = ProtoAdapter.INT32.decode(reader)
                        7 -> endBy = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(nextTag)
                    }
                }
                // The unknown fields gathered here include both skipped tags and unrecognised enum
                // numbers. Encoding the result again writes them back after the known fields.
                return PrivateRoomStatusUpdate(status, statusUpdateAt, statusTimeoutAt, action, endReason, statusTimeoutSec, endBy, reader.endMessageAndGetUnknownFields(beginMessage))
            }
        }
    }
}
