package app.country2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * A user's scene status (UserSceneInfo.sceneStatus, the common protocol's UserSceneStatus). USER_SCENE_STATUS_NONE (0) is the unset value, left out of the encoding; no reader of the app compares other values.
 */
public enum class UserSceneStatus(
  override val `value`: Int,
) : WireEnum {
  USER_SCENE_STATUS_NONE(0),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UserSceneStatus> = object : EnumAdapter<UserSceneStatus>(
      UserSceneStatus::class,
      Syntax.PROTO_3,
      USER_SCENE_STATUS_NONE
    ) {
      override fun fromValue(`value`: Int): UserSceneStatus? = UserSceneStatus.fromValue(`value`)
    }

    /**
     * The constant with this wire number, or null for a number this version does not know.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): UserSceneStatus? = entries.firstOrNull { it.value == `value` }
  }
}
