package app.guide

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Where a guide leads (GuideInfo.guideScene, the guide protocol's GuideScene). GUIDE_SCENE_NONE (0) is the unset value.
 */
public enum class GuideScene(
  override val `value`: Int,
) : WireEnum {
  GUIDE_SCENE_NONE(0),
  GUIDE_SCENE_TO_PHOTO_WALL_TAB(1),
  ;

  public companion object {
    /**
     * Decodes through GuideSceneAdapter, which maps the known wire numbers to these constants.
     */
    @JvmField
    @Suppress("UNCHECKED_CAST")
    public val ADAPTER: ProtoAdapter<GuideScene> =
      GuideSceneAdapter(GuideScene::class, Syntax.PROTO_3, GUIDE_SCENE_NONE) as ProtoAdapter<GuideScene>

    /**
     * The constant with this wire number, or null for a number this version does not know.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): GuideScene? = entries.firstOrNull { it.value == `value` }
  }
}
