/*
 * Decodes the integer wire value of the batch anchor status scene enum into an AuditScene constant
 * so a Wire codec can read that field. Only 0 and 1 are recognised.
 */
package anchor.proto;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.reflect.KClass;

public final class BatchGetAnchorStatusSceneAdapter extends EnumAdapter {
  public BatchGetAnchorStatusSceneAdapter(KClass type, Syntax syntax, WireEnum wireEnum) {
    super(type, syntax, wireEnum);
  }

  // Unknown values map to null.
  @Override
  public final WireEnum fromValue(int value) {
    // For example, a decoded 1 yields BATCH_GET_ANCHOR_STATUS_SCENE_LIVE, while 2 or -1 reach the
    // default branch.
    switch (value) {
      case 0:
        return AuditScene.BATCH_GET_ANCHOR_STATUS_SCENE_UNKNOWN;
      case 1:
        return AuditScene.BATCH_GET_ANCHOR_STATUS_SCENE_LIVE;
      default:
        return null;
    }
  }
}
