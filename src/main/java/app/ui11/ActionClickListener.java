/*
 * Routes a click to one of six actions chosen by the type passed in with the target, and casts the
 * target to the class that action needs, so a target of another class throws ClassCastException.
 * Types 0 to 4 each have their own branch, and every other value dismisses the target as a dialog.
 * The listener holds no state of its own. Type 1 reads and updates the counters of a shared tap
 * counter, so repeated clicks on the same view build on each other.
 */
package app.ui11;

import app.call.preview.SearchFragment;
import app.account.settings.AboutFragment;
import app.account.settings.AccountSettingsFragment;
import api.activity.ActivityRedirectItem;
import app.debug.MultiTapCounter;
import app.message2.AnalyticsTracker;
import app.ui.dialog.DialogHelper;
import app.ui14.BaseActivity;
import app.ui14.RtlDialog;
import app.upload4.SupportViewModel;
import app.util7.SplashNavigator;
import app.vip.promotion.SignInDialogHolder;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import app.calltask.DiagnosticsManager;
import app.core4.ToastHelper;
import app.debug.LogDialogHelper;
import app.debug.TextUpdater;
import kotlin.collections.CollectionsKt;

import com.prirerex.lite.vibe.app.R;
import com.prirerex.lite.vibe.app.internal.dialog.VoiceRecordState;

public final class ActionClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ActionClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                // Type 0 asks for confirmation in an alert with a themed color, and
                // ConfirmCallback receives the settings fragment to handle the answer.
                AccountSettingsFragment settings = (AccountSettingsFragment) this.target;
                String tag = AccountSettingsFragment.TAG;
                String string = settings.getString(R.string.qis);
                int color = settings.getColor(R.color.fmb);
                app.ui.dialog.AlertDialogs.show(settings, string, null, new ConfirmCallback(settings), color, null, null, null, 992);
                return;
            }

            case 1: {
                // Taps within the interval count towards unlocking; a late tap resets the count.
                SupportViewModel viewModel = ((AboutFragment) this.target).viewModel;
                MultiTapCounter counter = viewModel.tapCounter;
                boolean unlocked = counter.unlocked;
                kotlin.jvm.functions.Function0<kotlin.Unit> onUnlocked = counter.onUnlocked;
                // Once unlocked, every tap calls onUnlocked directly and is no longer counted.
                // With five required taps, taps one to four report 4, 3, 2 and 1 remaining, and
                // the fifth calls onUnlocked, zeroes the count and sets unlocked.
                if (unlocked) {
                    onUnlocked.invoke();
                } else {
                    long now = System.currentTimeMillis();
                    long lastTapTime = counter.lastTapTime;
                    // The late tap is not counted itself: it only clears the count and the last
                    // tap time, so the next tap starts again at one. A lastTapTime of zero marks a
                    // fresh run, which is why the first tap of a run always counts.
                    if (lastTapTime != 0L && now - lastTapTime > counter.resetInterval) {
                        counter.tapCount = 0;
                        counter.lastTapTime = 0L;
                    } else {
                        counter.lastTapTime = now;
                        int taps = ++counter.tapCount;
                        int requiredTaps = counter.requiredTaps;
                        kotlin.jvm.functions.Function1<Integer, kotlin.Unit> onProgress = counter.onProgress;
                        // onProgress is optional and receives the number of taps still needed,
                        // which is zero on the unlocking tap.
                        if (onProgress != null) {
                            onProgress.invoke(requiredTaps - taps);
                        }
                        if (counter.tapCount >= requiredTaps) {
                            onUnlocked.invoke();
                            counter.tapCount = 0;
                            counter.unlocked = true;
                        }
                    }
                }
                return;
            }

            case 2: {
                BaseActivity activity = (SearchFragment) this.target;
                int requestCode = SearchFragment.DEFAULT_INDEX;
                // Type 2 only closes the host screen.
                activity.finish();
                return;
            }

            case 3: {
                SignInDialogHolder holder = (SignInDialogHolder) this.target;
                // Type 3 records the click first. It then opens the card's link only when both the
                // card info and its link are present, and otherwise ends after tracking.
                AnalyticsTracker.track(StringDecoder.StringDecoder.decode("ccikl"));
                ActivityRedirectItem redirectItem = holder.getCardInfo();
                if (redirectItem != null) {
                    String link = redirectItem.getLink();
                    if (link != null) {
                        SplashNavigator navigator = SplashNavigator.INSTANCE;
                        navigator.open(holder.activity, link);
                    }
                }
                return;
            }

            case 4: {
                TextView textView = (TextView) this.target;
                LogDialogHelper helper = LogDialogHelper.INSTANCE;
                ToastHelper.show(StringDecoder.StringDecoder.decode("Slsn,a  gwgeaPnioetilde"));
                // Disabling the view stops it from taking more clicks, so no second report can
                // start from it. The view is then handed to TextUpdater as the report's callback.
                textView.setEnabled(false);
                DiagnosticsManager.INSTANCE.reportWithCallback(StringDecoder.StringDecoder.decode("-2"), CollectionsKt.emptyList(), new TextUpdater(textView));
                return;
            }

            default: {
                // Any type other than 0 to 4 ends up here and closes the dialog.
                Dialog dialog = (RtlDialog) this.target;
                VoiceRecordState state = VoiceRecordState.DEFAULT;
                dialog.dismiss();
                return;
            }
        }
    }
}
