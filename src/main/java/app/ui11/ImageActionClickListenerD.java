/*
 * Click handler that shows a tip anchored to the activity's fourth action image, with text from a
 * string resource. The tapped view is made unclickable before the tip is shown.
 * ImageActionReenablerD makes it clickable again 600 ms later, so taps in that window do not show
 * the tip again.
 */
package app.ui11;

import app.account.settings.AnchorIncomeActivity;
import app.chat.message.ContextHolder;

import android.view.View;
import android.widget.ImageView;

import com.prirerex.lite.vibe.app.R;

public final class ImageActionClickListenerD implements View.OnClickListener {

    public final View button;
    public final AnchorIncomeActivity host;
    public final AnchorIncomeActivity fragment;

    public ImageActionClickListenerD(ImageView imageView, AnchorIncomeActivity outer, AnchorIncomeActivity qx) {
        this.button = imageView;
        this.host = outer;
        this.fragment = qx;
    }

    @Override
    public final void onClick(View view) {
        View button = this.button;
        button.setClickable(false);

        AnchorIncomeActivity fragment = this.fragment;
        ImageView imageView = fragment.imageAction4;
        String label = fragment.getString(R.string.q1x);
        // The tip is shown through host, while its anchor view and label are read from fragment.
        ContextHolder.showTip(host, imageView, label);

        button.postDelayed(new ImageActionReenablerD(button), 600L);
    }
}
