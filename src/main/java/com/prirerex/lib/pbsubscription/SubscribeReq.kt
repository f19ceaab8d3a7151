/*
 * Holds an immutable subscription request: two string fields and a string-to-string ext map,
 * carried as a proto3 message by SubscribeReqAdapter. The companion ADAPTER is handed to the
 * AndroidMessage base, which uses it to encode the message and, through CREATOR, to support
 * Parcelable, so the adapter must accept every instance this class can hold. equals, hashCode,
 * toString and copy all work on the same four values: the two strings, ext, and the unknown field
 * bytes kept from decoding.
 */
package com.prirerex.lib.pbsubscription

import StringDecoder.StringDecoder
import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

class SubscribeReq(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "subscriptionId",
        schemaIndex = 0,
    )
    val subscription_id: String,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "paymentCode",
        schemaIndex = 1,
    )
    val payment_code: String,
    ext: Map<String, String>,
    unknownFields: ByteString,
) : AndroidMessage<SubscribeReq, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 99,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 2,
    )
    /**
     * The caller's map is copied into an immutable map at construction, so later changes to that
     * map cannot alter this message or its cached hash.
     */
    val ext: Map<String, String> = immutableCopyOf(StringDecoder.decode("etx"), ext)

    /**
     * There is no builder type (the second type argument is Nothing), so this always throws; build
     * changed instances with copy or a constructor.
     */
    override fun newBuilder(): Nothing =
        throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SubscribeReq) return false
        // Unknown bytes count toward equality, so two requests with the same fields but different
        // retained unknown bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (subscription_id != other.subscription_id) return false
        if (payment_code != other.payment_code) return false
        if (ext != other.ext) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the base class field, and 0 means "not computed yet"; a message
        // whose hash really is 0 is recomputed on each call but always gives the same value.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + subscription_id.hashCode()
            result = result * 37 + payment_code.hashCode()
            result = result * 37 + ext.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """subscription_id=${subscription_id.sanitize()}"""
        result += """payment_code=${payment_code.sanitize()}"""
        // Both strings are always printed through sanitize, while ext appears only when it has
        // entries.
        if (!ext.isEmpty()) result += """ext=$ext"""
        return result.joinToString(
            prefix = StringDecoder.decode("Secuqe{sbibRr"),
            separator = StringDecoder.decode(", "),
            postfix = StringDecoder.decode("}"),
        )
    }

    /**
     * Goes through the primary constructor, so the ext passed in is copied again and the new
     * instance starts with no cached hash.
     */
    @Suppress("UNUSED_PARAMETER", "DEPRECATION")
    fun copy(
        subscription_id: String = this.subscription_id,

        payment_code: String = this.payment_code,
        ext: Map<String,String> = this.ext,
        unknownFields: ByteString = this.unknownFields,
    ): SubscribeReq = SubscribeReq(
        subscription_id,
        payment_code,
        ext,
        unknownFields,
    )
    /**
     * Builds a default request with no ext entries and no unknown bytes.
     */
    constructor():this(
        StringDecoder.decode(""),

        StringDecoder.decode(""),
        emptyMap(),
        ByteString.EMPTY
    )
    companion object {
        // CREATOR below is built from ADAPTER, so ADAPTER must stay declared before it in this
        // companion.
        @JvmField
        val ADAPTER: ProtoAdapter<SubscribeReq> = SubscribeReqAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            SubscribeReq::class,
            Syntax.PROTO_3,
        )

        private const val serialVersionUID: Long = 0L

        @JvmField
        val CREATOR: Parcelable.Creator<SubscribeReq> = AndroidMessage.newCreator(ADAPTER)
    }
}
