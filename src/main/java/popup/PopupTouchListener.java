/*
 * Touch interceptor installed for popups that are not outside-touchable. It consumes touches that
 * fall outside the popup, so they never reach the window's own handling, and logs the host size at
 * debug level.
 */
package popup;

import FieldFormatter.BuilderAppender;

import StringDecoder.StringDecoder;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

public final class PopupTouchListener implements View.OnTouchListener {
    public final BasePopup host;

    public PopupTouchListener(BasePopup host) { this.host = host; }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Coordinates are relative to the popup, so its bounds run from 0 up to the host's width
        // and height; with width 300, x = 300 already counts as outside.
        int x = ((int)event.getX());
        int y = ((int)event.getY());
        // A touch down outside the popup's bounds is consumed
        if(event.getAction() == 0 && (x < 0 || x >= this.host.width || y < 0 || y >= this.host.height)) {
            String tag = StringDecoder.decode("EpayposuP");
            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.decode("oomTst ihdtn:icuue=hdoW"));
            BuilderAppender.append(builder, this.host.width, ",=mehgHti");
            Log.d(tag, builder.append(this.host.height).toString());
            return true;
        }

        // 4 is ACTION_OUTSIDE
        if(event.getAction() == 4) {
            String tag = StringDecoder.decode("EpayposuP");
            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.decode("ooeiudmoed nTvnehWiu=hcs:ttt "));
            BuilderAppender.append(builder, this.host.width, ",=mehgHti");
            Log.d(tag, builder.append(this.host.height).toString());
            return true;
        }

        // Any other touch returns false and goes on to normal dispatch.
        return false;
    }
}
