/*
 * Click listener for a GameBannerItem. It disables the bound view, runs the callback and passes
 * the item's subtitle to its extras function, then re-enables the view after 600 ms through
 * UrlViewReenableRunnable.
 */
package app.live.views;

import android.view.View;

import app.animation.ClickCallback;

import kotlin.jvm.functions.Function0;

public final class UrlClickListener implements View.OnClickListener {
    public final Function0 callback;
    public final GameBannerItem holder;
    public final View view;

    public UrlClickListener(View view, ClickCallback clickCallback, GameBannerItem gameBannerGroup) {
        this.view = view;
        this.callback = clickCallback;
        this.holder = gameBannerGroup;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        View boundView = this.view;
        boundView.setClickable(false);
        this.callback.invoke();
        GameBannerItem gameBannerGroup = this.holder;
        String subtitle = gameBannerGroup.subtitle;
        // A null subtitle skips only the extras call; the view is still re-enabled.
        if (subtitle != null) {
            gameBannerGroup.extras.invoke(subtitle);
        }
        boundView.postDelayed(new UrlViewReenableRunnable(boundView), 600L);
    }
}
