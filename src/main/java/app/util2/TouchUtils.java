/*
 * Static touch and display helpers. isEdgeTouch tests whether a raw, screen-absolute touch point
 * lies within 40 dp of a screen edge, using getSystemInset to push the right and bottom bounds out
 * when the real display is larger than the usable area. getActivity unwraps ContextWrapper chains
 * to find an Activity.
 */
package app.util2;

import StringDecoder.StringDecoder;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.MotionEvent;
import android.view.WindowManager;

/**
 * 触摸相关的工具类
 *
 */

public final class TouchUtils {

    public static boolean isEdgeTouch(Context context, MotionEvent event) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // 40 dp is converted with the display density; for example at density 2.0 the threshold is
        // 80 px.
        int edgeThreshold = (int) TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 40, displayMetrics);

        float x = event.getRawX();
        float y = event.getRawY();

        if (x < edgeThreshold) return true;
        // With width 1080, threshold 80 and inset 0, x above 1000 counts as an edge; a nonzero
        // inset moves that bound right by the same number of pixels, and the bottom check works
        // the same way with height.
        if (x > context.getResources().getDisplayMetrics().widthPixels - edgeThreshold + getSystemInset(context)) return true;
        if (y < edgeThreshold) return true;
        if (y > context.getResources().getDisplayMetrics().heightPixels - edgeThreshold + getSystemInset(context)) return true;

        return false;
    }

    /**
     * 从任意Context尝试获取Activity实例。
     */
    public static Activity getActivity(Context context) {
        if (context == null) {
            return null;
        }

        if (context instanceof Activity) {
            return ((Activity) context);
        } else if (context instanceof ContextWrapper) {
            // Recurses through base contexts until an Activity or a non-wrapper context is
            // reached; returns null when no Activity is found.
            return getActivity(((ContextWrapper) context).getBaseContext());
        }

        return null;
    }

    /**
     * 真实屏幕尺寸与可用尺寸一致时返回 0，否则返回系统尺寸资源的像素值。
     */
    public static int getSystemInset(Context context) {
        Display display = ((WindowManager) context.getSystemService(StringDecoder.decode("wnoiwd"))).getDefaultDisplay();
        Point size = new Point();
        Point realSize = new Point();
        display.getSize(size);
        display.getRealSize(realSize);
        // Equal usable and real sizes return 0 without the resource lookup.
        if (realSize.x == size.x && realSize.y == size.y)
            return 0;
        Resources resources = context.getResources();
        // getIdentifier returns 0 when no such resource exists, and getDimensionPixelSize then
        // throws Resources.NotFoundException.
        int id = resources.getIdentifier(StringDecoder.decode("noegrvaihitib__htagna"), StringDecoder.decode("demni"), StringDecoder.decode("android"));
        return resources.getDimensionPixelSize(id);
    }

}
