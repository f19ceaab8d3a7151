/*
 * Shows a non-cancelable rationale dialog built from its argument bundle, and routes both buttons
 * to one DialogClickListener. The listener and callback come from the parent fragment or the host
 * context when they implement the interfaces. Both are dropped on detach.
 */
package app.permission;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

public class RationaleDialogFragment extends AppCompatDialogFragment {

    public PermissionUtils.PermissionListener permissionListener;
    public PermissionUtils.RationaleCallback rationaleCallback;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Take the callbacks from the parent fragment or the context if they implement them
        if (getParentFragment() != null) {
            if (getParentFragment() instanceof PermissionUtils.PermissionListener) {
                permissionListener = (PermissionUtils.PermissionListener) getParentFragment();
            }
            if (getParentFragment() instanceof PermissionUtils.RationaleCallback) {
                rationaleCallback = (PermissionUtils.RationaleCallback) getParentFragment();
            }
        }
        if (context instanceof PermissionUtils.PermissionListener) {
            permissionListener = (PermissionUtils.PermissionListener) context;
        }
        if (context instanceof PermissionUtils.RationaleCallback) {
            rationaleCallback = (PermissionUtils.RationaleCallback) context;
        }

    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {

        // Set on both the fragment and the dialog, so the back key and taps outside the dialog
        // cannot dismiss it; only a button can.
        setCancelable(false);

        // getArguments must hold a bundle made by RequestArguments.toBundle. A null bundle makes
        // the RequestArguments constructor throw.
        final RequestArguments rArgs = new RequestArguments(getArguments());
        final PermissionUtils.PermissionListener listener = permissionListener;
        final PermissionUtils.RationaleCallback callback = rationaleCallback;


        final DialogClickListener clickListener = new DialogClickListener();
        // The parent fragment is preferred as host, so a nested dialog requests permissions
        // through that fragment.
        clickListener.host = getParentFragment() != null ? getParentFragment() : getActivity();
        clickListener.arguments = rArgs;
        clickListener.permissionListener = listener;
        clickListener.callback = callback;

        Context context = getContext();

        // A theme id of zero or below uses the context's default dialog theme.
        AlertDialog.Builder builder = rArgs.themeId > 0
                ? new AlertDialog.Builder(context, rArgs.themeId)
                : new AlertDialog.Builder(context);

        return builder
                .setCancelable(false)
                .setPositiveButton(rArgs.positiveButton, clickListener)
                .setNegativeButton(rArgs.negativeButton, clickListener)
                .setMessage(rArgs.message)
                .create();


    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach; the click listener built in onCreateDialog keeps its own references.
        permissionListener = null;
        rationaleCallback = null;

    }


}
