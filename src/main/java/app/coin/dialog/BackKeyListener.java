package app.coin.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Back-key listener for the second recharge dialog that routes the back key to
 * handleSevenPayGuide.
 */
public final class BackKeyListener implements DialogInterface.OnKeyListener {
    public final CoinRechargeDialog2 this$0;

    public BackKeyListener(CoinRechargeDialog2 coinRechargeDialog2) {
        this.this$0 = coinRechargeDialog2;
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialog, int i, KeyEvent event) {
        int rechargeDialogMarker = CoinRechargeDialog2.rechargeDialogMarker;
        // back key
        if (i == 4) {
            // Both the down and up events of one press are consumed, but only the up event
            // reaches this call.
            if (event.getAction() == KeyEvent.ACTION_UP) {
                this.this$0.handleSevenPayGuide();
            }
            return true;
        }
        return false;
    }
}
