package app.banner2

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire enum GiftAssetsSize of the revenue protocol. The gift assets size: whether a gift animation adapts to its slot or plays full screen. GiftInfo2 imports it as GiftAssetsSize.
 * Its adapter is GiftAssetsSizeAdapter; a number this version does not know decodes to null there.
 */
public enum class AfterCallActionData(
  override val `value`: Int,
) : WireEnum {
  GIFT_ASSETS_SIZE_ADAPTIVE(0),
  GIFT_ASSETS_SIZE_FULLSCREEN(1),
  ;

  public companion object {
    @JvmField
    @Suppress("UNCHECKED_CAST")
    public val ADAPTER: ProtoAdapter<AfterCallActionData> =
        GiftAssetsSizeAdapter(AfterCallActionData::class, Syntax.PROTO_3, GIFT_ASSETS_SIZE_ADAPTIVE) as ProtoAdapter<AfterCallActionData>

    @JvmStatic
    public fun fromValue(`value`: Int): AfterCallActionData? = entries.firstOrNull { it.value == `value` }
  }
}
