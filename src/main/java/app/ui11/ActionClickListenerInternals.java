package app.ui11;

import app.calltask.DiagnosticsManager;
import app.core4.ToastHelper;
import app.debug.LogDialogHelper;
import app.debug.TextUpdater;
import app.netcheck.DefaultCheckConfig;
import android.widget.TextView;

/**
 * Kind 4 of {@link ActionClickListener#onClick} moved unchanged here (a move, not a deletion; decisions 22/24): the
 * tree builds ActionClickListener only as kinds 1 (AboutFragment), 2 (SearchFragment) and 3 (SignInDialogHolder),
 * never as kind 4, the log-page network check, whose {@code app.netcheck.DefaultCheckConfig} and
 * {@code DiagnosticsManager.run(String, config, callback)} are declared nowhere. The imports only this branch used
 * moved with it. This file stays out of the build.
 */
final class ActionClickListenerInternals {
    final Object target;

    ActionClickListenerInternals(Object target) {
        this.target = target;
    }

    void onClickTypes(int type) {
        switch (type) {
            case 4: {
                TextView textView = (TextView) this.target;
                LogDialogHelper helper = LogDialogHelper.INSTANCE;
                ToastHelper.show(StringDecoder.StringDecoder.decode("Slsn,a  gwgeaPnioetilde"));
                // Disabled while the diagnostics run so that repeated taps cannot start another
                // run; TextUpdater receives the same view.
                textView.setEnabled(false);
                DiagnosticsManager.run(StringDecoder.StringDecoder.decode("-2"), DefaultCheckConfig.INSTANCE, new TextUpdater(textView));
                return;
            }
        }
    }
}
