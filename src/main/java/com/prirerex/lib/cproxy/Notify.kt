/*
 * Protobuf message with one string field, notify_ent_key (tag 1), plus an instance copy whose
 * parameters default to the current values. The companion ADAPTER leaves the key out when sizing
 * and encoding if it equals the empty literal. Decode starts from the same default the constructor
 * uses, reads tag 1, and keeps every other tag as unknownFields. redact works through copy and
 * clears only unknownFields, so the key survives it. toString uses a helper in text.ToStringParts,
 * and CREATOR bases Parcelable support on ADAPTER.
 */
package com.prirerex.lib.cproxy

import StringDecoder.StringDecoder
import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import app.wire.render.ImMessageFilter

class Notify(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "notifyEntKey", schemaIndex = 0)
    val notify_ent_key: String = StringDecoder.decode(""),
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<Notify, Nothing>(ADAPTER, unknownFields) {
    /**
     * Each parameter defaults to the current value, so naming one argument changes only that
     * field; redact depends on this.
     */
    fun copy(
        notify_ent_key: String = this.notify_ent_key,
        unknownFields: ByteString = this.unknownFields
    ): Notify = Notify(notify_ent_key, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Notify) return false
        // Unknown bytes are compared before the key, and both must match.
        if (unknownFields != other.unknownFields) return false
        if (notify_ent_key != other.notify_ent_key) return false
        return true
    }

    /**
     * Cached in the inherited hashCode field, where 0 means not yet computed.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + notify_ent_key.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Kotlin evaluates every argument before calling joinToString, so whatever the helper adds to
     * result is already in the list when it is joined.
     */
    override fun toString(): String {
        val result = ArrayList<String>()
        val builder = StringBuilder().append(StringDecoder.decode("nntk_i=yoy_tfee"))
        // The helper appends the field to the builder, adds the entry to the list and returns the separator.
        return result.joinToString(
            separator = text.ToStringParts.addField(notify_ent_key, builder, result, ", "),
            prefix = StringDecoder.decode("Notify{"),
            postfix = StringDecoder.decode("}")
        )
    }

    /**
     * Always throws, because there is no builder type for this message.
     */
    override fun newBuilder(): Nothing {
        throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Notify> = object : ProtoAdapter<Notify>(
            FieldEncoding.LENGTH_DELIMITED,
            Notify::class,
            StringDecoder.decode("tgcxylmN.sye.oopp/yco.iefigporato"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("p/mxrp/ruopfcoc.iy/tnbooroomotpa")
        ) {
            // The size counts UTF-8 bytes, not characters; for example, a 3-letter ASCII key with
            // no unknown fields gives 1 + 1 + 3 = 5.
            override fun encodedSize(value: Notify): Int {
                var size = value.unknownFields.size
                if (value.notify_ent_key != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.notify_ent_key)
                return size
            }

            override fun encode(writer: ProtoWriter, value: Notify) {
                if (value.notify_ent_key != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.notify_ent_key)
                writer.writeBytes(value.unknownFields)
            }

            // Steps run in reverse of the forward encode because the reverse writer prepends,
            // giving the same byte order: tag 1, then unknown fields.
            override fun encode(writer: ReverseProtoWriter, value: Notify) {
                writer.writeBytes(value.unknownFields)
                if (value.notify_ent_key != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.notify_ent_key)
            }

            // If tag 1 appears more than once, the later string replaces the earlier.
            override fun decode(reader: ProtoReader): Notify {
                var notify_ent_key = StringDecoder.decode("")
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> notify_ent_key = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Notify(
                    notify_ent_key = notify_ent_key,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Clears only unknownFields; notify_ent_key is kept as it is.
            override fun redact(value: Notify): Notify = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * The Parcelable form is the ADAPTER encoding.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Notify> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }
}
