/*
 * Video upload presenter that builds its own loading dialog and view models at construction and
 * reports an analytics event at each upload step. The constructor fills the inherited
 * progressDialog, stateHolder and pathResolver fields, then starts observation, hooks the dialog's
 * dismiss to DismissHandler kind 0 and registers upload listeners. onStateChanged begins an
 * upload, bindAttachment and notifyResult record its outcome, and a ServerError with code 12289
 * starts compression. onDetached dismisses both dialogs and drops the view model it was given.
 */
package app.selnorel;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import dialogs.DialogHelper;

import com.prirerex.lite.vibe.app.lib_commons.model.ContentData;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import log.api.Analytics;
import app.event2.BindEventBus;
import app.model.data.ServerError;
import StringDecoder.StringDecoder;
import app.analytics4.EventBuilder;
import app.ui14.RtlDialog;
import app.upload4.ContentViewModel;
import app.upload4.UploadViewModel;

@BindEventBus
public final class ProfileDialogFragment extends VideoUploadPresenter {
    public final RtlDialog loadingDialog2;
    public UploadViewModel userViewModel;

    public ProfileDialogFragment(View view, LifecycleOwner lifecycleOwner, UploadViewModel uploadViewModel) {
        super(view, lifecycleOwner);
        this.userViewModel = uploadViewModel;
        FragmentActivity activity = this.activity;
        ContentViewModel missingViewModel = null;
        // The dialog is kept in its own field so that onDetached can dismiss it along with
        // loadingDialog.
        this.loadingDialog2 = DialogHelper.create(activity == null ? null : activity, false, 62);
        FragmentActivity activity1;
        this.stateHolder = new ViewModelProvider((activity1 = this.activity) == null ? null : activity1).get(ContentViewModel.class);
        UploadViewModel viewModel = this.userViewModel;
        if (viewModel == null) {
            FragmentActivity activity2;
            // When the uploadViewModel argument is null, the activity-scoped instance is used
            // instead, so callers may pass none.
            viewModel = new ViewModelProvider((activity2 = this.activity) == null ? null : activity2).get(UploadViewModel.class);
        }
        this.pathResolver = viewModel;
        ContentViewModel holder = this.stateHolder;
        ContentViewModel resolvedHolder = holder != null ? holder : missingViewModel;
        this.progressDialog = this.loadingDialog2;
        this.stateHolder = resolvedHolder;
        this.pathResolver = viewModel;
        // Observation starts only after the presenter fields are set, and listener registration
        // below follows it.
        observeViewModel();
        Dialog dialog = this.progressDialog;
        if (dialog != null) {
            // Once the presenter is no longer active, dismissing the loading dialog posts a
            // DispatchRunnable through DismissHandler.
            dialog.setOnDismissListener(new DismissHandler(this, 0));
        }
        registerUploadListeners();
    }

    @Override
    public final void onDetached() {
        super.onDetached();
        Dialog dialog = this.loadingDialog2;
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = this.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        // Cleared so that the detached presenter no longer holds the view model it was given.
        this.userViewModel = null;
    }

    @Override
    public final void bindAttachment(ContentData contentData) {
        super.bindAttachment(contentData);
        EventBuilder eventBuilder = new EventBuilder(StringDecoder.decode("wae_uevoldd_bipo"));
        eventBuilder.putParam(StringDecoder.decode("su_pybet"), StringDecoder.decode("success"));
        // Every report uses the same decoded event name, and only the decoded type parameter tells
        // the upload steps apart.
        Analytics.Reporter.report(eventBuilder, false, 3);
    }

    @Override
    public final void notifyResult(boolean z) {
        super.notifyResult(z);
        EventBuilder eventBuilder = new EventBuilder(StringDecoder.decode("wae_uevoldd_bipo"));
        // z selects which of the two decoded type values is reported.
        eventBuilder.putParam(StringDecoder.decode("su_pybet"), StringDecoder.decode(z ? "fieadl" : "cnealc"));
        Analytics.Reporter.report(eventBuilder, false, 3);
    }

    /** The upload kind the web page asks for (3: the video's address back); kept for the page. */
    public int uploadType;

    /** The business the web page files the upload under; kept for the page. */
    public String bizType;

    /** The longest video the picker takes, in seconds: the presenter's maxSeconds. */
    public final int getMaxDuration() {
        return getMaxSeconds();
    }

    public final void setMaxDuration(int seconds) {
        // Writes through to maxSeconds, so getMaxDuration reads back the same number.
        setMaxSeconds(seconds);
    }

    /** Picks a video and uploads it, answering callback (the web bridge's name for onStateChanged). */
    public final void selectAndUpload(UploadCallback callback) {
        onStateChanged(callback);
    }

    /** Drops the compressor and its listeners when the web page goes. */
    public final void release() {
        releaseUploader();
    }

    public final void onStateChanged(UploadCallback callback) {
        begin(callback);
        EventBuilder eventBuilder = new EventBuilder(StringDecoder.decode("wae_uevoldd_bipo"));
        eventBuilder.putParam(StringDecoder.decode("su_pybet"), StringDecoder.decode("sl_ratpdauto"));
        Analytics.Reporter.report(eventBuilder, false, 3);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onProfileEvent(ServerError o) {
        if (o.getCode() == 12289) {
            // Only code 12289 starts compression; other ServerError codes, such as the 12290 and
            // 12291 that ReportCallback posts, are ignored here.
            startCompression();
        }
    }
}
