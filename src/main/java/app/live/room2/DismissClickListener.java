/*
 * Click handler that dismisses a dialog and records the action with AnalyticsTracker, while
 * guarding the view it is attached to against repeat taps.
 */
package app.live.room2;

import android.app.Dialog;
import android.view.View;

import app.message2.AnalyticsTracker;
import com.prirerex.lite.vibe.app.live.base_comm.BaseRoomParams;
import params.ParamsEncoder;
import app.live.base.RoomPresenter;
import StringDecoder.StringDecoder;

public final class DismissClickListener implements View.OnClickListener {
    public final Dialog $dialog;
    public final View $it;
    public final PipLiveController $roomInfo;

    public DismissClickListener(View view, Dialog dialog, PipLiveController controller) {
        this.$it = view;
        this.$dialog = dialog;
        this.$roomInfo = controller;
    }

    public static final class ClickableRestorer implements Runnable {
        public final View $it;

        public ClickableRestorer(View view) {
            this.$it = view;
        }

        @Override
        public final void run() {
            this.$it.setClickable(true);
        }
    }

    @Override
    public final void onClick(View view) {
        View outline = this.$it;
        // The view is disabled before any other work and re-enabled by ClickableRestorer 600 ms
        // later, so a quick double tap cannot dismiss or report twice.
        outline.setClickable(false);
        this.$dialog.dismiss();
        String opVal = StringDecoder.decode("setting");
        RoomPresenter room = this.$roomInfo;
        BaseRoomParams roomParams = room.roomParams;
        // Without room params, the room type is reported as -1.
        String roomId = String.valueOf(roomParams == null ? -1 : roomParams.getRoomType());
        String occasion2 = StringDecoder.decode("csoel");
        BaseRoomParams roomParams2 = room.roomParams;
        String encoded;
        if (roomParams2 != null) {
            encoded = ParamsEncoder.encode(roomParams2);
        } else {
            encoded = null;
        }
        // When there are no room params, a decoded fallback string is sent in place of the encoded
        // params.
        AnalyticsTracker.sendTripleOne(opVal, roomId, occasion2, encoded == null ? StringDecoder.decode("") : encoded);
        outline.postDelayed(new ClickableRestorer(outline), 600L);
    }
}
