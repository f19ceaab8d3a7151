/*
 * Shows dialogs and dismisses dialog fragments. showSafely skips showing while the host activity
 * is in picture-in-picture mode, and it tracks dialogs shown in group rooms. Tracked dialogs go
 * into shownDialogs, and each one is removed again by its DialogDismissListener.
 * dismissFragmentDialogs walks the fragment tree recursively.
 */
package app.live;

import StringDecoder.StringDecoder;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.ContextThemeWrapper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import callback.Action;
import kotlin.Pair;
import app.live.room2.PipPermissionUtil;
import app.room.share.RoomStateUtils;
import app.ui12.ActivityHelper;
import app.core4.Logger;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class DialogUtils {

    /**
     * Copy-on-write lists let the dismiss listener remove entries while other code iterates.
     */
    public static final CopyOnWriteArrayList<Dialog> shownDialogs;

    public static final CopyOnWriteArrayList<Pair<FragmentManager, DialogFragment>> fragmentDialogs;

    /**
     * A null dialog is ignored. Any exception is caught and logged, so callers never see a
     * failure.
     */
    public static void showSafely(final Dialog dialog, final Action callback) {
        if (dialog == null) {
            return;
        }
        try {
            final Context context = dialog.getContext();
            if (!(context instanceof Activity) || !PipPermissionUtil.isInPipMode((Activity)context)) {
                // A dialog context may be a theme wrapper around the activity, so the activity
                // behind it is checked for picture-in-picture mode as well.
                if (context instanceof ContextThemeWrapper) {
                    final ContextWrapper wrapper = (ContextThemeWrapper)context;
                    if (wrapper.getBaseContext() instanceof Activity && PipPermissionUtil.isInPipMode((Activity)wrapper.getBaseContext())) {
                        return;
                    }
                }
                final boolean groupRoom = RoomStateUtils.isGroupRoom();
                if (groupRoom) {
                    DialogUtils.shownDialogs.add(dialog);
                }
                // The dismiss listener is installed even when the context is invalid and show is
                // skipped, so the callback only runs if the dialog is later dismissed.
                dialog.setOnDismissListener(new DialogDismissListener(callback, groupRoom, dialog));
                if (!ActivityHelper.isInvalid(context)) {
                    dialog.show();
                }
            }
        }
        catch (Exception ex) {
            final String tag = StringDecoder.decode("xorgsna-eghiaMDal");
            final String string = ex.getMessage();
            Logger.instance.e(tag, String.valueOf(string));
        }
    }

    /**
     * For each fragment, a visible dialog fragment is dismissed and its children are not visited.
     * Any other fragment, including a dialog fragment whose dialog is hidden or null, is searched
     * through its child fragments.
     */
    public static void dismissFragmentDialogs(final List<Fragment> list) {
        for (final Fragment fragment : list) {
            if (fragment instanceof DialogFragment) {
                final DialogFragment dialogFragment = (DialogFragment)fragment;
                final Dialog dialog = dialogFragment.getDialog();
                if (dialog != null && dialog.isShowing()) {
                    final String tag = StringDecoder.decode("xorgsna-eghiaMDal");
                    final StringBuilder sb = new StringBuilder();
                    final String s = StringDecoder.decode("cidh=l");
                    sb.append(s);
                    sb.append(fragment);
                    final String string = sb.toString();
                    Logger.instance.d(tag, string);
                    // Dismissing while allowing state loss avoids the exception the fragment
                    // manager throws after state has been saved.
                    dialogFragment.dismissAllowingStateLoss();
                    continue;
                }
            }
            dismissFragmentDialogs(fragment.getChildFragmentManager().getFragments());
        }
    }

    static {
        shownDialogs = new CopyOnWriteArrayList<Dialog>();
        fragmentDialogs = new CopyOnWriteArrayList<Pair<FragmentManager, DialogFragment>>();
    }
}
