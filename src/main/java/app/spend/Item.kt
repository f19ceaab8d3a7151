package app.spend

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire enum Item of the game protocol: the item a spend round is about; ITEM_NONE is unset. Only the default constant is known here;
 * a number this version does not know decodes to null, which the messages keep as an unknown field.
 */
public enum class Item(
  override val `value`: Int,
) : WireEnum {
  ITEM_NONE(0),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Item> = object : EnumAdapter<Item>(Item::class, Syntax.PROTO_3, ITEM_NONE) {
      override fun fromValue(`value`: Int): Item? = Item.fromValue(`value`)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): Item? = entries.firstOrNull { it.value == `value` }
  }
}
