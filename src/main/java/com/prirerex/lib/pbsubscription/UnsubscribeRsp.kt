/*
 * Holds an immutable Wire AndroidMessage whose only declared field is a string-to-string ext map
 * at tag 99, together with unknown field bytes, so it can be sent as protobuf or parcelled. It has
 * no builder, and newBuilder always throws. Serialization goes through the companion's ADAPTER, an
 * UnsubscribeRspAdapter, and CREATOR wraps that adapter for parcels.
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
import okio.ByteString

class UnsubscribeRsp : AndroidMessage<UnsubscribeRsp, Nothing> {
    @field:WireField(
        tag = 99,
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0
    )
    val ext: Map<String, String>

    /**
     * The no-argument form gives a message with an empty ext map and no unknown fields.
     */
    constructor() : this(emptyMap(), ByteString.EMPTY) {}
    constructor(ext: Map<String, String>, unknownFields: ByteString) : super(
        ADAPTER,
        unknownFields
    ) {
        // ext is stored through Wire's immutableCopyOf, so later changes to the caller's map do
        // not reach the message.
        this.ext = immutableCopyOf(StringDecoder2.decode("etx"), ext)
    }

    fun copy(unknownFields: ByteString): UnsubscribeRsp = UnsubscribeRsp(ext, unknownFields)

    override fun newBuilder(): Nothing {
        throw AssertionError(StringDecoder2.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UnsubscribeRsp) return false
        // Unknown fields take part in equality, so messages with the same ext but different
        // unknown bytes differ.
        return unknownFields == other.unknownFields && ext == other.ext
    }

    override fun hashCode(): Int {
        // Cached in the inherited hashCode field; a computed value of 0 looks uncached and is
        // recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + ext.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val builder: MutableList<String> = ArrayList()
        // With an empty ext the list stays empty, so only the prefix and suffix strings are
        // joined.
        if (ext.isNotEmpty()) builder.add("ext=$ext")
        return builder.joinToString(
            StringDecoder2.decode(", "),
            StringDecoder2.decode("UisRcu{pnsebbsr"),
            StringDecoder2.decode("}")
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<UnsubscribeRsp> = UnsubscribeRspAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            UnsubscribeRsp::class,
            Syntax.PROTO_3
        )

        /**
         * Declared after ADAPTER because companion properties initialize in order and newCreator
         * needs the adapter.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<UnsubscribeRsp> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID = 0L
    }
}
