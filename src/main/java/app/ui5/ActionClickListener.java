/*
 * One click listener whose behavior is picked by the action code given at construction. target and
 * payload are untyped, and each branch casts them to the types it needs, so a caller must pair the
 * code with matching objects or the cast fails at click time. The branches report an analytics
 * path and dismiss a dialog, forward the click to a callback, hand a dialog to a callback, start
 * an activity aimed at this package and dismiss a dialog, or dismiss a dialog and run a follow-up.
 * Codes outside 0 to 4 do nothing.
 */
package app.ui5;

import StringDecoder.StringDecoder;

import app.analytics4.EventBuilder;

import app.country.ThirdLoginActivity;

import app.report2.AnalyticsReporter;

import app.ui14.RtlDialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import log.api.Analytics.EventDispatcher;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.prirerex.lite.vibe.app.internal.dialog.DialogButtonController;
import com.prirerex.lite.vibe.app.internal.dialog.DialogFactory;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;
    public final Object payload;

    public ActionClickListener(int type, Object obj, Object data) {
        action = type;
        target = obj;
        payload = data;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // Action 0 expects target to be the source path string and payload the
                // AlertDialog; the path is reported before the dialog is dismissed.
                String from = (String) target;
                AlertDialog dialog = (AlertDialog) payload;
                int i = ThirdLoginActivity.defaultIndex;
                AnalyticsReporter.reportPath(from, StringDecoder.decode("cnealc"));
                dialog.dismiss();
                break;

            case 1:
                ((Function1) target).invoke((View) payload);
                break;

            case 2:
                Function1 onResult = (Function1) target;
                Dialog permissionDialog = (Dialog) payload;
                DialogFactory dialogFactory = DialogFactory.INSTANCE;
                onResult.invoke(permissionDialog);
                break;

            case 3:
                Context context = (Context) target;
                DialogButtonController buttonController = (DialogButtonController) payload;
                // The URI is a decoded prefix followed by this app's own package name, so the
                // intent is aimed at the installed app itself.
                Uri packageUri = Uri.parse(StringDecoder.decode("pakegc:a") + context.getPackageName());

                Intent settingsIntent = new Intent(StringDecoder.decode(
                        "as.MVENecAASdaG_ni.LOnNRioYonMtOrEd_tPigIS.tREsIA"
                ), packageUri);

                // NEW_TASK lets startActivity work from a Context that is not an Activity; the
                // other flags keep the launched screen out of recents and the back history.
                settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                settingsIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                settingsIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                context.startActivity(settingsIntent);

                // The controller's dialog is dismissed only when the controller is not enabled; an
                // enabled controller leaves it open, and a null dialog is skipped.
                if (!buttonController.enabled) {
                    Dialog dialogToDismiss = buttonController.dialog;
                    if (dialogToDismiss != null) {
                        dialogToDismiss.dismiss();
                    }
                }

                EventDispatcher.Companion.dispatch(new EventBuilder(StringDecoder.decode("pon_muietcioi_cnlnrt_isrokcnse")), false, 3);
                break;

            case 4:
                RtlDialog rtlDialog = (RtlDialog) target;
                // Action 4 dismisses the dialog before running the callback, so the callback runs
                // with the dialog already closed.
                Function0 onPositiveAction = (Function0) payload;
                rtlDialog.dismiss();
                onPositiveAction.invoke();
                break;
        }
    }
}
