/*
 * ViewModel that holds theme color state as LiveData: hex text, a parsed value, a dark-mode flag
 * that starts false, and a fallback color. The static parseColor turns a color string into an ARGB
 * int, falling back to a resource color when parsing fails.
 */
package app.viewmodel2;

import StringDecoder.StringDecoder;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.prirerex.lite.vibe.app.R;

import app.core4.AppResources;
import app.logging.LogFormat;

public final class ThemeColorViewModel extends ViewModel {
    public final MutableLiveData<String> colorHex;
    public final MutableLiveData<Integer> colorValue;
    public final MutableLiveData<Boolean> darkMode;
    public final MutableLiveData<Integer> fallbackColor;

    public ThemeColorViewModel() {
        this.darkMode = new MutableLiveData<>(Boolean.FALSE);
        this.colorHex = new MutableLiveData<>();
        this.colorValue = new MutableLiveData<>();
        this.fallbackColor = new MutableLiveData<>();
    }

    public static int parseColor(String colorString) {
        // Starting from the resource color means any string that Color.parseColor rejects still
        // returns this default.
        int color = AppResources.getResourceValue(R.color.fmb);
        if (!TextUtils.isEmpty(colorString)) {
            LogFormat.appendAndLog("c=ootSlrr", new StringBuilder(), colorString, StringDecoder.decode("JrBmb-tnSegaWeF"));
            try {
                // For example, "#FF0000" gives 0xFFFF0000; unknown formats throw
                // IllegalArgumentException, which is caught below.
                color = Color.parseColor(colorString);
            } catch (Exception e) {
                // An invalid value keeps the default color.
            }
        } else {
            // Null or empty input returns 0, a fully transparent color, not the resource default.
            color = 0;
        }

        return color;
    }
}
