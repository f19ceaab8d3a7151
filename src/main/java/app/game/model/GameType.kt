package app.game.model

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * The kind of game a lobby entry or game card is; NONE (0) is the unset value.
 * Numbers are decoded by GameTypeAdapter, which hands back null for a number this version does not know.
 */
public enum class GameType(
  override val `value`: Int,
) : WireEnum {
  GAME_TYPE_NONE(0),
  GAME_TYPE_BS(1),
  GAME_TYPE_JG(2),
  GAME_TYPE_MIDDLE(3),
  GAME_TYPE_SOCIAL(4),
  GAME_TYPE_YOMI(5),
  GAME_TYPE_LINGXIAN(6),
  GAME_TYPE_LINGXIAN_CASUAL(7),
  ;

  public companion object {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    public val ADAPTER: ProtoAdapter<GameType> =
      GameTypeAdapter(GameType::class, Syntax.PROTO_3, GAME_TYPE_NONE) as ProtoAdapter<GameType>

    /**
     * The constant with this wire number, or null for a number this version does not know.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): GameType? = entries.firstOrNull { it.value == `value` }
  }
}
