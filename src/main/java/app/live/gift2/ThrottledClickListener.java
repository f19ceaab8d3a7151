/*
 * Handles a tap by blocking clicks for 600 ms and then checking the holder's timestamps. If
 * lastPostTime is less than 60 seconds old, it shows a notice. Otherwise, if lastShowTime is
 * nonzero, it opens a dialog from two string resources with a RecordTimeAction on the holder. In
 * the remaining case the tap does nothing beyond the throttle.
 */
package app.live.gift2;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.prirerex.lite.vibe.app.R;

import app.core4.AppResources;
import app.core4.ToastHelper;
import StringDecoder.StringDecoder;
import app.layout.CacheIndex;
import kotlin.Lazy;

public final class ThrottledClickListener implements View.OnClickListener {
    public final View view;
    public final LiveLikeHolder state;

    public ThrottledClickListener(final ImageView imageView, final LiveLikeHolder liveLikeHolder) {
        this.view = imageView;
        this.state = liveLikeHolder;
    }

    @Override
    public final void onClick(final View view) {
        final View view2 = this.view;
        view2.setClickable(false);
        final long currentTimeMillis = System.currentTimeMillis();
        final LiveLikeHolder viewState = this.state;
        // Repeated taps within a minute only show a notice.
        if (currentTimeMillis - viewState.lastPostTime < 60000L) {
            final Lazy instance = ToastHelper.instance;
            ToastHelper.show(StringDecoder.decode("Tt  r. i.uecnagrrup ytas en besleoeaenlenu athdrce teaiefs ma  iP"));
        }
        else if (viewState.lastShowTime != 0L) {
            Context context;
            if ((context = viewState.getContext()) == null) {
                context = null;
            }
            CacheIndex.Companion.showDialog(context, AppResources.getString5(R.string.jc1), StringDecoder.decode(""), AppResources.getString5(R.string.q4s), null, null, new RecordTimeAction(viewState));
        }
        // The re-enable is posted on every path, including the notice and the no-op case.
        view2.postDelayed(new ReenableClickRunnable(view2), 600L);
    }
}
