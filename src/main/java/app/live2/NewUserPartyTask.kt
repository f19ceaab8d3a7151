package app.live2

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * The task a new user is given in a party room.
 * NEW_USER_PARTY_ROOM_TASK_CODE_NONE (0) is the unset value the messages leave off the wire. Numbers are decoded by
 * NewUserPartyTaskAdapter, which hands back null for a number this version does not know.
 */
public enum class NewUserPartyTask(
  override val `value`: Int,
) : WireEnum {
  NEW_USER_PARTY_ROOM_TASK_CODE_NONE(0),
  NEW_USER_PARTY_ROOM_TASK_CODE_TAKE_MIC(1),
  NEW_USER_PARTY_ROOM_TASK_CODE_FOLLOW_ROOM(2),
  NEW_USER_PARTY_ROOM_TASK_CODE_GIVE_GIFT(3),
  ;

  public companion object {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    public val ADAPTER: ProtoAdapter<NewUserPartyTask> =
      NewUserPartyTaskAdapter(NewUserPartyTask::class, Syntax.PROTO_3, NEW_USER_PARTY_ROOM_TASK_CODE_NONE) as ProtoAdapter<NewUserPartyTask>

    /**
     * The constant with this wire number, or null for a number this version does not know.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): NewUserPartyTask? = entries.firstOrNull { it.value == `value` }
  }
}
