/*
 * Reads the display width and height in pixels from the system resources once, when the class is
 * first loaded.
 */
package app.bitmap;

import android.content.res.Resources;

/**
 * 屏幕尺寸定义
 */
public final class ScreenSize {

    public static final int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;

    public static final int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;

}
