package app.ui11;

import android.view.View;
import android.widget.ImageView;

import app.account.settings.AccountSettingsFragment;
import app.banner3.BagItemViewModel;
import app.banner3.LevelCheck;
import app.live.ui.RoomBackgroundViewModel;
import app.prefs3.AppPrefs;
import app.preview.PreviewRef;
import app.result.BaseResultActivity;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.internal.dialog.RelationshipTypeDialogFragment;
import com.prirerex.lite.vibe.app.live.dialog.RoomBackgroundDetailDialogParams;
import com.luck.picture.lib.PicturePreviewActivity;

import StringDecoder.CoroutineLauncher;
import kotlinx.coroutines.Job;
import StringDecoder.StringDecoder;

/**
 * Shared click listener. kind decides the branch and the type target must have: 0
 * AccountSettingsFragment, 1 RelationshipTypeDialogFragment, 2 RoomBackgroundViewModel, 3
 * PreviewRef, anything else BaseResultActivity. A mismatch throws ClassCastException.
 */
public final class DispatchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DispatchClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                AccountSettingsFragment accountSettingsFragment = (AccountSettingsFragment) obj;
                // Flip first, then persist the new value, then pick the icon from it, so the
                // stored preference and the icon agree.
                accountSettingsFragment.isPushEnabled ^= true;
                boolean z = accountSettingsFragment.isPushEnabled;
                AppPrefs.getPrefs().putBoolean(StringDecoder.decode("vnitalooi_grbgte"), z);
                if (accountSettingsFragment.isPushEnabled) {
                    ImageView imageView = accountSettingsFragment.pushIcon;
                    if (imageView == null) {
                        imageView = null;
                    }
                    imageView.setImageResource(R.mipmap.lhb);
                } else {
                    ImageView imageView2 = accountSettingsFragment.pushIcon;
                    if (imageView2 == null) {
                        imageView2 = null;
                    }
                    imageView2.setImageResource(R.mipmap.lh7);
                }
                return;
            case 1:
                RelationshipTypeDialogFragment relationshipTypeDialogFragment = (RelationshipTypeDialogFragment) obj;
                relationshipTypeDialogFragment.dismiss();
                return;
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
                BaseResultActivity baseResultActivity = (BaseResultActivity) obj;
                baseResultActivity.onBackPressed();
                return;
        }
    }
}
