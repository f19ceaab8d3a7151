package app.engine;

import android.graphics.Color;

import com.prirerex.lib.game.engine.web.H5GameView;
import com.prirerex.lib.game.model.GameViewConfig;

/**
 * Sets the host's web view background: the configured colour (or 0) when the
 * alpha is -1, otherwise black with the given alpha.
 */
public final class BackgroundColorTask implements Runnable {
    public final int color;
    public final GameWebHost host;

    public BackgroundColorTask(int color, GameWebHost host) {
        this.color = color;
        this.host = host;
    }

    @Override
    public final void run() {
        GameWebHost owner = host;
        H5GameView view = owner.webView;
        int color = this.color;
        // The value -1 restores the configured background, or 0 when there is no view config. Any
        // other value is the alpha of black, so 255 is opaque.
        if (color == -1) {
            GameViewConfig viewConfig = owner.config.viewConfig;
            view.setBackgroundColor(viewConfig != null ? viewConfig.getBackgroundColor() : 0);
        } else {
            view.setBackgroundColor(Color.argb(color, 0, 0, 0));
        }
    }
}
