/*
 * Handles a click by disabling the view, dismissing the MapTabsFragment, then making the view
 * clickable again 600 ms later through a posted DismissEnabler.
 */
package app.dialog5;

import android.view.View;
import android.widget.ImageView;

/**
 * 关闭按钮点击监听器
 */
public final class DismissClickListener2 implements View.OnClickListener {
    public final MapTabsFragment fragment;
    public final View view;

    public DismissClickListener2(ImageView view, MapTabsFragment fragment) {
        this.view = view;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Turning clickability off first blocks repeat taps until the delayed runnable restores
        // it.
        view.setClickable(false);
        fragment.dismiss();
        view.postDelayed(new DismissEnabler(view), 600L);
    }
}
