package app.proto2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Whether the app process is in the foreground.
 * Proto3 enum. The first constant is 0, the value of an unset field, which is left out of the encoding.
 */
public enum class ProcessActiveStatus(
  override val `value`: Int,
) : WireEnum {
  PROCESS_ACTIVE_STATUS_NONE(0),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ProcessActiveStatus> = object : EnumAdapter<ProcessActiveStatus>(
      ProcessActiveStatus::class,
      Syntax.PROTO_3,
      PROCESS_ACTIVE_STATUS_NONE
    ) {
      override fun fromValue(`value`: Int): ProcessActiveStatus? = ProcessActiveStatus.fromValue(`value`)
    }

    /**
     * The constant with this wire number, or null for a number this version does not know.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): ProcessActiveStatus? = entries.firstOrNull { it.value == `value` }
  }
}
