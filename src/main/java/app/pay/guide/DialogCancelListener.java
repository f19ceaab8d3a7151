/*
 * Dialog cancel listener whose only effect is to write an error log entry under the video upload
 * fragment's tag; it takes no other action.
 */
package app.pay.guide;

import android.content.DialogInterface;

import app.core4.Logger;
import StringDecoder.StringDecoder;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
        @Override
        public void onCancel(DialogInterface dialog) {
            int state = VideoUploadFragment.DEFAULT_CODE;
            Logger.INSTANCE.e(StringDecoder.decode("VodtrrelnUepdFcomgieaoRad"), StringDecoder.decode("rwscNse noiemcoon reiadrcpl"));
        }
    }
