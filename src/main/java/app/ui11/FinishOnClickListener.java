package app.ui11;

import app.account.settings.GoodCaseActivity;

import android.view.View;
import android.widget.ImageView;

public final class FinishOnClickListener implements View.OnClickListener {
    public final View clickView;
    public final GoodCaseActivity host;

    public FinishOnClickListener(ImageView imageView, GoodCaseActivity activity) {
        this.clickView = imageView;
        this.host = activity;
    }

    @Override
    public final void onClick(View view) {
        // Turning clickability off before finish keeps a quick second tap from calling finish
        // again. It comes back 600 ms later.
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
