/*
 * Runnable posted by ImageActionClickListenerD that makes its view clickable again.
 */
package app.ui11;

import android.view.View;

public final class ImageActionReenablerD implements Runnable { public final View button; public ImageActionReenablerD(View button) { this.button = button; }
    @Override public final void run() { button.setClickable(true); } }
