package handlers;

import android.view.View;
import android.widget.ImageView;

import app.profile3.ProfileActivity;
import app.ui11.ReEnableClickTask;

/**
 * ProfileActivity's back button, in the shape of the tree's other close buttons (app.ui11's
 * FinishOnClickListener): the button is made unclickable, the screen finishes, and the button is
 * clickable again 600 ms later, so a quick second tap cannot finish twice. (The screen swallows the
 * back key, so this button is its way out.)
 */
public final class BackClickListener implements View.OnClickListener {
    public final View clickView;
    public final ProfileActivity host;

    public BackClickListener(ImageView clickView, ProfileActivity host) {
        this.clickView = clickView;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        this.clickView.setClickable(false);
        this.host.finish();
        this.clickView.postDelayed(new ReEnableClickTask(this.clickView), 600L);
    }
}
