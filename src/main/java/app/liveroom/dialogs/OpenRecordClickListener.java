/*
 * Click handler that opens the PK record page in a web dialog and then sends a status report. The
 * web dialog comes from the service locator and is shown against the owner fragment's activity.
 */
package app.liveroom.dialogs;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.prirerex.lite.vibe.app.lib_commons.model.web.CommonWebUrlKt;

import live.audit.WebViewDialog;
import app.message2.RequestSender;
import app.service.ServiceLocator;

public final class OpenRecordClickListener implements View.OnClickListener {
    public final View view;
    public final PkRoomDialog dialogOwner;

    public OpenRecordClickListener(ImageView openRecordView, PkRoomDialog dialogOwner) {
        this.view = openRecordView;
        this.dialogOwner = dialogOwner;
    }

    @Override
    public final void onClick(View v) {
        view.setClickable(false);
        PkRoomDialog owner = dialogOwner;
        // getActivity returns null once the fragment is detached; in that case no page opens.
        FragmentActivity activity = owner.getActivity();
        if (activity != null) {
            ((WebViewDialog) ServiceLocator.get(WebViewDialog.class)).show(activity, CommonWebUrlKt.getHOST_LIVE_PK_RECORD_URL());
        }
        // Reported on every click, whether or not the page could be opened.
        RequestSender.sendStatusFortyTwo(StringDecoder.StringDecoder.decode("cc_cikedrrlo"));
        // Re-enables the view 600 ms after the click so a second tap cannot open the page twice in
        // quick succession.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setClickable(true);
            }
        }, 600);
    }
}
