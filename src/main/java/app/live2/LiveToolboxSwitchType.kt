package app.live2

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Which live toolbox switch a LiveToolboxSwitch entry is about.
 * LIVE_TOOLBOX_SWITCH_TYPE_NONE (0) is the unset value the messages leave off the wire. Numbers are decoded by
 * LiveToolboxSwitchAdapter, which hands back null for a number this version does not know.
 */
public enum class LiveToolboxSwitchType(
  override val `value`: Int,
) : WireEnum {
  LIVE_TOOLBOX_SWITCH_TYPE_NONE(0),
  LIVE_TOOLBOX_SWITCH_TYPE_HOST_MODE(1),
  ;

  public companion object {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    public val ADAPTER: ProtoAdapter<LiveToolboxSwitchType> =
      LiveToolboxSwitchAdapter(LiveToolboxSwitchType::class, Syntax.PROTO_3, LIVE_TOOLBOX_SWITCH_TYPE_NONE) as ProtoAdapter<LiveToolboxSwitchType>

    /**
     * The constant with this wire number, or null for a number this version does not know.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): LiveToolboxSwitchType? = entries.firstOrNull { it.value == `value` }
  }
}
