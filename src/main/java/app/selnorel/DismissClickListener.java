/*
 * Click listener that dispatches on an action code: code 0 casts the target to RecoVideoPageHolder
 * and finishes that holder's activity, and every other code does nothing.
 */
package app.selnorel;

import android.app.Activity;
import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public DismissClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        Object target = this.target;
        switch (action) {
            case 0:
                {
                    // For code 0 the target must be a RecoVideoPageHolder, otherwise the cast
                    // throws ClassCastException.
                    Activity activity = ((RecoVideoPageHolder) target).activity;
                    (activity == null ? null : activity).finish();
                    return;
                }
            default:
                return;
        }
    }
}
