/*
 * Static wrappers around two platform constructors: an RGB color space built from a name,
 * primaries, white point and transfer parameters, and an audio focus request builder.
 */
package app.system.compat;

import android.graphics.ColorSpace;
import android.media.AudioFocusRequest;

public final class ColorFactory {
    public static ColorSpace.Rgb createRgbColorSpace(String name, float[] primaries, float[] whitePoint, ColorSpace.Rgb.TransferParameters transferParameters) {
        ColorSpace.Rgb rgb = new ColorSpace.Rgb(name, primaries, whitePoint, transferParameters);
        return rgb;
    }

    public static AudioFocusRequest.Builder createAudioFocusBuilder() {
        // 3 is passed as the focus gain type the request will ask for.
        AudioFocusRequest.Builder builder = new AudioFocusRequest.Builder(3);
        return builder;
    }
}
