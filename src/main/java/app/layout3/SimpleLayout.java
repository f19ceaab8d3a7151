/*
 * Supplies only the m66 layout to CallFragment and inherits all other behavior.
 */
package app.layout3;

import com.prirerex.lite.vibe.app.R;

public final class SimpleLayout extends CallFragment {
    @Override
    public final int getLayoutResId() {
        return R.layout.m66;
    }
}
