package app.chat.input;

import StringDecoder.StringDecoder;

import android.view.View;
import android.widget.TextView;

import app.core4.AppResources;
import app.core4.Logger;
import app.core4.UserConfigProvider;
import app.message2.AnalyticsTracker;
import app.push.LogWriter;

import com.prirerex.lite.vibe.app.R;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import org.jetbrains.annotations.Nullable;

/**
 * Applies a debounced lock flag: shows or hides the emoji picker container, sets the title text,
 * and closes input when locked.
 */
public final class LockVisibilityCollector<T> implements FlowCollector<Boolean> {
    public final InputPanel panel;

    public LockVisibilityCollector(InputPanel panel) {
        this.panel = panel;
    }

    @Nullable
    public Object emit(Boolean bl, Continuation<? super Unit> continuation) {
        boolean bl2 = bl;

        Logger logger = Logger.ErrorLogger;
        String tag = StringDecoder.decode("BIenapilaloterPrutteVhsoClCnaewn");
        LogWriter.TokenCompleteListener.appendAndLog("lVosMeikrilkcba ", new StringBuilder(), bl2, logger, tag);

        View view = this.panel.emojiPickerContainer;
        // Reported only when the container goes from hidden to shown, so repeated true values do
        // not send it again.
        if (view != null && view.getVisibility() != 0 && bl2) {
            AnalyticsTracker.RequestSender.sendDefault(StringDecoder.decode("shwo"));
        }

        view = this.panel.emojiPickerContainer;
        if (view != null) {
            view.setVisibility(bl2 ? 0 : 8);
        }

        if (UserConfigProvider.isEnabled()) {
            TextView titleView = this.panel.titleView;
            if (titleView != null) {
                titleView.setText(AppResources.getString(R.string.jdp));
            }
        } else {
            TextView titleView = this.panel.titleView;
            if (titleView != null) {
                titleView.setText(AppResources.getString(R.string.q_b));
            }
        }
        // When locked, the emoticon panel and the keyboard are closed as well.
        if (bl2) {
            this.panel.hideEmoticonPanel();
            this.panel.hideKeyboard();
        }
        return Unit.INSTANCE;
    }
}
