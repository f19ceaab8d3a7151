/*
 * Click listener for a frame layout. It locks clicks, hides the fragment's clickLayout and stores
 * false under a preference key. When privacy has not been accepted, it also shows a layout found
 * inside the second child of swipeCardLayout. Clicks are re-enabled 600 ms later through the
 * nested ClickableReset.
 */
package app.valdazo;

import StringDecoder.StringDecoder;

import app.prefs3.AppPrefs;

import kotlin.Lazy;

import app.dialog.internal.ViewUtils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.prirerex.lite.vibe.app.R;

public final class ValdaZoClickListener implements View.OnClickListener {
    public final View view;
    public final ValdaZoFragment fragment;

    public ValdaZoClickListener(FrameLayout view, ValdaZoFragment fragment) {
        this.view = view;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View clickedView) {
        View view = this.view;
        view.setClickable(false);
        ValdaZoFragment fragment = this.fragment;
        ViewUtils.hide(fragment.clickLayout);
        Lazy prefsLazy = AppPrefs.prefsLazy;
        // Written before the privacy check, so the preference is set to false on every tap.
        AppPrefs.getPrefs().putBoolean(StringDecoder.decode("fthermescti__rtan"), false);
        if (!AppPrefs.isPrivacyAccepted()) {
            ViewGroup group = fragment.swipeCardLayout;
            LinearLayout layout = null;
            View childAt;
            if (group != null) {
                // Index 1 is the second child; getChildAt returns null when the group has fewer
                // children, and show then receives null.
                childAt = group.getChildAt(1);
            } else {
                childAt = null;
            }
            ViewUtils.show(childAt != null ? (LinearLayout) childAt.findViewById(R.id.ojk) : layout);
        }
        view.postDelayed(new ClickableReset(view), 600L);
    }

    public static final class ClickableReset implements Runnable {
        public final View view;

        public ClickableReset(View view) {
            this.view = view;
        }

        @Override
        public final void run() {
            view.setClickable(true);
        }
    }
}
