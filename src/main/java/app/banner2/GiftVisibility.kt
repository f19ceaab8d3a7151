/*
 * Defines a two-field proto3 message that pairs a gift hidden-type enum with a hidden flag, plus
 * its Wire adapter. The adapter's encodedSize and both encode methods apply the same default
 * checks. Decode starts from the defaults and keeps unrecognized tags as unknown bytes. Every
 * instance comes from the primary constructor, whether built directly or through the no-argument
 * constructor, copy or decode.
 */
package app.banner2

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
 * Both fields are OMIT_IDENTITY, so GIFT_HIDDEN_TYPE_NONE and false are never written.
 */
class GiftVisibility(
    @field:WireField(
        adapter = "com.prirerex.lib.pbrevenue.GiftHiddenType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
        tag = 1
    )
    val type: AppContext,
    @field:WireField(
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
        tag = 2
    )
    val hidden: Boolean,
    unknownFields: ByteString
) : Message<GiftVisibility, Nothing>(ADAPTER, unknownFields) {
    /**
     * The default instance encodes to zero bytes, since both fields hold their defaults and
     * unknownFields is empty.
     */
    constructor() : this(AppContext.GIFT_HIDDEN_TYPE_NONE, false, ByteString.EMPTY)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GiftVisibility) return false
        // Unknown bytes take part in equality, and hashCode below mirrors this.
        if (unknownFields != other.unknownFields) return false
        if (type != other.type) return false
        if (hidden != other.hidden) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in Message's hashCode field; a result of 0 counts as not computed and
        // is recomputed on each call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + type.hashCode()
            result = result * 37 + hidden.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * There is no builder (the type parameter is Nothing), so every call throws; use copy to
     * change a field.
     */
    override fun newBuilder(): Nothing = throw AssertionError(
        StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a")
    )

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += StringDecoder.decode("tep=y") + type
        // Both fields are always listed, even at their defaults.
        result += StringDecoder.decode("hidden=") + hidden
        return result.joinToString(
            prefix = StringDecoder.decode("Ge{nfidthciiwSHtd"), separator = ", ",
            postfix = StringDecoder.decode("}")
        )
    }

    fun copy(
        type: AppContext = this.type,
        hidden: Boolean = this.hidden,
        unknownFields: ByteString = this.unknownFields
    ): GiftVisibility = GiftVisibility(type, hidden, unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<GiftVisibility> = object : ProtoAdapter<GiftVisibility>(
            FieldEncoding.LENGTH_DELIMITED, GiftVisibility::class,
            StringDecoder.decode("tgcvfSepbGn.seihaedpo.tiecmHougnot.idrpiwele/y"), Syntax.PROTO_3, null,
            StringDecoder.decode("p/etoi/taeo/fbutnoipo.vegrfuprr")
        ) {
            override fun encodedSize(`value`: GiftVisibility): Int {
                var size = value.unknownFields.size
                // For example, hidden = true adds 2 bytes, a one-byte key and a one-byte varint. A
                // non-default type adds its key plus the varint length of its enum number.
                if (value.type != AppContext.GIFT_HIDDEN_TYPE_NONE) size +=
                    AppContext.ADAPTER.encodedSizeWithTag(1, value.type)
                if (value.hidden) size += BOOL.encodedSizeWithTag(2, value.hidden)
                return size
            }

            // Writes tag 1 then tag 2, under the same conditions as encodedSize, and puts the
            // unknown bytes last.
            override fun encode(writer: ProtoWriter, `value`: GiftVisibility) {
                if (value.type != AppContext.GIFT_HIDDEN_TYPE_NONE) AppContext.ADAPTER.encodeWithTag(
                    writer, 1, value.type
                )
                if (value.hidden) BOOL.encodeWithTag(writer, 2, value.hidden)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its output backwards, so unknown bytes go first, then tag
            // 2, then tag 1, which yields the same byte order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, `value`: GiftVisibility) {
                writer.writeBytes(value.unknownFields)
                if (value.hidden) BOOL.encodeWithTag(writer, 2, value.hidden)
                if (value.type != AppContext.GIFT_HIDDEN_TYPE_NONE) AppContext.ADAPTER.encodeWithTag(
                    writer, 1, value.type
                )
            }

            override fun decode(reader: ProtoReader): GiftVisibility {
                var type = AppContext.GIFT_HIDDEN_TYPE_NONE
                var hidden = false
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    if (tag == -1) break
                    when (tag) {
                        // An undefined enum number leaves type at its current value and is kept as
                        // an unknown varint field, so re-encoding writes it back.
                        1 -> try {
                            type = AppContext.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(
                                tag, FieldEncoding.VARINT,
                                e.value.toLong()
                            )
                        }
                        // If tag 2 repeats, the last value wins.
                        2 -> hidden = BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GiftVisibility(type, hidden, reader.endMessageAndGetUnknownFields(token))
            }

            // Keeps both fields and clears only the unknown bytes.
            override fun redact(`value`: GiftVisibility): GiftVisibility = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
