/*
 * Handles the close button of the avatar dialog. It blocks further taps, logs an analytics event
 * when one can be built, dismisses the dialog, and makes the button clickable again 600 ms later.
 */
package app.me;

import android.app.AlertDialog;
import android.view.View;

import app.analytics4.EventBuilder;
import log.api.Analytics;
import StringDecoder.StringDecoder;

/**
 * 头像对话框 - 关闭按钮
 */
public final class DialogDismissClickListener implements View.OnClickListener {

    public final View view;
    public final AvatarProfileFragment fragment;
    public final AlertDialog dialog;

    public DialogDismissClickListener(View view, AvatarProfileFragment fragment, AlertDialog dialog) {
        this.view = view;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View it) {
        view.setClickable(false);

        EventBuilder builder = AvatarProfileFragment.buildAvatarEvent(fragment);
        // With no builder no event is sent, but the dialog is still dismissed.
        if (builder != null) {
            builder.putParam(StringDecoder.decode("uicatnreo_s"),
                    StringDecoder.decode("aaoln_tie_cdagranav_larck"));
            Analytics.EventDispatcher.dispatch(builder, false, 3);
        }

        dialog.dismiss();
        view.postDelayed(new ReenableClickRunnable(view), 600L);
    }
}
