/*
 * Click listener that runs its action once and then ignores further clicks on the image for 600
 * ms.
 */
package app.media.send;

import kotlin.jvm.functions.Function0;

import android.view.View;
import android.widget.ImageView;

public final class ImageDebounceClickListenerB implements View.OnClickListener {
    public final Function0 action;
    public final View view;

    public ImageDebounceClickListenerB(ImageView imageView, Function0<kotlin.Unit> imageClickAction) {
        this.view = imageView;
        this.action = imageClickAction;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View clickedView) {
        View view = this.view;
        // Disabling first blocks taps during the action and for 600 ms after it;
        // ImageEnableClickRunnableB makes the view clickable again.
        view.setClickable(false);
        this.action.invoke();
        view.postDelayed(new ImageEnableClickRunnableB(view), 600L);
    }
}
