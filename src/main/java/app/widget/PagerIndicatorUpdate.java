/*
 * Runnable that, when run, sets a PagerGridIndicator's dot count to the page count captured at
 * construction. It then requests layout so the indicator is measured and laid out again for the
 * new number of dots.
 */
package app.widget;

import com.prirerex.lite.vibe.app.lib_commons.widget.PagerGridIndicator;

public final class PagerIndicatorUpdate implements Runnable {
    public final PagerGridIndicator indicator;
    public final int pageCount;

    public PagerIndicatorUpdate(PagerGridIndicator pagerGridIndicator, int i) {
        this.indicator = pagerGridIndicator;
        this.pageCount = i;
    }

    @Override
    public final void run() {
        PagerGridIndicator pagerGridIndicator = this.indicator;
        pagerGridIndicator.dotCount = this.pageCount;
        pagerGridIndicator.requestLayout();
    }
}
