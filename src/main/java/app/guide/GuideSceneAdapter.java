/*
 * Decodes GuideScene wire numbers for Wire, recognising only 0 (NONE) and 1 (TO_PHOTO_WALL_TAB).
 */
package app.guide;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.reflect.KClass;

public final class GuideSceneAdapter extends EnumAdapter {
  public GuideSceneAdapter(KClass type, Syntax syntax, WireEnum wireEnum) {
    super(type, syntax, wireEnum);
  }

  // Unknown values map to null.
  @Override
  public final WireEnum fromValue(int value) {
    // Example: 1 returns GUIDE_SCENE_TO_PHOTO_WALL_TAB, and 2 falls to default.
    switch (value) {
      case 0:
        return GuideScene.GUIDE_SCENE_NONE;
      case 1:
        return GuideScene.GUIDE_SCENE_TO_PHOTO_WALL_TAB;
      default:
        return null;
    }
  }
}
