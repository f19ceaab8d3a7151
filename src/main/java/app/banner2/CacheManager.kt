package app.banner2

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire enum GiftBatchType of the revenue protocol. The gift batch type: who one send goes to (a single receiver, everyone on mic, everyone in the room, a customized cafe group). The message files name it CacheManager (Gift2 imports it as GiftBatchType).
 * Its adapter is GiftBatchTypeAdapter; a number this version does not know decodes to null there.
 */
public enum class CacheManager(
  override val `value`: Int,
) : WireEnum {
  GIFT_BATCH_TYPE_SINGLE(0),
  GIFT_BATCH_TYPE_ALL_ON_MIC(1),
  GIFT_BATCH_TYPE_ALL_IN_ROOM(2),
  GIFT_BATCH_TYPE_CUSTOMIZED_CAFE(3),
  ;

  public companion object {
    @JvmField
    @Suppress("UNCHECKED_CAST")
    public val ADAPTER: ProtoAdapter<CacheManager> =
        GiftBatchTypeAdapter(CacheManager::class, Syntax.PROTO_3, GIFT_BATCH_TYPE_SINGLE) as ProtoAdapter<CacheManager>

    @JvmStatic
    public fun fromValue(`value`: Int): CacheManager? = entries.firstOrNull { it.value == `value` }
  }
}
