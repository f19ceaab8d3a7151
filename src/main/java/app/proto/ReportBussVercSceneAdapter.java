/*
 * Maps ReportBussVercScene wire numbers 0 to 2 onto their constants so Wire can decode the field.
 * Other numbers are unrecognised.
 */
package app.proto;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;

import kotlin.reflect.KClass;

public final class ReportBussVercSceneAdapter extends EnumAdapter {
  public ReportBussVercSceneAdapter(KClass type, Syntax syntax, WireEnum wireEnum) {
    super(type, syntax, wireEnum);
  }

  // Unknown values map to null.
  @Override
  public final WireEnum fromValue(int value) {
    // Example: 1 returns REPORT_BUSS_VERC_SCENE_APP_START and 2 returns APP_HOME, while 3 reaches
    // default.
    switch (value) {
      case 0:
        return ReportBussVercScene.REPORT_BUSS_VERC_SCENE_NONE;
      case 1:
        return ReportBussVercScene.REPORT_BUSS_VERC_SCENE_APP_START;
      case 2:
        return ReportBussVercScene.REPORT_BUSS_VERC_SCENE_APP_HOME;
      default:
        return null;
    }
  }
}
