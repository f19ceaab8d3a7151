package app.live.room5;

import android.view.View;
import android.widget.TextView;

import app.live.gift2.GiftSendPresenter;
import app.live.model2.GiftRoundReward;
import com.prirerex.lite.vibe.app.lib_commons.model.GiftInfo;

/**
 * The want-gift card's action button: sends the round's gift once through the room's gift send
 * controller. Nothing is sent while the card has no round or the host gave no controller. The
 * button is blocked for 600 ms, as the card's other taps are.
 */
public final class GiftClickListener implements View.OnClickListener {

    public final View target;

    public final PrinoLiaFragment controller;

    public GiftClickListener(TextView target, PrinoLiaFragment controller) {
        this.target = target;
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        View inner = this.target;
        inner.setClickable(false);
        GiftSendPresenter sender = this.controller.getRoomInfo();
        GiftRoundReward round = this.controller.getCurrentGiftData();
        GiftInfo gift = round != null ? round.getGift() : null;
        if (sender != null && gift != null) {
            // The trailing arguments are sendGift's own defaults (one gift, no tab).
            sender.sendGift(gift, null, null, 0, 0, null, null, null, null, 1, null, null, -1);
        }
        inner.postDelayed(new HideResetRunnable(inner), 600L);
    }
}
