package app.banner2

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire enum GiftRequirementType of the revenue protocol. What a GiftRequirement checks: app version bounds, room modes, registration age.
 * Its adapter is GiftRequirementTypeAdapter; a number this version does not know decodes to null there.
 */
public enum class GiftRequirementType(
  override val `value`: Int,
) : WireEnum {
  GIFT_REQUIREMENT_TYPE_NONE(0),
  GIFT_REQUIREMENT_TYPE_MIN_VERSION(1),
  GIFT_REQUIREMENT_TYPE_MAX_VERSION(2),
  GIFT_REQUIREMENT_TYPE_ROOM_MODES(3),
  GIFT_REQUIREMENT_TYPE_MAX_REGISTER_DAYS(4),
  ;

  public companion object {
    @JvmField
    @Suppress("UNCHECKED_CAST")
    public val ADAPTER: ProtoAdapter<GiftRequirementType> =
        GiftRequirementTypeAdapter(GiftRequirementType::class, Syntax.PROTO_3, GIFT_REQUIREMENT_TYPE_NONE) as ProtoAdapter<GiftRequirementType>

    @JvmStatic
    public fun fromValue(`value`: Int): GiftRequirementType? = entries.firstOrNull { it.value == `value` }
  }
}
