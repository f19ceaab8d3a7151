package app.permission;

import StringDecoder.StringDecoder;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import app.permission.host.PermissionHost;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class PermissionUtils {



    /**
     * rationale becomes the title; a null rationale falls back to the default title in build.
     */
    public static void requestPermissions(Activity activity, final String rationale, final int requestCode,
                                          final String... permissions) {
        PermissionRequest.Builder builder = new PermissionRequest.Builder(activity, permissions, requestCode);
        builder.title = rationale;
        executeRequest(builder.build());
    }

    /**
     * Executes a permission request. If all permissions are already granted the host is
     * notified, otherwise a rationale is shown or the permissions are requested.
     *
     * @param request The {@link PermissionRequest} containing the information for permissions to be
     *                requested.
     */
    public static void executeRequest(PermissionRequest request) {
        PermissionHost host = request.host;

        Context context = host.getContext();

        //检测权限
        boolean granted = hasPermissions(context, request.permissions.clone());

        // When everything is granted, results go straight to the host target. The zero-filled
        // array equals PERMISSION_GRANTED, which is 0, for every entry.
        if (granted) {
            final Object[] receivers = { host.target };
            notifyPermissionResults(request.requestCode, request.permissions.clone(),
                    new int[request.permissions.length], receivers);
        } else {

            String rationale = request.title;
            String positiveButton = request.positiveButton;
            String negativeButton = request.negativeButton;
            int themeId = request.themeId;
            int requestCode = request.requestCode;
            String[] permissions = request.permissions.clone();

            // Show the rationale if any permission asks for it.
            boolean shouldShowRationale = false;
            // The rationale is shown if any permission asks for one; otherwise the system request
            // is sent directly.
            for (String perm : permissions) {
                shouldShowRationale = shouldShowRationale || host.shouldShowRationale(perm);
            }

            if (shouldShowRationale) {
                host.showRationale(rationale, positiveButton, negativeButton, themeId, requestCode,
                        permissions);
            } else {
                host.requestPermissions(requestCode, permissions);
            }
        }
    }

    /**
     * Check if the calling context has a set of permissions.
     *
     * @param context     the calling context.
     * @param permissions one ore more permissions, such as
     *                    {@link android.Manifest.permission#CAMERA}.
     * @return {@code true} if all permissions are already granted, {@code false} otherwise.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (context == null) {
            throw new IllegalArgumentException(StringDecoder.decode("Ceif akinehsutp ncste tnno'r olsmocc lrx"));
        }

        boolean result = true;
        // Checking stops at the first denied permission. An empty list returns true.
        for (String perm : permissions) {
            result = result && androidx.core.content.ContextCompat.checkSelfPermission(context, perm) == PackageManager.PERMISSION_GRANTED;
        }
        return result;
    }


    /**
     * Routes permission results to the receivers' listeners and to their methods
     * annotated with {@link PermissionCallback}.
     *
     * @param requestCode  the request code associated with the requested permission
     * @param permissions  requested permissions
     * @param grantResults the result for the corresponding permission
     *                     either {@link PackageManager#PERMISSION_GRANTED}
     *                     or {@link PackageManager#PERMISSION_DENIED}
     * @param receivers    an array of objects to receive success and failure calls
     */
    /** The activity's onRequestPermissionsResult hand-off: same as notifyPermissionResults. */
    public static void onRequestPermissionsResult(final int requestCode, final String[] permissions,
                                                  final int[] grantResults, final Object... receivers) {
        notifyPermissionResults(requestCode, permissions, grantResults, receivers);
    }

    public static void notifyPermissionResults(final int requestCode, final String[] permissions,
                                               final int[] grantResults, final Object... receivers) {
        ArrayList<String> granted = new ArrayList<>();
        ArrayList<String> denied = new ArrayList<>();
        // grantResults must be at least as long as permissions, and extra entries are ignored. Any
        // value other than PERMISSION_GRANTED counts as denied.
        for (int i = 0, len = permissions.length; i < len; i++) {
            String perm = permissions[i];
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(perm);
            } else {
                denied.add(perm);
            }
        }

        // For each receiver, the listener calls come first. Annotated methods run only when at
        // least one permission was granted and none were denied, so an empty permission array runs
        // none.
        for (Object object : receivers) {
            // Report granted permissions, if any.
            if (!granted.isEmpty()) {
                if (object instanceof PermissionListener) {
                    ((PermissionListener) object).onPermissionsGranted(requestCode, granted);
                }
            }

            // Report denied permissions, if any.
            if (!denied.isEmpty()) {
                if (object instanceof PermissionListener) {
                    ((PermissionListener) object).onPermissionsDenied(requestCode, denied);
                }
            }

            // Automatically execute the annotated methods if all permissions were granted
            if (!granted.isEmpty() && denied.isEmpty()) {

                //检测对象
                Class<?> clazz = object.getClass();

                // Matching subclasses start the search at their superclass
                if (object.getClass().getSimpleName().endsWith(StringDecoder.decode("_"))) {
                    // An instance of the decoded class whose simple name has the decoded suffix
                    // skips its own declared methods. If that class cannot be loaded, the search
                    // starts at the object's own class.
                    try {
                        Class<?> supportClass = Class.forName(StringDecoder.decode("ooapHrdoieriesnaVi.invasgn..aswttiadn.ow"));
                        if (supportClass.isInstance(object)) {
                            clazz = clazz.getSuperclass();
                        }
                    } catch (ClassNotFoundException ignored) {
                    }
                }
                // Walks up to Object, so annotated methods in superclasses also run. invoke
                // dispatches virtually, so if both an override and the method it overrides are
                // annotated, the override runs twice.
                while (clazz != null) {
                    for (Method method : clazz.getDeclaredMethods()) {
                        PermissionCallback ann = method.getAnnotation(PermissionCallback.class);
                        if (ann != null && ann.value() == requestCode) {
                            // Check for annotated methods with matching request code.
                            if (method.getParameterTypes().length > 0) {
                                // An annotated method with parameters throws and stops the whole
                                // notification, including the receivers after this one.
                                throw new RuntimeException(
                                        StringDecoder.decode("Cxent cdunmeooha  ette") + method.getName()
                                                + StringDecoder.decode("  omnsprsne/nmcs oueioaps thaedat  atdrn eo.hbri  ivdtuai-e"));
                            }

                            // Method is annotated correctly.
                            try {
                                // Make method accessible if private
                                if (!method.isAccessible()) {
                                    method.setAccessible(true);
                                }
                                // Failures inside the method are logged, not rethrown, so later
                                // methods and receivers still run.
                                method.invoke(object);
                            } catch (IllegalAccessException e) {
                                Log.e(StringDecoder.decode("EisirysnaessPom"), StringDecoder.decode("rl:AcneesnMgxedeuosflthetplDcatuIcoilaE"), e);
                            } catch (InvocationTargetException e) {
                                Log.e(StringDecoder.decode("EisirysnaessPom"), StringDecoder.decode("rl:itouIncDhtxedaieottrnopnevuTMfEentacago"), e);
                            }
                        }
                    }


                    clazz = clazz.getSuperclass();

                }


            }
        }
    }


    /**
     * Callback interface to receive the results of {@code requestPermissions()}
     * calls.
     */
    public interface PermissionListener {
        /**
         * granted arrives as a raw ArrayList of permission strings.
         */
        void onPermissionsGranted(int requestCode, ArrayList<?> perms);

        void onPermissionsDenied(int requestCode, List<String> perms);


    }


    /**
     * Callback interface to notify about the buttons of the rationale dialog
     */
    public interface RationaleCallback {

        /**
         * Called when the positive button of the rationale dialog is clicked.
         *
         * @param requestCode code for this permission request
         */
        void onRationaleAccepted(int requestCode);

        /**
         * Called when another button of the rationale dialog is clicked.
         *
         * @param requestCode code for this permission request
         */
        void onRationaleDenied(int requestCode);
    }

}
