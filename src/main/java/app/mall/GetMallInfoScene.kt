// GET_MALL_INFO_SCENE_BS numbered after the existing constant, in the order callers name it (RoomGameJsImp); no adapter in the tree gives its number.
package app.mall

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire enum GetMallInfoScene of the mall protocol: the scene a mall info request is made from; GET_MALL_INFO_SCENE_NONE is unset. Only the default constant is known here;
 * a number this version does not know decodes to null, which the messages keep as an unknown field.
 */
public enum class GetMallInfoScene(
  override val `value`: Int,
) : WireEnum {
  GET_MALL_INFO_SCENE_NONE(0),
  GET_MALL_INFO_SCENE_BS(1),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetMallInfoScene> = object : EnumAdapter<GetMallInfoScene>(GetMallInfoScene::class, Syntax.PROTO_3, GET_MALL_INFO_SCENE_NONE) {
      override fun fromValue(`value`: Int): GetMallInfoScene? = GetMallInfoScene.fromValue(`value`)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): GetMallInfoScene? = entries.firstOrNull { it.value == `value` }
  }
}
