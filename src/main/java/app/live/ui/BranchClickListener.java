package app.live.ui;

import android.view.View;

import app.live.room5.PrinoLiaFragment;

/**
 * Code 0 reads PrinoLiaActivityFragment's constant. Any other value, negatives included, reads
 * PrinoLiaFragment's.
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
            case 0: {
                int status = PrinoLiaActivityFragment.DEFAULT_STATUS;
                return;
            }
            default: {
                int status = PrinoLiaFragment.DEFAULT_STATUS;
                return;
            }
        }
    }
}
