/*
 * Holds one proto3 boolean flag and converts it to and from protobuf wire bytes through the Wire
 * runtime. The class stores the flag together with any bytes whose tags it does not recognise. The
 * companion ADAPTER reads those two properties to size, encode, decode and redact. Decode collects
 * the unrecognised bytes and both encode paths write them back, so they survive a
 * decode-then-encode round trip.
 */
package app.proto2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import okio.ByteString
import StringDecoder.StringDecoder

/**
 * Instances are immutable. They come only from the constructors, copy or ADAPTER.decode, because
 * newBuilder always throws.
 */
class BlueGemsExchangeInfo(
    unknownFields: ByteString = ByteString.EMPTY,
    @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "showBlueGemsExchangeUrl",
            schemaIndex = 0
    )
    val show_blue_gems_exchange_url: kotlin.Boolean
) : Message<BlueGemsExchangeInfo, Nothing>(ADAPTER, unknownFields) {
    /**
     * Builds the default instance: the flag is false and there are no unknown bytes. This equals
     * what decode returns for empty input.
     */
    constructor() : this(ByteString.EMPTY, false)

    override fun equals(other: Any?): kotlin.Boolean {
        if (other === this) return true
        if (other !is BlueGemsExchangeInfo) return false
        if (unknownFields != other.unknownFields) return false
        return show_blue_gems_exchange_url == other.show_blue_gems_exchange_url
    }

    override fun hashCode(): Int {
        // Message caches the hash, and 0 means it has not been computed yet. A combination that
        // happens to total 0 is recomputed on every call and gives the same result each time.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + show_blue_gems_exchange_url.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Builders are not supported for this type, so callers must use copy to derive a changed
     * instance.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The flag is always listed, even when false, because there is no null check here.
        result += StringDecoder.decode("sexub__lc=ee_ggle_hnarwsmohu") + show_blue_gems_exchange_url
        return result.joinToString(prefix = StringDecoder.decode("NaitBnrmGotoDlyfne{duia"), separator = ", ", postfix =
                StringDecoder.decode("}"))
    }

    fun copy(
        show_blue_gems_exchange_url: kotlin.Boolean = this.show_blue_gems_exchange_url,
        unknownFields: ByteString = this.unknownFields
    ): BlueGemsExchangeInfo = BlueGemsExchangeInfo(unknownFields, show_blue_gems_exchange_url)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<BlueGemsExchangeInfo> = object :
                ProtoAdapter<BlueGemsExchangeInfo>(
                FieldEncoding.LENGTH_DELIMITED, 
                BlueGemsExchangeInfo::class, 
                StringDecoder.decode("tgchiBoo.iyeppifD.o.tysNuopaeanlum/imaigroia.Gdntel"), 
                PROTO_3, 
                null, 
                StringDecoder.decode("afp.ntpityo/iroo")
            ) {
            override fun encodedSize(value: BlueGemsExchangeInfo): Int {
                var size = value.unknownFields.size
                // With OMIT_IDENTITY, false is the proto3 default and costs zero bytes. True costs
                // 2 bytes: one key byte for tag 1 as a varint plus one value byte. So a true flag
                // with 3 unknown bytes sizes to 5.
                if (value.show_blue_gems_exchange_url != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.show_blue_gems_exchange_url)
                return size
            }

            override fun encode(writer: ProtoWriter, value: BlueGemsExchangeInfo) {
                if (value.show_blue_gems_exchange_url != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.show_blue_gems_exchange_url)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills from the end. Writing the unknown bytes first therefore
            // places them after field 1 in the output, which matches the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: BlueGemsExchangeInfo) {
                writer.writeBytes(value.unknownFields)
                if (value.show_blue_gems_exchange_url != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.show_blue_gems_exchange_url)
            }

            override fun decode(reader: ProtoReader): BlueGemsExchangeInfo {
                var show_blue_gems_exchange_url: kotlin.Boolean = false
                // forEachTag visits each field and returns the bytes passed to readUnknownField.
                // If tag 1 appears twice, the later value replaces the earlier one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> show_blue_gems_exchange_url = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return BlueGemsExchangeInfo(
                    show_blue_gems_exchange_url = show_blue_gems_exchange_url,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are dropped; the flag is kept as is.
            override fun redact(value: BlueGemsExchangeInfo): BlueGemsExchangeInfo = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: kotlin.Long = 0L
    }
}
