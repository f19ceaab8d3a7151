package app.callback8;

import com.prirerex.lite.vibe.app.internal.activity.login.ComInfoJsImp;

/**
 * The kind-0 branch of {@link VideoCanvasTask#run()} moved unchanged here: the
 * tree builds VideoCanvasTask only with kind 1 (CallFragment), and the branch calls
 * {@code ComInfoJsImp.uploadVideoWithUrlDeferred}, declared nowhere (ComInfoJsImp posts that body inline in its own
 * uploadVideoWithUrl). This file stays out of the build.
 */
final class VideoCanvasTaskInternals {

    static void run(int k, int u, Object h) {
        switch (k) {
            case 0:
                ComInfoJsImp.uploadVideoWithUrlDeferred(u, (ComInfoJsImp) h);
                break;
        }
    }
}
