/*
 * Plain-view version of the image debounce listeners: runs the action, then ignores clicks for 600
 * ms.
 */
package app.media.send;

import kotlin.jvm.functions.Function0;

import android.view.View;

public final class ViewDebounceClickListener implements View.OnClickListener {
    public final Function0 action;
    public final View view;

    public ViewDebounceClickListener(View view, Function0<kotlin.Unit> viewClickAction) {
        this.view = view;
        this.action = viewClickAction;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View clickedView) {
        View view = this.view;
        // Blocks repeated clicks until the view is re-enabled 600 ms later
        view.setClickable(false);
        this.action.invoke();
        // The re-enable is posted after the action returns, so the 600 ms counts from the action's
        // end.
        view.postDelayed(new ViewEnableClickRunnable(view), 600L);
    }
}
