/*
 * Click handler on the avatar edit screen that launches a FlagLoadTask in the user view model's
 * scope through CoroutineLauncher. The view is disabled at once, and SyncClickReenabler restores
 * it 600 ms later, so repeated taps in that window launch nothing.
 */
package app.ui11;

import app.account.settings.AvatarEditActivity;
import app.core.CoroutineLauncher;
import app.upload4.ContentViewModel;
import app.upload4.FlagLoadTask;
import app.util8.ComposeUtils;

import android.view.View;
import android.widget.TextView;

public final class SyncClickListener implements View.OnClickListener {

    public final View button;
    public final AvatarEditActivity session;

    public SyncClickListener(TextView textView, AvatarEditActivity outer) {
        this.button = textView;
        this.session = outer;
    }

    @Override
    public final void onClick(View v) {
        View button = this.button;
        button.setClickable(false);

        int requestCode = AvatarEditActivity.BASE_FLAG;
        ContentViewModel viewModel = this.session.getUserViewModel();
        CoroutineLauncher.launch(
                ComposeUtils.getViewModelScope(viewModel),
                null, null,
                new FlagLoadTask(viewModel, null),
                3
        );

        // Re-enabling depends only on this 600 ms timer, not on the task finishing, so a task
        // still running may be launched again.
        button.postDelayed(new SyncClickReenabler(button), 600L);
    }
}
