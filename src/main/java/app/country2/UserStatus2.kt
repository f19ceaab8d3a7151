package app.country2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * A user account's status on a profile (UserProfile.status, the common protocol's UserStatus).
 * USER_STATUS_NONE (0) is the unset value; UserInfoMapper maps each constant to usermodel.UserStatus.
 */
public enum class UserStatus2(
  override val `value`: Int,
) : WireEnum {
  USER_STATUS_NONE(0),
  USER_STATUS_NORMAL(1),
  USER_STATUS_BLOCK(2),
  USER_STATUS_DELETE(3),
  USER_STATUS_TEMP_DELETE(4),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UserStatus2> = object : EnumAdapter<UserStatus2>(
      UserStatus2::class,
      Syntax.PROTO_3,
      USER_STATUS_NONE
    ) {
      override fun fromValue(`value`: Int): UserStatus2? = UserStatus2.fromValue(`value`)
    }

    /**
     * The constant with this wire number, or null for a number this version does not know.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): UserStatus2? = entries.firstOrNull { it.value == `value` }
  }
}
