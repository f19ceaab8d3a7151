/*
 * A centered dialog fragment that cannot be cancelled by back press or outside touch. Its confirm
 * view gets an AnalyticsClickListener when data is bound.
 */
package app.ui.dialog;

import android.view.View;
import android.widget.TextView;

import com.prirerex.lite.vibe.app.R;

import app.ui12.ViewAndNetUtil;
import app.ui14.BaseDialogFragment;

public final class ConfirmDialogFragment extends BaseDialogFragment {
    public static final int $stable = 0;

    @Override
    public int getGravity() {
        // 17 is Gravity.CENTER.
        return 17;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ma5;
    }

    @Override
    public void initViews() {
        setCancelable(false);
    }

    @Override
    public boolean isCancelOnTouchOutside() {
        return false;
    }

    @Override
    public void bindData() {
        View view = this.getRootView();
        // If there is no root view yet, or the layout lacks tvConfirm, the null checks skip wiring
        // and the confirm view stays without a listener.
        if (view != null) {
            TextView textView = (TextView) view.findViewById(R.id.tvConfirm);
            if (textView != null) {
                textView.setOnClickListener(new AnalyticsClickListener());
            }
        }
    }

    @Override
    public int getWidth() {
        // -2 is WRAP_CONTENT, so the width follows the content while the height is fixed at 288
        // dp.
        return -2;
    }

    @Override
    public int getHeight() {
        return (int) ViewAndNetUtil.dp2px(288);
    }
}
