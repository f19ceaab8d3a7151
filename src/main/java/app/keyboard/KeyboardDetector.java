/*
 * Guesses whether the soft keyboard is showing from how much of the activity's content view falls
 * outside the visible window frame.
 */
package app.keyboard;

import StringDecoder.StringDecoder;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.TypedValue;

/**
 * 检测当前键盘是否正处于显示状态
 */
public final class KeyboardDetector {

    public static final boolean isKeyboardVisible(Activity activity) {
        int softInputMode = activity.getWindow().getAttributes().softInputMode;

        // 0x30 masks the adjust bits of softInputMode, and 48 equals SOFT_INPUT_ADJUST_NOTHING; in
        // that mode the method throws instead of measuring.
        if ((softInputMode & 0x30) == 48) {
            String message = StringDecoder.decode("PrtwpdTAOIcd rrcithFDHt ieatdusUN wlst IiTIswbmynSU itawMITandnt_n zioS  atJseoO.ov_iefN oGe oSe n i_Ni:eTlwPeh");
            throw new IllegalArgumentException(message.toString());
        } else {
            boolean visible = false;

            try {
                int content = activity.findViewById(android.R.id.content).getHeight();
                Rect rect = new Rect();
                activity.findViewById(android.R.id.content).getWindowVisibleDisplayFrame(rect);
                int hiddenHeight = content - rect.height();
                Resources resources = activity.getResources();
                // Unit 1 is dip, so the threshold is 100dp in pixels, 275 at density 2.75. A
                // 2000px content view with a 1600px visible frame hides 400px, which counts as a
                // keyboard.
                float value = TypedValue.applyDimension(1, 100.0F, resources.getDisplayMetrics());
                int threshold = StringDecoder.roundToInt(value);
                if (hiddenHeight > threshold) {
                    visible = true;
                }
            } catch (NoSuchMethodError e) {
            }

            return visible;
        }
    }

}
