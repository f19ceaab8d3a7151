/*
 * Makes the held view clickable again when run; PickPhotoClickListener posts it 600 ms after each
 * click.
 */
package app.me;

import android.view.View;

/**
 * 重新启用照片选取点击
 */
public final class ReenablePhotoClickRunnable implements Runnable {

    public final View $this_apply;

    public ReenablePhotoClickRunnable(View view) {
        $this_apply = view;
    }

    @Override
    public void run() {
        $this_apply.setClickable(true);
    }
}
