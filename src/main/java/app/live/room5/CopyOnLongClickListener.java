package app.live.room5;

import android.view.View;

import StringDecoder.StringDecoder;

public final class CopyOnLongClickListener implements View.OnLongClickListener {
    @Override
    public final boolean onLongClick(View view) {
        int i = HourlyRankingDialog.INITIAL_INDEX;
        String tooltipText = StringDecoder.decode("");
        androidx.appcompat.widget.ayZ_2.h1(view, tooltipText);
        // Returning true consumes the long press, so no click is delivered after it.
        return true;
    }
}
