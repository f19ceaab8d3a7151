/*
 * Click handler that disables the Lottie view given to the constructor, calls
 * showGameDialog(false) on the game box and re-enables the view 600 ms later.
 */
package app.live.room2;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieDebouncedClickListener implements View.OnClickListener {
    public final GameBoxFragment gameBox;
    public final View v;

    @Override
    public final void onClick(View view) {
        // The lock is put on v from the constructor, not on the clicked view passed to onClick.
        v.setClickable(false);
        // Ignore further clicks for 600 ms
        gameBox.showGameDialog(false);
        v.postDelayed(new Runnable() {
            @Override
            public void run() {
                v.setClickable(true);
            }
        }, 600);
    }

    public LottieDebouncedClickListener(LottieAnimationView view, GameBoxFragment gameBoxFragment) {
        v = view;
        gameBox = gameBoxFragment;
    }
}
