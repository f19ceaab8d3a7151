/*
 * Click handler for the anchor card container. It first makes the container unclickable. If the
 * presenter's bannerUrl is set, it opens that URL through the LiveRoomActions service from
 * ServiceLocator. It then posts a Reenable task that restores clickability 600 ms later.
 */
package app.live.gift2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import live.audit.LiveRoomActions;
import app.service.ServiceLocator;
import StringDecoder.StringDecoder;
import app.banner3.BannerUrl;

public final class AnchorCardView$ClickListener implements View.OnClickListener {
    public final View view;
    public final AnchorCardView presenter;

    public AnchorCardView$ClickListener(ConstraintLayout layout, AnchorCardView presenter) {
        this.view = layout;
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View clicked) {
        View view = this.view;
        // Blocks repeated taps until the delayed task re-enables the view.
        view.setClickable(false);
        AnchorCardView presenter = this.presenter;
        String url = presenter.bannerUrl;
        // A null or empty bannerUrl skips navigation, but the re-enable task below is still
        // posted.
        if (url != null && url.length() != 0) {
            String target = BannerUrl.withBannerFrom(presenter.bannerUrl, StringDecoder.decode("rra__eqahmeknucn"));
            LiveRoomActions actions = (LiveRoomActions) ServiceLocator.get(LiveRoomActions.class);
            actions.openPage(presenter.getContext(), target);
        }
        // Posted whether or not a page was opened, so taps resume 600 ms after each click; this
        // delay is the debounce window.
        view.postDelayed(new AnchorCardView$ClickListener$Reenable(view), 600L);
    }
}
