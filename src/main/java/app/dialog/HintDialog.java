package app.dialog;

import app.ui14.LifecycleForwarder;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.prirerex.lite.vibe.app.R;

import app.ui14.LifecycleHooks;

import app.core4.ActivityTracker;
import app.core4.DensityUtils;

import app.ui10.DisplayInfo;

/**
 * Dialog showing the level the account has reached
 *
 * @see Launcher
 */
public final class HintDialog extends Dialog {

    /**
     * Level shown by the next hint dialog
     */
    public static int level;

    /**
     * Flag set while the hint waits for an activity to show on
     */
    public static boolean pending;

    public final Activity activity;
    public final String message;

    public HintDialog(final Activity context, final String message) {
        super(context);
        this.activity = context;
        this.message = message;
        // Only FragmentActivity hosts get the lifecycle hook. With other activities, the dialog is
        // not dismissed on destroy.
        if (context instanceof FragmentActivity) ((FragmentActivity) context).getLifecycle().addObserver(new LifecycleForwarder(new LifecycleHooks() {
            @Override
            public void onCreateHook() {
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onResume() {
            }

            @Override
            public void onPause() {
            }

            @Override
            public void onStop() {
            }

            /**
             * Dismiss the dialog together with its activity
             */
            @Override
            public void onDestroy(LifecycleOwner owner) {
                HintDialog dialog = HintDialog.this;
                // The isShowing check skips dialogs that were never shown or are already closed.
                if (dialog.isShowing()) dialog.dismiss();
            }
        }));
    }

    /**
     * Create dialog on screen and show the level message
     */
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mhj);
        final Window window = getWindow();
        if (window != null) window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ConstraintLayout view = findViewById(R.id.dgj);
        // If either view is missing, the dialog keeps the inflated layout and gets no text.
        if (view == null) return;
        TextView tv = findViewById(R.id.hvg);
        if (tv == null) return;
        final ViewGroup.LayoutParams params = view.getLayoutParams();
        // The width is the screen width less 60dp converted to pixels.
        params.width = DisplayInfo.screenWidth - (DensityUtils.dp2px(activity, 60.0F));
        view.setLayoutParams(params);
        final SpannableString tips = new SpannableString(activity.getResources().getString(R.string.lwk, message));
        // The span covers the message plus the 2 chars after it and ends 36 chars before the end
        // of the text. For example, with length 50 and message "7" it covers 11 to 14. A shorter
        // formatted text makes setSpan throw.
        tips.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.czf, null)),
                tips.length() - 38 - message.length(), tips.length() - 36, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tv.setText(tips);
    }

    public static final class Launcher {
        /**
         * Shows the hint dialog for the stored level on the current activity,
         * or marks it pending while there is no current activity but a top one is found.
         *
         * @param level the current level of account, stored unless a hint is pending
         */
        public static void showForLevel(final int level) {
            // While a hint is pending, the stored level is kept and the new one is ignored.
            if (!pending) HintDialog.level = level;
            // pending is set only when there is no current activity but a top one exists, and this
            // call then shows nothing.
            if (ActivityTracker.currentActivity == null && ActivityTracker.findTopActivity(false) != null) {
                pending = true;
            } else {
                // pending is cleared even when currentActivity is null. In that case nothing is
                // shown, and the next call stores its own level.
                pending = false;
                final Activity context = ActivityTracker.currentActivity;
                if (context != null) {
                    // The level is passed as decimal text for the message.
                    new HintDialog(context, String.valueOf(HintDialog.level)).show();
                }
            }
        }
    }
}
