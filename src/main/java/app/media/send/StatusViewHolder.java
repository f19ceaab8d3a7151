/*
 * Wraps the record panel's views, found by id under a given view, and switches the status text
 * between two looks. setStatus(true) shows one string on a drawable background. setStatus(false)
 * shows the other string and clears the background with resource 0.
 */
package app.media.send;

import android.view.View;
import android.widget.Chronometer;
import android.widget.TextView;

import com.prirerex.lite.vibe.app.R;

public final class StatusViewHolder {
    public final View rootView;
    public final TextView statusText;
    public final Chronometer timer;

    /**
     * view must be non-null, but any child found here may be null; setStatus checks statusText
     * before using it.
     */
    public StatusViewHolder(View view) {
        this.rootView = view.findViewById(R.id.o9c);
        this.statusText = (TextView) view.findViewById(R.id.hkk);
        this.timer = (Chronometer) view.findViewById(R.id.hym);
    }

    /** The indicator's root layout (the record panel the chat input shows while recording). */
    public final View getLayout() {
        return this.rootView;
    }

    public final void setStatus(boolean z) {
        TextView textView = this.statusText;
        if (z) {
            if (textView != null) {
                textView.setText(R.string.j2q);
            }
            if (textView != null) {
                textView.setBackgroundResource(R.drawable.kfp);
                return;
            }
            return;
        }
        if (textView != null) {
            textView.setText(R.string.j2x);
        }
        if (textView != null) {
            // Resource id 0 removes the background that the true branch set.
            textView.setBackgroundResource(0);
        }
    }
}
