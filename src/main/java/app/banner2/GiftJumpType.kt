package app.banner2

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire enum GiftJumpType of the revenue protocol. Where tapping a gift leads; GIFT_JUMP_TYPE_H5 opens a web page.
 * Its adapter is GiftJumpTypeAdapter; a number this version does not know decodes to null there.
 */
public enum class GiftJumpType(
  override val `value`: Int,
) : WireEnum {
  GIFT_JUMP_TYPE_NONE(0),
  GIFT_JUMP_TYPE_H5(1),
  ;

  public companion object {
    @JvmField
    @Suppress("UNCHECKED_CAST")
    public val ADAPTER: ProtoAdapter<GiftJumpType> =
        GiftJumpTypeAdapter(GiftJumpType::class, Syntax.PROTO_3, GIFT_JUMP_TYPE_NONE) as ProtoAdapter<GiftJumpType>

    @JvmStatic
    public fun fromValue(`value`: Int): GiftJumpType? = entries.firstOrNull { it.value == `value` }
  }
}
