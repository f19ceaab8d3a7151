/*
 * Holds a protobuf message with an optional nested Shortcut at tag 1 and a boolean show flag at
 * tag 2, together with the raw bytes of any tags it does not recognise. The companion ADAPTER does
 * all the wire work. Its decode method collects fields into locals and then builds the instance,
 * and encodedSize and both encode methods skip fields left at their proto3 default. Instances are
 * immutable and changed values come from copy, because newBuilder is not supported. equals,
 * hashCode and toString cover the same fields that the adapter reads and writes.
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

//入口配置
class EntranceConfig(
    @field:WireField(
        tag = 1,
        adapter = "com.prirerex.lib.hiiu.api.game.GameFunctionEntrance#ADAPTER",
        schemaIndex = 0,
        label = WireField.Label.OMIT_IDENTITY,
    )
    val entrance: Shortcut? = null,

    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        schemaIndex = 1,
        label = WireField.Label.OMIT_IDENTITY,
    )
    val show: Boolean = false, unknownFields: ByteString = ByteString.EMPTY
) :
    Message<EntranceConfig, Nothing>(ADAPTER, unknownFields) {

    /**
     * Always throws, because the builder type parameter is Nothing; callers must use copy to get a
     * modified instance.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EntranceConfig) return false
        if (unknownFields != other.unknownFields) return false
        if (entrance != other.entrance) return false
        if (show != other.show) return false
        return true
    }

    /**
     * Computes the hash once and caches it in the inherited hashCode field, which reads 0 until
     * set, so a mix that happens to equal 0 is recomputed on every call. Each field folds in as
     * result*37+h: with unknown-field hash u, a null entrance and show false, the result is
     * (u*37+0)*37+false.hashCode().
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (entrance?.hashCode() ?: 0)
            result = result * 37 + show.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // A null entrance is left out of the text, while show is listed even when it is false.
        entrance?.let { result += StringDecoder.decode("e=nrcntea") + it }
        result += StringDecoder.decode("swo=h") + show
        return result.joinToString(
            prefix = StringDecoder.decode("FGtatutanngnoilonrFa{eienEmcc"),
            separator = ", ",
            postfix = StringDecoder.decode("}")
        )
    }

    fun copy(
        entrance: Shortcut? = this.entrance,
        show: Boolean = this.show,
        unknownFields: ByteString = this.unknownFields,
    ): EntranceConfig = EntranceConfig(entrance, show, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<EntranceConfig> = object : ProtoAdapter<EntranceConfig>(
            FieldEncoding.LENGTH_DELIMITED,
            EntranceConfig::class,
            StringDecoder.decode("tgcgaenelmegtno/Fmn...FreinEo.acsttiiypcpuanaaoageoloimpG"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("a./tpmaeoiprgo")
        ) {
            // Must match what encode writes byte for byte, because a parent message uses it as the
            // length prefix. Example: no entrance, show true and no unknown bytes gives 2, one
            // byte for the field-2 tag key and one for the varint true.
            override fun encodedSize(value: EntranceConfig): Int {
                var size = value.unknownFields.size
                if (value.entrance != null) size +=
                    Shortcut.ADAPTER.encodedSizeWithTag(1, value.entrance)
                if (value.show) size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.show)
                return size
            }

            // Writes the known fields in tag order, then replays the unrecognised bytes so that a
            // decode-and-encode round trip keeps them.
            override fun encode(writer: ProtoWriter, value: EntranceConfig) {
                if (value.entrance != null) Shortcut.ADAPTER.encodeWithTag(
                    writer,
                    1,
                    value.entrance
                )
                if (value.show) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.show)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so the steps run opposite to the
            // forward encode and produce the same byte sequence.
            override fun encode(writer: ReverseProtoWriter, value: EntranceConfig) {
                writer.writeBytes(value.unknownFields)
                if (value.show) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.show)
                if (value.entrance != null) Shortcut.ADAPTER.encodeWithTag(
                    writer,
                    1,
                    value.entrance
                )
            }

            // A repeated tag 1 or 2 overwrites the earlier value, so the last occurrence wins; a
            // tag absent from the input leaves the default set above.
            override fun decode(reader: ProtoReader): EntranceConfig {
                var entrance: Shortcut? = null
                var show = false
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> entrance = Shortcut.ADAPTER.decode(reader)
                        2 -> show = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return EntranceConfig(
                    entrance = entrance,
                    show = show,
                    unknownFields = unknownFields
                )
            }

            // Drops the unknown bytes and redacts the nested Shortcut through its own adapter;
            // show is kept as it is.
            override fun redact(value: EntranceConfig): EntranceConfig = value.copy(
                entrance = value.entrance?.let(Shortcut.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
