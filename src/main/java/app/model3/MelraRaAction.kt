package app.model3

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * What a pick-me request asks the server to do with a room's round (LiveAction.action). Its adapter
 * is MelraRaActionAdapter, which knows the numbers 0 to 4.
 */
public enum class MelraRaAction(
  override val `value`: Int,
) : WireEnum {
  PICK_ME_ACTION_NONE(0),
  PICK_ME_ACTION_START(1),
  PICK_ME_ACTION_RESTART(2),
  PICK_ME_ACTION_END(3),
  PICK_ME_ACTION_BEFORE_START_CHECK(4),
  ;

  public companion object {
    @JvmField
    @Suppress("UNCHECKED_CAST")
    public val ADAPTER: ProtoAdapter<MelraRaAction> =
        MelraRaActionAdapter(MelraRaAction::class, Syntax.PROTO_3, PICK_ME_ACTION_NONE) as ProtoAdapter<MelraRaAction>
  }
}
