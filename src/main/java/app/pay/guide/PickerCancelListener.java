package app.pay.guide;

import android.content.DialogInterface;

import app.core4.Logger;
import app.strings.StringDecoder2;

/**
 * Cancel handler for the picker dialog. It only logs an error and leaves state unchanged.
 */
public final class PickerCancelListener implements DialogInterface.OnCancelListener {
        @Override
        public void onCancel(DialogInterface dialog) {
            Logger.INSTANCE.e(StringDecoder2.decode("VodtrrelnUepdFcomgieaoRad"), StringDecoder2.decode("rpole esemcivn rnaeeisscr"));

        }
    }
