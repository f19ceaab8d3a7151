package app.ui11;

import app.account.settings.AnchorIncomeActivity;
import dialog.FormEditDialog;

import android.view.View;
import android.widget.ImageView;

import com.prirerex.lite.vibe.app.R;

public final class ImageEditClickListener implements View.OnClickListener {
    public final View clickView;
    public final AnchorIncomeActivity host;
    public final AnchorIncomeActivity owner;

    public ImageEditClickListener(ImageView imageView, AnchorIncomeActivity host, AnchorIncomeActivity owner) {
        this.clickView = imageView;
        this.host = host;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        this.clickView.setClickable(false);
        // host is passed first to show. owner supplies infoImageView and the R.string.j2y text.
        FormEditDialog.show(this.host, this.owner.infoImageView, this.owner.getString(R.string.j2y));
        // Clickability comes back after 600 ms, even if the dialog is still open.
        this.clickView.postDelayed(new Runnable() {
            @Override
            public final void run() {
                ImageEditClickListener.this.clickView.setClickable(true);
            }
        }, 600);
    }
}
