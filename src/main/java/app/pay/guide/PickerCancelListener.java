/*
 * Dialog cancel listener whose only effect is an error log line under the video upload fragment's
 * tag.
 */
package app.pay.guide;

import android.content.DialogInterface;

import app.core4.Logger;
import StringDecoder.StringDecoder;

public final class PickerCancelListener implements DialogInterface.OnCancelListener {
        @Override
        public void onCancel(DialogInterface dialog) {
            Logger.INSTANCE.e(StringDecoder.decode("VodtrrelnUepdFcomgieaoRad"), StringDecoder.decode("rpole esemcivn rnaeeisscr"));

        }
    }
