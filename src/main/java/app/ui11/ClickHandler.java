/*
 * Routes clicks for several screens through one listener. The constructor stores a target object
 * and an integer kind, and onClick casts the target to the type that kind expects, then performs
 * one action. Kind 1 closes a preview screen or asks before closing it, 2 forwards a back press, 4
 * starts an intent when the device check passes, 5 cancels a dialog and 6 logs a call start. Any
 * other kind does nothing.
 */
package app.ui11;

import app.call.preview.PreviewActivity;
import app.appinput.TextInputActivity;
import app.ui14.BaseActivity;
import app.call.ui5.CallStatusFragment;
import app.device3.RomDetector;
import app.core4.Logger;
import StringDecoder.StringDecoder;
import app.ui14.RtlDialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;



public final class ClickHandler implements View.OnClickListener {

    /**
     * Selects the branch in onClick and must agree with the runtime type of target, or that
     * branch's cast throws ClassCastException.
     */
    public final int kind;

    public final Object target;

    public ClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1:
                PreviewActivity previewActivity = (PreviewActivity) target;
                // In preview-only mode the screen is not closed at once; the user is asked first
                // through the exit dialog.
                if (previewActivity.isPreviewOnly()) {
                    previewActivity.showExitDialog();
                } else {
                    previewActivity.finish();
                }
                return;
            case 2:
                BaseActivity textInputActivity = (TextInputActivity) target;
                int defaultValue = TextInputActivity.DEFAULT_VALUE;
                textInputActivity.onBackPressed();
                return;
            case 4:
                Context context = (Context) target;
                // Any exception, including startActivity failing because nothing resolves the
                // intent, is caught and logged, so the click never crashes.
                try {
                    // The intent is built and started only when the manufacturer check matches; on
                    // other devices this click has no effect.
                    if (RomDetector.isTargetManufacturer()) {
                        Intent intent = new Intent();
                        intent.setAction(StringDecoder.decode("meoEOtnMua_R.PiiDt_nEtiP.nicPTIA.R"));
                        intent.addCategory(StringDecoder.decode("aiaDdeoLngTn.iertoytUEc.rA.dFtn"));
                        intent.putExtra(StringDecoder.decode("egaxmaerkptn_"), context.getPackageName());
                        context.startActivity(intent);
                    }
                } catch (Exception e) {
                    Logger.INSTANCE.e(StringDecoder.decode("BngaePrkuocdr"), StringDecoder.decode("tgo tlfnisieSat:") + e.getMessage());
                    e.printStackTrace();
                }
                return;
            case 5:
                RtlDialog dialog = (RtlDialog) target;
                dialog.cancel();
                return;
            case 6:
                CallStatusFragment callStatusFragment = (CallStatusFragment) target;
                callStatusFragment.logCallStart();
                return;
        }
    }
}
