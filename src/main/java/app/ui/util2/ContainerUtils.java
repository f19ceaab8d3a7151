/*
 * Clears a container and adds a fresh FrameLayoutWrapper with id dw2 that fills it, unless the
 * container's context is finishing, in which case nothing changes.
 */
package app.ui.util2;

import android.view.ViewGroup;

import com.prirerex.lib.images.wrapper.FrameLayoutWrapper;
import com.prirerex.lite.vibe.app.R;

import app.ui12.ActivityHelper;

public final class ContainerUtils {
    public static final void resetContainer(ViewGroup viewGroup) {
        if (!ActivityHelper.isFinishing(viewGroup.getContext())) {
            viewGroup.removeAllViews();
            FrameLayoutWrapper frameLayoutWrapper = new FrameLayoutWrapper(viewGroup.getContext());
            frameLayoutWrapper.setId(R.id.dw2);
            // A width and height of -1 mean MATCH_PARENT, so the wrapper fills the container in
            // both directions.
            viewGroup.addView(frameLayoutWrapper, new ViewGroup.LayoutParams(-1, -1));
        }
    }
}
