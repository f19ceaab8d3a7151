package app.callback8;

import com.prirerex.lite.vibe.app.internal.activity.login.ComInfoJsImp;

/**
 * The kind-0 branch of {@link CallbackTask#run()} moved unchanged here: the tree
 * builds CallbackTask only with kind 1 (ViewPoster), and the branch calls {@code ComInfoJsImp.uploadVideoDeferred},
 * declared nowhere (ComInfoJsImp posts that body inline in its own uploadVideo). This file stays out of the build.
 */
final class CallbackTaskInternals {

    static void run(int k, int v, Object t) {
        switch (k) {
            case 0:
                ComInfoJsImp.uploadVideoDeferred(v, (ComInfoJsImp) t);
                break;
        }
    }
}
