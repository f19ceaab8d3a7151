/*
 * One-shot layout listener that sets a child view's height to the parent's height minus 540 dp.
 */
package chat.live;

import StringDecoder.StringDecoder;
import app.ui12.FeatureFlags;

import android.view.View;
import android.view.ViewGroup;

import com.prirerex.lite.vibe.app.R;

public final class ContentHeightFitter implements View.OnLayoutChangeListener {
    @Override
    public final void onLayoutChange(final View view, final int left, final int top, final int right, final int bottom, final int oldLeft, final int oldTop, final int oldRight, final int oldBottom) {
        // Unregisters first, because setLayoutParams below requests another layout that would
        // otherwise run this again.
        view.removeOnLayoutChangeListener((View.OnLayoutChangeListener)this);
        // If the helper turns 540 dp into 1620 px, a 2400 px view gives 780 px; a view shorter
        // than that amount gives a negative height.
        final int height = view.getHeight() - FeatureFlags.ViewAndNetUtil.dpToPxInt(540);
        final View viewById = view.findViewById(R.id.h1n);
        final ViewGroup.LayoutParams layoutParams = viewById.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.height = height;
            viewById.setLayoutParams(layoutParams);
            return;
        }
        // Reached only when the child has no layout params.
        throw new NullPointerException(StringDecoder.decode("nnaotrwouut uairtlenp.GPcsloeoatyeLlteVa nvyb wsn.m-uoda rnni  a. odicpl"));
    }
}
