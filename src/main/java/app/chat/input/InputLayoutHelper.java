package app.chat.input;

import StringDecoder.StringDecoder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.core4.CodeMatcher;
import app.media.send.MediaItemViewHolder;

import com.prirerex.lite.vibe.app.R;

/**
 * Finds input views under the given root and recolors them when CodeMatcher is enabled.
 */
public final class InputLayoutHelper {
    public final View view;
    public final ConstraintLayout inputLayout;

    public InputLayoutHelper(View view, MediaItemViewHolder mediaItemViewHolder) {
        this.view = view;
        this.inputLayout = (ConstraintLayout) view.findViewById(R.id.dnr);
    }

    public final void applyTheme(Context context) {
        View view;
        // Nothing changes when disabled, so the layout's own colors remain.
        if (CodeMatcher.INSTANCE.isEnabled()) {
            TextView view2;
            // view can be null, so each lookup checks it before calling findViewById.
            view = this.view;
            View view3 = view == null ? null : view.findViewById(R.id.dux);
            if (view3 != null) {
                view3.setBackgroundColor(context.getColor(R.color.fta));
            }
            view = this.view;
            TextView hintView = view == null ? null : (EditText) view.findViewById(R.id.drk);
            if (hintView != null) {
                hintView.setHintTextColor(Color.parseColor(StringDecoder.decode("#F6FFF3FF")));
            }
            View view4 = this.view;
            view2 = view4 == null ? null : (EditText) view4.findViewById(R.id.drk);
            if (view2 != null) {
                // -1 is the ARGB int 0xFFFFFFFF, which is opaque white.
                view2.setTextColor(-1);
            }
        }
    }
}
