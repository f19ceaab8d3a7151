/*
 * Click listener that runs its action once and then ignores further clicks on the image for 600
 * ms.
 */
package app.media.send;

import kotlin.jvm.functions.Function0;

import android.view.View;
import android.widget.ImageView;

public final class ImageDebounceClickListenerA implements View.OnClickListener {
    public final Function0 action;
    public final View view;

    public ImageDebounceClickListenerA(ImageView imageView, Function0<kotlin.Unit> giftCallback) {
        this.view = imageView;
        this.action = giftCallback;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View clickedView) {
        View view = this.view;
        // Disabling first blocks taps during the action and for 600 ms after it;
        // ImageEnableClickRunnableA restores clickability.
        view.setClickable(false);
        this.action.invoke();
        view.postDelayed(new ImageEnableClickRunnableA(view), 600L);
    }
}
