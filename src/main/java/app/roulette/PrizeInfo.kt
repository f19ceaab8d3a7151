/*
 * Holds one prize entry as an immutable proto3 message and converts it to and from protobuf bytes
 * through the ADAPTER in its companion object. Every field is marked OMIT_IDENTITY, so the size
 * pass, both encoders and the decoder follow one rule: a field equal to its default (PrizeId_None,
 * 0 or false) is never written and reads back as that default. Bytes for tags the decoder does not
 * handle are kept in unknownFields and written again after the known fields, so a decode followed
 * by an encode keeps them. Tag 2 has no field here and is stored like any other unknown tag.
 */
package app.roulette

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
 * All values are fixed at construction and there is no working builder, so a changed message is
 * made through the constructor or copy.
 */
class PrizeInfo(
    @field:WireField(
        tag = 1,
        adapter = "com.prirerex.lib.hiiu.api.gamegreedyking.PrizeId#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val id: PrizeId = PrizeId.PrizeId_None,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        jsonName = "rewardTimes",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val rewardTimes: Int = 0,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
    )
    val hot: Boolean = false,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        jsonName = "hotCoins",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3
    )
    val hotCoins: Int = 0,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "youBetCoins",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4
    )
    val youBetCoins: Long = 0,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        jsonName = "coinType",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 5
    )
    val coinType: Int = 0,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<PrizeInfo, Nothing>(ADAPTER, unknownFields) {
    // The builder type is Nothing, so any call ends in an AssertionError and never returns a
    // builder.
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PrizeInfo) return false
        // Unknown bytes take part in equality, so two messages with equal visible fields differ if
        // only one was decoded with extra tags.
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        if (rewardTimes != other.rewardTimes) return false
        if (hot != other.hot) return false
        if (hotCoins != other.hotCoins) return false
        if (youBetCoins != other.youBetCoins) return false
        if (coinType != other.coinType) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // The hash is cached in the inherited hashCode slot, where 0 means not yet computed; a
        // message whose hash really comes out as 0 is recomputed on every call. Caching depends on
        // every field being a val.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + id.hashCode()
            // Each step multiplies the running value by 37 and adds the next field's hash; a
            // running value of 2 with rewardTimes 5 gives 2*37+5 = 79.
            result = result * 37 + rewardTimes.hashCode()
            result = result * 37 + hot.hashCode()
            result = result * 37 + hotCoins.hashCode()
            result = result * 37 + youBetCoins.hashCode()
            result = result * 37 + coinType.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        // Unlike the encoder, this lists all six fields, defaults included.
        val result = mutableListOf<String>()
        result += StringDecoder.decode("i=d") + id
        result += StringDecoder.decode("rirese=at_wmd") + rewardTimes
        result += StringDecoder.decode("ho=t") + hot
        result += StringDecoder.decode("hsn=tocoi_") + hotCoins
        result += StringDecoder.decode("yc_sote_nuoib=") + youBetCoins
        result += StringDecoder.decode("cep=it_oyn") + coinType
        return result.joinToString(
            prefix = StringDecoder.decode("Pier{z"),
            separator = StringDecoder.decode(", "),
            postfix = StringDecoder.decode("}")
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PrizeInfo> = object : ProtoAdapter<PrizeInfo>(
            FieldEncoding.LENGTH_DELIMITED, 
            PrizeInfo::class, 
            StringDecoder.decode("tgcgdrgs.yzl/rPoaeyieipgpmnakeioempo..a.giee"),
            Syntax.PROTO_3, 
            null, 
            StringDecoder.decode("a/egim_tgyoenad/egiao.rgkremp_p")
        ) {
            override fun encodedSize(value: PrizeInfo): Int {
                // This must skip exactly the fields that encode skips, because a size that differs
                // from the bytes actually written would give a wrong length prefix wherever this
                // message is nested. For example, rewardTimes 5 adds two bytes: one key byte and
                // one varint byte.
                var size = value.unknownFields.size
                if (value.id != PrizeId.PrizeId_None) size += PrizeId.ADAPTER.encodedSizeWithTag(1, value.id)
                // A negative int32 is sign-extended and takes ten varint bytes on the wire.
                if (value.rewardTimes != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.rewardTimes)
                if (value.hot != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.hot)
                if (value.hotCoins != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.hotCoins)
                if (value.youBetCoins != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(6, value.youBetCoins)
                if (value.coinType != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(7, value.coinType)
                
                return size
            }

            override fun encode(writer: ProtoWriter, value: PrizeInfo) {
                if (value.id != PrizeId.PrizeId_None) PrizeId.ADAPTER.encodeWithTag(writer, 1, value.id)
                if (value.rewardTimes != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.rewardTimes)
                if (value.hot != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.hot)
                if (value.hotCoins != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.hotCoins)
                if (value.youBetCoins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.youBetCoins)
                if (value.coinType != 0) ProtoAdapter.INT32.encodeWithTag(writer, 7, value.coinType)
                
                // Unknown bytes go after the known fields, in the same order that decode collected
                // them.
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so the steps run from the last tag
            // to the first, with unknown bytes written first. The finished bytes come out in the
            // same order as the forward encoder's.
            override fun encode(writer: ReverseProtoWriter, value: PrizeInfo) {
                writer.writeBytes(value.unknownFields)
                if (value.coinType != 0) ProtoAdapter.INT32.encodeWithTag(writer, 7, value.coinType)
                if (value.youBetCoins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.youBetCoins)
                if (value.hotCoins != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.hotCoins)
                if (value.hot != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.hot)
                if (value.rewardTimes != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.rewardTimes)
                if (value.id != PrizeId.PrizeId_None) PrizeId.ADAPTER.encodeWithTag(writer, 1, value.id)
                
            }

            override fun decode(reader: ProtoReader): PrizeInfo {
                var id: PrizeId = PrizeId.PrizeId_None
                var rewardTimes: Int = 0
                var hot: Boolean = false
                var hotCoins: Int = 0
                var youBetCoins: Long = 0
                var coinType: Int = 0
                // The lambda runs once for each tag read, and forEachTag returns the bytes that
                // were set aside as unknown; if a tag occurs twice, the later value wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // An id number that PrizeId does not define throws here. Catching it keeps
                        // the raw number as an unknown varint under tag 1 while id stays
                        // PrizeId_None, so a later encode writes that number back.
                        1 -> try { id = PrizeId.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        3 -> rewardTimes = ProtoAdapter.INT32.decode(reader)
                        4 -> hot = ProtoAdapter.BOOL.decode(reader)
                        5 -> hotCoins = ProtoAdapter.INT32.decode(reader)
                        6 -> youBetCoins = ProtoAdapter.INT64.decode(reader)
                        7 -> coinType = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                
                return PrizeInfo(id, rewardTimes, hot, hotCoins, youBetCoins, coinType, unknownFields)
            }

            // Only the unknown bytes are dropped; every known field is kept unchanged.
            override fun redact(value: PrizeInfo): PrizeInfo = copy(value, ByteString.EMPTY)
        }

        /** Returns a copy of [info] carrying the given unknown fields. */
        @JvmStatic
        fun copy(info: PrizeInfo, unknownFields: ByteString): PrizeInfo =
            PrizeInfo(info.id, info.rewardTimes, info.hot, info.hotCoins, info.youBetCoins, info.coinType, unknownFields)

        /**
         * Message is Java-serializable, and this pins its serial id.
         */
        private const val serialVersionUID: Long = 0L
    }

}
