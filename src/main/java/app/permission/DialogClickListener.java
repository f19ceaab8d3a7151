/*
 * Handles both buttons of the rationale dialog, using fields that RationaleDialogFragment sets
 * before the dialog is shown. A positive click tells the rationale callback, then asks the host
 * fragment or activity for the permissions again. Any other click tells the callback and reports
 * every requested permission as denied to the listener.
 */
package app.permission;

import StringDecoder.StringDecoder;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.permission.host.ActivityPermissionHost;
import app.permission.host.ActivityPermissionHost2;
import app.permission.host.FragmentPermissionHost;
import app.permission.host.PermissionHost;

import java.util.Arrays;

public final class DialogClickListener implements DialogInterface.OnClickListener {


    public Object host;
    public RequestArguments arguments;

    public PermissionUtils.PermissionListener permissionListener;
    public PermissionUtils.RationaleCallback callback;

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        final int permissionRequestCode = arguments.requestCode;


        final PermissionUtils.RationaleCallback rationaleCallback = this.callback;



        if (which == DialogInterface.BUTTON_POSITIVE) {

            final String[] permissions = arguments.permissions;

            if (rationaleCallback != null) {
                rationaleCallback.onRationaleAccepted(permissionRequestCode);
            }

            // Fragment is checked before Activity. A host that is neither makes the click throw.
            if (this.host instanceof Fragment) {
                new FragmentPermissionHost((Fragment) this.host).requestPermissions(permissionRequestCode, permissions);
            } else if (this.host instanceof Activity) {

                // AppCompatActivity hosts get ActivityPermissionHost2 and plain activities get
                // ActivityPermissionHost, the same choice PermissionRequest.Builder makes.
                PermissionHost permissionHost = this.host instanceof AppCompatActivity
                        ? new ActivityPermissionHost2((AppCompatActivity) this.host)
                        : new ActivityPermissionHost((Activity) this.host);


                permissionHost.requestPermissions(permissionRequestCode, permissions);
            } else {
                throw new RuntimeException( StringDecoder.decode("HtA m atgm r!eyt  tincetsobuaro ivsFn"));
            }
        } else {

            // Every value of which other than BUTTON_POSITIVE lands here. The listener then hears
            // about all permissions in the arguments, not just the ones not yet granted.
            if (rationaleCallback != null) {
                rationaleCallback.onRationaleDenied(permissionRequestCode);
            }

            // Notify callbacks
            if (permissionListener != null) {
                permissionListener.onPermissionsDenied(arguments.requestCode,
                        Arrays.asList(arguments.permissions));
            }
        }
    }
}
