/*
 * Models a proto3 message with an int64 uid at tag 1 and an optional nested WithdrawLimit, named
 * sayHiInfo, at tag 2, together with its Wire ProtoAdapter. The size calculation, both encoders
 * and decode treat uid 0 and a null sayHiInfo as absent. Bytes for unrecognised tags are kept in
 * unknownFields and written back after the known fields. Instances are immutable and cannot be
 * built through newBuilder.
 */
package app.proto2

import app.live.model.WithdrawLimit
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
 * Constructor order is uid, sayHiInfo, unknownFields, and decode and copy pass their arguments
 * positionally in that order.
 */
class SayHiRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val uid: Long = 0L,
    @field:WireField(
        tag = 2,
        adapter = "com.prirerex.lib.api.muser.SayHiInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "sayHiInfo",
        schemaIndex = 1,
    )
    val sayHiInfo: WithdrawLimit? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<SayHiRequest, Nothing>(ADAPTER, unknownFields) {

    /** Copies this message with the same uid. */
    fun copy(sayHiInfo: WithdrawLimit?, unknownFields: ByteString): SayHiRequest =
        SayHiRequest(uid, sayHiInfo, unknownFields)

    override fun newBuilder(): Nothing =
        throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))
    /**
     * Two requests that differ only in their unknown bytes compare unequal.
     */
    override fun equals(other: Any?) =
        other is SayHiRequest &&
            unknownFields == other.unknownFields &&
            uid == other.uid &&
            sayHiInfo == other.sayHiInfo

    override fun hashCode(): Int {
        var hash = hashCode
        if (hash == 0) {
            // Example: uid 7, no sayHiInfo and unknown-bytes hash U give (U*37 + 7)*37. A result
            // of 0 is recomputed on each call.
            hash = ((unknownFields.hashCode() * 37 + uid.hashCode()) * 37) + (sayHiInfo?.hashCode() ?: 0)
            hashCode = hash
        }
        return hash
    }

    /**
     * uid always appears, even when it is 0, while sayHiInfo appears only when it is non-null.
     */
    override fun toString() = mutableListOf<String>().apply {
        add(StringDecoder.decode("ui=d") + uid)
        if (sayHiInfo != null) {
            add(StringDecoder.decode("sni_yhi=o_af") + sayHiInfo)
        }
    }.joinToString(
        separator = StringDecoder.decode(", "),
        prefix = StringDecoder.decode("NenesfoaaUCyhS{IyfirignHto"),
        postfix = StringDecoder.decode("}"),
    )

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SayHiRequest> = object : ProtoAdapter<SayHiRequest>(
            FieldEncoding.LENGTH_DELIMITED,
            SayHiRequest::class,
            StringDecoder.decode("tgchiaCeppoShg.isf.o.ygairestnluIefnaimH/aNoyeUoo.ipyi"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("afp.ntpityo/iroo"),
        ) {
            // Keep this in step with encode. A uid of 1 adds 2 bytes and a negative uid adds 11. A
            // present sayHiInfo adds a key byte, a varint length and its body, even when that body
            // is empty.
            override fun encodedSize(value: SayHiRequest) =
                value.unknownFields.size +
                    (if (value.uid != 0L) ProtoAdapter.INT64.encodedSizeWithTag(1, value.uid) else 0) +
                    (if (value.sayHiInfo != null) WithdrawLimit.ADAPTER.encodedSizeWithTag(2, value.sayHiInfo) else 0)

            override fun encode(writer: ProtoWriter, value: SayHiRequest) {
                if (value.uid != 0L) {
                    ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
                }
                if (value.sayHiInfo != null) {
                    WithdrawLimit.ADAPTER.encodeWithTag(writer, 2, value.sayHiInfo)
                }
                writer.writeBytes(value.unknownFields)
            }

            // The order is reversed relative to the forward encode because ReverseProtoWriter
            // writes from the end. In both cases the final bytes are tag 1, then tag 2, then the
            // unknown bytes.
            override fun encode(writer: ReverseProtoWriter, value: SayHiRequest) {
                writer.writeBytes(value.unknownFields)
                if (value.sayHiInfo != null) {
                    WithdrawLimit.ADAPTER.encodeWithTag(writer, 2, value.sayHiInfo)
                }
                if (value.uid != 0L) {
                    ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
                }
            }

            // Absent tags leave uid at 0 and sayHiInfo null. A repeated tag 2 replaces the earlier
            // value rather than merging with it. The token from beginMessage must be handed to
            // endMessageAndGetUnknownFields to collect the skipped tags.
            override fun decode(reader: ProtoReader): SayHiRequest {
                var uid = 0L
                var sayHiInfo: WithdrawLimit? = null
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> uid = ProtoAdapter.INT64.decode(reader)
                        2 -> sayHiInfo = WithdrawLimit.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SayHiRequest(uid, sayHiInfo, reader.endMessageAndGetUnknownFields(token))
            }

            // Keeps uid, redacts sayHiInfo through its own adapter and drops the unknown bytes.
            override fun redact(value: SayHiRequest) =
                value.copy(
                    sayHiInfo = value.sayHiInfo?.let { WithdrawLimit.ADAPTER.redact(it) },
                    unknownFields = ByteString.EMPTY,
                )
        }

        private const val serialVersionUID = 0L
    }
}
