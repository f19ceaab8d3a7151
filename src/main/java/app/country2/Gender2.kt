package app.country2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * A user's gender on a profile (UserProfile.gender, the common protocol's Gender). GENDER_NONE (0)
 * is the unset value; UserInfoMapper maps the three constants to usermodel.Gender.
 */
public enum class Gender2(
  override val `value`: Int,
) : WireEnum {
  GENDER_NONE(0),
  GENDER_MALE(1),
  GENDER_FEMALE(2),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Gender2> = object : EnumAdapter<Gender2>(
      Gender2::class,
      Syntax.PROTO_3,
      GENDER_NONE
    ) {
      override fun fromValue(`value`: Int): Gender2? = Gender2.fromValue(`value`)
    }

    /**
     * The constant with this wire number, or null for a number this version does not know.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): Gender2? = entries.firstOrNull { it.value == `value` }
  }
}
