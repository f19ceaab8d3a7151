/*
 * On a tap, disables the stored view and, when the host has user info, requests that user's
 * live-room status through a buffered flow loaded in the view model's scope. Success events go to
 * a PartyRoomStatusHandler observed against the host, and the flow is passed to
 * DialogPresenter.completeFlow. After both branches, the view is re-enabled 600 ms later.
 */
package app.ui;

import api.gson.ServiceFactory;
import app.api3.UserApi;
import app.call.preview.UserProfileActivity;
import kotlinx.coroutines.CoroutineStart;
import app.dialog.internal.DialogPresenter;
import app.media5.AppUtils;
import app.lifecycle6.FlowViewModel;
import app.upload4.UserProfileViewModel;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.airbnb.lottie.LottieAnimationView;
import com.prirerex.lite.vibe.app.lib_commons.model.UserProperties;

public final class UserActionClickListener implements View.OnClickListener {

    public final View view;
    public final UserProfileActivity host;
    public final UserProfileActivity activity;

    public UserActionClickListener(LottieAnimationView view, UserProfileActivity host, UserProfileActivity activity) {
        this.view = view;
        this.host = host;
        this.activity = activity;
    }

    @Override
    public final void onClick(View clicked) {
        View view = this.view;
        // Disabling the stored view, which may differ from the clicked one, blocks repeat taps
        // until the delayed re-enable.
        view.setClickable(false);
        UserProfileActivity host = this.host;
        UserProperties userInfo = host.userInfo;
        // Without user info there is no uid, so only the re-enable step runs.
        if (userInfo != null) {
            UserProfileViewModel userViewModel = host.userViewModel;
            if (userViewModel == null) {
                userViewModel = null;
            }
            String uid = userInfo.getUid();
            FlowViewModel flow = AppUtils.wrapFlowWithBuffer(
                    ServiceFactory.createApiService(UserApi.class, true, true).getInLiveRoomStatus(uid));
            flow.loadOn(ViewModelKt.getViewModelScope(userViewModel), CoroutineStart.DEFAULT);
            PartyRoomStatusHandler handler = new PartyRoomStatusHandler(activity, host);
            // Observing with the host as owner ties delivery of success results to the activity's
            // lifecycle.
            flow.successEvents.observe(host, handler);
            DialogPresenter.completeFlow(flow);
        }
        view.postDelayed(new UserActionClickReenabler(view), 600L);
    }
}
