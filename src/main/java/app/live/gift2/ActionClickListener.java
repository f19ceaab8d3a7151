/*
 * Handles a tap on an image view by first blocking further clicks. It then passes the holder's
 * host activity and label to the LiveRoomActions service from ServiceLocator. After 600 ms,
 * ActionReenableRunnable makes the view clickable again.
 */
package app.live.gift2;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import live.audit.LiveRoomActions;
import app.service.ServiceLocator;

public final class ActionClickListener implements View.OnClickListener
{
    public final View view;
    public final LiveLikeHolder state;
    
    public ActionClickListener(final ImageView imageView, final LiveLikeHolder state) {
        this.view = imageView;
        this.state = state;
    }
    
    @Override
    public final void onClick(final View view) {
        final View view2 = this.view;
        // Clicks stay blocked from this line until the posted runnable runs, so a quick double tap
        // sends only one action.
        view2.setClickable(false);
        final Class<LiveRoomActions> clazz = LiveRoomActions.class;
        final LiveRoomActions liveRoomActions = (LiveRoomActions)ServiceLocator.get(clazz);
        final LiveLikeHolder viewState = this.state;
        FragmentActivity host;
        if ((host = viewState.host) == null) {
            host = null;
        }
        // The host and label are read from the holder at tap time, so changes to the holder take
        // effect on the next tap.
        final String label = viewState.label;
        liveRoomActions.handleAction(host, label);
        view2.postDelayed(new ActionReenableRunnable(view2), 600L);
    }
}
