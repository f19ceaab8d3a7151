/*
 * Runnable posted by IconActionClickListenerC that makes its view clickable again.
 */
package app.ui11;

import android.view.View;

public final class IconActionReenablerC implements Runnable { public final View button; public IconActionReenablerC(View button) { this.button = button; }
    @Override public final void run() { button.setClickable(true); } }
