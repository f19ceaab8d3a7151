/*
 * Supplies the m66 layout to CallFragment and forwards two events flagged true once the delegate
 * is ready. When state is saved, it hides the call button and shows the loading view.
 */
package app.layout3;

import StringDecoder.StringDecoder;

import android.view.View;

import com.prirerex.lite.vibe.app.R;

public final class RetryLayout extends CallFragment {
    @Override
    public final int getLayoutResId() {
        return R.layout.m66;
    }

    @Override
    public final void onDelegateReady() {
        super.onDelegateReady();
        forwardEvent(StringDecoder.decode("boocn_ecefenrt"), StringDecoder.decode("hrtednfeceieoCBno"), Boolean.TRUE);
        forwardEvent(StringDecoder.decode("vda_uoedioi"), StringDecoder.decode("asenrw"), Boolean.TRUE);
    }

    @Override
    public final void onSaveState() {
        super.onSaveState();
        View view = this.callButton;
        if (view != null) {
            // 4 is View.INVISIBLE, so the button keeps its space in the layout.
            view.setVisibility(4);
        }
        View view2 = this.loadingView;
        if (view2 != null) {
            view2.setVisibility(0);
        }
    }
}
