package app.ui11;

import app.banner3.BagItemViewModel;
import app.banner3.LevelCheck;
import app.live.ui.RoomBackgroundViewModel;
import app.preview.PreviewRef;
import com.prirerex.lite.vibe.app.live.dialog.RoomBackgroundDetailDialogParams;
import com.luck.picture.lib.PicturePreviewActivity;
import StringDecoder.CoroutineLauncher;
import kotlinx.coroutines.Job;

/**
 * Kinds 2 and 3 of {@link DispatchClickListener#onClick} moved unchanged here:
 * the tree builds app.ui11.DispatchClickListener only as kind 4 (BaseResultActivity's back button), and these cannot
 * compile: kind 2 names app.live.ui.RoomBackgroundViewModel and kind 3 app.preview.PreviewRef, both declared nowhere.
 * The imports only they used moved with them. This file stays out of the build.
 */
final class DispatchClickListenerInternals {
    final int kind;
    final Object target;

    DispatchClickListenerInternals(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    void onClick(android.view.View view) {
        Object obj = this.target;
        switch (this.kind) {
            case 2:
                RoomBackgroundViewModel roomBackgroundViewModel = (RoomBackgroundViewModel) obj;
                BagItemViewModel bagItemViewModel = (BagItemViewModel) roomBackgroundViewModel.stateFlow.getValue();
                RoomBackgroundDetailDialogParams params = roomBackgroundViewModel.getParams();
                String itemId = params != null ? params.getItemId() : null;
                RoomBackgroundDetailDialogParams params2 = roomBackgroundViewModel.getParams();
                Integer requireLevel = params2 != null ? params2.getRequireLevel() : null;
                // Both an item id and a required level are needed. With no params, nothing is
                // launched.
                if (itemId != null && requireLevel != null) {
                    int intValue = requireLevel.intValue();
                    Job job2 = bagItemViewModel.loadJob;
                    // Launches only when no check is running, so taps during a running check are
                    // ignored. A completed job is replaced.
                    if (job2 == null || job2.isCompleted()) {
                        bagItemViewModel.loadJob = CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(bagItemViewModel), null, null, new LevelCheck(itemId, Integer.valueOf(intValue), bagItemViewModel, null), 3);
                    }
                }
                return;
            case 3:
                // Does nothing when the preview has no activity. The cast assumes the ref is a
                // PicturePreviewActivity.
                PreviewRef.ActivityRef activityRef = ((PreviewRef) obj).activity;
                if (activityRef != null) {
                    ((PicturePreviewActivity) activityRef).onBackPressed();
                }
                return;
            default:
                return;
        }
    }
}
