package app.banner2

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire enum GiftHiddenType of the revenue protocol. The gift hidden type a GiftVisibility switch applies to; GIFT_HIDDEN_TYPE_AUDIT hides a gift while the app is in review.
 * Its adapter is GiftHiddenTypeAdapter; a number this version does not know decodes to null there.
 */
public enum class AppContext(
  override val `value`: Int,
) : WireEnum {
  GIFT_HIDDEN_TYPE_NONE(0),
  GIFT_HIDDEN_TYPE_AUDIT(1),
  ;

  public companion object {
    @JvmField
    @Suppress("UNCHECKED_CAST")
    public val ADAPTER: ProtoAdapter<AppContext> =
        GiftHiddenTypeAdapter(AppContext::class, Syntax.PROTO_3, GIFT_HIDDEN_TYPE_NONE) as ProtoAdapter<AppContext>

    @JvmStatic
    public fun fromValue(`value`: Int): AppContext? = entries.firstOrNull { it.value == `value` }
  }
}
