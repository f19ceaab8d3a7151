/*
 * Models a proto3 message with an int64 uid and an optional nested AssetBalance, and supplies the
 * Wire ProtoAdapter that sizes, writes, reads and redacts it. All serialization runs through
 * ADAPTER. Both encode overloads skip a zero uid and a null balance and carry the preserved
 * unknown bytes. Decode rebuilds an instance from tags 1 and 2 and keeps every other tag in
 * unknownFields. Instances are immutable apart from the hash that Message caches.
 */
package app.proto2

import app.wallet2.AssetBalance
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
 * Positional order is uid, freeCardInfo, unknownFields, and decode and copy rely on it. The
 * defaults are the proto3 identity values, so an instance built with no arguments encodes to no
 * bytes.
 */
class FreeCardGrant(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val uid: Long = 0L,
    @field:WireField(
        tag = 2,
        adapter = "com.prirerex.lib.api.callfreecard.FreeCardInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "freeCardInfo",
        schemaIndex = 1,
    )
    val freeCardInfo: AssetBalance? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<FreeCardGrant, Nothing>(ADAPTER, unknownFields) {

    /** Copies this message with the same uid. */
    fun copy(freeCardInfo: AssetBalance?, unknownFields: ByteString): FreeCardGrant =
        FreeCardGrant(uid, freeCardInfo, unknownFields)

    /**
     * Builders are unsupported here, and every call throws, so build instances with the
     * constructor or copy.
     */
    override fun newBuilder(): Nothing =
        throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))
    override fun equals(other: Any?) =
        other is FreeCardGrant &&
            unknownFields == other.unknownFields &&
            uid == other.uid &&
            freeCardInfo == other.freeCardInfo

    override fun hashCode(): Int {
        var hash = hashCode
        // A computed hash of 0 looks the same as one not yet cached, so it is recomputed on each
        // call. Example: uid 5, no balance and unknown-bytes hash U give (U*37 + 5)*37.
        if (hash == 0) {
            hash = ((unknownFields.hashCode() * 37 + uid.hashCode()) * 37) + (freeCardInfo?.hashCode() ?: 0)
            hashCode = hash
        }
        return hash
    }

    override fun toString() = mutableListOf<String>().apply {
        add(StringDecoder.decode("ui=d") + uid)
        if (freeCardInfo != null) {
            add(StringDecoder.decode("fdenae=orci__fr") + freeCardInfo)
        }
    }.joinToString(
        separator = StringDecoder.decode(", "),
        prefix = StringDecoder.decode("Ner{rCieergetdsfnaoUaCyhF"),
        postfix = StringDecoder.decode("}"),
    )

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<FreeCardGrant> = object : ProtoAdapter<FreeCardGrant>(
            FieldEncoding.LENGTH_DELIMITED,
            FreeCardGrant::class,
            StringDecoder.decode("tgchirh.iitenom.ralafaeooro.ey/spiCpUeyaepedNuFg.sCig"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("afp.ntpityo/iroo"),
        ) {
            // Must agree with encode byte for byte. For uid = 300, field 1 costs 3 bytes: one key
            // byte and two varint bytes. A negative uid costs 11, because negative int64 varints
            // take ten bytes.
            override fun encodedSize(value: FreeCardGrant) =
                value.unknownFields.size +
                    (if (value.uid != 0L) ProtoAdapter.INT64.encodedSizeWithTag(1, value.uid) else 0) +
                    (if (value.freeCardInfo != null) AssetBalance.ADAPTER.encodedSizeWithTag(2, value.freeCardInfo) else 0)

            override fun encode(writer: ProtoWriter, value: FreeCardGrant) {
                if (value.uid != 0L) {
                    ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
                }
                if (value.freeCardInfo != null) {
                    AssetBalance.ADAPTER.encodeWithTag(writer, 2, value.freeCardInfo)
                }
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so the steps run reversed (unknown
            // bytes, then tag 2, then tag 1). This yields the same byte layout as the forward
            // encode above.
            override fun encode(writer: ReverseProtoWriter, value: FreeCardGrant) {
                writer.writeBytes(value.unknownFields)
                if (value.freeCardInfo != null) {
                    AssetBalance.ADAPTER.encodeWithTag(writer, 2, value.freeCardInfo)
                }
                if (value.uid != 0L) {
                    ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
                }
            }

            // Absent tags leave the proto3 defaults. nextTag returns -1 at the end of this
            // message. A repeated tag overwrites the earlier value, so a second balance replaces
            // the first rather than merging with it. Unknown tags are kept and returned by
            // endMessageAndGetUnknownFields, which needs the token from beginMessage.
            override fun decode(reader: ProtoReader): FreeCardGrant {
                var uid = 0L
                var freeCardInfo: AssetBalance? = null
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> uid = ProtoAdapter.INT64.decode(reader)
                        2 -> freeCardInfo = AssetBalance.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return FreeCardGrant(uid, freeCardInfo, reader.endMessageAndGetUnknownFields(token))
            }

            // Keeps uid, redacts the nested balance through its own adapter and drops the unknown
            // bytes.
            override fun redact(value: FreeCardGrant) =
                value.copy(
                    freeCardInfo = value.freeCardInfo?.let { AssetBalance.ADAPTER.redact(it) },
                    unknownFields = ByteString.EMPTY,
                )
        }

        private const val serialVersionUID = 0L
    }
}
