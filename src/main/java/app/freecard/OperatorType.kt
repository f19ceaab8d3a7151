package app.freecard

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * What a FreeCardRequest asks the server to do with the card (its operator field).
 * OPERATOR_NONE (0) is the unset value the messages leave off the wire; no caller in the tree names
 * another constant, so any other number is kept by the messages as an unknown field.
 */
public enum class OperatorType(
  override val `value`: Int,
) : WireEnum {
  OPERATOR_NONE(0),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<OperatorType> = object : EnumAdapter<OperatorType>(
      OperatorType::class,
      Syntax.PROTO_3,
      OPERATOR_NONE
    ) {
      override fun fromValue(`value`: Int): OperatorType? = OperatorType.fromValue(`value`)
    }

    /**
     * The constant with this wire number, or null for a number this version does not know.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): OperatorType? = entries.firstOrNull { it.value == `value` }
  }
}
