/*
 * Click handler on the avatar edit screen that launches a SuccessCheckTask in the user view
 * model's scope through CoroutineLauncher. The view stays unclickable for 600 ms and is then
 * restored by ClickReenabler, so rapid repeat taps do not start the task again.
 */
package app.ui11;

import app.account.settings.AvatarEditActivity;
import app.core.CoroutineLauncher;
import app.upload4.ContentViewModel;
import app.upload4.SuccessCheckTask;
import app.util8.ComposeUtils;

import android.view.View;
import android.widget.TextView;

public final class RefreshClickListener implements View.OnClickListener {

    public final View button;
    public final AvatarEditActivity session;

    public RefreshClickListener(TextView button, AvatarEditActivity session) {
        this.button = button;
        this.session = session;
    }

    @Override
    public final void onClick(View v) {
        View button = this.button;
        // Ignore further taps until the view is re-enabled
        button.setClickable(false);

        int requestCode = AvatarEditActivity.BASE_FLAG;
        ContentViewModel viewModel = this.session.getUserViewModel();
        CoroutineLauncher.launch(
                ComposeUtils.getViewModelScope(viewModel),
                null, null,
                new SuccessCheckTask(viewModel, null),
                3
        );

        // Re-enabling depends only on this 600 ms timer, not on the task finishing, so a later tap
        // can launch another task while one is still running.
        button.postDelayed(new ClickReenabler(button), 600L);
    }
}
