/*
 * Holds one gift activity as an immutable Wire protobuf message: a name, an id, a string-to-string
 * map, three repeated lists of nested messages, an optional banner and any unknown fields.
 * Collection arguments are copied into immutable fields at construction, so the adapter can pass
 * in its mutable buffers. Equality and the cached hash cover every field, unknown fields included.
 * The companion ADAPTER, a GiftActivityAdapter, does all reading and writing, because newBuilder
 * always throws. The partial copy keeps name, names and id and swaps the rest, which is how the
 * adapter's redact builds its result.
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
import app.banner2.Gift2 as Gift
import app.banner2.GiftRequirement as CallStatus

/**
 * Parameters without val only seed the immutable copies declared in the class body, while name, id
 * and banner are stored as given.
 */
class GiftActivity(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val name: String = StringDecoder.StringDecoder.decode(""),
    names: Map<String, String> = emptyMap(),
    gift_infos: List<Gift> = emptyList(),
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3
    )
    val id: Long = 0L,
    requirements: List<CallStatus> = emptyList(),
    hidden_switches: List<GiftVisibility> = emptyList(),
    @field:WireField(
        tag = 12,
        adapter = "com.prirerex.lib.pbrevenue.GiftBanner#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 6
    )
    val banner: Banner2? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GiftActivity, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 2,
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 1
    )
    /**
     * immutableCopyOf stores an immutable copy, so later changes to the caller's map, such as the
     * decoder's LinkedHashMap, never show through here.
     */
    val names: Map<String, String> = immutableCopyOf(StringDecoder.StringDecoder.decode("nemsa"), names)

    @field:WireField(
        tag = 3,
        adapter = "com.prirerex.lib.pbrevenue.GiftInfo#ADAPTER",
        label = WireField.Label.REPEATED,
        jsonName = "giftInfos",
        schemaIndex = 2
    )
    /**
     * Kept in wire order, because decoding appends tag 3 entries one by one.
     */
    val gift_infos: List<Gift> = immutableCopyOf(StringDecoder.StringDecoder.decode("gofsfi_int"), gift_infos)

    @field:WireField(
        tag = 10,
        adapter = "com.prirerex.lib.pbrevenue.GiftRequirement#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 4
    )
    /**
     * redact rebuilds this list with each element redacted by its own adapter.
     */
    val requirements: List<CallStatus> =
        immutableCopyOf(StringDecoder.StringDecoder.decode("reruqimsteen"), requirements)

    @field:WireField(
        tag = 11,
        adapter = "com.prirerex.lib.pbrevenue.GiftHiddenSwitch#ADAPTER",
        label = WireField.Label.REPEATED,
        jsonName = "hiddenSwitches",
        schemaIndex = 5
    )
    val hidden_switches: List<GiftVisibility> =
        immutableCopyOf(StringDecoder.StringDecoder.decode("hwdc_dseintiehs"), hidden_switches)

    /** Returns a copy with the repeated fields, the banner and the unknown fields replaced. */
    fun copy(
        gift_infos: List<Gift>,
        requirements: List<CallStatus>,
        hidden_switches: List<GiftVisibility>,
        banner: Banner2?,
        unknownFields: ByteString
    ): GiftActivity = GiftActivity(name, names, gift_infos, id, requirements, hidden_switches, banner, unknownFields)

    /**
     * Checks identity, then type, then unknown fields and each field in declaration order,
     * returning false at the first difference. The banner is compared last with ==, so two null
     * banners count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        return if (other !is GiftActivity) {
            false
        } else when {
            (this.unknownFields != other.unknownFields) -> {
                false
            }
            (this.name != other.name) -> {
                false
            }
            (this.names != other.names) -> {
                false
            }
            (this.gift_infos != other.gift_infos) -> {
                false
            }
            (this.id != other.id) -> {
                false
            }
            (this.requirements != other.requirements) -> {
                false
            }
            (this.hidden_switches != other.hidden_switches) -> {
                false
            }
            else -> when (this.banner) {
                other.banner -> {
                    true
                }
                else -> {
                    false
                }
            }
        }
    }

    /**
     * Caches the hash in the Message base, where 0 means not yet computed. Each field is folded in
     * as result * 37 + field hash, and Int overflow wraps. For example, if the unknown fields hash
     * to 1 and name hashes to 2, result is 39 after two steps. A null banner adds 0, and a full
     * hash that happens to be 0 is recomputed on every call.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + name.hashCode()
            result = result * 37 + names.hashCode()
            result = result * 37 + gift_infos.hashCode()
            result = result * 37 + id.hashCode()
            result = result * 37 + requirements.hashCode()
            result = result * 37 + hidden_switches.hashCode()
            result = result * 37 + (banner?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Always throws, so instances come only from the constructor, copy or ADAPTER.decode.
     */
    override fun newBuilder(): Nothing = throw AssertionError(
        StringDecoder.StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a")
    )

    /**
     * Always lists name, passed through sanitize, and id. Collections appear only when non-empty
     * and banner only when non-null.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += StringDecoder.StringDecoder.decode("nem=a") + sanitize(name)
        if (names.isNotEmpty()) {
            result += StringDecoder.StringDecoder.decode("nmsa=e") + names
        }
        if (gift_infos.isNotEmpty()) {
            result += StringDecoder.StringDecoder.decode("gonif=tfs_i") + gift_infos
        }
        result += StringDecoder.StringDecoder.decode("i=d") + id
        if (requirements.isNotEmpty()) {
            result += StringDecoder.StringDecoder.decode("reiest=umeqnr") + requirements
        }
        if (hidden_switches.isNotEmpty()) {
            result += StringDecoder.StringDecoder.decode("hwitescs_ieddhn=") + hidden_switches
        }
        if (this.banner != null) {
            result.add(StringDecoder.StringDecoder.decode("banner=") + this.banner)
        }
        return result.joinToString(
            prefix = StringDecoder.StringDecoder.decode("Gitbaf{T"),
            separator = StringDecoder.StringDecoder.decode(", "),
            postfix = StringDecoder.StringDecoder.decode("}")
        )
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        /**
         * Passed to the Message constructor above, so every instance encodes and decodes through
         * this adapter.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<GiftActivity> = GiftActivityAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            GiftActivity::class,
            Syntax.PROTO_3
        )
    }
}
