package app.live.model

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * The platform an identity belongs to (PlatformIdentity.platform_type); Unknown (0) is the unset value.
 * No adapter in this tree gives the wire numbers: they are numbered here in the order the callers name them.
 */
public enum class PlatformType(
  override val `value`: Int,
) : WireEnum {
  PlatformType_Unknown(0),
  PlatformType_EarnOnline(1),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PlatformType> =
      object : EnumAdapter<PlatformType>(PlatformType::class, Syntax.PROTO_3, PlatformType_Unknown) {
        override fun fromValue(`value`: Int): PlatformType? = PlatformType.fromValue(`value`)
      }

    /**
     * The constant with this wire number, or null for a number this version does not know.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): PlatformType? = entries.firstOrNull { it.value == `value` }
  }
}
