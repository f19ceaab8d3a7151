package app.freecard

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * The kind of a free card (FreeCardDetail.type, FreeCardRequest.type, WalletState.cardType).
 * FREE_CARD_TYPE_NONE (0) is the unset value the messages leave off the wire. FREE_CARD_TYPE_FAKE_VIDEO is
 * numbered after it in the order the callers name it (GameGuideController); the tree gives no number for it.
 */
public enum class FreeCardType(
  override val `value`: Int,
) : WireEnum {
  FREE_CARD_TYPE_NONE(0),
  FREE_CARD_TYPE_FAKE_VIDEO(1),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<FreeCardType> = object : EnumAdapter<FreeCardType>(
      FreeCardType::class,
      Syntax.PROTO_3,
      FREE_CARD_TYPE_NONE
    ) {
      override fun fromValue(`value`: Int): FreeCardType? = FreeCardType.fromValue(`value`)
    }

    /**
     * The constant with this wire number, or null for a number this version does not know.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): FreeCardType? = entries.firstOrNull { it.value == `value` }
  }
}
