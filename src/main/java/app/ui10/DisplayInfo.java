/*
 * Caches screen size, density and system bar heights in static fields. They are filled once, at
 * class load, from the application context's display metrics, so later rotation or configuration
 * changes are not reflected. dpToPx depends on density, which the static block sets before the
 * status bar fallback uses it.
 */
package app.ui10;

import FieldFormatter.BuilderAppender;

import app.media5.AppUtils;

import StringDecoder.StringDecoder;

import app.context4.AppContext;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.Log;

public final class DisplayInfo {

    public static int screenWidth;
    public static int screenHeight;

    public static int smallestScreenWidth;
    public static float density;

    public static int statusBarHeight;
    public static int navigationBarHeight;

    static {
        Context context = AppContext.get();
        DisplayMetrics dm = context.getApplicationContext().getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        // Smaller side regardless of orientation, e.g. 1080 for a 1080x2340 screen.
        smallestScreenWidth = screenWidth > screenHeight ? screenHeight : screenWidth;
        density = dm.density;

        if (statusBarHeight <= 0) {
            statusBarHeight = AppUtils.getStatusBarHeight(context);
            if (statusBarHeight == 0) {
                // A zero height falls back to 25dp: at density 3 that is 25*3+0.5 = 75.5,
                // truncated to 75.
                statusBarHeight = dpToPx((float) 25.0D);
            }
        }

        navigationBarHeight = loadSystemDimen(context);

        String tag = StringDecoder.decode("DemUcolieSne.tr");
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode("sdnerei=hWct"));
        BuilderAppender.append(builder, screenWidth, " ertineHhcsge=");
        BuilderAppender.append(builder, screenHeight, " =dntieys");
        Log.d(tag, builder.append(density).toString());
    }


    public static int loadSystemDimen(Context context) {
        int resourceId = 0;
        Resources resources = context.getResources();
        int id = resources.getIdentifier(StringDecoder.decode("noegrvaihitib__htagna"),
                StringDecoder.decode("demni"), StringDecoder.decode("android"));
        // getIdentifier returns 0 when no such dimension resource exists, and the height then
        // stays 0.
        if (id > 0) {
            resourceId = resources.getDimensionPixelSize(id);
        }
        return resourceId;
    }


    public static int dpToPx(float dp) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10dp at 2.75
        // gives 27.5+0.5 = 28.
        return (int) (dp * density + 0.5f);
    }

}
