package app.live2

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Where a request for the enter-ticket info comes from (EnterTicketInfoRequest.scene).
 * GET_ENTER_TICKET_INFO_SCENE_NONE (0) is the unset value the messages leave off the wire. Numbers are decoded by
 * EnterTicketSceneAdapter, which hands back null for a number this version does not know.
 */
public enum class EnterTicketScene(
  override val `value`: Int,
) : WireEnum {
  GET_ENTER_TICKET_INFO_SCENE_NONE(0),
  GET_ENTER_TICKET_INFO_SCENE_SMALL_WINDOW(1),
  GET_ENTER_TICKET_INFO_SCENE_AUTO_TICKET(2),
  GET_ENTER_TICKET_INFO_SCENE_ENTER_ROOM(3),
  ;

  public companion object {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    public val ADAPTER: ProtoAdapter<EnterTicketScene> =
      EnterTicketSceneAdapter(EnterTicketScene::class, Syntax.PROTO_3, GET_ENTER_TICKET_INFO_SCENE_NONE) as ProtoAdapter<EnterTicketScene>

    /**
     * The constant with this wire number, or null for a number this version does not know.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): EnterTicketScene? = entries.firstOrNull { it.value == `value` }
  }
}
