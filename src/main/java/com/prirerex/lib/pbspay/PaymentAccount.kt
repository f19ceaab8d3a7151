/*
 * Defines a message with no declared fields, whose whole content is its unknownFields bytes, along
 * with its adapter and Parcelable creator. Decoding stores every tag as unknown and encoding
 * writes those bytes back unchanged, so a round trip keeps the input bytes.
 */
package com.prirerex.lib.pbspay

import StringDecoder.StringDecoder as StringDecoder2
import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class PaymentAccount(unknownFields: ByteString)
    : AndroidMessage<PaymentAccount, Nothing>(ADAPTER,unknownFields) {

    constructor():this(unknownFields = ByteString.EMPTY)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PaymentAccount) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    override fun hashCode(): Int {
       // Unlike Payment, the hash is not cached in the base field and is recomputed from the bytes
       // on each call.
       return unknownFields.hashCode()
    }

    override fun newBuilder(): Nothing {
        throw AssertionError(StringDecoder2.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))
    }

    override fun toString(): String {
        // The text is a fixed string and shows nothing of the stored bytes.
        return (StringDecoder2.decode("Pcaoe{uAtctmynn}"))
    }


    companion object {

        @JvmField
        val ADAPTER: ProtoAdapter<PaymentAccount> = object : ProtoAdapter<PaymentAccount>(
            FieldEncoding.LENGTH_DELIMITED,
            PaymentAccount::class,
            StringDecoder2.decode("tgcantlmPcg..oopeeom.bcpyeaaA/puyptysinso"),
            Syntax.PROTO_3,
            null,
            StringDecoder2.decode("p//popntarfmocrou./aotbiompoy")
        ) {
            override fun encodedSize(value: PaymentAccount): Int {
                // The size is just the raw byte count, because those bytes already hold their own
                // tags and lengths.
                var size = value.unknownFields.size


                return size
            }

            override fun encode(writer: ProtoWriter, value: PaymentAccount) {
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: PaymentAccount) {
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): PaymentAccount {
                // Every tag is read as an unknown field, and forEachTag returns all of them
                // collected as one ByteString.
                val unknownFields = reader.forEachTag(reader::readUnknownField)
                return PaymentAccount(
                    unknownFields
                )
            }

            // Redacting drops every stored byte, which leaves an empty account.
            override fun redact(value: PaymentAccount): PaymentAccount = PaymentAccount(
                ByteString.EMPTY
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<PaymentAccount> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }
}
