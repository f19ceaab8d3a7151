package app.country2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Where a specie settlement happened. SPECIE_SETTLE_SCENE_NONE (0) is the unset value.
 */
public enum class SpecieSettleScene(
  override val `value`: Int,
) : WireEnum {
  SPECIE_SETTLE_SCENE_NONE(0),
  SPECIE_SETTLE_SCENE_CALL_PRIVATE_ROOM(1),
  SPECIE_SETTLE_SCENE_ROOM_COMM_LIVE(2),
  SPECIE_SETTLE_SCENE_ROOM_CHAT_LIVE(3),
  SPECIE_SETTLE_SCENE_ROOM_GAME_LIVE(4),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SpecieSettleScene> = object : EnumAdapter<SpecieSettleScene>(
      SpecieSettleScene::class,
      Syntax.PROTO_3,
      SPECIE_SETTLE_SCENE_NONE
    ) {
      override fun fromValue(`value`: Int): SpecieSettleScene? = SpecieSettleScene.fromValue(`value`)
    }

    /**
     * The constant with this wire number, or null for a number this version does not know.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): SpecieSettleScene? = entries.firstOrNull { it.value == `value` }
  }
}
