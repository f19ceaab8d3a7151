package app.game.model

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Where a game's specie guide is shown: as a pop-up or as a page; NONE (0) is the unset value.
 * Numbers are decoded by GameSpecieGuideSceneAdapter, which hands back null for a number this version does not know.
 */
public enum class GameSpecieGuideScene(
  override val `value`: Int,
) : WireEnum {
  GAME_SPECIE_GUIDE_SCENE_NONE(0),
  GAME_SPECIE_GUIDE_SCENE_POP(1),
  GAME_SPECIE_GUIDE_SCENE_PAGE(2),
  ;

  public companion object {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    public val ADAPTER: ProtoAdapter<GameSpecieGuideScene> =
      GameSpecieGuideSceneAdapter(GameSpecieGuideScene::class, Syntax.PROTO_3, GAME_SPECIE_GUIDE_SCENE_NONE) as ProtoAdapter<GameSpecieGuideScene>

    /**
     * The constant with this wire number, or null for a number this version does not know.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): GameSpecieGuideScene? = entries.firstOrNull { it.value == `value` }
  }
}
