package app.proto2

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Analytics platform an event is reported to. It is only used in a repeated field, so it has no
 * identity value.
 */
public enum class ReportPlatform(
  override val `value`: Int,
) : WireEnum {
  REPORT_PLATFORM_FIREBASE(1),
  REPORT_PLATFORM_FACEBOOK(2),
  REPORT_PLATFORM_KOCHAVA(3),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ReportPlatform> = object : EnumAdapter<ReportPlatform>(
      ReportPlatform::class,
      Syntax.PROTO_3,
      null
    ) {
      override fun fromValue(`value`: Int): ReportPlatform? = ReportPlatform.fromValue(`value`)
    }

    /**
     * The constant with this wire number, or null for a number this version does not know.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): ReportPlatform? = entries.firstOrNull { it.value == `value` }
  }
}
