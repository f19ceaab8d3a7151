package app.dispatch5;

import android.view.View;

import com.prirerex.lib.gift.view.LiveRoomGiftStreamerLayout;
import com.prirerex.lite.vibe.app.lib_commons.model.gift.StreamerGift;

import app.model.data.StreamerGiftOrder;

import app.dialog.internal.ViewUtils;

import app.ui12.ActivityHelper;

import app.event2.EventBus;

/**
 * One task type carries two jobs picked by opcode. Only 0 takes the first branch; any other value
 * takes the gift branch, so subject and data must match that branch's casts or run() throws
 * ClassCastException.
 */
public final class GiftDisplayTask implements Runnable {
    public final int opcode;
    public final Object subject;
    public final int code;
    public final Object data;

    public GiftDisplayTask(Object subject, int code, int opcode, Object data) {
        this.opcode = opcode;
        this.subject = subject;
        this.code = code;
        this.data = data;
    }

    @Override
    public final void run() {
        switch (this.opcode) {
            default:
                View view = (View) this.subject;
                StreamerGift gift = (StreamerGift) this.data;
                int defaultIndex = LiveRoomGiftStreamerLayout.defaultIndex;
                // Post the gift together with the view's on-screen position
                if (!ActivityHelper.isInactive(ViewUtils.getActivity(view))) {
                    // Filled by getLocationOnScreen as {x, y} in screen pixels.
                    int[] location = {0, 0};
                    view.getLocationOnScreen(location);
                    EventBus eventBus = EventBus.INSTANCE;
                    EventBus.post(new StreamerGiftOrder(this.code, location, gift));
                }
                return;
        }
    }
}
