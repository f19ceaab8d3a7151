package common

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Result of an audit, carried in audit.AuditRecord (field 2). Only the default, AUDIT_RESULT_NONE,
 * is named by the code; other wire numbers decode as unknown.
 */
public enum class AuditResult(
  override val `value`: Int,
) : WireEnum {
  AUDIT_RESULT_NONE(0),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AuditResult> =
        object : EnumAdapter<AuditResult>(AuditResult::class, Syntax.PROTO_3, AUDIT_RESULT_NONE) {
          override fun fromValue(`value`: Int): AuditResult? = AuditResult.fromValue(`value`)
        }

    @JvmStatic
    public fun fromValue(`value`: Int): AuditResult? = entries.firstOrNull { it.value == `value` }
  }
}
