/*
 * Holds one 64-bit coin count as an immutable Wire proto3 message and carries its own
 * ProtoAdapter, which sizes, writes, reads and redacts it. Encoding skips a zero coin and appends
 * any unknown fields kept from decoding, so a decode and re-encode round trip keeps tags this
 * class does not model. Equality and the cached hash cover both the coin and those unknown bytes.
 * There is no builder, so new values come only from the constructor or copy.
 */
package app.proto2

import StringDecoder.StringDecoder as StringCodec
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
 * With OMIT_IDENTITY, a coin of 0 is never written. A message whose input has no tag 1 and one
 * built with 0 are therefore equal, provided their unknown fields match.
 */
class CoinInfo(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val coin: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<CoinInfo, Nothing>(ADAPTER, unknownFields) {
    /**
     * Builders are not supported for this type, so every call throws AssertionError instead of
     * returning.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringCodec.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    // Same coin value, other unknown fields.
    fun copy(unknownFields: ByteString): CoinInfo = CoinInfo(coin, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CoinInfo) return false
        if (unknownFields != other.unknownFields) return false
        if (coin != other.coin) return false
        return true
    }

    /**
     * The hash is computed once and cached in the base class's hashCode field, where 0 means not
     * yet computed. A value that happens to hash to 0 is recomputed on every call. The unknown
     * fields seed the hash, and the coin folds in as result * 37 + hash.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + coin.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += StringCodec.decode("cni=o") + coin
        return result.joinToString(prefix = StringCodec.decode("NclcfeuiBeectaonRcgh{syrSeasa"), separator = ", ", postfix = StringCodec.decode("}"))
    }


    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<CoinInfo> = object : ProtoAdapter<CoinInfo>(
            FieldEncoding.LENGTH_DELIMITED,
            CoinInfo::class,
            StringCodec.decode("tgchircslmueleo/NaS...gceiReo.hssfuiyypapeaBactigeoonaipc"),
            Syntax.PROTO_3,
            null,
            StringCodec.decode("afp.ntpityo/iroo")
        ) {
            override fun encodedSize(value: CoinInfo): Int {
                var size = value.unknownFields.size
                // Example: coin = 150 adds 1 key byte for tag 1 plus a 2-byte varint, 3 bytes in
                // all. A negative coin always takes a 10-byte varint.
                if (value.coin != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.coin)
                return size
            }

            override fun encode(writer: ProtoWriter, value: CoinInfo) {
                if (value.coin != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.coin)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer back to front. Unknown fields therefore go in
            // first here so that they land last, giving the same byte order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: CoinInfo) {
                writer.writeBytes(value.unknownFields)
                if (value.coin != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.coin)
            }

            override fun decode(reader: ProtoReader): CoinInfo {
                var coin = 0L
                // forEachTag walks every tag until the message ends and returns the bytes that
                // readUnknownField collected. A repeated tag 1 overwrites the earlier coin.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> coin = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return CoinInfo(coin, unknownFields)
            }

            // Redaction only drops the unknown fields, and the coin is kept as is.
            override fun redact(value: CoinInfo): CoinInfo = value.copy(unknownFields = ByteString.EMPTY)
        }
        private const val serialVersionUID: Long = 0L
    }
}
