/*
 * Holds an immutable subscription response: an optional SubscriptionOrder, an optional Jump, a
 * resubscribe flag and a string-to-string ext map, carried as a proto3 message by
 * SubscribeRspAdapter. The companion ADAPTER is handed to the AndroidMessage base for encoding and
 * also backs CREATOR for Parcelable use. A null order or jump means the field was absent, and
 * equals, hashCode, toString and copy all treat both as optional.
 */
package com.prirerex.lib.pbsubscription

import StringDecoder.StringDecoder
import android.os.Parcelable
import com.prirerex.lib.pbspay.Jump
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import okio.ByteString

class SubscribeRsp(
    @field:WireField(
        tag = 1,
        adapter = "com.prirerex.lib.pbsubscription.SubscriptionOrder#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val order: SubscriptionOrder?,
    @field:WireField(
        tag = 10,
        adapter = "com.prirerex.lib.pbspay.Jump#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val jump: Jump?,
    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val resubscribe: Boolean,
    ext: Map<String,String>,
    unknownFields: ByteString,
) : AndroidMessage<SubscribeRsp, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 99,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 3,
    )
    /**
     * The caller's map is copied into an immutable map, so later changes to it cannot alter this
     * message or its cached hash.
     */
    val ext: Map<String,String> = immutableCopyOf(StringDecoder.decode("etx"), ext)

    /**
     * There is no builder type, so this always throws; use copy or a constructor instead.
     */
    override fun newBuilder(): Nothing =
        throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SubscribeRsp) return false
        // Unknown bytes and the nested order and jump (through their own equals) all count toward
        // equality.
        if (unknownFields != other.unknownFields) return false
        if (order != other.order) return false
        if (jump != other.jump) return false
        if (resubscribe != other.resubscribe) return false
        if (ext != other.ext) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the base class field, with 0 meaning "not computed yet". A null
        // order or jump adds 0, and the flag adds Boolean's hash, 1231 for true and 1237 for
        // false, so two responses differing only in resubscribe hash differently.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (order?.hashCode() ?: 0)
            result = result * 37 + (jump?.hashCode() ?: 0)
            result = result * 37 + resubscribe.hashCode()
            result = result * 37 + ext.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // A null order or jump is left out of the text, resubscribe is always printed, and ext
        // appears only when it has entries; nested messages print through their own toString.
        if (order != null) result += """order=$order"""
        if (jump != null) result += """jump=$jump"""
        result += """resubscribe=$resubscribe"""
        if (!ext.isEmpty()) result += """ext=$ext"""
        return result.joinToString(
            prefix = StringDecoder.decode("Secups{sbibRr"),
            separator = StringDecoder.decode(", "),
            postfix = StringDecoder.decode("}"),
        )
    }

    /**
     * Goes through the primary constructor, so ext is copied again and the new instance starts
     * with no cached hash.
     */
    @Suppress("UNUSED_PARAMETER", "DEPRECATION")
    fun copy(
        order: SubscriptionOrder? = this.order,
        jump:Jump? = this.jump,
        resubscribe: Boolean = this.resubscribe,
        ext: Map<String, String> = this.ext,
        unknownFields: ByteString = this.unknownFields,
    ): SubscribeRsp = SubscribeRsp(
        order,
        jump,
        resubscribe,
        ext,
        unknownFields,
    )
    /**
     * Builds a default response: no order, no jump, resubscribe false, no ext entries and no
     * unknown bytes.
     */
    constructor() : this(
        null,
        null,
        false,
        emptyMap(),
        ByteString.EMPTY
    )

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SubscribeRsp> = SubscribeRspAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            SubscribeRsp::class,
            Syntax.PROTO_3,
        )

        private const val serialVersionUID: Long = 0L

        // Built from ADAPTER, which must stay declared above it in this companion.
        @JvmField
        val CREATOR: Parcelable.Creator<SubscribeRsp> = AndroidMessage.newCreator(ADAPTER)
    }
}
