/*
 * Positions and shows a tooltip popup next to the item at position in host's giftList. It does
 * nothing if that item has no laid-out view. Otherwise it inflates the tooltip layout into a
 * wrap-content PopupWindow and stores it in host.avatarTipPopup, where PopupScrollDismisser can
 * find it. It then chooses start or end alignment from how much screen width lies to the right of
 * the item's centre. When end-aligned, it moves the arrow image so the arrow still points at the
 * item.
 */
package app.ui;

import app.call.preview.UserProfileActivity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.prirerex.lite.vibe.app.R;

import app.core4.ClickUtils;
import display.DisplayInfo;
import app.ui12.FeatureFlags;
import app.message2.AnalyticsTracker;

/**
 * Shows the tooltip popup anchored to the list item at the given position.
 */
public final class TooltipShower implements Runnable {
    public final UserProfileActivity host;
    public final int position;
    public final String text;

    public TooltipShower(UserProfileActivity host, int position, String text) {
        this.host = host;
        this.position = position;
        this.text = text;
    }

    @Override
    public final void run() {
        View findViewByPosition;
        View inflate;
        TextView textView;
        ImageView imageView;
        ImageView imageView2;
        PopupWindow popupWindow;
        ViewGroup.LayoutParams layoutParams;
        UserProfileActivity userProfileActivity = this.host;
        RecyclerView recyclerView = userProfileActivity.giftList;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Without a layout manager, or when the item at position is not currently laid out, the
        // view is null and run returns without showing anything.
        if (layoutManager != null) {
            findViewByPosition = layoutManager.findViewByPosition(this.position);
        } else {
            findViewByPosition = null;
        }
        if (findViewByPosition != null) {
            String str = this.text;
            if (str == null) {
                str = StringDecoder.StringDecoder.decode("");
            }
            inflate = userProfileActivity.getLayoutInflater().inflate(R.layout.sfl, (ViewGroup) null);
            textView = (TextView) inflate.findViewById(R.id.hn3);
            imageView = (ImageView) inflate.findViewById(R.id.o3r);
            imageView2 = (ImageView) inflate.findViewById(R.id.o3m);
            // -2 is WRAP_CONTENT for both width and height, so the popup takes the size of the
            // inflated content.
            userProfileActivity.avatarTipPopup = new PopupWindow(inflate, -2, -2);
            textView.setText(str);
            ClickUtils.setDebouncedClick(imageView, new PopupDismissHandler(userProfileActivity));
            int[] iArr = new int[2];
            findViewByPosition.getLocationInWindow(iArr);
            // i is the item's horizontal centre in window coordinates; for example, a view at x
            // 900 with width 100 gives i = 950.
            int i = iArr[0] + (findViewByPosition.getWidth() / 2);
            // If more than 170 dp remain right of the centre, the popup fits when start-aligned.
            // 8388611 is Gravity.START, and the -10 x offset nudges it left.
            if (DisplayInfo.screenWidth - i > FeatureFlags.ViewAndNetUtil.dpToPxInt(170)) {
                popupWindow = userProfileActivity.avatarTipPopup;
                if (popupWindow != null) {
                    popupWindow.showAsDropDown(findViewByPosition, -10, 0, 8388611);
                }
            } else {
                layoutParams = imageView2.getLayoutParams();
                if (layoutParams == null) {
                    throw new NullPointerException(StringDecoder.StringDecoder.decode("nnaotrnlinLaaacnpdatCtysttlor.soPctlingiols .yotu yownabuseu nxd.oetalnayedtnnr itaL ut .o- ctmruoa"));
                }
                // The cast relies on the arrow view's params being ConstraintLayout params; a view
                // without params stops at the exception above.
                ConstraintLayout.LayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) layoutParams;
                // Shift the arrow so it keeps pointing at the item when the popup is aligned to the end
                layoutParams2.setMarginStart(FeatureFlags.ViewAndNetUtil.dpToPxInt(200) - (DisplayInfo.screenWidth - i));
                imageView2.setLayoutParams(layoutParams2);
                popupWindow = userProfileActivity.avatarTipPopup;
                if (popupWindow != null) {
                    // 8388613 is Gravity.END. Continuing the example with a 1080 px screen, 130 px
                    // remain, so if dpToPxInt(200) returns 600 the arrow margin becomes 470 px.
                    popupWindow.showAsDropDown(findViewByPosition, 0, 0, 8388613);
                }
            }
            // Reported after either show branch, and only when an item view was found.
            AnalyticsTracker.RequestSender.sendStatusThirtyEight(StringDecoder.StringDecoder.decode("shwo"));
        }
    }
}
