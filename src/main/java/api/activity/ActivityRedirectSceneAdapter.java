/*
 * Maps ActivityRedirectScene wire numbers to their enum constants for Wire decoding. Only 0 (NONE)
 * and 1 (IM) are known.
 */
package api.activity;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.reflect.KClass;

public final class ActivityRedirectSceneAdapter extends EnumAdapter {
  public ActivityRedirectSceneAdapter(KClass type, Syntax syntax, WireEnum wireEnum) {
    super(type, syntax, wireEnum);
  }

  // Unknown values map to null.
  @Override
  public final WireEnum fromValue(int value) {
    // Example: a 1 read from the stream returns ACTIVITY_REDIRECT_SCENE_IM, and 5 falls through to
    // default.
    switch (value) {
      case 0:
        return ActivityRedirectScene.ACTIVITY_REDIRECT_SCENE_NONE;
      case 1:
        return ActivityRedirectScene.ACTIVITY_REDIRECT_SCENE_IM;
      default:
        return null;
    }
  }
}
