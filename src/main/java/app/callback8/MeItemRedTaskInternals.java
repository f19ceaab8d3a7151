package app.callback8;

import com.prirerex.lite.vibe.app.internal.activity.login.ComInfoJsImp;

/**
 * The kind-0 constructor and branch of {@link MeItemRedTask} moved unchanged here:
 * the tree builds MeItemRedTask only through the MeFragment constructor (kind 1), and the branch calls
 * {@code ComInfoJsImp.commonReturnDeferred}, declared nowhere (ComInfoJsImp posts that body inline in its own
 * commonReturn). This file stays out of the build.
 */
final class MeItemRedTaskInternals {

    public final int kind;

    public final int picResId;

    public final Object source;

    public final Object callback;

    public final boolean show;

    public MeItemRedTaskInternals(ComInfoJsImp receiver, int picResId, String name, boolean show) {
        this.kind = 0;
        this.show = show;
        this.picResId = picResId;
        this.source = name;
        this.callback = receiver;
    }

    public final void run() {
        int k = this.kind;
        boolean flag = this.show;
        int picResId = this.picResId;
        Object handle = this.callback;
        Object payload = this.source;
        switch (k) {
            case 0:
                ComInfoJsImp.commonReturnDeferred((ComInfoJsImp) handle, picResId, (String) payload, flag);
                break;
        }
    }
}
