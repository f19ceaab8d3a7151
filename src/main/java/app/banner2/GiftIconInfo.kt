/*
 * Immutable Wire protobuf message for a gift icon: two strings, a string-to-string map and any
 * unknown fields. The map argument is copied into an immutable field. Equality and a cached hash
 * cover every field plus unknown fields. The companion ADAPTER handles encoding, since newBuilder
 * always throws.
 */
package app.banner2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Only icon_i18n is a plain parameter, and it seeds the immutable map declared in the body.
 */
class GiftIconInfo(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val name: String = StringDecoder.StringDecoder.decode(""),
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val icon: String = StringDecoder.StringDecoder.decode(""),
    icon_i18n: Map<String, String> = emptyMap(),

    unknownFields: ByteString = ByteString.EMPTY
) : Message<GiftIconInfo, Nothing>(ADAPTER, unknownFields) {

    @field:WireField(
        tag = 4,
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "iconI18n",
        schemaIndex = 2
    )
    /**
     * Stored as an immutable copy, so the decoder's LinkedHashMap cannot alter it later.
     */
    val icon_i18n: Map<String, String> = immutableCopyOf(StringDecoder.StringDecoder.decode("incn1io8_"), icon_i18n)

    /** Returns a copy with the unknown fields replaced. */
    fun copy(unknownFields: ByteString): GiftIconInfo = GiftIconInfo(name, icon, icon_i18n, unknownFields)

    /**
     * Unknown fields are compared first, then name and icon. The map is compared by content, so
     * entry order does not matter.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }

        return if (other !is GiftIconInfo) {
            false
        } else if (this.unknownFields != other.unknownFields) {
            false
        } else if (this.name != other.name) {
            false
        } else if (this.icon != other.icon) {
            false
        } else this.icon_i18n == other.icon_i18n
    }

    /**
     * Cached in the Message base, with 0 meaning not computed. With unknown-field hash u, the
     * result is ((u * 37 + name hash) * 37 + icon hash) * 37 + map hash, wrapping on overflow.
     */
    override fun hashCode(): Int {
        var hashCode = super.hashCode
        if (hashCode == 0) {
            hashCode = unknownFields.hashCode()
            hashCode = hashCode * 37 + name.hashCode()
            hashCode = hashCode * 37 + icon.hashCode()
            hashCode = hashCode * 37 + icon_i18n.hashCode()
            super.hashCode = hashCode
        }

        return hashCode
    }

    /**
     * Always throws, so build instances with the constructor, copy or ADAPTER.decode.
     */
    override fun newBuilder(): Nothing {
        throw AssertionError(
            StringDecoder.StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a")
        )
    }

    /**
     * name and icon are always listed, each through sanitize, and the map only when non-empty.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += StringDecoder.StringDecoder.decode("nem=a") + sanitize(name)
        result += StringDecoder.StringDecoder.decode("ino=c") + sanitize(icon)
        if (icon_i18n.isNotEmpty()) {
            result += StringDecoder.StringDecoder.decode("in8=oi_c1n") + icon_i18n
        }
        return result.joinToString(
            prefix = StringDecoder.StringDecoder.decode("Gitgaf{T"),
            separator = StringDecoder.StringDecoder.decode(", "),
            postfix = StringDecoder.StringDecoder.decode("}")
        )
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        /**
         * Passed to the Message constructor, which routes this message's encoding through
         * GiftIconInfoAdapter.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<GiftIconInfo> = GiftIconInfoAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            GiftIconInfo::class,
            Syntax.PROTO_3
        )
    }
}
