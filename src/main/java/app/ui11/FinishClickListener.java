package app.ui11;

import app.account.settings.AnchorIncomeActivity;

import android.view.View;

public final class FinishClickListener implements View.OnClickListener {
    public final View clickView;
    public final AnchorIncomeActivity host;

    public FinishClickListener(View view, AnchorIncomeActivity activity) {
        this.clickView = view;
        this.host = activity;
    }

    @Override
    public final void onClick(View view) {
        // Turned off before finish so a second tap within 600 ms cannot reach finish again.
        this.clickView.setClickable(false);
        this.host.finish();
        this.clickView.postDelayed(new ReenableClickRunnable(this.clickView), 600);
    }

    /**
     * Turns clickability back on for only the view it was given. It is posted with a delay from
     * onClick.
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
