/*
 * Runnable posted by TextActionClickListener that makes its view clickable again.
 */
package app.ui11;

import android.view.View;

public final class TextActionReenabler implements Runnable { public final View button; public TextActionReenabler(View button) { this.button = button; }
    @Override public final void run() { button.setClickable(true); } }
