/*
 * Room presenter that wires two constraint layouts and shows or hides the first one in response to
 * event-bus events. bindView looks each layout up in the host view first and then in the given
 * view. It keeps the first layout and gives it a RoomClickListener, whose click posts code 4143
 * back over the bus. Codes 4117 and 4143 hide the stored layout, while a ParamBinding with code
 * 81926 shows it again and logs it. The resume, release and room-info hooks are empty.
 */
package app.live.gift2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import StringDecoder.StringDecoder;
import app.live4.NoOpClickListener;
import org.greenrobot.eventbus.Subscribe;
import app.event2.BindEventBus;
import app.live.ctrl.ValueBox;
import app.live.model2.ParamBinding;
import app.live.base.RoomPresenter;
import app.ui12.ViewAndNetUtil;
import app.core4.Logger;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo;

import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public final class LiveRoomEventHandler extends RoomPresenter {
    public ConstraintLayout layout;

    public LiveRoomEventHandler(View view, LifecycleOwner lifecycleOwner) {
        super(view, lifecycleOwner);
    }

    @Override
    public final void bindView(View view) {

        // Falls back to the passed view only when the host has no such child; if neither has it,
        // layout stays null and both event handlers skip it.
        ConstraintLayout constraintLayout = (ConstraintLayout) host.findViewById(R.id.dnk);
        if (constraintLayout == null) {
            constraintLayout = (ConstraintLayout) view.findViewById(R.id.dnk);
        }
        this.layout = constraintLayout;
        if (constraintLayout != null) {
            constraintLayout.setOnClickListener(new RoomClickListener(constraintLayout));
        }

        ConstraintLayout constraintLayout2 = (ConstraintLayout) host.findViewById(R.id.dhs);
        if (constraintLayout2 == null) {
            constraintLayout2 = (ConstraintLayout) view.findViewById(R.id.dhs);
        }
        if (constraintLayout2 != null) {
            // A listener that does nothing still makes the view clickable, so taps on it are
            // consumed rather than passed to the views behind it.
            constraintLayout2.setOnClickListener(new NoOpClickListener());
        }

    }

    @Override
    public final void onResumed() {
    }

    @Override
    public final void onRelease() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onLiveRoomEvent(ValueBox valueBox) {
        // 4143 is the code RoomClickListener posts, so a tap on the layout hides it through this
        // handler, which runs on the main thread.
        if (valueBox.getCode() == 4117 || valueBox.getCode() == 4143) {
            ConstraintLayout constraintLayout = this.layout;
            if (constraintLayout != null) {
                ViewAndNetUtil.setVisibleOrGone(constraintLayout, false);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onLiveUtilBtnEvent(ParamBinding event) {
        if (event.getCode() == 81926) {
            ConstraintLayout constraintLayout = this.layout;
            if (constraintLayout != null) {
                ViewAndNetUtil.setVisibleOrGone(constraintLayout, true);
            }
            Logger logger = Logger.INSTANCE;
            Logger.log(StringDecoder.decode("MBoUnionrlrlCnteitlta"), StringDecoder.decode("oin_B_oiUeBNIiiET_KtlV_CltORatNEUvMnBOMtOLT=TnMncCEET evL n") + layout);
        }
    }

    @Override
    public final void onRoomInfoUpdated(LiveRoomInfo liveRoomInfoBean) {
    }
}
