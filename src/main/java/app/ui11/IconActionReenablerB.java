/*
 * Runnable posted by IconActionClickListenerB that makes its view clickable again.
 */
package app.ui11;

import android.view.View;

public final class IconActionReenablerB implements Runnable { public final View button; public IconActionReenablerB(View button) { this.button = button; }
    @Override public final void run() { button.setClickable(true); } }
