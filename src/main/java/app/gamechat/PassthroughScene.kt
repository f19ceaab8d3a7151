package app.gamechat

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * The scenes a web notice is passed through to (SceneListMessage.scenes); NONE (0) is the unset value.
 * No adapter in this tree gives the wire numbers: they are numbered here in the order the callers name them.
 */
public enum class PassthroughScene(
  override val `value`: Int,
) : WireEnum {
  PASSTHROUGH_SCENE_NONE(0),
  PASSTHROUGH_SCENE_BS(1),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PassthroughScene> =
      object : EnumAdapter<PassthroughScene>(PassthroughScene::class, Syntax.PROTO_3, PASSTHROUGH_SCENE_NONE) {
        override fun fromValue(`value`: Int): PassthroughScene? = PassthroughScene.fromValue(`value`)
      }

    /**
     * The constant with this wire number, or null for a number this version does not know.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): PassthroughScene? = entries.firstOrNull { it.value == `value` }
  }
}
