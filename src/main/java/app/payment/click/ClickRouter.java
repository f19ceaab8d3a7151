package app.payment.click;

import app.core.Logger;

import camera.EventCallback;

import app.pay.img.email.EmailInputActivity;
import app.account.settings.AvatarEditActivity;
import app.interests.ui.InterestsActivity;

import android.view.KeyEvent;
import android.view.View;

import com.luck.picture.lib.camera.CustomCameraView;

/**
 * One click listener shared by several screens. The type picks the target and the cast applied to
 * it.
 */
public final class ClickRouter implements View.OnClickListener {
    public final int callViewModel;
    public final KeyEvent.Callback target;

    /**
     * The callback must match the type: 0 is EmailInputActivity, 1 is AvatarEditActivity, 2 is
     * InterestsActivity, and any other value is CustomCameraView. A mismatch throws
     * ClassCastException on click.
     */
    public ClickRouter(KeyEvent.Callback callback, int type) {
        this.callViewModel = type;
        this.target = callback;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        int type = this.callViewModel;
        KeyEvent.Callback callback = this.target;
        switch (type) {
            case 0:
                EmailInputActivity emailActivity = (EmailInputActivity) callback;
                Logger.Companion logger = EmailInputActivity.logger;
                emailActivity.onBackPressed();
                return;
            case 1:
                AvatarEditActivity avatarActivity = (AvatarEditActivity) callback;
                int avatarFlag = AvatarEditActivity.callViewModel;
                avatarActivity.onBackPressed();
                return;
            case 2:
                InterestsActivity interestsActivity = (InterestsActivity) callback;
                int interestsFlag = InterestsActivity.DEFAULT_FLAG;
                interestsActivity.onBackPressed();
                return;
            default:
                CustomCameraView cameraView = (CustomCameraView) callback;
                EventCallback clickCallback = cameraView.Cl;
                // With no callback set, the click is ignored.
                if (clickCallback != null) {
                    clickCallback.onClick();
                    return;
                }
                return;
        }
    }
}
