package app.image.recycle;

import app.memory.MemoryCallbacks;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Cleans the view of a destroyed activity or fragment: the images under it are recycled through
 * ImageRecycler, and a tracked group is dropped from its pending list. The source names the owner
 * kind, for the debug log.
 */
public final class ViewCleaner {
    private ViewCleaner() {
    }

    /** A failed step of a view's release (DispatchRunnable's clean-up): logged, not thrown. */
    public static void report(Throwable throwable) {
        Log.w(ImageRecycler.logTag, throwable);
    }

    public static void cleanView(String source, View view) {
        if (view == null) {
            return;
        }
        if (MemoryCallbacks.isDebugEnabled()) {
            Log.d(ImageRecycler.logTag, source + ": " + view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            ImageRecycler.recycleViews(group);
            ImageRecycler.removeGroup(group);
        } else if (view instanceof ImageView) {
            ImageRecycler.recycleView((ImageView) view);
        }
    }
}
