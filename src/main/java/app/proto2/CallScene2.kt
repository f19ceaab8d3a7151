package app.proto2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Where a private-room call was started from (the IM chat or the private room list).
 * Proto3 enum: 0 is the unset value. The wire numbers of the two scenes are not in the tree; they
 * follow the order the scenes are declared in the callers (a guess to check against the server).
 */
public enum class CallScene2(
  override val `value`: Int,
) : WireEnum {
  PRIVATE_ROOM_CALL_SCENE_NONE(0),
  PRIVATE_ROOM_CALL_SCENE_IM(1),
  PRIVATE_ROOM_CALL_SCENE_PRIVATE_ROOM_LIST(2),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CallScene2> = object : EnumAdapter<CallScene2>(
      CallScene2::class,
      Syntax.PROTO_3,
      PRIVATE_ROOM_CALL_SCENE_NONE
    ) {
      override fun fromValue(`value`: Int): CallScene2? = CallScene2.fromValue(`value`)
    }

    /** The constant with this wire number, or null for a number this version does not know. */
    @JvmStatic
    public fun fromValue(`value`: Int): CallScene2? = entries.firstOrNull { it.value == `value` }
  }
}
