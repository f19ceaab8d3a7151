package app.proto2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Scene a call was started from.
 * Proto3 enum. The first constant is 0, the value of an unset field, which is left out of the encoding.
 */
public enum class CallScene(
  override val `value`: Int,
) : WireEnum {
  CALL_SCENE_NONE(0),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CallScene> = object : EnumAdapter<CallScene>(
      CallScene::class,
      Syntax.PROTO_3,
      CALL_SCENE_NONE
    ) {
      override fun fromValue(`value`: Int): CallScene? = CallScene.fromValue(`value`)
    }

    /**
     * The constant with this wire number, or null for a number this version does not know.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): CallScene? = entries.firstOrNull { it.value == `value` }
  }
}
