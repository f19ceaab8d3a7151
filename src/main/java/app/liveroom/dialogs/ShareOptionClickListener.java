/*
 * Click handler whose effect depends on the shared display mode of the room prompt. In modes 3 and
 * 5 it shows a toast with a mode-specific message. In mode 4 it sends a request to accept a PK
 * re-invite and routes the success and error results to handlers. Any other mode only locks the
 * button for 600 ms.
 */
package app.liveroom.dialogs;

import android.view.View;

import kotlinx.coroutines.CoroutineStart;
import android.widget.TextView;

import com.prirerex.lite.vibe.app.R;

import app.core4.ToastHelper;
import app.lifecycle6.FlowViewModel;
import app.media5.AppUtils;
import app.dialog.internal.DialogPresenter;
import api.gson.ServiceFactory;
import app.live.api.LiveApiService;
import api.FormBodyHolder;

public final class ShareOptionClickListener implements View.OnClickListener {
    public final View view;
    public final RoomPromptDialog fragment;

    public ShareOptionClickListener(TextView view, RoomPromptDialog fragment) {
        this.view = view;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        view.setClickable(false);
        // displayMode is static, so the mode seen here is whatever was last stored by any
        // RoomPromptDialog.
        int i = RoomPromptDialog.displayMode;
        RoomPromptDialog fragment = this.fragment;
        if (i == 3) {
            kotlin.Lazy lazyValue = ToastHelper.Companion;
            ToastHelper.show(fragment.getString(R.string.jtf));
        } else if (i == 5) {
            kotlin.Lazy lazyValue2 = ToastHelper.Companion;
            ToastHelper.show(fragment.getString(R.string.jtx));
        } else if (i == 4) {
            // The request is sent with an empty form body. Wrapping it yields a view model with
            // separate success and error event streams.
            FlowViewModel viewModel = AppUtils.wrapFlowWithBuffer(ServiceFactory.getService(LiveApiService.class, true, true).acceptPkAgainInvite(FormBodyHolder.getEmptyFormBody()));
            StartRetryHandler successAction = new StartRetryHandler(fragment);
            // Success events are tied to the fragment, and StartRetryHandler receives the fragment
            // to act on.
            viewModel.successEvents.observe(fragment, successAction);
            LogEventHandler errorAction = LogEventHandler.INSTANCE;
            viewModel.errorEvents.observe(null, errorAction);
            // The load is bound to the fragment's view lifecycle owner rather than to the fragment
            // itself.
            viewModel.loadWith(fragment.getViewLifecycleOwner(), CoroutineStart.DEFAULT);
            DialogPresenter.completeFlow(viewModel);
        }
        // The lockout applies in every mode, including ones that do nothing else.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setClickable(true);
            }
        }, 600);
    }
}
