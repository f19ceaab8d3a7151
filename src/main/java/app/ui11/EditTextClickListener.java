package app.ui11;

import app.account.settings.AnchorIncomeActivity;
import dialog.FormEditDialog;

import android.view.View;
import android.widget.TextView;

import com.prirerex.lite.vibe.app.R;

public final class EditTextClickListener implements View.OnClickListener {
    public final View clickView;
    public final AnchorIncomeActivity host;
    public final AnchorIncomeActivity owner;

    public EditTextClickListener(TextView textView, AnchorIncomeActivity host, AnchorIncomeActivity owner) {
        this.clickView = textView;
        this.host = host;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        this.clickView.setClickable(false);
        // host is passed first to show. owner supplies infoTextView and the R.string.jc0 text.
        FormEditDialog.show(this.host, this.owner.infoTextView, this.owner.getString(R.string.jc0));
        // Clickability comes back after 600 ms, even if the dialog is still open.
        this.clickView.postDelayed(new Runnable() {
            @Override
            public final void run() {
                EditTextClickListener.this.clickView.setClickable(true);
            }
        }, 600);
    }
}
