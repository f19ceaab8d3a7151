package app.live2

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Where a room page is asked for (PageScene.scene).
 * GAME_LIVE_SCENE_NONE (0) is the unset value the messages leave off the wire. Numbers are decoded by
 * GameLiveSceneAdapter, which hands back null for a number this version does not know.
 */
public enum class GameLiveScene(
  override val `value`: Int,
) : WireEnum {
  GAME_LIVE_SCENE_NONE(0),
  GAME_LIVE_SCENE_LOBBY(1),
  ;

  public companion object {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    public val ADAPTER: ProtoAdapter<GameLiveScene> =
      GameLiveSceneAdapter(GameLiveScene::class, Syntax.PROTO_3, GAME_LIVE_SCENE_NONE) as ProtoAdapter<GameLiveScene>

    /**
     * The constant with this wire number, or null for a number this version does not know.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): GameLiveScene? = entries.firstOrNull { it.value == `value` }
  }
}
