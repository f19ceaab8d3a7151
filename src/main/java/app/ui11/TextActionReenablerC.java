/*
 * Runnable posted by TextActionClickListenerC that makes its view clickable again.
 */
package app.ui11;

import android.view.View;

public final class TextActionReenablerC implements Runnable { public final View button; public TextActionReenablerC(View button) { this.button = button; }
    @Override public final void run() { button.setClickable(true); } }
