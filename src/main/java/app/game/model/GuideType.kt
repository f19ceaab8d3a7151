package app.game.model

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * The kind of guide a game shows; NONE (0) is the unset value.
 * Numbers are decoded by GuideTypeAdapter, which hands back null for a number this version does not know.
 */
public enum class GuideType(
  override val `value`: Int,
) : WireEnum {
  GUIDE_TYPE_NONE(0),
  GUIDE_TYPE_GAME_RANK(1),
  ;

  public companion object {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    public val ADAPTER: ProtoAdapter<GuideType> =
      GuideTypeAdapter(GuideType::class, Syntax.PROTO_3, GUIDE_TYPE_NONE) as ProtoAdapter<GuideType>

    /**
     * The constant with this wire number, or null for a number this version does not know.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): GuideType? = entries.firstOrNull { it.value == `value` }
  }
}
