package app.dispatch4;

import android.graphics.drawable.Drawable;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.prirerex.lite.vibe.app.live.view.GameWonFloatAnimView;

/**
 * Runnable whose `kind` picks one action, posted to the view it changes once a load has finished:
 * 4 by banner4.GameWonIconTarget (target = the game-won float view, arg = the loaded currency icon),
 * 10 by svgaplayer.ImageViewLoadCallback (target = the loaded SVGA entity, arg = the image view that shows it).
 */
public final class ReportTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public ReportTask(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 4: {
                // The icon sits before the won amount; its bounds were set by the target.
                GameWonFloatAnimView view = (GameWonFloatAnimView) this.target;
                view.getWonText().setCompoundDrawables((Drawable) this.arg, null, null, null);
                return;
            }
            case 10: {
                // Shows the loaded animation and starts it, as the other SVGA load callbacks do.
                SVGAImageView imageView = (SVGAImageView) this.arg;
                imageView.setImageDrawable(new SVGADrawable((SVGAVideoEntity) this.target));
                imageView.mq();
                return;
            }
            default:
                return;
        }
    }
}
