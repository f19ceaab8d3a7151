package app.proto2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Role of a user in a call.
 * Proto3 enum. The first constant is 0, the value of an unset field, which is left out of the encoding.
 */
public enum class CallRole(
  override val `value`: Int,
) : WireEnum {
  CALL_ROLE_NONE(0),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CallRole> = object : EnumAdapter<CallRole>(
      CallRole::class,
      Syntax.PROTO_3,
      CALL_ROLE_NONE
    ) {
      override fun fromValue(`value`: Int): CallRole? = CallRole.fromValue(`value`)
    }

    /**
     * The constant with this wire number, or null for a number this version does not know.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): CallRole? = entries.firstOrNull { it.value == `value` }
  }
}
