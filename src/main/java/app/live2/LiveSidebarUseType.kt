package app.live2

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * What a live sidebar item is used for (LiveSidebarItem.use_type). The callers name no numbers for the super-win and party-task uses; they follow in the order given here.
 * LIVE_SIDEBAR_USE_TYPE_NONE (0) is the unset value the messages leave off the wire. Numbers are decoded by
 * LiveStateAdapter, which hands back null for a number this version does not know.
 */
public enum class LiveSidebarUseType(
  override val `value`: Int,
) : WireEnum {
  LIVE_SIDEBAR_USE_TYPE_NONE(0),
  LIVE_SIDEBAR_USE_TYPE_SUPER_WIN(1),
  LIVE_SIDEBAR_USE_TYPE_NEW_USER_PARTY_ROOM_TASK(2),
  ;

  public companion object Converter {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    public val ADAPTER: ProtoAdapter<LiveSidebarUseType> =
      LiveStateAdapter(LiveSidebarUseType::class, Syntax.PROTO_3, LIVE_SIDEBAR_USE_TYPE_NONE) as ProtoAdapter<LiveSidebarUseType>

    /**
     * The constant with this wire number, or null for a number this version does not know.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): LiveSidebarUseType? = entries.firstOrNull { it.value == `value` }
  }
}
