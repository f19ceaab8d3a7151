package app.live.ui;

import android.view.View;

import androidx.lifecycle.Observer;

import com.prirerex.lite.vibe.app.R;

/**
 * Shows whether calls are switched on for the private room (hasMoreLive) on the sheet's switch
 * view, the one whose click flips that state.
 */
public final class HasMoreObserver implements Observer<Boolean> {
    public final PrivateRoomEditSheet sheet;

    public HasMoreObserver(PrivateRoomEditSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onChanged(Boolean callsOn) {
        View root = this.sheet.getRootView();
        if (root == null) {
            return;
        }
        View switchView = root.findViewById(R.id.osy);
        if (switchView != null) {
            switchView.setSelected(Boolean.TRUE.equals(callsOn));
        }
    }
}
