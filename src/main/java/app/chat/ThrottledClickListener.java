/*
 * Click handler on the gift panel that calls shakeGiftButton(true) and makes the view unclickable
 * for 1000 ms. A ThrottledClickReenabler posted on the same view then makes it clickable again.
 */
package app.chat;

import android.view.View;

public final class ThrottledClickListener implements View.OnClickListener {
    public final View view;
    public final GiftPanelFragment fragment;

    public ThrottledClickListener(View view, GiftPanelFragment fragment) {
        this.view = view;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.view.setClickable(false);
        int i = GiftPanelFragment.NO_VALUE;
        this.fragment.shakeGiftButton(true);
        ThrottledClickReenabler rCheckedState = new ThrottledClickReenabler(this.view);
        this.view.postDelayed(rCheckedState, 1000L);
    }
}
