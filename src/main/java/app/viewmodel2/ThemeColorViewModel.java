package app.viewmodel2;

import app.text.StringDecoder;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.lifecycle.aI0;
import androidx.lifecycle.aeF_2;

import com.prirerex.lite.vibe.app.R;

import app.core4.AppResources;
import app.logging.LogFormat;

public final class ThemeColorViewModel extends aI0 {
    public final aeF_2<String> colorHex;
    public final aeF_2<Integer> colorValue;
    public final aeF_2<Boolean> darkMode;
    public final aeF_2<Integer> fallbackColor;

    public ThemeColorViewModel() {
        // Only darkMode starts with a value; the other holders start empty.
        this.darkMode = new aeF_2<>(Boolean.FALSE);
        this.colorHex = new aeF_2<>();
        this.colorValue = new aeF_2<>();
        this.fallbackColor = new aeF_2<>();
    }

    /**
     * Null or empty input returns 0, not the resource default; input that fails to parse returns
     * the resource default.
     */
    public static int parseColor(String colorString) {
        int color = AppResources.getResourceValue(R.color.fmb);
        if (!TextUtils.isEmpty(colorString)) {
            LogFormat.appendAndLog("c=ootSlrr", new StringBuilder(), colorString, StringDecoder.decode("JrBmb-tnSegaWeF"));
            try {
                // For example "#FF0000" gives 0xFFFF0000.
                color = Color.parseColor(colorString);
            } catch (Exception e) {
                // An invalid value keeps the default color.
            }
        } else {
            color = 0;
        }

        return color;
    }
}
