/*
 * Lookup table for switching on ScaleType: FIT_XY maps to 1, FIT_CENTER to 2, CENTER_CROP to 3,
 * and any other ordinal to 0.
 */
package app.media5;

import com.tencent.qgame.animplayer.util.ScaleType;

public final class ScaleTypeMap {
  public static final int[] $SwitchMap$app$media5$ScaleType = new int[ScaleType.values().length];

  static {
    $SwitchMap$app$media5$ScaleType[ScaleType.FIT_XY.ordinal()] = 1;
    $SwitchMap$app$media5$ScaleType[ScaleType.FIT_CENTER.ordinal()] = 2;
    $SwitchMap$app$media5$ScaleType[ScaleType.CENTER_CROP.ordinal()] = 3;
  }
}
