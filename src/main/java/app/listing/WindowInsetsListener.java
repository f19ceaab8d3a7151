/*
 * Keeps a view above the navigation bar by setting its bottom margin to the bar's bottom inset
 * whenever window insets are applied, unless the SettleFragment root view's parent already has
 * bottom padding.
 */
package app.listing;

import StringDecoder.StringDecoder;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class WindowInsetsListener implements OnApplyWindowInsetsListener {
    public final SettleFragment host;

    public WindowInsetsListener(SettleFragment settleFragment) {
        this.host = settleFragment;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View paramView, WindowInsetsCompat insets) {
        int flag = SettleFragment.DEFAULT_FLAG;
        // Bottom inset of the navigation bars.
        int bottomMargin = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
        View rootView = host.rootView;
        ViewParent parent = rootView.getParent();
        View parentView = null;
        if (parent instanceof View) {
            parentView = (View) parent;
        }
        // For example, a 48 px inset gives a margin of 48 when that padding is 0, and a margin of
        // 0 when it is 24.
        if (parentView != null && parentView.getPaddingBottom() != 0) {
            bottomMargin = 0;
        }
        ViewGroup.LayoutParams layoutParams = paramView.getLayoutParams();
        if (layoutParams == null) {
            throw new NullPointerException(StringDecoder.decode("nnaotrnlinLaaacnpdatCtysttlor.soPctlingiols .yotu yownabuseu nxd.oetalnayedtnnr itaL ut .o- ctmruoa"));
        }
        // The view's params must be ConstraintLayout.LayoutParams, or this cast throws
        // ClassCastException.
        ViewGroup.MarginLayoutParams params = (ConstraintLayout.LayoutParams) layoutParams;
        params.bottomMargin = bottomMargin;
        paramView.setLayoutParams(params);
        // The insets are returned unchanged, so none are consumed here.
        return insets;
    }
}
