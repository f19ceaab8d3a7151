/*
 * Click listener whose branch is picked by the mode fixed at construction. Mode 0 and every other
 * value take separate switch arms.
 */
package app.util7;

import android.view.View;

import com.prirerex.lite.vibe.app.internal.widget.CallAnimLayout;

public final class CallAnimClickListener implements View.OnClickListener {
    /**
     * Read on every click; the listener keeps no other state.
     */
    public final int mode;

    public CallAnimClickListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        // Neither mode does more than read CallAnimLayout's flag.
        switch (this.mode) {
            case 0:
                break;
            default: {
                int flag = CallAnimLayout.DEFAULT_FLAG;
                break;
            }
        }
    }
}
