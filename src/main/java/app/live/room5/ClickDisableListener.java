/*
 * Handles a tap on a text view in the fans rank screen by disabling the view, posting room command
 * 8207 with a FALSE payload on the app event bus, and reporting an analytics event that carries
 * the room type. It then posts a ClickReenableTask that makes the view clickable again 600 ms
 * later.
 */
package app.live.room5;

import android.view.View;
import android.widget.TextView;

import app.analytics4.EventBuilder;
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo;
import StringDecoder.StringDecoder;
import app.event2.AppEventBus;
import log.api.Analytics;
import app.liveroom.model.NotificationCmdSuccess;
import app.util.text.TextBuilders;
import app.banner3.LiveRoomViewModel;

public final class ClickDisableListener implements View.OnClickListener {
    public final View view;
    public final FansRankFragment fragment;

    public ClickDisableListener(TextView view, FansRankFragment fragment) {
        this.view = view;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View clicked) {
        View view = this.view;
        // Further taps are ignored until the ClickReenableTask posted at the end runs.
        view.setClickable(false);
        AppEventBus bus = AppEventBus.INSTANCE;
        // LiveRoomFragment4.onRoomEvent acts only on 8198, 8201 and 8206, so it ignores this
        // command.
        AppEventBus.post(new NotificationCmdSuccess(8207, Boolean.FALSE));
        String action = StringDecoder.decode("ccikl");
        LiveRoomViewModel viewModel = fragment.roomViewModel;
        LiveRoomInfo info = viewModel.roomInfo.getValue();
        // Uses "-1" when the view model holds no room info yet, so the report always has a room
        // type.
        String roomType = String.valueOf(info != null ? info.getRoomType() : -1);
        String empty = StringDecoder.decode("");
        EventBuilder params = new EventBuilder(StringDecoder.decode("lrp_vsseu_iuil_te"));
        TextBuilders.setTwoEncoded("et_netcnoavi", params, action, "rompyoeT", roomType);
        params.put(StringDecoder.decode("meoeytdp_"), empty);
        Analytics.EventDispatcher.report(params, false, 3);
        // Re-enable the view after a short pause to block repeated taps.
        view.postDelayed(new ClickReenableTask(view), 600L);
    }
}
