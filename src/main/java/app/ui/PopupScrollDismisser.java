/*
 * Dismisses host's avatarTipPopup whenever the list's scroll state changes, but only while
 * host.isTabsReady is false.
 */
package app.ui;

import app.call.preview.UserProfileActivity;

import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Hides the avatar tooltip popup when the list scrolls.
 */
public final class PopupScrollDismisser extends RecyclerView.OnScrollListener {
    public final UserProfileActivity host;

    public PopupScrollDismisser(UserProfileActivity host) {
        this.host = host;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        UserProfileActivity userProfileActivity = this.host;
        // Once isTabsReady is true, scrolling leaves the popup alone.
        if (!userProfileActivity.isTabsReady) {
            PopupWindow popupWindow = userProfileActivity.avatarTipPopup;
            if (popupWindow != null && popupWindow.isShowing()) {
                PopupWindow popupWindow2 = userProfileActivity.avatarTipPopup;
                if (popupWindow2 != null) {
                    popupWindow2.dismiss();
                }
            }
        }
    }
}
