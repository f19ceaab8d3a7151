package audit

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Scene of an audit record: none, manual review, or one of the system-push audits. Its adapter is
 * AuditSceneAdapter, which maps wire numbers 0 to 3 back to these constants.
 */
public enum class AuditScene(
  override val `value`: Int,
) : WireEnum {
  AUDIT_SCENE_NONE(0),
  AUDIT_SCENE_MANUAL(1),
  SYSTEM_PUSH_AUDIT_SCENE_METRICS(2),
  SYSTEM_PUSH_AUDIT_SCENE_MACHINE_AUDIT(3),
  ;

  public companion object {
    @JvmField
    @Suppress("UNCHECKED_CAST")
    public val ADAPTER: ProtoAdapter<AuditScene> =
        AuditSceneAdapter(AuditScene::class, Syntax.PROTO_3, AUDIT_SCENE_NONE) as ProtoAdapter<AuditScene>

    @JvmStatic
    public fun fromValue(`value`: Int): AuditScene? = entries.firstOrNull { it.value == `value` }
  }
}
