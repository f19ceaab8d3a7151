/*
 * Wraps a single popup-type enum as a proto3 Wire message whose companion ADAPTER sizes, writes,
 * reads and redacts it. POPUP_TYPE_NONE is the default and is never written, so an encoded holder
 * with that value carries only its unknown fields. When decoding meets an enum number this code
 * has no constant for, the number is kept in unknownFields instead of failing, and the field keeps
 * its current value.
 */
package app.proto

import app.popup.PopupType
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

class PopupTypeHolder constructor(
    @field:WireField(
        tag = 1,
        adapter = "com.prirerex.lib.api.popup.PopupType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "popupType",
        schemaIndex = 0,
    )
    val popup_type: PopupType = PopupType.POPUP_TYPE_NONE,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<PopupTypeHolder, Nothing>(ADAPTER, unknownFields) {
    /**
     * No builder is supported and this always throws AssertionError; use copy instead.
     */
    public override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PopupTypeHolder) return false
        if (unknownFields != other.unknownFields) return false
        if (popup_type != other.popup_type) return false
        return true
    }

    /**
     * The value is cached in the base class field after the first non-zero result, and with
     * unknown-field hash h it equals h*37 + popup_type.hashCode(). Enum hash codes are
     * identity-based on the JVM, so the number can differ between runs.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + popup_type.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // popup_type is always shown, including when it is POPUP_TYPE_NONE.
        result += StringDecoder.decode("ppt_y=upepo") + popup_type
        return result.joinToString(prefix = StringDecoder.decode("Phpoqe{usupRP"), separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
    }

    fun copy(
        popup_type: PopupType = this.popup_type,
        unknownFields: ByteString = this.unknownFields,
    ): PopupTypeHolder = PopupTypeHolder(popup_type, unknownFields)

    companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<PopupTypeHolder> = object :
                ProtoAdapter<PopupTypeHolder>(
                FieldEncoding.LENGTH_DELIMITED, 
                PopupTypeHolder::class, 
                StringDecoder.decode("tgcarPpaaauypieho/uReppgpoops.Pi.su..etepemoqfl"), 
                Syntax.PROTO_3, 
                null, 
                StringDecoder.decode("anp.ctpeito/irlo")
            ) {
            override fun encodedSize(value: PopupTypeHolder): Int {
                var size = value.unknownFields.size
                // This NONE check must match the one in both encode methods, or the length written
                // ahead of an embedded holder would disagree with its bytes.
                if (value.popup_type != PopupType.POPUP_TYPE_NONE) size += PopupType.ADAPTER.encodedSizeWithTag(1, value.popup_type)
                return size
            }

            override fun encode(writer: ProtoWriter, value: PopupTypeHolder) {
                if (value.popup_type != PopupType.POPUP_TYPE_NONE) PopupType.ADAPTER.encodeWithTag(writer, 1, value.popup_type)
                writer.writeBytes(value.unknownFields)
            }

            // The order is the reverse of the forward encode, because this writer fills from the
            // end.
            override fun encode(writer: ReverseProtoWriter, value: PopupTypeHolder) {
                writer.writeBytes(value.unknownFields)
                if (value.popup_type != PopupType.POPUP_TYPE_NONE) PopupType.ADAPTER.encodeWithTag(writer, 1, value.popup_type)
            }

            override fun decode(reader: ProtoReader): PopupTypeHolder {
                var popup_type: PopupType = PopupType.POPUP_TYPE_NONE
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // An unrecognized enum number throws EnumConstantNotFoundException, and
                        // the catch re-adds the raw number as a varint unknown field under tag 1.
                        // For example, a value of 99 with no matching constant leaves popup_type
                        // at POPUP_TYPE_NONE (or a value read earlier) and stores 99, so
                        // re-encoding writes 99 back through unknownFields.
                        1 -> try {
                            popup_type = PopupType.ADAPTER.decode(reader)
                        } catch (e: EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                return PopupTypeHolder(
                    popup_type = popup_type,
                    unknownFields = unknownFields
                )
            }

            // Only unknown fields are cleared; the enum value is kept.
            override fun redact(value: PopupTypeHolder): PopupTypeHolder = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
