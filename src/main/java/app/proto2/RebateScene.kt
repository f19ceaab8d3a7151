package app.proto2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Scene a rebate is offered in.
 * Proto3 enum. The first constant is 0, the value of an unset field, which is left out of the encoding.
 */
public enum class RebateScene(
  override val `value`: Int,
) : WireEnum {
  RebateScneNone(0),
  RebateSceneHomePage(1),
  RebateSceneRechargePopup(2),
  RebateSceneAppSty(3),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<RebateScene> = object : EnumAdapter<RebateScene>(
      RebateScene::class,
      Syntax.PROTO_3,
      RebateScneNone
    ) {
      override fun fromValue(`value`: Int): RebateScene? = RebateScene.fromValue(`value`)
    }

    /**
     * The constant with this wire number, or null for a number this version does not know.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): RebateScene? = entries.firstOrNull { it.value == `value` }
  }
}
