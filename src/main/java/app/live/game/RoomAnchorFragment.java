/*
 * Room presenter that shows a counter text inside a tappable container. bindView finds both views
 * and shows the container only when the room matches and a stored switch for the room's type is
 * on. A tap on the container opens a dialog. Each room info update lazily obtains a RankViewModel
 * from the host activity. For the current anchor, or for a same-room viewer who is not the
 * interviewee, it then requests the anchor species value for the current uid and hands the result
 * to ScoreTextCallback. BetaMessage bus events also write the text directly.
 */
package app.live.game;

import app.live.base.RoomPresenter;

import app.banner3.RankViewModel;

import app.user3.UserManager;

import app.live.api.LiveApiService;

import api.gson.ServiceFactory;

import requestkit.RequestFactory;

import request.RequestWrapper;

import app.dispatch2.AppUtils;

import app.ui12.KvStore;
import app.ui12.ViewAndNetUtil;


import org.greenrobot.eventbus.Subscribe;

import app.event2.BindEventBus;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.live.base_comm.BaseRoomParams;
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo;

import kotlinx.coroutines.CoroutineStart;
import StringDecoder.StringDecoder;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import org.greenrobot.eventbus.ThreadMode;

import app.user5.BetaMessage;

@BindEventBus
public final class RoomAnchorFragment extends RoomPresenter {
    /**
     * Container that bindView shows or hides and wires to RoomClickListener; null until bindView
     * runs.
     */
    public ConstraintLayout layout;
    /**
     * Target of the formatted count; null until bindView, and onRefreshAnchorSpecie skips the
     * update while it is null.
     */
    public TextView specieText;
    /**
     * Created on the first onRoomInfoUpdated and reused on later updates.
     */
    public RankViewModel viewModel;

    @Override
    public final void onRelease() {
    }

    @Override
    public final void onRoomInfoUpdated(LiveRoomInfo liveRoomInfo) {
        // The provider is scoped to the host activity, so get returns that activity's existing
        // RankViewModel if one was already created.
        if (this.viewModel == null) {
            androidx.fragment.app.FragmentActivity owner = this.host;
            if (owner == null) {
                owner = null;
            }
            this.viewModel = (RankViewModel) new ViewModelProvider(owner).get(RankViewModel.class);
        }
        RankViewModel model = null;
        // Nothing is requested for this update unless the user is the current anchor, or is in the
        // same room and is not the interviewee.
        if (UserManager.isCurrentAnchor() || (isSameRoom() && !AppUtils.isCurrentUserInterviewee())) {
            RankViewModel current = this.viewModel;
            if (current != null) {
                model = current;
            }
            String uid = UserManager.getUid();
            // The uid sent is the current user's own uid from UserManager.
            RequestWrapper flow = RequestFactory.wrap(ServiceFactory.create(LiveApiService.class, true, true).anchorSpecies(uid));
            // Launched in the view model's coroutine scope, which ends when the view model is
            // cleared, and observed through lifecycleOwner with ScoreTextCallback handling the
            // result.
            flow.launchIn(androidx.lifecycle.ViewModelKt.getViewModelScope(model), CoroutineStart.DEFAULT);
            flow.observe(this.lifecycleOwner, new ScoreTextCallback(this));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRefreshAnchorSpecie(BetaMessage message) {
        TextView textView = this.specieText;
        if (textView != null) {
            textView.setText(app.game.AppUtils.formatCompactCount(Integer.valueOf(message.value)));
        }
    }

    @Override
    public final void bindView(View view) {
        boolean enabled;
        this.specieText = (TextView) view.findViewById(R.id.he8);
        this.layout = (ConstraintLayout) view.findViewById(R.id.o0q);
        BaseRoomParams baseRoomParams = this.roomParams;
        // Video rooms read one stored switch and audio rooms another, both defaulting to false; a
        // room of neither kind, or missing params, keeps the container hidden.
        if (baseRoomParams == null || !baseRoomParams.isVideoRoom()) {
            BaseRoomParams audioParams = this.roomParams;
            if (audioParams != null && audioParams.isAudioRoom()) {
                enabled = KvStore.getBoolean2(StringDecoder.decode("gmoasyrme__e_r_wonaoojhm"), false);
            } else {
                enabled = false;
            }
        } else {
            enabled = KvStore.getBoolean2(StringDecoder.decode("pomrmntoasjhrooy_yar_w_e_"), false);
        }
        ConstraintLayout constraintLayout = this.layout;
        if (constraintLayout != null) {
            // The container is visible only when isSameRoom is true and the switch for this room
            // type is on; otherwise it is gone.
            ViewAndNetUtil.setVisibleOrGone(constraintLayout, isSameRoom() && enabled);
        }
        ConstraintLayout clickableLayout = this.layout;
        if (clickableLayout != null) {
            // The listener receives the layout itself, which it disables for 600 ms on each tap.
            clickableLayout.setOnClickListener(new RoomClickListener(clickableLayout, this));
        }
    }

    public RoomAnchorFragment(View view, LifecycleOwner owner) {
        super(view, owner);
    }
}
