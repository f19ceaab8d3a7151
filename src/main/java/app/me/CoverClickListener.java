package app.me;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

/**
 * PreviewFragment's cover picture, in the shape of the page's other click listeners: the view is
 * unclickable for 600 ms so a double tap acts once. A tap leaves the preview through the hosting
 * screen's back path (PreviewActivity asks first in preview-only mode, else closes), as the
 * screen's own cover view closes it. The tree gives no other action for this view.
 */
public final class CoverClickListener implements View.OnClickListener {

    public final View view;
    public final PreviewFragment fragment;

    public CoverClickListener(ImageView view, PreviewFragment fragment) {
        this.view = view;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View it) {
        view.setClickable(false);
        FragmentActivity activity = fragment.getActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.onBackPressed();
        }
        view.postDelayed(new ReenableClickRunnable(view), 600L);
    }
}
