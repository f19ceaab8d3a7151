/*
 * Handles a tap by disabling the view, opening the owner's chat route with the value read through
 * the view model's titleText.jf(), and posting a ToggleClickRelease that makes it clickable after
 * 600 ms. It differs from DebounceClickListener only in that route argument and release class.
 */
package app.live.pk;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.banner3.LiveRoomViewModel;

public final class ToggleClickListener implements View.OnClickListener {

    public final View view;

    public final RoomInfoPanel owner;

    public ToggleClickListener(ConstraintLayout view, RoomInfoPanel owner) {
        this.view = view;
        this.owner = owner;
    }

    @Override
    public final void onClick(View clicked) {
        View view = this.view;
        view.setClickable(false);
        RoomInfoPanel owner = this.owner;
        LiveRoomViewModel viewModel = owner.viewModel;
        RoomInfoPanel.openChatRoute(owner, viewModel.titleText.jf());
        // re-enable the view after a short delay to ignore repeated taps
        view.postDelayed(new ToggleClickRelease(view), 600L);
    }
}
