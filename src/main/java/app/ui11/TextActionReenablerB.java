/*
 * Runnable posted by TextActionClickListenerB that makes its view clickable again.
 */
package app.ui11;

import android.view.View;

public final class TextActionReenablerB implements Runnable { public final View button; public TextActionReenablerB(View button) { this.button = button; }
    @Override public final void run() { button.setClickable(true); } }
