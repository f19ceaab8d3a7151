/*
 * Pads a view from window insets according to three flags fixed at construction. Top padding comes
 * from the system bars, and bottom padding comes from the keyboard when it is showing, otherwise
 * from the system bars.
 */
package app.ui14;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Sets padding values based on the provided flags
 */
public final class PaddingInsetsListener implements OnApplyWindowInsetsListener {
    public final boolean applyBottom;
    public final boolean applyImeBottom;

    public final boolean applyTop;

    public PaddingInsetsListener(final boolean applyBottom, final boolean applyImeBottom, final boolean applyTop) {
        this.applyBottom = applyBottom;
        this.applyImeBottom = applyImeBottom;
        this.applyTop = applyTop;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(final View view, final WindowInsetsCompat insets) {
        final Insets systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        final Insets imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime());
        final int systemBottom = applyBottom ? systemInsets.bottom : 0;
        // Example: with both flags set, a 48 nav bar and a 300 keyboard give 300; with the
        // keyboard hidden the ime inset is 0, so the result is 48.
        final int imeBottom = applyImeBottom ? imeInsets.bottom : 0;
        // a visible keyboard inset takes precedence over the system bar inset
        final int bottom = imeBottom != 0 ? imeBottom : systemBottom;
        // Left and right padding are always reset to 0, replacing any layout padding; top uses the
        // system bar top only when applyTop is set.
        view.setPadding(0, applyTop ? systemInsets.top : 0, 0, bottom);
        // Hands the insets to the view's own default handling and returns that result.
        return ViewCompat.onApplyWindowInsets(view, insets);
    }
}
