/*
 * Handles the back key on CoinPayDialog. On release it sends an analytics event carrying the
 * dialog's scene name and session id, then closes the dialog through dismissWithSevenPayGuide.
 */
package app.coin.dialog;

import StringDecoder.StringDecoder;
import app.message2.AnalyticsTracker;
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class PaymentKeyListener implements DialogInterface.OnKeyListener {
    public final CoinPayDialog this$0;

    public PaymentKeyListener(CoinPayDialog coinPayDialog) {
        this.this$0 = coinPayDialog;
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        int payDialogMarker = CoinPayDialog.payDialogMarker;
        // only the released back key is handled
        if (i != 4) {
            return false;
        }
        // Action 1 is KeyEvent.ACTION_UP, so the down event returns false here and the work runs
        // once per press.
        if (keyEvent.getAction() != 1) {
            return false;
        }
        CoinPayDialog coinPayDialog = this.this$0;
        EventScene eventScene = coinPayDialog.getScene();
        if (eventScene == null) {
            eventScene = null;
        }
        // The event reports the scene as the enum constant's name.
        String name = eventScene.name();
        AnalyticsTracker.sendEvent(StringDecoder.decode("podwyiwan_"), StringDecoder.decode("poa_wscdnwo_ylie"), name, null, null, null, null, null, null, StringDecoder.decode("tnyeocpi_"), null, null, coinPayDialog.getSessionId(), null, null, StringDecoder.decode("ceonapig_"), null, null, null, null, null, null, null, null, 16739832);
        coinPayDialog.dismissWithSevenPayGuide();
        // Returning true consumes the up event, so no other key handling sees it.
        return true;
    }
}
