package app.banner2

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Wire enum GiftScene of the revenue protocol. The gift scene: where a gift is sent (room, IM, carnival, cafe, 1v1 video call, virtual room, CP house, IM group).
 * Its adapter is GiftSceneAdapter; a number this version does not know decodes to null there.
 */
public enum class MessageStreamApi(
  override val `value`: Int,
) : WireEnum {
  GIFT_SCENE_NONE(0),
  GIFT_SCENE_ROOM(1),
  GIFT_SCENE_IM(2),
  GIFT_SCENE_CARNIVAL(3),
  GIFT_SCENE_CAFE(4),
  GIFT_SCENE_VIDEO_CALL_1V1(5),
  GIFT_SCENE_VIRTUAL_ROOM(6),
  GIFT_SCENE_CP_HOUSE(7),
  GIFT_SCENE_IM_GROUP(8),
  ;

  public companion object {
    @JvmField
    @Suppress("UNCHECKED_CAST")
    public val ADAPTER: ProtoAdapter<MessageStreamApi> =
        GiftSceneAdapter(MessageStreamApi::class, Syntax.PROTO_3, GIFT_SCENE_NONE) as ProtoAdapter<MessageStreamApi>

    @JvmStatic
    public fun fromValue(`value`: Int): MessageStreamApi? = entries.firstOrNull { it.value == `value` }
  }
}
