package app.gift2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * The scene a gift is sent from (SendGiftRequest2.scene); NONE (0) is the unset value, the only one callers name.
 */
public enum class SendGiftScene(
  override val `value`: Int,
) : WireEnum {
  SEND_GIFT_SCENE_NONE(0),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SendGiftScene> =
      object : EnumAdapter<SendGiftScene>(SendGiftScene::class, Syntax.PROTO_3, SEND_GIFT_SCENE_NONE) {
        override fun fromValue(`value`: Int): SendGiftScene? = SendGiftScene.fromValue(`value`)
      }

    /**
     * The constant with this wire number, or null for a number this version does not know.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): SendGiftScene? = entries.firstOrNull { it.value == `value` }
  }
}
