package app.live.model

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * The scene a user action is counted in (UserActionEvent.scene); NONE (0) is the unset value.
 * No adapter in this tree gives the wire numbers: they are numbered here in the order the callers name them.
 */
public enum class UserActionScene(
  override val `value`: Int,
) : WireEnum {
  USER_ACTION_SCENE_NONE(0),
  USER_ACTION_SCENE_CALL_REBATE(1),
  USER_ACTION_SCENE_GIVE_BLUE_GEMS(2),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UserActionScene> =
      object : EnumAdapter<UserActionScene>(UserActionScene::class, Syntax.PROTO_3, USER_ACTION_SCENE_NONE) {
        override fun fromValue(`value`: Int): UserActionScene? = UserActionScene.fromValue(`value`)
      }

    /**
     * The constant with this wire number, or null for a number this version does not know.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): UserActionScene? = entries.firstOrNull { it.value == `value` }
  }
}
