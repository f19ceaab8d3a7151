/*
 * Holds a proto3 message that pairs a string id at field 1 with a repeated ZentaRia list at field
 * 2, together with any fields the reader did not recognise. The companion ADAPTER converts it to
 * and from wire bytes. Instances are immutable: changes go through copy, and newBuilder always
 * throws. encodedSize and both encode paths skip the id when it equals the empty string literal,
 * so the size and the bytes agree. redact strips unknown fields and redacts each list element.
 */
package app.live2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString
import StringDecoder.StringDecoder

class LiveGiftActions(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "liveId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val live_id: String = StringDecoder.decode(""),
    list: List<ZentaRia> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<LiveGiftActions, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 2,
        adapter = "com.prirerex.lib.api.live.ZentaRia#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 1,
    )
    /**
     * immutableCopyOf stores a read-only copy of the given list, so later changes to the caller's
     * list do not reach the message. The first argument only labels the field in the error raised
     * for a null element.
     */
    val list: List<ZentaRia> = immutableCopyOf(StringDecoder.decode("lits"), list)

    /**
     * Always throws, because the message has no builder. This is why Message's second type
     * argument is Nothing.
     */
    public override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LiveGiftActions) return false
        // Unknown fields count toward equality, so two messages with the same id and list but
        // different unrecognised bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (live_id != other.live_id) return false
        if (list != other.list) return false
        return true
    }

    public override fun hashCode(): Int {
        // super.hashCode caches the result, with 0 meaning not yet computed, so a hash that works
        // out to 0 is recomputed on every call. Example: unknown hash u, id hash i and list hash l
        // give ((u*37)+i)*37+l, and any Int overflow wraps.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + live_id.hashCode()
            result = result * 37 + list.hashCode()
            super.hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        result += StringDecoder.decode("liediv=_") + sanitize(live_id)
        // The list is printed only when it is non-empty, while the id is always printed after
        // passing through sanitize.
        if (list.isNotEmpty()) result += StringDecoder.decode("lts=i") + list
        return result.joinToString(prefix = StringDecoder.decode("UfReotni{ttadGcqeApi"), separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
    }

    public fun copy(
        live_id: String = this.live_id,
        list: List<ZentaRia> = this.list,
        unknownFields: ByteString = this.unknownFields,
    ): LiveGiftActions = LiveGiftActions(live_id, list, unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<LiveGiftActions> = object : ProtoAdapter<LiveGiftActions>(
            FieldEncoding.LENGTH_DELIMITED, 
            LiveGiftActions::class, 
            StringDecoder.decode("tgclacye/.felapt..eAgmtRiUnsee.opiipdpotiqavioGo"), 
            Syntax.PROTO_3, 
            null, 
            StringDecoder.decode("a./tpvieoiprlo")
        ) {
            public override fun encodedSize(value: LiveGiftActions): Int {
                var size = value.unknownFields.size
                // The id is left out when it equals the empty string literal, the proto3 default.
                // encode applies the same test, so the size matches the bytes written.
                if (value.live_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.live_id)
                // The repeated adapter writes each element under tag 2 in list order, and an empty
                // list adds nothing.
                size += ZentaRia.ADAPTER.asRepeated().encodedSizeWithTag(2, value.list)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: LiveGiftActions) {
                if (value.live_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.live_id)
                ZentaRia.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.list)
                writer.writeBytes(value.unknownFields)
            }

            public override fun encode(writer: ReverseProtoWriter, `value`: LiveGiftActions) {
                // The reverse writer fills its buffer from the end, so fields go in the opposite
                // order to the forward encode. Unknown fields are written first here and still
                // come out last.
                writer.writeBytes(value.unknownFields)
                ZentaRia.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.list)
                if (value.live_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.live_id)
            }

            public override fun decode(reader: ProtoReader): LiveGiftActions {
                var liveId: String = StringDecoder.decode("")
                val list = mutableListOf<ZentaRia>()
                // forEachTag reads fields until the message ends and returns the bytes kept by
                // readUnknownField. A repeated tag 1 overwrites the id, so the last one wins, and
                // each tag 2 appends one element in arrival order.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> liveId = ProtoAdapter.STRING.decode(reader)
                        2 -> list.add(ZentaRia.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return LiveGiftActions(liveId, list, unknownFields)
            }

            // The id is kept as it is, each list element is redacted by its own adapter, and
            // unknown fields are dropped.
            public override fun redact(`value`: LiveGiftActions): LiveGiftActions = value.copy(
                list = value.list.redactElements(ZentaRia.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
