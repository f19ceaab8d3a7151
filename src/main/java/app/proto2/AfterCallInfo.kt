/*
 * Holds a uid, an AfterCallAction and optional AfterCallActionData as an immutable proto3 message,
 * and converts it to and from protobuf bytes through the Wire library. The companion ADAPTER does
 * the byte work: encodedSize and the two encode overloads write the set fields, and decode
 * rebuilds an instance from a ProtoReader. Field numbers that decode does not recognise travel
 * with the instance as raw unknown bytes. equals and hashCode cover those bytes, and redact strips
 * them.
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
import okio.ByteString
import StringDecoder.StringDecoder

/**
 * OMIT_IDENTITY means a field equal to its default (0, AFTER_CALL_ACTION_NONE or null) is left out
 * of the encoded bytes, so decoding cannot tell an absent field from one set to its default.
 */
class AfterCallInfo(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    val uid: Long = 0L,
    @field:WireField(tag = 2, adapter = "com.prirerex.lib.api.hiiu.AfterCallAction#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
    val action: AfterCallAction = AfterCallAction.AFTER_CALL_ACTION_NONE,
    @field:WireField(tag = 3, adapter = "com.prirerex.lib.api.hiiu.AfterCallActionData#ADAPTER", declaredName = "data", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2)
    val data_: AfterCallActionData? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<AfterCallInfo, Nothing>(ADAPTER, unknownFields) {

    // Keeps uid and action, replaces the data and the unknown fields.
    fun copy(data_: AfterCallActionData?, unknownFields: ByteString): AfterCallInfo =
        AfterCallInfo(uid, action, data_, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AfterCallInfo) return false
        // Unknown bytes take part in equality, so two messages with the same three values but
        // different preserved bytes from decode are not equal.
        if (unknownFields != other.unknownFields) return false
        if (uid != other.uid) return false
        if (action != other.action) return false
        if (data_ != other.data_) return false
        return true
    }

    override fun hashCode(): Int {
        var result = this.hashCode
        // The hash is cached in the base class field, and zero means not yet computed, so a
        // message whose combined hash happens to be zero recomputes it on every call.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + uid.hashCode()
            result = result * 37 + action.hashCode()
            result = result * 37 + (data_?.hashCode() ?: 0)
            this.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += StringDecoder.decode("ui=d") + uid
        result += StringDecoder.decode("action=") + action
        // uid and action always appear in the text, even at their defaults, while data_ is left
        // out entirely when null.
        if (data_ != null) result += StringDecoder.decode("dt_a=a") + data_
        return result.joinToString(prefix = StringDecoder.decode("Ntcia{rnCtAffoioAllyte"), separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
    }

    /**
     * This message has no builder and every call throws, so new values come from the constructor
     * or copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    companion object {
        private const val serialVersionUID: Long = 0L

        // Wire looks this field up by name on the class, so it must stay a JvmField called
        // ADAPTER; the third and sixth arguments are the type URL and source file that the adapter
        // reports.
        @JvmField
        val ADAPTER: ProtoAdapter<AfterCallInfo> = object : ProtoAdapter<AfterCallInfo>(
            FieldEncoding.LENGTH_DELIMITED,
            AfterCallInfo::class,
            StringDecoder.decode("tgchiCoooiAA.siftlatlopyniNcpoy/rateemi.ige.ula.pf"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("afp.ntpityo/iroo")
        ) {
            override fun encodedSize(value: AfterCallInfo): Int {
                var size = value.unknownFields.size
                // Example: uid = 1 adds 2 bytes, one key byte and one varint byte; a negative uid
                // adds 11, because INT64 writes negatives as ten-byte varints.
                if (value.uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.uid)
                if (value.action != AfterCallAction.AFTER_CALL_ACTION_NONE) size += AfterCallAction.ADAPTER.encodedSizeWithTag(2, value.action)
                if (value.data_ != null) size += AfterCallActionData.ADAPTER.encodedSizeWithTag(3, value.data_)
                return size
            }

            // Writes fields in ascending tag order and appends the unknown bytes last; encodedSize
            // must count exactly what this method writes.
            override fun encode(writer: ProtoWriter, value: AfterCallInfo) {
                if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
                if (value.action != AfterCallAction.AFTER_CALL_ACTION_NONE) AfterCallAction.ADAPTER.encodeWithTag(writer, 2, value.action)
                if (value.data_ != null) AfterCallActionData.ADAPTER.encodeWithTag(writer, 3, value.data_)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer prepends, so the steps run backwards to give the same byte order
            // as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: AfterCallInfo) {
                writer.writeBytes(value.unknownFields)
                if (value.data_ != null) AfterCallActionData.ADAPTER.encodeWithTag(writer, 3, value.data_)
                if (value.action != AfterCallAction.AFTER_CALL_ACTION_NONE) AfterCallAction.ADAPTER.encodeWithTag(writer, 2, value.action)
                if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
            }

            override fun decode(reader: ProtoReader): AfterCallInfo {
                var uid = 0L
                var action = AfterCallAction.AFTER_CALL_ACTION_NONE
                var data_: AfterCallActionData? = null
                // The token from beginMessage must be handed back to
                // endMessageAndGetUnknownFields, which also returns every field skipped in the
                // loop.
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        // If a tag repeats, each read overwrites the earlier value, so the last
                        // one wins.
                        1 -> uid = ProtoAdapter.INT64.decode(reader)
                        // An enum number with no matching constant is kept as an unknown varint
                        // under tag 2, so action stays at its default but re-encoding still passes
                        // the number through.
                        2 -> try { action = AfterCallAction.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
                        3 -> data_ = AfterCallActionData.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                return AfterCallInfo(uid = uid, action = action, data_ = data_, unknownFields = unknownFields)
            }

            // Keeps uid and action, redacts the nested data through its own adapter, and drops the
            // unknown bytes.
            override fun redact(value: AfterCallInfo): AfterCallInfo = value.copy(value.data_?.let(AfterCallActionData.ADAPTER::redact), ByteString.EMPTY)
        }
    }
}
