/*
 * Runnable posted by addGroup under low memory: it sets the group's flag tag to TRUE, which
 * ViewTagResetTask looks for, and recycles the attached image views in the tree; any Throwable is
 * swallowed.
 */
package app.image.recycle;

import android.view.ViewGroup;

import com.prirerex.lite.vibe.app.R;

public final class ViewTagSetTask
    implements Runnable {
    public final ViewGroup group;

    public ViewTagSetTask(ViewGroup viewGroup) {
        this.group = viewGroup;
    }

    @Override
    public final void run() {
        ViewGroup viewGroup = this.group;
        try {
            viewGroup.setTag(R.id.ouw, Boolean.TRUE);
            ImageRecycler.recycleViews(viewGroup);
        } catch (Throwable th) {
        }
    }
}
