/*
 * Defines a two-field proto3 message and its Wire adapter: amount is an INT64 under tag 1 and
 * level is an INT32 under tag 2. The adapter skips zero values when sizing and writing. On decode
 * it keeps unrecognized tags as unknownFields, and redact clears only those bytes. The constructor
 * takes level first and amount last, so positional calls must follow that order.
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
import okio.ByteString
import StringDecoder.StringDecoder

/**
 * Zero is never written, so an explicit 0 and a missing field decode to the same value.
 */
class Reward(
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val level: Int = 0,
    unknownFields: ByteString = ByteString.EMPTY,
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val amount: Long = 0L,
) : Message<Reward, Nothing>(ADAPTER, unknownFields) {
    /**
     * This always throws, because there is no builder; use the constructor or copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    /**
     * unknownFields is compared first, so a matching amount and level are not enough for equality.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Reward) return false
        if (unknownFields != other.unknownFields) return false
        if (amount != other.amount) return false
        if (level != other.level) return false
        return true
    }

    /**
     * The hash is cached like the other message's. Example: amount = 5 and level = 2 with
     * unknown-bytes hash h give (h * 37 + 5) * 37 + 2 = 1369h + 187.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + amount.hashCode()
            result = result * 37 + level.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Both fields go into one list element, so the separator is never placed between them.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += StringDecoder.decode("amount=") + amount + StringDecoder.decode("lvle=e") + level
        return result.joinToString(
            prefix = StringDecoder.decode("GniLAleuotetfvm{"),
            separator = StringDecoder.decode(", "),
            postfix = StringDecoder.decode("}")
        )
    }

    /**
     * The named parameters are passed in the constructor's positional order: level, unknownFields,
     * amount.
     */
    fun copy(
        amount: Long = this.amount,
        level: Int = this.level,
        unknownFields: ByteString = this.unknownFields,
    ): Reward = Reward(level, unknownFields, amount)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Reward> = object : ProtoAdapter<Reward>(
            FieldEncoding.LENGTH_DELIMITED, 
            Reward::class, 
            StringDecoder.decode("tgcvfL.irieoouue.etlbmgpoenl/vmeeoA.spetpyGan"), 
            Syntax.PROTO_3, 
            null, 
            StringDecoder.decode("p/etoi/taeo/fbutnoipo.vegrfuprr")
        ) {
            // Example: amount = 5 and level = 2 each take a one-byte key and a one-byte varint, so
            // the size is 4 plus the unknown bytes. A negative level is sign-extended and takes
            // ten value bytes.
            override fun encodedSize(value: Reward): Int {
                var size = value.unknownFields.size
                if (value.amount != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.amount)
                if (value.level != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.level)
                return size
            }

            override fun encode(writer: ProtoWriter, value: Reward) {
                if (value.amount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.amount)
                if (value.level != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.level)
                writer.writeBytes(value.unknownFields)
            }

            // The order is the reverse of the forward encode: unknown bytes, then tag 2, then tag
            // 1.
            override fun encode(writer: ReverseProtoWriter, value: Reward) {
                writer.writeBytes(value.unknownFields)
                if (value.level != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.level)
                if (value.amount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.amount)
            }

            override fun decode(reader: ProtoReader): Reward {
                var amount = 0L
                var level = 0
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    when (tag) {
                        -1 -> break
                        1 -> amount = ProtoAdapter.INT64.decode(reader)
                        2 -> level = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Reward(
                    amount = amount,
                    level = level,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Only the unknown bytes are removed; amount and level stay visible.
            override fun redact(value: Reward): Reward = value.copy(unknownFields = ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L
    }
}
