/*
 * Runnable posted by removeGroup that undoes a ViewTagSetTask on the main thread: if the group's
 * flag tag holds TRUE, it resets the tag to FALSE and runs recoverViews over the tree; otherwise
 * it does nothing. Errors are logged.
 */
package app.image.recycle;

import StringDecoder.StringDecoder;

import android.util.Log;
import android.view.ViewGroup;

import com.prirerex.lite.vibe.app.R;

public final class ViewTagResetTask
    implements Runnable {
    public final ViewGroup group;

    public ViewTagResetTask(ViewGroup viewGroup) {
        this.group = viewGroup;
    }

    @Override
    public final void run() {
        ViewGroup viewGroup = this.group;
        try {
            if ((viewGroup.getTag(R.id.ouw) instanceof Boolean) && (Boolean) viewGroup.getTag(R.id.ouw)) {
                viewGroup.setTag(R.id.ouw, Boolean.FALSE);
                ImageRecycler.recoverViews(viewGroup);
            }
        } catch (Throwable th) {
            Log.e(ImageRecycler.logTag, StringDecoder.decode("rVpicGrouoeewevry"), th);
        }
    }
}
