/*
 * Replays one pending action saved in Analytics. Stored room info takes priority and goes to the
 * live room service; otherwise stored payment info opens payment on the top activity. If neither
 * is set, it does nothing.
 */
package app.live.tasks;

import StringDecoder.StringDecoder;

import app.core4.ActivityTracker;
import app.core4.Logger;
import app.game.web.PayActivity;
import live.audit.LiveRoomActions;
import app.service.ServiceLocator;
import app.state.Analytics;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

public final class PendingActionRunner implements Runnable {
    @Override
    public final void run() {
        int flags = PayActivity.DEFAULT_FLAGS;
        if (Analytics.roomInfo != null) {
            Logger logger = Logger.INSTANCE;
            Logger.logInfo(StringDecoder.decode("dldC-mereHqp"), StringDecoder.decode("rwvNhioGilLeeaDogadieos luw"));
            LiveRoomActions service = (LiveRoomActions) ServiceLocator.getService(LiveRoomActions.class);
            service.updateRoomInfo(Analytics.roomInfo);
            // Returning here means payment info is ignored whenever room info is also set.
            return;
        }
        if (Analytics.payInfo != null) {
            Logger logger = Logger.INSTANCE;
            Logger.logInfo(StringDecoder.decode("CrmHpldee"), StringDecoder.decode("soiFdoiwDlgauGeololwh"));
            Activity activity = ActivityTracker.findTopActivityDefault(ActivityTracker.INSTANCE);
            // With no top activity the payment is skipped, and a top activity that is not a
            // FragmentActivity is passed as null.
            if (activity != null) {
                LiveRoomActions service = (LiveRoomActions) ServiceLocator.getService(LiveRoomActions.class);
                service.showPayment(activity instanceof FragmentActivity ? (FragmentActivity) activity : null, Analytics.payInfo);
            }
        }
    }
}
