/*
 * One click listener serving several screens, chosen by mode. Modes 0 and 1 act like the back
 * button on a payment or nickname screen. Mode 2 either finishes the interests screen in edit
 * mode, or opens avatar upload and dispatches an analytics event. Mode 3 dismisses a dialog. The
 * target must match the type its mode expects, or the cast throws ClassCastException; any other
 * mode does nothing.
 */
package app.ui6;


import StringDecoder.StringDecoder;

import app.dispatch2.ActivityHost;

import app.pay.ui.screens.img.web.PayCloseActivity;
import app.account.settings.NicknameEditActivity;
import app.interests.ui.InterestsActivity;
import app.interests.ui.AvatarUploadActivity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;


import com.prirerex.lite.vibe.app.internal.dialog.InstanceHolder;

import log.api.Analytics;
import app.ui14.RtlDialog;
import app.analytics4.EventBuilder;


public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects which screen action onClick performs; values outside 0 to 3 make clicks do nothing.
     */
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
                // In edit mode the screen just closes, without opening avatar upload or sending
                // the event.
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
        }
    }
}
