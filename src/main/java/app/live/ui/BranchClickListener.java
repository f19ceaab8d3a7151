package app.live.ui;

import android.view.View;

import app.live.room5.PrinoLiaFragment;

/**
 * Any code reads PrinoLiaFragment's constant (code 0's branch, which read PrinoLiaActivityFragment's, is in
 * BranchClickListenerInternals; nothing posts code 0).
 */
public final class BranchClickListener implements View.OnClickListener {
    public final int code;

    public BranchClickListener(int i) {
        this.code = i;
    }

    @Override
    public final void onClick(View it) {
        // Each branch only reads a constant; the click has no further effect.
        switch (this.code) {
            default: {
                int status = PrinoLiaFragment.DEFAULT_STATUS;
                return;
            }
        }
    }
}
