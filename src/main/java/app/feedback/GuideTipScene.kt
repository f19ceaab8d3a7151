package app.feedback

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Scene a guide tip is shown in (GuideTipSceneMessage, the protocol's GuideTipScene). GUIDE_TIP_SCENE_NONE (0) is the unset value.
 */
public enum class GuideTipScene(
  override val `value`: Int,
) : WireEnum {
  GUIDE_TIP_SCENE_NONE(0),
  GUIDE_TIP_SCENE_IM(1),
  GUIDE_TIP_SCENE_CALLING(2),
  ;

  public companion object {
    /**
     * Decodes through GuideTipSceneAdapter, which maps the known wire numbers to these constants.
     */
    @JvmField
    @Suppress("UNCHECKED_CAST")
    public val ADAPTER: ProtoAdapter<GuideTipScene> =
      GuideTipSceneAdapter(GuideTipScene::class, Syntax.PROTO_3, GUIDE_TIP_SCENE_NONE) as ProtoAdapter<GuideTipScene>

    /**
     * The constant with this wire number, or null for a number this version does not know.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): GuideTipScene? = entries.firstOrNull { it.value == `value` }
  }
}
