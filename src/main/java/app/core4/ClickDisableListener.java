/*
 * Disables its text view, runs the action, then posts a ReenableClickRunnable 600 ms later. Repeat
 * clicks on that view are blocked in between.
 */
package app.core4;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import com.prirerex.lite.vibe.app.design.component.text.DtTextView;

public final class ClickDisableListener implements View.OnClickListener {
    public final View view;
    public final Function0<Unit> onClickAction;

    public ClickDisableListener(DtTextView dtTextView, Function0 function0) {
        this.view = dtTextView;
        this.onClickAction = function0;
    }

    @Override
    public final void onClick(View view) {
        View view2 = this.view;
        // Disabled before the action runs. If the action throws, the re-enable is never posted and
        // the view stays unclickable.
        view2.setClickable(false);
        this.onClickAction.invoke();
        view2.postDelayed(new ReenableClickRunnable(view2), 600L);
    }
}
