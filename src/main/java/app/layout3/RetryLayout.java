package app.layout3;

import StringDecoder.StringDecoder2;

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
        // Each time the delegate becomes ready, both events are forwarded with TRUE, in this
        // order.
        forwardEvent(StringDecoder2.decode("boocn_ecefenrt"), StringDecoder2.decode("hrtednfeceieoCBno"), Boolean.TRUE);
        forwardEvent(StringDecoder2.decode("vda_uoedioi"), StringDecoder2.decode("asenrw"), Boolean.TRUE);
    }

    @Override
    public final void onSaveState() {
        super.onSaveState();
        View view = this.callButton;
        if (view != null) {
            // 4 is View.INVISIBLE, so the call button keeps its layout space while hidden. Each
            // view is changed only if it exists.
            view.setVisibility(4);
        }
        View view2 = this.loadingView;
        if (view2 != null) {
            view2.setVisibility(0);
        }
    }
}
