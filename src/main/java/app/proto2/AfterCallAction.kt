package app.proto2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Action offered after a call ends.
 * Proto3 enum. The first constant is 0, the value of an unset field, which is left out of the encoding.
 */
public enum class AfterCallAction(
  override val `value`: Int,
) : WireEnum {
  AFTER_CALL_ACTION_NONE(0),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AfterCallAction> = object : EnumAdapter<AfterCallAction>(
      AfterCallAction::class,
      Syntax.PROTO_3,
      AFTER_CALL_ACTION_NONE
    ) {
      override fun fromValue(`value`: Int): AfterCallAction? = AfterCallAction.fromValue(`value`)
    }

    /**
     * The constant with this wire number, or null for a number this version does not know.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): AfterCallAction? = entries.firstOrNull { it.value == `value` }
  }
}
