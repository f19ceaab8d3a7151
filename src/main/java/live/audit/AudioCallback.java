package live.audit;

import android.app.Dialog;

/**
 * The confirm action of a dialog made by {@link LiveRoomActions#createDialog}; it is handed the dialog it came
 * from.
 */
public interface AudioCallback {

    void onConfirm(Dialog dialog);
}
