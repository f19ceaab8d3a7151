package app.engine;

import android.graphics.Color;
import android.view.View;

/**
 * Sets a view's background: the fallback colour when the alpha is -1,
 * otherwise black with the given alpha.
 */
public final class BackgroundColorSetter implements Runnable {
    public final int color;
    public final View view;
    public final int fallbackColor;

    public BackgroundColorSetter(View view, int color, int fallbackColor) {
        this.color = color;
        this.view = view;
        this.fallbackColor = fallbackColor;
    }

    @Override
    public final void run() {
        // The value -1 selects the fallback colour. Any other value becomes the alpha of black, so
        // 128 gives half-transparent black.
        if (color == -1) {
            view.setBackgroundColor(fallbackColor);
        } else {
            view.setBackgroundColor(Color.argb(color, 0, 0, 0));
        }
    }
}
