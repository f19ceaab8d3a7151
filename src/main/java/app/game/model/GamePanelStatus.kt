package app.game.model

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * The stage a game panel is in: playing, settling or showing the result; NONE (0) is the unset value.
 * Numbers are decoded by GamePanelStatusAdapter, which hands back null for a number this version does not know.
 */
public enum class GamePanelStatus(
  override val `value`: Int,
) : WireEnum {
  GAME_PANEL_STATUS_NONE(0),
  GAME_PANEL_STATUS_PLAY(1),
  GAME_PANEL_STATUS_SETTLE(2),
  GAME_PANEL_STATUS_RESULT(3),
  ;

  public companion object {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    public val ADAPTER: ProtoAdapter<GamePanelStatus> =
      GamePanelStatusAdapter(GamePanelStatus::class, Syntax.PROTO_3, GAME_PANEL_STATUS_NONE) as ProtoAdapter<GamePanelStatus>

    /**
     * The constant with this wire number, or null for a number this version does not know.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): GamePanelStatus? = entries.firstOrNull { it.value == `value` }
  }
}
