package app.live.rtc;

import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class ViewOptions {
    public final String tag;
    public final int mode;
    public final ViewGroup container;
    public final boolean visible;
    public final int flags;
    public final int depth;

    /**
     * Bit 1 of defaultsMask is never read, tag is always kept and depth is always 0. Example: mask
     * 62 (2+4+8+16+32) resets mode, container, visible and flags.
     */
    public ViewOptions(String tag, int mode, FrameLayout frameLayout, boolean visible, int flags, int defaultsMask) {
        // Each set bit in the mask replaces the matching argument with its default value.
        mode = (defaultsMask & 2) != 0 ? 0 : mode;
        frameLayout = (defaultsMask & 4) != 0 ? null : frameLayout;
        visible = (defaultsMask & 8) != 0 ? false : visible;
        flags = (defaultsMask & 16) != 0 ? 0 : flags;
        this.tag = tag;
        this.mode = mode;
        this.container = frameLayout;
        this.visible = visible;
        this.flags = flags;
        this.depth = 0;
    }

    /** The same with no flags (the callers that name only tag, mode, container and visibility). */
    public ViewOptions(String tag, int mode, FrameLayout frameLayout, boolean visible) {
        this(tag, mode, frameLayout, visible, 0, 16);
    }
}
