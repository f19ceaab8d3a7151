/*
 * Holds an immutable Wire AndroidMessage with a string subscription_id at tag 1, a
 * string-to-string ext map at tag 99 and any unknown field bytes, so it can be sent as protobuf or
 * parcelled. It has no builder and is made only through its constructors. Encoding and decoding go
 * through the companion's ADAPTER, an UnsubscribeReqAdapter, which CREATOR also uses for parcels.
 */
package com.prirerex.lib.pbsubscription

import StringDecoder.StringDecoder as StringDecoder2
import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

class UnsubscribeReq : AndroidMessage<UnsubscribeReq, Nothing> {
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "subscriptionId",
        schemaIndex = 0
    )
    /**
     * Proto3 field marked OMIT_IDENTITY: the adapter leaves it off the wire when it equals the
     * empty string.
     */
    val subscription_id: String

    @field:WireField(
        tag = 99,
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 1
    )
    val ext: Map<String, String>

    constructor() : this(
        StringDecoder2.decode(""),
        emptyMap(),
        ByteString.EMPTY
    ) {
    }

    /**
     * Every path ends here, including decoding; ext is stored through Wire's immutableCopyOf, so
     * later changes to the caller's map do not reach the message.
     */
    constructor(subscription_id: String, ext: Map<String, String>, unknownFields: ByteString) : super(
        ADAPTER,
        unknownFields
    ) {
        this.subscription_id = subscription_id
        this.ext = immutableCopyOf(StringDecoder2.decode("etx"), ext)
    }

    fun copy(unknownFields: ByteString): UnsubscribeReq =
        UnsubscribeReq(subscription_id, ext, unknownFields)

    /**
     * Builders are not supported for this type, so any call throws AssertionError.
     */
    override fun newBuilder(): Nothing {
        throw AssertionError(StringDecoder2.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UnsubscribeReq) return false
        // Unknown fields take part, so two messages with equal declared fields but different
        // unknown bytes are unequal.
        return (unknownFields == other.unknownFields
                ) && subscription_id == other.subscription_id && ext == other.ext
    }

    override fun hashCode(): Int {
        // The inherited hashCode field caches the result; 0 means not yet computed, so a hash that
        // really is 0 is recomputed on each call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + subscription_id.hashCode()
            result = result * 37 + ext.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val builder: MutableList<String> = ArrayList()
        // subscription_id is always listed and passed through sanitize, while ext appears only
        // when it has entries.
        builder.add("subscription_id=" + sanitize(subscription_id))
        if (ext.isNotEmpty()) builder.add("ext=$ext")
        return builder.joinToString(
            StringDecoder2.decode(", "),
            StringDecoder2.decode("UisRcu{qnsebber"),
            StringDecoder2.decode("}")
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<UnsubscribeReq> = UnsubscribeReqAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            UnsubscribeReq::class,
            Syntax.PROTO_3
        )

        /**
         * Must stay after ADAPTER: companion properties initialize in order, and newCreator needs
         * the adapter.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<UnsubscribeReq> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID = 0L
    }
}
