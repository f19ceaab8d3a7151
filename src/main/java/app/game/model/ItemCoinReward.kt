/*
 * Holds one proto3 reward record with an item id, an item resource key and a play coin count, and
 * turns it into protobuf bytes and back through the shared ADAPTER. Instances are immutable and
 * come only from the constructor, decode or copyWithUnknownFields, because newBuilder always
 * throws. encodedSize, both encode overloads and decode must agree on tags 1, 2 and 3 and on
 * skipping empty or zero values, or round trips break. Tags this type does not know are kept in
 * unknownFields when decoding and written back after the known fields.
 */
package app.game.model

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
 * The constructor order (playCoins, itemId, itemResKey) differs from tag order.
 * copyWithUnknownFields passes them by position, so swapping the two String parameters would
 * silently swap their meaning.
 */
class ItemCoinReward(
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2, jsonName = "playCoins")
    val playCoins: Long = 0L,
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0, jsonName = "itemId")
    val itemId: String = StringDecoder.decode(""),
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1, jsonName = "itemResKey")
    val itemResKey: String = StringDecoder.decode(""),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ItemCoinReward, Nothing>(ADAPTER, unknownFields) {

    /**
     * Always throws, so no builder is available. To change a value, construct a new instance;
     * copyWithUnknownFields does this when only the unknown bytes change.
     */
    override fun newBuilder(): Nothing {
        throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ItemCoinReward) return false
        // Unknown fields count toward equality. Two rewards with the same three values but
        // different unread wire bytes compare unequal.
        if (unknownFields != other.unknownFields) return false
        if (itemId != other.itemId) return false
        if (itemResKey != other.itemResKey) return false
        return playCoins == other.playCoins
    }

    override fun hashCode(): Int {
        // The hash is cached in the base Message field, and 0 there means not yet computed. A hash
        // that works out to exactly 0 is recomputed on each call; it gives the same value, since
        // every field is an immutable val.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode() * 37
            result = Hashing.HashHelper.combine(itemId, result, 37)
            result = Hashing.HashHelper.combine(itemResKey, result, 37)
            // Folds the 64-bit count into 32 bits by xoring its halves. For playCoins
            // 0x1_0000_0005 the high half is 1, the xor gives 0x1_0000_0004, and toInt keeps 4.
            result += (playCoins xor (playCoins ushr 32)).toInt()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = ArrayList<String>()
        val builder = StringBuilder().append(StringDecoder.decode("itmdie=_"))
        val builder1 = StringFields.StringFieldAppender.appendString(itemId, builder, result)
            .append(StringDecoder.decode("i__tye=mseekr"))
        // The separator given to joinToString below is the value returned by appendLong, not a
        // literal.
        val separator = LongFields.LongFieldAppender.appendLong(
            StringFields.StringFieldAppender.appendString(itemResKey, builder1, result)
                .append(StringDecoder.decode("pnoci=yas_l")),
            playCoins,
            result,
            ", "
        )
        // If the helpers above leave `result` empty, the output is only the decoded prefix
        // followed by }.
        return result.joinToString(
            separator,
            StringDecoder.decode("P{lyetamI"),
            StringDecoder.decode("}")
        )
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        /**
         * LENGTH_DELIMITED because the message travels as a length-prefixed record. The type URL
         * and the source file argument are both produced at run time by StringDecoder.decode, and
         * the identity value is null.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<ItemCoinReward> = object : ProtoAdapter<ItemCoinReward>(
            FieldEncoding.LENGTH_DELIMITED,
            ItemCoinReward::class,
            StringDecoder.decode("tgcgy.iiag.mma.epee/toImpaeolPylpao.s"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("a./tpmaeoiprgo")
        ) {
            // Keeps all three fields unchanged and drops only the unknown bytes, since no field
            // here is marked redacted.
            override fun redact(value: ItemCoinReward): ItemCoinReward = copyWithUnknownFields(value, ByteString.EMPTY)

            // Must equal the byte count encode writes. For example, itemId "ab" costs 1 tag byte,
            // 1 length byte and 2 data bytes, which is 4. playCoins 300 costs 1 tag byte plus a
            // 2-byte varint, which is 3. A negative count always takes the full 10-byte varint
            // plus its tag.
            override fun encodedSize(value: ItemCoinReward): Int {
                var size = value.unknownFields.size
                if (value.itemId != "")
                    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.itemId)
                if (value.itemResKey != "")
                    size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.itemResKey)
                if (value.playCoins != 0L)
                    size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.playCoins)
                return size
            }

            // Fields are written in tag order and skipped at their proto3 defaults. A reward whose
            // strings are empty and whose count is 0 encodes to just its unknown fields.
            override fun encode(writer: ProtoWriter, value: ItemCoinReward) {
                if (value.itemId != "")
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.itemId)
                if (value.itemResKey != "")
                    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.itemResKey)
                if (value.playCoins != 0L)
                    ProtoAdapter.INT64.encodeWithTag(writer, 3, value.playCoins)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so the steps run opposite to the
            // forward encode. The resulting bytes are the same: tags 1, 2, 3, then the unknown
            // fields.
            override fun encode(writer: ReverseProtoWriter, value: ItemCoinReward) {
                writer.writeBytes(value.unknownFields)
                if (value.playCoins != 0L)
                    ProtoAdapter.INT64.encodeWithTag(writer, 3, value.playCoins)
                if (value.itemResKey != "")
                    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.itemResKey)
                if (value.itemId != "")
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.itemId)
            }

            // Fields missing from the input keep these starting values. If a tag occurs more than
            // once, the last occurrence wins.
            override fun decode(reader: ProtoReader): ItemCoinReward {
                var itemId: String = StringDecoder.decode("")
                var itemResKey: String = StringDecoder.decode("")
                var playCoins = 0L
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    // nextTag returns -1 at the end of this message. readUnknownField stores other
                    // tags so endMessageAndGetUnknownFields can hand them to the new instance.
                    when (tag) {
                        -1 -> return ItemCoinReward(
                            playCoins = playCoins,
                            itemId = itemId,
                            itemResKey = itemResKey,
                            unknownFields = reader.endMessageAndGetUnknownFields(token)
                        )
                        1 -> itemId = ProtoAdapter.STRING.decode(reader)
                        2 -> itemResKey = ProtoAdapter.STRING.decode(reader)
                        3 -> playCoins = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
            }
        }

        /**
         * Builds a new reward with the same three fields and the given unknown bytes; redact calls
         * it with ByteString.EMPTY.
         */
        @JvmStatic
        fun copyWithUnknownFields(value: ItemCoinReward, unknownFields: ByteString): ItemCoinReward {
            val itemId = value.itemId
            val itemResKey = value.itemResKey
            val playCoins = value.playCoins
            return ItemCoinReward(playCoins, itemId, itemResKey, unknownFields)
        }
    }
}
