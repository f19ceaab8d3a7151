package app.banner2

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire enum GiftLimitType of the revenue protocol. The gift limit type: which privilege (VIP, aristocracy) a gift requires.
 * Its adapter is GiftLimitTypeAdapter; a number this version does not know decodes to null there.
 */
public enum class EventRegistry(
  override val `value`: Int,
) : WireEnum {
  GIFT_LIMIT_TYPE_NONE(0),
  GIFT_LIMIT_TYPE_VIP(1),
  GIFT_LIMIT_TYPE_ARISTOCRACY(2),
  ;

  public companion object {
    @JvmField
    @Suppress("UNCHECKED_CAST")
    public val ADAPTER: ProtoAdapter<EventRegistry> =
        GiftLimitTypeAdapter(EventRegistry::class, Syntax.PROTO_3, GIFT_LIMIT_TYPE_NONE) as ProtoAdapter<EventRegistry>

    @JvmStatic
    public fun fromValue(`value`: Int): EventRegistry? = entries.firstOrNull { it.value == `value` }
  }
}
