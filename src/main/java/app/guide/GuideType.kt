package app.guide

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Kind of a guide the server sends (GuideInfo.guideType, the guide protocol's GuideType). GUIDE_TYPE_NONE (0) is the unset value.
 */
public enum class GuideType(
  override val `value`: Int,
) : WireEnum {
  GUIDE_TYPE_NONE(0),
  GUIDE_TYPE_ENTER_ROOM(1),
  ;

  public companion object {
    /**
     * Decodes through GuideTypeAdapter, which maps the known wire numbers to these constants.
     */
    @JvmField
    @Suppress("UNCHECKED_CAST")
    public val ADAPTER: ProtoAdapter<GuideType> =
      GuideTypeAdapter(GuideType::class, Syntax.PROTO_3, GUIDE_TYPE_NONE) as ProtoAdapter<GuideType>

    /**
     * The constant with this wire number, or null for a number this version does not know.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): GuideType? = entries.firstOrNull { it.value == `value` }
  }
}
