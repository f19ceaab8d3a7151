package app.live2

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Whether a user in a live room is its anchor or a viewer.
 * LIVE_UTYPE_ANCHOR (0) is the unset value the messages leave off the wire. Numbers are decoded by
 * LiveUserTypeAdapter, which hands back null for a number this version does not know.
 */
public enum class LiveUserType(
  override val `value`: Int,
) : WireEnum {
  LIVE_UTYPE_ANCHOR(0),
  LIVE_UTYPE_USER(1),
  ;

  public companion object {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    public val ADAPTER: ProtoAdapter<LiveUserType> =
      LiveUserTypeAdapter(LiveUserType::class, Syntax.PROTO_3, LIVE_UTYPE_ANCHOR) as ProtoAdapter<LiveUserType>

    /**
     * The constant with this wire number, or null for a number this version does not know.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): LiveUserType? = entries.firstOrNull { it.value == `value` }
  }
}
