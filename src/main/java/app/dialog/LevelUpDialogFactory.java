package app.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirerex.lib.images.LayoutInflaterProvider;
import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.lib_commons.model.UserProperties;
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.LevelUpdateCmd;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.core4.DialogFactory;
import app.core4.LevelIcons;

import app.image5.ImageLoader;

import app.user3.UserManager;

import app.ui14.RtlDialog;

/**
 * Dialog factory that creates the level up dialog for a given LevelUpdateCmd.
 */
public final class LevelUpDialogFactory {
    /**
     * Create a dialog that is not cancelable by touching outside.
     * The close button dismisses it and runs the callback.
     * Fills the views with the given LevelUpdateCmd and shows the user level icon.
     * Once shown, AutoDismissCoroutine dismisses the dialog after a delay.
     *
     * @param activity The activity that hosts this view
     * @param cmd The LevelUpdateCmd with the new level
     * @param callback Listener to call when the close button was clicked.
     * @return RtlDialog instance that can be used for another purpose.
     */
    public static final RtlDialog createLevelUpDialog(Activity activity, LevelUpdateCmd cmd, Function0<Unit> callback) {
        // Anchors get one layout and others get the other. Both must contain every id looked up
        // below.
        final boolean male = UserManager.isCurrentAnchor();
        final View dialogView = LayoutInflaterProvider.from(activity).inflate(male ? R.layout.mha : R.layout.mln, null);
        final RtlDialog dialog =
                DialogFactory.showCenterDialog(activity, dialogView, true, true, false, false, false, false, 0.0F, 496);
        // Touches outside are ignored. Back key handling is not changed here.
        dialog.setCanceledOnTouchOutside(false);
        dialogView.findViewById(R.id.dpq).setOnClickListener(new DismissAndRunListener(dialog, callback));

        final ImageView user = dialogView.findViewById(R.id.ddm);
        final UserProperties properties = UserManager.getCurrentUser();
        // Without a current user, the image loads with a null url.
        ImageLoader.loadWithPlaceholder(activity, user, properties != null ? properties.getAvatarUrl() : null, 3.0F, 0, 0, false, false, 240);
        final TextView tipsText = dialogView.findViewById(R.id.h0q);
        // cmd must not be null, and its message is shown as is.
        tipsText.setText(cmd.getMsg());
        final ImageView level = dialogView.findViewById(R.id.o8q);

        // The icon comes from the new level, with the anchor flag read again here.
        LevelIcons.loadLevelIcon(cmd.getAfter_level(), level, UserManager.isCurrentAnchor());

        // The auto dismiss timer starts when the dialog is shown, not when it is created.
        dialog.setOnShowListener(new OnShowLaunchListener(activity, dialog));

        return dialog;
    }
}
