/*
 * Supplies the m6p layout to CallFragment. When state is saved, it shows the loading view if
 * present and forwards an event flagged true.
 */
package app.layout3;

import StringDecoder.StringDecoder;

import android.view.View;

import com.prirerex.lite.vibe.app.R;

public final class EmptyLayout extends CallFragment {
    @Override
    public final int getLayoutResId() {
        return R.layout.m6p;
    }

    @Override
    public final void onSaveState() {
        super.onSaveState();
        View view = this.loadingView;
        if (view != null) {
            view.setVisibility(0);
        }
        forwardEvent(StringDecoder.decode("boocn_ecefenrt"), StringDecoder.decode("hrtednfeceieoCBno"), true);
    }
}
