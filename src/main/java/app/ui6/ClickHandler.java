package app.ui6;

import app.picture.ResultListener;

import StringDecoder.StringDecoder;

import app.dispatch2.ActivityHost;

import app.pay.ui.screens.img.web.PayCloseActivity;
import app.account.settings.NicknameEditActivity;
import app.interests.ui.InterestsActivity;
import app.interests.ui.AvatarUploadActivity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import app.camera.CameraViewHolder;

import com.prirerex.lite.vibe.app.internal.dialog.InstanceHolder;
import com.luck.picture.lib.PictureCustomCameraActivity;
import com.luck.picture.lib.camera.CustomCameraView;
import com.luck.picture.lib.config.PictureSelectionConfig;

import app.ui3.CameraActivityHost;
import app.chat.message.ChatMessageHelper;
import log.api.Analytics;
import app.ui14.RtlDialog;
import app.analytics4.EventBuilder;

import errorguard.ClassErrorRegistry;

/**
 * One listener shared by several screens. The mode selects the action, and the target must be the
 * matching type or the cast throws ClassCastException.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public ClickHandler(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                PayCloseActivity payCloseActivity = (PayCloseActivity) target;
                int defaultCode = PayCloseActivity.DEFAULT_CODE;
                payCloseActivity.onBackPressed();
                return;
            case 1:
                ActivityHost activityHost = (NicknameEditActivity) target;
                int zeroValue = NicknameEditActivity.ZERO;
                activityHost.onBackPressed();
                return;
            case 2:
                InterestsActivity interestsActivity = (InterestsActivity) target;
                int defaultFlag = InterestsActivity.DEFAULT_FLAG;
                // In edit mode the screen only closes. Otherwise it opens AvatarUploadActivity and
                // dispatches an analytics event.
                if (interestsActivity.isEditMode()) {
                    interestsActivity.finish();
                    return;
                }
                interestsActivity.startActivity(new Intent(interestsActivity, AvatarUploadActivity.class));
                Analytics.EventDispatcher.dispatch(new EventBuilder(StringDecoder.decode("ik_sspetirn")), false, 3);
                return;
            case 3:
                Dialog dialog = (RtlDialog) target;
                InstanceHolder instanceHolder = InstanceHolder.INSTANCE;
                dialog.dismiss();
                return;
            case 4:
                com.facebook.login.widget.L loginTarget = (com.facebook.login.widget.L) target;
                // After an error has been recorded for this class, its clicks are skipped. A
                // Throwable from h1 is recorded rather than propagated.
                if (ClassErrorRegistry.reportedClasses.contains(com.facebook.login.widget.L.class)) {
                    return;
                }
                try {
                    loginTarget.h1();
                    return;
                } catch (Throwable th) {
                    ClassErrorRegistry.reportError(com.facebook.login.widget.L.class, th);
                    return;
                }
            default:
                CustomCameraView customCameraView = (CustomCameraView) target;
                int viewFlag = CustomCameraView.adr;
                customCameraView.getClass();
                // Does nothing if no listener is registered or if this is a rapid repeat click.
                if (PictureSelectionConfig.listener == null || ChatMessageHelper.isRapidRepeat()) {
                    return;
                }
                CameraActivityHost cameraHost = (PictureCustomCameraActivity) ((CameraViewHolder) customCameraView.wP).activity;
                int activityFlag = PictureCustomCameraActivity.Q9;
                cameraHost.getClass();
                ResultListener resultListener = PictureSelectionConfig.listener;
                // The listener is read again after the earlier check, so it is tested for null
                // again.
                if (resultListener != null) {
                    resultListener.notifyResult();
                }
                // The camera closes even if the listener was null at notification time.
                cameraHost.closeCamera();
                return;
        }
    }
}
