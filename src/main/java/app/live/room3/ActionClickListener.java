/*
 * Handles taps on the live room header: it blocks repeat taps for 600 ms, and opens the image
 * picker and records a click event. The picker and event happen only when no action is pending and
 * the holder's current user config reports room type 2.
 */
package app.live.room3;

import android.view.View;
import android.widget.TextView;

import app.live.model2.LiveRoomConfig;

public final class ActionClickListener implements View.OnClickListener {

    public final View owner;
    public final LiveRoomHeaderViewHolder view;

    public ActionClickListener(TextView owner, LiveRoomHeaderViewHolder view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        View target = this.owner;
        // The view is made unclickable before any work and made clickable again by the delayed
        // runnable, so taps inside that window are dropped.
        target.setClickable(false);
        LiveRoomHeaderViewHolder holder = this.view;

        if (!holder.flagPending) {
            LiveRoomConfig config = holder.currentUser;
            if (config != null && config.getRoomType() == 2) {
                LiveRoomConfig config2 = holder.currentUser;
                // The room type is read again from the holder field; after the check above it is
                // 2, and that value is passed to openImagePicker.
                Integer roomType = config2 != null ? config2.getRoomType() : null;
                LiveRoomHeaderViewHolder.openImagePicker(holder, roomType);
                LiveRoomHeaderViewHolder.Companion.trackEvent(StringDecoder.StringDecoder.decode("cevro"),
                        StringDecoder.StringDecoder.decode("ccikl"));
            }
        }
        target.postDelayed(new Runnable() {
            @Override
            public void run() {
                target.setClickable(true);
            }
        }, 600L);
    }
}
