package app.live2

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Where a gift action is asked for (ZentaRiaRequest.scene, the live RPC's gift rule).
 * GET_GIFT_ACTION_SCENE_NONE (0) is the unset value the messages leave off the wire. Numbers are decoded by
 * ZentaRiaSceneAdapter, which hands back null for a number this version does not know.
 */
public enum class ZentaRiaScene(
  override val `value`: Int,
) : WireEnum {
  GET_GIFT_ACTION_SCENE_NONE(0),
  GET_GIFT_ACTION_SCENE_LIVE(1),
  GET_GIFT_ACTION_SCENE_CHAT_VIDEO(2),
  ;

  public companion object {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    public val ADAPTER: ProtoAdapter<ZentaRiaScene> =
      ZentaRiaSceneAdapter(ZentaRiaScene::class, Syntax.PROTO_3, GET_GIFT_ACTION_SCENE_NONE) as ProtoAdapter<ZentaRiaScene>

    /**
     * The constant with this wire number, or null for a number this version does not know.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): ZentaRiaScene? = entries.firstOrNull { it.value == `value` }
  }
}
