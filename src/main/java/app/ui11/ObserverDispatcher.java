/*
 * LiveData observer shared by several screens. kind chooses how a changed value is handled, and
 * target is cast to the screen that kind expects. Kind 0 dismisses the avatar edit screen's
 * loading dialog if it is showing, then toasts the message. Kind 1 stops the photo wall's refresh
 * spinner and toasts only non-empty messages. Any other kind writes an Integer count into a text
 * view on the me screen.
 */
package app.ui11;

import app.account.settings.AvatarEditActivity;
import util.ToastUtils;
import app.photowall.PhotoWallFragment;
import app.me.MeFragment;

import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class ObserverDispatcher implements Observer {
    /**
     * Must match the runtime type of target, or the cast in onChanged throws ClassCastException.
     */
    public final int kind;

    public final Object target;

    public ObserverDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 0: {
                AvatarEditActivity activity = (AvatarEditActivity) obj2;
                String message = (String) obj;
                // Dismiss the loading dialog, then show the message
                int requestCode = AvatarEditActivity.BASE_FLAG;
                // Dismissing only while the dialog is showing lets this run safely when no load
                // was in progress, and the toast still appears.
                if (activity.getLoadingDialog().isShowing()) {
                    activity.getLoadingDialog().dismiss();
                }
                kotlin.Lazy<android.os.Handler> handler = ToastUtils.instance;
                ToastUtils.show(message);
                return;
            }

            case 1: {
                PhotoWallFragment fragment = (PhotoWallFragment) obj2;
                String message = (String) obj;
                // Stop the refresh animation, show the message if non-empty
                SwipeRefreshLayout refreshLayout = fragment.getSwipeRefresh();
                // The swipe layout may be null, and the message check still runs in that case.
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }

                // An empty message only stops the spinner; a null message would throw here,
                // because length() is called on it.
                if (message.length() > 0) {
                    kotlin.Lazy<android.os.Handler> handler = ToastUtils.instance;
                    ToastUtils.show(message);
                }

                return;
            }

            default: {
                MeFragment fragment = (MeFragment) obj2;
                Integer count = (Integer) obj;
                int requestCode = MeFragment.REQUEST_CODE;
                // Nothing is written if the view is null. String.valueOf turns a count of 3 into
                // "3" and a null Integer into "null".
                TextView countView = (TextView) fragment.countView.getValue();
                if (countView != null) {
                    countView.setText(String.valueOf(count));
                }

                return;
            }

        }
    }
}
