/*
 * Decodes TranslationScene wire numbers for Wire, mapping 0 to NONE, 1 to IM, 2 to CALL and 3 to
 * LIVE.
 */
package app.proto;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.reflect.KClass;

public final class TranslationSceneAdapter extends EnumAdapter {
  public TranslationSceneAdapter(KClass type, Syntax syntax, WireEnum wireEnum) {
    super(type, syntax, wireEnum);
  }

  // Unknown values map to null.
  @Override
  public final WireEnum fromValue(int value) {
    // Example: a decoded 3 returns TRANSLATION_SCENE_LIVE. Numbers outside 0 to 3, such as 4 or
    // -1, reach the default branch.
    switch (value) {
      case 0:
        return TranslationScene.TRANSLATION_SCENE_NONE;
      case 1:
        return TranslationScene.TRANSLATION_SCENE_IM;
      case 2:
        return TranslationScene.TRANSLATION_SCENE_CALL;
      case 3:
        return TranslationScene.TRANSLATION_SCENE_LIVE;
      default:
        return null;
    }
  }
}
