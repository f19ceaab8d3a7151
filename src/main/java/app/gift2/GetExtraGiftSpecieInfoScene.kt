package app.gift2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Where the extra gift specie info is asked for (GetExtraGiftSpecieInfoRequest.scene).
 * GET_EXTRA_GIFT_SPECIE_INFO_SCENE_NONE (0) is the unset value the messages leave off the wire. No caller in the tree names another constant, so any other
 * number is kept by the messages as an unknown field.
 */
public enum class GetExtraGiftSpecieInfoScene(
  override val `value`: Int,
) : WireEnum {
  GET_EXTRA_GIFT_SPECIE_INFO_SCENE_NONE(0),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetExtraGiftSpecieInfoScene> = object : EnumAdapter<GetExtraGiftSpecieInfoScene>(
      GetExtraGiftSpecieInfoScene::class,
      Syntax.PROTO_3,
      GET_EXTRA_GIFT_SPECIE_INFO_SCENE_NONE
    ) {
      override fun fromValue(`value`: Int): GetExtraGiftSpecieInfoScene? = GetExtraGiftSpecieInfoScene.fromValue(`value`)
    }

    /**
     * The constant with this wire number, or null for a number this version does not know.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): GetExtraGiftSpecieInfoScene? = entries.firstOrNull { it.value == `value` }
  }
}
