package app.country2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Kind of a rewarded resource (ResourceReward.res_type, the common protocol's ResType). RES_TYPE_NONE (0) is the unset value, left out of the encoding; no reader of the app compares other values.
 */
public enum class ResType(
  override val `value`: Int,
) : WireEnum {
  RES_TYPE_NONE(0),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ResType> = object : EnumAdapter<ResType>(
      ResType::class,
      Syntax.PROTO_3,
      RES_TYPE_NONE
    ) {
      override fun fromValue(`value`: Int): ResType? = ResType.fromValue(`value`)
    }

    /**
     * The constant with this wire number, or null for a number this version does not know.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): ResType? = entries.firstOrNull { it.value == `value` }
  }
}
