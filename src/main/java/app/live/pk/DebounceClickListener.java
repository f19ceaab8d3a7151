/*
 * Handles a tap by disabling the stored view, opening the owner panel's chat route with the view
 * model's room id text, then posting a DebounceClickRelease that makes the view clickable again
 * after 600 ms. Disabling comes before routing, so taps made while the route opens are already
 * ignored.
 */
package app.live.pk;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.banner3.LiveRoomViewModel;

public final class DebounceClickListener implements View.OnClickListener {

    public final View view;

    public final RoomInfoPanel owner;

    public DebounceClickListener(ConstraintLayout view, RoomInfoPanel owner) {
        this.view = view;
        this.owner = owner;
    }

    @Override
    public final void onClick(View clicked) {
        View view = this.view;
        view.setClickable(false);
        RoomInfoPanel owner = this.owner;
        LiveRoomViewModel viewModel = owner.viewModel;
        RoomInfoPanel.openChatRoute(owner, viewModel.getRoomIdText());
        // re-enable the view after a short delay to ignore repeated taps
        view.postDelayed(new DebounceClickRelease(view), 600L);
    }
}
