/*
 * Click handler on the header's image view. Unless a flag is pending, it opens the image picker
 * and records a click event for room type 2 or 0. It then re-enables the view after 600 ms.
 */
package app.live.room3;

import StringDecoder.StringDecoder;

import android.view.View;

import com.google.android.material.imageview.ShapeableImageView;

import app.live.model2.LiveRoomConfig;

public final class ThrottledClickListener implements View.OnClickListener {
    public final View presenter;
    public final LiveRoomHeaderViewHolder view;

    public ThrottledClickListener(ShapeableImageView shapeableImageView, LiveRoomHeaderViewHolder liveRoomHeaderViewHolder) {
        this.presenter = shapeableImageView;
        this.view = liveRoomHeaderViewHolder;
    }

    @Override
    public final void onClick(View v) {
        View owner = this.presenter;
        owner.setClickable(false);
        LiveRoomHeaderViewHolder liveRoomHeaderViewHolder = this.view;
        // With flagPending set, the click is dropped but the 600 ms lockout still applies.
        if (!liveRoomHeaderViewHolder.flagPending) {
            LiveRoomConfig liveRoomConfig = liveRoomHeaderViewHolder.currentUser;
            // Worked cases: roomType 2 takes the else branch, roomType 0 takes the inner branch,
            // and a null config or any other type, such as 1, opens nothing. Both opening branches
            // do the same thing.
            if (liveRoomConfig == null || liveRoomConfig.getRoomType() != 2) {
                LiveRoomConfig liveRoomConfig2 = liveRoomHeaderViewHolder.currentUser;
                if (liveRoomConfig2 != null && liveRoomConfig2.getRoomType() == 0) {
                    LiveRoomConfig liveRoomConfig3 = liveRoomHeaderViewHolder.currentUser;
                    // The null check repeats the branch test, so the picker always receives the
                    // room type as a non-null Integer.
                    LiveRoomHeaderViewHolder.openImagePicker(liveRoomHeaderViewHolder, liveRoomConfig3 != null ? Integer.valueOf(liveRoomConfig3.getRoomType()) : null);
                    LiveRoomHeaderViewHolder.Companion.trackEvent(StringDecoder.decode("cevro"), StringDecoder.decode("ccikl"));
                }
            } else {
                LiveRoomConfig liveRoomConfig4 = liveRoomHeaderViewHolder.currentUser;
                LiveRoomHeaderViewHolder.openImagePicker(liveRoomHeaderViewHolder, liveRoomConfig4 != null ? Integer.valueOf(liveRoomConfig4.getRoomType()) : null);
                LiveRoomHeaderViewHolder.Companion.trackEvent(StringDecoder.decode("cevro"), StringDecoder.decode("ccikl"));
            }
        }
        // Scheduled whichever branch ran, so the view always becomes clickable again.
        owner.postDelayed(new ClickReenableRunnable(owner), 600L);
    }
}
