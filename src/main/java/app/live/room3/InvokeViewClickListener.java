/*
 * Works like the text-view click listener but accepts any View as owner. The owner is made
 * unclickable, the stored action is invoked, and the owner becomes clickable again after 600 ms.
 */
package app.live.room3;

import android.view.View;

public final class InvokeViewClickListener implements View.OnClickListener {

    public final View owner;
    public final kotlin.jvm.functions.Function0 action;

    public InvokeViewClickListener(View owner, ShowDialogAction action) {
        this.owner = owner;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        View target = this.owner;
        target.setClickable(false);
        action.invoke();
        target.postDelayed(new Runnable() {
            @Override
            public void run() {
                target.setClickable(true);
            }
        }, 600L);
    }
}
