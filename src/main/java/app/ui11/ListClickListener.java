package app.ui11;

import app.account.settings.AnchorIncomeActivity;
import app.ui.dialog.DateTimePickerDialogs;

import android.view.View;
import android.widget.TextView;

import java.util.List;

public final class ListClickListener implements View.OnClickListener {
    public final View clickView;
    public final AnchorIncomeActivity host;
    public final AnchorIncomeActivity owner;

    public ListClickListener(TextView textView, AnchorIncomeActivity host, AnchorIncomeActivity owner) {
        this.clickView = textView;
        this.host = host;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        this.clickView.setClickable(false);
        AnchorIncomeActivity owner = this.owner;
        // options is read and cast to List at click time. The callback is built around owner, not
        // host.
        DateTimePickerDialogs.show(this.host, new OptionPickedCallback(owner), false, (List) owner.options.getValue());
        this.clickView.postDelayed(new ReenableClickRunnable(this.clickView), 600);
    }

    /**
     * Turns clickability back on 600 ms after the picker is shown, even if it is still open.
     */
    public static final class ReenableClickRunnable implements Runnable {
        public final View view;

        public ReenableClickRunnable(View view) {
            this.view = view;
        }

        @Override
        public final void run() {
            this.view.setClickable(true);
        }
    }
}
