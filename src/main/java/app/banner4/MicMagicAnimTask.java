/*
 * Finishes one mic magic animation: logs the combo id and index, clears the view's animating flag,
 * resets the gift image and hides it, then calls drainQueue on the MicMagicAnimView.
 */
package app.banner4;

import android.view.View;

import com.prirerex.lite.vibe.app.lib_commons.model.gift.MicMagicAnimData;
import com.prirerex.lite.vibe.app.live.view.MicMagicAnimView;

import app.core4.Logger;

public final class MicMagicAnimTask implements Runnable {
    // 0: finish a mic magic animation, 1: forward a DRM session event
    public final int state;
    public final Object source;
    public final int index;
    public final Object target;
    public MicMagicAnimTask(MicMagicAnimData data, int index, MicMagicAnimView view) { this.state = 0; this.source = data; this.index = index; this.target = view; }
    @Override
    public final void run() {
        MicMagicAnimData data = (MicMagicAnimData) source;
        MicMagicAnimView view = (MicMagicAnimView) target;
        int what = index;
        int DEFAULT_INDEX = MicMagicAnimView.DEFAULT_INDEX;
        // A null item logs null as the combo id instead of failing.
        Logger.ErrorLogger.d(
                StringDecoder.StringDecoder.decode("MAgMcacmiiin"),
                StringDecoder.StringDecoder.decode("ctsdiloNpene=nlashm =bAy doloiPmt kseicg cfaey xeaDI") + (data.getItem() != null ? data.getItem().getComboId() : null) + StringDecoder.StringDecoder.decode(" mu=n") + what);
        view.animating = false;
        View img = data.getGiftImageView();
        if (img != null) {
            // Scale and alpha return to 1 before the image is hidden (8 is View.GONE), so the next
            // showing does not start from the last animation's end values.
            img.setScaleY(1.0f);
            img.setScaleX(1.0f);
            img.setAlpha(1.0f);
            img.setVisibility(8);
        }
        view.drainQueue();
    }
}
