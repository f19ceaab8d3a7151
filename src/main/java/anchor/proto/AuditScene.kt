package anchor.proto

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Scene of a batch anchor-status request. Its adapter is BatchGetAnchorStatusSceneAdapter, which maps
 * wire numbers back to constants.
 */
public enum class AuditScene(
  override val `value`: Int,
) : WireEnum {
  BATCH_GET_ANCHOR_STATUS_SCENE_UNKNOWN(0),
  BATCH_GET_ANCHOR_STATUS_SCENE_LIVE(1),
  ;

  public companion object {
    @JvmField
    @Suppress("UNCHECKED_CAST")
    public val ADAPTER: ProtoAdapter<AuditScene> =
        BatchGetAnchorStatusSceneAdapter(AuditScene::class, Syntax.PROTO_3, BATCH_GET_ANCHOR_STATUS_SCENE_UNKNOWN) as ProtoAdapter<AuditScene>
  }
}
