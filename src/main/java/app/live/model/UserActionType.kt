package app.live.model

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * The user action that is counted (UserActionEvent.action); NONE (0) is the unset value.
 * No adapter in this tree gives the wire numbers: they are numbered here in the order the callers name them.
 */
public enum class UserActionType(
  override val `value`: Int,
) : WireEnum {
  USER_ACTION_NONE(0),
  USER_ACTION_VIEW_INTEREST_TAG_HOMEPAGE_TIMES(1),
  USER_ACTION_RECHARGE_POP_TIMES(2),
  USER_ACTION_APP_STAY_MINUTES(3),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UserActionType> =
      object : EnumAdapter<UserActionType>(UserActionType::class, Syntax.PROTO_3, USER_ACTION_NONE) {
        override fun fromValue(`value`: Int): UserActionType? = UserActionType.fromValue(`value`)
      }

    /**
     * The constant with this wire number, or null for a number this version does not know.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): UserActionType? = entries.firstOrNull { it.value == `value` }
  }
}
