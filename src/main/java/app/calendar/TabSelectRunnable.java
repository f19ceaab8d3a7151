/*
 * Scrolls owner to index on whatever thread runs it, without the current-item check that
 * TabSelectCheck makes first.
 */
package app.calendar;

public final class TabSelectRunnable implements Runnable {
    public final int index;
    public final HomeTabsController owner;

    @Override
    public final void run() {
        this.owner.scrollTo(this.index);
    }

    public TabSelectRunnable(int i, HomeTabsController homeTabsController) {
        this.owner = homeTabsController;
        this.index = i;
    }
}
