/*
 * Looks up the avatar image and two text views once from a row's root view, so later binds reuse
 * these references instead of calling findViewById again.
 */
package app.panel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirerex.lite.vibe.app.R;

public final class CallViewHolder {
    public final View root;
    public final ImageView avatar;
    public final TextView nameText;
    public final TextView statusText;

    public CallViewHolder(View root) {
        this.root = root;
        this.avatar = root.findViewById(R.id.o1k);
        this.nameText = root.findViewById(R.id.hax);
        this.statusText = root.findViewById(R.id.hak);
    }
}
