/*
 * Long-click listener where action 0 forwards the press on the login screen to the live-room
 * actions service and always consumes it. Any other action passes the view to a callback, and the
 * callback's Boolean decides whether the event is consumed.
 */
package app.ui5;

import app.country.ThirdLoginActivity;

import live.audit.LiveRoomActions;

import app.service.ServiceLocator;

import kotlin.jvm.functions.Function1;

import android.view.View;

public final class ActionLongClickListener implements View.OnLongClickListener {
    public final int action;
    public final Object target;

    /**
     * Argument order is target then action, the reverse of ActionClickListener's constructor.
     */
    public ActionLongClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.action) {
            case 0:
                ThirdLoginActivity presenter = (ThirdLoginActivity) this.target;
                int i = ThirdLoginActivity.defaultIndex;
                ((LiveRoomActions) ServiceLocator.get(LiveRoomActions.class)).onLongPress(presenter);

                return true;
            default:
                Function1 function = (Function1) this.target;
                Boolean result = (Boolean) function.invoke(view);

                return result;
        }
    }
}
