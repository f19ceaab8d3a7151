/*
 * Defines a protobuf message with two repeated fields (tag 1 of `GiftSpecieInfo`, tag 2 of
 * `PromoBanner`), an optional `WinEffects` at tag 3, and any unrecognized bytes. The companion
 * `ADAPTER` collects decoded fields into mutable lists in arrival order, and the constructor then
 * freezes them with `immutableCopyOf`. Forward encoding writes tags 1, 2, 3 and then the unknown
 * bytes. `ReverseProtoWriter` writes the same parts back to front, which yields the same layout.
 * `equals` and the cached `hashCode` cover all three fields plus `unknownFields`, while `toString`
 * shows only the non-empty fields.
 */
package app.gift

import StringDecoder.StringDecoder
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import okio.ByteString

/**
 * The caller's `sound` is stored as given, while the two list parameters are copied into the
 * properties below.
 */
class SuperLuckyGiftConfig(
    specieIcon: kotlin.collections.List<GiftSpecieInfo> = emptyList(),
    banners: kotlin.collections.List<PromoBanner> = emptyList(),
    @field:WireField(
    tag = 3,
    adapter = "com.prirerex.lib.api.resource.SuperLuckyGiftSoundResource#ADAPTER",
    schemaIndex = 2,
    label = WireField.Label.OMIT_IDENTITY
) val sound: WinEffects? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<SuperLuckyGiftConfig, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        jsonName = "specieIcon",
        label = WireField.Label.REPEATED,
        adapter = "com.prirerex.lib.api.resource.GiftSpecieResource#ADAPTER",
        schemaIndex = 0
    )
    /**
     * Copying means later changes to the caller's list, or to the decoder's mutable list, do not
     * show through this message.
     */
    val specieIcon: kotlin.collections.List<GiftSpecieInfo> =
        immutableCopyOf(StringDecoder.decode("sc_einceoip"), specieIcon)

    @field:WireField(
        tag = 2,
        label = WireField.Label.REPEATED,
        adapter = "com.prirerex.lib.api.resource.SuperLuckyGiftBannerResource#ADAPTER",
        schemaIndex = 1
    )
    val banners: kotlin.collections.List<PromoBanner> =
        immutableCopyOf(StringDecoder.decode("banners"), banners)

    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("B ra ljrdtqtweeisedannihuuemoep l pe/h/inedva  roctr aa;/._ldnibsboiaittipdn  .rrlI:ruoeale picvgkbs#ei l/oruaeatwilyese/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SuperLuckyGiftConfig) return false
        if (unknownFields != other.unknownFields) return false
        if (specieIcon != other.specieIcon) return false
        if (banners != other.banners) return false
        if (sound != other.sound) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in `super.hashCode`, where 0 means "not computed yet". A value whose
        // hash really comes out as 0 is therefore recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies the running value by 37 and adds the next field's hash. For
            // example, a running 2 followed by a field hash of 5 gives 79.
            result = result * 37 + specieIcon.hashCode()
            result = result * 37 + banners.hashCode()
            // A missing `sound` contributes 0, so field order still matters for the result.
            result = result * 37 + (sound?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Only non-empty lists and a non-null `sound` are listed, and `unknownFields` never
        // appears. With all defaults, the output is just the prefix and postfix.
        if (specieIcon.isNotEmpty()) result += StringDecoder.decode("sceceii=n_po") + specieIcon
        if (banners.isNotEmpty()) result += StringDecoder.decode("bansrn=e") + banners
        if (sound != null) result += StringDecoder.decode("sudo=n") + sound
        return result.joinToString(prefix = StringDecoder.decode("GuRiec{tosfre"), separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SuperLuckyGiftConfig> = object : ProtoAdapter<SuperLuckyGiftConfig>(
            FieldEncoding.LENGTH_DELIMITED,
            SuperLuckyGiftConfig::class,
            StringDecoder.decode("tgcr.o.iieuoooRe.uslpfgatese/rmceoirsp.Gpycae"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("autooc/reserpip.ro")
        ) {
            // Each term includes its tag and length prefix. An empty list adds 0 and a null
            // `sound` adds 0, so a default instance with no unknown bytes has size 0.
            override fun encodedSize(value: SuperLuckyGiftConfig): Int = 
                GiftSpecieInfo.ADAPTER.asRepeated().encodedSizeWithTag(1, value.specieIcon) + PromoBanner.ADAPTER.asRepeated().encodedSizeWithTag(2, value.banners) + (if (value.sound != null) WinEffects.ADAPTER.encodedSizeWithTag(3, value.sound) else 0) + value.unknownFields.size

            override fun encode(writer: ProtoWriter, value: SuperLuckyGiftConfig) {
                GiftSpecieInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.specieIcon)
                PromoBanner.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.banners)
                if (value.sound != null) WinEffects.ADAPTER.encodeWithTag(writer, 3, value.sound)
                // Unknown bytes go last, so unrecognized data read earlier survives a
                // decode–encode round trip.
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: SuperLuckyGiftConfig) {
                // `ReverseProtoWriter` builds output from the end backwards, so writing unknown
                // bytes first and tag 1 last produces the same byte order as the forward `encode`.
                writer.writeBytes(value.unknownFields)
                if (value.sound != null) WinEffects.ADAPTER.encodeWithTag(writer, 3, value.sound)
                PromoBanner.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.banners)
                GiftSpecieInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.specieIcon)
            }

            override fun decode(reader: ProtoReader): SuperLuckyGiftConfig {
                var specieIcon = mutableListOf<GiftSpecieInfo>()
                var banners = mutableListOf<PromoBanner>()
                var sound: WinEffects? = null
                // The loop runs until the message ends. Any tag not matched below is read by
                // `readUnknownField` and gathered into the returned `ByteString`.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each tag-1 entry is appended, so repeated elements keep their wire
                        // order. Tag 2 works the same way.
                        1 -> specieIcon.add(GiftSpecieInfo.ADAPTER.decode(reader))
                        2 -> banners.add(PromoBanner.ADAPTER.decode(reader))
                        // If tag 3 appears more than once, each occurrence replaces the previous
                        // value rather than merging with it, so the last one wins.
                        3 -> sound = WinEffects.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SuperLuckyGiftConfig(
                    specieIcon = specieIcon,
                    banners = banners,
                    sound = sound,
                    unknownFields = unknownFields
                )
            }

            // Each list element and the `sound` value pass through their own adapter's `redact`. A
            // null `sound` stays null, and the unknown bytes are dropped.
            override fun redact(value: SuperLuckyGiftConfig): SuperLuckyGiftConfig = SuperLuckyGiftConfig(
                specieIcon = value.specieIcon.redactElements(GiftSpecieInfo.ADAPTER),
                banners = value.banners.redactElements(PromoBanner.ADAPTER),
                sound = value.sound?.let(WinEffects.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
