/*
 * Copies the four values of a platform BackEvent into final fields through the shared
 * BackEventMapper, so later code reads plain floats and an int instead of the framework object.
 * toString lists them for logging.
 */
package app.dispatch2;

import android.window.BackEvent;

import app.livecall.DebugFieldFormatter.TextBuilders;

public final class BackEventCompat {

    public final float touchX;
    public final float touchY;
    public final float progress;
    public final int swipeEdge;

    /**
     * Each value is read once here, so the instance stays fixed even if the same BackEvent is
     * passed around later.
     */
    public BackEventCompat(BackEvent backEvent) {
        BackEventMapper mapper = BackEventMapper.instance;
        float touchX = mapper.getTouchX(backEvent);
        float touchY = mapper.getTouchY(backEvent);
        float progress = mapper.getProgress(backEvent);
        int swipeEdge = mapper.getSwipeEdge(backEvent);
        this.touchX = touchX;
        this.touchY = touchY;
        this.progress = progress;
        this.swipeEdge = swipeEdge;
    }

    @Override
    public final String toString() {
        // The swipe edge and closing brace are handed to TextBuilders.finish instead of being
        // appended on this line.
        return TextBuilders.finish(new StringBuilder("BackEventCompat{touchX=").append(this.touchX).append(", touchY=").append(this.touchY)
                .append(", progress=").append(this.progress).append(", swipeEdge="), this.swipeEdge, '}');
    }

}
