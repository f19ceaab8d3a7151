/*
 * ViewHolder subclass that also keeps the item view in a public final field.
 */
package app.live.views;

import android.view.View;

import app.animation.ViewHolder;

public final class ViewHolderWrapper extends ViewHolder {
    public final View itemView;

    public ViewHolderWrapper(View view) {
        super(view);
        this.itemView = view;
    }
}
