/*
 * Defines an immutable proto3 message holding an Item and a coin count, plus the Wire ProtoAdapter
 * that sizes, writes, reads and redacts it. New values come from the constructor or copy, never
 * from a builder. All wire handling goes through ADAPTER. Fields equal to their defaults
 * (Item.ITEM_NONE, 0) are left off the wire. Bytes under tags the adapter does not know are kept
 * in unknownFields and written back out, so they survive a decode and encode round trip.
 */
package app.spend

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

class SpendInfo(
    item: Item = Item.ITEM_NONE,
    coins: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<SpendInfo, Nothing>(ADAPTER, unknownFields) {
    /**
     * OMIT_IDENTITY gives proto3 scalar behaviour: the default value is never written, and the
     * adapter mirrors this with its != checks before each write.
     */
    @WireField(
        tag = 1,
        adapter = "com.prirerex.lib.hiiu.api.gamepeacock.Item#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val item: Item = item

    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val coins: Long = coins

    /**
     * Always throws, so this message has no builder; use copy to get a changed instance.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SpendInfo) return false
        // unknownFields is compared first, so two messages with the same item and coins still
        // differ if they carried different unrecognised bytes.
        if (unknownFields != other.unknownFields) return false
        if (item != other.item) return false
        if (coins != other.coins) return false
        return true
    }

    /**
     * Caches the hash in the base class field, where 0 means not yet computed. The value is
     * (unknownFields hash * 37 + item hash) * 37 + coins hash; with hashes 1, 2 and 3 it is
     * (1*37+2)*37+3 = 1446. A result that is itself 0 is recomputed on every call.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            var t = unknownFields.hashCode()
            t = t * 37 + item.hashCode()
            t = t * 37 + coins.hashCode()
            super.hashCode = t
            result = t
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += StringDecoder.decode("ime=t") + item
        result += StringDecoder.decode("ciso=n") + coins
        // Both fields are always printed, including their defaults.
        return result.joinToString(prefix = StringDecoder.decode("Sof{eIdpnn"), separator = ", ", postfix = StringDecoder.decode("}"))
    }

    fun copy(
        item: Item = this.item,
        coins: Long = this.coins,
        unknownFields: ByteString = this.unknownFields,
    ) = SpendInfo(item, coins, unknownFields)

    companion object {
        @JvmField
        val ADAPTER = object : ProtoAdapter<SpendInfo>(
            FieldEncoding.LENGTH_DELIMITED,
            SpendInfo::class,
            StringDecoder.decode("tgcgod.iicIooepe.pnlp.gaSemo/nmfaokesp.cpyaae"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("a/./coetaikegorpmcoapp"),
        ) {
            // Must agree byte for byte with both encode methods. A field is counted only when it
            // is non-default: coins = 5 adds one key byte for tag 2 plus one varint byte, 2 in
            // all, while a negative coin count takes a 10-byte varint.
            override fun encodedSize(value: SpendInfo): Int {
                var size = value.unknownFields.size
                if (value.item != Item.ITEM_NONE) size += Item.ADAPTER.encodedSizeWithTag(1, value.item)
                if (value.coins != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.coins)
                return size
            }

            override fun encode(writer: ProtoWriter, value: SpendInfo) {
                if (value.item != Item.ITEM_NONE) Item.ADAPTER.encodeWithTag(writer, 1, value.item)
                if (value.coins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.coins)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so fields go in the opposite order
            // to the forward encode. The resulting bytes still run tag 1, tag 2, then unknown
            // fields.
            override fun encode(writer: ReverseProtoWriter, value: SpendInfo) {
                writer.writeBytes(value.unknownFields)
                if (value.coins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.coins)
                if (value.item != Item.ITEM_NONE) Item.ADAPTER.encodeWithTag(writer, 1, value.item)
            }

            override fun decode(reader: ProtoReader): SpendInfo {
                var item: Item = Item.ITEM_NONE
                var coins: Long = 0L
                // forEachTag reads every field and returns the bytes of those passed to
                // readUnknownField or addUnknownField; when a scalar tag appears twice, the last
                // value read wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // On an unknown Item number, item is left as it was (ITEM_NONE unless an
                        // earlier tag 1 set it) and the raw number is kept so that re-encoding
                        // writes it back.
                        1 -> item = try {
                            Item.ADAPTER.decode(reader)
                        } catch (e: EnumConstantNotFoundException) {
                            // Unrecognized enum values are kept as unknown fields.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                            return@forEachTag Unit
                        }
                        // A negative coins value decodes back exactly, since int64 uses plain
                        // two's-complement varints rather than zigzag.
                        2 -> coins = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SpendInfo(
                    item = item,
                    coins = coins,
                    unknownFields = unknownFields,
                )
            }

            // Only unknown fields are dropped; item and coins carry no redacted marking, so they
            // pass through unchanged.
            override fun redact(value: SpendInfo): SpendInfo = value.copy(unknownFields = ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L
    }
}
