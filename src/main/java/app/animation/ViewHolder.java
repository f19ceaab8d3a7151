/*
 * Wraps a single view so specs can create and animate it.
 */
package app.animation;

import android.view.View;

public class ViewHolder {

    public final View view;

    public ViewHolder(View view) {
        this.view = view;
    }

}
