/*
 * Click handler for the avatar upload screen that disables the view, then either starts an upload
 * of the selected media or opens the picture selector. It re-enables the view 600 ms later through
 * ClickReenabler. The upload branch logs an analytics event carrying the media's text, shows the
 * loading dialog if one exists, clears the view model's sourcePath and launches
 * AvatarUploadStarter on GlobalScope.
 */
package app.ui13;

import android.view.View;
import android.widget.TextView;

import com.luck.picture.lib.entity.LocalMedia;

import app.analytics4.EventBuilder;
import app.interests.ui.AvatarUploadActivity;
import log.api.Analytics;
import app.core.CoroutineLauncher;
import kotlinx.coroutines.GlobalScope;
import StringDecoder.StringDecoder;
import app.ui14.RtlDialog;
import app.upload4.AvatarUploadStarter;
import app.upload4.UploadViewModel;

public final class DebouncedClickListener implements View.OnClickListener {

    public final View view;

    public final AvatarUploadActivity host;

    public DebouncedClickListener(final TextView view, final AvatarUploadActivity host) {
        this.view = view;
        this.host = host;
    }

    @Override
    public final void onClick(View clicked) {
        View view = this.view;
        // The view is disabled first so taps during the work below are ignored; the ClickReenabler
        // posted at the end undoes this in both branches.
        view.setClickable(false);
        int defaultCode = AvatarUploadActivity.DEFAULT_CODE;
        AvatarUploadActivity host = this.host;
        // A true result takes the upload path; false opens the picker instead.
        if (host.updateConfirmState()) {
            EventBuilder event = new EventBuilder(StringDecoder.decode("itivfam__nnororafca"));
            String key = StringDecoder.decode("itlaflvoacna_r_oa");
            LocalMedia media = host.selectedMedia;
            String mediaText;
            // A missing media object or a null toString falls back to a decoded default, so
            // putParam never receives null.
            if (media == null || (mediaText = media.toString()) == null) {
                mediaText = StringDecoder.decode("");
            }
            event.putParam(key, mediaText);
            Analytics.EventDispatcher.send(event, false, 3);
            RtlDialog loadingDialog = host.loadingDialog;
            if (loadingDialog != null) {
                loadingDialog.show();
            }

            UploadViewModel viewModel = host.avatarViewModel;
            LocalMedia selected = host.selectedMedia;
            String emptyText = StringDecoder.decode("");
            viewModel.sourcePath = null;
            CoroutineLauncher.launch(GlobalScope.INSTANCE, null, null, new AvatarUploadStarter(viewModel, selected, emptyText, null), 3);
        } else {
            host.openPictureSelector();
        }

        // Blocks repeated taps until the delay has passed.
        view.postDelayed(new ClickReenabler(view), 600L);
    }
}
