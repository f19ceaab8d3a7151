/*
 * Handles the submit tap on a party room form. It checks that the title and content are non-blank,
 * then sends an updateRoom request built from the form, both room view models and the selected
 * game, and attaches success and error observers. The view is made unclickable for the whole
 * handler, and ClickEnableRunnable is posted on it 600 ms later on every path.
 */
package app.live.room5;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelKt;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.lib_commons.model.live.GameInfo;

import app.lifecycle6.FlowViewModel;
import kotlinx.coroutines.CoroutineStart;
import StringDecoder.StringDecoder;
import app.dialog.internal.DialogPresenter;
import kotlin.Lazy;
import app.live.api.LiveApiService;
import app.metrics4.CountFlagPair;
import api.gson.ServiceFactory;
import app.media5.FlowUtils;
import app.live.room3.AnchorCardHolder;
import kotlin.text.StringsKt;
import app.core4.AppResources;
import app.core4.ToastHelper;
import app.banner3.LiveRoomViewModel;
import app.banner3.PartyRoomViewModel;

public final class SubmitClickListener implements View.OnClickListener {
    public final View view;
    public final PartyRoomFragment host;

    public SubmitClickListener(TextView view, PartyRoomFragment host) {
        this.view = view;
        this.host = host;
    }

    @Override
    public final void onClick(View clickedView) {
        View view = this.view;
        int defaultCount = 0;
        // Set before validation so a quick second tap cannot start a second request; both
        // validation failures still fall through to the delayed post at the end.
        view.setClickable(false);

        PartyRoomFragment host = this.host;
        AnchorCardHolder coverImageView = host.roomViews;
        TextView titleView = coverImageView.getTitleView();

        // A title of only whitespace trims to empty, so it shows a toast and no request is sent.
        String chosenGenderOption = StringsKt.trim((CharSequence) titleView.getText().toString()).toString();

        if (chosenGenderOption.length() == 0) {
            Lazy toastHolder = ToastHelper.holder;
            ToastHelper.show(AppResources.getString(R.string.jt6));
        } else {
            PartyRoomViewModel viewModel = host.viewModel;
            // roomIdText must already hold a value here. Its trimmed content must be non-empty, or
            // a different toast is shown instead.
            String content = viewModel.roomIdText.getValue().content;
            if (StringsKt.trim((CharSequence) content).toString().length() == 0) {
                Lazy toastHolder = ToastHelper.holder;
                ToastHelper.show(host.getString(R.string.jgk));
            } else {
                // The id falls back to a decoded constant when either gameInfo or its id is
                // missing, so the request never gets a null game id.
                GameInfo gameInfo = host.viewModel.roomIdText.getValue().gameInfo;
                String gameId;
                if (gameInfo != null) {
                    gameId = gameInfo.getGameId();
                } else {
                    gameId = null;
                }
                if (gameId == null) {
                    gameId = StringDecoder.decode("");
                }

                PartyRoomViewModel partyRoomViewModel = host.viewModel;

                AnchorCardHolder coverImageView1 = host.roomViews;
                String avatarUrl = coverImageView1.getAvatarUrl();

                TextView titleViewCopy = coverImageView1.getTitleView();

                // The title is sent as typed, untrimmed, even though the check above used the
                // trimmed text.
                String titleName = titleViewCopy.getText().toString();

                LiveRoomViewModel liveRoomViewModel = host.roomViewModel;
                String roomName = liveRoomViewModel.getRoomName();
                PartyRoomViewModel viewModel1 = host.viewModel;

                CountFlagPair count = viewModel1.roomIdText.getValue().countInfo;

                // A missing countInfo sends a count of 0.
                int countVal = count != null ? count.count : defaultCount;

                String topicId = StringDecoder.decode("in_live");
                // The service is fetched with two true flags and the call is wrapped in a
                // FlowViewModel. completeFlow is applied before loading starts, and the load runs
                // in the party view model's scope, so it is cancelled when that view model is
                // cleared.
                FlowViewModel requestFlow = FlowUtils.wrap(
                        ServiceFactory.getService(LiveApiService.class, true, true)
                                .updateRoom(avatarUrl, titleName, content, gameId, 2, roomName, countVal, topicId));

                DialogPresenter.completeFlow(requestFlow);

                requestFlow.loadOn(ViewModelKt.getViewModelScope(partyRoomViewModel), CoroutineStart.DEFAULT);

                // On success PartyDataChangeChecker gets the host and the same gameId that was
                // sent; failures go to ProfileUpdateHandler.
                PartyDataChangeChecker successFlowObserver =
                        new PartyDataChangeChecker(
                                host,
                                gameId
                        );
                requestFlow.successEvents.observe(null, successFlowObserver);
                ProfileUpdateHandler errorFlowObserver =
                        new ProfileUpdateHandler(host);
                requestFlow.errorEvents.observe(null, errorFlowObserver);
            }
        }

        view.postDelayed(new ClickEnableRunnable(view), 600L);
    }
}
