/*
 * Handles a long press by setting the view's tooltip text to a decoded string. It returns true so
 * the long click counts as consumed.
 */
package app.live.room5;

import android.view.View;

import StringDecoder.StringDecoder;

public final class CopyOnLongClickListener implements View.OnLongClickListener {
    @Override
    public final boolean onLongClick(View view) {
        int i = HourlyRankingDialog.INITIAL_INDEX;
        String tooltipText = StringDecoder.decode("");
        androidx.appcompat.widget.TooltipCompat.setTooltipText(view, tooltipText);
        return true;
    }
}
